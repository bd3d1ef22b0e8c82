/*
 * Maps the StartServiceAddress entity to and from a JSON object with eleven string keys and a
 * meterInfo list through Moshi. The constructor builds the key table, one String adapter shared by
 * all eleven string properties, and a List<MeterInfo> adapter. fromJson reads keys in any order
 * and clears one mask bit per key seen. It then picks the plain twelve-argument constructor or a
 * reflective one that also takes the mask. toJson offers all twelve keys in table order, and only
 * the cached constructor changes after construction.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_StartServiceAddressJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress> {

    /**
     * Index n here is case n in fromJson and mask bit 2^n. Names match case-sensitively, so the
     * lower-case meterInfo key must appear exactly so in the JSON.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<List<MeterInfo>> listOfMeterInfoAdapter;

    /**
     * Looked up on the first read missing any key and reused afterwards; volatile so the stored
     * reference reaches other threads, which at worst repeat the lookup.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress> constructorRef;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_StartServiceAddressJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options_ = JsonReader.Options.of("StreetName", "City", "State", "Country", "ZipCode", "AccountNumber", "CustomerID", "PremiseID", "ApartmentUnitNo", "ServiceType", "HouseNo", "meterInfo");
        Intrinsics.checkNotNullExpressionValue(options_, "of(\"StreetName\", \"City\", \"State\",\n      \"Country\", \"ZipCode\", \"AccountNumber\", \"CustomerID\", \"PremiseID\", \"ApartmentUnitNo\",\n      \"ServiceType\", \"HouseNo\", \"meterInfo\")");
        this.options = options_;
        JsonAdapter stringAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "streetName");
        Intrinsics.checkNotNullExpressionValue(stringAdapter_, "moshi.adapter(String::class.java,\n      emptySet(), \"streetName\")");
        this.stringAdapter = stringAdapter_;
        // Types.newParameterizedType carries the MeterInfo element type into the lookup, which a
        // bare List.class would not, so each array element is decoded by the adapter Moshi
        // supplies for MeterInfo.
        JsonAdapter listAdapter_ = moshi.adapter(Types.newParameterizedType(List.class, new Type[] { (Type)MeterInfo.class }), SetsKt.emptySet(), "meterInfo");
        Intrinsics.checkNotNullExpressionValue(listAdapter_, "moshi.adapter(Types.newParameterizedType(List::class.java, MeterInfo::class.java), emptySet(),\n      \"meterInfo\")");
        this.listOfMeterInfoAdapter = listAdapter_;
    }

    @Override
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Starts with all bits set, and key index n clears bit 2^n, from -2 for StreetName
            // through -2049 for meterInfo, so bits still set after the loop mark absent keys.
            int mask0 = -1;
            // No property is null-checked, so an explicit JSON null is passed on as null; absent
            // keys are reported to the reflective constructor only through the mask.
            String streetName = null;
            String city = null;
            String state = null;
            String country = null;
            String zipCode = null;
            String accountNumber = null;
            String customerID = null;
            String premiseID = null;
            String apartmentUnitNo = null;
            String serviceType = null;
            String houseNo = null;
            List<MeterInfo> meterInfo = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys and their values are skipped whole; a repeated known key
                    // overwrites the earlier value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        streetName = this.stringAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        city = this.stringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        state = this.stringAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        country = this.stringAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        zipCode = this.stringAdapter.fromJson(reader);
                        // Each case's constant is -(2^n + 1), the complement of its bit: -17
                        // clears bit 4 (16), and -1025 clears bit 10 for HouseNo.
                        mask0 &= -17;
                        break;
                    case 5:
                        accountNumber = this.stringAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        customerID = this.stringAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    case 7:
                        premiseID = this.stringAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                    case 8:
                        apartmentUnitNo = this.stringAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                    case 9:
                        serviceType = this.stringAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                    case 10:
                        houseNo = this.stringAdapter.fromJson(reader);
                        mask0 &= -1025;
                        break;
                    case 11:
                        // The cast is unchecked; it is the list adapter's declared element type
                        // that makes the elements MeterInfo.
                        meterInfo = (List<MeterInfo>)this.listOfMeterInfoAdapter.fromJson(reader);
                        mask0 &= -2049;
                        break;
                }
            }
            reader.endObject();
            // -4096 is -1 with the low twelve bits cleared, so this holds only when all twelve
            // keys were read. Example: a body missing only ApartmentUnitNo (index 8) ends at -4096
            // | 256 = -3840, so the reflective constructor runs with bit 8 flagging that key.
            if (mask0 == -4096)
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress(streetName, city, state, country, zipCode, accountNumber, customerID, premiseID, apartmentUnitNo, serviceType, houseNo, meterInfo);
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress> clazz = MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress.class;
                // Eleven String types, then List, the int mask and the marker class; a mismatch
                // with the declared constructor makes getDeclaredConstructor throw on the first
                // partial body.
                Class[] clsArr = {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                localConstructor = clazz.getDeclaredConstructor(clsArr);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // Absent properties go in as null, which is accepted because none of the twelve
            // parameters is primitive; the trailing null fills the marker slot.
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress startServiceAddress = localConstructor.newInstance(new Object[] { streetName, city, state, country, zipCode, accountNumber, customerID, premiseID, apartmentUnitNo, serviceType, houseNo, meterInfo, Integer.valueOf(mask0), null });
            Intrinsics.checkNotNullExpressionValue(startServiceAddress, "localConstructor.newInstance(\n          streetName,\n          city,\n          state,\n          country,\n          zipCode,\n          accountNumber,\n          customerID,\n          premiseID,\n          apartmentUnitNo,\n          serviceType,\n          houseNo,\n          meterInfo,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return startServiceAddress;
        } catch (Throwable thrown) {
            // Failures, including JsonDataException from the nested adapters and reflection
            // exceptions, are rethrown as the same object without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused; wrap this adapter with nullSafe() to write a JSON null.
        if (value_ == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each call offers every key to the writer in table order, whatever its value.
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, value_.getStreetName());
        writer.name("City");
        this.stringAdapter.toJson(writer, value_.getCity());
        writer.name("State");
        this.stringAdapter.toJson(writer, value_.getState());
        writer.name("Country");
        this.stringAdapter.toJson(writer, value_.getCountry());
        writer.name("ZipCode");
        this.stringAdapter.toJson(writer, value_.getZipCode());
        writer.name("AccountNumber");
        this.stringAdapter.toJson(writer, value_.getAccountNumber());
        writer.name("CustomerID");
        this.stringAdapter.toJson(writer, value_.getCustomerID());
        writer.name("PremiseID");
        this.stringAdapter.toJson(writer, value_.getPremiseID());
        writer.name("ApartmentUnitNo");
        this.stringAdapter.toJson(writer, value_.getApartmentUnitNo());
        writer.name("ServiceType");
        this.stringAdapter.toJson(writer, value_.getServiceType());
        writer.name("HouseNo");
        this.stringAdapter.toJson(writer, value_.getHouseNo());
        writer.name("meterInfo");
        this.listOfMeterInfoAdapter.toJson(writer, value_.getMeterInfo());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 94 is the exact output length: 21 prefix characters, 72 for the type name and 1 for the
        // parenthesis.
        StringBuilder stringBuilder = new StringBuilder(94);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Casting to the unchecked T lets any throwable leave without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
