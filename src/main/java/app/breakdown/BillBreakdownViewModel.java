package app.breakdown;

import accountpicker.BaseViewModel;

import app.model.Account2;
import app.model.BillingSummary;
import app.model.ChargeLine;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.Collections;
import java.util.List;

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
        return bill == null ? 0 : bill.getTotalAmount();
    }
}
