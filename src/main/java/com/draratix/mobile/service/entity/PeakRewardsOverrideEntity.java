/*
 * Holds one immutable record of a required device, an optional status and three optional dates,
 * with each field bound to the JSON key named in its @Json annotation. The @JsonClass annotation
 * asks Moshi for a dedicated adapter for this type. equals, hashCode and toString cover all five
 * fields. The nested Device class follows the same pattern for its two required strings.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import com.squareup.moshi.Json;

@JsonClass(
        generateAdapter = true
)
public final class PeakRewardsOverrideEntity {
    @Json(
            name = "device"
    )
    private final PeakRewardsOverrideEntity.Device device;
    @Json(
            name = "status"
    )
    private final String status;
    @Json(
            name = "created"
    )
    private final Date created;
    @Json(
            name = "start"
    )
    private final Date start;
    @Json(
            name = "stop"
    )
    private final Date stop;

    public PeakRewardsOverrideEntity(PeakRewardsOverrideEntity.Device device, String status, Date created, Date start, Date stop) {
    // Throws before any field is set when device is null.
    Intrinsics.checkNotNullParameter(device, "device");
    this.device = device;
    this.status = status;
    this.created = created;
      this.start = start;
      this.stop = stop;
  }

    public final PeakRewardsOverrideEntity.Device getDevice() {
        return this.device;
    }

    public final String getStatus() {
        return this.status;
    }

    public final Date getCreated() {
        return this.created;
    }

    public final Date getStart() {
        return this.start;
    }

    public final Date getStop() {
        return this.stop;
    }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
      if (!(other instanceof PeakRewardsOverrideEntity)) {
      return false;
    }
      PeakRewardsOverrideEntity entity = (PeakRewardsOverrideEntity)other;
    if (!Intrinsics.areEqual(this.device, entity.device)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.status, entity.status)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.created, entity.created)) {
      return false;
    }
      if (!Intrinsics.areEqual(this.start, entity.start)) {
          return false;
      }
      if (!Intrinsics.areEqual(this.stop, entity.stop)) {
          return false;
      }
      return true;
  }

  @Override
  public int hashCode() {
    // No null guard is needed because the constructor ensures device is present.
    int result = this.device.hashCode();
    // A null field adds 0; the running value is multiplied by 31 before each addition, so the same
    // value in a different field yields a different hash.
    result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
    result = result * 31 + (this.created == null ? 0 : this.created.hashCode());
      result = result * 31 + (this.start == null ? 0 : this.start.hashCode());
      result = result * 31 + (this.stop == null ? 0 : this.stop.hashCode());
      return result;
  }

  @Override
  public String toString() {
      // Nested values print through their own toString, and null fields print as "null".
      return "PeakRewardsOverrideEntity(device=" + this.device + ", status=" + this.status + ", created=" + this.created + ", start="+ this.start + ", stop="+ this.stop +")";
  }

    @JsonClass(
            generateAdapter = true
    )
    public static final class Device {
        @Json(
                name = "programName"
        )
        private final String programName;
        @Json(
                name = "serialNumber"
        )
        private final String serialNumber;

        public Device(String programName, String serialNumber) {
            // Both checks run before any assignment, so a Device never holds a null string.
            Intrinsics.checkNotNullParameter(programName, "programName");
            Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
            this.programName = programName;
            this.serialNumber = serialNumber;
        }

        public final String getProgramName() {
        return this.programName;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PeakRewardsOverrideEntity.Device)) {
                return false;
            }
            PeakRewardsOverrideEntity.Device device = (PeakRewardsOverrideEntity.Device)other;
            if (!Intrinsics.areEqual(this.programName, device.programName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.serialNumber, device.serialNumber)) {
                return false;
            }
            return true;
        }

    @Override
    public int hashCode() {
            // For example, programName "A" and serialNumber "B" give 65 * 31 + 66 = 2081.
            int result = this.programName.hashCode();
            result = result * 31 + this.serialNumber.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Device(programName=" + this.programName + ", serialNumber=" + this.serialNumber + ")";
        }
    }
}
