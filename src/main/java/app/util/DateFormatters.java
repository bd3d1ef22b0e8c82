/*
 * Holds shared java.time formatters for fixed date patterns and maps the configured brand to its
 * time zone. The static block builds each pattern, but only four are kept in fields. zoneId reads
 * AppConfig.defaultBrand on each call, so a later change of brand is picked up.
 */
package app.util;

import app.config2.AppConfig;
import app.config2.UtilityCompany;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DateFormatters {
    /**
     * DateTimeFormatter is immutable, so these shared instances can be used from any thread.
     */
    public static final DateTimeFormatter DATE_FORMATTER;
    public static final DateFormatters INSTANCE = new DateFormatters();
    public static final DateTimeFormatter LONG_DATE_FORMATTER;
    public static final DateTimeFormatter SLASH_DATE_FORMATTER;
    public static final DateTimeFormatter US_DATE_FORMATTER;

    static {
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        SLASH_DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy/MM/dd");
        DateTimeFormatter.ofPattern("dd/MM/yyyy");
        US_DATE_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yyyy");
        DateTimeFormatter.ofPattern("MMMM dd");
        LONG_DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM dd, yyyy");
        DateTimeFormatter.ofPattern("MMM d");
        DateTimeFormatter.ofPattern("ha");
        DateTimeFormatter.ofPattern("EEEE, MMM d");
    }

    private DateFormatters() {
    }

    public final ZoneId zoneId() {
        ZoneId zoneIdOf;
        UtilityCompany utilityCompany = AppConfig.defaultBrand;
        // A brand must be configured before this is called; a null brand fails this check before
        // the switch runs.
        Intrinsics.checkNotNull(utilityCompany);
        // Five brands map to New York and COMED to Chicago. Any other brand throws
        // NoWhenBranchMatchedException, unlike DateUtils2.utilityZone, which falls back to New
        // York.
        switch (utilityCompany) {
            case ACE:
            case BGE:
            case DPL:
            case PECO:
            case PEPCO:
                zoneIdOf = ZoneId.of("America/New_York");
                break;
            case COMED:
                zoneIdOf = ZoneId.of("America/Chicago");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return zoneIdOf;
    }
}
