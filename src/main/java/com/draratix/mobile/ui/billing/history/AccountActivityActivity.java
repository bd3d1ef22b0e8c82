/*
 * Shows the account activity (billing history) screen, building on BillHistoryActivity for item
 * clicks and bill PDFs. The view model gets four click listeners, which open upcoming or past
 * details, a modal, or auto pay, along with services from ServiceLocator. Results return two ways.
 * The details screen (request 193) reports payment outcomes that reset and reload billing state.
 * Auto pay (request 755) reporting unenrolled shows a modal through the result launcher and
 * records that status as this screen's own result. onResume also reloads when the view model's
 * refreshing flag is set, which openAutoPay sets before it leaves.
 */
package com.draratix.mobile.ui.billing.history;

import analytics.AccessibilityAnnouncer;
import analytics.AccessibilityUtils;
import analytics.BillEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import api.ResponseCallback;
import api.ServiceLocator;

import app.account.AccountActivityViewModel2;
import app.binding.AccountActivityBinding;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.TimestampedValue;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.ifactorconsulting.acelectric.R;

public class AccountActivityActivity extends BillHistoryActivity<AccountActivityViewModel2> {

    public AccountActivityActivity() {
        // registerForActivityResult must be called before the activity is started, and calling it
        // in the constructor meets that requirement.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::restartOnResult);
    }

    ActivityResultLauncher<Intent> resultLauncher;

    private void restartOnResult(ActivityResult result) {
        // the unenrolled modal reports result code 44 to reload this screen
        if (result.getResultCode() == 44) {
            Intent intent = new Intent(getHostActivity(), AccountActivityActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Each listener defers to a method that reads viewModel only at click time, so the listeners
     * can exist before the view model does. createViewModel passes all four to it.
     */
    private View.OnClickListener moreUpcomingListener = v -> openUpcomingDetails(v);
    private View.OnClickListener morePastListener     = v -> openPastDetails(v);
    private View.OnClickListener bgEasyListener       = v -> openBgEasyModal(v);
    private View.OnClickListener autoPayListener      = v -> openAutoPay(v);

    private void openUpcomingDetails(View view) {
        Intent detailsIntent = new Intent(this, AccountMoreActivityActivity.class);
        // The details screen receives the session id, the upcoming flag and the loaded history. It
        // is started with 193 so that payment outcomes come back to onActivityResult.
        detailsIntent.putExtra("com.draratix.mobile.activity.ACCOUNT_NUMBER", viewModel.getSessionId());
        detailsIntent.putExtra("com.draratix.mobile.activity.IS_FUTURES", true);
        detailsIntent.putExtra("com.draratix.mobile.activity.BILLING_HISTORY", viewModel.getBillingHistory());
        startActivityForResult(detailsIntent, 193);

        FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillAction.history_view_more_upcoming_header);
    }

    private void openPastDetails(View view) {
        Intent detailsIntent = new Intent(this, AccountMoreActivityActivity.class);
        detailsIntent.putExtra("com.draratix.mobile.activity.ACCOUNT_NUMBER", viewModel.getSessionId());
        detailsIntent.putExtra("com.draratix.mobile.activity.IS_FUTURES", false);
        detailsIntent.putExtra("com.draratix.mobile.activity.BILLING_HISTORY", viewModel.getBillingHistory());
        startActivityForResult(detailsIntent, 193);

        // The analytics event is header or row depending on the tag of the clicked view.
        FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, view.getTag() == "HEADER" ?
                    BillEvent.BillAction.history_view_more_past_header :
                    BillEvent.BillAction.history_view_more_past_row);
    }

    private void openBgEasyModal(View view) {
        // The click does nothing unless auto pay is suspended.
        if (viewModel.isAutoPaySuspended()) {
            Intent bgEasyIntent = new Intent(this, ModalActivity.class);
            bgEasyIntent.putExtra("layoutId", R.layout.modal_bgeasy);
            startActivity(bgEasyIntent);
        }
    }

    private void openAutoPay(View view) {
        if (viewModel.isAutoPayEnrolled()) {
            // Auto pay is started without a result here, so the refreshing flag is what makes
            // onResume reset billing state on return.
            viewModel.setRefreshing(true);
            Intent autoPayIntent = new Intent(AccountActivityActivity.this, AutoPayActivity.class);
            autoPayIntent.putExtra("argAccountDetails", viewModel.getBillingAccountInfo());
            startActivity(autoPayIntent);
        }
    }

    /**
     * Used by the retry button. Unlike openAutoPay, it requests result 755, so an unenrollment can
     * be seen in onActivityResult.
     */
    private void openAutoPayForResult(View view) {
        launchAutoPay();
    }

    private void launchAutoPay() {
        Intent autoPayIntent = new Intent(AccountActivityActivity.this, AutoPayActivity.class);
        autoPayIntent.putExtra("argAccountDetails", viewModel.getBillingAccountInfo());
        startActivityForResult(autoPayIntent, 755);
    }

    private void showAutoPayUnenrolledModal() {
        Intent modalIntent = new Intent(getHostActivity(), ModalActivity.class);
        modalIntent.putExtra("modalTitle", getString(R.string.autopay_modal_title_unenrolled));
        modalIntent.putExtra("modalBody", getString(R.string.autopay_modal_body_unenrolled));
        modalIntent.putExtra("modalImage", R.drawable.img_green_confirmation);
        // The extra button label is added only when either build check holds; otherwise the modal
        // gets just a title, body and image.
        if (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()) {
            modalIntent.putExtra("modalButton", getString(R.string.autopay_modal_button_bill_payment_activity));
        }
        // Launched through resultLauncher so that a result code of 44 from the modal reaches
        // restartOnResult.
        resultLauncher.launch(modalIntent);
    }

    @Override
    protected boolean canViewPdf() {
        return viewModel.shouldHideHistory();
    }

    @Override
    protected void fetchBillPdf(final String billDate, final ResponseCallback<TimestampedValue> callback) {
        viewModel.loadPage(billDate, callback);
    }

    @Override
    public AccountActivityViewModel2 createViewModel() {
        return new AccountActivityViewModel2(
            itemClickListener,
            ServiceLocator.provideSettingsStore(this),
            ServiceLocator.provideNetworkClient(getHostActivity().getApplication()),
            ServiceLocator.provideAuthenticator(getHostActivity()),
            ServiceLocator.provideStorage(this),
            getIntent().getBooleanExtra("is_storm_mode", false),
            moreUpcomingListener,
            morePastListener,
            bgEasyListener,
            autoPayListener
        );
    }

    /**
     * Sets the loading flag and clears the history first, then refreshes the account, so the view
     * shows a loading state while new data is fetched.
     */
    protected void resetBillingState() {
        viewModel.setLoading(true);
        viewModel.setBillingHistory(null);
        viewModel.refreshAccount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When auto pay reports unenrolled, compared ignoring case, the modal is shown and the
        // same status becomes this screen's result for its own caller.
        if (requestCode == 755 && resultCode == RESULT_OK) {
            String autoPayDeleted = data.getStringExtra("autoPayStatus");
            if (autoPayDeleted.equalsIgnoreCase("unenrolled")) {
                showAutoPayUnenrolledModal();
                setAutoPayResult(autoPayDeleted);
            }
        }
        if (requestCode == 193 && resultCode == RESULT_OK) {
            String paymentResult = data.getStringExtra("paymentResult");
            // Made and modified payments reload the screen. A cancel also shows a toast, and an
            // auto-pay request opens auto pay for 755 with no account extra. Unknown values do
            // nothing.
            switch(paymentResult) {
                case "resultPaymentMade":
                case "resultPaymentModified":
                    resetBillingState();
                    break;
                case "resultPaymentCanceled":
                    showToast(getString(R.string.payment_deleted_success_toast));
                    resetBillingState();
                    break;
                case "resultEnrollAutoPay":
                    startActivityForResult(new Intent(this, AutoPayActivity.class), 755);
                    resetBillingState();
                    break;
                default:
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView for it to apply to the
        // inflated views.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        ViewGroup frameLayout = findViewById(R.id.contentView);

        AccountActivityBinding dataBinding =
                AccountActivityBinding.inflate(getLayoutInflater(), frameLayout, true);
        dataBinding.setViewModel(viewModel);
        // The retry button goes through the for-result auto-pay path, not through the view model's
        // listener.
        dataBinding.retryButton.setOnClickListener(v -> openAutoPayForResult(v));

        setupToolbar();

        setFooterStyle(ButtonStyle.NONE);

        // Started after binding so the bound views observe the loading progress.
        viewModel.loadBillingHistory();

        // Announce that content is loading
        AccessibilityAnnouncer.announceEvent(this, this.getClass(), getString(R.string.content_loading));

        setTitle(getString(R.string.account_activity_title));
    }

    @Override
    public void onResume() {
        super.onResume();

        ScreenTrackingKt.trackActivityScreen(this, ScreenName.BillActivityView);

        // Resets only when the refreshing flag is set, for example after openAutoPay, so an
        // ordinary resume does not reload.
        if (viewModel.isRefreshing()) {
            resetBillingState();
        }
    }

    /**
     * Sets the result without finishing; the caller receives it whenever this screen is closed.
     */
    public void setAutoPayResult(String result) {
        Intent data = new Intent();
        data.putExtra("autoPayStatus", result);
        setResult(RESULT_OK, data);
    }
}
