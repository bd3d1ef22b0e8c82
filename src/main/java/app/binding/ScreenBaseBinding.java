/*
 * Binding base type for an alert item layout that exposes its title text view and holds an
 * AlertItemViewModel in a protected field. Subclasses pass the root and views through the
 * constructor and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import alerts.ui.AlertItemViewModel;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBaseBinding extends ViewDataBinding  {

    protected AlertItemViewModel viewModel;

    protected ScreenBaseBinding(
            @androidx.annotation.NonNull Object bindingComponent,
            @androidx.annotation.NonNull View root,
            int localFieldCount,
            TextView titleView
            , View cardView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public final TextView titleView;

    public abstract void setViewModel(@Nullable AlertItemViewModel https_previewViewModel);

}
