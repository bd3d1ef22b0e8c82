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

/**
 * Each remote method validates its arguments and enqueues one request. Its callback posts the
 * mapped Result on the main thread.
 */
public final class PeakRewardsRepository implements NotificationApi {

    @Override
    public void getNotices(String accountId, String premiseId, ResponseCallback<List<ServicePeriod>> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        // The overrides are fetched per account and premise, with no device argument.
        ServiceLocator.INSTANCE.getApi().getPeakRewardsOverrides(accountId, premiseId).enqueue(new OverrideListCallback(callback));
    }

    @Override
    public void sendNotice(String accountId, String premiseId, String deviceId, Summary schedule, ResponseCallback<Object> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ha.h_2.f(deviceId, "deviceId");
        ha.h_2.f(schedule, "schedule");
        
        // The schedule is converted to its entity form before sending, so any field the mapper
        // drops never reaches the request.
        PeakRewardsScheduleEntity scheduleEntity = PeakRewardsEntityMappers.companion.getInstance().toScheduleEntity(schedule);
        ServiceLocator.INSTANCE.getApi().updatePeakRewardsSchedule(accountId, premiseId, deviceId, scheduleEntity).enqueue(new SaveScheduleCallback(callback));
    }

    @Override
    public void getReceipt(String accountId, String premiseId, String deviceId, ResponseCallback<ThermostatState> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ha.h_2.f(deviceId, "deviceId");
        ServiceLocator.INSTANCE.getApi().getPeakRewardsSettings(accountId, premiseId, deviceId).enqueue(new ThermostatSettingsCallback(callback));
    }

    @Override
    public void getNotice(String accountId, String premiseId, String deviceId, ResponseCallback<Summary> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ha.h_2.f(deviceId, "deviceId");
        ServiceLocator.INSTANCE.getApi().getPeakRewardsSchedule(accountId, premiseId, deviceId).enqueue(new ScheduleCallback(callback));
    }

    @Override
    public void scheduleNotice(String accountId, String premiseId, String deviceId, Date date, ResponseCallback<Object> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ha.h_2.f(deviceId, "deviceId");
        
        // The date goes out as a single "date" entry in ISO 8601 form with a UTC offset, so the
        // receiver gets the zone along with the time.
        Map params = v9.w_2.b(u9.r_2.a("date", DateFormatType.ISO_8601_OFFSET.formatDate(date)));
        ServiceLocator.INSTANCE.getApi().schedulePeakRewardsOverride(accountId, premiseId, deviceId, params).enqueue(new ApplyDateCallback(callback));
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        // This is handled by the application instance, with no request sent.
        DraratixMobileApplication.Companion.getInstance().setNotificationsEnabled(enabled);
    }

    @Override
    public void getPreference(String accountId, String premiseId, ResponseCallback<BillingResponse> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ServiceLocator.INSTANCE.getApi().getPeakRewardsSummary(accountId, premiseId).enqueue(new SummaryCallback(callback));
    }

    @Override
    public void updateReceipt(String accountId, String premiseId, String deviceId, ThermostatState thermostatSettings, ResponseCallback<Boolean> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ha.h_2.f(deviceId, "deviceId");
        ha.h_2.f(thermostatSettings, "thermostatSettings");
        
        // The settings are converted through the mapper, so only fields that survive mapping are
        // sent.
        PeakRewardsSettingsEntity settingsEntity = PeakRewardsEntityMappers.companion.getInstance().toSettingsEntity(thermostatSettings);
        ServiceLocator.INSTANCE.getApi().updatePeakRewardsSettings(accountId, premiseId, deviceId, settingsEntity).enqueue(new SaveThermostatCallback(callback));
    }

    @Override
    public boolean areNotificationsEnabled() {
        // This reads the flag from the application instance, the same place
        // setNotificationsEnabled writes it.
        return DraratixMobileApplication.Companion.getInstance().areNotificationsEnabled();
    }

    @Override
    public void deleteNotice(String accountId, String premiseId, String deviceId, ResponseCallback<Object> callback) {
        ha.h_2.f(accountId, "accountId");
        ha.h_2.f(premiseId, "premiseId");
        ha.h_2.f(deviceId, "deviceId");
        // Clearing an override is addressed by account, premise and device. Its result is the
        // success flag only.
        ServiceLocator.INSTANCE.getApi().deletePeakRewardsOverride(accountId, premiseId, deviceId).enqueue(new ClearOverrideCallback(callback));
    }

    static final class ClearOverrideCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<Object> callback;

        ClearOverrideCallback(ResponseCallback<Object> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            // With no response the value is false rather than null, so the caller always receives
            // a Boolean next to any network exception.
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, 
                    Result.Companion.of(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object f(Object o, Object o2) {  
            // This untyped two-argument entry point is what the enqueued request invokes. It casts
            // the arguments and forwards them to handle.
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class ScheduleCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<Summary> callback;

        ScheduleCallback(ResponseCallback<Summary> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<PeakRewardsScheduleEntity> draratixResponse, NetworkException networkException) {
            // The mapper receives null when no response arrived, and whatever it returns is posted
            // alongside the exception.
            Summary summary = PeakRewardsEntityMappers.companion.getInstance().
                toScheduleDto(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, Result.Companion.of(summary, networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class OverrideListCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<List<ServicePeriod>> callback;

        OverrideListCallback(ResponseCallback<List<ServicePeriod>> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<List<PeakRewardsOverrideEntity>> draratixResponse, NetworkException networkException) {
            // The same null-through-mapper rule applies to the list, and a missing response maps
            // from null.
            List<ServicePeriod> dtos = PeakRewardsEntityMappers.companion.getInstance().
                    toOverrideDtos(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, Result.Companion.of(dtos, networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class SummaryCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<BillingResponse> callback;

        SummaryCallback(ResponseCallback<BillingResponse> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<PeakRewardsSummaryEntity> draratixResponse, NetworkException networkException) {
            // The summary follows the same rule, so a missing response still reaches the caller
            // through the mapper's result.
            BillingResponse dto = PeakRewardsEntityMappers.companion.getInstance().
                toSummaryDto(draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, Result.Companion.of(dto, networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class ThermostatSettingsCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<ThermostatState> callback;

        ThermostatSettingsCallback(ResponseCallback<ThermostatState> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<PeakRewardsSettingsEntity> draratixResponse, NetworkException networkException) {
            // The settings follow the same rule. The mapper decides what a null entity becomes.
            ThermostatState settings = PeakRewardsEntityMappers.companion.getInstance().toSettingsDto(
                    draratixResponse == null ? null : draratixResponse.getData());
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, Result.Companion.of(settings, networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class SaveScheduleCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<Object> callback;

        SaveScheduleCallback(ResponseCallback<Object> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            // This uses the same false-on-no-response rule as the other write callbacks in this
            // class.
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, 
                    Result.Companion.of(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class ApplyDateCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<Object> callback;

        ApplyDateCallback(ResponseCallback<Object> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            // This has the same rule. The result reflects only the success flag, not any data in
            // the body.
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback,
                    Result.Companion.of(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }

    static final class SaveThermostatCallback extends ha.i_2 implements ga.p_2 {
        final ResponseCallback<Boolean> callback;

        SaveThermostatCallback(ResponseCallback<Boolean> responseCallback) {
            super(2);
            this.callback = responseCallback;
        }

        public final void handle(DraratixResponse<Object> draratixResponse, NetworkException networkException) {
            // This has the same rule, delivered through a callback typed for Boolean.
            ResponseCallback.MainThreadPoster.INSTANCE.post2(callback, 
                    Result.Companion.of(draratixResponse == null ? false : draratixResponse.getSuccess(), networkException));
        }

        @Override
        public Object f(Object o, Object o2) {
            handle((DraratixResponse) o, (NetworkException) o2);
            return u9.u_2.a;
        }
    }
}
