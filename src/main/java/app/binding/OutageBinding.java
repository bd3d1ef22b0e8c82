/*
 * Declares the public view fields of the fragment_outage layout: two included bindings, the action
 * buttons, the text fields of the outage details and footer, an animated icon and the
 * swipe-refresh container. inflate resolves the layout through the data binding framework. The
 * object it returns is the concrete subclass that implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

import app.outage.OutageViewModel;

/**
 * Base type for the outage screen binding. Callers inflate through it and set an OutageViewModel,
 * while the concrete subclass performs the binding.
 */
public abstract  class OutageBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it; being protected, it is open to subclass code.
     */
    protected OutageViewModel viewModel;
    public final ConstraintLayout rootLayout;
    /**
     * These two are bindings of included layouts, so their views are reached through these objects
     * rather than as direct fields here.
     */
    public final TwoTextBinding outageInclude;
    public final BaseElectricBinding outageIconBinding;
    public final Button primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView timeLabel;
    public final TextView timeText;
    public final Button secondaryButton;
    public final ConstraintLayout footerLayout;
    public final Space footerSpace;
    public final TextView footerTitleText;
    public final TextView footerBodyText;
    public final TextView footerNoteText;
    public final AnimatedImageView animatedIcon;
    public final TextView extraTitleText;
    public final TextView extraBodyText;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Parameters arrive in the order the subclass passes them. Several views, such as the header,
     * the status label, the date, time, footer and extra icons, the footer image and the extra
     * note text, are accepted but not stored.
     */
    protected OutageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView headerIcon, ConstraintLayout rootLayout, TwoTextBinding outageInclude, BaseElectricBinding outageIconBinding, TextView headerText, Button primaryButton, TextView titleText, TextView subtitleText, TextView detailText, TextView statusText, TextView statusLabel, ImageView dateIcon, TextView dateText, TextView timeLabel, TextView timeText, ImageView timeIcon, Button secondaryButton, ConstraintLayout footerLayout, ImageView footerIcon, ImageView footerImage, Space footerSpace, TextView footerTitleText, TextView footerBodyText, TextView footerNoteText, AnimatedImageView animatedIcon, TextView extraTitleText, TextView extraBodyText, TextView extraNoteText, ImageView extraIcon, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.outageInclude = outageInclude;
        this.outageIconBinding = outageIconBinding;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeLabel = timeLabel;
        this.timeText = timeText;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
        this.footerSpace = footerSpace;
        this.footerTitleText = footerTitleText;
        this.footerBodyText = footerBodyText;
        this.footerNoteText = footerNoteText;
        this.animatedIcon = animatedIcon;
        this.extraTitleText = extraTitleText;
        this.extraBodyText = extraBodyText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract here; callers set the view model through this after inflate.
     */
    public abstract void setViewModel(OutageViewModel viewModel);

    public static OutageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OutageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the inflated layout's binding is some other type.
        return (OutageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_outage, root, attachToRoot, component);
    }
}
