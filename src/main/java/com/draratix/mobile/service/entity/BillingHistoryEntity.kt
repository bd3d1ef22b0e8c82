/*
 * Holds a billing and payment history response decoded by Moshi generated adapters, mapping
 * snake_case JSON keys to camelCase properties. historyItems has no default and is non-null, so a
 * response that lacks billing_and_payment_history, or has null there, fails to decode; the two
 * flags default to false.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass

import java.time.LocalDate

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class BillingHistoryEntity(
    @Json(name = "billing_and_payment_history") val historyItems: List<HistoryItem>,
    @Json(name = "is_hide_bill") val isHideBill: Boolean = false,
    @Json(name = "is_partial_result") val isPartialResult: Boolean = false
) {
    /**
     * One history row. Nullable properties with no default, such as date or paymentId, become null
     * when their key is absent; those with defaults take the default when the key is absent but
     * keep an explicit JSON null. Edits default to not allowed (false) while deletes default to
     * allowed (true), and type falls back to payment when its key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class HistoryItem(
        @Json(name = "date") val date: LocalDate?,
        @Json(name = "amount_paid") val amountPaid: Float? = 0.0f,
        @Json(name = "convenience_fee") val convenienceFee: Float? = 0.0f,
        @Json(name = "total_amount") val totalAmount: Float? = 0.0f,
        @Json(name = "total_amount_due") val totalAmountDue: Float? = 0.0f,
        @Json(name = "kwh_elec") val kwhElectric: Float? = 0.0f,
        @Json(name = "charge_amount") val chargeAmount: Float? = 0.0f,
        @Json(name = "outstanding_balance") val outstandingBalance: Float? = 0.0f,
        @Json(name = "description") val description: String?,
        @Json(name = "masked_wallet_item_account_number") val maskedWalletItemAccountNumber: String?,
        @Json(name = "masked_account_number") val maskedAccountNumber: String?,
        @Json(name = "payment_id") val paymentId: String?,
        @Json(name = "status") val status: String?,
        @Json(name = "encrypted_payment_id") val encryptedPaymentId: String?,
        @Json(name = "wallet_id") val walletId: String?,
        @Json(name = "wallet_item_id") val walletItemId: String?,
        @Json(name = "flag_allow_edits") val flagAllowEdits: Boolean? = false,
        @Json(name = "flag_allow_deletes") val flagAllowDeletes: Boolean? = true,
        @Json(name = "payment_type") val paymentType: String?,
        @Json(name = "channel_code") val channelCode: String?,
        @Json(name = "type") val type: String = "payment",
        @Json(name = "confirmation_number") val confirmationNumber: String?,
        @Json(name = "documentID") val documentID: String?
    )
}
