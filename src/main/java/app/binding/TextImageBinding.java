/*
 * Abstract binding for a row with a title TextView and an icon ImageView, keeping a protected
 * AccountItem for subclasses to set through setViewModel. The constructor's icon argument becomes
 * the iconView field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import accountlookup.AccountItem;

public abstract class TextImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    // variables
    protected AccountItem viewModel;

    protected TextImageBinding(Object bindingComponent, View rootView, int localFieldCount
        , TextView titleText
        , ImageView icon) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.iconView = icon;
    }

    public abstract void setViewModel(@Nullable AccountItem viewModel);
}
