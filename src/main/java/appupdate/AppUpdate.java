package appupdate;

import accountpicker.BaseViewModel;

import app.model.AccountSummary;

/**
 * The update shown by the update detail screen: title from the summary's firstName, text from its
 * lastName (see AlertEntityMappers.mapUpdateResult).
 */
public class AppUpdate extends BaseViewModel {

    private final AccountSummary update;

    public AppUpdate(AccountSummary update) {
        this.update = update;
    }

    public String getTitle() {
        return update == null ? null : update.getFirstName();
    }

    public String getSubtitle() {
        return update == null ? null : update.getLastName();
    }
}
