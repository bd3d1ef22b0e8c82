package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored PKCE authentication flag for b(), reading the application api every call.
 */
final class PkceAuthenticationProvider extends ha.i_2 implements ga.a_2 {
    public static final PkceAuthenticationProvider INSTANCE = new PkceAuthenticationProvider();

    @Override
    public Object b() {
        return this.isPkceAuthentication() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isPkceAuthentication() {
        return DraratixMobileApplication.Companion.getApi().isPkceAuthentication();
    }

    PkceAuthenticationProvider() {
        super(0);
    }
}
