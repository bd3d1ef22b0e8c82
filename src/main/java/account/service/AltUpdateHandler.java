/*
 * Stateless handler for the addWallet request made by setAutoPay; it receives the response and the
 * error and discards both, so the caller never learns the outcome.
 */
package account.service;

import api.NetworkException;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class AltUpdateHandler extends Lambda implements Function2 {
   /**
    * A single shared instance is reused for every request because the handler holds no state.
    */
   public static final AltUpdateHandler INSTANCE = new AltUpdateHandler();

   AltUpdateHandler() {
      super(2);
   }

   public final void onResponse(DraratixResponse<Object> response, NetworkException error) {
      // The result of this request is ignored.
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
