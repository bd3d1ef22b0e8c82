/*
 * Converts MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo to and from a JSON object
 * holding two strings and three booleans. The constructor fetches the field adapters from Moshi,
 * and one adapter serves all three booleans. fromJson accepts keys in any order, rejects explicit
 * nulls for every field except ServiceOrderID, and clears one mask bit for each boolean it reads.
 * If all three booleans were read, it calls the five-argument constructor. Otherwise it calls a
 * constructor found by reflection and cached in constructorRef, which takes the mask and supplies
 * defaults for the unread booleans. toJson writes all five keys.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonDataException;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class MoveServiceEligibilityEntity_QueryStartPayload_MoveInfoJsonAdapter extends JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo> {
    /**
     * selectName indices are 0 ServiceOrderID, 1 PackageID, 2 RCDCapable, 3 ServiceOff and 4
     * AppointmentRequired, and the switch cases rely on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> serviceOrderIDAdapter;
    private final JsonAdapter<String> packageIDAdapter;
    /**
     * One adapter for the primitive boolean type reads and writes RCDCapable, ServiceOff and
     * AppointmentRequired.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Cached after its first reflective lookup; volatile so other threads see the stored value,
     * and concurrent first calls merely repeat the lookup.
     */
    private volatile Constructor<MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo> constructorRef;

    public MoveServiceEligibilityEntity_QueryStartPayload_MoveInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("ServiceOrderID", "PackageID", "RCDCapable", "ServiceOff", "AppointmentRequired");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"ServiceOrderID\", \"PackageID\",\n      \"RCDCapable\", \"ServiceOff\", \"AppointmentRequired\")");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "serviceOrderID");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java,\n      emptySet(), \"serviceOrderID\")");
        this.serviceOrderIDAdapter = adapter;

        JsonAdapter<String> adapter1 = moshi.adapter(String.class, SetsKt.emptySet(), "packageID");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(String::class.java, emptySet(),\n      \"packageID\")");
        this.packageIDAdapter = adapter1;

        JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "rcdCapable");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"rcdCapable\")");
        this.booleanAdapter = adapter2;
    }

    @Override
    public MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // The three booleans start as FALSE rather than null because the reflective
            // constructor takes primitive booleans and cannot accept null. For a boolean whose
            // mask bit stays set, this FALSE is only a placeholder, and the constructor's default
            // is used in its place.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            Boolean bool2 = bool;
            Boolean bool3 = bool;
            String str = null;
            String str2 = null;
            // All bits start set. Bits 2, 3 and 4 stand for the three boolean parameters and are
            // cleared as each is read, while bits 0 and 1 for the strings are never touched.
            int i = -1;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // ServiceOrderID is optional, so both JSON null and an absent key leave it
                        // null.
                        str2 = this.serviceOrderIDAdapter.fromJson(reader);
                        break;
                    case 1:
                        str = this.packageIDAdapter.fromJson(reader);
                        // PackageID may be missing while parsing continues, but an explicit null
                        // fails straight away.
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("packageID", "PackageID", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"packageID\",\n            \"PackageID\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 2:
                        bool = this.booleanAdapter.fromJson(reader);
                        if (bool == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("rcdCapable", "RCDCapable", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"rcdCapable\",\n              \"RCDCapable\", reader)");
                            throw unexpectedNull2;
                        }
                        // Clears bit 2 (value 4), so -1 becomes -5.
                        i &= -5;
                        break;
                    case 3:
                        bool2 = this.booleanAdapter.fromJson(reader);
                        if (bool2 == null) {
                            JsonDataException unexpectedNull3 = Util.unexpectedNull("serviceOff", "ServiceOff", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"serviceOff\",\n              \"ServiceOff\", reader)");
                            throw unexpectedNull3;
                        }
                        // Clears bit 3 (value 8).
                        i &= -9;
                        break;
                    case 4:
                        bool3 = this.booleanAdapter.fromJson(reader);
                        if (bool3 == null) {
                            JsonDataException unexpectedNull4 = Util.unexpectedNull("appointmentRequired", "AppointmentRequired", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"appointmentRequired\", \"AppointmentRequired\", reader)");
                            throw unexpectedNull4;
                        }
                        // Clears bit 4 (value 16).
                        i &= -17;
                        break;
                }
            }

            reader.endObject();
            // -29 is -1 with the values 4, 8 and 16 cleared (-1-4-8-16), meaning all three
            // booleans were read and no default is needed. For example, reading only RCDCapable
            // and ServiceOff gives -13, which takes the reflective path so that
            // AppointmentRequired gets its default.
            if (i == -29) {
                // PackageID has no default, so its absence fails on both paths.
                if (str == null) {
                    JsonDataException missingProperty = Util.missingProperty("packageID", "PackageID", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"packageID\", \"PackageID\", reader)");
                    throw missingProperty;
                }
                return new MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo(str2, str, bool.booleanValue(), bool2.booleanValue(), bool3.booleanValue());
            }

            Constructor<MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo> localConstructor = constructorRef;
            if (localConstructor == null) {
                // Five property types, then the int mask, then a marker type, in that order; the
                // newInstance arguments must match this exactly.
                localConstructor = MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo.class.getDeclaredConstructor(String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("packageID", "PackageID", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"packageID\", \"PackageID\", reader)");
                throw missingProperty;
            }
            // The mask is boxed to Integer for the varargs call, and the marker slot receives
            // null.
            Object newInstance = localConstructor.newInstance(
                str2,
                str,
                bool,
                bool2,
                bool3,
                Integer.valueOf(i),
                null
            );
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          serviceOrderID,\n          packageID ?: throw Util.missingProperty(\"packageID\", \"PackageID\", reader),\n          rcdCapable,\n          serviceOff,\n          appointmentRequired,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every call writes all five keys, in the same order as the options list.
        writer.name("ServiceOrderID");
        this.serviceOrderIDAdapter.toJson(writer, value_.getServiceOrderID());
        writer.name("PackageID");
        this.packageIDAdapter.toJson(writer, value_.getPackageID());
        writer.name("RCDCapable");
        this.booleanAdapter.toJson(writer, value_.getRcdCapable());
        writer.name("ServiceOff");
        this.booleanAdapter.toJson(writer, value_.getServiceOff());
        writer.name("AppointmentRequired");
        this.booleanAdapter.toJson(writer, value_.getAppointmentRequired());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Yields "GeneratedJsonAdapter(MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo)".
        String sb = new StringBuilder(77).append("GeneratedJsonAdapter(").append("MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
