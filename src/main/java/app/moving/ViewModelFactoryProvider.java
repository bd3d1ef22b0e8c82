/*
 * Supplies the host activity's default ViewModelProvider.Factory to a view-model lazy. It runs
 * only when the lazy resolves, and requireActivity throws IllegalStateException if the fragment is
 * not attached then.
 */
package app.moving;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity componentActivity = this.fragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
        return componentActivity.getDefaultViewModelProviderFactory();
    }

}
