/*
 * Presents one account in the picker. It derives the label, address, status, alpha and
 * accessibility text from the Account2, and marks selection by comparing against the session's
 * current account. For accounts with multiple bills it builds one PremiseRowViewModel per
 * enrollment and acts as an expandable group; otherwise a tap selects the account. The click
 * listener is an observed property whose change callback copies each new listener onto every
 * premise row, so setting it once reaches the whole group. Expansion is observed too, and
 * ExpandPremiseAction is bound as its change callback.
 */
package accountpicker2;

import accountpicker.IntObservable;
import analytics.RefreshBinding;
import analytics.RefreshProperty;
import android.view.View;
import api.ResourceStrings;
import api.ServiceApi;
import app.di.BuildSettings;
import kotlin.collections.CollectionsKt;
import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;
import app.config2.UtilityCompany;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import app.model.Account2;
import app.model.Enrollment;
import kotlin.reflect.KProperty;

public final class AccountRowViewModel extends IntObservable {
    /**
     * Index 0 backs isExpanded and index 1 backs clickListener; the accessors rely on this order.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountRowViewModel.class), "isExpanded", "isExpanded()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AccountRowViewModel.class), "clickListener", "getClickListener()Lcom/draratix/mobile/ui/common/account_sheet/AccountSheetViewModel$AccountPickerClickListener;"))};
    private final Account2 account;
    private final boolean disableInactive;
    private final ServiceApi session;
    private final ResourceStrings strings;
    private final RefreshProperty expanded;
    private final RefreshProperty clickListener;
    private final boolean multiPremise;
    private final List<PremiseRowViewModel> premises;

    public AccountRowViewModel(Account2 _account, boolean disableInactive) {
        Intrinsics.checkNotNullParameter(_account, "_account");
        this.account = _account;
        this.disableInactive = disableInactive;
        this.session = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
        this.strings = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
        // Expansion starts as isSelected(), so the current account's group starts open.
        this.expanded = RefreshBinding.bindRefresh(this, isSelected(), new int[]{330}, ExpandPremiseAction.INSTANCE);

        // Hands every new click listener on to the premise rows
        final class PremiseListenerUpdate extends Lambda implements Function1 {
            PremiseListenerUpdate() {
                super(1);
            }

            public final void update(AccountPickerViewModel.AccountPickerClickListener accountPickerClickListener) {
                // Premises is null for single-bill accounts, and in that case the listener is not
                // forwarded anywhere.
                Iterable<PremiseRowViewModel> premiseRows = AccountRowViewModel.this.getPremises();
                if (premiseRows != null) {
                    for (PremiseRowViewModel premiseRow : premiseRows) {
                        premiseRow.setClickListener(accountPickerClickListener);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                update((AccountPickerViewModel.AccountPickerClickListener) o);
                return Unit.INSTANCE;
            }
        }
        this.clickListener = RefreshBinding.bindRefresh(this, null, new int[]{159}, new PremiseListenerUpdate());
        // Decided once at construction; premises are not rebuilt if the account changes later.
        this.multiPremise = _account.hasMultipleBills();
        List<PremiseRowViewModel> premises2 = null;
        if (this.multiPremise) {
            Iterable iterable = _account.getEnrollments();
            Intrinsics.checkNotNullExpressionValue(iterable, "_account.premiseInfo");
            // Presizes the list to the enrollment count, or to 10 when the iterable is not a
            // collection.
            premises2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Enrollment premiseInfo : (Iterable<Enrollment>) iterable) {
                Intrinsics.checkNotNullExpressionValue(premiseInfo, "it");
                premises2.add(new PremiseRowViewModel(premiseInfo, this.account));
            }
        }
        this.premises = premises2;
    }

    public final Account2 getAccount() {
        return this.account;
    }

    public final String getAddressLine() {
        String text;
        if (this.multiPremise) {
            // Multi-premise rows show a fixed string in place of an address; a missing display
            // name becomes empty text.
            text = this.strings.getString(R.string.account_picker_multiprem);
        } else {
            text = this.account.getDisplayName();
            if (text == null) {
                text = "";
            }
        }
        return text;
    }

    public final String getAccountLabel() {
        // The city is followed by the status in parentheses only when the status text is
        // non-empty; for example, city "X" with status "Y" gives "X (Y)", and with no status just
        // "X".
        return Intrinsics.stringPlus(this.account.getCity(), getStatusText().length() > 0 ? " (" + getStatusText() + ")" : "");
    }

    public final float getAlpha() {
        // Uses the same three-part test as the adapter, so a disabled row is drawn at half
        // opacity; the two checks have to change together.
        return (this.account.isCommercial() || StringsKt.equals(this.account.getStatus(), "Inactive", true)) && this.disableInactive && BuildSettings.flavor == UtilityCompany.BGE ? 0.5f : 1.0f;
    }

    public final int getPremiseTotal() {
        return this.account.getFallbackIconResource();
    }

    public final String getAddressText() {
        String text;
        if (this.multiPremise) {
            return this.strings.getString(R.string.account_picker_multiprem);
        }
        CharSequence streetAddress = this.account.getStreetAddress();
        // A null, empty or whitespace address gives empty text rather than a prefix with nothing
        // after it.
        if (streetAddress == null || StringsKt.isBlank(streetAddress)) {
            text = "";
        } else {
            text = this.strings.getString(R.string.content_street_address) + " " + this.account.getStreetAddress();
        }
        return text;
    }

    public final AccountPickerViewModel.AccountPickerClickListener getClickListener() {
        return (AccountPickerViewModel.AccountPickerClickListener) this.clickListener.getValue(this, $$delegatedProperties[1]);
    }

    public final String getContentDescription() {
        // Spoken text is built from the selected marker, status label, account number, address,
        // status and an expand hint; the separating spaces are added even when the parts around
        // them are empty.
        return new StringBuilder()
                .append(this.strings.getString(isSelected() ? R.string.content_selected : R.string.empty))
                .append(getStatusLabel())
                .append(' ')
                .append(this.account.getNumber())
                .append(' ')
                .append(getAddressText())
                .append(' ')
                .append(!StringsKt.isBlank(getStatusText()) ? ", " + getStatusText() + " account" : "")
                .append(this.multiPremise ? ". activate to expand" : "")
                .toString();
    }

    public final boolean hasAddress() {
        CharSequence displayName = this.account.getDisplayName();
        return displayName != null && displayName.length() > 0;
    }

    public final String getStatusLabel() {
        return this.strings.getString(this.account.getTitleResource());
    }

    public final List<PremiseRowViewModel> getPremises() {
        return this.premises;
    }

    public final String getStatusText() {
        ResourceStrings resourceStrings = this.strings;
        // Checked in order: usage enabled comes first, then commercial or inactive (case ignored),
        // then smart meter, else empty. A commercial account with usage enabled therefore still
        // gets the default status.
        return resourceStrings.getString(this.account.isUsageEnabled() ? R.string.account_picker_status_default : (this.account.isCommercial() || StringsKt.equals(this.account.getStatus(), "inactive", true)) ? R.string.account_picker_status_finaled : this.account.isSmartMeter() ? R.string.account_picker_status_linked : R.string.empty);
    }

    public final boolean isExpanded() {
        return ((Boolean) this.expanded.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final boolean isMultiPremise() {
        return this.multiPremise;
    }

    public final boolean isSelected() {
        Account2 currentAccount = this.session.getCurrentAccount();
        // Selection compares account numbers, not objects; with no current account, a row counts
        // as selected only if its own number is null.
        return Intrinsics.areEqual(currentAccount == null ? null : currentAccount.getNumber(), this.account.getNumber());
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Multi-bill accounts only toggle expansion; selection then happens through a premise row.
        if (this.account.hasMultipleBills()) {
            setExpanded(!isExpanded());
        } else if (Intrinsics.areEqual(this.session.getCurrentAccount(), getAccount())) {
            AccountPickerViewModel.AccountPickerClickListener clickListener2 = getClickListener();
            if (clickListener2 != null) {
                AccountPickerViewModel.AccountPickerClickListener.AccountPickerClickListenerDefaults.onAccountPickerClick$default(clickListener2, false, (Account2) null, (Enrollment) null, 6, (Object) null);
            }
        } else {
            // Resets the selected index to 0 and refreshes the session before notifying, so the
            // listener is called after the refresh request; mask 4 leaves only the enrollment
            // null.
            getAccount().setSelectedIndex(0);
            this.session.refreshAccount(getAccount());
            AccountPickerViewModel.AccountPickerClickListener clickListener3 = getClickListener();
            if (clickListener3 != null) {
                AccountPickerViewModel.AccountPickerClickListener.AccountPickerClickListenerDefaults.onAccountPickerClick$default(clickListener3, true, getAccount(), (Enrollment) null, 4, (Object) null);
            }
        }
    }

    public final void setClickListener(AccountPickerViewModel.AccountPickerClickListener accountPickerClickListener) {
        this.clickListener.setValue(this, $$delegatedProperties[1], accountPickerClickListener);
    }

    public final void setExpanded(boolean z) {
        this.expanded.setValue(this, $$delegatedProperties[0], Boolean.valueOf(z));
    }
}
