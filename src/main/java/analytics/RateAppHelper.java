/*
 * Decides when to ask for an app store rating and shows the dialog. incrementRateAppCount raises a
 * stored trigger count. shouldShowRateApp needs that count to be at least 2 and the last prompt to
 * be old enough. showRateAppDialog records the time and zeroes the count before showing, so the
 * next prompt needs two new triggers and a full wait.
 */
package analytics;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.config2.AppConfig;
import app.di.BuildSettings;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

public class RateAppHelper {

    private int getRateAppCount() {
        return DraratixMobileApplication.getApi().getNumRatingPromptTriggers();
    }

    private long getLastRatePromptTime() {
        return DraratixMobileApplication.getApi().getLastRatingPromptTime();
    }

    private void openStore(Context context) {

        // The market scheme is tried first. If no app handles it, the https store page opens
        // instead, and a failure there propagates to the caller.
        try {

            context.startActivity(buildStoreIntent(context, "market://details"));

        } catch(ActivityNotFoundException e) {

            Intent intent = buildStoreIntent(context, "https://play.google.com/store/apps/details");
            context.startActivity(intent);

        }

    }

    private Intent buildStoreIntent(Context context, String uri) {

        String packageName = context.getPackageName();

        String flavor = "release".toLowerCase();
        switch(flavor) {
            case "beta":
                packageName = packageName.substring(0, packageName.indexOf(".staging"));
                break;
            case "rc":
                packageName = packageName.substring(0, packageName.indexOf(".prodbeta"));
                break;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", uri, packageName)));
        // These flags open the store in a new task each time and drop it from history once it is
        // left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;

    }

    private void setRateAppCount(int value) {
        DraratixMobileApplication.getApi().setNumRatingPromptTriggers(value);
    }

    private void saveRatePromptTime() {
        DraratixMobileApplication.getApi().setLastRatingPromptTime(System.currentTimeMillis());
    }

    public boolean shouldShowRateApp() {

		switch(AuthConfigKt.getEnvironment(AppConfig.INSTANCE)) {

			case PRODUCTION:

				// 15552000000 ms is 180 days. A stored time of 0 skips the wait, so only the
				// trigger count matters then.
				return getRateAppCount() >= 2 &&
					(getLastRatePromptTime() == 0 || System.currentTimeMillis() - getLastRatePromptTime() > 15552000000L);

			default:

				// Outside production the wait is 300000 ms, five minutes.
				return getRateAppCount() >= 2 &&
					(getLastRatePromptTime() == 0 || System.currentTimeMillis() - getLastRatePromptTime() > 300000);

		}

    }

    public void incrementRateAppCount() {
        setRateAppCount(getRateAppCount() + 1);
    }

    public void showRateAppDialog(Context context) {

        // Saved before the dialog appears, so cancelling still restarts the wait and the count.
        saveRatePromptTime();
        setRateAppCount(0);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the dialog closes only through its rate or cancel button; the flavor
        // fills the title and body strings.
        builder.setTitle(context.getString(R.string.rate_app_dialog_title, BuildSettings.flavor))
            .setMessage(context.getString(R.string.rate_app_dialog_body, BuildSettings.flavor))
            .setPositiveButton(context.getString(R.string.rate_app_dialog_button), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    openStore(context);
                }
            })
            .setNegativeButton(context.getString(R.string.generic_cancel), null)
            .setCancelable(false);

        builder.show();

    }

}
