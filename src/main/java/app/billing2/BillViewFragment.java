/*
 * Shows the customer's bill screen: it binds BillingViewModel and a MibeTecViewModel handler to
 * the layout, and sends taps to the payment, auto pay, budget billing, paperless, wallet, account
 * activity, breakdown and bill PDF flows. A property-change callback on the view model starts
 * reloads, stops the swipe-refresh spinner and passes account details to the handler once data
 * arrives. onResume registers the download-complete receiver and calls refreshBillData, and
 * onPause unregisters that receiver, so PDF downloads are finished by downloadReceiver only while
 * the fragment is resumed. Screens started for a result report back by request code in
 * onActivityResult, which reloads the account and shows modals, dialogs or toasts.
 */
package app.billing2;

import analytics.AccessibilityUtils;
import analytics.AnalyticsTracker;
import analytics.BillEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.HostNames;
import analytics.ScreenName;
import analytics.ScreenTrackingKt;

import accountpicker.AccountPickerViewModel;
import accountpicker.BaseFragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.Result;
import api.ResponseCallback;

import app.binding.BillingBinding;
import app.chart.LoadingDialog;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import app.dialog.MessageDialogFragment;
import app.model.Meter2;
import app.model.Settings;
import app.model.TimestampedValue;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.breakdown.BillBreakdownActivity;
import com.draratix.mobile.ui.billing.budgetbill.BudgetBillingActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.paperless.MicrositeModalActivity;
import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.common.ModalActivity;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.draratix.mobile.ui.common.maintenance.MaintenanceActivity;
import com.ifactorconsulting.acelectric.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Also listens to AlertDialogFragment buttons: onPositiveClick reacts only to dialogs built with
 * id 836, the no-PDF-viewer dialog built in openPdf and viewBillPdf.
 */
public class BillViewFragment extends BaseFragment<BillingViewModel> implements AlertDialogFragment.Listener {
    /**
     * Tag shared by the PDF error dialog that downloadReceiver shows on an exception and the one
     * showPdfError shows.
     */
    private static final String DIALOG_ERROR_PDF = "error_getting_pdf";
    /**
     * Created in onCreate and bound to the layout in onCreateView, so the layout binding relies on
     * onCreate having run first; refreshBillData sets maintenance mode on it and the property
     * callback hands it account details.
     */
    private MibeTecViewModel billAdapter;
    /**
     * Added in onCreate, removed and added again in onCreateView, and removed in onDestroyView, so
     * at most one registration of this callback is active on the view model.
     */
    private Observable.OnPropertyChangedCallback dataObserver;
    /**
     * Set by onRequestPermissionsResult when a permission is refused and no rationale should be
     * shown; onResume shows the denial dialog once and clears the flag.
     */
    private boolean pdfPermissionDenied = false;
    private SwipeRefreshLayout refreshLayout;
    private AnimatedImageView animatedImage;
    /**
     * Shown while a bill PDF is fetched or downloaded, and dismissed on success, on error, when
     * the download broadcast arrives, or in onPause.
     */
    private LoadingDialog progressDialog;

    /**
     * Built in the constructor; onResume registers it for DownloadManager completion broadcasts
     * and onPause unregisters it.
     */
    BroadcastReceiver downloadReceiver;

    /**
     * Registered at field initialization because the Activity Result API needs launchers
     * registered before the fragment is created; only showAutoPayModal launches it, and results go
     * to onAccountActivityResult.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> BillViewFragment.this.onAccountActivityResult(result));

    /**
     * Registered for the local broadcast "update-bill-assistance" in onCreate and removed in
     * onDestroy, so it stays active while the view is torn down and rebuilt.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The BGE flavor refreshes offer state; every other flavor refreshes bill state.
            if (BuildSettings.flavor == UtilityCompany.BGE) {
                ((BillingViewModel) viewModel).updateOfferState();
            }
            else {
                ((BillingViewModel) viewModel).updateBillState();
            }
        }
    };

    public BillViewFragment() {
        // On download completion, dismisses the progress dialog and opens the file for the
        // broadcast's id, with -1 when the extra is missing; any exception from downloadPdf
        // becomes the PDF error dialog plus an analytics event and a Firebase event.
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progressDialog.dismiss();
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                try {
                    downloadPdf(downloadId);
                }
                catch (Exception e) {
                    AlertDialogFragment.newInstance("", getString(R.string.error_getting_pdf))
                      .show(getParentFragmentManager(), DIALOG_ERROR_PDF);
                    AnalyticsTracker.trackEvent("BillViewCurrentError",5, e.getMessage());

                    FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillError.current_pdf_not_available);
                }
            }
        };
    }

    private void onPaperlessClicked(View view) {
        openPaperlessBilling();
    }

    private void onBudgetBillClicked(View view) {
        checkBudgetBillingEligibility();
    }

    /**
     * Bound to the retry card's action button; it reloads bill data including details instead of
     * opening help.
     */
    private void onBillingHelpClicked(View view) {
        refreshBill();
    }

    private void onRefreshClicked(View view) {
        viewModel.forceReload(true);
    }

    private void onSwipeRefresh() {
        viewModel.forceReload(true);
    }

    private void onPrepaidCardTapped(View view) {
        openPrepaidCardUrl();
    }

    private void onNeedHelpClicked(View view) {
        openBillBreakdown();
    }

    private void onAutoPayClicked(View view) {
        startAutoPayFlow();
    }

    private void onBillPdfClicked(View view) {
        viewBillPdf();
    }

    private void onDueDateClicked(View view) {
        showDueDateDialog();
    }

    private void onPaymentClicked(View view) {
        showPaymentDialog();
    }

    /**
     * Bound to billActionButton; handleBillAction chooses between the auto pay flow and account
     * activity.
     */
    private void onBillBreakdownClicked(View view) {
        handleBillAction();
    }

    /**
     * Bound to billingActivityButton; opens the account activity screen when an account is loaded.
     */
    private void onBillingOfferClicked(View view) {
        openAccountActivity();
    }

    /**
     * Request code 755 comes back to onActivityResult, which shows the auto pay modal and reloads
     * the account from the returned "autoPayStatus".
     */
    private void openAutoPay() {
        Intent intent = new Intent(requireActivity(), AutoPayActivity.class);
        intent.putExtra("argAccountDetails", viewModel.getAccount());
        startActivityForResult(intent, 755);
    }

    
    /**
     * Request code 634 comes back to onActivityResult, which reloads the account and shows an
     * enrollment toast.
     */
    private void openBudgetBilling() {

        Meter2 accountDetails = viewModel.getAccountDetails();

        Intent intent = new Intent(requireActivity(), BudgetBillingActivity.class);
        intent.putExtra("argAccountDetails", accountDetails);
        startActivityForResult(intent, 634);
    }

    /**
     * Looks up the DownloadManager row for downloadId and opens the file only when the status is
     * successful and a local URI is set; a missing row or any other status shows the PDF error.
     * The finally block closes the cursor even when openPdf or the column lookups throw, and such
     * exceptions reach the catch in downloadReceiver.
     */
    private void downloadPdf(long downloadId) {
        DownloadManager downloadManager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        try {
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

            if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                String filePath = uriString.replaceFirst("file:/+", "/");
                File file = new File(filePath);
                openPdf(file);
            }
            else {
                showPdfError();
            }
        }
        else {
            showPdfError();
        }
        } finally {
            cursor.close();
        }
    }


    /**
     * Wraps the file in a FileProvider content URI, whose authority must match a provider declared
     * for the app, and grants the viewer read access; NO_HISTORY keeps the viewer out of the back
     * stack. Without a PDF viewer it shows dialog 836, whose positive button onPositiveClick turns
     * into an app store search.
     */
    private void openPdf(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(requireContext(),
                    "com.ifactorconsulting.acelectric.fileprovider",
                    file);
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/pdf")
                    .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            );
        } catch (ActivityNotFoundException exception) {
            // prompt installation of a PDF viewer
            Bundle args = new Bundle();
            // The id 836 is what onPositiveClick checks to open the app store search.
            args.putInt("id", 836);
            args.putString("title", getString(R.string.no_pdf_viewer_installed_title));
            args.putString("message", getString(R.string.no_pdf_viewer_installed_message));
            args.putString("okButton", getString(R.string.no_pdf_viewer_installed_button));
            args.putBoolean("isCancelable", true);
            AlertDialogFragment
                    .newInstanceFromBundle(args)
                    .show(getParentFragmentManager(), "no_pdf_viewer_dialog");
        }
    }

    /**
     * Request code 412 comes back to onActivityResult, which may start auto pay and then reloads
     * bill data and broadcasts a payment update.
     */
    private void openNewPayment() {
        startActivityForResult(new Intent(requireActivity(), NewPaymentActivity.class), 412);
    }

    /**
     * Shows the shared PDF error dialog and records a screen view plus a Firebase bill error
     * event.
     */
    private void showPdfError() {
        AlertDialogFragment.newInstance("", getString(R.string.error_getting_pdf)).show(getParentFragmentManager(), DIALOG_ERROR_PDF);
        AnalyticsTracker.trackScreen("BillViewCurrentError");

        FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillError.current_pdf_not_available);
    }

    /**
     * Confirms an auto pay change in ModalActivity. The enrolled case starts it plainly and adds
     * the balance when owed is above zero. The unenrolled case goes through resultLauncher, so a
     * result code of 44 from the modal opens account activity.
     */
    private void showAutoPayModal(boolean enrolled, double owed) {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);
        if (enrolled) {
            intent.putExtra("modalTitle",
                    getString(R.string.autopay_modal_title_enrolled));
            // For owed = 42.5 the US currency format yields "$42.50" in the body text; with owed =
            // 0 the body without a balance is used.
            intent.putExtra("modalBody", owed > 0
                    ? getString(R.string.autopay_modal_body_enrolled_balance, NumberFormat.getCurrencyInstance(Locale.US).format(owed))
                    : getString(R.string.autopay_modal_body_enrolled));
            intent.putExtra("modalImage",
                    R.drawable.img_green_confirmation);
            startActivity(intent);
        } else {
            intent.putExtra("modalTitle",
                    getString(R.string.autopay_modal_title_unenrolled));
            intent.putExtra("modalBody",
                    getString(R.string.autopay_modal_body_unenrolled));
            intent.putExtra("modalImage",
                    R.drawable.img_green_confirmation);

            // Only these flavors get the extra modal button; without it the unenrolled modal shows
            // no such action.
            if (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility() )
            {
                intent.putExtra("modalButton", getString(R.string.autopay_modal_button_bill_payment_activity));
            }
            resultLauncher.launch(intent);
        }
    }

    /**
     * Shown instead of the auto pay screen for fixed payment plan accounts, using the modal_bgeasy
     * layout.
     */
    private void showFixedPaymentPlanModal() {
        Intent intent = new Intent(requireActivity(), ModalActivity.class);
        intent.putExtra("modalTitle",
                getString(R.string.billing_modal_bge_easy_title));
        intent.putExtra("layoutId",
                R.layout.modal_bgeasy);
        startActivity(intent);
    }

    /**
     * Runs each time the data-loaded property fires, so the activity's "shortcutAction" extra is
     * reset to 0 before opening payment; without the reset every later reload would reopen the
     * payment dialog.
     */
    private void handleShortcutAction() {
        animatedImage.start();

        // shortcut action 1 opens the payment flow
        int shortcutAction = requireActivity().getIntent().getIntExtra("shortcutAction", 0);

        if (shortcutAction == 1) {
            requireActivity().getIntent().putExtra("shortcutAction", 0);
            showPaymentDialog();
        }
    }

    /**
     * Sent through LocalBroadcastManager on the application context, so only receivers in this
     * process registered for "new-payment-updated" see it.
     */
    private void notifyPaymentUpdated() {
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).sendBroadcast(new Intent("new-payment-updated"));
    }

    /**
     * Not cancelable, so the user must press OK, whose null listener only closes the dialog.
     */
    private void showBillErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.bb_error_dialog_title));
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.generic_ok), null);
        builder.show();
    }


    /**
     * Skips work while a maintenance check or refresh is in progress, then fetches account
     * settings. Settings with notifications enabled open MaintenanceActivity; settings with
     * location enabled only set loading to true. Otherwise it loads the bill with refreshDetails,
     * and first sets maintenance mode on the handler when a non-empty token is present.
     */
    private void refreshBillData(boolean refreshDetails) {

        if(viewModel.isCheckingMaintenance() || viewModel.isRefreshing())
        {
            return ;
        }

        ((BillingViewModel) viewModel).fetchAccount(new ResponseCallback<Settings>() {
            @Override
            public void onResponse(Result<Settings> response) {
                if (response.getValue() != null && response.getValue().isNotificationsEnabled()) {
                    Intent intent = new Intent(requireActivity(), MaintenanceActivity.class);
                    intent.putExtra(MaintenanceActivity.RESPONSE_KEY, response.getValue());
                    startActivity(intent);
                } else if (response.getValue() != null && response.getValue().isLocationEnabled()) {
                    ((BillingViewModel) viewModel).setLoading(true);
                } else {
                    // A null value or an empty token clears the loading flag before loadBill; a
                    // token instead sets maintenance mode on the handler.
                    if (response.getValue() != null && !TextUtils.isEmpty(response.getValue().getToken())) {
                        billAdapter.setMaintenanceMode(true);
                        ((BillingViewModel) viewModel).loadBill(refreshDetails);
                    } else {
                        ((BillingViewModel) viewModel).setLoading(false);
                        ((BillingViewModel) viewModel).loadBill(refreshDetails);
                    }
                }
            }
        });
    }


    @Override
    public void onPositiveClick(AlertDialogFragment dialog, int id) {
        // Only dialog 836 acts on its positive button, opening an app store search for PDF apps.
        if (id == 836) {
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pdf&c=apps"));
            startActivity(i);
        }
    }


    /**
     * The host from HostNames is filled into the URL string resource; the analytics screen name
     * depends on whether prepaid enrollment is complete.
     */
    void openPrepaidCardUrl() {
        String url = getResources().getString(R.string.billing_card_prepaid_cta_url, HostNames.Companion.getHost());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        AnalyticsTracker.trackScreen(viewModel.isPrepaidEnrolled() ? "PrePaidEnrolled" : "PrePaidPending");
    }

    @Override
    public void onNegativeClick(AlertDialogFragment dialog, int id) {
    }


    /**
     * Creates the progress dialog, the property callback, the update receiver registration and the
     * handler before any view exists, so onCreateView and the callbacks can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new LoadingDialog(requireActivity());

        dataObserver = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each numeric property id selects one reaction: a reload with details, stopping
                // the spinner, or applying loaded data; ids not listed are ignored.
                switch (propertyId) {
                    case 210: {
                        refreshBillData(true);
                        break;
                    }
                    case 497: {
                        // Stops the swipe spinner only when the view model is busy but not
                        // refreshing.
                        if (((BillingViewModel) viewModel).isBusy() && !((BillingViewModel) viewModel).isRefreshing())  {
                            refreshLayout.setRefreshing(false);
                        }
                        break;
                    }
                    // Data has arrived: stop the spinner, pass the account details to the handler,
                    // then act on any pending shortcut.
                    case 212: {
                        refreshLayout.setRefreshing(false);
                        billAdapter.setCustomerAccountDetails(((BillingViewModel) viewModel).getAccountDetails());
                        handleShortcutAction();
                        break;
                    }
                }
            }
        };

        // Unregistering first leaves only one registration of updateReceiver if onCreate runs
        // again on the same instance.
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(updateReceiver);
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).registerReceiver(updateReceiver,
                new IntentFilter("update-bill-assistance"));

        billAdapter = new MibeTecViewModel();
        viewModel.addOnPropertyChangedCallback(dataObserver);
    }

    /**
     * Fixed payment plan accounts get an information modal instead of the auto pay screen.
     */
    void startAutoPayFlow() {
        if (viewModel.isFixedPaymentPlan()) {
            showFixedPaymentPlanModal();
        }
        else {
            openAutoPay();
        }
    }

    /**
     * Does nothing when the account has no rate info; the account's isVerified value is sent as
     * the "is_cash_only" extra.
     */
    final void openWallet() {
        if ( viewModel.getAccountDetails().getRateInfo() != null)
        {
            String customerNumber = viewModel.getAccountDetails().getRateInfo().getCustomerNumber();
            Boolean isCashOnly = viewModel.getAccountDetails().isVerified();
            Intent intent = new Intent(requireActivity(), WalletActivity.class);
            intent.putExtra("customer_number", customerNumber);
            intent.putExtra("is_cash_only", isCashOnly);
            startActivity(intent);
        }
    }

    /**
     * Returns without tracking when no account is loaded; request code 632 reloads the account in
     * onActivityResult when "autoPayStatus" is enrolled or unenrolled.
     */
    final void openAccountActivity() {
        if (viewModel.getAccount() == null) {
            return;
        }
        AnalyticsTracker.trackScreen("BillingOfferComplete");
        startActivityForResult(new Intent(requireActivity(), AccountActivityActivity.class), 632);
    }

    /**
     * Checks in order: no bill PDF gives a not-available dialog, no PDF viewer gives dialog 836, a
     * PDF that is not ready gives a not-ready dialog, and otherwise it downloads, asking for
     * storage permission first. The download and permission paths return early, so only the three
     * dialog branches reach the shared show call.
     */
    void viewBillPdf() {
        AlertDialogFragment dialog;
        FragmentManager manager;
        String tag;

        AnalyticsTracker.trackScreen("BillViewCurrentOfferComplete");

        FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillAction.view_pdf);

        if (viewModel.hasBillPdf()) {

            PackageManager pm = requireActivity().getPackageManager();
            Intent testPdfView = new Intent(Intent.ACTION_VIEW);
            testPdfView.setType("application/pdf");
            // MATCH_DEFAULT_ONLY returns activities that a plain ACTION_VIEW startActivity could
            // launch, so an empty list means openPdf would fail.
            List<ResolveInfo> list = pm.queryIntentActivities(testPdfView, PackageManager.MATCH_DEFAULT_ONLY);

            if (list.size() == 0) {
                // no app can show a PDF
                Bundle args = new Bundle();
                args.putInt("id", 836);
                args.putString("title", getString(R.string.no_pdf_viewer_installed_title));
                args.putString("message", getString(R.string.no_pdf_viewer_installed_message));
                args.putString("okButton", getString(R.string.no_pdf_viewer_installed_button));
                args.putBoolean("isCancelable", true);
                dialog = AlertDialogFragment.newInstanceFromBundle(args);
                manager = getParentFragmentManager();
                tag = "no_pdf_viewer_dialog";
            } else if (!viewModel.isBillPdfReady()) {
                dialog = AlertDialogFragment.newInstance(
                        getString(R.string.no_pdf_bill_not_ready_title),
                        getString(R.string.no_pdf_bill_not_ready_message));
                manager = getParentFragmentManager();
                tag = getString(R.string.no_pdf_bill_not_ready_title);
            } else {
                // Without the permission it requests it with code 1 and stops;
                // onRequestPermissionsResult ignores the code and starts the download when the
                // permission is granted.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    return;
                }

                // downloads the bill
                downloadBillPdf();
                return;
            }
        } else {
            dialog = AlertDialogFragment.newInstance(
                    "",
                    getString(R.string.view_bill_not_available));
            manager = getParentFragmentManager();
            tag = "cant_view_pdf";
        }
        dialog.show(manager, tag);
    }

    /**
     * Only the BGE flavor checks eligibility, and only for accounts not already on a budget plan;
     * every other case opens budget billing directly.
     */
    final void checkBudgetBillingEligibility() {
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            if (!(viewModel.getAccountDetails().isBudgetPlan())) {
                // Java reads this as (vendor is "finaled") || not eligible, so an account that is
                // not eligible is refused even when vendor is null.
                if (viewModel.getAccountDetails().getVendor() != null && viewModel.getAccountDetails().getVendor().equalsIgnoreCase("finaled")
                        || !viewModel.getAccountDetails().isBudgetBillingEligible()) {
                    int budgetBillingErrorRsrcId = R.string.bb_error_ineligible_body;
                    // A serial containing "not enough billing history" switches the message to the
                    // insufficient-history text; otherwise the generic ineligible text is used.
                    if (viewModel.getAccountDetails().getSerial() != null && viewModel.getAccountDetails().getSerial().contains("not enough billing history"))
                        budgetBillingErrorRsrcId = R.string.bb_error_insufficient_history_body;
                    showBillErrorDialog(getString(budgetBillingErrorRsrcId));
                    return;
                }
            }
        }

        openBudgetBilling();
    }

    final void showDueDateDialog() {
        AlertDialogFragment.newInstance(getString(R.string.billing_dialog_due_date_title),
                getString(R.string.billing_dialog_due_date_message))
                .show(getParentFragmentManager(), "due_date_dialog");
    }

    /**
     * Does nothing until account details load. A fixed plan, auto pay enrollment or an available
     * bill, checked in that order, first shows a confirm dialog whose Continue opens payment; any
     * other account goes straight to the payment screen.
     */
    final void showPaymentDialog() {

        if(viewModel.getAccountDetails() != null)
        {
            boolean showDialog = true;
            String dialogTitle = "";
            String dialogMessage = "";

            if (viewModel.isFixedPaymentPlan()) {
                dialogTitle = getString(R.string.payment_bgeasy_user_title);
                dialogMessage = getString(R.string.payment_bgeasy_user_message);
            }
            else {
                if (viewModel.isAutoPayEnrolled()) {
                    dialogTitle = getString(R.string.payment_existing_automatic_title);
                    dialogMessage = getString(R.string.payment_existing_automatic_message);
                }
                else if (viewModel.isBillAvailable()) {
                    dialogTitle = getString(R.string.payment_existing_scheduled_title);
                    // Fills the scheduled payment amount and date into the message, formatted with
                    // the US locale.
                    dialogMessage = String.format(Locale.US,
                            getString(R.string.payment_existing_scheduled_message),
                            viewModel.getScheduledPaymentAmount(), viewModel.getScheduledPaymentDate());
                }
                else {
                    showDialog = false;
                }

            }

            if (showDialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(dialogTitle);
                builder.setMessage(dialogMessage);
                builder.setPositiveButton(
                        getString(R.string.generic_continue),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openNewPayment();
                            }
                        });
                builder.setNegativeButton(getString(R.string.generic_cancel), null);
                builder.setCancelable(false);
                builder.show();
            }
            else {
                openNewPayment();
            }

        }
    }

    /**
     * Each block matches one request code from this fragment: 632 account activity, 755 auto pay,
     * 633 paperless, 634 budget billing and 412 new payment; all but 412 act only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 632 && resultCode == Activity.RESULT_OK) {
            String status = data.getStringExtra("autoPayStatus");
            if (status.equalsIgnoreCase("unenrolled") || status.equalsIgnoreCase("enrolled")) {
                viewModel.reloadAccount(true, true);
            }
        }

        // Only the exact lowercase statuses "unenrolled" and "enrolled" are handled here; the
        // unenrolled modal goes through resultLauncher.
        if (requestCode == 755 && resultCode == Activity.RESULT_OK) {
            String status = data.getStringExtra("autoPayStatus");
            switch (status) {
                case "unenrolled": {
                    showAutoPayModal(false, 0);
                    viewModel.reloadAccount(false, true);
                    break;
                }
                case "enrolled": {
                    if (BuildSettings.flavor == UtilityCompany.BGE ||
                            AccessibilityUtils.isDraratixUtility() ) {
                        // Passes the previous balance when payment info and its billing summary
                        // exist, else 0, which selects the modal body without a balance.
                        showAutoPayModal(true, viewModel.getPaymentInfo() != null && viewModel.getPaymentInfo().getBillingSummary() != null ? viewModel.getPaymentInfo().getBillingSummary().getPrevBalance() : 0);
                    }
                    viewModel.reloadAccount(false, true);
                    break;
                }
            }
        }

        // Reloads the account first, then shows a confirmation only if the result carries
        // "enrollmentStatus".
        if (requestCode == 633 && resultCode == Activity.RESULT_OK) {
            viewModel.reloadAccount(false, true);
            if (data.hasExtra("enrollmentStatus")) {

                boolean result = data.getBooleanExtra("enrollmentStatus", false);

                // The COMED flavor gets a message dialog in the child fragment manager; other
                // flavors get a toast chosen by the enrollment result.
                if ( BuildSettings.flavor == UtilityCompany.COMED )
                {
                    (new MessageDialogFragment(getContext(), R.string.paperless_dialog_message,
                            R.string.paperless_dialog_title, R.string.paperless_dialog_cta,
                            R.drawable.ic_green_confirmation_mini, false, null)).show(getChildFragmentManager(), "");
                }
             else {
                    showToast(getString(result ? R.string.paperless_enroll_success_toast : R.string.paperless_unenroll_success_toast));
                }
            }
        }

        // Starts with the unenroll toast; enrollment picks the cost toast for BGE, whose
        // "budgetBillCost" extra is formatted into the message, and the plain enroll toast for
        // other flavors.
        if (requestCode == 634 && resultCode == Activity.RESULT_OK) {
            viewModel.reloadAccount(false, true);

            if (data.hasExtra("enrollmentStatus")) {
                int successMsgResId = R.string.bb_unenroll_success_toast;
                boolean enrolled = data.getBooleanExtra("enrollmentStatus", false);
                if (enrolled) {
                    successMsgResId = BuildSettings.flavor == UtilityCompany.BGE ? R.string.bb_enroll_success_cost_toast : R.string.bb_enroll_success_toast;
                }

                // BGE gets a different toast message that includes the budget bill cost
                String toast = enrolled && BuildSettings.flavor == UtilityCompany.BGE ?
                        String.format(getString(successMsgResId), data.getStringExtra("budgetBillCost")) :
                        getString(successMsgResId);
                showToast(toast);
            }
        }

        // A successful payment that asks for "resultEnrollAutoPay" opens auto pay, and every
        // successful payment reloads bill data and broadcasts the update.
        if (requestCode == 412) {
            if (resultCode == Activity.RESULT_OK) {
                if ("resultEnrollAutoPay".equals(data.getStringExtra("paymentResult"))) {
                    openAutoPay();
                }
                refreshBillData(true);
                notifyPaymentUpdated();
            }
        }
    }

    /**
     * Receives the unenrolled auto pay modal's result; only result code 44 opens the account
     * activity screen, and any other code is ignored.
     */
    private void onAccountActivityResult(ActivityResult result) {
        if (result.getResultCode() != 44) {
            return;
        }

        startActivity(new Intent(requireActivity(), AccountActivityActivity.class));
    }

    private void onPrepaidTapped(View view) {
        openPrepaidCardUrl();
    }

    private void onWalletClicked(View view) {

        openWallet();
    }
    /**
     * Commercial utility accounts open the microsite modal without a result; other accounts open
     * paperless billing with request code 633.
     */
    void openPaperlessBilling() {
        if (viewModel.isCommercialUtility()) {
            startActivity(new Intent(requireActivity(), MicrositeModalActivity.class));
        }
        else {
            Intent intent = new Intent(requireActivity(), PaperlessBillingActivity.class);
            startActivityForResult(intent, 633);
        }
    }
    /**
     * Eligible accounts go to the auto pay flow; ineligible ones open account activity only when a
     * balance is due, otherwise the tap does nothing.
     */
    void handleBillAction() {
        if (viewModel.getAccountDetails().isAutoPayEligible()) {
            startAutoPayFlow();
        } else {
            if (viewModel.getBalanceDue() > 0) {
                openAccountActivity();
            }
        }
    }

    void refreshBill() {
        refreshBillData(true);
    }

    /**
     * Tracks the help event with the customer type before opening the bill breakdown screen.
     */
    void openBillBreakdown() {

        AnalyticsTracker.trackEvent("BillNeedHelp", 8, AnalyticsTracker.getCustomerType());
        startActivity(new Intent(requireActivity(), BillBreakdownActivity.class));

    }

    /**
     * Inflates the layout, binds the view model and handler, wires every button to its handler,
     * and hooks swipe-to-refresh to a forced reload.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setStyle(AccountPickerViewModel.Style.ON_WHITE);

        BillingBinding binding = BillingBinding.inflate(inflater, container, false);
        binding.setBillingDataModel(viewModel);
        binding.setBillingHandler(billAdapter);

        refreshLayout = binding.swipeRefresh;
        // animated bill image
        animatedImage = binding.loadingImage;

        binding.prepaidCardLink.setOnClickListener(this::onPrepaidTapped);
        binding.prepaidCard.actionButton.setOnClickListener(this::onPrepaidCardTapped);
        binding.billBreakdownLink.setOnClickListener(this::onNeedHelpClicked);
        binding.autoPayButton.setOnClickListener(this::onAutoPayClicked);
        binding.constraintLayout1.setOnClickListener(this::onBillPdfClicked);
        binding.dueDateInfo.setOnClickListener(this::onDueDateClicked);
        binding.button.setOnClickListener(this::onPaymentClicked);
        binding.billActionButton.setOnClickListener(this::onBillBreakdownClicked);
        binding.billingActivityButton.setOnClickListener(this::onBillingOfferClicked);
        binding.walletButton.setOnClickListener(this::onWalletClicked);
        binding.constraintLayout2.setOnClickListener(this::onPaperlessClicked);
        binding.budgetBillingButton.setOnClickListener(this::onBudgetBillClicked);
        binding.retryCard.actionButton.setOnClickListener(this::onBillingHelpClicked);
        binding.reloadCard.actionButton.setOnClickListener(this::onRefreshClicked);
        refreshLayout.setOnRefreshListener(this::onSwipeRefresh);

        // Removing before adding keeps a single registration even though onCreate already added
        // the same callback.
        viewModel.removeOnPropertyChangedCallback(dataObserver);
        viewModel.addOnPropertyChangedCallback(dataObserver);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Removed with the view because the callback touches refreshLayout and the handler;
        // onCreateView adds it back.
        viewModel.removeOnPropertyChangedCallback(dataObserver);

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(DraratixMobileApplication.instance).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the progress dialog and unregisters the download receiver registered in
        // onResume, so no dialog stays up while paused.
        progressDialog.dismiss();
        requireActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public BillingViewModel createViewModel() {
        return new BillingViewModel();
    }
    /**
     * Loops over each requested permission: a permission needing rationale is only logged, a
     * granted one starts the bill download, and any other outcome sets pdfPermissionDenied for
     * onResume.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
        for (String i : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), i)) {
                Log.e("denied", i);
            } else if (ContextCompat.checkSelfPermission(requireActivity(), i) == PackageManager.PERMISSION_GRANTED) {
                //so its granted
                downloadBillPdf();
                pdfPermissionDenied = false;
            } else {
                pdfPermissionDenied = true;
            }
        }

    }

    /**
     * Tracks the screen, refreshes the view model, shows the pending permission-denied dialog
     * once, registers the download receiver, then reloads bill data without details.
     */
    @Override
    public void onResume() {

        ScreenTrackingKt.trackFragmentScreen(this, ScreenName.BillView);

        ((BillingViewModel) viewModel).refresh();

        // show the dialog once the permission has been denied
        if (pdfPermissionDenied) {
         // The build flavor is formatted into the denial message.
         AlertDialogFragment.newInstance(getString(R.string.pdf_permission_denied_title),
                                            String.format(getString(R.string.pdf_permission_denied_message), BuildSettings.flavor))
                                .show(getParentFragmentManager(), "no_pdf_viewer_dialog");
            pdfPermissionDenied = false;
        }


        requireActivity().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        super.onResume();

        refreshBillData(false);

    }

    /**
     * Shows progress and fetches the bill document. A null value shows the error. A timestamp of
     * -1 means the value is a file path, which is opened if it exists. A timestamp of -2 keeps the
     * progress dialog, which downloadReceiver dismisses on a download broadcast. Any other
     * timestamp is treated as a DownloadManager id and opened if that download has already
     * succeeded.
     */
    private void downloadBillPdf() {
        progressDialog.show();

        ((BillingViewModel) viewModel).fetchBillDocument(new ResponseCallback<TimestampedValue>() {
            @Override
            public void onResponse(Result<TimestampedValue> response) {
                if (response.getValue() == null) {
                    progressDialog.dismiss();
                    showPdfError();
                    return;
                }
                boolean enrolled = response.getValue().getTimestamp() == -1;
                if (enrolled) {
                    progressDialog.dismiss();
                    File file = new File(response.getValue().getValue());
                    if (file.exists()) {
                        openPdf(file);
                    }
                }
                else {
                    long downloadId = response.getValue().getTimestamp();

                    if (downloadId == -2) {
                        progressDialog.show();
                    } else {
                        DownloadManager downloadManager = (DownloadManager) requireActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        Cursor cursor = downloadManager.query(query);
                        // A row that is missing, not yet successful or has no local URI shows no
                        // error here; downloadReceiver handles the completion broadcast.
                        if (cursor.moveToFirst()) {
                            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                            String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                            if (status == DownloadManager.STATUS_SUCCESSFUL && uriString != null) {
                                String filePath = uriString.replaceFirst("file:/+", "/");
                                File file = new File(filePath);
                                openPdf(file);
                            }
                        }
                        cursor.close();
                    }
                }
            }
        });
    }
}
