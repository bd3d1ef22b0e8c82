package app.di;

import app.config2.ServiceEnvironment;
import app.config2.UtilityCompany;

/**
 * Fixed build values: the version code, the flavor, and the service environment, which is set to
 * production.
 */
public final class BuildSettings {

    public static final Integer versionCode = 501780;

    public static final UtilityCompany flavor = UtilityCompany.ACE;

    /** The build company's region code, used where an address names no service region. */
    public static final String regionCode = flavor.getAbbreviation();

    public static final ServiceEnvironment environment = ServiceEnvironment.PRODUCTION;
}
