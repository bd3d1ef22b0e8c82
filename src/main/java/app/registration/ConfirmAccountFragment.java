/*
 * Collects an account number during registration and submits it for validation. The Notice given
 * to newInstance travels in the fragment arguments and is read back in createViewModel to build
 * the AccountNumberViewModel. The view model's property 145 and an initial call in onCreateView
 * both report isAccountNumberComplete to the host listener. refresh runs when the host calls it or
 * on the keyboard's done action. It shows a loading dialog and submits, and on success hands the
 * request and the returned Dashboard to onAccountRegistered.
 */
package app.registration;

import analytics.KeyboardUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.draratix.mobile.ui.common.ModalActivity;

import accountpicker.BaseFragment2;

import app.binding.FragmentRegistrationAccountNumberBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.model.Dashboard;
import app.model.Notice;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;

public class ConfirmAccountFragment extends BaseFragment2<AccountNumberViewModel> implements Refreshable {

    public interface ConfirmAccountListener {
        void onValidityChanged(boolean valid);

        void onAccountRegistered(Notice accountRequest, Dashboard validatedAccount);
    }

    /**
     * Argument key shared by newInstance, which writes the Notice, and createViewModel, which
     * reads it back.
     */
    private static String validationDataKey = "VALIDATIONDATA";
    private androidx.databinding.Observable.OnPropertyChangedCallback observer;
    private LoadingDialog progressDialog;
    private ConfirmAccountListener listener;
    private View.OnFocusChangeListener focusChangeListener;

    private void onAccountNumberFocusChanged(View v, boolean hasFocus) {
        viewModel.onAccountFocusChanged(hasFocus);
    }

    /**
     * IME_ACTION_DONE and IME_NULL, which a hardware enter key reports, both submit, and returning
     * true consumes the event. Any other action returns false and is left to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_NULL:
                refresh();
                return true;
            default:
                return false;
        }
    }

    /**
     * Wired to the binding's clearIcon in onCreateView, so tapping that icon opens the account
     * number info modal.
     */
    private void onInfoClick(View view) {
        showAccountNumberInfo();
    }

    public static ConfirmAccountFragment newInstance(Notice accountRequest) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(validationDataKey, accountRequest);
        ConfirmAccountFragment fragment = new ConfirmAccountFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public AccountNumberViewModel createViewModel() {
        // requireArguments throws when the fragment has no arguments, so newInstance is the way to
        // create this fragment.
        Notice accountRequest = (Notice) requireArguments().getSerializable(validationDataKey);
        return new AccountNumberViewModel(ServiceLocator.provideProfileRepository(requireActivity()), ServiceLocator.provideStorage(requireActivity()), accountRequest);
    }

    void showAccountNumberInfo() {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);
        intent.putExtra("modalTitle", getString(com.ifactorconsulting.acelectric.R.string.account_number_modal_title));
        intent.putExtra("modalBody", getString(com.ifactorconsulting.acelectric.R.string.account_number_infographic_description));
        intent.putExtra("modalImage", com.ifactorconsulting.acelectric.R.drawable.img_bill_infographic);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is the host activity if it implements ConfirmAccountListener, otherwise the
        // parent fragment. With neither, attaching throws, so listener is never null once
        // attached.
        if (context instanceof ConfirmAccountListener) {
            listener = (ConfirmAccountListener) context;
        } else if (getParentFragment() instanceof ConfirmAccountListener) {
            listener = (ConfirmAccountListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        observer = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable observable, int propertyId) {
                // Callbacks can still arrive after the fragment is detached; they are dropped
                // then, so no listener call is made for a screen that is gone.
                if (!isAdded()) {
                    return;
                }

                switch (propertyId) {
                    case 145: // account number validity
                        if (listener != null) {
                            listener.onValidityChanged(viewModel.isAccountNumberComplete());
                        }
                        break;
                }

            }
        };

        // Registered once per fragment instance and removed in onDestroy, so it outlives any
        // recreation of the view.
        viewModel.addOnPropertyChangedCallback(observer);
        focusChangeListener = (v, hasFocus) -> onAccountNumberFocusChanged(v, hasFocus);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRegistrationAccountNumberBinding binding = FragmentRegistrationAccountNumberBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        EditText accountNumberInput = binding.accountNumberInput;
        accountNumberInput.setOnFocusChangeListener(focusChangeListener);
        accountNumberInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v,actionId,event));
        binding.clearIcon.setOnClickListener(view -> onInfoClick(view));

        progressDialog = new LoadingDialog(requireActivity());

        // Reports the current validity as soon as the view exists, rather than waiting for the
        // next property 145 change.
        if (listener != null) {
            listener.onValidityChanged(viewModel.isAccountNumberComplete());
        }


        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(observer);
        super.onDestroy();
    }

    @Override
    public void refresh() {
        // Does nothing until the number is complete, so a done key press on a partial number
        // submits nothing.
        if (viewModel.isAccountNumberComplete()) {
            KeyboardUtils.hideKeyboard(requireActivity());
            progressDialog.show();
            viewModel.submit(new ResponseCallback<Dashboard>() {
                @Override
                public void onResponse(Result<Dashboard> result) {
                    // The dialog is dismissed before the isAdded check, so it does not stay on
                    // screen when the response arrives after the fragment has left.
                    progressDialog.dismiss();
                    if (!isAdded()) {
                        return;
                    }
                    // A missing value is handled like an error, so the host only ever receives a
                    // non-null Dashboard.
                    if (result.getError() != null || result.getValue() == null) {
                        AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(com.ifactorconsulting.acelectric.R.string.validate_account_error_title), getString(com.ifactorconsulting.acelectric.R.string.validate_account_error_body));
                        fragment.show(getParentFragmentManager(), "error_dialog");
                    } else {
                        // listener is non-null here because onAttach either set it or threw.
                        listener.onAccountRegistered(viewModel.getAccountRequest(), result.getValue());
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.RegistrationConfirmAccountFragment);
    }
}
