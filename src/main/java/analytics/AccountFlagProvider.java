/*
 * Supplies the stored widgets flag as a boxed Boolean, reading the application api afresh on each
 * invoke(). FeatureFlags builds a delegate from it but exposes no getter for it.
 */
package analytics;

import com.draratix.mobile.DraratixMobileApplication;

final class AccountFlagProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AccountFlagProvider INSTANCE = new AccountFlagProvider();

    @Override
    public Object invoke() {
        return this.isAccountFlag() ? Boolean.TRUE : Boolean.FALSE;
    }

    public final boolean isAccountFlag() {
        return DraratixMobileApplication.Companion.getApi().getHasAgentisWidgets();
    }

    AccountFlagProvider() {
        super(0);
    }
}
