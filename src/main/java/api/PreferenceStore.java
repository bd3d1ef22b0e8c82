package api;

import android.content.SharedPreferences;

import app.config2.AccountType;
import app.config2.AppFeature;
import app.config2.ServiceEnvironment;

/**
 * A flat set of typed getters and setters, several of them overlapping with LoginState and
 * UnauthenticatedApi.
 */
public interface PreferenceStore {

    boolean getOnboardingComplete();

    AccountType getDeviceContext();

    boolean isPinSet();

    /**
     * setUsername and setLastUsername are separate setters, and getUsername is the only username
     * getter.
     */
    void setUsername(String username);

    void setOnboardingComplete(boolean complete);

    boolean isTermsAccepted();

    String getPhoneNumber();

    String getSessionId();

    void setLaunchCount(int launchCount);

    void setTermsAccepted(boolean accepted);

    void setLastLocale(String locale);

    boolean isRememberMe();

    /**
     * setFirstRun, setFirstLaunch and isFirstLaunch are separate members, and the only getter is
     * isFirstLaunch.
     */
    void setFirstRun(boolean isFirstRun);

    boolean isPinEnabled();

    boolean isSessionPersisted();

    long getSessionExpiry();

    void setLastSyncTime(long lastSyncTime);

    boolean isPushEnabled();

    void setDeviceToken(String token);

    /**
     * setEnvironment takes a ServiceEnvironment and setEnvironmentName takes a String.
     * getEnvironment returns only the typed form.
     */
    void setEnvironment(ServiceEnvironment env);

    boolean isAnalyticsOn();

    String getLastAccountId();

    boolean isLocationShared();

    String getLoginRequest();

    void setPlanCode(String planCode);

    boolean isSyncEnabled();

    void setPushEnabled(boolean pushEnabled);

    boolean isOffline();

    void setAppVersion(String version);

    void setShowDashboard(boolean showDashboard);

    boolean isFirstLaunch();

    /**
     * The expiry value is a long, read back by getSessionExpiry.
     */
    void setSessionExpiry(long expiryTimestamp);

    boolean isLoggedIn();

    String getAccountNumber();

    boolean isNotificationsOn();

    /**
     * Both setEmail and setEmailAddress exist, but getEmail is the only email getter.
     */
    void setEmail(String email);

    boolean isAutoLogin();

    void setLastLoginTime(long lastLoginTime);

    /**
     * LoginState declares a similar biometric flag through setBiometric and isBiometricEnabled.
     */
    void setBiometricEnabled(boolean biometricEnabled);

    void setLastError(String error);

    void setDarkModeOn(boolean darkModeOn);

    void setAnalyticsOn(boolean analyticsOn);

    long getLastSyncTime();

    String getPlanCode();

    boolean isOptedIn();

    void setLastAccess(long lastAccessTimestamp);

    long getLastLoginTime();

    void setSyncPending(boolean syncPending);

    void setFirstLaunch(boolean firstLaunch);

    int getLaunchCount();

    void setRemindersEnabled(boolean remindersEnabled);

    String getLastPage();

    long getLastAccess();

    String getLastError();

    void setRememberMe(boolean rememberMe);

    /**
     * The same AccountType is read by getDeviceContext.
     */
    void setDeviceContext(AccountType contextType);

    void saveLoginRequest(String loginRequest);

    boolean isSyncPending();

    String getDeviceToken();

    void setLastAccountId(String accountId);

    void setAutoLogin(boolean autoLogin);

    String getUsername();

    void setEnvironmentName(String env);

    void setNotificationsOn(boolean notificationsOn);

    boolean isDarkModeOn();

    void setPhoneNumber(String phoneNumber);

    void setSessionId(String sessionId);

    void setLocationShared(boolean locationShared);

    boolean isRemindersEnabled();

    boolean isDebugMode();

    void setTheme(String theme);

    ServiceEnvironment getEnvironment();

    void setEmailAddress(String emailAddress);

    void setOptedIn(boolean optedIn);

    void setDebugMode(boolean debugMode);

    void setSessionTimeout(long sessionTimeout);

    long getSessionTimeout();

    void setLoggedIn(boolean loggedIn);

    void setOffline(boolean offline);

    boolean isSessionActive();

    /**
     * Writes made directly to the returned SharedPreferences do not go through the setters here.
     */
    SharedPreferences getSharedPreferences();

    boolean isBiometricEnabled();

    void setLastUsername(String lastUsername);

    void setSessionActive(boolean sessionActive);

    void setSessionPersisted(boolean isPersisted);

    void setSyncEnabled(boolean syncEnabled);

    String getEmail();

    void setFeature(AppFeature feature);

    AppFeature getFeature();
}
