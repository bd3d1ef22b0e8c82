/*
 * Describes one service appointment slot: id, start and end times, deadline, a Period, a sort
 * position and a progress step. Slots order by start time then sort order, but compare equal by
 * slot id ignoring case. A sorted set and a hash set of the same slots can therefore keep
 * different members. Start and end hours come either from the stored times or from fixed
 * per-period hours.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.util.DateUtils2;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ServiceSlot implements Serializable, Parcelable, Comparable<ServiceSlot> {

    public ServiceSlot() {
    }

    protected ServiceSlot(Parcel in) {
        slotId = in.readString();
        sortOrder = in.readInt();
        // Read in the order writeToParcel writes. startTime is a raw millisecond long, while
        // endTime and deadline are Serializable and may come back null. period is rebuilt from its
        // ordinal, so Period constants must keep their order between write and read.
        startTime = new Date(in.readLong());
        endTime = (Date) in.readSerializable();
        deadline = (Date) in.readSerializable();
        period = Period.values()[in.readInt()];
        progress = in.readInt();
    }

    private int hourOf(Date dt) {
        // Only the calendar's zone and settings matter, because its time is replaced by dt. The
        // result is dt's hour in that zone, 0 to 23.
        Calendar calendar = DateUtils2.nowInUtilityZone();
        calendar.setTime(dt);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private Period period;

    private String slotId;

    private Date startTime;

    private Date endTime;

    private Date deadline;

    private int sortOrder;

    private int progress = -1;

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    @Override
    public int compareTo(ServiceSlot o) {
        // Ties on start time fall back to sortOrder, so two slots starting at 9:00 with sort
        // orders 2 and 1 order as 1 then 2.
        int diff = startTime.compareTo(o.getStartTime());
        return diff == 0 ? Integer.compare(sortOrder, o.getSortOrder()) : diff;
    }

    public String getSlotId() {
        return slotId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEndHour() {
        // Outside the flavor named in the check, a set end time wins. Otherwise the period
        // decides: AM 12, PM 17, EYY_ITS_SATURDAY_NIGHT 15, and ANYTIME 14 through the default.
        if (BuildSettings.flavor != UtilityCompany.PECO && getEndTime() != null) {
            return hourOf(getEndTime());
        }
        switch (period) {
            case AM:
                return 12;
            case PM:
                return 17;
            case EYY_ITS_SATURDAY_NIGHT:
                return 15;
            default:
                return 14;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServiceSlot)) {
            return false;
        }
        return slotId.equalsIgnoreCase(((ServiceSlot) obj).getSlotId());
    }

    @Override
    public int hashCode() {
        // Lower-cases with Locale.ROOT so ids equal ignoring case hash alike, matching equals.
        return slotId == null ? 0 : slotId.toLowerCase(Locale.ROOT).hashCode();
    }

    public Date getEndTime() {
        return endTime;
    }

    public int getStartHour() {
        // Same rule as getEndHour. PM and EYY_ITS_SATURDAY_NIGHT start at 12, AM and ANYTIME at 8,
        // so a PM slot on the fixed path spans 12 to 17.
        if (BuildSettings.flavor != UtilityCompany.PECO && getStartTime() != null) {
            return hourOf(getStartTime());
        }
        switch (period) {
            case PM:
            case EYY_ITS_SATURDAY_NIGHT:
                return 12;
            default:
                return 8;
        }
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * Returns the same Date as getStartTime; a slot's date is its start time.
     */
    public Date getDate() {
        return startTime;
    }

    /** The tracker step: 67 confirmed, 136 on our way, 206 in progress, 270 complete, -1 canceled. */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    public enum Period {
        AM,
        PM,
        ANYTIME,
        EYY_ITS_SATURDAY_NIGHT
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // startTime and period must be non-null here, or getTime and ordinal throw. endTime and
        // deadline may be null (a slot with no end time, no deadline) and come back null.
        parcel.writeString(slotId);
        parcel.writeInt(sortOrder);
        parcel.writeLong(startTime.getTime());
        parcel.writeSerializable(endTime);
        parcel.writeSerializable(deadline);
        parcel.writeInt(period.ordinal());
        parcel.writeInt(progress);
    }

    public static final Creator<ServiceSlot> CREATOR = new Creator<ServiceSlot>() {
        @Override
        public ServiceSlot createFromParcel(Parcel in) {
            return new ServiceSlot(in);
        }

        @Override
        public ServiceSlot[] newArray(int size) {
            return new ServiceSlot[size];
        }
    };
}
