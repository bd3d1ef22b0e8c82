/*
 * Reads and writes PremiseInfoEntity by matching incoming key names against a fixed option list
 * and dispatching on the matched index. The nested adapters are fetched from Moshi once, when the
 * adapter is built. fromJson seeds locals with the data class defaults, overwrites them for keys
 * it finds, skips unknown keys and then builds the entity. toJson always writes the five keys in a
 * fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for PremiseInfoEntity; optional fields missing from the
 * input keep their default values.
 */
class PremiseInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PremiseInfoEntity>() {

    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * without changing the when branches in fromJson would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "premiseNumber", "mainAddress", "peakRewards", "smartEnergyRewards", "servicePoints"
    )

    private val premiseNumberAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "premiseNumber")

    private val mainAddressAdapter: JsonAdapter<PremiseInfoEntity.MainAddress> =
        moshi.adapter(PremiseInfoEntity.MainAddress::class.java, emptySet(), "mainAddress")

    private val peakRewardsAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "peakRewards")

    private val servicePointsAdapter: JsonAdapter<List<PremiseInfoEntity.ServicePoint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PremiseInfoEntity.ServicePoint::class.java
            ),
            emptySet(),
            "servicePoints"
        )

    override fun fromJson(reader: JsonReader): PremiseInfoEntity {
        var premiseNumber: String? = null
        var mainAddress: PremiseInfoEntity.MainAddress? = null
        var peakRewards: String = "INACTIVE"
        var smartEnergyRewards: String = ""
        // These starting values mirror the constructor defaults, so absent keys behave as they
        // would with the data class alone.
        var servicePoints: List<PremiseInfoEntity.ServicePoint>? = emptyList()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is accepted here, because premiseNumber is nullable.
                0 -> premiseNumber = premiseNumberAdapter.fromJson(reader)
                // An explicit null fails immediately with unexpectedNull, while a missing key is
                // only caught after the loop, by missingProperty.
                1 -> mainAddress = mainAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainAddress", "mainAddress", reader)
                2 -> peakRewards = peakRewardsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("peakRewards", "peakRewards", reader)
                // This reuses the String adapter, since smartEnergyRewards is also a non-null
                // String.
                3 -> smartEnergyRewards = peakRewardsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smartEnergyRewards", "smartEnergyRewards", reader)
                // An explicit null leaves servicePoints as null, whereas an absent key keeps the
                // empty list.
                4 -> servicePoints = servicePointsAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed, otherwise the next hasNext or
                    // selectName call would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "mainAddress" never appeared, mainAddress is still null here and construction throws.
        return PremiseInfoEntity(
            premiseNumber = premiseNumber,
            mainAddress = mainAddress
                ?: throw Util.missingProperty("mainAddress", "mainAddress", reader),
            peakRewards = peakRewards,
            smartEnergyRewards = smartEnergyRewards,
            servicePoints = servicePoints
        )
    }

    override fun toJson(writer: JsonWriter, value: PremiseInfoEntity?) {
        // Null input is rejected; callers needing null output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("premiseNumber")
        premiseNumberAdapter.toJson(writer, value.premiseNumber)
        writer.name("mainAddress")
        mainAddressAdapter.toJson(writer, value.mainAddress)
        writer.name("peakRewards")
        peakRewardsAdapter.toJson(writer, value.peakRewards)
        writer.name("smartEnergyRewards")
        peakRewardsAdapter.toJson(writer, value.smartEnergyRewards)
        writer.name("servicePoints")
        servicePointsAdapter.toJson(writer, value.servicePoints)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity hint of 39 equals the output length: 21 characters for
        // "GeneratedJsonAdapter(", 17 for the class name and 1 for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("PremiseInfoEntity").append(')')
        }
    }
}
