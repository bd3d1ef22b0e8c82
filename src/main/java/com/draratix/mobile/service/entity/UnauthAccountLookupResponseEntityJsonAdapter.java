/*
 * Converts between JSON objects and UnauthAccountLookupResponseEntity values for Moshi. The JSON
 * keys AccountDetails and flagSmallCommAcctRep feed a nested-object adapter and a boolean adapter.
 * fromJson requires the account details, treats the flag as optional and tracks only the flag's
 * presence in a bit mask. When the flag was present, the entity's constructor is called directly;
 * otherwise a cached reflective constructor supplies the flag's default. toJson always writes both
 * keys.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class UnauthAccountLookupResponseEntityJsonAdapter extends JsonAdapter<UnauthAccountLookupResponseEntity> {
  /**
   * Index 0 is AccountDetails and index 1 is flagSmallCommAcctRep, matching the case labels in
   * fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<UnauthAccountLookupResponseEntity.AccountDetails> accountDetailsAdapter;

  /**
   * Looked up for primitive boolean.
   */
  private final JsonAdapter<Boolean> flagSmallCommAcctRepAdapter;

  /**
   * Reflective constructor, cached on the first object without the flag; volatile for visibility
   * across threads.
   */
  private volatile Constructor<UnauthAccountLookupResponseEntity> constructorRef;

  public UnauthAccountLookupResponseEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options_ = JsonReader.Options.of("AccountDetails", "flagSmallCommAcctRep");
    Intrinsics.checkNotNullExpressionValue(options_, "of(\"AccountDetails\",\n      \"flagSmallCommAcctRep\")");
    options = options_;
    JsonAdapter accountDetailsAdapter_ = moshi.adapter(UnauthAccountLookupResponseEntity.AccountDetails.class, SetsKt.emptySet(), "accountDetails");
    Intrinsics.checkNotNullExpressionValue(accountDetailsAdapter_,
        "moshi.adapter(UnauthAccountLookupResponseEntity.AccountDetails::class.java, emptySet(),\n      \"accountDetails\")");
    accountDetailsAdapter = accountDetailsAdapter_;
    JsonAdapter flagSmallCommAcctRepAdapter_ = moshi.adapter(boolean.class, SetsKt.emptySet(), "flagSmallCommAcctRep");
    Intrinsics.checkNotNullExpressionValue(flagSmallCommAcctRepAdapter_, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"flagSmallCommAcctRep\")");
    flagSmallCommAcctRepAdapter = flagSmallCommAcctRepAdapter_;
  }

  @Override
  public UnauthAccountLookupResponseEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Placeholder. When the key is absent, bit 1 stays set and the constructor's own default is
      // used instead.
      Boolean flagSmallCommAcctRep_ = Boolean.FALSE;
      reader.beginObject();
      UnauthAccountLookupResponseEntity.AccountDetails accountDetails_ = null;
      // A cleared bit marks a value read from JSON; set bits fall back to constructor defaults.
      int mask0 = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // Unknown keys are skipped with their values; a repeated key keeps the last value read.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            accountDetails_ = this.accountDetailsAdapter.fromJson(reader);
            // A JSON null is rejected at once. unexpectedNull takes the property name, then the
            // JSON key, and reports the reader's path.
            if (accountDetails_ == null) {
              JsonDataException ex = Util.unexpectedNull("accountDetails", "AccountDetails", reader);
              Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"accountDetails\", \"AccountDetails\", reader)");
              throw ex;
            }
            break;
          case 1:
            flagSmallCommAcctRep_ = this.flagSmallCommAcctRepAdapter.fromJson(reader);
            if (flagSmallCommAcctRep_ == null) {
              JsonDataException ex = Util.unexpectedNull("flagSmallCommAcctRep", "flagSmallCommAcctRep", reader);
              Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"flagSmallCommAcctRep\", \"flagSmallCommAcctRep\", reader)");
              throw ex;
            }
            // -3 clears bit 1, the flag's position; accountDetails is required and has no bit.
            mask0 &= -3;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // -3 means the flag was read, so both arguments are known once accountDetails is confirmed
      // present.
      if (mask0 == -3) {
        // A missing key, as opposed to an explicit null, is reported as a missing property.
        if (accountDetails_ == null) {
          JsonDataException ex = Util.missingProperty("accountDetails", "AccountDetails", reader);
          Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"accountDetails\",\n              \"AccountDetails\", reader)");
          throw ex;
        }
        return new UnauthAccountLookupResponseEntity(accountDetails_, flagSmallCommAcctRep_.booleanValue());
      }
      Constructor<UnauthAccountLookupResponseEntity> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        localConstructor = UnauthAccountLookupResponseEntity.class.getDeclaredConstructor(UnauthAccountLookupResponseEntity.AccountDetails.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "UnauthAccountLookupResponseEntity::class.java.getDeclaredConstructor(UnauthAccountLookupResponseEntity.AccountDetails::class.java,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      // This path repeats the required check after the constructor lookup and before any object is
      // built.
      if (accountDetails_ == null) {
        JsonDataException ex = Util.missingProperty("accountDetails", "AccountDetails", reader);
        Intrinsics.checkNotNullExpressionValue(ex, "missingProperty(\"accountDetails\", \"AccountDetails\", reader)");
        throw ex;
      }
      // mask0 can only be -1 here, so the flag argument, still FALSE, is replaced by the
      // constructor's default.
      Object o = localConstructor.newInstance(accountDetails_,
          flagSmallCommAcctRep_, mask0, (Object)null);
      Intrinsics.checkNotNullExpressionValue(o, "localConstructor.newInstance(\n          accountDetails ?: throw Util.missingProperty(\"accountDetails\", \"AccountDetails\", reader),\n          flagSmallCommAcctRep,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (UnauthAccountLookupResponseEntity)o;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, UnauthAccountLookupResponseEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity throws NullPointerException; nullable values need the nullSafe wrapper named
    // in the message.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("AccountDetails");
    this.accountDetailsAdapter.toJson(writer, value_.getAccountDetails());
    writer.name("flagSmallCommAcctRep");
    this.flagSmallCommAcctRepAdapter.toJson(writer, value_.getFlagSmallCommAcctRep());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 55 = a 21-character prefix + 33 for the class name + 1 for the parenthesis.
    String s = (new StringBuilder(55)).append("GeneratedJsonAdapter(").append("UnauthAccountLookupResponseEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
    return s;
  }

  // Rethrows checked exceptions from reflection and the reader without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
