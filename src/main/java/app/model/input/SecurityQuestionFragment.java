package app.model.input;

import app.dialog.AlertDialogFragment;

import analytics.KeyboardUtils;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;

import com.ifactorconsulting.acelectric.R;

import api.Result;

import app.binding.InputFieldBinding;
import app.chart.LoadingDialog;
import app.model.Meter;
import app.model.Notice;

import accountpicker.BaseFragment2;

public class SecurityQuestionFragment extends BaseFragment2<SecurityQuestionViewModel> {
    private SecurityQuestionListener listener;
    private Observable.OnPropertyChangedCallback propertyCallback;
    private LoadingDialog progressDialog;

    public interface SecurityQuestionListener {
        /**
         * Triggered when the answer to the security question has been received
         * from the server
         *
         * @param message - String returned by the server
         */
        void onSuccess(String message);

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

        /**
         * Invoked by the fragment when the security question data has been
         * submitted to the server
         */
        void onSubmitStarted();
    }

    /**
     * Both objects are stored as serializables and read back in e1, so these keys must match those
     * reads.
     */
    public static SecurityQuestionFragment newInstance(Notice validationData, Meter maskedAccount) {
        final Bundle args = new Bundle();

        args.putSerializable("argValidationData", validationData);
        args.putSerializable("argMaskedUsername", maskedAccount);

        SecurityQuestionFragment fragment = new SecurityQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses the progress dialog shown in onSubmit before the result is handled.
     */
    private void onSecurityQuestionResult(Result<String> result) {
        progressDialog.dismiss();

        if (result.isSuccess()) {
            listener.onSuccess(result.getValue());
        } else {
            // A locked result, matched case-insensitively, opens an error dialog. Any other
            // failure puts the error text into the answer field through setAnswer. The error code
            // must be non-null whenever an error is present.
            if (result.getError() != null && result.getError().getCode().equalsIgnoreCase("FN-LOCKED-PWD")) {
                final AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(getString(R.string.error), getString(R.string.FN_LOCKED_PWD));
                dialogFragment.show(getParentFragmentManager(), "error_dialog");
            } else {
                viewModel.setAnswer(getString(R.string.security_question_error));
            }
        }
    }

    @Override
    public SecurityQuestionViewModel createViewModel() {
        return new SecurityQuestionViewModel();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host context is tried first and getParentFragment() second. If neither implements the listener,
        // attaching fails with a RuntimeException.
        if (context instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) context;
        } else if (getParentFragment() instanceof SecurityQuestionListener) {
            listener = (SecurityQuestionListener) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.setListener((Notice) requireArguments().getSerializable("argValidationData"));
        viewModel.setMaskedAccount((Meter) requireArguments().getSerializable("argMaskedUsername"));

        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Changes that arrive while isAdded() is false are dropped, so the listener is not
                // called then.
                if (!isAdded()) {
                    return;
                }

                // 145 is sent by setQuestion, so the submit button follows hasQuestion.
                if (propertyId == 145) {
                    listener.setSubmitEnabled(viewModel.hasQuestion());
                }
            }
        };

        // Registered here and removed in onDestroy before super.onDestroy() runs.
        viewModel.addOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_security_question, container, false);
        InputFieldBinding binding = (InputFieldBinding) DataBindingUtil.bind(view);

        binding.setViewModel(viewModel);

        // Created together with the view. onSubmit and the result handler both use it, so neither
        // may run before onCreateView.
        progressDialog = new LoadingDialog(requireActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        viewModel.removeOnPropertyChangedCallback(propertyCallback);

        super.onDestroy();
    }

    /**
     * Posts the security question to the server
     */
    public void onSubmit() {
        // Without a question nothing happens, so no progress dialog is left open waiting for a
        // reply that never comes.
        if (viewModel.hasQuestion()) {
            KeyboardUtils.hideKeyboard(requireActivity());

            progressDialog.show();

            listener.onSubmitStarted();

            viewModel.submitAnswer(result -> onSecurityQuestionResult(result));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.ForgotUsernameSecurityQuestionFragment);

        // Each time z1 runs, the submit button is reset to disabled. Only a 145 change enables it
        // again.
        if (listener != null) {
            listener.setSubmitText(getString(R.string.generic_submit));
            listener.setSubmitEnabled(false);
        }
    }
}
