/*
 * Handles the validateRegistration reply for getVerification by mapping its data entity to a
 * Dashboard and posting it, with any error, to the caller's callback through the main-thread
 * poster. The mapper is called even when the response is null, and then it receives a null entity.
 */
package account.service;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import app.model.Dashboard;
import com.draratix.mobile.service.entity.ValidatedAccountEntity;
import com.draratix.mobile.service.mapping.RegistrationEntityMappers;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AccountValidationHandler extends Lambda implements Function2 {
   final ResponseCallback<Dashboard> callback;

   AccountValidationHandler(ResponseCallback<Dashboard> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<ValidatedAccountEntity> response, NetworkException e) {
      RegistrationEntityMappers mappers = RegistrationEntityMappers.getInstance();
      ValidatedAccountEntity entity;
      if(response != null) {
         entity = response.getData();
      } else {
         entity = null;
      }

      Dashboard registration = mappers.toRegistrationDto(entity);
      ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.create(registration, e));
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
