package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Boxes the stored default account flag for invoke(), reading the application api every call.
 */
final class DefaultAccountProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultAccountProvider INSTANCE = new DefaultAccountProvider();

    @Override
    public Object invoke() {
        return this.isDefaultAccount() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isDefaultAccount() {
        return DraratixMobileApplication.Companion.getApi().getHasDefaultAccount();
    }

    DefaultAccountProvider() {
        super(0);
    }
}
