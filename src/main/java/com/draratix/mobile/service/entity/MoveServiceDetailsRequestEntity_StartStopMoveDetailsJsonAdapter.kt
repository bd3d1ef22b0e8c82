/*
 * Converts between JSON objects and StartStopMoveDetails values with Moshi, mapping seventeen JSON
 * keys to the class's properties. fromJson walks the object once. It stores each recognised key's
 * value in a local and clears that key's bit in an Int mask. When the mask shows every key was
 * seen, it calls the primary constructor; otherwise it calls a reflected Kotlin default-arguments
 * constructor so absent keys take their declared defaults. toJson writes every property back under
 * the same keys, and both directions share delegate adapters built once from the given Moshi.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveServiceDetailsRequestEntity_StartStopMoveDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StartStopMoveDetails>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * and the mask bits (bit n for index n) depend on this order; reordering or inserting a name
     * means renumbering both.
     */
    private final val options: JsonReader.Options = JsonReader.Options.of("AccountNumber",
            "EmailAddress", "StopServiceAddress", "StartServiceAddress", "StopServiceDate", "StartServiceDate",
            "StartRentOwn", "StopRentOwn", "RentOwn", "SeamlessFlag", "queryStartPayload",
            "PrimaryCustInformation", "PrimaryCustPersIdentification", "RCDStopCapable", "CreateOnlineProfile",
            "SelectedStopServicePoints", "ServiceLists")

    /**
     * One String adapter serves all seven String properties; the property name passed is only the
     * first one that uses it.
     */
    private final val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")

    private final val stopServiceAddressAdapter: JsonAdapter<StopServiceAddress> =
            moshi.adapter(StopServiceAddress::class.java, emptySet(), "stopServiceAddress")

    private final val startServiceAddressAdapter: JsonAdapter<StartServiceAddress> =
            moshi.adapter(StartServiceAddress::class.java, emptySet(), "startServiceAddress")

    /**
     * Shared by the three Booleans read from SeamlessFlag, RCDStopCapable and CreateOnlineProfile;
     * Boolean::class.java here is the primitive boolean type.
     */
    private final val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSeamlessTransfer")

    private final val seamlessWrapperAdapter: JsonAdapter<SeamlessWrapper> = moshi.adapter(SeamlessWrapper::class.java,
            emptySet(), "seamlessData")

    private final val primaryCustInformationAdapter: JsonAdapter<PrimaryCustInformation> =
            moshi.adapter(PrimaryCustInformation::class.java, emptySet(), "primaryCustInformation")

    private final val primaryCustPersIdentificationAdapter: JsonAdapter<PrimaryCustPersIdentification> =
            moshi.adapter(PrimaryCustPersIdentification::class.java, emptySet(), "primaryCustPersIdentification")

    private final val stringListAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "selectedStopServicePoints")

    private final val serviceListsAdapter: JsonAdapter<List<ServiceLists>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ServiceLists::class.java),
            emptySet(), "serviceLists")

    @Volatile
    private var cachedConstructor: Constructor<StartStopMoveDetails>? = null

    override fun toString(): String {
        // 74 is the initial capacity and exactly the length of the result,
        // "GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails)".
        return buildString(74) {
            append("GeneratedJsonAdapter(").append("MoveServiceDetailsRequestEntity.StartStopMoveDetails")
            append(')')
        }
    }

    /**
     * The reader must be positioned at the start of a JSON object, which is consumed through its
     * closing brace.
     */
    override fun fromJson(reader: JsonReader): StartStopMoveDetails {
        reader.beginObject()
        // Starts with all 32 bits set, and each recognised key clears its own bit. Only presence
        // is tracked, not the value: an explicit JSON null for a nullable field still clears the
        // bit, so null is passed and overrides any default.
        var mask: Int = -1
        var accountNumber: String? = null
        var emailAddress: String? = null
        var stopServiceAddress: StopServiceAddress? = null
        var startServiceAddress: StartServiceAddress? = null
        var stopServiceDate: String? = null
        var startServiceDate: String? = null
        var startRentOwn: String? = null
        var stopRentOwn: String? = null
        var rentOwn: String? = null
        // Placeholder values like this false reach the constructor unchanged only when their key
        // was read; otherwise the set bit makes the default-arguments constructor substitute the
        // declared default, for parameters that have one.
        var isSeamlessTransfer: Boolean = false
        var seamlessData: SeamlessWrapper? = null
        var primaryCustInformation: PrimaryCustInformation? = null
        var primaryCustPersIdentification: PrimaryCustPersIdentification? = null
        var isRCDStopCapable: Boolean = false
        var createOnlineProfile: Boolean = false
        var selectedStopServicePoints: List<String>? = null
        var serviceLists: List<ServiceLists>? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // listed.
            when(reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped with its name, so unknown keys of any shape are ignored
                    // without error.
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit stays cleared.
                    accountNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    stopServiceAddress = stopServiceAddressAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    startServiceAddress = startServiceAddressAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    stopServiceDate = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    startServiceDate = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    startRentOwn = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    stopRentOwn = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    rentOwn = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // This property is a non-null Boolean, so JSON null throws the exception
                    // Util.unexpectedNull builds, naming both the property and the JSON key.
                    // RCDStopCapable, CreateOnlineProfile and the two list keys below follow the
                    // same rule.
                    isSeamlessTransfer = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isSeamlessTransfer", "SeamlessFlag", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    seamlessData = seamlessWrapperAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    primaryCustInformation = primaryCustInformationAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    primaryCustPersIdentification = primaryCustPersIdentificationAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    isRCDStopCapable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isRCDStopCapable", "RCDStopCapable", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    createOnlineProfile = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("createOnlineProfile", "CreateOnlineProfile", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    selectedStopServicePoints = stringListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selectedStopServicePoints",
                                    "SelectedStopServicePoints", reader)
                    // -32769 is the inverse of 0x8000 (bit 15), and -65537 in the next branch is
                    // the inverse of 0x10000 (bit 16).
                    mask = mask and /*inv*/-32769
                }
                16 -> {
                    serviceLists = serviceListsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("serviceLists", "ServiceLists", reader)
                    mask = mask and /*inv*/-65537
                }
            }
        }
        reader.endObject()
        // -131072 is -1 with bits 0 to 16 cleared (0xFFFE0000). Example: an object with only
        // AccountNumber and EmailAddress leaves mask = -1 and ~0x3 = -4, so the else branch runs.
        // On this path both lists are non-null, because their keys were read and a null would
        // already have thrown.
        if (mask == -131072) {
            // Every field was read, so the primary constructor can be used
            return StartStopMoveDetails(
                    accountNumber,
                    emailAddress,
                    stopServiceAddress,
                    startServiceAddress,
                    stopServiceDate,
                    startServiceDate,
                    startRentOwn,
                    stopRentOwn,
                    rentOwn,
                    isSeamlessTransfer,
                    seamlessData,
                    primaryCustInformation,
                    primaryCustPersIdentification,
                    isRCDStopCapable,
                    createOnlineProfile,
                    selectedStopServicePoints as List<String>,
                    serviceLists as List<ServiceLists>
            )
        } else {
            // The parameter types must match the primary constructor exactly, followed by the Int
            // mask and DefaultConstructorMarker of Kotlin's synthetic defaults constructor.
            // Adding, removing or retyping a property without changing this list makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<StartStopMoveDetails> = this.cachedConstructor
                    ?: StartStopMoveDetails::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, StopServiceAddress::class.java, StartServiceAddress::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, SeamlessWrapper::class.java, PrimaryCustInformation::class.java,
                    PrimaryCustPersIdentification::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it
                    }
            // Set bits in mask tell the constructor which parameters to replace with defaults. For
            // the mask of -4, bits 2 to 16 are set, so every later property that declares a
            // default gets it. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    accountNumber,
                    emailAddress,
                    stopServiceAddress,
                    startServiceAddress,
                    stopServiceDate,
                    startServiceDate,
                    startRentOwn,
                    stopRentOwn,
                    rentOwn,
                    isSeamlessTransfer,
                    seamlessData,
                    primaryCustInformation,
                    primaryCustPersIdentification,
                    isRCDStopCapable,
                    createOnlineProfile,
                    selectedStopServicePoints,
                    serviceLists,
                    mask,
                    null
            )
        }
    }

    /**
     * A null value throws NullPointerException instead of writing JSON null; wrapping the adapter
     * with nullSafe() handles null before it gets here.
     */
    override fun toJson(writer: JsonWriter, details: StartStopMoveDetails?) {
        details.let {
            if (it == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            // Every property is written, including nulls, each handed to its adapter under the key
            // fromJson reads for it. isSeamlessTransfer goes out as "SeamlessFlag" and
            // seamlessData as "queryStartPayload".
            writer.beginObject()
            writer.name("AccountNumber")
            stringAdapter.toJson(writer, it.accountNumber)
            writer.name("EmailAddress")
            stringAdapter.toJson(writer, it.emailAddress)
            writer.name("StopServiceAddress")
            stopServiceAddressAdapter.toJson(writer, it.stopServiceAddress)
            writer.name("StartServiceAddress")
            startServiceAddressAdapter.toJson(writer, it.startServiceAddress)
            writer.name("StopServiceDate")
            stringAdapter.toJson(writer, it.stopServiceDate)
            writer.name("StartServiceDate")
            stringAdapter.toJson(writer, it.startServiceDate)
            writer.name("StartRentOwn")
            stringAdapter.toJson(writer, it.startRentOwn)
            writer.name("StopRentOwn")
            stringAdapter.toJson(writer, it.stopRentOwn)
            writer.name("RentOwn")
            stringAdapter.toJson(writer, it.rentOwn)
            writer.name("SeamlessFlag")
            booleanAdapter.toJson(writer, it.isSeamlessTransfer)
            writer.name("queryStartPayload")
            seamlessWrapperAdapter.toJson(writer, it.seamlessData)
            writer.name("PrimaryCustInformation")
            primaryCustInformationAdapter.toJson(writer, it.primaryCustInformation)
            writer.name("PrimaryCustPersIdentification")
            primaryCustPersIdentificationAdapter.toJson(writer, it.primaryCustPersIdentification)
            writer.name("RCDStopCapable")
            booleanAdapter.toJson(writer, it.isRCDStopCapable)
            writer.name("CreateOnlineProfile")
            booleanAdapter.toJson(writer, it.createOnlineProfile)
            writer.name("SelectedStopServicePoints")
            stringListAdapter.toJson(writer, it.selectedStopServicePoints)
            writer.name("ServiceLists")
            serviceListsAdapter.toJson(writer, it.serviceLists)
            writer.endObject()
        }
    }
}
