/*
 * Runs process-wide setup when the application is created: it publishes itself and a new
 * ServiceLocator through the companion, refreshes the feature flags, hands a lazily built Google
 * Analytics tracker to AnalyticsTracker and initialises the Firebase logger. The companion fields
 * are lateinit, so reading instance, serviceFactory or api before onCreate has run throws.
 */
package com.draratix.mobile

import analytics.AnalyticsTracker
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.AuthConfigKt.analyticsTrackingId
import api.PreferenceStore
import api.ServiceLocator
import app.di.BaseApplication
import app.di.CurrentUtility
import app.config2.AppConfig
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

open class DraratixMobileApplication : BaseApplication() {
    companion object {
        lateinit var instance: DraratixMobileApplication

        @JvmStatic
        lateinit var serviceFactory: ServiceLocator

        @JvmStatic
        val api: PreferenceStore
            get() = serviceFactory.remoteService
    }

    /**
     * Built on first access, which is the setTracker call in onCreate, so the tracker is
     * configured once per application instance.
     */
    val client: Tracker by lazy {
        val analytics = GoogleAnalytics.getInstance(this)
        val tracker = analytics.newTracker(analyticsTrackingId(AppConfig))

        tracker.setAppVersion(CurrentUtility.getVersion())
        tracker.setAppId("com.example.mobileapp")
        tracker.enableAutoActivityTracking(true)

        tracker
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        serviceFactory = ServiceLocator()

        FeatureFlags.INSTANCE.refresh(true)

        AnalyticsTracker.setTracker(client)

        FirebaseAnalyticsLogger.instance.init()
    }
}
