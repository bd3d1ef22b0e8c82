package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored assistance enrollment flag because invoke() returns Object; it reads fresh on each
 * call.
 */
final class AssistanceEnrollmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AssistanceEnrollmentProvider INSTANCE = new AssistanceEnrollmentProvider();

    @Override
    public Object invoke() {
        return this.isAssistanceEnrollment() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAssistanceEnrollment() {
        return DraratixMobileApplication.Companion.getApi().getHasAssistanceEnrollment();
    }

    AssistanceEnrollmentProvider() {
        super(0);
    }
}
