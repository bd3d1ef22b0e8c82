/*
 * Maps wallet entities to app models. A validated bank becomes a Label carrying its bank name.
 * Each wallet item becomes a CreditCard with numeric type, id and position codes chosen from its
 * method and category strings, plus an expired flag worked out from its MM/yyyy expiration date.
 * MapStruct generates the list form.
 */
package com.draratix.mobile.service.mapping

import analytics.AppLogger
import com.draratix.mobile.service.entity.ValidateBankEntity
import com.draratix.mobile.service.entity.WalletListEntity
import app.model.CreditCard
import app.model.Label
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers
import app.util.DateUtils2
import java.text.ParseException
import java.util.Calendar
import java.util.Locale

@Mapper
abstract class WalletEntityMappers {
    companion object {
        private val mapper: WalletEntityMappers = Mappers.getMapper(WalletEntityMappers::class.java)

        @JvmStatic
        fun getInstance(): WalletEntityMappers = mapper
    }

    fun toValidateBankDto(entity: ValidateBankEntity?): Label? {
        return entity?.let {
            Label().apply {
                text = entity.bankName
            }
        }
    }

    fun toWalletItemDto(item: WalletListEntity.WalletItem?): CreditCard? {
        return item?.let {
            CreditCard().apply {
                setBillingName(it.itemId)
                setDefault(it.isDefault)
                setAccountNumber(it.maskedAccountNumber)
                setNickname(it.nickname)
                setBrandName(it.bankName)

                // numeric code of the card brand or bank payment
                val paymentMethod = when (item.paymentMethodType.lowercase(Locale.getDefault())) {
                    "amex" -> 5
                    "discover" -> 7
                    "visa" -> 6
                    "mastercard" -> 8
                    "ach" -> 10
                    else -> 9
                }
                setType(paymentMethod)

                // category code, then 2 for cards and 1 for bank accounts
                when (item.paymentCategoryType.lowercase(Locale.getDefault())) {
                    "credit" -> {
                        setId(11)
                        setPosition(2)
                    }
                    "debit" -> {
                        setId(12)
                        setPosition(2)
                    }
                    "saving" -> {
                        setId(4)
                        setPosition(1)
                    }
                    else -> {
                        setId(3)
                        setPosition(1)
                    }
                }

                // Starts as not expired, so a parse failure or any other failure below leaves the
                // flag false.
                setExpired(false)
                try {
                    val sdf = DateUtils2.utilityFormatter("MM/yyyy")
                    val date = sdf.parse(item.expirationDate)
                    val expDate = DateUtils2.nowInUtilityZone()
                    expDate.time = date!!
                    val nowDate = DateUtils2.now()

                    // A card counts as expired only once the current month is past its expiry
                    // month. An expiry in month 5 of a year becomes expired from month 6 of that
                    // year, or in any later year, but not during month 5 itself.
                    if (nowDate.get(Calendar.YEAR) > expDate.get(Calendar.YEAR) || nowDate.get(Calendar.YEAR) == expDate.get(Calendar.YEAR) && nowDate.get(Calendar.MONTH) > expDate.get(Calendar.MONTH))
                        setExpired(true)
                } catch (e: Exception) {
                    // Unparseable dates are skipped silently, while any other exception is logged
                    // through AppLogger.
                    if (e !is ParseException)
                        AppLogger.logException(e)
                }
            }
        }
    }

    abstract fun toWalletItemDtos(items: List<WalletListEntity.WalletItem>): List<CreditCard>
}
