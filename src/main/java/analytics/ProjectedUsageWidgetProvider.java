package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored projected usage widget flag for b(), reading the application api on every call.
 */
final class ProjectedUsageWidgetProvider extends ha.i_2 implements ga.a_2 {
    public static final ProjectedUsageWidgetProvider INSTANCE = new ProjectedUsageWidgetProvider();

    @Override
    public Object b() {
        return this.isProjectedUsageWidget() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isProjectedUsageWidget() {
        return DraratixMobileApplication.Companion.getApi().getIsAgentisProjectedUsageWidget();
    }

    ProjectedUsageWidgetProvider() {
        super(0);
    }
}
