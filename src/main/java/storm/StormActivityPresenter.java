package storm;

import accountpicker.BaseViewModel;

import api.UnauthenticatedApi;

/**
 * The storm mode screen's holder: its fragments (StormFragment / StormOutageFragment) do the work
 * with the settings store it keeps.
 */
public class StormActivityPresenter extends BaseViewModel {
    private final UnauthenticatedApi settingsStore;

    public StormActivityPresenter(UnauthenticatedApi settingsStore) {
        this.settingsStore = settingsStore;
    }
}
