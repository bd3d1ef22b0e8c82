/*
 * Binds a titled section that wraps a RecyclerView to an AddressListViewModel. The section has a
 * string-resource title, a section title, a hidden flag shared by the header and body, and a
 * footer flag. setViewModel observes the model in slot 0, and onChangeViewModel turns each
 * property's field id into a dirty bit. executeBindings then reads and applies only the properties
 * whose masks meet the set bits. The RecyclerView is passed to the superclass and is not bound in
 * this file.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ViewBindings;
import app.model.input.AddressListViewModel;
import com.ifactorconsulting.acelectric.R;

public class RecyclerSectionBinding extends AddressListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, in slot 6; the root and the five other views are found
     * by their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    private final RelativeLayout mRootLayout;
    private final TextView mSectionFooter;
    private final LinearLayout mSectionHeader;
    private final TextView mSectionTitle;
    private final LinearLayout mSectionBody;
    private long mDirtyFlags = -1L;

    public RecyclerSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 goes up as a TextView and slot 6 as the RecyclerView; slots 2 to 5 stay in this
        // class.
        super(bindingComponent, view, 1, (TextView) bindings[1], (RecyclerView) bindings[6]);
        titleText.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        mSectionHeader = (LinearLayout) bindings[2];
        mSectionHeader.setTag(null);
        mSectionTitle = (TextView) bindings[3];
        mSectionTitle.setTag(null);
        mSectionBody = (LinearLayout) bindings[4];
        mSectionBody.setTag(null);
        mSectionFooter = (TextView) bindings[5];
        mSectionFooter.setTag(null);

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
            // 0x20 is in every mask in executeBindings, so a full rebind applies every property.
            mDirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddressListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 is a whole-model change (0x1). Ids 133, 387, 340 and 373 set 0x2 to 0x10 for title,
     * sectionHidden, sectionTitle and footer, matching the masks 0x23, 0x25, 0x29 and 0x31.
     */
    private boolean onChangeViewModel(AddressListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 387) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 340) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 373) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddressListViewModel ViewModel) {
        // A null model stops observing, and the next pass then applies the default values.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((AddressListViewModel) variable);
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
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sectionHidden = false;
        // title holds a string resource id. It is passed to TextView.setText(int), which looks the
        // string up rather than showing the number.
        @StringRes int title = 0;
        String sectionTitle = null;
        boolean footer = false;
        AddressListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            if (((dirtyFlags & 0x25L) != 0) && (viewModel != null)) {
                // read ViewModel.sectionHidden
                sectionHidden = viewModel.isSectionHidden();
            }
            if (((dirtyFlags & 0x23L) != 0) && (viewModel != null)) {
                // read ViewModel.title
                title = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read ViewModel.footer
                footer = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getFooter() : null);
            }
            if (((dirtyFlags & 0x29L) != 0) && (viewModel != null)) {
                // read ViewModel.sectionTitle
                sectionTitle = viewModel.getSectionTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            this.titleText.setText(title);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // One flag drives both layouts: the header gets it through setViewHidden and the body
            // through setViewVisible. A change with id 387 (bit 0x4, in mask 0x25) therefore
            // updates both together.
            analytics.ViewBindings.setViewHidden(this.mSectionHeader, sectionHidden);
            analytics.ViewBindings.setViewVisible(this.mSectionBody, sectionHidden);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // A null section title clears the text.
            TextViewBindingAdapter.setText(this.mSectionTitle, sectionTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The footer flag reaches the footer view only when bit 0x10, 0x1 or 0x20 is set.
            analytics.ViewBindings.setViewHidden(this.mSectionFooter, footer);
        }
    }
}
