/*
 * Serializable meter model holding many descriptive strings and yes/no flags for one meter, plus
 * its readings list, service record, rate and billing settings, and a link back to its account.
 * Most members are plain accessors, but several getters read fields under a different name than
 * their setters, so check pairings by field. computeTariffType combines the build flavor, region,
 * archived flag, service record label, first reading's enrollment and the given account's
 * commercial flag into one TariffType. Account2.setMeter fills the account link when the meter is
 * attached.
 */
package app.model;

import app.config2.UtilityCompany;
import app.di.BuildSettings;

import java.io.Serializable;
import java.util.List;

public class Meter2 implements Serializable {
    private String id;
    private String serial;
    private String location;
    private String model;
    private String installDate;
    private String description;
    /**
     * computeTariffType compares this record's label with "Control"; the field may stay null.
     */
    private ServiceRecord serviceInfo;
    private boolean sealed;
    private String vendor;
    private boolean unbundled;
    private boolean prepaid;
    private boolean verified;
    private String region;
    private boolean smart;
    private boolean archived;
    private boolean pending;
    private boolean enrolled;
    /**
     * Holds Enrollment entries, of which isFirstEnrolled reads only the first.
     */
    private List<Enrollment> readings;
    private boolean reviewed;
    /**
     * Both settings objects are created up front, so their getters return an object until a setter
     * replaces it.
     */
    private MeterSettings rateInfo = new MeterSettings();
    private BillingSummary settings = new BillingSummary();
    private String notes;
    private boolean discounted;
    private boolean outage;
    private boolean flagged;
    private boolean bundled;
    private boolean tracked;
    private boolean metered;
    private boolean tieredRate;
    private boolean timeOfUse;
    private boolean scheduled;
    private boolean inspected;
    private boolean active;
    private boolean notified;
    private boolean seasonal;
    private boolean recurring;
    private boolean locked;
    private boolean demandCharged;
    private boolean paperless;
    private boolean autoPay;
    private boolean netMetered;
    private boolean dualFuel;
    private boolean remoteRead;
    /**
     * Back-reference to the owning account, set by Account2.setMeter; it stays null for a meter
     * never attached.
     */
    private Account2 account;
    private String meterType;
    private boolean deferred;
    private boolean frozen;
    private boolean billable;
    /**
     * Defaults to two until setCount replaces it; getPhaseCount reads it.
     */
    private int phaseCount = 2;
    private String statusText;
    private boolean connected;
    private boolean industrial;
    private boolean residential;
    private boolean amiAccount;
    private boolean lowIncome;
    private boolean budgetBillEligible;
    private boolean budgetBill;
    private boolean autoPayEligible;
    private boolean bgEasy;
    private boolean energyWiseRewardsEnrolled;
    private boolean peakEnergySavingsCreditEnrolled;
    private boolean dpaEnrolled;
    private boolean dueDateExtensionEligible;
    private boolean dpaReinstateEligible;
    private boolean dpaEligible;
    private boolean smallCommercialCustomer;
    private boolean flagFinaled;
    private String zipCode;
    private String peakRewards;
    /**
     * Read by Account2.getSelectedName when the account has at most one enrollment.
     */
    private String premiseNumber;
    private String electricChoiceId;
    private String gasChoiceId;
    private boolean thirdPartySupplier;
    private String serviceMRID;
    private String usagePointMRID;
    private boolean modeledForOpower;
    private boolean ptsAccount;
    private boolean ptsEligible;
    private boolean ptrEligible;
    private boolean hourlyPricing;
    private boolean paymentExemption;
    private boolean paymentExemptionActive;
    private boolean selfServiceEnrolled;
    private boolean levelPayEnrolled;
    private boolean ddeEnrolled;
    private boolean autoPaySuspended;
    private boolean thirdPartyEligible;
    private boolean costSupported;

    public Meter2()
    {

    }

    public boolean isConnected() {
        return connected;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isInspected() {
        return inspected;
    }

    public void setRecurring(boolean recurring) {
        this.recurring = recurring;
    }

    public boolean isOutage() {
        return outage;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public boolean isDualFuel() {
        return dualFuel;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public boolean isRemoteRead() {
        return remoteRead;
    }

    public void setPlaceholderF(boolean b) {
    }

    public boolean isNetMetered() {
        return netMetered;
    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    public boolean isBundled() {
        return bundled;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isActive() {
        return active;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setUnbundled(boolean unbundled) {
        this.unbundled = unbundled;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public void setTieredRate(boolean tieredRate) {
        this.tieredRate = tieredRate;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public void setBillable(boolean billable) {
        this.billable = billable;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public void setSeasonal(boolean seasonal) {
        this.seasonal = seasonal;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setTimeOfUse(boolean timeOfUse) {
        this.timeOfUse = timeOfUse;
    }

    public boolean isUnbundled() {
        return unbundled;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public boolean isTieredRate() {
        return tieredRate;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public boolean isBillable() {
        return billable;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean isSeasonal() {
        return seasonal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTimeOfUse() {
        return timeOfUse;
    }

    public void setPlaceholderS(boolean b) {
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public void setPlaceholderT(boolean b) {
    }

    public boolean isMetered() {
        return metered;
    }

    public void setPlaceholderU(boolean b) {
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * The list is stored as given, not copied, so later changes to it change what isFirstEnrolled
     * reports.
     */
    public void setReadings(List<Enrollment> meterreads) {
        this.readings = meterreads;
    }

    public boolean isSmart() {
        return smart;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public boolean isArchived() {
        return archived;
    }

    /**
     * Writes the phase count that getPhaseCount returns.
     */
    public void setCount(int count) {
        this.phaseCount = count;
    }

    public boolean isFirstEnrolled() {
        // False for a null or empty list; otherwise reports the first entry's enrollment, whatever
        // later entries hold.
        if(readings != null && readings.size() != 0)
            return readings.get(0).isEnrolled();
        else
            return false;
    }

    public void setSmart(boolean smart) {
        this.smart = smart;
    }

    public Account2 getAccount() {
        return account;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public void setStatusText(String deviceStatus) {
        statusText = deviceStatus;
    }

    public String getId() {
        return id;
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * computeTariffType returns NONE for any meter not marked archived.
     */
    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    /**
     * Returns the same field as getBillingSummary.
     */
    public BillingSummary getSettings() {
        return settings;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public void setServiceInfo(ServiceRecord serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getSerial() {
        return serial;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public MeterSettings getRateInfo() {
        return rateInfo;
    }

    /**
     * Called by Account2.setMeter; setting it here alone does not give the account a meter.
     */
    public void setAccount(Account2 account) {
        this.account = account;
    }

    /**
     * Any non-null value satisfies the region check in computeTariffType; the text itself is not
     * inspected.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
    }

    public String getLocation() {
        return location;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setDemandCharged(boolean demandCharged) {
        this.demandCharged = demandCharged;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getDescription() {
        // Never returns null: an unset description reads as an empty string.
        String desc = "";
        if(description == null)
            return desc;
        else
            return description;
    }

    public void setSealed(boolean sealed) {
        this.sealed = sealed;
    }

    public void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
    }

    public List<Enrollment> getReadings() {
        return readings;
    }

    public void setPaperless(boolean paperless) {
        this.paperless = paperless;
    }

    public void setPlaceholderString(String placeholder) {
    }
    public String getModel() {
        return model;
    }

    public void setSettings(BillingSummary settings) {
        this.settings = settings;
    }

    public int getPhaseCount() {
        return phaseCount;
    }

    public void setIndustrial(boolean industrial) {
        this.industrial = industrial;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setResidential(boolean residential) {
        this.residential = residential;
    }

    public ServiceRecord getServiceInfo() {
        return serviceInfo;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getNotes() {
        return notes;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getRegion() {
        return region;
    }

    public void setRateInfo(MeterSettings settings) {
        rateInfo = settings;
    }

    public String getVendor() {
        return vendor;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    /**
     * Returns NONE unless the region is set, the meter is archived and the given account is not
     * commercial. When those hold and the build flavor is BGE with a service record label equal to
     * "Control" ignoring case, the result is SMART_REWARDS if the first reading is enrolled and
     * NONE if not. In every other case it is USAGE.
     */
    public Meter2.TariffType computeTariffType(Account2 account2) {
        TariffType result = TariffType.NONE;
        boolean flag = false;
        // Only a BGE build can reach SMART_REWARDS, through flag6 below.
        if(BuildSettings.flavor == UtilityCompany.BGE)
            flag = true;
        boolean flag2 = false;
        // flag2 is the region check, which every non-NONE result needs.
        if(getRegion() != null)
            flag2 = true;
        // flag3 is true for a meter that is not archived, and both tariff results below require it
        // to be false.
        boolean flag3 = false;
        if(!isArchived())
            flag3 = true;

        boolean flag4 = false;
        // A null account throws a NullPointerException here.
        if(account2.isCommercial())
        {
            flag4 = true;
        }
        boolean flag6 = false;
        // Needs a BGE build and a non-null service record with a label. For example, label
        // "CONTROL" sets flag6 on a BGE build, while the same label on another flavor does not.
        if(flag && getServiceInfo() != null && getServiceInfo().getLabel() != null && getServiceInfo().getLabel().equalsIgnoreCase("Control"))
            flag6 = true;
        // Evaluated every time, but only the SMART_REWARDS branch uses it.
        boolean flag8 = isFirstEnrolled();

        // The two conditions cannot both hold, since one needs flag6 false and the other true, so
        // the second assignment never overrides the first.
        if(flag2 && !flag3 && !flag4 && !flag6)
        {
            result = TariffType.USAGE;
        }
        // Example: BGE build, region set, archived meter, residential account, label "control" and
        // an enrolled first reading give SMART_REWARDS. The same meter with an empty readings list
        // stays NONE.
        if(flag2 && flag && !flag3 && !flag4 && flag6 && flag8)
            result = TariffType.SMART_REWARDS;

        return result;
    }

    public void setInspected(boolean inspected) {
        this.inspected = inspected;
    }

    public boolean isLocked() {
        return locked;
    }


    public void setPlaceholderCount(int i){
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setOutage(boolean outage) {
        this.outage = outage;
    }

    public boolean isDemandCharged() {
        return demandCharged;
    }

    public void setDualFuel(boolean dualFuel) {
        this.dualFuel = dualFuel;
    }

    public boolean isSealed() {
        return sealed;
    }

    public void setRemoteRead(boolean remoteRead) {
        this.remoteRead = remoteRead;
    }

    public boolean isPaperless() {
        return paperless;
    }

    public void setNetMetered(boolean netMetered) {
        this.netMetered = netMetered;
    }

    public boolean isIndustrial() {
        return industrial;
    }

    public void setBundled(boolean bundled) {
        this.bundled = bundled;
    }

    /**
     * The meter's own residential flag, separate from Account2's; computeTariffType reads the
     * account's commercial flag instead.
     */
    public boolean isResidential() {
        return residential;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAmiAccount(boolean amiAccount) {
        this.amiAccount = amiAccount;
    }

    /**
     * Reads the flag stored by setAmiAccount.
     */
    public boolean isAmi() {
        return amiAccount;
    }

    public void setLowIncome(boolean lowIncome) {
        this.lowIncome = lowIncome;
    }

    public boolean isLowIncome() {
        return lowIncome;
    }

    public void setBudgetBillEligible(boolean budgetBillEligible) {
        this.budgetBillEligible = budgetBillEligible;
    }

    /**
     * Reads the flag stored by setBudgetBillEligible; isBudgetPlan reads the separate flag from
     * setBudgetBill.
     */
    public boolean isBudgetBillingEligible() {
        return budgetBillEligible;
    }

    public void setBudgetBill(boolean budgetBill) {
        this.budgetBill = budgetBill;
    }

    public boolean isBudgetPlan() {
        return budgetBill;
    }

    public void setAutoPayEligible(boolean autoPayEligible) {
        this.autoPayEligible = autoPayEligible;
    }

    public boolean isAutoPayEligible() {
        return autoPayEligible;
    }

    public void setBgEasy(boolean bgEasy) {
        this.bgEasy = bgEasy;
    }

    /**
     * Reads the flag stored by setBgEasy.
     */
    public boolean isBgEasyEnrolled() {
        return bgEasy;
    }

    public void setEnergyWiseRewardsEnrolled(boolean energyWiseRewardsEnrolled) {
        this.energyWiseRewardsEnrolled = energyWiseRewardsEnrolled;
    }

    /**
     * Reads the flag stored by setEnergyWiseRewardsEnrolled.
     */
    public boolean isEwrEnrolled() {
        return energyWiseRewardsEnrolled;
    }

    public void setPeakEnergySavingsCreditEnrolled(boolean peakEnergySavingsCreditEnrolled) {
        this.peakEnergySavingsCreditEnrolled = peakEnergySavingsCreditEnrolled;
    }

    /**
     * Reads the flag stored by setPeakEnergySavingsCreditEnrolled.
     */
    public boolean isPeakSavingsEnrolled() {
        return peakEnergySavingsCreditEnrolled;
    }

    public void setDpaEnrolled(boolean dpaEnrolled) {
        this.dpaEnrolled = dpaEnrolled;
    }

    public boolean isDpaEnrolled() {
        return dpaEnrolled;
    }

    public void setDueDateExtensionEligible(boolean dueDateExtensionEligible) {
        this.dueDateExtensionEligible = dueDateExtensionEligible;
    }

    /**
     * Reads the flag stored by setDueDateExtensionEligible, not the field behind isDdeEnrolled.
     */
    public boolean isDdeEligible() {
        return dueDateExtensionEligible;
    }

    public void setDpaReinstateEligible(boolean dpaReinstateEligible) {
        this.dpaReinstateEligible = dpaReinstateEligible;
    }

    public boolean isDpaReinstateEligible() {
        return dpaReinstateEligible;
    }

    public void setDpaEligible(boolean dpaEligible) {
        this.dpaEligible = dpaEligible;
    }

    public boolean isDpaEligible() {
        return dpaEligible;
    }

    public void setSmallCommercialCustomer(boolean smallCommercialCustomer) {
        this.smallCommercialCustomer = smallCommercialCustomer;
    }

    /**
     * Reads the flag stored by setSmallCommercialCustomer.
     */
    public boolean isSmallBusiness() {
        return smallCommercialCustomer;
    }

    public void setFlagFinaled(boolean flagFinaled) {
        this.flagFinaled = flagFinaled;
    }

    /**
     * Reads the flag stored by setFlagFinaled.
     */
    public boolean isFinalBill() {
        return flagFinaled;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPeakRewards(String peakRewards) {
        this.peakRewards = peakRewards;
    }

    public String getPeakRewards() {
        return peakRewards;
    }

    public void setPremiseNumber(String premiseNumber) {
        this.premiseNumber = premiseNumber;
    }

    public String getPremiseNumber() {
        return premiseNumber;
    }

    public void setElectricChoiceId(String electricChoiceId) {
        this.electricChoiceId = electricChoiceId;
    }

    public String getElectricChoiceId() {
        return electricChoiceId;
    }

    public void setGasChoiceId(String gasChoiceId) {
        this.gasChoiceId = gasChoiceId;
    }

    public String getGasChoiceId() {
        return gasChoiceId;
    }

    public void setThirdPartySupplier(boolean thirdPartySupplier) {
        this.thirdPartySupplier = thirdPartySupplier;
    }

    /**
     * Reads the flag stored by setThirdPartySupplier; isThirdPartyEligible reads a separate field.
     */
    public boolean hasThirdPartySupplier() {
        return thirdPartySupplier;
    }

    public void setServiceMRID(String serviceMRID) {
        this.serviceMRID = serviceMRID;
    }

    public void setUsagePointMRID(String usagePointMRID) {
        this.usagePointMRID = usagePointMRID;
    }

    public void setModeledForOpower(boolean modeledForOpower) {
        this.modeledForOpower = modeledForOpower;
    }

    public boolean isModeledForOpower() {
        return modeledForOpower;
    }

    public void setPtsAccount(boolean ptsAccount) {
        this.ptsAccount = ptsAccount;
    }

    public boolean isPtsAccount() {
        return ptsAccount;
    }

    public void setPtsEligible(boolean ptsEligible) {
        this.ptsEligible = ptsEligible;
    }

    public boolean isPtsEligible() {
        return ptsEligible;
    }

    public void setPtrEligible(boolean ptrEligible) {
        this.ptrEligible = ptrEligible;
    }

    public boolean isPtrEligible() {
        return ptrEligible;
    }

    public void setHourlyPricing(boolean hourlyPricing) {
        this.hourlyPricing = hourlyPricing;
    }

    public boolean isHourlyPricing() {
        return hourlyPricing;
    }

    // The account details carry no exemption, so payment stays required (see OutageUtils).
    public boolean hasPaymentExemption() {
        return paymentExemption;
    }

    public boolean isPaymentExemptionActive() {
        return paymentExemptionActive;
    }

    // Nor do they carry these program states, so each reads false.
    public boolean isSelfServiceEnrolled() {
        return selfServiceEnrolled;
    }

    public boolean isLevelPayEnrolled() {
        return levelPayEnrolled;
    }

    public boolean isDdeEnrolled() {
        return ddeEnrolled;
    }

    public boolean isAutoPaySuspended() {
        return autoPaySuspended;
    }

    public boolean isThirdPartyEligible() {
        return thirdPartyEligible;
    }

    public boolean supportsCost() {
        return costSupported;
    }

    public BillingSummary getBillingSummary() {
        return settings;
    }

    /**
     * Replaces the object that both getSettings and getBillingSummary return, exactly as
     * setSettings does.
     */
    public void setBillingSummary(BillingSummary settings) {
        this.settings = settings;
    }

    /**
     * Result of computeTariffType, where NONE is the starting value kept when neither of the other
     * two applies.
     */
    public enum TariffType {
        USAGE,
        SMART_REWARDS,
        NONE,
    }
}
