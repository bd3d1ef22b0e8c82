package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored Azure authentication flag for invoke(), reading the application api every call.
 */
final class AzureAuthenticationProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AzureAuthenticationProvider INSTANCE = new AzureAuthenticationProvider();

    @Override
    public Object invoke() {
        return this.isAzureAuthentication() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAzureAuthentication() {
        return DraratixMobileApplication.Companion.getApi().getHasAzureAuthentication();
    }

    AzureAuthenticationProvider() {
        super(0);
    }
}
