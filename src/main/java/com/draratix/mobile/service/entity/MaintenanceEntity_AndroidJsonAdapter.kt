/*
 * Converts MaintenanceEntity.Android to and from a JSON object of six boolean keys and a message
 * string. fromJson reads keys in any order, skips unknown ones, rejects explicit nulls and clears
 * one mask bit per key found. The final mask picks either the plain constructor or a reflective
 * one, looked up once and cached, that fills defaults for absent keys. toJson always emits all
 * seven keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MaintenanceEntity_AndroidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceEntity.Android>() {
    /**
     * There are seven names, so valid indices are 0–6 and only the low seven bits of mask are ever
     * cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all", "bill", "home", "outage", "usage", "storm", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "all")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<MaintenanceEntity.Android>? = null

    override fun fromJson(reader: JsonReader): MaintenanceEntity.Android {
        // These false starts are overwritten when every key is present; on the default path, the
        // set mask bits make the constructor ignore them. The all key lands in the local named
        // android_.
        var android_: Boolean? = false
        var bill_: Boolean? = android_
        var home_: Boolean? = bill_
        var outage_: Boolean? = home_
        var usage_: Boolean? = outage_
        var storm_: Boolean? = usage_
        var message_: String? = null

        // Each bit cleared here marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and the value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    android_ = booleanAdapter.fromJson(reader)
                    if (android_ == null) {
                        throw Util.unexpectedNull("all", "all", reader)
                    }
                    // Bit n stands for option index n: 0x01 for all, 0x02 for bill, and so on up
                    // to 0x40 for message.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bill_ = booleanAdapter.fromJson(reader)
                    if (bill_ == null) {
                        throw Util.unexpectedNull("bill", "bill", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    home_ = booleanAdapter.fromJson(reader)
                    if (home_ == null) {
                        throw Util.unexpectedNull("home", "home", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    outage_ = booleanAdapter.fromJson(reader)
                    if (outage_ == null) {
                        throw Util.unexpectedNull("outage", "outage", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    usage_ = booleanAdapter.fromJson(reader)
                    if (usage_ == null) {
                        throw Util.unexpectedNull("usage", "usage", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    storm_  = booleanAdapter.fromJson(reader)
                    if (storm_  == null) {
                        throw Util.unexpectedNull("storm", "storm", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    message_ = stringAdapter.fromJson(reader)
                    if (message_ == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // With all seven keys present, bits 0–6 are clear: -1 & ~0x7f = 0xffffff80. A body missing
        // only storm leaves bit 5 set, which gives 0xffffffa0 and the default branch.
        if (mask == 0xffffff80.toInt()) {
            return MaintenanceEntity.Android(android_!!, bill_!!, home_!!, outage_!!, usage_!!, storm_!!, message_!!)
        } else {
            // Some fields are missing: use the synthetic constructor that applies the defaults
            var localConstructor: Constructor<MaintenanceEntity.Android>? = this.constructorRef
            if (localConstructor == null) {
                // The signature is the seven properties in declaration order, then the Int mask
                // and the marker type; it must change whenever the constructor's parameters do.
                localConstructor =
                    MaintenanceEntity.Android::class.java.getDeclaredConstructor(
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                this.constructorRef = localConstructor
            }
            // The mask makes the constructor apply the default for each parameter whose bit is
            // set, such as storm in the example above; null fills the marker slot.
            return localConstructor!!.newInstance(android_, bill_, home_, outage_, usage_, storm_ , message_, mask, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MaintenanceEntity.Android?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("all")
            booleanAdapter.toJson(writer, value_.all)
            writer.name("bill")
            booleanAdapter.toJson(writer, value_.bill)
            writer.name("home")
            booleanAdapter.toJson(writer, value_.home)
            writer.name("outage")
            booleanAdapter.toJson(writer, value_.outage)
            writer.name("usage")
            booleanAdapter.toJson(writer, value_.usage)
            writer.name("storm")
            booleanAdapter.toJson(writer, value_.storm)
            writer.name("message")
            stringAdapter.toJson(writer, value_.message)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 47 is 21 characters of prefix, 25 for MaintenanceEntity.Android and 1 closing
        // parenthesis, so the builder never grows.
        val sb: StringBuilder = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("MaintenanceEntity.Android").append(')')
        return sb.toString()
    }
}
