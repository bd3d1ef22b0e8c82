/*
 * Receives property-change ids from the home profile view model through the callback built in
 * HomeProfileActivity, and keeps the save button's enabled state in step with isSaveEnabled.
 */
package com.draratix.mobile.ui.usage.home_profile;

import app.binding.ActivityCollapsingToolbarBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import viewmodel.HomeDetailsViewModel;

/**
 * A one-argument Kotlin function that holds the activity so it can reach the binding and the view
 * model through the activity's static accessors.
 */
final class HomeProfileBindingListener extends Lambda implements Function1 {
    final HomeProfileActivity activity;

    HomeProfileBindingListener(HomeProfileActivity homeProfileActivity) {
        super(1);
        this.activity = homeProfileActivity;
    }

    public final void handleEvent(int i) {
        // Refreshes the save button when bound property 318 changes.
        if (i == 318) {
            ActivityCollapsingToolbarBinding rootBinding = HomeProfileActivity.getRootBinding(this.activity);
            if (rootBinding != null) {
                rootBinding.stickyFooterButton.setEnabled(((HomeDetailsViewModel) HomeProfileActivity.getViewModel(this.activity)).isSaveEnabled());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootBinding");
            throw null;
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The id arrives boxed as a Number and is unboxed before the check; returning Unit
        // satisfies Function1.
        handleEvent(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
