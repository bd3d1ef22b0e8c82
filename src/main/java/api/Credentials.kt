/*
 * Carries login input for either a username and password or an authorization code with its
 * verifier, and instances can only be built through the two companion factories.
 */
package api

class Credentials private constructor(
    var username: String? = null,
    var password: String? = null,
    val authorizationCode: String? = null,
    val codeVerifier: String? = null,
    var rememberMe: Boolean,
) {
    companion object {
        /**
         * Password logins start with rememberMe false; the field is a var, so callers may set it
         * afterward.
         */
        fun forPassword(username: String, password: String) = Credentials(
            username = username,
            password = password,
            authorizationCode = null,
            codeVerifier = null,
            rememberMe = false
        )

        fun forAuthorizationCode(authorizationCode: String, codeVerifier: String, rememberMe: Boolean) = Credentials(
            authorizationCode = authorizationCode,
            codeVerifier = codeVerifier,
            rememberMe = rememberMe
        )
    }
}
