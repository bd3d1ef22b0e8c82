/*
 * Abstract base for the binding of the fragment_moving_move_review layout. It holds a
 * MoveServiceReviewViewModel and public references to a checkbox and a series of numbered icons
 * and labels, while the concrete subclass implements setViewModel and the binding. Callers create
 * it through inflate and then hand over the view model.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import app.moving.MoveServiceReviewViewModel;

public abstract class MovingMoveReviewBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it; being protected, it is open to subclass code.
     */
    protected MoveServiceReviewViewModel viewModel;
    public final CheckBox checkBox;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageView thirdIcon;
    public final TextView thirdLabel;
    public final ImageView fourthIcon;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final ImageView fifthIcon;
    public final TextView sixthLabel;
    public final ImageView sixthIcon;
    public final TextView seventhLabel;
    public final ImageView seventhIcon;
    public final TextView eighthLabel;
    public final ImageView eighthIcon;
    public final TextView ninthLabel;

    /**
     * The subclass passes every view of the layout in this fixed order. Only the checkbox and the
     * numbered icons and labels become fields, while headers, dividers, barriers, spaces and the
     * other texts are accepted but not kept. Changing the parameter order breaks the subclass
     * call.
     */
    protected MovingMoveReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox, TextView headerText, LottieAnimationView statusAnimation, Space topSpace, ImageView firstIcon, View headerDivider, ImageView secondIcon, TextView subheaderText, TextView dateText, TextView sectionTitle, TextView sectionText, TextView firstLabel, View firstDivider, TextView secondLabel, Barrier labelBarrier, ImageView thirdIcon, TextView thirdLabel, ImageView fourthIcon, TextView fourthLabel, TextView fifthLabel, ImageView fifthIcon, TextView detailTitle, View secondDivider, TextView detailText, TextView sixthLabel, TextView summaryTitle, TextView summaryText, View thirdDivider, ImageView sixthIcon, TextView noteText, TextView seventhLabel, Barrier iconBarrier, ImageView seventhIcon, TextView eighthLabel, ImageView eighthIcon, TextView ninthLabel, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdIcon = thirdIcon;
        this.thirdLabel = thirdLabel;
        this.fourthIcon = fourthIcon;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.fifthIcon = fifthIcon;
        this.sixthLabel = sixthLabel;
        this.sixthIcon = sixthIcon;
        this.seventhLabel = seventhLabel;
        this.seventhIcon = seventhIcon;
        this.eighthLabel = eighthLabel;
        this.eighthIcon = eighthIcon;
        this.ninthLabel = ninthLabel;
    }

    /**
     * Abstract here; this is how callers supply the view model that drives the layout.
     */
    public abstract void setViewModel(MoveServiceReviewViewModel viewModel);

    public static MovingMoveReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MovingMoveReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates through the data binding framework and casts the result, which throws
        // ClassCastException if the layout's binding is another type.
        return (MovingMoveReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_move_review, root, attachToRoot, component);
    }
}
