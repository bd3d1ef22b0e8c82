/*
 * Presents one flat list: selected items at positions 0 to n-1, a header at n, then the available
 * items. Dragging reorders only the selected part. Tapping a row's trailing icon moves its item
 * between the two lists and tells the listener. The header row is bound to the view model.
 */
package com.draratix.mobile.ui.home.edit;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding2;
import app.binding.ModelBinding;
import homeedit.HomeEditItem;
import homeedit.HomeEditViewModel;

import com.ifactorconsulting.acelectric.R;

import java.util.LinkedList;

public class HomeEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to bind the header row.
     */
    private HomeEditViewModel viewModel;
    /**
     * Held by reference and changed in place by moveItem and by trailing-icon taps.
     */
    private LinkedList<HomeEditItem> selectedItems;
    private LinkedList<HomeEditItem> availableItems;
    private Listener listener;

    /**
     * Implemented by the activity, which starts drags and refreshes the lists when told the order
     * changed.
     */
    public interface Listener {
        void startDrag(RecyclerView.ViewHolder holder);

        void onOrderChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemBinding2 binding;

        ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void resetHighlight() {
            itemView.setScaleX(1);
            itemView.setScaleY(1);
            itemView.setAlpha(1);
        }

        /**
         * Enlarges a row by 2 percent and fades it slightly while it is dragged; resetHighlight
         * undoes this.
         */
        public void highlight() {
            itemView.setScaleX(1.02f);
            itemView.setScaleY(1.02f);
            itemView.setAlpha(.95f);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        ModelBinding binding;

        HeaderViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public HomeEditAdapter(LinkedList<HomeEditItem> selectedItems, LinkedList<HomeEditItem> availableItems, HomeEditViewModel viewModel) {
        setItems(selectedItems, availableItems);
        this.viewModel = viewModel;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onItemSwiped(int position) {
        // NO-OP
    }

    /**
     * With selected [A,B,C], moveItem(0,2) removes A to leave [B,C], then inserts at 2 to give
     * [B,C,A]. Any position equal to the selected size is the header and is rejected.
     */
    public boolean moveItem(int oldPosition, int newPosition) {
        // only moves within the selected items
        if (oldPosition < selectedItems.size() && newPosition < selectedItems.size()) {
            // remove from source
            HomeEditItem source = selectedItems.remove(oldPosition);

            // move to target index
            selectedItems.add(newPosition, source);

            // notify changes
            notifyItemMoved(oldPosition, newPosition);
            return true;
        }

        return false;
    }

    public void setItems(LinkedList<HomeEditItem> selectedItems, LinkedList<HomeEditItem> availableItems) {
        this.selectedItems = selectedItems;
        this.availableItems = availableItems;
        // A full refresh, because both lists may have been replaced.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The +1 is the header row. With 3 selected and 2 available there are 6 rows: the header
        // at 3 and available items at 4 and 5.
        return selectedItems.size() + 1 +  availableItems.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // the header sits between the selected and the available items
        if (pos == selectedItems.size()) {
            // Type 1 is the header and 0 an item; onCreateViewHolder relies on these values.
            return 1;
        }
        else {
            return 0;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            ListItemBinding2 binding = position < selectedItems.size()
                    ? itemHolder.binding
                    : itemHolder.binding;

            // Available rows skip the header. With 3 selected, position 4 maps to available index
            // 4 - 3 - 1 = 0.
            binding.setModel(position < selectedItems.size()
                    ? selectedItems.get(position)
                    : availableItems.get(position - selectedItems.size() - 1));

            // The drag handle is wired only when a listener exists; returning false leaves the
            // touch unconsumed.
            if (listener != null) {
                itemHolder.binding.leadingIcon.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            listener.startDrag(holder);
                        }


                        return false;
                    }
                });
            }

            itemHolder.binding.trailingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item currently bound to the holder rather than one captured at
                    // bind time, so recycled rows act on the right item.
                    HomeEditItem item = itemHolder.binding.getModel();
                    if (item.isSelected()) {
                        selectedItems.remove(item);
                        availableItems.add(item);
                        item.setSelected(false);
                        // The item was appended to available, so it is now the last row. With 3
                        // selected and 2 available before the tap, that is 2 + 1 + 3 = 6 rows, so
                        // it moves to index 5.
                        notifyItemMoved(itemHolder.getAdapterPosition(), getItemCount() - 1);
                    }
                    else {
                        availableItems.remove(item);
                        selectedItems.add(item);
                        item.setSelected(true);
                        // After the add, the item is the last selected row, at selected size minus
                        // 1.
                        notifyItemMoved(itemHolder.getAdapterPosition(), selectedItems.size() - 1);
                    }
                    // The activity responds by asking the view model to announce the list change.
                    listener.onOrderChanged();
                }
            });
        }
        else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.binding.setViewModel(viewModel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Type 0 inflates an item row, and any other type inflates the header.
        if (type == 0) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_edit_list_item, parent, false);
            return new ItemViewHolder(root);
        }
        else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_edit_list_header, parent, false);
            return new HeaderViewHolder(root);
        }
    }
}
