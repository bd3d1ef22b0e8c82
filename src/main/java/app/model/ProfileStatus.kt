/*
 * Mutable flags for a user profile's login and multi-factor sign-in state, with two derived checks
 * that compare stored strings against fixed values.
 */
package app.model

import app.config2.AccountType

data class ProfileStatus(

        //Basic Status
        var isTempPassword: Boolean = false,
        var isInactive: Boolean = false,
        var isPrimary: Boolean = false,
        var isPasswordLocked: Boolean = false,
        var isExpired: Boolean = false,
        var accountType: AccountType? = null,

        //MFA
        var isMfaJustEnabled: Boolean = false,
        var isMfaEnabled: Boolean = false,
        var mfaSignupSelection: String? = null,
        var profileEditActionTaken: String? = null
) {
    /**
     * Like isPasswordUpdate, true only on an exact, case-sensitive match; null gives false.
     */
    val isBypassSelected: Boolean
        get() = mfaSignupSelection == "Bypass"

    val isPasswordUpdate: Boolean
        get() = profileEditActionTaken == "PasswordUpdate"
}
