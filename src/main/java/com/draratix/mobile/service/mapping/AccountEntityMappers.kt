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
import app.util.TimeUtils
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
 * MapStruct generates the abstract list methods below. Each one maps its elements through the
 * single-element method in this class that has the matching element type.
 */
@Mapper
abstract class AccountEntityMappers {

    /**
     * A null entity gives null rather than an empty Meter2, so callers must handle a missing
     * result.
     */
    fun mapAccountDetails(entity: AccountDetailsEntity?): Meter2? {
        if (entity == null) {
            return null
        }
        val meter = Meter2()
        meter.setAccountNumber(entity.accountNumber)
        meter.status = entity.status
        meter.setReleaseOfInformation(entity.releaseOfInformation)
        meter.setPendingDisconnectElectric(entity.pendingDisconnectElectric)
        meter.setPendingDisconnectGas(entity.pendingDisconnectGas)
        meter.setPendingDisconnect(entity.pendingDisconnect)
        meter.setAmiAccount(entity.amiAccount)

        val rcdCapable = entity.rcdCapable
        // A missing rcdCapable is treated as false so the meter never carries a null flag.
        meter.setRcdCapable(rcdCapable ?: false)
        // Any prepaidStatus not listed here, including null, maps to 2. No named status uses 2.
        meter.setStatusCode(when (entity.prepaidStatus) {
            "ACTIVE" -> 0
            "PENDING" -> 1
            "CANCELLED" -> 3
            "EXPIRED" -> 4
            "INVITED" -> 5
            else -> 2
        })
        meter.setCutOutNonPay(entity.cutOutNonPay)
        meter.setCutOutIssued(entity.cutOutIssued)
        meter.setCashOnly(entity.cashOnly)
        meter.setLowIncome(entity.lowIncome)
        meter.setBudgetBillEligible(entity.budgetBillEligible)
        meter.setBudgetBill(entity.budgetBill)
        meter.setOhepEligible(entity.ohepEligible)
        meter.setBudgetBillMessage(entity.budgetBillMessage)
        meter.setEBillEligible(entity.eBillEligible)
        meter.setEBillEnrollment(entity.eBillEnrollment)
        meter.setAutoPayEligible(entity.autoPayEligible)
        meter.setAutoPay(entity.autoPay)
        meter.setBgEasy(entity.bgEasy)
        meter.setModeledForOpower(entity.modeledForOpower)
        meter.setEnergyWiseRewardsEnrolled(entity.energyWiseRewardsEnrolled)
        meter.setPippEnrolled(entity.pippEnrolled)
        meter.setPescEligible(entity.pescEligible)
        meter.setPeakEnergySavingsCreditEnrolled(entity.peakEnergySavingsCreditEnrolled)
        meter.setDpaEnrolled(entity.dpaEnrolled)
        meter.setDueDateExtensionEligible(entity.dueDateExtensionEligible)
        meter.setDpaReinstateEligible(entity.dpaReinstateEligible)
        meter.setDpaEligible(entity.dpaEligible)
        meter.setNetMetering(entity.netMetering)
        meter.setSingleBillOption(entity.singleBillOption)
        meter.setDualBillOption(entity.dualBillOption)
        meter.setActiveSeverance(entity.activeSeverance)
        meter.setResidential(entity.residential)
        meter.setSmallCommercialCustomer(entity.smallCommercialCustomer)
        meter.setFlagFinaled(entity.flagFinaled)
        meter.setZipCode(entity.zipCode)
        meter.setPeakRewards(entity.peakRewards)
        meter.setServiceType(entity.serviceType)
        meter.setPremiseNumber(entity.premiseNumber)
        meter.setPtsAccount(entity.ptsAccount)
        meter.setEsiId(entity.esiId)
        meter.setElectricChoiceId(entity.electricChoiceId)
        meter.setGasChoiceId(entity.gasChoiceId)
        meter.setHuaEligible(entity.huaEligible)
        meter.setPtsEligible(entity.ptsEligible)
        meter.setPtrEligible(entity.ptrEligible)
        meter.setThirdPartySupplier(entity.thirdPartySupplier)

        val placeholder5 = entity.customerInfo
        val converted2 = MeterSettings()
        converted2.nameCompressed = placeholder5.number
        converted2.emailAddress = placeholder5.name
        converted2.customerType = placeholder5.firstName
        converted2.phoneNumber = placeholder5.lastName
        converted2.signIn = placeholder5.nameCompressed
        converted2.registerDate = placeholder5.emailAddress
        converted2.address = placeholder5.customerType
        converted2.enrollmentDate = placeholder5.phoneInfo.alternatePhoneNumber
        meter.settings = converted2
        val converted1: ServiceRecord?
        val placeholder4 = entity.serInfo
        // With no serInfo the meter gets a null serviceRecord, not a record with an empty item
        // list.
        if (placeholder4 == null) {
          converted1 = null
        } else {
          val i = ServiceRecord()
          i.label = placeholder4.controlGroupFlag
          i.items = mapSerEvents(placeholder4.eventResults)
          converted1 = i
        }
        meter.serviceRecord = converted1

        meter.setBillingSummary(mapBillingInfo(entity.billingInfo))
        meter.setEnrollments(mapPremiseInfos(entity.premises))
        // Only the first premise's first service point is read. getOrNull and safe calls turn an
        // empty list or any missing level into a null MRID instead of an exception.
        meter.setServiceMRID(entity
                .premises?.getOrNull(0)?.servicePoints?.getOrNull(0)?.serviceLocation?.mRID)
        // This follows the same first-premise, first-service-point path as the service MRID, but
        // reads usagePointLocation.
        meter.setUsagePointMRID(entity
                .premises?.getOrNull(0)?.servicePoints?.getOrNull(0)?.usagePointLocation?.mRID)
        return meter
    }

    /**
     * The unauthenticated response has fewer fields than the full one. Every nullable flag
     * defaults to false, and unset meter fields keep Meter2's own defaults.
     */
    fun mapUnauthAccountDetails(entity: UnauthAccountDetailResponseEntity?): Meter2? {
        if (entity == null) {
            return null
        }
        val meter = Meter2()
        meter.status = entity.status
        meter.setCutOutNonPay(entity.cutOutNonPay ?: false)
        meter.setCutOutIssued(entity.cutOutIssued ?: false)
        meter.setCashOnly(entity.cashOnly ?: false)
        meter.setBudgetBillEligible(entity.budgetBillEligible ?: false)
        meter.setBudgetBill(entity.budgetBill ?: false)
        meter.setEBillEligible(entity.eBillEligible ?: false)
        meter.setEBillEnrollment(entity.eBillEnrollment ?: false)
        meter.setAutoPayEligible(entity.autoPayEligible ?: false)
        meter.setAutoPay(entity.autoPay ?: false)
        meter.setBgEasy(entity.bgEasy ?: false)
        // One supplier flag is enough: the account counts as having a third-party supplier if any
        // of the three is true.
        meter.setThirdPartySupplier(entity.supplier || entity.electricSupplier || entity.gasSupplier)
        meter.setResidential(entity.residential ?: false)
        meter.setFlagFinaled(entity.finaled ?: false)
        meter.setZipCode(entity.zipCode)
        meter.setServiceType(entity.serviceType)
        meter.setPremiseNumber(entity.premiseNumber)
        val placeholder2 = entity.customerInfo
        val settings = MeterSettings()
        // Without customerInfo, every settings field becomes an empty string rather than null.
        settings.nameCompressed = placeholder2?.number ?: ""
        settings.emailAddress = placeholder2?.name ?: ""
        settings.customerType = placeholder2?.firstName ?: ""
        settings.phoneNumber = placeholder2?.lastName ?: ""
        settings.signIn = placeholder2?.nameCompressed ?: ""
        settings.registerDate = placeholder2?.emailAddress ?: ""
        settings.address = placeholder2?.customerType ?: ""
        // This path reads primaryPhoneNumber, while mapAccountDetails reads alternatePhoneNumber
        // for the same field.
        settings.enrollmentDate = placeholder2?.phoneInfo?.primaryPhoneNumber ?: ""
        meter.settings = settings

        // The flat response has no premise list, so exactly one enrollment is built from the
        // top-level address fields. The premise number becomes its id.
        val enrollment = Enrollment()
        enrollment.id = entity.premiseNumber

        val detail = Enrollment.EnrollmentDetail()
        detail.name= entity.addressLine
        // notes always holds one element, the same addressLine used as the name.
        detail.notes= listOf(entity.addressLine)

        val mutableAddress = Enrollment.EnrollmentDetail.MutableAddress()
        mutableAddress.line1 = entity.zipCode
        mutableAddress.city = entity.city
        mutableAddress.postalCode = entity.state
        detail.setAddress(mutableAddress)
        enrollment.detail = detail

        meter.enrollments = listOf(enrollment)
        return meter
    }

    private fun mapBillingInfo(mapBillingInfo: AccountDetailsEntity.BillingInfo?): BillingSummary? {
        if (mapBillingInfo == null) {
            return null
        }
        val billingInfo = BillingSummary()
        // A missing amount falls back to 0.0, with three exceptions below that use fixed non-zero
        // values.
        billingInfo.setTotalAmount(mapBillingInfo.deliveryCharges ?: 0.0)
        billingInfo.setCurrentUsage(mapBillingInfo.supplyCharges ?: 0.0)
        billingInfo.setPreviousUsage(mapBillingInfo.taxesAndFees ?: 0.0)
        billingInfo.setAverageDailyUsage(mapBillingInfo.convenienceFee ?: 0.0)
        // These three fall back to 5.0, 5000.0 and 100000.0, not 0.0. For example, a response with
        // no minimumPaymentAmount yields 5.0 here.
        billingInfo.setLastYearUsage(mapBillingInfo.minimumPaymentAmount ?: 5.0)
        billingInfo.setTaxAmount(mapBillingInfo.maximumPaymentAmount ?: 5000.0)
        billingInfo.setDiscountAmount(mapBillingInfo.maximumPaymentAmountAch ?: 100000.0)
        billingInfo.setBalanceAmount(mapBillingInfo.currentDueAmount ?: 0.0)
        billingInfo.setPrevBalance(mapBillingInfo.netDueAmount ?: 0.0)
        billingInfo.setPaymentAmount(mapBillingInfo.pastDueAmount ?: 0.0)
        billingInfo.setPlaceholder(mapBillingInfo.pastDueRemaining ?: 0.0)
        billingInfo.setLateFee(mapBillingInfo.lastPaymentAmount ?: 0.0)
        billingInfo.setRemainingBalanceDue(mapBillingInfo.remainingBalanceDue ?: 0.0)
        billingInfo.setAdjustment(mapBillingInfo.restorationAmount ?: 0.0)
        billingInfo.setUnpaidBalance(mapBillingInfo.amtDpaReinst ?: 0.0)
        billingInfo.setMinimumDue(mapBillingInfo.atReinstateFee ?: 0.0)
        // Dates are converted in TimeUtils.opcoZone. A missing date stays null instead of being
        // defaulted.
        billingInfo.setStatementDate(mapBillingInfo.billDate?.let { AccessibilityUtils.toDate(it, TimeUtils.opcoZone) })
        billingInfo.setDueDate(mapBillingInfo.dueByDate?.let { AccessibilityUtils.toDate(it, TimeUtils.opcoZone) })
        billingInfo.setShutoffDate(mapBillingInfo.lastPaymentDate?.let { AccessibilityUtils.toDate(it, TimeUtils.opcoZone) })
        billingInfo.setReadDate(mapBillingInfo.turnOffNoticeExtendedDueDate?.let { AccessibilityUtils.toDate(it, TimeUtils.opcoZone) })
        billingInfo.setServiceAddress(mapBillingInfo.documentId)
        billingInfo.setAverageTemp(mapBillingInfo.disconnectNoticeArrears ?: 0.0)
        billingInfo.autoPay = mapBillingInfo.disconnectNotice
        billingInfo.gasBills = mapPaymentItems(mapBillingInfo.payments)
        return billingInfo
    }

    @IterableMapping(elementTargetType = Account2::class)
    abstract fun mapAccounts(accountsEntities: MutableList<AccountEntity>): MutableList<Account2?>?

    fun mapAccount(accountEntity: AccountEntity?): Account2? {
        if (accountEntity == null) {
            return null
        }

        val account2 = Account2()
        account2.setAccountNumber(accountEntity.accountNumber)
        account2.setDefaultProfile(accountEntity.defaultProfile)
        // A null utilityCode falls back to the build's BuildSettings.OPCO.
        account2.setUtility(accountEntity.utilityCode?: BuildSettings.OPCO)
        account2.status = accountEntity.status
        account2.setAccountName(accountEntity.accountNickname)
        // With no nickname, the account number is used instead, so this value is never null when
        // accountNumber is set.
        account2.setCity(accountEntity.accountNickname?: accountEntity.accountNumber)
        account2.setStreetAddress(accountEntity.address)
        account2.setLinkedProfile(accountEntity.linkedProfile)
        // An account counts as finaled if flagged, or if its status is "inactive" in any letter
        // case. A null status compares as not equal, so it leaves the result to flagFinaled alone.
        account2.setFinaled(accountEntity.flagFinaled || accountEntity.status.equals("inactive", true))
        account2.setGasOnly(accountEntity.gasOnly)
        account2.setResidential(accountEntity.residential)
        account2.setServiceType(accountEntity.serviceType)
        account2.setPtsAccount(accountEntity.ptsAccount)
        account2.setPasswordProtected(accountEntity.passwordProtected)
        account2.enrollments = mapPremiseInfos(accountEntity.premiseInfo)

        return account2
    }

    @IterableMapping(elementTargetType = ChargeLine::class)
    abstract fun mapPaymentItems(paymentItemEntities: MutableList<PaymentItemEntity>): MutableList<ChargeLine?>?

    fun mapPaymentItem(paymentItemEntity: PaymentItemEntity?): ChargeLine? {
        if (paymentItemEntity == null) {
            return null
        }

        val chargeLine = ChargeLine()
        chargeLine.amount = (paymentItemEntity.paymentAmount)
        // Unlike the billing dates, paymentDate is passed to toDate without a null check.
        chargeLine.date = AccessibilityUtils.toDate(paymentItemEntity.paymentDate, TimeUtils.opcoZone)
        chargeLine.memo = (paymentItemEntity.paymentMethod)
        chargeLine.note = (paymentItemEntity.status)
        return chargeLine
    }

    @IterableMapping(elementTargetType = Enrollment::class)
    abstract fun mapPremiseInfos(smartEnergyRewardsEntities: MutableList<PremiseInfoEntity>): MutableList<Enrollment?>?

    fun mapPremiseInfo(premiseInfoEntity: PremiseInfoEntity?): Enrollment? {
        if (premiseInfoEntity == null) {
            return null
        }

        val enrollment = Enrollment()
        enrollment.id = (premiseInfoEntity.premiseNumber)
        // recurring is true only for a peakRewards value of "ACTIVE", ignoring case. A null value
        // gives false.
        enrollment.recurring = (premiseInfoEntity.peakRewards.equals("ACTIVE", true))
        enrollment.status = (premiseInfoEntity.smartEnergyRewards)

        val enrollmentDetail = Enrollment.EnrollmentDetail()
        // mainAddress and its nested address are read without safe calls.
        enrollmentDetail.name = (premiseInfoEntity.mainAddress.name)
        enrollmentDetail.notes = (premiseInfoEntity.mainAddress.notes)

        val mutableAddress = Enrollment.EnrollmentDetail.MutableAddress()
        mutableAddress.line1 = (premiseInfoEntity.mainAddress.address.line1)
        mutableAddress.city = (premiseInfoEntity.mainAddress.address.city)
        mutableAddress.postalCode = (premiseInfoEntity.mainAddress.address.postalCode)

        enrollmentDetail.address = (mutableAddress)
        enrollment.detail = (enrollmentDetail)
        return enrollment
    }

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

    @IterableMapping(elementTargetType = DailyReading::class)
    abstract fun mapSerEvents(mutableList: MutableList<SEREventEntity>): List<DailyReading>

    @IterableMapping(elementTargetType = ServiceSlot::class)
    abstract fun mapAppointments(appointmentEntities: MutableList<AppointmentEntity>): MutableList<ServiceSlot>

    /**
     * A null appointment gives null. Fields are copied as they are, and only period is derived.
     */
    fun mapAppointment(appointmentEntity: AppointmentEntity?): ServiceSlot? {
        if (appointmentEntity == null) {
            return null
        }

        val serviceSlot = ServiceSlot()
        serviceSlot.id = (appointmentEntity.id)
        serviceSlot.start = (appointmentEntity.startDate)
        serviceSlot.stop = (appointmentEntity.stopDate)
        serviceSlot.createDate = (appointmentEntity.createDate)
        val startDate = appointmentEntity.startDate
        // period is set only when startDate is present. Otherwise it keeps ServiceSlot's default.
        if (startDate != null) {
            // The weekday is taken in the utility's zone, so a start near midnight is classed by
            // the local day, not the device's.
            val calendar = DateUtils2.nowInUtilityZone()
            calendar.time = startDate
            val day = calendar.get(Calendar.DAY_OF_WEEK)

            // "AM" and "PM" must match exactly. Any other value, including null, gives ANYTIME. A
            // "PM" slot starting on a Saturday gets its own period.
            serviceSlot.period = (when(appointmentEntity.timeSlot) {
                "AM" -> ServiceSlot.Period.AM
                "PM" -> if (day == Calendar.SATURDAY) ServiceSlot.Period.EYY_ITS_SATURDAY_NIGHT else ServiceSlot.Period.PM
                else -> ServiceSlot.Period.ANYTIME
            })
        }
        // known statuses are matched, but none is copied onto the slot
        when (appointmentEntity.status) {
            "Complete" -> {}
            "Confirmed" -> {}
            "In Progress" -> {}
            "Cancelled" -> {}
            "En Route" -> {}
            "On Our Way" -> {}
        }
        return serviceSlot
    }

    fun mapSso(ssoEntity: SSOEntity?): AccountDetails? {
        if (ssoEntity == null) {
            return null
        }

        val accountDetail = AccountDetails()
        accountDetail.customerName = (ssoEntity.ssoPostURL)
        accountDetail.serviceZip = (ssoEntity.relayState)
        accountDetail.serviceState = (ssoEntity.relayStatePESC)
        accountDetail.note = (ssoEntity.utilityCustomerId)
        accountDetail.accountNumber = (ssoEntity.samlResponse)
        accountDetail.meterNumber = (ssoEntity.username)
        accountDetail.serviceAddress = (ssoEntity.nonResHost)
        accountDetail.serviceCity = (ssoEntity.nonResJSPath)
        return accountDetail
    }

    /**
     * Dates come back in the order the response lists them. No sorting or de-duplication is done.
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

        // Eligibility needs seamlessFlag to be exactly "Y", with case significant. A missing
        // payload or moveInfo gives empty IDs, false flags and a noun of "residential".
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
