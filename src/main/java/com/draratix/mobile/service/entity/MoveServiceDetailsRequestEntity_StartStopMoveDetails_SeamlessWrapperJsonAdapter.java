/*
 * Serialises a wrapper holding a nested SeamlessData object under the key
 * StartServiceResultForSecondStep, plus a string under Noun. fromJson reads the object, hands the
 * nested value to a Moshi-provided SeamlessData adapter and the Noun value to a string adapter,
 * and clears one mask bit per key seen. The mask then selects the two-argument constructor or a
 * cached reflective defaults constructor. toJson writes both keys in the same order through the
 * same two adapters.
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

public final class MoveServiceDetailsRequestEntity_StartStopMoveDetails_SeamlessWrapperJsonAdapter extends JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper> {
    /**
     * Resolved on the first read that lacks a key, then reused; volatile so other threads see the
     * stored reference.
     */
    private volatile Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper> constructorRef;
    /**
     * Index 0 is the nested wrapper and index 1 is Noun; these indices are the mask bits that
     * fromJson clears.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * It consumes the entire nested value, object or null, from the reader, so this adapter never
     * walks inside it.
     */
    private final JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> wrapperAdapter;

    public MoveServiceDetailsRequestEntity_StartStopMoveDetails_SeamlessWrapperJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("StartServiceResultForSecondStep", "Noun");
        this.options = of;
        JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> adapter = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData.class, SetsKt.emptySet(), "wrapper");
        this.wrapperAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "noun");
        this.stringAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper> constructor;
            reader.beginObject();
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData seamlessData = null;
            String str = null;
            // The mask starts with all bits set; bit 0 tracks StartServiceResultForSecondStep and
            // bit 1 tracks Noun.
            int i = -1;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                // An unknown key is skipped together with its whole value, including any nested
                // structure.
                if (selectName != -1) {
                    if (selectName == 0) {
                        seamlessData = this.wrapperAdapter.fromJson(reader);
                        // Clears bit 0. A repeated key replaces the earlier nested object, and the
                        // last one wins.
                        i &= -2;
                    } else if (selectName == 1) {
                        str = this.stringAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, so both keys appeared, possibly with null
            // values, and the plain constructor is used.
            if (i == -4) {
                return new MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper(seamlessData, str);
            }
            // One key is missing. For example, a body with only Noun gives -1 & -3 = -3, which
            // leaves bit 0 set so the wrapper field gets its declared default.
            Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper> constructor2 = this.constructorRef;
            if (constructor2 == null) {
                // This synthetic constructor takes both values, then the int mask and a marker
                // class; set bits select the defaults for the matching parameters.
                Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper> declaredConstructor = MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.class.getDeclaredConstructor(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            } else {
                constructor = constructor2;
            }
            // The final null fills the marker parameter.
            Object newInstance = constructor.newInstance(seamlessData, str, Integer.valueOf(i), null);
            return (MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper) newInstance;
        } catch (Throwable thrown) {
            // Errors from reading, from reflection, or from the constructor (wrapped in
            // InvocationTargetException) all propagate unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper seamlessWrapper) throws IOException {
        // A null wrapper throws NullPointerException; nullable values need nullSafe() around this
        // adapter.
        Objects.requireNonNull(seamlessWrapper, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("StartServiceResultForSecondStep");
        // The nested object is written through its own adapter, so its keys and nulls follow that
        // adapter's rules.
        this.wrapperAdapter.toJson(writer, seamlessWrapper.getWrapper());
        writer.name("Noun");
        this.stringAdapter.toJson(writer, seamlessWrapper.getNoun());
        writer.endObject();
    }

    @Override // com.squareup.moshi.JsonAdapter
    public String toString() {
        // The capacity is only a size hint for the label text.
        StringBuilder sb = new StringBuilder(90);
        sb.append("GeneratedJsonAdapter(");
        sb.append("MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper");
        sb.append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the caught throwable as is; the declared return type only lets
        // callers use throw.
        throw (T) thrown;
    }
}
