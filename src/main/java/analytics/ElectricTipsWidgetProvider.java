package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored electric tips widget flag for b(), reading the application api every call.
 */
final class ElectricTipsWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final ElectricTipsWidgetProvider INSTANCE = new ElectricTipsWidgetProvider();

    @Override
    public Object b() {
        return this.isElectricTipsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isElectricTipsWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisElectricTipsWidget();
    }

    ElectricTipsWidgetProvider() {
        super(0);
    }
}
