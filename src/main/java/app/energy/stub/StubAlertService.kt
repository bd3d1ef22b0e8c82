/*
 * Serves the AccountApi calls for alert preferences, messages and notifications from in-memory
 * lists that seedTestData fills once at construction. Getters pass those lists, or freshly built
 * AccountSummary messages, to respond. respond attaches a simulated NetworkException only when the
 * constructor's simulateError flag is true. No method here changes the lists after seeding, and
 * the banner returned by getProfile comes from the constructor arguments.
 */
package app.energy.stub

import api.AccountApi
import api.NetworkException
import api.ResponseCallback
import api.Result
import app.di.BuildSettings
import app.config2.UtilityCompany
import app.model.Account2
import app.model.AccountSummary
import app.model.Language
import app.model.LanguageHolder
import app.model.Outage
import app.notifications.Notification

class StubAlertService(
    private var simulateError: Boolean = false,
    private var mBannerTitle: String = "Urgent Banner",
    private var mBannerBody: String = "Everything has gone wrong. Run for the hills!"
) :
    AccountApi {

    /**
     * These are declared before init, so they already exist when seedTestData adds to them; Kotlin
     * runs property initializers and init blocks in source order.
     */
    private var alertPreferences: MutableList<Outage> = ArrayList()
    private var messages: MutableList<AccountSummary> = ArrayList()
    private var notifications: MutableList<Notification> = ArrayList()
    private var languageSettings: LanguageHolder? = null

    init {
        seedTestData()
    }

    override fun getOptions(accountId: String, callback: ResponseCallback<List<Outage>>?) {
        respond(callback, alertPreferences)
    }

    override fun getOptionGroups(accounts: List<Account2>, callback: ResponseCallback<List<Notification>>?) {
        respond(callback, notifications)
    }

    override fun getServiceDetail(accountId: String, callback: ResponseCallback<LanguageHolder?>?) {
        respond(callback, languageSettings)
    }

    override fun getDefaultProfile(callback: ResponseCallback<AccountSummary>?) {
        // Builds a new message on every call with fixed text; the <your location> placeholder is
        // returned as is.
        respond(callback, createMessage("Storm Update", "There's a giant storm heading for <your location>"))
    }

    override fun getProfile(callback: ResponseCallback<AccountSummary?>?) {
        respond(callback, createMessage(mBannerTitle, mBannerBody))
    }

    override fun getProfiles(callback: ResponseCallback<MutableList<AccountSummary>>?) {
        respond(callback, messages)
    }

    override fun saveSetting(userName: String, token: String) {
        // NOOP
    }

    override fun getServiceOptions(
        accountId: String,
        alertPreferences: List<Outage>,
        callback: ResponseCallback<List<Outage>>?
    ) {
        // The parameter shadows the field, so this. selects the seeded list; the preferences
        // passed in are ignored, not stored.
        respond(callback, this.alertPreferences)
    }

    override fun isOptionAvailable(accountId: String, language: String, callback: ResponseCallback<Boolean>?) {
        respond(callback, true)
    }

    private fun seedTestData() {
        val settings = LanguageHolder()
        settings.language = Language.English
        languageSettings = settings
        alertPreferences.add(createAlertPreference("test-1", true))
        alertPreferences.add(createAlertPreference("test-2", true))
        // The name depends on BuildSettings.flavor: one utility gets the singular form,
        // all others the plural.
        val priority = createAlertPreference(
            if (BuildSettings.flavor == UtilityCompany.BGE) "Payment Reminder" else "Payment Reminders",
            true
        )
        // Only this third preference gets an estimatedDuration, 2; the two test entries keep
        // whatever Outage starts with.
        priority.estimatedDuration = 2
        alertPreferences.add(priority)
        messages.add(createMessage("Title 1", "Message 1"))
        messages.add(createMessage("Title 2", "Message 2"))
        notifications.add(createNotification("Notification 1", "Notification 1 message"))
        notifications.add(createNotification("Notification 2", "Notification 2 message"))
        notifications.add(createNotification("Notification 3", "Notification 3 message"))
        notifications.add(createNotification("Notification 4", "Notification 4 message"))
    }

    private fun createAlertPreference(name: String, enabled: Boolean): Outage {
        val preference = Outage()
        preference.reason = name
        preference.isActive = enabled
        return preference
    }

    private fun createNotification(title: String, message: String): Notification {
        val notification = Notification()
        notification.title = title
        notification.message = message
        // Every notification carries the same fixed account number.
        notification.accountNumber = "123456789"
        return notification
    }

    private fun createMessage(title: String?, body: String?): AccountSummary {
        // The title goes into firstName and the body into lastName, so readers of these messages
        // must use that pairing.
        val message = AccountSummary()
        message.firstName = title
        message.lastName = body
        return message
    }

    private fun <T> respond(callback: ResponseCallback<T>?, type: T) {
        // Only the constructor flag decides the error; there is no custom-description override
        // here.
        val responseException = if (simulateError) {
            NetworkException(
                "0",
                "Simulated Error"
            )
        } else null
        val result = Result.create(type, responseException)
        callback?.onResponse(result)
    }

}
