/*
 * Converts AccountLookupEntity.AccountDetails to and from a JSON object with PascalCase keys,
 * where ApartmentUnitNumber maps to unitNumber. fromJson reads the five string properties through
 * one shared String delegate and clears bit i of a mask whenever key i is read. toJson writes them
 * back under the same keys. If all five keys appeared, fromJson calls the public constructor.
 * Otherwise it calls, through a reflectively found and cached constructor, the variant that takes
 * the mask, so AccountDetails can supply defaults for the missing keys.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The type Account lookup entity _ account details json adapter.
 */
public final class AccountLookupEntity_AccountDetailsJsonAdapter extends JsonAdapter<AccountLookupEntity.AccountDetails> {
    // Synthetic constructor that fills in default values, looked up once
    private volatile Constructor<AccountLookupEntity.AccountDetails> constructorRef;
    /**
     * Key names. Position i matches the branch for index i in fromJson, bit i of the mask and
     * args[i].
     */
    private final Options options;
    /**
     * One String delegate for all five properties; a null it returns is passed through.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * No property is required or null-checked. An empty object leaves the mask at -1, so all five
     * arguments take the constructor's defaults.
     */
    @Override
    public AccountLookupEntity.AccountDetails fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each set bit marks a defaulted property that was not read
            int mask0 = -1;
            String accountNumber = null;
            String customerID = null;
            String streetNumber = null;
            String streetAddress = null;
            String unitNumber = null;
            while (reader.hasNext()) {
                // The nested branches below test indexes 0 to 4. No other non-negative value can
                // come from a five-key list.
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    // -17 equals ~16 and clears bit 4 for ApartmentUnitNumber. The
                                    // other branches use -9, -5, -3 and -2 for bits 3 down to 0.
                                    unitNumber = stringAdapter.fromJson(reader);
                                    mask0 &= -17;
                                }
                            } else {
                                streetAddress = stringAdapter.fromJson(reader);
                                mask0 &= -9;
                            }
                        } else {
                            streetNumber = stringAdapter.fromJson(reader);
                            mask0 &= -5;
                        }
                    } else {
                        customerID = stringAdapter.fromJson(reader);
                        mask0 &= -3;
                    }
                } else {
                    accountNumber = stringAdapter.fromJson(reader);
                    // A JSON null still clears the bit, so an explicit null is kept as null rather
                    // than replaced by a default.
                    mask0 &= -2;
                }
            }
            reader.endObject();
            // -32 is -1 with bits 0 to 4 cleared. Example: a body with only AccountNumber and
            // CustomerID gives -1 & -2 & -3 = -4. Bits 2 to 4 stay set, so the reflective
            // constructor defaults the street number, street address and unit number.
            if (mask0 != -32) {
                // Cached in the volatile field after the first lookup. Concurrent first calls may
                // each look it up, and either result works.
                Constructor<AccountLookupEntity.AccountDetails> constructor = this.constructorRef;
                if (constructor == null) {
                    // Five String parameters, then the int mask and the marker type: seven in all.
                    constructor = AccountLookupEntity.AccountDetails.class.getDeclaredConstructor(
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            String.class,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    );
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(
                            constructor,
                            "AccountLookupEntity.AccountDetails::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }"
                    );
                }
                // Seven slots: the five values in key order, the mask at index 5 and a null marker
                // at index 6.
                Object[] args = new Object[7];
                args[0] = accountNumber;
                args[1] = customerID;
                args[2] = streetNumber;
                args[3] = streetAddress;
                args[4] = unitNumber;
                args[5] = Integer.valueOf(mask0);
                args[6] = null;
                // A failure inside the constructor arrives as InvocationTargetException and is
                // rethrown as is by the catch.
                Object instance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(
                        instance,
                        "localConstructor.newInstance(\n          accountNumber,\n          customerID,\n          streetNumber,\n          streetAddress,\n          unitNumber,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )"
                );
                return (AccountLookupEntity.AccountDetails) instance;
            }
            // Reached only when all five keys were read, null values included.
            return new AccountLookupEntity.AccountDetails(
                    accountNumber,
                    customerID,
                    streetNumber,
                    streetAddress,
                    unitNumber
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the five properties under the same PascalCase keys fromJson accepts. A null value
     * object fails with NullPointerException instead of writing JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, AccountLookupEntity.AccountDetails accountDetails) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(accountDetails, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("AccountNumber");
        this.stringAdapter.toJson(writer, accountDetails.getAccountNumber());
        writer.name("CustomerID");
        this.stringAdapter.toJson(writer, accountDetails.getCustomerID());
        writer.name("StreetNumber");
        this.stringAdapter.toJson(writer, accountDetails.getStreetNumber());
        writer.name("StreetAddress");
        this.stringAdapter.toJson(writer, accountDetails.getStreetAddress());
        writer.name("ApartmentUnitNumber");
        this.stringAdapter.toJson(writer, accountDetails.getUnitNumber());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity of 56 is the exact length of the result: 21 + 34 + 1 characters.
        StringBuilder sb = new StringBuilder(56);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AccountLookupEntity.AccountDetails");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Gets the String delegate from the given Moshi once, and every later call reuses it.
     */
    public AccountLookupEntity_AccountDetailsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options options = Options.of("AccountNumber", "CustomerID", "StreetNumber", "StreetAddress", "ApartmentUnitNumber");
        Intrinsics.checkNotNullExpressionValue(
                options,
                "of(\"AccountNumber\", \"CustomerID\",\n      \"StreetNumber\", \"StreetAddress\", \"ApartmentUnitNumber\")"
        );
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "accountNumber");
        Intrinsics.checkNotNullExpressionValue(
                stringAdapter,
                "moshi.adapter(String::class.java,\n      emptySet(), \"accountNumber\")"
        );
        this.stringAdapter = stringAdapter;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast means the caught throwable is rethrown unchanged, with no
        // wrapper.
        throw (T) thrown;
    }
}
