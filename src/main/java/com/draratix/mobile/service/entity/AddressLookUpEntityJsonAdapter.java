package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.collections.h_2;

import java.util.List;

import app.annotations.c_2;

import o9.b_2;

import v9.b0_2;

/**
 * Every key is required. A key that is absent, or present with a JSON null, fails the whole parse.
 */
public final class AddressLookUpEntityJsonAdapter extends JsonAdapter<AddressLookUpEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<MeterInfo>> meterInfoListAdapter;

    public AddressLookUpEntityJsonAdapter(Moshi moshi) {
        h_2.f(moshi, "moshi");
        // The position of each name here is the index selectName returns, and the switch in
        // fromJson uses these indices 0 to 7. Reordering this list means renumbering the cases.
        JsonReader.Options options = JsonReader.Options.of("Address", "City", "CompressedAddress", "IsMeterEnergized", "PremiseID", "State", "ZipCode", "meterInfo");
        h_2.e(options, "of(\"Address\", \"City\",\n      \"CompressedAddress\", \"IsMeterEnergized\", \"PremiseID\", \"State\", \"ZipCode\", \"meterInfo\")");
        this.options = options;
        // One String adapter serves all six string properties.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, b0_2.b(), "Address");
        h_2.e(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"Address\")");
        this.stringAdapter = stringAdapter;
        // The value is a primitive boolean, but the adapter yields a boxed Boolean, so case 3
        // still rejects an explicit null.
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, b0_2.b(), "IsMeterEnergized");
        h_2.e(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"IsMeterEnergized\")");
        this.booleanAdapter = booleanAdapter;
        JsonAdapter<List<MeterInfo>> meterInfoListAdapter = moshi.adapter(Types.newParameterizedType(List.class, MeterInfo.class), b0_2.b(), "meterInfo");
        h_2.e(meterInfoListAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, MeterInfo::class.java), emptySet(),\n      \"meterInfo\")");
        this.meterInfoListAdapter = meterInfoListAdapter;
    }

    /**
     * The capacity is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for the
     * entity name, and 1 for ')', which gives 41.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("AddressLookUpEntity");
        sb.append(')');
        String result = sb.toString();
        h_2.e(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public AddressLookUpEntity fromJson(JsonReader reader) {
        h_2.f(reader, "reader");
        // The input must be a JSON object. Keys may arrive in any order.
        reader.beginObject();
        String address = null;
        String city = null;
        String compressedAddress = null;
        Boolean isMeterEnergized = null;
        String premiseId = null;
        String state = null;
        String zipCode = null;
        List<MeterInfo> meterInfo = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are skipped with their values, so extra server fields do not break
                // parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null for a required key throws at once. A key that appears twice
                    // keeps its last value.
                    address = this.stringAdapter.fromJson(reader);
                    if (address == null) {
                        c_2 unexpectedNull = b_2.u("Address", "Address", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"Address\",\n            \"Address\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    city = this.stringAdapter.fromJson(reader);
                    if (city == null) {
                        c_2 unexpectedNull = b_2.u("City", "City", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"City\", \"City\",\n            reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    compressedAddress = this.stringAdapter.fromJson(reader);
                    if (compressedAddress == null) {
                        c_2 unexpectedNull = b_2.u("CompressedAddress", "CompressedAddress", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"CompressedAddress\", \"CompressedAddress\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 3:
                    isMeterEnergized = this.booleanAdapter.fromJson(reader);
                    if (isMeterEnergized == null) {
                        c_2 unexpectedNull = b_2.u("IsMeterEnergized", "IsMeterEnergized", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"IsMeterEnergized\", \"IsMeterEnergized\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 4:
                    premiseId = this.stringAdapter.fromJson(reader);
                    if (premiseId == null) {
                        c_2 unexpectedNull = b_2.u("PremiseID", "PremiseID", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"PremiseID\",\n            \"PremiseID\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 5:
                    state = this.stringAdapter.fromJson(reader);
                    if (state == null) {
                        c_2 unexpectedNull = b_2.u("State", "State", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"State\", \"State\",\n            reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 6:
                    zipCode = this.stringAdapter.fromJson(reader);
                    if (zipCode == null) {
                        c_2 unexpectedNull = b_2.u("ZipCode", "ZipCode", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"ZipCode\",\n            \"ZipCode\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 7:
                    meterInfo = this.meterInfoListAdapter.fromJson(reader);
                    if (meterInfo == null) {
                        c_2 unexpectedNull = b_2.u("meterInfo", "meterInfo", reader);
                        h_2.e(unexpectedNull, "unexpectedNull(\"meterInfo\", \"meterInfo\", reader)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        // The object is closed before the presence checks, so a parse with a missing key has
        // already consumed the whole object.
        reader.endObject();
        // Explicit nulls already threw inside the loop, so null here means the key never appeared.
        // Only the first missing key, in this fixed order, is reported.
        if (address == null) {
            c_2 missingProperty = b_2.m("Address", "Address", reader);
            h_2.e(missingProperty, "missingProperty(\"Address\", \"Address\", reader)");
            throw missingProperty;
        } else if (city == null) {
            c_2 missingProperty = b_2.m("City", "City", reader);
            h_2.e(missingProperty, "missingProperty(\"City\", \"City\", reader)");
            throw missingProperty;
        } else if (compressedAddress == null) {
            c_2 missingProperty = b_2.m("CompressedAddress", "CompressedAddress", reader);
            h_2.e(missingProperty, "missingProperty(\"CompressedAddress\",\n            \"CompressedAddress\", reader)");
            throw missingProperty;
        } else if (isMeterEnergized == null) {
            c_2 missingProperty = b_2.m("IsMeterEnergized", "IsMeterEnergized", reader);
            h_2.e(missingProperty, "missingProperty(\"IsMeterEnergized\",\n            \"IsMeterEnergized\", reader)");
            throw missingProperty;
        } else {
            // Unboxing cannot fail here because the null case was handled just above.
            boolean meterEnergized = isMeterEnergized.booleanValue();
            if (premiseId == null) {
                c_2 missingProperty = b_2.m("PremiseID", "PremiseID", reader);
                h_2.e(missingProperty, "missingProperty(\"PremiseID\", \"PremiseID\", reader)");
                throw missingProperty;
            } else if (state == null) {
                c_2 missingProperty = b_2.m("State", "State", reader);
                h_2.e(missingProperty, "missingProperty(\"State\", \"State\", reader)");
                throw missingProperty;
            } else if (zipCode == null) {
                c_2 missingProperty = b_2.m("ZipCode", "ZipCode", reader);
                h_2.e(missingProperty, "missingProperty(\"ZipCode\", \"ZipCode\", reader)");
                throw missingProperty;
            } else if (meterInfo != null) {
                return new AddressLookUpEntity(address, city, compressedAddress, meterEnergized, premiseId, state, zipCode, meterInfo);
            } else {
                c_2 missingProperty = b_2.m("meterInfo", "meterInfo", reader);
                h_2.e(missingProperty, "missingProperty(\"meterInfo\", \"meterInfo\", reader)");
                throw missingProperty;
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddressLookUpEntity addressLookUpEntity) {
        h_2.f(writer, "writer");
        // A null entity is not written as JSON null. It throws, so callers that need nulls must
        // use nullSafe().
        if (addressLookUpEntity != null) {
            writer.beginObject();
            writer.name("Address");
            this.stringAdapter.toJson(writer, addressLookUpEntity.getAddress());
            writer.name("City");
            this.stringAdapter.toJson(writer, addressLookUpEntity.getCity());
            writer.name("CompressedAddress");
            this.stringAdapter.toJson(writer, addressLookUpEntity.getCompressedAddress());
            writer.name("IsMeterEnergized");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(addressLookUpEntity.isMeterEnergized()));
            writer.name("PremiseID");
            this.stringAdapter.toJson(writer, addressLookUpEntity.getPremiseId());
            writer.name("State");
            this.stringAdapter.toJson(writer, addressLookUpEntity.getState());
            writer.name("ZipCode");
            this.stringAdapter.toJson(writer, addressLookUpEntity.getZipCode());
            writer.name("meterInfo");
            this.meterInfoListAdapter.toJson(writer, addressLookUpEntity.getMeterInfo());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
