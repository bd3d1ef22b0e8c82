/*
 * Holds the address input, its wrapper and a button wrapper for the moving stop-address form, and
 * inflates fragment_moving_stop_address through the data binding library. The constructor is given
 * seven views but keeps only these three as public fields. The view model goes in through the
 * abstract setViewModel after inflation and is kept in the protected mViewModel field for
 * subclasses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.model.schedule.MovingStopAddressViewModel;

public abstract class MovingStopAddressBinding extends ViewDataBinding {

    public final DraratixButtonInputWrapper mButtonWrapper;

    public final TextInputEditText mAddressInput;

    public final DraratixTextInputWrapper mAddressWrapper;

    protected MovingStopAddressViewModel mViewModel;

    /**
     * The arguments are matched by name rather than by position: buttonWrapper is the third
     * argument, but addressInput and addressWrapper are the fifth and sixth.
     */
    protected MovingStopAddressBinding(Object bindingComponent, View rootView, int localFieldCount, TextView disclaimer, DraratixTextInputWrapper stopDateWrapper, DraratixButtonInputWrapper buttonWrapper, DraratixTextInputWrapper addressNoteWrapper, TextInputEditText addressInput, DraratixTextInputWrapper addressWrapper, Space spacer) {
        super(bindingComponent, rootView, localFieldCount);
        mButtonWrapper = buttonWrapper;
        mAddressInput = addressInput;
        mAddressWrapper = addressWrapper;
    }

    /**
     * Uses the library's default binding component; the deprecated overload below is for callers
     * that supply their own component.
     */
    public static MovingStopAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MovingStopAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for
        // fragment_moving_stop_address is not of this type.
        return (MovingStopAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_stop_address, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(MovingStopAddressViewModel viewModel);
}
