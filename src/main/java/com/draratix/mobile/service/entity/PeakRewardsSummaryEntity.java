/*
 * Holds one summary made of two independent lists, devices and programs, along with the nested
 * Device and Program value types that fill them. All three classes are immutable after
 * construction. Every constructor rejects a null argument, so no getter can return null. Their
 * equals, hashCode and toString cover every field. A Device points at programs only through the
 * strings in its programs list, and nothing here checks those strings against the Program list.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import com.squareup.moshi.Json;

/**
 * Moshi resolves this annotation to the adapter class PeakRewardsSummaryEntityJsonAdapter in this
 * package, which reads the two keys below and then calls the constructor.
 */
@JsonClass(generateAdapter = true)
public final class PeakRewardsSummaryEntity {
  @Json(name = "devices")
  private final List<Device> devices;

  @Json(name = "programs")
  private final List<Program> programs;

  /**
   * Both lists must be non-null, or checkNotNullParameter throws a NullPointerException naming the
   * parameter. Empty lists are accepted, and both lists are stored as given without copying.
   */
  public PeakRewardsSummaryEntity(List<Device> devices,
                                  List<Program> programs) {
    Intrinsics.checkNotNullParameter(devices, "devices");
    Intrinsics.checkNotNullParameter(programs, "programs");

    this.devices = devices;
    this.programs = programs;
  }


  public final List<Device> getDevices() {
    return devices;
  }

  public final List<Program> getPrograms() {
    return programs;
  }

  /**
   * The identity check comes first. Otherwise the result is true only for another
   * PeakRewardsSummaryEntity whose lists match under List.equals, which compares element by
   * element through Device.equals and Program.equals, so order inside each list matters.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof PeakRewardsSummaryEntity)) {
      return false;
    } else {
      PeakRewardsSummaryEntity entity = (PeakRewardsSummaryEntity) o;
      if (!Intrinsics.areEqual(this.devices, entity.devices)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.programs, entity.programs);
      }
    }
  }

  @Override
  public int hashCode() {
    // The two list hashes are combined as 31 * devices + programs, so the order of the fields
    // matters. For example, list hashes 2 and 5 give 67, while 5 and 2 give 160.
    return 31 * this.devices.hashCode() + this.programs.hashCode();
  }

  @Override
  public String toString() {
    return "PeakRewardsSummaryEntity(devices=" + this.devices + ", programs=" + this.programs + ')';
  }


  /**
   * The JSON key serialNumber fills deviceId and the key programs fills programArray, so these two
   * Java names differ from their wire names.
   */
  @JsonClass(generateAdapter = true)
  public static final class Device {
    @Json(name = "serialNumber")
    private final String deviceId;

    @Json(name = "programs")
    private final List<String> programArray;

    @Json(name = "name")
    private final String name;

    @Json(name = "type")
    private final String type;

    /**
     * All four arguments must be non-null, or a NullPointerException is thrown. Empty strings and
     * an empty list pass.
     */
    public Device(String deviceId,
                  List<String> programArray,
                  String name,
                  String type) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(programArray, "programArray");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(type, "type");

      this.deviceId = deviceId;
      this.programArray = programArray;
      this.name = name;
      this.type = type;
    }


    public final String getDeviceId() {
      return deviceId;
    }

    public final String getName() {
      return name;
    }

    public final List<String> getProgramArray() {
      return programArray;
    }

    public final String getType() {
      return type;
    }


    /**
     * Compares deviceId, programArray, name and type in that order and returns false at the first
     * difference.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof Device)) {
        return false;
      } else {
        Device device = (Device) o;
        if (!Intrinsics.areEqual(this.deviceId, device.deviceId)) {
          return false;
        } else if (!Intrinsics.areEqual(this.programArray, device.programArray)) {
          return false;
        } else if (!Intrinsics.areEqual(this.name, device.name)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.type, device.type);
        }
      }
    }

    @Override
    public int hashCode() {
      // A left fold over the four field hashes that multiplies by 31 before each addition,
      // wrapping on int overflow. For example, field hashes 1, 2, 3 and 4 give
      // ((1*31+2)*31+3)*31+4 = 31810.
      return ((this.deviceId.hashCode() * 31 + this.programArray.hashCode()) * 31 + this.name.hashCode()) * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
      return ("Device(deviceId="
              + this.deviceId + ", programArray=" + this.programArray + ", name=" + this.name + ", type=" + this.type + ')');
    }
  }


  @JsonClass(generateAdapter = true)
  public static final class Program {
    @Json(name = "name")
    private final String name;

    @Json(name = "displayName")
    private final String displayName;

    @Json(name = "status")
    private final String status;

    @Json(name = "deviceStatusDesc")
    private final String deviceStatusDesc;

    @Json(name = "startDate")
    private final Date startDate;

    /**
     * Every argument must be non-null. startDate keeps the very Date object passed in.
     */
    public Program(String name,
                   String displayName,
                   String status,
                   String deviceStatusDesc,
                   Date startDate) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(displayName, "displayName");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(deviceStatusDesc, "deviceStatusDesc");
      Intrinsics.checkNotNullParameter(startDate, "startDate");

      this.name = name;
      this.displayName = displayName;
      this.status = status;
      this.deviceStatusDesc = deviceStatusDesc;
      this.startDate = startDate;
    }


    public final String getDeviceStatusDesc() {
      return deviceStatusDesc;
    }

    public final String getDisplayName() {
      return displayName;
    }

    public final String getName() {
      return name;
    }

    public final Date getStartDate() {
      return startDate;
    }

    public final String getStatus() {
      return status;
    }

    /**
     * Fields are compared in declaration order. Date.equals compares the millisecond time values
     * of the two dates.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof Program)) {
        return false;
      } else {
        Program program = (Program) o;
        if (!Intrinsics.areEqual(this.name, program.name)) {
          return false;
        } else if (!Intrinsics.areEqual(this.displayName, program.displayName)) {
          return false;
        } else if (!Intrinsics.areEqual(this.status, program.status)) {
          return false;
        } else if (!Intrinsics.areEqual(this.deviceStatusDesc, program.deviceStatusDesc)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.startDate, program.startDate);
        }
      }
    }

    @Override
    public int hashCode() {
      // Uses the same 31-based fold as Device, over five fields and ending with the hash of
      // startDate.
      return (((this.name.hashCode() * 31 + this.displayName.hashCode()) * 31 + this.status.hashCode()) * 31 + this.deviceStatusDesc.hashCode()) * 31 + this.startDate.hashCode();
    }

    @Override
    public String toString() {
      return ("Program(name="
              + this.name + ", displayName=" + this.displayName + ", status=" + this.status + ", deviceStatusDesc=" + this.deviceStatusDesc + ", startDate=" + this.startDate + ')');
    }
  }
}
