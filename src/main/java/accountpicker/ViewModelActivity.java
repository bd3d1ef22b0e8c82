/*
 * Activity base that gets its view model from a FragmentViewModelHolder in onCreate and forwards
 * pause, resume, state saving and destroy to that holder. The holder and viewModel are null until
 * onCreate runs.
 */
package accountpicker;

import analytics.FragmentViewModelHolder;

import android.app.Activity;
import android.os.Bundle;

import app.ui.DialogHost;

public abstract class ViewModelActivity<VM extends BaseViewModel2> extends DialogHost implements ViewModelHolder<VM> {

    private FragmentViewModelHolder<VM> viewModelHolder;
    protected VM viewModel;

    @Override
    public String getViewModelTag(Object owner) {
        // The owner is ignored, so each activity class maps to a single view model key.
        return getClass().getName();
    }

    /**
     * Returns this activity; BaseActivity uses it to start the maintenance screen.
     */
    public Activity getHostActivity() {
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModelHolder = new FragmentViewModelHolder<>();
        viewModel = viewModelHolder.getActivityViewModel(this, savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModelHolder.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModelHolder.pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        viewModelHolder.resume();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModelHolder.saveState(outState);
    }
}
