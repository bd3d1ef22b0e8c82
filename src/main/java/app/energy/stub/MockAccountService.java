/*
 * Stands in for the schedule API by answering every call with canned model objects built in
 * memory, with no network access. Each public method checks its required string arguments through
 * Kotlin's Intrinsics, which throws on null, then builds or reuses a response and hands it to
 * respond. respond delivers that response synchronously to the callback. The two appointment calls
 * share one MessageListener created in the constructor, so every caller sees the same instance.
 * Other responses are rebuilt on each call, and getScheduleBetween fills its lists with records
 * that have random amounts.
 */
package app.energy.stub;

import api.NetworkException;
import api.Result;
import api.ResponseCallback;
import api.ScheduleApi;

import kotlin.jvm.internal.Intrinsics;
import app.model.AccountActivity;
import app.model.Account2;
import app.model.BillCharges;
import app.model.BillCollection;
import app.model.BillDueDateInfo;
import app.model.MessageListener;
import app.model.Meter2;
import app.model.TimestampedValue;
import app.model.UnitLabel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;

public final class MockAccountService implements ScheduleApi {
    /**
     * When true, respond attaches a NetworkException next to the response instead of null.
     */
    private boolean simulateError;

    private MessageListener account;
    private Account2 settings;

    public MockAccountService() {
        initAccount();
    }

    private Account2 createDefaultSettings() {
        Account2 accountInfo = new Account2();
        accountInfo.setNumber("11111111");
        accountInfo.setSelectedIndex(2);
        accountInfo.setMeter(new Meter2());

        return accountInfo;
    }

    private void initAccount() {
        account = new MessageListener();
        Intrinsics.checkNotNull(account);
        // Primes the shared listener with a fixed message before any appointment call returns it.
        account.onMessage("12345");
    }

    /**
     * Wraps the response and an optional simulated error into one Result; a null callback makes
     * the call a silent no-op, so nothing is delivered.
     */
    private <T> void respond(ResponseCallback<T> callback, T response) {
        if (callback != null) {
            callback.onResponse(Result.Companion.create(
                    response,
                    (simulateError ? new NetworkException("0", "Simulated Error") : null)
            ));
        }
    }

    private AccountActivity createFakeRecord() {
        AccountActivity ref = new AccountActivity();
        ref.setTransactionDate(new Date());
        ref.setDescription("description");
        ref.setStatus("processing");
        // Math.random() lies in [0, 1), so the amount runs from 0 up to about 120; for example
        // 0.25 gives 30.0f.
        double rnd = Math.random() * 120;
        ref.setAmount((float)rnd);

        return ref;
    }

    @Override
    public void getContract(String accountNumber, ResponseCallback<UnitLabel> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        UnitLabel response = new UnitLabel();
        response.setLabel("000" + "EnrollConfirm" + "999");

        respond(resultListener, response);
    }

    @Override
    public void getAppointment(String accountNumber, ResponseCallback<MessageListener> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        respond(resultListener, account);
    }

    @Override
    public void getPlan(String accountNumber, ResponseCallback<BillDueDateInfo> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // Default settings are built on the first getPlan call and kept for later calls.
        if (settings == null) {
            settings = createDefaultSettings();
        }
        BillDueDateInfo billDueDateInfo = new BillDueDateInfo();
        billDueDateInfo.setPaymentExtensionEligible(false);
        billDueDateInfo.setExtensionDueAmt(110.0);
        billDueDateInfo.setErrorCode("30011");
        // The extended due date is the moment of the call, so it changes on every request.
        billDueDateInfo.setExtendedDueDate(new Date());

        respond(resultListener, billDueDateInfo);
    }

    @Override
    public void getContractForDate(String accountNumber, String emailAddress, String effectiveDate, ResponseCallback<UnitLabel> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        UnitLabel response = new UnitLabel();
        response.setLabel("456" + "Unenroll" + "Confirm" + "456");

        respond(resultListener, response);
    }

    @Override
    public void getPromotion(String accountNumber, String givenDate, ResponseCallback<TimestampedValue> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // The same fixed value is returned whatever account or date is passed.
        respond(resultListener, new TimestampedValue(0,"c://bill.pdf"));
    }

    @Override
    public void getInvoice(String accountNumber, ResponseCallback<BillCharges> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        BillCharges response = new BillCharges();
        response.setTaxable(false);
        response.setEnergyCharge(100.0);
        response.setTotalCharge(250.0);
        response.setSupplyCharge(25.0);
        response.setTaxCharge(50.0);
        respond(resultListener, response);
    }

    @Override
    public void getAppointmentForDate(String accountNumber, String emailAddress, ResponseCallback<MessageListener> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
        respond(resultListener, account);
    }

    @Override
    public void getScheduleBetween(String accountNumber, LocalDate startDate, LocalDate endDate, ResponseCallback<BillCollection> resultListener) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        BillCollection response = new BillCollection();

        ArrayList<AccountActivity> current = new ArrayList<AccountActivity>();
        ArrayList<AccountActivity> previous = new ArrayList<AccountActivity>();

        // Iterating a new int[4] just runs the body four times; the element values, all zero, are
        // ignored. The date range has no effect on the output.
        for (int i : new int[4]) {
            current.add(createFakeRecord());
        }

        // Twenty records for the previous list, each with its own random amount.
        for (int i : new int[20]) {
            previous.add(createFakeRecord());
        }

        response.setPrevious(previous);
        response.setCurrent(current);

        respond(resultListener, response);
    }
}
