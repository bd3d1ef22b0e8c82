/*
 * Abstract binding for fragment_moving_start_service. It exposes a segmented control, an input
 * wrapper, four icons and five text views as fields and keeps a protected BookingDatePage as its
 * view model slot. Instances come from the static inflate methods, the three-argument one
 * supplying the default DataBindingComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

import app.moving.BookingDatePage;

public abstract class MovingStartServiceBinding extends ViewDataBinding {
    @NonNull
    public final DraratixSegmentedControl segmentedControl;
    @NonNull
    public final ImageView endIcon, helpIcon, leftIcon, startIcon;
    @NonNull
    public final TextView endLabel, helpText, startLabel, subtitleText, titleText;
    @NonNull
    public final DraratixButtonInputWrapper actionInput;
    // variables
    protected BookingDatePage viewModel;

    /**
     * Of the twenty view arguments only eleven are stored; animation, space, addText, checkout,
     * leftText, startText, noteText, barrier and helpText2 are passed in but not kept.
     */
    protected MovingStartServiceBinding(Object bindingComponent, View rootView, int localFieldCount
        , LottieAnimationView animation
        , Space space
        , TextView addText
        , View checkout
        , DraratixButtonInputWrapper editCart
        , TextView leftText
        , ImageView leftIcon
        , TextView startText
        , TextView titleText
        , DraratixSegmentedControl segmentedControl
        , TextView noteText
        , TextView subtitleText
        , Barrier barrier
        , ImageView startIcon
        , TextView startLabel
        , ImageView endIcon
        , TextView endLabel
        , ImageView helpIcon
        , TextView helpText
        , TextView helpText2
    ) {
        super(bindingComponent, rootView, localFieldCount);
        // actionInput is the argument named editCart.
        this.actionInput = editCart;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.segmentedControl = segmentedControl;
        this.subtitleText = subtitleText;
        this.startIcon = startIcon;
        this.startLabel = startLabel;
        this.endIcon = endIcon;
        this.endLabel = endLabel;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
    }

    @NonNull
    public static MovingStartServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MovingStartServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout through ViewDataBinding.inflateInternal with the given component and
        // returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_start_service, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable BookingDatePage viewModel);
}
