package app.model.schedule;

import ui.navigation.b_2;

import ga.a_2;

public final class BooleanSupplierAdapter implements b_2.c_2 {
    private final a_2 supplier;

    public BooleanSupplierAdapter(final a_2 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final boolean a() {
        // Unboxes the supplier's result, so a null value throws NullPointerException.
        final Boolean value = (Boolean) supplier.b();
        return value;
    }
}
