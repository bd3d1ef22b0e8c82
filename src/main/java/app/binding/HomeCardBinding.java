/*
 * Abstract binding for the home card template layout, holding its icon view and a nullable
 * HomePromoCard model for subclasses; the inflate methods create the concrete binding through the
 * data-binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import home.promo.HomePromoCard;

public abstract class HomeCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView mIcon;
    @Nullable
    protected HomePromoCard mViewModel;

    protected HomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = icon;
    }

    /**
     * Uses the default binding component registered with DataBindingUtil and delegates to the
     * four-argument overload.
     */
    @NonNull
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding class the runtime maps to
        // it, which the cast expects to be a HomeCardBinding.
        return (HomeCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_card_template, root, attachToRoot, bindingComponent);
    }

}
