/*
 * Converts between JSON objects and SSOEntity values for Moshi, reading and writing all eight
 * properties through one shared String adapter. fromJson matches keys against a fixed table, keeps
 * each value in a local and tracks presence for relayStatePESC alone. If that key appeared, it
 * calls the entity's constructor directly; otherwise it uses a cached reflective constructor that
 * can supply a default. toJson writes the eight keys in table order, using nonResHost and
 * nonResJSPath for the commercial host and script path properties.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class SSOEntityJsonAdapter extends JsonAdapter<SSOEntity> {
  /**
   * Table positions are the case labels below, from 0 for ssoPostURL to 7 for nonResJSPath.
   */
  private final JsonReader.Options options;

  /**
   * A single delegate reused for all eight properties.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Cached on the first object that lacks relayStatePESC; volatile so later readers on other
   * threads see the stored value.
   */
  private volatile Constructor<SSOEntity> constructorRef;

  public SSOEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options_ = JsonReader.Options.of("ssoPostURL", "relayState", "relayStatePESC", "utilityCustomerId", "samlResponse", "username", "nonResHost", "nonResJSPath");
    Intrinsics.checkNotNullExpressionValue(options_,
        "of(\"ssoPostURL\", \"relayState\",\n      \"relayStatePESC\", \"utilityCustomerId\", \"samlResponse\", \"username\", \"nonResHost\",\n      \"nonResJSPath\")");
    options = options_;
    JsonAdapter stringAdapter_ = moshi.adapter(String.class, SetsKt.emptySet(), "ssoPostURL");
    Intrinsics.checkNotNullExpressionValue(stringAdapter_, "moshi.adapter(String::class.java,\n      emptySet(), \"ssoPostURL\")");
    stringAdapter = stringAdapter_;
  }

  @Override
  public SSOEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Absent keys leave these at null, and no case rejects a null value, so any property may
      // reach the constructor as null.
      String ssoPostURL_ = null;
      String relayState_ = null;
      String relayStatePESC_ = null;
      String utilityCustomerId_ = null;
      String samlResponse_ = null;
      String username_ = null;
      String commercialHost_ = null;
      String commercialJSPath_ = null;
      // A cleared bit marks a value read from JSON; set bits fall back to constructor defaults.
      int mask0 = -1;
      while (reader.hasNext()) {
        // Unknown keys are skipped with their values, and a repeated key keeps the last value
        // read.
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            ssoPostURL_ = stringAdapter.fromJson(reader);
            break;
          case 1:
            relayState_ = stringAdapter.fromJson(reader);
            break;
          case 2:
            relayStatePESC_ = stringAdapter.fromJson(reader);
            // -5 clears bit 2, the only bit any case touches, matching relayStatePESC's third
            // position in the table.
            mask0 &= -5;
            break;
          case 3:
            utilityCustomerId_ = stringAdapter.fromJson(reader);
            break;
          case 4:
            samlResponse_ = stringAdapter.fromJson(reader);
            break;
          case 5:
            username_ = stringAdapter.fromJson(reader);
            break;
          case 6:
            commercialHost_ = stringAdapter.fromJson(reader);
            break;
          case 7:
            commercialJSPath_ = stringAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // -5 means exactly bit 2 was cleared, i.e. relayStatePESC appeared, whatever its value. If
      // it never appeared, the mask stays -1 and the reflective path runs.
      if (mask0 == -5)
        return new SSOEntity(ssoPostURL_, relayState_, relayStatePESC_, utilityCustomerId_, samlResponse_, username_, commercialHost_, commercialJSPath_);
      Constructor<SSOEntity> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // Eight String parameters, then the int mask and the marker type.
        localConstructor = SSOEntity.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "SSOEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, String::class.java, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
      }
      // Passes every local, including nulls for absent keys, followed by the mask and a null for
      // the marker parameter.
      Object o = localConstructor.newInstance(ssoPostURL_, relayState_, relayStatePESC_, utilityCustomerId_, samlResponse_, username_, commercialHost_, commercialJSPath_, mask0, (Object)null);
      Intrinsics.checkNotNullExpressionValue(o, "localConstructor.newInstance(\n          ssoPostURL,\n          relayState,\n          relayStatePESC,\n          utilityCustomerId,\n          samlResponse,\n          username,\n          commercialHost,\n          commercialJSPath,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (SSOEntity)o;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, SSOEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Only the entity must be non-null; its individual strings go to the adapter as they are.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("ssoPostURL");
    this.stringAdapter.toJson(writer, value_.getSsoPostURL());
    writer.name("relayState");
    this.stringAdapter.toJson(writer, value_.getRelayState());
    writer.name("relayStatePESC");
    this.stringAdapter.toJson(writer, value_.getRelayStatePESC());
    writer.name("utilityCustomerId");
    this.stringAdapter.toJson(writer, value_.getUtilityCustomerId());
    writer.name("samlResponse");
    this.stringAdapter.toJson(writer, value_.getSamlResponse());
    writer.name("username");
    this.stringAdapter.toJson(writer, value_.getUsername());
    writer.name("nonResHost");
    this.stringAdapter.toJson(writer, value_.getCommercialHost());
    writer.name("nonResJSPath");
    this.stringAdapter.toJson(writer, value_.getCommercialJSPath());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 31 = a 21-character prefix + 9 for SSOEntity + 1 for the parenthesis.
    String s = (new StringBuilder(31)).append("GeneratedJsonAdapter(").append("SSOEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
    return s;
  }

  // Rethrows checked exceptions from reflection and the reader without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
