/*
 * Converts PaymentArrangementEntity to and from a JSON object holding a customerInfo object and a
 * PAData array. Each part is handled by a nested adapter resolved from Moshi in the constructor.
 * fromJson collects both parts, rejects either one when it is null or missing, and then calls the
 * two-argument constructor; toJson writes the two keys in the same order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class PaymentArrangementEntityJsonAdapter
extends JsonAdapter<PaymentArrangementEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter<PaymentArrangementEntity.CustomerInfo> customerInfoAdapter;
    /**
     * Maps the JSON key PAData to the property paData. The error helpers below take the property
     * name first and the JSON key second, so their messages show both spellings.
     */
    private final JsonAdapter<List<PaymentArrangementEntity.PAData>> paDataListAdapter;

    public PaymentArrangementEntityJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions here drive fromJson: 0 is customerInfo and 1 is PAData, so the two names must
        // keep this order.
        JsonReader.Options jsonOptions = JsonReader.Options.of("customerInfo", "PAData");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"customerInfo\", \"PAData\")");
        this.options = jsonOptions;
        JsonAdapter<PaymentArrangementEntity.CustomerInfo> jsonAdapter = moshi.adapter(PaymentArrangementEntity.CustomerInfo.class, SetsKt.emptySet(), "customerInfo");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(PaymentArrangementEntity.CustomerInfo::class.java, emptySet(), \"customerInfo\")");
        this.customerInfoAdapter = jsonAdapter;
        JsonAdapter<List<PaymentArrangementEntity.PAData>> jsonAdapter2 = moshi.adapter(Types.newParameterizedType(List.class, PaymentArrangementEntity.PAData.class), SetsKt.emptySet(), "paData");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(Types.newParameterizedType(List::class.java,\n      PaymentArrangementEntity.PAData::class.java), emptySet(), \"paData\")");
        this.paDataListAdapter = jsonAdapter2;
    }

    @Override
    public PaymentArrangementEntity fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        PaymentArrangementEntity.CustomerInfo customerInfo = null;
        List<PaymentArrangementEntity.PAData> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            // Key 1 is handled inside this branch, and key 0 drops through to the code after it,
            // so each pass ends in either continue or a throw.
            if (index != 0) {
                if (index != 1) continue;
                list = this.paDataListAdapter.fromJson(reader);
                // An explicit JSON null is rejected here, but an empty array passes and gives an
                // empty list.
                if (list != null) continue;
                JsonDataException jsonDataException = Util.unexpectedNull("paData", "PAData", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"paData\",\n            \"PAData\", reader)");
                throw jsonDataException;
            }
            customerInfo = this.customerInfoAdapter.fromJson(reader);
            if (customerInfo != null) continue;
            JsonDataException jsonDataException = Util.unexpectedNull("customerInfo", "customerInfo", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"customerInfo\", \"customerInfo\", reader)");
            throw jsonDataException;
        }
        reader.endObject();
        // Both parts are required. For example, an object with only customerInfo passes this check
        // and then fails the next one with a missing PAData error.
        if (customerInfo == null) {
            JsonDataException jsonDataException = Util.missingProperty("customerInfo", "customerInfo", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"customerInfo\", \"customerInfo\",\n            reader)");
            throw jsonDataException;
        }
        if (list == null) {
            JsonDataException jsonDataException = Util.missingProperty("paData", "PAData", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataException, "missingProperty(\"paData\", \"PAData\", reader)");
            throw jsonDataException;
        }
        // Both arguments are known to be non-null at this point.
        return new PaymentArrangementEntity(customerInfo, list);
    }

    @Override
    public void toJson(JsonWriter writer, PaymentArrangementEntity value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("customerInfo");
        this.customerInfoAdapter.toJson(writer, value.getCustomerInfo());
        writer.name("PAData");
        this.paDataListAdapter.toJson(writer, value.getPaData());
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the target type.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("PaymentArrangementEntity");
        stringBuilder.append(')');
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}
