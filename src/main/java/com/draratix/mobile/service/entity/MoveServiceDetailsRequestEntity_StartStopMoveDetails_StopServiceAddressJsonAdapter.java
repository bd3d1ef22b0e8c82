/*
 * Maps the StopServiceAddress entity to and from a JSON object with eight string keys through
 * Moshi. The constructor builds the key table and one String adapter shared by all eight
 * properties. fromJson reads keys in any order and tracks the keys it has seen in a bit mask. It
 * then calls the plain eight-argument constructor, or, when some key was absent, a reflective
 * constructor that also takes the mask. toJson offers the eight keys in table order, and only the
 * cached constructor changes after construction.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_StopServiceAddressJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress> {

    /**
     * A key's index here is its case number in fromJson and the mask bit it clears, so reordering
     * the keys means renumbering both.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    /**
     * Looked up on the first partial read and reused afterwards; volatile so other threads see the
     * stored reference or at worst repeat the lookup.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress> constructorRef;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_StopServiceAddressJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options_ = JsonReader.Options.of("Address", "StreetName", "City", "State", "Country", "ZipCode", "PremiseID", "AccountNumber");
        Intrinsics.checkNotNullExpressionValue(options_, "of(\"Address\", \"StreetName\", \"City\",\n      \"State\", \"Country\", \"ZipCode\", \"PremiseID\", \"AccountNumber\")");
        this.options = options_;
        JsonAdapter stringAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "address");
        Intrinsics.checkNotNullExpressionValue(stringAdapter_, "moshi.adapter(String::class.java,\n      emptySet(), \"address\")");
        this.stringAdapter = stringAdapter_;
    }

    @Override
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Holds the value address takes at the end of each loop pass: case 0 sets it to the
            // value just read, and every other branch copies the current address, so only an
            // Address key changes it.
            String nextAddress;
            reader.beginObject();
            // Key index n clears bit 2^n through the constant -(2^n + 1), from -2 for Address to
            // -129 for AccountNumber; bits left set mark absent keys.
            int mask0 = -1;
            // No property is null-checked, so an explicit JSON null is kept as null.
            String address = null;
            String streetName = null;
            String city = null;
            String state = null;
            String country = null;
            String zipCode = null;
            String premiseID = null;
            String accountNumber = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys and their values are skipped whole, keeping address as it was.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        nextAddress = address;
                        break;
                    case 0:
                        String parsedAddress = this.stringAdapter.fromJson(reader);
                        nextAddress = parsedAddress;
                        mask0 &= -2;
                        break;
                    case 1:
                        streetName = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -3;
                        break;
                    case 2:
                        city = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -5;
                        break;
                    case 3:
                        state = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -9;
                        break;
                    case 4:
                        country = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -17;
                        break;
                    case 5:
                        zipCode = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -33;
                        break;
                    case 6:
                        premiseID = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -65;
                        break;
                    case 7:
                        accountNumber = this.stringAdapter.fromJson(reader);
                        nextAddress = address;
                        mask0 &= -129;
                        break;
                    // Any other index also leaves address unchanged.
                    default:
                        nextAddress = address;
                        break;
                }
                // The write-back happens on every pass, so a later Address key replaces an earlier
                // one.
                address = nextAddress;
            }
            reader.endObject();
            // -256 is -1 with the low eight bits cleared, reached only when all eight keys were
            // read. Example: a body with Address, City and ZipCode gives -1 & -2 & -5 & -33 = -38,
            // so the reflective path runs with bits 1, 3, 4, 6 and 7 set for the five absent keys.
            if (mask0 == -256)
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress(address, streetName, city, state, country, zipCode, premiseID, accountNumber);
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress> clazz = MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress.class;
                // Eight String types, then the int mask and the marker class; a mismatch with the
                // declared constructor makes getDeclaredConstructor throw on the first partial
                // body.
                Class[] clsArr = {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                localConstructor = clazz.getDeclaredConstructor(clsArr);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // Absent properties go in as null, which is accepted because no parameter is
            // primitive; the final null fills the marker slot.
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress stopServiceAddress = localConstructor.newInstance(new Object[] { address, streetName, city, state, country, zipCode, premiseID, accountNumber, Integer.valueOf(mask0), null });
            Intrinsics.checkNotNullExpressionValue(stopServiceAddress, "localConstructor.newInstance(\n          address,\n          streetName,\n          city,\n          state,\n          country,\n          zipCode,\n          premiseID,\n          accountNumber,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return stopServiceAddress;
        } catch (Throwable thrown) {
            // Every failure is rethrown as the same object, so callers see JsonDataException or
            // reflection exceptions unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused; wrap this adapter with nullSafe() to write a JSON null.
        if (value_ == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Address");
        this.stringAdapter.toJson(writer, value_.getAddress());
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
        writer.name("PremiseID");
        this.stringAdapter.toJson(writer, value_.getPremiseID());
        writer.name("AccountNumber");
        this.stringAdapter.toJson(writer, value_.getAccountNumber());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 93 is the exact output length: 21 prefix characters, 71 for the type name and 1 for the
        // parenthesis.
        StringBuilder stringBuilder = new StringBuilder(93);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast lets the original throwable leave without a throws clause; the
        // declared return type only serves call sites that write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
