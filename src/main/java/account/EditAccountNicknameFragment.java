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

    @Override
    public AccountNicknameViewModel createViewModel() {
        return new AccountNicknameViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEditAccountNicknameBinding binding = FragmentEditAccountNicknameBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        Account2 account = viewModel.getCurrentAccount();
        // A name equal to the number means no nickname was ever set.
        if (account != null && account.getName() != null && !account.getName().equals(account.getNumber())) {
            viewModel.setAccountNickname(account.getName());
        }
        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity<?>) getActivity()).setFooterVisible(viewModel.isNicknameChanged());
                }
            }
        });
        return binding.getRoot();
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
