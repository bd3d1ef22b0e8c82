package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored assistance finder flag for b(), reading the application api every call.
 */
final class AssistanceFinderProvider extends ha.i_2 implements ga.a_2 {
    public static final AssistanceFinderProvider INSTANCE = new AssistanceFinderProvider();

    @Override
    public Object b() {
        return this.isAssistanceFinder() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAssistanceFinder() {
        return DraratixMobileApplication.Companion.getApi().getHasAssistanceFinder();
    }

    AssistanceFinderProvider() {
        super(0);
    }
}
