/*
 * Abstract base for the data binding of the savings layout. It holds the speech bubble view and
 * the bound view model, and a subclass supplies setViewModel and the binding logic; inflate builds
 * the concrete binding that the library finds for the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.SpeechBubbleView;
import com.ifactorconsulting.acelectric.R;

import mellerex.SavingsViewModel;

/**
 * Base binding for activity_ser_pts (savings chart with its speech bubble), bound to a SavingsViewModel.
 */
public abstract class SerPtsBinding extends ViewDataBinding {
    public final SpeechBubbleView speechBubble;
    @Bindable
    protected SavingsViewModel viewModelHolder;

    protected SerPtsBinding(Object bindingComponent, View root, int localFieldCount, SpeechBubbleView speechBubble) {
        super(bindingComponent, root, localFieldCount);
        this.speechBubble = speechBubble;
    }

    public abstract void setViewModel(SavingsViewModel viewModel);

    public static SerPtsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default binding component is passed, so no custom adapters are supplied at
        // inflation.
        return (SerPtsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ser_pts, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
