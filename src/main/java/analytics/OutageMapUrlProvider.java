package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Reads the stored outage map URL on every call; only a refresh changes it.
 */
final class OutageMapUrlProvider extends ha.i_2<String> implements ga.a_2<String> {
    public static final OutageMapUrlProvider INSTANCE = new OutageMapUrlProvider();

    @Override
    public final String b() {
        return DraratixMobileApplication.Companion.getApi().getOutageMapUrl();
    }

    OutageMapUrlProvider() {
        super(0);
    }
}
