/*
 * Presents one enrollment of a multi-bill account and marks it selected by comparing the current
 * account's selected name with the enrollment id. Tapping an unselected premise stores its id on
 * the owning account, refreshes the session and reports a refresh with the account and enrollment.
 * Tapping the selected premise reports only that no refresh is needed. Its listener is set by the
 * owning AccountRowViewModel whenever that row's listener changes.
 */
package accountpicker2;

import accountpicker.BaseViewModel;
import android.view.View;
import api.ServiceApi;
import kotlin.jvm.internal.Intrinsics;
import app.model.Account2;
import app.model.Enrollment;
import com.draratix.mobile.DraratixMobileApplication;

public final class PremiseRowViewModel extends BaseViewModel {
    private final Account2 account;
    private AccountPickerViewModel.AccountPickerClickListener clickListener;
    private final Enrollment premiseInfo;
    private final ServiceApi session;

    public PremiseRowViewModel(Enrollment _premiseInfo, Account2 account2) {
        Intrinsics.checkNotNullParameter(_premiseInfo, "_premiseInfo");
        Intrinsics.checkNotNullParameter(account2, "account");
        this.premiseInfo = _premiseInfo;
        this.account = account2;
        this.session = DraratixMobileApplication.Companion.getServiceFactory().getAuthenticator();
    }

    public final String getStatusDescription() {
        return isSelected() ? "selected premise" : "";
    }

    public final Enrollment getPremiseInfo() {
        return this.premiseInfo;
    }

    public final boolean isSelected() {
        Account2 currentAccount = this.session.getCurrentAccount();
        // With no current account, the premise counts as selected only when its id is null.
        return Intrinsics.areEqual(currentAccount == null ? null : currentAccount.getSelectedName(), this.premiseInfo.getId());
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        Account2 currentAccount = this.session.getCurrentAccount();
        if (!Intrinsics.areEqual(currentAccount == null ? null : currentAccount.getSelectedName(), this.premiseInfo.getId())) {
            // The id is written to the owning account, not to the current one, before refreshing,
            // so the refresh carries the new premise choice.
            this.account.setSelectedName(this.premiseInfo.getId());
            this.session.refreshAccount(this.account);
            AccountPickerViewModel.AccountPickerClickListener accountPickerClickListener = this.clickListener;
            if (accountPickerClickListener != null) {
                accountPickerClickListener.onAccountPickerClick(true, this.account, getPremiseInfo());
            }
        } else {
            AccountPickerViewModel.AccountPickerClickListener accountPickerClickListener2 = this.clickListener;
            if (accountPickerClickListener2 != null) {
                // Mask 6 nulls both the account and the enrollment, so only refresh false reaches
                // the listener.
                AccountPickerViewModel.AccountPickerClickListener.AccountPickerClickListenerDefaults.onAccountPickerClick$default(accountPickerClickListener2, false, (Account2) null, (Enrollment) null, 6, (Object) null);
            }
        }
    }

    public final void setClickListener(AccountPickerViewModel.AccountPickerClickListener accountPickerClickListener) {
        this.clickListener = accountPickerClickListener;
    }
}
