/*
 * Single-method callback that CredentialsFragment implements to submit its form or report
 * validation errors.
 */
package app.registration;

public interface Refreshable {

    void refresh();
}
