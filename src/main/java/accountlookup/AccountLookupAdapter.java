/*
 * Shows AccountItem rows in a RecyclerView and reports taps through ItemClickListener. Each bind
 * gives the holder's binding its item and a click handler for that position. The owner then calls
 * setSelectedPosition, which clears the previously selected item before marking the new one.
 * setItems swaps the backing list and forgets the selection.
 */
package accountlookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailRowBinding;
import app.binding.TextImageBinding;

import com.ifactorconsulting.acelectric.R;

import java.util.List;

public class AccountLookupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AccountItem> items;
    private ItemClickListener listener;
    /**
     * Index of the item marked selected, or null when none has been chosen since the list was set.
     */
    private Integer selectedPosition;

    public AccountLookupAdapter(List<AccountItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView;
        View.OnClickListener onClickListener;

        if (holder instanceof ItemViewHolder) {
          ItemViewHolder uiHolder = (ItemViewHolder) holder;
          uiHolder.binding.setViewModel(items.get(position));
 
          // Without a listener the items are not selectable.
          if (listener == null) {
            // A hidden row makes AccountItem drop the selected and double-tap text from its
            // accessibility description.
            uiHolder.binding.getViewModel().setVisible(false);
          }
          itemView  = uiHolder.itemView;
          onClickListener = view -> onItemClick(position, view);
        } else if (holder instanceof HeaderViewHolder){
          HeaderViewHolder uiHolder = (HeaderViewHolder)holder;
          uiHolder.binding.setViewModel(items.get(position));
          itemView  = uiHolder.itemView;
          onClickListener = view -> onHeaderClick(position, view);
        } else {
          return;
        }

        itemView.setOnClickListener(onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Type 0 inflates the header layout with a text-image binding; every other type gets a
      // detail row.
      switch (viewType) {
        case 0:
          View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_account_lookup_list_item_header, parent, false);
          return new HeaderViewHolder(view);

        default:
          View itemView = LayoutInflater.from(parent.getContext())
           .inflate(R.layout.layout_account_lookup_list_item, parent, false);
          return new ItemViewHolder(itemView);

      }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        DetailRowBinding binding;

        ItemViewHolder(View view) {
            super(view);
            binding = (DetailRowBinding) DataBindingUtil.bind(view);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextImageBinding binding;

        HeaderViewHolder(View view) {
            super(view);
            binding = (TextImageBinding) DataBindingUtil.bind(view);
        }
    }

    /**
     * Both click paths forward to the listener the same way; with no listener a tap does nothing.
     */
    private void onItemClick(int pos, View view) {
        if (listener != null)
            listener.onItemSelected(pos, items.get(pos));
    }

    private void onHeaderClick(int pos, View view) {
        if (listener != null)
            listener.onItemSelected(pos, items.get(pos));
    }

    /**
     * The old index is unselected and refreshed before the new one is stored, so choosing 2 after
     * 5 leaves only 2 selected, and repeating an index clears and then re-selects it. pos must be
     * a valid index into items.
     */
    public void setSelectedPosition(int pos) {
        if (selectedPosition != null) {
            items.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        selectedPosition = pos;
        items.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    /**
     * The list is stored as given, not copied, and selectedPosition is cleared by the swap.
     */
    public void setItems(List<AccountItem> list) {
        items = list;
        selectedPosition = null;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int p) {
        return 1;
    }

    public interface ItemClickListener {
        void onItemSelected(int pos, AccountItem item);
    }

}
