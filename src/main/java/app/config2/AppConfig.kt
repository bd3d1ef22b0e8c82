package app.config2

/**
 * Build-wide configuration: the default brand and, per service environment, the hosts and ids the
 * app talks to. When the system property [API_HOST_PROPERTY] is set, every host is replaced by the
 * scheme and host it names.
 */
object AppConfig {

    // Branding
    //
    @JvmField
    val defaultBrand: UtilityCompany = UtilityCompany.ACE

    // Environment
    //
    private val env: ServiceEnvironment = ServiceEnvironment.PRODUCTION

    /**
     * Fixed at class load. defaultBrand is fixed at class load too.
     */
    @JvmField
    val clientId: Int = 501780

    const val API_HOST_PROPERTY = "draratix.api.host"

    /** Every environment the debug sheet offers, in its order. */
    @JvmStatic
    val features: List<AppFeature> = AppFeature.values().toList()

    @JvmStatic
    fun getEnvironment(): ServiceEnvironment = env

    @JvmStatic
    fun userAgent(): String = "${defaultBrand.registeredAppName}/5.21.0 (Android ${android.os.Build.VERSION.RELEASE})"

    /** [url] with its scheme and host replaced by the one set in [API_HOST_PROPERTY], if any. */
    @JvmStatic
    fun host(url: String): String {
        val standIn = System.getProperty(API_HOST_PROPERTY)?.trimEnd('/') ?: return url
        val path = url.indexOf('/', url.indexOf("//") + 2)
        return standIn + if (path < 0) "" else url.substring(path)
    }

    private fun secureHost(env: ServiceEnvironment): String {
        val slug = defaultBrand.slug
        return when (env) {
            ServiceEnvironment.DEV, ServiceEnvironment.TEST -> "https://aztst1-secure.$slug.com"
            ServiceEnvironment.STAGE -> "https://azstg-secure.$slug.com"
            ServiceEnvironment.PRODUCTION -> "https://secure.$slug.com"
        }
    }

    fun getApiBaseUrl(env: ServiceEnvironment): String = host(secureHost(env) + "/api")

    fun getEudApiBaseUrl(env: ServiceEnvironment): String = host(secureHost(env))

    fun getB2cBaseUrl(env: ServiceEnvironment): String = host(
        if (env == ServiceEnvironment.PRODUCTION) "https://login.${defaultBrand.slug}.com"
        else "https://login-test.${defaultBrand.slug}.com"
    )

    fun getPaymentUrl(env: ServiceEnvironment): String = host(secureHost(env) + "/payment")

    fun getTenantName(env: ServiceEnvironment): String =
        if (env == ServiceEnvironment.PRODUCTION) "${defaultBrand.slug}b2c" else "${defaultBrand.slug}b2ctest"

    fun getClientId(env: ServiceEnvironment): String = "$clientId-${env.name.lowercase()}"

    fun getAuthClientId(env: ServiceEnvironment): String = "${defaultBrand.urlSegment}-mobile-${env.name.lowercase()}"

    fun getApiKey(env: ServiceEnvironment): String = "${defaultBrand.code}-${env.name.lowercase()}-key"

    fun getAnalyticsTrackingId(env: ServiceEnvironment): String = "UA-$clientId-${env.ordinal + 1}"

    fun getInitializationVector(env: ServiceEnvironment): String = "iv-${env.name.lowercase()}"

    fun getEncryptedKey(env: ServiceEnvironment): String = "key-${env.name.lowercase()}"

    fun getAppRedirectScheme(env: ServiceEnvironment): String = "acelectric"

    /** The PKCE authorization page of the B2C tenant for [policy]. */
    fun buildAuthorizationUrl(policy: String, codeChallenge: String, codeChallengeMethod: String, env: ServiceEnvironment): String =
        "${getB2cBaseUrl(env)}/${getTenantName(env)}.onmicrosoft.com/$policy/oauth2/v2.0/authorize" +
            "?client_id=${getAuthClientId(env)}&response_type=code&scope=openid%20offline_access" +
            "&redirect_uri=${getAppRedirectScheme(env)}://oauth/redirect" +
            "&code_challenge=$codeChallenge&code_challenge_method=$codeChallengeMethod"

    /** The B2C page that hands back an id token after the [policy] flow. */
    fun buildIdTokenUrl(policy: String, env: ServiceEnvironment): String =
        "${getB2cBaseUrl(env)}/${getTenantName(env)}.onmicrosoft.com/$policy/oauth2/v2.0/authorize" +
            "?client_id=${getAuthClientId(env)}&response_type=id_token&scope=openid&nonce=defaultNonce" +
            "&redirect_uri=${getAppRedirectScheme(env)}://oauth/redirect"
}
