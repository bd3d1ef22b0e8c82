/*
 * Immutable value holding three required strings (temp, mode, fan), a primitive hold flag and an
 * optional isDefaults flag. The constructor rejects null strings, so only isDefaults can be null.
 * Equality, hashing and printing all go field by field, and Moshi converts instances through
 * PeakRewardsSettingsEntityJsonAdapter.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class PeakRewardsSettingsEntity {

    @Json(name = "temp")
    private final String temp;

    @Json(name = "mode")
    private final String mode;

    @Json(name = "fan")
    private final String fan;

    /**
     * Because hold is primitive it has no null state, so its adapter must find the key in the
     * JSON.
     */
    @Json(name = "hold")
    private final boolean hold;

    @Json(name = "isDefaults")
    private final Boolean isDefaults;

    /**
     * Intrinsics throws NullPointerException if temp, mode or fan is null. temp is kept as a
     * String, so any text is accepted as given.
     */
    public PeakRewardsSettingsEntity(String temp, String mode, String fan, boolean hold, Boolean isDefaults) {
        Intrinsics.checkNotNullParameter(temp, "temp");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(fan, "fan");
        this.temp = temp;
        this.mode = mode;
        this.fan = fan;
        this.hold = hold;
        this.isDefaults = isDefaults;
    }

    public final String getFan() {
        return this.fan;
    }

    public final boolean getHold() {
        return this.hold;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getTemp() {
        return this.temp;
    }

    public final Boolean getIsDefaults() {
        return this.isDefaults;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeakRewardsSettingsEntity)) {
            return false;
        }
        PeakRewardsSettingsEntity peakRewardsSettingsEntity = (PeakRewardsSettingsEntity) obj;
        if (!Intrinsics.areEqual(this.temp, peakRewardsSettingsEntity.temp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, peakRewardsSettingsEntity.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fan, peakRewardsSettingsEntity.fan)) {
            return false;
        }
        if (this.hold != peakRewardsSettingsEntity.hold) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDefaults, peakRewardsSettingsEntity.isDefaults)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((this.temp.hashCode() * 31) + this.mode.hashCode()) * 31) + this.fan.hashCode()) * 31;
        // A true hold adds 1 and a false one adds 0, rather than Boolean.hashCode's 1231 or 1237.
        // isDefaults below does use Boolean.hashCode, with 0 for null. For example, hold true and
        // isDefaults null give (h + 1) * 31, where h is the folded hash of the three strings.
        boolean hold = this.hold;
        int holdHash = 0;
        if (hold) {
            holdHash = 1;
        }
        int result = (hashCode + holdHash) * 31;
        Boolean isDefaults = this.isDefaults;
        return result + (isDefaults == null ? 0 : isDefaults.hashCode());
    }

    @Override
    public String toString() {
        String temp = this.temp;
        String mode = this.mode;
        String fan = this.fan;
        boolean hold = this.hold;
        return "PeakRewardsSettingsEntity(temp=" + temp + ", mode=" + mode + ", fan=" + fan + ", hold=" + hold + ", isDefaults=" + this.isDefaults + ")";
    }
}
