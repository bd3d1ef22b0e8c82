/*
 * Lets the user pick one of several accounts during registration and then checks that pick. The
 * Dashboard given to newInstance is kept in the arguments, and onCreateView loads its programs
 * into AccountListViewModel and shows them in an AccountLookupAdapter list. Tapping a row stores
 * that item's label as the selected id. This raises property 751, and the observer then reports
 * validity to the host. refresh is driven by the host: it shows a loading dialog and calls
 * loadAccounts. onAccountsLoaded then shows an error, or passes the returned Dashboard and the
 * selected id to onAccountValidated.
 */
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

public class RegisterMultipleAccountsFragment extends BaseFragment2<AccountListViewModel> implements Refreshable, AccountLookupAdapter.ItemClickListener {

    public interface AccountSelectionListener {
        void onValidityChanged(boolean valid);

        void onAccountValidated(Dashboard validatedAccount, String accountNumber);
    }

    private RecyclerView accountList;
    private LoadingDialog progressDialog;
    private androidx.databinding.Observable.OnPropertyChangedCallback observer;
    private AccountLookupAdapter accountAdapter;
    private static String validatedAccountKey = "VALIDATED_ACCOUNT";
    private AccountSelectionListener listener;

    private void onAccountsLoaded(Result<Dashboard> result) {
        progressDialog.dismiss();
        // A null value counts as failure even without an error; in that case resolveErrorMessage
        // is handed a null error.
        if (result.getError() != null || result.getValue() == null) {
            String errorMessage = ErrorMessages.resolveErrorMessage(this.requireActivity(), result.getError());
            AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(com.ifactorconsulting.acelectric.R.string.FN_NOT_FOUND_TITLE), errorMessage);
            fragment.show(getParentFragmentManager(), "error_dialog");
        } else {
            AnalyticsTracker.trackScreen("RegisterSelectAcctVal");
            // The account id passed on is the label stored by onItemSelected, not a value taken
            // from the response.
            listener.onAccountValidated(result.getValue(), viewModel.getSelectedAccountId());
        }
    }

    public static RegisterMultipleAccountsFragment newInstance(Dashboard validatedAccount) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(validatedAccountKey, validatedAccount);
        RegisterMultipleAccountsFragment fragment = new RegisterMultipleAccountsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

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
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountSelectionListener) {
            listener = (AccountSelectionListener) context;
        } else if (getParentFragment() instanceof AccountSelectionListener) {
            listener = (AccountSelectionListener) getParentFragment();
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

                switch (propertyId) {
                    case 751: // selected account
                        if (listener != null) {
                            // Validity depends only on whether a selected id exists; any label
                            // stored by a tap, even an empty one, counts as valid.
                            listener.onValidityChanged(viewModel.getSelectedAccountId() != null);
                        }
                        break;

                }
            }
        };

        viewModel.addOnPropertyChangedCallback(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MultipleAccountsBinding binding = MultipleAccountsBinding.inflate(inflater, container, false);
        binding.setModel(viewModel);

        Dashboard validatedAccount = (Dashboard) requireArguments().getSerializable(validatedAccountKey);
        // Without this argument the list stays empty, and the adapter is built over the view
        // model's initial empty list.
        if (validatedAccount != null) {
            viewModel.setAccounts(validatedAccount.getPrograms());
        }

        // Built after setAccounts because setAccounts replaces the item list; an adapter made
        // earlier would keep the old list.
        accountAdapter = new AccountLookupAdapter(viewModel.getAccountItems(), this);
        accountList = binding.multipleAccountsRecyclerView;
        accountList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        accountList.setAdapter(accountAdapter);
        accountAdapter.setItems(viewModel.getAccountItems());

        progressDialog = new LoadingDialog(requireActivity());

        if (listener != null) {
            // Each newly built view starts by reporting invalid to the host.
            listener.onValidityChanged(false);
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
        // Shown before the request; onAccountsLoaded dismisses it on both outcomes.
        progressDialog.show();
        viewModel.loadAccounts(result -> onAccountsLoaded(result));
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.RegistrationMultipleAccountFragment);
    }
}
