package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored assistance finder flag for invoke(), reading the application api every call.
 */
final class AssistanceFinderProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AssistanceFinderProvider INSTANCE = new AssistanceFinderProvider();

    @Override
    public Object invoke() {
        return this.isAssistanceFinder() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAssistanceFinder() {
        return DraratixMobileApplication.Companion.getApi().getHasAssistanceFinder();
    }

    AssistanceFinderProvider() {
        super(0);
    }
}
