/*
 * Shows a maintenance screen seeded from a Settings object passed in the launching intent, and
 * reacts to the view model rather than polling it. Retry asks the view model to refresh, and the
 * guest button replaces this screen with the unauthenticated options screen. A property-change
 * callback closes the screen once the maintenance info reports notifications disabled, and shows
 * or hides a loading dialog as the loading flag changes. Back is swallowed, so the screen is left
 * only through these paths.
 */
package com.draratix.mobile.ui.common.maintenance;

import analytics.TextUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import accountpicker.BaseActivity;
import api.ServiceLocator;
import app.binding.CardContentBinding;
import app.chart.LoadingDialog;
import app.maintenance.MaintenanceViewModel;
import app.model.Settings;

import com.draratix.mobile.ui.unauthenticated.guest.UnauthenticatedUserOptionsActivity;
import com.ifactorconsulting.acelectric.R;

/**
 * Screen shown while the service is under maintenance, with a retry and the guest options.
 */
public class MaintenanceActivity extends BaseActivity<MaintenanceViewModel> {

    /**
     * Intent extra key under which the caller must put a serializable Settings; onCreate reads it
     * on a fresh launch.
     */
    public static String RESPONSE_KEY = "com.draratix.mobile.ui.common.maintenance.MaintenanceActivity.MaintenanceResponse";

    /**
     * Created in onCreate before the callback is registered, so the loading case never finds it
     * null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept in a field so the callback object stays reachable for as long as the activity is.
     */
    private Observable.OnPropertyChangedCallback changeCallback;

    private void retryLoad() {
        // Returns at once; any result arrives later through the property callback in onCreate.
        viewModel.refresh();
    }

    private void onRetryClicked(View v) {
        retryLoad();
    }

    private void onGuestOptionsClicked(View v) {
        openGuestOptions();
    }

    private void openGuestOptions() {
        Intent intent = new Intent(this, UnauthenticatedUserOptionsActivity.class);
        startActivity(intent);
        // Finishing removes the maintenance screen, so back from the guest options does not return
        // here.
        finish();
    }


    @Override
    public MaintenanceViewModel createViewModel() {
        // Both dependencies come from the service locator for this context.
        return new MaintenanceViewModel(ServiceLocator.provideSettingsStore(this), ServiceLocator.provideStorage(this));
    }

    /**
     * Deliberately does not call super, which is what keeps the back key from closing the screen.
     */
    @Override
    public void onBackPressed() {
        // back does nothing on this screen
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
        // Inflates the layout and returns its binding in one step; the view model is attached
        // right after.
        CardContentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_maintenance);
        binding.setViewModel(viewModel);

        TextView title = binding.titleText;
        TextView message = binding.subtitleText;

        binding.rightText.setOnClickListener(this::onRetryClicked);
        binding.actionButton.setOnClickListener(this::onGuestOptionsClicked);


        // The extra is applied only when there is no saved state; a missing extra is passed on as
        // null, and the cast requires the extra to be a Settings.
        if (savedInstanceState == null) {
            viewModel.setMaintenanceInfo((Settings) getIntent().getSerializableExtra(RESPONSE_KEY));
        }

        TextUtil.replaceUrlSpans(title.getText());
        TextUtil.replaceUrlSpans(message.getText());

        changeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // data binding property ids
                switch (propertyId) {
                    // Closes only when info is present and its notifications flag is false; null
                    // info keeps the screen open.
                    case 524:
                        if (viewModel.getMaintenanceInfo() != null && !viewModel.getMaintenanceInfo().isNotificationsEnabled()) {
                            finish();
                        }
                        break;
                    // Mirrors the loading flag onto the dialog, showing on true and dismissing on
                    // false.
                    case 494:
                        if (viewModel.isLoading()) {
                            loadingDialog.show();
                        }
                        else {
                            loadingDialog.dismiss();
                        }
                        break;

                }
            }
        };

        // Registered last, so notifications raised while seeding the info above do not reach this
        // callback.
        viewModel.addOnPropertyChangedCallback(changeCallback);
    }
}
