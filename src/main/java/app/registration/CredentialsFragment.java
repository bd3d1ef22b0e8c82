/*
 * Collects a password and its confirmation during registration and submits the form. Typing
 * updates the RegistrationViewModel through data binding, and bindingObserver reacts to its
 * property changes by setting checkmarks on passwordField and confirmField, announcing
 * accessibility events and reporting form validity to the InteractionListener found in onAttach.
 * refresh(), also reached from the confirm field's done key, either shows field errors or calls
 * checkEmailExists, and onRegistrationResult hands the view model's values to onProfileSaved. The
 * observer is added in onCreate and removed in onDestroy, and the views and progressDialog it uses
 * are set in onCreateView.
 */
package app.registration;

import app.dialog.AlertDialogFragment;

import analytics.AccessibilityAnnouncer;
import analytics.ErrorMessages;
import analytics.KeyboardUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseFragment2;

import app.binding.MakeCredentialsBinding;
import app.chart.LoadingDialog;
import app.model.Dashboard;

import api.Result;
import api.ServiceLocator;

public class CredentialsFragment extends BaseFragment2<RegistrationViewModel> implements Refreshable {
    /**
     * Bundle key under which newInstance stores the Dashboard that createViewModel reads back.
     */
    private static String VALIDATED_ACCOUNT_KEY = "VALIDATED_ACCOUNT";
    /**
     * Set in onAttach from the host activity or parent fragment; receives validity changes and the
     * saved profile.
     */
    private InteractionListener listener;

    private TextInputEditText passwordField;
    private DraratixTextInputWrapper confirmLayout;
    private TextInputEditText confirmField;
    private DraratixTextInputWrapper passwordLayout;
    private NestedScrollView scrollView;

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it lives as long as the
     * fragment, not its view.
     */
    private androidx.databinding.Observable.OnPropertyChangedCallback bindingObserver;
    private View.OnFocusChangeListener focusListener;
    private InputFilter whitespaceFilter;
    private LoadingDialog progressDialog;

    public interface InteractionListener {
        void onProfileSaved(String firstName, String lastName, String email, String password, String accountNickname, boolean primaryAccount, boolean enrollEbill);

        void onValidityChanged(boolean enabled);
    }

    /**
     * Rebuilds the typed or pasted range without whitespace characters, so pasting "ab c" inserts
     * "abc"; because a value is always returned, the inserted text is always replaced by that
     * result.
     */
    private static CharSequence filterWhitespace(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String res = "";
        int i = start;
        while (i < end) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                res = res + c;
            }
            i++;
        }
        return res;
    }

    private void scrollToRect(Rect rect) {
        // Leaves 30 pixels above the field's top edge visible.
        this.scrollView.smoothScrollTo(0, rect.top - 30);
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        // Focus on passwordField shows the password criteria and focus on confirmField hides them;
        // losing focus leaves them as they are.
        if (hasFocus) {
            ((RegistrationViewModel) this.viewModel).setCriteriaVisible(view == this.passwordField);
        }
        // scrollView is null when the layout is not inside a NestedScrollView, and then no
        // scrolling happens.
        if (hasFocus && view == this.passwordField && this.scrollView != null) {
            Rect rect = new Rect();
            view.getDrawingRect(rect);
            // Converts the field's own drawing rectangle into scrollView coordinates so its top
            // matches the scroll offset.
            this.scrollView.offsetDescendantRectToMyCoords(view, rect);
            // Posting defers the scroll until the current focus event has finished being handled.
            new Handler().post(() -> this.scrollToRect(rect));
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the "done" (6) and unspecified (0) editor actions submit the form.
        if (actionId != 6 && actionId != 0) {
            return false;
        }
        refresh();
        return true;
    }

    /**
     * Always dismisses the dialog shown by refresh(). A success whose value is true forwards every
     * form value to onProfileSaved, a success with false does nothing more, and a failure shows an
     * error dialog unless its code is FN-PROF-EXISTS in any letter case.
     */
    private void onRegistrationResult(Result result) {
        progressDialog.dismiss();
        if (result.isSuccess() && ((Boolean) result.getValue()).booleanValue()) {
            listener.onProfileSaved(((RegistrationViewModel) viewModel).getFirstName(), ((RegistrationViewModel) viewModel).getLastName(), ((RegistrationViewModel) viewModel).getEmail(), ((RegistrationViewModel) viewModel).getPassword(), ((RegistrationViewModel) viewModel).getAccountNickname(), ((RegistrationViewModel) viewModel).getPrimaryAccount(), ((RegistrationViewModel) viewModel).isEnrollEbill());
        } else if (!result.isSuccess() && !result.getError().getCode().equalsIgnoreCase("FN-PROF-EXISTS")) {
            ErrorMessages errorMessages = new ErrorMessages(requireActivity());
            AlertDialogFragment.newInstance(getString(R.string.error), errorMessages.getErrorMessage(result.getError())).show(getParentFragmentManager(), "error_dialog");
        }
    }

    /**
     * Stores the account in the arguments so it survives fragment recreation and is available to
     * createViewModel.
     */
    public static CredentialsFragment newInstance(Dashboard account) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(VALIDATED_ACCOUNT_KEY, account);
        CredentialsFragment fragment = new CredentialsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RegistrationViewModel createViewModel() {
        Dashboard account = (Dashboard) requireArguments().getSerializable(VALIDATED_ACCOUNT_KEY);
        boolean isComAccount = false;
        boolean enrollEbill = false;
        // A null account leaves both flags false. The account is commercial when its first message
        // equals "commercial" ignoring case, and e-bill enrollment follows getAutoPayEnabled()
        // when that is not null.
        if (account != null) {
            isComAccount = !account.getMessages().isEmpty() && account.getMessages().get(0).equalsIgnoreCase("commercial");
            if (account.getAutoPayEnabled() != null) {
                enrollEbill = account.getAutoPayEnabled();
            }
        }
        return new RegistrationViewModel(ServiceLocator.provideProfileRepository(requireActivity()), ServiceLocator.provideStorage(requireActivity()), isComAccount, enrollEbill);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is tried before getParentFragment(). If neither implements InteractionListener, this
        // throws.
        if (context instanceof InteractionListener) {
            this.listener = (InteractionListener) context;
        } else if (getParentFragment() instanceof InteractionListener) {
            this.listener = (InteractionListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Property ids come from the generated data binding id class.
        bindingObserver = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Skips updates that arrive while the fragment is not attached, since getContext()
                // and getString() need a host.
                if (CredentialsFragment.this.isAdded()) {
                    // Property 143 only reports the current form validity to the listener.
                    if (propertyId == 143) {
                        if (CredentialsFragment.this.listener != null) {
                            CredentialsFragment.this.listener.onValidityChanged(((RegistrationViewModel) CredentialsFragment.this.viewModel).isFormValid());
                        }
                    } else if (propertyId != 631 && propertyId != 174) {
                        // 285 refreshes the confirm checkmark, and announces a match only for the ebill brand.
                        if (propertyId == 285) {
                            // The checkmark needs a non-empty confirmation and passwordsMatch();
                            // otherwise the drawable is cleared.
                            Drawable checkmark = null;
                            boolean fieldsMatch = !TextUtils.isEmpty(((RegistrationViewModel) CredentialsFragment.this.viewModel).getConfirmPassword())
                                    && ((RegistrationViewModel) CredentialsFragment.this.viewModel).passwordsMatch();
                            if (fieldsMatch) {
                                checkmark = androidx.core.content.ContextCompat.getDrawable(CredentialsFragment.this.getContext(), R.drawable.ic_action_check_small);
                            }
                            CredentialsFragment.this.confirmField.setCompoundDrawablesWithIntrinsicBounds(null, null, checkmark, null);
                            if (fieldsMatch && ((RegistrationViewModel) CredentialsFragment.this.viewModel).isEbillBrand()) {
                                AccessibilityAnnouncer.announceEvent(CredentialsFragment.this.getContext(), getClass(), CredentialsFragment.this.getString(R.string.fields_match_a11y));
                            }
                        }
                    } else {
                        // Properties 631 and 174 both refresh the password checkmark from
                        // isPasswordValid(), but only 631 announces that the criteria are met.
                        boolean isValid = ((RegistrationViewModel) CredentialsFragment.this.viewModel).isPasswordValid();
                        Drawable checkMark = isValid ? androidx.core.content.ContextCompat.getDrawable(CredentialsFragment.this.getContext(), R.drawable.ic_action_check_small) : null;
                        CredentialsFragment.this.passwordField.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark, null);
                        if (isValid && propertyId == 631) {
                            AccessibilityAnnouncer.announceEvent(CredentialsFragment.this.getContext(), getClass(), CredentialsFragment.this.getString(R.string.minimum_password_criteria_met_a11y));
                        }
                        // An empty confirmation clears its checkmark and ends here, so no match is
                        // announced.
                        if (TextUtils.isEmpty(((RegistrationViewModel) CredentialsFragment.this.viewModel).getConfirmPassword())) {
                            CredentialsFragment.this.confirmField.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            return;
                        }
                        boolean passwordsMatch = ((RegistrationViewModel) CredentialsFragment.this.viewModel).passwordsMatch();
                        Drawable checkMark2 = passwordsMatch ? androidx.core.content.ContextCompat.getDrawable(CredentialsFragment.this.getContext(), R.drawable.ic_action_check_small) : null;
                        // Unlike property 285, this path announces a match for every brand.
                        if (passwordsMatch) {
                            AccessibilityAnnouncer.announceEvent(CredentialsFragment.this.getContext(), getClass(), CredentialsFragment.this.getString(R.string.fields_match_a11y));
                        }
                        CredentialsFragment.this.confirmField.setCompoundDrawablesWithIntrinsicBounds(null, null, checkMark2, null);
                    }
                }
            }
        };
        ((RegistrationViewModel) this.viewModel).addOnPropertyChangedCallback(this.bindingObserver);
        // Kept in a field so onCreateView can give both password inputs the same filter instance.
        this.whitespaceFilter = (source, start, end, dest, dstart, dend) -> CredentialsFragment.this.filterWhitespace(source, start, end, dest, dstart, dend);
        this.focusListener = (view, hasFocus) -> CredentialsFragment.this.onFocusChanged(view, hasFocus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MakeCredentialsBinding binding = MakeCredentialsBinding.inflate(inflater, container, false);
        binding.setViewModel((RegistrationViewModel) this.viewModel);
        this.passwordField = binding.addressInput;
        this.passwordLayout = binding.confirmWrapper;
        this.confirmLayout = binding.lastNameWrapper;
        this.confirmField = binding.firstNameInput;
        // Only a NestedScrollView grandparent is used for scrolling; otherwise scrollView stays
        // null.
        if (container.getParent() instanceof NestedScrollView) {
            this.scrollView = (NestedScrollView) container.getParent();
        }
        this.passwordLayout.setPasswordVisibilityToggleEnabled(true);
        this.confirmLayout.setPasswordVisibilityToggleEnabled(true);
        this.passwordField.setOnFocusChangeListener(this.focusListener);
        this.confirmField.setOnFocusChangeListener(this.focusListener);
        // Only confirmField submits from the keyboard; onEditorAction calls refresh() for done or
        // unspecified actions.
        this.confirmField.setOnEditorActionListener((view, actionId, event) -> CredentialsFragment.this.onEditorAction(view, actionId, event));
        // setFilters replaces any filters the layout set on these inputs with just the whitespace
        // filter.
        this.passwordField.setFilters(new InputFilter[]{this.whitespaceFilter});
        this.confirmField.setFilters(new InputFilter[]{this.whitespaceFilter});
        this.progressDialog = new LoadingDialog(requireActivity());
        // Reports the initial validity right away, since the observer fires only when a property
        // changes.
        if (this.listener != null) {
            this.listener.onValidityChanged(((RegistrationViewModel) this.viewModel).isFormValid());
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        ((RegistrationViewModel) this.viewModel).removeOnPropertyChangedCallback(this.bindingObserver);
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // A valid form hides the keyboard and shows progressDialog until onRegistrationResult
        // dismisses it; the return skips the error handling below.
        if (((RegistrationViewModel) this.viewModel).isFormValid()) {
            KeyboardUtils.hideKeyboard(requireActivity());
            this.progressDialog.show();
            ((RegistrationViewModel) this.viewModel).checkEmailExists(result -> CredentialsFragment.this.onRegistrationResult(result));
            return;
        }
        ((RegistrationViewModel) this.viewModel).validateRequiredFields();
        AccessibilityAnnouncer.announceEvents(getContext(), getClass(), ((RegistrationViewModel) this.viewModel).getErrors());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen view each time the fragment resumes.
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.RegistrationMakeCredentialsFragment);
    }
}
