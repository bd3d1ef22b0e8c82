/*
 * Presents one AccountActivity as display strings, icons and flags for a detail screen. The
 * constructor takes three services from the application's service factory, reads the current
 * account's number once, and seeds a delegate with the item. Every getter then reads the item back
 * through that delegate. Amounts go through one US-locale currency formatter. fetchReceiptUrl
 * combines the stored number, the item's last-four value and the formatted amount into a single
 * request.
 */
package app.account;

import accountpicker.BaseViewModel;
import analytics.DateFormatType;
import analytics.RefreshBinding;
import api.AddressApi;
import api.ResourceStrings;
import api.ResponseCallback;
import api.ServiceApi;
import app.model.Account2;
import app.model.AccountActivity;
import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class AccountActivityViewModel extends BaseViewModel {
    /**
     * Property reference passed to the delegate's getValue; index 0 is the billingItem property,
     * and getBillingItem relies on that position.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(AccountActivityViewModel.class), "billingItem",
            "getBillingItem()Lcom/draratix/mobile/model/BillingHistoryItem;"))};
    private final ServiceApi account;
    private final ResourceStrings strings;
    private final AddressApi payments;
    private final String accountNumber;
    private final NumberFormat currencyFormat;
    private final ReadWriteProperty billingItemDelegate;

    public AccountActivityViewModel(AccountActivity mHistoryItem) {
        Intrinsics.checkNotNullParameter(mHistoryItem, "mHistoryItem");
        DraratixMobileApplication.Companion companion = DraratixMobileApplication.Companion;
        this.account = companion.getServiceFactory().getAuthenticator();
        this.payments = companion.getServiceFactory().getLocationService();
        this.strings = companion.getServiceFactory().getStorage();
        // The number is read only here, so a later change of current account is not seen; with no
        // current account it stays null, which isScheduled treats as not scheduled and
        // fetchReceiptUrl replaces with "0".
        Account2 currentAccount = this.account.getCurrentAccount();
        this.accountNumber = currentAccount == null ? null : currentAccount.getNumber();
        // The US locale is used whatever the device settings are, so 12.5 formats as "$12.50".
        this.currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        this.billingItemDelegate = RefreshBinding.bindRefreshArrayDefault(this, mHistoryItem,
                new int[]{122}, null, 4, null);
    }

    public final AccountActivity getBillingItem() {
        return (AccountActivity) this.billingItemDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Shows at most the last four characters of the item's method; takeLast returns the whole
     * string when it is shorter, so "12" gives "**** 12" and "987654321" gives "**** 4321".
     */
    public final String getMaskedAccountNumber() {
        String method = this.getBillingItem().getMethod();
        String lastFourDigits = method == null ? null : StringsKt.takeLast(method, 4);
        return Intrinsics.stringPlus("**** ", lastFourDigits);
    }

    /**
     * Lowercases the status and uppercases only its first character, so "SCHEDULED" becomes
     * "Scheduled"; a null status yields "Posted".
     */
    public final String getStatusLabel() {
        String status = this.getBillingItem().getStatus();

        if (status != null) {
            String lowerCase = status.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
            if (lowerCase != null) {
                String label = StringsKt.capitalize(lowerCase);
                if (label != null) {
                    return label;
                }
            }
        }

        return "Posted";
    }

    /**
     * Maps the item's direction code: 1 gives the autopay source string, 2 the fuelfund one, and
     * any other value, 0 included, the other one.
     */
    public final String getSourceLabel() {
        int sequenceNumber = this.getBillingItem().getDirection();
        return sequenceNumber != 1 ? sequenceNumber != 2 ?
                this.strings.getString(R.string.billing_source_other) :
                this.strings.getString(R.string.billing_source_fuelfund) :
                this.strings.getString(R.string.billing_source_autopay);
    }

    /**
     * Formats the item's refund amount; the float is boxed and formatted, so 7.5 gives "$7.50".
     */
    public final String getFormattedPaidAmount() {
        String format = this.currencyFormat.format(Float.valueOf(this.getBillingItem().getRefundAmount()));
        return format == null ? "$0.00" : format;
    }

    /**
     * True only when all three hold: direction is 1, the stored account number is non-blank, and
     * the lowercased status equals "scheduled"; the status is read only after the first two pass.
     */
    public final boolean isScheduled() {
        int sequenceNumber = this.getBillingItem().getDirection();
        boolean scheduled = false;
        if (sequenceNumber == 1) {
            String accountNumber = this.accountNumber;
            boolean hasAccountNumber = accountNumber != null && !StringsKt.isBlank(accountNumber);

            if (hasAccountNumber) {
                String status = this.getBillingItem().getStatus();

                // A null status here fails the non-null check and throws instead of returning
                // false.
                Intrinsics.checkNotNullExpressionValue(status, "billingItem.status");
                String lowerCase = status.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(lowerCase, "scheduled")) {
                    scheduled = true;
                }
            }
        }

        return scheduled;
    }

    /**
     * Sends the stored account number, or "0" when there is none, together with the item's
     * last-four value and getFormattedAmount, to getMeterReading on the payments service, and
     * passes the response to the callback unchanged.
     */
    public final void fetchReceiptUrl(ResponseCallback<String> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        AddressApi addressApi = this.payments;
        String accountNumber = this.accountNumber;
        if (accountNumber == null) {
            accountNumber = "0";
        }

        String paymentId = this.getBillingItem().getLastFour();

        // A null last-four value throws here, before any request is made.
        Intrinsics.checkNotNullExpressionValue(paymentId, "billingItem.paymentId");
        addressApi.getMeterReading(accountNumber, paymentId, this.getFormattedAmount(), response -> {
            Intrinsics.checkNotNullParameter(callback, "$callback");
            Intrinsics.checkNotNullParameter(response, "it");
            callback.onResponse(response);
        });
    }

    /**
     * Returns the item's last-four value, with "" in place of null.
     */
    public final String getPaymentId() {
        String paymentId = this.getBillingItem().getLastFour();
        return paymentId == null ? "" : paymentId;
    }

    public final String getFormattedBalance() {
        String format = this.currencyFormat.format(Float.valueOf(this.getBillingItem().getPaidAmount()));
        return format == null ? "$0.00" : format;
    }

    public final boolean hasPaymentId() {
        String paymentId = this.getBillingItem().getLastFour();
        return !(paymentId == null || StringsKt.isBlank(paymentId));
    }

    public final boolean isPayable() {
        return this.getBillingItem().isPaid();
    }

    public final boolean isEditable() {
        return this.getBillingItem().hasAmount();
    }

    public final boolean hasPaymentMethod() {
        return this.getBillingItem().getTransactionDate() != null;
    }

    /**
     * Checks the same method string that getMaskedAccountNumber and getPaymentMethodDescription
     * take their last four characters from.
     */
    public final boolean hasAccountNumber() {
        String method = this.getBillingItem().getMethod();
        return !(method == null || StringsKt.isBlank(method));
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isAutoPayOrFuelFund() {
        return this.getBillingItem().getDirection() == 1 || this.getBillingItem().getDirection() == 2;
    }

    public final boolean canEdit() {
        return this.getBillingItem().hasRefundAmount() && this.getBillingItem().isPaid();
    }

    /**
     * Codes 1 to 4 from getSequenceNumber each pick one wallet_type_ string, and any other code
     * picks the bank string; that type and the method's last four characters fill the
     * accessibility_payment_method template.
     */
    public final String getPaymentMethodDescription() {
        String method = this.getBillingItem().getMethod();
        String lastFourDigits = method == null ? null : StringsKt.takeLast(method, 4);
        int sequenceNumber = this.getBillingItem().getSequenceNumber();

        String bankTypeText = sequenceNumber != 1 ? sequenceNumber != 2 ? sequenceNumber != 3 ?
                sequenceNumber != 4 ? this.strings.getString(R.string.accessibility_payment_method_bank) :
                this.strings.getString(R.string.wallet_type_mastercard) :
                this.strings.getString(R.string.wallet_type_discover) :
                this.strings.getString(R.string.wallet_type_visa) :
                this.strings.getString(R.string.wallet_type_amex);

        return this.strings.getString(R.string.accessibility_payment_method, bankTypeText, lastFourDigits);
    }

    /**
     * Codes 1 to 4 pick the four logos in the same order as getPaymentMethodDescription, and code
     * 5 gives the bank icon. Other codes give the bank icon only when the method contains a
     * hyphen, so code 0 with "123-456" shows a bank and with "4111" a card.
     */
    public final int getPaymentMethodIcon() {
        int sequenceNumber = this.getBillingItem().getSequenceNumber();
        return sequenceNumber != 1 ? sequenceNumber != 2 ? sequenceNumber != 3 ?
                sequenceNumber != 4 ? sequenceNumber != 5 ? this.getBillingItem().getMethod() != null && StringsKt.contains(this.getBillingItem().getMethod(), "-", false) ?
                R.drawable.ic_primary_bank_mini : R.drawable.ic_primary_card_mini : R.drawable.ic_primary_bank_mini :
                R.drawable.img_logo_mastercard_mini : R.drawable.img_logo_discover_mini : R.drawable.img_logo_visa_mini :
                R.drawable.img_logo_amex_mini;
    }

    /**
     * Formats getAmount with the shared formatter; fetchReceiptUrl sends this string, so its
     * format is part of that request.
     */
    public final String getFormattedAmount() {
        String format = this.currencyFormat.format(this.getBillingItem().getAmount());
        return format == null ? "$0.00" : format;
    }

    /**
     * A missing transaction date is shown as the current date.
     */
    public final String getFormattedDate() {
        DateFormatType format = DateFormatType.OPCO_MONTH_DAY_YEAR_SLASH;
        Date date = this.getBillingItem().getTransactionDate();
        return format.formatDate(date == null ? new Date() : date);
    }
}
