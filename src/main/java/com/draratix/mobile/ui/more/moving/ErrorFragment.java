/*
 * Shows a fixed error screen: onCreateView inflates the moving error layout and returns its root,
 * and the screen is backed by a plain BaseViewModel2 that holds no data of its own.
 */
package com.draratix.mobile.ui.more.moving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MovingErrorBinding;

import accountpicker.BaseFragment2;
import accountpicker.BaseViewModel2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorFragment extends BaseFragment2<BaseViewModel2> {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false lets the fragment manager attach the view later. Here container only
        // supplies the layout params.
        MovingErrorBinding binding = MovingErrorBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }
}
