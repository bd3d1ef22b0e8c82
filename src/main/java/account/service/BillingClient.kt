/*
 * BillingClient carries out the ScheduleApi calls against the shared NetworkManager account API
 * and hands each outcome to the caller's callback through MainThreadPoster. Most methods enqueue a
 * request, pass the response's data field (null when there is no response) to a
 * BillingEntityMappers mapper, and post a Result built from the mapped value and the call's error.
 * getPromotion works differently. It looks for the bill PDF on storage, then for a matching
 * pending or running system download, and otherwise enqueues a new DownloadManager request. It
 * posts its Result right away rather than from a network callback.
 */
package account.service

import analytics.BillFileUtil
import app.model.MessageListener
import api.Result
import api.ResponseCallback
import api.ResponseCallback.MainThreadPoster
import api.ScheduleApi
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.di.BuildSettings
import app.model.BillCharges
import app.model.BillCollection
import app.model.BillDueDateInfo
import app.model.TimestampedValue
import app.model.UnitLabel
import app.util.DateFormatters
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.mapping.BillingEntityMappers
import java.time.LocalDate

/**
 * Holds no state of its own; every call reads NetworkManager.INSTANCE and the mapper singleton at
 * the time it runs.
 */
class BillingClient : ScheduleApi {
    override fun getContract(
        accountNumber: String,
        localResponseCallback: ResponseCallback<UnitLabel>?
    ) {
        // Sends the budget-billing update for the account; the mapper gets data?.data, so it is
        // called even when the request failed.
        NetworkManager.INSTANCE.accountApi.updateBudgetBilling(accountNumber).enqueue { data, error ->
            val contract = BillingEntityMappers.getInstance().mapBudgetBillingTransaction(data?.data)
            MainThreadPoster.post(localResponseCallback, Result.create(contract, error))
        }
    }

    override fun getAppointment(
        accountNumber: String,
        localResponseCallback: ResponseCallback<MessageListener>?
    ) {
        // Issues the paperless-billing delete request and maps the reply as a paperless
        // transaction.
        NetworkManager.INSTANCE.accountApi.deletePaperlessBilling(accountNumber).enqueue { data, error ->
            val appointment =
                BillingEntityMappers.getInstance().mapPaperlessBillingTransaction(data?.data)
            MainThreadPoster.post(localResponseCallback, Result.create(appointment, error))
        }
    }

    override fun getPlan(
        accountNumber: String,
        localResponseCallback: ResponseCallback<BillDueDateInfo>?
    ) {
        NetworkManager.INSTANCE.accountApi.getDueDateExtension(accountNumber)
            .enqueue { data, error ->
                val result: Result<BillDueDateInfo> = if (data?.success == true) {
                    val dueDateInfo = BillingEntityMappers.getInstance().mapDueDateExtension(data.data)
                    Result.create(dueDateInfo, null)
                } else
                    Result.create(null, error)
                MainThreadPoster.post(localResponseCallback, result)
            }
    }

    override fun getContractForDate(
        accountNumber: String,
        enrollReason: String?,
        comment: String?,
        localResponseCallback: ResponseCallback<UnitLabel>?
    ) {
        // Null reason or comment values are kept as null entries in the request body.
        val body = mapOf(
            "reason" to enrollReason,
            "comment" to comment
        )
        // Sends the budget-billing delete with the reason and comment body; the reply uses the
        // same mapper as getContract.
        NetworkManager.INSTANCE.accountApi.deleteBudgetBilling(accountNumber, body)
            .enqueue { data, error ->
                val contract =
                    BillingEntityMappers.getInstance().mapBudgetBillingTransaction(data?.data)
                MainThreadPoster.post(localResponseCallback, Result.create(contract, error))
            }
    }

    override fun getPromotion(
        accountNumber: String,
        invoiceId: String?,
        localResponseCallback: ResponseCallback<TimestampedValue>?
    ) {
        // Reports how the download was handled: it stays -1 when the file already exists or no
        // DownloadManager is available. It becomes -2 when a matching download is already queued,
        // and otherwise holds the id that enqueue returns.
        var downloadId = -1L

        if (!BillFileUtil.getBillFile(
                accountNumber,
                invoiceId
            ).exists()
        ) { //invoice pdf needs download
            val endpoint = "auth/accounts/$accountNumber/billing/$invoiceId/pdf?raw=true"
            val token = NetworkManager.INSTANCE.token
            val title = "${BuildSettings.flavor.displayName} Bill"

            val downloadManager =
                DraratixMobileApplication.instance
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            if (null != downloadManager) {
                // The status filter ORs the two flags, so one query returns downloads that are
                // either pending or running.
                val cursor = downloadManager.query(
                    DownloadManager
                        .Query()
                        .setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING)
                )

                cursor.use { c ->
                    val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_TITLE)
                    val uriIndex = c.getColumnIndex(DownloadManager.COLUMN_URI)
                    // On an empty cursor isAfterLast is already true, so the loop body never runs
                    // and a new download is requested.
                    c.moveToFirst()
                    while (!c.isAfterLast) {
                        // Matching is on the title and the request URI. Every bill shares the same
                        // utility-based title, so the URI identifies the account and invoice.
                        if (title == c.getString(columnIndex) &&
                            "${NetworkManager.INSTANCE.baseUrl}$endpoint" == c.getString(uriIndex)
                        ) {
                            // The download is already pending or running,
                            // we skip downloading
                            MainThreadPoster.post(
                                localResponseCallback,
                                Result.success(
                                    TimestampedValue(
                                        -2L,
                                        BillFileUtil.getBillFile(accountNumber, invoiceId)
                                            .absolutePath
                                    )
                                )
                            )
                            // Returning here skips the final post, so the callback is posted
                            // exactly once per call.
                            return
                        }
                        c.moveToNext()
                    }
                }
            }

            if (null != downloadManager) {
                val request =
                    DownloadManager.Request(Uri.parse("${NetworkManager.INSTANCE.baseUrl}$endpoint"))
                // DownloadManager fetches the file itself, so the bearer token read from
                // NetworkManager is attached as a header on the request.
                request.addRequestHeader("Authorization", "Bearer $token")
                request.setTitle(title)
                request.setDescription("Downloading your ${BuildSettings.flavor} bill from $invoiceId")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file goes into the public Downloads directory under the name getBillFileName
                // gives for this account and invoice.
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    BillFileUtil.getBillFileName(
                        accountNumber, invoiceId
                    )
                )
                request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
                )
                // The download stays out of the Downloads UI, but a notification still shows once
                // it completes.
                request.setVisibleInDownloadsUi(false)

                // The id returned here is what the callback receives, so the caller can track this
                // download.
                downloadId = downloadManager.enqueue(request)
            }
        }

        // Posted synchronously on every path that does not return early, always with the bill
        // file's absolute path, even when no download was started.
        MainThreadPoster.post(
            localResponseCallback,
            Result.success(
                TimestampedValue(
                    downloadId,
                    BillFileUtil.getBillFile(accountNumber, invoiceId).absolutePath
                )
            )
        )
    }

    override fun getInvoice(
        accountNumber: String,
        localResponseCallback: ResponseCallback<BillCharges>?
    ) {
        // Fetches budget-billing info and maps it to BillCharges, posting the value together with
        // any error.
        NetworkManager.INSTANCE.accountApi.getBudgetBillingInfo(accountNumber).enqueue { data, error ->
            val info = BillingEntityMappers.getInstance().mapBudgetBillingInfo(data?.data)
            MainThreadPoster.post(localResponseCallback, Result.create(info, error))
        }
    }

    override fun getAppointmentForDate(
        accountNumber: String,
        emailAddress: String,
        localResponseCallback: ResponseCallback<MessageListener>?
    ) {
        // The email address is the only field sent in the paperless-billing update body.
        val body = mapOf("email" to emailAddress)

        NetworkManager.INSTANCE.accountApi.updatePaperlessBilling(accountNumber, body).enqueue { data, error ->
            val appointment =
                BillingEntityMappers.getInstance().mapPaperlessBillingTransaction(data?.data)
            MainThreadPoster.post(localResponseCallback, Result.create(appointment, error))
        }
    }

    override fun getScheduleBetween(
        accountNumber: String,
        startDate: LocalDate?,
        endDate: LocalDate?,
        localResponseCallback: ResponseCallback<BillCollection>?
    ) {
        // Prefer the selected account's utility code, fall back to the build's utility
        var billerId: String? = null
        // billerId stays null when no account is selected or the selected account has no
        // rateClass; the body then uses the build flavor's code.
        val selectedAccount = DraratixMobileApplication.serviceFactory.authenticator.currentAccount
        if (null != selectedAccount) {
            billerId = selectedAccount.rateClass?.code
        }
        // Dates are formatted with DateFormatters.DATE_FORMATTER. A null start or end date stays
        // null in the body, and statement_type is always sent as the fixed value shown.
        val body = mapOf(
            "statement_type" to "03",
            "start_date" to startDate?.format(DateFormatters.DATE_FORMATTER),
            "end_date" to endDate?.format(DateFormatters.DATE_FORMATTER),
            "biller_id" to (billerId ?: BuildSettings.flavor.code)
        )
        // Requests the billing history with this body and maps the reply into a BillCollection.
        NetworkManager.INSTANCE.accountApi.getBillingHistory(accountNumber, body)
            .enqueue { data, error ->
                val billHistory = BillingEntityMappers.getInstance().mapBillingHistory(data?.data)
                MainThreadPoster.post(localResponseCallback, Result.create(billHistory, error))
            }
    }

    companion object
}
