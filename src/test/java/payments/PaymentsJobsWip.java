package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draratix.mobile.ProgramStart;
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity;
import com.ifactorconsulting.acelectric.R;

import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** Signs in and loads the current account's bill, as the Bill tab does before it offers a payment. */
    static void signInWithBill(String user, String password) {
        ProgramStart.signIn(user, password);
        api.ServiceApi api = com.draratix.mobile.DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        boolean[] done = {false};
        api.getAccounts(true, accounts -> api.getAccountDetails(api.getCurrentAccount(), details -> done[0] = true));
        ProgramStart.await(() -> done[0]);
    }

    /** Job 3: a new payment through the payment form reaches the stand-in's history. */
    @Test
    public void newPaymentShowsInHistory() {
        signInWithBill("ana@example.test", "Winter#2024");
        NewPaymentActivity form = Robolectric.buildActivity(NewPaymentActivity.class).setup().get();
        ProgramStart.await(() -> false);
        ProgramStart.print(form, null);
        app.binding.PaymentFormBinding3 b = androidx.databinding.DataBindingUtil.findBinding(((android.view.ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        b.submitButton.performClick();
        ProgramStart.await(() -> false);
        ProgramStart.print(form, null);
        System.out.println(account("1000000001").get("payments"));
    }
}
