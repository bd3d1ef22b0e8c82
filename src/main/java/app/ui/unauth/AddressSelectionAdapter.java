/*
 * Shows a list of AccountItemViewModel rows in a RecyclerView and keeps at most one of them
 * selected. Each row is inflated from a layout and bound through ListItemBinding4. A click on a
 * row clears the old item's selected flag, stores the new adapter position, sets the new item's
 * flag and passes that item to the listener. A null list is treated as having no rows.
 */
package app.ui.unauth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.ListItemBinding4;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddressSelectionAdapter extends RecyclerView.Adapter<AddressSelectionAdapter.AddressViewHolder> {
    private final List<AccountItemViewModel> addresses;
    @NotNull
    private final OnAddressSelectedListener listener;
    /**
     * -1 means nothing is selected; getOrNull returns null for it, so the first click has no
     * previous item to clear.
     */
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        List<AccountItemViewModel> items = this.addresses;
        // A null list reports zero rows, so onBindViewHolder is never asked for a position in it.
        return items != null ? items.size() : 0;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        // Only the index is stored; the items' selected flags are not touched, so callers setting
        // it directly must update those flags themselves.
        this.selectedPosition = selectedPosition;
    }

    @NotNull
    @Override
    public AddressSelectionAdapter.AddressViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view itself.
        AddressSelectionAdapter.AddressViewHolder holder = new AddressSelectionAdapter.AddressViewHolder(inflater.inflate(R.layout.adapter_unauth_addres_selection, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull AddressSelectionAdapter.AddressViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItemBinding4 binding = holder.getBinding();
        List<AccountItemViewModel> items = this.addresses;
        // Each row's selected look comes from its item's own flag, so recycled holders show the
        // right state without the adapter tracking views.
        binding.setListItem(items != null ? items.get(position) : null);
    }


    public AddressSelectionAdapter(@Nullable List<AccountItemViewModel> addresses, @NotNull AddressSelectionAdapter.OnAddressSelectedListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.addresses = addresses;
        this.listener = listener;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(@Nullable AccountItemViewModel address);
    }

    /**
     * An inner class so the click handler can reach the adapter's list, listener and selected
     * position.
     */
    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ListItemBinding4 binding;

        @NotNull
        public final ListItemBinding4 getBinding() {
            return this.binding;
        }

        // Moves the selection to the clicked row and notifies the listener.
        private final void onItemClick(AddressSelectionAdapter adapter, AddressViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "this$1");
            List<AccountItemViewModel> items = adapter.addresses;
            if (items != null) {
                // The previous item is cleared before the position changes; doing it after would
                // clear the newly clicked row. For example, with row 2 selected and row 5 clicked,
                // item 2 becomes unselected, then item 5 selected, and the listener receives item
                // 5.
                AccountItemViewModel previous = CollectionsKt.getOrNull(items, adapter.getSelectedPosition());
                if (previous != null) {
                    previous.setSelected(false);
                }
            }
            // If the holder has no position, getAdapterPosition returns RecyclerView.NO_POSITION
            // (-1), so nothing is selected and the listener receives null.
            adapter.setSelectedPosition(holder.getAdapterPosition());
            List<AccountItemViewModel> currentItems = adapter.addresses;
            if (currentItems != null) {
                AccountItemViewModel current = CollectionsKt.getOrNull(currentItems, adapter.getSelectedPosition());
                if (current != null) {
                    current.setSelected(true);
                }
            }
            OnAddressSelectedListener selectionListener = adapter.listener;
            List<AccountItemViewModel> selectedItems = adapter.addresses;
            selectionListener.onAddressSelected(selectedItems != null ? CollectionsKt.getOrNull(selectedItems, adapter.getSelectedPosition()) : null);
        }

        public AddressViewHolder(@NotNull View ItemView) {
            super(ItemView);
            Intrinsics.checkNotNullParameter(ItemView, "ItemView");
            // bind returns null when the row layout is not a data-binding layout, and the next
            // check then throws.
            ViewDataBinding itemBinding = DataBindingUtil.bind(ItemView);
            Intrinsics.checkNotNull(itemBinding);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "bind(itemView)!!");
            this.binding = (ListItemBinding4)itemBinding;
            // The listener is attached once per holder, and the position is read at click time, so
            // it stays correct after rows move.
            this.itemView.setOnClickListener((view) -> {
                this.onItemClick(AddressSelectionAdapter.this, this, view);
            });
        }
    }
}
