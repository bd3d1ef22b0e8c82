/*
 * Loads the user's accounts, lists them and lets the user pick one to save as the default.
 * onCreate inflates the collapsing-toolbar layout with the list inside it, registers a lazily
 * created property callback on the view model, and starts loadAccounts. The callback installs a
 * fresh adapter when the account list changes and enables the footer when submission becomes
 * possible. Selecting a row stores the account in the view model. The footer shows a full-screen
 * loader and calls checkAccount, whose result either opens an error dialog or confirms with a
 * toast and finishes the host activity.
 */
package com.draratix.mobile.ui.more.default_account;

import analytics.AccessibilityUtils;
import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.FirebaseAnalyticsLogger;
import analytics.MoreScreenKey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import app.accountpicker.AccountListAdapter;
import app.accountpicker.AccountSelectionViewModel;

import accountpicker.BaseActivity;

import app.binding.ActivityCollapsingToolbarBinding;
import app.binding.FragmentDefaultAccountBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.model.Account2;

import api.Result;

import com.draratix.mobile.ui.common.ModalActivity;
import com.ifactorconsulting.acelectric.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The DefaultAccountActivity lets the user change the default account.  The user's account list is fetched and displayed.
 */
public final class DefaultAccountActivity extends BaseActivity<AccountSelectionViewModel> implements AccountListAdapter.OnAccountSelectedListener {

    /**
     * These three are assigned in onCreate; reading one of them earlier throws an
     * uninitialized-property exception instead of returning null.
     */
    private RecyclerView accountList;
    private ActivityCollapsingToolbarBinding rootBinding;
    private LoadingDialog fullScreenLoader;

    /**
     * Holds the view model's property-changed callback, created once on first access. Because of
     * that, the instance added in onCreate is the same one removed in onDestroy.
     */
    private final Lazy accountAdapter = LazyKt.lazy(new Function0<Observable.OnPropertyChangedCallback>() {
        @Override
        public final Observable.OnPropertyChangedCallback invoke() {
            return AccessibilityUtils.createViewModelIntCallback(DefaultAccountActivity.this, new Function1<Integer, Unit>() {
                @Override
                public final Unit invoke(Integer id) {
                    onEvent(id);
                    return Unit.INSTANCE;
                }

                // Property ids from the generated binding: 243 is the account list, 942 is validity
                private void onEvent(int id) {
                    if (id == 243) {
                        RecyclerView view = accountList;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("accountList");
                            throw null;
                        }
                        // A new adapter is built from the current list each time the list property
                        // fires, and this activity receives the row selections.
                        AccountListAdapter adapter = new AccountListAdapter(viewModel.getAccountList(), DefaultAccountActivity.this);
                        view.setAdapter(adapter);
                    } else if (id == 942) {
                        ActivityCollapsingToolbarBinding binding = rootBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
                            throw null;
                        }
                        // Footer enablement follows viewModel.isSubmitEnabled, starting from the
                        // disabled state set in onCreate.
                        binding.stickyFooterButton.setEnabled(viewModel.isSubmitEnabled());
                    }
                }
            });
        }
    });

    /**
     * The loader is hidden in both cases. On success the toast is built on the application
     * context, and then the host activity is finished.
     */
    private static final void onDefaultAccountResponse(DefaultAccountActivity activity, Result response) {
        Dialog dialog = activity.fullScreenLoader;
        if (dialog != null) {
            dialog.hide();
            if (response.getError() != null) {
                AlertDialogFragment.newInstance(activity.getString(R.string.error), ErrorMessages.resolveErrorMessage(activity, response.getError()))
                        .show(activity.getSupportFragmentManager(), "error_dialog");
            } else {
                Toast.makeText(activity.getApplicationContext(), R.string.default_account_toast, Toast.LENGTH_LONG).show();
                FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.set_default_account_complete);

                Activity host = activity.getHostActivity();
                // If there is no host activity, checkNotNull throws instead of skipping the
                // finish.
                Intrinsics.checkNotNull(host);
                host.finish();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
    }

    private final Observable.OnPropertyChangedCallback getAccountAdapter() {
        return (Observable.OnPropertyChangedCallback) accountAdapter.getValue();
    }

    @Override
    public AccountSelectionViewModel createViewModel() {
        return new AccountSelectionViewModel();
    }

    @Override
    public void onAccountSelected(Account2 account) {
        // This only records the choice; nothing is saved until the footer is pressed.
        viewModel.setSelectedAccount(account);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        ActivityCollapsingToolbarBinding inflate = ActivityCollapsingToolbarBinding.inflate(getLayoutInflater());
        setContentView(inflate.getRoot());
        // rootBinding is kept because the validity callback toggles its sticky footer button
        // directly.
        rootBinding = inflate;

        FragmentDefaultAccountBinding binding = FragmentDefaultAccountBinding.inflate(
                getLayoutInflater(), rootBinding.contentView, true);
        RecyclerView recyclerView = binding.recyclerView;
        accountList = recyclerView;

        fullScreenLoader = new LoadingDialog(this);

        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.change_default_submit));
        setFooterEnabled(false);

        setTitle(getString(R.string.more_item_default_account));

        // The callback is registered before loading starts so the events raised by loadAccounts
        // reach it.
        viewModel.addOnPropertyChangedCallback(getAccountAdapter());
        viewModel.loadAccounts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_action_help, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The loader is dismissed as well, so its dialog window does not outlive the activity.
        viewModel.removeOnPropertyChangedCallback(getAccountAdapter());
        Dialog dialog = fullScreenLoader;
        if (dialog != null) {
            dialog.dismiss();
            super.onDestroy();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            case R.id.help:
                // The help modal receives its title, image resource and body text as extras.
                Intent helpIntent = new Intent(DefaultAccountActivity.this.getHostActivity(), ModalActivity.class);
                helpIntent.putExtra("modalTitle", getString(R.string.more_item_default_account));
                helpIntent.putExtra("modalImage", R.drawable.img_default_account);
                helpIntent.putExtra("modalBody", getString(R.string.modal_default_account_text));
                startActivity(helpIntent);
                FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.default_account_help);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onStickyCTAClick(View view) {
        Dialog dialog = fullScreenLoader;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullScreenLoader");
            throw null;
        }
        dialog.show();
        // checkAccount runs only when an account is selected; its response comes back through
        // onDefaultAccountResponse with this activity passed in.
        if (viewModel.getSelectedAccount() != null) {
            AnalyticsTracker.trackScreen("SetDefaultAcctChange");
            AccountSelectionViewModel accountSelectionViewModel = viewModel;
            Account2 account = accountSelectionViewModel.getSelectedAccount();
            Intrinsics.checkNotNull(account);
            accountSelectionViewModel.checkAccount(account, (response) -> onDefaultAccountResponse(this, response));
        }
    }
}
