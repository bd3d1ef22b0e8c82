/*
 * Adapts a list of PremiseRowViewModel items to RecyclerView rows, inflating the premise row
 * layout and handing each position's model to its ItemRowBinding2. Unlike the account adapter, it
 * sets no click or enabled state on the views.
 */
package accountpicker2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRowBinding2;
import kotlin.jvm.internal.Intrinsics;

import com.ifactorconsulting.acelectric.R;

import java.util.List;

public final class PremiseAdapter extends RecyclerView.Adapter<PremiseAdapter.PremiseHolder> {
    private final List<PremiseRowViewModel> premises;

    public PremiseAdapter(List<PremiseRowViewModel> premises2) {
        Intrinsics.checkNotNullParameter(premises2, "premises");
        // Kept by reference, so the adapter shows whatever the owning row's premise list holds.
        this.premises = premises2;
    }

    @Override
    public int getItemCount() {
        return this.premises.size();
    }

    @Override
    public void onBindViewHolder(PremiseHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the model is set; selection and tap behavior come from the model itself.
        holder.getBinding().setViewModel(this.premises.get(position));
    }

    @Override
    public PremiseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_premise_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PremiseHolder(view);
    }

    public static final class PremiseHolder extends RecyclerView.ViewHolder {
        private final ItemRowBinding2 binding;

        public PremiseHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ViewDataBinding bind = DataBindingUtil.bind(itemView);
            // The premise row layout must be a data binding layout, or creating the holder fails
            // here.
            Intrinsics.checkNotNull(bind);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)!!");
            this.binding = (ItemRowBinding2) bind;
        }

        public final ItemRowBinding2 getBinding() {
            return this.binding;
        }
    }
}
