package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored gas compare-bills widget flag for b(), reading the application api every call.
 */
final class GasCompareBillsWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final GasCompareBillsWidgetProvider INSTANCE = new GasCompareBillsWidgetProvider();

    @Override
    public Object b() {
        return this.isGasCompareBillsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isGasCompareBillsWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisGasCompareBillsWidget();
    }

    GasCompareBillsWidgetProvider() {
        super(0);
    }
}
