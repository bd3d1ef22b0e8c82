/*
 * Hosts a tabbed ViewPager of appointment detail pages and refreshes its data every 30 seconds
 * while resumed. onCreate builds the adapter, onCreateView keeps the tab and pager views, and
 * onViewCreated connects them and listens for property 83 to push the view model's new list into
 * the adapter. On resume, a runnable on the main looper calls viewModel.refresh and reschedules
 * itself; onPause removes it.
 */
package appointment.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ifactorconsulting.acelectric.R;

import app.binding.AppointmentsBinding;

import api.ServiceLocator;

import accountpicker.BaseFragment2;

public final class AppointmentsPagerFragment extends BaseFragment2<AppointmentsViewModel> {

    private AppointmentPagerAdapter adapter;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        // Relies on onCreateView having stored the views and on onCreate having built the adapter.
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

                // auto refresh appointment details fragment
                @Override
                public void onPageSelected(int position) {
                    // FragmentPagerAdapter tags each page "android:switcher:<container id>:<item
                    // id>", and the item id defaults to the position, so this finds the page
                    // already created and replays its animations.
                    Fragment fragment = getActivity() == null ? null : getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.appointment_viewpager + ":" + position);
                    if (fragment != null) {
                        ((AppointmentDetailsFragment)fragment).refreshProgress();
                    }

                    super.onPageSelected(position);
                }
            });
        }

        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }

        viewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                // property id notified by setAppointments
                if (i == 83 && adapter != null) {
                    adapter.setAppointments(viewModel.getAppointments());
                }
            }
        });
    }

    @Override
    public AppointmentsViewModel createViewModel() {
        return new AppointmentsViewModel(ServiceLocator.provideAuthenticator(requireContext()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        FragmentManager fm = null;
        if (getActivity() != null) {
            // Without an activity the manager stays null and is passed to the adapter as null.
            fm = getChildFragmentManager();
        }

        adapter = new AppointmentPagerAdapter(fm, viewModel.getAppointments());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        AppointmentsBinding binding = AppointmentsBinding.inflate(layoutInflater, viewGroup, false);
        binding.setViewModel(viewModel);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        return binding.getRoot();
    }

    private final int refreshIntervalMs = 30000;
    private Handler handler = new Handler(android.os.Looper.getMainLooper());
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The finally block reschedules even if refresh throws, so polling continues every
                // refreshIntervalMs until onPause removes it.
                viewModel.refresh(true);
            } finally {
                if (handler != null) {
                    handler.postDelayed(this, refreshIntervalMs);
                }
            }
        }
    };

    private final void startRefreshing() {
        this.refreshRunnable.run();
    }

    private final void stopRefreshing() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.refreshRunnable);
        }
    }

    @Override
    public void onPause() {
        stopRefreshing();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the first refresh immediately on resume rather than after one interval.
        startRefreshing();
    }
}
