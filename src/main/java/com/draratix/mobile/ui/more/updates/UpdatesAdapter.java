/*
 * Feeds a RecyclerView from a list of DetailViewModel items. Each row is inflated from
 * layout_update_list_item and bound through the data-binding object held by its view holder.
 * Tapping a row passes that row's item to the listener given at construction.
 */
package com.draratix.mobile.ui.more.updates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.ItemBindingBase;

import viewmodel.DetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class UpdatesAdapter extends RecyclerView.Adapter<UpdatesAdapter.ItemViewHolder> {

    public interface OnUpdateClickListener {
        void onUpdateSelected(DetailViewModel update);
    }

    /**
     * setUpdates replaces this field with the caller's list by reference, without copying it.
     */
    private List<DetailViewModel> updates = new ArrayList<>();
    private OnUpdateClickListener listener;

    public UpdatesAdapter(List<DetailViewModel> updates, OnUpdateClickListener listener) {
        setUpdates(updates);
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_update_list_item, parent, false);
        itemView.setClickable(true);
        return new ItemViewHolder(itemView);
    }

    public void setUpdates(List<DetailViewModel> updates) {
        this.updates = updates;
        // Every row is redrawn because the adapter does no diffing between the old list and the
        // new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return updates.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The item is captured at bind time, so the click handler reports the model shown in the
        // row when it was bound.
        final DetailViewModel update = updates.get(position);
        holder.binding.setItem(update);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is accepted, and clicks then have no effect.
                if (listener != null) {
                    listener.onUpdateSelected(update);
                }
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemBindingBase binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // bind works only if the inflated layout is a data-binding layout, and the cast
            // requires that its binding class be an ItemBindingBase.
            binding = (ItemBindingBase) DataBindingUtil.bind(itemView);
        }
    }
}
