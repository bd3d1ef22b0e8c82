/*
 * Edits one peak-rewards schedule entry chosen by scheduleKind (1 wake, 2 leave, 3 return, 4
 * sleep, going by the titles and analytics names). Callers set scheduleKind and scheduleType
 * first. loadSchedule fetches the summary, and onScheduleLoaded picks the window being edited plus
 * optional neighbouring windows that bound the time picker. Picker results and the two offset
 * sliders write into selectedTime in place. saveSchedule sends the stored summary back, closing
 * the host screen on success or showing an error dialog on failure.
 */
package app.ui;

import android.content.Context;

import com.ifactorconsulting.acelectric.R;

import analytics.AnalyticsTracker;
import analytics.ErrorMessages;

import app.chart.LoadingDialog;
import app.dialog.AlertDialogFragment;
import app.dialog.TimePickerFragment;

import app.model.Account2;
import app.model.Summary;

import api.NotificationApi;
import api.Result;
import api.ServiceApi;

import app.ui.DialogHost;

import accountpicker.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PeakRewardsSchedulePresenter extends BaseViewModel {
    /**
     * Unpadded hour and AM/PM marker in the US locale; getSelectedTimeText upper-cases the result.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm aa", Locale.US);
    private NotificationApi controller;
    private ServiceApi session;
    private boolean loading;
    private int scheduleKind;
    private Summary schedule;
    /**
     * The window being edited; startTime and endTime are its neighbours and serve only as picker
     * limits.
     */
    private Summary.TimeWindow selectedTime;
    private Summary.TimeWindow startTime;
    private Summary.TimeWindow endTime;
    private String scheduleType;

    public PeakRewardsSchedulePresenter(NotificationApi controller, ServiceApi sessionController) {
        this.controller = controller;
        this.session = sessionController;
    }

    /**
     * A null time from the picker is ignored; otherwise the selected window is updated in place
     * and bound views are notified.
     */
    private void applyPickedTime(Date time) {

        if (time != null) {
            selectedTime.setTime(time);
            notifyPropertyChanged(671);
        }
    }

    private void onScheduleLoaded(Result result) {
        schedule = (Summary) result.getValue();

        // A null schedule or an unknown kind leaves selectedTime unset. The getters then return
        // defaults, and showTimePicker does nothing.
        if (schedule != null) {
            // Each kind edits one window bounded by its neighbours: kind 2 edits peak between
            // super-peak and off-peak, 1 edits super-peak before peak with no lower bound, 4 edits
            // shoulder after off-peak with no upper bound, and 3 edits off-peak between peak and
            // shoulder.
            switch (scheduleKind) {
                case 2:
                    startTime = schedule.getSuperPeakWindow();
                    setSelectedTime(schedule.getPeakWindow());
                    endTime = schedule.getOffPeakWindow();
                    break;
                case 1:
                    setSelectedTime(schedule.getSuperPeakWindow());
                    endTime = schedule.getPeakWindow();
                    break;
                case 4:
                    startTime = schedule.getOffPeakWindow();
                    setSelectedTime(schedule.getShoulderWindow());
                    break;
                case 3:
                    startTime = schedule.getPeakWindow();
                    setSelectedTime(schedule.getOffPeakWindow());
                    endTime = schedule.getShoulderWindow();
            }
        }

        // Loading ends on every outcome.
        setLoading(false);
    }

    private void onScheduleSaved(LoadingDialog sourceDialog, DialogHost sourceActivity, Result result) {
        // The progress dialog closes before either outcome is handled.
        sourceDialog.dismiss();
        if (result.isSuccess()) {
            switch (scheduleKind) {
                case 2:
                    AnalyticsTracker.trackScreen("LeaveToast");
                    break;
                case 1:
                    AnalyticsTracker.trackScreen("WakeToast");
                    break;
                case 4:
                    AnalyticsTracker.trackScreen("SleepToast");
                    break;
                case 3:
                    AnalyticsTracker.trackScreen("ReturnToast");
            }

            // -1 is Activity.RESULT_OK, passed back to the caller before the screen closes.
            sourceActivity.setResult(-1);
            sourceActivity.finish();
        } else {
            // On failure the screen stays open and an alert shows the message resolved from the
            // error.
            AlertDialogFragment.newInstance("Error", ErrorMessages.resolveErrorMessage(sourceActivity, result.getError())).show(sourceActivity.getSupportFragmentManager(), "error_dialog");
        }
    }

    public void showTimePicker(Context context) {
        if (selectedTime == null) {
            return;
        }
        // A missing start or end bound is passed to the picker as null.
        Date start = startTime == null ? null : startTime.getTime();
        // selectedTime is loaded here; the bounds may still be null.
        Date selected = getSelectedTime().getTime();
        Date end = endTime == null ? null : endTime.getTime();

        TimePickerFragment picker = TimePickerFragment.newInstance(start, selected, end);
        picker.setListener((time) -> {
            applyPickedTime(time);
        });
        // The context must be a DialogHost; the cast fails for any other context.
        picker.show(((DialogHost) (context)).getSupportFragmentManager(), "timePicker");
    }

    public void loadSchedule() {
        // scheduleType must already be set, since it is passed to getNotice, and scheduleKind
        // decides which window onScheduleLoaded selects.
        setLoading(true);
        Account2 account = session.getCurrentAccount();
        controller.getNotice(account.getNumber(), account.getSelectedName(), scheduleType, (result) -> {
            onScheduleLoaded(result);
        });
    }

    /**
     * The slider offset is stored with 40 added, and getStartOffset subtracts it again: offset 10
     * is stored as hour 50 and read back as 10.
     */
    public void setStartOffset(int offset) {
        if (selectedTime == null) {
            return;
        }
        selectedTime.setHour(offset + 40);
        notifyPropertyChanged(671);
    }

    public void setEndOffset(int offset) {

        if (selectedTime == null) {
            return;
        }

        // The minute field uses the same 40 shift that setStartOffset applies to the hour.
        selectedTime.setMinute(offset + 40);
        notifyPropertyChanged(671);
    }

    public String getSelectedTimeText() {
        if (selectedTime == null) {
            return "";
        }

        return timeFormat.format(selectedTime.getTime()).toUpperCase();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public int getLoadingVisibility() {
        return isLoading() ? 0 : 8;
    }

    public int getPlaceholderVisibility() {
        return isLoading() ? 8 : 0;
    }

    /**
     * Both limit getters return text, chosen by the same Celsius flag that isCelsius reads.
     */
    public String getMaxTemp() {
        return controller.areNotificationsEnabled() ? "32" : "90";
    }

    public String getMinTemp() {
        return controller.areNotificationsEnabled() ? "4" : "40";
    }

    public int getMaxOffset() {
        return 50;
    }

    public int getUnitLabelRes() {
        return controller.areNotificationsEnabled() ? R.string.accessibility_celsius : R.string.accessibility_fahrenheit;
    }

    public boolean isCelsius() {
        return controller.areNotificationsEnabled();
    }

    /**
     * Unknown kinds, including the initial 0, get the empty title.
     */
    public int getScheduleTitleRes() {
        switch (scheduleKind) {
            default:
                return R.string.empty;
            case 2:
                return R.string.peak_rewards_leave_schedule;
            case 1:
                return R.string.peak_rewards_wake_schedule;
            case 4:
                return R.string.peak_rewards_sleep_schedule;
            case 3:
                return R.string.peak_rewards_return_schedule;
        }
    }

    public int getStartOffset() {
        // Both offset getters return 0 until a window is selected.
        return selectedTime == null ? 0 : selectedTime.getHour() - 40;
    }

    public int getEndOffset() {
        return selectedTime == null ? 0 : selectedTime.getMinute() - 40;
    }

    public int getDykTextRes() {
        // The default label falls through to case 1, so an unknown kind shows the wake text.
        switch (scheduleKind) {
            case 2:
                return R.string.peak_rewards_dyk_leave;
            default:
            case 1:
                return R.string.peak_rewards_dyk_wake;
            case 4:
                return R.string.peak_rewards_dyk_sleep;
            case 3:
                return R.string.peak_rewards_dyk_return;
        }
    }

    public void setSelectedTime(Summary.TimeWindow selectedTime) {
        this.selectedTime = selectedTime;
        notifyPropertyChanged(671);
    }

    public void setScheduleKind(int scheduleKind) {
        this.scheduleKind = scheduleKind;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public Summary.TimeWindow getSelectedTime() {
        return selectedTime;
    }

    /**
     * The loading dialog is shown before the request and dismissed in onScheduleSaved.
     */
    public void saveSchedule(DialogHost activity) {
        Account2 account = session.getCurrentAccount();
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        // Save analytics fire before the request, and only for kinds 1 to 4.
        switch (scheduleKind) {
            case 1:
                AnalyticsTracker.trackScreen("WakeSave");
                break;
            case 2:
                AnalyticsTracker.trackScreen("LeaveSave");
                break;
            case 3:
                AnalyticsTracker.trackScreen("ReturnSave");
                break;
            case 4:
                AnalyticsTracker.trackScreen("SleepSave");
        }
        controller.sendNotice(account.getNumber(), account.getSelectedName(), scheduleType, schedule, (result) -> {
            onScheduleSaved(dialog, activity, result);
        });
    }
}
