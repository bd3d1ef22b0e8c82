/*
 * Exposes remote flags and URLs to the app through getters that each start a background refresh
 * and then return the value the application api currently holds. Each getter goes through a
 * FlagDelegate whose provider reads the api. The refresh runs RefreshFlagsTask on a new thread,
 * which checks the shared refreshLock and the last fetch time before asking the settings store for
 * new flags. A read never waits for that fetch, so the first read after a remote change still
 * returns the older stored value. The lock and the cache limit reach RefreshFlagsTask through the
 * static getters.
 */
package analytics;

import java.util.concurrent.Semaphore;

/**
 * Remote feature flags. Every read starts a refresh, which is skipped while the stored
 * values are younger than {@link #getCacheTtlSeconds()} seconds.
 */
public final class FeatureFlags {
    /**
     * The constructor is private, so this is the only instance, and FlagDelegate starts every
     * refresh through it.
     */
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /**
     * One fair permit, so at most one refresh holds it at a time. RefreshFlagsTask keeps it from
     * the age check until the fetch callback has stored results, so overlapping reads don't start
     * parallel fetches. Waiting threads are served in arrival order.
     */
    private static final Semaphore refreshLock = new Semaphore(1, true);

    /**
     * Ten minutes in seconds. A refresh without bypass is skipped while now minus the last fetch
     * time is below this. After a fetch at second 1000, a refresh at second 1599 does nothing, and
     * one at 1600 fetches.
     */
    private static final int cacheTtlSeconds = 10 * 60;

    private FeatureFlags() {}

    /**
     * Read by RefreshFlagsTask when it decides whether the stored flags are still fresh.
     */
    public static final int getCacheTtlSeconds() {
        return cacheTtlSeconds;
    }

    /**
     * Shared with RefreshFlagsTask, which acquires and releases it. Any other caller that takes
     * the permit blocks all refreshes until it releases it.
     */
    public static final Semaphore getRefreshLock() {
        return refreshLock;
    }

    /**
     * Refreshes unless the cache is fresh; every getter ends up here through FlagDelegate.
     */
    public final void refresh() {
        refresh(false);
    }

    /**
     * Returns at once. The work runs on a new non-daemon thread that starts right away with
     * default priority, so callers never see fetch results or errors here. Passing true ignores
     * the cache age but still waits for the lock.
     */
    public final void refresh(boolean bypassCache) {
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new RefreshFlagsTask(bypassCache));
    }

    /**
     * Property handles passed to the delegates, in declaration order, so each getter's index must
     * match its position here. Index 9 is hasAgentisWidgets, which has no getter, so the getters
     * jump from 8 to 10. FlagDelegate ignores the handle, so a wrong index would not change a
     * returned value.
     */
    static final kotlin.reflect.KProperty[] flagProperties = new kotlin.reflect.KProperty[]{
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "outageMapURL", "getOutageMapURL()Ljava/lang/String;")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "streetlightMapURL", "getStreetlightMapURL()Ljava/lang/String;")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "billingVideoURL", "getBillingVideoURL()Ljava/lang/String;")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasDefaultAccount", "getHasDefaultAccount()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasPaymentProgramAds", "getHasPaymentProgramAds()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasForgotPasswordLink", "getHasForgotPasswordLink()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasAzureAuthentication", "getHasAzureAuthentication()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isPkceAuthentication", "isPkceAuthentication()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isB2CAuthentication", "isB2CAuthentication()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasAgentisWidgets", "getHasAgentisWidgets()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasAuthenticatedISUM", "getHasAuthenticatedISUM()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasUnauthenticatedISUM", "getHasUnauthenticatedISUM()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasAssistanceEnrollment", "getHasAssistanceEnrollment()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isLowPaymentAllowed", "isLowPaymentAllowed()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "hasAssistanceFinder", "getHasAssistanceFinder()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisElectricUsageWidget", "isAgentisElectricUsageWidget()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisGasUsageWidget", "isAgentisGasUsageWidget()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisElectricCompareBillsWidget", "isAgentisElectricCompareBillsWidget()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisGasCompareBillsWidget", "isAgentisGasCompareBillsWidget()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisElectricTipsWidget", "isAgentisElectricTipsWidget()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisGasTipsWidget", "isAgentisGasTipsWidget()Z")),
            kotlin.jvm.internal.Reflection.property0(new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureFlags.class), "isAgentisProjectedUsageWidget", "isAgentisProjectedUsageWidget()Z")),
    };

    /**
     * Each delegate pairs with a provider that reads one stored value from the application api.
     * Nothing is cached here, so a value stored by a refresh shows on the next read.
     */
    private static final FlagDelegate<String> outageMapUrl = new FlagDelegate(OutageMapUrlProvider.INSTANCE);
    private static final FlagDelegate<String> streetlightMapUrl = new FlagDelegate(StreetlightMapUrlProvider.INSTANCE);
    private static final FlagDelegate<String> billingVideoUrl = new FlagDelegate(BillingVideoUrlProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasDefaultAccount = new FlagDelegate(DefaultAccountProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasPaymentProgramAds = new FlagDelegate(PaymentProgramAdsProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasForgotPasswordLink = new FlagDelegate(ForgotPasswordLinkProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasAzureAuthentication = new FlagDelegate(AzureAuthenticationProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isPkceAuthentication = new FlagDelegate(PkceAuthenticationProvider.INSTANCE);
    /**
     * Backed by a provider that ORs two stored flags, not by a fetched value of its own.
     */
    private static final FlagDelegate<Boolean> isB2CAuthentication = new FlagDelegate(B2CAuthenticationProvider.INSTANCE);

    static {
        // The hasAgentisWidgets property gets a delegate but no getter.
        new FlagDelegate(AccountFlagProvider.INSTANCE);
    }

    /**
     * The delegates from here on match flagProperties from index 10 onward.
     */
    private static final FlagDelegate<Boolean> hasAuthenticatedIsum = new FlagDelegate(AuthenticatedIsumProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasUnauthenticatedIsum = new FlagDelegate(UnauthenticatedIsumProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasAssistanceEnrollment = new FlagDelegate(AssistanceEnrollmentProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isLowPaymentAllowed = new FlagDelegate(LowPaymentAllowedProvider.INSTANCE);
    private static final FlagDelegate<Boolean> hasAssistanceFinder = new FlagDelegate(AssistanceFinderProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisElectricUsageWidget = new FlagDelegate(ElectricUsageWidgetProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisGasUsageWidget = new FlagDelegate(GasUsageWidgetProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisElectricCompareBillsWidget = new FlagDelegate(ElectricCompareBillsWidgetProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisGasCompareBillsWidget = new FlagDelegate(GasCompareBillsWidgetProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisElectricTipsWidget = new FlagDelegate(ElectricTipsWidgetProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisGasTipsWidget = new FlagDelegate(GasTipsWidgetProvider.INSTANCE);
    private static final FlagDelegate<Boolean> isAgentisProjectedUsageWidget = new FlagDelegate(ProjectedUsageWidgetProvider.INSTANCE);

    /**
     * Starts a refresh, then returns the URL stored now, which may still be the value from before
     * that refresh.
     */
    public final String getOutageMapURL() {
        return outageMapUrl.getValue(this, flagProperties[0]);
    }
    public final String getStreetlightMapURL() {
        return streetlightMapUrl.getValue(this, flagProperties[1]);
    }
    public final String getBillingVideoURL() {
        return billingVideoUrl.getValue(this, flagProperties[2]);
    }
    /**
     * The Boolean getters unbox the delegate's result. The providers only return Boolean.TRUE or
     * Boolean.FALSE, so the unboxing never meets null.
     */
    public final boolean getHasDefaultAccount() {
        return hasDefaultAccount.getValue(this, flagProperties[3]);
    }
    public final boolean getHasPaymentProgramAds() {
        return hasPaymentProgramAds.getValue(this, flagProperties[4]);
    }
    public final boolean getHasForgotPasswordLink() {
        return hasForgotPasswordLink.getValue(this, flagProperties[5]);
    }
    public final boolean getHasAzureAuthentication() {
        return hasAzureAuthentication.getValue(this, flagProperties[6]);
    }
    public final boolean isPkceAuthentication() {
        return isPkceAuthentication.getValue(this, flagProperties[7]);
    }
    /**
     * Derived from the stored hasAzureAuthentication and PKCE flags rather than from a fetched
     * value.
     */
    public final boolean isB2CAuthentication() {
        return isB2CAuthentication.getValue(this, flagProperties[8]);
    }
    /**
     * Uses index 10 because index 9 belongs to hasAgentisWidgets, which has no getter.
     */
    public final boolean getHasAuthenticatedISUM() {
        return hasAuthenticatedIsum.getValue(this, flagProperties[10]);
    }
    public final boolean getHasUnauthenticatedISUM() {
        return hasUnauthenticatedIsum.getValue(this, flagProperties[11]);
    }
    public final boolean getHasAssistanceEnrollment() {
        return hasAssistanceEnrollment.getValue(this, flagProperties[12]);
    }
    public final boolean isLowPaymentAllowed() {
        return isLowPaymentAllowed.getValue(this, flagProperties[13]);
    }
    public final boolean getHasAssistanceFinder() {
        return hasAssistanceFinder.getValue(this, flagProperties[14]);
    }
    public final boolean isAgentisElectricUsageWidget() {
        return isAgentisElectricUsageWidget.getValue(this, flagProperties[15]);
    }
    public final boolean isAgentisGasUsageWidget() {
        return isAgentisGasUsageWidget.getValue(this, flagProperties[16]);
    }
    public final boolean isAgentisElectricCompareBillsWidget() {
        return isAgentisElectricCompareBillsWidget.getValue(this, flagProperties[17]);
    }
    public final boolean isAgentisGasCompareBillsWidget() {
        return isAgentisGasCompareBillsWidget.getValue(this, flagProperties[18]);
    }
    public final boolean isAgentisElectricTipsWidget() {
        return isAgentisElectricTipsWidget.getValue(this, flagProperties[19]);
    }
    public final boolean isAgentisGasTipsWidget() {
        return isAgentisGasTipsWidget.getValue(this, flagProperties[20]);
    }

    /**
     * The last entry in flagProperties, index 21.
     */
    public final boolean isAgentisProjectedUsageWidget() {
        return isAgentisProjectedUsageWidget.getValue(this, flagProperties[21]);
    }

    /**
     * Reads a value lazily through its provider and holds no cached copy. Each getValue costs one
     * refresh start and one api read.
     */
    private static final class FlagDelegate<T> {
        private final kotlin.jvm.functions.Function0<T> provider;

        /**
         * The unchecked cast lets the raw provider singletons, whose invoke() returns Object, be
         * stored as Function0<T>. A provider returning the wrong type only fails when the getter
         * casts the result to String or Boolean.
         */
        public FlagDelegate(kotlin.jvm.functions.Function0<? extends T> value) {
            this.provider = (kotlin.jvm.functions.Function0<T>) value;
        }

        /**
         * Ignores both arguments. The refresh is started but not awaited, so the provider reads
         * what was stored before it. A caller that needs the fetched values must call a getter
         * again after the fetch completes.
         */
        public T getValue(FeatureFlags thisRef, kotlin.reflect.KProperty<?> property) {
            FeatureFlags.INSTANCE.refresh();

            return this.provider.invoke();
        }
    }
}
