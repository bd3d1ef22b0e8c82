/*
 * Loads app settings for the maintenance screen. refresh sets the loading flag, asks the
 * unauthenticated API for settings, and in the callback stores the result value and clears the
 * flag. Each setter fires a property-change notification so bound views update. getTitle prefers
 * the settings' token and falls back to a string resource.
 */
package app.maintenance;

import accountpicker.BaseViewModel;

import analytics.TextUtil;

import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.UnauthenticatedApi;

import app.model.Settings;

import com.ifactorconsulting.acelectric.R;

public class MaintenanceViewModel extends BaseViewModel {

    private UnauthenticatedApi repository;
    private Settings maintenanceInfo;
    private ResourceStrings resourceProvider;
    private boolean loading;

    public MaintenanceViewModel(UnauthenticatedApi repository, ResourceStrings resourceProvider) {
        this.repository = repository;
        this.resourceProvider = resourceProvider;
    }

    public void refresh() {
        setLoading(true);
        repository.getSettings(new ResponseCallback<Settings>() {
            @Override
            public void onResponse(Result<Settings> result) {
                // The settings are stored before loading is cleared, so observers of the loading
                // flag already see the new settings.
                setMaintenanceInfo(result.getValue());
                setLoading(false);
            }
        });
    }

    public String getTitle() {
        Settings info = maintenanceInfo;
        // Either no settings or a blank token shows the default title.
        if (info == null || TextUtil.isBlank(info.getToken())) {
            return resourceProvider.getString(R.string.maintenance_title);
        }
        return maintenanceInfo.getToken();
    }

    public Settings getMaintenanceInfo() {
        return maintenanceInfo;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public void setMaintenanceInfo(Settings maintenanceInfo) {
        this.maintenanceInfo = maintenanceInfo;
        notifyPropertyChanged(524);
    }
}
