/*
 * Describes the JSON body of a request that stops service at one address and starts it at another,
 * as a tree of Moshi data classes under a single wrapper object. Moshi generates an adapter for
 * each class at compile time, and each @Json name sets the exact key that is written and read,
 * which is usually PascalCase. Properties declared as var (account number, email, dates, rent/own
 * values and the seamless fields) can be filled in after the object is built. The remaining fields
 * are fixed when it is constructed, so they have to be known up front or changed with copy().
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The single key wraps every other field. Because startStopMoveDetails is non-null and has no
 * default, a Moshi-generated adapter fails when parsing JSON where the key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class MoveServiceDetailsRequestEntity(
    @Json(name = "StartStopMoveDetails")
    val startStopMoveDetails: StartStopMoveDetails
) {
    /**
     * Every property here has a default, so it can be constructed with no arguments and filled in
     * later through its var fields. When parsing, a missing key falls back to its default: false
     * for the flags and an empty list for the two lists. The JSON key SeamlessFlag maps to
     * isSeamlessTransfer, and the key queryStartPayload maps to seamlessData, so the Kotlin name
     * and the wire name differ for both.
     */
    @JsonClass(generateAdapter = true)
    data class StartStopMoveDetails(
        @Json(name = "AccountNumber")
        var accountNumber: String? = null,
        @Json(name = "EmailAddress")
        var emailAddress: String? = null,
        @Json(name = "StopServiceAddress")
        val stopServiceAddress: StopServiceAddress? = null,
        @Json(name = "StartServiceAddress")
        val startServiceAddress: StartServiceAddress? = null,
        @Json(name = "StopServiceDate")
        var stopServiceDate: String? = null,
        @Json(name = "StartServiceDate")
        var startServiceDate: String? = null,
        @Json(name = "StartRentOwn")
        var startRentOwn: String? = null,
        @Json(name = "StopRentOwn")
        var stopRentOwn: String? = null,
        @Json(name = "RentOwn")
        var rentOwn: String? = null,
        @Json(name = "SeamlessFlag")
        var isSeamlessTransfer: Boolean = false,
        @Json(name = "queryStartPayload")
        var seamlessData: SeamlessWrapper? = null,
        @Json(name = "PrimaryCustInformation")
        val primaryCustInformation: PrimaryCustInformation? = null,
        @Json(name = "PrimaryCustPersIdentification")
        val primaryCustPersIdentification: PrimaryCustPersIdentification? = null,
        @Json(name = "RCDStopCapable")
        val isRCDStopCapable: Boolean = false,
        @Json(name = "CreateOnlineProfile")
        val createOnlineProfile: Boolean = false,
        @Json(name = "SelectedStopServicePoints")
        val selectedStopServicePoints: List<String> = listOf(),
        @Json(name = "ServiceLists")
        val serviceLists: List<ISUMDetailsEntity.ServiceLists> = listOf()
    ) {
        // This is the address where service stops. Of its fields, only accountNumber is var, so it
        // alone can be assigned after construction. Any other change needs copy().
        @JsonClass(generateAdapter = true)
        data class StopServiceAddress(
            @Json(name = "Address")
            val address: String? = null,
            @Json(name = "StreetName")
            val streetName: String? = null,
            @Json(name = "City")
            val city: String? = null,
            @Json(name = "State")
            val state: String? = null,
            @Json(name = "Country")
            val country: String? = null,
            @Json(name = "ZipCode")
            val zipCode: String? = null,
            @Json(name = "PremiseID")
            val premiseID: String? = null,
            @Json(name = "AccountNumber")
            var accountNumber: String? = null,
        )

        // This is the address where service starts, with a nested list of meter entries. That list
        // is nullable and defaults to null rather than an empty list, so callers must handle both
        // cases. Its key, meterInfo, is camelCase, unlike the PascalCase keys beside it.
        @JsonClass(generateAdapter = true)
        data class StartServiceAddress(
            @Json(name = "StreetName")
            val streetName: String? = null,
            @Json(name = "City")
            val city: String? = null,
            @Json(name = "State")
            val state: String? = null,
            @Json(name = "Country")
            val country: String? = null,
            @Json(name = "ZipCode")
            val zipCode: String? = null,
            @Json(name = "AccountNumber")
            var accountNumber: String? = null,
            @Json(name = "CustomerID")
            var customerID: String? = null,
            @Json(name = "PremiseID")
            val premiseID: String? = null,
            @Json(name = "ApartmentUnitNo")
            val apartmentUnitNo: String? = null,
            @Json(name = "ServiceType")
            val serviceType: String? = null,
            @Json(name = "HouseNo")
            val houseNo: String? = null,
            @Json(name = "meterInfo")
            val meterInfo: List<MeterInfo>? = null
        )

        // Holds the primary customer's contact details and a separate billing address. The
        // useAltBillingAddress flag defaults to false when the key is absent.
        @JsonClass(generateAdapter = true)
        data class PrimaryCustInformation(
            @Json(name = "FirstName")
            val firstName: String? = null,
            @Json(name = "LastName")
            val lastName: String? = null,
            @Json(name = "Email")
            val email: String? = null,
            @Json(name = "ContactPhoneNo")
            val contactPhoneNo: String? = null,
            @Json(name = "Address")
            val address: String? = null,
            @Json(name = "City")
            val city: String? = null,
            @Json(name = "StreetName")
            val streetName: String? = null,
            @Json(name = "State")
            val state: String? = null,
            @Json(name = "ZipCode")
            val zipCode: String? = null,
            @Json(name = "ContactPhoneExt")
            val contactPhoneExt: String? = null,
            @Json(name = "ContactPhoneNoType")
            val contactPhoneNoType: String? = null,
            @Json(name = "AltContactPhoneNo")
            val altContactPhoneNo: String? = null,
            @Json(name = "AltContactPhoneNoType")
            val altContactPhoneNoType: String? = null,
            @Json(name = "BillingAddress")
            val billingAddress: BillingAddress? = null,
            @Json(name = "UseAltBillingAddress")
            val useAltBillingAddress: Boolean = false,
            @Json(name = "PriorAddress")
            val priorAddress: PriorAddress? = null
        ) {
            // Carries only a street name under the key PriorAddress.
            @JsonClass(generateAdapter = true)
            data class PriorAddress(
                @Json(name = "StreetName")
                val streetName: String? = null
            )

            // Unlike the other nullable strings in this file, apartmentUnitNo defaults to ""
            // rather than null. state is var, so it can be set after the object is built.
            @JsonClass(generateAdapter = true)
            data class BillingAddress(
                @Json(name = "StreetName")
                val streetName: String? = null,
                @Json(name = "ApartmentUnitNo")
                val apartmentUnitNo: String? = "",
                @Json(name = "City")
                val city: String? = null,
                @Json(name = "State")
                var state: String? = null,
                @Json(name = "ZipCode")
                val zipCode: String? = null
            )
        }

        // The property name sSNNumber and the key StateOfIssueDriverLincense are kept exactly as
        // written. Changing the @Json name would change the key sent on the wire.
        @JsonClass(generateAdapter = true)
        data class PrimaryCustPersIdentification(
            @Json(name = "DateOfBirth")
            val dateOfBirth: String? = null,
            @Json(name = "SSNNumber")
            val sSNNumber: String? = null,
            @Json(name = "EmploymentStatus")
            val employmentStatus: String? = null,
            @Json(name = "DriverLicenseNumber")
            val driverLicenseNumber: String? = null,
            @Json(name = "StateOfIssueDriverLincense")
            val stateOfIssueDriverLincense: String? = null
        )

        // The key Noun sits next to the nested result. That result is serialized under
        // StartServiceResultForSecondStep, while the Kotlin property is named wrapper.
        @JsonClass(generateAdapter = true)
        data class SeamlessWrapper(
            @Json(name = "StartServiceResultForSecondStep")
            val wrapper: SeamlessData? = null,
            @Json(name = "Noun")
            val noun: String? = null,
        ) {
            /**
             * The three Boolean flags default to false when their keys are absent from parsed
             * JSON. The two string IDs stay null in that case.
             */
            @JsonClass(generateAdapter = true)
            data class SeamlessData(
                @Json(name = "ServiceOrderID")
                val serviceOrderID: String? = null,
                @Json(name = "PackageID")
                val packageID: String? = null,
                @Json(name = "RCDCapable")
                val rcdCapable: Boolean = false,
                @Json(name = "ServiceOff")
                val serviceOff: Boolean = false,
                @Json(name = "AppointmentRequired")
                val appointmentRequired: Boolean = false,
            )
        }
    }
}
