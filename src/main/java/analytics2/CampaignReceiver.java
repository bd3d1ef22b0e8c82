/*
 * Declares a broadcast receiver whose onReceive ignores every intent, plus a static check of
 * whether the campaign tracking receiver component is enabled.
 */
package analytics2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analyticscore.ReceiverUtils;

import com.google.android.gms.common.internal.Preconditions;

public class CampaignReceiver extends BroadcastReceiver {
  private static Boolean campaignReceiverEnabled;

  /**
   * Returns whether the campaign tracking receiver component is enabled; the result is cached.
   */
  public static boolean isCampaignReceiverEnabled(Context context) {
    Preconditions.checkNotNull(context);
    // After the first lookup the stored answer is returned without asking the package manager
    // again, so later changes to the component's state are not seen.
    if (campaignReceiverEnabled != null) {
      return campaignReceiverEnabled.booleanValue();
    }
    boolean enabled = ReceiverUtils.isReceiverEnabled(context, "com.google.android.gms.analytics.CampaignTrackingReceiver", true);
    campaignReceiverEnabled = enabled;
    return enabled;
  }

  @Override
  public void onReceive(final Context context, Intent intent) {
  }
}
