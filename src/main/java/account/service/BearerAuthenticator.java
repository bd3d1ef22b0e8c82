/*
 * Singleton OkHttp authenticator that answers an authentication challenge by re-sending the
 * request with the current bearer token from NetworkManager. authenticate reads a RetryCount
 * header that addAuthHeaders writes into the request itself, so the retry limit holds across
 * repeated challenges. Only paths containing "/auth/" or "/noti/" are retried. retryWithToken
 * decides between giving up and rebuilding the request.
 */
package account.service;

import com.draratix.mobile.DraratixMobileApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class BearerAuthenticator implements Authenticator {

    public static final BearerAuthenticator instance = new BearerAuthenticator();

    private BearerAuthenticator() {

    }

    /**
     * header() replaces any existing Authorization and RetryCount values rather than adding
     * duplicates.
     */
    private final Request addAuthHeaders(Request request, int retryCount) {
        return
                request
                        .newBuilder()
                        .header("Authorization", "Bearer " + NetworkManager.INSTANCE.getToken())
                        .header("RetryCount", String.valueOf(retryCount))
                        .build();
    }

    /**
     * Both substring checks are case-sensitive because ignoreCase is false.
     */
    private final boolean isAuthRequest(Request request) {
        String encodedPath = request.url().encodedPath();
        Intrinsics.checkNotNullExpressionValue(encodedPath, "request.url().encodedPath()");
        if (!StringsKt.contains(encodedPath, "/auth/", false)) {
            String encodedPath2 = request.url().encodedPath();
            Intrinsics.checkNotNullExpressionValue(encodedPath2, "request.url().encodedPath()");
            if (!StringsKt.contains(encodedPath2, "/noti/", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized so concurrent challenged requests compare against the shared token one at a
     * time.
     */
    private final synchronized Request retryWithToken(Request request, int retryCount) {
        String authHeader = request.header("Authorization");
        // Strips the "Bearer " prefix. A header without that prefix is used whole as the token,
        // and a missing header falls back to the current token, which then always matches.
        String token = authHeader == null ? null : StringsKt.substringAfter(authHeader, "Bearer ", authHeader);
        if (token == null) {
            token = NetworkManager.INSTANCE.getToken();
        }
        // Give up when the token has been replaced meanwhile and the user is no longer logged in.
        return !Intrinsics.areEqual(token, NetworkManager.INSTANCE.getToken()) && !DraratixMobileApplication.Companion.getServiceFactory().getSettingsStore().isLoggedIn() ? null : addAuthHeaders(request, retryCount);
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Request request = response.request();
        String header = request.header("RetryCount");
        // Example: the first challenge has no header, so 0, and the retry carries 1. The next
        // challenge reads 1 and retries with 2. A third reads 2, and 2 > 1 returns null, so one
        // request is retried at most twice.
        int retryCount = header == null ? 0 : Integer.parseInt(header);
        Intrinsics.checkNotNullExpressionValue(request, "request");
        return (!isAuthRequest(request) || retryCount > 1) ? null : retryWithToken(request, retryCount + 1);
    }
}
