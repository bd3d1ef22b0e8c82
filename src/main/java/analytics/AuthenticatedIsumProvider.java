package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored authenticated flag for b(), reading the application api every call.
 */
final class AuthenticatedIsumProvider extends ha.i_2 implements ga.a_2 {
    public static final AuthenticatedIsumProvider INSTANCE = new AuthenticatedIsumProvider();

    @Override
    public Object b() {
        return this.isAuthenticatedIsum() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAuthenticatedIsum() {
        return DraratixMobileApplication.Companion.getApi().getHasAuthenticatedIsum();
    }

    AuthenticatedIsumProvider() {
        super(0);
    }
}
