/*
 * Backs a change-password form through data-binding properties. It checks the new password against
 * a character-class and length policy and a Zxcvbn strength score, then sends the change to the
 * app's authenticator. The three password inputs pass validate() to their binding delegates, and
 * validate() clears and rebuilds the per-field error texts from the current values and the
 * temporary-password flag. submit() reruns validate() and stops unless isValid() holds; otherwise
 * it sets isLoading and picks a user-scoped or session change call, and the reply clears isLoading
 * and goes to the caller's callback. onSubmit() instead requests a password reset for the stored
 * username and reports through the callback property.
 */
package changepassword

import accountpicker.BaseViewModel
import analytics.RefreshBinding
import android.view.View
import androidx.databinding.Bindable
import api.Result
import api.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import com.ifactorconsulting.acelectric.BR
import com.ifactorconsulting.acelectric.R
import com.nulabinc.zxcvbn.Zxcvbn

class ChangePasswordViewModel : BaseViewModel() {

    /**
     * Receives only the result of onSubmit(); submit() reports to its own callback parameter
     * instead.
     */
    var callback: ResponseCallback<Boolean>? = null

    private val strengthChecker = Zxcvbn()

    private val uppercasePattern by lazy { Regex("[A-Z]") }
    private val lowercasePattern by lazy { Regex("[a-z]") }
    private val digitPattern by lazy { Regex("[0-9]") }
    /**
     * Any character that is not an ASCII letter, digit or whitespace counts as a symbol, so an
     * accented letter such as é also matches here.
     */
    private val symbolPattern by lazy { Regex("[^a-zA-Z0-9\\s]") }


    private var errors: MutableList<String> = mutableListOf()
    /**
     * Read once when the model is built; the policy and validate() compare the new password to it
     * ignoring case, and the user-scoped change call sends it.
     */
    var username = DraratixMobileApplication.serviceFactory.database.username

    /**
     * Each password input lists another id alongside its own BR id and passes validate() as the
     * delegate's last argument, while the display-only properties below pass null.
     */
    @get:Bindable
    var currentPassword by RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.currentPassword, 142)) { validate() }


    @get:Bindable
    var newPassword by RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.newPassword, 142)) { validate() }

    @get:Bindable
    var confirmPassword by RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.confirmPassword, 142)) { validate() }

    @get:Bindable
    var currentPasswordErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.currentPasswordErrorText), null)

    @get:Bindable
    var newPasswordErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.newPasswordErrorText), null)

    @get:Bindable
    var confirmPasswordErrorText by RefreshBinding.bindRefreshArray(this, "", intArrayOf(BR.confirmPasswordErrorText), null)

    @get:Bindable
    var criteriaVisible by RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.criteriaVisible), null)

    @get:Bindable
    var isTemporaryPassword by RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.temporaryPassword), null)

    @get:Bindable
    var isAnonChange by RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.anonChange), null)

    @get:Bindable
    var isNetworkError by RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.networkError), null)

    @get:Bindable
    var isLoading by RefreshBinding.bindRefreshArray(this, false, intArrayOf(BR.loading), null)

    fun hasSymbol(): Boolean {
        return symbolPattern.containsMatchIn(newPassword)
    }

    fun hasUppercase(): Boolean {
        return uppercasePattern.containsMatchIn(newPassword)
    }

    fun hasLowercase(): Boolean {
        return lowercasePattern.containsMatchIn(newPassword)
    }

    fun hasDigit(): Boolean {
        return digitPattern.containsMatchIn(newPassword)
    }

    /**
     * Maps the Zxcvbn score, which runs from 0 to 4: a score of 0 or 1 gives orange, 2 or 3 gives
     * yellow, and 4 gives green. The score is measured again on each call.
     */
    fun getStrengthColor(): Int{
       return when (getStrengthScore()){
            2, 3 -> R.color.lightbulb_yellow
            4 -> R.color.success_green
            else -> R.color.attention_orange
        }

    }

    fun getStrengthScore(): Int{
        return strengthChecker.measure(newPassword).score
    }

    /**
     * Uses the same score bands as getStrengthColor(), so the label and the colour always agree.
     */
    fun getStrengthLabel(): String{
        return when(getStrengthScore()){
            2,3 -> "Medium"
            4 -> "Strong"
            else -> "Weak"
        }
    }

    /**
     * Needs at least three of the four character classes, a length of 8 to 16 characters, and a
     * value that differs from the username ignoring case. For example, "Abcdefg1" has uppercase,
     * lowercase and a digit at length 8, so it passes; "abcdefgh1" has only two classes and fails.
     */
    fun isPolicyMet(): Boolean {

        var charColCompleted = 0

        if(hasUppercase()) charColCompleted++

        if(hasLowercase()) charColCompleted++

        if(hasDigit()) charColCompleted++

        if(hasSymbol()) charColCompleted++

        return !newPassword.equals(username, ignoreCase = true) && isLengthValid() && charColCompleted >= 3
    }

    fun isLengthValid(): Boolean{
        // Both ends are inclusive, so 8 and 16 characters pass while 17 fails.
        return newPassword.length in 8..16
    }

    /**
     * Does not validate the fields; it only requests a reset for the stored username and sends the
     * result to the callback property.
     */
    fun onSubmit(v: View) {
        isLoading = true

        DraratixMobileApplication.serviceFactory.authenticator.requestPasswordReset(username) { result ->
            onSubmitResult(result)
        }

    }

    private fun onSubmitResult(result: Result<Boolean>) {
        isLoading = false
        callback?.onResponse(result)
    }

    /**
     * Empty-field messages go only into errors and never into a field's error text. Only a
     * username match or a mismatch sets visible text. The required message names the temporary or
     * the current-password hint, depending on isTemporaryPassword.
     */
    fun validate(){

        currentPasswordErrorText = ""
        newPasswordErrorText = ""
        confirmPasswordErrorText = ""
        errors.clear()

        if(currentPassword.isEmpty() && isTemporaryPassword){
            errors.add(DraratixMobileApplication.serviceFactory.storage.getString(R.string.required_field_error,DraratixMobileApplication.serviceFactory.storage.getString(R.string.change_password_temporary_hint)))
        }

        if(currentPassword.isEmpty() && !isTemporaryPassword){
            errors.add(DraratixMobileApplication.serviceFactory.storage.getString(R.string.required_field_error,DraratixMobileApplication.serviceFactory.storage.getString(R.string.change_password_current_hint)))
        }

        if(newPassword.isEmpty()){
            errors.add(DraratixMobileApplication.serviceFactory.storage.getString(R.string.required_field_error,DraratixMobileApplication.serviceFactory.storage.getString(R.string.change_password_new_hint)))
        }

        // An empty confirmation is reported only once the new password meets the policy, so a
        // blank confirm box adds nothing while the new password is still too weak.
        if(confirmPassword.isEmpty() && isPolicyMet()) {
            errors.add(DraratixMobileApplication.serviceFactory.storage.getString(R.string.required_field_error, DraratixMobileApplication.serviceFactory.storage.getString(R.string.confirm_password_a11y)))
        }

        if(newPassword.isNotEmpty()) {
            if (newPassword.equals(username, ignoreCase = true)) {
                newPasswordErrorText =
                    DraratixMobileApplication.serviceFactory.storage.getString(R.string.change_password_error_username)
                errors.add(newPasswordErrorText)
            }
        }

        // Mismatch is checked only after something has been typed into the confirm field.
        if(confirmPassword.isNotEmpty()) {
            if (!passwordsMatch()) {
                confirmPasswordErrorText =
                    DraratixMobileApplication.serviceFactory.storage.getString(R.string.change_password_error_mismatch)
                errors.add(confirmPasswordErrorText)
            }
        }
    }

    fun submit(callback: ResponseCallback<Boolean>) {

        validate()

        // Returns without calling the callback, so the caller gets no response when validation
        // fails.
        if(!isValid()) return

        isLoading = true

        // Temporary or anonymous changes send the username along with both passwords; otherwise
        // only the current and new passwords are sent.
        if(isTemporaryPassword || isAnonChange) {
            DraratixMobileApplication.serviceFactory.authenticator.changePasswordForUser (
                username,
                currentPassword,
                newPassword,
            ) { result ->
                isLoading = false
                callback.onResponse(result)
            }
        }else{
            DraratixMobileApplication.serviceFactory.authenticator.changePassword (
                currentPassword,
                newPassword,
            ) { result ->
                isLoading = false
                callback.onResponse(result)
            }
        }
    }


    /**
     * Does not read the errors list. Username equality is covered through isPolicyMet(), and an
     * empty new password already fails the length check.
     */
    fun isValid(): Boolean {

        return currentPassword.isNotEmpty() &&
                isPolicyMet() &&
                passwordsMatch()
    }

    fun passwordsMatch():Boolean{
        return newPassword == confirmPassword
    }

    fun hasConfirmPasswordError(): Boolean{
        // isNullOrBlank treats whitespace-only text as no error; validate() resets each error text
        // to an empty string.
        return !confirmPasswordErrorText.isNullOrBlank()
    }

    fun hasCurrentPasswordError(): Boolean{
        return !currentPasswordErrorText.isNullOrBlank()
    }

    fun hasNewPasswordError(): Boolean{
        return !newPasswordErrorText.isNullOrBlank()
    }

    companion object
}
