/*
 * Lets the user choose one of three release-of-information options and save the choice. Each row
 * click stores "01", "02" or "03" as the pending alias on the account view model. A
 * property-change callback, registered in onCreate and removed in onDestroy, re-checks
 * hasPendingChange to enable or disable the footer button. A footer click shows a loading dialog
 * and calls refresh on the view model; on success the activity returns RESULT_OK and finishes,
 * otherwise it shows an error dialog.
 */
package com.draratix.mobile.ui.more.release_of_info;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import app.account.model.AccountViewModel;
import app.binding.ReleaseInformationBinding;
import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;

import accountpicker.BaseActivity;

import com.ifactorconsulting.acelectric.R;

public class ReleaseOfInformationActivity extends BaseActivity<AccountViewModel> {

    /**
     * Created in onCreate and shown by onStickyCTAClick before refresh; it is dismissed in the
     * response on both success and failure.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate added.
     */
    private Observable.OnPropertyChangedCallback changedCallback;

    //region Handlers
    private void onOption02Click(View v) {
        selectOption02();
    }

    private void onOption01Click(View v) {
        selectOption01();
    }

    private void onOption03Click(View v) {
        selectOption03();
    }

    /**
     * The equality check means the setter runs only when the selection actually changes, so
     * tapping the row that is already selected does nothing.
     */
    private void selectOption02() {
        if (!"02".equals(viewModel.getPendingAlias())) {
            viewModel.setPendingAlias("02");
        }
    }

    private void selectOption01() {
        if (!"01".equals(viewModel.getPendingAlias())) {
            viewModel.setPendingAlias("01");
        }
    }

    private void selectOption03() {
        if (!"03".equals(viewModel.getPendingAlias())) {
            viewModel.setPendingAlias("03");
        }
    }
    //endregion

    @Override
    public AccountViewModel createViewModel() {
        return new AccountViewModel(ServiceLocator.provideAuthenticator(this),
                ServiceLocator.provideStorage(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that it applies when the window and its
        // views are created.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collapsing_toolbar);
        // Attaching to contentView puts this layout inside the collapsing-toolbar frame, so
        // setContentView must run first or findViewById finds no container.
        ReleaseInformationBinding b = ReleaseInformationBinding.inflate(
                getLayoutInflater(), findViewById(R.id.contentView), true);
        b.setReleaseInfo((AccountViewModel) viewModel);
        // The rows map as follows: detailsLayout sets "02", noticeLayout sets "01" and
        // footerLayout sets "03".
        b.detailsLayout.setOnClickListener(this::onOption02Click);
        b.noticeLayout.setOnClickListener(this::onOption01Click);
        b.footerLayout.setOnClickListener(this::onOption03Click);
        setupToolbar();
        setFooterStyleWithText(ButtonStyle.PRIMARY, getString(R.string.generic_save));
        // This sets the starting state from any change already pending; later changes reach the
        // footer through changedCallback.
        setFooterEnabled(((AccountViewModel) viewModel).hasPendingChange());
        loadingDialog = new LoadingDialog(this);
        // Initial call
        ((AccountViewModel) viewModel).loadDetails();

        changedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only notifications with property id 942 update the footer, and every other id is
                // ignored.
                if (propertyId == 942) {
                    setFooterEnabled(((AccountViewModel) viewModel).hasPendingChange());
                }
            }
        };
        viewModel.addOnPropertyChangedCallback(changedCallback);

        setTitle(getString(R.string.release_of_information_title));
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops the view model from keeping this destroyed activity
        // reachable through the anonymous class.
        viewModel.removeOnPropertyChangedCallback(changedCallback);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTrackingKt.trackActivityScreen(this, ScreenName.ReleaseOfInfoView);
    }

    @Override
    public void onStickyCTAClick(View v) {
        AnalyticsTracker.trackScreen("ReleaseInfoSubmit");
        loadingDialog.show();
        ((AccountViewModel) viewModel).refresh(new ResponseCallback<Boolean>() {
            @Override
            public void onResponse(Result<Boolean> response) {
                loadingDialog.dismiss();
                // On failure the activity stays open with the selection intact, so the user can
                // press save again.
                if (response.isSuccess()) {
                    finishWithSuccess();
                } else {
                    AlertDialogFragment
                            .newInstance("Error",
                                    ErrorMessages.resolveErrorMessage(getHostActivity(), response.getError()))
                            .show(getSupportFragmentManager(), "error_dialog");
                }
            }
        });
    }

    private void finishWithSuccess() {
        // RESULT_OK with an empty intent tells the caller the save succeeded without passing back
        // any data.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
