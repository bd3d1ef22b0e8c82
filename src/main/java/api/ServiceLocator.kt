package api

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import analytics.AndroidStringProvider
import analytics.ErrorMessages
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.PreferencesStore
import fake.AppConfigServiceStub
import fake.AuthServiceStub
import fake.DeviceInfoStub
import app.billing.status.PaymentStore
import fake.SessionManagerStub
import app.energy.stub.StubAlertService
import app.billing.status.WeatherStub
import mock.BiometricSettingsStub
import mock.LoginServiceStub
import app.energy.stub.MockSecurityQuestionService
import app.energy.stub.MockThermostatService
import mock.NetworkClientStub
import remote.AccountRepositoryImpl
import remote.AppConfigService
import remote.AuthService
import remote.DeviceInfoService
import remote.LoginService
import remote.NetworkClient
import remote.OutageRepositoryImpl
import remote.PaymentRepositoryImpl
import remote.PeakRewardsRepositoryImpl
import remote.WalletRepositoryImpl
import remote.WeatherLocatorImpl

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
         * Every resolver reads the application-wide locator, so overrides in the instance held
         * there apply to these results too.
         */
        @JvmStatic
        fun resolveAuthenticator(context: Context): ServiceApi =
            DraratixMobileApplication.serviceLocator.authenticator

        @JvmStatic
        fun resolvePreferences(context: Context): AccountApi =
            DraratixMobileApplication.serviceLocator.preferences

        @JvmStatic
        fun resolveSettingsStore(context: Context): UnauthenticatedApi =
            DraratixMobileApplication.serviceLocator.settingsStore

        @JvmStatic
        fun resolveDeviceInfo(context: Context): PaymentApi =
            DraratixMobileApplication.serviceLocator.deviceInfo

        @JvmStatic
        fun resolveNetworkClient(context: Context): ScheduleApi =
            DraratixMobileApplication.serviceLocator.networkClient

        @JvmStatic
        fun resolveDatabase(application: Application): LoginState =
            DraratixMobileApplication.serviceLocator.database

        @JvmStatic
        fun resolveSessionManager(context: Context): OutageApi =
            DraratixMobileApplication.serviceLocator.sessionManager

        @JvmStatic
        fun resolveLocationService(context: Context): AddressApi =
            DraratixMobileApplication.serviceLocator.locationService

        @JvmStatic
        fun resolveNotifications(context: Context): NotificationApi =
            DraratixMobileApplication.serviceLocator.notifications

        @JvmStatic
        fun resolveProfileRepository(context: Context): ConfirmationApi =
            DraratixMobileApplication.serviceLocator.profileRepository

        @JvmStatic
        fun resolveStorage(context: Context): ResourceStrings =
            DraratixMobileApplication.serviceLocator.storage

        @JvmStatic
        fun resolvePushService(context: Context): BillingApi =
            DraratixMobileApplication.serviceLocator.pushService

        @JvmStatic
        fun resolveAnalytics(context: Context): AccountService =
            DraratixMobileApplication.serviceLocator.analytics
    }

    // 기본값 false: 실제 구현체 사용
    private var useFakes: Boolean = false

    /**
     * Each lazy property picks its implementation on first read and keeps it. Later changes to
     * useFakes never replace an instance already built, so the flag must be settled before any
     * service is read. The default lazy delegate is synchronized, so concurrent first reads still
     * create a single instance.
     */
    open val authenticator: ServiceApi by lazy {
        if (useFakes) AuthServiceStub() else AuthService()
    }

    open val settingsStore: UnauthenticatedApi by lazy {
        if (useFakes) AppConfigServiceStub() else AppConfigService()
    }

    open val preferences: AccountApi by lazy {
        if (useFakes) LoginServiceStub() else LoginService()
    }

    open val deviceInfo: PaymentApi by lazy {
        if (useFakes) DeviceInfoStub() else DeviceInfoService()
    }

    open val networkClient: ScheduleApi by lazy {
        if (useFakes) NetworkClientStub() else NetworkClient()
    }

    open val database: LoginState by lazy {
        if (useFakes) {
            BiometricSettingsStub()
        } else {
            BiometricSettings()
        }
    }

    open val sessionManager: OutageApi by lazy {
        if (useFakes) SessionManagerStub() else OutageRepositoryImpl()
    }

    /**
     * This has no fake variant and is always built from the application instance, which must
     * already exist on first read. The same holds for storage and logger.
     */
    open val remoteService: PreferenceStore by lazy {
        PreferencesStore(DraratixMobileApplication.instance)
    }

    open val locationService: AddressApi by lazy {
        if (useFakes) PaymentStore() else PaymentRepositoryImpl()
    }

    open val notifications: NotificationApi by lazy {
        // The fake notifications service starts with the device offline.
        if (useFakes) MockThermostatService(deviceOnline = false) else PeakRewardsRepositoryImpl()
    }

    open val profileRepository: ConfirmationApi by lazy {
        if (useFakes) MockSecurityQuestionService() else AccountRepositoryImpl()
    }

    open val storage: ResourceStrings by lazy {
        AndroidStringProvider(DraratixMobileApplication.instance)
    }

    open val pushService: BillingApi by lazy {
        if (useFakes) StubAlertService() else WalletRepositoryImpl()
    }

    open val analytics: AccountService by lazy {
        if (useFakes) WeatherStub() else WeatherLocatorImpl()
    }

    open val logger: ErrorMessages by lazy {
        ErrorMessages(DraratixMobileApplication.instance)
    }

    /**
     * Returns null when the platform has no system service registered for this class.
     */
    open fun <T> getService(service: Class<T>): T? {
        return ContextCompat.getSystemService(DraratixMobileApplication.instance, service)
    }

    /**
     * Returns null when the name matches no system service.
     */
    open fun getSystemService(service: String): Any? {
        return DraratixMobileApplication.instance.getSystemService(service)
    }
}
