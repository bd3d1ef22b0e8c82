package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored gas compare-bills widget flag for invoke(), reading the application api every call.
 */
final class GasCompareBillsWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GasCompareBillsWidgetProvider INSTANCE = new GasCompareBillsWidgetProvider();

    @Override
    public Object invoke() {
        return this.isGasCompareBillsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isGasCompareBillsWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisGasCompareBillsWidget();
    }

    GasCompareBillsWidgetProvider() {
        super(0);
    }
}
