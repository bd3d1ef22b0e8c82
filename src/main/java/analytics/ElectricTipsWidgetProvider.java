package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored electric tips widget flag for invoke(), reading the application api every call.
 */
final class ElectricTipsWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ElectricTipsWidgetProvider INSTANCE = new ElectricTipsWidgetProvider();

    @Override
    public Object invoke() {
        return this.isElectricTipsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isElectricTipsWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisElectricTipsWidget();
    }

    ElectricTipsWidgetProvider() {
        super(0);
    }
}
