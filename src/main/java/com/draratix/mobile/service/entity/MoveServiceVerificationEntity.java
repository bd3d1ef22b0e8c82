/*
 * Immutable value holding a StartStopMoveDetails object and six boolean flags. Each constructor
 * parameter's @Json annotation binds it to a JSON key, and several keys differ from the field
 * names. equals, hashCode and toString all cover the same seven values, so instances with equal
 * details and identical flags are interchangeable, for example as map keys.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.Json;
import kotlin.jvm.internal.Intrinsics;

public final class MoveServiceVerificationEntity {

    private final boolean appointmentExists;

    private final boolean appointmentRequired;

    private final boolean isRemoteCapable;

    private final boolean isExistingStop;

    private final boolean isPartialStop;

    private final boolean isStoppable;
    /**
     * Never null, because both the constructor and copy reject a null argument before it is
     * stored.
     */
    private final MoveServiceDetailsRequestEntity.StartStopMoveDetails startStopMoveDetails;

    /**
     * Parameter order differs from field order. For example, "CanStop" binds isStoppable,
     * "IspartialStop" binds isPartialStop, "StopExists" binds isExistingStop and "RCDCapable"
     * binds isRemoteCapable, so positional callers must follow this signature, not the field list.
     */
    public MoveServiceVerificationEntity(@Json(name = "StartStopMoveServiceDetails") MoveServiceDetailsRequestEntity.StartStopMoveDetails startStopMoveDetails, @Json(name = "AppointmentExists") boolean appointmentExists, @Json(name = "AppointmentRequired") boolean appointmentRequired, @Json(name = "CanStop") boolean isStoppable, @Json(name = "IspartialStop") boolean isPartialStop, @Json(name = "StopExists") boolean isExistingStop, @Json(name = "RCDCapable") boolean isRemoteCapable) {
        Intrinsics.checkNotNullParameter(startStopMoveDetails, "startStopMoveDetails");
        this.startStopMoveDetails = startStopMoveDetails;
        this.appointmentExists = appointmentExists;
        this.appointmentRequired = appointmentRequired;
        this.isStoppable = isStoppable;
        this.isPartialStop = isPartialStop;
        this.isExistingStop = isExistingStop;
        this.isRemoteCapable = isRemoteCapable;
    }

    /**
     * Every value must be given explicitly; the result is a new instance, and the receiver is left
     * unchanged.
     */
    public final MoveServiceVerificationEntity copy(@Json(name = "StartStopMoveServiceDetails") MoveServiceDetailsRequestEntity.StartStopMoveDetails startStopMoveDetails, @Json(name = "AppointmentExists") boolean appointmentExists, @Json(name = "AppointmentRequired") boolean appointmentRequired, @Json(name = "CanStop") boolean isStoppable, @Json(name = "IspartialStop") boolean isPartialStop, @Json(name = "StopExists") boolean isExistingStop, @Json(name = "RCDCapable") boolean isRemoteCapable) {
        Intrinsics.checkNotNullParameter(startStopMoveDetails, "startStopMoveDetails");
        return new MoveServiceVerificationEntity(startStopMoveDetails, appointmentExists, appointmentRequired, isStoppable, isPartialStop, isExistingStop, isRemoteCapable);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveServiceVerificationEntity)) {
            return false;
        }
        MoveServiceVerificationEntity moveServiceVerificationEntity = (MoveServiceVerificationEntity) other;
        // The details are compared with their own equals through a null-tolerant helper, and the
        // flags are compared with ==.
        return Intrinsics.areEqual(this.startStopMoveDetails, moveServiceVerificationEntity.startStopMoveDetails) && this.appointmentExists == moveServiceVerificationEntity.appointmentExists && this.appointmentRequired == moveServiceVerificationEntity.appointmentRequired && this.isStoppable == moveServiceVerificationEntity.isStoppable && this.isPartialStop == moveServiceVerificationEntity.isPartialStop && this.isExistingStop == moveServiceVerificationEntity.isExistingStop && this.isRemoteCapable == moveServiceVerificationEntity.isRemoteCapable;
    }

    public int hashCode() {
        // A 31-multiplier chain in constructor order, counting each flag as 1 or 0, where int
        // overflow simply wraps. For example, a details hash of 1 with only isRemoteCapable true
        // gives 31^6 + 1 = 887503682.
        int hashCode = this.startStopMoveDetails.hashCode() * 31;
        int i2 = (hashCode + (this.appointmentExists ? 1 : 0)) * 31;
        int i3 = (i2 + (this.appointmentRequired ? 1 : 0)) * 31;
        int i4 = (i3 + (this.isStoppable ? 1 : 0)) * 31;
        int i5 = (i4 + (this.isPartialStop ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isExistingStop ? 1 : 0)) * 31;
        return i6 + (this.isRemoteCapable ? 1 : 0);
    }

    public String toString() {
        // Lists the values in constructor order and renders the details with their own toString.
        return "MoveServiceVerificationEntity(startStopMoveDetails=" + this.startStopMoveDetails + ", appointmentExists=" + this.appointmentExists + ", appointmentRequired=" + this.appointmentRequired + ", isStoppable=" + this.isStoppable + ", isPartialStop=" + this.isPartialStop + ", isExistingStop=" + this.isExistingStop + ", isRemoteCapable=" + this.isRemoteCapable + ')';
    }
}
