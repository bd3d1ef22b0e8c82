/*
 * Implements AddressApi as the bridge between payment screens and the account network API, plus a
 * small local store of payment records in shared preferences. Each network method builds a request
 * map from model fields, enqueues one accountApi call, maps or extracts the response, and posts a
 * Result to the callback through ResponseCallback.MainThreadPoster. Successful schedule, update
 * and submit calls also bump the rate-app counter held in the companion. The flag
 * useCompactRequests is fixed once per process and decides the shape of autopay and cancel bodies.
 * formatPaymentDate chooses between two date formats.
 */
package account.service

import analytics.AccessibilityUtils
import analytics.RateAppHelper
import androidx.core.content.edit
import api.AddressApi
import api.Result
import api.ResponseCallback
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.mapping.PaymentEntityMappers
import app.config2.UtilityCompany
import app.di.BuildSettings
import app.model.BillArrangementInfo
import app.model.Callback
import app.model.Charge
import app.model.PaymentRecord
import app.model.PaymentSummary
import app.util.DateUtils2.utilityFormatter
import app.util.DateUtils2.gmtFormatter
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PaymentRepository : AddressApi {

    /**
     * Shared by all instances, so every PaymentRepository formats with the same two formatters and
     * updates the same RateAppHelper.
     */
    companion object {
        /**
         * Full timestamp in GMT, used only for payments dated today.
         */
        private val serverDateFormat: DateFormat = gmtFormatter("yyyy-MM-dd'T'HH:mm:ss")
        /**
         * For other days the time part is literal pattern text, so the output is the date followed
         * by T12:00:00 and only the date varies; the zone comes from utilityFormatter.
         */
        private val opCoDateFormat: DateFormat = utilityFormatter("yyyy-MM-dd'T'12:00:00")
        /**
         * incrementRateAppCount is called only after a response reports success from updateMeter,
         * updateMeterType or getMeterReading.
         */
        private val dispatcher = RateAppHelper()
        /**
         * Evaluated once when the companion initialises: true for the BGE flavor or when
         * AccessibilityUtils.isDraratixUtility() returns true, and switches both
         * buildAutoPayRequest and getTariff to the compact body shape.
         */
        private val useCompactRequests = BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility()
    }

    /**
     * Builds the body for autopay create (isEdit false, from getTariffByMeter) and update (isEdit
     * true, from getTariffForMeter); isEdit only switches auto_pay_request_type between Start and
     * Update.
     */
    private fun buildAutoPayRequest(meterConfig: Charge, isEdit: Boolean): Map<String, Any> {
        return if (useCompactRequests) {
            // Compact form copies wallet item, confirmation and schedule fields from the Charge,
            // sending the enums through toString and the quantity as text, with effective_period
            // fixed.
            mapOf(
                "auto_pay_request_type" to if (isEdit) "Update" else "Start",
                "wallet_item_id" to meterConfig.category,
                "confirmation_number" to meterConfig.code,
                "amount_type" to meterConfig.amountType.toString(),
                "amount_threshold" to when (meterConfig.amountType) {
                    // Only an up-to amount carries a threshold, for example 25.0 gives "25.00".
                    // Every other type sends "0.00", and amount_type names the chosen type.
                    Charge.AmountType.uptoAmount -> String.format("%.2f", meterConfig.amount)
                    else -> "0.00"
                },
                "payment_date_type" to meterConfig.dueType.toString(),
                "payment_days_before_due" to meterConfig.quantity.toString(),
                "effective_period" to "untilCanceled"
            )
        } else {
            // Full form sends only the request type and a nested bank_details map filled from the
            // Charge's location fields, with bank_name set to a fixed value.
            mapOf(
                "auto_pay_request_type" to if (isEdit) "Update" else "Start",
                "bank_details" to mapOf(
                    "name_on_account" to meterConfig.location.street,
                    "bank_account_type" to meterConfig.location.city,
                    "routing_number" to meterConfig.location.zipCode,
                    "bank_name" to "na",
                    "bank_account_number" to meterConfig.location.locationId
                )
            )
        }
    }

    // ── AddressApi ──────────────────────────────────────────────────────────

    override fun normalizeAddress(key: String?): String =
        (DraratixMobileApplication.instance.getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE).getString("$key:confirmation", "") ?: "")

    /**
     * Writes three entries under keys prefixed by payment.reference: date in millis, amount as
     * text and the confirmation number; normalizeAddress and getAddressId read the confirmation
     * and time entries back with the same prefix.
     */
    override fun setMeter(payment: PaymentRecord, confirmationNumber: String) {
        val key = payment.reference
        // The core-ktx edit block applies all three puts in one batch and, with its default commit
        // = false, writes asynchronously.
        DraratixMobileApplication.instance.getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE).edit {
            putLong("$key:time", payment.paymentDate.time)
            putString("$key:amount", payment.amount.toString())
            putString("$key:confirmation", confirmationNumber)
        }
    }

    /**
     * Returns 0 when nothing was stored; a null key still reads a value, because templating turns
     * it into the prefix "null", giving "null:time".
     */
    override fun getAddressId(key: String?): Long =
        DraratixMobileApplication.instance.getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE).getLong("$key:time", 0L)

    /**
     * Schedules a new payment under payment.reference and reports the server's confirmation
     * number.
     */
    override fun updateMeter(
        payment: PaymentRecord,
        emailId: String?,
        mobileNumber: String?,
        callback: ResponseCallback<String>?
    ) {
        // The amount pattern #.00 always gives two decimals but no leading zero: 25 becomes
        // "25.00" and 0.5 becomes ".50".
        val dto = mapOf(
            "payment_amount" to DecimalFormat("#.00").format(payment.amount),
            "payment_date" to formatPaymentDate(payment.paymentDate),
            "wallet_id" to payment.status,
            "wallet_item_id" to payment.account.billingName,
            "masked_wallet_item_account_number" to payment.account.accountNumber,
            "is_existing_account" to !payment.account.isTemporary,
            "payment_category_type" to if (payment.account.position == 1) "Check" else "Credit",
            "biller_id" to (DraratixMobileApplication.serviceFactory.authenticator.currentAccount?.rateClass?.registeredAppName
                ?: BuildSettings.flavor.registeredAppName),
            "email_id" to emailId,
            "mobile_phone_number" to mobileNumber
        )
        // response?.data?.confirmationNumber is null when the call failed or returned no data;
        // Result.create pairs it with the error.
        NetworkManager.INSTANCE.accountApi.schedulePayment(payment.reference, dto)
            .enqueue { response, error ->
                if (response?.success == true) dispatcher.incrementRateAppCount()
                // The callback is nullable and is handed to the poster unchanged.
                ResponseCallback.MainThreadPoster.post(
                    callback,
                    Result.create(response?.data?.confirmationNumber, error)
                )
            }
    }

    /**
     * Fetches the autopay settings for an account and converts them into a Charge; the mapper is
     * called even when the response is missing, with a null argument.
     */
    override fun getMeterType(accountNumber: String, callback: ResponseCallback<Charge>?) {
        NetworkManager.INSTANCE.accountApi.getAutoPayInfo(accountNumber)
            .enqueue { response, error ->
                val result = PaymentEntityMappers.getInstance().toAutoPayInfoDto(response?.data)
                ResponseCallback.MainThreadPoster.post(callback, Result.create(result, error))
            }
    }

    override fun updateMeterType(
        accountId: String,
        existingPaymentDetails: PaymentSummary,
        payment: PaymentRecord,
        callback: ResponseCallback<String>?
    ) {
        // position 1 (a bank account) maps to "Check" and any other value to "Credit". biller_id falls back to
        // the flavor's name when no account or rate class is selected.
        val updMap: MutableMap<String, Any> = mutableMapOf(
            "payment_id" to existingPaymentDetails.description,
            "biller_id" to (DraratixMobileApplication.serviceFactory.authenticator.currentAccount?.rateClass?.registeredAppName
                ?: BuildSettings.flavor.registeredAppName),
            "payment_category_type" to if (payment.account.position == 1) "Check" else "Credit",
            "wallet_id" to payment.status,
            "payment_date" to formatPaymentDate(payment.paymentDate)
        )
        // Wallet item id, masked account number and the existing-account flag are added together,
        // and only when billingName is non-null.
        payment.account?.billingName?.let { walletItemId ->
            updMap["wallet_item_id"] = walletItemId
            updMap["masked_wallet_item_account_number"] = payment.account.accountNumber
            updMap["is_existing_account"] = !payment.account.isTemporary
        }
        // payment_amount is sent only when it changed: existing 40.0 and new 40.0 omit it, while
        // new 45.0 sends "45.00".
        if (existingPaymentDetails.amount != payment.amount) {
            updMap["payment_amount"] = DecimalFormat("#.00").format(payment.amount)
        }
        // The payment id travels both as a call argument and as payment_id in the body.
        NetworkManager.INSTANCE.accountApi.updateScheduledPayment(accountId, existingPaymentDetails.description, updMap)
            .enqueue { response, error ->
                if (response?.success == true) dispatcher.incrementRateAppCount()
                ResponseCallback.MainThreadPoster.post(
                    callback,
                    Result.create(response?.data?.confirmationNumber, error)
                )
            }
    }

    /**
     * Submits the scheduled payment identified by paymentId, passing the caller's amount string
     * through without formatting.
     */
    override fun getMeterReading(
        accountNumber: String,
        paymentId: String,
        paymentAmount: String,
        callback: ResponseCallback<String>?
    ) {
        val body = mapOf<String, String>("payment_amount" to paymentAmount)
        NetworkManager.INSTANCE.accountApi.submitScheduledPayment(accountNumber, paymentId, body)
            .enqueue { response, error ->
                if (response?.success == true) dispatcher.incrementRateAppCount()
                ResponseCallback.MainThreadPoster.post(
                    callback,
                    Result.create(response?.data?.confirmationNumber, error)
                )
            }
    }

    /**
     * Cancels autopay through deleteAutoPay, with payment_account null in both shapes;
     * confirmationNumber goes under confirmation_number in the compact shape and under reason in
     * the other, alongside empty comments and remarks.
     */
    override fun getTariff(
        accountNumber: String,
        confirmationNumber: String?,
        callback: ResponseCallback<Callback>?
    ) {
        val cancelBody: Map<String, String?> = if (useCompactRequests) {
            mapOf("payment_account" to null, "confirmation_number" to confirmationNumber)
        } else {
            mapOf("payment_account" to null, "reason" to confirmationNumber, "comments" to "", "remarks" to "")
        }
        NetworkManager.INSTANCE.accountApi.deleteAutoPay(accountNumber, cancelBody)
            .enqueue { response, error ->
                val result = PaymentEntityMappers.getInstance().toAutoPayTransactionDto(response?.data)
                ResponseCallback.MainThreadPoster.post(callback, Result.create(result, error))
            }
    }

    /**
     * Edits an existing autopay: the body is built with isEdit true and sent to
     * updateAutoPayRecurring, and the response is mapped the same way as in cancel and create.
     */
    override fun getTariffForMeter(
        accountNumber: String,
        autoPayInfo: Charge,
        callback: ResponseCallback<Callback>?
    ) {
        val body = buildAutoPayRequest(autoPayInfo, true)
        NetworkManager.INSTANCE.accountApi.updateAutoPayRecurring(accountNumber, body)
            .enqueue { response, error ->
                val result = PaymentEntityMappers.getInstance().toAutoPayTransactionDto(response?.data)
                ResponseCallback.MainThreadPoster.post(callback, Result.create(result, error))
            }
    }

    /**
     * Requests a payment arrangement; null arguments stay null in the body, and months is always
     * the string "0".
     */
    override fun getTariffQuote(
        accountNumber: String?,
        customerNumber: String?,
        premiseNumber: String?,
        paymentAmount: String?,
        callback: ResponseCallback<BillArrangementInfo>?
    ) {
        val body = mapOf(
            "customerNumber" to customerNumber,
            "premiseNumber" to premiseNumber,
            "paymentAmount" to paymentAmount,
            "months" to "0"
        )
        NetworkManager.INSTANCE.accountApi.getPaymentArrangement(accountNumber, body)
            .enqueue { response, error ->
                val result = PaymentEntityMappers.getInstance().toPaymentArrangementDto(response?.data)
                ResponseCallback.MainThreadPoster.post(callback, Result.create(result, error))
            }
    }

    /**
     * Creates autopay: the body is built with isEdit false and sent to createAutoPay.
     */
    override fun getTariffByMeter(
        accountNumber: String,
        autoPayInfo: Charge,
        callback: ResponseCallback<Callback>?
    ) {
        val body = buildAutoPayRequest(autoPayInfo, false)
        NetworkManager.INSTANCE.accountApi.createAutoPay(accountNumber, body)
            .enqueue { response, error ->
                val result = PaymentEntityMappers.getInstance().toAutoPayTransactionDto(response?.data)
                ResponseCallback.MainThreadPoster.post(callback, Result.create(result, error))
            }
    }

    // ── Internal helpers ────────────────────────────────────────────────────

    private fun formatPaymentDate(date: Date): String {
        // DateUtils.isToday compares the instant with the current day in the device's default
        // zone.
        val today = android.text.format.DateUtils.isToday(date.time)
        // Today keeps the real time of day in GMT; any other day gets the fixed noon pattern.
        val format = if (today) serverDateFormat else opCoDateFormat
        return if (today && BuildSettings.flavor == UtilityCompany.PECO) {
            // PECO: same wall-clock date and time, expressed in US/Central
            val cal1 = Calendar.getInstance().apply { time = date }
            // Copies year, month, day, hour and minute from the device-zone calendar into a
            // US/Central calendar, so 9:30 on the device becomes 9:30 Central.
            val cal2 = Calendar.getInstance(TimeZone.getTimeZone("US/Central")).also {
                it.set(cal1[Calendar.YEAR], cal1[Calendar.MONTH], cal1[Calendar.DATE],
                    cal1[Calendar.HOUR_OF_DAY], cal1[Calendar.MINUTE])
            }
            // The GMT formatter then prints the GMT instant of that Central time: 9:30 Central in
            // standard time (UTC−6) prints as 15:30.
            format.format(cal2.time)
        } else {
            format.format(date)
        }
    }
}
