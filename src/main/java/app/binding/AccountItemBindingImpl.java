/*
 * Binds one OutageItemViewModel to a row of five text views and an icon. setViewModel or a model
 * property change sets bits in dirtyFlags and schedules a rebind, and executeBindings reads those
 * bits to refresh only the views tied to them. Bit 0x80 comes from invalidateAll and bit 0x1 from
 * a new model or property id 0. Every view mask includes both bits, so either one refreshes the
 * whole row. Bits 0x2 to 0x40 each follow one property id from onChangeViewModel. All reads and
 * writes of dirtyFlags happen under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ImageUtils;
import analytics.ViewBindings;
import app.outage2.OutageItemViewModel;

public class AccountItemBindingImpl extends SheetBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces it with 0x80.
     */
    private long dirtyFlags = -1;

    public AccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings fills a seven-slot array from the view tree; slot 0 is the root
        // ConstraintLayout and slots 1 to 6 go to the superclass views in the order cast below.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks every view dirty so the first pass fills the row even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone hits every mask in executeBindings, so any finer
            // bits already pending are covered by it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; any other local field id is
        // not observed and returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((OutageItemViewModel) variable, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModelSet = false;
        // Only id 1023 is accepted; returning false tells the caller this binding has no variable
        // with that id.
        if (1023 == variableId) {
            viewModelSet = true;
            setViewModel((OutageItemViewModel) variable);
        }
        return viewModelSet;
    }

    @Override
    public void setViewModel(@Nullable OutageItemViewModel ViewModel) {
        // Moves the change listener from the previous model to the new one before storing it, so
        // later property changes from the new model arrive at onChangeViewModel as local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits
        // for the next pass instead of being wiped when this one ends.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local names differ from the getters they hold: expiryText gets getName, displayName
        // getNameWithEllipsis, actionText getDescription, actionText2 getAccountNumber.
        OutageItemViewModel viewModel = this.viewModel;
        String displayName = null;
        boolean isSelected = false;
        String actionText = null;
        String actionText2 = null;
        boolean isInEditMode = false;
        String expiryText = null;
        // With a null model each text resolves to null and each boolean to false.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0)
                displayName = viewModel != null ? viewModel.getNameWithEllipsis() : null;
            if ((dirtyFlags & 0x83L) != 0)
                isSelected = (viewModel != null) && viewModel.isSelected();
            if ((dirtyFlags & 0x91L) != 0)
                actionText = viewModel != null ? viewModel.getDescription() : null;
            if ((dirtyFlags & 0xa1L) != 0)
                actionText2 = viewModel != null ? viewModel.getAccountNumber() : null;
            if ((dirtyFlags & 0x89L) != 0)
                isInEditMode = (viewModel != null) && viewModel.isReporting();
            if ((dirtyFlags & 0x85L) != 0)
                expiryText = viewModel != null ? viewModel.getName() : null;
        }
        // Example: property 993 sets 0x20; 0x20 & 0x85 is 0 so titleText is skipped, while 0x20 &
        // 0xa1 is non-zero so only footerText and actionText are rewritten.
        if ((dirtyFlags & 0x85L) != 0)
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleText, expiryText);
        // All five views take the same isReporting value, titleText, amountText and footerText
        // through setViewHidden and subtitleText and actionText through setViewVisible.
        if ((dirtyFlags & 0x89L) != 0) {
            ViewBindings.setViewHidden(this.titleText, isInEditMode);
            ViewBindings.setViewVisible(this.subtitleText, isInEditMode);
            ViewBindings.setViewHidden(this.amountText, isInEditMode);
            ViewBindings.setViewHidden(this.footerText, isInEditMode);
            ViewBindings.setViewVisible(this.actionText, isInEditMode);
        }
        if ((dirtyFlags & 0xc1L) != 0)
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.subtitleText, displayName);
        if ((dirtyFlags & 0x83L) != 0)
            ImageUtils.setImageActivated(this.iconImage, isSelected);
        if ((dirtyFlags & 0x91L) != 0)
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.amountText, actionText);
        // Both views receive getAccountNumber, so footerText and actionText always change together
        // on property 993.
        if ((dirtyFlags & 0xa1L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.footerText, actionText2);
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.actionText, actionText2);
        }
    }

    // maps data binding property ids to dirty flags; id 0 means every property changed
    private boolean onChangeViewModel(OutageItemViewModel viewModel, int id) {
        // Each recognised id ORs in exactly one bit and returns true; an unrecognised id returns
        // false and leaves dirtyFlags unchanged.
        if (id == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (id == 749) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (id == 525) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (id == 460) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (id == 939) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (id == 993) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (id == 526) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

}
