package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored projected usage widget flag for invoke(), reading the application api on every call.
 */
final class ProjectedUsageWidgetProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProjectedUsageWidgetProvider INSTANCE = new ProjectedUsageWidgetProvider();

    @Override
    public Object invoke() {
        return this.isProjectedUsageWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isProjectedUsageWidget() {
        return DraratixMobileApplication.Companion.getApi().isAgentisProjectedUsageWidget();
    }

    ProjectedUsageWidgetProvider() {
        super(0);
    }
}
