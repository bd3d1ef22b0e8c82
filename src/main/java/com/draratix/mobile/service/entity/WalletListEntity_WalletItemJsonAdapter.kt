/*
 * Converts WalletListEntity.WalletItem to and from a JSON object with eight keys. One String
 * adapter handles the ID, a second String adapter is shared by the six other text fields, and a
 * Boolean adapter handles isDefault. For each non-null field it reads, fromJson clears one mask
 * bit, except for walletItemID. It then calls the primary constructor, or, when a field is
 * missing, the cached Kotlin defaults constructor with the mask. toJson writes all eight keys in
 * the same order as the options list.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletListEntity_WalletItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletListEntity.WalletItem>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches, from
   * walletItemID at 0 to isDefault at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("walletItemID",
      "maskedWalletItemAccountNumber", "nickName", "paymentCategoryType", "paymentMethodType",
      "bankName", "expirationDate", "isDefault")

  private val itemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  /**
   * Also used in both directions for nickName, paymentCategoryType, paymentMethodType, bankName
   * and expirationDate.
   */
  private val maskedAccountNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "maskedAccountNumber")

  private val isDefaultAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDefault")

  /**
   * Cached after the first lookup. Volatile makes the stored constructor visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<WalletListEntity.WalletItem>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("WalletListEntity.WalletItem")
      append(')')
    }

  override fun fromJson(reader: JsonReader): WalletListEntity.WalletItem {
    var itemId: String? = null
    var maskedAccountNumber: String? = null
    var nickname: String? = null
    var paymentCategoryType: String? = null
    var paymentMethodType: String? = null
    var bankName: String? = null
    var expirationDate: String? = null
    // Starts as false rather than null, so the defaults-constructor path is passed false when the
    // key is absent.
    var isDefault: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The ID is taken without a null check and clears no mask bit, so whether it is present
        // never affects which constructor is chosen.
        0 -> itemId = itemIdAdapter.fromJson(reader)
        1 -> {
          maskedAccountNumber = maskedAccountNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("maskedAccountNumber", "maskedWalletItemAccountNumber", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          nickname = maskedAccountNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nickname", "nickName", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          paymentCategoryType = maskedAccountNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentCategoryType", "paymentCategoryType", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          paymentMethodType = maskedAccountNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethodType", "paymentMethodType", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          bankName = maskedAccountNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bankName", "bankName", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          expirationDate = maskedAccountNumberAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("expirationDate", "expirationDate", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          isDefault = isDefaultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "isDefault", reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With bits 1 to 7 cleared and bit 0 still set the mask is 0xffffff01, meaning every key
    // except walletItemID was read. For example, a missing bankName leaves bit 5 set, which gives
    // 0xffffff21 and takes the defaults path.
    if (mask0 == 0xffffff01.toInt()) {
      return WalletListEntity.WalletItem(itemId, maskedAccountNumber as String,
          nickname as String, paymentCategoryType as String, paymentMethodType as String,
          bankName as String, expirationDate as String, isDefault as Boolean)
    }
    // Missing properties fall back to their defaults through the synthetic constructor
    val localConstructor: Constructor<WalletListEntity.WalletItem> =
        this.constructorRef ?: WalletListEntity.WalletItem::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the constructor-marker parameter, and mask0 tells that constructor
    // which of the eight arguments to replace with their defaults.
    return localConstructor.newInstance(itemId, maskedAccountNumber, nickname, paymentCategoryType,
        paymentMethodType, bankName, expirationDate, isDefault, mask0, null)
  }

  /**
   * Throws on a null item instead of writing JSON null; writing nullable values is left to a
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: WalletListEntity.WalletItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("walletItemID")
    itemIdAdapter.toJson(writer, value_.itemId)
    writer.name("maskedWalletItemAccountNumber")
    maskedAccountNumberAdapter.toJson(writer, value_.maskedAccountNumber)
    writer.name("nickName")
    maskedAccountNumberAdapter.toJson(writer, value_.nickname)
    writer.name("paymentCategoryType")
    maskedAccountNumberAdapter.toJson(writer, value_.paymentCategoryType)
    writer.name("paymentMethodType")
    maskedAccountNumberAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("bankName")
    maskedAccountNumberAdapter.toJson(writer, value_.bankName)
    writer.name("expirationDate")
    maskedAccountNumberAdapter.toJson(writer, value_.expirationDate)
    writer.name("isDefault")
    isDefaultAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }
}
