/*
 * Reads @ForceToBoolean values leniently: a JSON boolean is taken as is, a string goes through
 * Boolean.parseBoolean, and any other token yields false; writing returns the boolean unchanged.
 */
package com.draratix.mobile.service;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.ToJson;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ForceToBooleanJsonAdapter {

    @FromJson
    @ForceToBoolean
    public final boolean fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        final JsonReader.Token token = reader.peek();
        if (token == null) {
            return false;
        }
        switch (token) {
            // parseBoolean ignores case and accepts only "true", so "TRUE" gives true while "yes"
            // or "1" gives false.
            case STRING -> {
                final String text = reader.nextString();
                final boolean bool = Boolean.parseBoolean(text);
                return bool;
            }
            case BOOLEAN -> {
                return reader.nextBoolean();
            }
            default -> {
                // Consumes the unwanted value so the reader stays positioned for the next one.
                reader.skipValue();
                return false;
            }
        }
    }

    @ToJson
    public final boolean toJson(@ForceToBoolean
                                    boolean b) {
        return b;
    }
}
