/*
 * Gives typed access to the fragment_appointment_details layout: eleven text views for the
 * appointment's fields, two Lottie animation views, and an AppointmentDetailsViewModel variable
 * that subclasses bind through setAppointmentModel. Views are fixed at construction, and callers
 * get an instance through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import appointment.ui.AppointmentDetailsViewModel;

public abstract class FragmentAppointmentDetailsBinding extends ViewDataBinding {
    public final TextView dateText;
    public final TextView timeText;
    /**
     * A Lottie animation view, kept alongside confirmAnimation so either can be shown or hidden
     * from code.
     */
    public final LottieAnimationView loadingAnimation;
    public final TextView providerText;
    public final TextView locationText;
    public final TextView reasonText;
    public final TextView notesText;
    public final TextView statusText;
    public final TextView phoneText;
    public final TextView detailText;
    public final TextView nameText;
    public final TextView priceText;
    public final LottieAnimationView confirmAnimation;
    /**
     * This class never assigns it; it is left for subclasses to set and read.
     */
    protected AppointmentDetailsViewModel appointmentModel;

    protected FragmentAppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateText, TextView timeText, LottieAnimationView loadingAnimation, TextView providerText,
        TextView locationText, LinearLayout llMainLocation, TextView reasonText, TextView notesText,
        TextView statusText, TextView phoneText, TextView detailText, TextView nameText, TextView priceText,
        LottieAnimationView confirmAnimation) {
        // _localFieldCount tells ViewDataBinding how many observable registration slots subclasses
        // may use.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.timeText = timeText;
        this.loadingAnimation = loadingAnimation;
        this.providerText = providerText;
        this.locationText = locationText;
        this.reasonText = reasonText;
        this.notesText = notesText;
        this.statusText = statusText;
        this.phoneText = phoneText;
        this.detailText = detailText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.confirmAnimation = confirmAnimation;
    }

    /**
     * Each concrete subclass decides how the model is stored and which views it refreshes.
     */
    public abstract void setAppointmentModel(AppointmentDetailsViewModel appointmentModel);

    public static FragmentAppointmentDetailsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component from DataBindingUtil, so callers need not pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppointmentDetailsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding it creates typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appointment_details, root, attachToRoot, component);
    }
}
