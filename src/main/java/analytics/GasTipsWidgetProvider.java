package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored gas tips widget flag for b(), reading the application api every call.
 */
final class GasTipsWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final GasTipsWidgetProvider INSTANCE = new GasTipsWidgetProvider();

    @Override
    public Object b() {
        return this.isGasTipsWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isGasTipsWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisGasTipsWidget();
    }

    GasTipsWidgetProvider() {
        super(0);
    }
}
