/*
 * Supplies canned account, bill, usage-forecast, appointment and payment-method data, all chosen
 * by one static scenario string. setScenario stores the string and clears the cached account, the
 * payment lists and most payment objects. The other public methods read that string, and
 * appointments, account, bill and paymentMethods branch on it with a string switch, which throws
 * NullPointerException if no scenario has been set. account builds its result once and returns the
 * same instance until the next setScenario, and bill and accounts wrap that cached instance.
 * billForecasts builds JSON, parses it with Moshi and maps the result to Bill2 objects.
 */
package app.billing.status;

import com.draratix.mobile.service.IsoDateJsonAdapter;
import com.draratix.mobile.service.OpCoJsonAdapter;
import com.draratix.mobile.service.entity.AddressLookUpEntity;
import com.draratix.mobile.service.entity.BillForecastEntity;
import com.draratix.mobile.service.mapping.MibeTecEntityMappers;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.Bill;
import app.model.Bill2;
import app.model.BillingSummary;
import app.model.ChargeLine;
import app.model.CreditCard;
import app.model.Enrollment;
import app.model.Meter2;
import app.model.MeterSettings;
import app.model.ServiceSlot;
import app.util.DateUtils2;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so every caller in the process shares one scenario and one set of cached
 * objects.
 */
public class AccountTestDataProvider {

    /**
     * Built lazily by paymentMethods, which also flips their default flags in place; setScenario
     * resets checking, credit and savings to null.
     */
    public static CreditCard checkingMethod;
    public static CreditCard creditMethod;
    public static CreditCard savingsMethod;
    public static CreditCard cardMethod;

    /**
     * Builds the card-type method stored in cardMethod. It is marked default here, and
     * paymentMethods replaces its account number with "4".
     */
    private static CreditCard creditCardMethod() {
        CreditCard creditCard = new CreditCard();

        creditCard.setBillingName("1234567");
        creditCard.setDefault(true);
        creditCard.setNickname("Test credit");
        creditCard.setAccountNumber("....2222");
        creditCard.setId(11);

        creditCard.setPosition(2);
        return creditCard;
    }

    /**
     * Type 1 gets payment type 1, and type 2 gets payment type 2.
     */
    private static CreditCard createPaymentMethod(int type, boolean isDefault) {
        // Every result shares the billing name and takes isDefault as given. Type 1 gets the
        // checking fields with id 3 and position 1, and type 2 gets the credit fields with id 11
        // and position 2.
        CreditCard creditCard = new CreditCard();

        creditCard.setBillingName("1234567");
        creditCard.setDefault(isDefault);

        switch (type) {
            case 1:
                creditCard.setNickname("Test checking");
                creditCard.setId(3);
                creditCard.setAccountNumber("3333");

                creditCard.setPosition(1);
                break;
            case 2:
                creditCard.setNickname("Test credit");
                creditCard.setAccountNumber("....2222");
                creditCard.setId(11);

                creditCard.setPosition(2);
                break;
            default:
                // unknown types are returned without a payment type
                break;
        }

        return creditCard;
    }

    /**
     * Returns a new one-element list on each call, but the Account2 inside it is the shared cached
     * instance.
     */
    public static List<Account2> accounts() {
        List<Account2> accounts = new ArrayList<>();
        accounts.add(account());
        return accounts;
    }

    /**
     * account() fills pendingPayments in the pending and paid scenarios and scheduledPayments in
     * the scheduled scenario; both stay null otherwise and are cleared by setScenario.
     */
    public static List<ChargeLine> pendingPayments;
    public static List<ChargeLine> scheduledPayments;


    /**
     * Builds today's 08:00 to 17:00 window in the utility time zone and returns zero, one or six
     * slots depending on the scenario. Seconds and milliseconds are not set, so they keep the
     * values from the moment of the call.
     */
    public static List<ServiceSlot> appointments() {
        List<ServiceSlot> serviceSlots = new ArrayList<>();

        Calendar start = DateUtils2.nowInUtilityZone();
        start.set(Calendar.HOUR_OF_DAY, 8);
        start.set(Calendar.MINUTE, 0);

        Calendar end = DateUtils2.nowInUtilityZone();
        end.set(Calendar.HOUR_OF_DAY, 17);
        end.set(Calendar.MINUTE, 0);

        // Progress -1 is the starting value. The canceled scenario keeps it, and the other
        // single-slot scenarios overwrite it.
        ServiceSlot serviceSlot = new ServiceSlot();
        serviceSlot.setProgress(-1);
        serviceSlot.setSlotId("ABC12345678");
        serviceSlot.setStartTime(start.getTime());
        serviceSlot.setEndTime(end.getTime());

        switch (scenario) {
            case "appttoday":
                serviceSlot.setProgress(67);
                break;
            case "appttomorrow":
                // getTime returns a new Date, so after the calendars are shifted the slot times
                // must be set again; the Dates set earlier still point at today.
                start.add(Calendar.DAY_OF_YEAR, 1);
                end.add(Calendar.DAY_OF_YEAR, 1);

                serviceSlot.setStartTime(start.getTime());
                serviceSlot.setEndTime(end.getTime());

                serviceSlot.setProgress(67);
                break;
            case "apptonourway":
                serviceSlot.setProgress(136);
                break;
            case "apptinprogress":
                serviceSlot.setProgress(206);
                break;
            case "apptcomplete":
                serviceSlot.setProgress(270);
                break;
            case "apptconfirmed":
                start.add(Calendar.DAY_OF_YEAR, 10);
                end.add(Calendar.DAY_OF_YEAR, 10);

                serviceSlot.setStartTime(start.getTime());
                serviceSlot.setEndTime(end.getTime());

                serviceSlot.setProgress(67);
                break;
            // The base slot goes first, keeping progress -1 and today's window, and one extra slot
            // per progress value follows it.
            case "apptmultiple":
                serviceSlots.add(serviceSlot);

                int[] slots = {67, 136, 206, 270, -100};
                for (int i = 0; i < slots.length; i++) {
                    ServiceSlot slot = new ServiceSlot();
                    // The id is the prefix plus the progress value, e.g. 206 gives "XYZ87654206"
                    // and -100 gives "XYZ87654-100".
                    slot.setSlotId("XYZ87654" + slots[i]);
                    slot.setProgress(slots[i]);

                    // The calendars are shared across iterations, so the shifts accumulate: the
                    // first extra slot is two months out and the fifth is ten months out.
                    start.add(Calendar.MONTH, 2);
                    end.add(Calendar.MONTH, 2);

                    slot.setStartTime(start.getTime());
                    slot.setEndTime(end.getTime());

                    serviceSlots.add(slot);
                }

                return serviceSlots;
            case "apptcanceled":
                serviceSlot.setProgress(-1);
                break;
            default:
                // Unknown scenarios return the empty list without the base slot.
                return serviceSlots;
        }

        // Reached only by the single-slot cases that break out of the switch.
        serviceSlots.add(serviceSlot);
        return serviceSlots;
    }

    /**
     * Builds one JSON forecast per fuel, parses it into BillForecastEntity objects, maps them to
     * Bill2 and then adjusts due dates or readings for some scenarios. The electric entry is
     * skipped only for gasonly and the gas entry only for electriconly, so every other scenario,
     * including a null one, gets both. This method uses equals checks rather than a switch, so it
     * does not throw when the scenario is null.
     */
    public static List<Bill2> billForecasts() {
        JSONArray dataArray = new JSONArray();

        try {
            if (!"gasonly".equals(scenario)) {
                dataArray.put(
                        new JSONObject()
                        .put("billingStartDate", "2018-01-26")
                        .put("billingEndDate", "2018-02-25")
                        .put("calculationDate", "2018-02-01T12:00:00.00")
                        .put("toDateUsage", 800)
                        .put("toDateCost", 80)
                        .put("projectedUsage", 1000)
                        .put("projectedCost", 100)
                        .put("baselineUsage", 1300)
                        .put("baselineCost", 200)
                        .put("currencySymbol", "$")
                        .put("utilityAccountDTO", new JSONObject()
                                .put("id", 1000000)
                                .put("utilityAccountId", "0123456789")
                                .put("utilityAccountId2", "0123456789")
                                .put("meterType", "ELEC")
                                .put("meterUnit", "KWH"))
                );
            }

            if (!"electriconly".equals(scenario)) {
                dataArray.put(
                        new JSONObject()
                        .put("billingStartDate", "2018-01-26")
                        .put("billingEndDate", "2018-02-25")
                        .put("calculationDate", "2018-02-01T12:00:00.00")
                        .put("toDateUsage", 10)
                        .put("toDateCost", 15)
                        .put("projectedUsage", 20)
                        .put("projectedCost", 30)
                        .put("baselineUsage", 30)
                        .put("baselineCost", 45)
                        .put("currencySymbol", "$")
                        .put("utilityAccountDTO", new JSONObject()
                                .put("id", 1000000)
                                .put("utilityAccountId", "1234567890")
                                .put("utilityAccountId2", "1234567890")
                                .put("meterType", "GAS")
                                .put("meterUnit", "THERM"))
                );
            }
        } catch (JSONException e) {
            // If a put throws, the array keeps the entries added before the failure, and parsing
            // goes on with them.
            e.printStackTrace();
        }

        // Moshi gets the project's date and OpCo adapters. The JSON array is then serialized to
        // text so Moshi can parse it as a List<BillForecastEntity>.
        Moshi moshi = new Moshi.Builder()
                .add(new IsoDateJsonAdapter())
                .add(new OpCoJsonAdapter())
                .build();

        ParameterizedType listMyData = Types.newParameterizedType(List.class, BillForecastEntity.class);
        JsonAdapter<List<BillForecastEntity>> adapter = moshi.adapter(listMyData);

        // Starts as an empty list, so a parse failure hands the mapper an empty list rather than
        // null.
        List<BillForecastEntity> forecastList = new ArrayList<>();
        try {
            forecastList = adapter.fromJson(dataArray.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The mapper's singleton turns each parsed entity into a Bill2, and the scenario
        // adjustments below act on that output.
        MibeTecEntityMappers mappers = MibeTecEntityMappers.Companion.getInstance();
        List<Bill2> bills = mappers.mapBillForecasts(forecastList);

        if ("forecastdays".equals(scenario)) {
            for (Bill2 forecast : bills) {
                // 3 * 24 * 60 * 60 * 1000 is 259,200,000 ms, or three days. It fits in an int
                // before it is subtracted from the long clock value, so every forecast gets a due
                // date three days in the past.
                forecast.setDueDate(new Date(System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000)));
            }
        }


        // Each projectN scenario sets the current reading to N percent of the bill's total usage,
        // truncated by the int cast. With a total of 150, project1 gives 1.5, stored as 1, and
        // project120 gives 180. Other scenarios leave the readings unchanged.
        for (Bill2 bill : bills) {
            double totalUsage;

            if ("project0".equals(scenario)) {
                totalUsage = bill.getTotalUsage();
                totalUsage *= 0.0;
                bill.setCurrentReading((int) totalUsage);
            } else if ("project1".equals(scenario)) {
                totalUsage = bill.getTotalUsage();
                totalUsage *= 0.01;
                bill.setCurrentReading((int) totalUsage);
            } else if ("project50".equals(scenario)) {
                totalUsage = bill.getTotalUsage();
                totalUsage *= 0.5;
                bill.setCurrentReading((int) totalUsage);
            } else if ("project99".equals(scenario)) {
                totalUsage = bill.getTotalUsage();
                totalUsage *= 0.99;
                bill.setCurrentReading((int) totalUsage);
            } else if ("project100".equals(scenario)) {
                totalUsage = bill.getTotalUsage();
                totalUsage *= 1.0;
                bill.setCurrentReading((int) totalUsage);
            } else if ("project120".equals(scenario)) {
                totalUsage = bill.getTotalUsage();
                totalUsage *= 1.2;
                bill.setCurrentReading((int) totalUsage);
            }
        }


        return bills;
    }

    /**
     * Built on the first call to account() and reused until setScenario sets it back to null.
     */
    private static Account2 cachedAccount;
    /**
     * Created on demand inside account() and cleared by setScenario, so each scenario builds them
     * anew.
     */
    public static ChargeLine scheduledPayment;
    public static ChargeLine completedPayment;

    /**
     * Builds the account only when none is cached, so a second call under the same scenario
     * returns the same object without running the switches again. The first switch adds
     * enrollments for the multi-premises scenarios, and the second applies per-scenario balances,
     * dates and flags. A scenario named in both switches gets both sets of changes.
     */
    public static Account2 account() {
        if (cachedAccount == null) {
            // calendar is now plus 28 days and later also drives the past-due date. stateDate is
            // now, and changeDate is one month back and serves as the statement date.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR,28);

            Date dueDate = calendar.getTime();
            Date stateDate = Calendar.getInstance().getTime();
            Calendar changeDate = Calendar.getInstance();
            changeDate.add(Calendar.MONTH, -1);

            cachedAccount = new Account2();
            cachedAccount.setNumber("1111111111");
            cachedAccount.setStatus("active");
            cachedAccount.setStreetAddress("123 Main St.");

            MeterSettings meterSettings = new MeterSettings();
            Meter2 meter = new Meter2();
            meter.setRateInfo(meterSettings);
            meter.setAmiAccount(true);
            meter.setSerial("1234567890");
            cachedAccount.setMeter(meter);

            cachedAccount.getMeter().setMeterType("electric");
            cachedAccount.getMeter().setLocation("21230");

            BillingSummary billingSummary = new BillingSummary();
            billingSummary.setPrevBalance(100);
            billingSummary.setDueDate(dueDate);
            billingSummary.setAverageDailyUsage(2.35);
            billingSummary.setStatementDate(changeDate.getTime());
            billingSummary.setLastYearUsage(5);
            billingSummary.setTaxAmount(5000);
            billingSummary.setDiscountAmount(100000);
            cachedAccount.getMeter().setBillingSummary(billingSummary);

            switch (scenario) {
                case "multiprem":
                case "multiprempastdueequal":
                case "multiprempastdue":
                case "multipremavoidshutoff":
                    Enrollment enrollment = new Enrollment();
                    enrollment.setRecurring(false);
                    enrollment.setStatus("");
                    Enrollment.EnrollmentDetail detail = new Enrollment.EnrollmentDetail();
                    detail.setName("address general");
                    detail.setLegacyInfo(new Enrollment.EnrollmentDetail.DetailMarker());
                    enrollment.setDetail(detail);
                    // The same Enrollment instance is added twice, so a change to one entry shows
                    // in both.
                    List<Enrollment> enrollments = new ArrayList<>();
                    enrollments.add(enrollment);
                    enrollments.add(enrollment);
                    cachedAccount.setEnrollments(enrollments);
                    break;
            }

            switch (scenario) {
                case "belowmin":
                    cachedAccount.getMeter().getSettings().setPrevBalance(1);
                    break;

                case "abovemax":
                    cachedAccount.getMeter().getSettings().setPrevBalance(100000);
                    break;

                case "usercredit":
                    cachedAccount.getMeter().getSettings().setPrevBalance(-100);
                    break;

                case "finaled":
                    cachedAccount.getMeter().getAccount().setFinaled(true);
                    cachedAccount.setFinaled(true);
                    cachedAccount.getMeter().getSettings().setPaymentAmount(70);
                    break;

                case "activeseverance":
                    cachedAccount.getMeter().setMetered(true);
                    break;

                case "restoreservice":
                    cachedAccount.getMeter().getSettings().setAdjustment(70);
                    cachedAccount.getMeter().setSealed(true);
                    break;

                case "pastdue":
                case "multiprempastdue":
                    // Only pastdue and multiprempastdue set a balance of 30 before they share the
                    // due-date and payment steps below.
                    cachedAccount.getMeter().getSettings().setBalanceAmount(30);
                    // falls through to the past-due date handling

                case "multiprempastdueequal":
                case "pastdueequal":
                case "maint_storm":
                    // calendar already sits 28 days ahead, so moving it back one week puts the
                    // settings due date 21 days after now, while the summary keeps the 28-day
                    // date.
                    calendar.add(Calendar.WEEK_OF_YEAR, -1);

                    cachedAccount.getMeter().getSettings().setPaymentAmount(70);
                    cachedAccount.getMeter().getSettings().setDueDate(calendar.getTime());

                    // The equal variants raise the payment amount from 70 to 100, the same figure
                    // given as prevBalance on the billing summary.
                    if (scenario.equalsIgnoreCase("pastdueequal") || scenario.equalsIgnoreCase("multiprempastdueequal")) {
                        cachedAccount.getMeter().getSettings().setPaymentAmount(100);
                    }
                    break;

                // No account change here; this scenario differs only in paymentMethods.
                case "commercialvisa":
                    break;

                case "eligibleshutoff":
                    // Only eligibleshutoff sets unbundled before it shares the temperature,
                    // autopay and 15-day placeholder date steps with the avoid-shutoff cases.
                    cachedAccount.getMeter().setUnbundled(true);
                    // falls through to the shutoff handling

                case "multipremavoidshutoff":
                case "avoidshutoff":
                    cachedAccount.getMeter().getSettings().setAverageTemp(70);
                    cachedAccount.getMeter().getSettings().setAutoPay(true);

                    Calendar placeholder = Calendar.getInstance();
                    placeholder.add(Calendar.DAY_OF_YEAR, 15);
                    cachedAccount.getMeter().getSettings().setPlaceholderDate(placeholder.getTime());
                    break;


                case "pending":
                    // A fresh list is made each time the account is built. completedPayment (75)
                    // and pendingPayment (15) are reused if already set, and their note depends on
                    // the build flavor.
                    pendingPayments = new ArrayList<>();

                    if (completedPayment == null) {
                        completedPayment = new ChargeLine();
                        completedPayment.setAmount(75);
                        completedPayment.setDate(stateDate);
                        completedPayment.setNote(BuildSettings.flavor == UtilityCompany.BGE ? "processing" : "pending");
                    }

                    if (pendingPayment == null) {
                        pendingPayment = new ChargeLine();
                        pendingPayment.setAmount(15);
                        pendingPayment.setDate(stateDate);
                        pendingPayment.setNote(BuildSettings.flavor == UtilityCompany.BGE ? "processing" : "pending");
                    }

                    pendingPayments.add(completedPayment);
                    pendingPayments.add(pendingPayment);

                    // The pending items are stored as gas bills, with a credit amount of 10.
                    cachedAccount.getMeter().getSettings().setGasBills(pendingPayments);
                    cachedAccount.getMeter().getSettings().setCreditAmount(10);
                    break;

                case "scheduled":
                    scheduledPayments = new ArrayList<>();

                    if (scheduledPayment == null) {
                        scheduledPayment = new ChargeLine();
                        scheduledPayment.setAmount(75);
                        scheduledPayment.setDate(stateDate);
                        scheduledPayment.setNote("scheduled");
                    }

                    scheduledPayments.add(scheduledPayment);

                    // The single scheduled item is stored as the electric bills list.
                    cachedAccount.getMeter().getSettings().setElectricBills(scheduledPayments);
                    break;

                case "catchupequal":
                    cachedAccount.getMeter().getSettings().setUnpaidBalance(100);
                    break;

                case "catchup":
                case "catchupfree":
                    cachedAccount.getMeter().getSettings().setBalanceAmount(30);
                    cachedAccount.getMeter().getSettings().setPaymentAmount(70);
                    cachedAccount.getMeter().getSettings().setUnpaidBalance(70);

                    // catchupfree adds a minimum due of 25 on top of the shared catch-up values.
                    if (scenario.equalsIgnoreCase("catchupfree")) {
                        cachedAccount.getMeter().getSettings().setMinimumDue(25);
                    }
                    break;

                case "paidotp":
                case "paid":
                    // completedPayment is null here after setScenario, so it is built with amount
                    // 100 and note "complete". The shutoff date is set to now and the statement
                    // date to one month back.
                    pendingPayments = new ArrayList<>();

                    if (completedPayment == null) {
                        completedPayment = new ChargeLine();
                        completedPayment.setAmount(100);
                        completedPayment.setDate(stateDate);
                        completedPayment.setNote("complete");
                    }
                    pendingPayments.add(completedPayment);

                    cachedAccount.getMeter().getSettings().setLateFee(100);
                    cachedAccount.getMeter().getSettings().setShutoffDate(stateDate);
                    cachedAccount.getMeter().getSettings().setPrevBalance(0);
                    cachedAccount.getMeter().getSettings().setStatementDate(changeDate.getTime());
                    cachedAccount.getMeter().getSettings().setGasBills(pendingPayments);
                    break;

                case "cashonly":
                    cachedAccount.getMeter().setVerified(true);
                    break;

                case "unavailable":
                    // An empty BillingSummary replaces the populated one built above.
                    cachedAccount.getMeter().setBillingSummary(new BillingSummary());
                    break;

                case "scheduledautopay":
                    cachedAccount.getMeter().setAutoPay(true);
                    break;

                case "poweron":
                case "powerout":
                case "forecastdays":
                case "gasandelec":
                case "project0":
                case "project1":
                case "project50":
                case "project99":
                case "project100":
                case "project120":
                    // All these scenarios show both fuels with usage enabled. gasonly and
                    // electriconly below each set a single fuel.
                    cachedAccount.setServiceType("Gas/Electric");
                    cachedAccount.setGasOnly(false);
                    cachedAccount.getMeter().setMeterType("GAS/ELECTRIC");
                    cachedAccount.setUsageEnabled(true);
                    break;

                case "electriconly":
                    cachedAccount.setServiceType("Electric");
                    cachedAccount.setGasOnly(false);
                    cachedAccount.getMeter().setMeterType("ELECTRIC");
                    cachedAccount.setUsageEnabled(true);
                    break;

                case "gasonly":
                    cachedAccount.setServiceType("Gas");
                    cachedAccount.setGasOnly(true);
                    cachedAccount.getMeter().setMeterType("GAS");
                    cachedAccount.setUsageEnabled(true);
                    break;
            }
        }

        return cachedAccount;
    }

    /**
     * Builds a new Bill on every call around the cached account. The defaults are paid, not
     * overdue, visible and not final, and a few scenarios then change single flags.
     */
    public static Bill bill() {
        Calendar calendar = Calendar.getInstance();
        // restore is five hours from now and is used as the due date only in powerout.
        calendar.add(Calendar.HOUR, 5);
        Date restore = calendar.getTime();


        Bill bill = new Bill();
        bill.setAccount(account());
        bill.setBillId("5555555555");
        bill.setOverdue(false);
        bill.setVisible(true);
        bill.setVisible(true);
        bill.setFinalBill(false);
        bill.setPaid(true);

        switch (scenario) {
            case "nopay":
                bill.setPaid(false);
                break;

            case "finaled":
                bill.setFinalBill(true);
                bill.setPaid(false);
                break;

            case "powerout":
                bill.setVisible(false);
                bill.setDueDate(restore);
                break;

            case "poweron":
                bill.setVisible(true);
                break;

            case "gasonly":
                bill.setOverdue(true);
                break;
        }

        return bill;
    }

    public static ChargeLine pendingPayment;

    /**
     * Every builder reads this value, and only setScenario writes it, so it stays null until
     * setScenario is called.
     */
    private static String scenario;

    public static String getScenario() {
        return scenario;
    }

    public static List<String> addressNames;
    public static List<AddressLookUpEntity> addresses;

    /**
     * Creates each method once, overrides its account number with 1 to 4 and then returns a new
     * list chosen by the scenario. Any scenario not named in the switch returns an empty list.
     */
    public static List<CreditCard> paymentMethods() {
        if (checkingMethod == null) {
            checkingMethod = createPaymentMethod(1, false);
            checkingMethod.setAccountNumber("1");
        }

        if (creditMethod == null) {
            creditMethod = createPaymentMethod(2, false);
            creditMethod.setAccountNumber("2");
        }

        if (savingsMethod == null) {
            // savingsMethod is built from type 2, so it carries the credit nickname, id and
            // position, with account number 3.
            savingsMethod = createPaymentMethod(2, false);
            savingsMethod.setAccountNumber("3");
        }

        if (cardMethod == null) {
            cardMethod = creditCardMethod();
            cardMethod.setAccountNumber("4");
        }

        List<CreditCard> creditCards = new ArrayList<>();

        switch (scenario) {
            case "cashonly":
                // setDefault changes the cached object, so the flag stays true on later calls
                // until setScenario rebuilds it.
                creditMethod.setDefault(true);
                creditCards.add(creditMethod);
                break;

            // Both methods keep isDefault false, so neither is the default.
            case "nodefault":
                creditCards.add(checkingMethod);
                creditCards.add(creditMethod);
                break;

            // The card method, built with its default flag true, comes first, ahead of checking.
            case "expired_cc":
                creditCards.add(cardMethod);
                creditCards.add(checkingMethod);
                break;

            case "paidotp":
            case "avoidshutoff":
            case "pastdue":
            case "pastdueequal":
            case "catchup":
            case "catchupfree":
            case "maint_storm":
            case "restoreservice":
            case "default":
            case "eligibleshutoff":
                checkingMethod.setDefault(true);
                creditCards.add(checkingMethod);
                creditCards.add(creditMethod);
                break;

            case "commercialvisa":
                creditMethod.setDefault(true);
                creditCards.add(creditMethod);
                break;

            // The credit method is made default while checking stays non-default.
            case "defaultcc":
            case "abovemax":
            case "belowmin":
                creditMethod.setDefault(true);
                creditCards.add(checkingMethod);
                creditCards.add(creditMethod);
                break;
        }

        return creditCards;
    }

    /**
     * Must be called before the switch-based builders, since a null scenario makes them throw. It
     * clears the cached account, the payment lists and the checking, credit and savings methods,
     * so the next calls rebuild them under the new scenario.
     */
    public static void setScenario(String scenario) {
        AccountTestDataProvider.scenario = scenario;
        AccountTestDataProvider.cachedAccount = null;
        AccountTestDataProvider.pendingPayments = null;
        AccountTestDataProvider.scheduledPayments = null;
        AccountTestDataProvider.scheduledPayment = null;
        AccountTestDataProvider.completedPayment = null;

        checkingMethod = null;
        creditMethod = null;
        savingsMethod = null;
    }
}
