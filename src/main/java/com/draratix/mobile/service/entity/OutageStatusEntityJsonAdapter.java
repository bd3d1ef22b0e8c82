/*
 * Converts OutageStatusEntity to and from a JSON object with twenty keys. Reading walks the object
 * once and matches each key against a fixed options table. Strings, booleans and the date go
 * through three shared delegate adapters, and a bit mask records which of the seven defaulted
 * properties appeared. When all seven appeared, the public constructor builds the entity.
 * Otherwise a reflectively found defaults constructor, looked up once and cached in a volatile
 * field, receives the mask so it can fill the missing properties itself. Writing emits all twenty
 * keys in a fixed order from the entity's getters.
 */
package com.draratix.mobile.service.entity;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Objects;

import com.squareup.moshi.JsonDataException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class OutageStatusEntityJsonAdapter extends JsonAdapter<OutageStatusEntity> {
  /**
   * Key table whose positions 0 to 19 are the case numbers in fromJson; moving a name here without
   * moving its case would route that key's value into the wrong variable.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Obtained for the primitive boolean type and shared by all six flag properties; fromJson still
   * checks each result for null and fails with the property and JSON names.
   */
  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Reads and writes the single date property, which travels under the JSON key ETR.
   */
  private final JsonAdapter<Date> dateAdapter;

  /**
   * Defaults constructor found on first need; volatile so a constructor stored by one thread is
   * seen by later reads on others. There is no lock, so two threads passing the null check
   * together each perform the lookup and store the result.
   */
  private volatile Constructor<OutageStatusEntity> cachedConstructor;

  public OutageStatusEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // A name's position in this list is the index selectName returns for it, so this order and the
    // switch cases must stay in step.
    JsonReader.Options options = JsonReader.Options.of("accountNumber",
        "maskedAccountNumber", "contactHomeNumber", "auid", "flagGasOnly", "address", "maskedAddress",
        "addressNumber", "addressName", "locationId", "premiseNumber", "apartmentUnitNumber", "isPasswordProtected",
        "outageReported", "status", "flagFinaled", "flagNoPay", "flagNonService", "smartMeterStatus", "ETR");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"accountNumber\",\n      \"maskedAccountNumber\", \"contactHomeNumber\", \"auid\", \"flagGasOnly\", \"address\", \"maskedAddress\",\n      \"addressNumber\", \"addressName\", \"locationId\", \"premiseNumber\", \"apartmentUnitNumber\",\n      \"isPasswordProtected\", \"outageReported\", \"status\", \"flagFinaled\", \"flagNoPay\",\n      \"flagNonService\", \"smartMeterStatus\", \"ETR\")");
    this.options = options;
    JsonAdapter<String> jsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "accountNumber");
    Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"accountNumber\")");
    this.stringAdapter = jsonAdapter;
    JsonAdapter<Boolean> booleanJsonAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isGasOnly");
    Intrinsics.checkNotNullExpressionValue(booleanJsonAdapter, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"isGasOnly\")");
    this.booleanAdapter = booleanJsonAdapter;
    JsonAdapter<Date> dateJsonAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "estimatedRestorationTime");
    Intrinsics.checkNotNullExpressionValue(dateJsonAdapter, "moshi.adapter(Date::class.java, emptySet(),\n      \"estimatedRestorationTime\")");
    this.dateAdapter = dateJsonAdapter;
  }

  @Override
  public OutageStatusEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");

      // Fails unless the next token opens an object; the endObject after the loop consumes its
      // closing brace.
      reader.beginObject();
      // Starts with every bit set. Each of the seven defaulted properties owns the bit at its
      // constructor parameter index (4, 12, 14, 15, 16, 17, 18) and clears it when its key is
      // read. Bits still set at the end tell the defaults constructor which parameters to fill
      // itself.
      int mask0 = -1;
      // Placeholder values: a flag whose key never appears keeps its mask bit set, so the defaults
      // constructor supplies its value and ignores this false.
      Boolean flagGasOnly = false;
      Boolean isPasswordProtected = false;
      Boolean flagFinaled = false;
      Boolean flagNoPay = false;
      Boolean flagNonService = false;
      Boolean smartMeterStatus = false;
      String accountNumber = null;
      String maskedAccountNumber = null;
      String contactHomeNumber = null;
      String auid = null;

      String address = null;
      String maskedAddress = null;
      String addressNumber = null;
      String addressName = null;
      String locationId = null;
      String premiseNumber = null;
      String apartmentUnitNumber = null;

      String outageReported = null;
      String status = null;
      Date estimatedRestorationTime = null;

      // Keys may arrive in any order; a repeated key overwrites the earlier value and clears the
      // same bit again.
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Keys not in the options table are skipped together with their values, so extra fields
          // do not fail the read.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;

          case 0:
            // String properties other than status accept JSON null and touch no mask bit, so a
            // missing key and a null value both end as null.
            accountNumber = this.stringAdapter.fromJson(reader);
            break;

          case 1:
            maskedAccountNumber = this.stringAdapter.fromJson(reader);
            break;

          case 2:
            contactHomeNumber = this.stringAdapter.fromJson(reader);
            break;

          case 3:
            auid = this.stringAdapter.fromJson(reader);
            break;

          case 4:
            // A JSON null for a flag is rejected before its bit is cleared; -17 equals ~16, which
            // clears bit 4 only.
            flagGasOnly = this.booleanAdapter.fromJson(reader);
            if (flagGasOnly == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("isGasOnly", "flagGasOnly", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"isGasOnly\",\n              \"flagGasOnly\", reader)");
              throw unexpectedNull;
            }
            mask0 = mask0 & -17;
            break;

          case 5:
            address = this.stringAdapter.fromJson(reader);
            break;

          case 6:
            maskedAddress = this.stringAdapter.fromJson(reader);
            break;

          case 7:
            addressNumber = this.stringAdapter.fromJson(reader);
            break;

          case 8:
            addressName = this.stringAdapter.fromJson(reader);
            break;

          case 9:
            locationId = this.stringAdapter.fromJson(reader);
            break;

          case 10:
            premiseNumber = this.stringAdapter.fromJson(reader);
            break;

          case 11:
            apartmentUnitNumber = this.stringAdapter.fromJson(reader);
            break;

          case 12:
            isPasswordProtected = this.booleanAdapter.fromJson(reader);
            if (isPasswordProtected == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"isPasswordProtected\", \"isPasswordProtected\", reader)");
              throw unexpectedNull;
            }
            // -4097 equals ~4096, which clears bit 12 for isPasswordProtected.
            mask0 = mask0 & -4097;
            break;

          case 13:
            outageReported = this.stringAdapter.fromJson(reader);
            break;

          case 14:
            status = this.stringAdapter.fromJson(reader);
            // Unlike the flags, status takes a JSON null without complaint and still clears bit 14
            // (-16385 is ~16384). An explicit null is therefore passed through rather than
            // replaced by the default.
            mask0 = mask0 & -16385;
            break;

          case 15:
            flagFinaled = this.booleanAdapter.fromJson(reader);
            if (flagFinaled == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("isAccountFinaled", "flagFinaled", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"isAccountFinaled\", \"flagFinaled\", reader)");
              throw unexpectedNull;
            }
            // Bits 15 through 18 follow the same pattern for the remaining four flags: -32769,
            // -65537, -131073 and -262145 each clear one power of two.
            mask0 = mask0 & -32769;
            break;

          case 16:
            flagNoPay = this.booleanAdapter.fromJson(reader);
            if (flagNoPay == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("isCutForNoPay", "flagNoPay", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"isCutForNoPay\", \"flagNoPay\", reader)");
              throw unexpectedNull;
            }
            mask0 = mask0 & -65537;
            break;

          case 17:
            flagNonService = this.booleanAdapter.fromJson(reader);
            if (flagNonService == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("flagNonService", "flagNonService", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"flagNonService\", \"flagNonService\", reader)");
              throw unexpectedNull;
            }
            mask0 = mask0 & -131073;
            break;

          case 18:
            smartMeterStatus = this.booleanAdapter.fromJson(reader);
            if (smartMeterStatus == null) {
              JsonDataException unexpectedNull = Util.unexpectedNull("isSmartMeterStatus", "smartMeterStatus", reader);
              Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"isSmartMeterStatus\", \"smartMeterStatus\", reader)");
              throw unexpectedNull;
            }
            mask0 = mask0 & -262145;
            break;

          case 19:
            // The JSON key ETR fills estimatedRestorationTime; null is accepted and clears no bit.
            estimatedRestorationTime = this.dateAdapter.fromJson(reader);
            break;

          default:
            break;
        }
      }
      reader.endObject();

      // All defaulted properties were present, so the primary constructor can be used directly.
      if (mask0 == -512017) {
        // -512017 is ~512016, and 512016 = 16 + 4096 + 16384 + 32768 + 65536 + 131072 + 262144,
        // the seven defaulted bits. One missing key, say flagNoPay, leaves 65536 set, so the mask
        // becomes -446481 and the read takes the reflective path below.
        return new OutageStatusEntity(
            accountNumber,
            maskedAccountNumber,
            contactHomeNumber,
            auid,
            flagGasOnly,
            address, maskedAddress,
            addressNumber,
            addressName,
            locationId,
            premiseNumber,
            apartmentUnitNumber, isPasswordProtected,
            outageReported,
            status, flagFinaled,
            flagNoPay,
            flagNonService,
            smartMeterStatus,
            estimatedRestorationTime
        );
      }

      // The volatile field is read once into a local so the null check and the later use see the
      // same value.
      Constructor<OutageStatusEntity> localConstructor = this.cachedConstructor;
      if (localConstructor == null) {
        // The signature is the twenty property types in order, then the int mask and the defaults
        // marker type. A property added, removed or retyped on the entity must be mirrored here,
        // or the lookup throws NoSuchMethodException.
        Constructor<OutageStatusEntity> constructor = OutageStatusEntity.class.getDeclaredConstructor(
            String.class, 
            String.class, 
            String.class, 
            String.class, 
            Boolean.TYPE, 
            String.class, 
            String.class, 
            String.class,
            String.class, 
            String.class, 
            String.class,
            String.class,
            Boolean.TYPE, 
            String.class,
            String.class,
            Boolean.TYPE, 
            Boolean.TYPE, 
            Boolean.TYPE, 
            Boolean.TYPE, 
            Date.class, 
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER);
        
        // Cached so that later reads skip the reflective lookup.
        this.cachedConstructor = constructor;
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(constructor, "OutageStatusEntity::class.java.getDeclaredConstructor(String::class.java,\n          String::class.java, String::class.java, String::class.java,\n          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,\n          String::class.java, String::class.java, String::class.java, String::class.java,\n          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,\n          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Date::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
        localConstructor = constructor;
      }
      // Boxed Boolean arguments are unboxed into the primitive boolean parameters; the mask is
      // passed boxed and the final null fills the marker slot.
      OutageStatusEntity outageStatusEntity = 
          localConstructor.newInstance(
              accountNumber,
              maskedAccountNumber,
              contactHomeNumber,
              auid,
              flagGasOnly,
              address,
              maskedAddress,
              addressNumber,
              addressName,
              locationId,
              premiseNumber,
              apartmentUnitNumber,
              isPasswordProtected,
              outageReported,
              status,
              flagFinaled,
              flagNoPay,
              flagNonService,
              smartMeterStatus,
              estimatedRestorationTime,
              
              Integer.valueOf(mask0),
              (Object) null
          );
      Intrinsics.checkNotNullExpressionValue(outageStatusEntity, "localConstructor.newInstance(\n          accountNumber,\n          maskedAccountNumber,\n          homeContactNumber,\n          auid,\n          isGasOnly,\n          address,\n          maskedAddress,\n          addressNumber,\n          addressName,\n          locationId,\n          premiseId,\n          unitNumber,\n          isPasswordProtected,\n          outageMessage,\n          status,\n          isAccountFinaled,\n          isCutForNoPay,\n          flagNonService,\n          isSmartMeterStatus,\n          estimatedRestorationTime,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
      return outageStatusEntity;
    } catch (Throwable thrown) {
      // Any failure, including checked reflection exceptions such as InvocationTargetException,
      // propagates as the same object; rethrow itself throws, so its return value is never used.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, OutageStatusEntity value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity is refused here; the message points callers to nullSafe for nullable values.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    
    // Every property is written, even when a string is null, in the same key order as the options
    // table.
    writer.beginObject();
    writer.name("accountNumber");
    this.stringAdapter.toJson(writer, value.getAccountNumber());
    writer.name("maskedAccountNumber");
    this.stringAdapter.toJson(writer, value.getMaskedAccountNumber());
    writer.name("contactHomeNumber");
    this.stringAdapter.toJson(writer, value.getContactHomeNumber());
    writer.name("auid");
    this.stringAdapter.toJson(writer, value.getAuid());
    writer.name("flagGasOnly");
    this.booleanAdapter.toJson(writer, value.isFlagGasOnly());
    writer.name("address");
    this.stringAdapter.toJson(writer, value.getAddress());
    writer.name("maskedAddress");
    this.stringAdapter.toJson(writer, value.getMaskedAddress());
    writer.name("addressNumber");
    this.stringAdapter.toJson(writer, value.getAddressNumber());
    writer.name("addressName");
    this.stringAdapter.toJson(writer, value.getAddressName());
    writer.name("locationId");
    this.stringAdapter.toJson(writer, value.getLocationId());
    writer.name("premiseNumber");
    this.stringAdapter.toJson(writer, value.getPremiseNumber());
    writer.name("apartmentUnitNumber");
    this.stringAdapter.toJson(writer, value.getApartmentUnitNumber());
    writer.name("isPasswordProtected");
    this.booleanAdapter.toJson(writer, value.isPasswordProtected());
    writer.name("outageReported");
    this.stringAdapter.toJson(writer, value.getOutageReported());
    writer.name("status");
    this.stringAdapter.toJson(writer, value.getStatus());
    writer.name("flagFinaled");
    this.booleanAdapter.toJson(writer, value.isFlagFinaled());
    writer.name("flagNoPay");
    this.booleanAdapter.toJson(writer, value.isFlagNoPay());
    writer.name("flagNonService");
    this.booleanAdapter.toJson(writer, value.isFlagNonService());
    writer.name("smartMeterStatus");
    this.booleanAdapter.toJson(writer, value.isSmartMeterStatus());
    writer.name("ETR");
    // getEtr's value goes out under ETR, the same key fromJson reads into
    // estimatedRestorationTime, so this property round-trips.
    this.dateAdapter.toJson(writer, value.getEtr());
    writer.endObject();
  }

  @Override
  public String toString() {
    // Capacity 40 fits exactly: 21 characters for the prefix, 18 for the type name and 1 for the
    // closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(40);
    stringBuilder.append("GeneratedJsonAdapter(").append("OutageStatusEntity").append(')');
    
    String strippedStr = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(strippedStr, "StringBuilder(capacity).\u2026builderAction).toString()");
    return strippedStr;
  }

  // Rethrows any throwable, including checked reflection exceptions, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
    // unchanged and callers need not declare it.
    throw (T) thrown;
  }
}
