/*
 * Turns a validated-account entity into a Dashboard, and each of its accounts into a Profile
 * through toAccountDtos, whose body MapStruct generates. A null entity or a null account maps to
 * null.
 */
package com.draratix.mobile.service.mapping

import com.draratix.mobile.service.entity.ValidatedAccountEntity
import app.model.Dashboard
import app.model.Profile
import org.mapstruct.Mapper
import org.mapstruct.factory.Mappers

@Mapper
abstract class RegistrationEntityMappers {
    companion object {
        private val mapper: RegistrationEntityMappers = Mappers.getMapper(RegistrationEntityMappers::class.java)

        @JvmStatic
        fun getInstance(): RegistrationEntityMappers = mapper
    }

    fun toRegistrationDto(entity: ValidatedAccountEntity?): Dashboard? {
        return entity?.let {
            Dashboard().apply {
                // The tips hold only the account numbers, while programs hold a full Profile for
                // each account.
                setTips(entity.accounts.map { it.accountNumber })
                programs = toAccountDtos(entity.accounts)
                messages = entity.accountTypes
                autoPayEnabled = entity.isEBill
                paperless = entity.isMultipleCustomers
                accountTitle = entity.customerName
            }
        }
    }

    fun toAccountDto(account: ValidatedAccountEntity.Account?): Profile? {
        return account?.let {
            Profile().apply {
                // Profile fields are filled from differently named account fields: customer id as
                // first name, account number as last name, full account number as city, and unit
                // as zip code.
                firstName = account.customerId
                lastName = account.accountNumber
                city = account.fullAccountNumber
                street = account.street
                zipCode = account.unit
            }
        }
    }

    abstract fun toAccountDtos(accounts: List<ValidatedAccountEntity.Account>): List<Profile>
}
