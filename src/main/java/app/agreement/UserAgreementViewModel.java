/*
 * Holds two boolean flags as observable properties bound through RefreshBinding, each starting at
 * false. Changing the agreement flag also runs UserAgreedSetter, which persists the value through
 * the API. Each setter looks up its KProperty by index in delegatedProperties.
 */
package app.agreement;

import accountpicker.BaseViewModel;

import analytics.RefreshBinding;

import android.webkit.WebViewClient;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * View model for the user agreement screen. Tracks whether the user has accepted the agreement and
 * hands out a WebView client that opens links outside the app instead of inline.
 */
public final class UserAgreementViewModel extends BaseViewModel {

    /**
     * Index 0 describes hasUserAgreed and index 1 needsUserInput; the setters depend on this
     * order.
     */
    static final KProperty[] delegatedProperties = {
        Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserAgreementViewModel.class), "hasUserAgreed", "getHasUserAgreed()Z")
        ),
        Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserAgreementViewModel.class), "needsUserInput", "getNeedsUserInput()Z")
        )
    };

    /**
     * Binds with the id array {405} and UserAgreedSetter as callback, so every set also calls
     * setTermsAccepted.
     */
    private final ObservableProperty hasUserAgreedState =
        RefreshBinding.bindRefreshArray(this, Boolean.FALSE, new int[]{405}, UserAgreedSetter.INSTANCE);
    private final ObservableProperty needsUserInputState =
        RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{557}, null, 4, null);

    /**
     * Each call returns a new client instance.
     */
    public final WebViewClient getWebViewClient() {
        return new ExternalLinkWebViewClient();
    }

    public final void setHasUserAgreed(boolean value) {
        hasUserAgreedState.setValue(this, delegatedProperties[0], value);
    }

    public final void setNeedsUserInput(boolean value) {
        needsUserInputState.setValue(this, delegatedProperties[1], value);
    }
}
