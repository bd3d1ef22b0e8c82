/*
 * Tracks the current account's electric and gas choice IDs for display and derives ready and
 * missing states from those IDs and a loading flag. A property-change callback registered in the
 * constructor reacts to one property id by asking the account repository for fresh details. The
 * flag is set before that request and cleared when its result arrives, whatever the result is.
 * Every readiness and missing check reads getAccountDetails and the flag on each call, so it
 * changes as soon as either one does.
 */
package u3;

import analytics.AccessibilityUtils;
import analytics.RefreshBinding;

import kotlin.jvm.functions.Function1;

import app.model.Account2;
import app.model.Meter2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import api.Result;

import kotlin.reflect.KProperty;

import kotlin.properties.ObservableProperty;

import kotlin.Unit;

import accountpicker.AccountPickerViewModel;

/**
 * OutageViewModel exposes the current account's details and whether they are still loading
 */
public final class OutageViewModel extends AccountPickerViewModel {

    /**
     * Descriptor for the single delegated property, passed on every read and write of the loading
     * flag.
     */
    static final KProperty[] delegates = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(OutageViewModel.class), "accountDetailsLoading", "getAccountDetailsLoading()Z"))
    };
    private final ObservableProperty loadingDelegate;

    public OutageViewModel() {

        // The callback unboxes the property id it receives and returns Unit to satisfy the Kotlin
        // function type.
        addOnPropertyChangedCallback(AccessibilityUtils.createIntCallback(this, new Function1() {
            public final void handle(int i) {
                // 210 asks for the account details to be reloaded
                if (i != 210) {
                    return;
                }
                OutageViewModel.handleRefresh(OutageViewModel.this);
            }

            @Override
            public Object invoke(Object obj) {
                handle(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }));

        // Loading starts false, so before any reload the ready and missing checks depend only on
        // whether the IDs are present.
        this.loadingDelegate = RefreshBinding.bindRefreshArrayDefault(this, Boolean.FALSE, new int[] { 8 }, null, 4, null);
    }

    public final boolean getAccountDetailsLoading() {
        return ((Boolean) this.loadingDelegate.getValue(this, delegates[0])).booleanValue();
    }

    public final String getAccountName() {
        Meter2 meter2 = getAccountDetails();
        // Returns the electric choice ID, or null while no details are available.
        return meter2 == null ? null : meter2.getElectricChoiceId();
    }

    /**
     * Gas counterpart to getAccountName, null while no details are available.
     */
    public final String getAccountNumber3() {
        Meter2 meter2 = getAccountDetails();
        return meter2 == null ? null : meter2.getGasChoiceId();
    }

    /**
     * Static bridge that lets the anonymous callback start the private reload.
     */
    public final static void handleRefresh(final OutageViewModel this$0) {
        this$0.loadAccountDetails();
    }

    /**
     * True only when both IDs are null or empty and no load is in progress. For example, empty
     * electric and gas IDs with loading false give true, but any non-empty ID or a running load
     * gives false, so nothing is reported missing while a load is still running.
     */
    public final boolean isAccountIdentifierMissing() {
        boolean missing = false;

        CharSequence charSequence;

        Meter2 meter2 = getAccountDetails();
        if (meter2 == null) {
            charSequence = null;
        } else {
            charSequence = meter2.getElectricChoiceId();
        }
        boolean nameEmpty = (charSequence == null || charSequence.length() == 0);

        if (nameEmpty) {

            Meter2 details = getAccountDetails();
            CharSequence numberSequence =  details == null ? null : details.getGasChoiceId();

            boolean numberEmpty = (numberSequence == null || numberSequence.length() == 0);

            if (numberEmpty && !getAccountDetailsLoading()) {
                missing = true;
            }
        }
        return missing;
    }

    /**
     * Reports false while a reload runs even when a non-empty ID is already present, and true only
     * for a non-empty ID with no load running.
     */
    public final boolean isAccountNameReady() {
        CharSequence accountname = getAccountName();
        boolean emptyFlag = (accountname == null ? true : accountname.length() == 0);
        return !emptyFlag && !getAccountDetailsLoading();
    }

    public final boolean isAccountNumberReady() {
        CharSequence accountnumber = getAccountNumber3();
        boolean emptyFlag = (accountnumber == null ? true : accountnumber.length() == 0);
        return !emptyFlag && !getAccountDetailsLoading();
    }

    /**
     * With no current account nothing is requested and the flag is left unchanged.
     */
    private final void loadAccountDetails() {
        Account2 account2 = getAccountRepository().getCurrentAccount();
        if (account2 != null) {
            setAccountDetailsLoading(true);
            final OutageViewModel self = this;
            getAccountRepository().getAccountDetails(account2, result -> {
                onDetailsLoaded(self, result);
            });
        }
    }

    /**
     * The result is not inspected: success and failure both just clear the flag, and the details
     * themselves are read through getAccountDetails.
     */
    private final static void onDetailsLoaded(final OutageViewModel this$0, Result result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(result, "it");
        this$0.setAccountDetailsLoading(false);
    }

    public final void setAccountDetailsLoading(boolean loading) {
        this.loadingDelegate.setValue(this, delegates[0], Boolean.valueOf(loading));
    }
}
