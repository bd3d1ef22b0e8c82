/*
 * Abstract view model that builds the sign-in web view address from a string resource template
 * plus app config values, and keeps a boolean error flag in a delegated property made by
 * RefreshBinding. The flag is read and written through that delegate together with the isError
 * KProperty, so the delegate gets the property metadata on each access. The storage service comes
 * from the application's service factory at construction, so the application must be set up before
 * any subclass is built.
 */
package accountpicker;

import analytics.AuthConfigKt;
import analytics.RefreshBinding;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import api.ResourceStrings;

import app.config2.AppConfig;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public abstract class PkceViewModel extends BaseViewModel {
    private final ResourceStrings service;
    private final ReadWriteProperty errorState;

    /**
     * Single entry; index 0 is the isError property used by both accessors.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{
        Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(PkceViewModel.class), "isError", "isError()Z")
        )
    };

    public final boolean isError3() {
        return (Boolean) this.errorState.getValue(this, delegatedProperties[0]);
    }
    public final void setError(boolean z) {
        this.errorState.setValue(this, delegatedProperties[0], z);
    }
    
    
    public PkceViewModel() {
        this.service = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
        // The flag starts as false and is tied to field id 304 through RefreshBinding.
        this.errorState = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[]{304}, null, 4, null);
    }

    /**
     * Template arguments go in the order base URL, tenant, policy name, client id and extra; a
     * null extra becomes an empty string.
     */
    public final String buildWebViewUrl(String policyName, String extra) {
        Intrinsics.checkNotNullParameter(policyName, "policyName");
        ResourceStrings service = this.service;
        AppConfig config = AppConfig.INSTANCE;
        Object[] args = new Object[]{
            AuthConfigKt.b2cBaseUrl(config),
            AuthConfigKt.tenantName(config),
            policyName,
            AuthConfigKt.authClientId(config),
            extra != null ? extra : ""
        };
        return service.getString(R.string.b2c_webview_url, args);
    }
    /**
     * Static form with a default-argument mask: when bit 2 is set, extra is replaced by null and
     * so by an empty string. Example: mask 2 with extra "x" gives the same URL as extra null. A
     * non-null handler throws UnsupportedOperationException.
     */
    public static String buildWebViewUrlDefault(PkceViewModel pkceViewModel, String policyName, String extra, int defaultMask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: webViewURL");
        }
        return pkceViewModel.buildWebViewUrl(policyName, (defaultMask & 2) != 0 ? null : extra);
    }
}
