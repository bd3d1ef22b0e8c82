/*
 * Gives ReviewFragment's StopMoveState lazy the host activity's ViewModelStore. The review screen
 * therefore sees the customer details that AddressFragment copied into the same instance.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReviewViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ReviewViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // Throws IllegalStateException if the fragment is detached, so the shared state must first
        // be read while it is attached.
        ComponentActivity lifecycleActivity = this.fragment.requireActivity();
        ViewModelStore viewModelStore = lifecycleActivity.getViewModelStore();
        return viewModelStore;
    }
}
