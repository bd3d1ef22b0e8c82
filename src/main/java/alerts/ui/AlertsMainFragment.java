/*
 * Shows the alerts list screen. It builds the view model from the preferences service, binds it to
 * the inflated layout and feeds its alert items into a NotificationMessageAdapter. A property
 * callback is created once in onCreate, attached in onCreateView and removed in onDestroyView, so
 * the adapter refreshes on property 53 only while a view exists. Tapping the empty text opens the
 * preferences activity with the storm-theme flag passed on, and a RESULT_OK return for request 999
 * shows a toast.
 */
package alerts.ui;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.ui.more.alerts.AlertPreferencesActivity;
import com.ifactorconsulting.acelectric.R;

import accountpicker.AccountPickerViewModel;
import accountpicker.BaseFragment;

import api.ServiceLocator;

import app.binding.AlertsBinding;

public class AlertsMainFragment extends BaseFragment<AlertsMainViewModel> {
    private Observable.OnPropertyChangedCallback onChangedCallback;

    private NotificationMessageAdapter adapter;

    private void onPreferencesClick(View view) {
        openPreferences();
    }

    private void openPreferences() {
        AnalyticsTracker.trackScreen("AlertsMainScreen");
        Intent intent = new Intent(getActivity(), AlertPreferencesActivity.class);
        // Forwards the calling activity's storm-theme extra, defaulting to false, so the
        // preferences screen opens in the same theme.
        intent.putExtra("com.draratix.mobile.activity.STORM_THEME", getActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false));

        // The same request code, 999, is matched in onActivityResult to show the confirmation
        // toast.
        startActivityForResult(intent, 999);
    }

    @Override
    public AlertsMainViewModel createViewModel() {
        return new AlertsMainViewModel(ServiceLocator.providePreferences(requireContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 999:
                if (resultCode == Activity.RESULT_OK) {
                    AnalyticsTracker.trackScreen("PrefCenterComplete");
                    showToast(getString(R.string.alert_preferences_updated_toast));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Changes that arrive while the fragment is not added to its activity are ignored.
                if (!isAdded()) return;
                // 53 is the property id raised when the alert items change
                if (i == 53) {
                    adapter.setItems(viewModel.getAlertItems());
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the activity or its intent is null, the check falls back to false, so the white style
        // is used.
        boolean isStorm = getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra("com.draratix.mobile.activity.STORM_THEME", false);
        if (isStorm) {
            setStyle(AccountPickerViewModel.Style.ON_BLACK);
        } else {
            setStyle(AccountPickerViewModel.Style.ON_WHITE);
        }

        AlertsBinding binding = AlertsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);


        RecyclerView list = binding.alertsList;
        binding.emptyText.setOnClickListener(this::onPreferencesClick);

        // The adapter starts with the list held right now. Later lists reach it only through the
        // callback, because the view model swaps in a new list object instead of changing this
        // one.
        adapter = new NotificationMessageAdapter(viewModel.getAlertItems());
        // Added with each view, as onDestroyView removes it.
        viewModel.addOnPropertyChangedCallback(onChangedCallback);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(llm);
        list.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super means the view model no longer calls back into a fragment whose
        // view has been torn down.
        viewModel.removeOnPropertyChangedCallback(onChangedCallback);
        super.onDestroyView();
    }
}
