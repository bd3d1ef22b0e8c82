/*
 * Each navigate-up request calls the stored function, and its Boolean result becomes the
 * callback's answer.
 */
package app.ui.unauth;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes a Kotlin Function0 as AppBarConfiguration's navigate-up listener.
 */
public final class BooleanProviderAdapter implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 provider;

    @Override
    public final boolean onNavigateUp() {
        Object result = this.provider.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        // A null result fails the check above; a result that is not a Boolean fails this cast.
        return (Boolean)result;
    }


    public BooleanProviderAdapter(Function0 provider) {
        this.provider = provider;
    }
}
