/*
 * Holds a schedule of four periods (wake, leave, return, sleep) plus an optional isDefaults flag.
 * Each period is a nested Period value with two optional integers and an optional start-time
 * string. The outer object requires all four periods, and its constructor checks this, while every
 * field inside a Period may be null. Both types are immutable and compare, hash and print by
 * value, so two schedules built from equal periods are equal. Moshi reads and writes them through
 * the matching adapter classes because of the @JsonClass annotations.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter = true, Moshi looks for an adapter class named after this type with a
 * JsonAdapter suffix, here PeakRewardsScheduleEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class PeakRewardsScheduleEntity {

    /**
     * This is the only field of the outer type that may be null, and its JSON key matches the
     * field name.
     */
    @Json(name = "isDefaults")
    private final Boolean isDefaults;

    @Json(name = "wake")
    private final Period wakePeriod;

    @Json(name = "leave")
    private final Period leavePeriod;

    @Json(name = "return")
    private final Period returnPeriod;

    @Json(name = "sleep")
    private final Period sleepPeriod;

    /**
     * Intrinsics throws NullPointerException if any of the four periods is null, so a built
     * schedule always has all four. isDefaults is stored as given, null included.
     */
    public PeakRewardsScheduleEntity(Boolean isDefaults, Period wakePeriod, Period leavePeriod, Period returnPeriod, Period sleepPeriod) {
        Intrinsics.checkNotNullParameter(wakePeriod, "wakePeriod");
        Intrinsics.checkNotNullParameter(leavePeriod, "leavePeriod");
        Intrinsics.checkNotNullParameter(returnPeriod, "returnPeriod");
        Intrinsics.checkNotNullParameter(sleepPeriod, "sleepPeriod");
        this.isDefaults = isDefaults;
        this.wakePeriod = wakePeriod;
        this.leavePeriod = leavePeriod;
        this.returnPeriod = returnPeriod;
        this.sleepPeriod = sleepPeriod;
    }

    public final Period getLeavePeriod() {
        return this.leavePeriod;
    }

    public final Period getReturnPeriod() {
        return this.returnPeriod;
    }

    public final Period getSleepPeriod() {
        return this.sleepPeriod;
    }

    public final Period getWakePeriod() {
        return this.wakePeriod;
    }

    public final Boolean getIsDefaults() {
        return this.isDefaults;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeakRewardsScheduleEntity)) {
            return false;
        }
        PeakRewardsScheduleEntity peakRewardsScheduleEntity = (PeakRewardsScheduleEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal. That only matters for isDefaults, because
        // the periods are never null.
        if (!Intrinsics.areEqual(this.isDefaults, peakRewardsScheduleEntity.isDefaults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wakePeriod, peakRewardsScheduleEntity.wakePeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leavePeriod, peakRewardsScheduleEntity.leavePeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.returnPeriod, peakRewardsScheduleEntity.returnPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sleepPeriod, peakRewardsScheduleEntity.sleepPeriod)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean isDefaults = this.isDefaults;
        // Fields are folded in order with the usual multiplier of 31, and a null isDefaults counts
        // as 0. The periods are dereferenced directly because the constructor rejects null ones.
        // For example, with isDefaults null the first term is 0, so the result depends only on the
        // four period hashes.
        return ((((((((isDefaults == null ? 0 : isDefaults.hashCode()) * 31) + this.wakePeriod.hashCode()) * 31) + this.leavePeriod.hashCode()) * 31) + this.returnPeriod.hashCode()) * 31) + this.sleepPeriod.hashCode();
    }

    @Override
    public String toString() {
        Boolean isDefaults = this.isDefaults;
        Period wakePeriod = this.wakePeriod;
        Period leavePeriod = this.leavePeriod;
        return "PeakRewardsScheduleEntity(isDefaults=" + isDefaults + ", wakePeriod=" + wakePeriod + ", leavePeriod=" + leavePeriod + ", returnPeriod=" + this.returnPeriod + ", sleepPeriod=" + this.sleepPeriod + ")";
    }

    /**
     * For a nested class, Moshi expects the adapter name to join the outer and inner names with an
     * underscore, giving PeakRewardsScheduleEntity_PeriodJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    public static final class Period {

        /**
         * None of the three Period values is checked for null, so a Period with every field null
         * is valid.
         */
        @Json(name = "coolTemp")
        private final Integer coolTemp;

        @Json(name = "heatTemp")
        private final Integer heatTemp;

        @Json(name = "startTime")
        private final String startTime;

        public Period(Integer coolTemp, Integer heatTemp, String startTime) {
            this.coolTemp = coolTemp;
            this.heatTemp = heatTemp;
            this.startTime = startTime;
        }

        public final Integer getCoolTemp() {
            return this.coolTemp;
        }

        public final Integer getHeatTemp() {
            return this.heatTemp;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Period)) {
                return false;
            }
            Period period = (Period) obj;
            // Each field compares null-safely, so two Periods with all fields null are equal.
            if (!Intrinsics.areEqual(this.coolTemp, period.coolTemp)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.heatTemp, period.heatTemp)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startTime, period.startTime)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Integer coolTemp = this.coolTemp;
            int startTimeHash = 0;
            // Null fields hash as 0. For example, coolTemp 1, heatTemp 2 and startTime null give
            // (1*31 + 2)*31 + 0 = 1023.
            int hashCode = (coolTemp == null ? 0 : coolTemp.hashCode()) * 31;
            Integer heatTemp = this.heatTemp;
            int result = (hashCode + (heatTemp == null ? 0 : heatTemp.hashCode())) * 31;
            String startTime = this.startTime;
            if (startTime != null) {
                startTimeHash = startTime.hashCode();
            }
            return result + startTimeHash;
        }

        @Override
        public String toString() {
            Integer coolTemp = this.coolTemp;
            Integer heatTemp = this.heatTemp;
            String startTime = this.startTime;
            return "Period(coolTemp=" + coolTemp + ", heatTemp=" + heatTemp + ", startTime=" + startTime + ")";
        }
    }
}
