/*
 * Completion handler for the home profile request. It maps the response data to a Premises model
 * and posts it, with any NetworkException, to the caller through
 * ResponseCallback.MainThreadPoster. A null response passes null data to the mapper. The result is
 * not cached.
 */
package account.service;

import api.Result;
import api.ResponseCallback;
import api.NetworkException;

import app.model.Premises;

import com.draratix.mobile.service.entity.HomeProfileEntity;
import com.draratix.mobile.service.mapping.MibeTecEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class HomeProfileCallback extends Lambda<Unit> implements Function2<DraratixResponse<HomeProfileEntity>, NetworkException, Unit> {
    final ResponseCallback<Premises> callback;

    HomeProfileCallback(ResponseCallback<Premises> callback) {
        super(2);
        this.callback = callback;
    }

    public final void handleResponse(DraratixResponse<HomeProfileEntity> response, NetworkException e) {
        HomeProfileEntity data = response == null ? null : response.getData();
        Premises mapped = MibeTecEntityMappers.getInstance().mapHomeProfile(data);
        ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(mapped, e));
    }

    @Override
    public Unit invoke(DraratixResponse<HomeProfileEntity> o, NetworkException o2) {
        handleResponse(o, o2);
        return Unit.INSTANCE;
    }
}
