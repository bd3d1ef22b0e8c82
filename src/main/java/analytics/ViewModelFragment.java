/*
 * A fragment with no UI that keeps a view model across activity recreation and tells it when the
 * fragment is finally destroyed.
 */
package analytics;

import accountpicker.BaseViewModel2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ViewModelFragment<VM extends BaseViewModel2> extends Fragment {

    public static final String FRAGMENT_TAG = ViewModelFragment.class.getName();

    protected VM viewModel;

    public static <P extends BaseViewModel2> ViewModelFragment<P> getOrAddFragment(
            FragmentManager fragments, String fragmentTag) {
        ViewModelFragment<P> fragment = (ViewModelFragment<P>)fragments.findFragmentByTag(fragmentTag);
        // A new fragment is added only when none carries this tag; commit schedules the add rather
        // than running it at once.
        if (fragment == null) {
            fragment = new ViewModelFragment<>();
            fragments.beginTransaction().add(fragment, fragmentTag).commit();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps it and its viewModel field alive when the activity is
        // recreated, so onDestroy runs only on final removal.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }
}
