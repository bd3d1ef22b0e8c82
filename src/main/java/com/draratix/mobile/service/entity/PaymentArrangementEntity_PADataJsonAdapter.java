/*
 * Converts PaymentArrangementEntity.PAData to and from a JSON object with five keys.
 * monthlyInstallment is kept as an untyped value, and the two installment counts share one
 * nullable Integer adapter. remainingPaymentAmount and dpaEnrollmentStatus use primitive adapters
 * and reject null. fromJson tracks four of the keys in a bitmask: if all four were read it calls
 * the five-argument constructor, otherwise a cached reflective constructor that also takes the
 * mask. toJson writes all five keys in name-table order.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

public final class PaymentArrangementEntity_PADataJsonAdapter
extends JsonAdapter<PaymentArrangementEntity.PAData> {
    /**
     * Filled lazily on the first read that lacks one of the tracked keys, then reused; concurrent
     * first reads may each look it up, and either result is stored.
     */
    private volatile Constructor<PaymentArrangementEntity.PAData> constructorRef;
    private final JsonReader.Options options;
    /**
     * Resolved for Object, so monthlyInstallment accepts any JSON value, including null, and is
     * written back according to its run-time type.
     */
    private final JsonAdapter<Object> monthlyInstallmentAdapter;
    /**
     * Nullable Integer adapter shared by noOfInstallmentsLeft and numberOfInstallments; both keys
     * accept null and absence.
     */
    private final JsonAdapter<Integer> noOfInstallmentsLeftAdapter;
    /**
     * Primitive double adapter; fromJson rejects a null result from it.
     */
    private final JsonAdapter<Double> remainingPaymentAmountAdapter;
    private final JsonAdapter<Boolean> dpaEnrollmentStatusAdapter;

    public PaymentArrangementEntity_PADataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions 0 to 4 select the branches in fromJson, so the names must keep this order.
        JsonReader.Options jsonOptions = JsonReader.Options.of("monthlyInstallment", "noOfInstallmentsLeft", "numberOfInstallments", "remainingPaymentAmount", "dpaEnrollmentStatus");
        Intrinsics.checkNotNullExpressionValue(jsonOptions, "of(\"monthlyInstallment\",\n      \"noOfInstallmentsLeft\", \"numberOfInstallments\", \"remainingPaymentAmount\",\n      \"dpaEnrollmentStatus\")");
        this.options = jsonOptions;
        JsonAdapter<Object> jsonAdapter = moshi.adapter(Object.class, SetsKt.emptySet(), "monthlyInstallment");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Any::class.java, emptySet(),\n      \"monthlyInstallment\")");
        this.monthlyInstallmentAdapter = jsonAdapter;
        JsonAdapter<Integer> jsonAdapter2 = moshi.adapter(Integer.class, SetsKt.emptySet(), "noOfInstallmentsLeft");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(Int::class.javaObjectType,\n      emptySet(), \"noOfInstallmentsLeft\")");
        this.noOfInstallmentsLeftAdapter = jsonAdapter2;
        JsonAdapter<Double> jsonAdapter3 = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "remainingPaymentAmount");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter3, "moshi.adapter(Double::class.java, emptySet(),\n      \"remainingPaymentAmount\")");
        this.remainingPaymentAmountAdapter = jsonAdapter3;
        JsonAdapter<Boolean> jsonAdapter4 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "dpaEnrollmentStatus");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter4, "moshi.adapter(Boolean::class.java, emptySet(),\n      \"dpaEnrollmentStatus\")");
        this.dpaEnrollmentStatusAdapter = jsonAdapter4;
    }

    @Override
    public PaymentArrangementEntity.PAData fromJson(JsonReader reader) throws java.io.IOException {
        // Any failure inside, including reflection exceptions, is rethrown unchanged by the catch
        // at the end.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // The placeholders 0.0 and FALSE keep the two primitive-backed values non-null when
            // their keys are absent; only the cleared mask bits say which values were actually
            // read.
            Double remainingPaymentAmount = 0.0;
            Boolean dpaEnrollmentStatus = Boolean.FALSE;
            reader.beginObject();
            // one bit per defaulted parameter, cleared once its value has been read
            int mask = -1;
            // These three start as null, and null is also what they hold after an explicit JSON
            // null, since their branches have no null check.
            Object monthlyInstallment = null;
            Integer noOfInstallmentsLeft = null;
            Integer numberOfInstallments = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
                if (index == 0) {
                    // monthlyInstallment clears no mask bit, so its presence or absence never
                    // changes which constructor path is taken.
                    monthlyInstallment = this.monthlyInstallmentAdapter.fromJson(reader);
                } else if (index == 1) {
                    // Bits 1 to 4 follow positions 1 to 4: noOfInstallmentsLeft 2,
                    // numberOfInstallments 4, remainingPaymentAmount 8, dpaEnrollmentStatus 0x10.
                    // A repeated key clears the same bit again, and the last value wins.
                    noOfInstallmentsLeft = this.noOfInstallmentsLeftAdapter.fromJson(reader);
                    mask &= ~2;
                } else if (index == 2) {
                    // Same adapter as the previous key; the two branches differ only in the
                    // variable and the mask bit they set.
                    numberOfInstallments = this.noOfInstallmentsLeftAdapter.fromJson(reader);
                    mask &= ~4;
                } else if (index == 3) {
                    remainingPaymentAmount = this.remainingPaymentAmountAdapter.fromJson(reader);
                    // An explicit null is rejected only for the two primitive-backed values.
                    if (remainingPaymentAmount == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("remainingPaymentAmount", "remainingPaymentAmount", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"remainingPaymentAmount\", \"remainingPaymentAmount\", reader)");
                        throw jsonDataException;
                    }
                    mask &= ~8;
                } else if (index == 4) {
                    dpaEnrollmentStatus = this.dpaEnrollmentStatusAdapter.fromJson(reader);
                    if (dpaEnrollmentStatus == null) {
                        JsonDataException jsonDataException = Util.unexpectedNull("dpaEnrollmentStatus", "dpaEnrollmentStatus", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataException, "unexpectedNull(\"dpaEnrollmentStatus\", \"dpaEnrollmentStatus\", reader)");
                        throw jsonDataException;
                    }
                    mask &= ~0x10;
                }
            }
            reader.endObject();
            // Clearing bits worth 2+4+8+16 = 30 from -1 gives -31 (binary ...100001). That happens
            // only when all four tracked keys were read, with or without monthlyInstallment. If,
            // say, dpaEnrollmentStatus is absent, the mask is -15 and the reflective path runs.
            if (mask == -31) {
                return new PaymentArrangementEntity.PAData(monthlyInstallment, noOfInstallmentsLeft, numberOfInstallments, remainingPaymentAmount.doubleValue(), dpaEnrollmentStatus.booleanValue());
            }
            // The volatile field is read once into a local, so the null check and the call use the
            // same reference.
            Constructor<PaymentArrangementEntity.PAData> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Looked up with the five value types, then the int mask and the marker type; a
                // NoSuchMethodException here reaches the caller unchanged through the catch.
                localConstructor = PaymentArrangementEntity.PAData.class.getDeclaredConstructor(Object.class, Integer.class, Integer.class, Double.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PaymentArrangementEntity.PAData::class.java.getDeclaredConstructor(Any::class.java,\n          Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaPrimitiveType,\n          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,\n          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }");
            }
            // Boxed values are passed for the primitive parameters, and reflection unboxes them.
            // The mask's cleared bits mark the tracked parameters whose values were read, and the
            // marker argument is null.
            Object instance = localConstructor.newInstance(monthlyInstallment, noOfInstallmentsLeft, numberOfInstallments, remainingPaymentAmount, dpaEnrollmentStatus, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInstance(\n          monthlyInstallment,\n          noOfInstallmentsLeft,\n          numberOfInstallments,\n          remainingPaymentAmount,\n          dpaEnrollmentStatus,\n          mask0,\n          /* DefaultConstructorMarker */ null\n      )");
            return (PaymentArrangementEntity.PAData) instance;
        } catch (Throwable throwable) {
            // sneakyThrow always throws; this throw statement only lets the method end without a
            // return value.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, PaymentArrangementEntity.PAData value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("monthlyInstallment");
        this.monthlyInstallmentAdapter.toJson(writer, value.getMonthlyInstallment());
        writer.name("noOfInstallmentsLeft");
        this.noOfInstallmentsLeftAdapter.toJson(writer, value.getNoOfInstallmentsLeft());
        writer.name("numberOfInstallments");
        this.noOfInstallmentsLeftAdapter.toJson(writer, value.getNumberOfInstallments());
        writer.name("remainingPaymentAmount");
        this.remainingPaymentAmountAdapter.toJson(writer, value.getRemainingPaymentAmount());
        writer.name("dpaEnrollmentStatus");
        this.dpaEnrollmentStatusAdapter.toJson(writer, value.getDpaEnrollmentStatus());
        writer.endObject();
    }

    /**
     * Returns a fixed label naming the target type.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("PaymentArrangementEntity.PAData");
        stringBuilder.append(')');
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and the
        // original throwable leaves unchanged.
        throw (T) thrown;
    }
}
