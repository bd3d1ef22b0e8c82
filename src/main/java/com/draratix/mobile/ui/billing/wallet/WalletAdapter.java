/*
 * Adapts the view model's wallet rows for a RecyclerView, appends one footer row after them, and
 * reports taps to a WalletItemListener. Rows use view type 0 and the footer uses type 1; each type
 * inflates its own layout, and only item holders get a binding. Tapping an editable row sends
 * action 10 (edit), and tapping a row's left icon sends action 11 (delete).
 */
package com.draratix.mobile.ui.billing.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.HeaderBinding;

import app.wallet.HeaderViewModel;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {

    private List<HeaderViewModel> items;
    private WalletItemListener listener;

    public WalletAdapter(List<HeaderViewModel> items, WalletItemListener listener) {
        setItems(items);
        this.listener = listener;
    }

    /**
     * Replaces the list reference and flags the last row; for example, three rows flag index 2,
     * and an empty list flags nothing and shows only the footer.
     */
    public void setItems(List<HeaderViewModel> items) {
        this.items = items;

        if (items.size() > 0) {
            this.items.get(this.items.size() - 1).setLastItem(true);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Add +1 for the footer
         return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index items.size(), one past the last row; with 3 rows, positions 0
        // to 2 are items and 3 is the footer, for a count of 4.
        if (position == items.size()) {
            return viewTypeFooter;
        } else {
            return viewTypeItem;
        }
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        // The footer holder has a null binding, so only item holders are bound.
        if (holder.getItemViewType() == viewTypeItem) {
            final HeaderViewModel item = items.get(position);
            holder.binding.setViewModel(item);
            // Non-editable rows get no row click listener set here; the delete icon below is wired
            // for every row.
            if(item.isEditable()) {
                holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // edit action
                            listener.onItemAction(10, item);
                        }
                    }
                });
            }

            holder.binding.leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // delete action
                        listener.onItemAction(11, item);
                    }
                }
            });
        }
    }

    int viewTypeItem = 0;
    int viewTypeFooter = 1;

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layoutResView;
        if (viewType == viewTypeItem) {
            layoutResView = R.layout.layout_wallet_list_item;
        } else {
            layoutResView = R.layout.layout_wallet_footer;
        }

        View view = inflater.inflate(layoutResView, parent, false);

        return new WalletViewHolder(view, viewType);
    }

    // ---------------------------------------------------------------------------------------------
    // View Holder
    // ---------------------------------------------------------------------------------------------

    class WalletViewHolder extends RecyclerView.ViewHolder {

        HeaderBinding binding;

        public WalletViewHolder(View view, int viewType) {

            super(view);

            if (viewType == viewTypeItem) {
                // Footer views are never bound, leaving binding null for them.
                binding = DataBindingUtil.bind(view);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Wallet Item Listener
    // ---------------------------------------------------------------------------------------------

    public interface WalletItemListener {
        /**
         * action is 10 for edit and 11 for delete; WalletActivity treats every value other than 10
         * as delete.
         */
        void onItemAction(int action, HeaderViewModel item);
    }
}
