package account.service;

import analytics.AuthConfigKt;
import app.config2.AppConfig;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that rebuilds every request with JSON content headers and the app user agent,
 * and decides whether a bearer token is attached.
 */
public final class AuthHeaderInterceptor implements Interceptor {
   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Intrinsics.f(chain, "chain");
      Request request = chain.request();
      String path = request.url().encodedPath();
      // addAuthorization stays true only if one of the three path tests below passes. It is
      // cleared only when all three fail.
      boolean addAuthorization = true;
      Intrinsics.e(path, "request.url().encodedPath()");
      if(!StringsKt.t(path, "/auth/", false, 2, null)) {
         path = request.url().encodedPath();
         Intrinsics.e(path, "request.url().encodedPath()");
         if(!StringsKt.t(path, "/noti/", false, 2, null)) {
            path = request.url().encodedPath();
            Intrinsics.e(path, "request.url().encodedPath()");
            if(!StringsKt.t(path, "/service/residential/stop", false, 2, null)) {
               addAuthorization = false;
            }
         }
      }

      Request.Builder builder = request.newBuilder().a("Content-Type", "application/json; odata=verbose; charset=utf-8").a("Accept", "application/json; odata=verbose; charset=utf-8").a("user-agent", AppConfig.userAgent());
      String host = request.url().host();
      Intrinsics.e(host, "request.url().host()");
      // Requests to the configured host are sent without an Authorization header.
      if(StringsKt.t(host, AuthConfigKt.getApiHost(AppConfig.INSTANCE), false, 2, null)) {
         // This branch returns before the token step, so addAuthorization has no effect for this
         // host.
         Response response = chain.proceed(builder.build());
         Intrinsics.e(response, "chain.proceed(builder.build())");
         return response;
      } else {
         if(addAuthorization) {
            // stringPlus appends the token after "Bearer ", so a null token is sent as the text
            // "null".
            builder.a("Authorization", Intrinsics.stringPlus("Bearer ", NetworkManager.INSTANCE.getToken()));
         }

         NetworkManager.INSTANCE.getToken();
         Response response = chain.proceed(builder.build());
         Intrinsics.e(response, "response");
         return response;
      }
   }
}
