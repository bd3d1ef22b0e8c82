/*
 * Converts the service layer's account, billing, premise, appointment, SSO, workday and
 * move-eligibility entities into app model objects. It is a MapStruct mapper: each abstract list
 * method gets a generated body that hands every element to the matching single-object method
 * written here. That is how mapAccountDetails reaches mapBillingInfo, mapPaymentItems,
 * mapPremiseInfos and mapSerEvents in turn. Every handwritten method returns null for a null
 * input. Dates are converted with the zone of the calendar returned by
 * DateUtils2.nowInUtilityZone(). Callers reach the generated implementation through the
 * companion's instance, and the mapper keeps no state between calls.
 */
package com.draratix.mobile.service.mapping

import analytics.AccessibilityUtils
import app.di.BuildSettings
import app.model.Account2
import app.model.AccountDetails
import app.model.BillingSummary
import app.model.ChargeLine
import app.model.DailyReading
import app.model.Enrollment
import app.model.Meter2
import app.model.MeterSettings
import app.model.SeamlessMoveEligibility
import app.model.ServiceRecord
import app.model.ServiceSlot
import app.util.DateUtils2
import com.draratix.mobile.service.entity.AccountDetailsEntity
import com.draratix.mobile.service.entity.AccountEntity
import com.draratix.mobile.service.entity.AppointmentEntity
import com.draratix.mobile.service.entity.MoveServiceEligibilityEntity
import com.draratix.mobile.service.entity.PaymentItemEntity
import com.draratix.mobile.service.entity.PremiseInfoEntity
import com.draratix.mobile.service.entity.SEREventEntity
import com.draratix.mobile.service.entity.SSOEntity
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity
import com.draratix.mobile.service.entity.WorkdaysEntity
import org.mapstruct.factory.Mappers
import java.time.LocalDate
import java.util.Calendar
import org.mapstruct.IterableMapping
import org.mapstruct.Mapper

/**
 * MapStruct generates a concrete subclass that implements the abstract list methods and inherits
 * the handwritten methods unchanged.
 */
@Mapper
abstract class AccountEntityMappers {

    /**
     * Builds a Meter2 from the authenticated account details in several steps. Flags are copied
     * across and prepaidStatus becomes a numeric code. Customer info goes into MeterSettings and
     * the SER info into a ServiceRecord. Billing info and premises go through the other mappers
     * here. The first premise's first service point supplies the two mRID values.
     */
    fun mapAccountDetails(entity: AccountDetailsEntity?): Meter2? {
        if (entity == null) {
            return null
        }
        val meter = Meter2()
        // The account number is stored as both the location and the id.
        meter.setLocation(entity.accountNumber)
        meter.setId(entity.accountNumber)
        meter.statusText = entity.releaseOfInformation
        meter.setPlaceholderF(entity.pendingDisconnectElectric)
        meter.setPlaceholderS(entity.pendingDisconnectGas)
        meter.setPlaceholderT(entity.pendingDisconnect)
        meter.setAmiAccount(entity.amiAccount)

        val rcdCapable = entity.rcdCapable
        // A null rcdCapable is stored as false.
        meter.setPlaceholderU(rcdCapable ?: false)
        // Known prepaidStatus strings map to fixed codes, and any other value, null included,
        // gives 2. The match is case-sensitive, so "EXPIRED" gives 4 but "expired" gives 2.
        meter.setPlaceholderCount(when (entity.prepaidStatus) {
            "ACTIVE" -> 0
            "PENDING" -> 1
            "CANCELLED" -> 3
            "EXPIRED" -> 4
            "INVITED" -> 5
            else -> 2
        })
        meter.setSealed(entity.cutOutNonPay)
        meter.setUnbundled(entity.cutOutIssued)
        meter.setVerified(entity.cashOnly)
        meter.setLowIncome(entity.lowIncome)
        meter.setBudgetBillEligible(entity.budgetBillEligible)
        meter.setBudgetBill(entity.budgetBill)
        meter.setSmart(entity.ohepEligible)
        meter.setSerial(entity.budgetBillMessage)
        meter.setArchived(entity.eBillEligible)
        meter.setPaperless(entity.eBillEnrollment)
        meter.setAutoPayEligible(entity.autoPayEligible)
        meter.setAutoPay(entity.autoPay)
        meter.setBgEasy(entity.bgEasy)
        meter.setModeledForOpower(entity.modeledForOpower)
        meter.setEnergyWiseRewardsEnrolled(entity.energyWiseRewardsEnrolled)
        meter.setDiscounted(entity.pippEnrolled)
        meter.setFlagged(entity.pescEligible)
        meter.setPeakEnergySavingsCreditEnrolled(entity.peakEnergySavingsCreditEnrolled)
        meter.setDpaEnrolled(entity.dpaEnrolled)
        meter.setDueDateExtensionEligible(entity.dueDateExtensionEligible)
        meter.setDpaReinstateEligible(entity.dpaReinstateEligible)
        meter.setDpaEligible(entity.dpaEligible)
        meter.setNetMetered(entity.netMetering)
        meter.setBundled(entity.singleBillOption)
        meter.setTracked(entity.dualBillOption)
        meter.setMetered(entity.activeSeverance)
        meter.setResidential(entity.residential)
        meter.setSmallCommercialCustomer(entity.smallCommercialCustomer)
        meter.setFlagFinaled(entity.flagFinaled)
        meter.setZipCode(entity.zipCode)
        meter.setPeakRewards(entity.peakRewards)
        meter.setRegion(entity.serviceType)
        meter.setPremiseNumber(entity.premiseNumber)
        meter.setPtsAccount(entity.ptsAccount)
        meter.setElectricChoiceId(entity.electricChoiceId)
        meter.setGasChoiceId(entity.gasChoiceId)
        meter.setTimeOfUse(entity.huaEligible)
        meter.setPtsEligible(entity.ptsEligible)
        meter.setPtrEligible(entity.ptrEligible)
        meter.setThirdPartySupplier(entity.thirdPartySupplier)
        meter.setHourlyPricing(entity.hourlyPricing)

        // customerType is stored in MeterSettings.timeZone, and the account's rate schedule joins
        // the same settings object before it becomes rateInfo.
        val placeholder5 = entity.customerInfo
        val converted2 = MeterSettings()
        converted2.customerNumber = placeholder5.number
        converted2.firstName = placeholder5.firstName
        converted2.lastName = placeholder5.lastName
        converted2.emailAddress = placeholder5.emailAddress
        converted2.timeZone = placeholder5.customerType
        converted2.phoneNumber = placeholder5.phoneInfo.primaryPhoneNumber
        converted2.rateCode = entity.rateSchedule
        meter.rateInfo = converted2
        // serviceInfo stays null when serInfo is absent. Otherwise the control group flag becomes
        // the label and each event result becomes a DailyReading through mapSerEvents.
        val converted1: ServiceRecord?
        val placeholder4 = entity.serInfo
        if (placeholder4 == null) {
          converted1 = null
        } else {
          val i = ServiceRecord()
          i.label = placeholder4.controlGroupFlag
          i.items = mapSerEvents(placeholder4.eventResults.toMutableList())
          converted1 = i
        }
        meter.serviceInfo = converted1

        // A null billingInfo gives a null billing summary, because mapBillingInfo returns null for
        // null input.
        meter.setBillingSummary(mapBillingInfo(entity.billingInfo))
        meter.setReadings(mapPremiseInfos(entity.premises.toMutableList()))
        // The safe-call chain reads the first premise's first service point. A null or empty list
        // at any step leaves the mRID null instead of throwing.
        meter.setServiceMRID(entity
                .premises?.getOrNull(0)?.servicePoints?.getOrNull(0)?.serviceLocation?.mRID)
        meter.setUsagePointMRID(entity
                .premises?.getOrNull(0)?.servicePoints?.getOrNull(0)?.usagePointLocation?.mRID)
        return meter
    }

    /**
     * Builds a reduced Meter2 for an unauthenticated lookup. Nullable flags default to false, and
     * missing customer fields become empty strings. The single address is wrapped as a one-element
     * readings list.
     */
    fun mapUnauthAccountDetails(entity: UnauthAccountDetailResponseEntity?): Meter2? {
        if (entity == null) {
            return null
        }
        val meter = Meter2()
        meter.statusText = entity.status
        meter.setSealed(entity.isCutOutNonPay ?: false)
        meter.setUnbundled(entity.isCutOutIssued ?: false)
        meter.setVerified(entity.isCashOnly ?: false)
        meter.setBudgetBillEligible(entity.isBudgetBillEligible ?: false)
        meter.setBudgetBill(entity.isBudgetBill ?: false)
        meter.setArchived(entity.isEBillEligible ?: false)
        meter.setPaperless(entity.isEBillEnrollment ?: false)
        meter.setAutoPayEligible(entity.isAutoPayEligible ?: false)
        meter.setAutoPay(entity.isAutoPay ?: false)
        meter.setBgEasy(entity.isBGEasy ?: false)
        // The account counts as having a third-party supplier when the account itself, its
        // electric supply or its gas supply reports one.
        meter.setThirdPartySupplier(entity.isSupplier || entity.hasElectricSupplier || entity.hasGasSupplier)
        meter.setResidential(entity.isResidential ?: false)
        meter.setFlagFinaled(entity.isFinaled ?: false)
        meter.setZipCode(entity.zipCode)
        meter.setRegion(entity.serviceType)
        meter.setPremiseNumber(entity.premiseNumber)
        val placeholder2 = entity.customerInfo
        val settings = MeterSettings()
        // Each customer field falls back to an empty string when customerInfo or that field is
        // null.
        settings.customerNumber = placeholder2?.number ?: ""
        settings.firstName = placeholder2?.firstName ?: ""
        settings.lastName = placeholder2?.lastName ?: ""
        settings.emailAddress = placeholder2?.emailAddress ?: ""
        settings.timeZone = placeholder2?.customerType ?: ""
        settings.phoneNumber = placeholder2?.phoneInfo?.primaryPhoneNumber ?: ""
        meter.rateInfo = settings

        val enrollment = Enrollment()
        enrollment.id = entity.premiseNumber

        val detail = Enrollment.EnrollmentDetail()
        detail.name= entity.addressLine
        // The same address line serves as the detail's name and as its only note.
        detail.notes= listOf(entity.addressLine)

        val mutableAddress = Enrollment.EnrollmentDetail.MutableAddress()
        // zipCode goes into line1 and state into postalCode, the same layout that mapPremiseInfo
        // uses for premises.
        mutableAddress.line1 = entity.zipCode
        mutableAddress.city = entity.city
        mutableAddress.postalCode = entity.state
        detail.setAddress(mutableAddress)
        enrollment.detail = detail

        // readings holds exactly one enrollment, keyed by the premise number.
        meter.readings = listOf(enrollment)
        return meter
    }

    /**
     * Copies billing amounts into BillingSummary and fills in a default for each missing value.
     * Most amounts default to 0.0. The minimum payment, maximum payment and ACH maximum payment
     * default to 5.0, 5000.0 and 100000.0.
     */
    private fun mapBillingInfo(mapBillingInfo: AccountDetailsEntity.BillingInfo?): BillingSummary? {
        if (mapBillingInfo == null) {
            return null
        }
        val billingInfo = BillingSummary()
        billingInfo.setTotalAmount(mapBillingInfo.deliveryCharges ?: 0.0)
        billingInfo.setCurrentUsage(mapBillingInfo.supplyCharges ?: 0.0)
        billingInfo.setPreviousUsage(mapBillingInfo.taxesAndFees ?: 0.0)
        billingInfo.setAverageDailyUsage(mapBillingInfo.convenienceFee ?: 0.0)
        billingInfo.setLastYearUsage(mapBillingInfo.minimumPaymentAmount ?: 5.0)
        billingInfo.setTaxAmount(mapBillingInfo.maximumPaymentAmount ?: 5000.0)
        billingInfo.setDiscountAmount(mapBillingInfo.maximumPaymentAmountACH ?: 100000.0)
        billingInfo.setBalanceAmount(mapBillingInfo.currentDueAmount ?: 0.0)
        billingInfo.setPrevBalance(mapBillingInfo.netDueAmount ?: 0.0)
        billingInfo.setPaymentAmount(mapBillingInfo.pastDueAmount ?: 0.0)
        billingInfo.setPlaceholder(mapBillingInfo.pastDueRemaining ?: 0.0)
        billingInfo.setLateFee(mapBillingInfo.lastPaymentAmount ?: 0.0)
        billingInfo.setCreditAmount(mapBillingInfo.remainingBalanceDue ?: 0.0)
        billingInfo.setAdjustment(mapBillingInfo.restorationAmount ?: 0.0)
        billingInfo.setUnpaidBalance(mapBillingInfo.amtDpaReinst ?: 0.0)
        billingInfo.setMinimumDue(mapBillingInfo.atReinstateFee ?: 0.0)
        // Dates are converted in the utility zone. A missing date stays null instead of being
        // defaulted.
        billingInfo.setStatementDate(mapBillingInfo.billDate?.let { AccessibilityUtils.toDate(it, DateUtils2.nowInUtilityZone().timeZone.toZoneId()) })
        billingInfo.setDueDate(mapBillingInfo.dueByDate?.let { AccessibilityUtils.toDate(it, DateUtils2.nowInUtilityZone().timeZone.toZoneId()) })
        billingInfo.setShutoffDate(mapBillingInfo.lastPaymentDate?.let { AccessibilityUtils.toDate(it, DateUtils2.nowInUtilityZone().timeZone.toZoneId()) })
        billingInfo.setReadDate(mapBillingInfo.turnOffNoticeExtendedDueDate?.let { AccessibilityUtils.toDate(it, DateUtils2.nowInUtilityZone().timeZone.toZoneId()) })
        // documentID is stored as the service address, and isDisconnectNotice is stored further
        // down in the autoPay slot.
        billingInfo.setServiceAddress(mapBillingInfo.documentID)
        billingInfo.setAverageTemp(mapBillingInfo.disconnectNoticeArrears ?: 0.0)
        billingInfo.setAutoPay(mapBillingInfo.isDisconnectNotice)
        // Each payment becomes a ChargeLine through the generated mapPaymentItems.
        billingInfo.gasBills = mapPaymentItems(mapBillingInfo.payments.toMutableList())
        return billingInfo
    }

    /**
     * The generated body maps each AccountEntity through mapAccount and returns one entry per
     * element.
     */
    @IterableMapping(elementTargetType = Account2::class)
    abstract fun mapAccounts(accountsEntities: MutableList<AccountEntity>): MutableList<Account2?>?

    fun mapAccount(accountEntity: AccountEntity?): Account2? {
        if (accountEntity == null) {
            return null
        }

        val account2 = Account2()
        account2.setNumber(accountEntity.accountNumber)
        // isDefaultProfile is stored as the usage-enabled flag.
        account2.setUsageEnabled(accountEntity.isDefaultProfile)
        // A null utilityCode falls back to the build's BuildSettings.flavor.
        account2.setRateClass(accountEntity.utilityCode?: BuildSettings.flavor)
        account2.status = accountEntity.status
        account2.setAccountName(accountEntity.accountNickname)
        // The city field shows the nickname, or the account number when there is no nickname.
        account2.setCity(accountEntity.accountNickname?: accountEntity.accountNumber)
        account2.setStreetAddress(accountEntity.address)
        account2.setPlaceholderState(accountEntity.isLinkedProfile)
        // An account counts as finaled when flagFinaled is set or when the status equals
        // "inactive" ignoring case. A null status fails that comparison.
        account2.setFinaled(accountEntity.isFlagFinaled || accountEntity.status.equals("inactive", true))
        account2.setGasOnly(accountEntity.isGasOnly)
        account2.setResidential(accountEntity.isResidential)
        account2.setServiceType(accountEntity.serviceType)
        account2.setPtsAccount(accountEntity.isPTSAccount)
        account2.setPasswordProtected(accountEntity.isPasswordProtected)
        // Enrollments stay null when premiseInfo is null, and otherwise each premise goes through
        // mapPremiseInfo.
        account2.setEnrollments(accountEntity.premiseInfo?.let { mapPremiseInfos(it.toMutableList()) })

        return account2
    }

    /**
     * The generated body turns each payment into a ChargeLine through mapPaymentItem.
     */
    @IterableMapping(elementTargetType = ChargeLine::class)
    abstract fun mapPaymentItems(paymentItemEntities: MutableList<PaymentItemEntity>): MutableList<ChargeLine?>?

    fun mapPaymentItem(paymentItemEntity: PaymentItemEntity?): ChargeLine? {
        if (paymentItemEntity == null) {
            return null
        }

        val chargeLine = ChargeLine()
        chargeLine.amount = (paymentItemEntity.paymentAmount)
        // The payment date is converted with the ZoneId of the utility-zone calendar. The amount,
        // method and status are copied as they are.
        chargeLine.date = AccessibilityUtils.toDate(paymentItemEntity.paymentDate, DateUtils2.nowInUtilityZone().timeZone.toZoneId())
        chargeLine.setMemo(paymentItemEntity.paymentMethod)
        chargeLine.note = (paymentItemEntity.status)
        return chargeLine
    }

    /**
     * The generated body turns each premise into an Enrollment through mapPremiseInfo.
     */
    @IterableMapping(elementTargetType = Enrollment::class)
    abstract fun mapPremiseInfos(smartEnergyRewardsEntities: MutableList<PremiseInfoEntity>): MutableList<Enrollment?>?

    fun mapPremiseInfo(premiseInfoEntity: PremiseInfoEntity?): Enrollment? {
        if (premiseInfoEntity == null) {
            return null
        }

        val enrollment = Enrollment()
        enrollment.id = (premiseInfoEntity.premiseNumber)
        // recurring is true only when peakRewards equals "ACTIVE" ignoring case, and a null value
        // gives false.
        enrollment.setRecurring(premiseInfoEntity.peakRewards.equals("ACTIVE", true))
        enrollment.setStatus(premiseInfoEntity.smartEnergyRewards)

        val enrollmentDetail = Enrollment.EnrollmentDetail()
        enrollmentDetail.name = (premiseInfoEntity.mainAddress.addressGeneral)
        enrollmentDetail.notes = (premiseInfoEntity.mainAddress.addressLine)

        val mutableAddress = Enrollment.EnrollmentDetail.MutableAddress()
        // as in the unauthenticated details: line1 holds the zip code, postalCode the state
        mutableAddress.line1 = (premiseInfoEntity.mainAddress.townDetail.code)
        mutableAddress.city = (premiseInfoEntity.mainAddress.townDetail.name)
        mutableAddress.postalCode = (premiseInfoEntity.mainAddress.townDetail.stateOrProvince)

        enrollmentDetail.address = (mutableAddress)
        enrollment.detail = (enrollmentDetail)
        return enrollment
    }

    /**
     * Copies one SER event into a DailyReading with no conversion. Start and end become the start
     * and reading dates. Baseline kWh, actual kWh, dollar saving and kWh saving fill the
     * degree-day and temperature fields in that order.
     */
    fun mapSerEvent(simpleSerEventEntity: SEREventEntity?): DailyReading? {
        if (simpleSerEventEntity == null) {
            return null
        }

        val dailyReading = DailyReading()
        dailyReading.startDate = (simpleSerEventEntity.eventStart)
        dailyReading.readingDate = (simpleSerEventEntity.eventEnd)
        dailyReading.coolingDegreeDays = (simpleSerEventEntity.baselineKWH)
        dailyReading.minTemperature = (simpleSerEventEntity.actualKWH)
        dailyReading.maxTemperature = (simpleSerEventEntity.savingDollar)
        dailyReading.averageTemperature = (simpleSerEventEntity.savingKWH)
        return dailyReading
    }

    /**
     * The generated body turns each SER event into a DailyReading through mapSerEvent.
     */
    @IterableMapping(elementTargetType = DailyReading::class)
    abstract fun mapSerEvents(mutableList: MutableList<SEREventEntity>): List<DailyReading>

    /**
     * The generated body turns each appointment into a ServiceSlot through mapAppointment.
     */
    @IterableMapping(elementTargetType = ServiceSlot::class)
    abstract fun mapAppointments(appointmentEntities: MutableList<AppointmentEntity>): MutableList<ServiceSlot>

    /**
     * A null appointment gives null. Fields are copied as they are; period and progress are derived.
     */
    fun mapAppointment(appointmentEntity: AppointmentEntity?): ServiceSlot? {
        if (appointmentEntity == null) {
            return null
        }

        val serviceSlot = ServiceSlot()
        serviceSlot.setSlotId(appointmentEntity.id)
        serviceSlot.setStartTime(appointmentEntity.startDate)
        serviceSlot.setEndTime(appointmentEntity.stopDate)
        val startDate = appointmentEntity.startDate
        // The period is set only when a start date exists. The weekday is read from a calendar in
        // the utility zone, so it follows that zone's local date.
        if (startDate != null) {
            val calendar = DateUtils2.nowInUtilityZone()
            calendar.time = startDate
            val day = calendar.get(Calendar.DAY_OF_WEEK)

            // "AM" gives AM and "PM" gives PM, except that a PM slot whose start falls on a
            // Saturday gives EYY_ITS_SATURDAY_NIGHT. Any other timeSlot, null included, gives
            // ANYTIME.
            serviceSlot.setPeriod(when(appointmentEntity.timeSlot) {
                "AM" -> ServiceSlot.Period.AM
                "PM" -> if (day == Calendar.SATURDAY) ServiceSlot.Period.EYY_ITS_SATURDAY_NIGHT else ServiceSlot.Period.PM
                else -> ServiceSlot.Period.ANYTIME
            })
        }
        // known statuses become the tracker step; any other status reads as canceled
        serviceSlot.setProgress(when (appointmentEntity.status) {
            "Complete" -> 270
            "Confirmed" -> 67
            "In Progress" -> 206
            "Cancelled" -> -1
            "En Route" -> 136
            "On Our Way" -> 136
            else -> -1
        })
        return serviceSlot
    }

    /**
     * Copies the SSO fields one to one into AccountDetails. For example, the post URL lands in
     * customerName, the SAML response in accountNumber and the username in meterNumber.
     */
    fun mapSso(ssoEntity: SSOEntity?): AccountDetails? {
        if (ssoEntity == null) {
            return null
        }

        val accountDetail = AccountDetails()
        accountDetail.customerName = (ssoEntity.ssoPostURL)
        accountDetail.serviceZip = (ssoEntity.relayState)
        accountDetail.serviceState = (ssoEntity.relayStatePESC)
        accountDetail.accountNumber = (ssoEntity.samlResponse)
        accountDetail.meterNumber = (ssoEntity.username)
        accountDetail.serviceAddress = (ssoEntity.commercialHost)
        accountDetail.serviceCity = (ssoEntity.commercialJSPath)
        return accountDetail
    }

    /**
     * Returns the date of each result in the same order as the results.
     */
    fun mapWorkdays(pseWorkdays: WorkdaysEntity?): List<LocalDate>? {
        if (pseWorkdays == null) {
            return null
        }

        return pseWorkdays.results.map { i -> i.date }
    }

    fun mapMoveServiceEligibility(eligibilityEntity: MoveServiceEligibilityEntity?): SeamlessMoveEligibility? {
        if (eligibilityEntity == null) {
            return null
        }

        // The seamless flag is true only for the exact string "Y". Missing move info gives empty
        // IDs and false flags, and a missing noun defaults to "residential".
        return SeamlessMoveEligibility(eligibilityEntity.seamlessFlag == "Y",
                serviceOrderID = eligibilityEntity.queryStartPayload?.moveInfo?.serviceOrderID.orEmpty(),
                packageID = eligibilityEntity.queryStartPayload?.moveInfo?.packageID.orEmpty(),
                rcdCapable = eligibilityEntity.queryStartPayload?.moveInfo?.rcdCapable ?: false,
                serviceOff = eligibilityEntity.queryStartPayload?.moveInfo?.serviceOff ?: false,
                appointmentRequired = eligibilityEntity.queryStartPayload?.moveInfo?.appointmentRequired ?: false,
                eligibilityEntity.queryStartPayload?.noun ?: "residential"
        )
    }

    companion object {
        /**
         * The instance comes from Mappers and is exposed as a static for Java callers.
         */
        @JvmStatic
        val instance = Mappers.getMapper(AccountEntityMappers::class.java)
    }
}
