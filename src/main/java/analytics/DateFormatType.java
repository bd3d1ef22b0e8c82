/*
 * Maps each date layout to one shared SimpleDateFormat fixed to US English and, for some entries,
 * to GMT or a flavor-dependent zone. formatCalendar and formatWithOrdinalSuffix both go through
 * formatDate, which locks the formatter because SimpleDateFormat keeps mutable state while
 * formatting. Zone choice is fixed when the enum loads: entries without a zone use the JVM default
 * zone at that moment.
 */
package analytics;

import app.di.BuildSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Enum used to store different types of DateFormats conforming to
 * different datatypes/formats.
 *
 */
public enum DateFormatType {

    ISO_8601("yyyy-MM-dd'T'HH:mm:ss"),
    /**
     * The quoted 'Z' is a literal letter, so the GMT zone set here makes the text truthful;
     * ISO_8601_OFFSET instead prints the numeric offset, e.g. -0500.
     */
    ISO_8601_TZ("yyyy-MM-dd'T'HH:mm:ss'Z'", DefaultTimeZones.GMT_ZONE),
    ISO_8601_OFFSET("yyyy-MM-dd'T'HH:mm:ssZ"),
    YEAR_MONTH_DAY("yyyy-MM-dd"),
    YEAR_MONTH_DAY_SLASH("yyyy/MM/dd"),
    DAY_MONTH_YEAR_SLASH("dd/MM/yyyy"),
    MONTH_DAY_YEAR_SLASH("MM/dd/yyyy"),
    MONTH_SPACE_DAY("MMMM dd"),
    MON_SPACE_DAY("MMM d"),

    /**
     * Uses GMT timezone
     */
    SERVER_ISO_8601("yyyy-MM-dd'T'HH:mm:ss", DefaultTimeZones.GMT_ZONE),

    /**
     * Uses current OPCO default timezone
     */
    OPCO_ISO_8601("yyyy-MM-dd'T'HH:mm:ss", DefaultTimeZones.defaultZone),
    OPCO_YEAR_MONTH_DAY_SLASH("yyyy/MM/dd", DefaultTimeZones.defaultZone),
    OPCO_MONTH_DAY_YEAR_SLASH("MM/dd/yyyy", DefaultTimeZones.defaultZone),

    HOUR_AM_PM("ha"),
    DAY_NAME_MONTH_DATE("EEEE, MMM d"),
    DAY_NAME_MONTH_DATE_YEAR("EEEE, MMMM d, yyyy", DefaultTimeZones.defaultZone),
    TWELVE_HOUR_FORMAT("h:mm a", DefaultTimeZones.defaultZone);

    /**
     * Shared formatter for this format; its usage is synchronized since
     * SimpleDateFormat is not thread-safe.
     */
    private final SimpleDateFormat formatter;


    /**
     * Locale.US keeps month names, day names and AM/PM in English on any device; no zone is set,
     * so the default zone is used.
     */
    DateFormatType(final String format) {
        formatter = new SimpleDateFormat(format, Locale.US);
    }

    DateFormatType(final String format, final TimeZone timeZone) {
        formatter = new SimpleDateFormat(format, Locale.US);
        formatter.setTimeZone(timeZone);
    }

    public String formatCalendar(final Calendar date) {
        return formatDate(date.getTime());
    }

    public String formatDate(final Date date) {
        // Locking on the formatter itself serializes every caller of this constant.
        synchronized (formatter) {
            return formatter.format(date);
        }
    }

    /**
     * Formats the date and appends the ordinal suffix of its day of the month
     * (st, nd, rd, th), e.g. "May 30th".
     */
    public String formatWithOrdinalSuffix(final Date date) {

        SimpleDateFormat dmf = new SimpleDateFormat("d", Locale.US);
        String dayWithoutSuffix = dmf.format(date);

        // Worked cases: day 1 and 21 give st, 11 gives th, 22 gives nd, 13 gives th, 30 gives th,
        // so MON_SPACE_DAY on May 30 yields "May 30th".
        String suffix = "th";

        if (dayWithoutSuffix.endsWith("1") && !dayWithoutSuffix.endsWith("11")) {
            suffix = "st";
        } else if (dayWithoutSuffix.endsWith("2") && !dayWithoutSuffix.endsWith("12")) {
            suffix = "nd";
        } else if (dayWithoutSuffix.endsWith("3") && !dayWithoutSuffix.endsWith("13")) {
            suffix = "rd";
        }

        return formatDate(date) + suffix;
    }

    /**
     * The zones sit in a nested class because the enum constants are built before the enum's own
     * static fields, so the constants could not read such fields; this class initializes on first
     * access.
     */
    private static class DefaultTimeZones {
        private static final TimeZone GMT_ZONE = TimeZone.getTimeZone("GMT");
        private static final TimeZone defaultZone = createDefaultZone();

        private static TimeZone createDefaultZone() {
            String id = "America/New_York";

            // COMED builds use Chicago time; every other flavor keeps New York.
            switch (BuildSettings.flavor) {
                case COMED:
                    id = "America/Chicago";
                    break;
            }

            return TimeZone.getTimeZone(id);
        }
    }
}
