/*
 * Abstract binding for a toggle row with primary and secondary text plus selected and active
 * flags; subclasses implement the four setters and keep the values in the protected fields below.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleItemBindingBase extends ViewDataBinding {
    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ToggleItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setSelected(boolean selected);

    public abstract void setActive(boolean active);

    @Nullable
    protected String primaryText;
    @Nullable
    protected String secondaryText;
    protected boolean selected;
    protected boolean active;
}
