/*
 * Binds a presenter to a layout that shows account details, a device list and four schedule cells,
 * and keeps the view and presenter in step. Each change in the presenter or a cell sets bits in
 * the shared dirtyFlags word, and requestRebind later runs executeBindings. That pass takes a
 * snapshot of the flags, reads only the presenter values whose bits are set, and then pushes those
 * values into the views and the included cells. A segmented control writes the chosen unit back to
 * the presenter through segmentCallback, and the same pass also sets the control from the
 * presenter. Bit 0x80000000 forces a full refresh, and only that bit wires the static icons,
 * captions and the segment listener.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.model.Account2;
import app.model.Summary;
import app.ui.PeakRewardsPresenter;

import java.util.Date;

public class ThermostatPeakRewardsBinding extends PeakRewardsBinding2 
{
    /**
     * Sized to 23 slots to match the count passed to mapBindings, so every index used in the
     * constructor falls inside the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    private static final SparseIntArray sViewsWithIds;

    static 
    {
        // The layout at slot 14 includes four copies of the same cell layout, and they land in
        // slots 16 to 19 of the mapped array.
        sIncludes.setIncludes(14, new String[]{"thermostat_cell", "thermostat_cell", "thermostat_cell", "thermostat_cell"}, new int[]{16, 17, 18, 19}, new int[]{R.layout.thermostat_cell, R.layout.thermostat_cell, R.layout.thermostat_cell, R.layout.thermostat_cell});
        // These views have ids but no bound expressions, so they are mapped by id into slots 20 to
        // 22 instead of by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.override_button, 20);
        sViewsWithIds.put(R.id.fahrenheit, 21);
        sViewsWithIds.put(R.id.celsius, 22);
    }

    private final android.widget.TextView accountNumberLabel;
    private final android.widget.LinearLayout dateLayout;
    private final android.widget.TextView descriptionText;
    private final LottieAnimationView loadingAnimation;
    private final android.widget.LinearLayout peakRewardsLayout;
    private final android.widget.TextView peakRewardsText;
    private final android.widget.LinearLayout rewardsLayout;
    private final androidx.recyclerview.widget.RecyclerView rewardsList;
    private final android.widget.TextView statusText;
    private final LottieAnimationView thermostatAnimation;
    private final LottieAnimationView spinnerAnimation;

    private final android.widget.TextView accountNumberValue;
    /**
     * The starting value of -1 sets every bit, but the constructor's call to invalidateAll
     * replaces it with only 0x80000000. Bits 0x1 to 0x8 stand for the four cells and 0x10 for a
     * new or wholly changed presenter. Bits 0x20 to 0x800000 each stand for one presenter property
     * read in executeBindings. Guard it with synchronized (this) whenever you read or write it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    // Writes the segment chosen in the control back to the presenter.
    private InverseBindingListener segmentCallback = new InverseBindingListener() 
    {
        @Override
        public void onChange() 
        {
            // Reads the index straight from the control rather than from a cached value, so the
            // presenter gets whatever the user last picked.
            int selectedSegment = analytics.ViewBindings.getSelectedIndex(ThermostatPeakRewardsBinding.this.segmentedControl);
            PeakRewardsPresenter viewModel = ThermostatPeakRewardsBinding.this.viewModel;
            // With no presenter bound yet, the user's choice is dropped and the control keeps its
            // own state until the next rebind.
            if (viewModel != null) 
            {
                viewModel.setUnitMode(selectedSegment);
            }
        }
    };

    public ThermostatPeakRewardsBinding(DataBindingComponent component, View view) 
    {
        // mapBindings walks the inflated view tree once and returns the views, indexed by their
        // slot numbers, for the private constructor to cast.
        this(component, view, ViewDataBinding.mapBindings(component, view, 23, sIncludes, sViewsWithIds));
    }

    private ThermostatPeakRewardsBinding(DataBindingComponent component, View view, Object[] objects) 
    {
        // The 5 is the number of local observed fields, ids 0 to 4, which onFieldChange dispatches
        // on. The other arguments hand the superclass the buttons, labels, the segmented control
        // and the four included cell bindings by their slot numbers.
        super(component, view, 5, (DraratixButtonInputWrapper) objects[10], (android.widget.TextView) objects[22], (DraratixButtonInputWrapper) objects[6], (android.widget.TextView) objects[21], (ContentDetailsBinding) objects[17], (DraratixButtonInputWrapper) objects[20], (ContentDetailsBinding) objects[18], (DraratixSegmentedControl) objects[15], (ContentDetailsBinding) objects[19], (ContentDetailsBinding) objects[16]);

        // Each setTag(null) clears the tag that mapBindings used to find the view, so the view's
        // tag is free again after mapping.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Registering each included cell as a contained binding links its lifecycle to this one,
        // so it rebinds with the parent.
        setContainedBinding(this.firstRewardItem);

        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);

        this.accountNumberLabel = (android.widget.TextView) objects[1];
        this.accountNumberLabel.setTag(null);

        this.peakRewardsLayout = (android.widget.LinearLayout) objects[11];
        this.peakRewardsLayout.setTag(null);

        this.statusText = (android.widget.TextView) objects[12];
        this.statusText.setTag(null);

        this.loadingAnimation = (LottieAnimationView) objects[13];
        this.loadingAnimation.setTag(null);

        this.rewardsLayout = (android.widget.LinearLayout) objects[14];
        this.rewardsLayout.setTag(null);

        this.accountNumberValue = (android.widget.TextView) objects[2];
        this.accountNumberValue.setTag(null);

        this.peakRewardsText = (android.widget.TextView) objects[3];
        this.peakRewardsText.setTag(null);

        this.thermostatAnimation = (LottieAnimationView) objects[4];
        this.thermostatAnimation.setTag(null);

        this.dateLayout = (android.widget.LinearLayout) objects[5];
        this.dateLayout.setTag(null);

        this.descriptionText = (android.widget.TextView) objects[7];
        this.descriptionText.setTag(null);

        this.rewardsList = (androidx.recyclerview.widget.RecyclerView) objects[8];
        this.rewardsList.setTag(null);

        this.spinnerAnimation = (LottieAnimationView) objects[9];
        this.spinnerAnimation.setTag(null);

        setContainedBinding(this.secondRewardItem);
        this.segmentedControl.setTag(null);

        setContainedBinding(this.thirdRewardItem);
        setContainedBinding(this.fourthRewardItem);
        // Tags the root view with this binding so it can be looked up from the view later.
        setRootTag(view);

        // Runs last so that every view field is assigned before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() 
    {
        synchronized (this) 
        {
            // This assignment replaces the flags rather than OR-ing into them. Every mask in
            // executeBindings includes 0x80000000, so the next pass recomputes and reapplies every
            // value.
            dirtyFlags = 0x80000000L;
        }

        // The cells keep their own dirty state, so they must be invalidated separately or their
        // static content would stay stale.
        fourthRewardItem.invalidateAll();
        firstRewardItem.invalidateAll();
        secondRewardItem.invalidateAll();
        thirdRewardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() 
    {
        synchronized (this) 
        {
            // Checks this binding's own pending bits first, under the same lock the setters use.
            if (dirtyFlags != 0)
            {
                return true;
            }
        }

        // A single cell with pending work is enough to report that work is pending, even when this
        // binding has none.
        if (fourthRewardItem.hasPendingBindings())
        {
            return true;
        } 
        else if (firstRewardItem.hasPendingBindings())
        {
            return true;
        } 
        else if (secondRewardItem.hasPendingBindings())
        {
            return true;
        } 
        else if (thirdRewardItem.hasPendingBindings())
        {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) 
    {
        // Returns false for any id this layout does not bind, so callers can tell the variable was
        // not accepted.
        boolean variableSet = true;

        switch (variableId) 
        {
            // This variable id is the same one that setViewModel sends to notifyPropertyChanged.
            case 1023:
                setViewModel((PeakRewardsPresenter) variable);
                break;

            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(PeakRewardsPresenter viewModel) 
    {
        // Starts observing the presenter under local field id 4, so its property changes reach
        // onViewModelChanged. Passing null stops observing the old presenter.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) 
        {
            // Every compute and apply mask in executeBindings includes 0x10, so a new presenter,
            // or null, refreshes every bound value.
            dirtyFlags |= 0x10L;
        }

        // Notifies any observer of this binding that its presenter variable changed, then
        // schedules a pass.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) 
    {
        // The local ids match the registrations: 0 to 3 are the four cells and 4 is the presenter.
        // An unknown id returns false, which tells the framework nothing needs rebinding.
        switch (localFieldId) 
        {
            case 0:
                return onLeaveCellChanged((ContentDetailsBinding) object, fieldId);
            case 1:
                return onReturnCellChanged((ContentDetailsBinding) object, fieldId);
            case 2:
                return onSleepCellChanged((ContentDetailsBinding) object, fieldId);
            case 3:
                return onWakeCellChanged((ContentDetailsBinding) object, fieldId);
            case 4:
                return onViewModelChanged((PeakRewardsPresenter) object, fieldId);
        }

        return false;
    }

    private boolean onLeaveCellChanged(ContentDetailsBinding firstRewardItem, int fieldId) 
    {
        // For each cell, only property id 0 is handled, meaning the whole cell object changed.
        // Other cell properties return false and schedule no pass.
        if (fieldId == 0) 
        {
            synchronized (this) 
            {
                // Bits 0x1 to 0x8 are cleared by executeBindings but select no work there, apart
                // from the child passes it always runs at the end.
                dirtyFlags |= 0x1L;
            }

            return true;
        }
        return false;
    }

    private boolean onReturnCellChanged(ContentDetailsBinding secondRewardItem, int fieldId) 
    {
        if (fieldId == 0) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x2L;
            }

            return true;
        }
        return false;
    }

    private boolean onSleepCellChanged(ContentDetailsBinding thirdRewardItem, int fieldId) 
    {
        if (fieldId == 0) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x4L;
            }

            return true;
        }
        return false;
    }

    private boolean onWakeCellChanged(ContentDetailsBinding fourthRewardItem, int fieldId) 
    {
        if (fieldId == 0) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x8L;
            }

            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(PeakRewardsPresenter viewModel, int fieldId) 
    {
        // Property id 0 means the whole presenter changed, so it maps to the same 0x10 bit as
        // setViewModel. Each other id maps to the bits of the values derived from that property.
        // An id not listed returns false and causes no rebind.
        if (fieldId == 0) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x10L;
            }

            return true;
        } 
        else if (fieldId == 42) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x20L;
            }

            return true;
        } 
        else if (fieldId == 226) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x40L;
            }

            return true;
        } 
        else if (fieldId == 317) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x80L;
            }

            return true;
        } 
        else if (fieldId == 494) 
        {
            synchronized (this) 
            {
                // One property can refresh several values. Here 0x4380 is 0x80 + 0x100 + 0x200 +
                // 0x4000, so the retry, loading and error visibilities and the device adapter are
                // all read again.
                dirtyFlags |= 0x4380L;
            }

            return true;
        } 
        else if (fieldId == 304) 
        {
            synchronized (this) 
            {
                // 0x380 is 0x80 + 0x100 + 0x200: the retry, loading and error visibilities, but
                // not the adapter.
                dirtyFlags |= 0x380L;
            }

            return true;
        } 
        else if (fieldId == 493) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x100L;
            }

            return true;
        } 
        else if (fieldId == 184) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x200L;
            }

            return true;
        } 
        else if (fieldId == 944)
        {
            synchronized (this) 
            {
                // 0xf80400 covers the multiple-devices flag (0x400), the unit mode (0x80000) and
                // all four schedule slots (0x100000 to 0x800000).
                dirtyFlags |= 0xf80400L;
            }

            return true;
        } 
        else if (fieldId == 250) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x400L;
            }

            return true;
        } 
        else if (fieldId == 785) 
        {
            synchronized (this) 
            {
                // 0x9800 is 0x8000 + 0x1000 + 0x800: device visibility, the selected device name
                // and the device description.
                dirtyFlags |= 0x9800L;
            }

            return true;
        } 
        else if (fieldId == 251) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x800L;
            }

            return true;
        } 
        else if (fieldId == 762) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x1000L;
            }

            return true;
        } 
        else if (fieldId == 501) 
        {
            synchronized (this) 
            {
                // This id and the next one both set 0x2000, so either change refreshes the idle
                // flag that drives the list and the spinner.
                dirtyFlags |= 0x2000L;
            }

            return true;
        } 
        else if (fieldId == 824) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x2000L;
            }

            return true;
        } 
        else if (fieldId == 232) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x4000L;
            }

            return true;
        } 
        else if (fieldId == 962) 
        {
            synchronized (this) 
            {
                dirtyFlags |= 0x8000L;
            }

            return true;
        }
        else if (fieldId == 508)
        {
            synchronized (this)
            {
                // 0x70000 is the cycle-error, save-error and cycle-content visibilities, 0x10000 +
                // 0x20000 + 0x40000.
                dirtyFlags |= 0x70000L;
            }

            return true;
        }
        else if (fieldId == 731)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x10000L;
            }

            return true;
        }
        else if (fieldId == 732)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x20000L;
            }

            return true;
        }
        else if (fieldId == 729)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x40000L;
            }

            return true;
        }
        else if (fieldId == 956)
        {
            synchronized (this)
            {
                // 0xf80000 is the unit mode plus the four slots. Id 763 below sets only the four
                // slots, 0xf00000.
                dirtyFlags |= 0xf80000L;
            }

            return true;
        }
        else if (fieldId == 1028)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x100000L;
            }

            return true;
        }
        else if (fieldId == 763)
        {
            synchronized (this)
            {
                dirtyFlags |= 0xf00000L;
            }

            return true;
        }
        else if (fieldId == 487)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x200000L;
            }

            return true;
        }
        else if (fieldId == 720)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x400000L;
            }

            return true;
        }
        else if (fieldId == 916)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x800000L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() 
    {
        // The flags are copied and zeroed inside the lock. A change that arrives while this pass
        // runs sets fresh bits and so gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) 
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once into a local so that the whole pass uses one presenter, even if setViewModel
        // runs meanwhile.
        PeakRewardsPresenter viewModel = this.viewModel;

        // These defaults are what the views receive when the presenter is null: false, 0, or null
        // text.
        boolean isIdle = false;
        PeakRewardsPresenter.DeviceAdapter deviceAdapter = null;
        int unitMode = 0;
        String accountNumberText = null;
        String accountDisplayName = null;
        boolean accountDisplayNameEmpty = false;
        String accountInfo = null;
        int cycleContentVisibility = 0;
        int demandResponseVisibility = 0;
        int retryVisibility = 0;
        int multipleDevicesVisibility = 0;
        int saveErrorVisibility = 0;
        int loadingVisibility = 0;
        String deviceDescription = null;
        int errorVisibility = 0;
        String selectedDeviceName = null;
        int statusVisibility = 0;

        String slotAPrimaryTemperature = null;
        String slotAPrimaryTemperatureLabel = null;
        String slotASecondaryTemperature = null;
        String slotASecondaryTemperatureLabel = null;
        String slotATime = null;

        String slotBPrimaryTemperature = null;
        String slotBPrimaryTemperatureLabel = null;
        String slotBSecondaryTemperature = null;
        String slotBSecondaryTemperatureLabel = null;
        String slotBTime = null;

        String slotCPrimaryTemperature = null;
        String slotCPrimaryTemperatureLabel = null;
        String slotCSecondaryTemperature = null;
        String slotCSecondaryTemperatureLabel = null;
        String slotCTime = null;

        String slotDPrimaryTemperature = null;
        String slotDPrimaryTemperatureLabel = null;
        String slotDSecondaryTemperature = null;
        String slotDSecondaryTemperatureLabel = null;
        String slotDTime = null;

        // This skips every presenter read when only the cell bits 0x1 to 0x8 are set. 0xfffffff0
        // masks those four bits out.
        if ((dirtyFlags & 0xfffffff0L) != 0) 
        {

            // Each compute mask is the property's own bit plus 0x10 (new presenter) and 0x80000000
            // (full refresh). The apply block further down must use the same mask, or a view would
            // get the default instead of the real value.
            if ((dirtyFlags & 0x80002010L) != 0) 
            {
                isIdle = viewModel != null ? viewModel.isIdle() : false;
            }

            if ((dirtyFlags & 0x80004010L) != 0)
            {
                deviceAdapter = viewModel != null ? viewModel.createDeviceAdapter() : null;
            }

            if ((dirtyFlags & 0x80080010L) != 0) 
            {
                unitMode = viewModel != null ? viewModel.getUnitMode() : 0;
            }

            // With a null account, both the number and the display name stay null. The number is
            // still passed to the format string, and the display name feeds the empty check below.
            if ((dirtyFlags & 0x80000050L) != 0) 
            {
                Account2 account = viewModel != null ? viewModel.getAccountInfo() : null;
                String accountNumber = null;

                if (account != null) 
                {
                    accountNumber = account.getNumber();
                    accountDisplayName = account.getDisplayName();
                }

                accountNumberText = String.format(accountNumberLabel.getResources().getString(R.string.account_info_number_format), accountNumber);
                // TextUtils.isEmpty is true for both null and "", so a missing account or a blank
                // name gives true here.
                accountDisplayNameEmpty = TextUtils.isEmpty(accountDisplayName);
            }

            if ((dirtyFlags & 0x90000010L) != 0 && viewModel != null) 
            {
                viewModel.isFetching();
            }

            if ((dirtyFlags & 0x80000030L) != 0) 
            {
                accountInfo = viewModel != null ? viewModel.getAccountAccessibilityText() : null;
            }

            if ((dirtyFlags & 0x80040010L) != 0) 
            {
                cycleContentVisibility = viewModel != null ? viewModel.getCycleContentVisibility() : 0;
            }

            if ((dirtyFlags & 0x82000010L) != 0 && viewModel != null) 
            {
                viewModel.isRetryVisible();
            }

            if ((dirtyFlags & 0x80008010L) != 0) 
            {
                demandResponseVisibility = viewModel != null ? viewModel.getDeviceVisibility() : 0;
            }

            if ((dirtyFlags & 0x81000010L) != 0 && viewModel != null)
            {
                viewModel.isLoading();
            }

            if ((dirtyFlags & 0xa0000010L) != 0 && viewModel != null)
            {
                viewModel.isSaving();
            }

            if ((dirtyFlags & 0x80400010L) != 0)
            {
                // Slot B feeds the second cell. Its hour goes to the primary temperature strings
                // and its minute to the secondary ones.
                Summary.TimeWindow cycleSlotB = viewModel != null ? viewModel.getCycleSlotB() : null;
                int primaryTemperature = 0;
                int secondaryTemperature = 0;
                Date time = null;

                if (cycleSlotB != null) 
                {
                    // A null window leaves both numbers at 0 and the time null. The presenter
                    // still formats them, so the cell shows whatever the presenter produces for 0
                    // and for a null time.
                    secondaryTemperature = cycleSlotB.getMinute();
                    time = cycleSlotB.getTime();
                    primaryTemperature = cycleSlotB.getHour();
                }

                // Without a presenter, no formatting happens, and all five slot strings stay null.
                if (viewModel != null)
                {
                    slotBSecondaryTemperatureLabel = viewModel.formatTemperatureLabel(secondaryTemperature, getRoot().getContext(), true);
                    slotBSecondaryTemperature = viewModel.formatTemperature(secondaryTemperature, getRoot().getContext());
                    slotBTime = viewModel.getSelectedTimeText(time);
                    slotBPrimaryTemperatureLabel = viewModel.formatTemperatureLabel(primaryTemperature, getRoot().getContext(), true);
                    slotBPrimaryTemperature = viewModel.formatTemperature(primaryTemperature, getRoot().getContext());
                }
            }

            if ((dirtyFlags & 0x80000090L) != 0) 
            {
                retryVisibility = viewModel != null ? viewModel.getRetryVisibility() : 0;
            }

            if ((dirtyFlags & 0x80000410L) != 0)
            {
                // A null presenter counts as a single device, which hides the button.
                boolean hasMultipleDevices = viewModel != null ? viewModel.hasMultipleDevices() : false;

                if ((dirtyFlags & 0x80000410L) != 0)
                {
                    dirtyFlags |= hasMultipleDevices ? 0x200000000L : 0x100000000L;
                }

                // 0 and 8 are View.VISIBLE and View.GONE. For example, two devices give true, so
                // the value is 0 and the secondary button shows.
                multipleDevicesVisibility = hasMultipleDevices ? 0 : 8;
            }

            if ((dirtyFlags & 0x80020010L) != 0)
            {
                saveErrorVisibility = viewModel != null ? viewModel.getSaveErrorVisibility() : 0;
            }

            if ((dirtyFlags & 0xc0000010L) != 0 && viewModel != null)
            {
                viewModel.getCycles();
            }

            if ((dirtyFlags & 0x80000110L) != 0) 
            {
                loadingVisibility = viewModel != null ? viewModel.getLoadingVisibility() : 0;
            }

            // Slot D feeds the fourth cell, with the same hour-to-primary and minute-to-secondary
            // mapping as slot B.
            if ((dirtyFlags & 0x80100010L) != 0) 
            {
                Summary.TimeWindow cycleSlotD = viewModel != null ? viewModel.getCycleSlotD() : null;
                Date time = null;
                int secondaryTemperature = 0;
                int primaryTemperature = 0;

                if (cycleSlotD != null) 
                {
                    time = cycleSlotD.getTime();
                    secondaryTemperature = cycleSlotD.getMinute();
                    primaryTemperature = cycleSlotD.getHour();
                }

                if (viewModel != null)
                {
                    slotDTime = viewModel.getSelectedTimeText(time);
                    slotDSecondaryTemperatureLabel = viewModel.formatTemperatureLabel(secondaryTemperature, getRoot().getContext(), true);
                    slotDSecondaryTemperature = viewModel.formatTemperature(secondaryTemperature, getRoot().getContext());
                    slotDPrimaryTemperature = viewModel.formatTemperature(primaryTemperature, getRoot().getContext());
                    slotDPrimaryTemperatureLabel = viewModel.formatTemperatureLabel(primaryTemperature, getRoot().getContext(), true);
                }
            }

            if ((dirtyFlags & 0x88000010L) != 0 && viewModel != null) 
            {
                viewModel.getRewards();
            }

            if ((dirtyFlags & 0x80000810L) != 0) 
            {
                deviceDescription = viewModel != null ? viewModel.getDeviceDescription() : null;
            }

            if ((dirtyFlags & 0x80200010L) != 0) 
            {
                // Slot A feeds the first cell with the same mapping. The order of the getter calls
                // does not affect the result.
                Summary.TimeWindow cycleSlotA = viewModel != null ? viewModel.getCycleSlotA() : null;
                int primaryTemperature = 0;
                int secondaryTemperature = 0;
                Date time = null;

                if (cycleSlotA != null) 
                {
                    secondaryTemperature = cycleSlotA.getMinute();
                    time = cycleSlotA.getTime();
                    primaryTemperature = cycleSlotA.getHour();
                }

                if (viewModel != null)
                {
                    slotASecondaryTemperature = viewModel.formatTemperature(secondaryTemperature, getRoot().getContext());
                    slotASecondaryTemperatureLabel = viewModel.formatTemperatureLabel(secondaryTemperature, getRoot().getContext(), true);
                    slotATime = viewModel.getSelectedTimeText(time);
                    slotAPrimaryTemperature = viewModel.formatTemperature(primaryTemperature, getRoot().getContext());
                    slotAPrimaryTemperatureLabel = viewModel.formatTemperatureLabel(primaryTemperature, getRoot().getContext(), true);
                }
            }

            // Slot C feeds the third cell with the same mapping.
            if ((dirtyFlags & 0x80800010L) != 0) 
            {
                Summary.TimeWindow cycleSlotC = viewModel != null ? viewModel.getCycleSlotC() : null;
                int primaryTemperature = 0;
                Date time = null;
                int secondaryTemperature = 0;

                if (cycleSlotC != null)
                {
                    time = cycleSlotC.getTime();
                    secondaryTemperature = cycleSlotC.getMinute();
                    primaryTemperature = cycleSlotC.getHour();
                }

                if (viewModel != null)
                {
                    slotCTime = viewModel.getSelectedTimeText(time);
                    slotCSecondaryTemperatureLabel = viewModel.formatTemperatureLabel(secondaryTemperature, getRoot().getContext(), true);
                    slotCSecondaryTemperature = viewModel.formatTemperature(secondaryTemperature, getRoot().getContext());
                    slotCPrimaryTemperature = viewModel.formatTemperature(primaryTemperature, getRoot().getContext());
                    slotCPrimaryTemperatureLabel = viewModel.formatTemperatureLabel(primaryTemperature, getRoot().getContext(), true);
                }
            }

            if ((dirtyFlags & 0x80000210L) != 0) 
            {
                errorVisibility = viewModel != null ? viewModel.getErrorVisibility() : 0;
            }

            if ((dirtyFlags & 0x80001010L) != 0) 
            {
                selectedDeviceName = viewModel != null ? viewModel.getSelectedDeviceName() : null;
            }

            if ((dirtyFlags & 0x84000010L) != 0 && viewModel != null) 
            {
                viewModel.getRewards();
            }

            if ((dirtyFlags & 0x80010010L) != 0) 
            {
                statusVisibility = viewModel != null ? viewModel.getCycleErrorVisibility() : 0;
            }

        }

        // From here on, each view is written only when its mask matches, so views whose values
        // were not recomputed in this pass keep their current state.
        if ((dirtyFlags & 0x80008010L) != 0) 
        {
            // One visibility value drives both the primary button and the peak-rewards layout, so
            // the two always show or hide together.
            this.primaryButton.setVisibility(demandResponseVisibility);
            this.peakRewardsLayout.setVisibility(demandResponseVisibility);
        }

        if ((dirtyFlags & 0x80000410L) != 0) 
        {
            this.secondaryButton.setVisibility(multipleDevicesVisibility);
        }

        if ((dirtyFlags & 0x80000810L) != 0) 
        {
            // Content descriptions are only set at SDK level 4 and above. Below that the call is
            // skipped.
            if(getBuildSdkInt() >= 4) 
            {
                secondaryButton.setContentDescription(deviceDescription);
            }
        }

        // The five slot A strings fill the first cell: title and subtitle take the primary value
        // and its label, and description and button text take the secondary pair.
        if ((dirtyFlags & 0x80200010L) != 0) 
        {
            this.firstRewardItem.setTitle(slotAPrimaryTemperature);
            this.firstRewardItem.setSubtitle(slotAPrimaryTemperatureLabel);
            this.firstRewardItem.setDescription(slotASecondaryTemperature);
            this.firstRewardItem.setButtonText(slotASecondaryTemperatureLabel);
            this.firstRewardItem.setFooterText(slotATime);
        }

        // Only set on the first binding pass: static icons, captions and the segment listener.
        if ((dirtyFlags & 0x80000000L) != 0) 
        {
            this.firstRewardItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_gray_thermostat_leave));
            this.firstRewardItem.setCaption(getRoot().getResources().getString(R.string.peak_rewards_leave));
            this.secondRewardItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_gray_thermostat_return));
            this.secondRewardItem.setCaption(getRoot().getResources().getString(R.string.peak_rewards_return));
            // The listener is attached here, not in the constructor, so it is attached in the same
            // pass that first sets the control's segment.
            ViewBindings.setSegmentListener(this.segmentedControl, null, this.segmentCallback);
            this.thirdRewardItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_gray_thermostat_sleep));
            this.thirdRewardItem.setCaption(getRoot().getResources().getString(R.string.peak_rewards_sleep));
            this.fourthRewardItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_gray_thermostat_wake));
            this.fourthRewardItem.setCaption(getRoot().getResources().getString(R.string.peak_rewards_wake));
        }

        // Bit 0x20 refreshes only the accessibility text of the account label, not its visible
        // text.
        if ((dirtyFlags & 0x80000030L) != 0) 
        {
            if(getBuildSdkInt() >= 4) 
            {
                accountNumberLabel.setContentDescription(accountInfo);
            }
        }

        if ((dirtyFlags & 0x80000050L) != 0) 
        {
            // The label shows the formatted account number. The display name goes into the second
            // text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(accountNumberLabel, accountNumberText);
            // Hides the display-name view when the name is null or empty, as computed above.
            ViewBindings.setViewHidden(accountNumberValue, accountDisplayNameEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(accountNumberValue, accountDisplayName);
        }

        // The next blocks each copy one presenter visibility into one view: cycle error to status
        // text, save error to loadingAnimation, cycle content to rewardsLayout.
        if ((dirtyFlags & 0x80010010L) != 0) 
        {
            this.statusText.setVisibility(statusVisibility);
        }

        if ((dirtyFlags & 0x80020010L) != 0) 
        {
            this.loadingAnimation.setVisibility(saveErrorVisibility);
        }

        if ((dirtyFlags & 0x80040010L) != 0) 
        {
            this.rewardsLayout.setVisibility(cycleContentVisibility);
        }

        // Retry visibility goes to peakRewardsText, loading visibility to thermostatAnimation, and
        // error visibility to dateLayout.
        if ((dirtyFlags & 0x80000090L) != 0) 
        {
            this.peakRewardsText.setVisibility(retryVisibility);
        }

        if ((dirtyFlags & 0x80000110L) != 0) 
        {
            this.thermostatAnimation.setVisibility(loadingVisibility);
        }

        if ((dirtyFlags & 0x80000210L) != 0) 
        {
            this.dateLayout.setVisibility(errorVisibility);
        }

        if ((dirtyFlags & 0x80001010L) != 0) 
        {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, selectedDeviceName);
        }

        // Both views take the same idle flag, the list through setViewVisible and the spinner
        // through setViewHidden.
        if ((dirtyFlags & 0x80002010L) != 0) 
        {
            ViewBindings.setViewVisible(this.rewardsList, isIdle);
            ViewBindings.setViewHidden(this.spinnerAnimation, isIdle);
        }

        // Rebinds the adapter only when one of its bits is set. createDeviceAdapter is therefore
        // called once per relevant change, not on every pass.
        if ((dirtyFlags & 0x80004010L) != 0) 
        {
            analytics.ViewBindings.bindAdapter(this.rewardsList, deviceAdapter);
        }

        if ((dirtyFlags & 0x80400010L) != 0) 
        {
            this.secondRewardItem.setTitle(slotBPrimaryTemperature);
            this.secondRewardItem.setSubtitle(slotBPrimaryTemperatureLabel);
            this.secondRewardItem.setDescription(slotBSecondaryTemperature);
            this.secondRewardItem.setButtonText(slotBSecondaryTemperatureLabel);
            this.secondRewardItem.setFooterText(slotBTime);
        }

        // Pushes the presenter's unit mode into the control. When the user taps a segment,
        // segmentCallback sends the choice back through setUnitMode.
        if ((dirtyFlags & 0x80080010L) != 0) 
        {
            ViewBindings.setSelectedSegment(this.segmentedControl, unitMode);
        }

        if ((dirtyFlags & 0x80800010L) != 0) 
        {
            this.thirdRewardItem.setTitle(slotCPrimaryTemperature);
            this.thirdRewardItem.setSubtitle(slotCPrimaryTemperatureLabel);
            this.thirdRewardItem.setDescription(slotCSecondaryTemperature);
            this.thirdRewardItem.setButtonText(slotCSecondaryTemperatureLabel);
            this.thirdRewardItem.setFooterText(slotCTime);
        }

        // The slot D strings fill the fourth cell in the same field order as the other three
        // cells.
        if ((dirtyFlags & 0x80100010L) != 0) 
        {
            this.fourthRewardItem.setTitle(slotDPrimaryTemperature);
            this.fourthRewardItem.setSubtitle(slotDPrimaryTemperatureLabel);
            this.fourthRewardItem.setDescription(slotDSecondaryTemperature);
            this.fourthRewardItem.setButtonText(slotDSecondaryTemperatureLabel);
            this.fourthRewardItem.setFooterText(slotDTime);
        }

        // Runs each cell's own pass right away, so the values set above show in this pass and not
        // in a later one.
        ViewDataBinding.executeBindingsOn(this.fourthRewardItem);
        ViewDataBinding.executeBindingsOn(this.firstRewardItem);
        ViewDataBinding.executeBindingsOn(this.secondRewardItem);
        ViewDataBinding.executeBindingsOn(this.thirdRewardItem);
    }
}
