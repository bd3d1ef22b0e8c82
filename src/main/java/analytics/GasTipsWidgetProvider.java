package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored gas tips widget flag for invoke(), reading the application api every call.
 */
final class GasTipsWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GasTipsWidgetProvider INSTANCE = new GasTipsWidgetProvider();

    @Override
    public Object invoke() {
        return this.isGasTipsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isGasTipsWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisGasTipsWidget();
    }

    GasTipsWidgetProvider() {
        super(0);
    }
}
