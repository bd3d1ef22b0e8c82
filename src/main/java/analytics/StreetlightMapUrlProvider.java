/*
 * Returns the stored streetlight map URL from the application api on each invoke(). FeatureFlags
 * wraps it so that each read also starts a flag refresh.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;

final class StreetlightMapUrlProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final StreetlightMapUrlProvider INSTANCE = new StreetlightMapUrlProvider();

    @Override
    public final String invoke() {
        return DraratixMobileApplication.Companion.getApi().getStreetlightMapURL();
    }

    StreetlightMapUrlProvider() {
        super(0);
    }
}
