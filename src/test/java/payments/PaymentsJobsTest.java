/*
 * Robolectric tests that drive the billing screens from sign-in and check what each action leaves
 * in the shared server state from ProgramStart.server(). Each test signs in and opens the main
 * screen's Bill tab through billTab, then touches buttons to reach payment, AutoPay, wallet,
 * budget billing, paperless and storm screens. Screens started by another screen are built by hand
 * from the recorded intent, and their answers are handed back with receiveResult, as back does for
 * the main screen. All tests in the JVM read and change the same account and wallet maps, so a
 * test that changes them puts the old values back in finally.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityAutoPaySettingsBinding;
import app.binding.BillingBinding;
import app.binding.CollapsingToolbarBinding2;
import app.binding.HeaderBinding;
import app.binding.PaymentFormBinding2;
import app.binding.PaymentAmountSheetBinding;
import app.binding.PaymentFormBinding3;
import app.binding.StormPayBillBinding;
import app.binding.WebViewFragmentBinding;
import app.dialog.AlertDialogFragment;
import app.model.BillingSummary;
import app.model.Meter2;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.autopay.AutoPaySettingsActivity;
import com.draratix.mobile.ui.billing.budgetbill.BudgetBillingActivity;
import com.draratix.mobile.ui.billing.history.AccountActivityActivity;
import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.billing.payment.PaymentAmountSheetViewModel;
import com.draratix.mobile.ui.billing.payment.PaymentConfirmationActivity;
import com.draratix.mobile.ui.billing.payment.PaymentReviewActivity;
import com.draratix.mobile.ui.billing.wallet.IFrameActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.common.MainActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.draratix.mobile.ui.storm.root.StormActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Payments, storm pay-bill, wallet, AutoPay, budget billing, paperless and storm mode from sign-in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {
    /** The main screen a test started: closed when the test ends, as the user leaves it. */
    private ActivityController<MainActivity> main;

    /**
     * Runs after every test. Pending work is settled first so no late request reaches the server
     * after teardown. The storm flag in the maintenance config is switched off so the next test
     * starts outside storm mode. main is destroyed only when billTab created it, since JUnit makes
     * a fresh instance for each test and the field is otherwise null.
     */
    @After
    public void finishRequests() {
        ProgramStart.settle();
        StormJobsTest.config("maintenance").put("storm", false);
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Calls ProgramStart.server() once before any test, the same call the helpers later use to
     * reach the shared state.
     */
    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    /**
     * Scans the server's "accounts" list and returns the account whose accountNumber equals
     * number, or null when none matches. The map returned is the one held in the list, so tests
     * change it with put and remove and read the app's effects from it. An account lacking
     * accountNumber would throw on equals.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String number) {
        for (Map<String, Object> a : (List<Map<String, Object>>) ProgramStart.server().state().get("accounts")) {
            if (a.get("accountNumber").equals(number)) return a;
        }
        return null;
    }

    /** Signs in, starts the main screen, touches its Bill tab and waits until the tab shows the account's amount due. */
    private BillingBinding billTab(String user, String password, String number) {
        // The expected text is taken from the server's amountDue before sign-in and formatted as
        // US currency, so 84.12 becomes "$84.12", the exact string the wait below looks for.
        String shown = java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(account(number).get("amountDue"));
        ProgramStart.signIn(user, password);
        // setup() runs create, start and resume. The controller is kept in main so finishRequests
        // can tear it down.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ProgramStart.touch(main.get().findViewById(R.id.action_bill));
        // The wait polls until the amount shows. The assertion repeats the check so a timeout
        // fails with every visible text as its message.
        ProgramStart.await(() -> ProgramStart.visibleTexts(main.get()).contains(shown));
        assertTrue(ProgramStart.visibleTexts(main.get()).toString(), ProgramStart.visibleTexts(main.get()).contains(shown));
        // After the Bill tab is touched, the fragment in contentView is the Bill tab, and its root
        // view carries the binding returned.
        return DataBindingUtil.findBinding(main.get().getSupportFragmentManager().findFragmentById(R.id.contentView).getView());
    }

    /** Hands a closed screen's answer back to the main screen as the system does, and lets the Bill tab reload. */
    private void back(Activity screen) {
        // The result code and data are read only once the screen is finishing, since they are set
        // before it finishes.
        ProgramStart.await(screen::isFinishing);
        // The screen's own starting intent goes back with its result so the main screen can match
        // it to the request it made. The settle that follows lets the Bill tab's reload finish
        // before the caller checks anything.
        org.robolectric.Shadows.shadowOf(main.get()).receiveResult(screen.getIntent(), org.robolectric.Shadows.shadowOf(screen).getResultCode(), org.robolectric.Shadows.shadowOf(screen).getResultIntent());
        ProgramStart.settle();
    }

    /**
     * The first child of android.R.id.content is the layout the activity set as its content, so
     * its binding is returned. T is inferred from the caller's target, and a mismatched type fails
     * with a ClassCastException there. Callers with no target write
     * PaymentsJobsTest.<Type>binding(...).
     */
    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Ana's second bank account (savings, ending in 2345), added to the stand-in's wallet; the test removes it in finally. */
    private static Map<String, Object> savingsAccount(List<Object> wallet) {
        // Map.of gives an unmodifiable map, so it is copied into a HashMap the app and server can
        // change. Its walletItemID W9 and digits 2345 are what the payment tests later look for.
        Map<String, Object> savings = new HashMap<>(Map.of("username", "ana@example.test", "walletItemID", "W9", "paymentCategoryType", "Savings",
            "paymentMethodType", "ACH", "bankName", "Shore Bank", "expirationDate", "", "maskedWalletItemAccountNumber", "2345", "nickName", "Savings", "isDefault", false));
        // Appended to the shared wallet list; the caller keeps the returned map so finally can
        // remove that same object.
        wallet.add(savings);
        return savings;
    }

    /**
     * A new payment from the form: another wallet item picked names itself; an own amount above the balance (Other
     * in the amount sheet) shows in the form's field; Submit stays off until the overpayment box, whose words say what it
     * agrees to, is ticked; the payment reaches the stand-in's history with that item; the confirmation opens.
     * Amount fields cleared at once (select all + delete) show $0.00; the sheet's Cancel leaves the own amount.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void newPaymentShowsInHistory() {
        // The wallet list is kept in a local so finally removes the added item from the same list,
        // even after a failure.
        List<Object> wallet = (List<Object>) ProgramStart.server().state().get("wallet");
        Map<String, Object> savings = savingsAccount(wallet);
        // try/finally puts back both the wallet and the account's amountDue, which this payment
        // changes, for the other tests of this JVM.
        try {
            BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
            NewPaymentActivity form = ProgramStart.open(main.get(), bill.button, NewPaymentActivity.class);
            // The default bank account's digits appearing shows the form has loaded before its
            // binding is read.
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 6789"));
            PaymentFormBinding3 b = binding(form);
            b.amountInput.setText(""); // cleared at once
            assertEquals("$0.00", b.amountInput.getText().toString());
            ProgramStart.touch(b.bankDetailText);
            // The sheet fragment is added later than the touch; once it exists, settle lets its
            // list lay out so getChildAt returns real rows.
            ProgramStart.await(() -> form.getSupportFragmentManager().findFragmentByTag("wallet_sheet") != null);
            ProgramStart.settle();
            RecyclerView methods = form.getSupportFragmentManager().findFragmentByTag("wallet_sheet").requireView().findViewById(R.id.wallet_sheet_list);
            ProgramStart.touch(methods.getChildAt(1)); // the savings account
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 2345"));
            // The detail text names the picked item by its last four digits, so this checks the
            // savings item, not the default, is now selected.
            assertTrue(b.bankDetailText.getText().toString().endsWith("ending in 2345"));
            ProgramStart.touch(b.editIconView);
            ProgramStart.await(() -> form.getSupportFragmentManager().findFragmentByTag("edit_amount_sheet") != null);
            PaymentAmountSheetBinding sheet = DataBindingUtil.findBinding(form.getSupportFragmentManager().findFragmentByTag("edit_amount_sheet").getView());
            ProgramStart.touch(sheet.cancelLayout.getChildAt(0)); // "Other amount"
            sheet.amountField.setText(""); // cleared at once
            assertEquals("$0.00", sheet.amountField.getText().toString());
            // Cancel ends the custom entry and hides its own button. The "Other amount" option is
            // touched again so the real amount can be typed.
            ProgramStart.touch(sheet.cancelButton);
            assertFalse(sheet.cancelButton.isShown());
            ProgramStart.touch(sheet.cancelLayout.getChildAt(0));
            // Digits are read as cents, so "10000" becomes $100.00. Against $84.12 owed that
            // overpays by 100.00 − 84.12 = $15.88, the figure the overpayment message must show.
            sheet.amountField.setText("10000"); // above the $84.12 owed
            ProgramStart.touch(sheet.confirmButton);
            // Confirm closes the sheet and hands the amount to the form, which updates its field
            // afterwards, hence the wait.
            ProgramStart.await(() -> b.amountInput.getText().toString().equals("$100.00"));
            assertEquals("$100.00", b.amountInput.getText().toString());
            assertTrue(ProgramStart.visibleTexts(form).contains(form.getString(R.string.new_payment_overpayment_amount, "$15.88")));
            assertTrue(ProgramStart.visibleTexts(form).contains(form.getString(R.string.new_payment_overpayment_agree)));
            // Submit is disabled while an overpayment is unconfirmed. The box bound as
            // autoPayCheckBox is the agreement box that enables it here.
            assertFalse(b.submitButton.isEnabled());
            ProgramStart.touch(b.autoPayCheckBox);
            assertTrue(b.submitButton.isEnabled());
            ProgramStart.touch(b.submitButton);
            // The newest payment is at index 0 of the account's payments. Its amount is compared
            // as the Double 100.0, the type the server stores.
            ProgramStart.await(() -> ((Map<?, ?>) ((List<?>) account("10000000001").get("payments")).get(0)).get("amount").equals(100.0));
            Map<?, ?> latest = (Map<?, ?>) ((List<?>) account("10000000001").get("payments")).get(0);
            assertEquals(100.0, latest.get("amount"));
            // W9 shows the savings item picked in the sheet was sent with the payment, not the
            // default item.
            assertEquals("W9", latest.get("walletItemId"));
            // The window draws its frames (which play the check), the page is revealed and the confirmation opens.
            ProgramStart.await(() -> form.findViewById(R.id.payment_submit_check).getVisibility() == android.view.View.VISIBLE);
            ProgramStart.frames(form.getWindow().getDecorView());
            // Three seconds of main-looper time are run so delayed steps after the check animation
            // complete and the confirmation's start is recorded.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            // getNextStartedActivity reads the start the form queued once the check animation
            // ended.
            assertEquals(PaymentConfirmationActivity.class.getName(), org.robolectric.Shadows.shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        } finally {
            wallet.remove(savings);
            // Set back to 84.12 because paying $100 changed the amount due that later tests
            // expect.
            account("10000000001").put("amountDue", 84.12);
        }
    }

    /** The payment form's wallet sheet, open when the app is stopped and restored from its saved state, lists the wallet again and picks from it. */
    @Test
    @SuppressWarnings("unchecked")
    public void walletSheetSurvivesRestore() {
        List<Object> wallet = (List<Object>) ProgramStart.server().state().get("wallet");
        Map<String, Object> savings = savingsAccount(wallet);
        try {
            BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
            ProgramStart.touch(bill.button);
            // The form's intent is captured once so both the first instance and the restored one
            // start from the same extras.
            Intent toForm = ProgramStart.awaitNextActivity(main.get(), 5000);
            // The first form is built by hand so its state can be saved and the instance destroyed
            // while the sheet is open.
            ActivityController<NewPaymentActivity> first = Robolectric.buildActivity(NewPaymentActivity.class, toForm).setup();
            ProgramStart.await(() -> ProgramStart.visibleTexts(first.get()).contains("**** 6789"));
            ProgramStart.touch(PaymentsJobsTest.<PaymentFormBinding3>binding(first.get()).bankDetailText);
            ProgramStart.await(() -> first.get().getSupportFragmentManager().findFragmentByTag("wallet_sheet") != null);
            ProgramStart.settle();
            android.os.Bundle saved = new android.os.Bundle();
            // Saving then destroying with the sheet open matches the system stopping the app and
            // keeping only its saved state.
            first.saveInstanceState(saved).pause().stop().destroy();
            // setup(saved) hands the bundle to onCreate, so the fragment manager brings back the
            // wallet sheet without it being touched again.
            NewPaymentActivity form = Robolectric.buildActivity(NewPaymentActivity.class, toForm).setup(saved).get();
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 6789"));
            ProgramStart.settle();
            // The restored sheet, found by its tag, must list the wallet itself; picking its
            // second row proves it loaded the items again.
            RecyclerView methods = form.getSupportFragmentManager().findFragmentByTag("wallet_sheet").requireView().findViewById(R.id.wallet_sheet_list);
            ProgramStart.touch(methods.getChildAt(1)); // the savings account
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 2345"));
            assertTrue(PaymentsJobsTest.<PaymentFormBinding3>binding(form).bankDetailText.getText().toString().endsWith("ending in 2345"));
        } finally {
            wallet.remove(savings);
        }
    }

    /** A card pays (past the notice of ben's AutoPay) with the convenience fee added to the total; the stand-in records the card. */
    @Test
    public void cardPaymentAddsFee() {
        // An amount due of 50.0 makes the total predictable: $50.00 plus the convenience fee shows
        // $51.95, so the fee is $1.95.
        account("20000000001").put("amountDue", 50.0);
        BillingBinding bill = billTab("ben@example.test", "Summer#2024", "20000000001");
        ProgramStart.touch(bill.button);
        // This account is enrolled in AutoPay, so touching Pay first shows a notice dialog, which
        // is the latest dialog.
        android.app.AlertDialog autoPayNotice = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // open touches Continue on the notice and returns the payment form it started.
        NewPaymentActivity form = ProgramStart.open(main.get(), autoPayNotice.getButton(DialogInterface.BUTTON_POSITIVE), NewPaymentActivity.class); // Continue
        ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 4242"));
        assertTrue(ProgramStart.visibleTexts(form).contains("$51.95"));
        ProgramStart.touch(PaymentsJobsTest.<PaymentFormBinding3>binding(form).submitButton);
        // The card payment clears the balance, so the wait ends when amountDue reaches 0.0. Only
        // then is the newest payment read.
        ProgramStart.await(() -> account("20000000001").get("amountDue").equals(0.0));
        Map<?, ?> latest = (Map<?, ?>) ((List<?>) account("20000000001").get("payments")).get(0);
        assertEquals("W2", latest.get("walletItemId"));
        // W2 with method Credit shows the default card, not a bank account, was charged.
        assertEquals("Credit", latest.get("method"));
    }

    /** AutoPay enrols from the screen: a bank is picked from the wallet, the amount limit set in the settings, the box ticked and Enroll sends them. */
    @Test
    @SuppressWarnings("unchecked")
    public void autoPayEnroll() {
        try {
            BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
            AutoPayActivity autoPay = ProgramStart.open(main.get(), bill.autoPayButton, AutoPayActivity.class);
            ProgramStart.settle();
            // The bank button opens the wallet sheet to pick the account AutoPay will draw from.
            ProgramStart.touch(autoPay.findViewById(R.id.autopay_paymentus_bank_button));
            ProgramStart.await(() -> autoPay.getSupportFragmentManager().findFragmentByTag("wallet_sheet") != null);
            ProgramStart.settle();
            RecyclerView methods = autoPay.getSupportFragmentManager().findFragmentByTag("wallet_sheet").requireView().findViewById(R.id.wallet_sheet_list);
            // The first row is picked; the enrolment check below expects it to be W1.
            ProgramStart.touch(methods.getChildAt(0));
            ProgramStart.settle();
            ProgramStart.touch(autoPay.findViewById(R.id.autopay_paymentus_settings_button));
            // The settings start is read from the queue and built by hand so the test can drive it
            // and hand its answer back.
            Intent toSettings = org.robolectric.Shadows.shadowOf(autoPay).getNextStartedActivity();
            AutoPaySettingsActivity settings = Robolectric.buildActivity(AutoPaySettingsActivity.class, toSettings).setup().get();
            // Choosing the amount-limit option shows the amount field that is filled next.
            ProgramStart.touch(settings.findViewById(R.id.amount_exceed_button_layout));
            ActivityAutoPaySettingsBinding options = DataBindingUtil.findBinding(((ViewGroup) settings.findViewById(R.id.contentView)).getChildAt(0));
            // Typed as cents: "5000" is $50.00, which reaches the server as amount_threshold 50.0.
            options.amountInput.setText("5000");
            ProgramStart.touch(settings.findViewById(R.id.sticky_footer_button));
            // The footer button validates the amount and finishes the settings screen only when it
            // is accepted.
            assertTrue(settings.isFinishing()); // a valid amount is handed back
            org.robolectric.Shadows.shadowOf(autoPay).receiveResult(toSettings, org.robolectric.Shadows.shadowOf(settings).getResultCode(), org.robolectric.Shadows.shadowOf(settings).getResultIntent());
            android.widget.CheckBox turnOn = null;
            // The last shown CheckBox among the touchables is the enrolment box. If none is shown,
            // turnOn stays null and the touch below fails.
            for (android.view.View v : autoPay.findViewById(R.id.contentView).getTouchables()) {
                if (v instanceof android.widget.CheckBox && v.isShown()) turnOn = (android.widget.CheckBox) v;
            }
            ProgramStart.touch(turnOn);
            ProgramStart.touch(autoPay.findViewById(R.id.sticky_footer_button));
            // The server stores an autoPay map on the account once Enroll's request lands, hence
            // the wait before reading it.
            ProgramStart.await(() -> account("10000000001").get("autoPay") != null);
            Map<String, Object> enrolled = (Map<String, Object>) account("10000000001").get("autoPay");
            assertEquals("W1", enrolled.get("wallet_item_id"));
            assertEquals(50.0, enrolled.get("amount_threshold"));
            // Its answer shows the enrolled modal over the Bill tab; closed, the tab's AutoPay button reopens AutoPay, which
            // shows the enrolled bank account, not the offer to pick one.
            back(autoPay);
            // The enrolled modal is the next start the main screen queued after receiving
            // AutoPay's answer.
            assertEquals(com.draratix.mobile.ui.common.ModalActivity.class.getName(), org.robolectric.Shadows.shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
            AutoPayActivity reopened = ProgramStart.open(main.get(), bill.autoPayButton, AutoPayActivity.class);
            ProgramStart.settle();
            List<String> shown = ProgramStart.visibleTexts(reopened);
            // The accessibility text built from the generic bank label and the digits 6789 is what
            // the reopened screen shows for the enrolled account.
            assertTrue(shown.toString(), shown.contains(reopened.getString(R.string.accessibility_payment_method, reopened.getString(R.string.generic_bank_account), "6789")));
            assertFalse(shown.toString(), shown.contains(reopened.getString(R.string.autopay_select_account)));
        } finally {
            // The enrolment is removed so account 10000000001 stays unenrolled for other tests.
            account("10000000001").remove("autoPay");
        }
    }

    /** Unenrolling from AutoPay with a reason ends the enrolment at the stand-in. */
    @Test
    public void autoPayUnenroll() {
        // The existing enrolment is kept so finally can put the same object back after the unenrol
        // removes it.
        Object enrolment = account("20000000001").get("autoPay");
        try {
            BillingBinding bill = billTab("ben@example.test", "Summer#2024", "20000000001");
            AutoPayActivity autoPay = ProgramStart.open(main.get(), bill.autoPayButton, AutoPayActivity.class);
            ProgramStart.settle();
            // The tertiary footer button starts unenrolment. Its confirmation dialog appears
            // later, and its positive button confirms.
            ProgramStart.touch(autoPay.findViewById(R.id.sticky_footer_tertiary_button));
            ProgramStart.await(() -> ShadowDialog.getLatestDialog() != null);
            ProgramStart.touch(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // The server removes autoPay once the request lands, so the test waits for null.
            ProgramStart.await(() -> account("20000000001").get("autoPay") == null);
            assertEquals(null, account("20000000001").get("autoPay"));
        } finally {
            account("20000000001").put("autoPay", enrolment); // back for the other tests of this JVM
        }
    }

    /** Storm pay-bill opens the older payment flow (form, review, confirmation); submitting the review pays the bill. */
    @Test
    public void stormPayBill() {
        Map<String, Object> ana = account("10000000001");
        ana.put("amountDue", 84.12); // owed again, whichever test of this JVM paid it before
        try {
            // StormJobsTest signs in with storm mode on. finishRequests switches the storm flag
            // off again after the test.
            StormActivity stormMode = StormJobsTest.signInDuringStorm("ana@example.test", "Winter#2024");
            // Touching the storm screen's title opens the storm pay-bill screen. Its $84.12 shows
            // once the bill has loaded.
            StormPayBillActivity storm = ProgramStart.open(stormMode, StormJobsTest.binding(stormMode).titleText, StormPayBillActivity.class);
            ProgramStart.await(() -> ProgramStart.visibleTexts(storm).contains("$84.12"));
            StormPayBillBinding bill = DataBindingUtil.findBinding(storm.getSupportFragmentManager().findFragmentById(R.id.contentView).getView());
            ProgramStart.touch(bill.titleText);
            // The pay-bill title starts the older PaymentActivity form, built by hand from the
            // intent it queued.
            PaymentActivity form = Robolectric.buildActivity(PaymentActivity.class, ProgramStart.awaitNextActivity(storm, 5000)).setup().get();
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 6789"));
            // In this flow Submit on the form only opens the review; the payment is sent from the
            // review.
            ProgramStart.touch(PaymentsJobsTest.<PaymentFormBinding2>binding(form).submitButton);
            Intent toReview = ProgramStart.awaitNextActivity(form, 5000);
            PaymentReviewActivity review = Robolectric.buildActivity(PaymentReviewActivity.class, toReview).setup().get();
            // A bank payment is submitted only once its authorization box is ticked.
            View submit = review.findViewById(R.id.sticky_footer_button);
            assertFalse(submit.isEnabled());
            // Every shown CheckBox that is still unchecked is touched. Already checked boxes are
            // skipped so a touch cannot untick them.
            for (View v : review.findViewById(R.id.contentView).getTouchables()) {
                if (v instanceof android.widget.CheckBox && v.isShown() && !((android.widget.CheckBox) v).isChecked()) ProgramStart.touch(v);
            }
            assertTrue(submit.isEnabled());
            ProgramStart.touch(submit);
            // The review finishes after the payment is sent. The full $84.12 is then recorded as
            // the newest payment and the amount due falls to 0.0.
            ProgramStart.await(review::isFinishing);
            assertEquals(0.0, ana.get("amountDue"));
            Map<?, ?> paid = (Map<?, ?>) ((List<?>) ana.get("payments")).get(0);
            assertEquals(84.12, paid.get("amount"));
            // The review's answer opens the confirmation, which shows the payment's confirmation number.
            org.robolectric.Shadows.shadowOf(form).receiveResult(toReview, org.robolectric.Shadows.shadowOf(review).getResultCode(), org.robolectric.Shadows.shadowOf(review).getResultIntent());
            // The form opens the confirmation only after it gets the review's answer, so its next
            // start is awaited after receiveResult.
            PaymentConfirmationActivity done = Robolectric.buildActivity(PaymentConfirmationActivity.class, ProgramStart.awaitNextActivity(form, 5000)).setup().get();
            // The expected text formats the server's own confirmation number into the confirmation
            // screen's string.
            assertTrue(ProgramStart.visibleTexts(done).contains(done.getString(R.string.billing_card_confirmation_number, paid.get("confirmationNumber"))));
        } finally {
            // Restored even though it was set at the start, because the payment set it to zero.
            ana.put("amountDue", 84.12);
        }
    }

    /** The wallet lists the saved card; its delete icon, confirmed, removes it at the stand-in. */
    @Test
    public void walletDelete() {
        @SuppressWarnings("unchecked")
        List<Object> wallet = (List<Object>) ProgramStart.server().state().get("wallet");
        // The item at index 1 is kept so finally can add it back. The check below expects it to be
        // the card W2.
        Object card = wallet.get(1);
        try {
            BillingBinding bill = billTab("ben@example.test", "Summer#2024", "20000000001");
            WalletActivity screen = ProgramStart.open(main.get(), bill.walletButton, WalletActivity.class);
            RecyclerView list = PaymentsJobsTest.<CollapsingToolbarBinding2>binding(screen).recyclerList;
            // More than one child means the wallet items have loaded. Deleting the card leaves one
            // child, which the later wait checks.
            ProgramStart.await(() -> list.getChildCount() > 1);
            // The first row binds as HeaderBinding; its leftIcon is the delete icon whose dialog
            // is confirmed next.
            HeaderBinding row = DataBindingUtil.findBinding(list.getChildAt(0));
            ProgramStart.touch(row.leftIcon);
            ProgramStart.touch(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            ProgramStart.await(() -> list.getChildCount() == 1);
            // The server's wallet, turned to a string, no longer containing W2 shows the delete
            // request reached it.
            assertFalse(ProgramStart.server().state().get("wallet").toString().contains("W2"));
        } finally {
            wallet.add(card); // back for the other tests of this JVM
        }
    }

    /** Budget billing enrols from the screen's button; the confirmation's Cancel keeps it, its Unenroll unenrols. */
    @Test
    public void budgetBillingEnrollThenUnenroll() {
        BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
        BudgetBillingActivity enroll = ProgramStart.open(main.get(), bill.budgetBillingButton, BudgetBillingActivity.class);
        // The enrol prompt shows only while the account is not enrolled.
        ProgramStart.await(() -> ProgramStart.visibleTexts(enroll).contains(enroll.getString(R.string.bb_enroll_prompt)));
        ProgramStart.touch(enroll.findViewById(R.id.sticky_footer_button));
        // back hands the screen's answer to the main screen and lets the Bill tab reload, so the
        // second opening sees the enrolment.
        back(enroll);
        assertEquals(true, account("10000000001").get("budgetBill"));
        BudgetBillingActivity unenroll = ProgramStart.open(main.get(), bill.budgetBillingButton, BudgetBillingActivity.class);
        ProgramStart.await(() -> ProgramStart.visibleTexts(unenroll).contains(unenroll.getString(R.string.bb_unenroll)));
        ProgramStart.touch(unenroll.findViewById(R.id.sticky_footer_tertiary_button));
        ProgramStart.await(() -> unenroll.getSupportFragmentManager().findFragmentByTag("unenroll_dialog") != null);
        AlertDialogFragment asked = (AlertDialogFragment) unenroll.getSupportFragmentManager().findFragmentByTag("unenroll_dialog");
        // The negative button is Cancel. Once the dialog fragment is gone, the account must still
        // be enrolled.
        ProgramStart.touch(((androidx.appcompat.app.AlertDialog) asked.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // Cancel
        ProgramStart.await(() -> unenroll.getSupportFragmentManager().findFragmentByTag("unenroll_dialog") == null);
        assertEquals(true, account("10000000001").get("budgetBill"));
        ProgramStart.touch(unenroll.findViewById(R.id.sticky_footer_tertiary_button));
        ProgramStart.await(() -> unenroll.getSupportFragmentManager().findFragmentByTag("unenroll_dialog") != null);
        AlertDialogFragment ask = (AlertDialogFragment) unenroll.getSupportFragmentManager().findFragmentByTag("unenroll_dialog");
        // The positive button unenrols; the screen finishes and budgetBill on the account becomes
        // false.
        ProgramStart.touch(((androidx.appcompat.app.AlertDialog) ask.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ProgramStart.await(unenroll::isFinishing);
        assertEquals(false, account("10000000001").get("budgetBill"));
    }

    /** With one account, paperless billing switches it off from the screen's button. */
    @Test
    public void paperlessUnenroll() {
        BillingBinding bill = billTab("ben@example.test", "Summer#2024", "20000000001");
        // The button bound as constraintLayout2 opens paperless billing from the Bill tab.
        PaperlessBillingActivity paperless = ProgramStart.open(main.get(), bill.constraintLayout2, PaperlessBillingActivity.class);
        ProgramStart.await(() -> ProgramStart.visibleTexts(paperless).contains(paperless.getString(R.string.paperless_unenroll)));
        // With a single account, the tertiary button unenrols at once and the screen finishes,
        // with no list or dialog.
        ProgramStart.touch(paperless.findViewById(R.id.sticky_footer_tertiary_button));
        ProgramStart.await(paperless::isFinishing);
        assertEquals(false, account("20000000001").get("isEBillEnrollment"));
    }

    /** Ana turns paperless on for both accounts, then (the screen reopened) off for both, then on again: each reopening shows the last change. */
    @Test
    public void paperlessOnThenOffForBothAccounts() {
        account("10000000002").put("isEBillEligible", true); // the shop may get paperless bills too
        try {
            BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
            // Each pass touches both rows, which flips both accounts. So the expected states
            // alternate true, false, true, and each reopening must read the state the pass before
            // left.
            for (boolean on : new boolean[] {true, false, true}) {
                PaperlessBillingActivity paperless = ProgramStart.open(main.get(), bill.constraintLayout2, PaperlessBillingActivity.class);
                RecyclerView rows = DataBindingUtil.<app.binding.PaperlessBillingBinding>findBinding(((ViewGroup) paperless.findViewById(R.id.contentView)).getChildAt(0)).recyclerView;
                // Two rows, one for each account, appear once both are loaded; the eligibility set
                // above is what lets the second account show.
                ProgramStart.await(() -> rows.getChildCount() == 2);
                ProgramStart.touch(rows.getChildAt(0));
                ProgramStart.touch(rows.getChildAt(1));
                ProgramStart.touch(paperless.findViewById(R.id.sticky_footer_button));
                // back lets the Bill tab reload, so the next pass opens the screen after the
                // previous change is in place.
                back(paperless);
                assertEquals(on, account("10000000001").get("isEBillEnrollment"));
                assertEquals(on, account("10000000002").get("isEBillEnrollment"));
            }
        } finally {
            // Both accounts go back to paperless off and the second to not eligible, for the other
            // tests of this JVM.
            account("10000000001").put("isEBillEnrollment", false);
            account("10000000002").put("isEBillEnrollment", false);
            account("10000000002").put("isEBillEligible", false);
        }
    }

    /** The amount sheet's rules: a card pays $5 to $5,000 (a bank more); restore service is offered only while disconnected, else past due. */
    @Test
    public void paymentAmountRules() {
        android.content.Context app = DraratixMobileApplication.Companion.getInstance();
        // The view model is built on its own with no screen, so its rules are checked directly.
        // Its settings carry over from one step to the next.
        PaymentAmountSheetViewModel sheet = new PaymentAmountSheetViewModel();
        // For a card, $6,000.00 is above the $5,000.00 maximum and gives the maximum error.
        sheet.setCustomPaymentAmount("$6,000.00");
        assertEquals(app.getString(R.string.payment_amount_error_maximum_format, "$5,000.00"), sheet.getCustomAmountError());
        // Marking the payer as a bank account lifts that maximum, so the same amount has no error.
        sheet.setBankAccount(true);
        assertNull(sheet.getCustomAmountError());
        // The bank setting stays on, yet $4.99 is still below the $5.00 minimum, so the minimum
        // rule holds for banks too.
        sheet.setCustomPaymentAmount("$4.99");
        assertEquals(app.getString(R.string.payment_amount_error_minimum_format, "$5.00"), sheet.getCustomAmountError());
        BillingSummary due = new BillingSummary();
        due.setPrevBalance(100);
        due.setPaymentAmount(40);
        due.setAdjustment(60);
        Meter2 connected = new Meter2();
        connected.setBillingSummary(due);
        sheet.setCustomerAccountDetail(connected);
        // With this summary and a meter not sealed, the sheet reports PAST_DUE.
        assertEquals(PaymentAmountSheetViewModel.PrecariousState.PAST_DUE, sheet.getPrecariousState());
        Meter2 disconnected = new Meter2();
        disconnected.setBillingSummary(due);
        // The same summary on a sealed meter switches the state to RESTORE_SERVICE, and with these
        // figures the selected amount shows $60.00.
        disconnected.setSealed(true);
        sheet.setCustomerAccountDetail(disconnected);
        assertEquals(PaymentAmountSheetViewModel.PrecariousState.RESTORE_SERVICE, sheet.getPrecariousState());
        assertEquals("$60.00", sheet.getSelectedAmountText());
    }

    /** From history: the upcoming list's scheduled payment opens the edit form (its bank shown); it is raised to the total, then cancelled. */
    @Test
    @SuppressWarnings("unchecked")
    public void editThenCancelScheduledPayment() {
        Map<String, Object> ana = account("10000000001");
        // The scheduled payment is a HashMap so the server can change its amount and status in
        // place, which the waits below read from this same map.
        Map<String, Object> scheduled = new HashMap<>(Map.of("date", ana.get("dueDate"), "amount", 30.0, "status", "SCHEDULED", "method", "Checking",
            "confirmationNumber", "PAYS1", "walletItemId", "W1", "masked", "6789"));
        ((List<Object>) ana.get("payments")).add(0, scheduled);
        try {
            BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
            AccountActivityActivity history = ProgramStart.open(main.get(), bill.billingActivityButton, AccountActivityActivity.class);
            // The history shows the due date as MM/dd/yyyy. The stored dueDate is parsed as an ISO
            // date to build that text.
            ProgramStart.await(() -> ProgramStart.visibleTexts(history).contains(java.time.LocalDate.parse((String) ana.get("dueDate")).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))));
            NewPaymentActivity form = ProgramStart.open(history, scheduledRow(history), NewPaymentActivity.class);
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 6789"));
            PaymentFormBinding3 b = binding(form);
            ProgramStart.touch(b.editIconView);
            ProgramStart.await(() -> form.getSupportFragmentManager().findFragmentByTag("edit_amount_sheet") != null);
            // The total option sets the amount to the full $84.12 due.
            ProgramStart.touch(DataBindingUtil.<PaymentAmountSheetBinding>findBinding(form.getSupportFragmentManager().findFragmentByTag("edit_amount_sheet").getView()).totalLayout);
            ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("$84.12"));
            // Card payments add $1.95 (84.12 + 1.95 = 86.07), so that total must not appear for
            // this bank payment.
            assertFalse(ProgramStart.visibleTexts(form).contains("$86.07")); // a bank payment carries no card fee
            ProgramStart.touch(b.submitButton);
            // The edit updates the existing scheduled entry rather than adding a payment. Its
            // amount becomes 84.12 and it keeps W1.
            ProgramStart.await(() -> scheduled.get("amount").equals(84.12));
            assertEquals("W1", scheduled.get("walletItemId"));
            // Opened again from its row: cancelled.
            NewPaymentActivity cancel = ProgramStart.open(history, scheduledRow(history), NewPaymentActivity.class);
            ProgramStart.await(() -> ProgramStart.visibleTexts(cancel).contains("**** 6789"));
            // Reopened from its row, the form's field bound as emailText starts cancelling the
            // scheduled payment. The dialog's positive button confirms.
            ProgramStart.touch(PaymentsJobsTest.<PaymentFormBinding3>binding(cancel).emailText);
            ProgramStart.touch(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            ProgramStart.await(cancel::isFinishing);
            assertEquals("CANCELLED", scheduled.get("status"));
        } finally {
            // Restores the amount due that later tests expect.
            ana.put("amountDue", 84.12);
        }
    }

    /** The first row under Upcoming in the history list: the scheduled payment. */
    private static View scheduledRow(AccountActivityActivity history) {
        // Rows are scanned in layout order. The first whose binding is an
        // AccountActivityListItemBinding is returned, since other row types use other bindings.
        // null means no such row is laid out.
        RecyclerView rows = DataBindingUtil.<app.binding.AccountActivityBinding>findBinding(((ViewGroup) history.findViewById(R.id.contentView)).getChildAt(0)).itemList;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (DataBindingUtil.findBinding(rows.getChildAt(i)) instanceof app.binding.AccountActivityListItemBinding) return rows.getChildAt(i);
        }
        return null;
    }

    /** Tapping a wallet row opens the payment page to edit that item (its wallet item id), loaded with the stand-in's token. */
    @Test
    public void walletEditOpensPaymentPage() {
        BillingBinding bill = billTab("ana@example.test", "Winter#2024", "10000000001");
        WalletActivity screen = ProgramStart.open(main.get(), bill.walletButton, WalletActivity.class);
        RecyclerView list = PaymentsJobsTest.<CollapsingToolbarBinding2>binding(screen).recyclerList;
        ProgramStart.await(() -> list.getChildCount() > 1);
        // Touching the row itself, not its icon, starts the edit page with that item's
        // wallet_item_id extra.
        ProgramStart.touch(list.getChildAt(0));
        Intent edit = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("W1", edit.getStringExtra("wallet_item_id"));
        // The page is built by hand from the queued intent so its web view can be checked.
        IFrameActivity page = Robolectric.buildActivity(IFrameActivity.class, edit).setup().get();
        WebViewFragmentBinding web = binding(page);
        // The web view loads after setup, so the test waits until a URL is recorded, then checks
        // it carries an authToken query on /payment.
        ProgramStart.await(() -> org.robolectric.Shadows.shadowOf(web.webView).getLastLoadedUrl() != null);
        assertEquals(page.getString(R.string.edit_bank_title), page.getTitle().toString());
        assertTrue(org.robolectric.Shadows.shadowOf(web.webView).getLastLoadedUrl().contains("/payment?authToken="));
    }
}
