/*
 * Converts between JSON objects and ISUMDetailsEntity.StartStopMoveDetails with Moshi, mapping
 * sixteen capitalized JSON names to constructor parameters. Nested objects, strings, booleans and
 * lists go to adapters that are obtained from the Moshi instance once, at construction. fromJson
 * reads names in any order, keeps each value in a local, and clears one bit of a mask for each
 * parameter it reads. The mask then selects either the plain constructor or a reflected defaults
 * constructor, which is cached in constructorRef. toJson writes all sixteen names back in a fixed
 * order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ISUMDetailsEntity_StartStopMoveDetailsJsonAdapter(moshi: Moshi) :
  JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails>() {
  /**
   * Order matters here: selectName returns the position of a matched name in this list. fromJson's
   * when branches and mask bits use that same position, so reordering or inserting names means
   * renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "AccountNumber",
      "CustomerID",
      "EmailAddress",
      "CreateOnlineProfile",
      "PrimaryCustPersIdentification",
      "PrimaryCustInformation",
      "StartServiceDate",
      "StopServiceDate",
      "StartServiceAddress",
      "StopServiceAddress",
      "RentOwn",
      "PremiseOccupied",
      "RCDStopCapable",
      "RequestCourtesyCall",
      "SelectedStopServicePoints",
      "ServiceLists")

  /**
   * Shared by AccountNumber, CustomerID, EmailAddress, StartServiceDate and StopServiceDate. Their
   * locals are nullable and no null check follows, so these five accept a JSON null without error.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accountNumber")

  /**
   * Shared by all four boolean fields; for any of them, a JSON null read through it raises an
   * unexpected-null error in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "createProfile")

  private val customerInfoAdapter: JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo> =
      moshi.adapter(
          ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo::class.java, emptySet(),
          "customerInfo")

  private val customerInformationAdapter: JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation> =
      moshi.adapter(
          ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation::class.java, emptySet(),
          "primaryCustInformation")

  private val serviceAddressAdapter: JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress> =
      moshi.adapter(
          ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java, emptySet(),
          "startServiceAddress")

  /**
   * Used only for RentOwn, which rejects JSON null, unlike the fields read through stringAdapter.
   */
  private val rentOrOwnAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "rentOrOwn")

  /**
   * Both list adapters are built from runtime parameterized types, because a plain Class object
   * can't express List<String> or List<ServiceLists>.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "selectedStopServicePoints")

  private val listOfServiceListsAdapter: JsonAdapter<List<ISUMDetailsEntity.ServiceLists>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISUMDetailsEntity.ServiceLists::class.java),
      emptySet(), "serviceLists")

  @Volatile
  private var constructorRef: Constructor<ISUMDetailsEntity.StartStopMoveDetails>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails").append(')')
  }

  /**
   * Reads one JSON object and records in mask0 which parameters appeared. It then builds the
   * result one of two ways, depending on whether all sixteen were present.
   */
  override fun fromJson(reader: JsonReader): ISUMDetailsEntity.StartStopMoveDetails {
    var accountNumber: String? = null
    var customerID: String? = null
    var emailAddress: String? = null
    // These false starting values never reach the result for a missing field: its mask bit stays
    // set, so the defaults constructor replaces it with the property's declared default.
    var createProfile: Boolean? = false
    var customerInfo: ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo? = null
    var primaryCustInformation: ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation? = null
    var startServiceDate: String? = null
    var stopServiceDate: String? = null
    var startServiceAddress: ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress? = null
    var stopServiceAddress: ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress? = null
    var rentOrOwn: String? = null
    var premiseOccupied: Boolean? = false
    var isRCDStopCapable: Boolean? = false
    var requestCourtesyCall: Boolean? = false
    var selectedStopServicePoints: List<String>? = null
    var serviceLists: List<ISUMDetailsEntity.ServiceLists>? = null
    // Bit n stays set while parameter n has not been read and must take its default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index picks both the branch and the bit to clear. For example, RentOwn gives
      // 10 and clears bit 10 (value 0x400).
      when (reader.selectName(options)) {
        0 -> {
          accountNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          customerID = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          emailAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // A CreateOnlineProfile that is present but null is an error, not a fallback; only an
          // absent name leads to the default.
          createProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createProfile", "CreateOnlineProfile", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          customerInfo = customerInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          primaryCustInformation = customerInformationAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          startServiceDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          stopServiceDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          startServiceAddress = serviceAddressAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          stopServiceAddress = serviceAddressAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          rentOrOwn = rentOrOwnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rentOrOwn", "RentOwn", reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          premiseOccupied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiseOccupied", "PremiseOccupied", reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          isRCDStopCapable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRCDStopCapable", "RCDStopCapable", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          requestCourtesyCall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestCourtesyCall", "RequestCourtesyCall", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          // Both list fields reject JSON null the same way, while an empty array is accepted and
          // yields an empty list.
          selectedStopServicePoints = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedStopServicePoints", "SelectedStopServicePoints", reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          serviceLists = listOfServiceListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceLists", "ServiceLists", reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects or arrays included, so the reader
          // is left at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1 (all 32 bits set), clearing bits 0 through 15 leaves 0xffff0000. If only
    // RentOwn was absent, bit 10 stays set, mask0 is 0xffff0400, and the defaults path below is
    // taken.
    if (mask0 == 0xffff0000.toInt()) {
      // Every parameter was read, so the primary constructor can be called directly
      return ISUMDetailsEntity.StartStopMoveDetails(
          accountNumber = accountNumber,
          customerID = customerID,
          emailAddress = emailAddress,
          createProfile = createProfile as Boolean,
          customerInfo = customerInfo,
          primaryCustInformation = primaryCustInformation,
          startServiceDate = startServiceDate,
          stopServiceDate = stopServiceDate,
          startServiceAddress = startServiceAddress,
          stopServiceAddress = stopServiceAddress,
          rentOrOwn = rentOrOwn as String,
          premiseOccupied = premiseOccupied as Boolean,
          isRCDStopCapable = isRCDStopCapable as Boolean,
          requestCourtesyCall = requestCourtesyCall as Boolean,
          selectedStopServicePoints = selectedStopServicePoints as List<String>,
          serviceLists = serviceLists as List<ISUMDetailsEntity.ServiceLists>)
    }
    // Some parameters are missing: use the synthetic defaults constructor with the bit mask
    val localConstructor: Constructor<ISUMDetailsEntity.StartStopMoveDetails> =
        this.constructorRef ?: ISUMDetailsEntity.StartStopMoveDetails::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo::class.java,
          ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation::class.java,
          String::class.java, String::class.java,
          ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java,
          ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caching means getDeclaredConstructor runs once rather than on every parse with missing
          // fields. The looked-up signature is the sixteen property types followed by the Int mask
          // and the marker type.
          this.constructorRef = it }
    // Arguments must follow constructor parameter order. For each set bit in mask0, the
    // constructor ignores the passed local and uses the property's default; the marker slot
    // receives null.
    return localConstructor.newInstance(
        accountNumber,
        customerID,
        emailAddress,
        createProfile,
        customerInfo,
        primaryCustInformation,
        startServiceDate,
        stopServiceDate,
        startServiceAddress,
        stopServiceAddress,
        rentOrOwn,
        premiseOccupied,
        isRCDStopCapable,
        requestCourtesyCall,
        selectedStopServicePoints,
        serviceLists,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Writes the sixteen properties in the same order as options, under the same JSON names that
   * fromJson matches.
   */
  override fun toJson(writer: JsonWriter, value_: ISUMDetailsEntity.StartStopMoveDetails?): Unit {
    // Only non-null objects are serialized here; null output is left to a nullSafe() wrapper
    // around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AccountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("CustomerID")
    stringAdapter.toJson(writer, value_.customerID)
    writer.name("EmailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("CreateOnlineProfile")
    booleanAdapter.toJson(writer, value_.createProfile)
    writer.name("PrimaryCustPersIdentification")
    customerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.name("PrimaryCustInformation")
    customerInformationAdapter.toJson(writer, value_.primaryCustInformation)
    writer.name("StartServiceDate")
    stringAdapter.toJson(writer, value_.startServiceDate)
    writer.name("StopServiceDate")
    stringAdapter.toJson(writer, value_.stopServiceDate)
    writer.name("StartServiceAddress")
    serviceAddressAdapter.toJson(writer, value_.startServiceAddress)
    writer.name("StopServiceAddress")
    serviceAddressAdapter.toJson(writer, value_.stopServiceAddress)
    writer.name("RentOwn")
    rentOrOwnAdapter.toJson(writer, value_.rentOrOwn)
    writer.name("PremiseOccupied")
    booleanAdapter.toJson(writer, value_.premiseOccupied)
    writer.name("RCDStopCapable")
    booleanAdapter.toJson(writer, value_.isRCDStopCapable)
    writer.name("RequestCourtesyCall")
    booleanAdapter.toJson(writer, value_.requestCourtesyCall)
    writer.name("SelectedStopServicePoints")
    listOfStringAdapter.toJson(writer, value_.selectedStopServicePoints)
    writer.name("ServiceLists")
    listOfServiceListsAdapter.toJson(writer, value_.serviceLists)
    writer.endObject()
  }
}
