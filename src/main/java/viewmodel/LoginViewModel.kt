/*
 * Serves the web sign-in with PKCE. getAuthUrl makes a random verifier, keeps it in codeVerifier
 * and puts its SHA-256 challenge in the authorization URL; getCodeVerifier later returns that same
 * verifier. It returns an empty string before getAuthUrl has run, so getAuthUrl must come first.
 * The inner AuthRepository passes either credentials or an id token to the settings store service,
 * which answers through the callback with a ProfileStatus.
 */
package viewmodel

import accountpicker.PkceViewModel
import analytics.AuthConfigKt
import android.util.Base64
import androidx.databinding.Bindable
import api.Credentials
import api.ResponseCallback
import app.config2.AppConfig
import app.model.ProfileStatus
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.R
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Landing screen model: its title, the terms and session state, and the web (PKCE) sign-in
 * whose authorization code or id token is exchanged through [authRepository].
 */
class LoginViewModel : PkceViewModel() {

    private val authService = DraratixMobileApplication.serviceFactory.settingsStore

    val authRepository = AuthRepository()

    var profileStatus: ProfileStatus? = null

    private var codeVerifier: String? = null

    @get:Bindable
    val title: String
        get() = DraratixMobileApplication.instance.getString(R.string.app_name)

    val isTermsAccepted: Boolean
        get() = DraratixMobileApplication.api.acceptedTerms

    val isAuthenticated: Boolean
        get() = authService.isLoggedIn

    /** A new verifier for each sign-in; the URL carries its S256 challenge. */
    fun getAuthUrl(): String {
        // 32 random bytes (256 bits) encode to 43 Base64 characters without padding, so the
        // verifier is 43 characters long.
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        val verifier = encode(bytes)
        codeVerifier = verifier
        // SHA-256 also gives 32 bytes, so the challenge is 43 characters too. It is hashed from
        // the verifier's ASCII text, not from the raw random bytes.
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))
        return AuthConfigKt.authorizationUrl(AppConfig, challenge, "S256")
    }

    fun getCodeVerifier(): String = codeVerifier ?: ""

    fun requestRefresh(fieldId: Int) = notifyPropertyChanged(fieldId)

    /**
     * Uses the URL-safe alphabet ('-' and '_') with no '=' padding and no line breaks, so both
     * strings can go into a URL query as they are.
     */
    private fun encode(bytes: ByteArray) =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    inner class AuthRepository {
        fun signIn(credentials: Credentials, callback: ResponseCallback<ProfileStatus>) =
            authService.getCustomer(credentials, callback)

        fun signInWithToken(idToken: String, callback: ResponseCallback<ProfileStatus>) =
            authService.signInWithToken(idToken, callback)
    }
}
