/*
 * Converts AccountDetailsEntity.BillingInfo to and from a JSON object with Moshi. fromJson accepts
 * names in any order, turns each into an index through options, decodes its value with one of five
 * delegate adapters obtained once at construction, and records in mask0 whether isDisconnectNotice
 * and payments were read. If both were read, it calls the primary constructor. Otherwise it calls
 * the Kotlin default-arguments constructor, found by reflection and cached in constructorRef.
 * toJson writes the 24 properties in the order of options.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class AccountDetailsEntity_BillingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountDetailsEntity.BillingInfo>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the when branches in
   * fromJson assume exactly this order, so inserting or moving a name means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryCharges",
      "supplyCharges", "taxesAndFees", "convenienceFee", "maximumPaymentAmount",
      "maximumPaymentAmountACH", "minimumPaymentAmount", "currentDueAmount", "netDueAmount",
      "pastDueAmount", "pastDueRemaining", "lastPaymentAmount", "remainingBalanceDue",
      "restorationAmount", "amtDpaReinst", "atReinstateFee", "disconnectNoticeArrears",
      "isDisconnectNotice", "billDate", "dueByDate", "lastPaymentDate",
      "turnOffNoticeExtendedDueDate", "documentID", "payments")

  /**
   * One delegate serves all 17 Double? properties; asking for the boxed javaObjectType gives an
   * adapter for Double? rather than for primitive double.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "deliveryCharges")

  /**
   * Typed as non-null, yet fromJson still checks its result for null before accepting it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDisconnectNotice")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "billDate")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "documentID")

  /**
   * Built from a parameterized List type so the lookup knows each element is a PaymentItemEntity.
   */
  private val paymentItemsAdapter: JsonAdapter<List<PaymentItemEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentItemEntity::class.java),
      emptySet(), "payments")

  @Volatile
  private var constructorRef: Constructor<AccountDetailsEntity.BillingInfo>? = null

  /**
   * 54 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AccountDetailsEntity.BillingInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): AccountDetailsEntity.BillingInfo {
    var deliveryCharges: Double? = null
    var supplyCharges: Double? = null
    var taxesAndFees: Double? = null
    var convenienceFee: Double? = null
    var maximumPaymentAmount: Double? = null
    var maximumPaymentAmountACH: Double? = null
    var minimumPaymentAmount: Double? = null
    var currentDueAmount: Double? = null
    var netDueAmount: Double? = null
    var pastDueAmount: Double? = null
    var pastDueRemaining: Double? = null
    var lastPaymentAmount: Double? = null
    var remainingBalanceDue: Double? = null
    var restorationAmount: Double? = null
    var amtDpaReinst: Double? = null
    var atReinstateFee: Double? = null
    var disconnectNoticeArrears: Double? = null
    // Starts as false, not null; that false only reaches a constructor on the reflective path,
    // where bit 17 is still set.
    var isDisconnectNotice: Boolean? = false
    var billDate: LocalDate? = null
    var dueByDate: LocalDate? = null
    var lastPaymentDate: LocalDate? = null
    var turnOffNoticeExtendedDueDate: LocalDate? = null
    var documentID: String? = null
    var payments: List<PaymentItemEntity>? = null
    // All 32 bits start set, and a cleared bit marks a parameter that was read. Only bit 17
    // (isDisconnectNotice) and bit 23 (payments) are ever cleared, matching their parameter
    // positions, so mask0 ends as one of -1, 0xfffdffff, 0xff7fffff or 0xff7dffff.
    var mask0 = -1
    reader.beginObject()
    // A repeated name is decoded again, and its later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deliveryCharges = doubleAdapter.fromJson(reader)
        }
        1 -> {
          supplyCharges = doubleAdapter.fromJson(reader)
        }
        2 -> {
          taxesAndFees = doubleAdapter.fromJson(reader)
        }
        3 -> {
          convenienceFee = doubleAdapter.fromJson(reader)
        }
        4 -> {
          maximumPaymentAmount = doubleAdapter.fromJson(reader)
        }
        5 -> {
          maximumPaymentAmountACH = doubleAdapter.fromJson(reader)
        }
        6 -> {
          minimumPaymentAmount = doubleAdapter.fromJson(reader)
        }
        7 -> {
          currentDueAmount = doubleAdapter.fromJson(reader)
        }
        8 -> {
          netDueAmount = doubleAdapter.fromJson(reader)
        }
        9 -> {
          pastDueAmount = doubleAdapter.fromJson(reader)
        }
        10 -> {
          pastDueRemaining = doubleAdapter.fromJson(reader)
        }
        11 -> {
          lastPaymentAmount = doubleAdapter.fromJson(reader)
        }
        12 -> {
          remainingBalanceDue = doubleAdapter.fromJson(reader)
        }
        13 -> {
          restorationAmount = doubleAdapter.fromJson(reader)
        }
        14 -> {
          amtDpaReinst = doubleAdapter.fromJson(reader)
        }
        15 -> {
          atReinstateFee = doubleAdapter.fromJson(reader)
        }
        16 -> {
          disconnectNoticeArrears = doubleAdapter.fromJson(reader)
        }
        17 -> {
          // An explicit JSON null here fails with the exception built by Util.unexpectedNull,
          // which names the property and the reader's path; a missing name instead just leaves bit
          // 17 set.
          isDisconnectNotice = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isDisconnectNotice", "isDisconnectNotice", reader)
          // 0xfffdffff is the bitwise complement of 1 shl 17, so only bit 17 is cleared.
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          billDate = localDateAdapter.fromJson(reader)
        }
        19 -> {
          dueByDate = localDateAdapter.fromJson(reader)
        }
        20 -> {
          lastPaymentDate = localDateAdapter.fromJson(reader)
        }
        21 -> {
          turnOffNoticeExtendedDueDate = localDateAdapter.fromJson(reader)
        }
        22 -> {
          documentID = stringAdapter.fromJson(reader)
        }
        23 -> {
          // Same rule as isDisconnectNotice: a JSON null fails, while a missing name leaves bit 23
          // set.
          payments = paymentItemsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("payments", "payments", reader)
          // 0xff7fffff is the bitwise complement of 1 shl 23.
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array as a whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff7dffff has exactly bits 17 and 23 cleared, so this branch runs unless both were read.
    // Example: JSON holding isDisconnectNotice but no payments leaves mask0 at 0xfffdffff, which
    // differs, so the reflective path is taken.
    if (mask0 != 0xff7dffff.toInt()) {
      // The parameter types must follow the declaration order, then an Int for the mask, then the
      // marker class. Together they pick out the Kotlin default-arguments constructor, which uses
      // a parameter's declared default wherever its mask bit is set.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: AccountDetailsEntity.BillingInfo::class.java.
          getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          java.lang.Boolean.TYPE, LocalDate::class.java, LocalDate::class.java,
          LocalDate::class.java, LocalDate::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached only after the lookup succeeds; a type list that does not match makes
              // getDeclaredConstructor throw NoSuchMethodException on every call.
              constructorRef = it }
      // Arguments follow the lookup's order, with mask0 in the Int slot and null in the marker
      // slot.
      return localConstructor.newInstance(
          deliveryCharges,
          supplyCharges,
          taxesAndFees,
          convenienceFee,
          maximumPaymentAmount,
          maximumPaymentAmountACH,
          minimumPaymentAmount,
          currentDueAmount,
          netDueAmount,
          pastDueAmount,
          pastDueRemaining,
          lastPaymentAmount,
          remainingBalanceDue,
          restorationAmount,
          amtDpaReinst,
          atReinstateFee,
          disconnectNoticeArrears,
          isDisconnectNotice,
          billDate,
          dueByDate,
          lastPaymentDate,
          turnOffNoticeExtendedDueDate,
          documentID,
          payments,
          mask0,
          null
      )
    } else {
      // Reached only when both bits are cleared, which means both values were read and passed
      // their null checks, so the !! and the cast below cannot fail.
      return AccountDetailsEntity.BillingInfo(
          deliveryCharges,
          supplyCharges,
          taxesAndFees,
          convenienceFee,
          maximumPaymentAmount,
          maximumPaymentAmountACH,
          minimumPaymentAmount,
          currentDueAmount,
          netDueAmount,
          pastDueAmount,
          pastDueRemaining,
          lastPaymentAmount,
          remainingBalanceDue,
          restorationAmount,
          amtDpaReinst,
          atReinstateFee,
          disconnectNoticeArrears,
          isDisconnectNotice!!,
          billDate,
          dueByDate,
          lastPaymentDate,
          turnOffNoticeExtendedDueDate,
          documentID,
          payments as List<PaymentItemEntity>
      )
    }
  }

  /**
   * Every property is handed to its delegate in the order of options, null properties included. A
   * null BillingInfo is rejected, since this adapter does not accept null on its own.
   */
  override fun toJson(writer: JsonWriter, value_: AccountDetailsEntity.BillingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryCharges")
    doubleAdapter.toJson(writer, value_.deliveryCharges)
    writer.name("supplyCharges")
    doubleAdapter.toJson(writer, value_.supplyCharges)
    writer.name("taxesAndFees")
    doubleAdapter.toJson(writer, value_.taxesAndFees)
    writer.name("convenienceFee")
    doubleAdapter.toJson(writer, value_.convenienceFee)
    writer.name("maximumPaymentAmount")
    doubleAdapter.toJson(writer, value_.maximumPaymentAmount)
    writer.name("maximumPaymentAmountACH")
    doubleAdapter.toJson(writer, value_.maximumPaymentAmountACH)
    writer.name("minimumPaymentAmount")
    doubleAdapter.toJson(writer, value_.minimumPaymentAmount)
    writer.name("currentDueAmount")
    doubleAdapter.toJson(writer, value_.currentDueAmount)
    writer.name("netDueAmount")
    doubleAdapter.toJson(writer, value_.netDueAmount)
    writer.name("pastDueAmount")
    doubleAdapter.toJson(writer, value_.pastDueAmount)
    writer.name("pastDueRemaining")
    doubleAdapter.toJson(writer, value_.pastDueRemaining)
    writer.name("lastPaymentAmount")
    doubleAdapter.toJson(writer, value_.lastPaymentAmount)
    writer.name("remainingBalanceDue")
    doubleAdapter.toJson(writer, value_.remainingBalanceDue)
    writer.name("restorationAmount")
    doubleAdapter.toJson(writer, value_.restorationAmount)
    writer.name("amtDpaReinst")
    doubleAdapter.toJson(writer, value_.amtDpaReinst)
    writer.name("atReinstateFee")
    doubleAdapter.toJson(writer, value_.atReinstateFee)
    writer.name("disconnectNoticeArrears")
    doubleAdapter.toJson(writer, value_.disconnectNoticeArrears)
    writer.name("isDisconnectNotice")
    booleanAdapter.toJson(writer, value_.isDisconnectNotice)
    writer.name("billDate")
    localDateAdapter.toJson(writer, value_.billDate)
    writer.name("dueByDate")
    localDateAdapter.toJson(writer, value_.dueByDate)
    writer.name("lastPaymentDate")
    localDateAdapter.toJson(writer, value_.lastPaymentDate)
    writer.name("turnOffNoticeExtendedDueDate")
    localDateAdapter.toJson(writer, value_.turnOffNoticeExtendedDueDate)
    writer.name("documentID")
    stringAdapter.toJson(writer, value_.documentID)
    writer.name("payments")
    // fromJson matches names rather than positions, so reading does not depend on this output
    // order.
    paymentItemsAdapter.toJson(writer, value_.payments)
    writer.endObject()
  }
}
