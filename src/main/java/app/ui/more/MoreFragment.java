/*
 * Shows the account settings menu and links each tapped row to a handler that opens an in-app
 * screen, a web page or a dialog; most handlers pass on the hosting activity's storm theme flag.
 * Password change takes one of two routes, chosen by a feature flag: an auth activity whose result
 * comes back through authLauncher, or ChangePasswordActivity, whose result comes back to
 * onActivityResult with request code 3. Fingerprint sign-in is turned on in stages: the
 * verify-password sheet calls onPasswordVerified, which stores pendingPassword;
 * promptFingerprintSetup then opens the biometric prompt; and the prompt's success callback
 * encrypts and saves that password. Sign-out asks for confirmation, logs out, resets shared
 * payment arrangement state and restarts at the landing screen.
 */
package app.ui.more;

import analytics.AuthConfigKt;
import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.MoreScreenKey;
import analytics.PaymentArrangementState;
import analytics.ErrorMessages;
import analytics.CryptoAuthUtil;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;
import analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import accountpicker.BaseFragment2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.config2.AppConfig;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import app.fingerprint.FingerprintLoginSheet;
import app.binding.MoreFragmentBinding;

import api.Result;
import api.ServiceLocator;
import api.UnauthenticatedApi;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.ProfileStatusEntity;
import com.draratix.mobile.ui.more.account_nickname.EditAccountNicknameActivity;
import com.draratix.mobile.ui.more.alerts.AlertsActivity;
import com.draratix.mobile.ui.more.appointment.AppointmentActivity;
import com.draratix.mobile.ui.more.change_password.ChangePasswordActivity;
import com.draratix.mobile.ui.more.choiceid.ChoiceIDActivity;
import com.draratix.mobile.ui.more.contact_us.ContactUsActivity;
import com.draratix.mobile.ui.more.default_account.DefaultAccountActivity;
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;
import com.draratix.mobile.ui.more.moving.stop_service.StopServiceActivity;
import com.draratix.mobile.ui.more.release_of_info.ReleaseOfInformationActivity;
import com.draratix.mobile.ui.more.terms.TermsActivity;
import com.draratix.mobile.ui.more.updates.UpdatesListActivity;
import com.draratix.mobile.ui.unauthenticated.root.AuthManagerActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

/**
 * Implements FingerprintLoginSheet.ResultListener so the verify-password sheet can report back
 * through onPasswordVerified or onCancelled.
 */
public class MoreFragment extends BaseFragment2<MoreViewModel> implements FingerprintLoginSheet.ResultListener {

    /**
     * Used for logout here and also handed to the view model as its unauthenticated API.
     */
    private UnauthenticatedApi accountRouter;
    private BiometricPrompt biometricPrompt;
    /**
     * promptFingerprintSetup initializes this object's cipher for encryption and the success
     * callback encrypts with it, so both steps must use this same instance.
     */
    private CryptoAuthUtil securePasswordStore;
    /**
     * Plain-text password waiting to be encrypted once biometric authentication succeeds; it is
     * set by onPasswordVerified or by the password-change result.
     */
    private String pendingPassword;
    /**
     * Chooses which toast the biometric success callback shows: false when enabling from the
     * sheet, true when re-enrolling after a password change.
     */
    private boolean isFingerprintUpdate;

    /**
     * It is registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires. It receives the result of the auth activity that
     * changePassword launches.
     */
    ActivityResultLauncher<Intent> authLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleAuthResult(result);
                }
            }
    );

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // createViewModel passes accountRouter on, so it is assigned before super.onCreate in case
        // the base class builds the view model there.
        accountRouter = ServiceLocator.provideSettingsStore(requireActivity());
        securePasswordStore = new CryptoAuthUtil();
        // Built once per fragment. Its callback reads pendingPassword and isFingerprintUpdate at
        // the moment authentication succeeds, not when the prompt is built.
        biometricPrompt = createBiometricPrompt();

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle
    ) {
        final MoreFragmentBinding binding = MoreFragmentBinding.inflate(layoutInflater, viewGroup, false);

        binding.setViewModel(viewModel);

        // The binding's view names do not describe the actions, so this mapping is what decides
        // them; for example, balanceText opens updates and actionButton starts sign-out.
        binding.alertsText.setOnClickListener(this::onAlertsClick);
        binding.titleText.setOnClickListener(this::onAppointmentClick);
        binding.balanceText.setOnClickListener(this::onUpdatesClick);
        binding.footerText.setOnClickListener(this::onChangePasswordClick);
        binding.statusText.setOnClickListener(this::onTouchIdClick);
        binding.dueDateText.setOnClickListener(this::onDefaultAccountClick);
        binding.amountText.setOnClickListener(this::onEditNicknameClick);
        binding.noteText.setOnClickListener(this::onReleaseOfInfoClick);
        binding.cityText.setOnClickListener(this::onStartServiceClick);
        binding.stateText.setOnClickListener(this::onStopServiceClick);
        binding.addressText.setOnClickListener(this::onMoveServiceClick);
        binding.emailText.setOnClickListener(this::onContactUsClick);
        binding.subtitleText.setOnClickListener(this::onBillingVideosClick);
        binding.nameText.setOnClickListener(this::onChoiceIdClick);
        binding.phoneText.setOnClickListener(this::onTermsClick);
        binding.actionButton.setOnClickListener(this::onSignOutClick);

        return binding.getRoot();
    }

    @NonNull
    @Override
    public MoreViewModel createViewModel() {
        return new MoreViewModel(
                accountRouter,
                ServiceLocator.provideAuthenticator(requireActivity()),
                ServiceLocator.provideDatabase(requireActivity().getApplication()),
                ServiceLocator.provideStorage(requireActivity())
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracking and both refreshes run on every resume, so account or fingerprint changes made
        // on another screen show up on return.
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.MoreView);
        // Reloads the account list and resyncs the fingerprint switch from the stored session.
        viewModel.refreshState(true);
        viewModel.loadPasswordStatus();
    }

    private void onAlertsClick(@NonNull final View view) {
        openAlerts();
    }

    private void onAppointmentClick(@NonNull final View view) {
        openAppointments();
    }

    private void onMoveServiceClick(final View v) {
        openMoveService();
    }

    private void onContactUsClick(final View v) {
        openContactUs();
    }

    private void onBillingVideosClick(final View v) {
        openBillingVideos();
    }

    private void onChoiceIdClick(final View v) {
        openChoiceId();
    }

    private void onTermsClick(final View v) {
        openTerms();
    }

    private void onSignOutClick(final View v) {
        showSignOutDialog();
    }

    private void onUpdatesClick(final View v) {
        openUpdates();
    }

    private void onChangePasswordClick(final View v) {
        changePassword();
    }

    private void onTouchIdClick(final View v) {
        toggleTouchId();
    }

    private void onDefaultAccountClick(final View v) {
        openDefaultAccount();
    }

    private void onEditNicknameClick(final View v) {
        openEditNickname();
    }

    private void onReleaseOfInfoClick(final View v) {
        openReleaseOfInformation();
    }

    private void onStartServiceClick(final View v) {
        openStartService();
    }

    private void onStopServiceClick(final View v) {
        openStopService();
    }

    private void openMoveService() {

        Intent intent;
        // For the flavor tested here, moving is an in-app screen; every other flavor opens the
        // move-service web page through ACTION_VIEW.
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            intent = new Intent(getContext(), MoveServiceActivity.class);
            // Passes on the hosting activity's storm theme flag, defaulting to false when it is
            // absent, so the child screen keeps the same theme; the other open methods repeat this
            // pattern.
            intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                    false));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getMoveServiceUrl()));
        }

        startActivity(intent);
    }

    private void openStartService() {
        // Always opens a web page; getStartServiceUrl is where the address varies by flavor.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getStartServiceUrl()));
        startActivity(intent);
    }

    private void openStopService() {
        Intent intent;
        // Same split as openMoveService: an in-app stop-service screen for this flavor and a web
        // page otherwise.
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            intent = new Intent(getContext(), StopServiceActivity.class);
            intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                    false));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getStopServiceUrl()));
        }

        startActivity(intent);
    }

    private void openReleaseOfInformation() {
        Intent intent = new Intent(requireActivity(), ReleaseOfInformationActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));

        // onActivityResult matches request code 5 to show the info-changed toast and log
        // completion.
        startActivityForResult(intent, 5);
        AnalyticsTracker.trackScreen("ReleaseInfoOffer");
    }

    private void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.sign_out_alert_title));
        // Not cancelable, so the user must choose yes or no; the null negative listener only
        // closes the dialog.
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.sign_out_alert_body));
        builder.setPositiveButton(getString(R.string.generic_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, final int i) {
                onSignOutConfirmed(dialogInterface, i);
            }
        });
        builder.setNegativeButton(getString(R.string.generic_no), null);
        builder.show();
    }

    private void onSignOutConfirmed(DialogInterface dialogInterface, final int i) {
        // Logout is asynchronous and its outcome arrives in onSignOutResult.
        accountRouter.logout(result -> onSignOutResult(result));
    }

    private void onSignOutResult(@NonNull final Result<?> result) {
        if (result.getError() != null) {
            // On failure the user stays on this screen and sees the resolved error message in a
            // dialog.
            AlertDialogFragment.newInstance("Sign Out Error", ErrorMessages.resolveErrorMessage(requireActivity(), result.getError())).show(getChildFragmentManager(), "error_dialog");
        } else {
            // PaymentArrangementState is a shared singleton, so each field is reset here;
            // otherwise the next session could see the previous plan, data or error.
            PaymentArrangementState.getInstance().setNeedsRefresh(false);
            PaymentArrangementState.getInstance().setLoaded(false);
            PaymentArrangementState.getInstance().setShowError(false);
            PaymentArrangementState.getInstance().setMessage("");
            PaymentArrangementState.getInstance().setPaData(null);
            PaymentArrangementState.getInstance().setEnabled(false);
            PaymentArrangementState.getInstance().setUpdating(false);
            PaymentArrangementState.getInstance().setPlan(null);
            Intent intent = new Intent(getContext(), LandingPageActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes the current task, so the back button
            // cannot return to signed-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.sign_out);
        }
    }

    private void openTerms() {
        Intent intent = new Intent(getContext(), TermsActivity.class);
        intent.putExtra("inputNeededFlag", false);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void openUpdates() {
        Intent intent = new Intent(getContext(), UpdatesListActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void promptFingerprintSetup() {
        // The cipher must be in encrypt mode before it is wrapped in the CryptoObject, because
        // onAuthenticationSucceeded encrypts pendingPassword with it.
        securePasswordStore.initialize(Cipher.ENCRYPT_MODE);

        // The prompt allows biometrics only, with no device-credential fallback, and androidx
        // requires negative button text in that setting; the result comes back through the
        // callback built in createBiometricPrompt.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint_title_signin))
                .setSubtitle(viewModel.getSavedUsername())
                .setNegativeButtonText("Cancel")
                .setDeviceCredentialAllowed(false)
                .build();

        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(securePasswordStore.getCipher()));
    }

    private void openAlerts() {
        Intent intent = new Intent(getContext(), AlertsActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void openAppointments() {
        Intent intent = new Intent(getContext(), AppointmentActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void openBillingVideos() {
        Intent billingVideo = new Intent(Intent.ACTION_VIEW, Uri.parse(FeatureFlags.INSTANCE.getBillingVideoURL()));
        startActivity(billingVideo);

        FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.billing_videos);
    }

    private void changePassword() {
        AnalyticsTracker.trackScreen("ChangePWDOffer");
        // The flag picks the route: the auth activity returns through authLauncher to
        // handleAuthResult, while ChangePasswordActivity returns to onActivityResult with request
        // code 3.
        if (FeatureFlags.INSTANCE.isPkceAuthentication()) {
            Intent intent = new Intent(getContext(), AuthManagerActivity.class);
            intent.putExtra("com.draratix.mobile.activity.auth_url", AuthConfigKt.idTokenUrl(AppConfig.INSTANCE));
            authLauncher.launch(intent);
        } else {
            Intent intent = new Intent(getContext(), ChangePasswordActivity.class);
            intent.putExtra("forcePWChange", false);
            intent.putExtra("username", "");
            intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                    false));
            startActivityForResult(intent, 3);
        }
    }

    private void handleAuthResult(final ActivityResult result) {
        // Any result other than RESULT_OK, such as a cancel, shows no toast.
        if (result.getResultCode() == Activity.RESULT_OK) {
            String toastMsg = "";
            // The redirect carries either an id_token or an error in its URI fragment.
            final String path = result.getData().getData().getFragment();

            String profileStatus = "";
            String errorText = null;

            if (path != null) {
                if (path.contains("id_token=")) {
                    // Keeps the text after the first "id_token="; for a fragment "id_token=abc"
                    // the split gives ["", "abc"], so profileStatus becomes "abc".
                    profileStatus = path.split("id_token=")[1];
                } else if (path.contains("error=")) {
                    // Error is checked only when no id_token is present. A fragment with neither
                    // leaves errorText null and profileStatus empty, so control goes to the parse
                    // branch.
                    errorText = path.split("error=")[1];
                }
            }

            String error = errorText;

            if (error != null) {
                toastMsg = getString(R.string.credentials_error_toast);
            } else {
                // A null parse result leaves toastMsg as the empty string set above.
                ProfileStatusEntity statusEntity = ProfileStatusEntity.TokenParser.parse(profileStatus);

                if (statusEntity != null) {
                    String action = statusEntity.getProfileEditActionTaken();
                    // "PasswordUpdate" selects the password-changed message; any other action, or
                    // null, selects the two-step verification message.
                    toastMsg = getString(
                            action != null && action.equals("PasswordUpdate")
                                    ? R.string.change_password_success : R.string.two_sv_updated_success_toast
                    );
                }

                // Completion is logged whenever no error came back, even if parsing returned null.
                AnalyticsTracker.trackScreen("ChangePWDComplete");
                FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.change_my_security_complete);
            }

            Toast.makeText(getContext(), toastMsg, Toast.LENGTH_LONG).show();
        }
    }

    private void openEditNickname() {
        Intent intent = new Intent(requireActivity(), EditAccountNicknameActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void openChoiceId() {
        Intent intent = new Intent(getContext(), ChoiceIDActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void openContactUs() {
        Intent intent = new Intent(getContext(), ContactUsActivity.class);
        intent.putExtra("isAuthenticated", true);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private void openDefaultAccount() {
        Intent intent = new Intent(requireActivity(), DefaultAccountActivity.class);
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", requireActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME",
                false));
        startActivity(intent);
    }

    private BiometricPrompt createBiometricPrompt() {
        // Callbacks run on the main thread, so they can update the view model and show toasts
        // directly.
        final Executor executor = ContextCompat.getMainExecutor(DraratixMobileApplication.instance);
        final BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // BiometricPrompt calls this for each unrecognized attempt while the prompt stays
                // open, so a single mismatch turns fingerprint off and clears the stored session.
                viewModel.setFingerprintEnabled(false);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Credentials are saved before the switch is turned on, so the stored username and
                // encrypted password are already in place when it shows as enabled.
                String encryptedPassword = securePasswordStore.encrypt(pendingPassword);
                viewModel.saveCredentials(viewModel.getSavedUsername(), encryptedPassword);
                viewModel.setFingerprintEnabled(true);

                // isFingerprintUpdate is true only when Z0 starts the prompt after a password change.
                if (isFingerprintUpdate) {
                    showToast(getString(R.string.fingerprint_updated));
                } else {
                    showToast(getString(R.string.fingerprint_enabled));
                    AnalyticsTracker.trackScreen("TouchIDEnable");
                }
            }
        };
        // Tied to this fragment, so the prompt follows the fragment's lifecycle.
        return new BiometricPrompt(this, executor, callback);
    }

    private void showVerifyPasswordSheet() {
        // The sheet is given the saved username and reports back through this fragment's
        // ResultListener methods.
        FingerprintLoginSheet sheet = FingerprintLoginSheet.create(viewModel.getSavedUsername());
        sheet.setCallback(this);
        sheet.show(getChildFragmentManager(), "verify_password_sheet");
    }

    private void toggleTouchId() {
        // Turning fingerprint off needs no check. Turning it on opens the password sheet only on
        // API 23 (M) or later; on older versions the tap does nothing.
        if (viewModel.isFingerprintEnabled()) {
            viewModel.setFingerprintEnabled(false);
            AnalyticsTracker.trackScreen("TouchIDDisable");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showVerifyPasswordSheet();
        }
    }

    @Override
    public void onPasswordVerified(String password) {
        // Stores the verified password for the prompt callback and marks this as a first enable
        // rather than an update.
        pendingPassword = password;
        isFingerprintUpdate = false;
        promptFingerprintSetup();
    }

    @Override
    public void onCancelled() {
        // Closing the sheet without verifying leaves fingerprint off and clears the session.
        viewModel.setFingerprintEnabled(false);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 3 matches the ChangePasswordActivity launch in changePassword.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            AnalyticsTracker.trackScreen("ChangePWDComplete");
            FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.change_password_complete);
            showToast(getString(R.string.change_password_success));

            // The saved encrypted password is still the old one, so when fingerprint is on it is
            // re-enrolled with the new password from the newPassword extra.
            if (viewModel.isFingerprintEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isFingerprintUpdate = true;
                pendingPassword = data.getStringExtra("newPassword");
                promptFingerprintSetup();
            }
        }

        // Request code 5 matches openReleaseOfInformation.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            showToast(getString(R.string.info_release_changed));
            AnalyticsTracker.trackScreen("ReleaseInfoComplete");
            FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.release_of_info_complete);
        }
    }
}
