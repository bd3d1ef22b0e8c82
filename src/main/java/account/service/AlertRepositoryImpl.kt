/*
 * Implements the account API by calling the remote account endpoints and the local database, then
 * handing each outcome to the caller's callback through ResponseCallback.MainThreadPoster. The
 * network methods enqueue a request, map the response data with AlertEntityMappers and wrap it
 * together with any error in a Result. Three methods read the same updates feed and differ only in
 * how they select or order its entries. The database work and notification registration run on new
 * threads started with thread.
 */
package account.service

import api.AccountApi
import api.Result
import api.ResponseCallback
import app.model.Account2
import app.model.AccountSummary
import app.model.LanguageHolder
import app.model.Outage
import app.notifications.Notification
import app.notifications.Username
import app.di.CurrentUtility
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.model.database.AppDatabase
import com.draratix.mobile.service.entity.AlertPreferencesEntity
import com.draratix.mobile.service.mapping.AlertEntityMappers
import kotlin.concurrent.thread

class AlertRepositoryImpl: AccountApi {
    override fun getProfile(callback: ResponseCallback<AccountSummary?>) {
        // Picks the first entry whose type is "Global"; if the feed is empty or has no such entry,
        // the mapper receives null.
        NetworkManager.INSTANCE.accountApi.getUpdates(CurrentUtility.getCurrentAccountId())
            .enqueue { response, error ->
                ResponseCallback.MainThreadPoster.post(callback, Result.create(AlertEntityMappers.getInstance().mapUpdateResult(response?.data?.results?.firstOrNull { "Global" == it.type}), error))
            }
    }

    override fun getServiceOptions(accountId: String, alertPreferences: List<Outage>, callback: ResponseCallback<List<Outage>>) {
        // Outage objects are converted into preference entities, and null entries are dropped
        // before the request body is built.
        val alertPrefs = AlertEntityMappers.getInstance().mapToAlertPreferences(alertPreferences)
        val entity = AlertPreferencesEntity(alertPrefs.orEmpty().filterNotNull())

        NetworkManager.INSTANCE.accountApi.updateAlertPreferences(accountId, entity)
            .enqueue { result, error ->
                val prefs = result?.data?.alertPreferences
                // The preferences echoed back by the server are mapped back into Outage items,
                // with nulls removed; a response without preferences yields a null list.
                val list = prefs?.let { AlertEntityMappers.getInstance().mapAlertPreferences(it.toMutableList()) }?.filterNotNull()
                ResponseCallback.MainThreadPoster.post(callback, Result.create(list, error))
            }
    }

    override fun getOptionGroups(
        accounts: List<Account2>, callback: ResponseCallback<List<Notification>?>
    ) {
            // The database query runs on a new background thread, and the result is posted back
            // through the callback.
            thread {
                // Only the first 999 account numbers are passed to the query, so 1200 accounts
                // produce a lookup for 999 numbers.
                val arr = accounts.map { it.getNumber() }.take(999).toTypedArray()
                val result = AppDatabase.getInstance(DraratixMobileApplication.instance).notificationDao().findByAccountNumbers(arr)
                // The result is always wrapped as a success, because this path never receives an
                // error to pass on.
                ResponseCallback.MainThreadPoster.post(callback, Result.success(result))
            }
    }

    override fun getServiceDetail(accountId: String, callback: ResponseCallback<LanguageHolder?>) {
        NetworkManager.INSTANCE.accountApi.getAlertLanguage(accountId).enqueue { result, error ->
            val languageHolder = AlertEntityMappers.getInstance().mapAlertLanguage(result?.data)
            ResponseCallback.MainThreadPoster.post(callback, Result.create(languageHolder, error))
        }
    }

    override fun getDefaultProfile(callback: ResponseCallback<AccountSummary?>) {
        // Uses the same request as getProfile but selects the first entry of type "Storm".
        NetworkManager.INSTANCE.accountApi.getUpdates(CurrentUtility.getCurrentAccountId())
            .enqueue { response, error ->
                ResponseCallback.MainThreadPoster.post(callback, Result.create(AlertEntityMappers.getInstance().mapUpdateResult(response?.data?.results?.firstOrNull { "Storm" == it.type}), error))
            }
    }

    override fun getProfiles(callback: ResponseCallback<List<AccountSummary?>?>) {
        NetworkManager.INSTANCE.accountApi.getUpdates(CurrentUtility.getCurrentAccountId())
            .enqueue { response, error ->
                val alertList = response?.data?.results?.sortedBy { it.order }
                val list = alertList?.let { AlertEntityMappers.getInstance().mapUpdateResults(it.toMutableList()) }
                ResponseCallback.MainThreadPoster.post(callback, Result.create(list, error))
            }
    }

    override fun saveSetting(userName: String, token: String) {
        // The lookup and registration run on a new thread, and the method reports nothing back to
        // its caller.
        thread {
            val db = AppDatabase.getInstance(DraratixMobileApplication.instance)
            val welcome = db.usernameDao().findByUserName(userName)
            // Defaults are requested only for a user not registered on this device yet
            val isWelcomeNull = welcome == null
            val mobileClient = mapOf(
                "id" to "com.example.mobileapp",
                "version" to "5.21.0",
                "platform" to "Android"
            )
            val body = mapOf(
                "notificationToken" to token,
                "notificationProvider" to "FCM",
                "mobileClient" to mobileClient,
                "setDefaults" to isWelcomeNull
            )
            // setDefaults is true only while no Username row exists for this user, so the first
            // successful registration asks for defaults.
            NetworkManager.INSTANCE.accountApi.registerNotifications(body).enqueue { result, error ->
                if (result != null && result.success) {
                    if (isWelcomeNull) {
                        // The row is stored only after a successful response; if registration
                        // fails, the next call sends setDefaults true again.
                        db.usernameDao().insert(Username(userName))
                    }
                }
            }
        }
    }

    override fun isOptionAvailable(accountId: String, language: String, callback: ResponseCallback<Boolean?>) {
        // The request body carries only the language field.
        val body = mapOf("language" to language)
        NetworkManager.INSTANCE.accountApi.updateAlertAccounts(accountId, body)
            .enqueue { result, error ->
                ResponseCallback.MainThreadPoster.post(callback, Result.create(result?.success, error))
            }
    }

    override fun getOptions(accountId: String, callback: ResponseCallback<List<Outage>>) {
        NetworkManager.INSTANCE.accountApi.getPushAlertPreferences(accountId)
            .enqueue { result, error ->
                val prefs = result?.data?.alertPreferences
                // Reads the stored push preferences and maps them the same way as
                // getServiceOptions, without sending any changes.
                val list = prefs?.let { AlertEntityMappers.getInstance().mapAlertPreferences(it.toMutableList()) }?.filterNotNull()
                ResponseCallback.MainThreadPoster.post(callback, Result.create(list, error))
            }
    }
}
