/*
 * Completion handler for the energy tip list request. It maps the response data to a list of
 * HtmlText and posts it, together with any NetworkException, to the caller through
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class EnergyTipListCallback extends Lambda<Unit> implements Function2<DraratixResponse<List<EnergyTipEntity>>, NetworkException, Unit> {
    final ResponseCallback<List<HtmlText>> callback;

    EnergyTipListCallback(ResponseCallback<List<HtmlText>> callback) {
        super(2);
        this.callback = callback;
    }

    public final void handleResponse(DraratixResponse<List<EnergyTipEntity>> response, NetworkException e) {
        List<EnergyTipEntity> data = response == null ? null : response.getData();
        List<HtmlText> mapped = MibeTecEntityMappers.getInstance().mapEnergyTips(data);
        // No cache write happens here, so every getStatements call triggers a fresh request.
        ResponseCallback.MainThreadPoster.INSTANCE.post(callback, Result.Companion.create(mapped, e));
    }

    @Override
    public Unit invoke(DraratixResponse<List<EnergyTipEntity>> response, NetworkException e) {
        handleResponse(response, e);
        return Unit.INSTANCE;
    }
}
