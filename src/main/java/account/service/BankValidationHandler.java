/*
 * Handles the validateBank reply for fetchAccountDetails by mapping its data entity to a Label
 * with WalletEntityMappers and posting it, with any error, through the main-thread poster.
 */
package account.service;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import app.model.Label;
import com.draratix.mobile.service.entity.ValidateBankEntity;
import com.draratix.mobile.service.mapping.WalletEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BankValidationHandler extends Lambda implements Function2 {
   final ResponseCallback<Label> callback;

   BankValidationHandler(ResponseCallback<Label> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<ValidateBankEntity> response, NetworkException e) {
      // When no response arrives, the mapper receives a null entity and decides what Label, if
      // any, to produce.
      ValidateBankEntity entity = response != null ? response.getData() : null;
      WalletEntityMappers mappers = WalletEntityMappers.getInstance();
      Label bank = mappers.toValidateBankDto(entity);
      ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.create(bank, e));
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
