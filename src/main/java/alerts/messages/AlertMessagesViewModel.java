/*
 * Loads the current account's statement messages through the payment service and exposes them,
 * along with loading, loaded and failed states, for data binding. loadMessages reads the account
 * number and premise number, raises the loading flag, and passes handleResponse to the service as
 * its callback. That callback keeps only messages whose HTML body is non-empty, then clears the
 * loading flag.
 */
package alerts.messages;

import android.text.TextUtils;

import accountpicker.BaseViewModel;

import api.PaymentApi;
import api.Result;
import api.ServiceApi;

import app.model.HtmlText;

import java.util.ArrayList;
import java.util.List;

public class AlertMessagesViewModel extends BaseViewModel {
    private ServiceApi account;
    private PaymentApi service;
    private boolean loading = false;
    private boolean loadSucceeded;
    private List<HtmlText> messages = new ArrayList<>();

    public AlertMessagesViewModel(ServiceApi account, PaymentApi service) {
        super();
        this.account = account;
        this.service = service;
    }

// Behavior

    private void handleResponse(Result<List<HtmlText>> result) {
        if (result.isSuccess()) {
            loadSucceeded = true;
            List<HtmlText> nonBlankMessages = new ArrayList<>();
            for (HtmlText text : result.getValue()) {
                if (!TextUtils.isEmpty(text.getHtmlBody())) {
                    nonBlankMessages.add(text);
                }
            }
            setMessages(nonBlankMessages);
        } else {
            // The earlier message list stays in place when a load fails.
            loadSucceeded = false;
        }
        // This runs after loadSucceeded is set, so isLoaded and isFailed already read the new
        // outcome when the loading change is announced.
        setLoading(false);
    }

// State

    private void setMessages(List<HtmlText> statements) {
        this.messages = statements;
        notifyPropertyChanged(296);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

// Interface

    public void loadMessages() {
        String account = this.account.getCurrentAccount().getNumber();
        String meter = this.account.getCurrentAccount().getMeter().getPremiseNumber();
        setLoading(true);
        service.getStatements(account, meter, this::handleResponse);
    }

// Properties

    public List<HtmlText> getMessages() {
        return messages;
    }

    public boolean isLoaded() {
        return !isLoadingInProgress() && loadSucceeded;
    }

    public boolean isFailed() {
        // Both checks are false while loading. Before any load, loading and loadSucceeded are both
        // false, so this reads true.
        return !isLoadingInProgress() && !isLoaded();
    }

    public boolean isLoadingInProgress() {
        return loading;
    }
}
