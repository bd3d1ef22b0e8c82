/*
 * A single shared one-argument function used as a property-change callback: it takes the new flag
 * and passes it to the application's API through setTermsAccepted, then returns Unit.
 */
package app.agreement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.draratix.mobile.DraratixMobileApplication;

/** Persists a new "has agreed" value whenever the observable property changes. */
final class UserAgreedSetter extends Lambda implements Function1 {
    public static final UserAgreedSetter INSTANCE = new UserAgreedSetter();

    UserAgreedSetter() {
        super(1);
    }

    public final void persistAgreement(boolean agreed) {
        DraratixMobileApplication.Companion.getApi().setTermsAccepted(agreed);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean; any other type throws ClassCastException and null fails
        // on unboxing.
        persistAgreement(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
