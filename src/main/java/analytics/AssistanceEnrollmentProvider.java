package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored assistance enrollment flag because b() returns Object; it reads fresh on each
 * call.
 */
final class AssistanceEnrollmentProvider extends ha.i_2 implements ga.a_2 {
    public static final AssistanceEnrollmentProvider INSTANCE = new AssistanceEnrollmentProvider();

    @Override
    public Object b() {
        return this.isAssistanceEnrollment() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAssistanceEnrollment() {
        return DraratixMobileApplication.Companion.getApi().getHasAssistanceEnrollment();
    }

    AssistanceEnrollmentProvider() {
        super(0);
    }
}
