/*
 * Converts MoveServiceConfirmationEntity to and from a JSON object through Moshi. The constructor
 * fetches each nested adapter once from the given Moshi, and the read and write methods then reuse
 * them. fromJson matches each key against a fixed name table, keeps the value in a local and
 * clears that property's bit in an int mask. The mask then decides which constructor runs: the
 * plain constructor, or a reflected one that also takes the mask and fills defaults for the bits
 * still set. toJson writes every property back under the same JSON names, in table order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class MoveServiceConfirmationEntityJsonAdapter
    extends JsonAdapter<MoveServiceConfirmationEntity> {
  /**
   * Key table whose positions are the indexes selectName returns in fromJson, from 0 for
   * IsManualCallResult to 14 for startAddress; reordering it shifts every switch case and mask bit
   * with it.
   */
  private final JsonReader.Options options;

  /**
   * Nullable Boolean adapter shared by cases 0, 3, 5, 6 and 7: IsManualCallResult,
   * IsFinalStepResult, remoteShutoffCapable, useAltBillingAddress and isServiceChargeFee.
   */
  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Shared by ConfirmationMessage and the five string keys at indexes 8 to 12.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<MoveServiceConfirmationEntity.BillingAddress>
      billingAddressAdapter;

  /**
   * Adapter for the primitive boolean type, used only for isResolved; a null it returns is
   * rejected in fromJson instead of being stored.
   */
  private final JsonAdapter<Boolean> primitiveBooleanAdapter;

  private final JsonAdapter<MoveServiceConfirmationEntity.StopServiceAddress>
      stopServiceAddressAdapter;

  private final JsonAdapter<MoveServiceConfirmationEntity.StartServiceAddress>
      startServiceAddressAdapter;

  /**
   * Reflected defaults constructor, looked up on the first read that needs it and then reused;
   * volatile so a lookup made on one thread is seen by the others, while a race only repeats the
   * lookup.
   */
  private volatile Constructor<MoveServiceConfirmationEntity> constructor;

  /**
   * Each nested adapter is requested here once, so the Moshi instance must be able to build
   * adapters for all three nested address types; the last argument of each request names the
   * property for Moshi's error messages.
   */
  public MoveServiceConfirmationEntityJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("IsManualCallResult", "ConfirmationMessage", "finalBillAddress",
			"IsFinalStepResult", "isResolved", "remoteShutoffCapable", "useAltBillingAddress",
			"isServiceChargeFee", "ConfirmationNo", "stopDate", "startDate", "accountNumber",
			"finalBillEmail", "stopAddress", "startAddress");
    Intrinsics.checkNotNullExpressionValue(options,
			"of(\"IsManualCallResult\",\n" +
			"      \"ConfirmationMessage\", \"finalBillAddress\", \"IsFinalStepResult\", \"isResolved\",\n" +
			"      \"remoteShutoffCapable\", \"useAltBillingAddress\", \"isServiceChargeFee\", \"ConfirmationNo\",\n" +
			"      \"stopDate\", \"startDate\", \"accountNumber\", \"finalBillEmail\", \"stopAddress\", \"startAddress\")");
    this.options = options;
    JsonAdapter<Boolean> adapter =
			moshi.adapter(Boolean.class, SetsKt.emptySet(), "isManualCallResult");
    Intrinsics.checkNotNullExpressionValue(adapter,
			"moshi.adapter(Boolean::class.javaObjectType, emptySet(), \"isManualCallResult\")");
    this.booleanAdapter = adapter;
    JsonAdapter<String> adapter1 =
			moshi.adapter(String.class, SetsKt.emptySet(), "confirmationMessage");
    Intrinsics.checkNotNullExpressionValue(adapter1,
			"moshi.adapter(String::class.java,\n" +
			"      emptySet(), \"confirmationMessage\")");
    this.stringAdapter = adapter1;
    JsonAdapter<MoveServiceConfirmationEntity.BillingAddress> adapter2 = moshi
			.adapter(MoveServiceConfirmationEntity.BillingAddress.class, SetsKt.emptySet(), "finalBillAddress");
    Intrinsics.checkNotNullExpressionValue(adapter2,
			"moshi.adapter(MoveServiceConfirmationEntity.BillingAddress::class.java, emptySet(),\n" +
			"      \"finalBillAddress\")");
    this.billingAddressAdapter = adapter2;
    // Boolean.TYPE asks for the primitive boolean adapter, separate from the boxed Boolean adapter
    // above.
    JsonAdapter<Boolean> adapter3 =
			moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isResolved");
    Intrinsics.checkNotNullExpressionValue(adapter3,
			"moshi.adapter(Boolean::class.java, emptySet(),\n" +
			"      \"isResolved\")");
    this.primitiveBooleanAdapter = adapter3;
    JsonAdapter<MoveServiceConfirmationEntity.StopServiceAddress> adapter4 = moshi
			.adapter(MoveServiceConfirmationEntity.StopServiceAddress.class, SetsKt.emptySet(), "stopAddress");
    Intrinsics.checkNotNullExpressionValue(adapter4,
			"moshi.adapter(MoveServiceConfirmationEntity.StopServiceAddress::class.java, emptySet(),\n" +
			"      \"stopAddress\")");
    this.stopServiceAddressAdapter = adapter4;
    JsonAdapter<MoveServiceConfirmationEntity.StartServiceAddress> adapter5 = moshi
			.adapter(MoveServiceConfirmationEntity.StartServiceAddress.class, SetsKt.emptySet(), "startAddress");
    Intrinsics.checkNotNullExpressionValue(adapter5,
			"moshi.adapter(MoveServiceConfirmationEntity.StartServiceAddress::class.java, emptySet(),\n" +
			"      \"startAddress\")");
    this.startServiceAddressAdapter = adapter5;
  }

  @Override
  public MoveServiceConfirmationEntity fromJson(JsonReader reader) throws java.io.IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Holds isResolved unboxed; if the key never appears, its false start is still passed on,
      // but bit 4 stays set, which sends the read to the defaults constructor.
      boolean bool1 = false;
      reader.beginObject();
      // Mask of unread properties: every bit starts set, and each case from 3 to 14 clears bit n
      // for index n, while indexes 0 to 2 never clear theirs.
      int i = -1;
      Boolean bool2 = null;
      String str1 = null;
      MoveServiceConfirmationEntity.BillingAddress billingAddress = null;
      Boolean bool3 = null;
      Boolean bool4 = null;
      Boolean bool5 = null;
      Boolean bool6 = null;
      Boolean bool7 = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      String str5 = null;
      String str6 = null;
      MoveServiceConfirmationEntity.StopServiceAddress stopServiceAddress = null;
      MoveServiceConfirmationEntity.StartServiceAddress startServiceAddress = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          default:
            continue;
          // Unknown key: both its name and its whole value are skipped, so extra fields are
          // ignored.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            // A repeated key overwrites the earlier value, and clearing its bit a second time
            // changes nothing.
            bool2 = this.booleanAdapter.fromJson(reader);
            continue;
          case 1:
            str1 = this.stringAdapter.fromJson(reader);
            continue;
          case 2:
            billingAddress = this.billingAddressAdapter.fromJson(reader);
            // finalBillAddress may not be null: a null from the nested adapter fails here as an
            // unexpected null, while a key that never appears is caught after the loop as a
            // missing property.
            if (billingAddress == null) {
              JsonDataException jsonDataException = Util.unexpectedNull("finalBillAddress", "finalBillAddress", reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"finalBillAddress\", \"finalBillAddress\", reader)");
              throw jsonDataException;
            }

            continue;
          case 3:
            bool3 = this.booleanAdapter.fromJson(reader);
            // 0xFFFFFFF7 is ~8, so this clears bit 3, and the later cases follow the same pattern.
            // A null value still clears the bit, so an explicit null is passed on instead of a
            // default.
            i &= 0xFFFFFFF7;
            continue;
          case 4:
            Boolean bool = this.primitiveBooleanAdapter.fromJson(reader);
            // isResolved has a primitive parameter, so a null here is an error rather than a
            // value.
            if (bool == null) {
              JsonDataException jsonDataException = Util.unexpectedNull("isResolved", "isResolved",
							reader);
              Intrinsics.checkNotNullExpressionValue(jsonDataException,
							"unexpectedNull(\"isResolved\",\n" +
							"              \"isResolved\", reader)");
              throw jsonDataException;
            }
            bool1 = bool.booleanValue();
            i &= 0xFFFFFFEF;
            continue;
          case 5:
            bool4 = this.booleanAdapter.fromJson(reader);
            i &= 0xFFFFFFDF;
            continue;
          case 6:
            bool5 = this.booleanAdapter.fromJson(reader);
            i &= 0xFFFFFFBF;
            continue;
          case 7:
            bool6 = this.booleanAdapter.fromJson(reader);
            i &= 0xFFFFFF7F;
            continue;
          case 8:
            str2 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFEFF;
            continue;
          case 9:
            str3 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFDFF;
            continue;
          case 10:
            str4 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFFBFF;
            continue;
          case 11:
            str5 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFF7FF;
            continue;
          case 12:
            str6 = this.stringAdapter.fromJson(reader);
            i &= 0xFFFFEFFF;
            continue;
          case 13:
            stopServiceAddress = this.stopServiceAddressAdapter.fromJson(reader);
            i &= 0xFFFFDFFF;
            continue;
          case 14:
            startServiceAddress = this.startServiceAddressAdapter.fromJson(reader);
            i &= 0xFFFFBFFF;
            continue;
        }
      }
      reader.endObject();
      // every property with a default value was read, so the regular constructor can be used
      if (i == -32761) {
        // -32761 is ~0x7FF8, meaning bits 3 to 14 are all cleared and bits 0 to 2 are still set.
        // If every key but stopDate appears, bit 9 stays set, i becomes -32761 | 0x200 = -32249,
        // and the read takes the reflected path instead. finalBillAddress has no mask bit, so its
        // absence is an error on both paths.
        if (billingAddress == null) {
          JsonDataException jsonDataException1 = Util.missingProperty("finalBillAddress",
					"finalBillAddress", reader);
          Intrinsics.checkNotNullExpressionValue(jsonDataException1, "missingProperty(\"finalBillAddress\",\n" +
					"              \"finalBillAddress\", reader)");
          throw jsonDataException1;
        }
        // Arguments follow the option indexes, with bool1 carrying the unboxed isResolved.
        return new MoveServiceConfirmationEntity(bool2, str1, billingAddress, bool3,
					bool1, bool4, bool5, bool6, str2, str3, str4, str5,
					str6, stopServiceAddress, startServiceAddress);
      }
      // otherwise the defaults constructor fills in the properties whose bits are still set
      Constructor<MoveServiceConfirmationEntity> constructor1 = this.constructor;
      // The lookup runs only while the cached field is null. The signature is the 15 property
      // types followed by an int mask and the marker type, and Boolean.TYPE at position 4 must
      // match the primitive isResolved parameter.
      if (constructor1 == null) {
        constructor1 = MoveServiceConfirmationEntity.class.getDeclaredConstructor(Boolean.class,
				String.class, MoveServiceConfirmationEntity.BillingAddress.class, Boolean.class, Boolean.TYPE,
				Boolean.class, Boolean.class, Boolean.class, String.class,
				String.class, String.class, String.class, String.class,
				MoveServiceConfirmationEntity.StopServiceAddress.class, MoveServiceConfirmationEntity.StartServiceAddress.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        // Stored for later reads. A failed lookup throws NoSuchMethodException instead, which the
        // catch block rethrows unchanged.
        this.constructor = constructor1;
        Intrinsics.checkNotNullExpressionValue(constructor1,
				"MoveServiceConfirmationEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,\n" +
				"          String::class.java, MoveServiceConfirmationEntity.BillingAddress::class.java,\n" +
				"          Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,\n" +
				"          Boolean::class.javaObjectType, Boolean::class.javaObjectType,\n" +
				"          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,\n" +
				"          String::class.java, String::class.java,\n" +
				"          MoveServiceConfirmationEntity.StopServiceAddress::class.java,\n" +
				"          MoveServiceConfirmationEntity.StartServiceAddress::class.java,\n" +
				"          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n" +
				"          this.constructorRef = it }");
      }

      // Seventeen slots: the 15 property values in constructor order, then the mask at 15 and a
      // null marker at 16.
      Object[] objects = new Object[17];
      objects[0] = bool2;
      objects[1] = str1;
      // Runs before the reflective call, so an absent finalBillAddress surfaces as a
      // JsonDataException and not as a failure inside the constructor.
      if (billingAddress == null) {
        JsonDataException jsonDataException1 = Util.missingProperty("finalBillAddress",
				"finalBillAddress", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataException1, "missingProperty(\"finalBillAddress\", \"finalBillAddress\",\n" +
				"              reader)");
        throw jsonDataException1;
      }
      objects[2] = billingAddress;
      objects[3] = bool3;
      // Autoboxed here; newInstance unboxes it for the primitive parameter.
      objects[4] = bool1;
      objects[5] = bool4;
      objects[6] = bool5;
      objects[7] = bool6;
      objects[8] = str2;
      objects[9] = str3;
      objects[10] = str4;
      objects[11] = str5;
      objects[12] = str6;
      objects[13] = stopServiceAddress;
      objects[14] = startServiceAddress;
      // The set bits tell the constructor which parameters to replace. With only finalBillAddress
      // and isResolved present, i = -1 & ~0x10 = -17, so bits 3 and 5 to 14 remain set.
      objects[15] = Integer.valueOf(i);
      objects[16] = null;
      // Reflection errors, including an InvocationTargetException wrapping a failure inside the
      // constructor, reach the catch below without being unwrapped.
      MoveServiceConfirmationEntity moveServiceConfirmationEntity = constructor1.newInstance(objects);

      Intrinsics.checkNotNullExpressionValue(moveServiceConfirmationEntity,
			"localConstructor.newInstance(\n" +
			"          isManualCallResult,\n" +
			"          confirmationMessage,\n" +
			"          finalBillAddress ?: throw Util.missingProperty(\"finalBillAddress\", \"finalBillAddress\",\n" +
			"              reader),\n" +
			"          hasError,\n" +
			"          isResolved,\n" +
			"          remoteShutoffCapable,\n" +
			"          useAltBillingAddress,\n" +
			"          isServiceChargeFee,\n" +
			"          errorMessage,\n" +
			"          stopDate,\n" +
			"          startDate,\n" +
			"          accountNumber,\n" +
			"          finalBillEmail,\n" +
			"          stopAddress,\n" +
			"          startAddress,\n" +
			"          mask0,\n" +
			"          /* DefaultConstructorMarker */ null\n" +
			"      )");
      return moveServiceConfirmationEntity;
    } catch (Throwable throwable) {
      // Passes the original exception through as is, checked or not; the RuntimeException return
      // type exists only so this can be written as a throw statement.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, MoveServiceConfirmationEntity value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null entity is not written as JSON null; callers wrap this adapter with nullSafe for that.
    if (value_ == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    // All 15 keys are written in option-table order, each through the same adapter that reads it.
    writer.beginObject();
    writer.name("IsManualCallResult");
    this.booleanAdapter.toJson(writer, value_.isManualCallResult());
    writer.name("ConfirmationMessage");
    this.stringAdapter.toJson(writer, value_.getConfirmationMessage());
    writer.name("finalBillAddress");
    this.billingAddressAdapter.toJson(writer, value_.getFinalBillAddress());
    // The key IsFinalStepResult carries getHasError, matching case 3 on read.
    writer.name("IsFinalStepResult");
    this.booleanAdapter.toJson(writer, value_.getHasError());
    writer.name("isResolved");
    // isResolved is boxed to fit the primitive adapter's Boolean type.
    this.primitiveBooleanAdapter.toJson(writer, Boolean.valueOf(value_.isResolved()));
    writer.name("remoteShutoffCapable");
    this.booleanAdapter.toJson(writer, value_.getRemoteShutoffCapable());
    writer.name("useAltBillingAddress");
    this.booleanAdapter.toJson(writer, value_.getUseAltBillingAddress());
    writer.name("isServiceChargeFee");
    this.booleanAdapter.toJson(writer, value_.isServiceChargeFee());
    // The key ConfirmationNo carries getErrorMessage, matching case 8 on read.
    writer.name("ConfirmationNo");
    this.stringAdapter.toJson(writer, value_.getErrorMessage());
    writer.name("stopDate");
    this.stringAdapter.toJson(writer, value_.getStopDate());
    writer.name("startDate");
    this.stringAdapter.toJson(writer, value_.getStartDate());
    writer.name("accountNumber");
    this.stringAdapter.toJson(writer, value_.getAccountNumber());
    writer.name("finalBillEmail");
    this.stringAdapter.toJson(writer, value_.getFinalBillEmail());
    writer.name("stopAddress");
    this.stopServiceAddressAdapter.toJson(writer, value_.getStopAddress());
    writer.name("startAddress");
    this.startServiceAddressAdapter.toJson(writer, value_.getStartAddress());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 51 is the exact output length: 21 characters of prefix, 29 of the type name and the closing
    // parenthesis.
    int i = 51;
    StringBuilder stringBuilder = new StringBuilder(i);
    String str = "GeneratedJsonAdapter(";
    StringBuilder stringBuilder1 = stringBuilder.append(str);
    str = "MoveServiceConfirmationEntity";
    stringBuilder1 = stringBuilder1.append(str);
    char b = ')';
    stringBuilder1 = stringBuilder1.append(b);
    str = stringBuilder1.toString();
    Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
    return str;
  }

  // throws any exception, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so nothing is wrapped or converted at run time, and the
    // declared return value is never produced.
    throw (T) thrown;
  }
}
