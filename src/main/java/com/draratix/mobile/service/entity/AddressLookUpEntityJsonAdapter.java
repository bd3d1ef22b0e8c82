/*
 * Converts AddressLookUpEntity to and from JSON objects for Moshi. The constructor builds one
 * Options table of the eight keys and obtains three delegate adapters (String, boolean, List of
 * MeterInfo) from the given Moshi instance; fromJson and toJson both rely on these. Reading makes
 * one pass over the object, holding each recognised value in a local and skipping unknown keys,
 * then confirms every key was seen before calling the entity constructor. Writing emits all eight
 * keys in a fixed order. Every property is required: an explicit null or an absent key ends in a
 * JsonDataException rather than a default value.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class AddressLookUpEntityJsonAdapter extends JsonAdapter<AddressLookUpEntity> {
    /**
     * A name's position in this table is the index selectName returns, and fromJson's switch cases
     * use those indexes. Adding or reordering a key means renumbering the cases to match.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<MeterInfo>> meterInfoListAdapter;

    public AddressLookUpEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order is Address 0, City 1, CompressedAddress 2, IsMeterEnergized 3, PremiseID 4,
        // State 5, ZipCode 6, meterInfo 7.
        JsonReader.Options options = JsonReader.Options.of("Address", "City", "CompressedAddress", "IsMeterEnergized", "PremiseID", "State", "ZipCode", "meterInfo");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"Address\", \"City\",\n      \"CompressedAddress\", \"IsMeterEnergized\", \"PremiseID\", \"State\", \"ZipCode\", \"meterInfo\")");
        this.options = options;
        // A single String adapter serves all six string keys, even though it is requested under
        // the Address name.
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "Address");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"Address\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "IsMeterEnergized");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"IsMeterEnergized\")");
        this.booleanAdapter = booleanAdapter;
        // Types.newParameterizedType builds the full List<MeterInfo> type, so Moshi supplies an
        // adapter that converts each element as MeterInfo instead of treating the list as raw.
        JsonAdapter<List<MeterInfo>> meterInfoListAdapter = moshi.adapter(Types.newParameterizedType(List.class, MeterInfo.class), SetsKt.emptySet(), "meterInfo");
        Intrinsics.checkNotNullExpressionValue(meterInfoListAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, MeterInfo::class.java), emptySet(),\n      \"meterInfo\")");
        this.meterInfoListAdapter = meterInfoListAdapter;
    }

    @Override
    public String toString() {
        // The initial capacity of 41 is the exact length of the result: 20 for
        // GeneratedJsonAdapter, 19 for AddressLookUpEntity, plus the two parentheses.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("AddressLookUpEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public AddressLookUpEntity fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null in these locals means the key has not been seen yet. isMeterEnergized is a boxed
        // Boolean so that it can carry that null as well.
        String address = null;
        String city = null;
        String compressedAddress = null;
        Boolean isMeterEnergized = null;
        String premiseId = null;
        String state = null;
        String zipCode = null;
        List<MeterInfo> meterInfo = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in the table. skipName and skipValue then
            // consume both that name and its value, so the next hasNext starts at the following
            // key. If a key repeats, the later value overwrites the earlier one.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    address = this.stringAdapter.fromJson(reader);
                    // A key that is present with a JSON null value fails here with unexpectedNull.
                    // A key that is missing is reported after endObject as missingProperty
                    // instead.
                    if (address == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("Address", "Address", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"Address\",\n            \"Address\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    city = this.stringAdapter.fromJson(reader);
                    if (city == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("City", "City", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"City\", \"City\",\n            reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    compressedAddress = this.stringAdapter.fromJson(reader);
                    if (compressedAddress == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("CompressedAddress", "CompressedAddress", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"CompressedAddress\", \"CompressedAddress\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 3:
                    isMeterEnergized = this.booleanAdapter.fromJson(reader);
                    if (isMeterEnergized == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("IsMeterEnergized", "IsMeterEnergized", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"IsMeterEnergized\", \"IsMeterEnergized\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 4:
                    premiseId = this.stringAdapter.fromJson(reader);
                    if (premiseId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("PremiseID", "PremiseID", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"PremiseID\",\n            \"PremiseID\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 5:
                    state = this.stringAdapter.fromJson(reader);
                    if (state == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("State", "State", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"State\", \"State\",\n            reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 6:
                    zipCode = this.stringAdapter.fromJson(reader);
                    if (zipCode == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("ZipCode", "ZipCode", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"ZipCode\",\n            \"ZipCode\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 7:
                    meterInfo = this.meterInfoListAdapter.fromJson(reader);
                    if (meterInfo == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("meterInfo", "meterInfo", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"meterInfo\", \"meterInfo\", reader)");
                        throw unexpectedNull;
                    }
                    break;
            }
        }
        // The closing brace must be consumed first, because absence can only be judged after every
        // key has been read.
        reader.endObject();
        // Missing keys are checked in constructor-parameter order, so only the first one is
        // reported. Example: with both City and ZipCode absent, the error names City.
        if (address == null) {
            JsonDataException missingProperty = Util.missingProperty("Address", "Address", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"Address\", \"Address\", reader)");
            throw missingProperty;
        } else if (city == null) {
            JsonDataException missingProperty = Util.missingProperty("City", "City", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"City\", \"City\", reader)");
            throw missingProperty;
        } else if (compressedAddress == null) {
            JsonDataException missingProperty = Util.missingProperty("CompressedAddress", "CompressedAddress", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"CompressedAddress\",\n            \"CompressedAddress\", reader)");
            throw missingProperty;
        } else if (isMeterEnergized == null) {
            JsonDataException missingProperty = Util.missingProperty("IsMeterEnergized", "IsMeterEnergized", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"IsMeterEnergized\",\n            \"IsMeterEnergized\", reader)");
            throw missingProperty;
        } else {
            // Unboxing is done here, where the preceding branch has already ruled out null.
            boolean meterEnergized = isMeterEnergized.booleanValue();
            if (premiseId == null) {
                JsonDataException missingProperty = Util.missingProperty("PremiseID", "PremiseID", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"PremiseID\", \"PremiseID\", reader)");
                throw missingProperty;
            } else if (state == null) {
                JsonDataException missingProperty = Util.missingProperty("State", "State", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"State\", \"State\", reader)");
                throw missingProperty;
            } else if (zipCode == null) {
                JsonDataException missingProperty = Util.missingProperty("ZipCode", "ZipCode", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"ZipCode\", \"ZipCode\", reader)");
                throw missingProperty;
            } else if (meterInfo != null) {
                // Reached only when all eight locals are non-null, so the constructor's own null
                // checks cannot fire.
                return new AddressLookUpEntity(address, city, compressedAddress, meterEnergized, premiseId, state, zipCode, meterInfo);
            } else {
                JsonDataException missingProperty = Util.missingProperty("meterInfo", "meterInfo", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"meterInfo\", \"meterInfo\", reader)");
                throw missingProperty;
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddressLookUpEntity addressLookUpEntity) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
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
        // A null entity is refused. To write a JSON null instead, a caller wraps this adapter with
        // nullSafe().
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
