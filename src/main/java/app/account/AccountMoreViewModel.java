/*
 * Backs a view of one part of the billing history, the current or the previous entries depending
 * on compact. It takes the history ready-made in the constructor and does not fetch it. Loading
 * and history sit in delegated properties, and createAdapter hands the stored history to
 * BillingItemsAdapter. The hidden and empty checks read the current account again on each call.
 */
package app.account;

import accountpicker.BaseViewModel;
import analytics.RefreshBinding;
import api.ResponseCallback;
import api.ScheduleApi;
import api.ServiceApi;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.BillCollection;
import app.model.AccountActivity;
import app.model.ListItem;
import app.model.Meter2;
import app.model.TimestampedValue;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AccountMoreViewModel extends BaseViewModel {
    /**
     * Index 0 is loading and index 1 billingHistory; getLoading and getBillingHistory depend on
     * that order.
     */
    static final KProperty[] propertyDelegates = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(AccountMoreViewModel.class), "loading",
                    "getLoading()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(AccountMoreViewModel.class),
            "billingHistory", "getBillingHistory()Lcom/draratix/mobile/model/BillingHistory;"))};
    private final ListItem.OnItemClickListener onBillingItemClicked;
    private final ScheduleApi billingService;
    private final ServiceApi accountService;
    private final boolean compact;
    private final ReadWriteProperty loadingDelegate;
    private final ReadWriteProperty historyDelegate;

    public AccountMoreViewModel(
            ListItem.OnItemClickListener mOnBillingItemClicked,
            ScheduleApi mBillingService,
            ServiceApi mAccountService,
            boolean compact,
            BillCollection currentBillHistory) {
        // Only the listener and the two services are checked; currentBillHistory may be null,
        // which makes createAdapter return null and isEmpty report true.
        Intrinsics.checkNotNullParameter(mOnBillingItemClicked, "mOnBillingItemClicked");
        Intrinsics.checkNotNullParameter(mBillingService, "mBillingService");
        Intrinsics.checkNotNullParameter(mAccountService, "mAccountService");

        this.onBillingItemClicked = mOnBillingItemClicked;
        this.billingService = mBillingService;
        this.accountService = mAccountService;
        this.compact = compact;
        this.loadingDelegate = RefreshBinding.bindRefreshArrayDefault(this, false, new int[]{
                494}, null, 4, null);
        this.historyDelegate = RefreshBinding.bindRefreshArrayDefault(this, currentBillHistory, new int[]{
                121}, null, 4, null);
    }

    /**
     * Falls back to account "0" when there is no account or no number; pathString goes to
     * getPromotion as given.
     */
    public final void loadBillingItem(String pathString, ResponseCallback<TimestampedValue> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ScheduleApi scheduleApi = this.billingService;
        Account2 currentAccount = this.accountService.getCurrentAccount();
        String accountNumber = "0";
        if (currentAccount != null) {
            String number = currentAccount.getNumber();
            if (number != null) accountNumber = number;
        }

        scheduleApi.getPromotion(accountNumber, pathString, callback);
    }

    /**
     * With compact true BillingItemsAdapter shows the history's current entries, and with false
     * its previous ones; the result is null while no history exists.
     */
    public final BillingItemsAdapter createAdapter() {
        BillCollection billingHistory = this.getBillingHistory();
        return billingHistory == null ? null : new BillingItemsAdapter(billingHistory, this.compact,
                this.onBillingItemClicked);
    }

    public final BillCollection getBillingHistory() {
        return (BillCollection) this.historyDelegate.getValue(this, propertyDelegates[1]);
    }

    /**
     * Returns false only for one build flavor when the current meter is both auto-pay eligible and
     * on auto pay, and true in every other case, including when there is no account or no meter.
     */
    public final boolean isHistoryHidden() {
        boolean flag = true;

        if (BuildSettings.flavor == UtilityCompany.COMED) {
            Account2 selectedAccount = this.accountService.getCurrentAccount();
            boolean autoPayEligible = false;
            if (selectedAccount != null) {
                Meter2 meterInfo = selectedAccount.getMeter();
                if (meterInfo != null && meterInfo.isAutoPayEligible()) autoPayEligible = true;
            }

            if (autoPayEligible) {
                selectedAccount = this.accountService.getCurrentAccount();
                boolean autoPayActive = false;

                if (selectedAccount != null) {
                    Meter2 meterInfo = selectedAccount.getMeter();
                    if (meterInfo != null && meterInfo.isAutoPay()) autoPayActive = true;
                }

                if (autoPayActive) flag = false;
            }
        }

        return flag;
    }

    public final boolean getLoading() {
        return (Boolean) this.loadingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Never empty while loading; otherwise a missing history, a missing list or an empty list
     * counts as empty.
     */
    public final boolean isEmpty() {
        boolean isEmpty = false;

        if (!this.getLoading()) {
            BillCollection billingHistory = this.getBillingHistory();
            List<AccountActivity> all = billingHistory == null ? null : billingHistory.getAll();
            boolean empty = all != null && !all.isEmpty();

            if (!empty) isEmpty = true;
        }

        return isEmpty;
    }
}
