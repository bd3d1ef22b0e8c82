package app.billing2;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.BaseObservable;

import api.ResourceStrings;
import app.model.Meter2;
import app.model.UsageSummary;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.MainActivity;
import com.ifactorconsulting.acelectric.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The Bill tab's handler bound to its layout: whether a maintenance notice is shown and the
 * account details the tab was last given. It also drives the bill trends page, which explains the
 * change from the previous bill by bill period, weather and other causes.
 */
public class MibeTecViewModel extends BaseObservable {
    private static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);

    private boolean maintenanceMode;
    private Meter2 customerAccountDetails;
    private UsageSummary billComparison;
    private boolean loadingComparison;
    private int selectedServiceIndex;
    private boolean billPeriodExpanded;
    private boolean weatherExpanded;
    private boolean otherExpanded;
    private boolean disclaimerVisible;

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

    public void setCustomerAccountDetails(Meter2 customerAccountDetails) {
        this.customerAccountDetails = customerAccountDetails;
        notifyChange();
    }

    public int getSelectedServiceIndex() {
        return selectedServiceIndex;
    }

    /**
     * Another service drops the shown comparison, which was for the previous one, until its own
     * comparison is set.
     */
    public void setSelectedServiceIndex(int selectedServiceIndex) {
        if (this.selectedServiceIndex == selectedServiceIndex) {
            return;
        }
        this.selectedServiceIndex = selectedServiceIndex;
        billComparison = null;
        loadingComparison = true;
        notifyChange();
    }

    public boolean isServiceSelectorVisible() {
        return customerAccountDetails != null && customerAccountDetails.isDualFuel();
    }

    public String getElectricSegmentText() {
        return strings().getString(R.string.bill_trends_electric);
    }

    public String getGasSegmentText() {
        return strings().getString(R.string.bill_trends_gas);
    }

    /**
     * The page waits for the account details; the maintenance notice replaces it.
     */
    public boolean isLoadingAnimationVisible() {
        return customerAccountDetails == null && !maintenanceMode;
    }

    public boolean isLoadingComparison() {
        return loadingComparison;
    }

    public boolean isLoadedAndReady() {
        return !maintenanceMode && !isLoadingAnimationVisible() && billComparison != null
                && billComparison.getUsagePerDay() != null;
    }

    /**
     * The error or empty panel: nothing is loading and there is no comparison to show.
     */
    public boolean isStatusPanelVisible() {
        return !isLoadingAnimationVisible() && !loadingComparison && !isLoadedAndReady();
    }

    public boolean areSectionsVisible() {
        return isLoadedAndReady() && !loadingComparison;
    }

    /**
     * The whole change between the two bills: the current bill's charges less the previous one's.
     */
    private double getTotalChange() {
        if (!isLoadedAndReady() || billComparison.getLatestPeriod() == null) {
            return 0;
        }
        return billComparison.getUsagePerDay().getDays() - billComparison.getLatestPeriod().getDays();
    }

    public int getTrendTitleRes() {
        return getTotalChange() < 0 ? R.string.bill_trends_title_lower : R.string.bill_trends_title_higher;
    }

    /**
     * The amount is bold, e.g. "Your bill was $12.00 higher than your previous bill."
     */
    public Spannable getOverallAnalysisSummary() {
        if (!isLoadedAndReady()) {
            return new SpannableString("");
        }
        double change = getTotalChange();
        String amount = CURRENCY_FORMAT.format(Math.abs(change));
        String text = strings().getString(R.string.bill_trends_summary, amount,
                strings().getString(change < 0 ? R.string.bill_trends_lower : R.string.bill_trends_higher));
        SpannableString summary = new SpannableString(text);
        int start = text.indexOf(amount);
        if (start >= 0) {
            summary.setSpan(new StyleSpan(Typeface.BOLD), start, start + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return summary;
    }

    public String getDisclaimerText() {
        return strings().getString(R.string.bill_trends_disclaimer);
    }

    public boolean isDisclaimerVisible() {
        return disclaimerVisible;
    }

    public void onInfoClicked(View view) {
        disclaimerVisible = !disclaimerVisible;
        notifyChange();
    }

    public String getActionButtonText() {
        return strings().getString(R.string.bill_trends_action);
    }

    public void onActionButtonClicked(View view) {
        if (view.getContext() instanceof MainActivity) {
            ((MainActivity) view.getContext()).navigateTo(R.id.action_usage, true);
        }
    }

    // Bill period: the cost of the two bills covering a different number of days.

    private double getBillPeriodChange() {
        return isLoadedAndReady() ? billComparison.getDailyRate() : 0;
    }

    public String getBillPeriodAmount() {
        return formatChange(getBillPeriodChange());
    }

    public String getBillPeriodDetail() {
        return isLoadedAndReady() ? strings().getString(R.string.bill_trends_bill_period_detail,
                billComparison.getDaysBetweenPeriods()) : "";
    }

    public int getBillPeriodTrendRes() {
        return trendRes(getBillPeriodChange());
    }

    public String getBillPeriodContentDescription() {
        return strings().getString(R.string.bill_trends_bill_period_cd, getBillPeriodAmount());
    }

    public boolean isBillPeriodExpanded() {
        return billPeriodExpanded;
    }

    public void onBillPeriodClicked(View view) {
        billPeriodExpanded = !billPeriodExpanded;
        notifyChange();
    }

    // Weather: the cost of the temperature difference; each period carries its average temperature.

    private double getWeatherChange() {
        return isLoadedAndReady() ? billComparison.getStartDate() : 0;
    }

    public String getWeatherAmount() {
        return formatChange(getWeatherChange());
    }

    public String getWeatherDetail() {
        if (!isLoadedAndReady() || billComparison.getLatestPeriod() == null) {
            return "";
        }
        return strings().getString(R.string.bill_trends_weather_detail,
                (int) Math.round(billComparison.getUsagePerDay().getDailyRate()),
                (int) Math.round(billComparison.getLatestPeriod().getDailyRate()));
    }

    public int getWeatherTrendRes() {
        return trendRes(getWeatherChange());
    }

    public String getWeatherContentDescription() {
        return strings().getString(R.string.bill_trends_weather_cd, getWeatherAmount());
    }

    public boolean isWeatherExpanded() {
        return weatherExpanded;
    }

    public void onWeatherClicked(View view) {
        weatherExpanded = !weatherExpanded;
        notifyChange();
    }

    // Other: rate plan and every other cause.

    private double getOtherChange() {
        return isLoadedAndReady() ? billComparison.getDays() : 0;
    }

    public String getOtherAmount() {
        return formatChange(getOtherChange());
    }

    public String getOtherDetail() {
        return strings().getString(R.string.bill_trends_other_detail);
    }

    public int getOtherTrendRes() {
        return trendRes(getOtherChange());
    }

    public String getOtherContentDescription() {
        return strings().getString(R.string.bill_trends_other_cd, getOtherAmount());
    }

    public boolean isOtherExpanded() {
        return otherExpanded;
    }

    public void onOtherClicked(View view) {
        otherExpanded = !otherExpanded;
        notifyChange();
    }

    /**
     * A signed amount, e.g. "+$4.20" or "-$1.05".
     */
    private static String formatChange(double change) {
        return (change < 0 ? "-" : "+") + CURRENCY_FORMAT.format(Math.abs(change));
    }

    private static int trendRes(double change) {
        return change < 0 ? R.drawable.ic_action_caret_down : R.drawable.ic_action_caret_up;
    }

    private static ResourceStrings strings() {
        return DraratixMobileApplication.Companion.getServiceFactory().getStorage();
    }
}
