/*
 * Declares the shared base for a data-binding class whose layout holds date rows, icons, an action
 * button, three constraint sections and a segmented control. The constructor passes the binding
 * component, root view and observable count to ViewDataBinding, then copies selected views into
 * public final fields so callers reach them without lookups. A concrete subclass supplies
 * setModel, which binds a MibeTecViewModel, and the protected model field is the slot that binding
 * can fill.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.billing2.MibeTecViewModel;

import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

public abstract class AbstractPageBinding extends ViewDataBinding {
    /**
     * Parameters are matched purely by position, and the fields below are filled from only some of
     * them, so any caller must pass views in exactly this order or the fields point at the wrong
     * widgets.
     */
    protected AbstractPageBinding(Object bindingComponent, View root, int localFieldCount, TextView dateOneLabel, ImageView dateOneIcon, Space space, TextView dateOneText, ImageView startDateIcon, TextView startDateLabel, ImageView startDateTimeIcon, TextView startDateText, TextView startDateValue, ImageView stopDateIcon, TextView stopDateLabel, ImageView stopDateTimeIcon, TextView stopDateText, Button actionButton, TextView dateTwoLabel, ImageView dateTwoIcon, Space spacer, TextView dateTwoText, ImageView stopDateValueIcon, TextView stopDateValue, ImageView stopDateValueTime, ConstraintLayout top, ConstraintLayout middle, ConstraintLayout bottom, DraratixSegmentedControl segmentedControl, TextView dateThreeLabel, ImageView dateThreeIcon, TextView dateThreeText, ImageView threeStateIcon, Space spacer2, TextView threeStateValue, ImageView threeStateTime, TextView threeStateLabel, ImageView threeStateValueTime) {
        // localFieldCount sizes the table of observed objects that ViewDataBinding tracks for
        // change callbacks.
        super(bindingComponent, root, localFieldCount);
        this.firstText = dateOneLabel;
        this.firstIcon = dateOneIcon;
        this.secondText = dateOneText;
        this.secondIcon = startDateTimeIcon;
        this.actionButton = actionButton;
        this.thirdText = dateTwoLabel;
        this.thirdIcon = dateTwoIcon;
        this.fourthText = dateTwoText;
        this.fourthIcon = stopDateValueTime;
        this.topLayout = top;
        this.middleLayout = middle;
        this.bottomLayout = bottom;
        this.segmentedControl = segmentedControl;
        this.fifthText = dateThreeLabel;
        this.fifthIcon = dateThreeIcon;
        this.sixthText = dateThreeText;
        this.sixthIcon = threeStateIcon;
        this.seventhText = threeStateValue;
        this.seventhIcon = threeStateValueTime;
    }

    public abstract void setModel(MibeTecViewModel model);

    public final TextView firstText;
    public final ImageView firstIcon;
    public final TextView secondText;
    public final ImageView secondIcon;
    public final Button actionButton;
    public final TextView thirdText;
    public final ImageView thirdIcon;
    public final TextView fourthText;
    public final ImageView fourthIcon;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final DraratixSegmentedControl segmentedControl;
    public final TextView fifthText;
    public final ImageView fifthIcon;
    public final TextView sixthText;
    public final ImageView sixthIcon;
    public final TextView seventhText;
    public final ImageView seventhIcon;
    /**
     * Not final and not set by the constructor, so it stays null until assigned; readers must
     * handle null.
     */
    protected MibeTecViewModel model;

}
