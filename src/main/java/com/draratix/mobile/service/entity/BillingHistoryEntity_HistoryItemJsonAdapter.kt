/*
 * Converts BillingHistoryEntity.HistoryItem to and from a JSON object with Moshi, using one fixed
 * key list whose positions drive the reading side. fromJson accepts fields in any order and reads
 * them into local nullable variables. It skips unknown keys and records in a bit mask which
 * constructor parameters that have defaults were seen. When all of them were seen it calls the
 * primary constructor directly; otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, looked up once and cached in constructorRef. toJson writes every property back under
 * the same keys, using nested adapters fetched from the Moshi instance at construction.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.time.LocalDate
import com.squareup.moshi.internal.Util

/**
 * The Moshi passed in must be able to supply an adapter for LocalDate, because that adapter is
 * requested while this object is being constructed.
 */
class BillingHistoryEntity_HistoryItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingHistoryEntity.HistoryItem>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * order. Inserting a key in the middle would shift every later branch and the mask bit it
     * clears.
     */
    private val options = JsonReader.Options.of(
        "date", "amount_paid", "convenience_fee", "total_amount", "total_amount_due",
        "kwh_elec", "charge_amount", "outstanding_balance", "description",
        "masked_wallet_item_account_number", "masked_account_number", "payment_id",
        "status", "encrypted_payment_id", "wallet_id", "wallet_item_id",
        "flag_allow_edits", "flag_allow_deletes", "payment_type", "channel_code",
        "type", "confirmation_number", "documentID"
    )

    private val dateAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "date")
    /**
     * One adapter serves all seven amount fields; the boxed Float type is requested so a JSON null
     * can come through as null.
     */
    private val floatAdapter = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(), "amountPaid")
    /**
     * Despite its name, this adapter reads and writes every nullable string field, not only
     * description.
     */
    private val descriptionAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "flagAllowEdits")
    /**
     * type has its own adapter so a null coming out of it can be rejected in fromJson.
     */
    private val typeAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile makes the cached
     * reference visible to other threads, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BillingHistoryEntity.HistoryItem>? = null

    override fun toString(): String {
        // The buffer is sized in advance; the result is
        // "GeneratedJsonAdapter(BillingHistoryEntity.HistoryItem)".
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(").append("BillingHistoryEntity.HistoryItem")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BillingHistoryEntity.HistoryItem {
        reader.beginObject()
        // Each bit cleared marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // date clears no bit, so it has no default and is simply null when its key is absent.
        var date: LocalDate? = null
        var amountPaid: Float? = null
        var convenienceFee: Float? = null
        var totalAmount: Float? = null
        var totalAmountDue: Float? = null
        var kwhElec: Float? = null
        var chargeAmount: Float? = null
        var outstandingBalance: Float? = null
        var description: String? = null
        var maskedWalletItemAccountNumber: String? = null
        var maskedAccountNumber: String? = null
        var paymentId: String? = null
        var status: String? = null
        var encryptedPaymentId: String? = null
        var walletId: String? = null
        var walletItemId: String? = null
        var flagAllowEdits: Boolean? = null
        var flagAllowDeletes: Boolean? = null
        var paymentType: String? = null
        var channelCode: String? = null
        var type: String? = null
        var confirmationNumber: String? = null
        var documentId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are consumed, so extra fields from the server do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> date = dateAdapter.fromJson(reader)
                1 -> {
                    amountPaid = floatAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default with null.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    convenienceFee = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    totalAmount = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    totalAmountDue = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    kwhElec = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    chargeAmount = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    outstandingBalance = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> description = descriptionAdapter.fromJson(reader)
                9 -> maskedWalletItemAccountNumber = descriptionAdapter.fromJson(reader)
                10 -> maskedAccountNumber = descriptionAdapter.fromJson(reader)
                11 -> paymentId = descriptionAdapter.fromJson(reader)
                12 -> status = descriptionAdapter.fromJson(reader)
                13 -> encryptedPaymentId = descriptionAdapter.fromJson(reader)
                14 -> walletId = descriptionAdapter.fromJson(reader)
                15 -> walletItemId = descriptionAdapter.fromJson(reader)
                16 -> {
                    flagAllowEdits = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    flagAllowDeletes = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> paymentType = descriptionAdapter.fromJson(reader)
                19 -> channelCode = descriptionAdapter.fromJson(reader)
                20 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit null for type is rejected with a JsonDataException naming the
                    // field and reader path. A missing type key instead leaves bit 20 set, so the
                    // constructor default applies.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> confirmationNumber = descriptionAdapter.fromJson(reader)
                22 -> documentId = descriptionAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject()

        // All parameters with defaults were present, so the primary constructor can be used
        if (mask0 == -1245439) {
            // type!! cannot fail on this path, because bit 20 is cleared only after type was read
            // and checked to be non-null.
            return BillingHistoryEntity.HistoryItem(
                date, amountPaid, convenienceFee, totalAmount, totalAmountDue,
                kwhElec, chargeAmount, outstandingBalance, description,
                maskedWalletItemAccountNumber, maskedAccountNumber, paymentId,
                status, encryptedPaymentId, walletId, walletItemId,
                flagAllowEdits, flagAllowDeletes, paymentType, channelCode,
                type!!, confirmationNumber, documentId
            )
        }
        // The synthetic constructor takes the 23 properties, then the Int mask, then a
        // DefaultConstructorMarker. Its parameter types must match exactly, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor = this.constructorRef
            ?: BillingHistoryEntity.HistoryItem::class.java.getDeclaredConstructor(
                LocalDate::class.java,
                Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                Float::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The defaults constructor replaces each argument whose mask bit is still set with its
        // declared default, so the nulls passed for absent keys are ignored there. The trailing
        // marker argument is null.
        return localConstructor.newInstance(
            date, amountPaid, convenienceFee, totalAmount, totalAmountDue,
            kwhElec, chargeAmount, outstandingBalance, description,
            maskedWalletItemAccountNumber, maskedAccountNumber, paymentId,
            status, encryptedPaymentId, walletId, walletItemId,
            flagAllowEdits, flagAllowDeletes, paymentType, channelCode,
            type, confirmationNumber, documentId,
            mask0, null
        )
    }

    /**
     * A null item throws instead of writing JSON null, so callers that need nullable values must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BillingHistoryEntity.HistoryItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written as literals rather than taken from options, so renaming a key means
        // changing it both here and in the options list.
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("amount_paid")
        floatAdapter.toJson(writer, value.amountPaid)
        writer.name("convenience_fee")
        floatAdapter.toJson(writer, value.convenienceFee)
        writer.name("total_amount")
        floatAdapter.toJson(writer, value.totalAmount)
        writer.name("total_amount_due")
        floatAdapter.toJson(writer, value.totalAmountDue)
        writer.name("kwh_elec")
        floatAdapter.toJson(writer, value.kwhElectric)
        writer.name("charge_amount")
        floatAdapter.toJson(writer, value.chargeAmount)
        writer.name("outstanding_balance")
        floatAdapter.toJson(writer, value.outstandingBalance)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("masked_wallet_item_account_number")
        descriptionAdapter.toJson(writer, value.maskedWalletItemAccountNumber)
        writer.name("masked_account_number")
        descriptionAdapter.toJson(writer, value.maskedAccountNumber)
        writer.name("payment_id")
        descriptionAdapter.toJson(writer, value.paymentId)
        writer.name("status")
        descriptionAdapter.toJson(writer, value.status)
        writer.name("encrypted_payment_id")
        descriptionAdapter.toJson(writer, value.encryptedPaymentId)
        writer.name("wallet_id")
        descriptionAdapter.toJson(writer, value.walletId)
        writer.name("wallet_item_id")
        descriptionAdapter.toJson(writer, value.walletItemId)
        writer.name("flag_allow_edits")
        booleanAdapter.toJson(writer, value.flagAllowEdits)
        writer.name("flag_allow_deletes")
        booleanAdapter.toJson(writer, value.flagAllowDeletes)
        writer.name("payment_type")
        descriptionAdapter.toJson(writer, value.paymentType)
        writer.name("channel_code")
        descriptionAdapter.toJson(writer, value.channelCode)
        writer.name("type")
        // type goes through its own adapter, matching the one used when reading.
        typeAdapter.toJson(writer, value.type)
        writer.name("confirmation_number")
        descriptionAdapter.toJson(writer, value.confirmationNumber)
        writer.name("documentID")
        descriptionAdapter.toJson(writer, value.documentID)
        writer.endObject()
    }
}
