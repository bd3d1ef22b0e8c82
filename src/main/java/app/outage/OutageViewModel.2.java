package app.outage;

import analytics.FeatureFlags;
import analytics.TextUtil;

import android.view.View;

import androidx.databinding.Observable;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import model.Account;
import app.model.Bill;
import app.model.Enrollment;
import app.model.KeyValueRecord;
import app.model.Settings;

import api.OutageApi;
import api.Result;
import api.ResourceStrings;

import java.text.SimpleDateFormat;

import accountpicker.AccountPickerViewModel;

import util.DateUtils;

/**
 * Holds the outage state for the selected account. The state starts as LOADING, and every change
 * goes through setState, which sends 927. Loads chain fetchAccount, then applyMaintenanceStatus,
 * then getOutagesForAccount, then applyAccountStatus, then applyOutage.
 */
public class OutageViewModel extends AccountPickerViewModel {

    private SimpleDateFormat dateFormat;

    private OutageApi outageService;

    private ResourceStrings stringResources;

    public enum OutageState {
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

    private OutageState state = OutageState.LOADING;
    private KeyValueRecord report;

    private boolean reported = false;

    /**
     * Placeholder bill, so getOutage never returns null before a real bill arrives. applyOutage
     * compares by identity and treats receiving this object as ERROR.
     */
    private Bill emptyOutage = new Bill();
    private Bill outage = emptyOutage;

    public OutageViewModel(String outageFormat) {
        // Field initializers run before this body, so dataChangeCallback declared below is already
        // set here.
        addOnPropertyChangedCallback(dataChangeCallback);
        outageService = DraratixMobileApplication.serviceFactory.getOutageApi();
        dateFormat = DateUtils.utilityFormatter(outageFormat);
        stringResources = DraratixMobileApplication.serviceFactory.getResourceStrings();
        updateNetworkAvailability();
    }

    private Observable.OnPropertyChangedCallback dataChangeCallback = new Observable.OnPropertyChangedCallback() {

        // Reloads the outage data when the account list or the selected account changes
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // On an account change the reported flag and the schedule are cleared before the
            // outage is applied again, so nothing from the previous account carries over.
            if (propertyId == 210 || propertyId == 212) {
                updateNetworkAvailability();
                if (getCurrentAccount() != null && isCurrentAccount(getCurrentAccount().getNumber())) {
                    setReported(false);
                    selectedAccountId = getCurrentAccount().getNumber();
                    report = null;
                    refreshOutage();
                }
            }
        }
    };

    /**
     * currentAccount is the account captured when the load began. Without an error, the current
     * account's selected bill is applied.
     */
    private void applyAccountStatus(Account currentAccount, Result<?> result) {
        if (result.getError() == null) {
            applyOutage(getCurrentAccount().getSelectedBill());
            return;
        }

        OutageState newState;

        // Codes are compared ignoring case. These three account codes set their state whichever
        // account is selected now.
        if (result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-FINALED") ||
                result.getError().getCode().equalsIgnoreCase("FN-NON-SERVICE")) {
            newState = OutageState.NON_SERVICE;
        } else if (result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-NOPAY")) {
            newState = OutageState.NON_PAY;
        } else if (result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-INACTIVE")) {
            newState = OutageState.INACTIVE;
        } else if (getCurrentAccount() != null && currentAccount.getNumber().equals(getCurrentAccount().getNumber())) {
            if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                setBlockedTitle(stringResources.getString(R.string.pw_protected_title_text));
                setBlockedMessage(stringResources.getString(R.string.pw_protected_subtitle_text));
                setBlocked(true);
                setState(OutageState.BLOCKED);
            } else if (result.getError().getCode().equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                setBlockedTitle(stringResources.getString(R.string.account_disallowed_title_text));
                setBlockedMessage(stringResources.getString(R.string.account_disallowed_subtitle_text));
                setBlocked(true);
                setState(OutageState.BLOCKED);
            } else {
                setBlocked(false);
                setState(OutageState.ERROR);
                notifyPropertyChanged(317);
                currentAccount.setErrorMessage(getAnalytics().mapError(result.getError()));
            }
            notifyPropertyChanged(124);
            notifyPropertyChanged(216);
            return;
        } else {
            return;
        }
        setState(newState);
    }

    /**
     * Full maintenance takes precedence over partial. Outages are fetched only when neither is
     * set, and a null settings value counts as no maintenance.
     */
    private void applyMaintenanceStatus(Account currentAccount, Result<?> result) {
        if (result.getValue() != null && ((Settings) result.getValue()).isFullMaintenance()) {
            setState(OutageState.FULL_MAINTENANCE);
        } else if (result.getValue() != null && ((Settings) result.getValue()).isMaintenance()) {
            showMaintenance();
        } else {
            outageService.getOutagesForAccount(currentAccount, false, response -> {
                applyAccountStatus(currentAccount, response);
            });
        }
    }

    private void applyOutage(Bill outage) {
        OutageState newState;
        // Account checks come before the bill. A missing, commercial or zip-less account is
        // NON_SERVICE, and a non-empty account note is ERROR.
        if (getCurrentAccount() == null || getCurrentAccount().isCommercial() || getCurrentAccount().getZip() == null) {
            newState = OutageState.NON_SERVICE;
        } else if (outage == null || outage == emptyOutage || !getCurrentAccount().getNote().isEmpty()) {
            newState = OutageState.ERROR;
        } else if (outage.isGasOnly()) {
            newState = OutageState.GAS_ONLY;
        } else {
            // Only a usable bill replaces this.outage, so in the other states getOutage keeps the
            // previous bill.
            this.outage = outage;
            if (this.outage.getCutoutType() != null && this.outage.getCutoutType().equals("cutout")){
                newState = OutageState.NON_PAY;
            } else if (this.outage.isNonService()){
                newState = OutageState.NON_SERVICE;
            } else {
                // Powered and off gives OFF, powered and not off gives ON, and not powered gives
                // NON_PAY.
                newState = this.outage.isPowered() ? this.outage.isOff() ? OutageState.OFF : OutageState.ON : OutageState.NON_PAY;
            }
            // The state is set before 216 is sent, so the fragment's shortcut handling sees the
            // new state.
            setState(newState);

            String enrollmentId = null;
            Account account = getCurrentAccount();

            // An enrollment id is passed only for accounts with several bills; otherwise it is
            // null.
            if (account.hasMultipleBills()) {
                Enrollment enrollment = account.getBills().get(account.getSelectedIndex());
                enrollmentId = enrollment.getId();
            }

            report = outageService.getOutageSchedule(account, enrollmentId);

            notifyPropertyChanged(124);
            notifyPropertyChanged(216);
            return;
        }
        setState(newState);
    }

    public int getStatusIcon() {
        // The reported flag takes precedence over the OFF state.
        if (isReported()) return R.drawable.avd_outage_reported;
        if (getState() == OutageState.OFF) return R.drawable.avd_outage_out;
        return R.drawable.avd_outage_on;
    }

    public int getStatusTextRes() {
        switch (getState()) {
            case NON_PAY: return R.string.outage_status_no_pay;
            case NON_SERVICE:
            case INACTIVE: return R.string.outage_status_finaled;
            default: return R.string.empty;
        }
    }

    public int getTitleTextRes() {
        switch (getState()) {
            case NON_PAY:
            case NON_SERVICE: return R.string.outage_no_outage_title;
            case INACTIVE: return R.string.outage_account_finaled_title;
            default: return R.string.empty;
        }
    }

    public boolean isBusy() {
        // A pull refresh does not set LOADING, so during one this depends on the loading flags
        // alone.
        return isCheckingMaintenance() || isLoadingAccounts() || isLoadingAccountDetails() || getState() == OutageState.LOADING;
    }

    public boolean isAlertsDisabled() {
        // This is true whenever the outage map URL is set.
        return !TextUtil.isBlank(FeatureFlags.INSTANCE.getOutageMapURL());
    }

    public boolean hasReport() {
        return report != null;
    }

    public boolean isOutageNotifyDisabled() {
        // This is true whenever the streetlight map URL is set.
        return !TextUtil.isBlank(FeatureFlags.INSTANCE.getStreetlightMapURL());
    }

    public void setReported(boolean reported) {
        this.reported = reported;
        notifyPropertyChanged(477);
    }

    public void showMaintenance() {
        setState(OutageState.MAINTENANCE);
        notifyPropertyChanged(523);
    }

    public void setState(OutageState state) {
        this.state = state;
        notifyPropertyChanged(927);
    }

    /**
     * Offline, the loading flags are cleared and the state becomes ERROR, so isBusy turns false
     * and retry and refresh can run again. usePull true keeps the current state shown; false
     * switches to LOADING first.
     */
    public void loadOutage(boolean usePull) {
        if (!getNetworkAvailable()) {
            setLoadingAccounts(false);
            setLoadingAccountDetails(false);
            setState(OutageState.ERROR);
        } else {
            Account currentAccount = getCurrentAccount();
            currentAccount.setErrorMessage("");

            if (usePull) {
                setReported(false);
                FeatureFlags.INSTANCE.refresh();
            } else {
                setState(OutageState.LOADING);
            }
            // The account is captured before the async fetch so applyAccountStatus can tell
            // whether the selection changed meanwhile.
            fetchAccount(response -> applyMaintenanceStatus(currentAccount, response));
        }
    }

    /**
     * Reuses the cached selected bill unless there is none or the state is MAINTENANCE. Those
     * cases reload fully, which also checks maintenance again.
     */
    public void refreshOutage() {
        if (getCurrentAccount() != null) {
            Account account = getCurrentAccount();
            if (account.getSelectedBill() != null && !isInMaintenance()) {
                applyOutage(account.getSelectedBill());
            } else {
                loadOutage(false);
            }
        }
    }

    public int getContentVisibility() {
        return hasAccounts() && !isBusy() ? View.VISIBLE : View.GONE;
    }

    /**
     * Gates the details, report and map taps in the fragment.
     */
    public boolean hasActiveState() {
        return getState() == OutageState.ON ||
                getState() == OutageState.OFF ||
                getState() == OutageState.NON_PAY ||
                getState() == OutageState.NON_SERVICE ||
                getState() == OutageState.INACTIVE;
    }

    public Bill getOutage() {
        return outage;
    }

    public String getStatusText() {
        // ERROR, LOADING and every other state that is neither reported nor OFF all show the "on"
        // text.
        if (isReported()) {
            return stringResources.getString(R.string.outage_status_reported);
        } else if (getState() == OutageState.OFF) {
            return stringResources.getString(R.string.outage_status_off);
        }
        return stringResources.getString(R.string.outage_status_on);
    }

    public String getEtrText() {
        if (getOutage() != null && getOutage().getDamageAssessedTime() != null) {
            return dateFormat.format(getOutage().getDamageAssessedTime());
        }
        // Shown when the bill has no damage-assessed time.
        return stringResources.getString(R.string.outage_status_assessing_damage);
    }

    public String getReportedText() {
        if (hasReport()) {
            // Gives "Reported " followed by the creation time in the ETR pattern. It is empty when
            // no schedule is loaded.
            return "Reported " + dateFormat.format(report.getCreatedAt());
        }
        return "";
    }

    public boolean isReported() {
        return reported;
    }

    public boolean isInMaintenance() {
        return getState() == OutageState.MAINTENANCE;
    }

    public String getReportButtonText() {
        if (getOutage() != null && hasReport()) {
            return stringResources.getString(R.string.content_report_outage_button_reported, getReportedText());
        }
        return stringResources.getString(R.string.content_report_outage_button);
    }

    public boolean isServiceActive() {
        return getState() != OutageState.NON_PAY &&
                getState() != OutageState.NON_SERVICE &&
                getState() != OutageState.INACTIVE;
    }

    public boolean isPowerOut() {
        // A reported outage counts as out even while the state is ON.
        return getState() == OutageState.OFF || isReported();
    }

    public OutageState getState() {
        return state;
    }
}
