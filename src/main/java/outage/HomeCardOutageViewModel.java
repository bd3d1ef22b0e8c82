/*
 * Backs the Home outage card. refresh marks it loading and asks for the current account's outages;
 * applyResult keeps the first one, reads the stored report for the account and maps the bill's
 * flags to a Status. The getters then feed the card's texts, the reported time and whether the map
 * shows, and the action click passes the kept outage to the card listener.
 */
package outage;

import analytics.FeatureFlags;
import analytics.TextUtil;

import android.view.View;

import api.OutageApi;
import api.Result;
import api.ServiceApi;

import app.bills.HomeCard;
import app.bills.HomeCardViewModel;
import app.model.Account2;
import app.model.Bill;
import app.model.KeyValueRecord;
import app.util.DateUtils2;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.List;

/**
 * The Home tab's outage card: the outage status of the current account, the stored report and
 * whether the outage map can be opened. The action reports the outage (or opens the map) through
 * the card listener.
 */
public class HomeCardOutageViewModel extends HomeCardViewModel {

    public enum Status { LOADING, ON, OFF, GAS_ONLY, NOPAY, FINALED, ERROR }

    private final ServiceApi accounts = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    private final OutageApi outages = DraratixMobileApplication.Companion.getServiceFactory().getSessionManager();
    private Status status = Status.LOADING;
    private Bill outage;
    private KeyValueRecord report;

    public void refresh(boolean expanded) {
        Account2 account = accounts.getCurrentAccount();
        setStatus(Status.LOADING);
        // With no current account no request is made and the card goes straight to ERROR.
        if (account == null) {
            setStatus(Status.ERROR);
            return;
        }
        outages.getOutagesForAccount(account, false, result -> applyResult(account, result));
    }

    private void applyResult(Account2 account, Result<List<Bill>> result) {
        List<Bill> bills = result.getValue();
        // A failed, null or empty result clears the kept outage before showing ERROR.
        if (!result.isSuccess() || bills == null || bills.isEmpty()) {
            outage = null;
            setStatus(Status.ERROR);
            return;
        }
        // Only the first returned outage is used.
        outage = bills.get(0);
        report = outages.getOutageSchedule(account, null);
        // The first matching check wins: an overdue, unpaid bill is GAS_ONLY, and a paid, not
        // final, not visible one is OFF.
        if (outage.isOverdue()) {
            setStatus(Status.GAS_ONLY);
        } else if (!outage.isPaid()) {
            setStatus(Status.NOPAY);
        } else if (outage.isFinalBill()) {
            setStatus(Status.FINALED);
        } else if (outage.isPaid()) {
            setStatus(!outage.isVisible() ? Status.OFF : Status.ON);
        } else {
            setStatus(Status.NOPAY);
        }
        notifyPropertyChanged(611);
    }

    /**
     * Each status change raises two property ids so both dependent bindings refresh.
     */
    private void setStatus(Status value) {
        status = value;
        notifyPropertyChanged(927);
        notifyPropertyChanged(521);
    }

    public Status getStatus() {
        return status;
    }

    public Bill getContent() {
        return outage;
    }

    /**
     * True for ON, OFF, GAS_ONLY, NOPAY and FINALED.
     */
    public boolean isLoaded() {
        return status != Status.LOADING && status != Status.ERROR;
    }

    public boolean isReported() {
        return report != null;
    }

    public String getReportedTime() {
        // The empty string when there is no report or no creation time; otherwise the time alone,
        // such as 3:05 PM.
        return report == null || report.getCreatedAt() == null ? "" : DateUtils2.utilityFormatter("h:mm a").format(report.getCreatedAt());
    }

    public boolean isMapAvailable() {
        return !TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL());
    }

    public void onActionClick(View view) {
        // The outage passed is null until a load has succeeded.
        if (getListener() != null) getListener().onCardEvent(HomeCard.CardType.Outage, outage);
    }
}
