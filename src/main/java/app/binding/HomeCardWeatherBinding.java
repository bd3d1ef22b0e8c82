/*
 * Gives typed access to the weather card's temperature and condition texts and its tip area: a
 * container frame, a text and an icon. A WeatherTipViewModel slot is held for the concrete
 * subclass to bind. Instances come from inflate, which loads the home_card_weather layout through
 * the data binding runtime using the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.weather.WeatherTipViewModel;

public abstract class HomeCardWeatherBinding extends ViewDataBinding {
    public final TextView temperatureText;
    public final TextView conditionText;
    public final TextView tipText;
    /**
     * The tip text and tip icon appear as separate fields alongside this container. Code that
     * shows or hides the tip can act on the container instead of on each child.
     */
    public final FrameLayout tipContainer;
    public final ImageView tipIcon;

    protected WeatherTipViewModel mViewModel;

    protected HomeCardWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView temperatureText,
                                     TextView conditionText, TextView tipText, FrameLayout tipContainer, ImageView tipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.temperatureText = temperatureText;
        this.conditionText = conditionText;
        this.tipText = tipText;
        this.tipContainer = tipContainer;
        this.tipIcon = tipIcon;
    }

    public static HomeCardWeatherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCardWeatherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding belongs to the home_card_weather layout, and its root view is
        // attached to root only when attachToRoot is true.
        return ViewDataBinding.<HomeCardWeatherBinding>inflateInternal(inflater, R.layout.home_card_weather, root, attachToRoot, component);
    }
}
