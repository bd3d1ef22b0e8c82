/*
 * View model for a budget billing screen: it holds the selected account and the loaded charges,
 * formats them as dollar strings for the bound view, and sends enroll, unenroll and payment
 * requests through the service clients. loadBudgetData fetches the charges and sets submitting
 * around the call, which the button, checkbox, error and dataLoaded getters read. The request
 * methods set loading instead and clear it before handing the result to the caller's callback.
 * Several getters branch on the build flavor, and setBudgetAccount must run before most methods
 * because they read budgetAccount directly.
 */
package app.budget;

import analytics.AppLogger;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import accountpicker.BaseViewModel;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.BillCharges;
import app.model.Meter2;
import app.model.Outage;
import app.model.UnitLabel;
import app.util.DateUtils2;

import api.AccountApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.Result;
import api.ScheduleApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BudgetBillingViewModel extends BaseViewModel {

    /**
     * The three service clients come from the application's service factory when the view model is
     * created.
     */
    private final ScheduleApi budgetService = DraratixMobileApplication.serviceFactory.getNetworkClient();

    private final AccountApi programService = DraratixMobileApplication.serviceFactory.getPreferences();

    private final ResourceStrings stringProvider = DraratixMobileApplication.serviceFactory.getStorage();

    private Meter2 budgetAccount;

    private boolean submitting;

    private String errorMessage;

    /**
     * Set only by loadBudgetData: true after a response without an error, false after an error.
     */
    private boolean dataLoaded;

    /**
     * Starts as an empty BillCharges so the text getters have an object before any load; a
     * successful load replaces it with the response value.
     */
    private BillCharges budgetData = new BillCharges();

    private boolean loading;

    private String confirmationNumber = "";

    /**
     * Clears loading before the callback runs, so the view is idle when the caller reacts.
     */
    private void notifyCallback(final ResponseCallback<UnitLabel> callback, final Result<UnitLabel> result) {
        setLoading(false);
        callback.onResponse(result);
    }

    /**
     * Each private setter stores its value and then notifies the bound property ids it affects, so
     * the view re-reads those getters.
     */
    private void setBudgetData(final BillCharges budgetData) {
        this.budgetData = budgetData;
        notifyPropertyChanged(0);
        notifyPropertyChanged(137);
    }

    private void setLoading(final boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(474);
    }

    private void setSubmitting(final boolean submitting) {
        this.submitting = submitting;
        notifyPropertyChanged(498);
    }

    /**
     * The cases fall through, so each flavor also appends the footers of the cases below it; the
     * third-party supplier footer is added once. Any other flavor gets the details string alone. For the three listed flavors budgetAccount must
     * be set.
     */
    public String buildPaymentDetails() {
        String details = stringProvider.getString(R.string.bb_payment_details);
        switch (BuildSettings.flavor) {
            case BGE: {
                details += "\n\n" + stringProvider.getString(R.string.bb_footer_generic);
            }
            // falls through
            case COMED: {

                if (budgetAccount.isThirdPartyEligible() && budgetAccount.hasThirdPartySupplier()) {
                    details += "\n\n" + stringProvider.getString(R.string.bb_footer_third_party_supplier);
                }
            }
            // falls through
            case PECO: {

                // Because of the flavor test, only PECO adds the supplier footer at this point;
                // BGE and COMED have already passed the same check above.
                if (BuildSettings.flavor == UtilityCompany.PECO && budgetAccount.isThirdPartyEligible() && budgetAccount.hasThirdPartySupplier()) {
                    details += "\n\n" + stringProvider.getString(R.string.bb_footer_third_party_supplier);
                }

                details += "\n\n" + stringProvider.getString(R.string.bb_footer_insufficient_usage_history);
            }
            break;
        }
        return details;
    }

    /**
     * Each amount getter formats a nullable charge as US dollars with two decimals, so 12.5
     * becomes "$12.50", and returns an empty string when the charge is null.
     */
    public String getBalanceText() {
        if (budgetData.getSupplyCharge() != null) {
            return String.format(Locale.US, "$%.2f", budgetData.getSupplyCharge());
        }
        return "";
    }

    public String getBudgetAmountText() {
        // For BGE with an eligible account the delivery charge is shown; when it is null, or for
        // any other flavor, the energy charge is used instead.
        if (BuildSettings.flavor == UtilityCompany.BGE && isEligible()) {
            if (budgetData.getDeliveryCharge() != null) {
                return String.format(Locale.US, "$%.2f", budgetData.getDeliveryCharge());
            }
        }
        if (budgetData.getEnergyCharge() != null) {
            return String.format(Locale.US, "$%.2f", budgetData.getEnergyCharge());
        }
        return "";
    }

    public String getPaymentAmountText() {
        if (budgetData.getTaxCharge() != null) {
            return String.format(Locale.US, "$%.2f", budgetData.getTaxCharge());
        }
        return "";
    }

    public String getNextBillDateText() {
        if (budgetAccount.getSettings().getNextBillDate() != null) {
            return DateUtils2.utilityFormatter("M/d/yyyy").format(budgetAccount.getSettings().getNextBillDate());
        }
        return "--";
    }

    public String getCreditAmountText() {
        if (budgetData.getTotalCharge() != null) {
            return String.format(Locale.US, "$%.2f", budgetData.getTotalCharge());
        }
        return "";
    }


    public boolean isLoading() {
        return loading;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The enroll and unenroll buttons are shown on opposite eligibility values, and both are
     * hidden while loadBudgetData runs.
     */
    public boolean showEnrollButton() {
        return !isSubmitting() && budgetAccount.isBudgetBillingEligible();
    }

    public boolean showUnenrollButton() {
        return !isSubmitting() && !budgetAccount.isBudgetBillingEligible();
    }


    public boolean isCheckboxVisible() {
        return BuildSettings.flavor == UtilityCompany.BGE && !submitting && budgetAccount.isBudgetBillingEligible();
    }

    public boolean isNoticeVisible() {
        return (BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED)
                && budgetAccount.isBudgetBillingEligible();
    }

    public String buildUnenrollConfirmMessage() {
        if (BuildSettings.flavor == UtilityCompany.BGE) {
            // For BGE the supply charge picks the message: positive gives the debit text and
            // negative the credit text, each formatted with the amount; zero or null gives the
            // plain body, as every other flavor does.
            if (budgetData.getSupplyCharge() != null && budgetData.getSupplyCharge() > 0) {
                return String.format(Locale.US, stringProvider.getString(R.string.bb_unenroll_confirm_body_debit), budgetData.getSupplyCharge());
            } else if (budgetData.getSupplyCharge() != null && budgetData.getSupplyCharge() < 0) {
                return String.format(Locale.US, stringProvider.getString(R.string.bb_unenroll_confirm_body_credit), budgetData.getSupplyCharge());
            } else {
                return stringProvider.getString(R.string.bb_unenroll_confirm_body);
            }
        } else {
            return stringProvider.getString(R.string.bb_unenroll_confirm_body);
        }
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setBudgetAccount(final Meter2 account) {
        this.budgetAccount = account;
        notifyPropertyChanged(227);
        notifyPropertyChanged(2);
    }

    public void setConfirmationNumber(final String uuid) {
        this.confirmationNumber = uuid;
        notifyPropertyChanged(992);
        notifyPropertyChanged(942);
    }

    /**
     * Sends one service option, named by the budget billing program string, with legacy reason
     * "push" and the enabled flag as its active state; the response is reduced to a Boolean that
     * carries the error on failure.
     */
    public void enroll(boolean enabled, final ResponseCallback<Boolean> callback) {
        setLoading(true);
        final List<Outage> options = new ArrayList<>();
        final Outage option = new Outage();
        option.setReason(stringProvider.getString(R.string.alert_program_name_budget_billing));
        option.setLegacyReason("push");
        option.setActive(enabled);
        options.add(option);

        programService.getServiceOptions(budgetAccount.getAccount().getNumber(), options, new ResponseCallback<List<Outage>>() {
            @Override
            public void onResponse(final Result<List<Outage>> result) {
                setLoading(false);
                if (result.isSuccess()) {
                    callback.onResponse(Result.success(true));
                } else {
                    callback.onResponse(Result.create(false, result.getError()));
                }
            }
        });
    }

    public void unenroll(final ResponseCallback<UnitLabel> callback) {
        setLoading(true);
        budgetService.getContract(budgetAccount.getAccount().getNumber(), new ResponseCallback<UnitLabel>() {
            @Override
            public void onResponse(final Result<UnitLabel> result) {
                setLoading(false);
                if (result.isSuccess()) {
                    // Only a successful result has its label logged; failures pass to the caller
                    // unchanged.
                    AppLogger.logDebug("Confirmation number: " + result.getValue().getLabel());
                }
                callback.onResponse(result);
            }
        });
    }

    public void submitPayment(String amount, final ResponseCallback<UnitLabel> callback) {
        setLoading(true);
        // PECO and COMED with a non-empty amount send it along with an empty second value, and
        // every other case sends nulls. The flavor test comes first, so amount is read only for
        // those two flavors and must be non-null there.
        if ((BuildSettings.flavor == UtilityCompany.PECO || BuildSettings.flavor == UtilityCompany.COMED) &&
                amount.length() > 0) {
            budgetService.getContractForDate(budgetAccount.getAccount().getNumber(), amount, "", new ResponseCallback<UnitLabel>() {
                @Override
                public void onResponse(Result<UnitLabel> result) {
                    setLoading(false);
                    callback.onResponse(result);
                }
            });
        } else {

            budgetService.getContractForDate(budgetAccount.getAccount().getNumber(), null, null, result -> notifyCallback(callback, result));
        }
    }

    public void loadBudgetData() {
        // This fetch marks submitting rather than loading, so isDataLoaded and shouldShowError
        // both stay false until the response arrives; submitting is cleared after the outcome is
        // recorded.
        setSubmitting(true);
        budgetService.getInvoice(budgetAccount.getAccount().getNumber(), new ResponseCallback<BillCharges>() {
            @Override
            public void onResponse(final Result<BillCharges> result) {
                // Success is judged by a null error rather than by isSuccess, and the error text
                // is fixed rather than taken from the result.
                if (result.getError() == null) {
                    errorMessage = "";
                    setBudgetData(result.getValue());
                    dataLoaded = true;
                } else {
                    errorMessage = "Error Loading Budget Billing Data";
                    dataLoaded = false;
                }
                setSubmitting(false);
            }
        });

    }

    public String getAccountNumber() {
        return getBudgetAccount().getAccount().getNumber();
    }

    public String getAccountName() {
        return getBudgetAccount().getAccount().getName();
    }

    /**
     * Returns an empty string unless an account with a non-empty number is set; otherwise it joins
     * two formatted resource strings with a space, the first filled with the account name and the
     * second with the number.
     */
    public String getAccountDisplayText() {
        String builder = "";
        if (getBudgetAccount() != null && getBudgetAccount().getAccount().getNumber() != null && !getBudgetAccount().getAccount().getNumber().isEmpty()) {
            builder = stringProvider.getString(R.string.account_info_number_format, getBudgetAccount().getAccount().getName()) + " " + stringProvider.getString(R.string.street_address_label_accessibility, getBudgetAccount().getAccount().getNumber());
        }
        return builder;
    }

    public String getCurrentBalanceText() {
        // Unlike the other amount getters, a missing charge gives "$0.00" rather than an empty
        // string.
        return budgetData != null && budgetData.getEnergyCharge() != null ? String.format(Locale.US, "$%.2f", budgetData.getEnergyCharge()) : "$0.00";
    }

    public BillCharges getBudgetData() {
        return budgetData;
    }

    /**
     * Returns a new empty Meter2 instead of null, so callers get an object before any account is
     * set.
     */
    public Meter2 getBudgetAccount() {
        if (budgetAccount == null) {
            return new Meter2();
        }
        return budgetAccount;
    }

    /**
     * Reports false while a load is in progress, whatever the last outcome was.
     */
    public boolean isDataLoaded() {
        if (submitting) {
            return false;
        }
        return dataLoaded;
    }

    /** Enrolled as the loaded budget data tells (the footer offers unenroll then). */
    public boolean isEnrolled() {
        return budgetData != null && budgetData.isTaxable();
    }

    public Boolean isEligible() {
        return budgetAccount.isBudgetBillingEligible();
    }

    public boolean shouldShowError() {
        return !submitting && !dataLoaded;
    }
}
