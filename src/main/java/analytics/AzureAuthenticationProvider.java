package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored Azure authentication flag for b(), reading the application api every call.
 */
final class AzureAuthenticationProvider extends ha.i_2 implements ga.a_2 {
    public static final AzureAuthenticationProvider INSTANCE = new AzureAuthenticationProvider();

    @Override
    public Object b() {
        return this.isAzureAuthentication() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAzureAuthentication() {
        return DraratixMobileApplication.Companion.getApi().isAzureAuthentication();
    }

    AzureAuthenticationProvider() {
        super(0);
    }
}
