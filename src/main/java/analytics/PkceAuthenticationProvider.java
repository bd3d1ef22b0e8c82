package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored PKCE authentication flag for invoke(), reading the application api every call.
 */
final class PkceAuthenticationProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PkceAuthenticationProvider INSTANCE = new PkceAuthenticationProvider();

    @Override
    public Object invoke() {
        return this.isPkceAuthentication() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isPkceAuthentication() {
        return DraratixMobileApplication.Companion.getApi().isPkceAuthentication();
    }

    PkceAuthenticationProvider() {
        super(0);
    }
}
