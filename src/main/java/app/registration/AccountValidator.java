/*
 * Wraps a key and a ConfirmationApi so a caller can ask whether the phone tied to that key is
 * verified. check() passes the key to checkPhoneVerified and relays its Result through deliver()
 * to the caller's callback.
 */
package app.registration;

import accountpicker.BaseViewModel;
import api.ConfirmationApi;
import api.Result;
import api.ResponseCallback;
import app.di.BuildSettings;

public class AccountValidator extends BaseViewModel {
    private String key;
    private ConfirmationApi repository;

    public AccountValidator(String key, ConfirmationApi repository) {
        this.key = key;
        this.repository = repository;
    }

    public String getLabel() {
        return BuildSettings.flavor.toString();
    }

    public String getKey() {
        return key;
    }

    public void check(ResponseCallback<Boolean> callback) {
        repository.checkPhoneVerified(key, result -> deliver(callback, result));
    }

    /**
     * Raw types let a Result be passed to a ResponseCallback<Boolean> without a cast.
     */
    private static void deliver(ResponseCallback callback, Result result) {
        callback.onResponse(result);
    }
}
