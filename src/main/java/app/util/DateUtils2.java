/*
 * Builds legacy SimpleDateFormat and Calendar helpers in either the brand's utility time zone or
 * GMT. utilityZone and gmtZone pick the zone, and utilityFormatter and gmtFormatter pair a pattern
 * with that zone in the device's default locale. Each call to a formatter method returns a new
 * formatter; DATE_FORMAT is the one instance built once and shared.
 */
package app.util;

import app.config2.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
    public static final SimpleDateFormat DATE_FORMAT = gmtFormatter("yyyy-MM-dd");

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static Calendar nowInUtilityZone() {
        return Calendar.getInstance(utilityZone());
    }

    public static SimpleDateFormat utilityFormatter(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        formatter.setTimeZone(utilityZone());
        return formatter;
    }

    private static TimeZone utilityZone() {
        String zoneId;

        // COMED maps to Chicago, and every other brand, including any not listed, maps to New
        // York.
        switch (AppConfig.defaultBrand) {
            case COMED:
                zoneId = "America/Chicago";
                break;
            case ACE:
            case DPL:
            case BGE:
            case PEPCO:
            case PECO:
            default:
                zoneId = "America/New_York";
                break;
        }

        return TimeZone.getTimeZone(zoneId);
    }

    public static Date roundUpToHour(Date date) {
        // The minute is read in the device's default time zone, not in the utility zone.
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Rounding happens only at 30 minutes or more: 10:45:12 becomes 11:00:00.000, while
        // 10:29:40 is returned as it is, seconds included.
        if (instance.get(Calendar.MINUTE) >= 30) {
            instance.add(Calendar.HOUR_OF_DAY, 1);
            instance.set(Calendar.MINUTE, 0);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
        }
        return instance.getTime();
    }

    public static SimpleDateFormat gmtFormatter(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
        formatter.setTimeZone(gmtZone());
        return formatter;
    }

    private static TimeZone gmtZone() {
        return TimeZone.getTimeZone("GMT");
    }
}
