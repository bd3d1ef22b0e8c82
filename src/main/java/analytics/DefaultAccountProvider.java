package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored default account flag for b(), reading the application api every call.
 */
final class DefaultAccountProvider extends ha.i_2 implements ga.a_2 {
    public static final DefaultAccountProvider INSTANCE = new DefaultAccountProvider();

    @Override
    public Object b() {
        return this.isDefaultAccount() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isDefaultAccount() {
        return DraratixMobileApplication.Companion.getApi().getHasDefaultAccount();
    }

    DefaultAccountProvider() {
        super(0);
    }
}
