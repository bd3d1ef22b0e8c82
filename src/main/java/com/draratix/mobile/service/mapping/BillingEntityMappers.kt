/*
 * Turns billing-service entities into app models, mostly by copying fields one to one. Billing
 * history takes the longest path. Each raw item goes through mapHistoryItem, and items without a
 * date are dropped. The rest are split by isEffective and sorted, and the past items are also
 * filtered to a window of about six months before the newest of them. Every public method returns
 * null for a null entity, and callers reach the mapper through the shared companion instance.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.BillingHistoryEntity
import com.draratix.mobile.service.entity.BudgetBillingInfoEntity
import com.draratix.mobile.service.entity.BudgetBillingTransactionEntity
import com.draratix.mobile.service.entity.DueDateExtensionEntity
import com.draratix.mobile.service.entity.PaperlessBillingTransactionEntity
import analytics.AccessibilityUtils
import java.util.Calendar
import app.model.AccountActivity
import app.model.BillCharges
import app.model.BillCollection
import app.model.BillDueDateInfo
import app.model.MessageListener
import app.model.UnitLabel
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers.getMapper
import app.util.DateFormatters
import app.util.DateUtils2

@Mapper
abstract class BillingEntityMappers {

    fun mapBillingHistory(entity: BillingHistoryEntity?): BillCollection? {

        if (entity == null) {

            return null
        }

        // mapHistoryItem returns null for undated items, so mapNotNull drops them before the
        // split; effective items go to the first list and the rest to the second.
        val (effective, ineffective) = entity.historyItems.mapNotNull { mapHistoryItem(it) }.partition { it.isEffective }

        // Effective items run oldest first and past items newest first, so first() below is the
        // newest past item.
        val effectiveSorted = effective.sortedBy { it.transactionDate }

        val ineffectiveSorted = ineffective.sortedByDescending { it.transactionDate }

        // Six months and one day before the most recent past item
        val cutoff = if (ineffectiveSorted.any()) DateUtils2.nowInUtilityZone().run {

            // The calendar keeps the utility zone from nowInUtilityZone while only its time is
            // replaced. Calendar.add clamps the day, so the 31st minus six months in a 30-day
            // month lands on the 30th before the extra day is taken off.
            time = ineffectiveSorted.first().transactionDate

            add(Calendar.MONTH, -6)

            add(Calendar.DAY_OF_MONTH, -1)

            this
        } else null

        // before() is strict, so an item exactly at the cutoff is left out; the result keeps the
        // newest-first order and is null when there are no past items.
        val activity = if (ineffectiveSorted.any() && cutoff != null) ineffectiveSorted.filter { activity ->

            cutoff.getTime().before(activity.transactionDate)

        } else null

        // upcoming holds only the recent past items, previous holds all past items and current
        // holds the effective ones.
        return BillCollection().apply {

            previous = ineffectiveSorted

            current = effectiveSorted

            upcoming = activity
        }
    }


    /**
     * Values are copied unchanged with no defaults; the three placeholder setters receive the
     * program status code, program code and start date.
     */
    fun mapBudgetBillingInfo(entity: BudgetBillingInfoEntity?): BillCharges? {

        if (entity == null) {

            return null
        }

        return BillCharges().apply {

            isTaxable = entity.isEnrolled

            energyCharge = entity.averageMonthlyBill

            deliveryCharge = entity.budgetBill

            supplyCharge = entity.budgetBillDifference

            taxCharge = entity.budgetBillBalance

            totalCharge = entity.budgetBillPayoff

            setPlaceholderThree(entity.programStatusCode)

            setPlaceholderOne(entity.programCode)

            setPlaceholderTwo(entity.programStartDate)
        }
    }

    fun mapBudgetBillingTransaction(entity: BudgetBillingTransactionEntity?): UnitLabel? {

        if (entity == null) {

            return null
        }

        return UnitLabel().apply {

            label = entity.confirmationNumber
        }
    }

    fun mapDueDateExtension(entity: DueDateExtensionEntity?): BillDueDateInfo? {

        if (entity == null) {

            return null
        }

        return BillDueDateInfo().apply {

            isPaymentExtensionEligible = entity.paymentExtensionEligible

            extendedDueDate = entity.extendedDueDate

            extensionDueAmt = entity.extensionDueAmt

            errorCode = entity.errorCode

            collectionArrangementStatus = entity.collectionArrangementStatus
        }
    }

    /**
     * The confirmation number is handed to the new listener by calling onMessage on it while it is
     * built.
     */
    fun mapPaperlessBillingTransaction(entity: PaperlessBillingTransactionEntity?): MessageListener? {

        if (entity == null) {

            return null
        }

        return MessageListener().apply {

            onMessage(entity.confirmationNumber)
        }
    }


    /**
     * A missing date yields null, which mapBillingHistory drops. Amounts default to 0 and status
     * to posted. Payment type and channel code are lowercased before matching, so VISA and visa
     * both give 2, and a null code falls to 0.
     */
    private fun mapHistoryItem(item: BillingHistoryEntity.HistoryItem): AccountActivity? {

        if (item.date == null) {

            return null
        }

        return AccountActivity().apply {

            // The date text is interpreted in the utility zone, the same zone the cutoff calendar
            // uses.
            transactionDate = AccessibilityUtils.toDate(item.date, DateFormatters.INSTANCE.zoneId())

            amount = item.amountPaid ?: 0.0F

            paidAmount = item.convenienceFee ?: 0.0F

            refundAmount = item.totalAmount ?: 0.0F

            fee = item.totalAmountDue ?: 0.0F

            setSurcharge(item.kwhElectric ?: 0.0F)

            setDescription(item.description)

            status = item.status ?: "posted"

            confirmation = item.type

            // When the masked number is null, method keeps whatever value the new AccountActivity
            // already holds.
            method = item.maskedWalletItemAccountNumber ?: method

            lastFour = item.paymentId

            setNotes(item.encryptedPaymentId)

            setReferenceId(item.walletId)

            payee = item.walletItemId

            category = item.documentID

            // userScheduled defaults to true and partial to false when their flags are absent.
            setUserScheduled(item.flagAllowDeletes ?: true)

            setPartial(item.flagAllowEdits ?: false)

            // Payment method code: 1 amex, 2 visa, 3 discover, 4 mastercard, 5 bank account, 0 anything else
            sequenceNumber = when(item.paymentType?.lowercase()) {
                "amex" -> 1
                "visa" -> 2
                "disc" -> 3
                "mc"   -> 4
                "chq",
                "sav"  -> 5
                else   -> 0
            }

            // Activity kind: 1 scheduled payment, 2 fixed-date payment, 0 anything else
            direction = when(item.channelCode?.lowercase()) {
                "scheduled_payment" -> 1
                "ffd" -> 2
                else -> 0
            }
        }
    }


    companion object {

        /**
         * Created once when the companion initialises, from the MapStruct-generated
         * implementation; getInstance hands out this same object.
         */
        private val instance: BillingEntityMappers =

            getMapper(BillingEntityMappers::class.java)


        @JvmStatic
        fun getInstance(): BillingEntityMappers = instance
    }
}
