package com.draratix.mobile

import analytics.AnalyticsTracker
import analytics.FeatureFlags
import analytics.FirebaseAnalyticsLogger
import analytics.getEnvironment
import api.PreferenceStore
import api.ServiceLocator
import app.di.BaseApplication
import app.di.CurrentUtility
import app.config2.AppConfig
import analytics2.ConfiguredTracker
import tracking.TrackerFactory

/**
 * Application entry point. The companion fields are only assigned in onCreate, so reading them
 * earlier throws UninitializedPropertyAccessException.
 */
open class DraratixMobileApplication : BaseApplication() {
    companion object {
        lateinit var instance: DraratixMobileApplication

        @JvmStatic
        lateinit var serviceFactory: ServiceLocator

        @JvmStatic
        val api: PreferenceStore
            get() = serviceFactory.getRemoteService()
    }

    /**
     * Built on first access; onCreate reads it when registering with AnalyticsTracker, so it is
     * ready at startup.
     */
    val client: ConfiguredTracker by lazy {
        val analytics = TrackerFactory.instantiate(this)
        val tracker = analytics.newTracker(getEnvironment(AppConfig))

        tracker.setAppVersion(CurrentUtility.getVersion())
        tracker.setAppId("com.example.mobileapp")
        tracker.setAppTracking(true)

        tracker
    }

    override fun onCreate() {
        super.onCreate()

        instance = this
        serviceFactory = ServiceLocator()

        FeatureFlags.refreshFlags(true)

        AnalyticsTracker.setTracker(client)

        FirebaseAnalyticsLogger.init()
    }
}
