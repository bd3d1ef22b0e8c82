/*
 * Exposes the views of the move and stop date selection screen: a title with icon and subtitle, a
 * button wrapper, and for each of the move and stop sides a label, icon, date text and date icon,
 * plus a stop-side text and action icon. A MovingDateSelectionViewModel is held for subclasses to
 * bind through setViewModel. inflate loads the fragment_moving_move_stop_date layout through the
 * data binding runtime, using the default or a given binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;

import app.moving.MovingDateSelectionViewModel;

public abstract class MovingMoveStopDateBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView titleIcon;
    public final TextView subtitle;
    /**
     * The move-side button wrapper is exposed as a field; the stop side has no matching wrapper
     * field, only its icons and texts.
     */
    public final DraratixButtonInputWrapper moveButtonWrapper;
    public final TextView moveLabel;
    public final ImageView moveIcon;
    public final TextView moveDate;
    public final TextView moveDateLabel;
    public final ImageView moveDateIcon;
    public final TextView stopLabel;
    public final ImageView stopIcon;
    public final TextView stopDate;
    public final ImageView stopDateIcon;
    public final TextView stopDateText;
    public final ImageView stopDateAction;

    protected MovingDateSelectionViewModel mViewModel;

    /**
     * Arguments arrive in layout order, and the constructor keeps a subset of them as fields.
     * Reordering views in the layout changes which argument is which, so the assignments below
     * must follow.
     */
    protected MovingMoveStopDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView title, ImageView titleIcon, TextView subtitle, LottieAnimationView animationView,
                                        Space space, View view, TextView hint, DraratixButtonInputWrapper moveButtonWrapper,
                                        TextView moveLabel, ImageView moveIcon, TextView moveDate, TextView moveDateLabel,
                                        Barrier barrier, ImageView moveDateIcon, TextView stopLabel, ImageView stopIcon,
                                        TextView stopDate, TextView textView15, ImageView stopDateIcon, TextView stopDateText,
                                        ImageView stopDateAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.titleIcon = titleIcon;
        this.subtitle = subtitle;
        this.moveButtonWrapper = moveButtonWrapper;
        this.moveLabel = moveLabel;
        this.moveIcon = moveIcon;
        this.moveDate = moveDate;
        this.moveDateLabel = moveDateLabel;
        this.moveDateIcon = moveDateIcon;
        this.stopLabel = stopLabel;
        this.stopIcon = stopIcon;
        this.stopDate = stopDate;
        this.stopDateIcon = stopDateIcon;
        this.stopDateText = stopDateText;
        this.stopDateAction = stopDateAction;
    }

    public static MovingMoveStopDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MovingMoveStopDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id passed here determines the concrete binding class, and R is referenced by
        // its full package because this file does not import it.
        return ViewDataBinding.<MovingMoveStopDateBinding>inflateInternal(inflater, com.ifactorconsulting.acelectric.R.layout.fragment_moving_move_stop_date, root, attachToRoot, component);
    }

    /**
     * The model set here supplies both the move and the stop values. A subclass is expected to
     * store it in mViewModel and request a rebind.
     */
    public abstract void setViewModel(MovingDateSelectionViewModel viewModel);
}
