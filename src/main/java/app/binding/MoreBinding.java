/*
 * Binds a MoreViewModel to a scrolling screen: it shows or hides rows together with their
 * dividers, sets a version text and the checked state of a switch, and gives a fixed accessibility
 * description to each row. The constructor maps the inflated view tree into a 30-slot array. It
 * hands 22 of those views to the superclass, keeps eight locally, and then calls invalidateAll so
 * the first pass refreshes everything. When the observed model reports a property change,
 * onFieldChange passes it to onModelChanged, which ORs a bit into mDirtyFlags while holding the
 * object lock. executeBindings takes and clears those bits in one step and writes only the views
 * whose bits are set. setViewModel swaps the observed model and sets bit 0x1, which every refresh
 * mask includes, so a new model refreshes every view that reads from it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.ui.more.MoreViewModel;

public class MoreBinding extends MoreFragmentBinding {
    /**
     * Null tells mapBindings that this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots 25 to 29 for views found by their id. The static block
     * fills it once, before any constructor reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.more_notification_title, 25);
        sViewsWithIds.put(R.id.more_settings_title, 26);
        sViewsWithIds.put(R.id.more_moving_title, 27);
        sViewsWithIds.put(R.id.more_help_title, 28);
        sViewsWithIds.put(R.id.more_sign_out, 29);
    }
    private final ScrollView scrollView;
    private final View firstDivider;
    private final View secondDivider;
    private final View thirdDivider;
    private final View fourthDivider;
    private final TextView titleText3;
    private final View fifthDivider;
    private final View sixthDivider;
    /**
     * Pending-work bits. Bits 0x1 to 0x400 stand for model properties and 0x800 for the full
     * refresh that also sets content descriptions. The initial -1L makes hasPendingBindings report
     * true until the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    public MoreBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 30 covers indices 0 to 29. It must stay above the highest index used
        // in the private constructor and in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private MoreBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is watched.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[22]
                , (TextView) bindings[13]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[28]
                , (ConstraintLayout) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[27]
                , (TextView) bindings[1]
                , (TextView) bindings[25]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (SwitchCompat) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[26]
                , (Button) bindings[29]
        );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag that mapBindings used to find each view, so the view's tag no longer
        // holds that lookup value.
        this.scrollView.setTag(null);
        this.firstDivider = (View) bindings[10];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[12];
        this.secondDivider.setTag(null);
        this.thirdDivider = (View) bindings[14];
        this.thirdDivider.setTag(null);
        this.fourthDivider = (View) bindings[16];
        this.fourthDivider.setTag(null);
        this.titleText3 = (TextView) bindings[24];
        this.titleText3.setTag(null);
        this.fifthDivider = (View) bindings[4];
        this.fifthDivider.setTag(null);
        this.sixthDivider = (View) bindings[8];
        this.sixthDivider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.cityText.setTag(null);
        this.stateText.setTag(null);
        this.alertsText.setTag(null);
        this.balanceText.setTag(null);
        this.dueDateText.setTag(null);
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.autoPaySwitch.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        // Links this binding to the root view so the binding can be looked up from the view later.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules runs
        // executeBindings, which reads them all.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Locked because change callbacks set these bits and executeBindings reads and clears
        // them.
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 alone is enough for a full refresh, because every mask tested in
            // executeBindings (0x881, 0x803, 0x805, 0xa01 and so on) contains it.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, in setViewModel. Any other id returns false, and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((MoreViewModel) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that read the changed view model property as dirty.
    private boolean onModelChanged(MoreViewModel model, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, which every mask in executeBindings contains, so all model
            // getters are read again.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            // Each remaining case sets a single bit matched by one mask. For example, 82 sets 0x2,
            // which only 0x803 matches, so only isConnected is read again and only fifthDivider
            // and titleText are rewritten.
            case 82 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 336 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 337 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 242 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 275 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 156 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 706 :
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 420 :
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 123 :
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 224 :
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        // An unknown field id changes no bits and returns false, so no rebind follows.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted, and it goes to setViewModel. Any other id returns
        // false without changing state.
        if (1023 == variableId) {
            setViewModel((MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MoreViewModel viewModel) {
        // Moves the change listener in local slot 0 to the new model. That slot number is why
        // onFieldChange only handles case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 1023 changed.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelVersionText = null;
        boolean viewModelShowReleaseItem = false;
        boolean viewModelShowAppointmentsItem = false;
        boolean viewModelShowMoveServiceItem = false;
        boolean viewModelShowAutopay = false;
        boolean viewModelShowChoiceIdItem = false;
        boolean viewModelAid = false;
        boolean viewModelShowStopServiceItem = false;
        boolean viewModelAccountNumberPresent = false;
        boolean viewModelShowContactUs = false;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MoreViewModel viewModel = this.viewModel;
        // 0xfff covers all twelve bits that this class sets.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                    // With a null model the booleans stay false and the version text stays null,
                    // and those defaults are still written to the views below.
                    if (viewModel != null) {
                        viewModelShowReleaseItem = viewModel.isPecoBrand();
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {
                    if (viewModel != null) {
                        viewModelShowAppointmentsItem = viewModel.isConnected();
                    }
            }
            // 0x805 is 0x800, 0x4 and 0x1: this value is read again on a full refresh, on a new
            // model, or when property 336 changes.
            if ((dirtyFlags & 0x805L) != 0) {
                    if (viewModel != null) {
                        viewModelShowAutopay = viewModel.isFingerprintAvailable();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        viewModelAccountNumberPresent = viewModel.hasAccountNumber();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    if (viewModel != null) {
                        viewModelShowStopServiceItem = viewModel.canSwitchAccount();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (viewModel != null) {
                        viewModelShowMoveServiceItem = viewModel.isPaperlessEnabled();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (viewModel != null) {
                        viewModelAid = viewModel.isFingerprintEnabled();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                    if (viewModel != null) {
                        viewModelShowContactUs = viewModel.isNetworkUnavailable();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        viewModelVersionText = viewModel.getVersionText();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                    if (viewModel != null) {
                        viewModelShowChoiceIdItem = viewModel.isBgeBrand();
                    }
            }
        }
        // Each view write uses the same mask as the read that fed it, so a view is touched only
        // when its source was read again in this pass.
        if ((dirtyFlags & 0x811L) != 0) {
            analytics.ViewBindings.setViewVisible(this.firstDivider, viewModelShowStopServiceItem);
            analytics.ViewBindings.setViewVisible(this.dueDateText, viewModelShowStopServiceItem);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            analytics.ViewBindings.setViewVisible(this.secondDivider, viewModelShowMoveServiceItem);
            analytics.ViewBindings.setViewVisible(this.amountText, viewModelShowMoveServiceItem);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            analytics.ViewBindings.setViewVisible(this.thirdDivider, viewModelShowChoiceIdItem);
            analytics.ViewBindings.setViewVisible(this.nameText, viewModelShowChoiceIdItem);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            analytics.ViewBindings.setViewVisible(this.fourthDivider, viewModelShowReleaseItem);
            analytics.ViewBindings.setViewVisible(this.noteText, viewModelShowReleaseItem);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText3, viewModelVersionText);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            analytics.ViewBindings.setViewVisible(this.fifthDivider, viewModelShowAppointmentsItem);
            analytics.ViewBindings.setViewVisible(this.titleText, viewModelShowAppointmentsItem);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            analytics.ViewBindings.setViewVisible(this.sixthDivider, viewModelShowAutopay);
            analytics.ViewBindings.setViewVisible(this.statusText, viewModelShowAutopay);
            analytics.ViewBindings.setViewVisible(this.autoPaySwitch, viewModelShowAutopay);
        }
        // Only invalidateAll sets 0x800. The descriptions come from string resources, not from the
        // model, so they are rebuilt only on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The format string accessibility_button is filled with the item's own label
                // resource. The same pattern repeats for each row below, each with its own label.
                this.titleText.setContentDescription(String.format(this.titleText.getResources().getString(R.string.accessibility_button), this.titleText.getResources().getString(R.string.more_item_appointments)));
            }
            if (getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(String.format(this.subtitleText.getResources().getString(R.string.accessibility_button), this.subtitleText.getResources().getString(R.string.more_item_billing_video)));
            }
            if (getBuildSdkInt() >= 4) {
                this.nameText.setContentDescription(String.format(this.nameText.getResources().getString(R.string.accessibility_button), this.nameText.getResources().getString(R.string.more_item_choice_id)));
            }
            if (getBuildSdkInt() >= 4) {
                this.emailText.setContentDescription(String.format(this.emailText.getResources().getString(R.string.accessibility_button), this.emailText.getResources().getString(R.string.more_item_contact_us)));
            }
            if (getBuildSdkInt() >= 4) {
                this.phoneText.setContentDescription(String.format(this.phoneText.getResources().getString(R.string.accessibility_button), this.phoneText.getResources().getString(R.string.more_item_terms)));
            }
            if (getBuildSdkInt() >= 4) {
                this.addressText.setContentDescription(String.format(this.addressText.getResources().getString(R.string.accessibility_button), this.addressText.getResources().getString(R.string.more_item_move_service)));
            }
            if (getBuildSdkInt() >= 4) {
                this.cityText.setContentDescription(String.format(this.cityText.getResources().getString(R.string.accessibility_button), this.cityText.getResources().getString(R.string.more_item_start_service)));
            }
            if (getBuildSdkInt() >= 4) {
                this.stateText.setContentDescription(String.format(this.stateText.getResources().getString(R.string.accessibility_button), this.stateText.getResources().getString(R.string.more_item_stop_service)));
            }
            if (getBuildSdkInt() >= 4) {
                this.alertsText.setContentDescription(String.format(this.alertsText.getResources().getString(R.string.accessibility_button), this.alertsText.getResources().getString(R.string.more_item_alerts)));
            }
            if (getBuildSdkInt() >= 4) {
                this.balanceText.setContentDescription(String.format(this.balanceText.getResources().getString(R.string.accessibility_button), this.balanceText.getResources().getString(R.string.more_item_updates)));
            }
            if (getBuildSdkInt() >= 4) {
                this.dueDateText.setContentDescription(String.format(this.dueDateText.getResources().getString(R.string.accessibility_button), this.dueDateText.getResources().getString(R.string.more_item_default_account)));
            }
            if (getBuildSdkInt() >= 4) {
                this.amountText.setContentDescription(String.format(this.amountText.getResources().getString(R.string.accessibility_button), this.amountText.getResources().getString(R.string.more_item_edit_account_nickname)));
            }
            if (getBuildSdkInt() >= 4) {
                this.footerText.setContentDescription(String.format(this.footerText.getResources().getString(R.string.accessibility_button), this.footerText.getResources().getString(R.string.more_item_password)));
            }
            if (getBuildSdkInt() >= 4) {
                this.noteText.setContentDescription(String.format(this.noteText.getResources().getString(R.string.accessibility_button), this.noteText.getResources().getString(R.string.more_item_release)));
            }
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Driven by hasAccountNumber under mask 0xa01, so property 123 (bit 0x200) refreshes
            // only this view.
            analytics.ViewBindings.setViewVisible(this.subtitleText, viewModelAccountNumberPresent);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            analytics.ViewBindings.setViewVisible(this.rootLayout, viewModelShowContactUs);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // Sets the switch from isFingerprintEnabled. Mask 0x809 makes property 337 (bit 0x8)
            // update the checked state without touching visibility.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPaySwitch, viewModelAid);
        }
    }
}
