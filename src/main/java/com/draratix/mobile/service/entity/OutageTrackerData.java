/*
 * Holds one outage tracker reading as twenty-one immutable properties, each bound to a JSON key by
 * @Json, with @JsonClass asking Moshi to generate its adapter. The constructor stores its
 * arguments unchanged and the getters return them. equals, hashCode and toString cover all
 * twenty-one properties, so two readings with the same values compare equal and hash alike. Only
 * outageValid is primitive; the other flags are Boolean and can be null, and the etr values are
 * kept as strings.
 */
package com.draratix.mobile.service.entity;

import com.squareup.moshi.JsonClass;

import java.util.List;

import com.squareup.moshi.Json;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class OutageTrackerData {
  @Json(name = "isOutageValid")
  private final boolean outageValid;

  /**
   * Boxed Boolean with three states, true, false or null, which equals and hashCode keep distinct.
   */
  @Json(name = "isMultipleOutage")
  private final Boolean multipleOutage;

  @Json(name = "outageID")
  private final String outageId;

  @Json(name = "switchPlanID")
  private final String switchPlanId;

  @Json(name = "accountID")
  private final String accountId;

  @Json(name = "trackerStatus")
  private final String trackerStatus;

  @Json(name = "lastUpdated")
  private final String lastUpdated;

  /**
   * Kept as raw text; nothing in this class parses it into a time.
   */
  @Json(name = "etr")
  private final String etr;

  @Json(name = "etrType")
  private final String etrType;

  @Json(name = "etrOverrideOn")
  private final String etrOverrideOn;

  @Json(name = "stormMode")
  private final String stormMode;

  @Json(name = "meterStatus")
  private final String meterStatus;

  @Json(name = "cause")
  private final String cause;

  @Json(name = "customersOutOnOutage")
  private final String customersOutOnOutage;

  @Json(name = "outageSummary")
  private final String outageSummary;

  /**
   * The list reference is stored as given, so later changes to that list show through getEventSet,
   * equals and hashCode.
   */
  @Json(name = "eventSet")
  private final List<EventSet> eventSet;

  @Json(name = "isCrewLeftSite")
  private final Boolean crewLeftSite;

  @Json(name = "isCrewDiverted")
  private final Boolean crewDiverted;

  @Json(name = "isCrewExtDamage")
  private final Boolean crewExtDamage;

  @Json(name = "isSafetyHazard")
  private final Boolean safetyHazard;

  @Json(name = "isPartialRestoration")
  private final Boolean partialRestoration;

  /**
   * Arguments are assigned straight to the fields with no checks, so every reference-typed
   * property may be null.
   */
  public OutageTrackerData(boolean isOutageValid, Boolean isMultipleOutage, String outageId, String switchPlanId, String accountId, String trackerStatus, String lastUpdated, String etr, String etrType, String etrOverrideOn, String stormMode, String meterStatus, String cause, String customersOutOnOutage, String outageSummary, List<EventSet> eventSet, Boolean isCrewLeftSite, Boolean isCrewDiverted, Boolean isCrewExtDamage, Boolean isSafetyHazard, Boolean isPartialRestoration) {
    this.outageValid = isOutageValid;
    this.multipleOutage = isMultipleOutage;
    this.outageId = outageId;
    this.switchPlanId = switchPlanId;
    this.accountId = accountId;
    this.trackerStatus = trackerStatus;
    this.lastUpdated = lastUpdated;
    this.etr = etr;
    this.etrType = etrType;
    this.etrOverrideOn = etrOverrideOn;
    this.stormMode = stormMode;
    this.meterStatus = meterStatus;
    this.cause = cause;
    this.customersOutOnOutage = customersOutOnOutage;
    this.outageSummary = outageSummary;
    this.eventSet = eventSet;
    this.crewLeftSite = isCrewLeftSite;
    this.crewDiverted = isCrewDiverted;
    this.crewExtDamage = isCrewExtDamage;
    this.safetyHazard = isSafetyHazard;
    this.partialRestoration = isPartialRestoration;
  }

  /**
   * Returns the stored reference unchanged, which may be null.
   */
  public final String getAccountId() {
    return this.accountId;
  }

  public final String getCause() {
    return this.cause;
  }

  public final String getCustomersOutOnOutage() {
    return this.customersOutOnOutage;
  }

  public final String getEtr() {
    return this.etr;
  }

  public final String getEtrOverrideOn() {
    return this.etrOverrideOn;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance short-circuits before the field-by-field comparison.
    if (this == other) {
      return true;
    }
    // instanceof also rejects null, and the class is final, so no subclass instance can pass this
    // check.
    if (!(other instanceof OutageTrackerData)) {
      return false;
    }
    OutageTrackerData data = (OutageTrackerData) other;
    // The primitive flag is compared with != because it cannot be null.
    if (this.outageValid != data.outageValid) {
      return false;
    }
    // areEqual treats two nulls as equal and otherwise calls equals; this matches hashCode, which
    // maps a null to 0.
    if (!Intrinsics.areEqual(this.multipleOutage, data.multipleOutage)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.outageId, data.outageId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.switchPlanId, data.switchPlanId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.accountId, data.accountId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.trackerStatus, data.trackerStatus)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.lastUpdated, data.lastUpdated)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.etr, data.etr)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.etrType, data.etrType)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.etrOverrideOn, data.etrOverrideOn)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.stormMode, data.stormMode)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.meterStatus, data.meterStatus)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.cause, data.cause)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.customersOutOnOutage, data.customersOutOnOutage)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.outageSummary, data.outageSummary)) {
      return false;
    }
    // List equality goes element by element in order, so the same events in another order make two
    // readings unequal.
    if (!Intrinsics.areEqual(this.eventSet, data.eventSet)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.crewLeftSite, data.crewLeftSite)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.crewDiverted, data.crewDiverted)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.crewExtDamage, data.crewExtDamage)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.safetyHazard, data.safetyHazard)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.partialRestoration, data.partialRestoration)) {
      return false;
    }
    // Reached only when all twenty-one properties match.
    return true;
  }

  public final String getEtrType() {
    return this.etrType;
  }

  public final List<EventSet> getEventSet() {
    return this.eventSet;
  }

  public final String getLastUpdated() {
    return this.lastUpdated;
  }

  @Override
  public int hashCode() {
    // Starts from 1 or 0 for the primitive flag. Each later step adds one property's hash, or 0
    // for null, to the running total and multiplies by 31.
    int result = this.outageValid ? 1 : 0;

    result = result * 31;

    Boolean isMultipleOutage = this.multipleOutage;
    int isMultipleOutageHashCode = 0;
    if (isMultipleOutage != null) {
      isMultipleOutageHashCode = isMultipleOutage.hashCode();
    }
    
    isMultipleOutageHashCode += result;
    // Example: with outageValid true and everything else null, the total is 961 here, and it ends
    // as 31 to the twentieth power, wrapped to int by overflow.
    isMultipleOutageHashCode = isMultipleOutageHashCode * 31;

    String outageId = this.outageId;
    int outageIdhashCode = 0;
    if (outageId != null) {
      outageIdhashCode = outageId.hashCode();
    }

    outageIdhashCode += isMultipleOutageHashCode;
    outageIdhashCode = outageIdhashCode * 31;

    String switchPlanId = this.switchPlanId;
    int switchPlanIdHashCode = 0;
    if (switchPlanId != null) {
      switchPlanIdHashCode = switchPlanId.hashCode();
    }

    switchPlanIdHashCode += outageIdhashCode;
    switchPlanIdHashCode = switchPlanIdHashCode * 31;

    String accountId = this.accountId;
    int accountIdHashCode = 0;
    if (accountId != null) {
      accountIdHashCode = accountId.hashCode();
    }

    accountIdHashCode += switchPlanIdHashCode;
    accountIdHashCode = accountIdHashCode * 31;

    String trackerStatus = this.trackerStatus;
    int trackerStatusHashCode = 0;
    if (trackerStatus != null) {
      trackerStatusHashCode = trackerStatus.hashCode();
    }

    trackerStatusHashCode += accountIdHashCode;
    trackerStatusHashCode = trackerStatusHashCode * 31;

    String lastUpdated = this.lastUpdated;
    int lastUpdatedHashCode = 0;
    if (lastUpdated != null) {
      lastUpdatedHashCode = lastUpdated.hashCode();
    }

    lastUpdatedHashCode += trackerStatusHashCode;
    lastUpdatedHashCode = lastUpdatedHashCode * 31;

    
    
    String etr = this.etr;
    int etrHashCode = 0;
    if (etr != null) {
      etrHashCode = etr.hashCode();
    }

    etrHashCode += lastUpdatedHashCode;
    etrHashCode = etrHashCode * 31;

    String etrType = this.etrType;
    int etrTypeHashCode = 0;
    if (etrType != null) {
      etrTypeHashCode = etrType.hashCode();
    }

    etrTypeHashCode += etrHashCode;
    etrTypeHashCode = etrTypeHashCode * 31;

    String etrOverrideOn = this.etrOverrideOn;
    int etrOverrideOnHashCode = 0;
    if (etrOverrideOn != null) {
      etrOverrideOnHashCode = etrOverrideOn.hashCode();
    }

    etrOverrideOnHashCode += etrTypeHashCode;
    etrOverrideOnHashCode = etrOverrideOnHashCode * 31;

    String stormMode = this.stormMode;
    int stormModeHashCode = 0;
    if (stormMode != null) {
      stormModeHashCode = stormMode.hashCode();
    }

    stormModeHashCode += etrOverrideOnHashCode;
    stormModeHashCode = stormModeHashCode * 31;

    String meterStatus = this.meterStatus;
    int meterStatusHashCode = 0;
    if (meterStatus != null) {
      meterStatusHashCode = meterStatus.hashCode();
    }

    meterStatusHashCode += stormModeHashCode;
    meterStatusHashCode = meterStatusHashCode * 31;

    String cause = this.cause;
    int causeHashCode = 0;
    if (cause != null) {
      causeHashCode = cause.hashCode();
    }

    causeHashCode += meterStatusHashCode;
    causeHashCode = causeHashCode * 31;

    String customersOutOnOutage = this.customersOutOnOutage;
    int customersOutOnOutageHashCod = 0;
    if (customersOutOnOutage != null) {
      customersOutOnOutageHashCod = customersOutOnOutage.hashCode();
    }

    
    customersOutOnOutageHashCod += causeHashCode;
    customersOutOnOutageHashCod = customersOutOnOutageHashCod * 31;

    String outageSummary = this.outageSummary;
    int outageSummaryHashCode = 0;
    if (outageSummary != null) {
      outageSummaryHashCode = outageSummary.hashCode();
    }

    outageSummaryHashCode += customersOutOnOutageHashCod;
    outageSummaryHashCode = outageSummaryHashCode * 31;

    List<EventSet> eventSet = this.eventSet;
    int eventSetHashCode = 0;
    if (eventSet != null) {
      // The list's own hash depends on element order and on each EventSet's hashCode.
      eventSetHashCode = eventSet.hashCode();
    }

    eventSetHashCode += outageSummaryHashCode;
    eventSetHashCode = eventSetHashCode * 31;

    Boolean isCrewLeftSite = this.crewLeftSite;
    int isCrewLeftSiteHashCode = 0;
    if (isCrewLeftSite != null) {
      isCrewLeftSiteHashCode = isCrewLeftSite.hashCode();
    }

    isCrewLeftSiteHashCode += eventSetHashCode;
    isCrewLeftSiteHashCode = isCrewLeftSiteHashCode * 31;

    Boolean isCrewDiverted = this.crewDiverted;
    int isCrewDivertedHashCode = 0;
    if (isCrewDiverted != null) {
      isCrewDivertedHashCode = isCrewDiverted.hashCode();
    }

    isCrewDivertedHashCode += isCrewLeftSiteHashCode;
    isCrewDivertedHashCode = isCrewDivertedHashCode * 31;

    Boolean isCrewExtDamage = this.crewExtDamage;
    int isCrewExtDamageHashCode = 0;
    if (isCrewExtDamage != null) {
      isCrewExtDamageHashCode = isCrewExtDamage.hashCode();
    }

    isCrewExtDamageHashCode += isCrewDivertedHashCode;
    isCrewExtDamageHashCode = isCrewExtDamageHashCode * 31;

    Boolean isSafetyHazard = this.safetyHazard;
    int isSafetyHazardHashCode = 0;
    if (isSafetyHazard != null) {
      isSafetyHazardHashCode = isSafetyHazard.hashCode();
    }

    isSafetyHazardHashCode += isCrewExtDamageHashCode;
    isSafetyHazardHashCode = isSafetyHazardHashCode * 31;

    Boolean isPartialRestoration = this.partialRestoration;
    int isPartialRestorationHashCode = 0;
    if (isPartialRestoration != null) {
      isPartialRestorationHashCode = isPartialRestoration.hashCode();
    }

    // The last property is added without a further multiply, so its hash contributes with weight
    // 1.
    return isPartialRestorationHashCode + isSafetyHazardHashCode;
  }

  public final String getMeterStatus() {
    return this.meterStatus;
  }

  public final String getOutageId() {
    return this.outageId;
  }

  public final String getOutageSummary() {
    return this.outageSummary;
  }

  public final String getStormMode() {
    return this.stormMode;
  }

  public final String getSwitchPlanId() {
    return this.switchPlanId;
  }

  public final String getTrackerStatus() {
    return this.trackerStatus;
  }

  public final Boolean getCrewDiverted() {
    return this.crewDiverted;
  }

  public final Boolean getCrewExtDamage() {
    return this.crewExtDamage;
  }

  public final Boolean getCrewLeftSite() {
    return this.crewLeftSite;
  }

  public final Boolean getMultipleOutage() {
    return this.multipleOutage;
  }

  /**
   * Returns a primitive, unlike the other flag getters, which may return null.
   */
  public final boolean getOutageValid() {
    return this.outageValid;
  }

  public final Boolean getPartialRestoration() {
    return this.partialRestoration;
  }

  @Override
  public String toString() {
    // Labels use the JSON key names, such as outageID and isCrewLeftSite, not the field names;
    // null properties print as null.
    return "OutageTrackerData(isOutageValid=" + this.outageValid + ", isMultipleOutage=" + this.multipleOutage + ", outageID=" + this.outageId + ", switchPlanID=" + this.switchPlanId + ", accountID=" + this.accountId + ", trackerStatus=" + this.trackerStatus + ", lastUpdated=" + this.lastUpdated + ", etr=" + this.etr + ", etrType=" + this.etrType + ", etrOverrideOn=" + this.etrOverrideOn + ", stormMode=" + this.stormMode + ", meterStatus=" + this.meterStatus + ", cause=" + this.cause + ", customersOutOnOutage=" + this.customersOutOnOutage + ", outageSummary=" + this.outageSummary + ", eventSet=" + this.eventSet + ", isCrewLeftSite=" + this.crewLeftSite + ", isCrewDiverted=" + this.crewDiverted + ", isCrewExtDamage=" + this.crewExtDamage + ", isSafetyHazard=" + this.safetyHazard + ", isPartialRestoration=" + this.partialRestoration + ')';
  }

  /**
   * May return null, since the field is a boxed Boolean set straight from the constructor.
   */
  public final Boolean getSafetyHazard() {
    return this.safetyHazard;
  }
}
