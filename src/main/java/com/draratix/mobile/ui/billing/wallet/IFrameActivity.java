/*
 * Hosts a web payment form for adding, editing or entering a one-time card or bank account, then
 * hands the captured payment method back to the caller. onCreate copies intent extras into the
 * ToolbarViewModel and picks a title. fetchAuthToken then requests a token and loads the view
 * model's base URL with it. IFrameWebViewClient watches page loads: the token page starts the
 * inactivity timer, and the save or update pages trigger a JavaScript read of pmDetails.
 * handlePaymentJson turns that value into a CreditCard, and returnResult finishes with RESULT_OK.
 * The timeout Runnable, onPause, onResume and the dialog listener share timedOut and
 * lastActiveTime.
 */
package com.draratix.mobile.ui.billing.wallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import accountpicker.BaseActivity;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;

import app.binding.WebViewFragmentBinding;

import com.ifactorconsulting.acelectric.R;

import app.dialog.AlertDialogFragment;

import app.model.CreditCard;
import app.model.PaymentType;

import app.wallet.ToolbarViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class IFrameActivity extends BaseActivity<ToolbarViewModel> implements AlertDialogFragment.Listener {

    private WebView webView;
    /**
     * Query prefix used both to build the load URL and, in onPageFinished, to recognise the token
     * page, so the two uses must keep the same text.
     */
    private String authQuery = "?authToken=";
    /**
     * Set when the timeout dialog is shown; while it is true, onResume does not restart the timer
     * and the timer cannot show a second dialog.
     */
    private boolean timedOut = false;
    /**
     * Wall-clock milliseconds of the last token page load, the start point of the 30-minute check;
     * 0 means not started yet, and onResume replaces it with the current time.
     */
    private long lastActiveTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so that the inflated
        // layout uses it.
        if (getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false)) {
            setTheme(R.style.AppTheme_storm_NoActionBar);
        }

        super.onCreate(savedInstanceState);
        WebViewFragmentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_iframe);
        binding.setModel(viewModel);

        // Finish my setup
        webView = binding.webView;
        setupToolbar();

        // Reset to 0 so the first onResume starts the inactivity clock; onPageFinished resets it
        // again once the token page loads.
        lastActiveTime = 0;

        if (getIntent().hasExtra("customer_id")) {
            viewModel.setCustomerId(getIntent().getStringExtra("customer_id"));
        }
        if (getIntent().hasExtra("empty_wallet")) {
            viewModel.setEmptyWallet(getIntent().getBooleanExtra("empty_wallet", false));
        }
        if (getIntent().hasExtra("wallet_item_id")) {
            viewModel.setWalletItemId(getIntent().getStringExtra("wallet_item_id"));
        }
        // Without a payment_type extra the screen defaults to card, so every type check below
        // takes the card branch.
        if (getIntent().hasExtra("payment_type")) {
            viewModel.setPaymentType(getIntent().getStringExtra("payment_type"));
        } else {
            viewModel.setPaymentType(PaymentType.TYPE_CARD.getCode());
        }
        // Defaults to true when the extra is absent; WalletActivity never sends this extra.
        viewModel.setSaveToWallet(getIntent().getBooleanExtra("save_to_wallet", true));

        // The title depends on mode, checked as edit, then add, otherwise the temporary-payment
        // titles; any payment type other than the card code gets the bank title, so the bank code
        // sent by the add-bank flow yields add_bank_title in add mode.
        int titleRes;
        if (viewModel.isEditMode()) {
            if (viewModel.getPaymentType().equalsIgnoreCase(PaymentType.TYPE_CARD.getCode())) {
                titleRes = R.string.edit_card_title;
            } else {
                titleRes = R.string.edit_bank_title;
            }
        } else if (viewModel.isAddMode()) {
            if (viewModel.getPaymentType().equalsIgnoreCase(PaymentType.TYPE_CARD.getCode())) {
                titleRes = R.string.add_card_title;
            } else {
                titleRes = R.string.add_bank_title;
            }
        } else {
            if (viewModel.getPaymentType().equalsIgnoreCase(PaymentType.TYPE_CARD.getCode())) {
                titleRes = R.string.add_temp_card_title;
            } else {
                titleRes = R.string.add_temp_bank_title;
            }
        }
        setTitle(getString(titleRes));

        // Configure the WebView
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled above because onPageFinished reads the page's pmDetails through
        // evaluateJavascript.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setAppCacheEnabled(false);

        // load the iframe
        fetchAuthToken();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history. Because the token page clears history when it
        // loads, back from that page leaves the screen with RESULT_CANCELED, which WalletActivity
        // ignores.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Menu Options
    // ---------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button behaves exactly like the back key, including stepping back
        // inside the WebView.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // IFrame WebView Client
    // ---------------------------------------------------------------------------------------------

    private class IFrameWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only the save and update pages turn the spinner on; onPageFinished turns it off
            // again for every page.
            if (isPaymentUrl(url)) {
                viewModel.setLoading(true);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The page whose URL carries the token query is the form's landing page. Its history
            // is cleared so back cannot return to earlier pages, the timeout state restarts, and
            // the check is scheduled to poll every 100 ms.
            if (url.contains(authQuery)) {
                webView.clearHistory();
                timedOut = false;
                lastActiveTime = System.currentTimeMillis();
                handler.postDelayed(timeoutRunnable, 100);

            } else if (isPaymentUrl(url)) {
                // evaluateJavascript returns the value JSON-encoded, so a pmDetails object arrives
                // as JSON text for handlePaymentJson. The callback runs later, after the loading
                // flag below has already been cleared.
                webView.evaluateJavascript("(function() { return pmDetails; })();", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String result) {
                        // Only a missing or empty result is skipped; any other text is parsed, and
                        // text that is not a JSON object ends in handlePaymentJson's catch.
                        if (result != null && !TextUtils.isEmpty(result)) {
                            handlePaymentJson(result);
                        }
                    }
                });
            }

            viewModel.setLoading(false);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // IFrame Functionality
    // ---------------------------------------------------------------------------------------------

    private void fetchAuthToken() {
        // Also called from the timeout dialog's positive button, so a fresh token reloads the form
        // from its start.
        viewModel.setLoading(true);

        viewModel.requestAuthToken(new ResponseCallback<String>() {
            @Override
            public void onResponse(Result<String> result) {
                if (result.isSuccess()) {
                    viewModel.setErrorVisible(false);

                    String token = result.getValue();

                    // The URL is the view model's base followed by ?authToken= and the token; for
                    // example, a base <base> and a token abc give <base>?authToken=abc.
                    String query = authQuery + token;
                    String url = viewModel.getUrlBase() + query;

                    // The client is installed only once a token arrives, so the hooks that drive
                    // the timer and payment capture exist only for loads made from here; each
                    // refetch installs a new instance.
                    webView.setWebViewClient(new IFrameWebViewClient());
                    webView.loadUrl(url);

                } else {
                    // There was an error, show the error state
                    viewModel.setLoading(false);
                    // On failure nothing is loaded, and the error view stays until a later fetch
                    // succeeds.
                    viewModel.setErrorVisible(true);
                }
            }
        });
    }

    private boolean isPaymentUrl(final String url) {
        // These are plain substring checks, so any URL whose path or query merely contains either
        // name also counts.
        return url.contains("pm-save.do") || url.contains("pm-update.do");
    }

    private void handlePaymentJson(final String json) {
        try {
            // Token and MaskedAccountNumber are required: getString throws JSONException when
            // either is missing, and the catch leaves the screen open with loading cleared instead
            // of returning a result.
            JSONObject jsonPayment = new JSONObject(json);
            final CreditCard creditCard = new CreditCard();
            // The Token value is stored as the billing name; WalletActivity later sends that
            // billing name back as wallet_item_id when editing.
            creditCard.setBillingName(jsonPayment.getString("Token"));
            creditCard.setAccountNumber(jsonPayment.getString("MaskedAccountNumber"));

            // Position 2 is used for the card types and 1 for CHQ and SAV;
            // WalletActivity.deleteWalletItem reads position 1 to choose the bank toast.
            creditCard.setPosition(2);
            // Matching is case-insensitive through toUpperCase. A missing Type becomes the empty
            // string and falls to default, which keeps position 2 from above and sets no id.
            String type = jsonPayment.optString("Type", "").toUpperCase();
            switch (type) {
                case "VISA":
                    // Visa Credit Card
                    creditCard.setPosition(2);
                    creditCard.setType(6);
                    creditCard.setId(11);
                    break;
                case "VISA_DEBIT":
                    // Visa Debit Card
                    creditCard.setPosition(2);
                    creditCard.setType(6);
                    creditCard.setId(12);
                    break;
                case "MC":
                case "MASTERCARD":
                    // MasterCard Credit
                    creditCard.setPosition(2);
                    creditCard.setType(8);
                    creditCard.setId(11);
                    break;
                case "MC_DEBIT":
                    // MasterCard Debit
                    creditCard.setPosition(2);
                    creditCard.setType(8);
                    creditCard.setId(12);
                    break;
                case "DISCOVER":
                case "DISC":
                    // Discover
                    creditCard.setPosition(2);
                    creditCard.setType(7);
                    creditCard.setId(11);
                    break;
                case "AMEX":
                    // AMEX
                    creditCard.setPosition(2);
                    creditCard.setType(5);
                    creditCard.setId(11);
                    break;
                case "CHQ":
                    // CHQ
                    creditCard.setPosition(1);
                    creditCard.setType(10);
                    creditCard.setId(3);
                    break;
                case "SAV":
                    // SAV
                    creditCard.setPosition(1);
                    creditCard.setType(10);
                    creditCard.setId(4);
                    break;
                default:
                    creditCard.setType(9);
                    break;
            }

            // Only add mode reads Default and calls savePaymentMethod, and returnResult follows at
            // once without waiting on the save. Every other mode, edit included, marks the card
            // temporary with the fixed nickname and skips the save.
            if(viewModel.isAddMode()) {
                creditCard.setTemporary(false);
                creditCard.setNickname(jsonPayment.optString("ProfileDescription", ""));
                // Default must be present; its value counts as true only when it equals true
                // ignoring case, so TRUE sets the default and yes does not.
                boolean isDefault = jsonPayment.getString("Default").equalsIgnoreCase("true");
                creditCard.setDefault(isDefault);
                viewModel.savePaymentMethod(creditCard);
            } else {
                // temporary, not saved to the wallet
                creditCard.setTemporary(true);
                creditCard.setNickname(getString(R.string.payment_temp_method_nickname));
            }

            returnResult(creditCard);

        } catch (JSONException e) {
            e.printStackTrace();
            viewModel.setLoading(false);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Timeout
    // ---------------------------------------------------------------------------------------------

    Handler handler = new Handler();
    /**
     * Polls every 100 ms on a Handler created with the activity. Once more than 1,800,000 ms have
     * passed since lastActiveTime, it shows the dialog and drops pending posts; for example, last
     * activity at 1,000 and now 1,801,001 gives 1,800,001, which triggers it.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // 30 minutes
            if((System.currentTimeMillis() - lastActiveTime) > 1800000L && !timedOut) {
                showTimeoutDialog();
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the poll, but elapsed time still counts because the check compares
        // wall-clock times, so the dialog can appear right after resume.
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a timeout the poll stays off until onPositiveClick reloads the token page, whose
        // onPageFinished restarts it.
        if(!timedOut) {
            if(lastActiveTime == 0) {
                lastActiveTime = System.currentTimeMillis();
            }
            handler.postDelayed(timeoutRunnable, 100);
        }
    }

    private void showTimeoutDialog() {
        // Set before the dialog is shown so that onResume won't restart the poll while the dialog
        // is up; the message differs in edit mode.
        timedOut = true;
        String title = getString(R.string.iframe_timeout_alert_title);
        @StringRes int messageRes;
        if(viewModel.isEditMode()) {
            messageRes = R.string.iframe_timeout_alert_message_edit;
        } else {
            messageRes = R.string.iframe_timeout_alert_message;
        }
        String message = getString(messageRes);
        AlertDialogFragment alert = AlertDialogFragment.newInstance(title, message);
        alert.show(getSupportFragmentManager(), "timeout_dialog");
    }

    // Timeout dialog listener
    @Override
    public void onPositiveClick(AlertDialogFragment dialog, int whichButton) {
        // Positive reloads the form with a new token. The negative button does nothing, leaving
        // the timed-out form on screen with the poll stopped.
        fetchAuthToken();
    }

    @Override
    public void onNegativeClick(AlertDialogFragment dialog, int whichButton) {}

    // ---------------------------------------------------------------------------------------------
    // Result
    // ---------------------------------------------------------------------------------------------

    private void returnResult(CreditCard creditCard) {
        Intent data = new Intent();
        // The cast needs CreditCard to implement Parcelable, or it throws ClassCastException;
        // WalletActivity.onActivityResult acts on the result code only and does not read this
        // extra.
        data.putExtra("new_wallet_item", (Parcelable) creditCard);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public ToolbarViewModel createViewModel() {
        return new ToolbarViewModel(ServiceLocator.providePushService(getApplication()));
    }
}
