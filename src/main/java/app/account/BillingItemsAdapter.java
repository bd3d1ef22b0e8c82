/*
 * Shows one list of a BillCollection, current or previous, as rows. The constructor wraps each
 * AccountActivity in a ListItem carrying the click listener. Each row is bound by putting its
 * item's view model into an inflated list-item binding.
 */
package app.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AccountActivityListItemBinding;
import app.model.BillCollection;
import app.model.AccountActivity;
import app.model.Bindable;
import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public final class BillingItemsAdapter extends RecyclerView.Adapter<BillingItemsAdapter.BindingViewHolder> {
    private final List<Bindable> items;
    private ListItem.OnItemClickListener listener;

    final class BindingViewHolder<VH extends ViewDataBinding, I extends Bindable>
            extends RecyclerView.ViewHolder {
        private final VH binding;

        BindingViewHolder(VH binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(I item) {
            // 1023 is the data binding variable id of the item layout
            this.binding.setVariable(1023, item.getViewModel());
            // Applies the new view model at once, so a recycled row does not keep showing its
            // previous item until the next frame.
            this.binding.executePendingBindings();
        }
    }

    public BillingItemsAdapter(BillCollection billingHistory, boolean currentOnly, ListItem.OnItemClickListener
            billingClickListener) {
        this.items = new ArrayList<>();
        // The listener must be stored before setItems runs, because each ListItem takes it when it
        // is created.
        this.listener = billingClickListener;
        this.setItems(currentOnly ? billingHistory.getCurrent() : billingHistory.getPrevious());
    }

    private void setItems(List<AccountActivity> entries) {
        // Clearing first makes the list hold exactly the given entries.
        this.items.clear();

        for (AccountActivity entry : entries)
            this.items.add(new ListItem(entry, this.listener));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(BillingItemsAdapter.BindingViewHolder viewHolder, int
            position) {
        viewHolder.bind(this.items.get(position));
    }

    @Override
    public BillingItemsAdapter.BindingViewHolder onCreateViewHolder(ViewGroup
                                                                            viewGroup, int type) {
        // Every view type gets this same list-item layout, whatever getItemViewType reports;
        // attachToParent is false because RecyclerView attaches the row itself.
        AccountActivityListItemBinding listItemBinding = AccountActivityListItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

        return new BindingViewHolder<>(listItemBinding);
    }

}
