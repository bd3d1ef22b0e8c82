/*
 * Holds the state behind the storm screen as a bindable view model: the selected account's bill,
 * an outage state derived from it, a restoration estimate and a storm summary. loadOutage fetches
 * outages for the current account when the network is up, then maps the response or its error code
 * to an OutageState, either through applyOutage or by setting it directly. reloadOutage reuses a
 * cached selected bill instead of fetching. Each setter fires a numeric data binding property id,
 * which the fragment listens for. The getters derive visibility, drawables, text and icons from
 * the state, the reported flag and feature flag URLs.
 */
package com.draratix.mobile.ui.storm.root;

import analytics.ErrorMessages;
import analytics.FeatureFlags;
import analytics.TextUtil;

import android.net.ConnectivityManager;
import android.view.View;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.AccountSummary;
import app.model.Bill;
import app.model.Enrollment;
import app.model.KeyValueRecord;
import app.model.Account2;
import app.model.Settings;
import app.outage.OutageTrackerViewModel;
import app.util.DateUtils2;

import api.AccountApi;
import api.ResponseCallback;
import api.OutageApi;
import api.Result;
import api.ResourceStrings;
import api.ServiceApi;
import api.UnauthenticatedApi;

import com.ifactorconsulting.acelectric.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class StormPresenter extends OutageTrackerViewModel {

    private AccountApi dataSource;
    private OutageApi outageRepository;
    private ResourceStrings resources2;
    private SimpleDateFormat timeFormat;
    /**
     * Starts as an empty Bill, not null, so getOutage returns a value until applyOutage stores
     * null.
     */
    private Bill outage = new Bill();
    /**
     * Null until the first setOutageState; getStatusVisibility, getFooterText and isActiveOutage
     * each handle null on its own.
     */
    private OutageState outageState;
    private AccountSummary stormInfo;
    private boolean showContent = true;
    private KeyValueRecord restorationEstimate;
    private boolean stormReported = false;

    public enum OutageState {
        LOADING,
        ON,
        OFF,
        GAS_ONLY,
        NOPAY,
        FINALED,
        ERROR,
        BLOCKED
    }

    public StormPresenter(ServiceApi serviceDataSource, AccountApi dataSource, UnauthenticatedApi unauthenticatedDataSource, OutageApi outageRepository, ResourceStrings resources, ErrorMessages errorMessages, ConnectivityManager connectivityManager) {
        this.dataSource = dataSource;
        this.outageRepository = outageRepository;
        resources2 = resources;
        // The time format is built once from the etr_format string and shared by getEtrText and
        // getEstimateText.
        this.timeFormat = DateUtils2.utilityFormatter(this.resources2.getString(R.string.etr_format));
    }

    private void setLoading3(boolean loading){
        // The argument is not stored; only property 469 is fired, so bound views read the value
        // again.
        notifyPropertyChanged(469);
    }

    private void setRestorationEstimate(KeyValueRecord restorationEstimate) {
        this.restorationEstimate = restorationEstimate;
        notifyPropertyChanged(714);
    }

    public String getAccessibilityText(){
        String description = resources2.getString(R.string.storm_card_title) + " " + resources2.getString(R.string.storm_card_body);
        // Joins the card title and body with a space and passes the result as the argument to the
        // accessibility_button string.
        return String.format(Locale.US, resources2.getString(R.string.accessibility_button, description));
    }

    /**
     * A reported outage is hidden while LOADING, so a reload in progress shows the loading look
     * and not the reported one.
     */
    public boolean isStormReported() { return this.stormReported && getOutageState() != OutageState.LOADING; }

    public boolean isStatusShown() { return getOutageState() == OutageState.LOADING || getOutageState() == OutageState.OFF || getOutageState() == OutageState.ON; }

    public boolean hasOutageDetails() {
        return getOutageState() != OutageState.LOADING && getOutage() != null;
    }

    public boolean hasRestorationEstimate(){ return restorationEstimate != null; }

    public boolean hasStormInfo(){ return stormInfo != null; }

    public void setStormReported(boolean stormReported) {
        this.stormReported = stormReported;
        notifyPropertyChanged(477);
    }

    public void setOutageState(OutageState outageState) {
        this.outageState = outageState;
        notifyPropertyChanged(610);
    }

    /**
     * The checks run in a fixed order and the first match wins: an overdue bill that is also
     * unpaid becomes GAS_ONLY, not NOPAY, and a paid, non-final bill is OFF when not visible and
     * ON otherwise.
     */
    public void applyOutage(Bill outage) {
        this.outage = outage;
        if (outage == null) {
            // A null bill means the load failed; isBlocked, which loadOutage sets just before
            // calling here, chooses BLOCKED over ERROR.
            setOutageState(isBlocked() ? OutageState.BLOCKED : OutageState.ERROR);
        } else if (outage.isOverdue()) {
            setOutageState(OutageState.GAS_ONLY);
        } else if (outage.isFinalBill()) {
            setOutageState(OutageState.FINALED);
        } else if (!outage.isPaid()) {
            setOutageState(OutageState.NOPAY);
        } else if (!outage.isVisible()) {
            setOutageState(OutageState.OFF);
        } else {
            setOutageState(OutageState.ON);
        }

        String enrollmentId = null;
        Account2 account = getCurrentAccount();
        // Without a current account no estimate is looked up and 611 is not fired, though the
        // state above has already been set.
        if (account == null) {
            return;
        }
        if (account.hasMultipleBills()) {
            // Only accounts with several bills pass an enrollment id, taken from the enrollment at
            // the selected index; single-bill accounts pass null.
            enrollmentId = ((Enrollment) account.getEnrollments().get(account.getSelectedIndex())).getId();
        }

        // The estimate is looked up even when the bill is null, so it can still show next to an
        // ERROR or BLOCKED state.
        setRestorationEstimate(outageRepository.getOutageSchedule(account, enrollmentId));
        notifyPropertyChanged(611);
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        notifyPropertyChanged(936);
    }

    public void setStormInfo(AccountSummary stormInfo) {
        this.stormInfo = stormInfo;
        notifyPropertyChanged(995);
    }

    public void fetchStormInfo(boolean force) {
        dataSource.getDefaultProfile(new ResponseCallback<AccountSummary>() {
            @Override
            public void onResponse(Result<AccountSummary> result) {
                // The value is stored even when the result holds none, which makes hasStormInfo
                // false and turns the updates tap into a no-op.
                AccountSummary mStormInfo = result.getValue();
                setStormInfo(mStormInfo);
            }
        });
    }

    public boolean canRefresh() {
        // Network availability is refreshed just before it is read, so the answer reflects the
        // current connection.
        updateNetworkAvailability();
        return getNetworkAvailable();
    }

    public void loadOutage(boolean overwrite){
        if(canRefresh()){
            setLoading3(overwrite);
            // LOADING is set before the request, which makes the status INVISIBLE and fires 610
            // for the fragment.
            setOutageState(OutageState.LOADING);
            Account2 account = getCurrentAccount();
            // The account note, which holds the last error message, is cleared before each load.
            account.setNote("");
            // The second argument is true only for the PECO and COMED flavors.
            outageRepository.getOutagesForAccount(account, BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor==UtilityCompany.COMED, new ResponseCallback<List<Bill>>() {
                @Override
                public void onResponse(Result<List<Bill>> result) {
                    // Responses that arrive after the user switched accounts are dropped, by
                    // comparing the account number captured at request time with the current one.
                    if (getCurrentAccount() != null && account.getNumber().equals(getCurrentAccount().getNumber())) {
                        setLoading3(false);
                        Bill billFromOutage = null;
                        // These three error codes still come with a usable selected bill, so they
                        // are handled like success and applyOutage derives the state from that
                        // bill.
                        if (result.getError() == null
                                || result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-FINALED")
                                || result.getError().getCode().equalsIgnoreCase("FN-NON-SERVICE")
                                || result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-NOPAY")) {
                            billFromOutage = getCurrentAccount().getSelectedBill();
                            applyOutage(billFromOutage);
                        } else {
                            if(result.getError().getCode().equalsIgnoreCase("FN-ACCOUNT-INACTIVE")) {
                                // An inactive account goes straight to FINALED, bypassing
                                // applyOutage, so no restoration estimate is looked up.
                                setOutageState(OutageState.FINALED);
                            } else {
                                // Codes are compared without regard to case. For example
                                // FN-ACCT-PROTECTED sets blocked, and the applyOutage(null) below
                                // yields BLOCKED; any unlisted code clears blocked, stores its
                                // message in the account note and yields ERROR.
                                if(result.getError().getCode().equalsIgnoreCase("FN-ACCT-PROTECTED")) {
                                    setBlockedTitle(resources2.getString(R.string.pw_protected_title_text));
                                    setBlockedMessage(resources2.getString(R.string.pw_protected_subtitle_text));
                                    setBlocked(true);
                                } else if(!result.getError().getCode().equalsIgnoreCase("FN-ACCT-DISALLOW")) {
                                    setBlocked(false);
                                    notifyPropertyChanged(317);
                                    account.setNote(getAnalytics().getErrorMessage(result.getError()));
                                } else {
                                    setBlockedTitle(resources2.getString(R.string.account_disallowed_title_text));
                                    setBlockedMessage(resources2.getString(R.string.account_disallowed_subtitle_text));
                                    setBlocked(true);
                                }
                                applyOutage(billFromOutage);
                            }
                        }
                        // Fired for every response that belongs to the current account, whichever
                        // branch ran.
                        notifyPropertyChanged(611);
                    }
                }
            });
        }
    }

    public void reloadOutage() {
        // With no accounts there is nothing to show; getCurrentAccount is only read after this
        // check.
        if (getAccounts() == null || getAccounts().size() <= 0) {
            return;
        }
        Account2 account = getCurrentAccount();
        // A cached selected bill is applied without a network call; otherwise a normal load runs.
        if(account.getSelectedBill() != null){
            applyOutage(account.getSelectedBill());
        }  else {
            loadOutage(false);
        }
    }

    public void fetchDetails(ResponseCallback<Settings> callback) {
        // This is the request the fragment polls every 5 seconds to detect the end of storm mode.
        fetchAccount(callback);
    }

    public boolean isBge(){
        return BuildSettings.flavor == UtilityCompany.BGE;
    }

    public String getEtrText() {
        // Without a bill or due date the text falls back to the assessing damage message;
        // otherwise the due date is formatted with etr_format.
        if (getOutage() == null || getOutage().getDueDate() == null)
            return resources2.getString(R.string.outage_status_assessing_damage);
        return timeFormat.format(getOutage().getDueDate());
    }

    public String getEstimateText() {
        // An estimate shows its createdAt time in the same format; with none the text is empty.
        if (hasRestorationEstimate())
            return timeFormat.format(restorationEstimate.getCreatedAt());

        return "";
    }

    public boolean isBgeOrDpl() {
        UtilityCompany flavor = BuildSettings.flavor;
        return (flavor == UtilityCompany.BGE) || (flavor == UtilityCompany.DPL);
    }

    public boolean isGasOnly() {
        return getOutageState() == OutageState.GAS_ONLY;
    }

    public int getStatusVisibility() {
        if (getOutageState() == null)
            return View.GONE;

        switch (getOutageState()) {
            case LOADING:
                // INVISIBLE keeps the status area's space during a load, while GONE collapses it
                // for states that have no status to show.
                return View.INVISIBLE;
            case GAS_ONLY:
            case BLOCKED:
            case ERROR:
                return View.GONE;
            default:
                return View.VISIBLE;
        }
    }

    public int getButtonDrawable() {
        // The reported look wins over all states; otherwise only LOADING and ON get the active
        // button, and every other state, including null, gets the disabled one.
        if (isStormReported())
            return R.drawable.btn_outage_circle_storm_reported;
        if (getOutageState() == OutageState.LOADING || getOutageState() == OutageState.ON)
            return R.drawable.btn_outage_circle_storm;
        return R.drawable.btn_outage_circle_storm_disabled;
    }

    public int getGasVisibility() {
        // The gas message shows only in the BGE flavor with a GAS_ONLY state.
        return (BuildSettings.flavor == UtilityCompany.BGE && getOutageState() == OutageState.GAS_ONLY)
                ? View.VISIBLE : View.GONE;
    }

    public int getFooterText() {
        if (getOutageState() == null)
            return R.string.storm_outage_footer;

        switch (getOutageState()) {
            case NOPAY:
                return R.string.outage_status_no_pay;
            case FINALED:
                return R.string.outage_status_finaled;
            case GAS_ONLY:
                return R.string.outage_gas_only_message_no_phone;
            // ON, OFF, LOADING, BLOCKED and ERROR all fall through to the error text here.
            default:
                return R.string.outage_status_error;
        }
    }

    public int getMessageVisibility(){
        // When the status is not visible, the message takes the same INVISIBLE or GONE value;
        // otherwise it shows only if the outage map URL from the feature flags is not blank.
        return getStatusVisibility() != View.VISIBLE ? getStatusVisibility() : (TextUtil.isBlank(getSavedAccountNumber())) ? View.GONE : View.VISIBLE;
    }

    public String getSavedAccountNumber() {
        return FeatureFlags.INSTANCE.getOutageMapURL();
    }

    public OutageState getOutageState() {
        return outageState;
    }

    public Bill getOutage() { return this.outage;  }

    public String getDescription() {
        // For example OFF and not reported gives the home prefix, the off status text, ". ", then
        // the restoration title, ": " and the ETR text.
        String result = (isStormReported()) ? resources2.getString(R.string.outage_status_alt) : resources2.getString(R.string.outage_status_home);
        result += getStatusText2() + ". ";
        result += shouldShowEstimate() ? (resources2.getString(R.string.outage_restoration_title) + ": " + getEtrText()) : "";
        return result;
    }

    public String getStatusText2() {
        // Reported outranks OFF; every other state, including LOADING, NOPAY and ERROR, reads as
        // on.
        if (isStormReported())
            return resources2.getString(R.string.outage_status_reported);
        if (getOutageState() == OutageState.OFF)
            return resources2.getString(R.string.outage_status_off);
        return resources2.getString(R.string.outage_status_on);
    }

    public boolean isActiveOutage() {
        if(getOutageState() == null){
            return false;
        }
        // Only FINALED and NOPAY count as inactive; LOADING, ERROR, BLOCKED and the others count
        // as active.
        switch (getOutageState()){
            case FINALED:
            case NOPAY:
                return false;
            default:
                return true;
        }
    }

    public String getSavedPhone() {
        return FeatureFlags.INSTANCE.getStreetlightMapURL();
    }

    public boolean hasSavedPhone() {
        // The streetlight link shows only when the status is VISIBLE and the streetlight map URL
        // from the feature flags is not blank.
        if(getStatusVisibility() != View.VISIBLE){
            return false;
        }
        return !TextUtil.isBlank(getSavedPhone());
    }

    public KeyValueRecord getRestorationEstimate() {
        return restorationEstimate;
    }

    public boolean shouldShowEstimate() {
        // The estimate line appears for OFF even with no estimate, and then getEtrText supplies
        // the text.
        return getOutageState() == OutageState.OFF || hasRestorationEstimate();
    }

    public int getStatusIcon() {
        // Uses the same order as getStatusText2, so the icon and the status text always agree.
        if (isStormReported())
            return R.drawable.ic_white_outagestatus_reported;
        if (getOutageState() == OutageState.OFF)
            return R.drawable.ic_white_outagestatus_out;
        return R.drawable.ic_white_outagestatus_on;
    }

    public boolean isShowContent() {
        return showContent;
    }

    public AccountSummary getStormInfo() {
        return stormInfo;
    }

}
