/*
 * Fetches AccountDetails for the current account and turns them into a JavaScript snippet that
 * builds and submits a form of hidden fields. requestSamlResponse must complete before
 * getSamlFormHtml, because the snippet is built from the stored response. A missing response sets
 * the error flag, clears loading and yields an empty script. Every value placed into the script
 * passes through escapeJsString.
 */
package app.savings;

import analytics.RefreshBinding;

import com.draratix.mobile.DraratixMobileApplication;

import app.model.AccountDetails;
import app.model.Account2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import api.Result;
import api.ResponseCallback;
import api.ServiceApi;

import accountpicker.BaseViewModel;

public final class SamlLoginViewModel extends BaseViewModel {
    /**
     * Set by each response, successful or not, and read by getSamlFormHtml.
     */
    private AccountDetails samlResponse;
    private ServiceApi accountRepository;
    private final ObservableProperty loading$delegate;
    private final ObservableProperty error$delegate;
    static final KProperty[] properties;

    private static final void onSamlResponse$lambda(
            SamlLoginViewModel this$0,
            ResponseCallback callback,
            Result response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(response, "response");
        // Stored even when the response carries no value, which makes the next getSamlFormHtml
        // call report an error.
        this$0.samlResponse = (AccountDetails)response.getValue();
        callback.onResponse(response);
    }

    public final void requestSamlResponse(ResponseCallback<AccountDetails> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Account2 customerAccount = accountRepository.getCurrentAccount();
        // With no current account no request is made and the callback is never called.
        if (customerAccount != null) {
            ServiceApi repository = accountRepository;
            String accountNumber = customerAccount.getNumber();
            Intrinsics.checkNotNullExpressionValue(accountNumber, "customerAccount.accountNumber");
            repository.getPlanPrice(accountNumber, customerAccount.getMeter().getPremiseNumber(), response -> onSamlResponse$lambda(this, callback, response));
        }

    }

    public final String getSamlFormHtml() {
        AccountDetails details = this.samlResponse;
        String result;
        String html;
        if (details == null) {
            html = null;
        } else {
            StringBuilder builder = new StringBuilder();
            // The form posts two fields, SAMLResponse and RelayState, taken from the details'
            // account number and service state. Its action comes from the customer name, and the
            // form submits itself once appended to the page body.
            html = builder.append(" var data = { SAMLResponse: '").append(escapeJsString(details.getAccountNumber())).append("', RelayState: '").append(escapeJsString(details.getServiceState())).append("' };\n                    var form = document.createElement('form');\n                    form.setAttribute('method', 'post'), form.setAttribute('action', '").append(escapeJsString(details.getCustomerName())).append("');\n                    for (var key in data) { if (data.hasOwnProperty(key)) { var hiddenField = document.createElement('input');\n                        hiddenField.setAttribute('type', 'hidden');\n                        hiddenField.setAttribute('name', key);\n                        hiddenField.setAttribute('value', data[key]);\n                        form.appendChild(hiddenField); } } document.body.appendChild(form);\n                    form.submit();").toString();
        }

        if (html == null) {
            this.setLoading(false);
            this.setError(true);
            result = "";
        } else {
            result = html;
        }

        return result;
    }

    private static String escapeJsString(Object value) {
        // A null value becomes the text "null" here rather than throwing.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c == '&'
                    || c == '\u2028' || c == '\u2029') {
                // Locale.ROOT keeps the hex digits in ASCII whatever the device locale is.
                out.append(String.format(java.util.Locale.ROOT, "\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public final boolean isError() {
        return (Boolean)this.error$delegate.getValue(this, properties[1]);
    }

    public final boolean isLoading() {
        return (Boolean)this.loading$delegate.getValue(this, properties[0]);
    }

    public final void setError(boolean error) {
        this.error$delegate.setValue(this, properties[1], error);
    }

    public final void setLoading(boolean loading) {
        this.loading$delegate.setValue(this, properties[0], loading);
    }

    public SamlLoginViewModel() {
        this.accountRepository = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        // Both flags start false.
        this.loading$delegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{494, 317, 234}, null, 4, null);
        this.error$delegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{304}, null, 4, null);
    }

    static {
        // Index 0 is loading and index 1 is error, matching the indices the getters and setters
        // use.
        KProperty[] props = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SamlLoginViewModel.class), "isLoading", "isLoading()Z")),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SamlLoginViewModel.class), "isError", "isError()Z"))};
        properties = props;
    }
}
