/*
 * Drives the Peak Rewards override screen for one device of the current account, which is read
 * once from ServiceApi at construction. load fetches the account's notices and keeps the first as
 * the existing override. saveOverride and cancelOverride send a schedule or delete request for
 * deviceId. Both answers go through finish, which clears loading and then either flags an error or
 * sets the activity result and closes it. setSelectedDate must be called before saveOverride,
 * because the request reads selectedDate.getTime().
 */
package app.ui;

import android.app.Activity;

import java.util.Calendar;
import java.util.List;

import accountpicker.BaseViewModel;

import api.NotificationApi;
import api.Result;
import api.ServiceApi;

import app.model.Account2;
import app.model.ServicePeriod;

/**
 * Peak Rewards override of one device: load reads the account's overrides (the first one is the
 * existing override), saveOverride schedules the selected date, cancelOverride removes it. Both
 * close the screen when the request succeeds (161 = override scheduled). Property ids: 761
 * selected date, 494 loading, 304 error.
 */
public class OverrideViewModel extends BaseViewModel {

    /** The result PeakRewardsActivity reads as "override scheduled". */
    public static final int RESULT_SCHEDULED = 161;

    private final NotificationApi peakRewards;
    private final Account2 account;
    private final String deviceId;
    private Calendar selectedDate;
    private ServicePeriod existingOverride;
    private boolean loading;
    private boolean error;

    public OverrideViewModel(NotificationApi peakRewards, ServiceApi accounts, String deviceId) {
        this.peakRewards = peakRewards;
        this.account = accounts.getCurrentAccount();
        this.deviceId = deviceId;
    }

    public void load() {
        setLoading(true);
        peakRewards.getNotices(account.getNumber(), account.getSelectedName(), result -> {
            List<ServicePeriod> overrides = result.getValue();
            // A null or empty list means the device has no existing override.
            existingOverride = overrides == null || overrides.isEmpty() ? null : overrides.get(0);
            // The error flag follows the result's error alone, independent of whether a list came
            // back.
            setError(result.getError() != null);
            setLoading(false);
            notifyPropertyChanged(761);
        });
    }

    public ServicePeriod getExistingOverride() {
        return existingOverride;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Calendar selectedDate) {
        this.selectedDate = selectedDate;
        notifyPropertyChanged(761);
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

    public void saveOverride(Activity activity) {
        setLoading(true);
        peakRewards.scheduleNotice(account.getNumber(), account.getSelectedName(), deviceId, selectedDate.getTime(),
                result -> finish(activity, result, RESULT_SCHEDULED));
    }

    public void cancelOverride(Activity activity) {
        setLoading(true);
        // RESULT_OK rather than 161, so the caller can tell a cancel from a schedule.
        peakRewards.deleteNotice(account.getNumber(), account.getSelectedName(), deviceId,
                result -> finish(activity, result, Activity.RESULT_OK));
    }

    private void finish(Activity activity, Result<Object> result, int resultCode) {
        setLoading(false);
        // On failure the activity stays open with the error shown, and the user can try again.
        if (result.getError() != null) {
            setError(true);
            return;
        }
        activity.setResult(resultCode);
        activity.finish();
    }
}
