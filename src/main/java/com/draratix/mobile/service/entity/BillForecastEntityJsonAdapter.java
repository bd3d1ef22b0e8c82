/*
 * Moshi adapter for BillForecastEntity, in which every property may be left out of the JSON.
 * fromJson reads up to twelve keys into locals and records which ones appeared in an int bitmask.
 * When all twelve appear it calls the public constructor directly. Otherwise it uses reflection,
 * once, to find Kotlin's synthetic default-argument constructor, and passes it the mask so that
 * absent properties take their declared defaults. The six int properties reject an explicit null;
 * the strings, dates and nested account object accept one. toJson always writes all twelve keys.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.Date;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class BillForecastEntityJsonAdapter extends JsonAdapter<BillForecastEntity> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<LocalDate> localDateAdapter;
    private final JsonAdapter<Date> dateAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<BillForecastEntity.UtilityAccountEntity> utilityAccountEntityAdapter;
    /**
     * Filled on the first call that has a missing key, then reused. It is volatile so other
     * threads see the stored reference. Two threads racing on first use may both look the
     * constructor up, and each stores an equivalent one.
     */
    private volatile Constructor<BillForecastEntity> constructorRef;

    public BillForecastEntityJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // A key's index here is also its bit in the mask: the key at index n clears bit n.
        // Example: calculationDate is at index 3 and clears bit 3 (value 8).
        JsonReader.Options options = JsonReader.Options.of("errorMessage", "billingStartDate", "billingEndDate", "calculationDate", "toDateUsage", "toDateCost", "projectedUsage", "projectedCost", "baselineUsage", "baselineCost", "currencySymbol", "utilityAccountDTO");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"errorMessage\",\n      \"billingStartDate\", \"billingEndDate\", \"calculationDate\", \"toDateUsage\", \"toDateCost\",\n      \"projectedUsage\", \"projectedCost\", \"baselineUsage\", \"baselineCost\", \"currencySymbol\",\n      \"utilityAccountDTO\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "errorMessage");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::class.java,\n      emptySet(), \"errorMessage\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<LocalDate> localDateAdapter = moshi.adapter(LocalDate.class, SetsKt.emptySet(), "billingStartDate");
        Intrinsics.checkNotNullExpressionValue(localDateAdapter, "moshi.adapter(LocalDate::class.java, emptySet(), \"billingStartDate\")");
        this.localDateAdapter = localDateAdapter;
        JsonAdapter<Date> dateAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "calculationDate");
        Intrinsics.checkNotNullExpressionValue(dateAdapter, "moshi.adapter(Date::class.java, emptySet(),\n      \"calculationDate\")");
        this.dateAdapter = dateAdapter;
        JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "toDateUsage");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class.java, emptySet(),\n      \"toDateUsage\")");
        this.intAdapter = intAdapter;
        // The entity property is utilityAccount, but it is read and written under the JSON key
        // utilityAccountDTO.
        JsonAdapter<BillForecastEntity.UtilityAccountEntity> utilityAccountEntityAdapter = moshi.adapter(BillForecastEntity.UtilityAccountEntity.class, SetsKt.emptySet(), "utilityAccount");
        Intrinsics.checkNotNullExpressionValue(utilityAccountEntityAdapter, "moshi.adapter(BillForecastEntity.UtilityAccountEntity::class.java, emptySet(),\n      \"utilityAccount\")");
        this.utilityAccountEntityAdapter = utilityAccountEntityAdapter;
    }

    @Override
    public String toString() {
        // 40 is the exact result length: 20 for GeneratedJsonAdapter, 18 for BillForecastEntity,
        // plus two parentheses.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("BillForecastEntity");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public BillForecastEntity fromJson(JsonReader reader) throws java.io.IOException {
        // Everything runs inside one try block so that reflection's checked exceptions can leave
        // through rethrow. IOException, JsonDataException and reader failures pass through
        // unchanged as well.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            BillForecastEntity.UtilityAccountEntity utilityAccountEntity = null;
            // Each cleared bit marks a property that was read; set bits take the constructor's defaults.
            int i = -1;
            reader.beginObject();
            String errorMessage = null;
            LocalDate billingStartDate = null;
            LocalDate billingEndDate = null;
            Date calculationDate = null;
            String currencySymbol = null;
            // All six Integer locals start as the same boxed zero. That zero reaches a property
            // only through the reflective path, and only when the property's bit is still set, so
            // the constructor replaces it with the declared default.
            Integer toDateUsage = 0;
            Integer toDateCost = toDateUsage;
            Integer projectedUsage = toDateCost;
            Integer projectedCost = projectedUsage;
            Integer baselineUsage = projectedCost;
            Integer baselineCost = baselineUsage;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        errorMessage = this.stringAdapter.fromJson(reader);
                        // A JSON null here is stored and still clears the bit. An explicit null
                        // therefore overrides the property's default instead of falling back to
                        // it.
                        i &= ~1;
                        break;
                    case 1:
                        billingStartDate = this.localDateAdapter.fromJson(reader);
                        i &= ~2;
                        break;
                    case 2:
                        billingEndDate = this.localDateAdapter.fromJson(reader);
                        // -5 equals ~4, which clears bit 2. Every constant in the later cases is
                        // ~(1 << n) for case n in the same way; for example, -2049 equals ~2048
                        // and clears bit 11.
                        i &= -5;
                        break;
                    case 3:
                        calculationDate = this.dateAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        toDateUsage = this.intAdapter.fromJson(reader);
                        // An explicit null is rejected, because the value must be unboxed into an
                        // int constructor parameter.
                        if (toDateUsage == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("toDateUsage", "toDateUsage", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"toDateUsage\",\n              \"toDateUsage\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -17;
                        break;
                    case 5:
                        toDateCost = this.intAdapter.fromJson(reader);
                        if (toDateCost == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("toDateCost", "toDateCost", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"toDateCost\",\n              \"toDateCost\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -33;
                        break;
                    case 6:
                        projectedUsage = this.intAdapter.fromJson(reader);
                        if (projectedUsage == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("projectedUsage", "projectedUsage", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"projectedUsage\", \"projectedUsage\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -65;
                        break;
                    case 7:
                        projectedCost = this.intAdapter.fromJson(reader);
                        if (projectedCost == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("projectedCost", "projectedCost", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"projectedCost\",\n              \"projectedCost\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -129;
                        break;
                    case 8:
                        baselineUsage = this.intAdapter.fromJson(reader);
                        if (baselineUsage == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("baselineUsage", "baselineUsage", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"baselineUsage\",\n              \"baselineUsage\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -257;
                        break;
                    case 9:
                        baselineCost = this.intAdapter.fromJson(reader);
                        if (baselineCost == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("baselineCost", "baselineCost", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"baselineCost\",\n              \"baselineCost\", reader)");
                            throw unexpectedNull;
                        }
                        i &= -513;
                        break;
                    case 10:
                        currencySymbol = this.stringAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        utilityAccountEntity = this.utilityAccountEntityAdapter.fromJson(reader);
                        i &= -2049;
                        break;
                }
            }
            // Consumes the closing brace before choosing a constructor, so that the mask reflects
            // the whole object.
            reader.endObject();
            // -4096 equals ~4095, meaning bits 0 to 11 are all cleared: every key appeared.
            // Example: if only currencySymbol (bit 10) is absent, i is -4096 | 1024 = -3072, and
            // the reflective path runs.
            if (i == -4096) {
                return new BillForecastEntity(errorMessage, billingStartDate, billingEndDate, calculationDate, toDateUsage.intValue(), toDateCost.intValue(), projectedUsage.intValue(), projectedCost.intValue(), baselineUsage.intValue(), baselineCost.intValue(), currencySymbol, utilityAccountEntity);
            }
            Constructor<BillForecastEntity> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the twelve property types, then the int mask, then
                // Kotlin's DefaultConstructorMarker. This is the shape of the synthetic
                // constructor Kotlin generates for default arguments, and it must match it exactly
                // or the lookup fails.
                constructor = BillForecastEntity.class.getDeclaredConstructor(String.class, LocalDate.class, LocalDate.class, Date.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, BillForecastEntity.UtilityAccountEntity.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BillForecastEntity::class.java.getDeclaredConstructor(String::class.java,\n          LocalDate::class.java, LocalDate::class.java, Date::class.java,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          String::class.java, BillForecastEntity.UtilityAccountEntity::class.java,\n          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {\n          this.constructorRef = it }");
            }
            // The last argument is null for the marker parameter. The mask tells the constructor
            // which of the passed values to replace with defaults.
            BillForecastEntity newInstance = constructor.newInstance(errorMessage, billingStartDate, billingEndDate, calculationDate, toDateUsage, toDateCost, projectedUsage, projectedCost, baselineUsage, baselineCost, currencySymbol, utilityAccountEntity, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInstance(\n          errorMessage,\n          billingStartDate,\n          billingEndDate,\n          calculationDate,\n          toDateUsage,\n          toDateCost,\n          projectedUsage,\n          projectedCost,\n          baselineUsage,\n          baselineCost,\n          currencySymbol,\n          utilityAccount,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, BillForecastEntity billForecastEntity) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (billForecastEntity != null) {
            writer.beginObject();
            writer.name("errorMessage");
            this.stringAdapter.toJson(writer, billForecastEntity.getErrorMessage());
            writer.name("billingStartDate");
            this.localDateAdapter.toJson(writer, billForecastEntity.getBillingStartDate());
            writer.name("billingEndDate");
            this.localDateAdapter.toJson(writer, billForecastEntity.getBillingEndDate());
            writer.name("calculationDate");
            this.dateAdapter.toJson(writer, billForecastEntity.getCalculationDate());
            writer.name("toDateUsage");
            this.intAdapter.toJson(writer, Integer.valueOf(billForecastEntity.getToDateUsage()));
            writer.name("toDateCost");
            this.intAdapter.toJson(writer, Integer.valueOf(billForecastEntity.getToDateCost()));
            writer.name("projectedUsage");
            this.intAdapter.toJson(writer, Integer.valueOf(billForecastEntity.getProjectedUsage()));
            writer.name("projectedCost");
            this.intAdapter.toJson(writer, Integer.valueOf(billForecastEntity.getProjectedCost()));
            writer.name("baselineUsage");
            this.intAdapter.toJson(writer, Integer.valueOf(billForecastEntity.getBaselineUsage()));
            writer.name("baselineCost");
            this.intAdapter.toJson(writer, Integer.valueOf(billForecastEntity.getBaselineCost()));
            writer.name("currencySymbol");
            this.stringAdapter.toJson(writer, billForecastEntity.getCurrencySymbol());
            writer.name("utilityAccountDTO");
            this.utilityAccountEntityAdapter.toJson(writer, billForecastEntity.getUtilityAccount());
            writer.endObject();
            return;
        }
        // A null entity throws NullPointerException instead of writing a JSON null; the nullSafe()
        // wrapper is the way to write one.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it can never throw ClassCastException; the
        // original throwable propagates untouched. The method never returns normally. Its
        // RuntimeException return type exists only so that callers can write throw rethrow(...)
        // and the compiler sees that path end.
        throw (T) thrown;
    }
}
