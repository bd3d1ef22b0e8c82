/*
 * Completion handler for a single energy tip request. It maps the response data to HtmlText and
 * posts the result and any NetworkException to the caller through
 * ResponseCallback.MainThreadPoster. A null response passes null data to the mapper.
 */
package account.service;

import api.Result;
import api.ResponseCallback;
import api.NetworkException;

import app.model.HtmlText;

import com.draratix.mobile.service.entity.EnergyTipEntity;
import com.draratix.mobile.service.mapping.MibeTecEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class EnergyTipCallback extends Lambda<Unit> implements Function2<DraratixResponse<EnergyTipEntity>, NetworkException, Unit> {
    final ResponseCallback<HtmlText> callback;

    EnergyTipCallback(ResponseCallback<HtmlText> callback) {
        super(2);
        this.callback = callback;
    }

    public final void handleResponse(DraratixResponse<EnergyTipEntity> response, NetworkException e) {
        EnergyTipEntity data = response == null ? null : response.getData();
        HtmlText mapped = MibeTecEntityMappers.getInstance().mapEnergyTip(data);
        // Nothing is cached, unlike the bill forecast and comparison handlers, so each
        // getStatement call goes to the network.
        ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(mapped, e));
    }

    @Override
    public Unit invoke(DraratixResponse<EnergyTipEntity> response, NetworkException e) {
        handleResponse(response, e);
        return Unit.INSTANCE;
    }
}
