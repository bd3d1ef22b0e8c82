package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored gas usage widget flag for invoke(), reading the application api every call.
 */
final class GasUsageWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GasUsageWidgetProvider INSTANCE = new GasUsageWidgetProvider();

    @Override
    public Object invoke() {
        return this.isGasUsageWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isGasUsageWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisGasUsageWidget();
    }

    GasUsageWidgetProvider() {
        super(0);
    }
}
