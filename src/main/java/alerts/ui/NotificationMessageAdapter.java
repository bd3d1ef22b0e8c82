/*
 * Shows a list of AlertItemViewModel entries in a RecyclerView. Each row is inflated from the
 * notification message item layout, bound once in its view holder, and given its item's view model
 * on every bind. setItems swaps in the caller's whole list and redraws every row, so changes
 * appear only when a list is passed in again.
 */
package alerts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ifactorconsulting.acelectric.R;

import app.binding.ScreenBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class NotificationMessageAdapter extends RecyclerView.Adapter<NotificationMessageAdapter.NotificationMessageViewHolder> {
    private List<AlertItemViewModel> items = new ArrayList<>();

    public NotificationMessageAdapter(List<AlertItemViewModel> items) {
        setItems(items);
    }

    public void setItems(List<AlertItemViewModel> items) {
        this.items = items;
        // A full refresh is used because no difference between the old and new lists is worked
        // out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NotificationMessageAdapter.NotificationMessageViewHolder holder, int position) {
        AlertItemViewModel item = items.get(position);
        holder.binding.setViewModel(item);
    }

    @Override
    public NotificationMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_notification_message_list_item, parent, false);
        return new NotificationMessageViewHolder(view);
    }

    class NotificationMessageViewHolder extends RecyclerView.ViewHolder {
        ScreenBaseBinding binding;

        public NotificationMessageViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder. onBindViewHolder then only swaps the view
            // model, so a recycled row shows its new item.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
