/*
 * Converts between a JSON object with twelve string keys (house number, address parts, country,
 * account, customer, premise and building IDs, and premise organization) and a ServiceAddress
 * value. The constructor prepares a name table and a single String adapter that every field uses.
 * fromJson reads whichever keys are present and clears one mask bit per key. It builds the value
 * directly when all twelve were seen, and otherwise through a cached reflective constructor that
 * receives the mask. toJson always emits all twelve keys in table order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class ISUMDetailsEntity_StartStopMoveDetails_ServiceAddressJsonAdapter extends JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress> {

    /**
     * The index of a name here is what selectName returns. Case n in fromJson stores that field
     * and clears bit n, so reordering this list would change both the cases and the bits.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Looked up at most once per adapter in the normal case and kept for later reads that lack
     * some key. It is volatile so other threads see the stored reference.
     */
    private volatile Constructor<ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress> constructorRef;

    public ISUMDetailsEntity_StartStopMoveDetails_ServiceAddressJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("HouseNo", "StreetName", "ApartmentUnitNo", "City", "State", "Country", "ZipCode", "AccountNumber", "CustomerID", "PremiseID", "BuildingMrID", "PremiseOrganization");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"HouseNo\", \"StreetName\",\n      \"ApartmentUnitNo\", \"City\", \"State\", \"Country\", \"ZipCode\", \"AccountNumber\", \"CustomerID\",\n      \"PremiseID\", \"BuildingMrID\", \"PremiseOrganization\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "houseNo");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"houseNo\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public String toString() {
        StringBuilder capacity = new StringBuilder(75);
        String sb = capacity.append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override
    public ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress fromJson(JsonReader reader) throws java.io.IOException {
        // The try covers reflection as well as reading, so NoSuchMethodException and similar
        // checked exceptions reach the caller unwrapped through rethrow.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String houseNo = null;
            String streetName = null;
            String apartmentUnitNo = null;
            String city = null;
            String state = null;
            String country = null;
            String zipCode = null;
            String accountNumber = null;
            String customerID = null;
            String premiseID = null;
            String buildingMrID = null;
            String premiseOrganization = null;
            // Bits 0 to 11 track the twelve keys. All bits start set (-1), meaning not yet
            // supplied.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown key's name and value are both skipped, so the loop stays aligned
                    // on the next name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        houseNo = this.stringAdapter.fromJson(reader);
                        // -2 is ~1, clearing bit 0. Each case n clears 1 << n in the same way, up
                        // to case 11, where -2049 is ~2048. A key seen twice keeps its last value
                        // and its bit stays cleared.
                        mask0 &= -2;
                        break;
                    case 1:
                        streetName = this.stringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        apartmentUnitNo = this.stringAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        city = this.stringAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        state = this.stringAdapter.fromJson(reader);
                        mask0 &= -17;
                        break;
                    case 5:
                        country = this.stringAdapter.fromJson(reader);
                        mask0 &= -33;
                        break;
                    case 6:
                        zipCode = this.stringAdapter.fromJson(reader);
                        mask0 &= -65;
                        break;
                    case 7:
                        accountNumber = this.stringAdapter.fromJson(reader);
                        mask0 &= -129;
                        break;
                    case 8:
                        customerID = this.stringAdapter.fromJson(reader);
                        mask0 &= -257;
                        break;
                    case 9:
                        premiseID = this.stringAdapter.fromJson(reader);
                        mask0 &= -513;
                        break;
                    case 10:
                        buildingMrID = this.stringAdapter.fromJson(reader);
                        mask0 &= -1025;
                        break;
                    case 11:
                        premiseOrganization = this.stringAdapter.fromJson(reader);
                        mask0 &= -2049;
                        break;
                }
            }
            reader.endObject();
            // -4096 is ~4095, meaning all twelve low bits are cleared, so every key appeared and
            // no parameter needs its default.
            if (mask0 == -4096) {
                return new ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(houseNo, streetName, apartmentUnitNo, city, state, country, zipCode, accountNumber, customerID, premiseID, buildingMrID, premiseOrganization);
            }
            Constructor<ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameters are twelve Strings, then the mask as a primitive int, then the
                // marker type. Example: a body holding only HouseNo and City gives mask0 = -1 & ~1
                // & ~8 = -10, so the bits of the other ten parameters stay set.
                localConstructor = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // The element order must follow the parameter list: the fields sit at indexes 0 to 11,
            // the mask at 12 and the marker's null at 13.
            Object[] objArray = {houseNo, streetName, apartmentUnitNo, city, state, country, zipCode, accountNumber, customerID, premiseID, buildingMrID, premiseOrganization, Integer.valueOf(mask0), null};

            ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress newInstance = localConstructor.newInstance(objArray);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          houseNo,\n          streetName,\n          apartmentUnitNo,\n          city,\n          state,\n          country,\n          zipCode,\n          accountNumber,\n          customerID,\n          premiseID,\n          buildingMrID,\n          premiseOrganization,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws here instead of writing JSON null; wrapping the adapter with
        // nullSafe() handles nulls before this point.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are written unconditionally and in options order, so every key name here must stay
        // identical to its entry in the table.
        writer.beginObject();
        writer.name("HouseNo");
        this.stringAdapter.toJson(writer, value_.getHouseNo());
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, value_.getStreetName());
        writer.name("ApartmentUnitNo");
        this.stringAdapter.toJson(writer, value_.getApartmentUnitNo());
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
        writer.name("BuildingMrID");
        this.stringAdapter.toJson(writer, value_.getBuildingMrID());
        writer.name("PremiseOrganization");
        this.stringAdapter.toJson(writer, value_.getPremiseOrganization());
        writer.endObject();
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
