package viewmodel

import accountpicker.BaseViewModel
import androidx.databinding.Bindable
import androidx.databinding.Observable
import api.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication

/**
 * Native forgot-password form: the username typed, its error text, and the reset request.
 * Property 1010 tells the screen that the username (and so the submit button) changed.
 */
class ForgotPasswordViewModel : BaseViewModel() {

    private val authService = DraratixMobileApplication.serviceFactory.settingsStore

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
            notifyPropertyChanged(347)
        }

    fun isUsernameValid() = username.isNotBlank()

    fun setError(message: String) {
        error = message
    }

    fun addValidationCallback(callback: Observable.OnPropertyChangedCallback) = addOnPropertyChangedCallback(callback)

    fun removeValidationCallback(callback: Observable.OnPropertyChangedCallback) = removeOnPropertyChangedCallback(callback)

    /** Asks the service to send a temporary password for the username. */
    fun submitPasswordReset(callback: ResponseCallback<Boolean>) =
        authService.resetPassword(username.trim(), "", "", callback)
}
