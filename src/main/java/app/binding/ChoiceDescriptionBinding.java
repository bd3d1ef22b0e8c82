/*
 * Binds an OutageViewModel to a layout with a description block, two option texts, a divider, a
 * loading animation and a missing-identifier message, and passes the same view model to an
 * included header binding. setViewModel and the view model's property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks they hit. Each view's mask contains 2048, the value invalidateAll
 * writes, and 2, the bit for a replaced view model. The included header is invalidated, checked
 * for pending work and bound together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import u3.OutageViewModel;
import analytics.ViewBindings;

public class ChoiceDescriptionBinding extends ChoiceIdBinding {
    /**
     * One included layout, account_picker, sits under the view in slot 0 and is delivered in slot
     * 8 of the eleven-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id go to slots 9 and 10. They are passed to the superclass but are
     * not tag-cleared like the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"account_picker"}, new int[]{8}, new int[]{R.layout.account_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choice_description, 9);
        sViewsWithIds.put(R.id.contents_background, 10);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView missingIdentifierText;
    /**
     * Starts with all bits set and is overwritten by invalidateAll during construction. It is read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    {
        // Instance initializers run after the superclass constructor returns, so headerView is
        // already assigned here when it is registered as a contained binding.
        setContainedBinding(headerView);
    }

    public ChoiceDescriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChoiceDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves registration slot 0 for the included header and slot 1 for
        // the view model, the two ids onFieldChange switches on.
        super(bindingComponent, root, 2,
                (DetailSheetBinding) bindings[8], (android.widget.TextView) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (android.view.View) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (com.airbnb.lottie.LottieAnimationView) bindings[7]);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.optionOneText.setTag(null);
        this.optionTwoText.setTag(null);
        this.loadingAnimation.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.missingIdentifierText = (android.widget.TextView) bindings[1];
        this.missingIdentifierText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing replaces any pending bits with one flag that every mask
            // in executeBindings contains.
            mDirtyFlags = 2048;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts here because this binding's executeBindings is what
        // runs it.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 1023 returns false, which tells the caller the variable was not taken.
        boolean variableSet = true;
        // 1023 is the view model variable id
        if (1023 == variableId) {
            setViewModel((OutageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OutageViewModel ViewModel) {
        // Slot 1 makes the new view model's later property changes reach onFieldChange with id 1.
        // Bit 2 then makes every view re-read, and a null view model leaves each value at its
        // default.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBinding((DetailSheetBinding) object, fieldId);
            case 1:
                return onChangeViewModel((OutageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBinding(DetailSheetBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 lies outside mask 4094, so a header change alone rebinds none of this
                    // layout's own views and only executeBindingsOn(headerView) does work.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(OutageViewModel ViewModel, int fieldId) {
        // Field 0 sets 2, like a new view model, so everything is re-read. Field 8 sets 252, bits
        // 4 through 128, which covers every property-backed view. Fields 212, 213 and 497 set 124,
        // which is the same set minus 128, so the loading animation is left alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    mDirtyFlags |= 252;
                }
                return true;
            }
            case 213: {
                synchronized (this) {
                    mDirtyFlags |= 124;
                }
                return true;
            }
            case 835: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
            case 212: {
                synchronized (this) {
                    mDirtyFlags |= 124;
                }
                return true;
            }
            case 497: {
                synchronized (this) {
                    mDirtyFlags |= 124;
                }
                return true;
            }
            case 833: {
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            }
            case 281: {
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
            }
            case 853: {
                synchronized (this) {
                    mDirtyFlags |= 32;
                }
                return true;
            }
            case 365: {
                synchronized (this) {
                    mDirtyFlags |= 64;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below, null text and false visibility, are what the views receive when the
        // view model is null.
        OutageViewModel viewModel = this.viewModel;
        java.lang.String viewModelOptionTwoText = null;
        java.lang.String viewModelDescription = null;
        boolean viewModelOptionsVisible = false;
        boolean viewModelLoading = false;
        boolean viewModelDescriptionVisible = false;
        boolean viewModelMissingIdentifierVisible = false;

        // 4094 is every bit from 2 to 2048, so this block runs for any pending change except a
        // header-only one.
        if ((dirtyFlags & 4094L) != 0) {
            if ((dirtyFlags & 2066L) != 0 && viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.getAccountName();
            }
            if ((dirtyFlags & 2082L) != 0 && viewModel != null) {
                // read viewModel.optionsVisible
                viewModelOptionsVisible = viewModel.isAccountNumberReady();
            }
            if ((dirtyFlags & 2178L) != 0 && viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getAccountDetailsLoading();
            }
            if ((dirtyFlags & 2114L) != 0 && viewModel != null) {
                // read viewModel.optionTwoText
                viewModelOptionTwoText = viewModel.getAccountNumber3();
            }
            if ((dirtyFlags & 2090L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionVisible
                    viewModelDescriptionVisible = viewModel.isAccountNameReady();
                }
                if ((dirtyFlags & 2090L) != 0) {
                    if (viewModelDescriptionVisible) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            }
            if ((dirtyFlags & 2054L) != 0 && viewModel != null) {
                // read viewModel.missingIdentifierVisible
                viewModelMissingIdentifierVisible = viewModel.isAccountIdentifierMissing();
            }
        }
        // For example, field 833 sets only 8. That hits mask 2090, so isAccountNameReady is read;
        // if it returns true, 8192 is set and this branch reads isAccountNumberReady, and a true
        // result shows the divider. The option texts, under mask 2082, are not rebound.
        if ((dirtyFlags & 8192L) != 0 && viewModel != null) {
            // the divider needs optionsVisible even when only descriptionVisible changed
            viewModelOptionsVisible = viewModel.isAccountNumberReady();
        }
        // read viewModel.descriptionVisible ? viewModel.optionsVisible : false
        boolean dividerVisible = (dirtyFlags & 2090L) != 0 ? (viewModelDescriptionVisible ? viewModelOptionsVisible : false) : false;

        // The header receives the view model only on replacement or a full invalidate (mask 2050),
        // not on each property change.
        if ((dirtyFlags & 2050L) != 0) {

            this.headerView.setModel(viewModel);
        }
        if ((dirtyFlags & 2090L) != 0) {

            ViewBindings.setViewVisible(this.divider, dividerVisible);
        }
        if ((dirtyFlags & 2058L) != 0) {

            ViewBindings.setViewVisible(this.titleText, viewModelDescriptionVisible);
            ViewBindings.setViewVisible(this.descriptionText, viewModelDescriptionVisible);
        }
        if ((dirtyFlags & 2066L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
        }
        if ((dirtyFlags & 2082L) != 0) {

            ViewBindings.setViewVisible(this.optionOneText, viewModelOptionsVisible);
            ViewBindings.setViewVisible(this.optionTwoText, viewModelOptionsVisible);
        }
        if ((dirtyFlags & 2114L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTwoText, viewModelOptionTwoText);
        }
        if ((dirtyFlags & 2178L) != 0) {

            ViewBindings.setViewVisible(this.loadingAnimation, viewModelLoading);
        }
        if ((dirtyFlags & 2054L) != 0) {

            ViewBindings.setViewVisible(this.missingIdentifierText, viewModelMissingIdentifierVisible);
        }
        // The included header's pending bindings run after this layout's own views are set.
        executeBindingsOn(headerView);
    }
}
