package app.ui.unauth;

import ui.navigation.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes a Kotlin Function0 through b_2.c_2's a().
 */
public final class BooleanProviderAdapter implements b_2.c_2 {
    private final Function0 provider;

    @Override
    public final boolean a() {
        Object result = this.provider.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return (Boolean)result;
    }


    public BooleanProviderAdapter(Function0 provider) {
        this.provider = provider;
    }
}
