/*
 * Resolves app services by building one instance per property on first read, picking a stub or a
 * real implementation from the useFakes flag at that moment. The companion's static providers
 * forward to DraratixMobileApplication.serviceFactory, so every caller of a provider shares
 * whatever that factory holds. Every property is open, so a subclass can override any of them to
 * supply its own implementation. Two methods also pass system service lookups through to the
 * application instance.
 */
package api

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import analytics.AndroidStringProvider
import analytics.ErrorMessages
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.PreferencesStore
import app.billing.status.AppConfigStub
import app.billing.status.AccountStub
import app.billing.status.PremiseStub
import app.billing.status.PaymentStore
import app.billing.status.AccountBillingHandler
import app.billing.status.AlertStub
import app.energy.stub.StubAlertService
import app.billing.status.WeatherStub
import app.energy.stub.LoginPreferences
import app.energy.stub.MockSecurityQuestionService
import app.energy.stub.MockThermostatService
import app.energy.stub.MockAccountService
import account.service.AccountRepository2
import account.service.SettingsStore
import account.service.Authenticator
import account.service.MibeTecRepository
import account.service.AlertRepositoryImpl
import account.service.BillingClient
import account.service.OutageRepository
import account.service.PaymentRepository
import account.service.PeakRewardsRepository
import account.service.WalletRepository
import account.service.WeatherLocator

/**
 * 런타임 의존성 해석기.
 *
 * `useFakes` 값으로 가짜 / 실제 구현체 전환.
 * 호출부는 *인터페이스* 타입으로만 받아서 swap 안전.
 */
open class ServiceLocator {

    // 모두 애플리케이션 전역 ServiceLocator 에서 조회 (context 인자는 사용하지 않음)
    companion object {

        /**
         * Each provider returns the matching lazy property of
         * DraratixMobileApplication.serviceFactory, so repeated calls give the object that factory
         * built on its first access.
         */
        @JvmStatic
        fun provideAuthenticator(context: Context): ServiceApi =
            DraratixMobileApplication.serviceFactory.authenticator

        @JvmStatic
        fun providePreferences(context: Context): AccountApi =
            DraratixMobileApplication.serviceFactory.preferences

        @JvmStatic
        fun provideSettingsStore(context: Context): UnauthenticatedApi =
            DraratixMobileApplication.serviceFactory.settingsStore

        @JvmStatic
        fun provideDeviceInfo(context: Context): PaymentApi =
            DraratixMobileApplication.serviceFactory.deviceInfo

        @JvmStatic
        fun provideNetworkClient(context: Context): ScheduleApi =
            DraratixMobileApplication.serviceFactory.networkClient

        /**
         * This provider takes an Application rather than a Context, but like the others it reads
         * only the shared factory.
         */
        @JvmStatic
        fun provideDatabase(application: Application): LoginState =
            DraratixMobileApplication.serviceFactory.database

        @JvmStatic
        fun provideSessionManager(context: Context): OutageApi =
            DraratixMobileApplication.serviceFactory.sessionManager

        @JvmStatic
        fun provideLocationService(context: Context): AddressApi =
            DraratixMobileApplication.serviceFactory.locationService

        @JvmStatic
        fun provideNotifications(context: Context): NotificationApi =
            DraratixMobileApplication.serviceFactory.notifications

        @JvmStatic
        fun provideProfileRepository(context: Context): ConfirmationApi =
            DraratixMobileApplication.serviceFactory.profileRepository

        @JvmStatic
        fun provideStorage(context: Context): ResourceStrings =
            DraratixMobileApplication.serviceFactory.storage

        @JvmStatic
        fun providePushService(context: Context): BillingApi =
            DraratixMobileApplication.serviceFactory.pushService

        @JvmStatic
        fun provideAnalytics(context: Context): AccountService =
            DraratixMobileApplication.serviceFactory.analytics
    }

    // 기본값 false: 실제 구현체 사용
    private var useFakes: Boolean = false

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single
     * authenticator. The branch reads useFakes only once, and a later change to the flag does not
     * replace an instance already built.
     */
    open val authenticator: ServiceApi by lazy {
        if (useFakes) AccountStub() else Authenticator()
    }

    open val settingsStore: UnauthenticatedApi by lazy {
        if (useFakes) AppConfigStub() else SettingsStore()
    }

    open val preferences: AccountApi by lazy {
        if (useFakes) StubAlertService() else AlertRepositoryImpl()
    }

    open val deviceInfo: PaymentApi by lazy {
        if (useFakes) PremiseStub() else MibeTecRepository()
    }

    open val networkClient: ScheduleApi by lazy {
        if (useFakes) MockAccountService() else BillingClient()
    }

    open val database: LoginState by lazy {
        if (useFakes) {
            LoginPreferences()
        } else {
            BiometricSettings()
        }
    }

    open val sessionManager: OutageApi by lazy {
        if (useFakes) AccountBillingHandler() else OutageRepository()
    }

    /**
     * Unlike most properties here, this one never consults useFakes. It always builds a
     * PreferencesStore from DraratixMobileApplication.instance, which is read on first access.
     */
    open val remoteService: PreferenceStore by lazy {
        PreferencesStore(DraratixMobileApplication.instance)
    }

    open val locationService: AddressApi by lazy {
        if (useFakes) PaymentStore() else PaymentRepository()
    }

    open val notifications: NotificationApi by lazy {
        if (useFakes) MockThermostatService(false) else PeakRewardsRepository()
    }

    open val profileRepository: ConfirmationApi by lazy {
        if (useFakes) MockSecurityQuestionService() else AccountRepository2()
    }

    /**
     * This property is also independent of useFakes and wraps the application instance as the
     * string provider.
     */
    open val storage: ResourceStrings by lazy {
        AndroidStringProvider(DraratixMobileApplication.instance)
    }

    open val pushService: BillingApi by lazy {
        if (useFakes) AlertStub() else WalletRepository()
    }

    open val analytics: AccountService by lazy {
        if (useFakes) WeatherStub() else WeatherLocator()
    }

    /**
     * It follows the same pattern as storage: there is no fake branch, and one ErrorMessages is
     * built per locator from the application instance.
     */
    open val logger: ErrorMessages by lazy {
        ErrorMessages(DraratixMobileApplication.instance)
    }

    /**
     * Delegates to ContextCompat.getSystemService on the application context, which returns null
     * when the platform offers no service for that class.
     */
    open fun <T> getService(service: Class<T>): T? {
        return ContextCompat.getSystemService(DraratixMobileApplication.instance, service)
    }

    /**
     * This string-keyed variant asks the application context directly. The result is untyped and
     * may be null, so callers cast it themselves.
     */
    open fun getSystemService(service: String): Any? {
        return DraratixMobileApplication.instance.getSystemService(service)
    }
}
