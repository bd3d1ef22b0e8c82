/*
 * Lets the user act on a tapped billing-history entry. An entry that is neither inbound nor
 * outbound goes to payment routing when its status code is 1, or to PDF viewing when it is 5.
 * Every other entry opens a details screen. For a PDF, the subclass's fetchBillPdf returns a
 * TimestampedValue: either a local file path, a signal to keep waiting, or a DownloadManager id to
 * look up. A receiver that is live between onResume and onPause opens completed downloads through
 * a FileProvider URI. selectedBill must be set before any download, because a later
 * storage-permission grant resumes the download from it.
 */
package com.draratix.mobile.ui.billing.history;

import analytics.AccessibilityUtils;
import analytics.AnalyticsTracker;
import analytics.BillEvent;
import analytics.FirebaseAnalyticsLogger;
import analytics.RateAppHelper;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseActivity;
import accountpicker.BaseViewModel2;

import api.Result;
import api.ResponseCallback;

import app.chart.LoadingDialog;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.dialog.AlertDialogFragment;
import app.model.AccountActivity;
import app.model.ListItem;
import app.model.TimestampedValue;
import app.util.DateUtils2;

import java.io.File;
import java.util.List;

/**
 * Subclasses choose the view model type, decide through canViewPdf whether PDFs are offered, and
 * supply fetchBillPdf. As the dialog listener, the class reacts only to the positive button of the
 * dialog with id 836.
 */
public abstract class BillHistoryActivity <VM extends BaseViewModel2> extends BaseActivity<VM> implements AlertDialogFragment.Listener {

    /**
     * Created in onCreate and shown when a fetch starts. It is dismissed by a local-file result,
     * by downloadCompleteReceiver, or in onPause.
     */
    private LoadingDialog progressDialog;
    /**
     * Each call to openPdfFile bumps its rate-app count.
     */
    private RateAppHelper pdfFileHelper;
    /**
     * Written by handlePdfAvailable and read by downloadAndOpenBill, including the call made later
     * from onRequestPermissionsResult.
     */
    private AccountActivity selectedBill;
    /**
     * Set when the storage permission is denied and no rationale is to be shown. It is cleared
     * only by a later grant, and while true every onResume shows the denial dialog.
     */
    private boolean permissionDenied = false;


    /**
     * Open new activity to pay the selected bill
     */
    private void openPaymentScreen(AccountActivity selectedBill) {

        Intent intent = new Intent(this, NewPaymentActivity.class);
        intent.putExtra("argBillingHistoryItem", selectedBill);
        // The bill travels in the argBillingHistoryItem extra, and the screen is started for a
        // result with request code 193.
        startActivityForResult(intent, 193);
    }

    final ListItem.OnItemClickListener itemClickListener = new ListItem.OnItemClickListener() {
        @Override
        public void onItemClick(AccountActivity selectedItem) {
            // The status checks apply only to entries that are neither inbound nor outbound. For
            // example, an outbound entry with status 5 still opens the details screen.
            if (!selectedItem.isInbound() && !selectedItem.isOutbound()) {
                if (selectedItem.getStatusCode() == 1) {
                    routeBillPayment(selectedItem);
                    return;
                }
                if (selectedItem.getStatusCode() == 5) {
                    handlePdfAvailable(selectedItem);
                    return;
                }
            }
            // route to account details activity
            openAccountDetails(selectedItem);
        }
    };

    /**
     * Download and open the PDF of the selected bill
     */
    private void downloadAndOpenBill() {
        // The dialog stays up across the asynchronous fetch until one of the dismiss paths runs.
        progressDialog.show();

        String billDate;

        // The key sent to fetchBillPdf is the entry's category string for the Draratix utility,
        // and the transaction date formatted with DateUtils2.DATE_FORMAT otherwise.
        if(AccessibilityUtils.isDraratixUtility()){
            billDate = selectedBill.getCategory();
        } else{
            billDate = DateUtils2.DATE_FORMAT.format(selectedBill.getTransactionDate());
        }

        fetchBillPdf(billDate, new ResponseCallback<TimestampedValue>() {
            @Override
            public void onResponse(Result<TimestampedValue> result) {
                // The timestamp is used as a tag. With -1 the value is a file path; if that file
                // does not exist, the dialog closes and nothing opens.
                if (result.getValue().getTimestamp() == -1) {  // local
                    progressDialog.dismiss();
                    File pdfFile = new File(result.getValue().getValue());
                    if (pdfFile.exists()) {
                        openPdfFile(pdfFile);
                    }

                } else if (result.getValue().getTimestamp() == -2) {
                    // With -2 the dialog is shown again and nothing else happens here.
                    progressDialog.show();

                } else {
                    // Any other timestamp is treated as a DownloadManager id. The file opens now
                    // only if that download already finished successfully with a local URI;
                    // otherwise the dialog stays up.
                    DownloadManager downloadManager = (DownloadManager) getHostActivity().getSystemService(DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(result.getValue().getTimestamp());
                    Cursor cursor = downloadManager.query(query);
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(columnIndex);
                        int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String pdfFileUri = cursor.getString(columnReason);

                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            if (pdfFileUri != null) {
                                String s = pdfFileUri.replaceFirst("file:/+", "/");
                                openPdfFile(new File(s));
                            }
                        }
                    }
                    cursor.close();
                }
            }
        });
    }

    /**
     * Used for entries not routed to payment or PDF, and, outside the BGE flavor, for payable
     * entries that have no payee.
     */
    private void openAccountDetails(AccountActivity bill) {
        Intent activityIntent = new Intent(BillHistoryActivity.this, AccountActivityDetailsActivity.class);
        activityIntent.putExtra("com.draratix.mobile.activity.PAYMENT_DETAILS", bill);
        startActivity(activityIntent);
    }

    /**
     * Fires for any download-complete broadcast while registered, and falls back to id -1 when the
     * extra is absent. Any exception from the lookup or from opening the file shows the PDF error
     * dialog and logs the exception message as an analytics event.
     */
    BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            progressDialog.dismiss();
            long downloadedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            try {
                handleDownloadComplete(downloadedId);
            } catch (Exception e) {
                AlertDialogFragment.newInstance("", getString(R.string.error_getting_pdf))
                        .show(getSupportFragmentManager(), "error_getting_pdf");

                AnalyticsTracker.trackEvent("BillViewPastError", 5, e.getMessage());
                FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillError.past_pdf_not_available);
            }
        }
    };

    /**
     * Handle a PDF file download complete event
     *
     * @param downloadedId The downloaded item Id
     */
    private void handleDownloadComplete(long downloadedId) {
        // Shows the PDF error when no row matches the id, when the status is not successful, or
        // when the local URI is null. The finally block closes the cursor on every path.
        DownloadManager downloadManager = (DownloadManager) getHostActivity().getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadedId);
        Cursor cursor = downloadManager.query(query);
        try {
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            String pdfFileUri = cursor.getString(columnReason);

            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                if (pdfFileUri != null) {
                    // The same scheme strip as in downloadAndOpenBill, so the path can be wrapped
                    // in a File.
                    String s = pdfFileUri.replaceFirst("file:/+", "/");
                    openPdfFile(new File(s));
                } else {
                    showPdfDownloadError();
                }
            } else {
                showPdfDownloadError();
            }
        } else {
            showPdfDownloadError();
        }

        } finally {
            cursor.close();
        }
    }

    /**
     * Open a PDF file for viewing
     */
    private void openPdfFile(File pdfFile) {
        // The count is bumped before the viewer launch, so it rises even when no viewer can be
        // found.
        pdfFileHelper.incrementRateAppCount();

        try {
            // getUriForFile throws IllegalArgumentException for a file outside the paths the
            // provider exposes.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.ifactorconsulting.acelectric.fileprovider", pdfFile);
            // NO_HISTORY keeps the viewer out of the back stack. The read grant lets the viewer
            // open the content URI.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/pdf")
                    .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Id 836 ties this dialog to onPositiveClick, which opens an app-store search for PDF
            // apps.
            Bundle arguments = new Bundle();
            arguments.putInt("id", 836);
            arguments.putString("title", getString(R.string.no_pdf_viewer_installed_title));
            arguments.putString("message", getString(R.string.no_pdf_viewer_installed_message));
            arguments.putString("okButton", getString(R.string.no_pdf_viewer_installed_button));
            arguments.putBoolean("isCancelable", true);

            AlertDialogFragment.newInstanceFromBundle(arguments)
                    .show(getSupportFragmentManager(), "no_pdf_viewer_dialog");
        }
    }

    /**
     * Shows the same dialog as the receiver's catch block. Unlike that block, it records a screen
     * view rather than an event.
     */
    private void showPdfDownloadError() {
        AlertDialogFragment.newInstance("", getString(R.string.error_getting_pdf))
                .show(getSupportFragmentManager(), "error_getting_pdf");

        AnalyticsTracker.trackScreen("BillViewPastError");
        FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillError.past_pdf_not_available);
    }

    /**
     * The callback's timestamp must follow the tags handled in downloadAndOpenBill: -1 for a local
     * path, -2 to keep waiting, and anything else for a DownloadManager id.
     */
    protected abstract void fetchBillPdf(String billDate, ResponseCallback<TimestampedValue> callback);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers must exist before onResume and onPause, which the activity lifecycle
        // guarantees by calling onCreate first.
        pdfFileHelper = new RateAppHelper();
        progressDialog = new LoadingDialog(getHostActivity());
    }

    /**
     * Route the user to the correct bill payment view
     */
    private void routeBillPayment(AccountActivity selectedBill) {
        // The BGE flavor sends inbound entries to auto pay (request code 755) and others to
        // payment. Other flavors need a payee before opening payment.
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            if (selectedBill.isInbound()) {
                startActivityForResult(new Intent(this, AutoPayActivity.class), 755);
            } else {
                openPaymentScreen(selectedBill);
            }
        } else {
            if (selectedBill.getPayee() == null) {
                openAccountDetails(selectedBill);
            } else {
                openPaymentScreen(selectedBill);
            }
        }
    }

    private void handlePdfAvailable(AccountActivity selectedBill) {
        // Stored so a download started after a permission grant fetches this same entry.
        this.selectedBill = selectedBill;

        // attempt to show the PDF
        AnalyticsTracker.trackScreen("BillViewPastOfferComplete");
        FirebaseAnalyticsLogger.logEventWithParams(BillEvent.INSTANCE, BillEvent.BillAction.history_view_pdf);

        // When canViewPdf is false, the user gets a "not available" dialog. Otherwise at least one
        // activity must resolve ACTION_VIEW for application/pdf with MATCH_DEFAULT_ONLY.
        if (canViewPdf()) {
            // determine if PDF viewer app is installed
            PackageManager packageManager = getHostActivity().getPackageManager();
            Intent sampleIntent = new Intent(Intent.ACTION_VIEW);
            sampleIntent.setType("application/pdf");
            List<ResolveInfo> pdfViewers = packageManager.queryIntentActivities(sampleIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (pdfViewers.size() != 0) {
                //call the API service to retrieve the pdf
                if( Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ContextCompat.checkSelfPermission(getHostActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    // Below API 23, permissions are granted at install time, so the check is
                    // skipped. The request below uses code 1, but onRequestPermissionsResult
                    // ignores the code.
                    downloadAndOpenBill();
                } else{
                    // request permission to write to storage for SDK>=Marshmallow
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                // no PDF viewers found.
                // Prompt user to install PDF viewer

                Bundle arguments = new Bundle();
                // The same id as in openPdfFile, so either dialog's positive button leads to the
                // store search.
                arguments.putInt("id", 836);
                arguments.putString("title", getString(R.string.no_pdf_viewer_installed_title));
                arguments.putString("message", getString(R.string.no_pdf_viewer_installed_message));
                arguments.putString("okButton", getString(R.string.no_pdf_viewer_installed_button));
                arguments.putBoolean("isCancelable", true);

                AlertDialogFragment.newInstanceFromBundle(arguments)
                        .show(getSupportFragmentManager(), "no_pdf_viewer_dialog");

            }
        } else {
            AlertDialogFragment.newInstance("", getString(R.string.view_bill_not_available))
                    .show(getSupportFragmentManager(), "cant_view_pdf");
        }

    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPositiveClick(AlertDialogFragment dialog, int which) {
        // Positive clicks from any other dialog are ignored.
        if (which == 836) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://play.google.com/store/search?q=pdf&c=apps"));
            startActivity(i);
        }
    }

    @Override
    public void onNegativeClick(AlertDialogFragment dialog, int which) {
        // nop
    }

    protected abstract boolean canViewPdf();

    @Override
    public void onPause() {
        super.onPause();
        progressDialog.dismiss();
        // This pairs with the registration in onResume, so downloads completing while paused are
        // not handled here.
        getHostActivity().unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Handles each requested permission in turn. If a rationale should be shown, the result is
        // only logged. A grant starts the download and clears the flag. A denial without a
        // rationale sets the flag. An empty array, such as from an interrupted request, does
        // nothing.
        for (String permission: permissions){
            // check both cases of allowed and denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(getHostActivity(), permission)){
                Log.e("denied", permission);
            } else if( ContextCompat.checkSelfPermission(getHostActivity(), permission) == PackageManager.PERMISSION_GRANTED ) {
                downloadAndOpenBill();
                permissionDenied = false;
            } else{
                permissionDenied = true;
            }

        }
    }

    @Override
    public void onResume() {
        // The message is formatted with the build flavor. It repeats on every resume until a grant
        // clears the flag.
        if(permissionDenied) {
            AlertDialogFragment.newInstance(
                    getString(R.string.pdf_permission_denied_title),
                    String.format(getString(R.string.pdf_permission_denied_message), BuildSettings.flavor)
            ).show(getSupportFragmentManager(), "error_dialog");
        }
        // Registered before super.onResume, and on every resume, matching the unregister in
        // onPause.
        getHostActivity().registerReceiver(
                downloadCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE
                )
        );
        super.onResume();
    }
}
