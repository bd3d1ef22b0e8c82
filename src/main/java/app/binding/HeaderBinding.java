/*
 * Abstract binding that exposes seven header views as public final fields, together with a
 * bindable HeaderViewModel. Applying the model is left to a concrete subclass through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.wallet.HeaderViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    @Bindable
    protected HeaderViewModel viewModel;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;

    /**
     * Views arrive in field order and are assigned only after ViewDataBinding has been set up with
     * the component, root and local field count.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView leftIcon, ImageView rightIcon, TextView subtitleText, ImageView trailingIcon, TextView detailText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.trailingIcon = trailingIcon;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * Accepts null; the subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(@Nullable HeaderViewModel viewModel);
}
