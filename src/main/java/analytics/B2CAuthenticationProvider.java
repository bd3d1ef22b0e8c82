package analytics;

import com.draratix.mobile.DraratixMobileApplication;

final class B2CAuthenticationProvider extends ha.i_2 implements ga.a_2 {
    public static final B2CAuthenticationProvider INSTANCE = new B2CAuthenticationProvider();

    @Override
    public Object b() {
        return this.isB2CAuthentication() ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * True when either the Azure or the PKCE flag is stored as true. No separate B2C value is
     * fetched.
     */
    public final boolean isB2CAuthentication() {
        return DraratixMobileApplication.Companion.getApi().isAzureAuthentication() || DraratixMobileApplication.Companion.getApi().isPkceAuthentication();
    }

    B2CAuthenticationProvider() {
        super(0);
    }
}
