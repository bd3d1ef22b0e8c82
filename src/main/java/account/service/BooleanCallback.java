/*
 * Completion handler that reduces a response to its success flag and posts it, with any
 * NetworkException, to the caller through ResponseCallback.MainThreadPoster. A null response gives
 * a null Boolean. Nothing is cached.
 */
package account.service;

import api.Result;
import api.ResponseCallback;
import api.NetworkException;

import com.draratix.mobile.service.network.DraratixResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BooleanCallback extends Lambda<Unit> implements Function2<DraratixResponse<Object>, NetworkException, Unit> {
    final ResponseCallback<Boolean> callback;

    BooleanCallback(ResponseCallback<Boolean> callback) {
        super(2);
        this.callback = callback;
    }

    public final void handleResponse(DraratixResponse<Object> response, NetworkException e) {
        ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(response == null ? null : Boolean.valueOf(response.getSuccess()), e));
    }

    @Override
    public Unit invoke(DraratixResponse<Object> response, NetworkException e) {
        handleResponse(response, e);
        return Unit.INSTANCE;
    }
}
