/*
 * Runs one feature flag refresh on a background thread. It takes the shared FeatureFlags lock and
 * skips the fetch while the stored flags are younger than the cache limit. Otherwise it asks the
 * settings store for flags and copies the chosen set into the application api. The lock is
 * released directly on the skip path, and on the fetch path only inside the store callback, so the
 * next refresh waits until the values and the fetch time are stored. Nothing is returned to the
 * caller; results show up through the api reads in FeatureFlags.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.FeatureFlagsEntity;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

final class RefreshFlagsTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Set once from FeatureFlags.refresh(boolean); true skips the age check.
     */
    final boolean $bypassCache;

    @Override
    public Object invoke() {
        // Unit is returned because the thread helper runs a Kotlin Function0.
        this.fetchFlags();
        return kotlin.Unit.INSTANCE;
    }

    public final void fetchFlags() {
        try {
            // Waits at most five seconds for the permit. If another refresh still holds it, this
            // run does nothing and releases nothing.
            if (FeatureFlags.getRefreshLock().tryAcquire(5, TimeUnit.SECONDS)) {
                // The age is now minus the stored fetch time. For example, 1300 - 1000 = 300,
                // which is below the 600-second limit, so the fetch is skipped.
                if (!this.$bypassCache && (Instant.now().getEpochSecond() - DraratixMobileApplication.Companion.getApi().getLastFetchedFeatures()) < FeatureFlags.getCacheTtlSeconds()) {
                    // Released here because the callback that would otherwise release it never
                    // runs on this path.
                    FeatureFlags.getRefreshLock().release();
                    return;
                }

                // The lock stays held until the fetch callback has stored the flags.
                DraratixMobileApplication.Companion.getServiceFactory().getSettingsStore().getFeatureFlags(it -> {
                    FeatureFlagsEntity featureFlags;
                    FeatureFlagsEntity.Android releaseFlags;
                    // Both operands are fixed strings that differ, so the comparison is false and
                    // the android set below is the one read.
                    if ("release".equals("rc")) {
                        featureFlags = (FeatureFlagsEntity) it.getValue();
                        releaseFlags = featureFlags != null ? featureFlags.getAndroid_rc() : null;
                    } else {
                        featureFlags = (FeatureFlagsEntity) it.getValue();
                        releaseFlags = featureFlags != null ? featureFlags.getAndroid() : null;
                    }
                    // With no entity or no android set, nothing is stored and the fetch time stays
                    // old, so the next read tries again.
                    if (releaseFlags != null) {
                        DraratixMobileApplication.Companion.getApi().setOutageMapURL(releaseFlags.getOutageMapURL());
                        DraratixMobileApplication.Companion.getApi().setStreetlightMapURL(releaseFlags.getStreetlightMapURL());
                        DraratixMobileApplication.Companion.getApi().setBillingVideoURL(releaseFlags.getBillingVideoURL());
                        DraratixMobileApplication.Companion.getApi().setHasDefaultAccount(releaseFlags.getHasDefaultAccount());
                        DraratixMobileApplication.Companion.getApi().setHasForgotPasswordLink(releaseFlags.getHasForgotPasswordLink());
                        DraratixMobileApplication.Companion.getApi().setPaymentProgramAds(releaseFlags.getPaymentProgramAds());
                        DraratixMobileApplication.Companion.getApi().setHasAzureAuthentication(releaseFlags.isAzureAuthentication());
                        DraratixMobileApplication.Companion.getApi().setPkceAuthentication(releaseFlags.isPkceAuthentication());
                        // The widgets flag is stored even though FeatureFlags has no getter for
                        // it; AccountFlagProvider reads it back.
                        DraratixMobileApplication.Companion.getApi().setHasAgentisWidgets(releaseFlags.getAgentisWidgets());
                        DraratixMobileApplication.Companion.getApi().setHasAuthenticatedISUM(releaseFlags.getHasAuthenticatedISUM());
                        DraratixMobileApplication.Companion.getApi().setHasUnauthenticatedISUM(releaseFlags.getHasUnauthenticatedISUM());
                        DraratixMobileApplication.Companion.getApi().setHasAssistanceEnrollment(releaseFlags.getHasAssistanceEnrollment());
                        DraratixMobileApplication.Companion.getApi().setLowPaymentAllowed(releaseFlags.isLowPaymentAllowed());
                        DraratixMobileApplication.Companion.getApi().setHasAssistanceFinder(releaseFlags.getHasAssistanceFinder());
                        DraratixMobileApplication.Companion.getApi().setLastFetchedFeatures(Instant.now().getEpochSecond());
                        DraratixMobileApplication.Companion.getApi().setAgentisElectricUsageWidget(releaseFlags.isAgentisElectricUsageWidget());
                        DraratixMobileApplication.Companion.getApi().setAgentisGasUsageWidget(releaseFlags.isAgentisGasUsageWidget());
                        DraratixMobileApplication.Companion.getApi().setAgentisElectricCompareBillsWidget(releaseFlags.isAgentisElectricCompareBillsWidget());
                        DraratixMobileApplication.Companion.getApi().setAgentisGasCompareBillsWidget(releaseFlags.isAgentisGasCompareBillsWidget());
                        DraratixMobileApplication.Companion.getApi().setAgentisElectricTipsWidget(releaseFlags.isAgentisElectricTipsWidget());
                        DraratixMobileApplication.Companion.getApi().setAgentisGasTipsWidget(releaseFlags.isAgentisGasTipsWidget());
                        DraratixMobileApplication.Companion.getApi().setAgentisProjectedUsageWidget(releaseFlags.isAgentisProjectedUsageWidget());
                    }
                    // Runs whether or not flags were stored, so an empty result does not leave the
                    // lock held.
                    FeatureFlags.getRefreshLock().release();
                });
            }
        } catch (InterruptedException e) {
            // tryAcquire throws this if the waiting thread is interrupted. It is rethrown
            // unchecked because invoke() declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and T is inferred as RuntimeException at the call site, so the
        // checked exception leaves undeclared. The return type only lets callers write throw.
        throw (T) thrown;
    }

    RefreshFlagsTask(boolean bypassCache) {
        super(0);
        this.$bypassCache = bypassCache;
    }
}
