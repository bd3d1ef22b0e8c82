/*
 * View model for a five-column table of daily readings taken from the current account's meter
 * service info. load fetches the list through the repository only when none is cached, stores the
 * result back on the account, and notifies property 325 in both paths. createAdapter and
 * getTotalAmount read the same cached list afresh on each call. BillRowAdapter renders one header
 * row from localized strings and then one row per reading, while bindScrollIndicator maps the
 * table's two edge flags onto the arrow views.
 */
package mellerex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import accountpicker.BaseViewModel;

import api.Result;
import api.ResourceStrings;
import api.ServiceApi;

import app.model.DailyReading;
import app.util.DateUtils2;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.container.TableView;
import com.ifactorconsulting.acelectric.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Billing table screen (PTS) — shows credit & usage rows.
 */
public class BillingTable extends BaseViewModel {
    /**
     * Formats the reading date as month/day/year in column 0.
     */
    private static final SimpleDateFormat DATE_FORMAT = DateUtils2.utilityFormatter("MM/dd/yyyy");
    /**
     * US-dollar formatting, shared by the credit column and the total.
     */
    private static final NumberFormat CURRENCY_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);

    private ServiceApi repository;
    private ResourceStrings strings;

    public BillingTable() {
        // Both collaborators come from the application's service factory when the view model is
        // constructed.
        this.repository = DraratixMobileApplication.serviceFactory.getAuthenticator();
        this.strings = DraratixMobileApplication.serviceFactory.getStorage();
    }

    public List<DailyReading> getBills() {
        // Reads through the current account on each call, so the result can be null until load has
        // stored a list.
        return repository.getCurrentAccount().getMeter().getServiceInfo().getItems();
    }

    /** Cell adapter for the dynamic PTS. */
    public TableView.TableViewAdapter createAdapter() {
        // The adapter keeps the list as it is at this moment. It needs a non-null list because
        // getRowCount calls size on it, so create it after load has notified.
        return new BillRowAdapter(getBills());
    }

    public String getTotalAmount() {
        double amount = 0;
        List<DailyReading> bills = getBills();
        // Sums getMaxTemperature, the same value shown as currency in column 1. A null or empty
        // list gives $0.00, and for example 1.5 plus 2.25 formats as $3.75.
        if (bills != null)
            for (DailyReading bill : bills)
                amount += bill.getMaxTemperature();
        return CURRENCY_FORMAT.format(amount);
    }

    /** Wires the table's scroll-indicator arrows. */
    public static void bindScrollIndicator(TableView table, final View leftArrow, final View
            rightArrow) {
        // The callback's two flags pass through unchanged: l drives the left arrow and r the
        // right. INVISIBLE rather than GONE keeps each arrow's layout space.
        table.setOnScrollIndicator((l, r) -> {
            leftArrow.setVisibility(leftVisible(l, r) ? View.VISIBLE : View.INVISIBLE);
            rightArrow.setVisibility(rightVisible(l, r) ? View.VISIBLE : View.INVISIBLE);
        });
    }

    private static boolean leftVisible(boolean leftLimit, boolean rightLimit) {
        return leftLimit;
    }

    private static boolean rightVisible(boolean leftLimit, boolean rightLimit) {
        return rightLimit;
    }

    public void load() {
        if (getBills() == null) {
            // Fetches only when nothing is cached. onDataLoaded then stores the list on the
            // account and notifies observers.
            repository.getServiceList(repository.getCurrentAccount(), BillingTable.this:: onDataLoaded);
        } else {
            // A cached list is reused, but observers still get the same 325 notification a fresh
            // load would send.
            notifyPropertyChanged(325);
        }
    }

    private void onDataLoaded(Result<List<DailyReading>> result) {
        // The value is applied whatever the result's status.
        applyBills(result.getValue());
    }

    private void applyBills(List<DailyReading> bills) {
        repository.getCurrentAccount().getMeter().getServiceInfo().setItems(bills);
        notifyPropertyChanged(325);
    }

    private final class BillRowAdapter extends TableView.TableViewAdapter {
        private List<DailyReading> bills;

        public BillRowAdapter(List<DailyReading> bills) {
            this.bills = bills;
        }

        @Override public int getColumnCount() { return 5; }

        /**
         * The extra row is the header, so data row r shows bills[r - 1].
         */
        @Override public int getRowCount() { return bills.size() + 1; }

        @Override
        public View getView(int column, int row, ViewGroup parent) {
            View view;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Header row
            if (row == 0) {
                view = inflater.inflate(R.layout.pts_cell_header, parent, false);
                TextView headerText = (TextView) view;
                switch (column) {
                    case 0: headerText.setText(strings.getString(R.string.table_column_savings_day)); break;
                    case 1: headerText.setText(strings.getString(R.string.table_column_bill_credit)); break;
                    case 2: headerText.setText(strings.getString(R.string.table_column_typical_use)); break;
                    case 3: headerText.setText(strings.getString(R.string.table_column_actual_use)); break;
                    case 4: headerText.setText(strings.getString(R.string.table_column_energy_savings)); break;
                }
                // The header row gets the even background, the same as the first data row below.
                view.setBackgroundResource(R.drawable.table_row_even);

                return view;
            }
            // Normal row
            view = inflater.inflate(R.layout.pts_cell_data, parent, false);
            TextView plan = (TextView) view;
            DailyReading bill = bills.get(row - 1);
            switch (column) {
                case 0: plan.setText(DATE_FORMAT.format(bill.getReadingDate())); break;
                case 1: plan.setText(CURRENCY_FORMAT.format(bill.getMaxTemperature()));
                    plan.setTextAppearance(parent.getContext(),
                            R.style.TextAppearance_Draratix_Subtitle2_Semibold);
                    break;
                // Columns 2 to 4 share one usage format string. They are filled with cooling
                // degree days, min temperature and average temperature respectively.
                case 2: plan.setText(String.format(Locale.US,
                        strings.getString(R.string.table_row_usage_format),
                        bill.getCoolingDegreeDays())); break;
                case 3: plan.setText(String.format(Locale.US,
                        strings.getString(R.string.table_row_usage_format), bill.getMinTemperature())); break;
                case 4: plan.setText(String.format(Locale.US,
                        strings.getString(R.string.table_row_usage_format), bill.getAverageTemperature())); break;
            }

            // Row numbers count the header, so row 1 (the first data row) gets the even background
            // and row 2 the odd one, alternating from there.
            view.setBackgroundResource(row % 2 == 0 ? R.drawable.table_row_odd : R.drawable.table_row_even);

            return view;
        }
    }
}
