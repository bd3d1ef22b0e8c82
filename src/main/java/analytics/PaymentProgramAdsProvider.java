package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored payment program ads flag for invoke(), reading the application api every call.
 */
final class PaymentProgramAdsProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PaymentProgramAdsProvider INSTANCE = new PaymentProgramAdsProvider();

    @Override
    public Object invoke() {
        return this.isPaymentProgramAds() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isPaymentProgramAds() {
        return DraratixMobileApplication.Companion.getApi().getPaymentProgramAds();
    }

    PaymentProgramAdsProvider() {
        super(0);
    }
}
