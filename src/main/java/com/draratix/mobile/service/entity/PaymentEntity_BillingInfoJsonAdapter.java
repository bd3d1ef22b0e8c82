package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.collections.h_2;

import java.util.List;
import java.util.Objects;

import v9.b0_2;

/**
 * Maps BillingInfo from an object holding a "payments" list. No property is required and none is
 * rejected for being null.
 */
public final class PaymentEntity_BillingInfoJsonAdapter extends JsonAdapter<PaymentEntity.BillingInfo> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<PaymentItemEntity>> listAdapter;

  public PaymentEntity_BillingInfoJsonAdapter(Moshi moshi) {
    h_2.f(moshi, "moshi");
    JsonReader.Options readerOptions = JsonReader.Options.of("payments");
    h_2.e(readerOptions, "of(\"payments\")");
    this.options = readerOptions;
    JsonAdapter adapter = moshi.adapter(Types.k(List.class, PaymentItemEntity.class), b0_2.b(), "payments");
    h_2.e(adapter, "moshi.adapter(Types.newParameterizedType(List::class.java, PaymentItemEntity::class.java),\n      emptySet(), \"payments\")");
    this.listAdapter = adapter;
  }

  @Override
  public PaymentEntity.BillingInfo fromJson(JsonReader reader) {
    h_2.f(reader, "reader");
    reader.b();
    // Stays null when "payments" is absent, so a BillingInfo built here may hold a null list.
    List<PaymentItemEntity> payments = null;
    while (reader.D()) {
      switch (reader.O0(this.options)) {
        // Names outside the options list come here, and nothing from them reaches the result.
        case -1:
          reader.S0();
          reader.T0();
          break;
        case 0:
          payments = this.listAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.o();
    return new PaymentEntity.BillingInfo(payments);
  }

  @Override
  public void toJson(JsonWriter writer, PaymentEntity.BillingInfo value_) {
    h_2.f(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.b();
    writer.Y("payments");
    this.listAdapter.toJson(writer, value_.getPayments());
    writer.s();
  }

  @Override
  public String toString() {
    // The capacity is 21 + 25 for "PaymentEntity.BillingInfo" + 1 = 47.
    StringBuilder builder = new StringBuilder(47);
    builder.append("GeneratedJsonAdapter(");
    builder.append("PaymentEntity.BillingInfo");
    builder.append(')');
    String result = builder.toString();
    h_2.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }
}
