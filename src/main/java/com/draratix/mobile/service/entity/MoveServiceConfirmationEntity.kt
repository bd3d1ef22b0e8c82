/*
 * Models a move-service confirmation response read from JSON through Moshi-generated adapters,
 * with three nested address types for the billing, start and stop locations. Each class overrides
 * equals, hashCode and toString by hand over all its constructor properties, so instances compare
 * by value as data classes would. The outer class's methods hand the address fields to the nested
 * classes' own overrides. Parsing maps each property from the JSON key in its @Json annotation,
 * not from the Kotlin name.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen uses a default only when the key is absent. A missing isResolved becomes false,
 * but an explicit JSON null for it makes the generated adapter throw, as does a missing or null
 * finalBillAddress, since both are non-null types. A nullable property with a default, such as
 * remoteShutoffCapable, is false when absent and null when sent as null. hasError is read from the
 * key IsFinalStepResult and errorMessage from ConfirmationNo.
 */
@JsonClass(generateAdapter = true)
class MoveServiceConfirmationEntity(
    @Json(name = "IsManualCallResult")
    val isManualCallResult: Boolean?,
    @Json(name = "ConfirmationMessage")
    val confirmationMessage: String?,
    @Json(name = "finalBillAddress")
    val finalBillAddress: BillingAddress,
    @Json(name = "IsFinalStepResult")
    val hasError: Boolean? = false,
    @Json(name = "isResolved")
    val isResolved: Boolean = false,
    @Json(name = "remoteShutoffCapable")
    val remoteShutoffCapable: Boolean? = false,
    @Json(name = "useAltBillingAddress")
    val useAltBillingAddress: Boolean? = false,
    @Json(name = "isServiceChargeFee")
    val isServiceChargeFee: Boolean? = false,
    @Json(name = "ConfirmationNo")
    val errorMessage: String? = null,
    @Json(name = "stopDate")
    val stopDate: String? = null,
    @Json(name = "startDate")
    val startDate: String? = null,
    @Json(name = "accountNumber")
    val accountNumber: String? = null,
    @Json(name = "finalBillEmail")
    val finalBillEmail: String? = null,
    @Json(name = "stopAddress")
    val stopAddress: StopServiceAddress? = null,
    @Json(name = "startAddress")
    val startAddress: StartServiceAddress? = null
) {
    /**
     * Address for the final bill. Every field is optional, so an empty JSON object parses to an
     * instance whose fields are all null.
     */
    @JsonClass(generateAdapter = true)
    class BillingAddress(
        @Json(name = "StreetName")
        val streetName: String? = null,
        @Json(name = "ApartmentUnitNo")
        val apartmentUnitNo: String? = null,
        @Json(name = "City")
        val city: String? = null,
        @Json(name = "State")
        val state: String? = null,
        @Json(name = "ZipCode")
        val zipCode: String? = null
    ) {
        /**
         * Kotlin's != is null-aware, so two null fields count as matching and a null never equals
         * a value. Returning at the first difference gives the same result as checking all five
         * fields.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BillingAddress) return false
            if (streetName != other.streetName) return false
            if (apartmentUnitNo != other.apartmentUnitNo) return false
            if (city != other.city) return false
            if (state != other.state) return false
            if (zipCode != other.zipCode) return false
            return true
        }

        /**
         * Combines the same five fields as equals, so equal addresses always get equal hashes.
         * Each step multiplies by 31 and adds the field's hash, using 0 for null. Example: only
         * streetName set, with hash 1, gives 1*31^4 = 923521, and all fields null gives 0. Integer
         * overflow simply wraps, which hash codes permit.
         */
        override fun hashCode(): Int {
            var result = streetName?.hashCode() ?: 0
            result = 31 * result + (apartmentUnitNo?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (state?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            return result
        }

        /**
         * Null fields print as the text null. The outer class's toString embeds this output for
         * finalBillAddress.
         */
        override fun toString(): String {
            return "BillingAddress(" +
                "streetName=$streetName, " +
                "apartmentUnitNo=$apartmentUnitNo, " +
                "city=$city, state=$state, " +
                "zipCode=$zipCode" +
                ")"
        }
    }

    /**
     * Address where service starts. Unlike the billing address, it also carries houseNo and
     * country. Every field defaults to null when its key is missing.
     */
    @JsonClass(generateAdapter = true)
    class StartServiceAddress(
        @Json(name = "StreetName")
        val streetName: String? = null,
        @Json(name = "ApartmentUnitNo")
        val apartmentUnitNo: String? = null,
        @Json(name = "HouseNo")
        val houseNo: String? = null,
        @Json(name = "City")
        val city: String? = null,
        @Json(name = "ZipCode")
        val zipCode: String? = null,
        @Json(name = "State")
        val state: String? = null,
        @Json(name = "Country")
        val country: String? = null
    ) {
        /**
         * Checks all seven fields, so two addresses that differ only in houseNo or country are
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is StartServiceAddress) return false
            if (streetName != other.streetName) return false
            if (apartmentUnitNo != other.apartmentUnitNo) return false
            if (houseNo != other.houseNo) return false
            if (city != other.city) return false
            if (zipCode != other.zipCode) return false
            if (state != other.state) return false
            if (country != other.country) return false
            return true
        }

        /**
         * Folds the same seven fields in the same order as equals. Adding a field here that equals
         * does not compare would let equal instances hash differently.
         */
        override fun hashCode(): Int {
            var result = streetName?.hashCode() ?: 0
            result = 31 * result + (apartmentUnitNo?.hashCode() ?: 0)
            result = 31 * result + (houseNo?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (state?.hashCode() ?: 0)
            result = 31 * result + (country?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StartServiceAddress(" +
                "streetName=$streetName, " +
                "apartmentUnitNo=$apartmentUnitNo, " +
                "houseNo=$houseNo, city=$city, " +
                "zipCode=$zipCode, " +
                "state=$state, " +
                "country=$country" +
                ")"
        }
    }

    /**
     * Address where service stops. accountNumber is the only var in any of these classes, so it
     * can be reassigned after parsing.
     */
    @JsonClass(generateAdapter = true)
    class StopServiceAddress(
        @Json(name = "Address")
        val address: String? = null,
        @Json(name = "StreetName")
        val streetName: String? = null,
        @Json(name = "City")
        val city: String? = null,
        @Json(name = "State")
        val state: String? = null,
        @Json(name = "ZipCode")
        val zipCode: String? = null,
        @Json(name = "PremiseID")
        val premiseID: String? = null,
        @Json(name = "AccountNumber")
        var accountNumber: String? = null
    ) {
        /**
         * accountNumber takes part in equality, so reassigning it can change whether two instances
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is StopServiceAddress) return false
            if (address != other.address) return false
            if (streetName != other.streetName) return false
            if (city != other.city) return false
            if (state != other.state) return false
            if (zipCode != other.zipCode) return false
            if (premiseID != other.premiseID) return false
            if (accountNumber != other.accountNumber) return false
            return true
        }

        /**
         * accountNumber is mutable and is hashed here. Changing it while the instance is a key in
         * a HashMap or an element of a HashSet leaves it in the wrong bucket, so set it before
         * storing the instance.
         */
        override fun hashCode(): Int {
            var result = address?.hashCode() ?: 0
            result = 31 * result + (streetName?.hashCode() ?: 0)
            result = 31 * result + (city?.hashCode() ?: 0)
            result = 31 * result + (state?.hashCode() ?: 0)
            result = 31 * result + (zipCode?.hashCode() ?: 0)
            result = 31 * result + (premiseID?.hashCode() ?: 0)
            result = 31 * result + (accountNumber?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StopServiceAddress(" +
                "address=$address, " +
                "streetName=$streetName, " +
                "city=$city, " +
                "state=$state, " +
                "zipCode=$zipCode, " +
                "premiseID=$premiseID, " +
                "accountNumber=$accountNumber" +
                ")"
        }
    }

    /**
     * Compares all fifteen properties. finalBillAddress, stopAddress and startAddress go through
     * the nested classes' overridden equals, so separate objects with the same content match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MoveServiceConfirmationEntity) return false
        if (isManualCallResult != other.isManualCallResult) return false
        if (confirmationMessage != other.confirmationMessage) return false
        if (finalBillAddress != other.finalBillAddress) return false
        if (hasError != other.hasError) return false
        if (isResolved != other.isResolved) return false
        if (remoteShutoffCapable != other.remoteShutoffCapable) return false
        if (useAltBillingAddress != other.useAltBillingAddress) return false
        if (isServiceChargeFee != other.isServiceChargeFee) return false
        if (errorMessage != other.errorMessage) return false
        if (stopDate != other.stopDate) return false
        if (startDate != other.startDate) return false
        if (accountNumber != other.accountNumber) return false
        if (finalBillEmail != other.finalBillEmail) return false
        if (stopAddress != other.stopAddress) return false
        if (startAddress != other.startAddress) return false
        return true
    }

    /**
     * finalBillAddress is non-null, so its hashCode is called directly. Every nullable property
     * contributes 0 when null.
     */
    override fun hashCode(): Int {
        var result = isManualCallResult?.hashCode() ?: 0
        result = 31 * result + (confirmationMessage?.hashCode() ?: 0)
        result = 31 * result + finalBillAddress.hashCode()
        result = 31 * result + (hasError?.hashCode() ?: 0)
        // isResolved adds 1 or 0. The nullable Boolean properties add Boolean.hashCode instead,
        // which is 1231 for true and 1237 for false on the JVM. Either scheme stays consistent
        // with equals.
        result = 31 * result + (if (isResolved) 1 else 0)
        result = 31 * result + (remoteShutoffCapable?.hashCode() ?: 0)
        result = 31 * result + (useAltBillingAddress?.hashCode() ?: 0)
        result = 31 * result + (isServiceChargeFee?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (stopDate?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (finalBillEmail?.hashCode() ?: 0)
        result = 31 * result + (stopAddress?.hashCode() ?: 0)
        result = 31 * result + (startAddress?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested addresses appear through their own toString. A null stopAddress prints as null, and a
     * present one prints as StopServiceAddress(...) with its fields.
     */
    override fun toString(): String {
        return "MoveServiceConfirmationEntity(" +
            "isManualCallResult=$isManualCallResult, " +
            "confirmationMessage=$confirmationMessage, " +
            "finalBillAddress=$finalBillAddress, " +
            "hasError=$hasError, " +
            "isResolved=$isResolved, " +
            "remoteShutoffCapable=$remoteShutoffCapable, " +
            "useAltBillingAddress=$useAltBillingAddress, " +
            "isServiceChargeFee=$isServiceChargeFee, " +
            "errorMessage=$errorMessage, " +
            "stopDate=$stopDate, " +
            "startDate=$startDate, " +
            "accountNumber=$accountNumber, " +
            "finalBillEmail=$finalBillEmail, " +
            "stopAddress=$stopAddress, " +
            "startAddress=$startAddress" +
            ")"
    }
}
