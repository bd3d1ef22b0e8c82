/*
 * Data binding for the contact screen, inflated from the activity_contact layout. The constructor
 * receives the layout's views by position and keeps some of them as public final fields: dividers,
 * label texts, the contact number texts, an online link text and seven icon views. A
 * ContactPresenter is handed in through the abstract setContact. inflate builds the concrete
 * binding through ViewDataBinding.inflateInternal.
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

import app.contact.ContactPresenter;

public abstract class ContactBinding extends ViewDataBinding {

    protected ContactPresenter variables;

    public final View firstDivider;

    public final TextView firstText;

    public final TextView contactCustServAltNumber;

    public final View secondDivider;

    public final TextView addressText;

    public final TextView contactCustServBusNumber;

    public final TextView contactCustServResNumber;

    public final View fourthDivider;

    public final TextView eighthText;

    public final TextView contactDownLinesNumber;

    public final TextView contactDownLinesNumberSecondary;

    public final TextView contactEmergencyNumber;

    public final View seventhDivider;

    public final TextView fourteenthText;

    public final TextView contactGasEmergencyNumber;

    public final TextView contactGasEmergencyNumberSecondary;

    public final TextView contactOnlineLink;

    public final ImageView facebook;

    public final ImageView flickr;

    public final ImageView instagram;

    public final ImageView linkedin;

    public final ImageView pinterest;

    public final ImageView twitter;

    public final ImageView youtube;

    protected ContactBinding(Object bindingComponent, View root, int localFieldCount, View firstDivider, TextView firstText, TextView secondText, View secondDivider, TextView addressText, TextView thirdText, View thirdDivider, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText, View fourthDivider, TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText, View fifthDivider, View sixthDivider, TextView twelfthText, TextView thirteenthText,
                                    View seventhDivider, TextView fourteenthText, TextView fifteenthText, TextView sixteenthText, TextView seventeenthText, View eighthDivider, View ninthDivider, TextView eighteenthText, TextView nineteenthText,
                                    ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, Space space, ImageView sixthIcon, ImageView seventhIcon) {
        // Arguments map onto fields by position, not by parameter name. secondText becomes
        // contactCustServAltNumber, thirdText becomes contactCustServBusNumber and seventhText
        // becomes contactCustServResNumber, so reordering the parameters changes which view each
        // field holds.
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.firstText = firstText;
        this.contactCustServAltNumber = secondText;
        this.secondDivider = secondDivider;
        this.addressText = addressText;
        this.contactCustServBusNumber = thirdText;
        this.contactCustServResNumber = seventhText;
        this.fourthDivider = fourthDivider;
        this.eighthText = eighthText;
        // ninthText and tenthText go to the two downline number fields, and thirteenthText goes to
        // the emergency number.
        this.contactDownLinesNumber = ninthText;
        this.contactDownLinesNumberSecondary = tenthText;
        this.contactEmergencyNumber = thirteenthText;
        this.seventhDivider = seventhDivider;
        this.fourteenthText = fourteenthText;
        // fifteenthText and sixteenthText become the two gas emergency numbers.
        this.contactGasEmergencyNumber = fifteenthText;
        this.contactGasEmergencyNumberSecondary = sixteenthText;
        // nineteenthText becomes the online link text.
        this.contactOnlineLink = nineteenthText;
        // The seven icon arguments map in order onto the seven ImageView fields. The Space
        // argument between the fifth and sixth icons is not one of them.
        this.facebook = firstIcon;
        this.flickr = secondIcon;
        this.instagram = thirdIcon;
        this.linkedin = fourthIcon;
        this.pinterest = fifthIcon;
        this.twitter = sixthIcon;
        this.youtube = seventhIcon;
    }

    /**
     * Passes the library's default binding component to the overload that does the inflation.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal is generic, so its result takes this method's return type.
        return ViewDataBinding.inflateInternal(inflater, com.ifactorconsulting.acelectric.R.layout.activity_contact, root, attachToRoot, bindingComponent);
    }

    public abstract void setContact(ContactPresenter contact);
}
