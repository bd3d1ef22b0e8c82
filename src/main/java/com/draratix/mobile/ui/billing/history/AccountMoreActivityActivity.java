/*
 * Shows the expanded list of upcoming or past bills, selected by the IS_FUTURES extra. It uses the
 * billing history parcel passed in by AccountActivityActivity instead of fetching it again.
 * Payment outcomes from screens started with request 193 are passed back as this screen's result,
 * and the screen then closes so the caller can reset its billing state. An auto-pay enrollment
 * outcome starts AutoPayActivity instead.
 */
package com.draratix.mobile.ui.billing.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import api.ResponseCallback;
import api.ServiceLocator;

import app.account.AccountMoreViewModel;
import app.binding.AccountMoreBinding;
import app.model.BillCollection;
import app.model.TimestampedValue;

import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.ifactorconsulting.acelectric.R;

public class AccountMoreActivityActivity extends BillHistoryActivity<AccountMoreViewModel> {

    @Override
    protected boolean canViewPdf() {
        // Whether bill PDFs may be opened follows the view model's isHistoryHidden value.
        return viewModel.isHistoryHidden();
    }

    @Override
    protected void fetchBillPdf(final String billDate, final ResponseCallback<TimestampedValue> callback) {
        viewModel.loadBillingItem(billDate, callback);
    }

    @Override
    public AccountMoreViewModel createViewModel() {
        return new AccountMoreViewModel(
                itemClickListener,
                ServiceLocator.provideNetworkClient(getHostActivity().getApplication()),
                ServiceLocator.provideAuthenticator(getHostActivity().getApplication()),
                getIntent().getBooleanExtra("com.draratix.mobile.activity.IS_FUTURES", false),
                (BillCollection) getIntent().getParcelableExtra("com.draratix.mobile.activity.BILLING_HISTORY")
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 193 && resultCode == RESULT_OK) {
            String paymentResult = data.getStringExtra("paymentResult");
            switch(paymentResult) {
                case "resultPaymentMade":
                case "resultPaymentModified":
                case "resultPaymentCanceled":
                    // The incoming intent is returned unchanged, so its paymentResult extra
                    // reaches the caller's own 193 handler, which decides how to reload.
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                case "resultEnrollAutoPay":
                    // Auto pay is opened with no account extra, and this screen stays open behind
                    // it.
                    startActivityForResult(new Intent(this, AutoPayActivity.class), 755);
                    break;
                default:
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar);

        ViewGroup frameLayout = findViewById(R.id.contentView);

        AccountMoreBinding dataBinding =
            AccountMoreBinding.inflate(getLayoutInflater(), frameLayout, true);
        dataBinding.setViewModel(viewModel);

        setupToolbar();

        setFooterStyle(ButtonStyle.NONE);

        setTitle(getString(R.string.more_item_more_activity));
    }
}
