/*
 * Binds an alerts screen to an AlertsMainViewModel and to an included account-picker sheet.
 * onFieldChange turns property changes reported by the view model into bits in mDirtyFlags, and
 * setViewModel and invalidateAll also set bits and request a rebind. executeBindings later takes
 * and clears those bits under the object lock. It calls only the view-model getters whose bits are
 * set, then pushes visibility and the model into the views and the included sheet. mDirtyFlags is
 * the state shared between the change handlers and the binding pass, so each method that touches
 * it does so inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import alerts.ui.AlertsMainViewModel;
import analytics.ViewBindings;

public class AlertsPreferenceBinding extends AlertsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions are mapped to slots 5 to 8 of the nine-slot array
     * that mapBindings fills; slots 0 to 3 hold the expression-bound views captured in the
     * constructor and slot 4 holds the include.
     */
    private static final SparseIntArray sViewsWithIds;
    private final TextView mAlertsTitle;
    private final ConstraintLayout mRootLayout;
    private final LottieAnimationView mEmptyAnimation;
    private final TextView mPreferenceButton;
    /**
     * Bit layout used below: 1 for the included sheet, 2 when the view model is replaced or
     * changes as a whole, 4 plus 64 for field 8, 4 for field 25, 8 for fields 51 and 53, 16 for
     * field 52, 32 for field 54, and 256 for a full refresh. Bits 512 to 4096 are only set on the
     * local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root (index 0) has one include, account_picker in slot 4, which becomes
        // detailSheet.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"account_picker"}, new int[]{4}, new int[]{R.layout.account_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alerts_preference_button, 5);
        sViewsWithIds.put(R.id.alerts_preference_divider, 6);
        sViewsWithIds.put(R.id.alerts_recycler_list, 7);
        sViewsWithIds.put(R.id.space, 8);
    }

    /**
     * mapBindings walks rootView and fills a nine-element array using the view tags and the id
     * table; the private constructor then unpacks that array by slot.
     */
    public AlertsPreferenceBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 9, sIncludes, sViewsWithIds));
    }

    private AlertsPreferenceBinding(DataBindingComponent bindingComponent, View rootView, Object[] objArr) {
        // Slots 4 to 8 go to the parent type's fields, and the casts assume the layout puts those
        // views in those slots; any other view type throws ClassCastException here.
        super(bindingComponent, rootView, 2, (DetailSheetBinding) objArr[4], (TextView) objArr[5], (View) objArr[6], (RecyclerView) objArr[7], (Space) objArr[8]);
        // This must come after the super constructor has assigned detailSheet from slot 4.
        setContainedBinding(this.detailSheet);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        // Each expression-bound view has its mapping tag cleared once it has been captured.
        this.mRootLayout.setTag(null);
        this.mPreferenceButton = (TextView) objArr[1];
        this.mPreferenceButton.setTag(null);
        this.mAlertsTitle = (TextView) objArr[2];
        this.mAlertsTitle.setTag(null);
        this.mEmptyAnimation = (LottieAnimationView) objArr[3];
        this.mEmptyAnimation.setTag(null);
        setRootTag(rootView);
        // invalidateAll sets the full-refresh bit 256 and schedules the first executeBindings, so
        // every view gets a value once even if no view model is ever supplied.
        invalidateAll();
    }


    /**
     * Only a whole-object change (field 0) of the included sheet is tracked. It sets bit 1, which
     * makes hasPendingBindings report true until the next pass clears the bits.
     */
    private boolean onChangeAccountPicker(DetailSheetBinding detailSheet, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Maps a view-model property id to the dirty bits of the views that read it, and returns false
     * for ids this binding ignores. For example, field 8 sets 68, which is bits 4 and 64, so the
     * next pass calls hasMultipleAccounts again (mask 262) and also isFetching and isLoading
     * (masks 354 and 322).
     */
    private boolean onChangeViewModel(AlertsMainViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 68;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 54) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending bits of this binding are checked under the lock first. If there are none, the
        // included sheet's pending state still counts, because executeBindings always runs the
        // sheet's bindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 256 is part of every view-model mask tested in
            // executeBindings, so the bits it replaces would add nothing.
            this.mDirtyFlags = 256;
        }
        // The included sheet is invalidated too, so a full refresh also reaches its views.
        this.detailSheet.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the included sheet and local id 1 is the view model registered in
        // setViewModel, which matches the two local fields passed to the super constructor.
        switch (localFieldId) {
            case 0:
                return onChangeAccountPicker((DetailSheetBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AlertsMainViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the value was not applied.
        if (1023 == variableId) {
            setViewModel((AlertsMainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlertsMainViewModel viewModel) {
        // Registering under local id 1 first means later property changes of this view model reach
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every view-model mask, so a new view model refreshes each view it
            // drives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared together under the lock. A change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlertsMainViewModel viewModel = this.viewModel;
        int viewModelEmptyViewVisibility;
        int viewModelHasMultipleAccountsVisibility;
        boolean viewModelIsError;
        boolean viewModelIsFetching;
        boolean viewModelIsLoading;
        // 510 covers every view-model bit except bit 1. When none of them is set, the derived
        // values keep their defaults, none of the setters below run, and only the included sheet's
        // pass at the end executes.
        if ((dirtyFlags & 510) != 0) {
            if ((dirtyFlags & 266) != 0 && viewModel != null) {
                viewModelEmptyViewVisibility = viewModel.getEmptyViewVisibility();
            } else {
                viewModelEmptyViewVisibility = 0;
            }
            if ((dirtyFlags & 262) != 0) {
                boolean viewModelHasMultipleAccounts = false;
                if (viewModel != null) {
                    viewModelHasMultipleAccounts = viewModel.hasMultipleAccounts();
                }
                if ((dirtyFlags & 262) != 0) {
                    if (viewModelHasMultipleAccounts) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                // GONE (8) hides the account picker when there is a single account. A null view
                // model counts as a single account, so the picker is hidden.
                if (viewModelHasMultipleAccounts) {
                    viewModelHasMultipleAccountsVisibility = 0;
                } else {
                    viewModelHasMultipleAccountsVisibility = 8;
                }
            } else {
                viewModelHasMultipleAccountsVisibility = 0;
            }
            if ((dirtyFlags & 274) != 0 && viewModel != null) {
                viewModelIsError = viewModel.isError();
            } else {
                viewModelIsError = false;
            }
            if ((dirtyFlags & 386) != 0) {
                if (viewModel != null) {
                    viewModel.getAlertItems();
                }
            }
            // 354 covers bits 2, 32, 64 and 256. When the model is not fetching, the local bit 512
            // is set, and that bit is what lets the step after this block call isLoading.
            if ((dirtyFlags & 354) != 0) {
                viewModelIsFetching = false;
                if (viewModel != null) {
                    viewModelIsFetching = viewModel.isFetching();
                }
                if ((dirtyFlags & 354) != 0) {
                    if (viewModelIsFetching) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
            } else {
                viewModelIsFetching = false;
            }
            if ((dirtyFlags & 322) != 0 && viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            } else {
                viewModelIsLoading = false;
            }
        } else {
            viewModelEmptyViewVisibility = 0;
            viewModelHasMultipleAccountsVisibility = 0;
            viewModelIsError = false;
            viewModelIsFetching = false;
            viewModelIsLoading = false;
        }
        // Loading state is only consulted when the view model is not fetching
        if ((dirtyFlags & 512) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
        }
        boolean emptyAnimationVisible = false;
        if ((dirtyFlags & 354) != 0) {
            // The empty animation shows while fetching, or while loading when not fetching. For
            // example, fetching false and loading true gives visible, and both false gives hidden.
            emptyAnimationVisible = viewModelIsFetching ? true : viewModelIsLoading;
        }
        if ((dirtyFlags & 262) != 0) {
            // The visibility is set on the included sheet's root view directly, not through the
            // sheet's own bindings.
            this.detailSheet.getRoot().setVisibility(viewModelHasMultipleAccountsVisibility);
        }
        if ((dirtyFlags & 258) != 0) {
            // The view model is handed to the sheet only on bit 2 or a full refresh (mask 258).
            // The sheet's own pass at the end of this method applies it.
            this.detailSheet.setModel(viewModel);
        }
        if ((dirtyFlags & 266) != 0) {
            // Mask 266 (bits 2, 8 and 256) includes the bit that fields 51 and 53 set, so either
            // of those changes updates only this button.
            this.mPreferenceButton.setVisibility(viewModelEmptyViewVisibility);
        }
        if ((dirtyFlags & 274) != 0) {
            ViewBindings.setViewVisible(this.mAlertsTitle, viewModelIsError);
        }
        if ((dirtyFlags & 354) != 0) {
            ViewBindings.setViewVisible(this.mEmptyAnimation, emptyAnimationVisible);
        }
        // The included sheet's pending bindings run last, after setModel above, so the sheet binds
        // against the current model in the same pass.
        ViewDataBinding.executeBindingsOn(this.detailSheet);
    }
}
