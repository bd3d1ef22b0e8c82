/*
 * Implements LoginState by forwarding every credential and flag to the API object held by the
 * application companion, so this class keeps no state of its own. The hardware check in
 * isBiometricEnabled gates both isRemembered and isSessionActive. A device that loses biometric
 * support therefore reports neither, whatever is stored. clearSession routes through setBiometric,
 * which writes the flag a second time and logs an off event.
 */
package api;

import analytics.BiometricsToggleEvent;
import analytics.FirebaseAnalyticsLogger;

import android.os.Build;

import androidx.biometric.BiometricManager;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Reads/writes persisted credentials and the biometric-enabled flag through the application settings.
 * {@link #setBiometric(boolean)} also logs {@link BiometricsToggleEvent} via
 * {@link FirebaseAnalyticsLogger}.
 * {@link #isBiometricEnabled()} returns false on devices below API 23 (M) and on devices where the
 * OS reports biometrics unavailable.
 */
public final class BiometricSettings implements LoginState {
    @Override
    public String getUsername() {
        return DraratixMobileApplication.Companion.getApi().getUsername();
    }

    @Override
    public void setUsername(String value) {
        DraratixMobileApplication.Companion.getApi().setUsername(value);
    }

    @Override
    public String getPassword() {
        return DraratixMobileApplication.Companion.getApi().getPassword();
    }

    @Override
    public void setPassword(String value) {
        DraratixMobileApplication.Companion.getApi().setPassword(value);
    }

    @Override
    public void setRemember(boolean remember) {
        // The settings hold an inverted "remember disabled" flag, so passing remember = true
        // writes false.
        DraratixMobileApplication.Companion.getApi().setRememberDisabled(!remember);
    }

    @Override
    public boolean isRemembered() {
        if (isBiometricEnabled() && !DraratixMobileApplication.Companion.getApi().isRememberDisabled()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSessionActive() {
        if (isBiometricEnabled()) {
            DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;

            // A session counts as active only when the login flag is on and a non-empty stored
            // credential exists. An empty credential string means there is no saved login.
            if (companion.getApi().isBiometricLoginEnabled() && companion.getApi().getStoredCredential().length() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void clearSession() {
        DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;
        // This writes the flag directly before setBiometric runs. setBiometric then writes false
        // again and also logs the off toggle event.
        companion.getApi().setBiometricLoginEnabled(false);
        setBiometric(false);
    }

    @Override
    public void setBiometric(boolean enabled) {
        DraratixMobileApplication.Companion.getApi().setBiometricLoginEnabled(enabled);

        FirebaseAnalyticsLogger.logEventWithParams(
                BiometricsToggleEvent.INSTANCE,
                enabled ? BiometricsToggleEvent.BiometricsToggleValue.on
                        : BiometricsToggleEvent.BiometricsToggleValue.off
        );
    }

    @Override
    public boolean isBiometricEnabled() {
        // Below API 23 no BiometricManager check is made, and the device is treated as having no
        // usable biometrics.
        if (Build.VERSION.SDK_INT >= 23) {
            // 255 = weak biometric authenticators, 0 = success
            return BiometricManager.from(DraratixMobileApplication.Companion.getInstance()).canAuthenticate(255) == 0;
        }

        return false;
    }
}
