/*
 * Looks up a customer's account from a phone number and returns the chosen account to the caller
 * through setResult. A single footer button drives a two-step flow. With no accounts yet, it runs
 * searchAccounts behind a loading dialog, and handleLookupResult then returns a lone match at
 * once, shows an error dialog, or stores several matches so the list appears. Once the list is
 * shown, choosing a row sets the view model's hint, and the same button returns that hint. A
 * property-change callback keeps the footer's label and enabled state in step with the view model.
 */
package com.draratix.mobile.ui.unauthenticated.forgot_username;

import app.dialog.AlertDialogFragment;

import analytics.ErrorMessages;
import analytics.KeyboardUtils;
import analytics.PhoneNumberTextWatcher;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.binding.AccountLookupBinding;

import api.Result;

import app.model.Profile;

import app.chart.LoadingDialog;

import app.model.input.PhoneRecoveryViewModel;

import java.util.List;

import accountpicker.BaseActivity;

import accountlookup.AccountItem;
import accountlookup.AccountLookupAdapter;

public class AccountLookupActivity extends BaseActivity<PhoneRecoveryViewModel> implements AccountLookupAdapter.ItemClickListener {

    private LoadingDialog progressDialog;
    private AccountLookupAdapter adapter;

    /**
     * Dismisses the progress dialog first so it never stays over the outcome. A failed call and an
     * empty result both show a dialog with the same title; the body comes from the error or from a
     * fixed message. For example, one profile goes straight to returnResult without showing a
     * list, while three profiles go to setAccounts and the results screen is tracked.
     */
    private void handleLookupResult(Result<List<Profile>> result) {
        progressDialog.dismiss();
        AlertDialogFragment dialog;
        if (result.getError() != null) {
            dialog = AlertDialogFragment.newInstance(
                    getString(R.string.validate_account_error_title),
                    ErrorMessages.resolveErrorMessage(this, result.getError()));
        } else {
            if (result.getValue().size() > 1) {
                viewModel.setAccounts(result.getValue());
                ScreenTrackingKt.trackActivityScreen(this, ScreenName.AccountLookupResultsFragment);
                return;
            } else if (result.getValue().size() > 0) {
                returnResult(result.getValue().get(0).getLastName());
                return;
            } else {
                dialog = AlertDialogFragment.newInstance(
                        getString(R.string.validate_account_error_title),
                        getString(R.string.validate_account_error_body));
            }
        }
        dialog.show(getSupportFragmentManager(), "error_dialog");
    }

    private void onPhoneFocusChanged(View view, boolean focused) {
        viewModel.onPhoneFocusChanged(focused);
    }

    private void onAccountFocusChanged(View view, boolean focused) {
        viewModel.onSecondaryFocusChanged(focused);
    }

    /**
     * Shows the progress dialog before the request starts; handleLookupResult is what dismisses
     * it.
     */
    private void startLookup() {
        KeyboardUtils.hideKeyboard(getHostActivity());
        progressDialog.show();
        viewModel.searchAccounts(result -> handleLookupResult(result));
    }

    private void proceedWithSelectedAccount() {
        returnResult(viewModel.getHint());
    }

    /**
     * Selecting a row only records its label as the hint and highlights it. The user must still
     * press the footer to return it.
     */
    @Override
    public void onItemSelected(int position, AccountItem item) {
        viewModel.setHint(item.getAccountLabel());
        adapter.setSelectedPosition(position);
    }

    @Override
    public PhoneRecoveryViewModel createViewModel() {
        // The phone number in argPhoneNumber prefills the form; without that extra the form starts
        // empty.
        PhoneRecoveryViewModel presenter = new PhoneRecoveryViewModel(DraratixMobileApplication.serviceFactory.getSettingsStore(),
                DraratixMobileApplication.serviceFactory.getStorage());
        presenter.setPhoneNumber(getIntent().hasExtra("argPhoneNumber")
                ? getIntent().getStringExtra("argPhoneNumber") : "");
        return presenter;
    }

    /**
     * Finishes with RESULT_OK, carrying the phone from getDigitsPhone and the given account value.
     */
    public void returnResult(String accountNumber) {
        Intent intent = new Intent();
        intent.putExtra("resultPhoneNumber", viewModel.getDigitsPhone());
        intent.putExtra("resultAccountNumber", accountNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        // The lookup layout is inflated into the contentView container of the shared
        // collapsing-toolbar layout and attached right away.
        AccountLookupBinding binding = AccountLookupBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.contentView), true);
        binding.setViewModel(viewModel);
        setupToolbar();

        // The adapter starts with whatever items the view model already holds and is refreshed
        // when the accounts property changes.
        adapter = new AccountLookupAdapter(viewModel.getAccountItems(), this);

        EditText nameInput = binding.nameInput;
        EditText searchInput = binding.searchInput;
        RecyclerView accountList = binding.accountList;

        accountList.setLayoutManager(new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false));
        accountList.setAdapter(adapter);
        nameInput.setText("");
        nameInput.addTextChangedListener(new PhoneNumberTextWatcher());
        nameInput.setOnFocusChangeListener((view, focused) -> onPhoneFocusChanged(view, focused));
        searchInput.setOnFocusChangeListener((view, focused) -> onAccountFocusChanged(view, focused));

        progressDialog = new LoadingDialog(this);

        // The footer starts disabled with the search label; the property callback enables it once
        // the form is submittable.
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.account_lookup_cta));
        setFooterEnabled(false);

        // Property ids are the generated data binding ids of the view model
        Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Id 145 sets the footer from isSubmittable. Id 517 swaps in the account list,
                // switches to the results label and disables the footer until a row is chosen. Id
                // 751 enables the footer once a hint exists.
                if (propertyId == 145) {
                    setFooterEnabled(viewModel.isSubmittable());
                } else if (propertyId == 517) {
                    adapter.setItems(viewModel.getAccountItems());
                    setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.account_lookup_results_cta));
                    setFooterEnabled(false);
                } else if (propertyId == 751) {
                    setFooterEnabled(viewModel.getHint() != null);
                }
            }
        };

        viewModel.addOnPropertyChangedCallback(listener);

        setTitle(getString(R.string.account_lookup_tool_title));

    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTrackingKt.trackActivityScreen(this, ScreenName.AccountLookupFormFragment);
    }

    @Override
    public void onStickyCTAClick(View view) {
        // hasAccounts decides which of the two steps this one button performs.
        if (viewModel.hasAccounts()) {
            proceedWithSelectedAccount();
        } else {
            startLookup();
        }
    }
}
