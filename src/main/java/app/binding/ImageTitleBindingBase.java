/*
 * Abstract data-binding base that holds an icon view, a title view and a UsageToolItem model;
 * subclasses supply setModel, which is how an item reaches the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.usage.mibetec.UsageToolItem;

public abstract class ImageTitleBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    /**
     * Protected so that subclasses can assign and read it; it is null until assigned.
     */
    protected UsageToolItem model;

    protected ImageTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View view, TextView title1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title1;
    }

    public abstract void setModel(@Nullable UsageToolItem model);
}
