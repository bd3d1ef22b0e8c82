/*
 * Gives a Fragment or Activity a view model that survives configuration changes by parking it in a
 * retained ViewModelFragment found by tag. getViewModel or getActivityViewModel must run first to
 * cache the view model; pause, resume and release then forward to it and would throw on a null
 * view model otherwise.
 */
package analytics;

import accountpicker.BaseViewModel2;
import accountpicker.ViewModelHolder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.DialogHost;

/**
 * A holder class which manages a ViewModel's lifecycle. The ViewModel is connected
 * to a Fragment's / Activity's data and lifecycle with its UI component.
 *
 */
public class FragmentViewModelHolder<VM extends BaseViewModel2> {

    private VM viewModel;

    @SuppressWarnings("unchecked")
    private VM resolveViewModel(ViewModelHolder<VM> viewModelHolder, FragmentManager fragments,
            Bundle savedInstanceState, Bundle intentExtras) {
        // The tag is the fragment class name plus the holder's tag for these extras, so holders
        // with different tags get separate retained fragments.
        String fragmentTag = ViewModelFragment.FRAGMENT_TAG + viewModelHolder.getViewModelTag(intentExtras);
        ViewModelFragment<VM> fragment = ViewModelFragment.getOrAddFragment(fragments, fragmentTag);

        viewModel = fragment.viewModel;
        // Null means the retained fragment was just added or never given one, so a new view model
        // is created and stored back for later lookups.
        if (viewModel == null) {
            fragment.viewModel = viewModel = viewModelHolder.createViewModel();
        }

        return viewModel;
    }

    public <F extends Fragment & ViewModelHolder<VM>> VM getViewModel(F fragment,
            Bundle savedInstanceState) {
        return resolveViewModel(fragment, fragment.requireActivity().getSupportFragmentManager(), savedInstanceState, fragment.getArguments());
    }

    public <A extends DialogHost & ViewModelHolder<VM>> VM getActivityViewModel(A activity,
            Bundle savedInstanceState) {
        return resolveViewModel(activity, activity.getSupportFragmentManager(), savedInstanceState,
                activity.getIntent().getExtras());
    }

    public void pause() {
        viewModel.onPause();
    }

    public void resume() {
        viewModel.onResume();
    }

    public void saveState(Bundle outState) {
        // nothing to save by default
    }

    public void release() {
        viewModel.release();
    }
}
