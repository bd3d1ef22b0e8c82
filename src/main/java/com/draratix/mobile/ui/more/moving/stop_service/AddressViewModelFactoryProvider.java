/*
 * Supplies the host activity's default ViewModelProvider.Factory to AddressFragment's shared
 * StopMoveState lazy. It is paired with AddressViewModelStoreProvider so that the instance is
 * created and kept at activity scope.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public AddressViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // may only run while it is attached.
        ComponentActivity lifecycleActivity = this.fragment.requireActivity();
        return lifecycleActivity.getDefaultViewModelProviderFactory();
    }
}
