package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass

import java.time.LocalDate

import jsonmodel.JsonFieldName

/**
 * historyItems is non-null and has no default, so an absent or null list fails parsing. The two
 * flags fall back to false.
 */
@JsonClass(generateAdapter = true)
data class BillingHistoryEntity(
    @JsonFieldName(name = "billing_and_payment_history") val historyItems: List<HistoryItem>,
    @JsonFieldName(name = "is_hide_bill") val isHideBill: Boolean = false,
    @JsonFieldName(name = "is_partial_result") val isPartialResult: Boolean = false
) {
    /**
     * The amount fields give 0.0f when absent but null when explicitly null. flagAllowDeletes
     * defaults to true while flagAllowEdits defaults to false. type is non-null: it defaults to
     * "payment" when absent, and an explicit null is rejected.
     */
    @JsonClass(generateAdapter = true)
    data class HistoryItem(
        @JsonFieldName(name = "date") val date: LocalDate?,
        @JsonFieldName(name = "amount_paid") val amountPaid: Float? = 0.0f,
        @JsonFieldName(name = "convenience_fee") val convenienceFee: Float? = 0.0f,
        @JsonFieldName(name = "total_amount") val totalAmount: Float? = 0.0f,
        @JsonFieldName(name = "total_amount_due") val totalAmountDue: Float? = 0.0f,
        @JsonFieldName(name = "kwh_elec") val kwhElectric: Float? = 0.0f,
        @JsonFieldName(name = "charge_amount") val chargeAmount: Float? = 0.0f,
        @JsonFieldName(name = "outstanding_balance") val outstandingBalance: Float? = 0.0f,
        @JsonFieldName(name = "description") val description: String?,
        @JsonFieldName(name = "masked_wallet_item_account_number") val maskedWalletItemAccountNumber: String?,
        @JsonFieldName(name = "masked_account_number") val maskedAccountNumber: String?,
        @JsonFieldName(name = "payment_id") val paymentId: String?,
        @JsonFieldName(name = "status") val status: String?,
        @JsonFieldName(name = "encrypted_payment_id") val encryptedPaymentId: String?,
        @JsonFieldName(name = "wallet_id") val walletId: String?,
        @JsonFieldName(name = "wallet_item_id") val walletItemId: String?,
        @JsonFieldName(name = "flag_allow_edits") val flagAllowEdits: Boolean? = false,
        @JsonFieldName(name = "flag_allow_deletes") val flagAllowDeletes: Boolean? = true,
        @JsonFieldName(name = "payment_type") val paymentType: String?,
        @JsonFieldName(name = "channel_code") val channelCode: String?,
        @JsonFieldName(name = "type") val type: String = "payment",
        @JsonFieldName(name = "confirmation_number") val confirmationNumber: String?,
        @JsonFieldName(name = "documentID") val documentID: String?
    )
}
