/*
 * Returns the stored outage map URL from the application api on each invoke(). FeatureFlags wraps
 * it so that each read also starts a flag refresh.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;

final class OutageMapUrlProvider extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final OutageMapUrlProvider INSTANCE = new OutageMapUrlProvider();

    @Override
    public final String invoke() {
        return DraratixMobileApplication.Companion.getApi().getOutageMapURL();
    }

    OutageMapUrlProvider() {
        super(0);
    }
}
