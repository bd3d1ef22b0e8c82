/*
 * Lets the user change their password, either by choice or as a forced change of a temporary
 * password, and returns the new password to the caller as an activity result. Intent extras set
 * the mode, the username and the anonymous flag when the view model is created. onCreate binds the
 * form, strips whitespace from all three password fields, and listens to view model property
 * changes to enable the footer and to show or hide a loading dialog. Submitting from the footer or
 * the keyboard calls viewModel.submit, whose result handleChangeResponse reports as an error or
 * turns into a finish carrying the new password. In forced mode, back and up navigation are
 * blocked.
 */
package com.draratix.mobile.ui.more.change_password;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;
import analytics.KeyboardUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import app.binding.ChangePasswordBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;

import api.Result;

import accountpicker.BaseActivity;

import changepassword.ChangePasswordViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ifactorconsulting.acelectric.R;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordViewModel> {

    /**
     * True when the user must replace a temporary password, and also when the extra is absent. It
     * controls back handling, the up button and the wording of the wrong-password message.
     */
    private boolean forcePasswordChange;

    /**
     * Kept in a field so onDestroy can unregister this same instance from the view model.
     */
    private Observable.OnPropertyChangedCallback dataBindingCallback;
    private LoadingDialog loader;

    private TextInputEditText passwordInput;
    private TextInputLayout passwordLayout;

    /**
     * Filters white space from input text to avoid whitespace in new password
     */
    private static CharSequence filterWhitespace(CharSequence input, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds only the inserted range from start to end, and the returned text replaces that
        // range. Pasting "ab c" inserts "abc", and typing a lone space inserts nothing.
        String newInput = "";
        for (int index = start; index < end; index++) {
            char c = input.charAt(index);
            if (!Character.isWhitespace(c)) {
                newInput += c;
            }
        }
        return newInput;
    }

    private void onPasswordFocusChange(View view, boolean focused) {
        // The password criteria are shown only while the new-password field has focus.
        viewModel.setCriteriaVisible(focused);
    }

    private boolean onPasswordEditorAction(TextView view, int actionId, KeyEvent event) {
        // A done or unspecified action submits only when the form is already valid. False is
        // returned in every case, so the event is never reported as consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            if (viewModel.isValid()) {
                onStickyCTAClick(view);
                return false;
            }
        }
        return false;
    }

    private void onChangeSucceeded(Result response) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private void handleChangeResponse(Result response) {
        if (response.getError() != null) {
            viewModel.setNetworkError(true);
            // The error code is compared ignoring case. A wrong current password is shown inline
            // under that field, worded by whether it was a temporary password; any other error
            // opens a dialog.
            if (response.getError().getCode().equalsIgnoreCase("FN-PWD-NOMATCH")) {
                viewModel.setCurrentPasswordErrorText(getString(forcePasswordChange ? R.string.change_temp_password_error_incorrect : R.string.change_password_error_incorrect));
            } else {
                AlertDialogFragment.newInstance(getString(R.string.error), ErrorMessages.resolveErrorMessage(this, response.getError()))
                        .show(getSupportFragmentManager(), "error_dialog");
            }
        } else {
            AnalyticsTracker.trackScreen("ChangePWDDone");
            FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.changePasswordNetworkComplete);
            // The password read back from the view model is what the caller receives under the
            // newPassword extra.
            returnNewPassword(viewModel.getNewPassword());
        }
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // In forced mode the up affordance is removed so the toolbar offers no way out of the
        // change.
        if (forcePasswordChange) {
            androidx.appcompat.app.ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(false);
                bar.setHomeButtonEnabled(false);
            }
        }
    }

    @Override
    public ChangePasswordViewModel createViewModel() {
        // When the extras are absent this means a forced change, no username and a non-anonymous
        // change.
        forcePasswordChange = getIntent().getBooleanExtra("forcePWChange", true);
        String user = getIntent().getStringExtra("username");
        boolean anon = getIntent().getBooleanExtra("anonChange", false);

        ChangePasswordViewModel vm = new ChangePasswordViewModel();
        vm.setAnonChange(anon);
        vm.setTemporaryPassword(forcePasswordChange);
        vm.setUsername(user);

        return vm;
    }

    public void returnNewPassword(String password) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("newPassword", password);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A forced change cannot be left with back; the user only sees a toast.
        if (forcePasswordChange) {
            showToast(getString(R.string.force_password_change));
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so it applies to the inflated views.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        // Setup all the view bindings from the activity's content layout
        ChangePasswordBinding binding = ChangePasswordBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        binding.setViewModel(viewModel);

        // The confirm field and its wrapper are kept in fields because the footer handler re-masks
        // them on every submit.
        passwordLayout = binding.passwordWrapper;
        passwordInput = binding.confirmPasswordField;

        EditText newPasswordField = binding.newPasswordField;
        EditText currentPasswordField = binding.passwordField;

        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.change_password_cta));
        // The footer starts disabled, and only the validity callback below turns it on.
        setFooterEnabled(false);

        forcePasswordChange = getIntent().getBooleanExtra("forcePWChange", true);

        // One filter instance is shared by all three fields; it keeps no state of its own.
        InputFilter whitespaceRemoval = (source, start, end, dest, dstart, dend) -> filterWhitespace(source, start, end, dest, dstart, dend);
        newPasswordField.setOnFocusChangeListener((v, focus) -> ChangePasswordActivity.this.onPasswordFocusChange(v, focus));

        // Exclude white space from all password inputs
        passwordInput.setFilters(new InputFilter[]{whitespaceRemoval});
        newPasswordField.setFilters(new InputFilter[]{whitespaceRemoval});
        currentPasswordField.setFilters(new InputFilter[]{whitespaceRemoval});

        // Button press of IME keyboard "done" submits the change
        currentPasswordField.setOnEditorActionListener((v, actionId, event) -> ChangePasswordActivity.this.onPasswordEditorAction(v, actionId, event));

        loader = new LoadingDialog(this);
        // This callback reads loader, so the loader is created first.
        dataBindingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int id) {
                // Property ids from the generated binding: 142 is validity, 494 is loading state
                if (id == 142) {
                    setFooterEnabled(viewModel.isValid());
                } else if (id == 494) {
                    if (viewModel.isLoading()) {
                        loader.show();
                    } else {
                        loader.dismiss();
                    }
                }
            }
        };
        // From here on, validity and loading changes in the view model drive the footer and the
        // dialog until onDestroy removes the callback.
        viewModel.addOnPropertyChangedCallback(dataBindingCallback);

        // This success path finishes with RESULT_OK and an empty intent, while
        // handleChangeResponse finishes through returnNewPassword, which includes the password.
        viewModel.setCallback((result) -> ChangePasswordActivity.this.onChangeSucceeded(result));
        setTitle(getString(R.string.change_password_title));

        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.changePasswordStart);
    }

    @Override
    public void onDestroy() {
        // Removes the callback registered in onCreate so the view model no longer calls back into
        // the finished activity.
        viewModel.removeOnPropertyChangedCallback(dataBindingCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTrackingKt.trackActivityScreen(this, ScreenName.ChangePasswordView);
    }

    @Override
    public void onStickyCTAClick(View view) {
        FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.changePasswordSubmit);
        KeyboardUtils.hideKeyboard(this);

        // Mask the confirm password field again and refresh its visibility toggle
        passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        passwordLayout.setPasswordVisibilityToggleEnabled(false);
        passwordLayout.setPasswordVisibilityToggleEnabled(true);

        // The response goes to handleChangeResponse, which either shows the error or finishes the
        // activity.
        viewModel.submit((result -> ChangePasswordActivity.this.handleChangeResponse(result)));
    }
}
