/*
 * Base binding that holds a label text view and an icon image view supplied by subclasses. It also
 * holds a form view model field that subclasses fill through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.input.FormViewModel;

public abstract class AbstractIconTextBinding extends ViewDataBinding
{

    public final TextView label;
    public final ImageView icon;
    protected FormViewModel viewModel;

    protected AbstractIconTextBinding(Object bindingComponent, View root, int localFieldCount, TextView label, ImageView icon)
    {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
    }

    /**
     * Each subclass decides how it stores the model and triggers a rebind.
     */
    public abstract void setViewModel(FormViewModel viewModel);
}
