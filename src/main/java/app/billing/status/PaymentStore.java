/*
 * Keeps payment details in the application's private SharedPreferences under keys built from the
 * payment reference plus a suffix. setMeter writes the time, amount and confirmation for a
 * reference, normalizeAddress reads the confirmation back, and getAddressId reads the time, so a
 * reference "P1" uses the keys "P1:time", "P1:amount" and "P1:confirmation".
 */
package app.billing.status;

import android.content.SharedPreferences;

import com.draratix.mobile.DraratixMobileApplication;

import kotlin.jvm.internal.Intrinsics;
import app.energy.stub.MockPaymentService;
import app.model.PaymentRecord;

import kotlin.text.StringsKt;

public final class PaymentStore extends MockPaymentService  {

    @Override
    public String normalizeAddress(String reference) {
        String confirmation = DraratixMobileApplication.Companion.getInstance().getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE).getString(
                Intrinsics.stringPlus(reference, ":confirmation"),
                "");
        // A reference that was never saved comes back as an empty string rather than null.
        return confirmation != null ? confirmation : "";
    }

    @Override
    public void setMeter(PaymentRecord payment, String value) {
        Intrinsics.checkNotNullParameter(payment, "payment");
        Intrinsics.checkNotNullParameter(value, "confirmationNumber");
        final SharedPreferences prefs = DraratixMobileApplication.Companion.getInstance().getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong(Intrinsics.stringPlus(payment.getReference(), ":time"), payment.getPaymentDate().getTime());
        // The amount is stored as text, so anything reading it must parse it back.
        editor.putString(Intrinsics.stringPlus(payment.getReference(), ":amount"), String.valueOf(payment.getAmount()));
        editor.putString(Intrinsics.stringPlus(payment.getReference(), ":confirmation"), value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read straight after still sees these values.
        editor.apply();
    }

    @Override
    public long getAddressId(String reference) {
        // The check ignores case and is false when no scenario is set; under "paidotp" the current
        // time is returned instead of any stored value, and otherwise a reference that was never
        // saved yields 0.
        if (StringsKt.equals(AccountTestDataProvider.getScenario(), "paidotp", true)) {
            return System.currentTimeMillis();
        }
        final SharedPreferences prefs = DraratixMobileApplication.Companion.getInstance().getSharedPreferences("com.draratix.mobile.SHARED_PREFS", android.content.Context.MODE_PRIVATE);
        return prefs.getLong(Intrinsics.stringPlus(reference, ":time"), 0L);
    }

    public PaymentStore() {
        super(false);
    }
}
