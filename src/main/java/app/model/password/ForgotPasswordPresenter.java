package app.model.password;

import accountpicker.PkceViewModel;

/**
 * Model of the web (PKCE) forgot-password screen: the reset page's URL and its error flag come from PkceViewModel.
 */
public final class ForgotPasswordPresenter extends PkceViewModel {
}
