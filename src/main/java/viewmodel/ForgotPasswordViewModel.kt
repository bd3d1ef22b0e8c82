package viewmodel

import accountpicker.BaseViewModel
import analytics.FeatureFlags
import android.text.InputType
import androidx.databinding.Bindable
import androidx.databinding.Observable
import api.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication

/**
 * Native forgot-password form: the username typed, its error text, and the reset request.
 * Property 1010 tells the screen that the username (and so the submit button) changed, 431 that
 * the error text changed.
 */
class ForgotPasswordViewModel : BaseViewModel() {

    private val authService = DraratixMobileApplication.serviceFactory.authenticator

    @get:Bindable
    var username: String = ""
        set(value) {
            field = value
            error = null
            notifyPropertyChanged(1010)
        }

    @get:Bindable
    @set:JvmName("updateError")
    var error: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(431)
        }

    fun isUsernameValid() = username.isNotBlank()

    /** Without the e-mailed reset link the shorter instructions are shown. */
    fun shouldShowNewInstructions() = !FeatureFlags.INSTANCE.hasForgotPasswordLink

    /** The username field takes an e-mail style address. */
    fun getInputType() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    fun setError(message: String) {
        error = message
    }

    fun addValidationCallback(callback: Observable.OnPropertyChangedCallback) = addOnPropertyChangedCallback(callback)

    fun removeValidationCallback(callback: Observable.OnPropertyChangedCallback) = removeOnPropertyChangedCallback(callback)

    /** Asks the service to send a temporary password for the username. */
    fun submitPasswordReset(callback: ResponseCallback<Boolean>) =
        authService.requestPasswordReset(username.trim(), callback)
}
