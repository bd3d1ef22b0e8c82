/*
 * Adapts a list of AccountRowViewModel items to RecyclerView rows, each inflated from the account
 * row layout and bound through ProjectionCardBinding. On every bind it decides whether the row can
 * be tapped. Commercial or inactive accounts are disabled and lose their click listener when the
 * disable flag is on and the build flavor matches the checked utility company; every other row
 * gets the shared listener. The list is kept by reference, not copied.
 */
package accountpicker2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProjectionCardBinding;
import app.di.BuildSettings;
import app.config2.UtilityCompany;
import kotlin.jvm.internal.Intrinsics;

import com.ifactorconsulting.acelectric.R;

import java.util.List;

import kotlin.text.StringsKt;

public final class AccountRowAdapter extends RecyclerView.Adapter<AccountRowAdapter.AccountRowHolder> {
    private List<AccountRowViewModel> accounts;
    private boolean disableInactive;
    private final AccountPickerViewModel.AccountPickerClickListener clickListener;

    public AccountRowAdapter(List<AccountRowViewModel> accounts2, boolean disableInactive2, AccountPickerViewModel.AccountPickerClickListener clickListener2) {
        Intrinsics.checkNotNullParameter(accounts2, "accounts");
        this.accounts = accounts2;
        this.disableInactive = disableInactive2;
        this.clickListener = clickListener2;
    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public void onBindViewHolder(AccountRowHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().setViewModel(this.accounts.get(position));
        // The status is compared to "Inactive" ignoring case, and all three conditions must hold,
        // so with the flag off even a commercial account stays tappable.
        if ((this.accounts.get(position).getAccount().isCommercial() || StringsKt.equals(this.accounts.get(position).getAccount().getStatus(), "Inactive", true)) && this.disableInactive && BuildSettings.flavor == UtilityCompany.BGE) {
            // Clearing the listener on the row model as well as disabling the view means that the
            // row's own onClick finds no listener and reports no selection.
            this.accounts.get(position).setClickListener((AccountPickerViewModel.AccountPickerClickListener) null);
            holder.itemView.setClickable(false);
            holder.itemView.setEnabled(false);
            return;
        }
        // Both branches set the listener and the enabled state, because a recycled holder can
        // still carry the state of a previously disabled row.
        this.accounts.get(position).setClickListener(this.clickListener);
        holder.itemView.setClickable(true);
        holder.itemView.setEnabled(true);
    }

    @Override
    public AccountRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_account_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new AccountRowHolder(view);
    }

    public static final class AccountRowHolder extends RecyclerView.ViewHolder {
        private final ProjectionCardBinding binding;

        public AccountRowHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ViewDataBinding bind = DataBindingUtil.bind(itemView);
            // The row layout must be a data binding layout; a null binding fails here, when the
            // holder is created, rather than later.
            Intrinsics.checkNotNull(bind);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)!!");
            this.binding = (ProjectionCardBinding) bind;
        }

        public final ProjectionCardBinding getBinding() {
            return this.binding;
        }
    }
}
