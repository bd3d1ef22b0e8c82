/*
 * Maintains the app's dynamic launcher shortcuts and routes a launched shortcut to its screen.
 * updateShortcuts compares a new bit mask with the previous one: it adds or refreshes each
 * shortcut whose bit is set and removes any whose bit was cleared. Each shortcut relaunches this
 * activity with its bit in the shortcutAction extra. onCreate waits for settings, then either
 * opens StormActivity or builds a back stack rooted at MainActivity or LandingPageActivity. It
 * tags that root with the target tab so MainActivity.onResume navigates there.
 */
package com.draratix.mobile.ui.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.draratix.mobile.ui.storm.root.StormActivity;
import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity;
import com.draratix.mobile.ui.unauthenticated.outage.UnauthenticatedOutageActivity;
import com.draratix.mobile.ui.unauthenticated.root.LandingPageActivity;
import com.ifactorconsulting.acelectric.R;

import api.Result;
import api.ResponseCallback;
import api.ServiceLocator;
import api.UnauthenticatedApi;

import app.model.Settings;

import app.ui.DialogHost;

import java.util.Collections;

public class ShortcutRedirectActivity extends DialogHost {

    // Shortcut flags: 1 = bill, 2 = outage, 4 = usage
    public static void updateShortcuts(Context context, int newShortcuts, int oldShortcuts) {

        // ShortcutManager arrived in API 25, so N and older return without touching shortcuts.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return;
        }

        // Each bit is handled on its own. Going from old 3 to new 4 adds usage and removes outage
        // and bill, while old 4 and new 4 re-adds usage with its current labels.
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        if ((newShortcuts & 4) != 0) {
            // NEW_TASK with CLEAR_TASK makes a tap start a fresh task with this activity at its
            // root, discarding whatever the task held.
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "shortcutUsage")
                    .setShortLabel(context.getResources()
                            .getString(R.string.shortcut_usage_short))
                    .setLongLabel(context.getResources()
                            .getString(R.string.shortcut_usage_long))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_primary_shortcut_usage))
                    .setIntent(new Intent(context, ShortcutRedirectActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("shortcutAction",
                                    4
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    .build();

            shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
        }

        // A shortcut is removed only when its bit was set before and is now clear, so one absent
        // from both masks is left untouched.
        if ((oldShortcuts & 4) != 0 && (newShortcuts & 4) == 0) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList("shortcutUsage"));
        }

        if ((newShortcuts & 2) != 0) {
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "shortcutOutage")
                    .setShortLabel(context.getResources()
                            .getString(R.string.shortcut_outage_short))
                    .setLongLabel(context.getResources()
                            .getString(R.string.shortcut_outage_long))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_primary_shortcut_outage))
                    .setIntent(new Intent(context, ShortcutRedirectActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("shortcutAction",
                                    2
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    .build();

            shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
        }
        if ((oldShortcuts & 2) != 0 && (newShortcuts & 2) == 0) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList("shortcutOutage"));
        }

        if ((newShortcuts & 1) != 0) {
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "shortcutBill")
                    .setShortLabel(context.getResources()
                            .getString(R.string.shortcut_bill_short))
                    .setLongLabel(context.getResources()
                            .getString(R.string.shortcut_bill_long))
                    .setIcon(Icon.createWithResource(context, R.drawable.ic_primary_shortcut_bill))
                    .setIntent(new Intent(context, ShortcutRedirectActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("shortcutAction",
                                    1
                            )
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    .build();

            shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
        }
        if ((oldShortcuts & 1) != 0 && (newShortcuts & 1) == 0) {
            shortcutManager.removeDynamicShortcuts(Collections.singletonList("shortcutBill"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UnauthenticatedApi unauthApi = ServiceLocator.provideSettingsStore(this);

        // Read before the async call. It is 0 when the extra is missing, and no case below matches
        // 0, so the stack is just the bare root.
        int shortcutAction = getIntent().getIntExtra("shortcutAction", 0);

        unauthApi.getSettings(new ResponseCallback<Settings>() {
            @Override
            public void onResponse(Result<Settings> settingsResult) {
                // When analytics is enabled, every shortcut goes to StormActivity regardless of
                // login state or shortcutAction. A failed fetch takes the other branch.
                if(settingsResult.isSuccess() && settingsResult.getValue().isAnalyticsEnabled()){
                    startActivity(new Intent(ShortcutRedirectActivity.this, StormActivity.class));
                } else {
                    TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(ShortcutRedirectActivity.this);

                    if (unauthApi.isLoggedIn()) {
                        taskStackBuilder.addNextIntent(new Intent(ShortcutRedirectActivity.this, MainActivity.class));
                    } else {
                        taskStackBuilder.addNextIntent(new Intent(ShortcutRedirectActivity.this, LandingPageActivity.class));
                    }

                    // Index 0 is the root added just above, so extras put here reach MainActivity
                    // or LandingPageActivity.
                    Intent actionIntent = taskStackBuilder.editIntentAt(0);
                    // CLEAR_TOP removes any activities above an existing instance of the root.
                    actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // The navigation extra carries no expiry, so MainActivity.onResume navigates
                    // to it unconditionally. shortcutAction is also copied onto the root.
                    switch (shortcutAction) {
                        case 4:
                            actionIntent.putExtra("com.draratix.mobile.activity.navigation_selection",
                                    R.id.action_usage
                            );
                            actionIntent.putExtra("shortcutAction",
                                    4
                            );
                            break;

                        case 2:
                            // A logged-out outage tap gets a three-deep stack of landing page,
                            // user options and outage screen, so Back walks out through each. The
                            // outage screen receives UNAUTHENTICATED_REPORTING_OUTAGE as false.
                            if (!unauthApi.isLoggedIn()) {
                                taskStackBuilder.addNextIntent(new Intent(ShortcutRedirectActivity.this,
                                        UnauthenticatedUserOptionsActivity.class
                                ));
                                taskStackBuilder.addNextIntent(new Intent(ShortcutRedirectActivity.this,
                                        UnauthenticatedOutageActivity.class
                                )
                                        .putExtra("UNAUTHENTICATED_REPORTING_OUTAGE",
                                                false
                                        )
                                        .putExtra("shortcutAction",
                                                2
                                        )
                                );
                            } else {
                                actionIntent.putExtra("com.draratix.mobile.activity.navigation_selection",
                                        R.id.action_outage
                                );
                                actionIntent.putExtra("shortcutAction",
                                        2
                                );
                            }
                            break;

                        case 1:
                            // For bill and usage, a logged-out root is the landing page, which
                            // still receives the navigation extras.
                            actionIntent.putExtra("com.draratix.mobile.activity.navigation_selection",
                                    R.id.action_bill
                            );
                            actionIntent.putExtra("shortcutAction",
                                    1
                            );
                            break;
                    }

                    // Launches the whole stack at once, with its last intent on top.
                    taskStackBuilder.startActivities();
                }
                // Finishes in both branches, so this activity does not remain once routing is
                // done.
                finish();
            }
        });
    }

}
