/*
 * In-memory PaymentApi that answers every request from objects built once at construction. The
 * init block runs the seeders, several of which fill private fields of model classes by
 * reflection; the overridden calls then ignore their arguments and hand the matching field to
 * respond. respond invokes the callback synchronously and, when simulateErrors is set, attaches a
 * NetworkException alongside the value.
 */
package app.energy.stub

import api.ResponseCallback
import api.NetworkException
import api.PaymentApi
import api.Result
import app.model.Bill2
import app.model.HtmlText
import app.model.Premises
import app.model.UsageSummary
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

open class MockEnergyService(private val simulateErrors: Boolean = false) : PaymentApi {

    /**
     * Each field below holds the object one API call returns; only the seeders replace them,
     * during construction.
     */
    private var statementList: MutableList<Bill2> = ArrayList<Bill2>()
    private var u2 : UsageSummary = UsageSummary()
    private var h : HtmlText = HtmlText()
    private var hL : MutableList<HtmlText> = ArrayList<HtmlText>()
    private var premise : Premises = Premises()

    /**
     * No seeder reads another's field, and createMeter, used by seedUtilities, reads no state, so
     * the order of these calls does not change the result.
     */
    init {
        seedUtilities()
        seedComparison()
        seedEmpty()
        seedEnergyTips()
        seedPremise()
    }

    /**
     * Builds the UsageSummary for getConfirmation by reflection: c=2, d=-3, e=4, b a list of two
     * entries, and f and g two billing periods.
     */
    private fun seedComparison() {
        u2 = UsageSummary()
        val usageEntry1 = UsageSummary.UsageEntry()
        val usageEntry2 = UsageSummary.UsageEntry()

        val b1 = UsageSummary.BillingPeriod()
        val b2 = UsageSummary.BillingPeriod()

        // Year and time of day come from the current clock; only month and day are pinned, so the
        // dates follow the year the service is created in.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.SEPTEMBER)
        calendar.set(Calendar.DATE, 20)

        // Any reflection failure ends the filling silently, leaving u2 with whatever was set
        // before the failing step.
        try {

            // Fill usageSummary - TODO - use Kotlin to setup fields - enhance usageSummary class with constructor
            val fieldC = UsageSummary::class.java.getDeclaredField("c")
            fieldC.setAccessible(true)
            fieldC.set(u2, 2)

            val fieldD = UsageSummary::class.java.getDeclaredField("d")
            fieldD.setAccessible(true)
            fieldD.set(u2, -3)

            val fieldE = UsageSummary::class.java.getDeclaredField("e")
            fieldE.setAccessible(true)
            fieldE.set(u2, 4)

            val fieldB = UsageSummary::class.java.getDeclaredField("b")
            fieldB.setAccessible(true)

            val fieldUsageEntry1 = UsageSummary.UsageEntry::class.java.getDeclaredField("a")
            fieldUsageEntry1.setAccessible(true)
            fieldUsageEntry1.set(usageEntry1, "Analysis 1 Name")
            fieldUsageEntry1.set(usageEntry2, "Analysis 2 Name")

            // Fill usage entry
            val fieldUsageEntry2 = UsageSummary.UsageEntry::class.java.getDeclaredField("b")
            fieldUsageEntry2.setAccessible(true)
            fieldUsageEntry2.set(usageEntry1, 1)
            fieldUsageEntry2.set(usageEntry2, 2)

            val usgList = ArrayList<UsageSummary.UsageEntry>()
            usgList.add(usageEntry1)
            usgList.add(usageEntry2)
            fieldB.set(u2, usgList)

            // Fill Billing Periods
            val fieldBill1 = UsageSummary::class.java.getDeclaredField("f")
            fieldBill1.setAccessible(true)

            val fieldBill2 = UsageSummary::class.java.getDeclaredField("g")
            fieldBill2.setAccessible(true)


            // Fill billing period entry
            val fieldBillingPeriod1 = UsageSummary.BillingPeriod::class.java.getDeclaredField("a")
            fieldBillingPeriod1.setAccessible(true)
            fieldBillingPeriod1.set(b1, 25)
            fieldBillingPeriod1.set(b2, 30)

            // Fill billing period entry
            val fieldBillingPeriod2 = UsageSummary.BillingPeriod::class.java.getDeclaredField("b")
            fieldBillingPeriod2.setAccessible(true)
            fieldBillingPeriod2.set(b1, 10)
            fieldBillingPeriod2.set(b2, 13)

            // Read/Init start/end billing period fields
            val fieldBillingPeriodStart = UsageSummary.BillingPeriod::class.java.getDeclaredField("c")
            fieldBillingPeriodStart.setAccessible(true)
            val fieldBillingPeriodEnd = UsageSummary.BillingPeriod::class.java.getDeclaredField("d")
            fieldBillingPeriodEnd.setAccessible(true)

            // Bill 1
            fieldBillingPeriodEnd.set(b1, calendar.time)
            calendar.add(Calendar.MONTH, -1)
            fieldBillingPeriodStart.set(b1, calendar.time)

            // Bill 2
            fieldBillingPeriodEnd.set(b2, calendar.time)
            calendar.add(Calendar.MONTH, -1)
            fieldBillingPeriodStart.set(b2, calendar.time)


            // Fill highest/lowest fields
            val fieldHighest = UsageSummary.BillingPeriod::class.java.getDeclaredField("e")
            fieldHighest.setAccessible(true)
            fieldHighest.set(b1, 75)
            fieldHighest.set(b2, 80)


            // Set the billing periods to the usage summary
            fieldBill1.set(u2, b1)
            fieldBill2.set(u2, b2)

        } catch (e: Exception) {

        }

    }

    /**
     * Builds the single HtmlText for getStatement and the list for getStatements.
     */
    private fun seedEnergyTips() {

        h = HtmlText()
        h.setHtmlSummary("Energy Tip Title")
        h.setHtmlBody("Energy tip short body description text")

        hL = ArrayList<HtmlText>()
        // The loop tests after incrementing, so i runs 1 through 5 and the list holds five tips,
        // Energy Tip 1 Title to Energy Tip 5 Title.
        var i = 0
        do {
            i = i + 1
            val tip = HtmlText()
            tip.setHtmlSummary("Energy Tip " + Integer.toString(i) + " Title")
            tip.setHtmlBody("Energy tip" + Integer.toString(i) + "short body description text")

            hL.add(tip)
        } while (i <= 4)
    }


    /**
     * Builds the two Bill2 objects returned by getBills.
     */
    private fun seedUtilities() {
        // Set up some fake statements
        val statement1 = Bill2()
        val statement2 = Bill2()


        // cal1 is the first of the month three months back, cal2 the first of the month two months
        // back; created on May 15, cal1 is February 1 and cal2 March 1.
        val cal1 = Calendar.getInstance()
        cal1.add(Calendar.MONTH, -3)
        cal1.set(Calendar.DAY_OF_MONTH,1)
        val cal2 = Calendar.getInstance()
        cal2.add(Calendar.MONTH, -2)
        cal2.set(Calendar.DAY_OF_MONTH,1)


        // Both statements get equal values in a, b and c; only h differs, holding a GAS or ELEC
        // provider. A failure prints its stack trace, and the statements are still listed with the
        // fields set so far.
        try {

            // TODO - Find or add constructor to Statement class
            val fieldAcctNo1 = Bill2::class.java.getDeclaredField("a")
            fieldAcctNo1.setAccessible(true)
            fieldAcctNo1.set(statement1, "")

            val fieldAcctNo2 = Bill2::class.java.getDeclaredField("a")
            fieldAcctNo2.setAccessible(true)
            fieldAcctNo2.set(statement2, "")

            val fieldDueDate1 = Bill2::class.java.getDeclaredField("b")
            fieldDueDate1.setAccessible(true)
            fieldDueDate1.set(statement1, cal1.time)

            val fieldDueDate2 = Bill2::class.java.getDeclaredField("b")
            fieldDueDate2.setAccessible(true)
            fieldDueDate2.set(statement2, cal1.time)

            val fieldSDate1 = Bill2::class.java.getDeclaredField("c")
            fieldSDate1.setAccessible(true)
            fieldSDate1.set(statement1, cal2.time)

            val fieldSDate2 = Bill2::class.java.getDeclaredField("c")
            fieldSDate2.setAccessible(true)
            fieldSDate2.set(statement2, cal2.time)

            val fieldProvider1 = Bill2::class.java.getDeclaredField("h")
            fieldProvider1.setAccessible(true)
            fieldProvider1.set(statement1, createMeter("GAS"))

            val fieldProvider2 = Bill2::class.java.getDeclaredField("h")
            fieldProvider2.setAccessible(true)
            fieldProvider2.set(statement2, createMeter("ELEC"))

        } catch (e: Exception) {
            e.printStackTrace()
        }


        statementList = ArrayList<Bill2>()
        statementList.add(statement1)
        statementList.add(statement2)

    }

    /**
     * Builds the Premises returned by getTaxStatement through its ordinary setters.
     */
    private fun seedPremise() {
        premise = Premises()
        premise.fuelType = Premises.FuelType.Electricity
        premise.bedrooms = 2
        premise.bathrooms = 3
        premise.homeType = Premises.HomeType.SingleFamily
        premise.bedrooms = 2500
    }

    private fun seedEmpty() {
    }

    /**
     * Returns a Bill2.ServiceProvider with a set to 1111 and b set to the upper-cased type, or
     * null when any step throws, including newInstance lacking an accessible no-argument
     * constructor.
     */
    private fun createMeter(serviceType: String?): Any? {
        var p: Bill2.ServiceProvider?
        try {

            // object creation with reflection
            val constructorServiceProvider = Bill2.ServiceProvider::class.java
            p = constructorServiceProvider.newInstance()

            val fieldAccountNumber = Bill2.ServiceProvider::class.java.getDeclaredField("a")
            fieldAccountNumber.setAccessible(true)
            fieldAccountNumber.set(p, "1111")

            val fieldServiceType = Bill2.ServiceProvider::class.java.getDeclaredField("b")
            fieldServiceType.setAccessible(true)
            // A null service type fails here and yields no provider
            val typeUpper = serviceType!!.uppercase(Locale.getDefault())

            fieldServiceType.set(p, typeUpper.toString())

        } catch (e: Exception) {
            p = null
        }

        return p
    }


    /**
     * Does nothing for a null callback; otherwise calls onResponse at once on the caller's thread,
     * passing the value together with a code 0 NetworkException when simulateErrors is true, so
     * error mode still carries the seeded value.
     */
    private fun <T> respond(callback: ResponseCallback<T?>?, value: T) {
        if (callback != null) {
            var error: NetworkException? = null
            if (simulateErrors) {
                error = NetworkException("0", "Simulated Error")
            }
            callback.onResponse(Result.create(value, error))
        }
    }

    /**
     * The lookups below ignore their identifying arguments and pass the same seeded object on
     * every call.
     */
    override fun getBills(accountNumber: String, accountType: String, callback: ResponseCallback<List<Bill2>?>) {
        respond(callback, statementList)
    }

    override fun getTaxStatement(accountId: String, premiseId: String, callback: ResponseCallback<Premises?>) {
        respond(callback, premise)
    }

    override fun getConfirmation(accountId: String,premiseId: String,utility: String?,compareWith:String, fuelType: String,callback: ResponseCallback<UsageSummary?>)  {
        respond(callback, u2)
    }

    override fun getStatements(accountId: String,premiseId: String,callback: ResponseCallback<MutableList<HtmlText>?>) {
        respond(callback, hL)
    }

    override fun getStatement(accountId: String,premiseId: String,tipName: String,callback: ResponseCallback<HtmlText?>)  {
        respond(callback, h)
    }

    /**
     * The submitted premise is not stored; the reply is always true, plus the simulated error when
     * enabled.
     */
    override fun submitTaxStatement( accountId: String, premiseId: String, premise: Premises?, callback: ResponseCallback<Boolean?>) {
        respond(callback, true)
    }

    /**
     * Nothing is cached here, so all seeded data stays in place.
     */
    override fun clearCache() {

    }


}
