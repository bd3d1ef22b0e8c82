/*
 * Observable state for the Bill tab's layout. Only the maintenance flag and the account details
 * are real state, and their setters call notifyChange, which tells every registered observer that
 * all properties may have changed, so a binding that observes this object rebinds in full. The
 * selected service index is stored without any notification. Every other getter returns a fixed
 * value (false, null, 0 or one title resource) and every click handler does nothing, so the views
 * they feed stay hidden or empty whatever the state.
 */
package app.billing2;

import android.text.Spannable;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.model.Meter2;

import com.ifactorconsulting.acelectric.R;

/**
 * The Bill tab's handler bound to its layout: whether a maintenance notice is shown and the
 * account details the tab was last given. The bill trends page (TrendsBinding) reads the rest; it
 * is given no bill comparison, so each of its values is empty.
 */
public class MibeTecViewModel extends BaseObservable {
    /**
     * Read by the billing binding to show or hide the maintenance panel.
     */
    private boolean maintenanceMode;
    private Meter2 customerAccountDetails;
    private int selectedServiceIndex;

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
        notifyChange();
    }

    public Meter2 getCustomerAccountDetails() {
        return customerAccountDetails;
    }

    /**
     * Accepts null; the value is stored as given and observers are notified either way.
     */
    public void setCustomerAccountDetails(Meter2 customerAccountDetails) {
        this.customerAccountDetails = customerAccountDetails;
        notifyChange();
    }

    public int getSelectedServiceIndex() {
        return selectedServiceIndex;
    }

    /**
     * There is no notifyChange here, so changing only the index does not rebind views bound to
     * this object.
     */
    public void setSelectedServiceIndex(int selectedServiceIndex) {
        this.selectedServiceIndex = selectedServiceIndex;
    }

    public boolean isServiceSelectorVisible() {
        return false;
    }

    public String getElectricSegmentText() {
        return null;
    }

    public String getGasSegmentText() {
        return null;
    }

    public boolean isLoadingAnimationVisible() {
        return false;
    }

    public boolean isLoadingComparison() {
        return false;
    }

    public boolean isLoadedAndReady() {
        return false;
    }

    public boolean isStatusPanelVisible() {
        return false;
    }

    public boolean areSectionsVisible() {
        return false;
    }

    /**
     * A string resource: the layout sets it as its title text, where 0 would not resolve.
     */
    public int getTrendTitleRes() {
        return R.string.bill_trends_title_higher;
    }

    public Spannable getOverallAnalysisSummary() {
        return null;
    }

    public String getDisclaimerText() {
        return null;
    }

    public boolean isDisclaimerVisible() {
        return false;
    }

    /**
     * The info, action and section click handlers are all empty, so taps on views bound to them
     * have no effect.
     */
    public void onInfoClicked(View view) {
    }

    public String getActionButtonText() {
        return null;
    }

    public void onActionButtonClicked(View view) {
    }

    public String getBillPeriodAmount() {
        return null;
    }

    public String getBillPeriodDetail() {
        return null;
    }

    /**
     * 0 is not a valid resource id, so the bill period row gets no trend icon resource; the
     * weather and other rows return the same.
     */
    public int getBillPeriodTrendRes() {
        return 0;
    }

    public String getBillPeriodContentDescription() {
        return null;
    }

    public boolean isBillPeriodExpanded() {
        return false;
    }

    public void onBillPeriodClicked(View view) {
    }

    public String getWeatherAmount() {
        return null;
    }

    public String getWeatherDetail() {
        return null;
    }

    public int getWeatherTrendRes() {
        return 0;
    }

    public String getWeatherContentDescription() {
        return null;
    }

    public boolean isWeatherExpanded() {
        return false;
    }

    public void onWeatherClicked(View view) {
    }

    public String getOtherAmount() {
        return null;
    }

    public String getOtherDetail() {
        return null;
    }

    public int getOtherTrendRes() {
        return 0;
    }

    public String getOtherContentDescription() {
        return null;
    }

    public boolean isOtherExpanded() {
        return false;
    }

    public void onOtherClicked(View view) {
    }
}
