package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored forgot-password link flag for b(), reading the application api every call.
 */
final class ForgotPasswordLinkProvider extends ha.i_2 implements ga.a_2 {
    public static final ForgotPasswordLinkProvider INSTANCE = new ForgotPasswordLinkProvider();

    @Override
    public Object b() {
        return this.isForgotPasswordLink() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isForgotPasswordLink() {
        return DraratixMobileApplication.Companion.getApi().getHasForgotPasswordLink();
    }

    ForgotPasswordLinkProvider() {
        super(0);
    }
}
