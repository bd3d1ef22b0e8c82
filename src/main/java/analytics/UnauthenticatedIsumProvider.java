package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored unauthenticated flag for b(), reading the application api every call.
 */
final class UnauthenticatedIsumProvider extends ha.i_2 implements ga.a_2 {
    public static final UnauthenticatedIsumProvider INSTANCE = new UnauthenticatedIsumProvider();

    @Override
    public Object b() {
        return this.isUnauthenticatedIsum() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isUnauthenticatedIsum() {
        return DraratixMobileApplication.Companion.getApi().getHasUnauthenticatedIsum();
    }

    UnauthenticatedIsumProvider() {
        super(0);
    }
}
