/*
 * Groups four time windows, peak, off-peak, shoulder and super-peak, each a TimeWindow that stays
 * null until set.
 */
package app.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Summary {

    private TimeWindow peakWindow;
    private TimeWindow offPeakWindow;
    private TimeWindow shoulderWindow;
    private TimeWindow superPeakWindow;

    public TimeWindow getPeakWindow() {
        return peakWindow;
    }

    public TimeWindow getOffPeakWindow() {
        return offPeakWindow;
    }

    public TimeWindow getShoulderWindow() {
        return shoulderWindow;
    }

    public TimeWindow getSuperPeakWindow() {
        return superPeakWindow;
    }

    public void setOffPeakWindow(TimeWindow offPeakWindow) {
        this.offPeakWindow = offPeakWindow;
    }

    public void setShoulderWindow(TimeWindow shoulderWindow) {
        this.shoulderWindow = shoulderWindow;
    }

    public void setSuperPeakWindow(TimeWindow superPeakWindow) {
        this.superPeakWindow = superPeakWindow;
    }

    public void setPeakWindow(TimeWindow peakWindow) {
        this.peakWindow = peakWindow;
    }

    /**
     * Holds a time of day twice, as hour and minute numbers and as a Date. Each has its own setter
     * and nothing here derives one from the other, so callers must set both to keep them in
     * agreement.
     */
    public static final class TimeWindow {

        /**
         * Hour and minute start at 0 with no range check, so an unset window reads as 0:00 and a
         * value like 25 is stored as given.
         */
        private int hour;
        private int minute;
        private Date time;

        static {
            new SimpleDateFormat("HH:mm", Locale.US);
        }

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public Date getTime() {
            return time;
        }

        public void setHour(int h) {
            this.hour = h;
        }

        public void setMinute(int m) {
            this.minute = m;
        }

        public void setTime(Date time) {
            this.time = time;
        }
    }
}
