/*
 * Converts DueDateExtensionEntity to and from JSON with Moshi, handing each of the five fields to
 * a per-type adapter taken from the supplied Moshi instance. fromJson matches names by index
 * against options and records in a bitmask which fields appeared. It then calls the primary
 * constructor, or a cached reflective constructor that fills in defaults. toJson writes all five
 * fields in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DueDateExtensionEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DueDateExtensionEntity>() {
  /**
   * The order of these names fixes the index selectName returns, and each index maps to one branch
   * in fromJson and one bit in mask0; reordering one without the others mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "isPaymentExtensionEligible", 
      "extendedDueDate", 
      "extensionDueAmt", 
      "errorCode",
      "collectionArrangementStatus" 
  )

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isPaymentExtensionEligible")


  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "extendedDueDate")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "extensionDueAmt")

  private val errorCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorCode")

  private val collectionArrangementStatusAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "collectionArrangementStatus")



  @Volatile
  private var constructorRef: Constructor<DueDateExtensionEntity>? = null

  override fun fromJson(reader: JsonReader): DueDateExtensionEntity {
    var isPaymentExtensionEligible: Boolean? = false 
    var extendedDueDate: Date? = null
    var extensionDueAmt: Double? = null
    var errorCode: String? = null
    var collectionArrangementStatus: String? = null 
    // Starts with all bits set; reading a field clears its bit, with values 1, 2, 4, 8 and 16 for
    // indices 0 to 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { 
            // A JSON null here is rejected with a JsonDataException naming the field and reader
            // path; only errorCode is checked the same way.
            isPaymentExtensionEligible = booleanAdapter.fromJson(reader) 
                ?: throw Util.unexpectedNull(
                    "isPaymentExtensionEligible",
                        "isPaymentExtensionEligible", 
                    reader
                )
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            extendedDueDate = dateAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            extensionDueAmt = doubleAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        3 -> {
            errorCode = errorCodeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
            mask0 = mask0 and 8.inv()
        }
        4 -> {
            collectionArrangementStatus = collectionArrangementStatusAdapter.fromJson(reader)
            mask0 = mask0 and 16.inv() 
            }
        -1 -> {
          // Unknown keys are consumed and ignored so that reading continues at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // With all five keys present, mask0 is -1 with bits 0 to 4 cleared, which is -32; a payload
    // holding only errorCode leaves -9 and takes the reflective path.
    reader.endObject()
    // All five properties were present: call the primary constructor directly
    return if (mask0 == -32) {
      DueDateExtensionEntity(
        paymentExtensionEligible = isPaymentExtensionEligible!!, 
        extendedDueDate = extendedDueDate,
        extensionDueAmt = extensionDueAmt,
          errorCode = errorCode!!,
          collectionArrangementStatus = collectionArrangementStatus
      )
    } else {
      // The synthetic constructor takes the five values plus the mask and a marker; each bit still
      // set tells it to use the declared default for that parameter instead of the passed value.
      val localConstructorRef = this.constructorRef
          ?: DueDateExtensionEntity::class.java.getDeclaredConstructor(
              Boolean::class.java, Date::class.java,
              Double::class.javaObjectType, String::class.java,
                String::class.java,
              Int::class.javaPrimitiveType,  
                Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      localConstructorRef.newInstance(
        isPaymentExtensionEligible,
          extendedDueDate,
          extensionDueAmt,
        errorCode,
          collectionArrangementStatus,
          mask0, // The mask of initialized fields
        null // Default constructor marker
      )
    }
  }

  /**
   * Emits all five names in options order, each through the adapter used for reading; a null
   * entity throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DueDateExtensionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPaymentExtensionEligible")
    booleanAdapter.toJson(writer, value_.paymentExtensionEligible)
    writer.name("extendedDueDate")
    dateAdapter.toJson(writer, value_.extendedDueDate)
    writer.name("extensionDueAmt")
    doubleAdapter.toJson(writer, value_.extensionDueAmt)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("collectionArrangementStatus")
    collectionArrangementStatusAdapter.toJson(writer, value_.collectionArrangementStatus)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(${"DueDateExtensionEntity"})"
  }
}
