/*
 * Converts MoveServiceEligibilityEntity to and from a JSON object with the keys "seamlessflag" and
 * "queryStartPayload". Each value goes through a field adapter that the constructor fetches from
 * the Moshi instance. fromJson walks the object's keys, keeps the last value seen for each, and
 * records in a bit mask whether the payload key appeared. If it appeared, the two-argument
 * constructor builds the entity; if not, a constructor found by reflection and cached in
 * constructorRef receives the mask so the payload can take its default. toJson always writes both
 * keys in the same order.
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

public final class MoveServiceEligibilityEntityJsonAdapter extends JsonAdapter<MoveServiceEligibilityEntity> {
    /**
     * Key list in selectName order: index 0 is "seamlessflag" and index 1 is "queryStartPayload",
     * and fromJson's switch cases depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> seamlessFlagAdapter;
    private final JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload> queryStartPayloadAdapter;
    /**
     * Reflective constructor resolved on first need and then reused across calls and threads;
     * volatile so a value stored by one thread is visible to others, and a race only repeats the
     * lookup.
     */
    private volatile Constructor<MoveServiceEligibilityEntity> constructorRef;

    public MoveServiceEligibilityEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        JsonReader.Options of = JsonReader.Options.of("seamlessflag", "queryStartPayload");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"seamlessflag\",\n      \"queryStartPayload\")");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "seamlessFlag");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::class.java, emptySet(),\n      \"seamlessFlag\")");
        this.seamlessFlagAdapter = adapter;

        JsonAdapter<MoveServiceEligibilityEntity.QueryStartPayload> adapter1 = moshi.adapter(MoveServiceEligibilityEntity.QueryStartPayload.class, SetsKt.emptySet(), "queryStartPayload");
        Intrinsics.checkNotNullExpressionValue(adapter1, "moshi.adapter(MoveServiceEligibilityEntity.QueryStartPayload::class.java, emptySet(),\n      \"queryStartPayload\")");
        this.queryStartPayloadAdapter = adapter1;
    }

    @Override
    public MoveServiceEligibilityEntity fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String str = null;
            MoveServiceEligibilityEntity.QueryStartPayload queryStartPayload = null;

            // Mask of parameters still to be defaulted: all bits start set, and reading
            // queryStartPayload clears bit 1 (value 2), turning -1 into -3. Bit 0 for seamlessFlag
            // is never cleared.
            int i = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        str = this.seamlessFlagAdapter.fromJson(reader);
                        // An explicit JSON null is rejected here as an unexpected null, whereas an
                        // absent key is only reported after the object ends.
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("seamlessFlag", "seamlessflag", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"seamlessFlag\", \"seamlessflag\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 1:
                        // The payload is not null-checked: an explicit null is kept and still
                        // counts as supplied, because the mask bit is cleared either way.
                        queryStartPayload = this.queryStartPayloadAdapter.fromJson(reader);
                        i &= -3;
                        break;
                }
            }

            reader.endObject();
            // -3 means the payload key was read, so no default is needed and the plain constructor
            // is called without reflection.
            if (i == -3) {
                if (str == null) {
                    JsonDataException missingProperty = Util.missingProperty("seamlessFlag", "seamlessflag", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"seamlessFlag\", \"seamlessflag\",\n              reader)");
                    throw missingProperty;
                }
                return new MoveServiceEligibilityEntity(str, queryStartPayload);
            }

            Constructor<MoveServiceEligibilityEntity> localConstructor = constructorRef;
            if (localConstructor == null) {
                // The lookup signature is the two property types, then an int mask, then a marker
                // type whose argument is always passed as null.
                localConstructor = MoveServiceEligibilityEntity.class.getDeclaredConstructor(String.class, MoveServiceEligibilityEntity.QueryStartPayload.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "MoveServiceEligibilityEntity::class.java.getDeclaredConstructor(String::class.java,\n          MoveServiceEligibilityEntity.QueryStartPayload::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }

            // seamlessflag has no default, so a missing key fails here just as on the direct path.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("seamlessFlag", "seamlessflag", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"seamlessFlag\", \"seamlessflag\", reader)");
                throw missingProperty;
            }
            // Here i is still -1, so bit 1 tells the constructor to use the payload's default
            // instead of the null passed for it.
            Object newInstance = localConstructor.newInstance(str, queryStartPayload, i, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          seamlessFlag ?: throw Util.missingProperty(\"seamlessFlag\", \"seamlessflag\", reader),\n          queryStartPayload,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (MoveServiceEligibilityEntity) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MoveServiceEligibilityEntity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("seamlessflag");
        this.seamlessFlagAdapter.toJson(writer, value_.getSeamlessFlag());
        writer.name("queryStartPayload");
        this.queryStartPayloadAdapter.toJson(writer, value_.getQueryStartPayload());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Yields "GeneratedJsonAdapter(MoveServiceEligibilityEntity)"; the 50 only presizes the
        // builder.
        String sb = new StringBuilder(50).append("GeneratedJsonAdapter(").append("MoveServiceEligibilityEntity").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so nothing happens at runtime and
        // the original throwable propagates; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
