/*
 * Converts a billing-info JSON object to a `UnauthAccountDetailResponseEntity.BillingInfo` and
 * back, using the Moshi adapters it builds once in the constructor. `fromJson` matches each key
 * against `options`. It stores each value in a local variable and records in `mask0` which
 * defaulted parameters were present. It then uses the plain constructor if both defaulted
 * parameters were read. Otherwise it uses a reflectively found defaults constructor, cached in
 * `constructorRef`. `toJson` writes the same six keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UnauthAccountDetailResponseEntity_BillingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthAccountDetailResponseEntity.BillingInfo>() {
  /**
   * The order of these names fixes the indices 0 to 5 that `selectName` returns and that the
   * `when` branches in `fromJson` match on, so reordering them breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("convenienceFee",
      "pastDueAmount", "currentDueAmount", "dueByDate", "remainingBalanceDue", "payments")

  /**
   * One adapter serves all four numeric fields for both reading and writing; any null it returns
   * while reading is turned into an `unexpectedNull` error by `fromJson`.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "convenienceFee")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dueByDate")

  private val arrayOfStringNullAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "payments")

  /**
   * Holds the defaults constructor after the first reflective lookup so later calls skip
   * `getDeclaredConstructor`; two threads racing on the first call may both look it up, and the
   * last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<UnauthAccountDetailResponseEntity.BillingInfo>? = null

  override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity.BillingInfo {
    var convenienceFee: Double? = null
    var pastDueAmount: Double? = null
    var currentDueAmount: Double? = null
    var dueByDate: String? = null
    var remainingBalanceDue: Double? = null
    var payments: Array<String>? = null
    // All bits start set; clearing bit n marks constructor parameter n as read from JSON. Only bit
    // 3 (`dueByDate`) and bit 5 (`payments`) are ever cleared here, because only those parameters
    // have defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must also be consumed, so that the next `hasNext` and
          // `selectName` start at a name.
          reader.skipValue()
        }
        0 -> {
          convenienceFee = nullableDoubleAdapter.fromJson(reader)
          // A duplicate key simply overwrites the earlier value, but a null at any occurrence
          // fails at once.
          if (convenienceFee == null) {
            throw Util.unexpectedNull("convenienceFee", "convenienceFee", reader)
          }
        }
        1 -> {
          pastDueAmount = nullableDoubleAdapter.fromJson(reader)
          if (pastDueAmount == null) {
            throw Util.unexpectedNull("pastDueAmount", "pastDueAmount", reader)
          }
        }
        2 -> {
          currentDueAmount = nullableDoubleAdapter.fromJson(reader)
          if (currentDueAmount == null) {
            throw Util.unexpectedNull("currentDueAmount", "currentDueAmount", reader)
          }
        }
        3 -> {
          dueByDate = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears bit 3, so an explicit null is passed on instead of the
          // parameter's default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          remainingBalanceDue = nullableDoubleAdapter.fromJson(reader)
          if (remainingBalanceDue == null) {
            throw Util.unexpectedNull("remainingBalanceDue", "remainingBalanceDue", reader)
          }
        }
        5 -> {
          payments = arrayOfStringNullAdapter.fromJson(reader)
          if (payments == null) {
            throw Util.unexpectedNull("payments", "payments", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // `0xffffffd7` is -1 with bits 3 and 5 cleared, so only input containing both `dueByDate` and
    // `payments` takes this branch. For example, input lacking `payments` leaves `0xfffffff7` and
    // goes to the reflective path.
    if (mask0 == 0xffffffd7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UnauthAccountDetailResponseEntity.BillingInfo(
          convenienceFee = convenienceFee ?: throw Util.missingProperty("convenienceFee",
              "convenienceFee", reader),
          pastDueAmount = pastDueAmount ?: throw Util.missingProperty("pastDueAmount",
              "pastDueAmount", reader),
          currentDueAmount = currentDueAmount ?: throw Util.missingProperty("currentDueAmount",
              "currentDueAmount", reader),
          dueByDate = dueByDate,
          remainingBalanceDue = remainingBalanceDue ?: throw
              Util.missingProperty("remainingBalanceDue", "remainingBalanceDue", reader),
          payments = payments as Array<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UnauthAccountDetailResponseEntity.BillingInfo> =
          this.constructorRef ?:
          UnauthAccountDetailResponseEntity.BillingInfo::class.java.getDeclaredConstructor(
              java.lang.Double.TYPE,
              java.lang.Double.TYPE,
              java.lang.Double.TYPE,
              String::class.java, 
              java.lang.Double.TYPE,
              Array<String?>::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
              ).also { this.constructorRef = it }
      // Bits still set in `mask0` tell this constructor which parameters to replace with their
      // defaults. The four doubles have no default, so an absent one throws `missingProperty`
      // before the call.
      return localConstructor.newInstance(
          convenienceFee ?: throw Util.missingProperty("convenienceFee", "convenienceFee", reader),
          pastDueAmount ?: throw Util.missingProperty("pastDueAmount", "pastDueAmount", reader),
          currentDueAmount ?: throw Util.missingProperty("currentDueAmount", "currentDueAmount",
              reader),
          dueByDate,
          remainingBalanceDue ?: throw Util.missingProperty("remainingBalanceDue",
              "remainingBalanceDue", reader),
          payments,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property, so a non-null value round-trips through `fromJson` with the same keys.
   */
  override fun toJson(writer: JsonWriter, value_: UnauthAccountDetailResponseEntity.BillingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("convenienceFee")
    nullableDoubleAdapter.toJson(writer, value_.convenienceFee)
    writer.name("pastDueAmount")
    nullableDoubleAdapter.toJson(writer, value_.pastDueAmount)
    writer.name("currentDueAmount")
    nullableDoubleAdapter.toJson(writer, value_.currentDueAmount)
    writer.name("dueByDate")
    nullableStringAdapter.toJson(writer, value_.dueByDate)
    writer.name("remainingBalanceDue")
    nullableDoubleAdapter.toJson(writer, value_.remainingBalanceDue)
    writer.name("payments")
    arrayOfStringNullAdapter.toJson(writer, value_.payments)
    writer.endObject()
  }

  /**
   * A buffer of 67 characters fits the returned label without growing.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("UnauthAccountDetailResponseEntity.BillingInfo").append(')')
    }
}
