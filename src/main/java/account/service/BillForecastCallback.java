/*
 * Completion handler for a bill forecast request. It maps the response data to Bill2 models and
 * stores a non-null result in the owning repository's BillCache under the account and premise
 * numbers. It then posts the result and any error to the caller through
 * ResponseCallback.MainThreadPoster. invoke is the Function2 entry point and only delegates.
 */
package account.service;

import api.Result;
import api.ResponseCallback;
import api.NetworkException;

import app.model.Bill2;

import com.draratix.mobile.service.entity.BillForecastEntity;
import com.draratix.mobile.service.mapping.MibeTecEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BillForecastCallback extends Lambda<Unit> implements Function2<DraratixResponse<List<BillForecastEntity>>, NetworkException, Unit> {
    final ResponseCallback<List<Bill2>> callback;
    final MibeTecRepository repository;
    /**
     * Together with premiseNumber this forms the cache key, and it must match the key getBills
     * looked up.
     */
    final String accountNumber;
    final String premiseNumber;

    BillForecastCallback(ResponseCallback<List<Bill2>> callback, MibeTecRepository repository, String accountNumber, String premiseNumber) {
        super(2);
        this.callback = callback;
        this.repository = repository;
        this.accountNumber = accountNumber;
        this.premiseNumber = premiseNumber;
    }

    public final void handleResponse(DraratixResponse<List<BillForecastEntity>> response, NetworkException e) {
        // A null response yields null data, which is passed on to the mapper unchanged.
        List<BillForecastEntity> entities = response == null ? null : response.getData();
        List<Bill2> mapped = MibeTecEntityMappers.getInstance().mapBillForecasts(entities);
        // Only non-null lists are cached, so a failed call leaves the slot empty and the next
        // getBills goes back to the network.
        if (mapped != null) {
            MibeTecRepository.getCache(this.repository).putBillForecast(mapped, accountNumber, premiseNumber);
        }

        ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(mapped, e));
    }

    @Override
    public Unit invoke(DraratixResponse<List<BillForecastEntity>> response, NetworkException e) {
        handleResponse(response, e);
        return Unit.INSTANCE;
    }
}
