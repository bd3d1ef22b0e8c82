package app.model;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a data binding so its root view becomes the row recycled by the RecyclerView.
 */
public final class BindingViewHolder<VH extends ViewDataBinding, I extends Bindable> extends RecyclerView.ViewHolder {

    private final VH binding;

    public BindingViewHolder(VH binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(I item) {
        // 1023 is the binding variable id that receives the item's view model
        binding.setVariable(1023, item.getViewModel());
        binding.executePendingBindings();
    }
}
