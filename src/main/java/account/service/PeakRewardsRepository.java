/*
 * Implements NotificationApi with peak-rewards requests: each network method checks its required
 * identifiers, enqueues a call through NetworkManager's account API, and hands the reply to a
 * small callback object that posts a Result to the caller's ResponseCallback. Read callbacks
 * convert the response entity through PeakRewardsEntityMappers, passing null when there is no
 * response or data; write callbacks post the response's success flag, or false when no response
 * arrived. Two methods skip the network and read or write the useCelsius flag in the app settings.
 * The class holds no state of its own.
 */
package account.service;

import analytics.DateFormatType;

import app.model.BillingResponse;
import app.model.ServicePeriod;
import app.model.Summary;
import app.model.ThermostatState;

import api.NetworkException;
import api.NotificationApi;
import api.Result;
import api.ResponseCallback;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.PeakRewardsOverrideEntity;
import com.draratix.mobile.service.entity.PeakRewardsScheduleEntity;
import com.draratix.mobile.service.entity.PeakRewardsSettingsEntity;
import com.draratix.mobile.service.entity.PeakRewardsSummaryEntity;
import com.draratix.mobile.service.mapping.PeakRewardsEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class PeakRewardsRepository implements NotificationApi {

    @Override
    public void getNotices(String accountId, String premiseId, ResponseCallback<List<ServicePeriod>> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        // Fetches the override list for the premise; OverrideListCallback turns the entities into
        // ServicePeriod objects.
        NetworkManager.INSTANCE.getAccountApi().getPeakOverrides(accountId, premiseId).enqueue(new OverrideListCallback(callback));
    }

    @Override
    public void sendNotice(String accountId, String premiseId, String deviceId, Summary schedule, ResponseCallback<Object> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(schedule, "schedule");
        
        // The schedule is converted to the request entity before sending; the call is addressed by
        // account, premise and device.
        PeakRewardsScheduleEntity scheduleEntity = PeakRewardsEntityMappers.getInstance().toScheduleEntity(schedule);
        NetworkManager.INSTANCE.getAccountApi().setPeakSchedule(accountId, premiseId, deviceId, scheduleEntity).enqueue(new SaveScheduleCallback(callback));
    }

    @Override
    public void getReceipt(String accountId, String premiseId, String deviceId, ResponseCallback<ThermostatState> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Reads the device settings; ThermostatSettingsCallback maps them to a ThermostatState.
        NetworkManager.INSTANCE.getAccountApi().getPeakDeviceSettings(accountId, premiseId, deviceId).enqueue(new ThermostatSettingsCallback(callback));
    }

    @Override
    public void getNotice(String accountId, String premiseId, String deviceId, ResponseCallback<Summary> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Fetches the device schedule, which ScheduleCallback maps back to a Summary.
        NetworkManager.INSTANCE.getAccountApi().getPeakSchedule(accountId, premiseId, deviceId).enqueue(new ScheduleCallback(callback));
    }

    @Override
    public void scheduleNotice(String accountId, String premiseId, String deviceId, Date date, ResponseCallback<Object> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        
        // The date is the only query parameter, formatted with DateFormatType.ISO_8601_OFFSET, so
        // a null date is handed straight to formatDate.
        Map params = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("date", DateFormatType.ISO_8601_OFFSET.formatDate(date)));
        NetworkManager.INSTANCE.getAccountApi().setPeakOverride(accountId, premiseId, deviceId, params).enqueue(new ApplyDateCallback(callback));
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // This is stored in the app settings, with no request sent.
        DraratixMobileApplication.Companion.getApi().setUseCelsius(enabled);
    }

    @Override
    public void getPreference(String accountId, String premiseId, ResponseCallback<BillingResponse> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        // Fetches the peak-rewards summary; SummaryCallback maps it to a BillingResponse.
        NetworkManager.INSTANCE.getAccountApi().getPeakRewardsSummary(accountId, premiseId).enqueue(new SummaryCallback(callback));
    }

    @Override
    public void updateReceipt(String accountId, String premiseId, String deviceId, ThermostatState thermostatSettings, ResponseCallback<Boolean> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thermostatSettings, "thermostatSettings");
        
        // Settings are mapped to the request entity, and SaveThermostatCallback reduces the reply
        // to a Boolean.
        PeakRewardsSettingsEntity settingsEntity = PeakRewardsEntityMappers.getInstance().toSettingsEntity(thermostatSettings);
        NetworkManager.INSTANCE.getAccountApi().setPeakDeviceSettings(accountId, premiseId, deviceId, settingsEntity).enqueue(new SaveThermostatCallback(callback));
    }

    @Override
    public boolean areNotificationsEnabled() {
        // This reads the flag from the app settings, the same place
        // setNotificationsEnabled writes it.
        return DraratixMobileApplication.Companion.getApi().getUseCelsius();
    }

    @Override
    public void deleteNotice(String accountId, String premiseId, String deviceId, ResponseCallback<Object> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountId, "accountId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(premiseId, "premiseId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // Deletes the device's override; ClearOverrideCallback posts the success flag or false.
        NetworkManager.INSTANCE.getAccountApi().deletePeakOverride(accountId, premiseId, deviceId).enqueue(new ClearOverrideCallback(callback));
    }

    /**
     * Write-style callback: the posted value is the success flag, with false when the response is
     * null, e.g. a null response with an exception posts false together with that exception.
     */
    static final class ClearOverrideCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Object> callback;

        ClearOverrideCallback(ResponseCallback<Object> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, 
                    Result.Companion.create(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {  
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Converts the schedule entity to a Summary for getNotice.
     */
    static final class ScheduleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Summary> callback;

        ScheduleCallback(ResponseCallback<Summary> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<PeakRewardsScheduleEntity> draratixResponse, NetworkException networkException) {
            // The mapper is called even on failure, so the caller gets whatever it returns for
            // null together with the exception.
            Summary summary = PeakRewardsEntityMappers.getInstance().
                toScheduleDto(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(summary, networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Converts the override entities to ServicePeriod objects for getNotices, passing null to the
     * mapper when there is no response.
     */
    static final class OverrideListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<List<ServicePeriod>> callback;

        OverrideListCallback(ResponseCallback<List<ServicePeriod>> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<List<PeakRewardsOverrideEntity>> draratixResponse, NetworkException networkException) {
            List<ServicePeriod> dtos = PeakRewardsEntityMappers.getInstance().
                    toOverrideDtos(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(dtos, networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Maps the summary entity for getPreference, with the same null handling as the other read
     * callbacks.
     */
    static final class SummaryCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<BillingResponse> callback;

        SummaryCallback(ResponseCallback<BillingResponse> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<PeakRewardsSummaryEntity> draratixResponse, NetworkException networkException) {
            BillingResponse dto = PeakRewardsEntityMappers.getInstance().
                toSummaryDto(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(dto, networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Maps the settings entity for getReceipt, with the same null handling as the other read
     * callbacks.
     */
    static final class ThermostatSettingsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<ThermostatState> callback;

        ThermostatSettingsCallback(ResponseCallback<ThermostatState> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<PeakRewardsSettingsEntity> draratixResponse, NetworkException networkException) {
            ThermostatState settings = PeakRewardsEntityMappers.getInstance().toSettingsDto(
                    draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(settings, networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Reduces the sendNotice reply to its success flag, or false when there is no response.
     */
    static final class SaveScheduleCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Object> callback;

        SaveScheduleCallback(ResponseCallback<Object> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, 
                    Result.Companion.create(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Applies the same success-or-false rule to the scheduleNotice reply.
     */
    static final class ApplyDateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Object> callback;

        ApplyDateCallback(ResponseCallback<Object> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback,
                    Result.Companion.create(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same rule for updateReceipt, posted to a Boolean callback rather than the Object callbacks
     * used by the other writes.
     */
    static final class SaveThermostatCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        final ResponseCallback<Boolean> callback;

        SaveThermostatCallback(ResponseCallback<Boolean> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            ResponseCallback.MainThreadPoster.INSTANCE.post(callback, 
                    Result.Companion.create(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object invoke(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return kotlin.Unit.INSTANCE;
        }
    }
}
