/*
 * Builds the host names the app connects to, chosen by the configured service environment and a
 * utility company that defaults to the build flavor. getHost, getDefaultHost and
 * getSecureDefaultHost pass the flavor through to getBaseHost or getSecureHost. Secure hosts in
 * DEV, and in STAGE for the AGENTIS feature, are built from the current API feature's slug, with
 * PEPCO using "primary" in place of its abbreviation.
 */
package analytics

import app.config2.AppConfig
import app.config2.AppFeature
import app.config2.ServiceEnvironment
import app.config2.UtilityCompany
import app.di.BuildSettings
import com.draratix.mobile.DraratixMobileApplication
import java.util.Locale

class HostNames {
    companion object {
        @JvmStatic
        fun getHost(): String {
            return getSecureDefaultHost()
        }

        fun getDefaultHost(): String {
            return getBaseHost()
        }

        fun getBaseHost(opco: UtilityCompany = BuildSettings.flavor): String {
            return when (AppConfig.getEnvironment()) {
                ServiceEnvironment.DEV -> "aztest.${opco.slug}.com"
                ServiceEnvironment.TEST -> "aztest.${opco.slug}.com"
                ServiceEnvironment.STAGE -> "azstage.${opco.slug}.com"
                else -> "www.${opco.slug}.com"
            }
        }

        fun getSecureDefaultHost(): String {
            return getSecureHost()
        }

        fun getSecureHost(opco: UtilityCompany = BuildSettings.flavor): String {
            return when (AppConfig.getEnvironment()) {
                ServiceEnvironment.DEV -> {
                    // Unlike the STAGE branch, the abbreviation is used here as it stands, without
                    // lowercasing.
                    if (opco == UtilityCompany.PEPCO) {
                        "d-c-${DraratixMobileApplication.api.feature.slug}-primary-ui-01.webapps.example"
                    } else {
                        "d-c-${DraratixMobileApplication.api.feature.slug}-${opco.abbreviation}-ui-01.webapps.example"
                    }
                }
                ServiceEnvironment.TEST -> "aztst1-secure.${opco.slug}.com"
                ServiceEnvironment.STAGE -> {
                    // Only AGENTIS uses the per-feature web host in STAGE; other features get
                    // azstg-secure.<slug>.com.
                    when (DraratixMobileApplication.api.feature) {
                        AppFeature.AGENTIS -> {
                            if (opco == UtilityCompany.PEPCO) {
                                "s-c-${DraratixMobileApplication.api.feature.slug}-primary-ui-01.webapps.example"
                            } else {
                                "s-c-${DraratixMobileApplication.api.feature.slug}-${opco.abbreviation.lowercase(Locale.ROOT)}-ui-01.webapps.example"
                            }
                        }
                        else -> "azstg-secure.${opco.slug}.com"
                    }
                }
                else -> "secure.${opco.slug}.com"
            }
        }
    }
}
