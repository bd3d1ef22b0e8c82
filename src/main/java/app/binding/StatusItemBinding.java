/*
 * Binds an account list row to an AccountItemViewModel. The masked account number goes to the
 * title, the street number to the subtitle, the unit number to the value text, the selected state
 * to the icon, and the description to the root's content description. Property callbacks and
 * setListItem set bits in a dirty mask, and requestRebind schedules a pass. executeBindings then
 * reads and clears the mask so only views whose inputs changed are rewritten.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusItemBinding extends ListItemBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is a new model, 0x2 property 183, 0x4 property 749, 0x8 property 525, 0x10 property
     * 939, 0x20 property 993 and 0x40 a full invalidation. The constructor's invalidateAll sets
     * only 0x40.
     */
    private long dirtyFlags = -1L;
    public StatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots in the order the casts below expect: 0 is the root
        // ConstraintLayout, 1 the icon, 2 the title, 3 the subtitle and 4 the value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the list item model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
        );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.value.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered by setListItem. Callbacks for any other slot are
                // ignored.
                return onChangeViewModel((app.ui.unauth.AccountItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.ui.unauth.AccountItemViewModel ViewModel, int fieldId) {
        // Property id 0 stands for all properties, so it sets the new-model bit and every view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 749) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 939) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 993) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is handled, routed to setListItem. Other ids return false.
        if (1023 == variableId) {
            setListItem((app.ui.unauth.AccountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable app.ui.unauth.AccountItemViewModel ViewModel) {
        // Moves the slot-0 observer to the new model before storing it, so callbacks from a
        // previously bound item no longer dirty this row.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock lets a change that arrives mid-pass
            // schedule its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String unitNumber = null;
        java.lang.String ViewModelMaskedAccountNumber = null;
        java.lang.String streetNumber = null;
        java.lang.String description = null;
        boolean selected = false;
        app.ui.unauth.AccountItemViewModel ViewModel = model;

        // Each mask below is 0x41 plus the bit of one property: 0x61 for 993, 0x49 for 525, 0x45
        // for 749, 0x51 for 939 and 0x43 for 183. For example, a callback for property 939 leaves
        // 0x10, so only the street number is read and only the subtitle updated.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                    // With a null model each value keeps its default: null text, not selected and
                    // a null description.
                    if (ViewModel != null) {
                        // read viewModel.unitNumber
                        unitNumber = ViewModel.getUnitNumber();
                    }
            }

            if ((dirtyFlags & 0x49L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.maskedAccountNumber
                        ViewModelMaskedAccountNumber = ViewModel.getMaskedAccountNumber();
                    }
            }

            if ((dirtyFlags & 0x45L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.selected
                        selected = ViewModel.isSelected();
                    }
            }

            if ((dirtyFlags & 0x51L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.streetNumber
                        streetNumber = ViewModel.getStreetNumber();
                    }
            }

            if ((dirtyFlags & 0x43L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.description
                        description = ViewModel.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.title, ViewModelMaskedAccountNumber);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The icon's activated state follows the selected flag through
            // ImageUtils.setImageActivated.
            analytics.ImageUtils.setImageActivated(this.icon, selected);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.subtitle, streetNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.value, unitNumber);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The description is set on the row's root, so accessibility services announce the
            // whole row with it.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(description);
            }
        }
    }
}
