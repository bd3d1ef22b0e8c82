package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored electric usage widget flag for invoke(), reading the application api on every call.
 */
final class ElectricUsageWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ElectricUsageWidgetProvider INSTANCE = new ElectricUsageWidgetProvider();

    @Override
    public Object invoke() {
        return this.isElectricUsageWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isElectricUsageWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisElectricUsageWidget();
    }

    ElectricUsageWidgetProvider() {
        super(0);
    }
}
