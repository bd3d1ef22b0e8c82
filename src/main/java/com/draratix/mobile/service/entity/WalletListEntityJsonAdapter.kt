/*
 * Converts WalletListEntity to and from a JSON object with the keys WalletItems and
 * authSessionToken, handing the list and string values to adapters obtained from the supplied
 * Moshi. fromJson records which keys it has read in a bit mask. When both keys were read it calls
 * the primary constructor; otherwise it looks up, caches and calls the Kotlin defaults
 * constructor, passing that mask. toJson writes both keys every time.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletListEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletListEntity>() {
  /**
   * selectName returns the position in this list, so WalletItems is 0 and authSessionToken is 1;
   * the order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("WalletItems",
      "authSessionToken")

  private val walletItemsAdapter: JsonAdapter<List<WalletListEntity.WalletItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WalletListEntity.WalletItem::class.java), emptySet(), "walletItems")

  private val authSessionTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "authSessionToken")

  /**
   * Set by the first fromJson call that lacks a key. Volatile makes the cached reflection result
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<WalletListEntity>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(")
      append("WalletListEntity")
      append(')')
    }

  override fun fromJson(reader: JsonReader): WalletListEntity {
    var walletItems: List<WalletListEntity.WalletItem>? = null
    var authSessionToken: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          walletItems = walletItemsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("walletItems", "WalletItems", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          authSessionToken = authSessionTokenAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authSessionToken", "authSessionToken", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears bits 0 and 1 of -1, which gives 0xfffffffc. A key given as JSON
    // null throws before this point is reached.
    if (mask0 == 0xfffffffc.toInt()) {
      return WalletListEntity(walletItems as List<WalletListEntity.WalletItem>,
          authSessionToken as String)
    }
    // Missing properties fall back to their defaults through the synthetic constructor
    val localConstructor: Constructor<WalletListEntity> = this.constructorRef ?:
        WalletListEntity::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(walletItems, authSessionToken, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: WalletListEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("WalletItems")
    walletItemsAdapter.toJson(writer, value_.walletItems)
    writer.name("authSessionToken")
    authSessionTokenAdapter.toJson(writer, value_.authSessionToken)
    writer.endObject()
  }
}
