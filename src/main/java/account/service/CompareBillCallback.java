/*
 * Completion handler for a bill comparison request. It maps the response to a UsageSummary and,
 * for year-ago comparisons, clears the latest period when its start falls outside a window 11 to
 * 13 months before the usage period. It caches the resulting summary by account, premise,
 * comparison kind and fuel, then posts the result and any error to the caller on the main thread.
 */
package account.service;

import api.Result;
import api.ResponseCallback;
import api.NetworkException;

import app.model.UsageSummary;

import com.draratix.mobile.service.entity.CompareBillEntity;
import com.draratix.mobile.service.mapping.MibeTecEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CompareBillCallback extends Lambda<Unit> implements Function2<DraratixResponse<CompareBillEntity>, NetworkException, Unit> {

    final ResponseCallback<UsageSummary> callback;

    /**
     * True when the request compared against "YEAR_AGO". It enables the date window check and is
     * part of the cache key.
     */
    final boolean yearAgo;

    final MibeTecRepository repository;

    final String accountNumber;

    final String premiseNumber;

    /**
     * True for fuel type "GAS". It only selects the cache slot here.
     */
    final boolean gas;

    CompareBillCallback(
            ResponseCallback<UsageSummary> callback,
            boolean yearAgo,
            MibeTecRepository repository,
            String accountNumber,
            String premiseNumber,
            boolean gas
    ) {
        super(2);
        this.callback = callback;
        this.yearAgo = yearAgo;
        this.repository = repository;
        this.accountNumber = accountNumber;
        this.premiseNumber = premiseNumber;
        this.gas = gas;
    }

    public final void handleResponse(DraratixResponse<CompareBillEntity> response, NetworkException e) {
        CompareBillEntity data = response == null ? null : response.getData();
        UsageSummary mapped = MibeTecEntityMappers.getInstance().mapCompareBill(data);
        // When mapping yields null, nothing is filtered or cached and the caller gets null plus
        // the error.
        if (mapped != null) {
            // Keep the latest period only when it starts 11 to 13 months before the usage period.
            if (yearAgo) {
                // For a usage start in month M, the calendar first moves to M-11. A latest period
                // starting after that bound is dropped.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mapped.getUsagePerDay().getStartDate());
                calendar.add(Calendar.MONTH, -11);
                Date start = calendar.getTime();
                Date latestStart = mapped.getLatestPeriod() == null ? null : mapped.getLatestPeriod().getStartDate();
                Date comparedStart = latestStart;
                // A missing latest period is compared against the bound itself, so compareTo
                // returns 0 and nothing is cleared.
                if (latestStart == null) {
                    comparedStart = calendar.getTime();
                }

                if (start.compareTo(comparedStart) < 0) {
                    mapped.setLatestPeriod(null);
                }

                // The calendar still holds M-11, so two more months give the lower bound M-13.
                calendar.add(Calendar.MONTH, -2);
                start = calendar.getTime();
                // Re-read because the first check may already have cleared the period. A start
                // before M-13 is then dropped, and a start exactly 12 months back survives both
                // checks.
                Date latestStartAgain = mapped.getLatestPeriod() == null ? null : mapped.getLatestPeriod().getStartDate();
                Date comparedStartAgain = latestStartAgain;
                if (latestStartAgain == null) {
                    comparedStartAgain = calendar.getTime();
                }

                if (start.compareTo(comparedStartAgain) > 0) {
                    mapped.setLatestPeriod(null);
                }
            }

            // The filtered summary is what gets cached, so later cache hits skip the window check.
            MibeTecRepository.getCache(this.repository).putCompareBill(mapped, accountNumber, premiseNumber, yearAgo, gas);
        }

        ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(mapped, e));
    }

    @Override
    public Unit invoke(DraratixResponse<CompareBillEntity> response, NetworkException e) {
        handleResponse(response, e);
        return Unit.INSTANCE;
    }

}
