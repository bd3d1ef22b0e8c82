/*
 * Holds the account list for the picker. On construction it asks the session for all accounts, and
 * when the callback arrives it wraps each account in an AccountRowViewModel and notifies property
 * 229 so bound views re-read the list. Its three observed properties, the listener, the list and
 * the inactive flag, are backed by RefreshProperty objects that are looked up through
 * $$delegatedProperties by index. AccountPickerClickListener is the callback type shared by rows,
 * premise rows and the sheet.
 */
package accountpicker2;

import accountpicker.IntObservable;
import analytics.RefreshBinding;
import analytics.RefreshProperty;
import api.Result;
import api.ServiceApi;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.model.Account2;
import app.model.Enrollment;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

public final class AccountPickerViewModel extends IntObservable {
    /**
     * Index 0 is used by clickListener, 1 by customerAccounts and 2 by disableInactiveAccounts;
     * reordering the array would make the accessors read the wrong property.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountPickerViewModel.class), "clickListener", "getClickListener()Lcom/draratix/mobile/ui/common/account_sheet/AccountSheetViewModel$AccountPickerClickListener;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountPickerViewModel.class), "customerAccounts", "getCustomerAccounts()Ljava/util/List;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountPickerViewModel.class), "disableInactiveAccounts", "getDisableInactiveAccounts()Z"))};
    private final RefreshProperty clickListener;
    private final RefreshProperty customerAccounts;
    private final RefreshProperty disableInactiveAccounts;
    private final ServiceApi session;

    public interface AccountPickerClickListener {
        void onAccountPickerClick(boolean z, Account2 account2, Enrollment enrollment);

        public static final class AccountPickerClickListenerDefaults {
            /**
             * The mask picks which arguments fall back to null: bit 2 drops the account and bit 4
             * the enrollment, so a mask of 6 passes only the refresh flag. Any non-null last
             * argument throws instead of calling the listener.
             */
            public static void onAccountPickerClick$default(AccountPickerClickListener accountPickerClickListener, boolean z, Account2 account2, Enrollment enrollment, int i, Object obj) {
                if (obj == null) {
                    if ((i & 2) != 0) {
                        account2 = null;
                    }
                    if ((i & 4) != 0) {
                        enrollment = null;
                    }
                    accountPickerClickListener.onAccountPickerClick(z, account2, enrollment);
                    return;
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAccountPickerClick");
            }
        }
    }

    public AccountPickerViewModel() {
        this.session = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        this.clickListener = RefreshBinding.bindRefreshDefault(this, null, new int[]{159}, null, 4, null);
        this.customerAccounts = RefreshBinding.bindRefreshDefault(this, new ArrayList<>(), new int[]{229}, null, 4, null);
        // Starts false with no notification ids; updateDisableInactiveAccounts sends its own
        // notification when the flag is set.
        this.disableInactiveAccounts = RefreshBinding.bindRefreshDefault(this, Boolean.FALSE, new int[0], null, 4, null);
        // Runs from the constructor, so rows are built with whatever disable flag is set at the
        // moment the response arrives.
        loadAccounts();
    }

    private final void loadAccounts() {
        this.session.getAllAccounts(response -> onAccountsLoaded(this, response));
    }

    private static final void onAccountsLoaded(AccountPickerViewModel this$0, Result response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(response, "response");
        // A null value is treated as an empty list: no rows are added, but property 229 is still
        // notified.
        List<Account2> value = (List) response.getValue();
        if (value == null) {
            value = CollectionsKt.emptyList();
        }
        this$0.addAccountRows(value);
        this$0.notifyPropertyChanged(229);
    }

    /**
     * Appends one row per account, in order, to the existing list without clearing it, so a second
     * load would add duplicates. When the incoming list has exactly one account, that row starts
     * expanded; with three accounts, none do. An empty list gives size -1 and skips the loop.
     */
    private final void addAccountRows(List<? extends Account2> list) {
        int index = 0;
        int size = list.size() - 1;
        if (size >= 0) {
            while (true) {
                int index2 = index + 1;
                AccountRowViewModel accountRowViewModel = new AccountRowViewModel(list.get(index), getDisableInactiveAccounts());
                if (list.size() == 1) {
                    accountRowViewModel.setExpanded(true);
                }
                getCustomerAccounts().add(accountRowViewModel);
                if (index2 <= size) {
                    index = index2;
                } else {
                    return;
                }
            }
        }
    }

    public final AccountPickerClickListener getClickListener() {
        return (AccountPickerClickListener) this.clickListener.getValue(this, $$delegatedProperties[0]);
    }

    public final List<AccountRowViewModel> getCustomerAccounts() {
        return (List) this.customerAccounts.getValue(this, $$delegatedProperties[1]);
    }

    public final boolean getDisableInactiveAccounts() {
        return ((Boolean) this.disableInactiveAccounts.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setClickListener(AccountPickerClickListener accountPickerClickListener) {
        this.clickListener.setValue(this, $$delegatedProperties[0], accountPickerClickListener);
    }

    /**
     * Stores the flag and notifies property 255; rows that were already built keep the flag they
     * were created with.
     */
    public final void updateDisableInactiveAccounts(boolean disableInactive) {
        setDisableInactiveAccounts(disableInactive);
        notifyPropertyChanged(255);
    }

    public final void setDisableInactiveAccounts(boolean disable) {
        this.disableInactiveAccounts.setValue(this, $$delegatedProperties[2], Boolean.valueOf(disable));
    }
}
