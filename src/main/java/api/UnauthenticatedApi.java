/*
 * Declares calls for device context, login state, address and account lookups, customer retrieval,
 * device registration, configuration and logout; getDeviceContext, isLoggedIn, isGuest and
 * getAppId return directly and the rest answer through a ResponseCallback. The nested DefaultArgs
 * supplies the optional validateAddress of lookupUnauthAccount from a bit mask before forwarding.
 */
package api;

import com.draratix.mobile.service.entity.FeatureFlagsEntity;
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity;

import app.config2.AccountType;
import app.model.Meter;
import app.model.Note;
import app.model.Profile;
import app.model.ProfileStatus;
import app.model.Settings;

import java.time.LocalDate;
import java.util.List;

public interface UnauthenticatedApi {

    AccountType getDeviceContext();

    boolean isLoggedIn();

    void searchAddresses(String query, String locale, ResponseCallback<List<Profile>> callback);

    void lookupUnauthAccount(String address, String lastName, boolean validateAddress, ResponseCallback<List<UnauthAccountLookupResponseEntity>> callback);

    void resetPassword(String email, String newPassword, String confirmPassword, ResponseCallback<Boolean> callback);

    void getCustomerByPhone(String phone, ResponseCallback<ProfileStatus> callback);

    void getCustomer(Credentials credentials, ResponseCallback<ProfileStatus> callback);

    /**
     * The web sign-in's id token (from the redirect) becomes the session token; same result as getCustomer.
     */
    void signInWithToken(String idToken, ResponseCallback<ProfileStatus> callback);

    void getFeatureFlags(ResponseCallback<FeatureFlagsEntity> callback);

    void getSettings(ResponseCallback<Settings> callback);

    boolean isGuest();

    void getSubscriptions(String premiseId, String address, ResponseCallback<List<Meter>> callback);

    void getSubscriptionsByKey(String key, String premiseId, String address, ResponseCallback<List<Meter>> callback);

    void getAvailableDates(String premiseId, ResponseCallback<List<LocalDate>> callback);

    String getAppId();

    void registerDevice(String pushToken, String platform, int deviceId, String model, String osVersion,
                         ResponseCallback<String> callback);

    void getToken(String premiseId, ResponseCallback<String> callback);

    void validateEmail(String email, ResponseCallback<Boolean> callback);

    void verifyAccount(String accountId, String token, ResponseCallback<Boolean> callback);

    /**
     * Takes the same Credentials as getCustomer but reports only a Boolean rather than a
     * ProfileStatus.
     */
    void login(Credentials credentials, ResponseCallback<Boolean> callback);

    void getAppConfig(ResponseCallback<Note> callback);

    void logout(ResponseCallback<Boolean> callback);

    /**
     * Static helper; the interface instance arrives as $this because static code has no receiver.
     */
    final class DefaultArgs {
        /** Uses true for validateAddress when bit 4 of mask is set. */
        public static void lookupUnauthAccount(UnauthenticatedApi $this, String address, String lastName, boolean validateAddress, ResponseCallback callback, int mask, Object ignored) {
            // The trailing argument must be null; anything else throws
            // UnsupportedOperationException before any lookup starts.
            if (ignored != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validateAddressUnauthenticated");
            // For mask 5 (binary 101) the 4 bit is set, so validateAddress becomes true whatever
            // was passed; for mask 3 the caller's value is kept, and no mask ever forces false.
            if ((mask & 4) != 0) validateAddress = true;
            // Forwards to the instance's own method, so results reach the same callback, passed on
            // as a raw ResponseCallback.
            $this.lookupUnauthAccount(address, lastName, validateAddress, callback);
        }
    }
}
