/*
 * Converts the Android feature-flag object between JSON and FeatureFlagsEntity.Android using
 * Moshi. Reading walks one object, matches each key against a fixed name table, decodes the value
 * with a shared String or Boolean adapter, and clears one bit per property in a mask. The mask
 * then decides between calling the primary constructor directly and using the reflective defaults
 * constructor to fill missing properties. That reflective constructor is looked up once and cached
 * in a volatile field. Writing emits all 21 properties in a fixed order under the same JSON names
 * the reader accepts.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only to obtain the two value adapters when it is built. Apart from the
 * cached constructor it keeps no state between calls, so one instance can serve repeated reads and
 * writes.
 */
public class FeatureFlagsEntity_AndroidJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlagsEntity.Android>() {
    /**
     * The position of each name is the index selectName returns, so this order must stay in step
     * with the when branches in fromJson and with the mask bit each branch clears (index n clears
     * bit n, value 1 shl n). Several JSON names differ from the Kotlin properties they fill; for
     * example, isAgentisUsageWidget fills isAgentisElectricUsageWidget.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "outageMapURL", "streetlightMapURL", "billingVideoURL", "hasDefaultAccount",
            "hasForgotPasswordLink", "paymentProgramAds", "isAzureAuthentication",
            "isPkceAuthentication", "agentisWidgets", "hasAuthenticatedISUM", "hasUnauthenticatedISUM",
            "hasAssistanceEnrollment", "isLowPaymentAllowed", "hasAssistanceFinder", "isAgentisUsageWidget",
            "isAgentisGasUsageWidget", "isAgentisCompareWidget", "isAgentisGasCompareBillsWidget",
            "isAgentisTipsWidget", "isAgentisGasTipsWidget", "isAgentisProjectedWidget"
    )

    /**
     * One String adapter decodes and encodes all three URL properties. The name passed is used by
     * Moshi for error reporting, not for choosing the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
            "outageMapURL")

    /**
     * One Boolean adapter serves all eighteen flag properties, both when reading and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(),
            "hasDefaultAccount")

    /**
     * Caches the defaults constructor found by reflection, so the lookup happens on the first
     * incomplete object instead of on every one. Volatile makes a stored reference visible to
     * other threads, and a race between two first readers only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureFlagsEntity.Android>? = null

    /**
     * Reads one JSON object and builds the entity. Missing keys are allowed and fall back to the
     * class's declared defaults, and unknown keys are skipped. A key that appears twice keeps its
     * last value, and an explicit JSON null for any known key throws through Util.unexpectedNull
     * with the property name and the JSON name.
     */
    override fun fromJson(reader: JsonReader): FeatureFlagsEntity.Android {
        var outageMapUrl: String? = null
        var streetlightMapUrl: String? = null
        var billingVideoUrl : String? = null
        // Booleans start as false rather than null. When a key is absent, that false is still
        // passed to the defaults constructor, but because its mask bit stays set the constructor
        // ignores it and uses the declared default.
        var hasDefaultAccount: Boolean? = false
        var hasForgotPasswordLink: Boolean? = false
        var paymentProgramAds: Boolean? = false
        var isAzureAuthentication: Boolean? = false
        var isPkceAuthentication: Boolean? = false
        var agentisWidgets: Boolean? = false
        var hasAuthenticatedIsum: Boolean? = false
        var hasUnauthenticatedIsum: Boolean? = false
        var hasAssistanceEnrollment: Boolean? = false
        var isLowPaymentAllowed: Boolean? = false
        var hasAssistanceFinder: Boolean? = false
        var isAgentisUsageWidget: Boolean? = false
        var isAgentisGasUsageWidget: Boolean? = false
        var isAgentisCompareWidget: Boolean? = false
        var isAgentisGasCompareBillsWidget: Boolean? = false
        var isAgentisTipsWidget: Boolean? = false
        var isAgentisGasTipsWidget: Boolean? = false
        var isAgentisProjectedWidget: Boolean? = false
        // All 32 bits start set and each property read clears its own bit, so any set bit among
        // the low 21 marks a property that never appeared.
        var mask0 = -1

        reader.beginObject()
        // Each pass consumes exactly one name and its value, keeping the reader positioned on the
        // next key or the closing brace.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The result is checked for null here so that a JSON null fails with this
                    // key's name, instead of failing later at a !! with no context.
                    outageMapUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outageMapURL",
                            "outageMapURL", reader)
                    // 1.inv() clears bit 0. The following branches clear bits 1 through 20 in the
                    // same way, each constant being the next power of two.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    streetlightMapUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "streetlightMapURL", "streetlightMapURL", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    billingVideoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "billingVideoURL", "billingVideoURL", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    hasDefaultAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasDefaultAccount", "hasDefaultAccount", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    hasForgotPasswordLink = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasForgotPasswordLink", "hasForgotPasswordLink", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    paymentProgramAds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paymentProgramAds", "paymentProgramAds", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    isAzureAuthentication = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAzureAuthentication", "isAzureAuthentication", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    isPkceAuthentication = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isPkceAuthentication", "isPkceAuthentication", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    agentisWidgets = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "agentisWidgets", "agentisWidgets", reader)
                    mask0 = mask0 and (256.inv())
                }

                9 -> {
                    hasAuthenticatedIsum = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasAuthenticatedISUM", "hasAuthenticatedISUM", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    hasUnauthenticatedIsum = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasUnauthenticatedISUM", "hasUnauthenticatedISUM", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    hasAssistanceEnrollment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasAssistanceEnrollment", "hasAssistanceEnrollment", reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    isLowPaymentAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isLowPaymentAllowed", "isLowPaymentAllowed", reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    hasAssistanceFinder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasAssistanceFinder", "hasAssistanceFinder", reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    // The property name reported on null differs from the JSON key because this
                    // key fills isAgentisElectricUsageWidget. Branches 16, 18 and 20 follow the
                    // same split between key and property.
                    isAgentisUsageWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisElectricUsageWidget", "isAgentisUsageWidget", reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    isAgentisGasUsageWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisGasUsageWidget", "isAgentisGasUsageWidget", reader)
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    isAgentisCompareWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisElectricCompareBillsWidget", "isAgentisCompareWidget", reader)
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    isAgentisGasCompareBillsWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisGasCompareBillsWidget", "isAgentisGasCompareBillsWidget", reader)
                    mask0 = mask0 and (131072.inv())
                }
                18 -> {
                    isAgentisTipsWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisElectricTipsWidget", "isAgentisTipsWidget", reader)
                    mask0 = mask0 and (262144.inv())
                }
                19 -> {
                    isAgentisGasTipsWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisGasTipsWidget", "isAgentisGasTipsWidget", reader)
                    mask0 = mask0 and (524288.inv())
                }
                20 -> {
                    isAgentisProjectedWidget = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isAgentisProjectedUsageWidget", "isAgentisProjectedWidget", reader)
                    mask0 = mask0 and (1048576.inv())
                }
                -1 -> {
                    // Index -1 means the name matched nothing in options. Both the name and its
                    // whole value, nested or not, are consumed so the loop stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This succeeds because the loop has consumed every name and value, leaving the reader at
        // the closing brace.
        reader.endObject()
        // 0xFFE00000 is -1 with the low 21 bits cleared, meaning every property was read. For
        // example, an object lacking only billingVideoURL leaves mask0 at 0xFFE00004 and takes the
        // else branch. The !! calls below cannot fail on this path, because every cleared bit was
        // paired with a non-null assignment.
        if (mask0 == 0xFFE00000.toInt()) {
            // Every property was read, so the primary constructor can be called directly

            return FeatureFlagsEntity.Android(
                    outageMapURL = outageMapUrl!!,
                    streetlightMapURL = streetlightMapUrl!!,
                    billingVideoURL = billingVideoUrl!!,
                    hasDefaultAccount = hasDefaultAccount!!,
                    hasForgotPasswordLink = hasForgotPasswordLink!!,
                    paymentProgramAds = paymentProgramAds!!,
                    isAzureAuthentication = isAzureAuthentication!!,
                    isPkceAuthentication = isPkceAuthentication!!,
                    agentisWidgets = agentisWidgets!!,
                    hasAuthenticatedISUM = hasAuthenticatedIsum!!,
                    hasUnauthenticatedISUM = hasUnauthenticatedIsum!!,
                    hasAssistanceEnrollment = hasAssistanceEnrollment!!,
                    isLowPaymentAllowed = isLowPaymentAllowed!!,
                    hasAssistanceFinder = hasAssistanceFinder!!,
                    isAgentisElectricUsageWidget = isAgentisUsageWidget!!,
                    isAgentisGasCompareBillsWidget = isAgentisGasCompareBillsWidget!!,
                    isAgentisGasTipsWidget = isAgentisGasTipsWidget!!,
                    isAgentisGasUsageWidget = isAgentisGasUsageWidget!!,
                    isAgentisElectricCompareBillsWidget = isAgentisCompareWidget!!,
                    isAgentisElectricTipsWidget = isAgentisTipsWidget!!,
                    isAgentisProjectedUsageWidget = isAgentisProjectedWidget!!,
            )
        } else {
            // Some properties are missing: the synthetic defaults constructor fills them in by mask

            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                    ?: FeatureFlagsEntity.Android::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            Boolean::class.java, Boolean::class.java, Boolean::class.java,
                            Boolean::class.java, Boolean::class.java, Boolean::class.java,
                            Boolean::class.java, Boolean::class.java, Boolean::class.java,
                            Boolean::class.java, Boolean::class.java, Boolean::class.java,
                            Boolean::class.java, Boolean::class.java, Boolean::class.java,
                            Boolean::class.java, Boolean::class.java, Boolean::class.java,
                            Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .apply {
                                // Stores the constructor after the lookup so later incomplete
                                // objects reuse it.
                                constructorRef = this
                            }

            // Arguments go in the constructor's parameter order, followed by the mask and a null
            // marker. In Kotlin's defaults constructor, bit n set means parameter n takes its
            // declared default. So this positional order must match the class's constructor
            // parameter order and the bit numbering used in the branches above.
            return localConstructor.newInstance(
                    outageMapUrl,
                    streetlightMapUrl,
                    billingVideoUrl,
                    hasDefaultAccount,
                    hasForgotPasswordLink,
                    paymentProgramAds,
                    isAzureAuthentication,
                    isPkceAuthentication,
                    agentisWidgets,
                    hasAuthenticatedIsum,
                    hasUnauthenticatedIsum,
                    hasAssistanceEnrollment,
                    isLowPaymentAllowed,
                    hasAssistanceFinder,
                    isAgentisUsageWidget,
                    isAgentisGasUsageWidget,
                    isAgentisCompareWidget,
                    isAgentisGasCompareBillsWidget,
                    isAgentisTipsWidget,
                    isAgentisGasTipsWidget,
                    isAgentisProjectedWidget,
                    mask0,
                    // DefaultConstructorMarker
                    null
            )
        }
    }

    /**
     * Writes every property, including those equal to their defaults, so the output always
     * contains all 21 keys. A null value is rejected because this adapter does not handle null on
     * its own; callers that need null must wrap it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FeatureFlagsEntity.Android?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("outageMapURL")
        stringAdapter.toJson(writer, value_.outageMapURL)
        writer.name("streetlightMapURL")
        stringAdapter.toJson(writer, value_.streetlightMapURL)
        writer.name("billingVideoURL")
        stringAdapter.toJson(writer, value_.billingVideoURL)
        writer.name("hasDefaultAccount")
        booleanAdapter.toJson(writer, value_.hasDefaultAccount)
        writer.name("hasForgotPasswordLink")
        booleanAdapter.toJson(writer, value_.hasForgotPasswordLink)
        writer.name("paymentProgramAds")
        booleanAdapter.toJson(writer, value_.paymentProgramAds)
        writer.name("isAzureAuthentication")
        booleanAdapter.toJson(writer, value_.isAzureAuthentication)
        writer.name("isPkceAuthentication")
        booleanAdapter.toJson(writer, value_.isPkceAuthentication)
        writer.name("agentisWidgets")
        booleanAdapter.toJson(writer, value_.agentisWidgets)
        writer.name("hasAuthenticatedISUM")
        booleanAdapter.toJson(writer, value_.hasAuthenticatedISUM)
        writer.name("hasUnauthenticatedISUM")
        booleanAdapter.toJson(writer, value_.hasUnauthenticatedISUM)
        writer.name("hasAssistanceEnrollment")
        booleanAdapter.toJson(writer, value_.hasAssistanceEnrollment)
        writer.name("isLowPaymentAllowed")
        booleanAdapter.toJson(writer, value_.isLowPaymentAllowed)
        writer.name("hasAssistanceFinder")
        booleanAdapter.toJson(writer, value_.hasAssistanceFinder)
        // The key written is the JSON name, not the Kotlin property name. It matches what fromJson
        // reads at index 14, so output read back fills the same property; the keys for the
        // compare, tips and projected widgets below follow the same mapping.
        writer.name("isAgentisUsageWidget")
        booleanAdapter.toJson(writer, value_.isAgentisElectricUsageWidget)
        writer.name("isAgentisGasUsageWidget")
        booleanAdapter.toJson(writer, value_.isAgentisGasUsageWidget)
        writer.name("isAgentisCompareWidget")
        booleanAdapter.toJson(writer, value_.isAgentisElectricCompareBillsWidget)
        writer.name("isAgentisGasCompareBillsWidget")
        booleanAdapter.toJson(writer, value_.isAgentisGasCompareBillsWidget)
        writer.name("isAgentisTipsWidget")
        booleanAdapter.toJson(writer, value_.isAgentisElectricTipsWidget)
        writer.name("isAgentisGasTipsWidget")
        booleanAdapter.toJson(writer, value_.isAgentisGasTipsWidget)
        writer.name("isAgentisProjectedWidget")
        booleanAdapter.toJson(writer, value_.isAgentisProjectedUsageWidget)
        writer.endObject()
    }

    /**
     * Names the target type for debugging output. 48 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FeatureFlagsEntity.Android").append(')')
    }
}
