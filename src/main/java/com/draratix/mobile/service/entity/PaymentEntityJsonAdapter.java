/*
 * Converts PaymentEntity to and from a JSON object with the keys "isEBillEligible" and
 * "BillingInfo", passing each value to an adapter that the given Moshi instance supplies at
 * construction. Reading walks the object once and records in an int mask whether the boolean key
 * appeared. It then builds the entity with the plain two-argument constructor, or, if the key was
 * absent, with a constructor found by reflection that takes the mask. Writing emits both keys in a
 * fixed order, and the cached constructor is the only mutable state.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class PaymentEntityJsonAdapter extends JsonAdapter<PaymentEntity> {
  /**
   * The key order here sets the indices that selectName returns: 0 for "isEBillEligible", 1 for
   * "BillingInfo", and -1 for any other key.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<PaymentEntity.BillingInfo> billingInfoAdapter;

  /**
   * Looked up the first time it is needed and reused after that; it is volatile so one thread sees
   * a value stored by another, though two threads may each look it up before either stores it.
   */
  private volatile Constructor<PaymentEntity> constructorRef;

  public PaymentEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("isEBillEligible", "BillingInfo");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"isEBillEligible\", \"BillingInfo\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "isEBillEligible");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isEBillEligible\")");
    this.booleanAdapter = adapter;
    JsonAdapter infoAdapter = moshi.adapter(PaymentEntity.BillingInfo.class, SetsKt.emptySet(), "billingInfo");
    Intrinsics.checkNotNullExpressionValue(infoAdapter, "moshi.adapter(PaymentEntity.BillingInfo::class.java, emptySet(), \"billingInfo\")");
    this.billingInfoAdapter = infoAdapter;
  }

  @Override
  public PaymentEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // A set bit 0 means isEBillEligible has not been read; all 32 bits start set.
      int mask0 = -1;
      Boolean isEBillEligible = false;
      PaymentEntity.BillingInfo billingInfo = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            // An unknown key is consumed together with its whole value, nested values included, so
            // parsing resumes at the next key.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            isEBillEligible = this.booleanAdapter.fromJson(reader);
            // A JSON null is rejected with a JsonDataException that names the key, because the
            // property is a primitive boolean.
            if (isEBillEligible == null) {
              JsonDataException exception = Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isEBillEligible\", \"isEBillEligible\", reader)");
              throw exception;
            }
            // Clearing bit 0 of -1 gives -2 (binary ...1110), the value tested after the loop.
            mask0 = mask0 & (~0x1);
            break;
          case 1:
            // There is no null check, so a missing key or a JSON null leaves billingInfo null.
            billingInfo = this.billingInfoAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // -2 means the boolean was present, so the public constructor can take every value directly.
      if (mask0 == -2) {
        return new PaymentEntity(isEBillEligible.booleanValue(), billingInfo);
      }
      Constructor<PaymentEntity> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // This constructor takes the values plus the mask and a marker argument; under Kotlin's
        // default-argument convention, a bit 0 that is still set tells it to use PaymentEntity's
        // own default for isEBillEligible instead of the false placeholder passed below.
        localConstructor = PaymentEntity.class.getDeclaredConstructor(boolean.class, PaymentEntity.BillingInfo.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "PaymentEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,\n          PaymentEntity.BillingInfo::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      Object instance = localConstructor.newInstance(isEBillEligible, billingInfo, mask0, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          isEBillEligible,\n          billingInfo,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (PaymentEntity) (instance);
    } catch (Throwable thrown) {
      // Reflection failures such as NoSuchMethodException or InvocationTargetException leave this
      // method unwrapped, even though neither is declared.
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PaymentEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("isEBillEligible");
    // Written under "isEBillEligible" even though the getter is named getEBillEligible.
    this.booleanAdapter.toJson(writer, value_.getEBillEligible());
    writer.name("BillingInfo");
    this.billingInfoAdapter.toJson(writer, value_.getBillingInfo());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 35 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 13 for the class name,
    // and 1 for the closing parenthesis.
    StringBuilder builder = new StringBuilder(35);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PaymentEntity");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  // Throws any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
