/*
 * Holds the outage bills for a list screen and builds one OutageItemViewModel per bill, along with
 * the selected bill and a reporting flag. setOutages copies the current reporting flag into each
 * row, so setReporting must run before setOutages for the rows to see it.
 */
package app.outage2;

import accountpicker.BaseViewModel;

import api.ResourceStrings;

import app.model.Bill;

import java.util.ArrayList;
import java.util.List;

public class OutageListViewModel extends BaseViewModel {
    private List<Bill> outages = new ArrayList<>();
    private List<OutageItemViewModel> items = new ArrayList<>();
    private Bill selectedOutage = null;
    private boolean reporting;
    private ResourceStrings session;

    public OutageListViewModel(ResourceStrings session) {
        this.session = session;
    }

    public boolean isReporting() { return reporting; }
    public List<OutageItemViewModel> getItems() { return items; }
    public Bill getSelectedOutage() { return selectedOutage; }
    public void setReporting(boolean isReporting) {
        reporting = isReporting;
    }

    /**
     * Builds a new items list instead of clearing the old one, so a list fetched earlier from
     * getItems keeps the old rows. An empty input gives an empty list, and a null input throws at
     * size().
     */
    public void setOutages(List<Bill> outages) {
        this.outages = outages;
        items = new ArrayList<>();

        for (int i = 0; i < this.outages.size(); i++) {
            Bill item = this.outages.get(i);

            OutageItemViewModel viewModel = new OutageItemViewModel(item, reporting);
            items.add(viewModel);
        }
    }

    public void setSelectedOutage(Bill selectedOutage) {
        this.selectedOutage = selectedOutage;
        // Only this setter notifies observers (property 778); setOutages replaces the items
        // without any notification.
        notifyPropertyChanged(778);
    }
}
