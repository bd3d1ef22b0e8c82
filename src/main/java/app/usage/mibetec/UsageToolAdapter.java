/*
 * Shows a list of UsageToolItem rows in a RecyclerView. Each row is inflated from
 * layout_usage_tool_list_item, and data binding fills it from its item. Tapping a row hands that
 * item to the listener.
 */
package app.usage.mibetec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.ImageTitleBindingBase;

import java.util.List;

public class UsageToolAdapter extends RecyclerView.Adapter<UsageToolAdapter.ItemViewHolder>
{
    private List<UsageToolItem> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener
    {
        void onItemClick(UsageToolItem item);
    }

    public UsageToolAdapter(List<UsageToolItem> items,OnItemClickListener listener)
    {
        // setItems also calls notifyDataSetChanged, so construction and later list swaps share one
        // path.
        this.setItems(items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position)
    {
        ImageTitleBindingBase binding = holder.binding;
        binding.setModel(items.get(position));
        UsageToolAdapter.ItemViewHolder itemViewHolder = holder;
        // The click handler looks up the item by the position captured at bind time, reading
        // whichever list is current when the tap happens.
        int finalPosition = position;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(items.get(finalPosition));
                }
            }
        };
        itemViewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.layout_usage_tool_list_item, parent, false);
        return new ItemViewHolder(v, viewType);
    }


    public void setItems(List<UsageToolItem> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must not be null; a null list throws here.
        return items.size();
    }
    class ItemViewHolder extends RecyclerView.ViewHolder
    {
        ImageTitleBindingBase binding;

        public ItemViewHolder(View v,int viewType)
        {
            super(v);
            // The cast requires the inflated layout's generated binding to be an
            // ImageTitleBindingBase.
            binding = (ImageTitleBindingBase) DataBindingUtil.bind(v);
        }
    }
}
