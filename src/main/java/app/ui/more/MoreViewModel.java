/*
 * Backs the settings menu: it exposes flags and URLs for the layout and fragment, and holds state
 * filled in by asynchronous callbacks. refreshState requests every account, and its callback sets
 * hasMultipleAccounts; it also resyncs fingerprintEnabled from the LoginState session.
 * loadPasswordStatus requests an invoice, and its callback sets credentialsValid.
 * setFingerprintEnabled and saveCredentials write through to LoginState, so it holds the stored
 * sign-in state and this object mirrors it.
 */
package app.ui.more;

import analytics.AccessibilityUtils;
import analytics.AuthConfigKt;
import analytics.FeatureFlags;
import analytics.HostNames;

import accountpicker.BaseViewModel;

import api.LoginState;
import api.ResourceStrings;
import api.ServiceApi;
import api.UnauthenticatedApi;
import api.Result;

import app.config2.AppConfig;
import app.config2.AppFeature;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Meter2;
import app.model.MeterSettings;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.text.StringsKt;

public final class MoreViewModel extends BaseViewModel {

    private final UnauthenticatedApi authenticationService;
    private final ServiceApi accountService;
    private final LoginState fingerprintService;
    private final ResourceStrings stringResourceService;

    private boolean hasMultipleAccounts;
    private boolean fingerprintEnabled;
    private boolean credentialsValid;

    public MoreViewModel(
            UnauthenticatedApi mAuthenticationService,
            ServiceApi mAccountService,
            LoginState mFingerprintService,
            ResourceStrings mStringResourceService
    ) {
        this.authenticationService = mAuthenticationService;
        this.accountService = mAccountService;
        this.fingerprintService = mFingerprintService;
        this.stringResourceService = mStringResourceService;
    }

    private static final void onAccountsLoaded(MoreViewModel viewModel, Result response) {
        if (response.isSuccess()) {
            List value = (List)response.getValue();
            // A null list counts as zero, so the flag is true only for two or more accounts: a
            // list of 2 gives true, 1 or null gives false. A failed response keeps the old value
            // and sends no notification.
            viewModel.hasMultipleAccounts = (value == null ? 0 : value.size()) > 1;
            viewModel.notifyPropertyChanged(242);
        }
    }

    private static final void onPasswordStatusLoaded(MoreViewModel viewModel, Result response) {
        // Starts valid. Only a failed request, or a non-empty time zone that StringsKt.startsWith rejects against
        // "RES", makes it false.
        boolean valid = true;
        if (response.isSuccess()) {
            Meter2 meter = (Meter2)response.getValue();
            MeterSettings rateInfo;
            CharSequence timeZone;
            // The meter and its rate info are each null-checked; if either is missing, the time
            // zone resolves to null.
            if (meter != null && (rateInfo = meter.getRateInfo()) != null) {
                timeZone = rateInfo.getTimeZone();
            } else {
                timeZone = null;
            }
            // A missing or empty time zone counts as valid.
            if (timeZone != null && timeZone.length() != 0) {
                Meter2 meter2 = (Meter2)response.getValue();
                MeterSettings rateInfo2;
                String zone;
                if (meter2 != null && (rateInfo2 = meter2.getRateInfo()) != null) {
                    zone = rateInfo2.getTimeZone();
                } else {
                    zone = null;
                }
                // Re-reads the same zone and keeps it valid only if it starts with "RES",
                // case-sensitively; for example, "RESX" stays valid and "ABC" sets valid to false.
                if (!StringsKt.startsWith(zone, "RES", false)) {
                    valid = false;
                }
            }
        } else {
            valid = false;
        }
        // Overwritten on every response, so the latest loadPasswordStatus call decides the value.
        viewModel.credentialsValid = valid;
    }

    public final void saveCredentials(String username, String encryptedPassword) {
        // Writes straight into LoginState; callers pass an already encrypted password, as
        // MoreFragment does after biometric success.
        this.fingerprintService.setUsername(username);
        this.fingerprintService.setPassword(encryptedPassword);
    }

    public final void setFingerprintEnabled(boolean enabled) {
        this.fingerprintEnabled = enabled;
        // Enabling sets biometric sign-in on and remember-me off; disabling clears the whole
        // LoginState session rather than a single flag.
        if (enabled) {
            this.fingerprintService.setBiometric(true);
            this.fingerprintService.setRemember(false);
        } else {
            this.fingerprintService.clearSession();
        }
        // Notifies in both branches, even when the value has not changed.
        this.notifyPropertyChanged(337);
    }

    public final void refreshState(boolean includeAccountSwitch) {
        this.accountService.getAllAccounts(response -> onAccountsLoaded(this, response));
        // Mirrors the stored session: an active one turns the switch on and rewrites the biometric
        // and remember flags, while an inactive one clears the session again.
        this.setFingerprintEnabled(this.fingerprintService.isSessionActive());
    }

    public final boolean hasAccountNumber() {
        // True whenever a non-empty billing video URL is configured.
        return FeatureFlags.INSTANCE.getBillingVideoURL().length() > 0;
    }

    public final String getVersionText() {
        String string;
        if (Intrinsics.areEqual("prod", "lower")) {
            ResourceStrings resourceStrings = this.stringResourceService;
            Object[] objectArray = new Object[]{"5.21.0", BuildSettings.versionCode, AuthConfigKt.getEnvironment(AppConfig.INSTANCE), DraratixMobileApplication.Companion.getApi().getAppFeature() == AppFeature.NONE ? "root" : DraratixMobileApplication.Companion.getApi().getAppFeature().getSlug()};
            string = resourceStrings.getString(R.string.version_number_with_mbe, objectArray);
        } else {
            string = this.stringResourceService.getString(R.string.version_number, "5.21.0");
        }
        return string;
    }

    public final boolean canSwitchAccount() {
        // Needs both the default-account flag and more than one loaded account; it stays false
        // until the accounts callback has succeeded.
        return FeatureFlags.INSTANCE.getHasDefaultAccount() && this.hasMultipleAccounts;
    }

    public final boolean isConnected() {
        return AccessibilityUtils.isDraratixUtility();
    }

    public final boolean isFingerprintAvailable() {
        // Fingerprint is offered only when LoginState reports biometrics enabled and the PKCE
        // authentication flag is off.
        return this.fingerprintService.isBiometricEnabled() && !FeatureFlags.INSTANCE.isPkceAuthentication();
    }

    public final boolean isFingerprintEnabled() {
        return this.fingerprintEnabled;
    }

    public final String getMoveServiceUrl() {
        return "https://" + HostNames.getHost() + "/CustomerServices/service/landing?flowtype=moveservice&utm_source=movelink&utm_medium=mobileapp&utm_campaign=ssmredirect";
    }

    public final String getStartServiceUrl() {
        String string;
        // The flavor tested here gets a direct start page; other flavors get the landing page with
        // the start-service flow type.
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            string = "https://" + HostNames.getHost() + "/CustomerServices/service/start?referrer=mobileapp";
        } else {
            string = "https://" + HostNames.getHost() + "/CustomerServices/service/landing?flowtype=startservice&utm_source=startlink&utm_medium=mobileapp&utm_campaign=ssmredirect";
        }
        return string;
    }

    public final String getStopServiceUrl() {
        return "https://" + HostNames.getHost() + "/CustomerServices/service/landing?flowtype=stopservice&utm_source=stoplink&utm_medium=mobileapp&utm_campaign=ssmredirect";
    }

    public final String getSavedUsername() {
        return this.fingerprintService.getUsername();
    }

    public final boolean isNetworkUnavailable() {
        // Always the exact negation of isConnected.
        return !AccessibilityUtils.isDraratixUtility();
    }

    public final boolean isBgeBrand() {
        return BuildSettings.flavor == UtilityCompany.BGE;
    }

    public final boolean isPaperlessEnabled() {
        return FeatureFlags.INSTANCE.getHasAuthenticatedISUM();
    }

    public final boolean isPecoBrand() {
        return BuildSettings.flavor == UtilityCompany.PECO;
    }

    public final void loadPasswordStatus() {
        ServiceApi accountService = this.accountService;
        // Requests the invoice for the current account, passing 0; onPasswordStatusLoaded handles
        // the response.
        accountService.getInvoice(accountService.getCurrentAccount(), 0, response -> onPasswordStatusLoaded(this, response));
    }
}
