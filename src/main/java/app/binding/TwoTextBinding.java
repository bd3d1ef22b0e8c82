/*
 * Abstract binding that exposes two of the TextViews passed to it, firstText and secondText, as
 * public final fields set after ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Arguments must follow this order; only firstText and secondText are stored.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView alertText, View firstDivider, TextView firstText, ImageView firstIcon, TextView firstLabel, TextView secondLabel, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
