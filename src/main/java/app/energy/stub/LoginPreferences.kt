/*
 * In-memory LoginState that keeps credentials and two flags without persisting them. Biometric
 * state is the constructor's autoLoginEnabled, fixed for the instance, while setBiometric and
 * clearSession write the rememberChecked flag that isSessionActive reads.
 */
package app.energy.stub

import api.LoginState

class LoginPreferences(private val autoLoginEnabled : Boolean = false,
                                private var rememberChecked : Boolean = false) : LoginState {

    private var username = "storedUsername"
    private var password = "storedPassword"

    override fun getUsername(): String {
        return username
    }

    override fun setUsername(username: String) {
        this.username = username
    }

    override fun getPassword(): String {
        return password
    }

    override fun setPassword(password: String) {
        this.password = password
    }

    override fun setRemember(remember: Boolean) {

    }

    override fun isRemembered(): Boolean {
        // True only when autoLoginEnabled is true and rememberChecked is false; e.g. after
        // clearSession on an auto-login instance this returns true.
        return (isBiometricEnabled() && !isSessionActive())
    }

    override fun isSessionActive(): Boolean {
        return rememberChecked
    }

    override fun clearSession() {
        setBiometric(false)
    }

    override fun setBiometric(rememberChecked: Boolean) {
        this.rememberChecked = rememberChecked
    }

    override fun isBiometricEnabled(): Boolean {
        return autoLoginEnabled
    }
}
