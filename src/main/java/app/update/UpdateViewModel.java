/*
 * Home-card view model that fetches an AccountSummary and shows it as an update. loadUpdate sets
 * loading, requests the profile, stores the reply and clears loading when the reply arrives. Title
 * and message stay empty until a non-null summary is stored.
 */
package app.update;

import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;

import android.content.Intent;
import android.view.View;

import api.AccountApi;

import app.bills.HomeCardViewModel;
import app.model.AccountSummary;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.more.updates.UpdateActivity;

public final class UpdateViewModel extends HomeCardViewModel {

    private boolean loading = false;
    private AccountApi repository;
    private AccountSummary update;

    public UpdateViewModel() {
        super();
        repository = DraratixMobileApplication.serviceFactory.getPreferences();
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    public void loadUpdate(boolean readFromCache) {
        setLoading(true);

        repository.getProfile(response -> {
            // The value is stored even when it is null, which clears any earlier update so that
            // hasUpdate turns false.
            AccountSummary profileStatus = response.getValue();
            setUpdate(profileStatus);

            notifyPropertyChanged(1002);

            setLoading(false);
        });
    }

    /**
     * The title comes from the summary's last name, and the message from its first name.
     */
    public String getTitle() {
        return hasUpdate() ? getUpdate().getLastName() : "";
    }

    public String getMessage() {
        return hasUpdate() ? getUpdate().getFirstName() : "";
    }

    public AccountSummary getUpdate() {
        return update;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasUpdate() {
        return update != null;
    }

    /**
     * Sends the current summary to UpdateActivity as the "opco_update" extra, then logs the
     * urgent-message press.
     */
    public void openUpdate(View view) {
        Intent intent = new Intent(view.getContext(), UpdateActivity.class);
        intent.putExtra("opco_update", getUpdate());
        view.getContext().startActivity(intent);
        FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE,
                HomeScreenKey.HomeAction.urgent_message_press);
    }

    public void setUpdate(AccountSummary update) {
        this.update = update;
    }
}
