package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored electric compare-bills widget flag for invoke(), reading the application api on
 * every call.
 */
final class ElectricCompareBillsWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ElectricCompareBillsWidgetProvider INSTANCE = new ElectricCompareBillsWidgetProvider();

    @Override
    public Object invoke() {
        return this.isElectricCompareBillsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isElectricCompareBillsWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisElectricCompareBillsWidget();
    }

    ElectricCompareBillsWidgetProvider() {
        super(0);
    }
}
