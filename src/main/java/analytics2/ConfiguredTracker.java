/*
 * Fills analytics hits from a shared AnalyticsContext. buildHit creates a hit from the measurement
 * service, adds app and device info snapshots, then passes it to prepareHit. populateHit fills in
 * a missing client id and, when campaign auto-tracking is on, a missing advertising id and
 * limit-ad-tracking flag. setReferrer replaces any transport with the same URI by a new
 * UriTransport for the referrer.
 */
package analytics2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ListIterator;

import analyticscore.AdvertisingInfo;
import analyticscore.AnalyticsContext;
import analyticscore.HitParameters;

import com.google.android.gms.common.internal.Preconditions;

public class ConfiguredTracker extends TrackerBase<ConfiguredTracker> {
  private final AnalyticsContext analytics;
  private boolean autoTrackCampaign;

  public ConfiguredTracker(AnalyticsContext analytics) {
    super(analytics.getMeasurementService(), analytics.getClock());
    this.analytics = analytics;
  }

  @Override
  protected final void populateHit(Hit hit) {
    HitParameters parameters = hit.getComponent(HitParameters.class);
    // Values already on the hit are kept; only an empty or null client id is filled from the
    // store.
    if (TextUtils.isEmpty(parameters.getClientId())) {
      parameters.setClientId(analytics.getClientIdStore().getClientId());
    }
    // The advertising id and limit flag are set together, and only when the hit has no advertising
    // id yet.
    if (autoTrackCampaign && TextUtils.isEmpty(parameters.getAdvertisingId())) {
      AdvertisingInfo settings = analytics.getAdvertisingInfo();
      parameters.setAdvertisingId(settings.getAdvertisingId());
      parameters.setLimitAdTracking(settings.isLimitAdTracking());
    }
  }

  @Override
  public final Hit buildHit() {
    Hit hit = service.newHit();
    hit.add(analytics.getAppInfo().snapshot());
    hit.add(analytics.getDeviceInfo().snapshot());
    prepareHit(hit);
    return hit;
  }

  public final void setAutoTrackCampaign(boolean autoTrackCampaign) {
    this.autoTrackCampaign = autoTrackCampaign;
  }

  public final void setReferrer(String referrer) {
    Preconditions.checkNotEmpty(referrer);
    Uri uri = UriTransport.buildUri(referrer);
    // Removing through the iterator avoids a ConcurrentModificationException. After the add,
    // exactly one transport with this URI remains.
    ListIterator<Transport> iterator = service.getTransports().listIterator();
    while (iterator.hasNext()) {
      if (uri.equals(iterator.next().getUri())) {
        iterator.remove();
      }
    }
    service.getTransports().add(new UriTransport(analytics, referrer));
  }

  final AnalyticsContext getAnalytics() {
    return analytics;
  }
}
