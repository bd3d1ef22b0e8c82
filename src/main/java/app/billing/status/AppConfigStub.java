/*
 * Auth stub that ties test scenarios to login. getCustomer stores the username as the scenario in
 * AccountTestDataProvider before the inherited lookup runs, and getSettings later reads that
 * shared scenario to switch on maintenance flags. The settings therefore depend on call order:
 * asking for settings before any login sees whatever scenario the provider already holds. The
 * config note is fixed and does not vary with the scenario.
 */
package app.billing.status;

import api.ResponseCallback;
import api.Credentials;
import api.Result;

import kotlin.jvm.internal.Intrinsics;
import app.energy.stub.StubAuthService;
import app.model.Note;
import app.model.ProfileStatus;
import app.model.Settings;

import kotlin.NotImplementedError;

public final class AppConfigStub extends StubAuthService {

    @Override
    public void getCustomer(Credentials creds, ResponseCallback<ProfileStatus> callback) {
        Intrinsics.checkNotNullParameter(creds, "authorization");

        // The username selects the active test scenario
        AccountTestDataProvider.setScenario(creds.getUsername());
        // The scenario is set first, so the inherited response and any later calls already see it.
        super.getCustomer(creds, callback);
    }

    @Override
    public void getCustomerByPhone(String encodedKey, ResponseCallback<ProfileStatus> callback) {
        Intrinsics.checkNotNullParameter(encodedKey, "token");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void getAppConfig(ResponseCallback<Note> callback) {
        // The note text is the same fixed value whatever the scenario.
        final Note info = new Note();
        info.setText("1.0.0");
        if (callback != null) {
            callback.onResponse(Result.Companion.success(info));
        }
    }

    @Override
    public void getSettings(ResponseCallback<Settings> callback) {
        // Every flag starts false, so an unknown or null scenario leaves all flags off.
        final Settings settings = new Settings();
        settings.setNotificationsEnabled(false);
        settings.setBiometricEnabled(false);
        settings.setLocationEnabled(false);
        settings.setDarkMode(false);
        settings.setNotificationsEnabled(false);
        settings.setMarketingEnabled(false);
        settings.setAnalyticsEnabled(false);

        // Maintenance flags are switched on by the active test scenario
        if (AccountTestDataProvider.getScenario() != null) {
            String scenario = AccountTestDataProvider.getScenario();
            if (scenario != null) {
                // A switch on a null String throws NullPointerException, hence the guard; cases
                // match exactly and case-sensitively, so for example "maint_storm" sets only
                // analyticsEnabled while "Maint_Storm" leaves everything off.
                switch (scenario) {
                    case "maint_all":
                        settings.setNotificationsEnabled(true);
                        break;
                    case "maint_usage":
                        settings.setMarketingEnabled(true);
                        break;
                    case "maint_outage":
                        settings.setDarkMode(true);
                        break;
                    case "maint_storm":
                        settings.setAnalyticsEnabled(true);
                        break;
                    case "maint_bill":
                        settings.setLocationEnabled(true);
                        break;
                    case "maint_tabs":
                        // maint_tabs turns on the home, bill, outage and usage flags, but leaves
                        // the all and storm flags off.
                        settings.setBiometricEnabled(true);
                        settings.setLocationEnabled(true);
                        settings.setDarkMode(true);
                        settings.setMarketingEnabled(true);
                        break;
                }
            }
        }

        if (callback != null) {
            callback.onResponse(Result.Companion.success(settings));
        }
    }

    public AppConfigStub() {
        super();
    }
}
