/*
 * Binds a list of ImageTextItem entries into RecyclerView rows. Tapping a selectable row flips
 * that item's selected flag and reports the position to an optional ItemToggleListener. The
 * adapter keeps the caller's list by reference, so the caller sees each toggle on its own item
 * objects.
 */
package com.draratix.mobile.ui.billing.paperless;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.ImageTextBinding;
import viewmodel.ImageTextItem;

import java.util.List;

public class BillAccountListAdapter extends RecyclerView.Adapter<BillAccountListAdapter.AccountViewHolder> {

    public interface ItemToggleListener {

        void onItemToggled(int position);

    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        ImageTextBinding binding;

        public AccountViewHolder(View itemView) {
            super(itemView);
            // Binds the layout's data-binding object to the inflated row view.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private List<ImageTextItem> accounts;
    private ItemToggleListener itemListener;

    public BillAccountListAdapter(List<ImageTextItem> accounts, ItemToggleListener itemListener) {
        setAccounts(accounts);
        this.itemListener = itemListener;
    }


    @Override
    public void onBindViewHolder(final AccountViewHolder viewHolder, final int position) {

        viewHolder.binding.setViewModel(accounts.get(position));

        // Non-selectable rows get their listener cleared because a recycled holder may still carry
        // the listener from an earlier selectable row.
        if (accounts.get(position).isSelectable()) {
            viewHolder.itemView.setOnClickListener(
                    v -> toggleItem(position, v)
            );
        } else {
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    private void toggleItem(int position, View view) {
        // Changes only the model item. A null listener is allowed and simply skips the callback.
        accounts.get(position).setSelected(!accounts.get(position).isSelected());

        if(itemListener != null) {
            itemListener.onItemToggled(position);
        }
    }



    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_customer_account_list_item, parent, false);
        return new AccountViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because the constructor and setAccounts store it unchecked.
        return accounts.size();
    }

    public void setAccounts(List<ImageTextItem> accounts) {
        this.accounts = accounts;
        // Every call, including the one from the constructor, refreshes all rows.
        notifyDataSetChanged();
    }



}
