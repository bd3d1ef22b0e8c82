/*
 * Holds the override button, its button wrapper, and a title and description text, and inflates
 * activity_override through the data binding library. Callers inflate first and then pass an
 * OverrideViewModel to the abstract setViewModel; the view model is kept in the protected
 * mViewModel field for subclasses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.ifactorconsulting.acelectric.R;

import app.ui.OverrideViewModel;

public abstract class OverrideBinding extends ViewDataBinding {

    public final Button mOverrideButton;
    public final DraratixButtonInputWrapper mButtonWrapper;
    protected OverrideViewModel mViewModel;
    public final TextView mTitleText, mDescriptionText;

    protected OverrideBinding(Object bindingComponent, View rootView, int localFieldCount, Button button, DraratixButtonInputWrapper buttonWrapper, TextView titleText, TextView descriptionText) {
        super(bindingComponent, rootView, localFieldCount);
        mOverrideButton = button;
        mButtonWrapper = buttonWrapper;
        mTitleText = titleText;
        mDescriptionText = descriptionText;
    }

    /**
     * Uses the library's default binding component; the deprecated overload below is for callers
     * that supply their own component.
     */
    public static OverrideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverrideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for activity_override is not
        // of this type.
        return (OverrideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_override, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(OverrideViewModel viewModel);
}
