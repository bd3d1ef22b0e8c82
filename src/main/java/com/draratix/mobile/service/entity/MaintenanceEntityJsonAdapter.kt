/*
 * Reads and writes MaintenanceEntity as a JSON object with eight keys: seven flat values plus a
 * nested android object, which goes through its own adapter from the same Moshi instance. fromJson
 * matches each key against options, stores the value in a local and clears that key's bit in mask.
 * Once the object ends, the mask picks either the direct constructor or a cached reflective one
 * that fills defaults for absent keys. toJson writes every key back in the same order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MaintenanceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceEntity>() {
    /**
     * The order of these names fixes the index selectName returns below, and index n clears bit n
     * of mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all", "bill", "home", "outage", "usage", "storm", "message", "android")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "all")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val androidAdapter: JsonAdapter<MaintenanceEntity.Android> = moshi.adapter(MaintenanceEntity.Android::class.java,
            emptySet(), "android")

    /**
     * Cached default-applying constructor. Two threads may both look it up, but each stores the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MaintenanceEntity>? = null

    override fun fromJson(reader: JsonReader): MaintenanceEntity {
        // These false values are only placeholders: on the default path, the constructor replaces
        // every parameter whose mask bit is still set. The local named android_ holds the "all"
        // key.
        var android_: Boolean? = false
        var bill_: Boolean? = android_
        var home_: Boolean? = bill_
        var outage_: Boolean? = home_
        var usage_: Boolean? = outage_
        var storm_: Boolean? = usage_
        var message_: String? = null
        var android: MaintenanceEntity.Android? = null

        // Each bit cleared here marks a field that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so extra fields are skipped instead
            // of failing the parse.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    android_ = this.booleanAdapter.fromJson(reader)
                    if (android_ == null) {
                        // An explicit JSON null for a known key throws here rather than falling
                        // back to a default; only an absent key gets the default.
                        throw Util.unexpectedNull("all", "all", reader)
                    }
                    // Clearing bit 0 records that "all" was present; the later cases clear bits 1
                    // through 7 in option order.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bill_ = this.booleanAdapter.fromJson(reader)
                    if (bill_ == null) {
                        throw Util.unexpectedNull("bill", "bill", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    home_ = this.booleanAdapter.fromJson(reader)
                    if (home_ == null) {
                        throw Util.unexpectedNull("home", "home", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    outage_ = this.booleanAdapter.fromJson(reader)
                    if (outage_ == null) {
                        throw Util.unexpectedNull("outage", "outage", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    usage_ = this.booleanAdapter.fromJson(reader)
                    if (usage_ == null) {
                        throw Util.unexpectedNull("usage", "usage", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    storm_ = this.booleanAdapter.fromJson(reader)
                    if (storm_ == null) {
                        throw Util.unexpectedNull("storm", "storm", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    message_ = this.stringAdapter.fromJson(reader)
                    if (message_ == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    android = this.androidAdapter.fromJson(reader)
                    if (android == null) {
                        throw Util.unexpectedNull("android", "android", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Seeing all eight keys clears bits 0–7, leaving 0xffffff00. Example: JSON with only all
        // and message gives -1 & ~0x01 & ~0x40 = 0xffffffbe, which takes the else branch.
        if (mask == 0xffffff00.toInt()) {
            return MaintenanceEntity(android_!!, bill_!!, home_!!, outage_!!, usage_!!, storm_!!, message_!!, android!!)
        } else {
            // Some fields are missing: use the synthetic constructor that applies the defaults
            var localConstructor: Constructor<MaintenanceEntity>? = this.constructorRef
            if (localConstructor == null) {
                // The lookup signature is the eight properties in declaration order, then the Int
                // mask and the marker type, matching the arguments passed to newInstance below.
                localConstructor = MaintenanceEntity::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, String::class.java, MaintenanceEntity.Android::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Each set bit in mask tells the constructor to use that parameter's declared default;
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(android_, bill_, home_, outage_, usage_, storm_, message_, android, mask, null)
        }
    }

    /**
     * Writes every property, including false values and the nested object, so the output always
     * has all eight keys. A null value throws, so callers must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MaintenanceEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("all")
            this.booleanAdapter.toJson(writer, value_.all)
            writer.name("bill")
            this.booleanAdapter.toJson(writer, value_.bill)
            writer.name("home")
            this.booleanAdapter.toJson(writer, value_.home)
            writer.name("outage")
            this.booleanAdapter.toJson(writer, value_.outage)
            writer.name("usage")
            this.booleanAdapter.toJson(writer, value_.usage)
            writer.name("storm")
            this.booleanAdapter.toJson(writer, value_.storm)
            writer.name("message")
            this.stringAdapter.toJson(writer, value_.message)
            writer.name("android")
            this.androidAdapter.toJson(writer, value_.android)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the type name
        // and 1 for the closing parenthesis.
        val sb: StringBuilder = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("MaintenanceEntity").append(')')
        return sb.toString()
    }
}
