/*
 * Converts PaymentEntity.BillingInfo to and from a JSON object whose single key, "payments", holds
 * a list of PaymentItemEntity values, read and written by a list adapter that Moshi supplies for
 * List<PaymentItemEntity>.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class PaymentEntity_BillingInfoJsonAdapter extends JsonAdapter<PaymentEntity.BillingInfo> {
  private final JsonReader.Options options;

  /**
   * Built from a parameterized List type, so each element goes through whichever adapter Moshi
   * holds for PaymentItemEntity.
   */
  private final JsonAdapter<List<PaymentItemEntity>> listAdapter;

  public PaymentEntity_BillingInfoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("payments");
    Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"payments\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(Types.newParameterizedType(List.class, PaymentItemEntity.class), SetsKt.emptySet(), "payments");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, PaymentItemEntity::class.java),\n      emptySet(), \"payments\")");
    this.listAdapter = adapter;
  }

  @Override
  public PaymentEntity.BillingInfo fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Stays null when "payments" is absent; no presence check follows, so a BillingInfo with null
    // payments is a normal result.
    List<PaymentItemEntity> payments = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Any key other than "payments" is skipped along with its whole value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A repeated "payments" key replaces the list that was read earlier.
          payments = this.listAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    return new PaymentEntity.BillingInfo(payments);
  }

  @Override
  public void toJson(JsonWriter writer, PaymentEntity.BillingInfo value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null BillingInfo fails here at once; callers that allow null must wrap this adapter with
    // nullSafe(), as the message says.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("payments");
    this.listAdapter.toJson(writer, value_.getPayments());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 47 is 21 for "GeneratedJsonAdapter(", plus 25 for "PaymentEntity.BillingInfo", plus 1 for
    // ")".
    StringBuilder builder = new StringBuilder(47);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PaymentEntity.BillingInfo");
    builder.append(')');
    String result = builder.toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
