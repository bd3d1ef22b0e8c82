/*
 * Converts PaymentItemEntity to and from a JSON object with the keys "paymentAmount",
 * "paymentDate", "paymentMethod" and "status". Three delegate adapters come from Moshi: one for
 * double, one for LocalDate, and one for String that serves both the method and the status.
 * Reading records in an int mask whether the amount appeared. If it did, the four-argument
 * constructor is called directly; otherwise a cached constructor found by reflection receives the
 * mask so the class can apply its default for the amount. Writing emits all four keys in the same
 * order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class PaymentItemEntityJsonAdapter extends JsonAdapter<PaymentItemEntity> {
  /**
   * Indices 0 to 3 follow the key order above, and selectName returns -1 for any key not listed.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Double> doubleAdapter;

  private final JsonAdapter<LocalDate> dateAdapter;

  /**
   * Fetched under the name "paymentMethod" but reused for "status", since both are plain strings.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Filled on the first read that lacks "paymentAmount" and reused on later reads.
   */
  private volatile Constructor<PaymentItemEntity> constructorRef;

  public PaymentItemEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("paymentAmount", "paymentDate","paymentMethod","status");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"paymentAmount\", \"paymentDate\",\n      \"paymentMethod\", \"status\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(double.class, SetsKt.emptySet(), "paymentAmount");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::class.java, emptySet(),\n      \"paymentAmount\")");
    this.doubleAdapter = adapter;
    JsonAdapter localDateAdapter = moshi.adapter(LocalDate.class, SetsKt.emptySet(), "paymentDate");
    Intrinsics.checkNotNullExpressionValue(localDateAdapter, "moshi.adapter(LocalDate::class.java, emptySet(), \"paymentDate\")");
    this.dateAdapter = localDateAdapter;
    JsonAdapter textAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "paymentMethod");
    Intrinsics.checkNotNullExpressionValue(textAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"paymentMethod\")");
    this.stringAdapter = textAdapter;
  }

  @Override
  public PaymentItemEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Only bit 0 is used; while it is set, "paymentAmount" has not been read.
      int mask0 = -1;
      // A placeholder: when the key is absent, this 0.0 is still passed to the reflective
      // constructor, and the set mask bit tells that constructor to use its default instead.
      Double paymentAmount = 0.0;
      LocalDate paymentDate = null;
      String paymentMethod = null;
      String status = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            // If the key repeats, the last occurrence wins.
            paymentAmount = this.doubleAdapter.fromJson(reader);
            // A JSON null is refused because the amount is a primitive double; the exception names
            // the key and the reader's path.
            if (paymentAmount == null) {
              JsonDataException exception = Util.unexpectedNull("paymentAmount", "paymentAmount", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"paymentAmount\", \"paymentAmount\", reader)");
              throw exception;
            }
            // -1 with bit 0 cleared is -2.
            mask0 = mask0 & (~0x1);
            break;
          case 1:
            // The date, method and status treat a JSON null and an absent key alike, leaving the
            // value null.
            paymentDate = this.dateAdapter.fromJson(reader);
            break;

          case 2:
            paymentMethod = this.stringAdapter.fromJson(reader);
            break;

          case 3:
            status = this.stringAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();
      // -2 means the amount was present, so no default is needed.
      if (mask0 == -2) {
        return new PaymentItemEntity(paymentAmount.doubleValue(), paymentDate,paymentMethod, status);
      }
      Constructor<PaymentItemEntity> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // The trailing int and marker parameters are the mask and a slot of the marker type; null
        // is passed for that slot below.
        localConstructor = PaymentItemEntity.class.getDeclaredConstructor(double.class, LocalDate.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "PaymentItemEntity::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,\n          LocalDate::class.java, String::class.java, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      Object instance = localConstructor.newInstance(paymentAmount, paymentDate,paymentMethod, status, mask0, null);
      Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          paymentAmount,\n          paymentDate,\n          paymentMethod,\n          status,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (PaymentItemEntity) (instance);
    } catch (Throwable thrown) {
      // Checked exceptions from reflection, such as InstantiationException, leave this method
      // unwrapped.
      throw rethrowUnchecked(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, PaymentItemEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("paymentAmount");
    // The double returned by the getter is boxed to a Double for the delegate adapter.
    this.doubleAdapter.toJson(writer, value_.getPaymentAmount());
    writer.name("paymentDate");
    this.dateAdapter.toJson(writer, value_.getPaymentDate());
    writer.name("paymentMethod");
    this.stringAdapter.toJson(writer, value_.getPaymentMethod());
    writer.name("status");
    this.stringAdapter.toJson(writer, value_.getStatus());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 39 is 21 for "GeneratedJsonAdapter(", plus 17 for "PaymentItemEntity", plus 1 for ")".
    StringBuilder builder = new StringBuilder(39);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PaymentItemEntity");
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
