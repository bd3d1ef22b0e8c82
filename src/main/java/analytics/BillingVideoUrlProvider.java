package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Reads the stored billing video URL on every call; only a refresh changes it.
 */
final class BillingVideoUrlProvider extends ha.i_2<String> implements ga.a_2<String> {
    public static final BillingVideoUrlProvider INSTANCE = new BillingVideoUrlProvider();

    @Override
    public final String b() {
        return DraratixMobileApplication.Companion.getApi().getBillingVideoUrl();
    }

    BillingVideoUrlProvider() {
        super(0);
    }
}
