/*
 * Abstract binding for the fragment_more layout. It exposes a switch, a button, the root
 * ConstraintLayout and fifteen text views as final fields, and keeps a protected MoreViewModel
 * that a subclass sets through setViewModel. The static inflate methods build it from the layout,
 * the three-argument one using the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.ui.more.MoreViewModel;

public abstract class MoreFragmentBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat autoPaySwitch;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView noteText, amountText, titleText, subtitleText, nameText, emailText
        , phoneText, footerText, addressText, cityText, stateText, alertsText, balanceText, dueDateText
        , statusText;
    // variables
    protected MoreViewModel viewModel;

    /**
     * Arguments are positional; body, divider, shadow and bottomText are accepted but not stored
     * in any field.
     */
    protected MoreFragmentBinding(Object bindingComponent, View rootView, int localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView nameText
        , TextView emailText
        , TextView phoneText
        , TextView body
        , ConstraintLayout constraintLayout
        , TextView addressText
        , TextView cityText
        , TextView stateText
        , TextView divider
        , TextView zipText
        , TextView shadow
        , TextView balanceText
        , TextView dueDateText
        , TextView amountText
        , TextView statusText
        , SwitchCompat autoPaySwitch
        , TextView footerText
        , TextView note
        , TextView bottomText
        , Button actionButton
    ) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        // rootLayout is the constraintLayout argument, separate from the rootView passed to super.
        this.rootLayout = constraintLayout;
        this.addressText = addressText;
        this.cityText = cityText;
        this.stateText = stateText;
        // alertsText is filled from the argument named zipText, and noteText below from note.
        this.alertsText = zipText;
        this.balanceText = balanceText;
        this.dueDateText = dueDateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.autoPaySwitch = autoPaySwitch;
        this.footerText = footerText;
        this.noteText = note;
        this.actionButton = actionButton;
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_more with the given component; the non-deprecated overload above
        // passes DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable MoreViewModel viewModel);

}
