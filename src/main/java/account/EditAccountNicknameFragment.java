package account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import accountpicker.BaseActivity;
import accountpicker.BaseFragment;
import analytics.ErrorMessages;
import app.binding.FragmentEditAccountNicknameBinding;
import app.dialog.AlertDialogFragment;
import app.model.Account2;

/**
 * Content of the edit-nickname screen: the current account's nickname in a field. The host
 * activity's footer button shows once the nickname differs from the saved one and calls save().
 */
public class EditAccountNicknameFragment extends BaseFragment<AccountNicknameViewModel> {
    /** The number of the account whose nickname the field was filled with. */
    private String filledAccount;

    @Override
    public AccountNicknameViewModel createViewModel() {
        return new AccountNicknameViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEditAccountNicknameBinding binding = FragmentEditAccountNicknameBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        fillNickname();
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 210: the current account changed (account picker, accounts loaded)
                if (propertyId == 210) {
                    fillNickname();
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity<?>) getActivity()).setFooterVisible(viewModel.isNicknameChanged());
                }
            }
        });
        return binding.getRoot();
    }

    /** Shows the current account's nickname, once for each account the screen shows. */
    private void fillNickname() {
        Account2 account = viewModel.getCurrentAccount();
        if (account == null || account.getNumber().equals(filledAccount)) {
            return;
        }
        filledAccount = account.getNumber();
        // A name equal to the number means no nickname was ever set.
        boolean named = account.getName() != null && !account.getName().equals(account.getNumber());
        viewModel.setAccountNickname(named ? account.getName() : "");
    }

    public void save() {
        Account2 account = viewModel.getCurrentAccount();
        if (account == null) {
            return;
        }
        viewModel.saveAccount(account.getNumber(), viewModel.getAccountNickname(), result -> {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (result.getError() != null) {
                AlertDialogFragment.newInstance("", ErrorMessages.resolveErrorMessage(activity, result.getError()))
                        .show(getChildFragmentManager(), "error_dialog");
            } else {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}
