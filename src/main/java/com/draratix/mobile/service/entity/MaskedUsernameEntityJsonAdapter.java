/*
 * Converts between a JSON object with the keys email, question, question_id and cipherString and a
 * MaskedUsernameEntity. Three keys share a String adapter and question_id uses an Integer adapter.
 * Only question_id affects the mask in fromJson. Whether that key appeared decides between a
 * direct constructor call and a reflective one that takes the mask. toJson writes all four keys in
 * table order.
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

public final class MaskedUsernameEntityJsonAdapter extends JsonAdapter<MaskedUsernameEntity> {

    /**
     * selectName returns the position of a name in this table, and the if-chain in fromJson tests
     * those positions: index 2 is question_id.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Kept after the first lookup so later reads that lack question_id skip the reflective search.
     * It is volatile so the stored value is visible across threads.
     */
    private volatile Constructor<MaskedUsernameEntity> constructorRef;

    public MaskedUsernameEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("email", "question", "question_id", "cipherString");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"email\", \"question\",\n      \"question_id\", \"cipherString\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "email");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"email\")");
        this.stringAdapter = stringAdapter;
        // Requested for the boxed Integer type, matching the Integer parameter the constructor
        // takes for questionId.
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "questionId");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"questionId\")");
        this.intAdapter = intAdapter;
    }

    @Override
    public String toString() {
        StringBuilder capacity = new StringBuilder(42);
        String sb = capacity.append("GeneratedJsonAdapter(").append("MaskedUsernameEntity").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override
    public MaskedUsernameEntity fromJson(JsonReader reader) throws java.io.IOException {
        // Reflection and reading errors alike are passed on through rethrow without wrapping.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String email = null;
            String question = null;
            String cipherString = null;
            Integer questionId = null;
            // Only bit 2, tied to question_id, is ever cleared here, so mask0 ends as either -1 or
            // -5.
            int mask0 = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown keys are skipped with their values. Reading the three string keys leaves
                // the mask untouched.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    email = this.stringAdapter.fromJson(reader);
                } else if (index == 1) {
                    question = this.stringAdapter.fromJson(reader);
                } else if (index == 2) {
                    questionId = this.intAdapter.fromJson(reader);
                    // -5 is ~4, which clears bit 2 for index 2.
                    mask0 &= -5;
                } else if (index == 3) {
                    cipherString = this.stringAdapter.fromJson(reader);
                }
            }
            reader.endObject();
            // Example: any body containing question_id leaves mask0 at -5, and the direct
            // constructor receives all four values as read. A body without it leaves -1 and falls
            // through to the reflective path.
            if (mask0 == -5) {
                return new MaskedUsernameEntity(email, question, questionId, cipherString);
            }
            Constructor<MaskedUsernameEntity> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Parameter types are String, String, boxed Integer, String, then the mask as a
                // primitive int and the marker type that selects this constructor.
                localConstructor = MaskedUsernameEntity.class.getDeclaredConstructor(String.class, String.class, Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "MaskedUsernameEntity::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, Int::class.javaObjectType, String::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }
            // The entries follow the parameter order: the four fields, the mask, then null for the
            // marker.
            Object[] objArray = {email, question, questionId, cipherString, Integer.valueOf(mask0), null};

            MaskedUsernameEntity newInstance = localConstructor.newInstance(objArray);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          email,\n          question,\n          questionId,\n          cipherString,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, MaskedUsernameEntity value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null entity is rejected; use nullSafe() for values that may be null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Each key is written every time, including question_id through intAdapter with the boxed
        // value from getQuestionId.
        writer.beginObject();
        writer.name("email");
        this.stringAdapter.toJson(writer, value_.getEmail());
        writer.name("question");
        this.stringAdapter.toJson(writer, value_.getQuestion());
        writer.name("question_id");
        this.intAdapter.toJson(writer, value_.getQuestionId());
        writer.name("cipherString");
        this.stringAdapter.toJson(writer, value_.getCipherString());
        writer.endObject();
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
