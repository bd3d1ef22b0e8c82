/*
 * Maps the SeamlessData entity to and from a JSON object with five fixed keys through Moshi. The
 * constructor builds the key table and the shared String and boolean adapters once. fromJson reads
 * keys in any order and clears one mask bit per key it sees. It then calls the plain constructor
 * when all five keys arrived, or a reflectively found constructor that also takes the mask when
 * some were missing. toJson writes all five keys in table order, and the cached constructor is the
 * only field that changes after construction.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_SeamlessWrapper_SeamlessDataJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> {

    /**
     * A key's position here is both its case number in fromJson and the mask bit it clears, so
     * reordering the keys means renumbering both.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Looked up on the first read that lacks a key and reused afterwards; volatile so the stored
     * reference reaches other threads, which at worst repeat the lookup themselves.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> constructorRef;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_SeamlessWrapper_SeamlessDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options_ = JsonReader.Options.of("ServiceOrderID", "PackageID", "RCDCapable", "ServiceOff", "AppointmentRequired");
        Intrinsics.checkNotNullExpressionValue(options_, "of(\"ServiceOrderID\", \"PackageID\",\n      \"RCDCapable\", \"ServiceOff\", \"AppointmentRequired\")");
        this.options = options_;
        JsonAdapter stringAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "serviceOrderID");
        Intrinsics.checkNotNullExpressionValue(stringAdapter_, "moshi.adapter(String::class.java,\n      emptySet(), \"serviceOrderID\")");
        this.stringAdapter = stringAdapter_;
        JsonAdapter booleanAdapter_ = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "rcdCapable");
        Intrinsics.checkNotNullExpressionValue(booleanAdapter_, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"rcdCapable\")");
        this.booleanAdapter = booleanAdapter_;
    }

    @Override
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // The booleans start as Boolean.FALSE rather than null because absent ones are still
            // passed to the reflective constructor, and reflection rejects null for a primitive
            // boolean parameter.
            Boolean rcdCapable = Boolean.FALSE;
            reader.beginObject();
            // Key index n clears bit 2^n (the constants -2, -3, -5, -9 and -17 below clear bits 0
            // to 4), so bits still set after the loop mark keys never seen.
            int mask0 = -1;
            String serviceOrderID = null;
            String packageID = null;
            Boolean serviceOff = rcdCapable;
            Boolean appointmentRequired = serviceOff;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys and their values are skipped whole; a repeated known key
                    // overwrites the earlier value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        serviceOrderID = this.stringAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        packageID = this.stringAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        rcdCapable = this.booleanAdapter.fromJson(reader);
                        // An explicit JSON null for any of the three booleans throws, naming the
                        // property and its key, instead of falling back to false; the two strings
                        // take null freely.
                        if (rcdCapable == null)
                            throw Util.unexpectedNull("rcdCapable", "RCDCapable", reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        serviceOff = this.booleanAdapter.fromJson(reader);
                        if (serviceOff == null)
                            throw Util.unexpectedNull("serviceOff", "ServiceOff", reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        appointmentRequired = this.booleanAdapter.fromJson(reader);
                        if (appointmentRequired == null)
                            throw Util.unexpectedNull("appointmentRequired", "AppointmentRequired", reader);
                        mask0 &= -17;
                        break;
                }
            }
            reader.endObject();
            // -32 is -1 with the low five bits cleared, so this holds only when every key was
            // read. Example: a body with just ServiceOrderID and RCDCapable gives -1 & -2 & -5 =
            // -6, so the reflective path runs with bits 1, 3 and 4 marking the three absent keys.
            if (mask0 == -32)
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData(serviceOrderID, packageID, rcdCapable
                        .booleanValue(), serviceOff.booleanValue(), appointmentRequired.booleanValue());
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> clazz = MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData.class;
                // Five property types, then the int mask and the marker class; if this stops
                // matching a declared constructor, getDeclaredConstructor throws on the first
                // partial body.
                Class[] clsArr = {String.class, String.class, boolean.class, boolean.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER};
                localConstructor = clazz.getDeclaredConstructor(clsArr);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData seamlessData = localConstructor.newInstance(new Object[] { serviceOrderID, packageID, rcdCapable, serviceOff, appointmentRequired,
                    Integer.valueOf(mask0), null });
            Intrinsics.checkNotNullExpressionValue(seamlessData, "localConstructor.newInstance(\n          serviceOrderID,\n          packageID,\n          rcdCapable,\n          serviceOff,\n          appointmentRequired,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return seamlessData;
        } catch (Throwable thrown) {
            // Every failure, from JsonDataException to reflection exceptions, is rethrown as the
            // same object, so callers see the original type without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData value_) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is refused; callers needing a JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ServiceOrderID");
        this.stringAdapter.toJson(writer, value_.getServiceOrderID());
        writer.name("PackageID");
        this.stringAdapter.toJson(writer, value_.getPackageID());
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
        // 103 is the exact output length: 21 prefix characters, 81 for the type name and 1 for the
        // closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(103);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Casting to the unchecked T lets this throw compile without a throws clause; the
        // RuntimeException return type only lets call sites write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
