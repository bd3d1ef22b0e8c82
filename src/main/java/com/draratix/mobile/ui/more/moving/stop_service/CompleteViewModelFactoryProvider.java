/*
 * Gives CompleteFragment's shared StopMoveState lazy the host activity's default
 * ViewModelProvider.Factory. It works with CompleteViewModelStoreProvider so the state is built
 * and held at activity scope.
 */
package com.draratix.mobile.ui.more.moving.stop_service;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompleteViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public CompleteViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException when the fragment is detached, so this
        // factory can only be resolved while it is attached.
        ComponentActivity lifecycleActivity = this.fragment.requireActivity();
        return lifecycleActivity.getDefaultViewModelProviderFactory();
    }
}
