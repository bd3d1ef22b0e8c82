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

    public static final ServiceEnvironment environment = ServiceEnvironment.PRODUCTION;
}
