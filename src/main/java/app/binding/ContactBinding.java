package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contact.ContactPresenter;

/**
 * Typed access to the activity_contact layout and its ContactPresenter variable. The constructor
 * receives every view of the layout in a fixed order but keeps only some of them as fields.
 */
public abstract class ContactBinding extends ViewDataBinding {

    protected ContactPresenter variables;

    public final View firstDivider;

    public final TextView firstText;

    public final TextView secondText;

    public final View secondDivider;

    public final TextView addressText;

    public final TextView thirdText;

    public final TextView seventhText;

    public final View fourthDivider;

    public final TextView eighthText;

    public final TextView ninthText;

    public final TextView tenthText;

    public final TextView thirteenthText;

    public final View seventhDivider;

    public final TextView fourteenthText;

    public final TextView fifteenthText;

    public final TextView sixteenthText;

    public final TextView nineteenthText;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final ImageView sixthIcon;

    public final ImageView seventhIcon;

    /**
     * Arguments are positional. Many share the type TextView or View, so swapping two of them
     * still compiles but binds the wrong view.
     */
    protected ContactBinding(Object bindingComponent, View root, int localFieldCount, View firstDivider, TextView firstText, TextView secondText, View secondDivider, TextView addressText, TextView thirdText, View thirdDivider, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, View fourthDivider, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText, View fifthDivider, View sixthDivider, TextView twelfthText, TextView thirteenthText,
                                    View seventhDivider, TextView fourteenthText, TextView fifteenthText, TextView sixteenthText, TextView seventeenthText, View eighthDivider, View ninthDivider, TextView eighteenthText, TextView nineteenthText,
                                    ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, Space space, ImageView sixthIcon, ImageView seventhIcon) {
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondDivider = secondDivider;
        this.addressText = addressText;
        this.thirdText = thirdText;
        this.seventhText = seventhText;
        this.fourthDivider = fourthDivider;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.thirteenthText = thirteenthText;
        this.seventhDivider = seventhDivider;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.sixteenthText = sixteenthText;
        this.nineteenthText = nineteenthText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
    }

    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.ifactorconsulting.acelectric.R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }

    public abstract void setContact(ContactPresenter contact);
}
