/*
 * Converts ISUMVerificationEntity to and from JSON with Moshi, matching the wire names in options
 * to constructor parameters. fromJson reads keys in any order into local variables and records in
 * mask0 which defaulted properties appeared. If every defaulted property was present, it uses the
 * plain constructor. Otherwise it uses Kotlin's synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all eight properties back under the same
 * names.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ISUMVerificationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ISUMVerificationEntity>() {

    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson depend
     * on this order, and reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "StartStopMoveServiceDetails",
        "AppointmentExists",
        "AppointmentRequired",
        "CanStop",
        "IspartialStop",
        "StopExists",
        "RCDCapable",
        "ServiceLists"
    )

    /**
     * A null from this adapter is rejected in fromJson with unexpectedNull, because the property
     * is non-null.
     */
    private val nullableStartStopMoveDetailsAdapter: JsonAdapter<StartStopMoveDetails> =
        moshi.adapter(StartStopMoveDetails::class.java, emptySet(), "startStopMoveDetails")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "appointmentExists")

    private val nullableListOfServiceListsAdapter: JsonAdapter<List<ServiceLists>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ServiceLists::class.java), emptySet(), "serviceLists"
        )

    @Volatile
    private var constructorRef: Constructor<ISUMVerificationEntity>? = null

    override fun fromJson(reader: JsonReader): ISUMVerificationEntity {
        // Stays null until its key is read; it has no default, so if the key never appears, either
        // branch below throws missingProperty.
        var startStopMoveDetails: StartStopMoveDetails? = null
        // These starting values are placeholders: for an absent key the mask bit stays set, and
        // the defaults constructor substitutes the declared default.
        var appointmentExists: Boolean? = false
        var appointmentRequired: Boolean? = false
        var isStoppable: Boolean? = false
        var isPartialStop: Boolean? = false
        var isExistingStop: Boolean? = false
        var isRemoteCapable: Boolean? = false
        var serviceLists: List<ServiceLists>? = null

        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, both name and value, so the reader stays
                    // positioned at the next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null value fails here with unexpectedNull rather than later
                    // with missingProperty.
                    startStopMoveDetails = nullableStartStopMoveDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startStopMoveDetails",
                        "StartStopMoveServiceDetails",
                        reader
                    )
                }

                1 -> {
                    appointmentExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appointmentExists",
                        "AppointmentExists",
                        reader
                    )
                    // -0x3 is ~0x2 and clears bit 1. Later branches clear bits 2 to 7 (-0x5 up to
                    // -0x81), while bit 0, for startStopMoveDetails, is never cleared. A repeated
                    // key overwrites the value and leaves its bit cleared.
                    mask0 = mask0 and -0x3

                }

                2 -> {
                    appointmentRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appointmentRequired",
                        "AppointmentRequired",
                        reader
                    )
                    mask0 = mask0 and -0x5

                }

                3 -> {
                    isStoppable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isStoppable",
                        "CanStop",
                        reader
                    )
                    mask0 = mask0 and -0x9

                }

                4 -> {
                    isPartialStop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isPartialStop",
                        "IspartialStop",
                        reader
                    )
                    mask0 = mask0 and -0x11

                }

                5 -> {
                    isExistingStop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isExistingStop",
                        "StopExists",
                        reader
                    )
                    mask0 = mask0 and -0x21
                }

                6 -> {
                    isRemoteCapable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRemoteCapable",
                        "RCDCapable",
                        reader
                    )
                    mask0 = mask0 and -0x41
                }

                7 -> {
                    // The bit is cleared only after a non-null list is assigned, so the cast in
                    // the fast path below never sees null.
                    serviceLists = nullableListOfServiceListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceLists",
                        "ServiceLists",
                        reader
                    )
                    mask0 = mask0 and -0x81
                }
            }
        }
        reader.endObject()
        // -0xff has every bit set except bits 1 to 7, meaning all seven defaulted keys were read.
        // Example: if only CanStop was absent, bit 3 (0x8) stays set, mask0 differs from -0xff,
        // and the reflective path supplies isStoppable = false.
        if (mask0 == -0xff) {
            return ISUMVerificationEntity(
                startStopMoveDetails = startStopMoveDetails ?: throw Util.missingProperty(
                    "startStopMoveDetails",
                    "StartStopMoveServiceDetails",
                    reader
                ),
                appointmentExists = appointmentExists!!,
                appointmentRequired = appointmentRequired!!,
                isStoppable = isStoppable!!,
                isPartialStop = isPartialStop!!,
                isExistingStop = isExistingStop!!,
                isRemoteCapable = isRemoteCapable!!,
                serviceLists = serviceLists as List<ServiceLists>
            )
        } else {
            // The synthetic constructor takes the eight properties, then the mask whose set bits
            // select parameter defaults, then a marker parameter that is passed as null below.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: ISUMVerificationEntity::class.java.getDeclaredConstructor(
                StartStopMoveDetails::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // Unread Booleans are passed as their placeholder false and an unread serviceLists as
            // null; the set mask bits make the constructor replace them with the declared
            // defaults.
            return constructorRef.newInstance(
                startStopMoveDetails ?: throw Util.missingProperty(
                    "startStopMoveDetails",
                    "StartStopMoveServiceDetails",
                    reader
                ),
                appointmentExists,
                appointmentRequired,
                isStoppable,
                isPartialStop,
                isExistingStop,
                isRemoteCapable,
                serviceLists,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISUMVerificationEntity?) {
        // Writing a null entity throws; callers that need nulls must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, in the same order as options.
        writer.beginObject()
        writer.name("StartStopMoveServiceDetails")
        nullableStartStopMoveDetailsAdapter.toJson(writer, value.startStopMoveDetails)
        writer.name("AppointmentExists")
        booleanAdapter.toJson(writer, value.appointmentExists)
        writer.name("AppointmentRequired")
        booleanAdapter.toJson(writer, value.appointmentRequired)
        writer.name("CanStop")
        booleanAdapter.toJson(writer, value.isStoppable)
        writer.name("IspartialStop")
        booleanAdapter.toJson(writer, value.isPartialStop)
        writer.name("StopExists")
        booleanAdapter.toJson(writer, value.isExistingStop)
        writer.name("RCDCapable")
        booleanAdapter.toJson(writer, value.isRemoteCapable)
        writer.name("ServiceLists")
        nullableListOfServiceListsAdapter.toJson(writer, value.serviceLists)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ISUMVerificationEntity").append(')')
    }
}
