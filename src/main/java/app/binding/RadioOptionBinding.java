/*
 * Shows one AccountItem as a radio-style row. The masked number, street number and unit number go
 * to three text views, and the selected flag picks the checked or unchecked radio drawable for the
 * icon. setViewModel observes the item in slot 0, and onChangeViewModel turns each property's
 * field id into one dirty bit. executeBindings then reads and updates only what the set bits
 * cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import accountlookup.AccountItem;
import com.ifactorconsulting.acelectric.R;

public class RadioOptionBinding extends TextImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id mapping, all five views (the root in slot 0 and four tagged children) are found
     * by their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mRootLayout;
    private final TextView mOptionLabel;
    private final TextView mOptionSubtitle;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets only 0x20.
     */
    private long mDirtyFlags = -1L;

    public RadioOptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes to the superclass as a TextView and slot 1 as an ImageView; slots 3 and 4
        // stay in this class.
        super(bindingComponent, view, 1, (TextView) bindings[2], (ImageView) bindings[1]);
        titleText.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        mOptionLabel = (TextView) bindings[3];
        mOptionLabel.setTag(null);
        mOptionSubtitle = (TextView) bindings[4];
        mOptionSubtitle.setTag(null);
        iconView.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings, so a full rebind refreshes all three texts
            // and the icon.
            mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AccountItem) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 is a whole-model change (0x1, also in every mask). Ids 749, 525, 939 and 993 set 0x2 to
     * 0x10 for selected, maskedNumber, streetNumber and unitNumber, matching the masks 0x23, 0x25,
     * 0x29 and 0x31.
     */
    private boolean onChangeViewModel(AccountItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 749) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 525) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 939) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 993) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountItem ViewModel) {
        // Moves observation to the new item; null stops observing, and the next pass then blanks
        // the row.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1023 matches the id that setVariable accepts.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((AccountItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change during this pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String maskedNumber = null;
        String unitNumber = null;
        String streetNumber = null;
        boolean selected = false;
        // This local iconView holds the chosen drawable, while this.iconView is the view whose
        // context loads it.
        Drawable iconView = null;
        AccountItem viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            if (((dirtyFlags & 0x25L) != 0) && (viewModel != null)) {
                // read ViewModel.maskedNumber
                maskedNumber = viewModel.getMaskedNumber();
            }
            if (((dirtyFlags & 0x31L) != 0) && (viewModel != null)) {
                // read ViewModel.unitNumber
                unitNumber = viewModel.getUnitNumber();
            }
            if (((dirtyFlags & 0x29L) != 0) && (viewModel != null)) {
                // read ViewModel.streetNumber
                streetNumber = viewModel.getStreetNumber();
            }
            // With a null item, selected stays false, so the deselected drawable is shown.
            if (((dirtyFlags & 0x23L) != 0) && (viewModel != null)) {
                // read ViewModel.selected
                selected = viewModel.isSelected();
            }
            // Example: a change with id 749 gives flags 0x2. 0x2 & 0x23 is nonzero, so isSelected
            // is read and the matching drawable is loaded and set. The three texts, whose masks
            // lack 0x2, are left alone.
            if ((dirtyFlags & 0x23L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80L;

                    // read selected == true ? @drawable/ic_action_radiobutton_selected :  @drawable/ic_action_radiobutton_deselected
                    iconView = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_action_radiobutton_selected);
                } else {
                    dirtyFlags |= 0x40L;

                    // read selected == true ? @drawable/ic_action_radiobutton_selected :  @drawable/ic_action_radiobutton_deselected
                    iconView = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_action_radiobutton_deselected);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // Null strings from a missing item clear the text.
            TextViewBindingAdapter.setText(this.titleText, maskedNumber);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mOptionLabel, streetNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mOptionSubtitle, unitNumber);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The icon is set only when the selected bits are set, so a text change does not
            // reload the drawable.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconView);
        }
    }
}
