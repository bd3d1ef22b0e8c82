package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored forgot-password link flag for invoke(), reading the application api every call.
 */
final class ForgotPasswordLinkProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ForgotPasswordLinkProvider INSTANCE = new ForgotPasswordLinkProvider();

    @Override
    public Object invoke() {
        return this.isForgotPasswordLink() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isForgotPasswordLink() {
        return DraratixMobileApplication.Companion.getApi().getHasForgotPasswordLink();
    }

    ForgotPasswordLinkProvider() {
        super(0);
    }
}
