/*
 * Binds a list of FormViewModel items to inflated list rows and reports taps to a listener. Each
 * row's binding is created once in its view holder. onBindViewHolder gives that binding the item
 * at the row's position and sets a new click listener on the row.
 */
package app.model.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.AbstractIconTextBinding;

import java.util.List;

public class UsernameRecoveryAdapter extends RecyclerView.Adapter<UsernameRecoveryAdapter.UsernameViewHolder> {
    class UsernameViewHolder extends RecyclerView.ViewHolder {
        AbstractIconTextBinding binding;

        public UsernameViewHolder(View itemView) {
            super(itemView);

            binding = (AbstractIconTextBinding) DataBindingUtil.bind(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FormViewModel item, int position, List<FormViewModel> items);
    }

    private OnItemClickListener listener;
    /**
     * Must not be null, since getItemCount reads its size. The list itself is held, so changes
     * made to it elsewhere show only after setItems or another notify call.
     */
    private List<FormViewModel> items;

    public UsernameRecoveryAdapter(List<FormViewModel> items, OnItemClickListener listener) {
        setItems(items);

        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(UsernameViewHolder holder, int position) {
        holder.binding.setViewModel(items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, along with the whole item
                // list.
                listener.onItemClick(items.get(position), position, items);
            }
        });
    }

    @Override
    public UsernameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_username_recovery_list_item, parent, false);

        return new UsernameViewHolder(itemView);
    }

    public void setItems(List<FormViewModel> items) {
        this.items = items;

        // Every row is rebound, including when the constructor sets the first list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
