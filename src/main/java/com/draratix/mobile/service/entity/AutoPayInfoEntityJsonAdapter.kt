/*
 * Reads and writes AutoPayInfoEntity as a flat JSON object with sixteen keys. fromJson walks the
 * object once and stores each matched value in a local. For each of the three defaulted properties
 * it sees, it clears a bit in mask0, and it skips unknown keys. If all three appeared, it calls
 * the plain constructor; otherwise a reflective constructor taking the mask fills in the missing
 * defaults, cached in constructorRef after first use. toJson writes every property under the same
 * keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * JSON adapter for [AutoPayInfoEntity] in the form produced by Moshi's code generator.
 */
class AutoPayInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayInfoEntity>() {

    /**
     * selectName returns the index in this list, so branches 0 to 15 in fromJson must stay aligned
     * with this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "confirmation_number", "payment_acount", "date_setup", "no_of_payments_scheduled", "masked_account_number", "wallet_item_id", "amount_type", "amount_threshold", "payment_date_type", "payment_days_before_due", "name_on_account", "bank_account_type", "routing_number", "bank_name", "bank_account_number")

    /**
     * One String adapter serves every nullable String property; its result is stored without a
     * null check, so an explicit JSON null leaves the property null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * Separate lookup for confirmationNumber, whose null result fromJson rejects instead of
     * storing.
     */
    private val confirmationNumberAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "confirmationNumber")

    /**
     * Moshi has no built-in adapter for java.util.Date, so creating this adapter fails unless the
     * Moshi instance has one registered.
     */
    private val dateAdapter = moshi.adapter<Date>(
        Date::class.java, emptySet(), "dateSetup")

    /**
     * Adapters for primitive double and int; fromJson turns a null read through them into an
     * exception.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
        emptySet(), "amountThreshold")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "paymentDaysBeforeDue")

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AutoPayInfoEntity>? = null

    override fun toString() = "GeneratedJsonAdapter(${"AutoPayInfoEntity"})"

    override fun fromJson(reader: JsonReader): AutoPayInfoEntity {
        var status: String? = null
        var confirmationNumber: String? = null
        var paymentAcount: String? = null
        var dateSetup: Date? = null
        var noOfPaymentsScheduled: String? = null
        var maskedAccountNumber: String? = null
        var walletItemId: String? = null
        var amountType: String? = null
        // Starts at 0.0, not null, because the reflective constructor takes a primitive double and
        // reflection cannot unbox null; if the key is absent, bit 8 stays set and the class
        // default is used instead.
        var amountThreshold: Double? = 0.0
        var paymentDateType: String? = null
        // Same reason as amountThreshold, with bit 10 marking absence.
        var paymentDaysBeforeDue: Int? = 0
        var nameOnAccount: String? = null
        var bankAccountType: String? = null
        var routingNumber: String? = null
        var bankName: String? = null
        var bankAccountNumber: String? = null
        // All bits start set. Reading confirmation_number clears bit 1 (0xfffffffd),
        // amount_threshold bit 8 (0xfffffeff) and payment_days_before_due bit 10 (0xfffffbff); a
        // bit left set tells the reflective constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For nullable properties, an absent key and an explicit null give the same
                // result.
                0 -> status = stringAdapter.fromJson(reader)
                1 -> {
                    confirmationNumber = confirmationNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmationNumber",
                        "confirmation_number", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> paymentAcount = stringAdapter.fromJson(reader)
                3 -> dateSetup = dateAdapter.fromJson(reader)
                4 -> noOfPaymentsScheduled = stringAdapter.fromJson(reader)
                5 -> maskedAccountNumber = stringAdapter.fromJson(reader)
                6 -> walletItemId = stringAdapter.fromJson(reader)
                7 -> amountType = stringAdapter.fromJson(reader)
                8 -> {
                    // A JSON null here throws rather than becoming 0.0; only an absent key gets
                    // the default.
                    amountThreshold = doubleAdapter.fromJson(reader)
                    if (amountThreshold == null) throw Util.unexpectedNull("amountThreshold", "amount_threshold", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> paymentDateType = stringAdapter.fromJson(reader)
                10 -> {
                    paymentDaysBeforeDue = intAdapter.fromJson(reader)
                    if (paymentDaysBeforeDue == null) throw Util.unexpectedNull("paymentDaysBeforeDue",
                        "payment_days_before_due", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> nameOnAccount = stringAdapter.fromJson(reader)
                12 -> bankAccountType = stringAdapter.fromJson(reader)
                13 -> routingNumber = stringAdapter.fromJson(reader)
                14 -> bankName = stringAdapter.fromJson(reader)
                15 -> bankAccountNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 8 and 10 cleared is 0xfffffafd, reached only when all three defaulted
        // keys were read, so the non-null casts below hold.
        if (mask0 == 0xfffffafd.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            return AutoPayInfoEntity(
                status,
                confirmationNumber as String,
                paymentAcount,
                dateSetup,
                noOfPaymentsScheduled,
                maskedAccountNumber,
                walletItemId,
                amountType,
                amountThreshold!!,
                paymentDateType,
                paymentDaysBeforeDue!!,
                nameOnAccount,
                bankAccountType,
                routingNumber,
                bankName,
                bankAccountNumber
            )
        } else {
            // We use a constructor marker with default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AutoPayInfoEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments are the sixteen properties in declaration order, then the int mask and the
            // marker. Example: JSON with only status leaves mask0 at -1. confirmationNumber is
            // passed as null, and amountThreshold and paymentDaysBeforeDue are passed as 0.0 and
            // 0. All three are replaced by the class defaults.
            return localConstructor.newInstance(
                status,
                confirmationNumber,
                paymentAcount,
                dateSetup,
                noOfPaymentsScheduled,
                maskedAccountNumber,
                walletItemId,
                amountType,
                amountThreshold,
                paymentDateType,
                paymentDaysBeforeDue,
                nameOnAccount,
                bankAccountType,
                routingNumber,
                bankName,
                bankAccountNumber,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws on a null entity; nullSafe() writes JSON null instead. For nullable properties,
     * whether a null appears in the output depends on the property adapter and the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, entity: AutoPayInfoEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, entity.status)
        writer.name("confirmation_number")
        confirmationNumberAdapter.toJson(writer, entity.confirmationNumber)
        writer.name("payment_acount")
        stringAdapter.toJson(writer, entity.paymentAcount)
        writer.name("date_setup")
        dateAdapter.toJson(writer, entity.dateSetup)
        writer.name("no_of_payments_scheduled")
        stringAdapter.toJson(writer, entity.noOfPaymentsScheduled)
        writer.name("masked_account_number")
        stringAdapter.toJson(writer, entity.maskedAccountNumber)
        writer.name("wallet_item_id")
        stringAdapter.toJson(writer, entity.walletItemId)
        writer.name("amount_type")
        stringAdapter.toJson(writer, entity.amountType)
        writer.name("amount_threshold")
        doubleAdapter.toJson(writer, entity.amountThreshold)
        writer.name("payment_date_type")
        stringAdapter.toJson(writer, entity.paymentDateType)
        writer.name("payment_days_before_due")
        intAdapter.toJson(writer, entity.paymentDaysBeforeDue)
        writer.name("name_on_account")
        stringAdapter.toJson(writer, entity.nameOnAccount)
        writer.name("bank_account_type")
        stringAdapter.toJson(writer, entity.bankAccountType)
        writer.name("routing_number")
        stringAdapter.toJson(writer, entity.routingNumber)
        writer.name("bank_name")
        stringAdapter.toJson(writer, entity.bankName)
        writer.name("bank_account_number")
        stringAdapter.toJson(writer, entity.bankAccountNumber)
        writer.endObject()
    }

}
