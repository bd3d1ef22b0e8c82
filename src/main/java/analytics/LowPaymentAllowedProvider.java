package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored low payment flag for b(), reading the application api on every call.
 */
final class LowPaymentAllowedProvider extends ha.i_2 implements ga.a_2 {
    public static final LowPaymentAllowedProvider INSTANCE = new LowPaymentAllowedProvider();

    @Override
    public Object b() {
        return this.isLowPaymentAllowed() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isLowPaymentAllowed() {
        return DraratixMobileApplication.Companion.getApi().getIsLowPaymentAllowed();
    }

    LowPaymentAllowedProvider() {
        super(0);
    }
}
