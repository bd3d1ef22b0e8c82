/*
 * Holds eleven views from the no-network layout and four bindable flags. The setters are left
 * abstract for a generated subclass that writes the flags into the views. Callers get an instance
 * from inflate and control what shows through the four setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

/**
 * Base binding for layout_no_network: the no-network notice with its label, body, button rows and
 * four booleans that show them (NoNetworkStateBinding binds them).
 */
public abstract class LayoutNoNetworkBinding extends ViewDataBinding {
    public final TextView noNetworkBody;
    public final TextView bodyTitle;
    public final TextView buttonTitle;
    public final ImageView noNetworkIcon;
    public final TextView noNetworkLabel;
    public final TextView labelText;
    public final TextView labelBodyText;
    public final TextView buttonText;
    public final TextView bodyText;
    public final Button retryButton;
    public final View buttonDivider;
    @Bindable
    protected boolean noNetwork;
    @Bindable
    protected boolean labelVisible;
    @Bindable
    protected boolean bodyVisible;
    @Bindable
    protected boolean buttonVisible;

    /**
     * Views arrive in the subclass's slot order and are stored as given; localFieldCount is passed
     * through to ViewDataBinding.
     */
    protected LayoutNoNetworkBinding(Object bindingComponent, View root, int localFieldCount, TextView noNetworkBody,
            TextView bodyTitle, TextView buttonTitle, ImageView noNetworkIcon, TextView noNetworkLabel, TextView labelText,
            TextView labelBodyText, TextView buttonText, TextView bodyText, Button retryButton, View buttonDivider) {
        super(bindingComponent, root, localFieldCount);
        this.noNetworkBody = noNetworkBody;
        this.bodyTitle = bodyTitle;
        this.buttonTitle = buttonTitle;
        this.noNetworkIcon = noNetworkIcon;
        this.noNetworkLabel = noNetworkLabel;
        this.labelText = labelText;
        this.labelBodyText = labelBodyText;
        this.buttonText = buttonText;
        this.bodyText = bodyText;
        this.retryButton = retryButton;
        this.buttonDivider = buttonDivider;
    }

    /**
     * These setters are left to the subclass, which decides how each flag maps onto the views.
     */
    public abstract void setNoNetwork(boolean noNetwork);

    public abstract void setLabelVisible(boolean labelVisible);

    public abstract void setBodyVisible(boolean bodyVisible);

    public abstract void setButtonVisible(boolean buttonVisible);

    /**
     * Inflates with the default DataBindingComponent; the cast holds when the layout's generated
     * binding extends this class.
     */
    public static LayoutNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutNoNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_no_network, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
