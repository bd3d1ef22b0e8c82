/*
 * Holds the views of the outage report form and inflates fragment_report_outage through the data
 * binding library. These are the agreement check box, the title and subtitle, the note and phone
 * inputs, a hint, a status image, a submit label and the form container. Callers inflate first and
 * then hand an OutageReportViewModel to the abstract setViewModel, which subclasses implement. The
 * view model is kept in the protected mViewModel field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.outage.OutageReportViewModel;

public abstract class ReportOutageBinding extends ViewDataBinding {

    protected OutageReportViewModel mViewModel;
    public final CheckBox mAgreeCheckBox;
    public final ConstraintLayout mRootLayout;
    public final TextView mOutageTitle;
    public final TextView mOutageSubtitle;
    public final TextInputEditText mNoteInput;
    /**
     * This field is filled from the constructor's phone-number parameter, the second-to-last
     * argument.
     */
    public final TextInputEditText mInputText;
    public final TextView mHintText;
    public final AnimatedImageView mStatusImage;
    public final TextView mSubmitLabel;
    public final LinearLayout mFormContainer;

    /**
     * The arguments are assigned by name, not by position; submitText comes before phoneNumFeild
     * in the list, but both reach their own fields.
     */
    protected ReportOutageBinding(Object bindingComponent, View rootView, int localFieldCount, CheckBox agreeCheckBox, ConstraintLayout rootLayout, TextView outageTitle, TextView outageSubtitle, TextInputEditText noteEditText, TextView hintText, AnimatedImageView statusImage, LinearLayout formContainer, TextView submitText, TextInputEditText phoneNumFeild, View spaceT) {
        super(bindingComponent, rootView, localFieldCount);
        mAgreeCheckBox = agreeCheckBox;
        mRootLayout = rootLayout;
        mOutageTitle = outageTitle;
        mOutageSubtitle = outageSubtitle;
        mNoteInput = noteEditText;
        mHintText = hintText;
        mStatusImage = statusImage;
        mFormContainer = formContainer;
        mSubmitLabel = submitText;
        mInputText = phoneNumFeild;
    }

    /**
     * Uses the library's default binding component; the deprecated overload below is for callers
     * that supply their own component.
     */
    public static ReportOutageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportOutageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for fragment_report_outage is
        // not of this type.
        return (ReportOutageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_report_outage, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(OutageReportViewModel viewModel);
}
