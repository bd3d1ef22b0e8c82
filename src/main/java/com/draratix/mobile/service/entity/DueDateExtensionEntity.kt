/*
 * Holds a payment due-date extension result and maps its JSON keys through @Json names. Every
 * property has a default, so any key missing from the JSON still leaves the object constructible.
 * Equality, hashing and the text form are written by hand over all five properties.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.util.Date

/**
 * Marked for a Moshi adapter; paymentExtensionEligible reads the key isPaymentExtensionEligible,
 * and every other JSON name matches its property.
 */
@JsonClass(generateAdapter = true)
class DueDateExtensionEntity(
    @Json(name = "isPaymentExtensionEligible")
    val paymentExtensionEligible: Boolean = false,
    @Json(name = "extendedDueDate")
    val extendedDueDate: Date? = null,
    @Json(name = "extensionDueAmt")
    val extensionDueAmt: Double? = 0.0,
    @Json(name = "errorCode")
    val errorCode: String = "",
    @Json(name = "collectionArrangementStatus")
    val collectionArrangementStatus: String? = ""
){
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is DueDateExtensionEntity) return false

        if(this.paymentExtensionEligible != other.paymentExtensionEligible) return false
        if(this.extendedDueDate != other.extendedDueDate) return false
        if(this.extensionDueAmt != other.extensionDueAmt) return false
        if(this.errorCode != other.errorCode) return false
        if(this.collectionArrangementStatus != other.collectionArrangementStatus) return false

        return true
    }

    /**
     * Combines the fields in the same order as equals, multiplying by 31 at each step and starting
     * from 1 or 0 for the Boolean; null fields add 0, so objects that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = if (paymentExtensionEligible) 1 else 0
        result = 31 * result + (extendedDueDate?.hashCode() ?: 0)
        result = 31 * result + (extensionDueAmt?.hashCode() ?: 0)
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + (collectionArrangementStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels the flag with its JSON key isPaymentExtensionEligible rather than with the
        // property name.
        return "DueDateExtensionEntity(isPaymentExtensionEligible=$paymentExtensionEligible, extendedDueDate=$extendedDueDate, extensionDueAmt=$extensionDueAmt, errorCode=$errorCode, collectionArrangementStatus=$collectionArrangementStatus)"
    }
}
