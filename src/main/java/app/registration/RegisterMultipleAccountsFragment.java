package app.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accountpicker.BaseFragment2;

import accountlookup.AccountItem;
import accountlookup.AccountLookupAdapter;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import app.binding.MultipleAccountsBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.model.Dashboard;

import api.Result;

/**
 * Lets the user pick one account from a validated result. refresh() looks up the chosen account
 * and hands it to the AccountSelectionListener host.
 */
public class RegisterMultipleAccountsFragment extends BaseFragment2<AccountListViewModel> implements Refreshable, AccountLookupAdapter.ItemClickListener {

    public interface AccountSelectionListener {
        void onValidityChanged(boolean valid);

        void onAccountValidated(Dashboard validatedAccount, String accountNumber);
    }

    private RecyclerView accountList;
    private LoadingDialog progressDialog;
    private androidx.databinding.h_2.a_2 observer;
    private AccountLookupAdapter accountAdapter;
    /**
     * Bundle key shared by newInstance and i1.
     */
    private static String validatedAccountKey = "VALIDATED_ACCOUNT";
    private AccountSelectionListener listener;

    /**
     * Both an error and a null value count as failure. Only a non-null value is tracked and
     * forwarded, paired with the selected account id.
     */
    private void onAccountsLoaded(Result<Dashboard> result) {
        progressDialog.dismiss();
        if (result.getError() != null || result.getValue() == null) {
            String errorMessage = ErrorMessages.resolveErrorMessage(this.T(), result.getError());
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(D0(com.ifactorconsulting.acelectric.R.string.FN_NOT_FOUND_TITLE), errorMessage);
            fragment.show(a0(), "error_dialog");
        } else {
            AnalyticsTracker.trackScreen("RegisterSelectAcctVal");
            listener.onAccountValidated(result.getValue(), viewModel.getSelectedAccountId());
        }
    }

    public static RegisterMultipleAccountsFragment newInstance(Dashboard validatedAccount) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(validatedAccountKey, validatedAccount);
        RegisterMultipleAccountsFragment fragment = new RegisterMultipleAccountsFragment();
        fragment.r2(arguments);
        return fragment;
    }

    /**
     * The label becomes the selected id, which notifies 751 and drives validity. The adapter then
     * highlights the same position.
     */
    @Override
    public void onItemSelected(int position, AccountItem selectedAccount) {
        viewModel.setSelectedAccountId(selectedAccount.getAccountLabel());
        accountAdapter.setSelectedPosition(position);
    }

    @Override
    public AccountListViewModel createViewModel() {
        return new AccountListViewModel();
    }

    @Override
    public void b1(Context context) {
        super.b1(context);
        if (context instanceof AccountSelectionListener) {
            listener = (AccountSelectionListener) context;
        } else if (q0() instanceof AccountSelectionListener) {
            listener = (AccountSelectionListener) q0();
        } else {
            throw new RuntimeException(context.toString() + " must implement InteractionListener");
        }
    }

    @Override
    public void e1(Bundle savedInstanceState) {
        super.e1(savedInstanceState);

        t2(true);

        observer = new androidx.databinding.h_2.a_2() {
            @Override
            public void d(androidx.databinding.h_2 observable, int propertyId) {

                // Validity is simply whether any account id has been selected.
                switch (propertyId) {
                    case 751: // selected account
                        if (listener != null) {
                            listener.onValidityChanged(viewModel.getSelectedAccountId() != null);
                        }
                        break;

                }
            }
        };

        viewModel.addOnPropertyChangedCallback(observer);
    }

    @Override
    public View i1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MultipleAccountsBinding binding = MultipleAccountsBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);

        // Accounts are read from the arguments each time the view is created. With no validated
        // account, the view model keeps the list it already had, which is empty on first creation.
        Dashboard validatedAccount = (Dashboard) Z().getSerializable(validatedAccountKey);
        if (validatedAccount != null) {
            viewModel.setAccounts(validatedAccount.getAccounts());
        }

        accountAdapter = new AccountLookupAdapter(viewModel.getAccountItems(), this);
        accountList = binding.recyclerView;
        accountList.setLayoutManager(new LinearLayoutManager(T(), LinearLayoutManager.VERTICAL, false));
        accountList.setAdapter(accountAdapter);
        accountAdapter.setItems(viewModel.getAccountItems());

        progressDialog = new LoadingDialog(T());

        // Always reports invalid on view creation, whatever selection the view model still holds,
        // until a row is picked again.
        if (listener != null) {
            listener.onValidityChanged(false);
        }

        return binding.y();
    }


    @Override
    public void j1() {
        super.j1();
    }

    /**
     * There is no selection check here. loadAccounts sends getSelectedAccountId(), which is null
     * if no row was picked.
     */
    @Override
    public void refresh() {
        progressDialog.show();
        viewModel.loadAccounts(result -> onAccountsLoaded(result));
    }

    @Override
    public void z1() {
        super.z1();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.RegistrationMultipleAccountFragment);
    }
}
