package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored electric usage widget flag for b(), reading the application api on every call.
 */
final class ElectricUsageWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final ElectricUsageWidgetProvider INSTANCE = new ElectricUsageWidgetProvider();

    @Override
    public Object b() {
        return this.isElectricUsageWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isElectricUsageWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisElectricUsageWidget();
    }

    ElectricUsageWidgetProvider() {
        super(0);
    }
}
