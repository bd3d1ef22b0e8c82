package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import api.ServiceApi;
import app.binding.PaymentFormBinding3;
import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.billing.autopay.AutoPayActivity;
import com.draratix.mobile.ui.billing.budgetbill.BudgetBillingActivity;
import com.draratix.mobile.ui.billing.paperless.PaperlessBillingActivity;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.draratix.mobile.ui.billing.payment.PaymentActivity;
import com.draratix.mobile.ui.billing.wallet.WalletActivity;
import com.draratix.mobile.ui.storm.billing.StormPayBillActivity;
import com.draratix.mobile.ui.storm.root.StormActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 6 jobs 3-8 and 11 (payments, wallet, AutoPay, budget, paperless, storm) from sign-in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsWip {
    @BeforeClass
    public static void startStandIn() {
        ProgramStart.server();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> account(String number) {
        for (Map<String, Object> a : (List<Map<String, Object>>) ProgramStart.server().state().get("accounts")) {
            if (a.get("accountNumber").equals(number)) return a;
        }
        return null;
    }

    /** Signs in and loads the current account's bill, as the Bill tab does before it opens these screens. */
    static ServiceApi signInWithBill(String user, String password) {
        ProgramStart.signIn(user, password);
        ServiceApi api = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        boolean[] done = {false};
        api.getAccounts(true, accounts -> api.getAccountDetails(api.getCurrentAccount(), details -> done[0] = true));
        ProgramStart.await(() -> done[0]);
        return api;
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Job 3: a new payment through the payment form reaches the stand-in's history and lowers the balance. */
    @Test
    public void newPaymentShowsInHistory() {
        signInWithBill("ana@example.test", "Winter#2024");
        NewPaymentActivity form = Robolectric.buildActivity(NewPaymentActivity.class).setup().get();
        ProgramStart.await(() -> ProgramStart.visibleTexts(form).contains("**** 6789"));
        PaymentFormBinding3 b = binding(form);
        b.submitButton.performClick();
        ProgramStart.await(() -> account("1000000001").get("amountDue").equals(0.0));
        Map<?, ?> latest = (Map<?, ?>) ((List<?>) account("1000000001").get("payments")).get(0);
        assertEquals(84.12, latest.get("amount"));
        assertEquals("W1", latest.get("walletItemId"));
    }

    /** Job 4: the storm pay-bill screen opens the older payment form. */
    @Test
    public void stormPayBillOpensPaymentForm() {
        signInWithBill("ana@example.test", "Winter#2024");
        StormPayBillActivity storm = Robolectric.buildActivity(StormPayBillActivity.class).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(storm, null);
        app.binding.StormPayBillBinding b = DataBindingUtil.findBinding(((ViewGroup) storm.findViewById(R.id.contentView)).getChildAt(0));
        b.titleText.performClick();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(storm).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(pay, null);
    }

    /** Job 5: the wallet lists the saved method and deletes it at the stand-in. */
    @Test
    public void walletListsAndDeletes() {
        signInWithBill("ana@example.test", "Winter#2024");
        Intent open = new Intent().putExtra("customer_number", "C100");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, open.setClassName("x", WalletActivity.class.getName())).setup().get();
        ProgramStart.await(() -> ProgramStart.visibleTexts(wallet).toString().contains("6789"));
        ProgramStart.print(wallet, null);
        androidx.recyclerview.widget.RecyclerView list = ((app.binding.CollapsingToolbarBinding2) binding(wallet)).recyclerList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((app.binding.HeaderBinding) DataBindingUtil.findBinding(list.getChildAt(0))).leftIcon.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ProgramStart.await(() -> ((List<?>) ProgramStart.server().state().get("wallet")).stream().noneMatch(w -> "W1".equals(((Map<?, ?>) w).get("walletItemID"))));
        assertTrue(((List<?>) ProgramStart.server().state().get("wallet")).stream().noneMatch(w -> "W1".equals(((Map<?, ?>) w).get("walletItemID"))));
    }

    /** Job 6: unenrolling from AutoPay with a reason ends the enrolment at the stand-in. */
    @Test
    public void autoPayUnenroll() {
        ServiceApi api = signInWithBill("ben@example.test", "Summer#2024");
        Intent open = new Intent().setClassName("x", AutoPayActivity.class.getName()).putExtra("argAccountDetails", api.getCurrentAccount().getMeter());
        AutoPayActivity autoPay = Robolectric.buildActivity(AutoPayActivity.class, open).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(autoPay, null);
        autoPay.onStickyCTAClick(null);
        Intent reason = shadowOf(autoPay).getNextStartedActivityForResult().intent;
        shadowOf(autoPay).receiveResult(reason, Activity.RESULT_OK, new Intent().putExtra("UNENROLL_REASON", "Moving"));
        ProgramStart.await(() -> account("2000000001").get("autoPay") == null);
        assertEquals(null, account("2000000001").get("autoPay"));
    }

    /** Job 7: enrolling in budget billing reaches the stand-in. */
    @Test
    public void budgetBillingEnroll() {
        ServiceApi api = signInWithBill("ana@example.test", "Winter#2024");
        Intent open = new Intent().setClassName("x", BudgetBillingActivity.class.getName()).putExtra("argAccountDetails", api.getCurrentAccount().getMeter());
        BudgetBillingActivity budget = Robolectric.buildActivity(BudgetBillingActivity.class, open).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(budget, null);
        budget.onStickyCTAClick(null);
        ProgramStart.await(() -> Boolean.TRUE.equals(account("1000000001").get("budgetBill")));
        assertEquals(Boolean.TRUE, account("1000000001").get("budgetBill"));
    }

    /** Job 8: a single paperless account is unenrolled with the DELETE request. */
    @Test
    public void paperlessUnenroll() {
        signInWithBill("ben@example.test", "Summer#2024");
        PaperlessBillingActivity paperless = Robolectric.buildActivity(PaperlessBillingActivity.class).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(paperless, null);
        paperless.onStickyCTAClick(null);
        ProgramStart.await(() -> Boolean.FALSE.equals(account("2000000001").get("isEBillEnrollment")));
        assertEquals(Boolean.FALSE, account("2000000001").get("isEBillEnrollment"));
    }

    /** Job 11: storm mode shows the outage state and offers its actions. */
    @Test
    public void stormModeShows() {
        signInWithBill("ben@example.test", "Summer#2024");
        StormActivity storm = Robolectric.buildActivity(StormActivity.class).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(storm, null);
        assertFalse(ProgramStart.visibleTexts(storm).isEmpty());
    }
}
