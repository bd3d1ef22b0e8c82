/*
 * Converts PhoneInfo to and from a JSON object with the keys "primaryPhoneNumber" and
 * "alternatePhoneNumber". fromJson matches each key against the options table and hands the value
 * to one of two String adapters. It also records in a bitmask whether the primary number was seen,
 * and that mask picks either the plain constructor or a cached reflective one that fills in
 * defaults. toJson writes both keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UnauthAccountDetailResponseEntity_CustomerInfo_PhoneInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo>() {
    /**
     * selectName returns the index in this list, so 0 and 1 must stay aligned with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("primaryPhoneNumber",
            "alternatePhoneNumber")

    private val primaryPhoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "primaryPhoneNumber")

    private val alternatePhoneNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "alternatePhoneNumber")

    /**
     * Looked up the first time it is needed and then reused; threads that race each resolve the
     * same signature, and the later write stands.
     */
    @Volatile
    private var constructorRef:
            Constructor<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo>? = null

    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo {
        var primaryPhoneNumber: String? = null
        var alternatePhoneNumber: String? = null
        // All bits start set, and bit 0 is cleared once the primary number is read; a set bit
        // tells the reflective constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    primaryPhoneNumber = this.primaryPhoneNumberAdapter.fromJson(reader)
                    if (primaryPhoneNumber == null) {
                        // An explicit JSON null is rejected here instead of reaching a non-null
                        // parameter.
                        throw Util.unexpectedNull("primaryPhoneNumber", "primaryPhoneNumber", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> alternatePhoneNumber = this.alternatePhoneNumberAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"primaryPhoneNumber":"1"} turns -1 into 0xfffffffe, so the direct constructor
        // runs; without that key mask0 stays -1 and the reflective path runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo(
                        primaryPhoneNumber as String,
                        alternatePhoneNumber
                )
        }
        val localConstructor: Constructor<UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo> =
                this.constructorRef ?:
                UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(primaryPhoneNumber, alternatePhoneNumber, mask0,
                null)
    }

    override fun toJson(writer: JsonWriter,
            value_: UnauthAccountDetailResponseEntity.CustomerInfo.PhoneInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryPhoneNumber")
        this.primaryPhoneNumberAdapter.toJson(writer, value_.primaryPhoneNumber)
        writer.name("alternatePhoneNumber")
        this.alternatePhoneNumberAdapter.toJson(writer, value_.alternatePhoneNumber)
        writer.endObject()
    }
}
