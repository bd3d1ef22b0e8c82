/*
 * Converts the MainAddress part of a premise record between JSON objects and
 * PremiseInfoEntity.MainAddress values. The constructor looks up one Moshi adapter per field type
 * and builds a name table. fromJson walks the object's keys, hands each known key's value to its
 * field adapter, skips the rest, and builds the address once the object closes. streetDetail and
 * townDetail must be present and non-null, while addressGeneral and addressLine may be absent or
 * null. toJson writes the same four keys back through the same adapters.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class PremiseInfoEntity_MainAddressJsonAdapter extends JsonAdapter<PremiseInfoEntity.MainAddress> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<String>> listOfStringAdapter;

  private final JsonAdapter<PremiseInfoEntity.MainAddress.StreetDetail> streetDetailAdapter;

  private final JsonAdapter<PremiseInfoEntity.MainAddress.TownDetail> townDetailAdapter;

  public PremiseInfoEntity_MainAddressJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // selectName returns a key's position in this list: addressGeneral 0, addressLine 1,
    // streetDetail 2 and townDetail 3. The branches in fromJson test those positions, so
    // reordering or inserting a name means renumbering them.
    JsonReader.Options of = JsonReader.Options.of("addressGeneral", "addressLine",
          "streetDetail", "townDetail");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"addressGeneral\", \"addressLine\",\n      \"streetDetail\", \"townDetail\")");
    this.options = of;
    JsonAdapter jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "addressGeneral");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"addressGeneral\")");
    this.stringAdapter = jsonAdapter;
    // Types.newParameterizedType describes List<String> at runtime, so Moshi hands back a list
    // adapter whose elements go through String conversion.
    JsonAdapter listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "addressLine");
    Intrinsics.checkNotNullExpressionValue(listJsonAdapter, "moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),\n      \"addressLine\")");
    this.listOfStringAdapter = listJsonAdapter;
    JsonAdapter streetJsonAdapter = moshi.adapter(PremiseInfoEntity.MainAddress.StreetDetail.class, SetsKt.emptySet(), "streetDetail");
    Intrinsics.checkNotNullExpressionValue(streetJsonAdapter, "moshi.adapter(PremiseInfoEntity.MainAddress.StreetDetail::class.java, emptySet(),\n      \"streetDetail\")");
    this.streetDetailAdapter = streetJsonAdapter;
    JsonAdapter townJsonAdapter = moshi.adapter(PremiseInfoEntity.MainAddress.TownDetail.class, SetsKt.emptySet(), "townDetail");
    Intrinsics.checkNotNullExpressionValue(townJsonAdapter, "moshi.adapter(PremiseInfoEntity.MainAddress.TownDetail::class.java, emptySet(), \"townDetail\")");
    this.townDetailAdapter = townJsonAdapter;
  }

  @Override
  public PremiseInfoEntity.MainAddress fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Each local stays null until its key is seen. A key that appears twice is parsed twice, and
    // the later value wins.
    String addressGeneral = null;
    List<String> addressLine = null;
    PremiseInfoEntity.MainAddress.StreetDetail streetDetail = null;
    PremiseInfoEntity.MainAddress.TownDetail townDetail = null;
    while(reader.hasNext()) {
      // -1 means the key is not in options. The key and its whole value, nested content included,
      // are then skipped.
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          if(i != 1) {
            if(i != 2) {
              if(i != 3) {
                continue;
              }
              townDetail = townDetailAdapter.fromJson(reader);
              // An explicit JSON null for townDetail fails here. A key that never appears is
              // caught only after the loop.
              if(townDetail == null) {
                JsonDataException exception = Util.unexpectedNull("townDetail", "townDetail", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"townDetail\", \"townDetail\", reader)");
                throw exception;
              }
            } else {
              streetDetail = streetDetailAdapter.fromJson(reader);
              if(streetDetail == null) {
                JsonDataException exception = Util.unexpectedNull("streetDetail", "streetDetail", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"streetDetail\", \"streetDetail\", reader)");
                throw exception;
              }
            }
          } else {
            // There is no null check, so addressLine, like addressGeneral, keeps a JSON null as
            // null.
            addressLine = listOfStringAdapter.fromJson(reader);
          }
        } else {
          addressGeneral = stringAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // This runs after endObject, so absence is judged on the whole object. If both keys are
    // missing, streetDetail is the one named in the exception.
    if(streetDetail == null) {
      JsonDataException exception = Util.missingProperty("streetDetail", "streetDetail", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"streetDetail\", \"streetDetail\",\n            reader)");
      throw exception;
    }
    if(townDetail == null) {
      JsonDataException exception = Util.missingProperty("townDetail", "townDetail", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"townDetail\", \"townDetail\", reader)");
      throw exception;
    }
    return new PremiseInfoEntity.MainAddress(addressGeneral, addressLine, streetDetail, townDetail);
  }

  @Override
  public void toJson(JsonWriter writer, PremiseInfoEntity.MainAddress value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null address is refused; callers that must write null wrap this adapter with nullSafe().
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // The names and order match options, so output from here reads back through fromJson.
    writer.name("addressGeneral");
    stringAdapter.toJson(writer, value_.getAddressGeneral());
    writer.name("addressLine");
    listOfStringAdapter.toJson(writer, value_.getAddressLine());
    writer.name("streetDetail");
    streetDetailAdapter.toJson(writer, value_.getStreetDetail());
    writer.name("townDetail");
    townDetailAdapter.toJson(writer, value_.getTownDetail());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 51 is exactly the result length: 21 for the prefix, 29 for the label and 1 for
    // the parenthesis.
    String sb = new StringBuilder(51).append("GeneratedJsonAdapter(").append("PremiseInfoEntity.MainAddress").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
