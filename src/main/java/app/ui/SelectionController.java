/*
 * Backs a single-choice list. setOptions stores the labels and current index, builds a fresh
 * SelectionAdapter and notifies bound views so they pick up the new adapter. Each row shows its
 * label and marks the current index as selected with an accessibility-formatted name. A tap
 * finishes the hosting Activity with the tapped position as its result.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import app.binding.AdapterSelectDeviceBinding;

import accountpicker.BaseViewModel;

import java.util.Locale;

public class SelectionController extends BaseViewModel {
    private String[] options;
    private int selectedIndex = 0;
    /**
     * Null until setOptions is called.
     */
    private SelectionController.SelectionAdapter adapter;

    public void setOptions(String[] options, int selectedIndex) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        // A new adapter is built on every call, so the list reflects the latest options and
        // selection.
        adapter = new SelectionController.SelectionAdapter(selectedIndex, options);
        notifyPropertyChanged(490);
    }

    public SelectionAdapter getAdapter() {
        return adapter;
    }

    public static class SelectionAdapter extends RecyclerView.Adapter<SelectionController.SelectionViewHolder> {
        private final String[] options;
        private final int selectedIndex;
        /**
         * Read once from resource strings when the adapter is built; used as a String.format
         * pattern with the option label as its single argument.
         */
        private String selectedFormat;

        private SelectionAdapter(int selectedIndex, String[] options) {
            this.options = options;
            this.selectedIndex = selectedIndex;
            this.selectedFormat = DraratixMobileApplication.getServiceFactory().getStorage().getString(R.string.accessibility_selected_item);
        }

        @Override
        public SelectionController.SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            AdapterSelectDeviceBinding binding = AdapterSelectDeviceBinding.inflate(inflater);
            return new SelectionController.SelectionViewHolder(binding);
        }

        private static void finishWithSelection(int selection, View view) {
            // The view's context must be an Activity; the cast fails otherwise.
            Activity activity = (Activity) view.getContext();
            Intent intent = new Intent();
            intent.putExtra("com.draratix.mobile.activity.SELECTION", selection);
            // -1 is Activity.RESULT_OK; the extra carries the tapped position for the caller.
            activity.setResult(-1, intent);
            activity.finish();
        }

        @Override
        public int getItemCount() {
            return this.options.length;
        }

        @Override
        public void onBindViewHolder(SelectionController.SelectionViewHolder holder, int position) {
            holder.binding.setDeviceType(this.options[position]);
            // Only the row at selectedIndex is flagged selected and gets the formatted name; for
            // selectedIndex 1, only position 1 uses selectedFormat.
            holder.binding.setSelected(position == this.selectedIndex);
            AdapterSelectDeviceBinding binding;
            String deviceName;
            if (position == this.selectedIndex) {
                binding = holder.binding;
                deviceName = String.format(Locale.US, this.selectedFormat, this.options[position]);
            } else {
                binding = holder.binding;
                deviceName = this.options[position];
            }

            binding.setDeviceName(deviceName);
            // The listener captures the bound position, so a tap returns the index the row had
            // when it was bound.
            holder.binding.getRoot().setOnClickListener((v) -> {
                finishWithSelection(position, v);
            });
        }
    }

    static final class SelectionViewHolder extends RecyclerView.ViewHolder {
        private final AdapterSelectDeviceBinding binding;


        SelectionViewHolder(AdapterSelectDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
