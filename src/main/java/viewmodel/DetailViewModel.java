package viewmodel;

import accountpicker.BaseViewModel;

import app.model.AccountSummary;

/**
 * One row of the updates list. The update's title is carried in the summary's firstName and its
 * message in lastName (see AlertEntityMappers.mapUpdateResult).
 */
public class DetailViewModel extends BaseViewModel {

    private final AccountSummary summary;
    private final boolean spaced;

    public DetailViewModel(AccountSummary summary, boolean spaced) {
        this.summary = summary;
        this.spaced = spaced;
    }

    public AccountSummary getSummary() {
        return summary;
    }

    /**
     * True for every row but the first, which puts a space between rows.
     */
    public boolean isSpaced() {
        return spaced;
    }
}
