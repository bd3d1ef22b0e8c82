/*
 * Adapts a Kotlin no-argument function to a navigate-up listener: each onNavigateUp call invokes
 * the function and returns its result unboxed from Boolean.
 */
package app.model.schedule;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplierAdapter implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 supplier;

    public BooleanSupplierAdapter(final Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean onNavigateUp() {
        final Boolean value = (Boolean) supplier.invoke();
        return value;
    }
}
