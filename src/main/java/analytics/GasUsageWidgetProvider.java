package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored gas usage widget flag for b(), reading the application api every call.
 */
final class GasUsageWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final GasUsageWidgetProvider INSTANCE = new GasUsageWidgetProvider();

    @Override
    public Object b() {
        return this.isGasUsageWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isGasUsageWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisGasUsageWidget();
    }

    GasUsageWidgetProvider() {
        super(0);
    }
}
