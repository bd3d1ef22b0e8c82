/*
 * Weather lookup stub that ignores the address and, when a callback is given, answers with one
 * fixed success value: a daytime cloudy-day reading of 75.00 with a placeholder description.
 */
package app.billing.status;

import api.AccountService;
import api.ResponseCallback;
import api.Result;

import app.model.WeatherCondition;

import kotlin.Unit;

public final class WeatherStub implements AccountService {

    @Override
    public void fetchAccount(String address, ResponseCallback<WeatherCondition> cb) {
        // With a null callback nothing is built or sent.
        if (cb != null) {
            Result.Companion companion = Result.Companion;
            WeatherCondition weather = new WeatherCondition();
            weather.setDaytime(true);
            weather.setTemperature(75.00);
            weather.setIconType(WeatherCondition.WeatherIcon.CLOUDY_DAY);
            weather.setDescription("Forecast description");
            Unit unit = Unit.INSTANCE;
            cb.onResponse(companion.success(weather));
        }
    }
}
