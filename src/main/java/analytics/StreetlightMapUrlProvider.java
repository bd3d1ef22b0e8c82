package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Reads the stored streetlight map URL on every call; only a refresh changes it.
 */
final class StreetlightMapUrlProvider extends ha.i_2<String> implements ga.a_2<String> {
    public static final StreetlightMapUrlProvider INSTANCE = new StreetlightMapUrlProvider();

    @Override
    public final String b() {
        return DraratixMobileApplication.Companion.getApi().getStreetlightMapUrl();
    }

    StreetlightMapUrlProvider() {
        super(0);
    }
}
