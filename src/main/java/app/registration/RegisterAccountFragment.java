/*
 * Shows the registration form for validating an account and drives RegistrationViewModel3 from
 * user input. onAttach finds the InteractionListener, either in the host context or in the parent
 * fragment. onCreate registers a callback that reports form validity whenever id 145 changes, and
 * builds the focus listeners that onCreateView later attaches to the bound fields. refresh either
 * submits through the view model behind a loading dialog or runs validation and announces the
 * errors. onAccountValidated hands success or multiple matches to the listener and shows an error
 * dialog in every other case.
 */
package app.registration;

import app.dialog.AlertDialogFragment;

import analytics.AccessibilityAnnouncer;
import analytics.AnalyticsTracker;
import analytics.CurrencyTextWatcher2;
import analytics.DrawableEndTouchListener;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.KeyboardUtils;
import analytics.PhoneNumberTextWatcher;
import analytics.RegisterTracker;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import api.Result;
import api.ServiceLocator;

import app.binding.RegistrationValidateAccountBinding;
import app.chart.LoadingDialog;
import app.model.Dashboard;
import app.model.Notice;
import app.util.DateUtils2;

import accountpicker.BaseFragment2;

import com.draratix.mobile.ui.common.ModalActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class RegisterAccountFragment extends BaseFragment2<RegistrationViewModel3>
        implements Refreshable {

    private InteractionListener listener;
    private LoadingDialog progressDialog;

    /**
     * Built when the fragment is constructed, so showDatePicker can pass it to every dialog it
     * opens.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener =
            (view, year, month, dayOfMonth) ->
                    onDateSet(view, year, month, dayOfMonth);


    /**
     * These four listeners are created in onCreate, which runs before onCreateView attaches them
     * to the fields.
     */
    private View.OnFocusChangeListener phoneFocusListener;
    private View.OnFocusChangeListener secondaryIdFocusListener;
    private View.OnFocusChangeListener accountNumberFocusListener;
    private Observable.OnPropertyChangedCallback propertyChangedCallback;

    /**
     * Assigned in onCreateView and used again in onResume, so it must not be read before a view
     * exists.
     */
    TextInputEditText amountField;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; otherwise watchers
     * would pile up on the field with each resume.
     */
    private CurrencyTextWatcher2 amountWatcher;
    private View.OnFocusChangeListener amountFocusListener;

    private void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // Starts from the current time in the utility's zone, so the chosen date is interpreted in
        // that zone. The month is zero-based, the same convention showDatePicker passes to the
        // dialog.
        Calendar calendar = DateUtils2.nowInUtilityZone();
        calendar.set(year, month, dayOfMonth);

        // keep only the date, clear the time of day
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        viewModel.setDateOfBirth(calendar.getTime());
    }

    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        viewModel.onPhoneFocusChanged(hasFocus);
    }

    private void onSecondaryIdFocusChanged(View view, boolean hasFocus) {
        viewModel.onSecondaryIdFocusChanged(hasFocus);
    }

    private void onAccountNumberFocusChanged(View view, boolean hasFocus) {
        viewModel.onAccountNumberFocusChanged(hasFocus);
    }

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        // an empty amount falls back to a zero currency value
        if (viewModel.getAmount().equals("")) {
            viewModel.setAmount(NumberFormat.getCurrencyInstance(Locale.US).format(0));
        }
    }

    private void onAccountNumberInfoClick(View view) {
        showAccountNumberInfo();
    }

    private void onDateFieldClick(View view) {
        showDatePicker();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // IME_NULL covers the Enter key. Refresh runs only on ACTION_DOWN, or when there is no
        // event (a soft keyboard action), so one key press submits once rather than on both down
        // and up.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_NULL) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                refresh();
            }
            // Returns true for both handled actions, even on key up, so the event is consumed.
            return true;
        }

        return false;
    }

    private boolean onAccountNumberTouch(View view, MotionEvent event) {
        showAccountNumberInfo();
        // Returns true so the touch is consumed after the info screen opens.
        return true;
    }

    private void onAccountValidated(Result<Dashboard> result) {
        // Dismissed before any branch runs, so the loading dialog closes whatever the outcome.
        progressDialog.dismiss();

        if (result.getError() != null) {
            // A multiple-accounts error goes to the listener with no dialog. Not-found and
            // profile-exists errors log an analytics event and then fall through to the dialog.
            // Other errors, and a result with neither error nor value, also reach the dialog.
            if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-MULTIPLE")) {
                listener.onMultipleAccountsFound(viewModel.buildRequest());
                return;
            } else if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-NOTFOUND") ||
                    result.getError().getCode().equalsIgnoreCase("FN-PROF-EXISTS")) {
                FirebaseAnalyticsLogger.logEventWithParams(RegisterTracker.INSTANCE, RegisterTracker.RegisterErrorType.account_invalid);
            }
        } else if (result.getValue() != null) {
            // Success requires a non-null value; the request is rebuilt from the current form
            // fields.
            AnalyticsTracker.trackScreen("RegisterAcctVal");
            listener.onAccountRegistered(viewModel.buildRequest(), result.getValue());
            return;
        }

        // Reached by every path that did not return above. The message text comes from the
        // result's error, which is null when the result had neither error nor value.
        AlertDialogFragment alert = AlertDialogFragment.newInstance(getString(R.string.FN_NOT_FOUND_TITLE),
                ErrorMessages.resolveErrorMessage(requireContext(), result.getError()));

        alert.show(getParentFragmentManager(), "error_dialog");
    }

    private void showDatePicker() {
        Calendar calendar = DateUtils2.nowInUtilityZone();
        // Opens on today's date in the utility's zone.
        DatePickerDialog dateDialog = DatePickerDialog.newInstance(
                datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Uses the child fragment manager, so the dialog belongs to this fragment.
        dateDialog.show(getChildFragmentManager(), "date_dialog");
    }

    private void showAccountNumberInfo() {
        Intent intent = new Intent(requireContext(), ModalActivity.class);
        intent.putExtra("modalTitle", getString(R.string.account_number_modal_title));
        intent.putExtra("modalBody", getString(R.string.account_number_infographic_description));
        // The image is passed as a drawable resource id, an int extra.
        intent.putExtra("modalImage", R.drawable.img_bill_infographic);

        startActivity(intent);
    }

    @Override
    public RegistrationViewModel3 createViewModel() {
        // The profile repository fills the view model's api parameter and storage fills its
        // resources parameter.
        return new RegistrationViewModel3(
                ServiceLocator.provideProfileRepository(requireContext()),
                ServiceLocator.provideStorage(requireContext())
        );
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Prefers the host context as the listener, then the parent fragment. If neither
        // implements InteractionListener, attaching fails with a RuntimeException.
        Object parentObj = context;
        if (!(context instanceof InteractionListener)) {
            parentObj = getParentFragment();
            if (!(getParentFragment() instanceof InteractionListener)) {
                throw new RuntimeException(context.toString() + " must implement InteractionListener");
            }
        }

        listener = (InteractionListener) parentObj;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        propertyChangedCallback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // The callback lives from onCreate until onDestroy, so it can fire while
                        // the fragment is detached; in that case it returns without reporting.
                        if (!isAdded()) {
                            return;
                        }

                        // 145 is the form validity property
                        if (propertyId == 145) {
                            if (listener != null) {
                                listener.onValidityChanged(viewModel.isFormValid());
                            }
                        }
                    }
                };

        // Registered here and removed in onDestroy, so the callback lasts exactly as long as the
        // fragment instance.
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback);

        phoneFocusListener =
                (view, hasFocus) -> onPhoneFocusChanged(view, hasFocus);

        secondaryIdFocusListener =
                (view, hasFocus) -> onSecondaryIdFocusChanged(view, hasFocus);

        accountNumberFocusListener =
                (view, hasFocus) -> onAccountNumberFocusChanged(view, hasFocus);

        amountFocusListener =
                (view, hasFocus) -> onAmountFocusChanged(view, hasFocus);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RegistrationValidateAccountBinding binding =
                RegistrationValidateAccountBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        // Binding names differ from roles. firstField holds the phone number, phoneField the secondary id, emailField the
        // account number and confirmField the amount. checkIcon opens the account number info and
        // submitInput opens the date picker.
        EditText phoneField  = binding.firstField;
        EditText idField     = binding.phoneField;
        EditText numberField = binding.emailField;
        amountField          = binding.confirmField;

        binding.checkIcon.setOnClickListener(view -> onAccountNumberInfoClick(view));
        binding.submitInput.setOnClickListener(view -> onDateFieldClick(view));

        // Formats the phone number as it is typed; the view model strips the separators again
        // before validating and sending.
        phoneField.addTextChangedListener(new PhoneNumberTextWatcher());
        phoneField.setOnFocusChangeListener(phoneFocusListener);
        amountField.setOnFocusChangeListener(amountFocusListener);
        idField.setOnFocusChangeListener(secondaryIdFocusListener);
        // Finishing input on the secondary id field submits the form through refresh.
        idField.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        numberField.setOnFocusChangeListener(accountNumberFocusListener);
        numberField.setOnTouchListener(new DrawableEndTouchListener(numberField,
                (view, event) -> onAccountNumberTouch(view, event)));

        // A new dialog is created each time the view is created, tied to the current activity.
        progressDialog = new LoadingDialog(requireActivity());

        // Reports the initial validity, because no property change has fired yet for a freshly
        // created view.
        if (listener != null) {
            listener.onValidityChanged(viewModel.isFormValid());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback);
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // A valid form hides the keyboard, shows the loading dialog and submits;
        // onAccountValidated dismisses the dialog when the result arrives.
        if (viewModel.isFormValid()) {
            KeyboardUtils.hideKeyboard(requireActivity());

            progressDialog.show();
            viewModel
                    .submit(result -> onAccountValidated(result));
        } else {
            // An invalid form runs validate to fill the error list, then announces those messages
            // for accessibility services.
            viewModel.validate();
            AccessibilityAnnouncer.announceEvents(getContext(),
                    getClass(),
                    viewModel.getErrors());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.RegistrationValidateAccountFragment);
        // The watcher is recreated on each resume, and the old one is removed first so only one
        // currency watcher is ever attached.
        if (amountWatcher != null) {
            amountField.removeTextChangedListener(amountWatcher);
        }
        amountWatcher = new CurrencyTextWatcher2(amountField);
        amountField.addTextChangedListener(amountWatcher);
        // Returning false from onCreateActionMode cancels the text selection action mode, so the
        // amount field shows no copy or paste menu.
        amountField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
    }

    /**
     * The host must implement this, either as the activity or as the parent fragment; see
     * onAttach.
     */
    public interface InteractionListener {
        void onValidityChanged(boolean isValid);
        void onAccountRegistered(Notice request, Dashboard data);
        void onMultipleAccountsFound(Notice request);
    }
}
