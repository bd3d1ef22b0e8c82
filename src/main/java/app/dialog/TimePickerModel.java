package app.dialog;

import android.widget.NumberPicker.Formatter;

import java.util.Calendar;
import java.util.Date;

import accountpicker.BaseViewModel;

/**
 * Holds a time as an hour from 0 to 23 and a minute index counted in steps of minuteStep. A min
 * and max time bound the selectable range.
 */
public class TimePickerModel extends BaseViewModel {

    private int minuteStep = 15;

    private int minHour = 0;
    private int maxHour = 23;
    private int minMinuteIndex = 0;
    private int maxMinute = 45;

    public void setMinuteValue(int minuteValue) {
        this.minuteValue = minuteValue;

        notifyPropertyChanged(548);
    }

    private int hour = 0;

    /**
     * This stores an index, not minutes. With a 15-minute step, index 2 means 30.
     */
    private int minuteValue = 0 / minuteStep;

    /**
     * The second argument is in minutes and is divided down. 30 stores index 2, and 20 stores 1
     * because integer division drops the rest.
     */
    public void setHourAndMinute(int hour, int minuteIndex) {
        setHour(hour);
        setMinuteValue(minuteIndex / minuteStep);
        notifyPropertyChanged(418);
    }

    public int getAmPm() {
        return hour >= 12 ? 1 : 0;
    }

    private Formatter hour12Formatter = new Formatter() {
        @Override
        public String format(int value) {
            // 0 and 12 both display as 12, and 13 displays as 1.
            value = value % 12;
            return String.valueOf(value != 0 ? value : 12);
        }
    };

    private Formatter minuteFormatter = new Formatter() {
        @Override
        public String format(int value) {
            // Index 3 shows "45". Index 0 shows "00" because values up to 9 get a leading zero.
            value *= minuteStep;
            return String.valueOf((value <= 9 ? "0" : "") + value);
        }
    };

    private Formatter amPmFormatter = new Formatter() {
        @Override
        public String format(int value) {
            if (value == 0) {
                return "AM";
            } else {
                return "PM";
            }
        }
    };

    public Formatter getAmPmFormatter() {
        return amPmFormatter;
    }

    /**
     * Creates a Calendar Date of the current values of hour and minute.
     * @return a Date type representing the Date created from the hour and minute.
     */
    public Date toDate() {
        Calendar c = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, hour);
        // getMinute returns a clamped index, so multiplying by the step gives minutes: index 3
        // sets 45. The date, seconds and milliseconds come from the current instant.
        c.set(Calendar.MINUTE, getMinute() * minuteStep);

        return c.getTime();
    }

    public int getHour() {
        return hour;
    }

    public Formatter getHour12Formatter() {
        return hour12Formatter;
    }

    public int getMaxAmPm() {
        return maxHour >= 12 ? 1 : 0;
    }

    public int getMaxHour() {
        return maxHour;
    }

    public int getMaxMinuteIndex() {
        // 59 / 15 gives 3, the last index in an hour. At the max hour the bound is maxMinute
        // instead, so 30 gives 2.
        return (hour == maxHour ? maxMinute : 59) / minuteStep;
    }

    public int getMinAmPm() {
        return minHour < 12 ? 0 : 1;
    }

    public int getMinHour() {
        return minHour;
    }

    public int getMinMinuteIndex() {
        // minMinuteIndex holds minutes, since getMinute compares it with minuteValue * minuteStep.
        return hour == minHour ? minMinuteIndex / minuteStep : 0;
    }

    public int getMinute() {
        // Out-of-range indices are clamped only at the boundary hours. Other hours return the
        // stored index unchanged.
        int value = minuteValue * minuteStep;
        if (hour == minHour && value < minMinuteIndex) {
            return getMinMinuteIndex();
        } else if (hour == maxHour && value > maxMinute) {
            return getMaxMinuteIndex();
        }
        return minuteValue;
    }

    public Formatter getMinuteFormatter() {
        return minuteFormatter;
    }

    /**
     * Position 0 is AM. For example, hour 14 with AM becomes 2, then rises to minHour if that is
     * later.
     */
    public void setAmPm(int position) {
        boolean amSelected = position == 0;

        //If the new amPm is AM and the current hour is the afternoon/night make hour a morning time.
        if (amSelected && hour >= 12) hour -= 12;
        //If the new amPm is PM and the current hour is the morning make hour a night time.
        if (!amSelected && hour < 12) hour += 12;

        //If the new amPm results in a time less than the min hour set to the min hour.
        if (hour < minHour) hour = minHour;
        //If the new amPm results in a time greater than the max hour set to the max hour.
        if (hour > maxHour) hour = maxHour;

        setHour(hour);
    }

    public void setMaxTime(int hour, int minute) {
        maxHour = hour;
        maxMinute = minute;

        notifyPropertyChanged(418);
    }

    public void setHour(int hour) {
        this.hour = hour;

        notifyPropertyChanged(418);
    }

    public void setMinTime(final int hour, int minuteIndex) {
        minHour = hour;
        minMinuteIndex = minuteIndex;

        notifyPropertyChanged(418);
    }
}
