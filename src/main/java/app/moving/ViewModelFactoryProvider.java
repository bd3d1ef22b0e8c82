package app.moving;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.collections.i_2;

/**
 * Returns the host activity's default factory and is paired with ViewModelStoreProvider.
 */
public final class ViewModelFactoryProvider extends i_2<ViewModelProvider.Factory> implements ga.a_2<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ComponentActivity componentActivity = this.fragment.requireActivity();
        ha.h_2.e(componentActivity, "requireActivity()");
        return componentActivity.getDefaultViewModelProviderFactory();
    }

}
