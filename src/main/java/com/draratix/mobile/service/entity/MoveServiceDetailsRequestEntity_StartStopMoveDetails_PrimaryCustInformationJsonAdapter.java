/*
 * Converts between JSON objects and PrimaryCustInformation, which holds thirteen String fields, a
 * nested billing address, a required boolean and a nested prior address. The constructor fetches
 * four adapters from Moshi once and keeps them for every call. fromJson reads keys in any order,
 * routes each through the adapter for its type and records the keys seen in a sixteen-bit mask.
 * When all sixteen appear it calls the plain constructor; otherwise it calls a cached reflective
 * constructor that receives the mask, so omitted fields take the class defaults. toJson writes all
 * sixteen keys in table order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * JsonAdapter for {@link MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation}.
 */
public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformationJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation> {
    /**
     * Key table for selectName. Index k selects case k in fromJson and bit k of the mask, and each
     * index must line up with the constructor argument it feeds.
     */
    private final JsonReader.Options options;

    /**
     * Shared by all thirteen String fields.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> billingAddressAdapter;

    /**
     * Adapter for the primitive boolean type, used only for UseAltBillingAddress.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> priorAddressAdapter;

    /**
     * Constructor that also takes the mask, found on first need and then reused. It is volatile so
     * the cached reference is seen across threads; a race only repeats the lookup.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation> constructorRef;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformationJsonAdapter(Moshi moshi) {
        Set<Annotation> emptySet;
        Set<Annotation> emptySet2;
        Set<Annotation> emptySet3;
        Set<Annotation> emptySet4;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("FirstName", "LastName", "Email", "ContactPhoneNo", "Address", "City", "StreetName", "State", "ZipCode", "ContactPhoneExt", "ContactPhoneNoType", "AltContactPhoneNo", "AltContactPhoneNoType", "BillingAddress", "UseAltBillingAddress", "PriorAddress");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"FirstName\", \"LastName\", \"Email\",\n      \"ContactPhoneNo\", \"Address\", \"City\", \"StreetName\", \"State\", \"ZipCode\", \"ContactPhoneExt\",\n      \"ContactPhoneNoType\", \"AltContactPhoneNo\", \"AltContactPhoneNoType\", \"BillingAddress\",\n      \"UseAltBillingAddress\", \"PriorAddress\")");
        this.options = of;
        emptySet = SetsKt.emptySet();
        JsonAdapter<String> adapter = moshi.adapter(String.class, emptySet, "firstName");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"firstName\")");
        this.stringAdapter = adapter;
        emptySet2 = SetsKt.emptySet();
        JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress> adapter2 = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress.class, emptySet2, "billingAddress");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress::class.java,\n      emptySet(), \"billingAddress\")");
        this.billingAddressAdapter = adapter2;
        emptySet3 = SetsKt.emptySet();
        JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.TYPE, emptySet3, "useAltBillingAddress");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"useAltBillingAddress\")");
        this.booleanAdapter = adapter3;
        emptySet4 = SetsKt.emptySet();
        JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> adapter4 = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress.class, emptySet4, "priorAddress");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress::class.java,\n      emptySet(), \"priorAddress\")");
        this.priorAddressAdapter = adapter4;
    }

    @Override
    public String toString() {
        String sb = new StringBuilder(97).append("GeneratedJsonAdapter(")
                .append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder so bool is never null when passed to either constructor, whose boolean
            // parameter is primitive. If UseAltBillingAddress is absent, its bit stays set and the
            // class default replaces this value on the reflective path.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            // All bits start set. Each key read clears its own bit (index 0 clears 1, index 15
            // clears 32768), so only the bits of absent keys stay set.
            int i = -1;
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            String str7 = null;
            String str8 = null;
            String str9 = null;
            String str10 = null;
            String str11 = null;
            String str12 = null;
            String str13 = null;
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress billingAddress = null;
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress priorAddress = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped together with their values, whatever their shape.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A null from the String adapter is stored and still clears the bit, so an
                        // explicit null is passed on instead of the default. A repeated key
                        // overwrites the earlier value.
                        str = this.stringAdapter.fromJson(reader);
                        i &= -2;
                        break;
                    case 1:
                        str2 = this.stringAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        str3 = this.stringAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        str4 = this.stringAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        str5 = this.stringAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        str6 = this.stringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        str7 = this.stringAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    case 7:
                        str8 = this.stringAdapter.fromJson(reader);
                        i &= -129;
                        break;
                    case 8:
                        str9 = this.stringAdapter.fromJson(reader);
                        i &= -257;
                        break;
                    case 9:
                        str10 = this.stringAdapter.fromJson(reader);
                        i &= -513;
                        break;
                    case 10:
                        str11 = this.stringAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        str12 = this.stringAdapter.fromJson(reader);
                        i &= -2049;
                        break;
                    case 12:
                        str13 = this.stringAdapter.fromJson(reader);
                        i &= -4097;
                        break;
                    case 13:
                        // The nested billing address may come back null and is kept as is, like
                        // the prior address below.
                        billingAddress = this.billingAddressAdapter.fromJson(reader);
                        i &= -8193;
                        break;
                    case 14:
                        bool = this.booleanAdapter.fromJson(reader);
                        // Unlike the other fields, a null here is rejected with a
                        // JsonDataException naming the field and key. The value has to unbox to a
                        // primitive boolean.
                        if (bool == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("useAltBillingAddress", "UseAltBillingAddress", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"useAltBillingAddress\", \"UseAltBillingAddress\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -16385;
                        break;
                    case 15:
                        priorAddress = this.priorAddressAdapter.fromJson(reader);
                        i &= -32769;
                        break;
                }
            }
            reader.endObject();
            // -65536 is -1 with its sixteen low bits cleared, so this path runs only when every
            // key appeared. For example, JSON with just FirstName and UseAltBillingAddress gives
            // -1 & -2 & -16385 = -16386. That uses the reflective constructor with bits 1 to 13
            // and bit 15 set.
            if (i == -65536) {
                // bool cannot be null here: it started as FALSE, and a null read would already
                // have thrown.
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, billingAddress, bool.booleanValue(), priorAddress);
            }
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation> constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup lists the sixteen field types, then int for the mask, then the marker
                // type. Boolean.TYPE matches the primitive parameter, so bool is unboxed when the
                // constructor is invoked.
                Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation> declaredConstructor = MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress.class, Boolean.TYPE, MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.BillingAddress::class.java,\n          Boolean::class.javaPrimitiveType,\n          MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // The marker argument is null. Under Kotlin's default-argument convention, each set
            // bit in i makes that parameter take the class default instead of the value passed.
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation newInstance = constructor.newInstance(str, str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, billingAddress, bool, priorAddress, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          firstName,\n          lastName,\n          email,\n          contactPhoneNo,\n          address,\n          city,\n          streetName,\n          state,\n          zipCode,\n          contactPhoneExt,\n          contactPhoneNoType,\n          altContactPhoneNo,\n          altContactPhoneNoType,\n          billingAddress,\n          useAltBillingAddress,\n          priorAddress,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Failures from reading, from the boolean null check and from reflection all propagate
            // without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation primaryCustInformation) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException before any output is written.
        Objects.requireNonNull(primaryCustInformation, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is written on each call, in table order. Null Strings and null nested
        // addresses are handed to their adapters rather than left out.
        writer.beginObject();
        writer.name("FirstName");
        this.stringAdapter.toJson(writer, primaryCustInformation.getFirstName());
        writer.name("LastName");
        this.stringAdapter.toJson(writer, primaryCustInformation.getLastName());
        writer.name("Email");
        this.stringAdapter.toJson(writer, primaryCustInformation.getEmail());
        writer.name("ContactPhoneNo");
        this.stringAdapter.toJson(writer, primaryCustInformation.getContactPhoneNo());
        writer.name("Address");
        this.stringAdapter.toJson(writer, primaryCustInformation.getAddress());
        writer.name("City");
        this.stringAdapter.toJson(writer, primaryCustInformation.getCity());
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, primaryCustInformation.getStreetName());
        writer.name("State");
        this.stringAdapter.toJson(writer, primaryCustInformation.getState());
        writer.name("ZipCode");
        this.stringAdapter.toJson(writer, primaryCustInformation.getZipCode());
        writer.name("ContactPhoneExt");
        this.stringAdapter.toJson(writer, primaryCustInformation.getContactPhoneExt());
        writer.name("ContactPhoneNoType");
        this.stringAdapter.toJson(writer, primaryCustInformation.getContactPhoneNoType());
        writer.name("AltContactPhoneNo");
        this.stringAdapter.toJson(writer, primaryCustInformation.getAltContactPhoneNo());
        writer.name("AltContactPhoneNoType");
        this.stringAdapter.toJson(writer, primaryCustInformation.getAltContactPhoneNoType());
        writer.name("BillingAddress");
        this.billingAddressAdapter.toJson(writer, primaryCustInformation.getBillingAddress());
        writer.name("UseAltBillingAddress");
        // The primitive boolean is boxed to fit the Boolean adapter's type.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(primaryCustInformation.getUseAltBillingAddress()));
        writer.name("PriorAddress");
        this.priorAddressAdapter.toJson(writer, primaryCustInformation.getPriorAddress());
        writer.endObject();
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
