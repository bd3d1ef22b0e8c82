/*
 * Backs the login screen: it keeps the entered username and password in one Credentials object and
 * saved login data in a LoginState object, checks the entries, and runs sign-in as a chain of
 * callbacks. login requests a token with the entered credentials, then fetches the account list,
 * then either passes the token result on or logs out and reports an error. The authenticating flag
 * is set before the first request and cleared on every path that ends the chain. The
 * authenticating and keep-me-signed-in flags are delegated properties reached through the static
 * properties array.
 */
package app.login;

import accountpicker.BaseViewModel;

import analytics.FeatureFlags;
import analytics.FirebaseAnalyticsLogger;
import analytics.FlowEvent;
import analytics.RefreshBinding;

import api.ResponseCallback;
import api.ConfirmationApi;
import api.Credentials;
import api.LoginState;
import api.NetworkException;
import api.Result;
import api.ResourceStrings;
import api.ServiceApi;
import api.UnauthenticatedApi;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.ProfileStatus;
import app.model.Settings;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.ShortcutRedirectActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;
import kotlin.properties.ReadWriteProperty;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Manages credentials and authentication state.
 */
public final class LoginViewModel extends BaseViewModel {
  
  /**
   * Set in the constructor for four of the UtilityCompany build flavors; for these, any non-blank
   * username passes validation.
   */
  private final boolean isSpecialOpco;
  /**
   * Holds the entered values. The constructor seeds it with the username from the LoginState and
   * an empty password, and login sends it as it is to getCustomer.
   */
  private final Credentials userStore;
  private final UnauthenticatedApi authService;
  private final ConfirmationApi passwordService;
  /**
   * Saved login data (session, biometric and remember flags, and a stored username and password),
   * kept apart from the entered values in userStore.
   */
  private final LoginState credentials;
  private final ResourceStrings session;
  private final ServiceApi accountService;
  private final Regex emailPattern = new Regex(".+@.+\\..+");
  private final Regex passwordPattern;
  private boolean passwordResetPending ;
  /**
   * Getters and setters must pass the matching entry of properties: index 0 for authenticating, 1
   * for keep-me-signed-in.
   */
  private final ReadWriteProperty authenticatingProperty;
  private boolean passwordExpired;
  private boolean biometricPromptShown;
  private final ReadWriteProperty keepMeSignedInProperty;
  
  // region Local Callbacks
  
  private static final void notifyCallback(final ResponseCallback callback, final Result response) {
    Intrinsics.checkNotNullParameter(response, "response");
    if (callback != null) {
      callback.onResponse(response);
      return;
    }
  }
  
  /**
   * Second step of login. On success it fetches the account list and hands both results to
   * onAccountResponse; on failure it clears authenticating and returns the token failure
   * unchanged.
   */
  private static final void onTokenResponse(
    final LoginViewModel this$0,
    final ResponseCallback loginActivityCallback,
    Result tokenResponse) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(loginActivityCallback, "$loginActivityCallback");
    Intrinsics.checkNotNullParameter(tokenResponse, "tokenResponse");
    if (tokenResponse.isSuccess()) {
      FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.loginTokenNetworkComplete);
      this$0.accountService.getAccounts(false, (response) -> {
        onAccountResponse(this$0, loginActivityCallback, tokenResponse, response);
        return;
      });
      return;
    } else {
      this$0.setAuthenticating(false);
      loginActivityCallback.onResponse(tokenResponse);
      return;
    }
  }
  
  /**
   * Authenticating is cleared once the account response arrives, whatever it holds.
   */
  private static final void onAccountResponse(
    final LoginViewModel this$0,
    final ResponseCallback loginActivityCallback,
    final Result tokenResponse,
    final Result accountResponse) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(loginActivityCallback, "$loginActivityCallback");
    Intrinsics.checkNotNullParameter(tokenResponse, "$tokenResponse");
    Intrinsics.checkNotNullParameter(accountResponse, "accountResponse");
    if (accountResponse.isSuccess()) {
      FirebaseAnalyticsLogger.logSimpleEvent(FlowEvent.loginAccountNetworkComplete);
      // The list may be absent even on success; that case is handled like an empty list.
      List list = (List)accountResponse.getValue();
      if (list != null) {
        this$0.setAuthenticating(false);
        if (list.isEmpty()) {
          // The session is logged out and then a fixed no-accounts error is reported; the logout's
          // own result is ignored.
          this$0.authService.logout((it) -> {
            reportNoAccounts(loginActivityCallback, it);
            return;
          });
        } else if (!((Account2)CollectionsKt.first(list)).isPasswordProtected()) {
          // With one account, shortcuts are refreshed only when keep-me-signed-in is on; with
          // several, they are always refreshed with a different argument pair.
          if (list.size() == 1) {
            if (this$0.isKeepMeSignedIn()) {
              ShortcutRedirectActivity.updateShortcuts(DraratixMobileApplication.Companion.getInstance(),
                3,
                7);
              ShortcutRedirectActivity.updateShortcuts(DraratixMobileApplication.Companion.getInstance(),
                4,
                4);
            }
          } else {
            ShortcutRedirectActivity.updateShortcuts(
              DraratixMobileApplication.Companion.getInstance(),
              0,
              7);
          }
          
          // The caller gets the original token result, not the account list.
          loginActivityCallback.onResponse(tokenResponse);
        } else {
          this$0.authService.logout((it) -> {
            reportPasswordProtected(loginActivityCallback, it);
            return;
          });
        }
      } else {
        this$0.setAuthenticating(false);
        this$0.authService.logout((it) -> {
          reportNoAccounts(loginActivityCallback, it);
          return;
        });
      }
    } else {
      this$0.setAuthenticating(false);
      // Only the account error is passed on, wrapped in a new failure; the token result is
      // dropped.
      loginActivityCallback.onResponse(Result.Companion.failure(accountResponse.getError()));
    }
  }
  
  private static final void reportNoAccounts(final ResponseCallback loginActivityCallback, final Result it) {
    Intrinsics.checkNotNullParameter(loginActivityCallback, "$loginActivityCallback");
    Intrinsics.checkNotNullParameter(it, "it");
    loginActivityCallback.onResponse(
      Result.Companion.failure(new NetworkException(null, "No Accounts Found")));
  }
  
  private static final void reportPasswordProtected(final ResponseCallback loginActivityCallback, final Result it) {
    Intrinsics.checkNotNullParameter(loginActivityCallback, "$loginActivityCallback");
    Intrinsics.checkNotNullParameter(it, "it");
    loginActivityCallback.onResponse(
      Result.Companion.failure(new NetworkException("LOGIN_PASSWORD_PROTECTED", null)));
  }
  
  // endregion
  
  private final boolean isSignInAllowed() {
    // Same test as getCanSignInNow: it blocks a second login while one is running and needs both
    // fields filled.
    return !this.isAuthenticating() && this.hasCredentials();
  }
  
  /**
   * Forwards the response in the same null-tolerant way as notifyCallback; fetchAccountStatus uses
   * it.
   */
  private static final void notifyLoginCallback(final ResponseCallback callback, final Result response) {
    Intrinsics.checkNotNullParameter(response, "response");
    if (callback != null) {
      callback.onResponse(response);
      return;
    }
  }
  
  // region Properties
  
  public final void saveCredentials(String username, String encryptedPassword) {
    // Writes to the LoginState with biometric login on and remember off; the entered values in
    // userStore stay as they are.
    Intrinsics.checkNotNullParameter(username, "username");
    Intrinsics.checkNotNullParameter(encryptedPassword, "encryptedPassword");
    this.credentials.setBiometric(true);
    this.credentials.setUsername(username);
    this.credentials.setPassword(encryptedPassword);
    this.credentials.setRemember(false);
  }
  
  public final boolean isPasswordValid() {
    Regex pattern = this.passwordPattern;
    // Checks the entered password, not the stored one. A null value is tested as empty text, which
    // never matches because at least 8 characters are required.
    String password = this.getSavedPassword();
    if (password == null) {
      password = "";
    }
    
    return pattern.matches(password);
  }
  
  public final boolean isUsernameValid() {
    boolean isAutomation = Intrinsics.areEqual("release", "automation");
    if (isAutomation) {
      return true;
    } else {
      // For the special flavors a non-blank username is accepted without the email check; a null
      // or blank one falls through to the pattern, where "" fails.
      if (this.isSpecialOpco) {
        String email = this.getEmail();
        if (email != null && !StringsKt.isBlank(email)) {
          return true;
        }
      }
      
      Regex pattern = this.emailPattern;
      String email = this.getEmail();
      if (email == null) {
        email = "";
      }
      
      return pattern.matches(email);
    }
  }
  
  /**
   * The Stored getters read the LoginState, while getSavedPassword and getEmail read the entered
   * values in userStore.
   */
  public final String getStoredPassword() {
    return this.credentials.getPassword();
  }
  
  public final String getStoredUsername() {
    return this.credentials.getUsername();
  }
  
  public final String getSavedPassword() {
    return this.userStore.getPassword();
  }
  
  /**
   * Example: PKCE off, biometrics on, no active session and an expired password give true even
   * when the login is not remembered.
   */
  public final boolean getCanRetryAutoLogin() {
    return !FeatureFlags.INSTANCE.isPkceAuthentication()
           && this.credentials.isBiometricEnabled()
           && !this.credentials.isSessionActive()
           && (this.credentials.isRemembered()
               || this.passwordExpired);
  }
  
  /**
   * Only the length is checked here, so whitespace-only stored values still count.
   */
  public final boolean hasStoredCredentials() {
    return this.credentials.isSessionActive()
           && this.credentials.getUsername().length() > 0
           && this.credentials.getPassword().length() > 0;
  }
  
  public final String getEmail() {
    return this.userStore.getUsername();
  }
  
  public final boolean isAuthenticating() {
    return (Boolean)authenticatingProperty.getValue(this, properties[0]);
  }
  
  public final boolean isRemembered() {
    return this.credentials.isSessionActive();
  }
  
  /**
   * Returns the forgot-password-link feature flag; nothing about the device is examined.
   */
  public final boolean isDeviceSecure() {
    return FeatureFlags.INSTANCE.getHasForgotPasswordLink();
  }
  
  // True when both the username and the password are filled in.
  public final boolean hasCredentials() {
    // Whitespace-only entries count as missing, unlike hasStoredCredentials, which checks only the
    // length.
    boolean result = false;
    String username = this.userStore.getUsername();
    if (username != null && !StringsKt.isBlank(username)) {
      String password = this.userStore.getPassword();
      if (password != null && !StringsKt.isBlank(password)) {
        result = true;
      }
    }
    return result;
  }
  
  public final boolean isKeepMeSignedIn() {
    return (Boolean)this.keepMeSignedInProperty.getValue(this, properties[1]);
  }
  
  public final boolean getCanSignInNow() {
    return !this.isAuthenticating() && this.hasCredentials();
  }
  
  public final boolean isPasswordResetPending() {
    return this.passwordResetPending;
  }
  
  public final boolean isBiometricsEnabled() {
    return this.credentials.isBiometricEnabled();
  }
  
  public final boolean isBiometricPromptShown() {
    return this.biometricPromptShown;
  }
  
  public final void setBiometricPromptShown(boolean biometricPromptShown) {
    this.biometricPromptShown = biometricPromptShown;
  }
  
  public final boolean isPasswordExpired() {
    return this.passwordExpired;
  }
  
  // endregion
  
  public final void checkPhoneVerified(ResponseCallback<Boolean> callback) {
    ConfirmationApi service = this.passwordService;
    String email = this.getEmail();
    // A missing email is sent as an empty string, and the reply goes straight to the caller's
    // callback.
    service.checkPhoneVerified(email == null ? "" : email, callback);
  }
  
  public final void setAuthenticating(boolean value) {
    authenticatingProperty.setValue(this, properties[0], value);
  }
  
  public final void setKeepMeSignedIn(final boolean value) {
    this.keepMeSignedInProperty.setValue(this, properties[1], value);
  }
  
  public final void updatePassword(String password) {
    String current = this.userStore.getPassword();
    if (current != null && !StringsKt.isBlank(current)) {
      Intrinsics.areEqual(this.getSavedPassword(), this.userStore.getPassword());
    }
    
    // A null password is stored as empty text, and the change is announced so that bound views
    // refresh.
    this.userStore.setPassword(password == null ? "" : password);
    this.notifyPropertyChanged(631);
  }
  
  public final void setPasswordResetPending(boolean passwordResetPending) {
    this.passwordResetPending = passwordResetPending;
  }
  
  public final void setRememberMe(boolean value) {
    this.credentials.setRemember(value);
  }
  
  public final void setEmail(String email) {
    Credentials store = this.userStore;
    store.setUsername((email != null) ? email :"");
    notifyPropertyChanged(1013);
  }
  
  public final void setPasswordExpired(final boolean passwordExpired) {
    this.passwordExpired = passwordExpired;
  }
  
  public final void saveRememberedUsername() {
    LoginState state = this.credentials;
    String email = this.getEmail();
    if (email == null) {
      email = "";
    }
    
    // A view model built later from the same LoginState starts with this value as the entered
    // username.
    state.setUsername(email);
  }
  
  public final void checkGuid(String guid, ResponseCallback<Boolean> callback) {
    Intrinsics.checkNotNullParameter(guid, "guid");
    
    // The callback may be null; notifyCallback then drops the result.
    passwordService.sendVerificationCode(guid, (it) -> {
      notifyCallback(callback, (Result)it);
      return;
    });
  }
  
  /**
   * Does nothing, and never calls the callback, while a login is running or either field is blank.
   * Otherwise it marks authenticating, copies keep-me-signed-in onto the entered credentials and
   * requests a token; onTokenResponse continues from there.
   */
  public final void login(ResponseCallback<ProfileStatus> loginActivityCallback) {
    Intrinsics.checkNotNullParameter(loginActivityCallback, "loginActivityCallback");
    if (isSignInAllowed()) {
      this.setAuthenticating(true);
      this.userStore.setRememberMe(this.isKeepMeSignedIn());
      this.authService.getCustomer(this.userStore, (response) -> {
        onTokenResponse(this, loginActivityCallback, (Result)response);
        return;
      });
    }
  }
  
  public final void cancelLogin() {
    // No callback is passed, so the outcome of this logout is never reported.
    authService.logout(null);
  }
  
  public final void fetchAccountStatus(ResponseCallback<Settings> callback) {
    authService.getSettings(it-> {
      notifyLoginCallback(callback, (Result)it);
    });
  }
  
  public final void clearCredentials() {
    // Leaves the entered values in userStore as they are.
    this.credentials.clearSession();
  }
  
  public LoginViewModel() {
    super();
    // authenticating starts false and keep-me-signed-in starts true.
    this.authenticatingProperty =
      RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{92}, null, 4, null);
    this.keepMeSignedInProperty =
      RefreshBinding.bindRefreshArrayDefault(this, Boolean.TRUE, new int[]{478}, null, 4, null);
    // The field names do not match the factory getters they come from, so check each assignment
    // before reusing a field.
    this.accountService = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    this.authService = DraratixMobileApplication.Companion.getServiceFactory().getSettingsStore();
    this.credentials = DraratixMobileApplication.Companion.getServiceFactory().getDatabase();
    this.passwordService = DraratixMobileApplication.Companion.getServiceFactory().getProfileRepository();
    this.session = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
    // This must follow the credentials assignment, because the entered username is seeded from the
    // LoginState.
    this.userStore = Credentials.Companion.forPassword(this.credentials.getUsername(), "");
    UtilityCompany flavor = BuildSettings.flavor;
    this.isSpecialOpco = flavor == UtilityCompany.BGE || flavor == UtilityCompany.ACE
      || flavor == UtilityCompany.DPL || flavor == UtilityCompany.PEPCO;
    if (Intrinsics.areEqual("release", "develop")) {
      String password = this.userStore.getPassword();
      if (password == null || StringsKt.isBlank(password)) {
        this.userStore.setPassword("Password1");
      }
    }
    
    // Accepts 8 to 16 characters from at least three of four classes: digit, lowercase, uppercase,
    // and a character that is neither a letter, a digit nor whitespace. For example, "abcdef12"
    // has two classes and fails, while "abcDef12" has three and passes.
    this.passwordPattern =
      new Regex("(^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z]).{8,16}$)|(^(?=.*[0-9])(?=.*[a-z])(?=.*[^a-zA-Z0-9\\s]).{8,16}$)|(^(?=.*[0-9])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s]).{8,16}$)|(^(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9\\s]).{8,16}$)");
  }
  
  /**
   * Order is fixed: index 0 for isAuthenticating and 1 for isKeepMeSignedIn.
   */
  static final KProperty[] properties = new KProperty[]{
    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(
      LoginViewModel.class), "isAuthenticating", "isAuthenticating()Z")),
    Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(
      LoginViewModel.class), "isKeepMeSignedIn", "isKeepMeSignedIn()Z"))};
}
