/*
 * Holds the state of a sign-up form and checks it as the user types. Name, email, password and
 * confirmation fields are bound through RefreshBinding with a block that recomputes error text;
 * email, password, confirmation and nickname all share validateFields, which clears and refills
 * the email, password and confirm messages together. Helper predicates report password length,
 * character classes and a zxcvbn strength score, and isFormValid combines them for submission.
 * checkEmailExists asks ConfirmationApi whether the email is taken and sets the email error before
 * passing the response on.
 */
package app.registration

import accountpicker.BaseViewModel
import analytics.AccessibilityUtils
import analytics.TextUtil
import analytics.RefreshBinding
import api.ConfirmationApi
import api.ResourceStrings
import api.ResponseCallback
import app.config2.UtilityCompany
import app.di.BuildSettings
import com.ifactorconsulting.acelectric.R
import com.nulabinc.zxcvbn.Zxcvbn

class RegistrationViewModel(
    private val mRegistrationService: ConfirmationApi,
    private val mStringResourceService: ResourceStrings,
    private val ebillEligible: Boolean,
    private val enrollEbillAllowed: Boolean
) : BaseViewModel() {

    /**
     * One zxcvbn instance is reused for every score request.
     */
    private val passwordStrengthChecker = Zxcvbn()
    /**
     * Each pattern is compiled on first use and matches a single character anywhere in the
     * password.
     */
    private val uppercasePattern by lazy { Regex("[A-Z]") }
    private val lowercasePattern by lazy { Regex("[a-z]") }
    private val digitPattern by lazy { Regex("[0-9]") }
    /**
     * Whitespace is excluded, so a space never counts as a special character.
     */
    private val specialCharPattern by lazy { Regex("[^a-zA-Z0-9\\s]") }

    /**
     * Receives the text written by each error binding's block; validateFields empties it on each
     * run.
     */
    val errors = mutableListOf<String>()

    /**
     * Starts true only when enrollment is allowed and the build flavor is not ACE.
     */
    var isEnrollEbill by RefreshBinding.bindRefreshArray(this,
        enrollEbillAllowed &&
                BuildSettings.flavor != UtilityCompany.ACE,
        intArrayOf(298), null
    )

    var firstName by RefreshBinding.bindRefreshArray(this, "", intArrayOf(341, 143)) {
        firstNameErrorText = when {
            it.isEmpty() -> mStringResourceService.getString(R.string.register_first_name_empty_error)
            // A name longer than 255 characters gets the same limit message used for email.
            it.length > 255 -> mStringResourceService.getString(R.string.email_character_limit_error)
            else -> ""
        }
    }

    var lastName by RefreshBinding.bindRefreshArray(this, "", intArrayOf(484, 143)) {
        lastNameErrorText = when {
            it.isEmpty() -> mStringResourceService.getString(R.string.register_last_name_empty_error)
            it.length > 255 -> mStringResourceService.getString(R.string.email_character_limit_error)
            else -> ""
        }
    }

    var email by RefreshBinding.bindRefreshArray(this, "", intArrayOf(285, 143)) {
        validateFields()
    }

    var password by RefreshBinding.bindRefreshArray(this, "", intArrayOf(631, 143)) {
        validateFields()
    }

    var confirmPassword by RefreshBinding.bindRefreshArray(this, "", intArrayOf(174, 143)) {
        validateFields()
    }

    var accountNickname by RefreshBinding.bindRefreshArray(this, "", intArrayOf(12, 143)) {
        validateFields()
    }

    var firstNameErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(343)) { errors.add(it) }

    var lastNameErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(486)) { errors.add(it) }

    var emailErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(287)) { errors.add(it) }

    var passwordErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(633)) { errors.add(it) }

    var confirmErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(173)) { errors.add(it) }

    var criteriaVisible by RefreshBinding.bindRefreshArray(this, false, intArrayOf(200), null)

    var primaryAccount by RefreshBinding.bindRefreshArray(this, false, intArrayOf(690), null)

    fun checkEmailExists(callback: ResponseCallback<Boolean>) {
        // Both branches forward the response unchanged; the only difference is that a taken email
        // also sets the visible email error.
        mRegistrationService.checkAccountExists(email) { response ->
            // The service reports an already registered e-mail with this error code
            if (!response.isSuccess && response.error?.code.equals(
                    "FN-PROF-EXISTS",
                    ignoreCase = true
                )
            ) {
                emailErrorText = mStringResourceService.getString(R.string.email_already_exists_error)
                callback.onResponse(response)
            } else {
                callback.onResponse(response)
            }
        }
    }

    fun isOnline(): Boolean {
        return AccessibilityUtils.isDraratixUtility()
    }

    private fun validateFields(){
        // These three texts are reset first so a message from an earlier edit does not linger once
        // its cause is fixed.
        emailErrorText = ""
        passwordErrorText = ""
        confirmErrorText = ""
        errors.clear()
        if (email.isEmpty()) {
            emailErrorText = mStringResourceService.getString(R.string.register_email_empty_error)
        } else if (email.length > 255){
            emailErrorText = mStringResourceService.getString(R.string.email_character_limit_error)
        } else if (!isValidEmail()) {
            emailErrorText = mStringResourceService.getString(R.string.register_email_invalid_error)
        }

        if (password.isNotEmpty() && password.equals(email, ignoreCase = true)) {
            passwordErrorText = mStringResourceService.getString(R.string.register_password_error_username)
        }

        // A mismatch is reported only after something is typed in the confirmation field.
        if (confirmPassword.isNotEmpty() && !passwordsMatch()) {
            confirmErrorText = mStringResourceService.getString(R.string.change_password_error_mismatch)
        }
    }

    /**
     * Always false when enrollment is not allowed; otherwise hidden only when isDraratixUtility()
     * and ebillEligible are both true.
     */
    fun shouldShowEbillOption() = enrollEbillAllowed && !(AccessibilityUtils.isDraratixUtility() && ebillEligible)

    /**
     * These checks use isNotBlank, so an error text of only spaces counts as no error.
     */
    fun hasConfirmError(): Boolean = confirmErrorText.isNotBlank()

    fun hasEmailError(): Boolean = emailErrorText.isNotBlank()

    fun hasFirstNameError(): Boolean = firstNameErrorText.isNotBlank()

    fun hasLastNameError(): Boolean = lastNameErrorText.isNotBlank()

    fun hasLowercase(): Boolean = lowercasePattern.containsMatchIn(password)

    fun hasDigit(): Boolean = digitPattern.containsMatchIn(password)

    fun hasPasswordError(): Boolean = passwordErrorText.isNotBlank()

    fun hasSpecialChar(): Boolean = specialCharPattern.containsMatchIn(password)

    fun hasUppercase(): Boolean = uppercasePattern.containsMatchIn(password)

    fun isBgeBrand(): Boolean = BuildSettings.flavor == UtilityCompany.BGE

    fun isValidEmail(): Boolean = TextUtil.isValidEmail(email) && email.length <= 255

    /**
     * The range is inclusive: 8 and 16 characters pass, 7 and 17 fail.
     */
    fun isPasswordLengthValid(): Boolean = password.length in 8..16

    fun isPasswordValid(): Boolean {
        return isPasswordLengthValid() &&
                meetsCharacterClassCount() &&
                !password.equals(email, ignoreCase = true)
    }

    fun isEbillBrand(): Boolean = ebillEligible && (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED)

    /**
     * First and last name are required only while AccessibilityUtils.isDraratixUtility() returns true.
     */
    fun isFormValid(): Boolean {
        return email.isNotEmpty() &&
                isValidEmail() &&
                isPasswordValid() &&
                passwordsMatch() &&
                (!AccessibilityUtils.isDraratixUtility() ||
                (firstName.isNotEmpty() &&
                lastName.isNotEmpty()))
    }

    fun isFeatureEnabled(): Boolean = AccessibilityUtils.isDraratixUtility()

    fun isFeatureActive(): Boolean = AccessibilityUtils.isDraratixUtility()

    /**
     * Requires at least three of the four classes: "Abcdefg1" has upper, lower and digit and
     * passes, while "abcdefg1" has only two and fails.
     */
    fun meetsCharacterClassCount(): Boolean {
        val count = listOf(
            hasUppercase(),
            hasLowercase(),
            hasDigit(),
            hasSpecialChar()
        ).count { it }
        return count >= 3
    }

    /**
     * Scores 2 and 3 map to Medium and 0 or 1 to Weak; the label and the color each measure the
     * password again.
     */
    fun getStrengthLabel(): String = when (getPasswordScore()) {
        4 -> "Strong"
        3, 2 -> "Medium"
        else -> "Weak"
    }

    fun getStrengthColor(): Int = when (getPasswordScore()) {
        4 -> R.color.success_green
        3, 2 -> R.color.lightbulb_yellow
        else -> R.color.attention_orange
    }

    fun getPasswordScore(): Int {
        // zxcvbn scores range from 0 to 4.
        return passwordStrengthChecker.measure(password).score
    }

    fun passwordsMatch(): Boolean = password == confirmPassword

    /**
     * These messages are only set here, never cleared; the next validateFields run resets both
     * texts.
     */
    fun validateRequiredFields() {
        if (password.isEmpty()) {
            passwordErrorText = String.format(
                mStringResourceService.getString(R.string.required_field_error),
                mStringResourceService.getString(R.string.password_a11y)
            )
        }

        if (confirmPassword.isEmpty()) {
            confirmErrorText = String.format(
                mStringResourceService.getString(R.string.required_field_error),
                mStringResourceService.getString(R.string.confirm_password_a11y)
            )
        }
    }

    companion object
}
