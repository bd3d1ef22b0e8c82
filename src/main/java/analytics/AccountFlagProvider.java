package analytics;

import com.draratix.mobile.DraratixMobileApplication;

/**
 * Backs the delegate in FeatureFlags' static block, which has no getter. It boxes the stored
 * account flag.
 */
final class AccountFlagProvider extends ha.i_2 implements ga.a_2 {
    public static final AccountFlagProvider INSTANCE = new AccountFlagProvider();

    @Override
    public Object b() {
        return this.isAccountFlag() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAccountFlag() {
        return DraratixMobileApplication.Companion.getApi().getAccountFlag();
    }

    AccountFlagProvider() {
        super(0);
    }
}
