/*
 * Handles the getRegistrationQuestions reply for getVerifiedEmails by posting the data list as
 * received, without mapping or sorting, together with any error through the main-thread poster.
 */
package account.service;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import com.draratix.mobile.service.network.DraratixResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class StringListHandler extends Lambda implements Function2 {
   final ResponseCallback<List<String>> callback;

   StringListHandler(ResponseCallback<List<String>> callback) {
      super(2);
      this.callback = callback;
   }

   public final void onResponse(DraratixResponse<List<String>> response, NetworkException e) {
      // A missing response is reported as a null result.
      ResponseCallback.MainThreadPoster.INSTANCE.post(this.callback, Result.Companion.create(response != null ? (List<String>)response.getData() : null, e));
   }

   @Override
   public Object invoke(Object response, Object error) {
      onResponse((DraratixResponse)response, (NetworkException)error);
      return Unit.INSTANCE;
   }
}
