/*
 * Holds the views of a home-screen appointment card (two text fields for date and time, an action
 * button, an icon and a description text) and inflates home_card_appointment through the data
 * binding library. The view model field is protected and has no setter in this type, so only
 * subclasses write it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import ui.appointment.AppointmentViewModel;

public abstract class HomeCardAppointmentBinding extends ViewDataBinding {

    public final TextView mTimeText;
    public final Button mActionButton;
    public final TextView mDateText;
    protected AppointmentViewModel mViewModel;
    public final ImageView mIcon;
    public final TextView mDescriptionText;

    protected HomeCardAppointmentBinding(Object bindingComponent, View rootView, int localFieldCount, TextView dateText, Button actionButton, TextView timeText, ImageView icon, TextView localTimeTextView) {
        super(bindingComponent, rootView, localFieldCount);
        mTimeText = dateText;
        mActionButton = actionButton;
        mDateText = timeText;
        mIcon = icon;
        mDescriptionText = localTimeTextView;
    }

    /**
     * Uses the library's default binding component; the deprecated overload below is for callers
     * that supply their own component.
     */
    public static HomeCardAppointmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCardAppointmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for home_card_appointment is
        // not of this type.
        return (HomeCardAppointmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_card_appointment, root, attachToRoot, bindingComponent);
    }
}
