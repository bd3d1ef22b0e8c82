package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored authenticated flag for invoke(), reading the application api every call.
 */
final class AuthenticatedIsumProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AuthenticatedIsumProvider INSTANCE = new AuthenticatedIsumProvider();

    @Override
    public Object invoke() {
        return this.isAuthenticatedIsum() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAuthenticatedIsum() {
        return DraratixMobileApplication.Companion.getApi().getHasAuthenticatedISUM();
    }

    AuthenticatedIsumProvider() {
        super(0);
    }
}
