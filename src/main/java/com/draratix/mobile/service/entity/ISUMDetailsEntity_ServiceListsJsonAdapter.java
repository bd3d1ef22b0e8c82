/*
 * Converts ISUMDetailsEntity.ServiceLists to and from a JSON object with thirteen fixed keys.
 * Three shared delegate adapters handle the values by type: boolean for Stop and HasError, String
 * for six identifier and text keys, and Object for five loosely typed keys. fromJson collects each
 * value into a local variable, skips unknown keys, and then checks that the eight required
 * properties were seen. Because no property has a default, it always calls the constructor
 * directly, with no reflection or mask.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ISUMDetailsEntity_ServiceListsJsonAdapter extends JsonAdapter<ISUMDetailsEntity.ServiceLists> {
  /**
   * Thirteen key names whose positions, 0 to 12, are the case labels in fromJson; reordering them
   * would send values into the wrong variables.
   */
  private final JsonReader.Options options;

  /**
   * Shared by Stop and HasError; it was requested under the name "stop", so that name may appear
   * in its error messages even for HasError.
   */
  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Shared by ServiceAgreementID, Type, SAType, SAStatus, ServicePointID and Location, all of
   * which must be non-null.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Used for SAEndDate, AppointmentEnd, AppointmentStart, ErrorMessage and ConfirmationMessage;
   * Moshi reads these as generic values (Map, List, String, Double, Boolean or null) and writes
   * them according to their runtime class.
   */
  private final JsonAdapter<Object> objectAdapter;

  public ISUMDetailsEntity_ServiceListsJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("Stop", "ServiceAgreementID", "Type", "SAType", "SAStatus", "SAEndDate", "ServicePointID", "Location", "AppointmentEnd", "AppointmentStart", "ErrorMessage", "HasError", "ConfirmationMessage");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"Stop\", \"ServiceAgreementID\",\n      \"Type\", \"SAType\", \"SAStatus\", \"SAEndDate\", \"ServicePointID\", \"Location\", \"AppointmentEnd\",\n      \"AppointmentStart\", \"ErrorMessage\", \"HasError\", \"ConfirmationMessage\")");
    this.options = options;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "stop");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"stop\")");
    this.booleanAdapter = booleanAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "serviceAgreementID");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java, emptySet(),\n      \"serviceAgreementID\")");
    this.stringAdapter = stringAdapter;
    JsonAdapter<Object> objectAdapter = moshi.adapter(Object.class, SetsKt.emptySet(), "sAEndDate");
    Intrinsics.checkNotNullExpressionValue(objectAdapter, "moshi.adapter(Any::class.java, emptySet(),\n      \"sAEndDate\")");
    this.objectAdapter = objectAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, ISUMDetailsEntity.ServiceLists value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Writes all thirteen keys in the order of options, and the nullable Object properties are
    // passed through as they are.
    writer.beginObject();
    writer.name("Stop");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getStop()));
    writer.name("ServiceAgreementID");
    this.stringAdapter.toJson(writer, value_.getServiceAgreementID());
    writer.name("Type");
    this.stringAdapter.toJson(writer, value_.getType());
    writer.name("SAType");
    this.stringAdapter.toJson(writer, value_.getSAType());
    writer.name("SAStatus");
    this.stringAdapter.toJson(writer, value_.getSAStatus());
    writer.name("SAEndDate");
    this.objectAdapter.toJson(writer, value_.getSAEndDate());
    writer.name("ServicePointID");
    this.stringAdapter.toJson(writer, value_.getServicePointID());
    writer.name("Location");
    this.stringAdapter.toJson(writer, value_.getLocation());
    writer.name("AppointmentEnd");
    this.objectAdapter.toJson(writer, value_.getAppointmentEnd());
    writer.name("AppointmentStart");
    this.objectAdapter.toJson(writer, value_.getAppointmentStart());
    writer.name("ErrorMessage");
    this.objectAdapter.toJson(writer, value_.getErrorMessage());
    writer.name("HasError");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getHasError()));
    writer.name("ConfirmationMessage");
    this.objectAdapter.toJson(writer, value_.getConfirmationMessage());
    writer.endObject();
  }

  @Override
  public ISUMDetailsEntity.ServiceLists fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // In every local below, null means "not seen yet"; for the five Object properties it also
    // stands for an explicit JSON null.
    reader.beginObject();
    Boolean stop = null;
    String serviceAgreementID = null;
    String type = null;
    String sAType = null;
    String sAStatus = null;
    Object sAEndDate = null;
    String servicePointID = null;
    String location = null;
    Object appointmentEnd = null;
    Object appointmentStart = null;
    Object errorMessage = null;
    Boolean hasError = null;
    Object confirmationMessage = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped together with their full values, so extra fields from the
        // server do not cause an error.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          stop = this.booleanAdapter.fromJson(reader);
          // A required key that is present with a JSON null fails immediately with unexpectedNull,
          // while an absent key is reported after the loop with missingProperty.
          if (stop == null) {
            JsonDataException exception = Util.unexpectedNull("stop", "Stop", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"stop\", \"Stop\",\n            reader)");
            throw exception;
          }
          break;
        case 1:
          serviceAgreementID = this.stringAdapter.fromJson(reader);
          if (serviceAgreementID == null) {
            JsonDataException exception = Util.unexpectedNull("serviceAgreementID", "ServiceAgreementID", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"serviceAgreementID\", \"ServiceAgreementID\", reader)");
            throw exception;
          }
          break;
        case 2:
          type = this.stringAdapter.fromJson(reader);
          if (type == null) {
            JsonDataException exception = Util.unexpectedNull("type", "Type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\", \"Type\",\n            reader)");
            throw exception;
          }
          break;
        case 3:
          sAType = this.stringAdapter.fromJson(reader);
          if (sAType == null) {
            JsonDataException exception = Util.unexpectedNull("sAType", "SAType", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"sAType\",\n            \"SAType\", reader)");
            throw exception;
          }
          break;
        case 4:
          sAStatus = this.stringAdapter.fromJson(reader);
          if (sAStatus == null) {
            JsonDataException exception = Util.unexpectedNull("sAStatus", "SAStatus", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"sAStatus\",\n            \"SAStatus\", reader)");
            throw exception;
          }
          break;
        case 5:
          // No null check is done here, so a JSON null and an absent key both leave sAEndDate
          // null; the same holds for cases 8, 9, 10 and 12.
          sAEndDate = this.objectAdapter.fromJson(reader);
          break;
        case 6:
          servicePointID = this.stringAdapter.fromJson(reader);
          if (servicePointID == null) {
            JsonDataException exception = Util.unexpectedNull("servicePointID", "ServicePointID", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"servicePointID\", \"ServicePointID\", reader)");
            throw exception;
          }
          break;
        case 7:
          location = this.stringAdapter.fromJson(reader);
          if (location == null) {
            JsonDataException exception = Util.unexpectedNull("location", "Location", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"location\",\n            \"Location\", reader)");
            throw exception;
          }
          break;
        case 8:
          appointmentEnd = this.objectAdapter.fromJson(reader);
          break;
        case 9:
          appointmentStart = this.objectAdapter.fromJson(reader);
          break;
        case 10:
          errorMessage = this.objectAdapter.fromJson(reader);
          break;
        case 11:
          // If HasError appears more than once, the last value wins, as with every other key in
          // this loop.
          hasError = this.booleanAdapter.fromJson(reader);
          if (hasError == null) {
            JsonDataException exception = Util.unexpectedNull("hasError", "HasError", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"hasError\",\n            \"HasError\", reader)");
            throw exception;
          }
          break;
        case 12:
          confirmationMessage = this.objectAdapter.fromJson(reader);
          break;
      }
    } 
    reader.endObject();
    // The required properties are checked in declaration order, so with several missing keys only
    // the first one in this order is named in the exception.
    if (stop == null) {
      JsonDataException exception = Util.missingProperty("stop", "Stop", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"stop\", \"Stop\", reader)");
      throw exception;
    } 
    // stop is unboxed here, once the null check has passed; hasError is unboxed directly in the
    // constructor call.
    boolean bool = stop.booleanValue();
    if (serviceAgreementID == null) {
      JsonDataException exception = Util.missingProperty("serviceAgreementID", "ServiceAgreementID", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"serviceAgreementID\",\n            \"ServiceAgreementID\", reader)");
      throw exception;
    } 
    if (type == null) {
      JsonDataException exception = Util.missingProperty("type", "Type", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"Type\", reader)");
      throw exception;
    } 
    if (sAType == null) {
      JsonDataException exception = Util.missingProperty("sAType", "SAType", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"sAType\", \"SAType\", reader)");
      throw exception;
    } 
    if (sAStatus == null) {
      JsonDataException exception = Util.missingProperty("sAStatus", "SAStatus", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"sAStatus\", \"SAStatus\", reader)");
      throw exception;
    } 
    if (servicePointID == null) {
      JsonDataException exception = Util.missingProperty("servicePointID", "ServicePointID", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"servicePointID\",\n            \"ServicePointID\", reader)");
      throw exception;
    } 
    if (location == null) {
      JsonDataException exception = Util.missingProperty("location", "Location", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"location\", \"Location\", reader)");
      throw exception;
    } 
    if (hasError == null) {
      JsonDataException exception = Util.missingProperty("hasError", "HasError", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"hasError\", \"HasError\", reader)");
      throw exception;
    } 
    // The arguments are positional and must follow the declaration order of the ServiceLists
    // constructor; the Object properties pass null whenever they were absent.
    return new ISUMDetailsEntity.ServiceLists(bool, serviceAgreementID, type, sAType, sAStatus, sAEndDate, servicePointID, location, appointmentEnd, appointmentStart, errorMessage, hasError
        .booleanValue(), confirmationMessage);
  }

  @Override
  public String toString() {
    // Gives "GeneratedJsonAdapter(ISUMDetailsEntity.ServiceLists)", which is 21 + 30 + 1 = 52
    // characters and exactly the initial capacity.
    String text = (new StringBuilder(52)).append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.ServiceLists").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
    return text;
  }
}
