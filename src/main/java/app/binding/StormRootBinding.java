/*
 * Binds a StormViewModel to the views of an outage screen and to three included sub-bindings,
 * redrawing only what changed. Property notifications from the view model arrive through
 * onFieldChange, which sets bits in two long masks; setStormViewModel and invalidateAll set the
 * whole-model bit and the full-refresh bit. executeBindings snapshots and clears those masks under
 * the instance lock. It reads only the getters whose bits are set, combines the results into
 * visibility flags, texts and drawables, writes them to the views, and then runs the included
 * bindings. Bits above 32 are set during executeBindings itself to record which side of each
 * conditional was taken, so later steps evaluate only the operands they need.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.draratix.mobile.ui.storm.root.StormViewModel;
import com.ifactorconsulting.acelectric.R;

public class StormRootBinding extends FragmentBgeStormBinding {

    /**
     * Describes three included layouts, each keyed by the binding slot of the view that hosts it;
     * built once in the static block and handed to mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps resource ids of views that are found by id rather than by binding tag to their fixed
     * slots, 43 to 57, in the array that the private constructor distributes.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Root FrameLayout from slot 0; the static block attaches the no-network include beneath it.
     * It is held only so that its binding tag can be cleared.
     */
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Slot 2; the static block attaches the account_picker include under this layout.
     */
    @NonNull
    private final ConstraintLayout outageStatusLayout;
    /**
     * Slot 3; the static block attaches the layout_outage_tracker include under this layout.
     */
    @NonNull
    private final ConstraintLayout stormCardLayout;
    /**
     * Shown or hidden together with stormHint from the showPhone getter.
     */
    @NonNull
    private final View stormProtectedView;
    /**
     * Follows the not-BLOCKED status together with stormTitle.
     */
    @NonNull
    private final View stormDividerView;
    // pending-change bits consumed by executeBindings
    private long dirtyFlags = -1;
    /**
     * Holds extra branch bits written during executeBindings; bit value 1 marks a GAS_ONLY status
     * on the not-finaled path. Both masks start at -1, so every bit reads as pending until the
     * constructor's invalidateAll replaces them with the single full-refresh bit and zero.
     */
    private long dirtyFlags2 = -1;

    static {
        // The 58 slots match the array size passed to mapBindings. setIncludes takes the host
        // slot, the include tag, the slot that receives the included binding, and its layout
        // resource. For example, slot 0 (the root frame) hosts layout_no_network, and its binding
        // lands in slot 42.
        includedLayouts = new ViewDataBinding.IncludedLayouts(58);
        includedLayouts.setIncludes(0, new String[]{"layout_no_network"}, new int[]{42}, new int[]{R.layout.layout_no_network});
        includedLayouts.setIncludes(2, new String[]{"account_picker"}, new int[]{40}, new int[]{R.layout.account_picker});
        includedLayouts.setIncludes(3, new String[]{"layout_outage_tracker"}, new int[]{41}, new int[]{R.layout.layout_outage_tracker});
        // Each entry pairs a view id with a slot that the private constructor casts into a
        // superclass field; slot 55 and slot 56, for example, become the two plain View fields.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.storm_exit_title, 43);
        viewsWithIds.put(R.id.storm_exit_button, 44);
        viewsWithIds.put(R.id.storm_card_icon, 45);
        viewsWithIds.put(R.id.storm_card_title, 46);
        viewsWithIds.put(R.id.storm_card_space, 47);
        viewsWithIds.put(R.id.outage_tracker_unavailable_icon, 48);
        viewsWithIds.put(R.id.outage_tracker_unavailable_header, 49);
        viewsWithIds.put(R.id.outage_tracker_unavailable_sub_header, 50);
        viewsWithIds.put(R.id.outage_status_icon, 51);
        viewsWithIds.put(R.id.outage_status_header, 52);
        viewsWithIds.put(R.id.outage_status_state, 53);
        viewsWithIds.put(R.id.storm_protected_icon, 54);
        viewsWithIds.put(R.id.view, 55);
        viewsWithIds.put(R.id.view2, 56);
        viewsWithIds.put(R.id.storm_title_more, 57);
    }

    /**
     * mapBindings walks the inflated hierarchy under root once and returns 58 slots filled with
     * views and included bindings, which the private constructor then assigns to fields.
     */
    public StormRootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, includedLayouts, viewsWithIds));
    }

    /**
     * The 4 passed to the superclass is the count of observable local fields, matching the four
     * cases in onFieldChange: three includes plus the view model. The order of the cast arguments
     * fixes which slot becomes which superclass field. Reordering them would put the wrong view
     * behind a field name or make a cast fail at run time.
     */
    private StormRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (View) bindings[23]
                , (DetailSheetBinding) bindings[40]
                , (LayoutNoNetworkBinding) bindings[42]
                , (TextView) bindings[52]
                , (AnimatedImageView) bindings[51]
                , (TextView) bindings[53]
                , (TextView) bindings[49]
                , (AppCompatImageView) bindings[48]
                , (TextView) bindings[50]
                , (DetailsLayoutBinding) bindings[41]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[37]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[45]
                , (Space) bindings[47]
                , (TextView) bindings[46]
                , (ImageView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[15]
                , (Button) bindings[44]
                , (TextView) bindings[43]
                , (Group) bindings[5]
                , (Group) bindings[4]
                , (Group) bindings[9]
                , (Group) bindings[10]
                , (Group) bindings[13]
                , (Group) bindings[19]
                , (TextView) bindings[39]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[29]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[35]
                , (Button) bindings[22]
                , (TextView) bindings[33]
                , (ImageView) bindings[54]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[57]
                , (SwipeRefreshLayout) bindings[1]
                , (ConstraintLayout) bindings[11]
                , (View) bindings[55]
                , (View) bindings[56]
                , (View) bindings[36]
        );
        // setTag(null) removes the tag that data binding places on bound views at inflation so
        // mapBindings can find them. Views located through viewsWithIds are found by id, and their
        // tags are not touched here.
        this.stormSpacerTop.setTag(null);
        // Registers the included bindings as contained in this one; the outage tracker include is
        // registered later, once the private fields are set.
        this.setContainedBinding(this.accountPicker);
        this.setContainedBinding(this.noNetworkLayout);

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.outageStatusLayout = (ConstraintLayout) bindings[2];
        this.outageStatusLayout.setTag(null);

        this.stormCardLayout = (ConstraintLayout) bindings[3];
        this.stormCardLayout.setTag(null);

        this.stormProtectedView = (View) bindings[34];
        this.stormProtectedView.setTag(null);

        this.stormDividerView = (View) bindings[38];
        this.stormDividerView.setTag(null);
        this.setContainedBinding(this.stormContent);

        this.stormContainer.setTag(null);
        this.stormTitle.setTag(null);
        this.divider.setTag(null);
        this.stormSubtitle.setTag(null);
        this.stormIcon.setTag(null);
        this.stormIconEnd.setTag(null);
        this.stormDate.setTag(null);
        this.stormSummary.setTag(null);
        this.stormDetail.setTag(null);
        this.stormStatus.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.tertiaryGroup.setTag(null);
        this.detailsGroup.setTag(null);
        this.warningGroup.setTag(null);
        this.actionGroup.setTag(null);
        this.stormDateValue.setTag(null);
        this.stormTimeValue.setTag(null);
        this.stormAreaName.setTag(null);
        this.stormAreaCode.setTag(null);
        this.stormRegion.setTag(null);
        this.stormCity.setTag(null);
        this.stormZip.setTag(null);
        this.stormCount.setTag(null);
        this.retryButton.setTag(null);
        this.stormHint.setTag(null);
        this.stormMessage.setTag(null);
        this.stormFootnote.setTag(null);
        this.stormWarning.setTag(null);
        this.stormError.setTag(null);
        this.stormHelp.setTag(null);
        this.refreshLayout.setTag(null);
        this.stormLayout.setTag(null);
        this.bottomDivider.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then replaces the initial
        // -1 masks with the full-refresh bit and schedules the first executeBindings, so every
        // view gets its first value from a single pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work if either local mask has any bit set, or if any of the three included
     * bindings is pending. Before the constructor finishes, both masks are -1, so this returns
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        // The masks are read under the same lock that onFieldChange and setStormViewModel use for
        // their writes; the include checks run after the lock is released.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlags2 != 0) {
                return true;
            }
        }
        if (accountPicker.hasPendingBindings()) {
            return true;
        }
        if (stormContent.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100000000 is bit 32, the full-refresh bit. Every view write in executeBindings is
            // guarded by a mask that includes it, so one invalidate repaints all bound views. It
            // also runs the content-description block, which only this bit reaches. Zeroing
            // dirtyFlags2 drops stale branch bits.
            dirtyFlags = 0x100000000L;
            dirtyFlags2 = 0x0L;
        }
        // The included bindings are invalidated as well, so their views also repaint.
        // requestRebind then schedules executeBindings rather than running it inline.
        accountPicker.invalidateAll();
        stormContent.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the slot under which the observable was registered: 0 to 2 are the included
     * bindings, and 3 is the view model registered in setStormViewModel. Returning true tells the
     * base class that a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoNetwork((LayoutNoNetworkBinding) object, fieldId);
            case 1:
                return onChangeAccountPicker((DetailSheetBinding) object, fieldId);
            case 2:
                return onChangeOutageTracker((DetailsLayoutBinding) object, fieldId);
            case 3:
                return onChangeViewModel((StormViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each view model property id to the dirty bits of the bindings that depend on it. Field
     * id 0 means the whole object changed and sets bit 0x8, which every getter read in
     * executeBindings includes in its mask. Some ids fan out: 995 sets 0xc0, which marks both 0x40
     * (divider content description) and 0x80 (divider enabled state). Ids 979 and 903 share
     * 0x1000. An id that is not listed returns false and triggers no rebind.
     */
    private boolean onChangeViewModel(StormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 558) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 936) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 995) {
            synchronized (this) {
                dirtyFlags |= 0xc0L;
            }
            return true;
        }
        if (fieldId == 997) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 996) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        // 0xce3fd00 sets 0x100, 0x400, 0x800, every bit from 0x1000 to 0x20000, 0x200000 to
        // 0x800000, 0x4000000 and 0x8000000. This one notification therefore refreshes the status,
        // group visibility, footer, report, phone and tracker bindings together.
        if (fieldId == 610) {
            synchronized (this) {
                dirtyFlags |= 0xce3fd00L;
            }
            return true;
        }
        if (fieldId == 477) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 598) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        // 0x102800 marks 0x800 (the stormContent root), 0x2000 (stormContainer) and 0x100000 (the
        // customer-affected flag that feeds stormSpacerTop).
        if (fieldId == 616) {
            synchronized (this) {
                dirtyFlags |= 0x102800L;
            }
            return true;
        }
        if (fieldId == 871) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 979) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 903) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 883) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 304) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 602) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 368) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 601) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 620) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        if (fieldId == 367) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        if (fieldId == 710) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        if (fieldId == 607) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        // 0x3000000 marks 0x1000000 (outage reported state) and 0x2000000 (ETR text), so the
        // stormWarning start icon and the stormHelp label both refresh.
        if (fieldId == 714) {
            synchronized (this) {
                dirtyFlags |= 0x3000000L;
            }
            return true;
        }
        if (fieldId == 356) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        if (fieldId == 712) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        if (fieldId == 603) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * An include notifies here with field id 0. Its bit (0x1, 0x2 or 0x4) lies outside every mask
     * used in executeBindings, so a change to it alone skips all local reads and writes and only
     * reaches the include's executeBindingsOn at the end.
     */
    private boolean onChangeNoNetwork(LayoutNoNetworkBinding NoNetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountPicker(DetailSheetBinding AccountPicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOutageTracker(DetailsLayoutBinding OutageTracker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1023 is accepted, and it is routed to setStormViewModel. Any other id
     * returns false so the caller can tell the variable does not belong here; a value of the wrong
     * type for 1023 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (1023 == variableId) {
            setStormViewModel((StormViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStormViewModel(@Nullable StormViewModel stormViewModel) {
        // Moves the listener in slot 3 from the previous view model to the new one, so that later
        // property changes reach onChangeViewModel.
        updateRegistration(3, stormViewModel);
        this.stormViewModel = stormViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    /**
     * Runs in phases after requestRebind. First it snapshots the masks. Phase one reads the
     * getters whose property bit, 0x8 or 0x100000000 is set, and records branch bits. Phase two
     * reads the second operands chosen by those branch bits. Phase three combines the values into
     * final flags. Last, it writes to the views and runs the three includes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copying and zeroing both masks inside the lock means that a change arriving while the
        // views are written sets fresh bits and leads to another pass, instead of being wiped by
        // this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0;
        }
        // viewModel may be null. Each getter call below is guarded, and the null case yields
        // false, 0 or null, which then reaches the views through the same writes.
        StormViewModel viewModel = this.stormViewModel;
        String noTitle = null;
        boolean isOff;
        boolean isFinaled;
        boolean cardEnabled;
        boolean contentVisible;
        String outageMessage;
        String cardDescription;
        int detailsVisibility;
        boolean extraDetailsVisible;
        int lastUpdatedVisibility;
        boolean activeOutage;
        String reportedLabel;
        int statusTextRes;
        boolean customerAffected;
        Drawable reportEndDrawable;
        boolean noNetwork;
        boolean stormProtected;
        boolean hasEstimate;
        String address;
        boolean outageReported;
        boolean isGasOnly;
        String cardBody;
        boolean notBlocked;
        boolean trackerVisible;
        boolean bannerVisible;
        boolean networkAvailable;
        float reportHintAlpha;
        StormViewModel.OutageStatus status;
        boolean reportEnabled;
        boolean statusUnavailable;
        boolean isNoPay;
        boolean isBlocked;
        Drawable statusIconDrawable;
        boolean statusAvailable;
        boolean hasDetails;
        int reportVisibility;
        // 0x1fffffff8 covers bits 3 to 32: the whole-model bit, every property bit and the
        // full-refresh bit. When only an include bit is set, the else branch supplies defaults,
        // and the view writes further down are skipped as well.
        if ((0x1fffffff8L & dirtyFlags) != 0L) {
            // Each mask has the form 0x100000008 plus one property bit, here 0x10. A change of
            // that property, of the whole model, or a full refresh re-reads network availability;
            // the write at mask 0x100000018 uses the same bits.
            if ((dirtyFlags & 0x100000018L) != 0L) {
                if (viewModel != null) {
                    networkAvailable = viewModel.getNetworkAvailable();
                } else {
                    networkAvailable = false;
                }
                noNetwork = !networkAvailable;
            } else {
                networkAvailable = false;
                noNetwork = false;
            }
            // Availability is recorded as bit 46 (available) or bit 45. Under mask 0x100410008 it
            // is also recorded as bit 50 or bit 49. Bit 46 later makes estimateAvailable re-read
            // isBgeOrDpl, and bit 50 makes activeOutage re-read isBge.
            long statusDirty = dirtyFlags & 0x100610008L;
            if (statusDirty != 0L) {
                if (viewModel != null) {
                    statusUnavailable = viewModel.isUnavailable();
                } else {
                    statusUnavailable = false;
                }
                statusAvailable = !statusUnavailable;
                if (statusDirty != 0L) {
                    if (statusAvailable) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x100410008L) != 0L) {
                    if (statusAvailable) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                statusUnavailable = false;
                statusAvailable = false;
            }
            // canReport is recorded as bit 56 or bit 55, and as the value 4 or 2 in dirtyFlags2.
            // The same value picks the end caret drawable and the hint alpha: a disabled report
            // gives the disabled caret and an alpha of 0.4 for stormError.
            long reportDirty = dirtyFlags & 0x100800008L;
            if (reportDirty != 0L) {
                if (viewModel != null) {
                    reportEnabled = viewModel.canReport();
                } else {
                    reportEnabled = false;
                }
                if (reportDirty != 0L) {
                    long extraFlag;
                    if (reportEnabled) {
                        dirtyFlags |= 0x100000000000000L;
                        extraFlag = 4L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        extraFlag = 2L;
                    }
                    dirtyFlags2 |= extraFlag;
                }
                if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                    dirtyFlags |= reportEnabled ? 1152921504606846976L : 576460752303423488L;
                }
                reportEndDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(stormWarning.getContext(),
                        reportEnabled ? R.drawable.ic_white_caret_right
                        : R.drawable.ic_white_caret_right_disabled);
                reportHintAlpha = reportEnabled ? 1.0F : 0.4F;
            } else {
                reportEndDrawable = null;
                reportEnabled = false;
                reportHintAlpha = 0.0F;
            }
            // hasOutageDetails is recorded twice. As bit 54 or 53 (mask with the status bit),
            // where bit 54 enables the LOADING test for showReported. As bit 62 or 61 (mask with
            // the canReport bit), where bit 61 enables the canReport-based start icon in phase
            // two.
            if ((dirtyFlags & 0x101800108L) != 0L) {
                if (viewModel != null) {
                    outageReported = viewModel.hasOutageDetails();
                } else {
                    outageReported = false;
                }
                if ((dirtyFlags & 0x101000108L) != 0L) {
                    dirtyFlags |= outageReported ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x101800008L) != 0L) {
                    if (outageReported) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            } else {
                outageReported = false;
            }
            if ((dirtyFlags & 0x120000008L) != 0L && viewModel != null) {
            }
            if ((dirtyFlags & 0x140000008L) != 0L && viewModel != null) {
            }
            if ((dirtyFlags & 0x180000008L) != 0L && viewModel != null) {
            }
            // Single-expression reads: each getter runs only when its own property bit or a
            // whole-model bit is set and the model is non-null; otherwise the default stands.
            // activeOutage is read again in phase two when bit 50 is set.
            activeOutage = (dirtyFlags & 0x100400008L) != 0L && viewModel != null ? viewModel.isBge() : false;
            address = (dirtyFlags & 0x100040008L) != 0L && viewModel != null ? viewModel.getBlockedMessage() : null;
            if ((dirtyFlags & 0x110000008L) != 0L && viewModel != null) {
            }
            // The ETR text is inserted into the outage_reported_button_format string from
            // stormHelp's resources; the result is written to stormHelp under mask 0x102000008.
            if ((dirtyFlags & 0x102000008L) != 0L) {
                String reportedTime = viewModel != null ? viewModel.getEtrText() : null;
                reportedLabel = String.format(stormHelp.getResources()
                        .getString(R.string.outage_reported_button_format), reportedTime);
            } else {
                reportedLabel = null;
            }
            // Mask 0x1000000a8 joins 0x20, 0x80 and the whole-model bits. isEtrVisible is recorded
            // as bit 40 (true) or bit 39. Bit 40 later makes enableCard re-read hasBillInfo,
            // because showArrow uses it only when details are visible.
            long detailsDirty = dirtyFlags & 0x1000000a8L;
            if (detailsDirty != 0L) {
                if (viewModel != null) {
                    hasDetails = viewModel.isEtrVisible();
                } else {
                    hasDetails = false;
                }
                if (detailsDirty != 0L) {
                    if (hasDetails) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                hasDetails = false;
            }
            // trackerVisible and contentVisible call the same getter under different bits (0x800
            // and 0x1000). This lets the stormContent root and stormLayout refresh independently.
            trackerVisible = (dirtyFlags & 0x100000808L) != 0L && viewModel != null ? viewModel.getTrackerAvailable() : false;
            reportVisibility = (dirtyFlags & 0x108000008L) != 0L && viewModel != null ? viewModel.getOutageVisibility() : 0;
            if ((dirtyFlags & 0x100001008L) != 0L && viewModel != null) {
                contentVisible = viewModel.getTrackerAvailable();
            } else {
                contentVisible = false;
            }
            // customerAffected is recorded as bit 42 (true) or bit 41. Bit 42 is one of the
            // triggers for phase two, where isUnavailable is read again so that showDivider can
            // combine the two.
            long affectedDirty = dirtyFlags & 0x100110008L;
            if (affectedDirty != 0L) {
                if (viewModel != null) {
                    customerAffected = viewModel.getCustomerAffected();
                } else {
                    customerAffected = false;
                }
                if (affectedDirty != 0L) {
                    if (customerAffected) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            } else {
                customerAffected = false;
            }
            // getFooterText yields a string resource id; 0 is handled at the stormDate write as no
            // text.
            statusTextRes = (dirtyFlags & 0x100008008L) != 0L && viewModel != null ? viewModel.getFooterText() : 0;
            hasEstimate = (dirtyFlags & 0x100200008L) != 0L && viewModel != null ? viewModel.isBgeOrDpl() : false;
            stormProtected = (dirtyFlags & 0x104000008L) != 0L && viewModel != null ? viewModel.showPhone() : false;
            bannerVisible = (dirtyFlags & 0x100002008L) != 0L && viewModel != null ? viewModel.getSafetyHazardVisible() : false;
            // 0x100000328 joins the status-related bits 0x20, 0x100 and 0x200. getStatus is read
            // once and then split three ways: 0x100000108 for the card, icon and BLOCKED/NOPAY
            // groups; 0x100000308 for the OFF test; and 0x100000128 for the FINALED title.
            if ((dirtyFlags & 0x100000328L) != 0L) {
                if (viewModel != null) {
                    status = viewModel.getStatus();
                } else {
                    status = null;
                }
                // With a GAS_ONLY status the card body becomes storm_card_body_gas_only and the
                // end icon becomes ic_primary_gasonly. Any other status, null included, gives
                // storm_card_body and ic_primary_outage_empty. notBlocked and isBlocked are exact
                // opposites, so stormTitle and actionGroup receive opposite flags.
                long gasOnlyDirty = dirtyFlags & 0x100000108L;
                if (gasOnlyDirty != 0L) {
                    isGasOnly = status == StormViewModel.OutageStatus.GAS_ONLY;
                    StormViewModel.OutageStatus blocked = StormViewModel.OutageStatus.BLOCKED;
                    isBlocked = status == blocked;
                    isNoPay = status == StormViewModel.OutageStatus.NOPAY;
                    notBlocked = status != blocked;
                    if (gasOnlyDirty != 0L) {
                        long extraFlag;
                        if (isGasOnly) {
                            dirtyFlags |= 0x400000000L;
                            extraFlag = 16L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                            extraFlag = 8L;
                        }
                        dirtyFlags2 |= extraFlag;
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0L) {
                        dirtyFlags |= isGasOnly ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0L) {
                        if (isGasOnly) {
                            dirtyFlags2 |= 1L;
                        } else {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                    statusIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(stormIconEnd.getContext(),
                            isGasOnly ? R.drawable.ic_primary_gasonly
                            : R.drawable.ic_primary_outage_empty);
                    if (isGasOnly) {
                        cardBody = stormSubtitle.getResources().getString(R.string.storm_card_body_gas_only);
                    } else {
                        cardBody = stormSubtitle.getResources().getString(R.string.storm_card_body);
                    }
                } else {
                    cardBody = null;
                    statusIconDrawable = null;
                    notBlocked = false;
                    isNoPay = false;
                    isGasOnly = false;
                    isBlocked = false;
                }
                // OFF is recorded as bit 52, and any other status as bit 51. Bit 51 lets phase two
                // test for ON, a test needed only when the status is not OFF.
                long offDirty = dirtyFlags & 0x100000308L;
                if (offDirty != 0L) {
                    isOff = status == StormViewModel.OutageStatus.OFF;
                    if (offDirty != 0L) {
                        dirtyFlags |= isOff ? 4503599627370496L : 2251799813685248L;
                    }
                } else {
                    isOff = false;
                }
                // FINALED is recorded as bit 44, and any other status as bit 43. Only bit 43 leads
                // to choosing between the gas-only and no-outage titles; a finaled account uses
                // outage_account_finaled_title instead.
                long finaledDirty = dirtyFlags & 0x100000128L;
                if (finaledDirty != 0L) {
                    isFinaled = status == StormViewModel.OutageStatus.FINALED;
                    if (finaledDirty != 0L) {
                        if (isFinaled) {
                            dirtyFlags |= 0x100000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000L;
                        }
                    }
                } else {
                    isFinaled = false;
                }
            } else {
                status = null;
                statusIconDrawable = null;
                cardBody = null;
                isOff = false;
                isFinaled = false;
                notBlocked = false;
                isNoPay = false;
                isGasOnly = false;
                isBlocked = false;
            }
            if ((dirtyFlags & 0x100080008L) != 0L && viewModel != null) {
                outageMessage = viewModel.getBlockedTitle();
            } else {
                outageMessage = null;
            }
            if ((dirtyFlags & 0x100000048L) != 0L && viewModel != null) {
                cardDescription = viewModel.getAccessibilityText();
            } else {
                cardDescription = null;
            }
            // Visibility getters return values that are passed straight to setVisibility. With a
            // null model the default 0, which is View.VISIBLE, is what gets written.
            if ((dirtyFlags & 0x100000408L) != 0L && viewModel != null) {
                detailsVisibility = viewModel.getStatusVisibility();
            } else {
                detailsVisibility = 0;
            }
            if ((dirtyFlags & 0x100004008L) != 0L && viewModel != null) {
                extraDetailsVisible = viewModel.isUnavailable();
            } else {
                extraDetailsVisible = false;
            }
            if ((dirtyFlags & 0x100020008L) != 0L && viewModel != null) {
                lastUpdatedVisibility = viewModel.getGasVisibility();
            } else {
                lastUpdatedVisibility = 0;
            }
            if ((dirtyFlags & 0x100000088L) != 0L && viewModel != null) {
                cardEnabled = viewModel.hasBillInfo();
            } else {
                cardEnabled = false;
            }
        } else {
            statusIconDrawable = null;
            cardBody = null;
            status = null;
            reportedLabel = null;
            reportEndDrawable = null;
            address = null;
            outageMessage = null;
            cardDescription = null;
            isOff = false;
            isFinaled = false;
            notBlocked = false;
            isNoPay = false;
            stormProtected = false;
            networkAvailable = false;
            noNetwork = false;
            isBlocked = false;
            reportEnabled = false;
            isGasOnly = false;
            statusUnavailable = false;
            statusAvailable = false;
            outageReported = false;
            activeOutage = false;
            reportHintAlpha = 0.0F;
            hasDetails = false;
            customerAffected = false;
            hasEstimate = false;
            reportVisibility = 0;
            statusTextRes = 0;
            bannerVisible = false;
            trackerVisible = false;
            cardEnabled = false;
            contentVisible = false;
            detailsVisibility = 0;
            extraDetailsVisible = false;
            lastUpdatedVisibility = 0;
        }
        boolean noOutageStatus;
        boolean notLoading;
        Drawable reportStartDrawable;
        // Phase two. 0x20480c0000000000 collects the branch bits from phase one that need a second
        // operand: bit 42 (customer affected), bit 43 (not finaled), bit 51 (not OFF), bit 54
        // (outage reported) and bit 61 (not reported). Each sub-block reads only what its branch
        // uses.
        if ((dirtyFlags & 0x20480c0000000000L) != 0L) {
            // With the customer affected, this read supplies the availability that showDivider
            // combines with it.
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                if (viewModel != null) {
                    statusUnavailable = viewModel.isUnavailable();
                }
                statusAvailable = !statusUnavailable;
                if ((dirtyFlags & 0x100610008L) != 0L) {
                    if (statusAvailable) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x100410008L) != 0L) {
                    if (statusAvailable) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            }
            // With no outage reported, the start icon is the report list icon, enabled or disabled
            // according to canReport; a reported outage swaps it for the check icon further down.
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                if (viewModel != null) {
                    reportEnabled = viewModel.canReport();
                }
                if ((dirtyFlags & 0x100800008L) != 0L) {
                    long extraFlag;
                    if (reportEnabled) {
                        dirtyFlags |= 0x100000000000000L;
                        extraFlag = 4L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        extraFlag = 2L;
                    }
                    dirtyFlags2 |= extraFlag;
                }
                if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                    dirtyFlags |= reportEnabled ? 1152921504606846976L : 576460752303423488L;
                }
                reportStartDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(stormWarning.getContext(),
                        reportEnabled ? R.drawable.ic_white_list_report
                        : R.drawable.ic_white_list_report_disabled);
            } else {
                reportStartDrawable = null;
            }
            // Status is needed for three cases: the gas-only title test when not finaled, the ON
            // test when not OFF, and the LOADING test when an outage is reported.
            if ((dirtyFlags & 0x48080000000000L) != 0L) {
                if (viewModel != null) {
                    status = viewModel.getStatus();
                }
                if ((dirtyFlags & 0x80000000000L) != 0L) {
                    isGasOnly = status == StormViewModel.OutageStatus.GAS_ONLY;
                    if ((dirtyFlags & 0x100000108L) != 0L) {
                        long extraFlag;
                        if (isGasOnly) {
                            dirtyFlags |= 0x400000000L;
                            extraFlag = 16L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                            extraFlag = 8L;
                        }
                        dirtyFlags2 |= extraFlag;
                    }
                    if ((dirtyFlags & 0x800000000000L) != 0L) {
                        dirtyFlags |= isGasOnly ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x80000000000L) != 0L) {
                        if (isGasOnly) {
                            dirtyFlags2 |= 1L;
                        } else {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                }
                // Computed only when bit 54 (outage reported) is set; showReported then equals
                // outageReported && notLoading, so the stormHelp label appears only once loading
                // ends.
                notLoading = (dirtyFlags & 0x40000000000000L) != 0L && status != StormViewModel.OutageStatus.LOADING;
                // Bit 51 means the status is not OFF; noOutageStatus becomes true for ON. After
                // the OFF merge below, it holds true for OFF or ON.
                if ((dirtyFlags & 0x8000000000000L) != 0L) {
                    noOutageStatus = status == StormViewModel.OutageStatus.ON;
                } else {
                    noOutageStatus = false;
                }
            } else {
                noOutageStatus = false;
                notLoading = false;
            }
        } else {
            reportStartDrawable = null;
            notLoading = false;
            noOutageStatus = false;
        }
        // Drives stormSpacerTop: it needs both a customer-affected model and an available status.
        // For example, affected but unavailable gives false.
        boolean showDivider;
        if ((dirtyFlags & 0x100110008L) != 0L) {
            showDivider = customerAffected ? statusAvailable : false;
        } else {
            showDivider = false;
        }
        // Merges OFF into noOutageStatus, then records bit 58 (true) or bit 57. Only bit 57 makes
        // shouldShowReport be read, so showNoOutage equals OFF or ON or shouldShowReport, and the
        // getter is skipped when the status already decides.
        long offDirty = dirtyFlags & 0x100000308L;
        if (offDirty != 0L) {
            if (isOff) {
                noOutageStatus = true;
            }
            if (offDirty != 0L) {
                dirtyFlags |= noOutageStatus ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            noOutageStatus = false;
        }
        boolean showReported;
        if ((dirtyFlags & 0x101000108L) != 0L) {
            showReported = !outageReported ? false : notLoading;
        } else {
            showReported = false;
        }
        // Replaces the start icon with the check icon when an outage is reported; otherwise the
        // list icon chosen in phase two stays.
        if ((dirtyFlags & 0x101800008L) != 0L) {
            if (outageReported) {
                reportStartDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(stormWarning.getContext(), R.drawable.ic_white_check);
            }
        } else {
            reportStartDrawable = null;
        }
        if ((dirtyFlags & 0x4000000000000L) != 0L && viewModel != null) {
            activeOutage = viewModel.isBge();
        }
        boolean gasOnlyWithDetails;
        // dirtyFlags2 bit value 1 was set for a GAS_ONLY status on the not-finaled path; only then
        // is isEtrVisible needed for gasOnlyWithDetails.
        if ((dirtyFlags2 & 1L) != 0L) {
            hasDetails = viewModel != null ? viewModel.isEtrVisible() : hasDetails;
            if ((dirtyFlags & 0x1000000a8L) != 0L) {
                dirtyFlags |= hasDetails ? 1099511627776L : 549755813888L;
            }
            if (hasDetails) {
                gasOnlyWithDetails = true;
            } else {
                gasOnlyWithDetails = false;
            }
        } else {
            gasOnlyWithDetails = false;
        }
        boolean noOutageVisible;
        // Bit 57 means the status is neither OFF nor ON, so shouldShowReport decides
        // tertiaryGroup.
        if ((dirtyFlags & 0x200000000000000L) != 0L && viewModel != null) {
            noOutageVisible = viewModel.shouldShowReport();
        } else {
            noOutageVisible = false;
        }
        // Bit 46 (status available) re-reads isBgeOrDpl; otherwise the phase-one value stands.
        // This value feeds both the no-network label and showEstimate.
        boolean estimateAvailable = (dirtyFlags & 0x400000000000L) != 0L && viewModel != null ? viewModel.isBgeOrDpl() : hasEstimate;
        long estimateDirty = dirtyFlags & 0x100610008L;
        boolean showEstimate;
        // showEstimate equals statusAvailable && estimateAvailable and is recorded as bit 36 or
        // bit 35. Bit 36 later re-reads isBge for the estimate note on stormZip.
        if (estimateDirty != 0L) {
            if (statusAvailable) {
                showEstimate = estimateAvailable;
            } else {
                showEstimate = false;
            }
            if (estimateDirty != 0L) {
                dirtyFlags |= showEstimate ? 68719476736L : 34359738368L;
            }
        } else {
            showEstimate = false;
        }
        boolean showActiveOutage;
        // showActiveOutage equals statusAvailable && activeOutage and controls stormRegion.
        if ((dirtyFlags & 0x100410008L) != 0L) {
            showActiveOutage = statusAvailable ? activeOutage : false;
        } else {
            showActiveOutage = false;
        }
        boolean showNoOutage;
        if ((dirtyFlags & 0x100000308L) != 0L) {
            showNoOutage = noOutageStatus ? true : noOutageVisible;
        } else {
            showNoOutage = false;
        }
        // For a status that is not finaled, gasOnlyWithDetails equals GAS_ONLY && isEtrVisible and
        // is recorded as bit 48 or bit 47. Bit 47 picks the title from the plain gas-only test.
        long gasOnlyTitleDirty = dirtyFlags & 0x80000000000L;
        if (gasOnlyTitleDirty != 0L) {
            if (!isGasOnly) {
                gasOnlyWithDetails = false;
            }
            if (gasOnlyTitleDirty != 0L) {
                if (gasOnlyWithDetails) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            gasOnlyWithDetails = false;
        }
        // Traced title choice: FINALED gives outage_account_finaled_title. Otherwise GAS_ONLY
        // gives outage_gas_only_title, with or without details, and any other status gives
        // outage_no_outage_title. For example, OFF, not finaled and not gas-only sets bit 47,
        // which selects outage_no_outage_title.
        String title;
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            Resources resources;
            int titleRes;
            if (isGasOnly) {
                resources = stormStatus.getResources();
                titleRes = R.string.outage_gas_only_title;
            } else {
                resources = stormStatus.getResources();
                titleRes = R.string.outage_no_outage_title;
            }
            title = resources.getString(titleRes);
        } else {
            title = null;
        }
        // outageActive and enableCard call their getters again only when their branch bit (36 or
        // 40) is set; otherwise they fall back to the phase-one values.
        boolean outageActive = (dirtyFlags & 0x1000000000L) != 0L && viewModel != null ? viewModel.isBge() : activeOutage;
        boolean enableCard = (dirtyFlags & 0x10000000000L) != 0L && viewModel != null ? viewModel.hasBillInfo() : cardEnabled;
        long estimateNoteDirty = dirtyFlags & 0x100610008L;
        // The nested ternary gives showEstimateNote equal to showEstimate && outageActive when its
        // mask is dirty, and false otherwise.
        boolean showEstimateNote = estimateNoteDirty != 0L ? showEstimate ? outageActive : false : false;
        long arrowDirty = dirtyFlags & 0x1000000a8L;
        boolean showArrow;
        if (arrowDirty != 0L) {
            showArrow = hasDetails ? enableCard : false;
        } else {
            showArrow = false;
        }
        if ((dirtyFlags & 0x80000000000L) != 0L) {
            if (gasOnlyWithDetails) {
                title = stormStatus.getResources().getString(R.string.outage_gas_only_title);
            }
        } else {
            title = null;
        }
        long titleDirty = dirtyFlags & 0x100000128L;
        boolean titleChanged = titleDirty != 0L;
        // When the title mask is dirty, FINALED gives the finaled title and other statuses the
        // title chosen above. noTitle, which is null, is used only when the title write below is
        // skipped.
        String statusTitleText = titleChanged
                ? isFinaled
                ? stormStatus.getResources().getString(R.string.outage_account_finaled_title)
                : title : noTitle;
        // The view writes follow. Each is guarded by the same mask that produced its value, so
        // unchanged views are not touched.
        if ((dirtyFlags & 0x100110008L) != 0L) {
            analytics.ViewBindings.setViewVisible(stormSpacerTop, showDivider);
        }
        // The account picker and outage tracker includes receive the same view model; their own
        // views update in executeBindingsOn at the end.
        if ((dirtyFlags & 0x100000008L) != 0L) {
            accountPicker.setModel(viewModel);
            stormContent.setViewModel(viewModel);
        }
        // No property sets bit 32, so this block runs only on a full refresh. It builds content
        // descriptions by inserting main_nav_bill and main_nav_more into the accessibility_button
        // format.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            noNetworkLayout.setButtonVisible(true);
            // setContentDescription needs API level 4, hence the build check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                TextView billButton = this.stormTitle;
                String accessibilityFormat = billButton.getResources()
                        .getString(R.string.accessibility_button);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = this.stormTitle.getResources().getString(R.string.main_nav_bill);
                billButton.setContentDescription(String.format(accessibilityFormat, formatArgs));
                TextView moreButton = this.stormDateValue;
                moreButton.setContentDescription(String.format(moreButton.getResources()
                        .getString(R.string.accessibility_button),
                        this.stormDateValue.getResources().getString(R.string.main_nav_more)));
            }
        }
        // The no-network include and refreshLayout receive opposite values of the same
        // availability read.
        if ((0x100000018L & dirtyFlags) != 0L) {
            noNetworkLayout.setNoNetwork(noNetwork);
            analytics.ViewBindings.setViewVisible(refreshLayout, networkAvailable);
        }
        // estimateAvailable and outageActive are passed on to the no-network include.
        if ((0x100200008L & dirtyFlags) != 0L) {
            noNetworkLayout.setLabelVisible(estimateAvailable);
        }
        if ((0x100400008L & dirtyFlags) != 0L) {
            noNetworkLayout.setBodyVisible(outageActive);
        }
        if ((0x104000008L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(stormProtectedView, stormProtected);
            analytics.ViewBindings.setViewVisible(stormHint, stormProtected);
        }
        // Card and status-group writes share the status mask: the card body text, the end icon,
        // stormTitle and its divider when not BLOCKED, actionGroup when BLOCKED, and retryButton
        // for NOPAY.
        if ((dirtyFlags & 0x100000108L) != 0L) {
            analytics.ViewBindings.setViewVisible(stormDividerView, notBlocked);
            analytics.ViewBindings.setViewVisible(stormTitle, notBlocked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stormSubtitle, cardBody);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(stormIconEnd, statusIconDrawable);
            analytics.ViewBindings.setViewVisible(actionGroup, isBlocked);
            analytics.ViewBindings.setViewVisible(retryButton, isNoPay);
        }
        if ((0x100000808L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(stormContent.getRoot(), trackerVisible);
        }
        if ((0x100002008L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(stormContainer, bannerVisible);
        }
        if ((0x100000048L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            divider.setContentDescription(cardDescription);
        }
        if ((0x100000088L & dirtyFlags) != 0L) {
            divider.setEnabled(enableCard);
        }
        if (arrowDirty != 0L) {
            analytics.ViewBindings.setViewVisible(stormIcon, showArrow);
        }
        // 0 is not a valid resource id, so it is mapped to null text instead of being looked up.
        if ((0x100008008L & dirtyFlags) != 0L) {
            if (statusTextRes != 0) {
                stormDate.setText(statusTextRes);
            } else {
                stormDate.setText(null);
            }
        }
        // stormSummary follows the unavailable flag, while stormAreaName and stormAreaCode follow
        // the available flag.
        if ((0x100010008L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(stormSummary, statusUnavailable);
            analytics.ViewBindings.setViewVisible(stormAreaName, statusAvailable);
            analytics.ViewBindings.setViewVisible(stormAreaCode, statusAvailable);
        }
        if ((0x100020008L & dirtyFlags) != 0L) {
            stormDetail.setVisibility(lastUpdatedVisibility);
        }
        if (titleChanged) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stormStatus, statusTitleText);
        }
        // Both groups take the same isEtrVisible value, one through setViewVisible and the other
        // through setViewHidden.
        if ((0x100000028L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(primaryGroup, hasDetails);
            analytics.ViewBindings.setViewHidden(secondaryGroup, hasDetails);
        }
        // tertiaryGroup takes showNoOutage, which is true for OFF, ON, or a model that asks to
        // show the report.
        if ((dirtyFlags & 0x100000308L) != 0L) {
            analytics.ViewBindings.setViewVisible(tertiaryGroup, showNoOutage);
        }
        if ((0x100000408L & dirtyFlags) != 0L) {
            detailsGroup.setVisibility(detailsVisibility);
        }
        if ((0x100004008L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(warningGroup, extraDetailsVisible);
        }
        if ((0x100210008L & dirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(stormTimeValue, showEstimate);
            analytics.ViewBindings.setViewVisible(stormCity, showEstimate);
        }
        if ((dirtyFlags & 0x100410008L) != 0L) {
            analytics.ViewBindings.setViewVisible(stormRegion, showActiveOutage);
        }
        if (estimateNoteDirty != 0L) {
            analytics.ViewBindings.setViewVisible(stormZip, showEstimateNote);
        }
        // stormCount and bottomDivider share one visibility value from getOutageVisibility.
        if ((0x108000008L & dirtyFlags) != 0L) {
            stormCount.setVisibility(reportVisibility);
            bottomDivider.setVisibility(reportVisibility);
        }
        if ((0x100080008L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stormMessage, outageMessage);
        }
        if ((0x100040008L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stormFootnote, address);
        }
        // canReport sets the end caret and enabled state on stormWarning, and the 1.0 or 0.4 alpha
        // on stormError.
        if ((dirtyFlags & 0x100800008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(stormWarning, reportEndDrawable);
            stormWarning.setEnabled(reportEnabled);
            // View.setAlpha needs API level 11, hence the build check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                stormError.setAlpha(reportHintAlpha);
            }
        }
        // The start icon has its own mask, which includes 0x1000000, so a change in the reported
        // state alone swaps the icon.
        if ((dirtyFlags & 0x101800008L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(stormWarning, reportStartDrawable);
        }
        if ((0x102000008L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(stormHelp, reportedLabel);
        }
        // The stormHelp text and its visibility use separate masks: the text depends on the ETR
        // text, while visibility depends on the reported state and the status.
        if ((dirtyFlags & 0x101000108L) != 0L) {
            analytics.ViewBindings.setViewVisible(stormHelp, showReported);
        }
        if ((dirtyFlags & 0x100001008L) != 0L) {
            analytics.ViewBindings.setViewVisible(stormLayout, contentVisible);
        }
        // The included bindings run after this binding's own writes, and after the account picker
        // and outage tracker have been handed the view model above.
        ViewDataBinding.executeBindingsOn(accountPicker);
        ViewDataBinding.executeBindingsOn(stormContent);
        ViewDataBinding.executeBindingsOn(noNetworkLayout);
    }
}
