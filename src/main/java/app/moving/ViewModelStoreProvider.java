package app.moving;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.collections.i_2;

/**
 * Returns the host activity's ViewModelStore, so view models made through it outlive the fragment
 * and are shared with the activity.
 */
public final class ViewModelStoreProvider extends i_2<ViewModelStore> implements ga.a_2<ViewModelStore> {
    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore b() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ComponentActivity componentActivity = this.fragment.requireActivity();
        ha.h_2.e(componentActivity, "requireActivity()");
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        ha.h_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

}
