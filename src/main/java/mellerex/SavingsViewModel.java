/*
 * View model for a home card that charts up to three readings from the same year as the first
 * reading in the meter's list. load marks the card as loading and fetches the list through the
 * repository. onBillsLoaded stores the list on the meter and calls refreshChart, which rebuilds
 * the bars and a parallel bills list in reversed order and selects the last bar. The selected-bar
 * getters all read bills at selectedIndex and show "--" when no reading is there. Notifications
 * 494, 752 and 107 are raised when loading, selection and chart data change.
 */
package mellerex;

import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;
import analytics.HomeScreenKey;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import api.Result;
import api.ServiceApi;

import app.bills.HomeCardViewModel;
import app.chart.BarData;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.DailyReading;
import app.model.Meter2;
import app.util.DateUtils2;

import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.home.card_ser.ViewSavingsActivity;
import com.ifactorconsulting.acelectric.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home "Savings" card: shows up to three readings of the latest year as a
 * {@link com.draratix.mobile.ui.common.control.BarGraphView} chart with a selectable bar
 * and a per-bar accessibility label.
 */
public final class SavingsViewModel extends HomeCardViewModel {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM dd, yyyy",
            Locale.US);
    /**
     * Hour followed by the AM/PM marker, for example 3PM.
     */
    private static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("haa", Locale.US);
    /**
     * Two-line bar label: abbreviated month, a newline, then the day.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("MMM\ndd", Locale.US);
    private static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(
            Locale.US);

    private ServiceApi repository;
    /**
     * Runs parallel to chartPoints: index i in each refers to the same reading. The selection
     * getters and describeBill rely on this.
     */
    private List<DailyReading> bills = new ArrayList<>();
    private List<BarData> chartPoints = new ArrayList<>();
    /**
     * Index into bills and chartPoints. It is set to -1 after a refresh that produces no bars.
     */
    private int selectedIndex;
    private String yearLabel = "";
    private boolean loading = false;
    private boolean hasError = false;
    /**
     * The meter captured by load and then used by onBillsLoaded and refreshChart. It is null until
     * load runs, which refreshChart guards against.
     */
    private Meter2 accountData;
    /**
     * Chooses which analytics screen names onSavingsClick and refreshChart report.
     */
    private final boolean compact;

    /**
     * Constructor without the {@code compact} flag — defaults to the non-compact variant.
     */
    public SavingsViewModel(ServiceApi repository) {
        this(repository, false);
    }

    /**
     * Constructor with explicit {@code compact} flag, which selects the analytics
     * screen names used by this card.
     */
    public SavingsViewModel(ServiceApi repository, boolean compact) {
        this.repository = repository;
        this.compact = compact;
    }

    public void load(boolean refresh) {
        // Captures the meter before the request, so the callback writes to the account that was
        // current when loading began. The fetch happens on every call, whatever the refresh flag
        // says.
        accountData = repository.getCurrentAccount().getMeter();
        setLoading(true);
        repository.getServiceList(repository.getCurrentAccount(), SavingsViewModel.this:: onBillsLoaded);
    }

    /** Click handler that opens the savings screen and tracks the click. */
    public void onSavingsClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(),
                ViewSavingsActivity.class));

        if (compact) {
            AnalyticsTracker.trackScreen("AllSavingsSmartEnergy");
            FirebaseAnalyticsLogger.logEventWithParams(HomeScreenKey.INSTANCE,
                    HomeScreenKey.HomeAction.usage_cta);
        } else {
            AnalyticsTracker.trackScreen("AllSavingsUsage");
        }
    }

    /** Chart touch listener — {@link BarGraphView}. */
    public void onBarSelected(BarGraphView barGraphView, int index) {
        setSelectedIndex(index);
    }

    /** Accessibility formatter for per-bar touch announcements. */
    public BarGraphView.AccessibilityProvider getBarLabelFormatter() {
        return (context, index) -> describeBill(context, index);
    }

    public String getSelectedDateText() {
        return selectedBill() == null ?
                "--" :
                DATE_FORMAT.format(selectedBill().getReadingDate());
    }

    public String getSelectedHour() {
        return selectedBill() == null ?
                "--" :
                HOUR_FORMAT.format(DateUtils2.roundUpToHour(selectedBill().getReadingDate()))
                        .toUpperCase();
    }

    public String getSelectedEndTime() {
        return selectedBill() == null ?
                "--" :
                HOUR_FORMAT.format(DateUtils2.roundUpToHour(selectedBill().getStartDate()))
                        .toUpperCase();
    }

    public String getSelectedUsage() {
        // The value is appended as text, so 12.5 gives "12.5 kWh".
        return selectedBill() == null ? "--" : selectedBill().getCoolingDegreeDays() + " kWh";
    }

    public String getSelectedSavingsKwh() {
        return selectedBill() == null ? "--" : selectedBill().getMinTemperature() + " kWh";
    }

    public String getSelectedBaseKwh() {
        return selectedBill() == null ? "--" : selectedBill().getAverageTemperature() + " kWh";
    }

    /**
     * Cost uses heating degree days, the same value that sets each bar's height and label.
     */
    public String getSelectedCost() {
        return selectedBill() != null ? CURRENCY_FORMAT.format(selectedBill()
                .getHeatingDegreeDays()) : "--";
    }

    // ── Getters ────────────────────────────────────────────────────────────────

    public int getTitleRes() {
        // The COMED flavor gets the peak-time-savings title, and every other flavor gets the
        // smart-energy-rewards title.
        return BuildSettings.flavor == UtilityCompany.COMED ?
                R.string.bill_analysis_peak_time_savings :
                R.string.bill_analysis_smart_energy_rewards;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isErrorVisible() {
        // While loading, the error, chart and empty state are all hidden. Once loaded, the empty
        // state shows only when there are no bars and no error.
        return !loading && hasError;
    }

    public boolean isChartVisible() {
        return !loading && hasChartData();
    }

    public boolean hasChartData() {
        return chartPoints.size() > 0;
    }

    public boolean isEmptyStateVisible() {
        return !loading && !hasChartData() && !hasError;
    }

    public String getYearLabel() {
        return yearLabel;
    }

    public List<BarData> getChartPoints() {
        return chartPoints;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyPropertyChanged(752);
    }

    /**
     * Relative position of the selected bar, depending on how many bars are rendered.
     */
    public float getBarSpacing() {
        // With three bars, indexes 0 to 2 give 0.25, 0.5 and 0.75. With two bars they give 0.38
        // and 0.62. Any other count, including one, gives 0.5.
        int size = chartPoints.size();
        if (size != 2) {
            return (size == 3) ? 0.25f + selectedIndex * 0.25f : 0.5f;
        }

        return 0.38f + selectedIndex * 0.24f;
    }

    private DailyReading selectedBill() {
        try {
            // An out-of-range index, such as -1 when there are no bars, throws here and is turned
            // into null. The getters then show that as "--".
            return bills.get(selectedIndex);
        } catch (Exception e) {
            return null;
        }
    }

    private void onBillsLoaded(Result<List<DailyReading>> result) {
        setLoading(false);
        if (result.isSuccess()) {
            hasError = false;
            // On success the list is stored on the meter captured in load, and the chart is
            // rebuilt. On failure the previous bars stay and only the error flag changes.
            accountData.getServiceInfo().setItems(result.getValue());
            refreshChart();
        } else {
            hasError = true;
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
    }

    /** Collects up to 3 bills of the latest year, oldest first, for the chart. */
    private void refreshChart() {
        if (accountData == null) {
            return;
        }

        chartPoints.clear();
        // chartPoints is cleared in place, while bills is replaced with a fresh list.
        bills = new ArrayList<>();

        List<DailyReading> allBills = accountData.getServiceInfo().getItems();

        if (allBills != null && allBills.size() >= 1) {
            // The year is taken from the first element. Readings from other years are skipped, but
            // they do not end the scan.
            yearLabel = String.valueOf(yearOf(allBills.get(0).getReadingDate()));

            // The scan stops once three bars are found. Each match is inserted at index 0, which
            // reverses the order: for readings A, B, C, D where C is from another year, the bars
            // come out as D, B, A.
            for (int i = 0; i < allBills.size() && chartPoints.size() < 3; i++) {
                DailyReading bill = allBills.get(i);
                if (yearOf(bill.getReadingDate()) == yearOf(allBills.get(0).getReadingDate())) {
                    chartPoints.add(0, toChartPoint(bill));
                    bills.add(0, bill);
                }
            }
        }

        // Selects the last bar, which holds the list's first element. The index becomes -1 when no
        // bars were built.
        setSelectedIndex(chartPoints.size() - 1);

        notifyPropertyChanged(107);

        // The compact card tracks its own empty-state screen name.
        if (!getDismissed() && !hasChartData()) {
            AnalyticsTracker.trackScreen(compact
                    ? "EmptyStateSmartEnergyHome"
                    : "EmptyStatePeakSmart");
        }
    }

    private BarData toChartPoint(DailyReading bill) {
        return BarData.createAmount(DAY_FORMAT.format(bill.getReadingDate()).toUpperCase(),
                CURRENCY_FORMAT.format(bill.getHeatingDegreeDays()),
                (float) bill.getHeatingDegreeDays() * 100);
    }

    private int yearOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The index must be valid for bills; unlike selectedBill, an out-of-range index throws here.
     * The start hour is formatted before the reading-date hour.
     */
    private String describeBill(Context context, int index) {
        DailyReading bill = bills.get(index);
        return context.getString(R.string.bill_analysis_smart_accessibility,
                DATE_FORMAT.format(bill.getReadingDate()),
                HOUR_FORMAT.format(DateUtils2.roundUpToHour(bill.getStartDate())),
                HOUR_FORMAT.format(DateUtils2.roundUpToHour(bill.getReadingDate())),
                String.valueOf(bill.getCoolingDegreeDays()),
                String.valueOf(bill.getMinTemperature()),
                String.valueOf(bill.getAverageTemperature()),
                CURRENCY_FORMAT.format(bill.getHeatingDegreeDays()));
    }
}
