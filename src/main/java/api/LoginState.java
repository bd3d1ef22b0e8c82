/*
 * Declares synchronous getter and setter pairs for username, password, remember and biometric
 * flags, plus clearSession and isSessionActive.
 */
package api;

public interface LoginState {

    String getUsername();

    String getPassword();

    boolean isRemembered();

    void setRemember(boolean remember);

    boolean isBiometricEnabled();

    void setBiometric(boolean biometric);

    void setUsername(String username);

    void setPassword(String password);

    void clearSession();

    boolean isSessionActive();
}
