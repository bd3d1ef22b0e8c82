/*
 * Adapts a Kotlin no-argument function into a navigate-up listener by returning the function's
 * Boolean result.
 */
package app.moving;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.navigation.ui.AppBarConfiguration;

public final class BoolSupplierAdapter implements AppBarConfiguration.OnNavigateUpListener {

    private final Function0 supplier;

    public BoolSupplierAdapter(Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean onNavigateUp() {
        // A null result fails the not-null check before the cast is reached.
        Object result = this.supplier.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        return (Boolean)result;
    }
}
