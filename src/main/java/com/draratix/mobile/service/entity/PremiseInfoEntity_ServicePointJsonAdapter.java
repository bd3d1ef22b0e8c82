/*
 * Converts PremiseInfoEntity.ServicePoint to and from a JSON object with keys ServiceLocation and
 * UsagePointLocation. Both keys carry a ServicePointValue, so one adapter reads and writes both.
 * fromJson fills each slot from its key and skips anything else. toJson writes both keys in a
 * fixed order.
 */
package com.draratix.mobile.service.entity;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.SetsKt;

public final class PremiseInfoEntity_ServicePointJsonAdapter extends JsonAdapter<PremiseInfoEntity.ServicePoint> {
  private final JsonReader.Options options;

  private final JsonAdapter<PremiseInfoEntity.ServicePointValue> servicePointValueAdapter;

  public PremiseInfoEntity_ServicePointJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The JSON keys are capitalised while the properties are not. Position 0 is ServiceLocation
    // and 1 is UsagePointLocation, matching the branches in fromJson.
    JsonReader.Options of = JsonReader.Options.of("ServiceLocation", "UsagePointLocation");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"ServiceLocation\",\n      \"UsagePointLocation\")");
    this.options = of;
    // The "serviceLocation" label only names the field. This same adapter also handles
    // UsagePointLocation.
    JsonAdapter jsonAdapter = moshi.adapter(PremiseInfoEntity.ServicePointValue.class, SetsKt.emptySet(), "serviceLocation");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(PremiseInfoEntity.ServicePointValue::class.java, emptySet(), \"serviceLocation\")");
    this.servicePointValueAdapter = jsonAdapter;
  }

  @Override
  public PremiseInfoEntity.ServicePoint fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    PremiseInfoEntity.ServicePointValue serviceLocation = null;
    PremiseInfoEntity.ServicePointValue usagePointLocation = null;
    while(reader.hasNext()) {
      // A -1 result marks an unlisted key, which is skipped with its value.
      int i = reader.selectName(options);
      if(i != -1) {
        if(i != 0) {
          if(i != 1) {
            continue;
          }
          usagePointLocation = servicePointValueAdapter.fromJson(reader);
        } else {
          serviceLocation = servicePointValueAdapter.fromJson(reader);
        }
      } else {
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Neither location is required: an absent or null key leaves that slot null.
    return new PremiseInfoEntity.ServicePoint(serviceLocation, usagePointLocation);
  }

  @Override
  public void toJson(JsonWriter writer, PremiseInfoEntity.ServicePoint value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null ServicePoint is refused; wrap the adapter with nullSafe() to permit it.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("ServiceLocation");
    servicePointValueAdapter.toJson(writer, value_.getServiceLocation());
    writer.name("UsagePointLocation");
    servicePointValueAdapter.toJson(writer, value_.getUsagePointLocation());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The capacity 52 equals the result length: 21 for the prefix, 30 for the label and 1 for the
    // parenthesis.
    String sb = new StringBuilder(52).append("GeneratedJsonAdapter(").append("PremiseInfoEntity.ServicePoint").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
    return sb;
  }
}
