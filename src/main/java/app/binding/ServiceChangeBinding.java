/*
 * Binds the move-service review screen to a MoveServiceReviewViewModel. It shows stop and start
 * dates, the service address, the service type, electric and gas indicators, a loading overlay and
 * an e-bill check box. setViewModel registers the model as observed local field 0. Property change
 * events then flow through onFieldChange into updateDirtyFlags, which sets bits in dirtyFlags and
 * lets the base schedule a rebind. executeBindings snapshots those bits, re-reads only the
 * properties whose bits are set and writes the affected views. checkedListener carries check box
 * changes back into the model, giving the box two-way behaviour. Bit 0x4000 is set only by
 * invalidateAll and is part of every mask, so a full invalidation refreshes every view and
 * attaches the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.moving.MoveServiceReviewViewModel;

public class ServiceChangeBinding extends MovingMoveReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final FrameLayout mboundView16;

    // Writes the check box state back into the view model (two-way binding)
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = ServiceChangeBinding.this.checkBox.isChecked();
            final MoveServiceReviewViewModel viewModel = ServiceChangeBinding.this.viewModel;
            final boolean hasViewModel = viewModel != null;
            // With no model bound the change is dropped, and the box shows the new state until the
            // next rebind.
            if (hasViewModel) {
                viewModel.setAgreeEbillEnrolled(checked);
            }
        }
    };
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Ids listed here fill slots 17 to 38 of the objects array. Slots 1 to 16 come from views
        // tagged for binding, and slot 0 is the root, giving the 39 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_section, 17);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_current_address_label, 18);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_services_label, 19);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_services_barrier, 20);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_address_divider, 21);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_current_date_label, 22);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_current_date_warning, 23);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_date_edit_icon, 24);
        ServiceChangeBinding.sViewsWithIds.put(R.id.stop_date_divider, 25);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_section, 26);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_new_service_address_label, 27);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_address_edit_icon, 28);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_services_provider_label, 29);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_services_divide, 30);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_service_divider, 31);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_date_label, 32);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_date_warning, 33);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_date_edit_icon, 34);
        ServiceChangeBinding.sViewsWithIds.put(R.id.start_date_divider, 35);
        ServiceChangeBinding.sViewsWithIds.put(R.id.header_ebill, 36);
        ServiceChangeBinding.sViewsWithIds.put(R.id.loading, 37);
        ServiceChangeBinding.sViewsWithIds.put(R.id.space, 38);
    }

    public ServiceChangeBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 39, ServiceChangeBinding.sIncludes, ServiceChangeBinding.sViewsWithIds));
    }

    private ServiceChangeBinding(final DataBindingComponent component, final View view, final Object[] objects) {
        // A local field count of 1 reserves one observable slot, used by the view model registered
        // in setViewModel. Each cast must match the view type in its slot: slot 15 is the check
        // box and slot 16 is the loading frame held below.
        super(component, view, 1, (CheckBox) objects[15], (TextView) objects[36], (LottieAnimationView) objects[37], (Space) objects[38], (ImageView) objects[28], (View) objects[35], (ImageView) objects[34], (TextView) objects[32], (TextView) objects[33], (TextView) objects[27], (TextView) objects[26], (TextView) objects[14], (View) objects[31], (TextView) objects[7], (Barrier) objects[30], (ImageView) objects[8], (TextView) objects[9], (ImageView) objects[10], (TextView) objects[11], (TextView) objects[13], (ImageView) objects[12], (TextView) objects[29], (View) objects[21], (TextView) objects[18], (TextView) objects[6], (TextView) objects[22], (TextView) objects[23], (View) objects[25], (ImageView) objects[24], (TextView) objects[17], (TextView) objects[1], (Barrier) objects[20], (ImageView) objects[2], (TextView) objects[3], (ImageView) objects[4], (TextView) objects[5], (TextView) objects[19]);
        // -1 marks everything dirty, but invalidateAll at the end overwrites it with 0x4000.
        this.dirtyFlags = -1L;
        // The bound views have their mapping tags cleared once they are captured, so the tags do
        // not linger on the views.
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.mboundView16 = (FrameLayout) objects[16];
        this.mboundView16.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdIcon.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthIcon.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.seventhIcon.setTag(null);
        this.eighthLabel.setTag(null);
        this.eighthIcon.setTag(null);
        this.ninthLabel.setTag(null);
        this.setRootTag(view);
        // This first invalidation also makes the first executeBindings attach checkedListener,
        // because that step runs only when bit 0x4000 is set.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the view model, is observed. A true result tells the base to
        // schedule a rebind, while unknown property ids return false and cause none.
        return localFieldId == 0 && this.updateDirtyFlags((MoveServiceReviewViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        final boolean handled = true;
        // 1023 is the variable id this binding answers to; it is the same id that setViewModel
        // announces. Any other id returns false so the caller knows it was not handled.
        if (1023 == variableId) {
            this.setViewModel((MoveServiceReviewViewModel) value);
            return handled;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final MoveServiceReviewViewModel viewModel) {
        // Registering under field 0 moves the property listener from the old model to the new one.
        // Later changes in the new model then reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0 is in every read mask in executeBindings, so a new model causes all of its
            // properties to be re-read.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1023);
        // Only requests a rebind, and the views change on the next executeBindings pass. A burst
        // of setters therefore collapses into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean gasMove = false;
        boolean electricMove = false;
        boolean agreeEbillEnrolled = false;
        String serviceAddressText = null;
        boolean loading = false;
        boolean anyMove = false;
        String startDateText = null;
        String serviceTypeLabel = null;
        boolean electricAccount = false;
        String stopDateText = null;
        boolean gasAccount = false;
        long dirtyFlags;
        // Taking and clearing the flags under the lock means bits set while this pass runs are
        // kept for another pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        final MoveServiceReviewViewModel viewModel = this.viewModel;
        // 0x7fff covers bits 0 to 14, that is every property bit plus 0x4000. If none is set, no
        // model getter is called.
        if ((0x7fffL & dirtyFlags) != 0x0L) {
            // Each read is guarded by its own bit plus bit 0 and 0x4000. For example, field id 280
            // sets 0x4, which matches 0x4005, so only isElectricAccount is called.
            if ((dirtyFlags & 0x4005L) != 0x0L && viewModel != null) {
                electricAccount = viewModel.isElectricAccount();
            }
            if ((dirtyFlags & 0x4003L) != 0x0L && viewModel != null) {
                serviceAddressText = viewModel.getServiceAddressText();
            }
            if ((dirtyFlags & 0x4009L) != 0x0L && viewModel != null) {
                gasAccount = viewModel.isGasAccount();
            }
            if ((dirtyFlags & 0x4101L) != 0x0L && viewModel != null) {
                startDateText = viewModel.getSelectedStartDateText();
            }
            if ((dirtyFlags & 0x6001L) != 0x0L && viewModel != null) {
            }
            if ((dirtyFlags & 0x4201L) != 0x0L && viewModel != null) {
                agreeEbillEnrolled = viewModel.getAgreeEbillEnrolled();
            }
            if ((dirtyFlags & 0x4401L) != 0x0L && viewModel != null) {
                loading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x4081L) != 0x0L && viewModel != null) {
                gasMove = viewModel.isGasMove();
            }
            // 0x40c1 combines the electric move bit, the gas move bit, bit 0 and 0x4000. The
            // electric result then marks 0x10000 when true or 0x8000 when false, and only 0x8000
            // leads to the extra gas read below.
            if ((dirtyFlags & 0x40c1L) != 0x0L) {
                if (viewModel != null) {
                    electricMove = viewModel.isElectricMove();
                }
                if ((dirtyFlags & 0x40c1L) != 0x0L) {
                    if (electricMove) {
                        dirtyFlags |= 65536L;
                    }
                    else {
                        dirtyFlags |= 32768L;
                    }
                }
            }
            if ((dirtyFlags & 0x5001L) != 0x0L && viewModel != null) {
            }
            if ((dirtyFlags & 0x4011L) != 0x0L && viewModel != null) {
                stopDateText = viewModel.getSelectedStopDateText();
            }
            if ((dirtyFlags & 0x4021L) != 0x0L && viewModel != null) {
                serviceTypeLabel = viewModel.getServiceTypeLabel();
            }
            if ((dirtyFlags & 0x4801L) != 0x0L && viewModel != null) {
                viewModel.getServiceArea();
            }
        }
        // The gas move state is also needed for the combined flag when there is no electric move
        if ((dirtyFlags & 0x8000L) != 0x0L && viewModel != null) {
            gasMove = viewModel.isGasMove();
        }
        // Example: electric move false and gas move true. Bit 0x8000 is set, gasMove is read as
        // true, anyMove becomes true, and that value goes to setViewHidden for the fifth label and
        // icon. With electric move true, anyMove is true without reading gas.
        final long moveFlags = dirtyFlags & 0x40c1L;
        if (moveFlags != 0x0L) {
            anyMove = electricMove || gasMove;
        }
        if ((dirtyFlags & 0x4201L) != 0x0L) {
            // Pushes the model value into the box. With the listener attached, this can call back
            // into the model with the same value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, agreeEbillEnrolled);
        }
        if ((dirtyFlags & 0x4000L) != 0x0L) {
            // Passing null as the first listener leaves no plain change callback, so only the
            // inverse listener reacts to user toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if ((dirtyFlags & 0x4401L) != 0x0L) {
            // The loading overlay follows isLoading, and it refreshes only when the loading bit
            // 0x400 or bit 0 or 0x4000 is set.
            ViewBindings.setViewVisible(this.mboundView16, loading);
        }
        if ((dirtyFlags & 0x4101L) != 0x0L) {
            // The content description gets the same text as the label, so accessibility services
            // read the displayed date. It is set only when the build SDK reported by the base is 4
            // or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.firstLabel.setContentDescription(startDateText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, startDateText);
        }
        if ((dirtyFlags & 0x4021L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.secondLabel.setContentDescription(serviceTypeLabel);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, serviceTypeLabel);
        }
        if ((dirtyFlags & 0x4041L) != 0x0L) {
            // The electric move value drives both the third icon and its label, so the two always
            // change visibility together.
            ViewBindings.setViewVisible(this.thirdIcon, electricMove);
            ViewBindings.setViewVisible(this.thirdLabel, electricMove);
        }
        if ((dirtyFlags & 0x4081L) != 0x0L) {
            // Uses gasMove as read under 0x4081. That read is unconditional on the electric
            // result, so this pair stays correct even when the electric move is true.
            ViewBindings.setViewVisible(this.fourthIcon, gasMove);
            ViewBindings.setViewVisible(this.fourthLabel, gasMove);
        }
        if (moveFlags != 0x0L) {
            ViewBindings.setViewHidden(this.fifthLabel, anyMove);
            ViewBindings.setViewHidden(this.fifthIcon, anyMove);
        }
        if ((dirtyFlags & 0x4011L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.sixthLabel.setContentDescription(stopDateText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthLabel, stopDateText);
        }
        if ((dirtyFlags & 0x4003L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.seventhLabel.setContentDescription(serviceAddressText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhLabel, serviceAddressText);
        }
        if ((dirtyFlags & 0x4005L) != 0x0L) {
            // The electric account flag controls the seventh icon and the eighth label as a pair,
            // while the gas account flag below controls the eighth icon and ninth label.
            ViewBindings.setViewVisible(this.seventhIcon, electricAccount);
            ViewBindings.setViewVisible(this.eighthLabel, electricAccount);
        }
        if ((dirtyFlags & 0x4009L) != 0x0L) {
            ViewBindings.setViewVisible(this.eighthIcon, gasAccount);
            ViewBindings.setViewVisible(this.ninthLabel, gasAccount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is the only bit that appears in every mask, so this alone makes the next pass
            // re-read all properties and re-attach the check box listener.
            this.dirtyFlags = 16384L;
        }
        this.requestRebind();
    }

    // Maps a changed property id of the view model to the dirty flags it invalidates
    private boolean updateDirtyFlags(final MoveServiceReviewViewModel moveServiceReviewViewModel, final int fieldId) {
        boolean changed = true;
        // Field id 0 reports that every property changed, so it sets bit 0, which every read mask
        // contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return changed;
            }
        }
        if (fieldId == 204) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return changed;
            }
        }
        // This id sets 0xce, which is 0x2, 0x4, 0x8, 0x40 and 0x80 combined. It therefore re-reads
        // the address, both account flags and both move flags in one pass.
        if (fieldId == 210) {
            synchronized (this) {
                this.dirtyFlags |= 0xceL;
                return changed;
            }
        }
        if (fieldId == 280) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return changed;
            }
        }
        if (fieldId == 364) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return changed;
            }
        }
        if (fieldId == 359) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return changed;
            }
        }
        // Shares bit 0x10 with id 359, so either change re-reads the stop date text.
        if (fieldId == 779) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return changed;
            }
        }
        if (fieldId == 560) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return changed;
            }
        }
        if (fieldId == 279) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return changed;
            }
        }
        if (fieldId == 363) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return changed;
            }
        }
        if (fieldId == 776) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return changed;
            }
        }
        // Shares bit 0x100 with id 776, so either change re-reads the start date text.
        if (fieldId == 358) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return changed;
            }
        }
        if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return changed;
            }
        }
        if (fieldId == 494) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
                return changed;
            }
        }
        // Ids not listed here leave the flags untouched, and the false result means no rebind is
        // scheduled.
        changed = false;
        return changed;
    }
}
