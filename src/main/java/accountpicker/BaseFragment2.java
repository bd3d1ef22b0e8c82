/*
 * Fragment base that gets its view model from a FragmentViewModelHolder in onCreate, then forwards
 * pause, resume, state saving and destroy to that holder. The holder and viewModel are null until
 * onCreate runs.
 */
package accountpicker;

import analytics.FragmentViewModelHolder;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment2<VM extends BaseViewModel2> extends Fragment implements ViewModelHolder<VM> {
    protected VM viewModel;

    private FragmentViewModelHolder<VM> viewModelHolder;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The holder exists here because the fragment lifecycle runs onCreate before
        // onSaveInstanceState.
        viewModelHolder.saveState(outState);
    }

    protected void showToast(String message) {
        Toast.makeText(getContext(), message,Toast.LENGTH_LONG).show();
    }
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.viewModelHolder = new FragmentViewModelHolder<>();
        // viewModel stays null until onCreate runs; BaseFragment.setTheme checks for that.
        viewModel = viewModelHolder.getViewModel(this, savedInstance);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModelHolder.release();
    }

    @Override
    public String getViewModelTag(Object tag) {
        // Example: class com.x.Foo with tag 3 gives "com.x.Foo_3", so different classes or tags
        // get different keys.
        return getClass().getName() + "_" + tag;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.viewModelHolder.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.viewModelHolder.resume();
    }
}
