/*
 * Reads and writes PaperlessBillingTransactionEntity in the shape Moshi's code generator produces.
 * fromJson records in a bit mask which constructor parameters appeared in the JSON. It uses the
 * plain constructor when all of them are present. Otherwise it falls back to Kotlin's synthetic
 * defaults constructor through reflection, which lets the "" default apply. toJson always writes
 * the one field.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class PaperlessBillingTransactionEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaperlessBillingTransactionEntity>() {

  /**
   * selectName returns index 0 for "confirmationNumber" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "confirmationNumber")

  /**
   * Caches the reflective constructor after its first lookup. Two threads may race to fill it, but
   * both store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PaperlessBillingTransactionEntity>? = null

  override fun fromJson(reader: JsonReader): PaperlessBillingTransactionEntity {
    var confirmationNumber: String? = null
    // All bits start set, and bit 0 is cleared once confirmationNumber is read. A set bit tells
    // the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws, because the property is non-null. An absent key does not
          // throw and leaves the default to apply.
          confirmationNumber = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("confirmationNumber", "confirmationNumber", reader)
          mask0 = mask0 and 0x0000000000000001.inv().toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was read, mask0 becomes -1 with bit 0 cleared, which equals 0xfffffffe. With {}
    // it stays -1, so the else branch passes null, -1 and the marker, and the result gets "".
    return if (mask0 == 0xfffffffe.toInt()) {
      PaperlessBillingTransactionEntity(
          confirmationNumber = confirmationNumber!!
      )
    } else {
      val localConstructor: Constructor<PaperlessBillingTransactionEntity> =
          this.constructorRef ?: PaperlessBillingTransactionEntity::class.java.getDeclaredConstructor(
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          confirmationNumber,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PaperlessBillingTransactionEntity?) {
    // A null entity cannot be written, so a nullSafe() wrapper is needed for nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationNumber")
    stringAdapter.toJson(writer, value.confirmationNumber)
    writer.endObject()
  }

  /**
   * The capacity of 55 only pre-sizes the builder and does not limit the text.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PaperlessBillingTransactionEntity").append(')') }
}
