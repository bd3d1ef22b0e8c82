/*
 * Gives typed access to the move-review submit layout and its MoveServiceReviewViewModel. The
 * public fields cover a divider, the title and subtitle, three icon-and-value rows and a fourth
 * value; inflate builds the layout, and an implementing subclass supplies setViewModel to bind the
 * model into those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import app.moving.MoveServiceReviewViewModel;

public abstract class FragmentMovingMoveReviewSubmitBinding extends ViewDataBinding {
    public final View contentDivider;

    public final TextView titleLabel;

    public final TextView subtitleLabel;

    public final ImageView iconOne;

    public final TextView valueOne;

    public final TextView labelTwo;

    public final ImageView iconTwo;

    public final TextView valueTwo;

    public final TextView labelThree;

    public final TextView valueThree;

    public final ImageView iconThree;

    public final TextView valueFour;

    /**
     * The implementing subclass passes every view it located, in parameter order; the constructor
     * copies a subset into the public fields, where callers reach them.
     */
    protected FragmentMovingMoveReviewSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentDivider, TextView titleLabel, TextView titleBadge, TextView titleActionText,
            TextView subtitleLabel, View subtitleDivider, ImageView iconOne, TextView valueOne, TextView labelOne,
            LottieAnimationView invalidLottie, View labelsDivider, Space space1, TextView labelTwo,
            TextView spaceTwo, ImageView iconTwo, TextView valueTwo, TextView labelThree, TextView movingDateDetail,
            TextView valueThree, ImageView iconThree, TextView valueFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentDivider = contentDivider;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.iconOne = iconOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.iconTwo = iconTwo;
        this.valueTwo = valueTwo;
        this.labelThree = movingDateDetail;
        this.valueThree = valueThree;
        this.iconThree = iconThree;
        this.valueFour = valueFour;
    }

    /**
     * Null until a model is set; protected so the implementing subclass can store it and read it
     * while binding.
     */
    protected MoveServiceReviewViewModel viewModel;

    public abstract void setViewModel(MoveServiceReviewViewModel viewModel);

    /**
     * Delegates with the default binding component; with attachToParent true the inflated root
     * joins parent.
     */
    public static FragmentMovingMoveReviewSubmitBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the move-review submit layout through inflateInternal and casts to this type.
     */
    @Deprecated
    public static FragmentMovingMoveReviewSubmitBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (FragmentMovingMoveReviewSubmitBinding)inflateInternal(inflater, R.layout.fragment_moving_move_review_submit, parent, attachToParent, bindingComponent);
    }
}
