/*
 * Handles the getEncryptionKey reply for submitRequest by posting the response's data string, or
 * null when no response arrives, together with any error through the main-thread poster.
 */
package account.service;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PaymentUrlHandler extends Lambda implements Function2 {
   final ResponseCallback<String> callback;

   PaymentUrlHandler(ResponseCallback<String> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<String> response, NetworkException e) {
      ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.create(response != null?(String)response.getData():null, e));
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
