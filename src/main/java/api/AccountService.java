/*
 * Declares one asynchronous lookup that delivers a WeatherCondition for an account id through a
 * ResponseCallback.
 */
package api;

import app.model.WeatherCondition;

public interface AccountService {
    void fetchAccount(String utilAccountId, ResponseCallback<WeatherCondition> callback);
}
