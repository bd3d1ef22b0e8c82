/*
 * Holds app-wide constants: the default brand and a numeric client id that the static initializer
 * assigns once when the class loads.
 */
package app.config;

import app.config2.ServiceEnvironment;
import app.config2.UtilityCompany;

public final class AppConfig {

    // Branding
    //
    public static final UtilityCompany defaultBrand = UtilityCompany.ACE;
    public static final Integer clientId;

    static {
        // Environment
        //
        ServiceEnvironment env = ServiceEnvironment.PRODUCTION;
        clientId = 501780;
    }

}
