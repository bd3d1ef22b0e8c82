package account.service;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the deleteWallet reply for saveEntry by posting the success flag and any error through
 * the main-thread poster.
 */
final class WalletItemHandler extends Lambda implements Function2 {
   final ResponseCallback<Boolean> callback;

   WalletItemHandler(ResponseCallback<Boolean> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<Object> response, NetworkException e) {
      // Unlike the other flag handlers, a missing response is reported as false, not null, so the
      // callback always receives a non-null Boolean.
      ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.create(Boolean.valueOf(response != null?response.getSuccess():false), e));
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
