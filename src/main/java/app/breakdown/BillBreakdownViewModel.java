package app.breakdown;

import accountpicker.BaseViewModel;

import app.model.Account2;
import app.model.BillingSummary;
import app.model.ChargeLine;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ui.common.control.PieChartView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The bill breakdown screen: the charge lines and total of the current account's bill, drawn in
 * the brand's primary color.
 */
public class BillBreakdownViewModel extends BaseViewModel {
    private final int colorPrimary;
    private BillingSummary bill;

    public BillBreakdownViewModel(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    /**
     * Re-reads the bill of the account selected now.
     */
    public void refresh() {
        Account2 account = DraratixMobileApplication.serviceFactory.getAuthenticator().getCurrentAccount();
        bill = account == null || account.getMeter() == null ? null : account.getMeter().getSettings();
        notifyChange();
    }

    public List<ChargeLine> getChargeLines() {
        return bill == null || bill.getChargeLines() == null ? Collections.<ChargeLine>emptyList() : bill.getChargeLines();
    }

    public double getTotalAmount() {
        return getDelivery() + getSupply() + getTaxes();
    }

    // The account details give the bill's three parts: delivery (totalAmount), supply
    // (currentUsage) and taxes and fees (previousUsage); the total is their sum.
    private double getDelivery() {
        return bill == null ? 0 : bill.getTotalAmount();
    }

    private double getSupply() {
        return bill == null ? 0 : bill.getCurrentUsage();
    }

    private double getTaxes() {
        return bill == null ? 0 : bill.getPreviousUsage();
    }

    private static String format(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
    }

    public String getDeliveryText() {
        return format(getDelivery());
    }

    public String getDeliveryValueDescription() {
        return "Delivery charges " + getDeliveryText();
    }

    public String getSupplyText() {
        return format(getSupply());
    }

    public String getSupplyValueDescription() {
        return "Supply charges " + getSupplyText();
    }

    public String getTaxesText() {
        return format(getTaxes());
    }

    public String getTaxesValueDescription() {
        return "Taxes and fees " + getTaxesText();
    }

    public String getTotalText() {
        return format(getDelivery() + getSupply() + getTaxes());
    }

    public String getTotalDescription() {
        return "Total charges " + getTotalText();
    }

    /**
     * One slice a part, in the primary color at full, two-thirds and one-third strength.
     */
    public List<PieChartView.PieSlice> getPieData() {
        int rgb = colorPrimary & 0x00FFFFFF;
        List<PieChartView.PieSlice> slices = new ArrayList<>();
        slices.add(new PieChartView.PieSlice((float) getDelivery(), getDeliveryText(), 0xFF000000 | rgb));
        slices.add(new PieChartView.PieSlice((float) getSupply(), getSupplyText(), 0xAA000000 | rgb));
        slices.add(new PieChartView.PieSlice((float) getTaxes(), getTaxesText(), 0x55000000 | rgb));
        return slices;
    }
}
