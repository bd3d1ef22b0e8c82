package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored payment program ads flag for b(), reading the application api every call.
 */
final class PaymentProgramAdsProvider extends ha.i_2 implements ga.a_2 {
    public static final PaymentProgramAdsProvider INSTANCE = new PaymentProgramAdsProvider();

    @Override
    public Object b() {
        return this.isPaymentProgramAds() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isPaymentProgramAds() {
        return DraratixMobileApplication.Companion.getApi().getPaymentProgramAds();
    }

    PaymentProgramAdsProvider() {
        super(0);
    }
}
