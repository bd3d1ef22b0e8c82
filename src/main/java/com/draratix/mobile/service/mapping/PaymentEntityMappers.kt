/*
 * Converts nullable payment persistence entities into app model objects. A null entity gives null;
 * otherwise a new model is built field by field. The class is abstract for MapStruct, and callers
 * get the one instance through the companion's getInstance. The three conversions are independent
 * and share no state.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.AutoPayInfoEntity
import com.draratix.mobile.service.entity.AutoPayTransactionEntity
import com.draratix.mobile.service.entity.PaymentArrangementEntity
import app.model.BillArrangementInfo
import app.model.Callback
import app.model.Charge
import app.model.Location
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
abstract class PaymentEntityMappers {
    companion object {
        /**
         * Mappers.getMapper runs once, when the companion is first used, so every getInstance call
         * returns this same mapper object.
         */
        private val mapper: PaymentEntityMappers = Mappers.getMapper(PaymentEntityMappers::class.java)

        @JvmStatic
        fun getInstance(): PaymentEntityMappers = mapper
    }

    fun toPaymentArrangementDto(entity: PaymentArrangementEntity?): BillArrangementInfo? {
        return entity?.let {
            BillArrangementInfo().apply {
                customerInfo = entity.customerInfo
                // Only the first paData entry is carried over. An empty list leaves paData at
                // whatever a new BillArrangementInfo holds, rather than failing on index 0.
                if (entity.paData.isNotEmpty())
                    paData = entity.paData[0]
            }
        }
    }

    fun toAutoPayInfoDto(entity: AutoPayInfoEntity?): Charge? {
        return entity?.let {
            Charge().apply {
                setDescription(entity.status)
                setCode(entity.confirmationNumber)
                // bankAccountType is written twice: here as the legacy code, and again below as
                // the location's city.
                setLegacyCode(entity.bankAccountType)
                setCurrency(entity.paymentAcount)
                setLegacyDate(entity.dateSetup)
                setLegacyLabel(entity.noOfPaymentsScheduled)
                setCustomerNumber(entity.maskedAccountNumber)
                setCategory(entity.walletItemId)
                setAmount(entity.amountThreshold)
                setQuantity(entity.paymentDaysBeforeDue)
                // Matching is exact and case-sensitive, so only the string "upto amount" gives
                // uptoAmount. Null or any other text, such as "Upto Amount", falls to amountDue.
                setAmountType(when (entity.amountType) {
                    "upto amount" -> Charge.AmountType.uptoAmount
                    else -> Charge.AmountType.amountDue
                })
                // This reads back the value set just above, so it must stay after
                // setQuantity. Zero days forces dueDate even when the type says
                // "before due".
                setDueType(when {
                    getQuantity() == 0 -> Charge.DueType.dueDate
                    entity.paymentDateType == "before due" -> Charge.DueType.beforeDueDate
                    else -> Charge.DueType.dueDate
                })

                // Bank account details travel in a Location: the name on the account as street,
                // the routing number as zip code, the bank name as legacy note and the account
                // number as location id.
                val location = Location()
                location.setStreet(entity.nameOnAccount)
                location.setCity(entity.bankAccountType)
                location.setZipCode(entity.routingNumber)
                location.setLegacyNote(entity.bankName)
                location.setLocationId(entity.bankAccountNumber)
                setLocation(location)
            }
        }
    }

    fun toAutoPayTransactionDto(entity: AutoPayTransactionEntity?): Callback? {
        return entity?.let {
            Callback().apply {
                onSuccess(entity.confirmationNumber)
                onComplete(entity.header)
                onFailure(entity.message)
            }
        }
    }
}
