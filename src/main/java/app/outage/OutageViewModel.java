/*
 * Drives an outage screen from the selected account's bill and from fetch results, reducing them
 * to one OutageStatus that the getters turn into text, icons, visibility and reporting rules.
 * refresh fetches account settings, then either sets a maintenance status or fetches outages.
 * applyFetchResult maps error codes to statuses or passes the selected bill to applyOutage, which
 * picks ON, OFF, NON_PAY or another status and loads the outage report. A property-change listener
 * reloads when the selected account changes, and each setter raises a numbered property change so
 * bound views re-read the getters.
 */
package app.outage;

import analytics.FeatureFlags;
import analytics.TextUtil;

import android.view.View;

import androidx.databinding.Observable;

import api.OutageApi;
import api.Result;
import api.ResourceStrings;

import app.model.Account2;
import app.model.Bill;
import app.model.Enrollment;
import app.model.KeyValueRecord;
import app.model.Settings;

import app.util.DateUtils2;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class OutageViewModel extends OutageTrackerViewModel {

    /**
     * Listens to this view model's own property changes. On topics 210 or 212 it rechecks the
     * network and, if the current account number differs from the stored selection, clears the
     * reported flag and the report, stores the new number and reloads.
     */
    private Observable.OnPropertyChangedCallback refreshListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable provider, int topic) {
            if(topic == 210 || topic == 212) {
                OutageViewModel.this.updateNetworkAvailability();

                if(OutageViewModel.this.getCurrentAccount() != null &&
                        OutageViewModel.this.isSelectedAccountChanged(OutageViewModel.this.getCurrentAccount().getNumber())) {
                    setReported(false);
                    OutageViewModel.this.setSelectedAccountId(OutageViewModel.this.getCurrentAccount().getNumber());
                    // Clearing the report before reload keeps hasReport false until applyOutage
                    // loads a schedule for the new account.
                    report = null;
                    OutageViewModel.this.reload();
                }
            }
        }
    };


    private OutageApi outageRepository;
    private SimpleDateFormat reportedFormat;
    private ResourceStrings  resources3;


    private Bill emptyOutage = new Bill();
    private Bill currentOutage = emptyOutage;

    private OutageStatus status = OutageStatus.LOADING;
    private KeyValueRecord report;
    private boolean reported = false;


    public OutageViewModel(String reportedFormatPattern) {
        addOnPropertyChangedCallback(refreshListener);

        outageRepository = DraratixMobileApplication.serviceFactory.getSessionManager();
        // Dates shown by getReportedText and getEtrText go through this formatter, which is set to
        // the brand's utility time zone.
        reportedFormat = DateUtils2.utilityFormatter(reportedFormatPattern);

        resources3 = DraratixMobileApplication.serviceFactory.getStorage();

        updateNetworkAvailability();
    }


    // ------------------------------------------------------------------------------------
    // PRIVATE RESULT HANDLERS
    // ------------------------------------------------------------------------------------

    private void onFetchResult(final Account2 account, Result<Settings> result) {
        // Settings decide the path: notifications enabled means FULL_MAINTENANCE, dark mode means
        // MAINTENANCE, and only otherwise are outages fetched. That result goes to
        // applyFetchResult with the account captured in refresh.
        if(result.getValue() != null && result.getValue().isNotificationsEnabled()) {
            setStatus(OutageStatus.FULL_MAINTENANCE);
        }
        else if(result.getValue() != null && result.getValue().isDarkMode()) {
            setMaintenance();
        }
        else {
            outageRepository.getOutagesForAccount(account, false, fetchResult -> applyFetchResult(account, fetchResult));
        }
    }


    private void applyOutage(Bill bill) {

        OutageStatus newStatus = null;
        // A missing account, a commercial account or one without a zip all end as NON_SERVICE
        // without looking at the bill.
        if (getCurrentAccount() != null && !getCurrentAccount().isCommercial() && getCurrentAccount().getZip() != null) {
            // A null bill, the empty placeholder, or an account whose note is not empty gives
            // ERROR. refresh clears the note before fetching, and the error path in
            // applyFetchResult sets it.
            if (bill != null && bill != emptyOutage && getCurrentAccount().getNote().isEmpty()) {
                // Overdue bills map to GAS_ONLY and leave currentOutage and the report unchanged.
                if (!bill.isOverdue()) {
                    currentOutage = bill;
                    // A bill that is neither non-service nor active lands on NON_PAY.
                    if (currentOutage.isFinalBill()) {
                        setStatus(OutageStatus.NON_SERVICE);
                    } else if (currentOutage.isPaid()) {
                        // For a paid bill, an invisible one reads as OFF and a visible one as ON.
                        if (!currentOutage.isVisible()) {
                            setStatus(OutageStatus.OFF);
                        } else {
                            setStatus(OutageStatus.ON);
                        }
                    } else {
                        setStatus(OutageStatus.NON_PAY);
                    }

                    // apply report
                    Account2 selectedAccount = getCurrentAccount();
                    String outageBillNumber = null;

                    // With several bills, the schedule lookup uses the id of the enrollment at the
                    // selected index; with a single bill the bill number passed stays null.
                    if(selectedAccount.hasMultipleBills()) {
                        Enrollment activeBill;
                        activeBill = selectedAccount.getBills().get(selectedAccount.getSelectedIndex());
                        outageBillNumber = activeBill.getId();
                    }

                    // The schedule may come back null, in which case hasReport is false and the
                    // report texts fall back to their plain forms.
                    report = outageRepository.getOutageSchedule(selectedAccount, outageBillNumber);
                    notifyPropertyChanged(124);
                    notifyPropertyChanged(216);
                } else {
                    newStatus = OutageStatus.GAS_ONLY;
                }
            } else {
                newStatus = OutageStatus.ERROR;
            }
        }
        else {
            newStatus = OutageStatus.NON_SERVICE;
        }

        // newStatus stays null on the success path, where setStatus has already run.
        if(newStatus != null) {
            setStatus(newStatus);
        }
    }


    private void applyFetchResult(final Account2 account, Result<List<Bill>> result) {
        if(result.getError() == null) {
            // On success the bill list in the result is not read; the bill comes from the current
            // account's selected bill.
            Bill bill = getCurrentAccount().getSelectedBill();
            applyOutage(bill);
        }
        else {
            // Finaled, non-service, non-pay and inactive codes set their status whatever account
            // is current. The remaining codes are applied only when the result still belongs to
            // the current account.
            if (result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-FINALED") ||
                    result.getError().getCode().equalsIgnoreCase("FN-NON-SERVICE")) {
                setStatus(OutageStatus.NON_SERVICE);
            }

            else if(result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-NOPAY")) {
                setStatus(OutageStatus.NON_PAY);
            }

            // check inactive before protected
            else if(result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-INACTIVE")) {
                setStatus(OutageStatus.INACTIVE);
            }

            else if(getCurrentAccount() != null && account.getNumber().equals(getCurrentAccount().getNumber())) {
                // Protected and disallowed accounts set the blocked title, message and flag before
                // BLOCKED, so getVisibility shows the blocked view once nothing is loading.
                if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                    setBlockedTitle(resources3.getString(R.string.pw_protected_title_text));
                    setBlockedMessage(resources3.getString(R.string.pw_protected_subtitle_text));
                    setBlocked(true);
                    setStatus(OutageStatus.BLOCKED);
                } else if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                    setBlockedTitle(resources3.getString(R.string.account_disallowed_title_text));
                    setBlockedMessage(resources3.getString(R.string.account_disallowed_subtitle_text));
                    setBlocked(true);
                    setStatus(OutageStatus.BLOCKED);
                } else {
                    // Any other code clears blocked and stores the error message as the account
                    // note. A later applyOutage for this account then yields ERROR until refresh
                    // clears the note.
                    setBlocked(false);
                    setStatus(OutageStatus.ERROR);
                    notifyPropertyChanged(317);
                    account.setNote(getAnalytics().getErrorMessage(result.getError()));
                }

                notifyPropertyChanged(124);
                notifyPropertyChanged(216);
            }
        }
    }


    // ------------------------------------------------------------------------------------
    // PUBLIC STATE MUTATORS
    // ------------------------------------------------------------------------------------

    public void setReported(boolean value) {
        reported = value;
        notifyPropertyChanged(477);
    }

    /**
     * Raises its own property change in addition to the status change that setStatus raises.
     */
    public void setMaintenance() {
        setStatus(OutageStatus.MAINTENANCE);
        notifyPropertyChanged(523);
    }

    public void setStatus(OutageStatus value) {
        status = value;
        notifyPropertyChanged(927);
    }


    // ------------------------------------------------------------------------------------
    // PUBLIC COMMANDS
    // ------------------------------------------------------------------------------------

    public void refresh(final boolean isReport) {
        // When offline, the loading flags are cleared and ERROR is set without fetching.
        if(getNetworkAvailable()) {
            final Account2 account = getCurrentAccount();
            // Clearing the note first lets applyOutage accept the bill again after an earlier
            // error.
            account.setNote("");
            loadOutageTracker();
            // A report refresh keeps the current status on screen and refreshes feature flags,
            // while a plain refresh shows LOADING until results arrive.
            if (isReport) {
                setReported(false);
                FeatureFlags.INSTANCE.refresh();
            } else {
                setStatus(OutageStatus.LOADING);
            }
            // The account is captured now, so applyFetchResult can compare it with whichever
            // account is current when the result arrives.
            fetchAccount(fetchResult -> onFetchResult(account, fetchResult));
        } else {
            setLoadingAccounts(false);
            setLoadingAccountDetails(false);
            setStatus(OutageStatus.ERROR);
        }
    }

    public void reload() {
        if(getCurrentAccount() != null) {
            final Account2 account = getCurrentAccount();

            // With no selected bill, or while in MAINTENANCE, a full network refresh runs;
            // otherwise the cached bill is reapplied without fetching.
            if (account.getSelectedBill() == null || isMaintenance()) {
                refresh(false);
            } else {
                applyOutage(account.getSelectedBill());
                loadOutageTracker();
            }
        }
    }


    // ------------------------------------------------------------------------------------
    // PUBLIC GETTERS
    // ------------------------------------------------------------------------------------

    public int getVisibility() {
        // The blocked view shows only when nothing is loading, so blocked while busy gives GONE.
        boolean serviceUnavailable = isBlocked() && !isBusy();
        return serviceUnavailable ? View.VISIBLE : View.GONE;
    }

    public boolean getServiceOn() {
        // True for each status that describes a known account state. LOADING, ERROR, BLOCKED,
        // GAS_ONLY and both maintenance statuses give false.
        return getStatus() == OutageStatus.ON ||
                getStatus() == OutageStatus.OFF ||
                getStatus() == OutageStatus.NON_PAY ||
                getStatus() == OutageStatus.NON_SERVICE ||
                getStatus() == OutageStatus.INACTIVE;
    }

    public Bill getOutage() {
        return currentOutage;
    }

    public String getStatusText3() {
        // The reported flag takes precedence over the status. Otherwise only OFF shows the off
        // text, and every other status, including LOADING and ERROR, shows the on text.
        if(isReported()) {
            return resources3.getString(R.string.outage_status_reported);
        }
        else {
            return (getStatus() == OutageStatus.OFF) ? resources3.getString(R.string.outage_status_off) : resources3.getString(R.string.outage_status_on);
        }
    }


    public String getReportedText() {
        if(hasReport()) {
            // Empty when no report was loaded; otherwise the report's creation time in the utility
            // time zone, after a fixed prefix.
            return "Reported " + reportedFormat.format(report.getCreatedAt());
        }
        return "";
    }

    public boolean isReported() {
        return reported;
    }

    public boolean isMaintenance() {
        return getStatus() == OutageStatus.MAINTENANCE;
    }

    public String getReportButtonText () {
        // getOutage is never null, since currentOutage starts as the placeholder and is replaced
        // only by non-null bills, so the choice rests on hasReport.
        if (getOutage() != null && hasReport()) {
            return resources3.getString(R.string.content_report_outage_button_reported, getReportedText());
        } else {
            return resources3.getString(R.string.content_report_outage_button);
        }
    }

    public boolean isActive() {
        // Rejects exactly the three statuses that isOutOfService accepts, so the two methods are
        // opposites.
        return getStatus() != OutageStatus.NON_PAY && getStatus() != OutageStatus.NON_SERVICE && getStatus() != OutageStatus.INACTIVE;
    }

    public OutageStatus getStatus() {
        return status;
    }

    public int getStatusIcon() {
        if(isReported()) {
            return R.drawable.avd_outage_reported;
        }
        if(getStatus() == OutageStatus.OFF) {
            return R.drawable.avd_outage_out;
        }
        return R.drawable.avd_outage_on;
    }

    /**
     * Only NON_PAY and the finaled pair map to messages; every other status gives the empty string
     * resource.
     */
    public int getStatusMessageId() {
        int result = R.string.empty;

        switch(getStatus()) {
            case OFF:
            case LOADING:
            case ERROR:
            case MAINTENANCE:
            case BLOCKED:
            case FULL_MAINTENANCE:
            case ON:
            case GAS_ONLY:
                break;

            case NON_PAY:
                result = R.string.outage_status_no_pay;
                break;

            case NON_SERVICE:
            case INACTIVE:
                result = R.string.outage_status_finaled;
                break;
        }

        return result;
    }

    /**
     * NON_PAY and NON_SERVICE share the no-outage title and INACTIVE gets the finaled title,
     * unlike getStatusMessageId, where NON_SERVICE and INACTIVE share a message.
     */
    public int getTitleId() {
        int result = R.string.empty;

        switch(getStatus()) {
            case OFF:
            case LOADING:
            case ERROR:
            case MAINTENANCE:
            case BLOCKED:
            case FULL_MAINTENANCE:
            case ON:
            case GAS_ONLY:
                break;

            case NON_PAY:
            case NON_SERVICE:
                result = R.string.outage_no_outage_title;
                break;
            case INACTIVE:
                result = R.string.outage_account_finaled_title;
                break;
        }

        return result;
    }

    public boolean isGasOnly() {
        return getStatus() == OutageStatus.GAS_ONLY;
    }

    public boolean isBusy() {
        // LOADING counts as busy even when every loading flag is clear, which blocks both primary
        // and secondary reporting.
        return isCheckingMaintenance() || isLoadingAccounts() || isLoadingAccountDetails() || isLoadingOutageTracker() || getStatus() == OutageStatus.LOADING;
    }

    public boolean isOutOfService(){
        return getStatus() == OutageStatus.NON_SERVICE
                || getStatus() == OutageStatus.NON_PAY
                || getStatus() == OutageStatus.INACTIVE;
    }

    public boolean getUsageHidden() {
        // Usage is hidden whenever the outage map URL from the feature flags is not blank.
        return !TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL());
    }

    public boolean hasReport() {
        return report != null;
    }

    public boolean canReportPrimary() {
        // Primary and secondary differ only in getCustomerAffected, so at most one of them is true
        // at a time.
        return !isBusy() && getCustomerAffected() && !isOutOfService() && !isGasOnly();
    }

    public boolean canReportSecondary() {
        return !isBusy() && !getCustomerAffected() && !isOutOfService() && !isGasOnly();
    }

    public boolean canReportFallback() {
        // Unlike the other two, the fallback ignores the busy state and depends on the tracker
        // being unavailable.
        return !getTrackerAvailable() && !isOutOfService() && !isGasOnly();
    }

    public boolean isPromoHidden() {
        return !TextUtil.isBlank(FeatureFlags.INSTANCE.getStreetlightMapURL());
    }

    public int getContentVisibility() {
        // Content needs at least one account and no loading in progress.
        return !getAccountsList().isEmpty() && !isBusy() ? View.VISIBLE : View.GONE;
    }

    public String getEtrText() {
        if (getOutage() != null && getOutage().getDueDate() != null) {
            return reportedFormat.format(getOutage().getDueDate());
        }
        // Shown when the bill has no estimated restoration time.
        return resources3.getString(R.string.outage_status_assessing_damage);
    }

    public boolean isPowerOut() {
        // A reported outage counts as out even while the status is ON.
        return getStatus() == OutageStatus.OFF || isReported();
    }

    /**
     * The status field starts at LOADING and changes only through setStatus, which notifies bound
     * views on each assignment.
     */
    public enum OutageStatus {
        LOADING,
        ON,
        OFF,
        MAINTENANCE,
        FULL_MAINTENANCE,
        NON_PAY,
        GAS_ONLY,
        NON_SERVICE,
        BLOCKED,
        ERROR,
        INACTIVE
    }
}
