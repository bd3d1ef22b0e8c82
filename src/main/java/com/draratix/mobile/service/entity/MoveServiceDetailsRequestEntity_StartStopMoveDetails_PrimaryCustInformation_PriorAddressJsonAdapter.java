/*
 * Converts a prior address that holds only a street name to and from a JSON object with a single
 * StreetName key. fromJson reads the object, keeps the StreetName value and clears bit 0 of a mask
 * when that key appears. It then builds the result directly if the key was seen, or through a
 * cached reflective defaults constructor if it was not. toJson writes the one key from the getter,
 * and both directions share one string adapter taken from Moshi.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformation_PriorAddressJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> {
    /**
     * Set on the first read that lacks StreetName and reused afterwards; volatile so the stored
     * reference is seen across threads.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustInformation_PriorAddressJsonAdapter(Moshi moshi) {
        // With a single option, selectName can only return 0 or -1.
        JsonReader.Options of = JsonReader.Options.of("StreetName");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "streetName");
        this.stringAdapter = adapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> constructor;
            reader.beginObject();
            String str = null;
            // The mask starts at -1, and bit 0 stays set until StreetName is read.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = this.stringAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared, so the key appeared, possibly with JSON null, and the
            // one-argument constructor is used. An empty object {} leaves the mask at -1 and takes
            // the reflective path.
            if (i == -2) {
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress(str);
            }
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // This synthetic constructor takes the value, the mask and a marker. With mask -1
                // it replaces the null street name with the parameter's declared default.
                Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress> declaredConstructor = MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            } else {
                constructor = constructor2;
            }
            // The last argument fills the marker slot and is passed as null.
            Object newInstance = constructor.newInstance(str, Integer.valueOf(i), null);
            return (MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress) newInstance;
        } catch (Throwable thrown) {
            // Reflection errors and exceptions from the constructor, the latter wrapped in
            // InvocationTargetException, propagate without being wrapped again.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress priorAddress) throws IOException {
        // A null value throws NullPointerException here instead of writing JSON null.
        Objects.requireNonNull(priorAddress, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("StreetName");
        this.stringAdapter.toJson(writer, priorAddress.getStreetName());
        writer.endObject();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        StringBuilder sb = new StringBuilder(110);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation.PriorAddress");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged; the return type lets call
        // sites use throw.
        throw (T) thrown;
    }
}
