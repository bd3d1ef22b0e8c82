/*
 * Holds the state behind an alert-preferences screen for the one current account that ServiceApi
 * gives at construction. loadAlertData runs a chain: it fetches meter details, then, for one
 * flavor, the language setting, and then the list of Outage items that act as named preferences.
 * Each step continues only on success, and the loading flag is cleared at the end of the chain or
 * at the first failure. The view reads and toggles items by their localized titles, and
 * eligibility getters combine the build flavor, meter flags and those items. submitPreferences
 * chains an optional language call, the list save and an optional payment-alert call, with changes
 * reported through numeric notifyPropertyChanged ids.
 */
package com.draratix.mobile.ui.more.alerts;

import analytics.AccessibilityUtils;
import analytics.AlertsScreen;
import analytics.AnalyticsTracker;
import analytics.FirebaseAnalyticsLogger;
import analytics.MoreScreenKey;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.Enrollment;
import app.model.Language;
import app.model.LanguageHolder;
import app.model.Meter2;
import app.model.MessageListener;
import app.model.Outage;

import accountpicker.BaseViewModel;

import api.AccountApi;
import api.Result;
import api.ResponseCallback;
import api.ResourceStrings;
import api.ScheduleApi;
import api.ServiceApi;

import com.ifactorconsulting.acelectric.R;

import java.util.List;
import java.util.Locale;

public class AlertPreferencesPresenter extends BaseViewModel {
    /**
     * Six flags flipped by toggleNotification. A position indexes this array directly, so valid
     * positions are 0 to 5.
     */
    private boolean[] toggleStates = new boolean[6];
    private boolean billReadyEnabled = false;
    private boolean budgetEnabled = false;
    private boolean outageEnabled = false;
    private boolean loading = false;
    /**
     * Read together with loading: isPreferencesLoaded means the load finished and succeeded, and
     * isIdle means not loading and not loaded, which also covers a failed load.
     */
    private boolean loaded;
    private boolean pendingChange;
    private boolean errorShown;
    private Language language = Language.English;
    /**
     * Default number of days, chosen by AccessibilityUtils.isDraratixUtility().
     * applyPreferenceItems replaces it when the server's payment-due item carries a duration.
     */
    private int paymentDueDays = AccessibilityUtils.isDraratixUtility() ? 2 : 1;
    private Meter2 accountDetails;
    private ScheduleApi billReadyService;
    private ServiceApi accountService;
    private AccountApi prefService;
    /**
     * Null until the first successful list load. setPreferenceEnabled, setHighUsageThreshold and
     * savePreferences iterate it without a null check, so they need a completed load first.
     */
    private List<Outage> preferenceItems;
    private ResourceStrings resources;
    /**
     * Package-visible. If it is set before a successful save, that save logs an outage-enroll
     * event once and then clears the flag.
     */
    boolean enrollPending = false;
    private Account2 account;

    public boolean hasPendingChange() {
        return pendingChange;
    }

    public void setPendingChange(boolean pendingChange) {
        this.pendingChange = pendingChange;
        notifyPropertyChanged(571);
    }

    public boolean isPreferencesLoaded(){
        return !loading && loaded;
    }

    public AlertPreferencesPresenter(AccountApi prefService,
                                     ServiceApi accountService,
                                     ScheduleApi scheduleService,
                                     ResourceStrings resources) {
        this.prefService = prefService;
        this.accountService = accountService;
        this.billReadyService = scheduleService;
        this.resources = resources;
        // With no current account, account and accountDetails stay null. The title getters and the
        // loaders dereference account, so they require one to exist.
        if (accountService.getCurrentAccount() != null) {
            this.account = accountService.getCurrentAccount();
            this.accountDetails = accountService.getCurrentAccount().getMeter();
        }
    }

    public Meter2 getAccountDetails() {
        return accountDetails;
    }

    public void setAccountDetails(Meter2 accountDetails) {
        this.accountDetails = accountDetails;
        notifyPropertyChanged(227);
    }

    public boolean isBudgetEnabled() {
        return budgetEnabled;
    }

    public boolean[] getToggleStates() { return toggleStates; }

    public boolean isOutageEnabled() {
        return outageEnabled;
    }

    public boolean isBillReadyEnabled() {
        return billReadyEnabled;
    }

    public void setBillReadyEnabled(boolean billReadyEnabled) {
        this.billReadyEnabled = billReadyEnabled;
        notifyPropertyChanged(687);
        // Id 942 is also fired by the other two toggle setters, by the language setter and by each
        // new list entry, so one observer of it sees all of those changes.
        notifyPropertyChanged(942);
    }

    public void setBudgetEnabled(boolean budgetEnabled) {
        this.budgetEnabled = budgetEnabled;
        notifyPropertyChanged(629);
        notifyPropertyChanged(942);
    }

    public void setOutageEnabled(boolean outageEnabled) {
        this.outageEnabled = outageEnabled;
        notifyPropertyChanged(480);
        notifyPropertyChanged(942);
    }

    public int getPaymentDueDays() {
        return this.paymentDueDays;
    }

    public void setPaymentDueDays(int paymentDueDays) {
        this.paymentDueDays = paymentDueDays;
        // When the payment-due item is active, changing the days also turns on bill-ready alerts
        // and may record the offer screen. This also happens when applyPreferenceItems copies
        // server days in.
        if(isPreferenceEnabled(getPaymentDueTitle())) {
            setBillReadyEnabled(true);
            trackPrefCenterOffer();
        }
        notifyPropertyChanged(579);
    }

    public int getLanguageOrdinal() {
        return language.ordinal();
    }

    public void setLanguageFromIndex(int languageOrdinal) {
        trackPrefCenterOffer();
        // Any ordinal other than 1 maps to English; for example, 0 and 2 both give English.
        this.language = languageOrdinal == 1 ? Language.Spanish : Language.English;
        notifyPropertyChanged(481);
        notifyPropertyChanged(942);
    }

    private void setLanguage(Language language) {
        this.language = language;
        // Going through the indexed setter fires its change notices and trackPrefCenterOffer. A
        // Language whose ordinal is neither 0 nor 1 would end up stored as English.
        setLanguageFromIndex(language.ordinal());
    }

    // list loading and saving
    private void applyPreferenceItems(List<Outage> items) {
        // This replaces the whole list. For the payment-due item,
        // days from the server win; otherwise the local default is written into it.
        this.preferenceItems = items;
        // Matches case-insensitively against the localized payment-due title. For example, a
        // server duration of 3 sets paymentDueDays to 3 and notifies, while a null duration gets
        // the current default written into the item.
        for (Outage preference:preferenceItems) {
            if (preference.getReason().equalsIgnoreCase(getPaymentDueTitle())) {
                if (preference.getEstimatedDuration() != null) {
                    setPaymentDueDays(preference.getEstimatedDuration());
                } else {
                    preference.setEstimatedDuration(paymentDueDays);
                }
            }
        }
        notifyPropertyChanged(49);
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(494);
        notifyPropertyChanged(304);
        notifyPropertyChanged(825);
    }

    public void loadAlertData() {
        // Once a list has been applied, repeat calls return at once without refetching. A failed
        // load leaves the list null, so a later call retries the whole chain.
        if (preferenceItems != null) return;
        setLoading(true);
        // Meter details come first because the eligibility getters and savePaymentAlert read
        // accountDetails.
        accountService.getInvoice(account,16, new ResponseCallback<Meter2>() {
            @Override
            public void onResponse(Result<Meter2> result) {
                if(result.isSuccess()) {
                    setAccountDetails(result.getValue());
                    // One flavor fetches the language setting before the list, and every other
                    // flavor goes straight to the list.
                    if (BuildSettings.flavor == UtilityCompany.COMED) {
                        loadNotificationSettings();
                    } else {
                        loadPreferenceList();
                    }
                }
                else {
                    // No later step runs after this failure, so loading has to be cleared here.
                    loaded = false;
                    setLoading(false);
                }
            }
        });
    }

    private void loadPreferenceList() {
        prefService.getOptions(account.getNumber(), new ResponseCallback<List<Outage>>() {
            @Override
            public void onResponse(Result<List<Outage>> result) {
                if(result.isSuccess()) {
                    applyPreferenceItems(result.getValue());
                    loaded = true;
                }
                else {
                    loaded = false;
                }
                // Loading is cleared whether the list call succeeded or not, which ends the chain.
                setLoading(false);
            }
        });
    }

    private void loadNotificationSettings() {
        prefService.getServiceDetail(account.getNumber(), new ResponseCallback<LanguageHolder>() {
            @Override
            public void onResponse(Result<LanguageHolder> result) {
                if(result.isSuccess()) {
                    // This runs before loaded becomes true, so the trackPrefCenterOffer call
                    // inside setLanguage records nothing during a first load.
                    setLanguage(result.getValue().getLanguage());
                    loadPreferenceList();
                }
                else {
                    loaded = false;
                    setLoading(false);
                }
            }
        });
    }

    private void loadLanguagePreferences() {
        // Sends the current language as text. On failure the error is shown, but the chain still
        // goes on to the next step.
        prefService.isOptionAvailable(account.getNumber(), language.toString(), new ResponseCallback<Boolean>() {
            @Override
            public void onResponse(Result<Boolean> result) {
                if (!result.isSuccess()) {
                    setError(true);
                }
                // The list is saved only when bill-ready is on. Otherwise the saved notice fires
                // directly and nothing else is sent.
                if(billReadyEnabled) {
                    savePreferences();
                } else {
                    notifyPreferencesSaved(true);
                }
            }
        });
    }

    private void savePreferences() {
        // Copies the chosen days into the active payment-due item before sending, while an
        // inactive item keeps its old value.
        for (Outage item:preferenceItems) {
            if (item.getReason().equalsIgnoreCase(getPaymentDueTitle()) && item.isActive()) {
                item.setEstimatedDuration(paymentDueDays);
            }
        }
        // Sends the whole list, including entries added locally by setPreferenceEnabled or
        // setHighUsageThreshold.
        prefService.getServiceOptions(account.getNumber(), preferenceItems, new ResponseCallback<List<Outage>>() {
            @Override
            public void onResponse(Result<List<Outage>> result) {
                if (result.isSuccess()) {
                    // The server's copy replaces the local list.
                    applyPreferenceItems(result.getValue());

                    FirebaseAnalyticsLogger.logEventWithParams(MoreScreenKey.INSTANCE, MoreScreenKey.MoreAction.alert_preferences_complete);
                    if(enrollPending) {
                        FirebaseAnalyticsLogger.logEventWithParams(AlertsScreen.INSTANCE, AlertsScreen.AlertAction.outage_enroll);
                        enrollPending = false;
                    }
                } else {
                    setError(true);
                }
                // This runs after either outcome of the list save. For two flavors with budget on,
                // the payment-alert call follows and supplies the saved notice; otherwise the
                // notice fires here.
                if ((BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED) && isBudgetEnabled()) {
                    savePaymentAlert();
                }
                else {
                    notifyPreferencesSaved(true);
                }
            }
        });
    }

    private void notifyPreferencesSaved(boolean success) {
        notifyPropertyChanged(726);
    }

    // Updates the payment alert, passing the rate info when bill-ready alerts are enabled.
    private void savePaymentAlert() {
        if (isPreferenceEnabled(getBillReadyTitle())) {
            // Needs accountDetails and its rate info to be non-null, which holds only after the
            // first step of loadAlertData has succeeded.
            billReadyService.getAppointmentForDate(accountDetails.getAccount().getNumber(), accountDetails.getRateInfo().getRateCode(), new ResponseCallback<MessageListener>() {
                @Override
                public void onResponse(Result<MessageListener> result) {
                    if (result.isSuccess()) {
                        notifyPreferencesSaved(true);
                    } else {
                        // The error flag is set before the saved notice, so observers that react
                        // to the notice already see isErrorShown as true.
                        setError(true);
                        notifyPreferencesSaved(false);
                    }
                }
            });
        }
        else {
            billReadyService.getAppointment(accountDetails.getAccount().getNumber(), new ResponseCallback<MessageListener>() {
                @Override
                public void onResponse(Result<MessageListener> result) {
                    if (result.isSuccess()) {
                        notifyPreferencesSaved(true);
                    } else {
                        setError(true);
                        notifyPreferencesSaved(false);
                    }
                }
            });
        }
    }

    private void setError(boolean error) {
        errorShown = error;
        notifyPropertyChanged(727);
    }

    private void trackPrefCenterOffer() {
        // Records the screen at most once per presenter, and only after a successful load. Setter
        // calls made during the first load run before loaded becomes true and so are not recorded.
        if(loaded && !offerTracked) {
            offerTracked = true;
            AnalyticsTracker.trackScreen("PrefCenterOffer");
        }
    }


    public void submitPreferences() {
        // Clears any earlier error first, so only failures from this submit stay shown.
        setError(false);
        // For one flavor with outage alerts on, the language call runs first and then continues to
        // the save.
        if (BuildSettings.flavor == UtilityCompany.COMED && outageEnabled) {
            loadLanguagePreferences();
        } else {
            savePreferences();
        }
    }

    private boolean isDelawareDpl(){
        // Reads the postal code from the first bill's address. Any exception along that chain,
        // such as an empty bill list or a null link, yields false.
        try {
            if (account.getRateClass() == UtilityCompany.DPL) {
                String state = ((Enrollment) account.getBills().get(0)).getDetail().getAddress().getPostalCode();
                return state.equals("DE") ? true : false;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    private boolean isMarylandDpl(){
        try {
            if (account.getRateClass() == UtilityCompany.DPL) {
                String state = ((Enrollment) account.getBills().get(0)).getDetail().getAddress().getPostalCode();
                return state.equals("MD") ? true : false;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    private boolean isPepcoMaryland(){
        try {
            if (account.getRateClass() == UtilityCompany.PEPCO) {
                // Unlike the two checks above, this reads the bills from
                // accountService.getCurrentAccount() rather than from the cached account field.
                String state = ((Enrollment) accountService.getCurrentAccount().getBills().get(0)).getDetail().getAddress().getPostalCode();
                return state.equals("MD") ? true : false;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    private boolean offerTracked = false;

    public boolean isLoading() {
        return loading;
    }

    public boolean isIdle() {
        return !loading && !loaded;
    }

    public boolean canSavePreferences() {
        // At least one of the three toggles must be on and the threshold must be valid. For
        // example, only budget on with a threshold of 0 gives false.
        return (isBillReadyEnabled() || isOutageEnabled() || isBudgetEnabled()) && isThresholdValid();
    }

    public boolean isErrorShown() {
        return errorShown;
    }

    public boolean isClassicLayout() {
        return !AccessibilityUtils.isDraratixUtility();
    }

    public boolean isClassicLayoutEnabled() {return !AccessibilityUtils.isDraratixUtility();}

    public boolean isUsageAlertAvailable() {
        switch (BuildSettings.flavor) {
            case COMED:
            case PEPCO:
            case DPL:
            case BGE:
                // Requires meter details, active peak-savings support, and neither the outage item
                // nor the severe-weather item active.
                return accountDetails != null && isUsageAlertSupported() && !isPreferenceEnabled(getOutageTitle()) && !isPreferenceEnabled(getSevereWeatherTitle());
            default:
                return false;
        }
    }

    public List<Outage> getPreferenceItems() {
        return preferenceItems;
    }

    public boolean isBillAlertEligible() {
        switch (BuildSettings.flavor) {
            case COMED:
            case BGE:
                return accountDetails != null && isPreferenceEnabled(getBillReadyTitle());
            default:
                return false;
        }
    }

    public boolean isHighUsageEligible() {
        switch (BuildSettings.flavor) {
            case COMED:
            case BGE:
                return accountDetails != null && isPreferenceEnabled(getHighUsageProgramName());
            default:
                return false;
        }
    }

    public boolean isUsageAlertSupported() {
        switch (BuildSettings.flavor) {
            case COMED:
            case PEPCO:
            case DPL:
            case BGE:
                return accountDetails != null && isPreferenceEnabled(getPeakSavingsDayTitle());
            default:
                return false;
        }
    }

    public boolean isPaymentAlertEligible() {
        switch (BuildSettings.flavor) {
            case PEPCO:
                // Requires the state check, loaded details, an AMI meter and an active payment-due
                // item; every other flavor returns false.
                return isPepcoMaryland() && accountDetails != null && accountDetails.isAmi() && isPreferenceEnabled(getPaymentDueTitle());
            case DPL:
                return (isDelawareDpl() || isMarylandDpl()) && accountDetails != null && accountDetails.isAmi() && isPreferenceEnabled(getPaymentDueTitle());
            default:
                return false;
        }
    }

    public boolean isBgeOnlyAlertAvailable(){
        return BuildSettings.flavor == UtilityCompany.BGE && accountDetails != null && isPreferenceEnabled(resources.getString(R.string.alert_program_name_energy_savings_day_alert));
    }

    public boolean hasBillReadyAccount() {
        return accountDetails != null && accountDetails.isPaperless();
    }


    public boolean isPeakSavingsAvailable() {
        // Missing details or a commercial account is never eligible. After that, enrollment in
        // either program qualifies, and two flavors also require an AMI meter.
        if(accountDetails == null || accountDetails.getAccount().isCommercial()) return false;
        boolean eligible = accountDetails.isPeakSavingsEnrolled() || accountDetails.isEwrEnrolled();
        switch (BuildSettings.flavor) {
            case ACE:
            case PEPCO:
            case DPL:
            case BGE:
                return eligible;
            case COMED:
            case PECO:
                return accountDetails.isAmi() && eligible;
            default:
                return false;

        }
    }


    public boolean isOutageAlertAvailable() {
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            return false;
        }
        // When isDraratixUtility is true, an AMI meter is also required on top of an active outage
        // item.
        if(AccessibilityUtils.isDraratixUtility()) {
            return accountDetails != null && accountDetails.isAmi() && isPreferenceEnabled(getOutageTitle());
        } else {
            return accountDetails != null && isPreferenceEnabled(getOutageTitle());
        }
    }


    public boolean isAnyAlertAvailable() {
        switch (BuildSettings.flavor) {
            case COMED:
            case BGE:
                return isUsageAlertSupported()
                        || isBillAlertEligible()
                        || isHighUsageEligible();
            case PEPCO:
            case DPL:
                return isPaymentAlertEligible()
                        || isUsageAlertSupported();
            default:
                return false;
        }
    }


    public boolean hasAccountDetails() {
        return accountDetails != null;
    }

    public boolean isPreferenceEnabled(String name) {
        // Before a list exists every name counts as disabled. The first case-insensitive match
        // decides, so any later duplicate is ignored.
        if (preferenceItems == null) return false;
        for (Outage preference : preferenceItems) {
            if (preference.getReason().equalsIgnoreCase(name)) {
                return preference.isActive();
            }
        }
        return false;
    }

    public void setPreferenceEnabled(String name, boolean checked) {
        trackPrefCenterOffer();
        // An existing match is updated in place without a change notice; only a newly added entry
        // fires id 942.
        for (Outage preference : preferenceItems) {
            if (preference.getReason().equalsIgnoreCase(name)) {
                preference.setActive(checked);
                return;
            }
        }
        // An unknown name is appended as a new item with that name, the given state and a legacy
        // reason of "push", and it is sent on the next save.
        Outage preference = new Outage();
        preference.setReason(name);
        preference.setActive(checked);
        preference.setLegacyReason("push");
        preferenceItems.add(preference);
        notifyPropertyChanged(942);

    }

    public void toggleNotification(int position) {
        // Flips the flag at the given position. A position outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        toggleStates[position]  = !toggleStates[position];
        notifyPropertyChanged(331);
    }

    public boolean isThresholdValid() {
        Integer threshold = getHighUsageThreshold();
        // Null counts as valid. Otherwise the value must be 1 to 10000 inclusive, so 0 or 10001 is
        // invalid.
        return threshold == null || (threshold >= 1 && threshold <= 10000);
    }

    public String getThresholdError() {
        // Returns an empty string when the value is valid, so a bound error view shows nothing.
        return !isThresholdValid() ? resources.getString(R.string.bill_threshold_max_value_error) : "";
    }

    public Integer getHighUsageThreshold() {
        if(preferenceItems == null) return null;
        String name = getHighUsageProgramName();
        for (Outage preference:preferenceItems) {
            if(preference.getReason().equalsIgnoreCase(name)) {
                // The threshold is stored in the customersAffected field of the high-usage item.
                return preference.getCustomersAffected();
            }
        }
        return null;
    }

    public void setHighUsageThreshold(Integer value) {
        trackPrefCenterOffer();
        String name = getHighUsageProgramName();
        for (Outage preference:preferenceItems) {
            if(preference.getReason().equalsIgnoreCase(name)) {
                // Writes into the same customersAffected field that getHighUsageThreshold reads,
                // and adds a push item when none exists yet.
                preference.setCustomersAffected(value);
                return;
            }
        }
        Outage preference = new Outage();
        preference.setReason(name);
        preference.setCustomersAffected(value);
        preference.setLegacyReason("push");
        preferenceItems.add(preference);
        notifyPropertyChanged(942);

    }

    //Strings
    public String getBillReadyTitle() { return resources.getString(R.string.alert_program_name_bill_ready,account.getRateClass().getAbbreviation()); }
    public String getBillReadyDescription() { return getAccountDetails() != null ? resources.getString(R.string.alert_bill_ready_pref_description) : ""; }
    /**
     * Each title is a localized name filled with the rate-class abbreviation. Item reasons are
     * matched against this text case-insensitively, so server items must use the same wording.
     */
    public String getOutageTitle() { return resources.getString(R.string.alert_program_name_outage,account.getRateClass().getAbbreviation()); }
    public String getHighUsageProgramName() { return resources.getString(R.string.alert_program_name_high_usage,account.getRateClass().getAbbreviation()); }
    public String getPeakSavingsDayTitle() { return resources.getString(R.string.alert_peak_savings_day,account.getRateClass().getAbbreviation()); }
    public String getPeakSavingsResultsTitle() { return resources.getString(R.string.alert_peak_savings_day_results,account.getRateClass().getAbbreviation()); }
    public String getSevereWeatherTitle() { return resources.getString(R.string.alert_program_name_severe_weather,account.getRateClass().getAbbreviation()); }
    public String getPaymentDueTitle() { return resources.getString(R.string.alert_program_name_payment_due,account.getRateClass().getAbbreviation()); }
    /**
     * The days value both selects the plural form and fills in the number.
     */
    public String getPaymentDueText() { return resources.getPluralString(R.plurals.alert_payment_due_in_days, getPaymentDueDays(), getPaymentDueDays()); }
    public String getPaymentPostedTitle() { return resources.getString(R.string.alert_program_name_payment_posted,account.getRateClass().getAbbreviation()); }
    public String getPaymentPastDueTitle() { return resources.getString(R.string.alert_program_name_payment_past_due,account.getRateClass().getAbbreviation()); }
    public String getGrantStatusTitle() { return resources.getString(R.string.alert_program_name_grant_status,account.getRateClass().getAbbreviation()); }
    public String getBudgetBillingTitle() { return resources.getString(R.string.alert_program_name_budget_billing,account.getRateClass().getAbbreviation()); }
    public String getAccountNumber() {
        return account.getNumber();
    }
    public String getAccountName() {
        // With several bills, shows the name on the selected bill; otherwise shows the account's
        // street address.
        if (account.hasMultipleBills()) {
            return ((Enrollment) account.getBills().get(account.getSelectedIndex())).getDetail().getName();
        }
        return account.getStreetAddress();
    }

    public String getAccountLabel() {
        // Returns an empty string unless details exist and the street address is non-null and
        // non-empty.
        if (getAccountDetails() != null && getAccountDetails().getAccount().getStreetAddress() != null && !getAccountDetails().getAccount().getStreetAddress().isEmpty()) {
            return resources.getString(R.string.account_info_number_format, getAccountDetails().getAccount().getNumber()) + " " + resources.getString(R.string.street_address_label_accessibility, getAccountDetails().getAccount().getStreetAddress());
        } else {
            return "";
        }
    }
    public String getInformationTitle() { return resources.getString(R.string.alert_program_name_information,account.getRateClass().getAbbreviation()); }
    public String getHighUsageThresholdTitle() { return resources.getString(R.string.alert_high_usage_bill_threshold_title); }
    public String getHighUsageThresholdDescription() { return resources.getString(R.string.alert_high_usage_bill_threshold_description); }
    public UtilityCompany getUtilityCompany() { return BuildSettings.flavor; }
    public String getNotificationsDisabledMessage() {
        // Locale.US keeps the formatting the same whatever the device locale, and the text is
        // filled with the flavor's toString.
        return String.format(Locale.US,resources.getString(R.string.alert_notifications_disabled_message),BuildSettings.flavor.toString());
    }
}
