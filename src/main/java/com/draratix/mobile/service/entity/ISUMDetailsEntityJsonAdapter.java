/*
 * Converts ISUMDetailsEntity to and from a JSON object with the keys "StartStopMoveDetails" and
 * "isVerificationReqd". The constructor fetches one delegate adapter from Moshi for each property,
 * and both conversion methods use them. toJson always writes both keys in a fixed order. fromJson
 * accepts the keys in any order and skips unknown ones. It rejects a JSON null for either key and
 * requires StartStopMoveDetails. When isVerificationReqd is absent, it builds the object through a
 * reflective Kotlin default-argument constructor, which is looked up once and cached in a volatile
 * field.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ISUMDetailsEntityJsonAdapter extends JsonAdapter<ISUMDetailsEntity> {
  /**
   * Key names in the order that selectName reports them: 0 is StartStopMoveDetails and 1 is
   * isVerificationReqd, which match the switch cases in fromJson.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails> startStopMoveDetailsAdapter;

  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Stays null until fromJson first meets input without isVerificationReqd; after that it holds
   * the reflective constructor so later calls skip the lookup.
   */
  private volatile Constructor<ISUMDetailsEntity> constructorRef;

  public ISUMDetailsEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("StartStopMoveDetails", "isVerificationReqd");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"StartStopMoveDetails\",\n      \"isVerificationReqd\")");
    this.options = options;
    // The last argument is the Kotlin property name, which Moshi uses when it reports errors from
    // this delegate.
    JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails> startStopMoveDetailsAdapter = moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails.class, SetsKt.emptySet(), "startStopMoveDetails");
    Intrinsics.checkNotNullExpressionValue(startStopMoveDetailsAdapter, "moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails::class.java, emptySet(),\n      \"startStopMoveDetails\")");
    this.startStopMoveDetailsAdapter = startStopMoveDetailsAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isVerificationRequired");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isVerificationRequired\")");
    this.booleanAdapter = booleanAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, ISUMDetailsEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Both keys are written every time, so reading the output back always takes the direct
    // constructor path.
    writer.beginObject();
    writer.name("StartStopMoveDetails");
    this.startStopMoveDetailsAdapter.toJson(writer, value_.getStartStopMoveDetails());
    writer.name("isVerificationReqd");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.isVerificationRequired()));
    writer.endObject();
  }

  @Override
  public ISUMDetailsEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // FALSE is only what gets passed for the primitive slot if the key never appears; the mask
      // bit for that parameter then stays set, so the default constructor applies the declared
      // default instead.
      Boolean isVerificationRequired = Boolean.FALSE;
      reader.beginObject();
      // All bits start set, and each set bit marks a parameter not yet read; bit 1 (value 2)
      // tracks isVerificationReqd.
      int mask = -1;
      ISUMDetailsEntity.StartStopMoveDetails startStopMoveDetails = null;
      while (reader.hasNext()) {
        int index = reader.selectName(this.options);
        if (index != -1) {
          switch (index) {
            case 0:
              startStopMoveDetails = this.startStopMoveDetailsAdapter.fromJson(reader);
              // A key that is present with a JSON null fails here with unexpectedNull, which is a
              // different error from the missingProperty raised after the loop when the key is
              // absent.
              if (startStopMoveDetails == null) {
                JsonDataException exception = Util.unexpectedNull("startStopMoveDetails", "StartStopMoveDetails", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"startStopMoveDetails\", \"StartStopMoveDetails\", reader)");
                throw exception;
              }
              break;
            case 1:
              isVerificationRequired = this.booleanAdapter.fromJson(reader);
              if (isVerificationRequired == null) {
                JsonDataException exception = Util.unexpectedNull("isVerificationRequired", "isVerificationReqd", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isVerificationRequired\", \"isVerificationReqd\", reader)");
                throw exception;
              }
              // -3 is ~2, so this clears bit 1: -1 & -3 = -3. A repeated key clears the same bit
              // again, and the later value replaces the earlier one.
              mask &= -3;
          }
        } else {
          // An unknown key and its whole value, including any nested object or array, are consumed
          // so the loop can continue at the next key.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      // A mask of -3 means the only defaultable property was supplied, so the plain constructor is
      // called and no reflection is used.
      if (mask == -3) {
        if (startStopMoveDetails == null) {
          JsonDataException exception = Util.missingProperty("startStopMoveDetails", "StartStopMoveDetails", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"startStopMoveDetails\", \"StartStopMoveDetails\", reader)");
          throw exception;
        }
        return new ISUMDetailsEntity(startStopMoveDetails, isVerificationRequired.booleanValue());
      }
      // Some properties were absent: use the synthetic constructor that applies the defaults selected by the mask
      Constructor<ISUMDetailsEntity> localConstructor = this.constructorRef;
      // Concurrent first calls may each run the lookup, and each stores an equivalent constructor,
      // so the cache needs no lock.
      if (localConstructor == null) {
        localConstructor = ISUMDetailsEntity.class.getDeclaredConstructor(ISUMDetailsEntity.StartStopMoveDetails.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "ISUMDetailsEntity::class.java.getDeclaredConstructor(ISUMDetailsEntity.StartStopMoveDetails::class.java,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      // StartStopMoveDetails has no default, so it is still required on this path; without it the
      // call fails before the reflective call is made.
      if (startStopMoveDetails == null) {
        JsonDataException exception = Util.missingProperty("startStopMoveDetails", "StartStopMoveDetails", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"startStopMoveDetails\",\n              \"StartStopMoveDetails\", reader)");
        throw exception;
      }
      // The arguments follow the declared signature: both properties, then the boxed mask (for
      // example -1 when isVerificationReqd was absent), then null for the marker parameter.
      Object instance = localConstructor.newInstance(new Object[] { 
                startStopMoveDetails, isVerificationRequired, mask, null
              });
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          startStopMoveDetails ?: throw Util.missingProperty(\"startStopMoveDetails\",\n              \"StartStopMoveDetails\", reader),\n          isVerificationRequired,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (ISUMDetailsEntity)instance;
    } catch (Throwable error) {
      // Everything caught, including JsonDataException, IOException and reflection failures such
      // as InvocationTargetException, is rethrown as the same object without wrapping.
      throw sneakyThrow(error);
    }
  }

  @Override
  public String toString() {
    // Gives "GeneratedJsonAdapter(ISUMDetailsEntity)", which is 21 + 17 + 1 = 39 characters and
    // exactly the initial capacity.
    String text = (new StringBuilder(39)).append("GeneratedJsonAdapter(").append("ISUMDetailsEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
    return text;
  }

  // Rethrows any throwable, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so this is a plain throw of the original object; the
    // RuntimeException return type exists only so callers can write throw sneakyThrow(error).
    throw (T) thrown;
  }
}
