/*
 * Binds a list of account row models to a RecyclerView by building a new AccountRowAdapter on each
 * call, passing the inactive-account flag and the click listener on to every row that adapter
 * binds.
 */
package accountpicker2;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AccountListBindings {
    public static final void bindAccountRows(RecyclerView recyclerView, List<AccountRowViewModel> accountRowViewModels, boolean disableInactiveAccounts, AccountPickerViewModel.AccountPickerClickListener clickListener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(accountRowViewModels, "accountRowViewModels");
        AccountRowAdapter adapter = new AccountRowAdapter(accountRowViewModels, disableInactiveAccounts, clickListener);
        recyclerView.setAdapter(adapter);
    }
}
