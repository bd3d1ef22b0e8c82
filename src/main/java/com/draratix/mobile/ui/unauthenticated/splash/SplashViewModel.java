/*
 * Backs the splash screen with two observable properties and two network loads. The animations
 * flag, initially true, and the splash state, initially STATE_LOGO, are delegated properties;
 * their getters and setters pass the matching entry of propertyReferences to their delegates.
 * loadAccount and loadConfig ask the settings store for settings or app config and forward each
 * result unchanged to the caller's callback. getVersionLabel builds the version text from string
 * resources.
 */
package com.draratix.mobile.ui.unauthenticated.splash;

import analytics.AuthConfigKt;
import analytics.RefreshBinding;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.config2.AppConfig;
import app.config2.AppFeature;

import app.model.Note;
import app.model.Settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.di.BuildSettings;

import api.ResponseCallback;
import api.Result;
import api.ResourceStrings;
import api.UnauthenticatedApi;

import accountpicker.BaseViewModel;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class SplashViewModel extends BaseViewModel {
    private final UnauthenticatedApi accountRepository;
    private final ResourceStrings resources;
    private final ReadWriteProperty isAnimationsEnabledDelegate;
    private final ReadWriteProperty splashStateDelegate;

    public enum SplashState {
        STATE_LOGO,
        STATE_LOADING,
        STATE_TIMEOUT,
        STATE_LANDING
    }

    public SplashViewModel() {
        DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;
        // The field named accountRepository holds the service factory's settings store, and
        // resources holds its storage, which formats the version strings.
        this.accountRepository = companion.getServiceFactory().getSettingsStore();
        this.resources = companion.getServiceFactory().getStorage();
        this.isAnimationsEnabledDelegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.TRUE, new int[]{70}, null, 4, null);
        this.splashStateDelegate = RefreshBinding.bindRefreshArrayDefault(this, SplashState.STATE_LOGO, new int[]{918}, null, 4, null);
    }

    public final boolean isAnimationsEnabled() {
        // Index 0 of propertyReferences describes isAnimationsEnabled; the delegate returns a
        // boxed value that is unboxed here.
        return (boolean) this.isAnimationsEnabledDelegate.getValue(this, propertyReferences[0]);
    }

    public final void setAnimationsEnabled(boolean enabled) {
        this.isAnimationsEnabledDelegate.setValue(this, propertyReferences[0], enabled);
    }

    public final SplashState getSplashState() {
        // Index 1 describes splashState; reordering the array would hand each delegate the wrong
        // property.
        return (SplashState) this.splashStateDelegate.getValue(this, propertyReferences[1]);
    }

    public final void setSplashState(SplashState state) {
        this.splashStateDelegate.setValue(this, propertyReferences[1], state);
    }

    public final void loadAccount(final ResponseCallback<Settings> callback) {
        this.accountRepository.getSettings(result -> onAccountLoaded(callback, result));
    }

    /**
     * With a null callback the loaded result is discarded and no error is raised.
     */
    private static final void onAccountLoaded(ResponseCallback callback, Result result) {
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    public final void loadConfig(final ResponseCallback<Note> callback) {
        this.accountRepository.getAppConfig(result -> onConfigLoaded(callback, result));
    }

    private static final void onConfigLoaded(ResponseCallback callback, Result result) {
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    public final String getVersionLabel() {
        // The detailed label is chosen only when the two literals compared here are equal; it adds
        // the version code, the environment and the feature slug, with "root" used when the
        // feature is NONE. Otherwise only the version name is formatted.
        return Intrinsics.areEqual("prod", "lower") ?
                this.resources.getString(R.string.version_number_with_mbe, new Object[]{"5.21.0",
                        BuildSettings.versionCode, AuthConfigKt.getEnvironment(AppConfig.INSTANCE),
                        DraratixMobileApplication.Companion.getApi().getFeature() == AppFeature.NONE ? "root" :
                                DraratixMobileApplication.Companion.getApi().getFeature().getSlug()}) :
                this.resources.getString(R.string.version_number, "5.21.0");
    }

    /**
     * Property metadata for the two delegated properties, built from each name and JVM getter
     * signature; the order must match the indices the accessors use.
     */
    static final KProperty[] propertyReferences = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashViewModel.class), "isAnimationsEnabled", "isAnimationsEnabled()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashViewModel.class), "splashState", "getSplashState()Lcom/draratix/mobile/ui/unauthenticated/splash/SplashViewModel$SplashState;"))};
}
