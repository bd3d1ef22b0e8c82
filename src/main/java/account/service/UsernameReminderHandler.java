/*
 * Handles the confirmRegistration reply for checkPhoneVerified by posting the response's success
 * flag, or null when no response arrives, together with any error through the main-thread poster.
 */
package account.service;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class UsernameReminderHandler extends Lambda implements Function2 {
   final ResponseCallback<Boolean> callback;

   UsernameReminderHandler(ResponseCallback<Boolean> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<Boolean> response, NetworkException e) {
      // A missing response is reported as a null result.
      Boolean success = response != null ? (Boolean)response.getSuccess() : null;
      ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.create(success, e));
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
