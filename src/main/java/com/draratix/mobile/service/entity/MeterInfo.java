/*
 * Holds a meter's ID, its type and a residential flag, with equals, hashCode and toString built
 * from all three fields. The @Json names give the JSON keys meterID, meterType and isResidential
 * that its JSON adapter reads and writes.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class MeterInfo {

    @Json(name = "meterID")
    private final String meterId;
    @Json(name = "meterType")
    private final String meterType;
    @Json(name = "isResidential")
    private boolean residential;

    /**
     * Both strings must be non-null; a null argument throws here before any field is set.
     */
    public MeterInfo(String meterId, String meterType, boolean residential) {
        Intrinsics.checkNotNullParameter(meterId, "meterID");
        Intrinsics.checkNotNullParameter(meterType, "meterType");
        this.meterId = meterId;
        this.meterType = meterType;
        this.residential = residential;
    }

    public final String getMeterId() {
        return this.meterId;
    }

    public final String getMeterType() {
        return this.meterType;
    }

    public final boolean getResidential() {
        return this.residential;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeterInfo)) {
            return false;
        }
        MeterInfo meterInfo = (MeterInfo) other;
        // Two instances are equal only when both strings match and the flags match.
        if (!Intrinsics.areEqual(this.meterId, meterInfo.meterId) || !Intrinsics.areEqual(this.meterType, meterInfo.meterType) || this.residential != meterInfo.residential) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. For example, string hashes a and b give (a * 31
        // + b) * 31, plus 1 when residential is true or 0 when it is false.
        return (((this.meterId.hashCode() * 31) + this.meterType.hashCode()) * 31) + (this.residential ? 1 : 0);
    }

    @Override
    public String toString() {
        // The labels use the JSON key names rather than the field names.
        return "MeterInfo(meterID=" + this.meterId + ", meterType=" + this.meterType + ", isResidential=" + this.residential + ')';
    }
}
