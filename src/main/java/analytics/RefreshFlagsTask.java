package analytics;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.service.entity.FeatureFlagsEntity;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

/**
 * One task per refresh call, carrying whether the cache age check is skipped.
 */
final class RefreshFlagsTask extends ha.i_2 implements ga.a_2 {
    final boolean $bypassCache;

    @Override
    public Object b() {
        this.fetchFlags();
        return u9.u_2.a;
    }

    public final void fetchFlags() {
        try {
            // Waits up to 5 seconds for the permit. If another refresh still holds it, this
            // refresh is dropped and nothing is released, since nothing was acquired.
            if (FeatureFlags.getRefreshLock().tryAcquire(5, TimeUnit.SECONDS)) {
                // Age is in seconds since the last stored fetch. For example, now 1300 and fetched
                // at 1000 gives 300, under the 600-second limit, so the fetch is skipped.
                // bypassCache skips this check.
                if (!this.$bypassCache && (Instant.now().getEpochSecond() - DraratixMobileApplication.Companion.getApi().getFlagsFetchedAt()) < FeatureFlags.getCacheTtlSeconds()) {
                    // This early return must give the permit back itself, because the fetch
                    // callback that normally releases it never runs on this path.
                    FeatureFlags.getRefreshLock().release();
                    return;
                }

                // The lock stays held until the fetch callback has stored the flags.
                DraratixMobileApplication.Companion.getServiceFactory().getFeatureFlags().fetch(it -> {
                    FeatureFlagsEntity featureFlags;
                    FeatureFlagsEntity.Android releaseFlags;
                    if ("release".equals("rc")) {
                        featureFlags = (FeatureFlagsEntity) it.getValue();
                        releaseFlags = featureFlags != null ? featureFlags.getAndroidRc() : null;
                    } else {
                        featureFlags = (FeatureFlagsEntity) it.getValue();
                        releaseFlags = featureFlags != null ? featureFlags.getAndroid() : null;
                    }
                    // Flags are stored only when the response carries the Android flags. Otherwise
                    // nothing changes, the fetch time included, so the next read fetches again.
                    if (releaseFlags != null) {
                        DraratixMobileApplication.Companion.getApi().setOutageMapUrl(releaseFlags.getOutageMapUrl());
                        DraratixMobileApplication.Companion.getApi().setStreetlightMapUrl(releaseFlags.getStreetlightMapUrl());
                        DraratixMobileApplication.Companion.getApi().setBillingVideoUrl(releaseFlags.getBillingVideoUrl());
                        DraratixMobileApplication.Companion.getApi().setHasDefaultAccount(releaseFlags.getHasDefaultAccount());
                        DraratixMobileApplication.Companion.getApi().setHasForgotPasswordLink(releaseFlags.getHasForgotPasswordLink());
                        DraratixMobileApplication.Companion.getApi().setPaymentProgramAds(releaseFlags.getPaymentProgramAds());
                        DraratixMobileApplication.Companion.getApi().setIsAzureAuthentication(releaseFlags.getIsAzureAuthentication());
                        DraratixMobileApplication.Companion.getApi().setIsPkceAuthentication(releaseFlags.getIsPkceAuthentication());
                        DraratixMobileApplication.Companion.getApi().setAgentisWidgets(releaseFlags.getAgentisWidgets());
                        DraratixMobileApplication.Companion.getApi().setHasAuthenticatedIsum(releaseFlags.getHasAuthenticatedIsum());
                        DraratixMobileApplication.Companion.getApi().setHasUnauthenticatedIsum(releaseFlags.getHasUnauthenticatedIsum());
                        DraratixMobileApplication.Companion.getApi().setHasAssistanceEnrollment(releaseFlags.getHasAssistanceEnrollment());
                        DraratixMobileApplication.Companion.getApi().setIsLowPaymentAllowed(releaseFlags.getIsLowPaymentAllowed());
                        DraratixMobileApplication.Companion.getApi().setHasAssistanceFinder(releaseFlags.getHasAssistanceFinder());
                        // The fetch time is written only inside this block, and it is the value
                        // the age check compares against.
                        DraratixMobileApplication.Companion.getApi().setFlagsFetchedAt(Instant.now().getEpochSecond());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisElectricUsageWidget(releaseFlags.getIsAgentisElectricUsageWidget());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisGasUsageWidget(releaseFlags.getIsAgentisGasUsageWidget());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisElectricCompareBillsWidget(releaseFlags.getIsAgentisElectricCompareBillsWidget());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisGasCompareBillsWidget(releaseFlags.getIsAgentisGasCompareBillsWidget());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisElectricTipsWidget(releaseFlags.getIsAgentisElectricTipsWidget());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisGasTipsWidget(releaseFlags.getIsAgentisGasTipsWidget());
                        DraratixMobileApplication.Companion.getApi().setIsAgentisProjectedUsageWidget(releaseFlags.getIsAgentisProjectedUsageWidget());
                    }
                    // Released whether or not there were flags to store, so a response without
                    // them does not block later refreshes.
                    FeatureFlags.getRefreshLock().release();
                });
            }
        } catch (InterruptedException e) {
            // tryAcquire throws this if the waiting thread is interrupted. It is rethrown
            // unchecked because b() declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)", so the compiler treats that branch as ending.
        throw (T) thrown;
    }

    RefreshFlagsTask(boolean bypassCache) {
        super(0);
        this.$bypassCache = bypassCache;
    }
}
