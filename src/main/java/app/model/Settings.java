/*
 * Holds a token string and six preference flags: notifications, location, biometric, dark mode,
 * marketing and analytics. Each flag starts false and the token null, and every value changes only
 * through its own setter. Nothing here saves or applies them.
 */
package app.model;

import java.io.Serializable;

public class Settings implements Serializable {

    /**
     * Not marked transient, so Java serialization of a Settings writes the token along with the
     * flags.
     */
    private String token;
    private boolean notificationsEnabled;
    private boolean locationEnabled;
    private boolean biometricEnabled;

    private boolean darkMode;
    private boolean marketingEnabled;
    private boolean analyticsEnabled;

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public String getToken() {
        return token;
    }

    public boolean isDarkMode() { return darkMode; }

    public boolean isMarketingEnabled() {
        return marketingEnabled;
    }

    public boolean isAnalyticsEnabled() { return analyticsEnabled; }

    public void setLegacyFlag(boolean b) { }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setBiometricEnabled(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDarkMode(boolean value) { darkMode = value; }

    public void setMarketingEnabled(boolean marketingEnabled) {
        this.marketingEnabled = marketingEnabled;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }
}
