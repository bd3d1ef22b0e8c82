/*
 * Abstract base for the binding of the home_card_urgent layout; it holds an UpdateViewModel and
 * the title and body text views, and a concrete subclass does the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.update.UpdateViewModel;

public abstract  class HomeCardUrgentBinding extends ViewDataBinding {
    protected UpdateViewModel viewModel;
    public final TextView titleText;
    public final TextView bodyText;

    /**
     * Only titleText and bodyText are kept as fields, although the icon view is also passed in.
     */
    protected HomeCardUrgentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconLockIcon, TextView titleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    public static HomeCardUrgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCardUrgentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast raises ClassCastException if the layout's generated binding is not this type.
        return (HomeCardUrgentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_urgent, root, attachToRoot, component);
    }
}
