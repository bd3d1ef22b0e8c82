/*
 * OkHttp interceptor that adds JSON Content-Type, Accept and user-agent headers to every outgoing
 * request and decides whether to attach a bearer token. A token is added only when the path
 * contains "/auth/", "/noti/" or "/service/residential/stop" and the host does not contain the
 * configured API base value. All other requests go out with just the three added headers.
 */
package account.service;

import analytics.AuthConfigKt;
import app.config2.AppConfig;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      String path = request.url().encodedPath();
      // Stays true only if one of the three case-sensitive substrings is found; for example
      // "/v1/auth/login" keeps it true, while "/v1/bills" sets it to false.
      boolean addAuthorization = true;
      Intrinsics.checkNotNullExpressionValue(path, "request.url().encodedPath()");
      if(!StringsKt.contains(path, "/auth/", false)) {
         path = request.url().encodedPath();
         Intrinsics.checkNotNullExpressionValue(path, "request.url().encodedPath()");
         if(!StringsKt.contains(path, "/noti/", false)) {
            path = request.url().encodedPath();
            Intrinsics.checkNotNullExpressionValue(path, "request.url().encodedPath()");
            if(!StringsKt.contains(path, "/service/residential/stop", false)) {
               addAuthorization = false;
            }
         }
      }

      Request.Builder builder = request.newBuilder().addHeader("Content-Type", "application/json; odata=verbose; charset=utf-8").addHeader("Accept", "application/json; odata=verbose; charset=utf-8").addHeader("user-agent", AppConfig.userAgent());
      String host = request.url().host();
      Intrinsics.checkNotNullExpressionValue(host, "request.url().host()");
      // Requests to the configured host are sent without an Authorization header.
      if(StringsKt.contains(host, AuthConfigKt.apiBaseUrl(AppConfig.INSTANCE), false)) {
         Response response = chain.proceed(builder.build());
         Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(builder.build())");
         return response;
      } else {
         if(addAuthorization) {
            // The token is read from NetworkManager at the moment each request passes through, so
            // a token change applies to the next request.
            builder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ", NetworkManager.INSTANCE.getToken()));
         }

         NetworkManager.INSTANCE.getToken();
         Response response = chain.proceed(builder.build());
         Intrinsics.checkNotNullExpressionValue(response, "response");
         return response;
      }
   }
}
