/*
 * Reads and writes AccountLookupEntity JSON with Moshi's streaming API. fromJson scans one object,
 * passes the "AccountDetails" value to a nested adapter and skips every other key. toJson writes
 * that single key back.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.AccountLookupEntity.AccountDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccountLookupEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLookupEntity>() {
  /**
   * Name matching is exact and case-sensitive, so a key spelled "accountDetails" counts as unknown
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AccountDetails")

  private val accountDetailsAdapter: JsonAdapter<AccountDetails> =
      moshi.adapter(AccountDetails::class.java, emptySet(), "accountDetails")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AccountLookupEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): AccountLookupEntity {
    reader.beginObject()
    var accountDetails: AccountDetails? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws here, while an absent key falls back to AccountDetails()
          // below; if the key repeats, the last value wins.
          accountDetails = accountDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountDetails", "AccountDetails", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountLookupEntity(
        accountDetails = accountDetails ?: AccountDetails()
    )
  }

  public override fun toJson(writer: JsonWriter, value: AccountLookupEntity?) {
    if (value == null) {
      // Callers that need to write null must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AccountDetails")
    accountDetailsAdapter.toJson(writer, value.accountDetails)
    writer.endObject()
  }
}
