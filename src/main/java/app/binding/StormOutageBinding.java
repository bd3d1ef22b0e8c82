/*
 * Binds a StormPresenter's outage state to a storm outage screen and to two nested bindings: the
 * header (an account picker) and the footer (a no-network panel). The constructor casts the 59
 * mapped views into the base class and then invalidates everything. Presenter property changes
 * arrive through onFieldChange, which ORs bits into mDirtyFlags. executeBindings then takes and
 * clears those bits under the lock, calls only the presenter getters whose bits are set, and
 * derives visibility flags from them. It applies the results to the views and finally runs the
 * nested bindings. setStormViewModel must be called to register the presenter in observable slot
 * 2; otherwise its changes never reach onChangeViewModel.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.storm.root.StormPresenter;
import com.draratix.mobile.ui.storm.root.StormPresenter.OutageState;
import com.ifactorconsulting.acelectric.R;


public class StormOutageBinding extends StormBinding {

    /**
     * Describes which layouts are included, and where. Slot 0 (the root frame) hosts
     * layout_no_network at binding index 46, and slot 2 (the content layout) hosts account_picker
     * at index 45. It is sized to the same 59 entries that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their fixed indexes 47 to 58 in the
     * bindings array, so that mapBindings places those views where the constructor's casts expect
     * them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the layout (binding index 0). It is held only so that its mapping tag can be
     * cleared.
     */
    private final FrameLayout rootFrame;
    private final ConstraintLayout contentLayout;
    private final View dividerOne;
    private final View dividerTwo;
    /**
     * First word of the dirty bits. Bit 0x1 is the footer include, 0x2 the header include and 0x4
     * the presenter object itself. Bits 0x8 through 0x8000000 are individual presenter properties,
     * and 0x40000000 means rebind everything. Bits above 30 are never set by listeners;
     * executeBindings sets them on its local copy to record which branch a conditional took. The
     * constructor's invalidateAll replaces the starting value of -1 before any bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of dirty bits. executeBindings uses it only locally, to record derived branch
     * choices such as OFF versus not OFF (4 or 2) and ON versus not ON (16 or 8); invalidateAll
     * resets it to zero.
     */
    private long mDirtyFlags1 = -1L;

    public StormOutageBinding(DataBindingComponent component, View root) {
        // mapBindings walks the inflated tree and returns 59 slots, placing views by tag or by
        // sViewsWithIds and placing the two includes by sIncludes. The private constructor relies
        // on every index in that array having the type it casts to.
        this(component, root, ViewDataBinding.mapBindings(component, root, 59, sIncludes, sViewsWithIds));
    }

    private StormOutageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The count 3 reserves the observable slots 0, 1 and 2 that onFieldChange switches on.
        // Every numeric index passed here must match the position mapBindings used for that view,
        // or the cast fails at construction.
        super(component, root, 3, (DetailSheetBinding) bindings[45],
                (LayoutNoNetworkBinding) bindings[46], (TextView) bindings[42],
                (View) bindings[5], (TextView) bindings[51], (ImageView) bindings[6],
                (ImageView) bindings[49], (Space) bindings[52], (TextView) bindings[50],
                (ImageView) bindings[13], (TextView) bindings[53], (ImageView) bindings[15],
                (TextView) bindings[16], (Space) bindings[54], (TextView) bindings[17],
                (TextView) bindings[18], (LottieAnimationView) bindings[14],
                (LottieAnimationView) bindings[12], (LottieAnimationView) bindings[11],
                (ImageView) bindings[20], (TextView) bindings[22], (TextView) bindings[23],
                (TextView) bindings[24], (TextView) bindings[21], (Button) bindings[48],
                (TextView) bindings[47], (Group) bindings[4], (Group) bindings[3],
                (Group) bindings[7], (Group) bindings[10], (Group) bindings[8],
                (Group) bindings[19], (Group) bindings[9], (Group) bindings[25],
                (TextView) bindings[44], (TextView) bindings[29], (TextView) bindings[32],
                (TextView) bindings[34], (TextView) bindings[33], (TextView) bindings[30],
                (TextView) bindings[31], (TextView) bindings[40], (Button) bindings[28],
                (TextView) bindings[38], (ImageView) bindings[55], (TextView) bindings[27],
                (TextView) bindings[26], (TextView) bindings[35], (TextView) bindings[36],
                (TextView) bindings[37], (TextView) bindings[58], (SwipeRefreshLayout) bindings[1],
                (View) bindings[56], (View) bindings[57], (View) bindings[41]);
        // Registering both includes as contained bindings ties them to this binding's lifecycle,
        // so that their invalidation and execution are driven from here.
        setContainedBinding(this.headerInclude);
        setContainedBinding(this.footerInclude);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clearing the tags that mapBindings used for lookup leaves the views with the plain tag
        // state they have after inflation. The same is done for every bound view below.
        this.rootFrame.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.dividerOne = (View) bindings[39];
        this.dividerOne.setTag(null);
        this.dividerTwo = (View) bindings[43];
        this.dividerTwo.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.iconTertiary.setTag(null);
        this.detailText.setTag(null);
        this.summaryText.setTag(null);
        this.stormText.setTag(null);
        this.spinnerAnimation.setTag(null);
        this.pulseAnimation.setTag(null);
        this.waitAnimation.setTag(null);
        this.alertIcon.setTag(null);
        this.headlineText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.footnoteText.setTag(null);
        this.groupOne.setTag(null);
        this.groupTwo.setTag(null);
        this.groupThree.setTag(null);
        this.groupFour.setTag(null);
        this.groupFive.setTag(null);
        this.groupSix.setTag(null);
        this.groupSeven.setTag(null);
        this.groupEight.setTag(null);
        this.firstInfoText.setTag(null);
        this.secondInfoText.setTag(null);
        this.thirdInfoText.setTag(null);
        this.fourthInfoText.setTag(null);
        this.fifthInfoText.setTag(null);
        this.sixthInfoText.setTag(null);
        this.seventhInfoText.setTag(null);
        this.eighthInfoText.setTag(null);
        this.secondaryButton.setTag(null);
        this.outageStatusText.setTag(null);
        this.outageTimeText.setTag(null);
        this.outageDetailText.setTag(null);
        this.estimatedRestoreText.setTag(null);
        this.crewStatusText.setTag(null);
        this.reportTimeText.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyStateView.setTag(null);
        // setRootTag must come before invalidateAll so that the root already points back at this
        // binding when the first rebind is requested.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The dirty words are read under the same lock that writers use. The nested bindings are
        // asked afterwards, outside the lock, because they guard their own state.
        synchronized (this) {
            if (this.mDirtyFlags != 0L || this.mDirtyFlags1 != 0L) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        if (this.footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x40000000 is set. Nearly every mask in executeBindings
            // includes that bit (for example 0x4000000c), so one bit forces every expression to be
            // recomputed without listing them all.
            this.mDirtyFlags = 1073741824L;
            this.mDirtyFlags1 = 0L;
        }
        // Both includes are invalidated too; otherwise a full rebind here would leave their views
        // stale.
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object model, int fieldId) {
        // Slot numbers come from the registrations: slot 2 is registered by setStormViewModel
        // through updateRegistration. Slots 0 and 1 are cast to the footer and header binding
        // types. An unknown slot returns false, so no rebind is requested.
        switch (index) {
            case 0:
                return this.onChangeNoNetwork((LayoutNoNetworkBinding) model, fieldId);
            case 1:
                return this.onChangeAccountPicker((DetailSheetBinding) model, fieldId);
            case 2:
                return this.onChangeViewModel((StormPresenter) model, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNoNetwork(LayoutNoNetworkBinding viewModel, int fieldId) {
        // Field id 0 means the observed object as a whole changed. Only then is bit 0x1 set; any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountPicker(DetailSheetBinding viewModel, int fieldId) {
        // Same rule as the footer handler, but it marks bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(StormPresenter viewModel, int fieldId) {
        // Each recognised field id ORs one or more bits; returning true asks the framework to
        // schedule a rebind. Some ids set several bits because several expressions depend on that
        // property. For example, 477 sets 0x5500, that is 0x100, 0x400, 0x1000 and 0x4000. This
        // refreshes the status text, the secondary icon resource, the tertiary icon resource and
        // the summary text, because those four masks in executeBindings (0x40000104, 0x40000404,
        // 0x40001004, 0x40004004) each contain one of those bits.
        if (fieldId == 0) {
            // Id 0 sets 0x4, the same bit setStormViewModel sets, because every presenter-derived
            // mask includes 0x4.
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 558) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 936) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 997) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 995) {
            synchronized (this) {
                // This id marks both 0x20 (the divider content description) and 0x40 (divider
                // enabled), so both are recomputed, whereas 997 and 996 each refresh only one of
                // them.
                this.mDirtyFlags |= 96L;
            }
            return true;
        }
        if (fieldId == 996) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == 610) {
            synchronized (this) {
                // A wide mask: a single property change here dirties many of the per-expression
                // bits at once.
                this.mDirtyFlags |= 0xce7fe80L;
            }
            return true;
        }
        if (fieldId == 477) {
            synchronized (this) {
                this.mDirtyFlags |= 0x5500L;
            }
            return true;
        }
        if (fieldId == 598) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == 600) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 568) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        if (fieldId == 930) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        if (fieldId == 612) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        if (fieldId == 613) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        if (fieldId == 353) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        }
        if (fieldId == 602) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }
            return true;
        }
        if (fieldId == 368) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }
            return true;
        }
        if (fieldId == 601) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }
            return true;
        }
        if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
            }
            return true;
        }
        if (fieldId == 367) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
            }
            return true;
        }
        if (fieldId == 710) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608L;
            }
            return true;
        }
        if (fieldId == 714) {
            synchronized (this) {
                // Sets both 0x1000000 and 0x2000000, so it covers the two expressions that ids 607
                // and 356 refresh individually.
                this.mDirtyFlags |= 50331648L;
            }
            return true;
        }
        if (fieldId == 607) {
            synchronized (this) {
                this.mDirtyFlags |= 16777216L;
            }
            return true;
        }
        if (fieldId == 356) {
            synchronized (this) {
                this.mDirtyFlags |= 33554432L;
            }
            return true;
        }
        if (fieldId == 712) {
            synchronized (this) {
                this.mDirtyFlags |= 67108864L;
            }
            return true;
        }
        if (fieldId == 603) {
            synchronized (this) {
                this.mDirtyFlags |= 134217728L;
            }
            return true;
        }
        // Unrecognised field ids fall through to false and leave the dirty bits untouched.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returned = true;
        // Only variable id 1023 is accepted. Anything else returns false, so a caller can tell
        // that the layout has no such variable.
        if (1023 == variableId) {
            this.setStormViewModel((StormPresenter) variable);
        } else {
            returned = false;
        }
        return returned;
    }

    @Override
    public void setStormViewModel(StormPresenter ViewModel) {
        // Registering before storing the field moves the property listener from the old presenter
        // to the new one, in slot 2. A null presenter removes the listener.
        this.updateRegistration(2, ViewModel);
        this.stormViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in every presenter-dependent mask, so replacing the presenter recomputes
            // all of its expressions on the next pass.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags1;
        // The dirty words are copied and zeroed in one locked step. A change that arrives while
        // the views are being updated then sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags1 = this.mDirtyFlags1;
            this.mDirtyFlags1 = 0L;
        }
        StormPresenter viewModel = this.stormViewModel;
        Drawable startDrawable = null;
        boolean secondInfoVisible;
        boolean stateOff;
        boolean stateGasOnly;
        boolean stateFinaled;
        boolean dividerEnabled;
        int headlineTextRes;
        String summaryDescription;
        String outageTimeValue;
        String etrValue;
        String dividerDescription;
        int groupFourVisibility;
        int captionVisibility;
        boolean subtitleVisible;
        boolean alternateStatus;
        int secondaryIconRes;
        String statusValue;
        boolean statusIconVisible;
        String outageDetailValue;
        String reportedButtonText;
        boolean fifthInfoVisible;
        float crewStatusAlpha;
        boolean contentVisible;
        boolean stateBlocked;
        boolean outageReported;
        boolean notBlocked;
        Drawable endDrawable;
        boolean outageStatusVisible;
        String summaryValue;
        boolean stateOn;
        boolean showNoNetwork;
        boolean stateLoading;
        boolean stateNoPay;
        int statusIconRes;
        boolean restoreEnabled;
        OutageState outageState;
        Drawable alertIconDrawable;
        boolean subtitleHidden;
        boolean detailGroupVisible;
        int emptyStateVisibility;
        // The mask 0x7ffffffc covers bits 2 to 30: the presenter, its properties and the
        // full-rebind bit. If only the include bits 0x1 or 0x2 are set, the else branch zeroes
        // every local and no presenter getter is called.
        if ((dirtyFlags & 0x7ffffffcL) != 0L) {
            // The no-network flag is always the inverse of getNetworkAvailable. A null presenter
            // gives contentVisible false and showNoNetwork true, so the refresh layout is hidden
            // and the footer shows its no-network state.
            if ((dirtyFlags & 0x4000000cL) != 0L) {
                if (viewModel != null) {
                    contentVisible = viewModel.getNetworkAvailable();
                } else {
                    contentVisible = false;
                }
                showNoNetwork = !contentVisible;
            } else {
                contentVisible = false;
                showNoNetwork = false;
            }
            statusIconVisible = (dirtyFlags & 0x40000804L) != 0L && viewModel != null
                    ? viewModel.hasOutageDetails() : false;
            // subtitleHidden equals isStatusShown. Its branch is recorded as 2^42 (true) or 2^41
            // (false), and, under mask 0x40420004, as 0x1000000000000 (true) or 0x800000000000
            // (false). Later blocks test those bits to decide whether to call isBgeOrDpl and isBge
            // again.
            long subtitleFlags = dirtyFlags & 0x40620004L;
            if (subtitleFlags != 0L) {
                if (viewModel != null) {
                    subtitleVisible = !viewModel.isStatusShown();
                } else {
                    subtitleVisible = false;
                }
                subtitleHidden = !subtitleVisible;
                if (subtitleFlags != 0L) {
                    dirtyFlags |= subtitleHidden ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x40420004L) != 0L) {
                    if (subtitleHidden) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                subtitleVisible = false;
                subtitleHidden = false;
            }
            // Active outage drives the restore row. true selects the enabled caret, alpha 1.0 and
            // bit 64 in the second word; false selects the disabled caret, alpha 0.4 and bit 32.
            // The 0.0 alpha in the else branch is never applied, because the view update for these
            // values uses the same 0x40800004 mask.
            long restoreFlags = dirtyFlags & 0x40800004L;
            if (restoreFlags != 0L) {
                if (viewModel != null) {
                    restoreEnabled = viewModel.isActiveOutage();
                } else {
                    restoreEnabled = false;
                }
                if (restoreFlags != 0L) {
                    long extraFlags;
                    if (restoreEnabled) {
                        dirtyFlags |= 0x40000000000000L;
                        extraFlags = 64L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                        extraFlags = 32L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                if ((dirtyFlags & 0x8000000000000000L) != 0L) {
                    dirtyFlags |= restoreEnabled ? 1152921504606846976L : 576460752303423488L;
                }
                endDrawable = restoreEnabled
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.estimatedRestoreText.getContext(), R.drawable.ic_white_caret_right)
                        : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.estimatedRestoreText.getContext(),
                        R.drawable.ic_white_caret_right_disabled);
                crewStatusAlpha = restoreEnabled ? 1.0F : 0.4F;
            } else {
                endDrawable = null;
                restoreEnabled = false;
                crewStatusAlpha = 0.0F;
            }
            // hasRestorationEstimate sets 2^52 when true, which later lets notLoading be computed.
            // When it is false under mask 0x41800004, the sign bit 0x8000000000000000 is set
            // instead, so the report drawable is resolved further down.
            if ((dirtyFlags & 0x41800084L) != 0L) {
                if (viewModel != null) {
                    outageReported = viewModel.hasRestorationEstimate();
                } else {
                    outageReported = false;
                }
                if ((dirtyFlags & 0x41000084L) != 0L) {
                    dirtyFlags |= outageReported ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x41800004L) != 0L) {
                    if (outageReported) {
                        dirtyFlags1 |= 1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            } else {
                outageReported = false;
            }
            if ((dirtyFlags & 0x60000004L) != 0L && viewModel != null) {
            }
            fifthInfoVisible = (dirtyFlags & 0x40400004L) != 0L && viewModel != null
                    ? viewModel.isBge() : false;
            outageDetailValue = (dirtyFlags & 0x40080004L) != 0L && viewModel != null
                    ? viewModel.getBlockedMessage() : null;
            if ((dirtyFlags & 0x50000004L) != 0L && viewModel != null) {
            }
            // The format string always receives getEstimateText as its argument. With a null
            // presenter that argument is null.
            if ((dirtyFlags & 0x42000004L) != 0L) {
                String reportedTime = viewModel != null ? viewModel.getEstimateText() : null;
                reportedButtonText = String.format(this.reportTimeText.getResources()
                        .getString(R.string.outage_reported_button_format), reportedTime);
            } else {
                reportedButtonText = null;
            }
            // isShowContent drives the detail groups. When it is true, bit 2^40 is recorded so
            // that hasStormInfo is called again below, and the primary icon is visible only when
            // both are true.
            long detailFlags = dirtyFlags & 0x40000054L;
            if (detailFlags != 0L) {
                if (viewModel != null) {
                    detailGroupVisible = viewModel.isShowContent();
                } else {
                    detailGroupVisible = false;
                }
                if (detailFlags != 0L) {
                    dirtyFlags |= detailGroupVisible ? 1099511627776L : 549755813888L;
                }
            } else {
                detailGroupVisible = false;
            }
            // isStormReported chooses between the alternate and home status strings. The branch is
            // recorded as 0x400000000000000 or 0x200000000000000.
            long statusFlags = dirtyFlags & 0x40000104L;
            if (statusFlags != 0L) {
                if (viewModel != null) {
                    alternateStatus = viewModel.isStormReported();
                } else {
                    alternateStatus = false;
                }
                if (statusFlags != 0L) {
                    if (alternateStatus) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                statusValue = alternateStatus
                        ? this.detailText.getResources().getString(R.string.outage_status_alt)
                        : this.detailText.getResources().getString(R.string.outage_status_home);
            } else {
                statusValue = null;
                alternateStatus = false;
            }
            statusIconRes = (dirtyFlags & 0x40000404L) != 0L && viewModel != null ? viewModel.getStatusIcon() : 0;
            // Visibility values from the presenter are passed straight to setVisibility, so they
            // must be View visibility constants. With no presenter, 0 is used.
            if ((dirtyFlags & 0x48000004L) != 0L && viewModel != null) {
                emptyStateVisibility = viewModel.getMessageVisibility();
            } else {
                emptyStateVisibility = 0;
            }
            summaryValue = (dirtyFlags & 0x40004004L) != 0L && viewModel != null ? viewModel.getStatusText2() : null;
            if ((dirtyFlags & 0x40010004L) != 0L && viewModel != null) {
                headlineTextRes = viewModel.getFooterText();
            } else {
                headlineTextRes = 0;
            }
            secondInfoVisible = (dirtyFlags & 0x40200004L) != 0L && viewModel != null
                    ? viewModel.isBgeOrDpl() : false;
            outageStatusVisible = (dirtyFlags & 0x44000004L) != 0L && viewModel != null
                    ? viewModel.hasSavedPhone() : false;
            secondaryIconRes = (dirtyFlags & 0x40001004L) != 0L && viewModel != null
                    ? viewModel.getButtonDrawable() : 0;
            if ((dirtyFlags & 0x40002004L) != 0L && viewModel != null) {
                summaryDescription = viewModel.getDescription();
            } else {
                summaryDescription = null;
            }
            if ((dirtyFlags & 0x40000184L) != 0L) {
                if (viewModel != null) {
                    outageState = viewModel.getOutageState();
                } else {
                    outageState = null;
                }
                // Each outage state becomes its own flag. GAS_ONLY picks the gas-only alert icon;
                // every other state, null included, picks the empty outage icon. A FINALED state
                // records 0x400000000000; any other state records 0x200000000000, which later
                // selects the gas-only or no-outage footnote.
                long stateFlags = dirtyFlags & 0x40000084L;
                if (stateFlags != 0L) {
                    stateGasOnly = outageState == OutageState.GAS_ONLY;
                    stateLoading = outageState == OutageState.LOADING;
                    OutageState blocked = OutageState.BLOCKED;
                    stateBlocked = outageState == blocked;
                    stateNoPay = outageState == OutageState.NOPAY;
                    notBlocked = outageState != blocked;
                    stateFinaled = outageState == OutageState.FINALED;
                    if (stateFlags != 0L) {
                        long iconFlags;
                        long titleFlags;
                        if (stateGasOnly) {
                            iconFlags = dirtyFlags | 0x100000000L;
                            titleFlags = 17179869184L;
                        } else {
                            iconFlags = dirtyFlags | 0x80000000L;
                            titleFlags = 8589934592L;
                        }
                        dirtyFlags = iconFlags | titleFlags;
                    }
                    if ((dirtyFlags & 0x200000000000L) != 0L) {
                        dirtyFlags |= stateGasOnly ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x40000084L) != 0L) {
                        if (stateFinaled) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    alertIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.alertIcon.getContext(),
                            stateGasOnly ? R.drawable.ic_primary_gasonly
                            : R.drawable.ic_primary_outage_empty);
                } else {
                    alertIconDrawable = null;
                    stateGasOnly = false;
                    stateFinaled = false;
                    stateNoPay = false;
                    stateLoading = false;
                    stateBlocked = false;
                    notBlocked = false;
                }
                // These comparisons run even when outageState is null, which leaves both false.
                // OFF records 4 in the second word (otherwise 2), and ON records 16 (otherwise 8).
                // Those second-word bits decide whether isStormReported is read again further
                // down.
                stateOff = outageState == OutageState.OFF;
                stateOn = outageState == OutageState.ON;
                if ((dirtyFlags & 0x40000184L) != 0L) {
                    long extraFlags;
                    if (stateOff) {
                        dirtyFlags |= 0x4000000000000L;
                        extraFlags = 4L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        extraFlags = 2L;
                    }
                    dirtyFlags1 |= extraFlags;
                }
                if ((dirtyFlags & 0x40000184L) != 0L) {
                    dirtyFlags1 |= stateOn ? 16L : 8L;
                }
            } else {
                outageState = null;
                alertIconDrawable = null;
                stateOff = false;
                stateGasOnly = false;
                stateOn = false;
                stateFinaled = false;
                stateNoPay = false;
                stateLoading = false;
                stateBlocked = false;
                notBlocked = false;
            }
            if ((dirtyFlags & 0x40100004L) != 0L && viewModel != null) {
                outageTimeValue = viewModel.getBlockedTitle();
            } else {
                outageTimeValue = null;
            }
            if ((dirtyFlags & 0x40008004L) != 0L && viewModel != null) {
                etrValue = viewModel.getEtrText();
            } else {
                etrValue = null;
            }
            if ((dirtyFlags & 0x40000024L) != 0L && viewModel != null) {
                dividerDescription = viewModel.getAccessibilityText();
            } else {
                dividerDescription = null;
            }
            if ((dirtyFlags & 0x40000204L) != 0L && viewModel != null) {
                groupFourVisibility = viewModel.getStatusVisibility();
            } else {
                groupFourVisibility = 0;
            }
            if ((dirtyFlags & 0x40040004L) != 0L && viewModel != null) {
                captionVisibility = viewModel.getGasVisibility();
            } else {
                captionVisibility = 0;
            }
            if ((dirtyFlags & 0x40000044L) != 0L && viewModel != null) {
                dividerEnabled = viewModel.hasStormInfo();
            } else {
                dividerEnabled = false;
            }
        } else {
            alertIconDrawable = null;
            outageState = null;
            reportedButtonText = null;
            endDrawable = null;
            outageDetailValue = null;
            summaryValue = null;
            statusValue = null;
            summaryDescription = null;
            outageTimeValue = null;
            etrValue = null;
            dividerDescription = null;
            stateOff = false;
            stateGasOnly = false;
            subtitleHidden = false;
            stateLoading = false;
            contentVisible = false;
            showNoNetwork = false;
            outageStatusVisible = false;
            notBlocked = false;
            detailGroupVisible = false;
            restoreEnabled = false;
            outageReported = false;
            fifthInfoVisible = false;
            crewStatusAlpha = 0.0F;
            alternateStatus = false;
            stateOn = false;
            subtitleVisible = false;
            secondInfoVisible = false;
            secondaryIconRes = 0;
            statusIconVisible = false;
            stateFinaled = false;
            statusIconRes = 0;
            stateNoPay = false;
            stateBlocked = false;
            dividerEnabled = false;
            emptyStateVisibility = 0;
            headlineTextRes = 0;
            groupFourVisibility = 0;
            captionVisibility = 0;
        }
        // gasOnlyOrFinaled is true for GAS_ONLY or FINALED. It feeds inactiveAccount below, and
        // its branch is recorded as 2^44 or 2^43.
        long gasOnlyFlags = dirtyFlags & 0x40000084L;
        boolean gasOnlyOrFinaled;
        if (gasOnlyFlags != 0L) {
            if (stateGasOnly) {
                gasOnlyOrFinaled = true;
            } else {
                gasOnlyOrFinaled = stateFinaled;
            }
            if (gasOnlyFlags != 0L) {
                dirtyFlags |= gasOnlyOrFinaled ? 17592186044416L : 8796093022208L;
            }
        } else {
            gasOnlyOrFinaled = false;
        }
        Drawable reportDrawable;
        // The sign bit is set only on the path where there is no restoration estimate.
        // isActiveOutage is then read again to choose the enabled or disabled report icon, which
        // becomes the start drawable.
        if ((dirtyFlags & 0x8000000000000000L) != 0L) {
            if (viewModel != null) {
                restoreEnabled = viewModel.isActiveOutage();
            }
            if ((dirtyFlags & 0x40800004L) != 0L) {
                long extraFlags;
                if (restoreEnabled) {
                    dirtyFlags |= 0x40000000000000L;
                    extraFlags = 64L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                    extraFlags = 32L;
                }
                dirtyFlags1 |= extraFlags;
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0L) {
                dirtyFlags |= restoreEnabled ? 1152921504606846976L : 576460752303423488L;
            }
            reportDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.estimatedRestoreText.getContext(),
                    restoreEnabled ? R.drawable.ic_white_list_report
                    : R.drawable.ic_white_list_report_disabled);
        } else {
            reportDrawable = null;
        }
        String footnoteValue;
        // For a non-finaled state the footnote is the gas-only title when GAS_ONLY and the
        // no-outage title otherwise. The FINALED case is handled afterwards, under mask
        // 0x40000084.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            Resources resources;
            int titleRes;
            if (stateGasOnly) {
                resources = this.footnoteText.getResources();
                titleRes = R.string.outage_gas_only_title;
            } else {
                resources = this.footnoteText.getResources();
                titleRes = R.string.outage_no_outage_title;
            }
            footnoteValue = resources.getString(titleRes);
        } else {
            footnoteValue = null;
        }
        if ((dirtyFlags & 0x1000000000000L) != 0L && viewModel != null) {
            fifthInfoVisible = viewModel.isBge();
        }
        boolean notAlternateStatus;
        // Second-word bits 2 (not OFF) and 16 (ON) trigger a fresh read of isStormReported.
        // notAlternateStatus is computed only for ON, and it feeds the wait animation.
        if ((dirtyFlags1 & 0x12L) != 0L) {
            if (viewModel != null) {
                alternateStatus = viewModel.isStormReported();
            }
            if ((dirtyFlags & 0x40000104L) != 0L) {
                if (alternateStatus) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            if ((dirtyFlags1 & 0x10L) != 0L) {
                notAlternateStatus = !alternateStatus;
            } else {
                notAlternateStatus = false;
            }
        } else {
            notAlternateStatus = false;
        }
        long offOnFlags = dirtyFlags & 0x40000184L;
        boolean offOrOn;
        // offOrOn is OFF or ON. Together with isStormReported it gives the visibility shared by
        // groupThree and groupFive.
        if (offOnFlags != 0L) {
            if (stateOff) {
                offOrOn = true;
            } else {
                offOrOn = stateOn;
            }
            if (offOnFlags != 0L) {
                dirtyFlags |= offOrOn ? 72057594037927936L : 36028797018963968L;
            }
        } else {
            offOrOn = false;
        }
        // Reads isBgeOrDpl again only when the subtitle is hidden (bit 2^42); otherwise the value
        // from the earlier read, or false, is kept.
        boolean secondInfoVisibleValue = (dirtyFlags & 0x40000000000L) != 0L && viewModel != null
                ? viewModel.isBgeOrDpl() : secondInfoVisible;
        boolean notLoading;
        // Bit 2^52 exists only when a restoration estimate exists, so notLoading is evaluated only
        // for the report-time check. Example: estimate present and state LOADING gives notLoading
        // false, so reportTimeText is hidden.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            if (viewModel != null) {
                outageState = viewModel.getOutageState();
            }
            notLoading = outageState != OutageState.LOADING;
        } else {
            notLoading = false;
        }
        boolean dividerEnabledValue = (dirtyFlags & 0x10000000000L) != 0L && viewModel != null
                ? viewModel.hasStormInfo() : dividerEnabled;
        boolean iconPrimaryVisible;
        if ((dirtyFlags & 0x40000054L) != 0L) {
            iconPrimaryVisible = detailGroupVisible ? dividerEnabledValue : false;
        } else {
            iconPrimaryVisible = false;
        }
        long secondInfoFlags = dirtyFlags & 0x40620004L;
        boolean secondInfoGroupVisible;
        // The second and sixth info texts show only when the subtitle is hidden and isBgeOrDpl is
        // true. When they show, bit 2^36 is recorded so that isBge is read again for the seventh
        // info text.
        if (secondInfoFlags != 0L) {
            if (subtitleHidden) {
                secondInfoGroupVisible = secondInfoVisibleValue;
            } else {
                secondInfoGroupVisible = false;
            }
            if (secondInfoFlags != 0L) {
                dirtyFlags |= secondInfoGroupVisible ? 68719476736L : 34359738368L;
            }
        } else {
            secondInfoGroupVisible = false;
        }
        long titleFlags = dirtyFlags & 0x40000084L;
        if (titleFlags != 0L) {
            // FINALED overrides the footnote with the finaled title. Example: FINALED records
            // 0x400000000000, the earlier footnote block is skipped, and this assignment supplies
            // the text.
            if (stateFinaled) {
                footnoteValue = this.footnoteText.getResources().getString(R.string.outage_account_finaled_title);
            }
        } else {
            footnoteValue = null;
        }
        boolean fifthInfoGroupVisible;
        if ((dirtyFlags & 0x40420004L) != 0L && subtitleHidden) {
            fifthInfoGroupVisible = fifthInfoVisible;
        } else {
            fifthInfoGroupVisible = false;
        }
        boolean reportTimeVisible = (dirtyFlags & 0x41000084L) != 0L ? (!outageReported ? false : notLoading) : false;
        // With a restoration estimate the start drawable is the check icon; without one it is the
        // report icon chosen above.
        if ((dirtyFlags & 0x41800004L) != 0L) {
            if (outageReported) {
                startDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.estimatedRestoreText.getContext(), R.drawable.ic_white_check);
            } else {
                startDrawable = reportDrawable;
            }
        }
        boolean groupSevenVisible;
        boolean waitAnimationVisible;
        // groupSeven shows when the state is OFF or the storm is reported. The wait animation
        // shows only when the state is ON and the storm is not reported.
        if ((dirtyFlags & 0x40000184L) != 0L) {
            if (stateOff) {
                groupSevenVisible = true;
            } else {
                groupSevenVisible = alternateStatus;
            }
            waitAnimationVisible = !stateOn ? false : notAlternateStatus;
        } else {
            groupSevenVisible = false;
            waitAnimationVisible = false;
        }
        boolean fifthInfoVisibleValue = (dirtyFlags & 0x1000000000L) != 0L && viewModel != null
                ? viewModel.isBge() : fifthInfoVisible;
        boolean inactiveAccount;
        // inactiveAccount is GAS_ONLY, FINALED or NOPAY. When it is false, bit 2^61 is recorded,
        // which lets an ERROR state show groupSix below.
        if (titleFlags != 0L) {
            if (gasOnlyOrFinaled) {
                inactiveAccount = true;
            } else {
                inactiveAccount = stateNoPay;
            }
            if (titleFlags != 0L) {
                dirtyFlags |= inactiveAccount ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            inactiveAccount = false;
        }
        if ((dirtyFlags & 0x80000000000000L) != 0L) {
            if (viewModel != null) {
                alternateStatus = viewModel.isStormReported();
            }
            if ((dirtyFlags & 0x40000104L) != 0L) {
                if (alternateStatus) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }
        long seventhInfoFlags = dirtyFlags & 0x40620004L;
        boolean seventhInfoVisible = seventhInfoFlags != 0L ? (secondInfoGroupVisible ? fifthInfoVisibleValue : false) : false;
        long groupThreeFlags = dirtyFlags & 0x40000184L;
        boolean groupThreeVisible;
        if (groupThreeFlags != 0L) {
            groupThreeVisible = offOrOn ? true : alternateStatus;
        } else {
            groupThreeVisible = false;
        }
        boolean groupSixVisible;
        // groupSix is visible for ERROR, and the next block also shows it for GAS_ONLY, FINALED
        // and NOPAY. Example: NOPAY gives inactiveAccount true, so groupSix shows, and
        // secondaryButton shows because stateNoPay is true.
        if ((dirtyFlags & 0x2000000000000000L) != 0L && outageState == OutageState.ERROR) {
            groupSixVisible = true;
        } else {
            groupSixVisible = false;
        }
        long stateBindFlags = dirtyFlags & 0x40000084L;
        if (stateBindFlags != 0L) {
            if (inactiveAccount) {
                groupSixVisible = true;
            }
        } else {
            groupSixVisible = false;
        }
        // The header is rebound whenever the presenter object changes or a full rebind runs; it
        // receives the presenter itself, or null.
        if ((dirtyFlags & 0x40000004L) != 0L) {
            this.headerInclude.setModel(viewModel);
        }
        // These values never change, so they are applied only on a full rebind. The SDK checks
        // guard setContentDescription (API 4) and setAlpha (API 11).
        if ((dirtyFlags & 0x40000000L) != 0L) {
            this.footerInclude.setButtonVisible(true);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(String.format(this.titleText.getResources().getString(R.string.accessibility_button), this.titleText.getResources().getString(R.string.main_nav_bill)));
                this.firstInfoText.setContentDescription(String.format(this.firstInfoText.getResources().getString(R.string.accessibility_button), this.firstInfoText.getResources().getString(R.string.main_nav_more)));
            }
        }
        // The footer's no-network flag and the refresh layout's visibility both come from the same
        // network read and always show opposite states.
        if ((dirtyFlags & 0x4000000cL) != 0L) {
            this.footerInclude.setNoNetwork(showNoNetwork);
            analytics.ViewBindings.setViewVisible(this.refreshLayout, contentVisible);
        }
        if ((dirtyFlags & 0x40200004L) != 0L) {
            this.footerInclude.setLabelVisible(secondInfoVisibleValue);
        }
        if ((dirtyFlags & 0x40400004L) != 0L) {
            this.footerInclude.setBodyVisible(fifthInfoVisibleValue);
        }
        if ((dirtyFlags & 0x44000004L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.dividerOne, outageStatusVisible);
            analytics.ViewBindings.setViewVisible(this.outageStatusText, outageStatusVisible);
        }
        if (stateBindFlags != 0L) {
            // The divider and title are hidden only for BLOCKED, which instead shows groupEight.
            // LOADING shows both the spinner and the pulse animations.
            analytics.ViewBindings.setViewVisible(this.dividerTwo, notBlocked);
            analytics.ViewBindings.setViewVisible(this.titleText, notBlocked);
            analytics.ViewBindings.setViewVisible(this.spinnerAnimation, stateLoading);
            analytics.ViewBindings.setViewVisible(this.pulseAnimation, stateLoading);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.alertIcon, alertIconDrawable);
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.footnoteText, footnoteValue);
            analytics.ViewBindings.setViewVisible(this.groupSix, groupSixVisible);
            analytics.ViewBindings.setViewVisible(this.groupEight, stateBlocked);
            analytics.ViewBindings.setViewVisible(this.secondaryButton, stateNoPay);
        }
        if ((dirtyFlags & 0x40000024L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.divider.setContentDescription(dividerDescription);
        }
        if ((dirtyFlags & 0x40000044L) != 0L) {
            this.divider.setEnabled(dividerEnabledValue);
        }
        if ((dirtyFlags & 0x40000054L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.iconPrimary, iconPrimaryVisible);
        }
        if ((dirtyFlags & 0x40000404L) != 0L) {
            analytics.InputViewUtils.setImageResourceValue(this.iconSecondary, statusIconRes);
        }
        if ((dirtyFlags & 0x40000804L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.iconSecondary, statusIconVisible);
        }
        if ((dirtyFlags & 0x40001004L) != 0L) {
            analytics.InputViewUtils.setImageResourceValue(this.iconTertiary, secondaryIconRes);
        }
        if ((dirtyFlags & 0x40000104L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.detailText, statusValue);
        }
        if ((dirtyFlags & 0x40002004L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.summaryText.setContentDescription(summaryDescription);
        }
        if ((dirtyFlags & 0x40004004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.summaryText, summaryValue);
        }
        if ((dirtyFlags & 0x40008004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.stormText, etrValue);
        }
        if (groupThreeFlags != 0L) {
            analytics.ViewBindings.setViewVisible(this.waitAnimation, waitAnimationVisible);
            analytics.ViewBindings.setViewVisible(this.groupThree, groupThreeVisible);
            analytics.ViewBindings.setViewVisible(this.groupFive, groupThreeVisible);
            analytics.ViewBindings.setViewVisible(this.groupSeven, groupSevenVisible);
        }
        if ((dirtyFlags & 0x40010004L) != 0L) {
            // A resource id of 0 means no text. Passing 0 to setText(int) would fail the resource
            // lookup, so the text is cleared with null instead.
            if (headlineTextRes != 0) {
                this.headlineText.setText(headlineTextRes);
            } else {
                this.headlineText.setText(null);
            }
        }
        // The subtitle and the third and fourth info texts always show opposite states, all driven
        // by isStatusShown.
        if ((dirtyFlags & 0x40020004L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.subtitleText, subtitleVisible);
            analytics.ViewBindings.setViewVisible(this.thirdInfoText, subtitleHidden);
            analytics.ViewBindings.setViewVisible(this.fourthInfoText, subtitleHidden);
        }
        if ((dirtyFlags & 0x40040004L) != 0L) {
            this.captionText.setVisibility(captionVisibility);
        }
        if ((dirtyFlags & 0x40000014L) != 0L) {
            // groupOne and groupTwo are both driven by isShowContent, through the visible and
            // hidden helpers respectively.
            analytics.ViewBindings.setViewVisible(this.groupOne, detailGroupVisible);
            analytics.ViewBindings.setViewHidden(this.groupTwo, detailGroupVisible);
        }
        if ((dirtyFlags & 0x40000204L) != 0L) {
            this.groupFour.setVisibility(groupFourVisibility);
        }
        if ((dirtyFlags & 0x40220004L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.secondInfoText, secondInfoGroupVisible);
            analytics.ViewBindings.setViewVisible(this.sixthInfoText, secondInfoGroupVisible);
        }
        if ((dirtyFlags & 0x40420004L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.fifthInfoText, fifthInfoGroupVisible);
        }
        if (seventhInfoFlags != 0L) {
            analytics.ViewBindings.setViewVisible(this.seventhInfoText, seventhInfoVisible);
        }
        // The eighth info text and the empty-state view share one visibility value taken from
        // getMessageVisibility.
        if ((dirtyFlags & 0x48000004L) != 0L) {
            this.eighthInfoText.setVisibility(emptyStateVisibility);
            this.emptyStateView.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x40100004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.outageTimeText, outageTimeValue);
        }
        if ((dirtyFlags & 0x40080004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.outageDetailText, outageDetailValue);
        }
        // The end caret, the enabled state of the restore text and the crew-status alpha all
        // follow isActiveOutage, so they change together.
        if ((dirtyFlags & 0x40800004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setEndDrawable(this.estimatedRestoreText, endDrawable);
            this.estimatedRestoreText.setEnabled(restoreEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.crewStatusText.setAlpha(crewStatusAlpha);
            }
        }
        if ((dirtyFlags & 0x41800004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setStartDrawable(this.estimatedRestoreText, startDrawable);
        }
        if ((dirtyFlags & 0x42000004L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.reportTimeText, reportedButtonText);
        }
        if ((dirtyFlags & 0x41000084L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.reportTimeText, reportTimeVisible);
        }
        // The nested bindings run after this layout's views, so values just pushed into them with
        // setModel, setNoNetwork and the footer setters are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(0, new String[]{"layout_no_network"}, new int[]{46},
                new int[]{R.layout.layout_no_network});
        sIncludes.setIncludes(2, new String[]{"account_picker"}, new int[]{45},
                new int[]{R.layout.account_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storm_exit_title, 47);
        sViewsWithIds.put(R.id.storm_exit_button, 48);
        sViewsWithIds.put(R.id.storm_card_icon, 49);
        sViewsWithIds.put(R.id.storm_card_title, 50);
        sViewsWithIds.put(R.id.storm_card_body, 51);
        sViewsWithIds.put(R.id.storm_card_space, 52);
        sViewsWithIds.put(R.id.storm_circle_button_etr, 53);
        sViewsWithIds.put(R.id.storm_circle_button_spacer, 54);
        sViewsWithIds.put(R.id.storm_protected_icon, 55);
        sViewsWithIds.put(R.id.view, 56);
        sViewsWithIds.put(R.id.view2, 57);
        sViewsWithIds.put(R.id.storm_title_more, 58);
    }
}
