/*
 * Feeds FeatureFlags.getHasUnauthenticatedISUM(). The delegate starts a refresh and then this
 * reads the value RefreshFlagsTask last stored, so a read can return the value from before that
 * refresh finishes.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored unauthenticated flag for invoke(), reading the application api every call.
 */
final class UnauthenticatedIsumProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final UnauthenticatedIsumProvider INSTANCE = new UnauthenticatedIsumProvider();

    @Override
    public Object invoke() {
        return this.isUnauthenticatedIsum() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isUnauthenticatedIsum() {
        return DraratixMobileApplication.Companion.getApi().getHasUnauthenticatedISUM();
    }

    UnauthenticatedIsumProvider() {
        super(0);
    }
}
