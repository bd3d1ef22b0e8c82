package webcontent;

import accountpicker.BaseViewModel;

import api.ResponseCallback;
import api.Result;
import api.ServiceApi;
import api.UnauthenticatedApi;

import app.model.Account2;

import com.draratix.mobile.ui.unauthenticated.outage.UsageChartType;

/**
 * A web view that shows one usage widget of the current account: requestScript asks for a token
 * for the account, then getScript gives the script that draws the widget with it. Property ids:
 * 494 loading, 304 error.
 */
public class WebViewModel extends BaseViewModel {

    private final ServiceApi accounts;
    private final UnauthenticatedApi tokens;
    private final UsageChartType widget;
    private boolean loading;
    private boolean error;
    private String token;

    public WebViewModel(ServiceApi accounts, UnauthenticatedApi tokens, UsageChartType widget) {
        this.accounts = accounts;
        this.tokens = tokens;
        this.widget = widget;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(304);
    }

    /** The token is asked for the current account's number ("" with no account). */
    public void requestScript(ResponseCallback<String> callback) {
        Account2 account = accounts.getCurrentAccount();
        String number = account == null || account.getNumber() == null ? "" : account.getNumber();
        tokens.getToken(number, result -> {
            token = result.getValue();
            if (token == null) setError(true);
            callback.onResponse(result);
        });
    }

    /** Null until a token has come. */
    public String getScript() {
        if (token == null) return null;
        return "document.body.innerHTML = '<div class=\"widget\" data-widget=\"" + widget.getSlug() + "\" data-token=\""
                + token.replace("'", "") + "\">" + widget.getTitle() + "</div>';";
    }
}
