/*
 * Drives the account activity list: it loads a dated window of billing history for the current
 * account, holds it with a loading flag in two delegated properties, and builds the list adapter
 * from it. refreshAccount reloads account details and then calls loadBillingHistory, which calls
 * fetchBillingHistory. That method sets loading, requests the window, and clears loading on the
 * reply; the outer callback then stores a successful result and clears refreshing. Auto-pay state
 * is not cached: each check reads the current account's meter again from the account service.
 */
package app.account;

import accountpicker.BaseViewModel;
import analytics.AccessibilityUtils;
import analytics.RefreshBinding;
import api.ResourceStrings;
import api.ResponseCallback;
import api.ScheduleApi;
import api.ServiceApi;
import api.UnauthenticatedApi;
import app.config2.UtilityCompany;
import app.di.BuildSettings;
import app.model.Account2;
import app.model.BillCollection;
import app.model.AccountActivity;
import app.model.ListItem;
import app.model.Meter2;
import app.model.TimestampedValue;
import com.ifactorconsulting.acelectric.R;
import java.time.LocalDate;
import java.util.List;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class AccountActivityViewModel2 extends BaseViewModel {
    /**
     * Index 0 is the loading property and index 1 the billingHistory property; getLoading,
     * setLoading, getBillingHistory and setBillingHistory each pass the matching entry to their
     * delegate, so the order must not change.
     */
    static final KProperty[] propertyDelegates = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(AccountActivityViewModel2.class), "loading",
                    "getLoading()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(AccountActivityViewModel2.class),
            "billingHistory", "getBillingHistory()Lcom/draratix/mobile/model/BillingHistory;"))};
    private final UnauthenticatedApi authenticationService;
    private final ServiceApi accountService;
    private final ScheduleApi billingService;
    private final ListItem.OnItemClickListener onBillingItemClicked;
    private final ResourceStrings stringResources;
    private final boolean shortHistory;
    private final View.OnClickListener viewMoreUpcomingListener;
    private final View.OnClickListener viewMorePreviousListener;
    private final View.OnClickListener autoPayClickListener;
    private final View.OnClickListener setupAutoPayClickListener;
    private final ReadWriteProperty loadingDelegate;
    private final ReadWriteProperty billingHistoryDelegate;

    public AccountActivityViewModel2(
            ListItem.OnItemClickListener mOnBillingItemClicked,
            UnauthenticatedApi mAuthenticationService,
            ScheduleApi mBillingService,
            ServiceApi mAccountService,
            ResourceStrings mStringResourceService,
            boolean shortHistory,
            View.OnClickListener mViewMoreUpcoming,
            View.OnClickListener mViewMorePrevious,
            View.OnClickListener autoPayClickListener,
            View.OnClickListener setupAutoPayClickListener) {
        // The two auto-pay listeners are not checked and may be null; buildItems may hand null to
        // the adapter for them in any case.
        Intrinsics.checkNotNullParameter(mOnBillingItemClicked, "mOnBillingItemClicked");
        Intrinsics.checkNotNullParameter(mAuthenticationService, "mAuthenticationService");
        Intrinsics.checkNotNullParameter(mBillingService, "mBillingService");
        Intrinsics.checkNotNullParameter(mAccountService, "mAccountService");
        Intrinsics.checkNotNullParameter(mStringResourceService, "mStringResourceService");
        Intrinsics.checkNotNullParameter(mViewMoreUpcoming, "mViewMoreUpcoming");
        Intrinsics.checkNotNullParameter(mViewMorePrevious, "mViewMorePrevious");

        this.onBillingItemClicked = mOnBillingItemClicked;
        this.authenticationService = mAuthenticationService;
        this.billingService = mBillingService;
        this.accountService = mAccountService;
        this.stringResources = mStringResourceService;
        this.shortHistory = shortHistory;
        this.viewMoreUpcomingListener = mViewMoreUpcoming;
        this.viewMorePreviousListener = mViewMorePrevious;
        this.autoPayClickListener = autoPayClickListener;
        this.setupAutoPayClickListener = setupAutoPayClickListener;
        // Loading starts false and history starts null, so isHistoryEmpty reports an empty history
        // until the first fetch begins.
        this.loadingDelegate = RefreshBinding.bindRefreshArrayDefault(this, false, new int[]{
                494}, null, 4, null);
        this.billingHistoryDelegate = RefreshBinding.bindRefreshArrayDefault(this, null, new int[]{
                121}, null, 4, null);
    }

    public final boolean shouldShowBgeAutoPay() {
        // Needs the BGE flavor or isDraratixUtility(), plus an enrolled and unsuspended meter.
        return (BuildSettings.flavor == UtilityCompany.BGE || AccessibilityUtils.isDraratixUtility())
                && this.isAutoPayEnrolled() && !this.isAutoPaySuspended();
    }

    /**
     * False when there is no current account, no meter, or the meter is not on auto pay.
     */
    public final boolean isAutoPayEnrolled() {
        Account2 currentAccount = this.accountService.getCurrentAccount();
        Meter2 meterValue = currentAccount == null ? null : currentAccount.getMeter();
        boolean enrolled = false;
        if (meterValue != null && meterValue.isAutoPay())
            enrolled = true;

        return enrolled;
    }

    public final boolean isAutoPaySuspended() {
        Account2 currentAccount = this.accountService.getCurrentAccount();
        Meter2 meterValue = currentAccount == null ? null : currentAccount.getMeter();
        boolean suspended = false;
        if (meterValue != null && meterValue.isAutoPaySuspended()) suspended = true;

        return suspended;
    }

    /**
     * Never reports empty while loading, so the empty state does not show during a fetch; once
     * idle, a null history, a null list or an empty list all count as empty.
     */
    public final boolean isHistoryEmpty() {
        boolean isHistoryEmpty = false;
        if (!this.getLoading()) {
            BillCollection history = this.getBillingHistory();
            List<AccountActivity> all = history == null ? null : history.getAll();
            boolean allNotEmpty = all != null && !all.isEmpty();

            if (!allNotEmpty) isHistoryEmpty = true;
        }

        return isHistoryEmpty;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final void setBillingHistory(BillCollection billingHistory) {
        this.billingHistoryDelegate.setValue(this, propertyDelegates[1], billingHistory);
    }

    public final void setLoading(boolean flag) {
        this.loadingDelegate.setValue(this, propertyDelegates[0], flag);
    }

    public final void refreshAccount() {
        // Reads every detail section again. History reloads whatever the response, failures included.
        this.accountService.getAccountDetails(this.accountService.getCurrentAccount(), response -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(response, "it");
            this.loadBillingHistory();
        });
    }

    /**
     * Uses the current account's number, or "0" when there is no account or no number, and hands
     * pathString and the caller's callback straight to getPromotion.
     */
    public final void loadPage(String pathString, ResponseCallback<TimestampedValue> serviceCallback) {
        Intrinsics.checkNotNullParameter(pathString, "pathString");
        Intrinsics.checkNotNullParameter(serviceCallback, "serviceCallback");
        ScheduleApi scheduleApi = this.billingService;
        Account2 currentAccount = this.accountService.getCurrentAccount();
        String accountNumber = "0";
        if (currentAccount != null) {
            String number = currentAccount.getNumber();
            if (number != null) accountNumber = number;
        }

        scheduleApi.getPromotion(accountNumber, pathString, serviceCallback);
    }

    /**
     * On failure the previous history is kept; loading and refreshing are cleared on every reply,
     * whether or not it succeeded.
     */
    public final void loadBillingHistory() {
        this.fetchBillingHistory(response -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(response, "it");
            if (response.isSuccess()) {
                BillCollection collection = (BillCollection) response.getValue();
                this.setBillingHistory(collection);
            }

            this.setLoading(false);
            this.setRefreshing(false);
        });
    }

    public final BillCollection getBillingHistory() {
        return (BillCollection) this.billingHistoryDelegate.getValue(this, propertyDelegates[1]);
    }

    private void fetchBillingHistory(ResponseCallback<BillCollection> callback) {
        // The window starts 2 months back when shortHistory is set and 24 months back otherwise,
        // and it ends one year ahead, so a short history spans 14 months and a full one 36.
        LocalDate startDate = LocalDate.now().minusMonths(this.shortHistory ? 2L : 24L);
        LocalDate localDate = LocalDate.now().plusYears(1L);

        // Loading is set before the request, so isHistoryEmpty stays false until the reply
        // arrives.
        this.setLoading(true);
        ScheduleApi billingRequestService = this.billingService;
        Account2 currentAccount = this.accountService.getCurrentAccount();
        String accountNumber = "0";
        if (currentAccount != null) {
            String number = currentAccount.getNumber();
            if (number != null) accountNumber = number;
        }

        billingRequestService.getScheduleBetween(accountNumber, startDate, localDate, response -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(callback, "$serviceCallback");
            Intrinsics.checkNotNullParameter(response, "it");
            // Loading is cleared before the callback runs, so the callback already sees it false.
            this.setLoading(false);
            callback.onResponse(response);
        });
    }

    /**
     * Returns null until a history has been stored. The auto-pay listener is passed only when auto
     * pay is suspended, and the setup listener only when the meter is enrolled; otherwise null
     * goes to the adapter.
     */
    public final AccountActivityAdapter buildItems() {
        AccountActivityAdapter adapter = null;
        BillCollection billingHistory = this.getBillingHistory();
        if (billingHistory != null) {
            adapter = new AccountActivityAdapter(billingHistory, this.stringResources,
                    this.onBillingItemClicked, this.viewMoreUpcomingListener, this.viewMorePreviousListener,
                    this.isAutoPaySuspended() ? this.autoPayClickListener : null, this.isAutoPayEnrolled()
                    ? this.setupAutoPayClickListener : null);
        }

        return adapter;
    }

    /**
     * The result is false only for one build flavor, and only when the current meter is both
     * auto-pay eligible and on auto pay; every other case returns true. The account is read again
     * for the second check.
     */
    public final boolean shouldHideHistory() {
        boolean visible = true;
        UtilityCompany selectedUtilityCompany = BuildSettings.flavor;

        if (selectedUtilityCompany == UtilityCompany.COMED) {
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

                if (autoPayActive) visible = false;
            }
        }

        return visible;
    }

    public final Meter2 getBillingAccountInfo() {
        Account2 selectedAccount = this.accountService.getCurrentAccount();
        return selectedAccount == null ? null : selectedAccount.getMeter();
    }

    /**
     * Returns the authentication service's app id as it is.
     */
    public final String getSessionId() {
        return this.authenticationService.getAppId();
    }

    /**
     * Picks the auto-pay empty text under the same condition that shouldShowBgeAutoPay tests: the
     * flavor or utility check passes and the meter is enrolled and not suspended. Any other case
     * gets the generic text.
     */
    public final String getEmptyMessage() {
        return BuildSettings.flavor != UtilityCompany.BGE && !AccessibilityUtils.isDraratixUtility()
                || !this.isAutoPayEnrolled() || this.isAutoPaySuspended() ?
                this.stringResources.getString(R.string.account_activity_empty) :
                this.stringResources.getString(R.string.account_activity_empty_autopay);
    }

    /**
     * The delegate is seeded with false, so the unboxing has a value from the start.
     */
    public final boolean getLoading() {
        return (Boolean) this.loadingDelegate.getValue(this, propertyDelegates[0]);
    }

    /**
     * Held in a plain field rather than a delegate, so setting it does not go through the binding
     * delegate; loadBillingHistory resets it to false on every reply.
     */
    private boolean refreshing;
}
