/*
 * Routes an alert tap once settings have loaded. A logged-in user with analytics enabled goes to
 * StormActivity, another logged-in user goes to MainActivity, and a logged-out user goes to
 * LandingPageActivity. The last two get an expiry and the alerts navigation selection, which
 * MainActivity.onResume acts on only before the expiry passes.
 */
package com.draratix.mobile.ui.common;

import android.content.Intent;
import android.os.Bundle;

import com.draratix.mobile.ui.storm.root.StormActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;
import api.UnauthenticatedApi;

import app.model.Settings;

import app.ui.DialogHost;

public class AlertsRedirectActivity extends DialogHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnauthenticatedApi unauthApi = ServiceLocator.provideSettingsStore(this);

        unauthApi.getSettings(new ResponseCallback<Settings>() {
            @Override
            public void onResponse(Result<Settings> settingsResult) {

                Intent nextActivity;

                // When logged in, a failed settings fetch falls through to MainActivity rather
                // than StormActivity.
                if (unauthApi.isLoggedIn()) {
                    if (settingsResult.isSuccess() && settingsResult.getValue().isAnalyticsEnabled()) {
                        startActivity(new Intent(AlertsRedirectActivity.this, StormActivity.class));
                        finish();
                        // Returning here skips the extras below, which only nextActivity carries.
                        return;
                    } else {
                        nextActivity = new Intent(AlertsRedirectActivity.this, MainActivity.class);
                    }
                } else {
                    nextActivity = new Intent(AlertsRedirectActivity.this, LandingPageActivity.class);
                    nextActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                // 5 * 60 * 1000 = 300000 ms, so a tap at T navigates only if MainActivity resumes
                // before T + 300000.
                nextActivity.putExtra("com.draratix.mobile.activity.notification_expiry", System.currentTimeMillis() + 5 * 60 * 1000);
                // REORDER_TO_FRONT brings an existing MainActivity forward, so the extras arrive
                // through its onNewIntent.
                nextActivity.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // 12345 selects the alerts screen in MainActivity
                nextActivity.putExtra("com.draratix.mobile.activity.navigation_selection",
                        12345);
                startActivity(nextActivity);
                finish();
            }
        });
    }
}
