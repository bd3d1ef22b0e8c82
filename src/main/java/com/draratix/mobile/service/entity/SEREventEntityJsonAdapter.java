/*
 * Converts between JSON objects and SEREventEntity values for Moshi. The constructor sets up a key
 * table and two shared delegate adapters once. fromJson walks the object's keys against that table
 * and sends each one to the Date or double delegate, while a bit mask records which of the six
 * properties appeared. It then builds the entity either directly or through a cached reflective
 * constructor that fills absent properties with their defaults. toJson writes all six properties
 * back under the same keys, in table order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonReader;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class SEREventEntityJsonAdapter extends JsonAdapter<SEREventEntity> {
  /**
   * Positions in this table are the case labels in fromJson: eventStart 0, eventEnd 1, baselineKWH
   * 2, actualKWH 3, savingDollar 4, savingKWH 5. Reordering it means renumbering both the cases
   * and the mask bits.
   */
  private final JsonReader.Options options;

  /**
   * Serves both eventStart and eventEnd.
   */
  private final JsonAdapter<Date> eventStartAdapter;

  /**
   * Looked up for primitive double and shared by all four numeric properties.
   */
  private final JsonAdapter<Double> baselineKWHAdapter;

  /**
   * Defaults-aware constructor, looked up on the first partial object and reused after that;
   * volatile so a value stored by one thread is visible to others.
   */
  private volatile Constructor<SEREventEntity> constructorRef;

  public SEREventEntityJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options_ = JsonReader.Options.of("eventStart", "eventEnd", "baselineKWH", "actualKWH", "savingDollar", "savingKWH");
    Intrinsics.checkNotNullExpressionValue(options_,
        "of(\"eventStart\", \"eventEnd\",\n      \"baselineKWH\", \"actualKWH\", \"savingDollar\", \"savingKWH\")");
    options = options_;
    JsonAdapter eventStartAdapter_ = moshi.adapter(Date.class, SetsKt.emptySet(), "eventStart");
    Intrinsics.checkNotNullExpressionValue(eventStartAdapter_, "moshi.adapter(Date::class.java, emptySet(),\n      \"eventStart\")");
    eventStartAdapter = eventStartAdapter_;
    JsonAdapter baselineKWHAdapter_ = moshi.adapter(double.class, SetsKt.emptySet(), "baselineKWH");
    Intrinsics.checkNotNullExpressionValue(baselineKWHAdapter_, "moshi.adapter(Double::class.java, emptySet(),\n      \"baselineKWH\")");
    baselineKWHAdapter = baselineKWHAdapter_;
  }

  @Override
  public SEREventEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Placeholders only. When a key is absent its bit stays set, and the reflective constructor
      // uses the entity's default instead of this 0.0.
      Double baselineKWH_ = 0.0;
      Double actualKWH_ = 0.0;
      Double savingDollar_ = 0.0;
      Double savingKWH_ = 0.0;
      // Each cleared bit marks a value read from JSON; set bits fall back to constructor defaults.
      int mask0 = -1;
      Date eventStart = null;
      Date eventEnd = null;
      // A repeated key overwrites the earlier value; its bit is simply cleared again.
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // Keys not in the table are skipped together with their values, so extra fields are
          // ignored.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            eventStart = this.eventStartAdapter.fromJson(reader);
            // -2 clears bit 0; the later cases clear bits 1 to 5 with -3, -5, -9, -17 and -33.
            mask0 &= -2;
            break;
          case 1:
            eventEnd = this.eventStartAdapter.fromJson(reader);
            mask0 &= -3;
            break;
          case 2:
            baselineKWH_ = this.baselineKWHAdapter.fromJson(reader);
            // A JSON null for a numeric property is rejected with a JsonDataException naming the
            // property and the reader's path, so it never reaches the unboxing below.
            if (baselineKWH_ == null) {
              JsonDataException ex = Util.unexpectedNull("baselineKWH", "baselineKWH", reader);
              Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"baselineKWH\",\n              \"baselineKWH\", reader)");
              throw ex;
            }
            mask0 &= -5;
            break;
          case 3:
            actualKWH_ = this.baselineKWHAdapter.fromJson(reader);
            if (actualKWH_ == null) {
              JsonDataException ex = Util.unexpectedNull("actualKWH", "actualKWH", reader);
              Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"actualKWH\",\n              \"actualKWH\", reader)");
              throw ex;
            }
            mask0 &= -9;
            break;
          case 4:
            savingDollar_ = this.baselineKWHAdapter.fromJson(reader);
            if (savingDollar_ == null) {
              JsonDataException ex = Util.unexpectedNull("savingDollar", "savingDollar", reader);
              Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"savingDollar\",\n              \"savingDollar\", reader)");
              throw ex;
            }
            mask0 &= -17;
            break;
          case 5:
            savingKWH_ = this.baselineKWHAdapter.fromJson(reader);
            if (savingKWH_ == null) {
              JsonDataException ex = Util.unexpectedNull("savingKWH", "savingKWH", reader);
              Intrinsics.checkNotNullExpressionValue(ex, "unexpectedNull(\"savingKWH\",\n              \"savingKWH\", reader)");
              throw ex;
            }
            mask0 &= -33;
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // -64 is -1 with its low six bits cleared, meaning every key was seen and every argument is
      // real. With only eventStart and baselineKWH present, the mask is -1 & -2 & -5 = -6, so the
      // reflective path runs instead.
      if (mask0 == -64)
        return new SEREventEntity(eventStart, eventEnd, baselineKWH_.doubleValue(), actualKWH_.doubleValue(), savingDollar_.doubleValue(), savingKWH_.doubleValue());
      Constructor<SEREventEntity> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // Signature is the six property types, then the int mask, then the marker type supplied by
        // Util.DEFAULT_CONSTRUCTOR_MARKER.
        localConstructor = SEREventEntity.class.getDeclaredConstructor(Date.class, Date.class, double.class, double.class, double.class, double.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
        Intrinsics.checkNotNullExpressionValue(localConstructor, "SEREventEntity::class.java.getDeclaredConstructor(Date::class.java, Date::class.java,\n          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,\n          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
      }
      // The boxed doubles unbox to the primitive parameters, and the trailing null fills the
      // marker parameter. Exceptions thrown inside the constructor arrive wrapped in
      // InvocationTargetException.
      Object o = localConstructor.newInstance(eventStart, eventEnd, baselineKWH_, actualKWH_, savingDollar_, savingKWH_, mask0, (Object)null);
      Intrinsics.checkNotNullExpressionValue(o, "localConstructor.newInstance(\n          eventStart,\n          eventEnd,\n          baselineKWH,\n          actualKWH,\n          savingDollar,\n          savingKWH,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return (SEREventEntity)o;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, SEREventEntity value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity throws NullPointerException here; nullable values need the nullSafe wrapper
    // named in the message.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("eventStart");
    this.eventStartAdapter.toJson(writer, value_.getEventStart());
    writer.name("eventEnd");
    this.eventStartAdapter.toJson(writer, value_.getEventEnd());
    writer.name("baselineKWH");
    this.baselineKWHAdapter.toJson(writer, value_.getBaselineKWH());
    writer.name("actualKWH");
    this.baselineKWHAdapter.toJson(writer, value_.getActualKWH());
    writer.name("savingDollar");
    this.baselineKWHAdapter.toJson(writer, value_.getSavingDollar());
    writer.name("savingKWH");
    this.baselineKWHAdapter.toJson(writer, value_.getSavingKWH());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 36 is the exact length: a 21-character prefix, 14 characters for the name and the closing
    // parenthesis.
    String s = (new StringBuilder(36)).append("GeneratedJsonAdapter(").append("SEREventEntity").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).…builderAction).toString()");
    return s;
  }

  // Rethrows checked exceptions from reflection and the reader without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
