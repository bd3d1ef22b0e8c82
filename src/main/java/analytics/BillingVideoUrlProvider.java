/*
 * Returns the stored billing video URL from the application api on each invoke(). FeatureFlags
 * wraps it so that each read also starts a flag refresh.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;

final class BillingVideoUrlProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final BillingVideoUrlProvider INSTANCE = new BillingVideoUrlProvider();

    @Override
    public final String invoke() {
        return DraratixMobileApplication.Companion.getApi().getBillingVideoURL();
    }

    BillingVideoUrlProvider() {
        super(0);
    }
}
