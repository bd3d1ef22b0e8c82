package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored electric compare-bills widget flag for b(), reading the application api on
 * every call.
 */
final class ElectricCompareBillsWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final ElectricCompareBillsWidgetProvider INSTANCE = new ElectricCompareBillsWidgetProvider();

    @Override
    public Object b() {
        return this.isElectricCompareBillsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isElectricCompareBillsWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisElectricCompareBillsWidget();
    }

    ElectricCompareBillsWidgetProvider() {
        super(0);
    }
}
