/*
 * Models a start, stop or move service request as nested Moshi data classes, whose generated
 * adapters map the PascalCase JSON keys to Kotlin properties. The root entity holds one
 * StartStopMoveDetails, which nests customer identification, contact details with an optional
 * billing address, start and stop addresses, and a list of service agreements. When a key is
 * absent, the adapter uses the constructor default, so most fields decode to null, false, empty
 * strings or empty lists.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isVerificationRequired decodes as true unless the JSON carries isVerificationReqd with another
 * value.
 */
@JsonClass(generateAdapter = true)
data class ISUMDetailsEntity constructor(
    @Json(name = "StartStopMoveDetails") val startStopMoveDetails: StartStopMoveDetails,
    @Json(name = "isVerificationReqd") val isVerificationRequired: Boolean = true
) {
    /**
     * If the JSON omits RentOwn, rentOrOwn becomes the literal "BUYING OR OWNS", and an instance
     * built in code also serializes that value. The lists default to empty, so a payload without
     * them still decodes. The var fields can be reassigned after construction.
     */
    @JsonClass(generateAdapter = true)
    data class StartStopMoveDetails constructor(
        @Json(name = "AccountNumber") var accountNumber: String? = null,
        @Json(name = "CustomerID") var customerID: String? = null,
        @Json(name = "EmailAddress") var emailAddress: String? = null,
        @Json(name = "CreateOnlineProfile") var createProfile: Boolean = false,
        @Json(name = "PrimaryCustPersIdentification") val customerInfo: CustomerInfo? = null,
        @Json(name = "PrimaryCustInformation") val primaryCustInformation: CustomerInformation? = null,
        @Json(name = "StartServiceDate") val startServiceDate: String? = null,
        @Json(name = "StopServiceDate") val stopServiceDate: String? = null,
        @Json(name = "StartServiceAddress") val startServiceAddress: ServiceAddress? = null,
        @Json(name = "StopServiceAddress") val stopServiceAddress: ServiceAddress? = null,
        @Json(name = "RentOwn") val rentOrOwn: String = "BUYING OR OWNS",
        @Json(name = "PremiseOccupied") var premiseOccupied: Boolean = false,
        @Json(name = "RCDStopCapable") val isRCDStopCapable: Boolean = false,
        @Json(name = "RequestCourtesyCall") val requestCourtesyCall: Boolean = false,
        @Json(name = "SelectedStopServicePoints") val selectedStopServicePoints: List<String> = emptyList(),
        @Json(name = "ServiceLists") val serviceLists: List<ServiceLists> = emptyList()
    ) {
        /**
         * All four fields are non-null strings that default to empty, so a missing key gives an
         * empty string. An explicit JSON null makes the generated adapter throw JsonDataException.
         */
        @JsonClass(generateAdapter = true)
        data class CustomerInfo constructor(
            @Json(name = "SSNNumber") val ssn: String = "",
            @Json(name = "DateOfBirth") val dateOfBirth: String = "",
            @Json(name = "EmploymentStatus") val employmentStatus: String = "",
            @Json(name = "DriverLicenseNumber") val driversLicense: String = ""
        )

        /**
         * Every field is nullable, so partial contact records still decode. useAltBillingAddress
         * defaults to false on its own, and nothing here ties it to whether billingAddress is
         * present.
         */
        @JsonClass(generateAdapter = true)
        data class CustomerInformation constructor(
            @Json(name = "FirstName") val firstName: String? = null,
            @Json(name = "LastName") val lastName: String? = null,
            @Json(name = "Address") val address: String? = null,
            @Json(name = "City") val city: String? = null,
            @Json(name = "State") val state: String? = null,
            @Json(name = "ZipCode") val zipCode: String? = null,
            @Json(name = "Email") val email: String? = null,
            @Json(name = "ContactPhoneNo") val contactPhoneNo: String? = null,
            @Json(name = "ContactPhoneNoType") val contactPhoneNoType: String? = null,
            @Json(name = "AltContactPhoneNo") val altContactPhoneNo: String? = null,
            @Json(name = "BillingAddress") val billingAddress: BillingAddress? = null,
            @Json(name = "UseAltBillingAddress") val useAltBillingAddress: Boolean = false
        ) {
            /**
             * apartmentUnitNo defaults to an empty string rather than null, so an absent key and
             * an explicit null decode to different values. state is var and can be overwritten
             * after decoding.
             */
            @JsonClass(generateAdapter = true)
            data class BillingAddress constructor(
                @Json(name = "StreetName") val streetName: String? = null,
                @Json(name = "ApartmentUnitNo") val apartmentUnitNo: String? = "",
                @Json(name = "City") val city: String? = null,
                @Json(name = "State") var state: String? = null,
                @Json(name = "ZipCode") val zipCode: String? = null
            )
        }

        /**
         * One address shape serves both the start and stop locations, together with account,
         * customer and premise identifiers. Only accountNumber and customerID are mutable.
         */
        @JsonClass(generateAdapter = true)
        data class ServiceAddress constructor(
            @Json(name = "HouseNo") val houseNo: String? = null,
            @Json(name = "StreetName") val streetName: String? = null,
            @Json(name = "ApartmentUnitNo") val apartmentUnitNo: String? = null,
            @Json(name = "City") val city: String? = null,
            @Json(name = "State") val state: String? = null,
            @Json(name = "Country") val country: String? = null,
            @Json(name = "ZipCode") val zipCode: String? = null,
            @Json(name = "AccountNumber") var accountNumber: String? = null,
            @Json(name = "CustomerID") var customerID: String? = null,
            @Json(name = "PremiseID") val premiseID: String? = null,
            @Json(name = "BuildingMrID") val buildingMrID: String? = null,
            @Json(name = "PremiseOrganization") val premiseOrganization: String? = null
        )
    }

    /**
     * No parameter has a default, so every key must be present. A missing or null value for a
     * non-null field such as Stop or ServicePointID makes the generated adapter throw
     * JsonDataException. Fields typed Any? take whatever JSON arrives, and Moshi decodes it into a
     * String, Double, Boolean, List, Map or null.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceLists constructor(
        @Json(name = "Stop") val stop: Boolean,
        @Json(name = "ServiceAgreementID") val serviceAgreementID: String,
        @Json(name = "Type") val type: String,
        @Json(name = "SAType") val sAType: String,
        @Json(name = "SAStatus") val sAStatus: String,
        @Json(name = "SAEndDate") val sAEndDate: Any?,
        @Json(name = "ServicePointID") val servicePointID: String,
        @Json(name = "Location") val location: String,
        @Json(name = "AppointmentEnd") val appointmentEnd: Any?,
        @Json(name = "AppointmentStart") val appointmentStart: Any?,
        @Json(name = "ErrorMessage") val errorMessage: Any?,
        @Json(name = "HasError") val hasError: Boolean,
        @Json(name = "ConfirmationMessage") val confirmationMessage: Any?
    )
}
