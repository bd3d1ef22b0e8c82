/*
 * Helpers on AppConfig that pick the per-environment value of each authentication, API and
 * analytics setting. Almost every helper passes getEnvironment's result to the matching AppConfig
 * getter. getEnvironment always yields PRODUCTION, so these lookups resolve to production values.
 * Two policies are fixed strings instead: the profile-edit policy is constant, and the sign-in
 * policy switches on the PKCE feature flag. authorizationUrl and idTokenUrl combine a policy with
 * the environment and have AppConfig build the full URL.
 */
package analytics;

import app.config2.AppConfig;
import app.config2.ServiceEnvironment;
import kotlin.jvm.internal.Intrinsics;

public final class AuthConfigKt {
    /**
     * The appConfig argument plays the role of a receiver, which is why its null check is labelled
     * "<this>".
     */
    public static final String analyticsTrackingId(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getAnalyticsTrackingId(getEnvironment(appConfig));
    }

    public static final String clientId(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getClientId(getEnvironment(appConfig));
    }

    public static final String authClientId(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getAuthClientId(getEnvironment(appConfig));
    }

    public static final String b2cBaseUrl(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getB2cBaseUrl(getEnvironment(appConfig));
    }

    public static final String apiKey(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getApiKey(getEnvironment(appConfig));
    }

    public static final String apiBaseUrl(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getApiBaseUrl(getEnvironment(appConfig));
    }

    public static final String initializationVector(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getInitializationVector(getEnvironment(appConfig));
    }

    public static final String encryptedKey(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getEncryptedKey(getEnvironment(appConfig));
    }

    public static final String tenantName(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getTenantName(getEnvironment(appConfig));
    }

    /**
     * Apart from the null check, appConfig is not used; the same policy string comes back for
     * every configuration.
     */
    public static final String profileEditPolicy(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        // Same B2C policy (B2C_1A_ProfileEdit_Mobile) is used across all servers/environments
        return "B2C_1A_ProfileEdit_Mobile";
    }

    public static final String appRedirectScheme(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getAppRedirectScheme(getEnvironment(appConfig));
    }

    /**
     * Reads FeatureFlags on each call, so the chosen policy follows the flag's current value: the
     * Mobile policy with PKCE, the Ropc policy otherwise.
     */
    public static final String signInPolicy(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        if (FeatureFlags.INSTANCE.isPkceAuthentication()) {
            return "B2C_1A_SignIn_Mobile";
        } else {
            return "B2C_1A_SignIn_Ropc";
        }
    }

    public static final String eudApiBaseUrl(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getEudApiBaseUrl(getEnvironment(appConfig));
    }

    /**
     * Builds the authorization URL for PKCE authentication.
     */
    public static final String authorizationUrl(AppConfig appConfig, String codeChallenge, String codeChallengeMethod) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        Intrinsics.checkNotNullParameter(codeChallenge, "codeChallenge");
        Intrinsics.checkNotNullParameter(codeChallengeMethod, "codeChallengeMethod");
        // The policy comes from signInPolicy, so the built URL follows the PKCE flag at call time.
        return appConfig.buildAuthorizationUrl(signInPolicy(appConfig), codeChallenge, codeChallengeMethod, getEnvironment(appConfig));
    }

    /**
     * When bit 2 of mask is set, the caller omitted the method and it becomes "S256" before
     * delegating to authorizationUrl.
     */
    public static String authorizationUrl$default(AppConfig appConfig, String codeChallenge, String codeChallengeMethod, int mask, Object marker) {
        if ((mask & 2) != 0) {
            codeChallengeMethod = "S256";
        }
        return authorizationUrl(appConfig, codeChallenge, codeChallengeMethod);
    }

    public static final String paymentUrl(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        return appConfig.getPaymentUrl(getEnvironment(appConfig));
    }

    public static final String idTokenUrl(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        // Uses the profile-edit policy, not the sign-in policy, when building the ID-token URL.
        return appConfig.buildIdTokenUrl(profileEditPolicy(appConfig), getEnvironment(appConfig));
    }

    public static final ServiceEnvironment getEnvironment(AppConfig appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "<this>");
        // The two compared literals are equal, so this returns PRODUCTION on every call and never
        // reaches AppConfig.INSTANCE.getEnvironment().
        return Intrinsics.areEqual("prod", "prod") ? ServiceEnvironment.PRODUCTION : AppConfig.INSTANCE.getEnvironment();
    }
}
