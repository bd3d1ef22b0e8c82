package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored low payment flag for invoke(), reading the application api on every call.
 */
final class LowPaymentAllowedProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LowPaymentAllowedProvider INSTANCE = new LowPaymentAllowedProvider();

    @Override
    public Object invoke() {
        return this.isLowPaymentAllowed() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isLowPaymentAllowed() {
        return DraratixMobileApplication.Companion.getApi().isLowPaymentAllowed();
    }

    LowPaymentAllowedProvider() {
        super(0);
    }
}
