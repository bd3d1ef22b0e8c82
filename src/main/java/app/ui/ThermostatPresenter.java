/*
 * Holds a thermostat's editable state for one account bill. loadThermostat fetches a
 * ThermostatState for the bill at the session's selected index and the given hold type, and
 * onThermostatLoaded copies its hold flag, mode values and set point into presenter fields.
 * Setters keep those fields and the ThermostatState in step, logging an analytics event when a
 * mode index actually changes. saveThermostat writes the set point back into the state and sends
 * it. The set point is exposed to views as the stored value minus 40, and the hold type must be
 * set before loading or saving.
 */
package app.ui;

import analytics.AnalyticsTracker;
import analytics.TemperatureFormatter;

import com.ifactorconsulting.acelectric.R;

import app.model.Account2;
import app.model.ThermostatState;

import api.NotificationApi;
import api.Result;
import api.ResponseCallback;
import api.ServiceApi;

import accountpicker.BaseViewModel;

public class ThermostatPresenter extends BaseViewModel {
    /**
     * Backs isLoading and setLoading.
     */
    private boolean saving = false;
    private NotificationApi controller;
    /**
     * Temperature limits in Fahrenheit; the text getters convert them when Celsius is selected.
     */
    private int maxTemp = 90;
    private int minTemp = 40;
    private int setPoint;
    private String holdType;
    private boolean holdEnabled;
    private ThermostatState thermostat;
    private Account2 session;
    /**
     * Fan index: 0 Auto, 1 Circulate, 2 On; starts at 0, as does systemMode.
     */
    private int fanMode;
    /**
     * System index: 0 Cool, 1 Heat, 2 Off.
     */
    private int systemMode;

    public ThermostatPresenter(ServiceApi apiController, NotificationApi sessionController) {
        this.controller = sessionController;
        this.thermostat = new ThermostatState();
        this.session = apiController.getCurrentAccount();
    }

    private void onThermostatLoaded(ResponseCallback callback, Result result) {
        // A null value shows the hold state instead of the controls. Otherwise the set point
        // string must parse as an int; setSetPoint(value - 40) stores the parsed value unchanged,
        // so "72" is stored as 72 and read by getSetPoint as 32.
        if (result.getValue() == null) {
            setHoldEnabled(true);
        } else {
            applyThermostat((ThermostatState) result.getValue());
            setSetPoint(Integer.parseInt(thermostat.getSetPoint()) - 40);
        }

        setLoading(false);
        // The callback receives the raw result after loading ends, whatever the outcome.
        callback.onResponse(result);
    }

    private void applyThermostat(ThermostatState thermostat) {
        this.thermostat = thermostat;
        // The new state is already stored, so setPermanentHold sees no change, logs nothing and
        // only notifies.
        setPermanentHold(thermostat.isPowered());
        // getMode values map to the fan index, and getFanMode values to the system index. Both
        // setters act only when the index differs: a loaded value equal to the current index
        // leaves everything untouched, while a different one updates the field and logs its event.
        switch (this.thermostat.getMode()) {
            case Auto:
                setFanMode(0);
                break;
            case Circulate:
                setFanMode(1);
                break;
            case On:
                setFanMode(2);
        }

        switch (this.thermostat.getFanMode()) {
            case Cool:
                setSystemMode(0);
                break;
            case Heat:
                setSystemMode(1);
                break;
            case Off:
                setSystemMode(2);
        }

        notifyPropertyChanged(0);
    }

    public void loadThermostat(ResponseCallback<ThermostatState> callback) {
        setLoading(true);
        // Uses the id of the bill at the session's selected index; setHoldType must have been
        // called first.
        controller.getReceipt(session.getNumber(), (session.getBills().get(session.getSelectedIndex())).getId(), this.getHoldType(), (result) -> {
            onThermostatLoaded(callback, result);
        });
    }

    public void setHoldType(String holdType) {
        this.holdType = holdType;
    }

    private String getHoldType() {
        return this.holdType;
    }

    public void setHoldEnabled(boolean holdEnabled) {
        this.holdEnabled = holdEnabled;
        notifyPropertyChanged(304);
    }

    public void setPermanentHold(boolean permanentHold) {
        // The analytics event fires only when the hold flag really changes.
        if (permanentHold != thermostat.isPowered()) {
            AnalyticsTracker.trackScreen(permanentHold ? "PermanentHoldOn" : "PermanentHoldOff");
        }

        thermostat.setPowered(permanentHold);
        notifyPropertyChanged(458);
    }

    public void setLoading(boolean loading) {
        saving = loading;
        notifyPropertyChanged(494);
        notifyPropertyChanged(317);
        notifyPropertyChanged(234);
    }

    public void setFanMode(int fanMode) {
        // Repeating the current index does nothing. An unknown index sets Auto on the state while
        // the field keeps the given value.
        if (fanMode != this.fanMode) {
            this.fanMode = fanMode;
            switch (fanMode) {
                case 0:
                    AnalyticsTracker.trackScreen("FanAuto");
                    thermostat.setMode(ThermostatState.ThermostatMode.Auto);
                    break;
                case 1:
                    AnalyticsTracker.trackScreen("FanCirculate");
                    thermostat.setMode(ThermostatState.ThermostatMode.Circulate);
                    break;
                case 2:
                    AnalyticsTracker.trackScreen("FanOn");
                    thermostat.setMode(ThermostatState.ThermostatMode.On);
                    break;
                default:
                    AnalyticsTracker.trackScreen("FanAuto");
                    thermostat.setMode(ThermostatState.ThermostatMode.Auto);
            }

            notifyPropertyChanged(765);
        }
    }

    public void setSystemMode(int systemMode) {
        // Same rule as setFanMode: an unknown index sets Cool on the state while the field keeps
        // the given value.
        if (systemMode != this.systemMode) {
            this.systemMode = systemMode;
            switch (systemMode) {
                case 0:
                    AnalyticsTracker.trackScreen("SystemCool");
                    thermostat.setFanMode(ThermostatState.FanMode.Cool);
                    break;
                case 1:
                    AnalyticsTracker.trackScreen("SystemHeat");
                    thermostat.setFanMode(ThermostatState.FanMode.Heat);
                    break;
                case 2:
                    AnalyticsTracker.trackScreen("SystemOff");
                    thermostat.setFanMode(ThermostatState.FanMode.Off);
                    break;
                default:
                    AnalyticsTracker.trackScreen("SystemCool");
                    thermostat.setFanMode(ThermostatState.FanMode.Cool);
            }

            notifyPropertyChanged(769);
        }
    }

    public void setSetPoint(int setPoint) {
        // Stores the slider value plus 40; getSetPoint subtracts it again, so a round trip returns
        // the same value.
        this.setPoint = setPoint + 40;
        notifyPropertyChanged(1021);
    }

    public void saveThermostat(ResponseCallback<Boolean> callback) {
        AnalyticsTracker.trackScreen("AdjustThermSave");
        // Adding 40 back makes the state string equal the stored field, so slider 32 becomes "72".
        thermostat.setSetPoint(String.valueOf(this.getSetPoint() + 40));
        controller.updateReceipt(session.getNumber(), session.getBills().get(session.getSelectedIndex()).getId(), this.getHoldType(),
                thermostat, (result) -> onSaveResult(callback, result));
    }

    /**
     * The toast event is logged only on success; the callback is always called.
     */
    private static void onSaveResult(ResponseCallback callback, Result result) {
        if (result.isSuccess()) {
            AnalyticsTracker.trackScreen("AdjustThermToast");
        }
        callback.onResponse(result);
    }

    public int getControlsVisibility() {
        // Controls show only when not loading and no hold is in effect.
        return !isLoading() && !isHoldEnabled() ? 0 : 8;
    }

    public int getHoldVisibility() {
        return isHoldEnabled() ? 0 : 8;
    }

    public boolean isPermanentHold() {
        return thermostat.isPowered();
    }

    public String getMaxTempText() {
        // The Celsius conversion is cast to int, dropping any fraction.
        return Integer.toString(controller.areNotificationsEnabled() ? (int) TemperatureFormatter.celsiusFromFahrenheit(maxTemp) : maxTemp);
    }

    public String getMinTempText() {
        return Integer.toString(controller.areNotificationsEnabled() ? (int) TemperatureFormatter.celsiusFromFahrenheit(minTemp) : minTemp);
    }

    public boolean isHoldEnabled() {
        return holdEnabled;
    }

    public int getGradientResource() {
        // Heat gradient for system index 1, cool for every other index, including Off.
        return getSystemMode() == 1 ? R.drawable.heat_gradient : R.drawable.cool_gradient;
    }

    public int getFanMode() {
        return fanMode;
    }

    public int getSystemMode() {
        return systemMode;
    }

    public int getModeTextResource() {
        if (getSystemMode() == 0) {
            return R.string.accessibility_temp_slider_cool;
        } else {
            // Index 0 reads as cool, 1 as heat, and any other as off.
            return getSystemMode() == 1 ? R.string.accessibility_temp_slider_heat : R.string.thermostat_mode_off;
        }
    }

    public boolean isLoading() {
        return saving;
    }

    public int getSetPoint() {
        return setPoint - 40;
    }

    public boolean isCelsius() {
        return controller.areNotificationsEnabled();
    }
}
