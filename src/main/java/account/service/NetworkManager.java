/*
 * Holds the process-wide networking state: one OkHttp client and one Moshi instance shared by four
 * Retrofit services, plus the user id, token and expiry times. Session setters write each value
 * both to a static field and to the application's api store, and getToken loads the token lazily
 * from that store. The static initializer builds the client and Moshi first because every Retrofit
 * builder takes them. rebuildApis later replaces the account service and both token services when
 * their base URLs may have changed.
 */
package account.service;

import analytics.AuthConfigKt;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.config2.AppConfig;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.ForceToBooleanJsonAdapter;
import com.draratix.mobile.service.IsoDateJsonAdapter;
import com.draratix.mobile.service.OpCoJsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkManager {
    /**
     * Declared before the static block, so it is already set when the block calls
     * INSTANCE.getBaseUrl().
     */
    public static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * The static block never loads this; the first getToken call fills it from storage.
     */
    private static String token;
    private static String userId;
    /**
     * Epoch milliseconds, derived by the setters from a duration; only tokenExpiry feeds a
     * decision in this class.
     */
    private static long tokenExpiry;
    private static long sessionExpiry;

    private static final OkHttpClient httpClient;
    private static final Moshi moshi;
    private static AccountServiceApi accountApi;
    private static EuTokenApi authApi;
    private static B2cTokenApi authAzureApi;
    private static final WeatherNetworkInterface weatherApi;

    static {
        DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;
        // These values are read from the api store as the class loads, so that store must be ready
        // before NetworkManager is first used.
        userId = companion.getApi().getUserId();
        tokenExpiry = companion.getApi().getTokenExpiry();
        sessionExpiry = companion.getApi().getSessionExpiry();

        // The interceptors run in the order added, on every call of all four services; OkHttp
        // consults the authenticator when a response comes back 401.
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .addInterceptor(new AuthHeaderInterceptor())
            .addInterceptor(new ChainInterceptor())
            .authenticator(BearerAuthenticator.instance)
            .build();
        httpClient = client;

        // Adapters added here are tried before Moshi's built-in ones, and this one instance backs
        // every converter.
        Moshi builtMoshi = new Moshi.Builder()
            .add(new IsoDateJsonAdapter())
            .add(new OpCoJsonAdapter())
            .add(new ForceToBooleanJsonAdapter())
            .build();
        moshi = builtMoshi;

        Object api = new Retrofit.Builder()
            .baseUrl(INSTANCE.getBaseUrl())
            .client(httpClient)
            .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(AccountServiceApi.class);
        accountApi = (AccountServiceApi) api;

        Object authObj = new Retrofit.Builder()
            .baseUrl(AuthConfigKt.eudApiBaseUrl(AppConfig.INSTANCE))
            .client(httpClient)
            .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(EuTokenApi.class);
        authApi = (EuTokenApi) authObj;

        Object azureObj = new Retrofit.Builder()
            .baseUrl(AuthConfigKt.b2cBaseUrl(AppConfig.INSTANCE))
            .client(httpClient)
            .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(B2cTokenApi.class);
        authAzureApi = (B2cTokenApi) azureObj;

        // The weather client uses its own host and is never rebuilt by rebuildApis.
        Object weatherObj = new Retrofit.Builder()
            .baseUrl(AppConfig.host("https://api.weather.gov"))
            .client(httpClient)
            .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(WeatherNetworkInterface.class);
        weatherApi = (WeatherNetworkInterface) weatherObj;
    }

    private NetworkManager() {
    }

    /**
     * Cancels queued and running calls on the shared dispatcher, which stops calls of all four
     * services at once.
     */
    public final void cancelAll() {
        httpClient.dispatcher().cancelAll();
    }

    /**
     * Passing 0 to the expiry setters stores the current time, not zero, so getToken finds the
     * token expired afterwards.
     */
    public final void clearSession() {
        setToken(null);
        setUserId(null);
        setTokenExpiry(0L);
        setSessionExpiry(0L);
    }

    public final String getToken() {
        // Use the cached token while it is valid; otherwise reload it from storage or clear it once expired
        if (token == null || tokenExpiry <= new Date().getTime()) {
            // The persisted expiry decides here. Example: with in-memory expiry 1000, stored
            // expiry 2000 and now 1500, the stored token is reloaded; at now 2500 the token is
            // wiped from memory and storage.
            if (new Date().getTime() > DraratixMobileApplication.Companion.getApi().getTokenExpiry()) {
                token = null;
                DraratixMobileApplication.Companion.getApi().setToken(null);
                setTokenExpiry(0L);
            } else {
                // tokenExpiry stays as it was, so while it lies in the past each call goes back to
                // storage.
                token = DraratixMobileApplication.Companion.getApi().getToken();
            }
        }
        return token;
    }

    public final B2cTokenApi getAuthAzureApi() {
        return authAzureApi;
    }

    public final EuTokenApi getAuthApi() {
        return authApi;
    }

    public final String getBaseUrl() {
        if (Intrinsics.areEqual("prod", "lower")) {
            return AuthConfigKt.apiBaseUrl(AppConfig.INSTANCE) + "/" + DraratixMobileApplication.Companion.getApi().getOpCo().getUrlSegment() + "/mobile/" + "custom/";
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash, and this suffix supplies
        // one.
        return AuthConfigKt.apiBaseUrl(AppConfig.INSTANCE) + "/mobile/custom/";
    }

    public final OkHttpClient getHttpClient() {
        return httpClient;
    }

    public final Moshi getMoshi() {
        return moshi;
    }

    public final AccountServiceApi getAccountApi() {
        return accountApi;
    }

    public final String getUserId() {
        return userId;
    }

    public final long getSessionExpiry() {
        return sessionExpiry;
    }

    public final WeatherNetworkInterface getWeatherApi() {
        return weatherApi;
    }

    /**
     * A missing ConnectivityManager counts as online. From API 23 the active network's
     * capabilities decide, and no capabilities (no active network) means offline; older versions
     * use NetworkInfo.isConnected.
     */
    public final boolean isOnline() {
        ConnectivityManager cm = ContextCompat.getSystemService(
            DraratixMobileApplication.Companion.getInstance(),
            ConnectivityManager.class
        );
        if (cm == null) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nc = cm.getNetworkCapabilities(network);
            // Wi-Fi, cellular, ethernet or Bluetooth transport counts as online
            Boolean hasPlatform = nc == null ? null :
                nc.hasTransport(1) || nc.hasTransport(0) || nc.hasTransport(3) || nc.hasTransport(2);
            return hasPlatform != null && hasPlatform == true;
        }

        NetworkInfo nwInfo = cm.getActiveNetworkInfo();
        return nwInfo != null && nwInfo.isConnected();
    }

    /**
     * Sets the token only; its expiry is unchanged, so getToken may still discard it by the old
     * expiry until setTokenExpiry runs.
     */
    public final void setToken(String newToken) {
        token = newToken;
        DraratixMobileApplication.Companion.getApi().setToken(newToken);
    }

    /**
     * Takes a duration in milliseconds: expiry 3600000 at now 1000000 stores 4600000, both in
     * memory and in the api store.
     */
    public final void setTokenExpiry(long expiry) {
        tokenExpiry = new Date().getTime() + expiry;
        DraratixMobileApplication.Companion.getApi().setTokenExpiry(tokenExpiry);
    }

    /**
     * Writes through to the api store, from which the static block restores the id at the next
     * class load.
     */
    public final void setUserId(String userId) {
        NetworkManager.userId = userId;
        DraratixMobileApplication.Companion.getApi().setUserId(NetworkManager.userId);
    }

    public final void setSessionExpiry(long expiry) {
        sessionExpiry = new Date().getTime() + expiry;
        DraratixMobileApplication.Companion.getApi().setSessionExpiry(sessionExpiry);
    }

    /**
     * Services handed out earlier by the getters keep their old base URLs; only later getter calls
     * see the rebuilt ones.
     */
    public final void rebuildApis() {
        Object api = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(httpClient)
                .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(AccountServiceApi.class);
        accountApi = (AccountServiceApi) api;

        Object authObj = new Retrofit.Builder()
                .baseUrl(AuthConfigKt.eudApiBaseUrl(AppConfig.INSTANCE))
                .client(httpClient)
                .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(EuTokenApi.class);
        authApi = (EuTokenApi) authObj;

        Object azureObj = new Retrofit.Builder()
                .baseUrl(AuthConfigKt.b2cBaseUrl(AppConfig.INSTANCE))
                .client(httpClient)
                .addCallAdapterFactory(ApiCallAdapterFactory.Companion.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(B2cTokenApi.class);
        authAzureApi = (B2cTokenApi) azureObj;
    }
}
