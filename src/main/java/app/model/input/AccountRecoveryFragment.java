/*
 * Shows the account-number confirmation form of a recovery flow and sends found accounts to a host
 * listener. The form's phone number and secondary ID are pre-filled from the Notice given to
 * newInstance. The host, an activity or parent fragment, owns the submit button: onResume sets its
 * text and state, changes to view model property 145 keep its enabled state current, and the host
 * calls onSubmit. onSubmit shows a loading dialog and starts the view model's request.
 * onAccountResult dismisses the dialog and either forwards the accounts or shows an error dialog;
 * onCreateView must run before onSubmit because it creates that dialog.
 */
package app.model.input;

import app.dialog.AlertDialogFragment;

import analytics.KeyboardUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.draratix.mobile.ui.common.ModalActivity;
import com.ifactorconsulting.acelectric.R;

import app.binding.ValidateMultiAccountBinding;

import app.chart.LoadingDialog;
import app.model.Meter;
import app.model.Notice;

import api.Result;

import java.util.List;

import accountpicker.BaseFragment2;

public class AccountRecoveryFragment extends BaseFragment2<AccountRecoveryViewModel> {
    /**
     * Set in onAttach; onAccountResult and the property callback call it without a null check,
     * while onResume checks it first.
     */
    private AccountRecoveryListener listener;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate added to the
     * view model.
     */
    private Observable.OnPropertyChangedCallback propertyCallback;
    /**
     * Created in onCreateView; onSubmit shows it and onAccountResult dismisses it on every
     * outcome, success or error.
     */
    private LoadingDialog progressDialog;

    public interface AccountRecoveryListener {
        /**
         * Triggered when accounts matching the entered data have been found
         *
         * @param validationData - object containing the phone number and account number
         * @param maskedAccounts - the found masked account numbers
         */
        void onAccountsFound(Notice validationData, List<Meter> maskedAccounts);

        /**
         * Set the submit button text
         *
         * @param text - String to set
         */
        void setSubmitText(String text);

        /**
         * Set the enabled state of the submit button
         */
        void setSubmitEnabled(boolean enabled);
    }

    /**
     * Opens ModalActivity with two string extras read from resources and a drawable resource id
     * under modalImage; onCreateView wires it to the clearIcon view.
     */
    private void onInfoClicked(View view) {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);

        intent.putExtra("modalTitle", getString(R.string.account_number_modal_title));
        intent.putExtra("modalBody", getString(R.string.account_number_infographic_description));
        intent.putExtra("modalImage", R.drawable.img_bill_infographic);

        startActivity(intent);
    }

    /**
     * Three outcomes: error code FN-ACCT-PROTECTED gives a dialog with a message and a null title;
     * any other error, or a result with neither error nor value, gives the generic title and body;
     * a non-null value goes to the listener and no dialog is shown.
     */
    private void onAccountResult(Result<List<Meter>> result) {
        progressDialog.dismiss();

        String errorTitle = null;
        String errorMessage = null;

        if (result.getError() != null) {
            if (result.getError().getCode().equals("FN-ACCT-PROTECTED")) {
                errorMessage = getString(R.string.LOGIN_PASSWORD_PROTECTED);
            } else {
                errorTitle = getString(R.string.validate_account_error_title);
                errorMessage = getString(R.string.validate_account_error_body);
            }
        } else if (result.getValue() != null) {
            // buildRequest reads the fields as they are when the response arrives, so edits made
            // while the request ran change the Notice passed on.
            listener.onAccountsFound(viewModel.buildRequest(), result.getValue());
            return;
        } else {
            errorTitle = getString(R.string.validate_account_error_title);
            errorMessage = getString(R.string.validate_account_error_body);
        }

        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(errorTitle, errorMessage);
        dialogFragment.show(getParentFragmentManager(), "error_dialog");
    }

    /**
     * The Notice is stored as a Serializable argument so it is restored when the fragment is
     * re-created; onCreateView reads it back through requireArguments, so the fragment needs to be
     * built through this method.
     */
    public static AccountRecoveryFragment newInstance(Notice validationData) {
        final Bundle args = new Bundle();

        args.putSerializable("argValidationData", validationData);

        AccountRecoveryFragment fragment = new AccountRecoveryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AccountRecoveryViewModel createViewModel() {
        return new AccountRecoveryViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context is tried first and getParentFragment() second. If neither implements the listener,
        // attaching fails with a RuntimeException.
        if (context instanceof AccountRecoveryListener) {
            listener = (AccountRecoveryListener) context;
        } else if (getParentFragment() instanceof AccountRecoveryListener) {
            listener = (AccountRecoveryListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only property 145 is acted on and every other id is ignored; the isAdded guard drops
        // notices that arrive while the fragment is not added.
        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!isAdded()) {
                    return;
                }

                if (propertyId == 145) {
                    listener.setSubmitEnabled(viewModel.isSubmittable());
                }
            }
        };

        // Tied to the fragment's onCreate and onDestroy rather than to its view, so the callback
        // stays registered when the view is re-created.
        viewModel.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ValidateMultiAccountBinding binding = ValidateMultiAccountBinding.inflate(
            inflater,
            container,
            false
        );

        binding.setViewModel(viewModel);
        binding.clearIcon.setOnClickListener(view -> onInfoClicked(view));

        // A new dialog each time the view is created, bound to the current activity.
        progressDialog = new LoadingDialog(requireActivity());

        // requireArguments throws if no arguments were set, and a missing entry yields null, which
        // fails at getBody below.
        Notice validationData = (Notice) requireArguments().getSerializable("argValidationData");

        // The Notice body becomes the phone number and its link the secondary ID; both setters
        // notify 145, so the callback refreshes the host's button.
        viewModel.setPhoneNumber(validationData.getBody());
        viewModel.setSecondaryId(validationData.getLink());
        // With auto-validation on, isSubmittable looks only at the account number and every
        // setAccountNumber call reruns validate, so errors appear as the user types.
        viewModel.setAutoValidate(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no change notice reaches the fragment after it is
        // destroyed.
        viewModel.removeOnPropertyChangedCallback(propertyCallback);

        super.onDestroy();
    }

    /**
     * Does nothing unless isSubmittable is true, so a tap while the host's button state lags
     * behind the form starts no request.
     */
    public void onSubmit() {
        if (viewModel.isSubmittable()) {
            KeyboardUtils.hideKeyboard(requireActivity());

            progressDialog.show();

            // The callback runs onAccountResult, which needs progressDialog and listener to still
            // be set when the response arrives.
            viewModel.submit(result -> onAccountResult(result));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.ForgotUsernameConfirmAccountFragment);

        // Each resume resets the host button's text and recomputes its enabled state; the null
        // check only skips this when onAttach assigned no listener.
        if (listener != null) {
            listener.setSubmitText(getString(R.string.generic_continue));
            listener.setSubmitEnabled(viewModel.isSubmittable());
        }
    }
}
