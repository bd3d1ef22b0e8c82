/*
 * Holds the state behind the storm outage screen and offers it to data binding through getters.
 * loadStatus requests outages for the current account and then sets an OutageStatus from the
 * result or error code, either through loadAccount or directly. Most visibility and text getters
 * derive from that status, and setStatus notifies property 610 so they are read again.
 * fetchBillInfo loads the AccountSummary the update screen needs, and subscribeToOutages hands a
 * settings callback to fetchAccount for the fragment's exit poller. The build flavor selects a few
 * paths.
 */
package com.draratix.mobile.ui.storm.root;

import analytics.ErrorMessages;
import analytics.FeatureFlags;
import analytics.TextUtil;

import android.net.ConnectivityManager;
import android.view.View;

import com.ifactorconsulting.acelectric.R;

import app.outage.OutageTrackerViewModel;

import app.config2.UtilityCompany;

import app.di.BuildSettings;

import app.model.AccountSummary;
import app.model.Account2;
import app.model.Bill;
import app.model.KeyValueRecord;
import app.model.Settings;

import app.util.DateUtils2;

import api.AccountApi;
import api.OutageApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ServiceApi;
import api.UnauthenticatedApi;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class StormViewModel extends OutageTrackerViewModel {
    /**
     * getStatus returns null until the first setStatus, and most getters treat null as a case of
     * its own.
     */
    public enum OutageStatus {
        LOADING, ON, OFF, GAS_ONLY, NOPAY, FINALED, ERROR, BLOCKED
    }

    /**
     * Built once in the constructor from the etr_format string and used only by getEtrText.
     */
    private SimpleDateFormat etrFormat;
    private OutageStatus outageStatus2;
    private KeyValueRecord outageDetails;
    private boolean etrVisible2 = true;
    /**
     * Starts as an empty Bill, but loadAccount can replace it with null, so getAccount can return
     * null.
     */
    private Bill account = new Bill();
    private AccountApi outageRepository;
    private OutageApi accountRepository2;
    private ResourceStrings stringProvider;
    private boolean reportEnabled = false;
    private AccountSummary billInfo;

    public StormViewModel(ServiceApi serviceProvider,
                          AccountApi authenticator,
                          UnauthenticatedApi settingsRepo,
                          OutageApi accountManager,
                          ResourceStrings stringProvider,
                          ErrorMessages errorMessages,
                          ConnectivityManager connectivityManager) {
        // The field names do not match the parameter names: outageRepository holds the AccountApi
        // and accountRepository2 holds the OutageApi.
        this.outageRepository = authenticator;
        this.accountRepository2 = accountManager;
        this.stringProvider = stringProvider;
        etrFormat = DateUtils2.utilityFormatter(this.stringProvider.getString(R.string.etr_format));
    }

    private void setLoading2(boolean loading) {
        notifyPropertyChanged(469);
    }

    private void setOutageDetails(KeyValueRecord outageDetails) {
        this.outageDetails = outageDetails;
        notifyPropertyChanged(714);
    }

    public boolean canPayBill() {
        // When not blocked, this is true for ON, OFF and a still-null status. It is false for
        // LOADING and for each status that isUnavailable lists.
        return !isBlocked() && !isUnavailable() && getStatus() != OutageStatus.LOADING;
    }

    public boolean canReport() {
        return !isBlocked() && !isUnavailable() && getStatus() != OutageStatus.LOADING;
    }

    public boolean hasBillInfo() {
        return billInfo != null;
    }

    public void setReportEnabled(boolean reportEnabled) {
        // Read by shouldShowReport, which also hides reporting while the status is LOADING.
        this.reportEnabled = reportEnabled;
        notifyPropertyChanged(477);
    }

    public void setStatus(OutageStatus outageStatus) {
        this.outageStatus2 = outageStatus;
        notifyPropertyChanged(610);
    }

    /**
     * The checks run in a fixed order and the first match wins. For example, a bill that is both
     * overdue and final gives GAS_ONLY, and an unpaid visible bill gives NOPAY. Only a paid,
     * visible, non-final, non-overdue bill gives ON.
     */
    public void loadAccount(Bill account) {
        this.account = account;
        if (account == null) {
            // A null bill gives BLOCKED when setBlocked(true) ran before, as loadStatus does for
            // protected and disallowed accounts; otherwise it gives ERROR.
            setStatus(isBlocked() ? OutageStatus.BLOCKED : OutageStatus.ERROR);
        } else if(account.isOverdue()){
            setStatus(OutageStatus.GAS_ONLY);
        } else if(account.isFinalBill()) {
            setStatus(OutageStatus.FINALED);
        } else if (!account.isPaid()) {
            setStatus(OutageStatus.NOPAY);
        } else if (!account.isVisible()) {
            setStatus(OutageStatus.OFF);
        } else {
            setStatus(OutageStatus.ON);
        }

        Account2 currentAccount = getCurrentAccount();
        // Without a current account the outage details and the 611 notification are skipped,
        // though the status above is already set.
        if (currentAccount == null) return;
        // The selected bill's id is sent only for accounts with several bills; single-bill
        // accounts pass null.
        String oedn = currentAccount.hasMultipleBills() ?
                currentAccount.getBills().get(currentAccount.getSelectedIndex()).getId() :
                null;
        setOutageDetails(accountRepository2.getOutageSchedule(currentAccount, oedn));

        notifyPropertyChanged(611);
    }

    public void setEtrVisible2(boolean etrVisible2) {
        this.etrVisible2 = etrVisible2;
        notifyPropertyChanged(936);
    }

    public void setBillInfo(AccountSummary billInfo) {
        this.billInfo = billInfo;
        notifyPropertyChanged(995);
    }

    public void fetchBillInfo(boolean refresh) {
        // Every call requests the default profile, and the returned value, even null, replaces
        // billInfo, so hasBillInfo can turn false after a reload.
        outageRepository.getDefaultProfile(new ResponseCallback<AccountSummary>() {
            @Override
            public void onResponse(Result<AccountSummary> result) {
                AccountSummary account = result.getValue();

                setBillInfo(account);
            }
        });
    }

    public boolean isLoadAllowed() {
        // updateNetworkAvailability runs first so that getNetworkAvailable sees the current state. This getter therefore
        // has side effects.
        updateNetworkAvailability();
        return getNetworkAvailable();
    }

    public void loadStatus(boolean refresh) {
        // With no network the whole load is skipped and the previous status stays.
        if (!isLoadAllowed()) return;
        loadOutageTracker();
        setLoading2(refresh);
        setStatus(OutageStatus.LOADING);
        final Account2 account = getCurrentAccount();
        // Clears the note so an earlier error message does not linger; only the generic error
        // branch sets it again.
        account.setNote("");
        accountRepository2.getOutagesForAccount(account,
                BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED,
                new ResponseCallback<List<Bill>>() {
                @Override
                public void onResponse(Result<List<Bill>> result) {
                    // A response for an account that is no longer current is dropped, so a late
                    // answer cannot overwrite the status of a newly selected account.
                    if (getCurrentAccount() != null && account.getNumber().equals(getCurrentAccount().getNumber())) {
                        setLoading2(false);
                        // Success and the finaled, non-service and no-pay codes, compared ignoring
                        // case, all go through loadAccount with the selected bill. The status then
                        // comes from the bill's own flags, not from the code.
                        if(result.getError() == null || result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-FINALED")  ||
                                result.getError().getCode().equalsIgnoreCase("FN-NON-SERVICE") || result.getError().getCode()
                                .equalsIgnoreCase("FN-ACCOUNT-NOPAY")){
                            loadAccount(getCurrentAccount().getSelectedBill());
                        }else {
                            // Inactive accounts are set to FINALED directly, skipping loadAccount,
                            // so their outage details are not reloaded.
                            if(result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-INACTIVE")){
                                setStatus(OutageStatus.FINALED);
                            }else{
                                if(result.getError().getCode().equalsIgnoreCase("FN-ACCT-PROTECTED")){
                                    setBlockedTitle(stringProvider.getString(R.string.pw_protected_title_text));
                                    setBlockedMessage(stringProvider.getString(R.string.pw_protected_subtitle_text));
                                    setBlocked(true);
                                }else{
                                    if(result.getError().getCode().equalsIgnoreCase("FN-ACCT-DISALLOW")){
                                        setBlockedTitle(stringProvider.getString(R.string.account_disallowed_title_text));
                                        setBlockedMessage(stringProvider.getString(R.string.account_disallowed_subtitle_text));
                                        setBlocked(true);
                                    }else{
                                        setBlocked(false);
                                        notifyPropertyChanged(317);
                                        account.setNote(getAnalytics().getErrorMessage(
                                                result.getError()));
                                    }
                                }
                                // Reached for protected, disallowed and every other code.
                                // loadAccount(null) then gives BLOCKED for the first two and ERROR
                                // for the rest, because setBlocked ran just before with the
                                // matching value.
                                loadAccount(null);
                            }
                        }
                        // Fired for every response on the current account, the inactive case
                        // included.
                        notifyPropertyChanged(611);
                    }
                }
            });
    }

    public void refreshAccount() {
        // Does nothing when there are no accounts. Otherwise it derives the status from the
        // selected bill locally, or falls back to a network load when no bill is selected.
        if (getAccounts() != null && getAccounts().size() > 0) {
            final Account2 current = getCurrentAccount();
            if (current.getSelectedBill() != null) {
                loadAccount(current.getSelectedBill());
            } else {
               loadStatus(false);
            }
        }
    }

    /**
     * StormOutageFragment's exit poller reads the Settings this delivers.
     */
    public void subscribeToOutages(ResponseCallback<Settings> callback) {
        fetchAccount(callback);
    }

    public boolean isBge() {
        return BuildSettings.flavor == UtilityCompany.BGE;
    }

    public String getEtrText() {
        // Empty string when no outage details are loaded; otherwise their creation time formatted
        // with etrFormat.
        if (hasOutageDetails()) return etrFormat.format(outageDetails.getCreatedAt());
        return "";
    }

    public boolean isBgeOrDpl() {
        return BuildSettings.flavor == UtilityCompany.BGE || BuildSettings.flavor == UtilityCompany.DPL;
    }

    public boolean isGasOnly() {
        return getStatus() == OutageStatus.GAS_ONLY;
    }

    public int getStatusVisibility() {
        // null gives GONE, and LOADING keeps its space with INVISIBLE. GAS_ONLY, ERROR and BLOCKED
        // give GONE, while ON, OFF, NOPAY and FINALED give VISIBLE.
        if (getStatus() == null) {
            return View.GONE;
        } else {
            switch (getStatus()) {
                case LOADING:
                    return View.INVISIBLE;
                case GAS_ONLY:
                case ERROR:
                case BLOCKED:
                    return View.GONE;
                default:
                    return View.VISIBLE;
            }
        }
    }

    public int getGasVisibility() {
        // Shown only in BGE builds with GAS_ONLY status.
        return BuildSettings.flavor == UtilityCompany.BGE && getStatus() == OutageStatus.GAS_ONLY ? View.VISIBLE : View.GONE;
    }

    public int getFooterText() {
        // Returns a string resource id. ON, OFF, LOADING, ERROR and BLOCKED all fall through to
        // the generic error message.
        if (getStatus() == null) {
            return R.string.storm_outage_footer;
        } else {
            switch (getStatus()) {
                case GAS_ONLY:
                    return R.string.outage_gas_only_message_no_phone;
                case FINALED:
                    return R.string.outage_status_finaled;
                case NOPAY:
                    return R.string.outage_status_no_pay;
                default:
                    return R.string.outage_status_error;
            }
        }
    }

    public int getOutageVisibility() {
        // Takes GONE or INVISIBLE from the status. When the status is VISIBLE, the section shows
        // only if the outage map URL is not blank.
        if (getStatusVisibility() != View.VISIBLE) return getStatusVisibility();
        return TextUtil.isBlank(getStatusString()) ? View.GONE : View.VISIBLE;
    }

    public String getStatusString() {
        // Returns the outage map URL from the feature flags.
        return FeatureFlags.INSTANCE.getOutageMapURL();
    }

    public OutageStatus getStatus() {
        return outageStatus2;
    }

    public Bill getAccount() {
        return account;
    }

    public boolean isStatusActionable() {
        // A null status is not actionable. Among set statuses only FINALED and NOPAY are excluded,
        // so ERROR and LOADING count as actionable.
        if (getStatus() == null) {
            return false;
        }
        switch (getStatus()) {
            case FINALED:
            case NOPAY:
                return false;
            default:
                return true;
        }
    }

    public String getPhone() {
        // Returns the streetlight map URL from the feature flags.
        return FeatureFlags.INSTANCE.getStreetlightMapURL();
    }

    public boolean showPhone() {
        // Needs both a VISIBLE status and a non-blank streetlight URL.
        if (getStatusVisibility() != View.VISIBLE) return false;
        return !TextUtil.isBlank(getPhone());
    }

    public KeyValueRecord getOutageDetails() {
        return outageDetails;
    }

    public boolean isEtrVisible() {
        return etrVisible2;
    }

    public AccountSummary getBillInfo() { return billInfo; }

   public String getAccessibilityText() {
        String accessibilityText = stringProvider.getString(R.string.storm_card_title) + " "
                + stringProvider.getString(R.string.storm_card_body);

        // The title and body, joined by a space, fill the argument of the accessibility_button
        // string.
        return String.format(Locale.US, stringProvider.getString(R.string.accessibility_button,
                accessibilityText));
    }

    public boolean isUnavailable() {
        // These four statuses are what block paying and reporting in canPayBill and canReport;
        // null, LOADING, ON, OFF and BLOCKED do not count.
        return getStatus() == OutageStatus.GAS_ONLY || getStatus() == OutageStatus.NOPAY ||
                getStatus() == OutageStatus.FINALED || getStatus() == OutageStatus.ERROR;
    }

    public boolean shouldShowReport() {
        return reportEnabled && getStatus() != OutageStatus.LOADING;
    }

    public boolean hasAccount() {
        // Also false once a failed load has stored a null bill.
        return getStatus() != OutageStatus.LOADING && getAccount() != null;
    }

    public boolean hasOutageDetails() {
        return outageDetails != null;
    }

    public boolean isOnlineWithoutStatus() {
        // For example, BLOCKED after a protected-account error gives true, since BLOCKED is not
        // one of the four unavailable statuses.
        return isBlocked() && !isUnavailable();
    }
}
