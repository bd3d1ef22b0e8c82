package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Entity representing a budget billing program details.
 */
@JsonClass(generateAdapter = true)
data class BudgetBillingInfoEntity(
    /**
     * Gets a value indicating whether this instance is enrolled in a budget billing program
     */
    @Json(name = "enrolled")
    val isEnrolled: Boolean = false,

    /**
     * Gets the average monthly bill.
     */
    @Json(name = "averageMonthlyBill")
    val averageMonthlyBill: Double = 0.0,

    /**
     * Gets the budget bill.
     */
    @Json(name = "budgetBill")
    val budgetBill: Double = 0.0,

    /**
     * Gets the budget bill difference.
     */
    @Json(name = "budgetBillDifference")
    val budgetBillDifference: Double = 0.0,

    /**
     * Gets the budget bill balance.
     */
    @Json(name = "budgetBillBalance")
    val budgetBillBalance: Double = 0.0,

    /**
     * Gets the budget bill pay off amount.
     */
    @Json(name = "budgetBillPayoff")
    val budgetBillPayoff: Double = 0.0,

    /**
     * Gets the program status code.
     */
    @Json(name = "programStatusCode")
    val programStatusCode: String = "",

    /**
     * Gets the program code.
     */
    @Json(name = "programCode")
    val programCode: String? = null,

    /**
     * Gets the program start date.
     */
    @Json(name = "programStartDate")
    val programStartDate: String? = null,

    /**
     * Gets a value indicating whether this instance is eligible to enroll budget billing
     */
    @Json(name = "isBudgetBillingAvailable")
    val isBudgetBillingAvailable: Boolean = false,
)
