/*
 * Base type for a row with a leading icon, a title, a subtitle and a trailing icon, bound to an
 * ImageTextItem through the abstract setViewModel. It declares no inflate helper, so instances
 * have to come from the library's own inflate or bind calls.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.ImageTextItem;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView mLeadingIcon;
    public final TextView mTitleText;
    protected ImageTextItem mViewModel;
    public final TextView mSubtitleText;
    public final ImageView mTrailingIcon;

    protected ImageTextBinding(Object bindingComponent, View rootView, int localFieldCount, ImageView listItem, TextView titleText, TextView subtitleText, ImageView dateText) {
        super(bindingComponent, rootView, localFieldCount);
        mLeadingIcon = listItem;
        mTitleText = titleText;
        mSubtitleText = subtitleText;
        mTrailingIcon = dateText;
    }

    public abstract void setViewModel(ImageTextItem viewModel);
}
