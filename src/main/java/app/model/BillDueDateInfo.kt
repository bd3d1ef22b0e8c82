/*
 * Mutable bill due-date extension data; all fields are nullable, but only extendedDueDate starts
 * as null.
 */
package app.model

import java.util.Date

data class BillDueDateInfo(
        var extendedDueDate: Date? = null,
        var extensionDueAmt: Double? = 0.0,
        var isPaymentExtensionEligible: Boolean? = false,
        var errorCode: String? = "",
        var collectionArrangementStatus:String?="")
