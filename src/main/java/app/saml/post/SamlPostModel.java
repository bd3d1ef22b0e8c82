/*
 * Loads plan details for the current account and turns them into JavaScript that builds a hidden
 * POST form in a page and submits it. fetchResponse stores each result before forwarding it to the
 * caller. buildSubmitScript reads that stored result, so it yields an empty script until a fetch
 * has stored a value. The loading and visibility flags notify bound views, and getVisibility turns
 * the visible flag into a view visibility constant.
 */
package app.saml.post;

import android.view.View;

import app.model.Account2;
import app.model.AccountDetails;

import api.Result;
import api.ResponseCallback;
import api.ServiceApi;

import accountpicker.BaseViewModel;

public class SamlPostModel extends BaseViewModel {

    private ServiceApi repository;
    private AccountDetails response;
    private boolean loading = false;
    private boolean visible;


    public SamlPostModel(ServiceApi repository) {
        this.repository = repository;
    }


    private AccountDetails getResponse() {
        return response;
    }


    private void setResponse(AccountDetails response) {
        this.response = response;
    }


    /**
     * Needs a current account with a meter. The stored result is replaced by each response's value
     * before the caller is notified, so the caller can build the script right away.
     */
    public void fetchResponse(final ResponseCallback<AccountDetails> callback) {
        Account2 account = repository.getCurrentAccount();
        repository.getPlanDetails(account.getNumber(),
                account.getMeter().getPremiseNumber(),
                new ResponseCallback<AccountDetails>() {
                    @Override
                    public void onResponse(Result<AccountDetails> response) {
                        setResponse(response.getValue());
                        callback.onResponse(response);
                    }
                }
        );
    }


    /**
     * GONE rather than INVISIBLE, so the hidden view takes no layout space.
     */
    public int getVisibility() {
        return isVisible() ? View.VISIBLE : View.GONE;
    }


    // Builds a script that posts the SAML response to the target page through a hidden form.
    public String buildSubmitScript() {
        // With nothing fetched, this stops loading, shows the view, and returns an empty script,
        // leaving the caller nothing to run.
        if (getResponse() == null) {
            setLoading(false);
            setVisible(true);
            return "";
        }

        // Each value is escaped before the %s substitution, so quotes or backslashes in it cannot
        // end the single-quoted literal early.
        return String.format("var data={SAMLResponse:'%s',RelayState:'%s'};" +
                        "var form=document.createElement('form');" +
                        "form.setAttribute('method','post'),form.setAttribute('action','%s');" +
                        "for(var key in data){if(data.hasOwnProperty(key))" +
                        "{var hiddenField=document.createElement('input');" +
                        "hiddenField.setAttribute('type', 'hidden');" +
                        "hiddenField.setAttribute('name', key);" +
                        "hiddenField.setAttribute('value', data[key]);" +
                        "form.appendChild(hiddenField);}}" +
                        "document.body.appendChild(form);" +
                        "form.submit();",
                escapeJs(getResponse().getAccountNumber()),
                escapeJs(getResponse().getServiceZip()),
                escapeJs(getResponse().getCustomerName())
        );
    }


    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Null is passed through, and String.format then inserts the text "null".
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first; escaping them later would double the backslashes added
        // for quotes and newlines. Example: it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    public boolean isVisible() {
        return visible;
    }


    public boolean isLoading() {
        return loading;
    }


    public void setVisible(boolean value) {
        this.visible = value;
        notifyPropertyChanged(304);
    }


    public void setLoading(boolean value) {
        this.loading = value;
        notifyPropertyChanged(494);
        notifyPropertyChanged(317);
        notifyPropertyChanged(234);
    }

}
