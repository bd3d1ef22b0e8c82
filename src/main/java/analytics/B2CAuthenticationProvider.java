/*
 * Reports the B2C authentication value to FeatureFlags as a boxed Boolean, computed on each
 * invoke() from two stored flags instead of a stored value of its own.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;

final class B2CAuthenticationProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final B2CAuthenticationProvider INSTANCE = new B2CAuthenticationProvider();

    @Override
    public Object invoke() {
        return this.isB2CAuthentication() ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * True when either stored flag is set; the PKCE read is skipped when the first flag is already
     * true.
     */
    public final boolean isB2CAuthentication() {
        return DraratixMobileApplication.Companion.getApi().getHasAzureAuthentication() || DraratixMobileApplication.Companion.getApi().isPkceAuthentication();
    }

    B2CAuthenticationProvider() {
        super(0);
    }
}
