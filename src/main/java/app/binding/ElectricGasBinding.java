/*
 * Keeps the usage card's views in step with a MibeTecViewModel through Android data binding.
 * setViewModel registers the model as observed field 0 and marks it dirty, and the model's
 * property notifications reach onFieldChange, which onChangeViewModel turns into bits of
 * mDirtyFlags. requestRebind later runs executeBindings, which snapshots and clears the flags,
 * re-reads only the getters whose masks are dirty, and pushes the results into the views. The
 * period selector is two-way: the model's selected index is written into it, and an inverse
 * listener writes the user's choice back. Outside the constructor, every change to mDirtyFlags
 * happens under synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;

import analytics.InputViewUtils;
import analytics.ViewBindings;
import app.chart.BarData;
import app.viewmodel.MibeTecViewModel;

import java.util.List;

/**
 * Binds a MibeTecViewModel to the usage card. Each bit of mDirtyFlags marks one view-model
 * property as stale. 0x1 means the view-model reference itself changed, and 0x80000 means rebind
 * everything. executeBindings updates only the views whose mask shares a bit with the pending
 * flags.
 */
public class ElectricGasBinding extends HomeCardUsageBinding  {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two view ids to array slots 19 and 20, which the constructor passes to the
     * superclass as its two TextViews.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mFrame;
    @NonNull
    private final LinearLayout mPanel;
    @NonNull
    private final SpeechBubbleView mSpeechBubble;
    @NonNull
    private final TextView mValueLabel;
    @NonNull
    private final TextView mCostLabel;
    @NonNull
    private final TextView mUnitLabel;
    @NonNull
    private final Button mDetailsButton;
    @NonNull
    private final LinearLayout mRowA;
    @NonNull
    private final LinearLayout mRowB;
    @NonNull
    private final LinearLayout mRowC;
    @NonNull
    private final LottieAnimationView mLottieView;
    @NonNull
    private final TextView mSummaryText;
    @NonNull
    private final LinearLayout mRowD;
    @NonNull
    private final ImageView mIcon;
    @NonNull
    private final TextView mDescriptionText;
    @NonNull
    private final FrameLayout mFrame2;
    @NonNull
    private final LinearLayout mBottomPanel;
    @NonNull
    private final BarGraphView mBarGraph;
    /**
     * Inverse listener that copies the selector's chosen segment into the model; it is attached
     * only during a full rebind.
     */
    private InverseBindingListener mPropertyChangeCallback;
    /**
     * Bits 0x1 to 0x40000 mark single properties stale and 0x80000 forces every view to rebind;
     * executeBindings adds higher bits only on its local copy.
     */
    private long mDirtyFlags;
    /**
     * Cached so each pass rebinds the same instance instead of allocating a new listener.
     */
    @Nullable
    private ClickListener clickListener;
    @Nullable
    private SelectionListenerImpl selectionListener;

    /**
     * mapBindings walks the inflated tree into a 21-slot array whose indices are fixed by the
     * layout; the private constructor depends on that order.
     */
    public ElectricGasBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ElectricGasBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The casts must match the slot order from mapBindings: slots 19 and 20 are the id-mapped
        // TextViews, and slot 3 is the segmented control.
        super(dataBindingComponent, view, 1, (TextView)array[19], (TextView)array[20], (DraratixSegmentedControl)array[3]);
        this.mPropertyChangeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // A user tap reaches the model through this path; with no model bound the choice
                // is dropped, and the next binding pass writes the model's index back.
                final int selectedIndex = ViewBindings.getSelectedIndex(ElectricGasBinding.this.periodSelector);
                final MibeTecViewModel viewModel = ElectricGasBinding.this.viewModel;
                if ((viewModel != null)) {
                    viewModel.setSelectedServiceIndex(selectedIndex);
                }
            }
        };
        // Every bit starts set until invalidateAll below replaces the value with the full-rebind
        // bit.
        this.mDirtyFlags = -1L;
        this.mFrame = (FrameLayout)array[0];
        this.mFrame.setTag(null);
        this.mPanel = (LinearLayout)array[1];
        this.mPanel.setTag(null);
        this.mSpeechBubble = (SpeechBubbleView)array[10];
        this.mSpeechBubble.setTag(null);
        this.mValueLabel = (TextView)array[11];
        this.mValueLabel.setTag(null);
        this.mCostLabel = (TextView)array[12];
        this.mCostLabel.setTag(null);
        this.mUnitLabel = (TextView)array[13];
        this.mUnitLabel.setTag(null);
        this.mDetailsButton = (Button)array[14];
        this.mDetailsButton.setTag(null);
        this.mRowA = (LinearLayout)array[15];
        this.mRowA.setTag(null);
        this.mRowB = (LinearLayout)array[16];
        this.mRowB.setTag(null);
        this.mRowC = (LinearLayout)array[17];
        this.mRowC.setTag(null);
        this.mLottieView = (LottieAnimationView)array[18];
        this.mLottieView.setTag(null);
        this.mSummaryText = (TextView)array[2];
        this.mSummaryText.setTag(null);
        this.mRowD = (LinearLayout)array[4];
        this.mRowD.setTag(null);
        this.mIcon = (ImageView)array[5];
        this.mIcon.setTag(null);
        this.mDescriptionText = (TextView)array[6];
        this.mDescriptionText.setTag(null);
        this.mFrame2 = (FrameLayout)array[7];
        this.mFrame2.setTag(null);
        this.mBottomPanel = (LinearLayout)array[8];
        this.mBottomPanel.setTag(null);
        this.mBarGraph = (BarGraphView)array[9];
        this.mBarGraph.setTag(null);
        this.periodSelector.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        this.setRootTag(view);
        // Schedules the first pass; without it, no view would show model data until a property
        // changed.
        this.invalidateAll();
    }

    /**
     * Returning true tells the framework a rebind is needed. Id 0 sets only 0x1, but 0x1 is part
     * of every per-view mask except the segment-listener one, so all model-derived views refresh.
     */
    private boolean onChangeViewModel(final MibeTecViewModel mibeTecViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        // One id marks many views: 0x4071e is 0x2|0x4|0x8|0x10|0x100|0x200|0x400|0x40000, which
        // refreshes panel visibility, empty and placeholder rows, title, loading, icon, footer and
        // error row together.
        if (n == 494) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4071eL;
                return true;
            }
        }
        if (n == 430) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 290) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 521) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 966) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 948) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 774) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 233) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        // No id sets 0x100 on its own, so the loading mask 0x80101 refreshes only through id 494,
        // a new model (0x1) or a full rebind.
        if (n == 307) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 310) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 107) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        // 0x3E000 covers 0x2000 to 0x20000, so one notification refreshes the selected bar, bubble
        // position, date range, amount and summary at once.
        if (n == 752) {
            synchronized (this) {
                this.mDirtyFlags |= 0x3E000L;
                return true;
            }
        }
        if (n == 135) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 239) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (n == 974) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (n == 1003) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (n == 304) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        // Unknown ids return false and schedule no rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A binding is pending while any bit is set, including the initial full-rebind bit.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, is enough: 0x80000 is in every mask executeBindings tests,
            // so any single-property bits would add nothing.
            this.mDirtyFlags = 524288L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The model is the only observable registered, as local field 0, so any other field id is
        // ignored.
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModel((MibeTecViewModel)o, n2);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 1023 is accepted; returning false for others lets the caller report an
        // unknown variable.
        if (1023 != n) {
            return false;
        }
        this.setViewModel((MibeTecViewModel)o);
        return true;
    }

    public void setViewModel(@Nullable final MibeTecViewModel viewModel) {
        // Moves the property observer from the old model to the new one so that later
        // notifications reach onFieldChange as field 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 1023 changed, before the views are
        // rebound.
        this.notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a notification that arrives mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model; each getter is guarded for null, leaving
        // defaults (null, false, 0) that are still applied to the views.
        final MibeTecViewModel viewModel = this.viewModel;
        SelectionListenerImpl selectionListener = null;
        boolean loadingState = false;
        float position = 0.0f;
        BarGraphView.AccessibilityProvider barLabelFormatter = null;
        List<BarData> barItems = null;
        String primaryAmount = null;
        boolean hasComparisonData = false;
        ClickListener clickListener = null;
        String usageSummary = null;
        boolean switchEnabledState = false;
        boolean emptyState = false;
        boolean initialLoadState = false;
        boolean shouldShowPlaceholder = false;
        int primaryIconRes = 0;
        int selectedBar = 0;
        String homeTitle = null;
        int selectedServiceIndex = 0;
        String dateRangeText = null;
        String footerText = null;
        boolean errorState = false;
        // 0xFFFFF spans all stored bits; the derived bits tested below can only be set inside this
        // block.
        if ((mDirtyFlags & 0xFFFFFL) != 0x0L) {
            if ((mDirtyFlags & 0x80101L) != 0x0L && viewModel != null) {
                loadingState = viewModel.isLoading();
            }
            if ((mDirtyFlags & 0x80005L) != 0x0L && viewModel != null) {
                emptyState = viewModel.isEmpty();
            }
            // Each mask is the full-rebind bit, the model bit and that property's own bit: 0x81001
            // is 0x80000 | 0x1000 (id 107) | 0x1.
            barItems = ((mDirtyFlags & 0x81001L) != 0x0L && viewModel != null) ? viewModel.getBarItems() : null;
            primaryAmount = ((mDirtyFlags & 0x90001L) != 0x0L && viewModel != null) ? viewModel.getPrimaryAmount() : null;
            // Listeners are rebound only when the model reference changes or on a full rebind,
            // because they call the model directly rather than caching values.
            if ((mDirtyFlags & 0x80001L) != 0x0L && viewModel != null) {
                SelectionListenerImpl selectionListener2 = this.selectionListener;
                if (selectionListener2 == null) {
                    selectionListener2 = new SelectionListenerImpl();
                    this.selectionListener = selectionListener2;
                }
                selectionListener = selectionListener2.bind(viewModel);
                ClickListener clickListener2 = this.clickListener;
                if (clickListener2 == null) {
                    clickListener2 = new ClickListener();
                    this.clickListener = clickListener2;
                }
                clickListener = clickListener2.bind(viewModel);
            }
            // The bits above 0x80000 are only set on the local copy to track which derived values to re-read
            if ((mDirtyFlags & 0x80185L) != 0x0L) {
                // isLoading is only needed when there is no comparison data, so this result picks
                // which follow-up read happens.
                if (viewModel != null) {
                    hasComparisonData = viewModel.hasComparisonData();
                }
                if ((mDirtyFlags & 0x80185L) != 0x0L) {
                    // Example: with hasComparisonData false, 0x100000 is set and isLoading is read
                    // below.
                    if (hasComparisonData) {
                        mDirtyFlags |= 0x200000L;
                    }
                    else {
                        mDirtyFlags |= 0x100000L;
                    }
                }
            }
            usageSummary = ((mDirtyFlags & 0xA0001L) != 0x0L && viewModel != null) ? viewModel.getUsageSummary() : null;
            switchEnabledState = (mDirtyFlags & 0x80021L) != 0x0L && viewModel != null && viewModel.isSwitchEnabled();
            primaryIconRes = ((mDirtyFlags & 0x80201L) != 0x0L && viewModel != null) ? viewModel.getPrimaryIconRes() : 0;
            // Same short-circuit pattern: if isInitialLoad is false, 0x400000 is set and isEmpty
            // is read below.
            if ((mDirtyFlags & 0x8000FL) != 0x0L) {
                if (viewModel != null) {
                    initialLoadState = viewModel.isInitialLoad();
                }
                if ((mDirtyFlags & 0x8000FL) != 0x0L) {
                    if (initialLoadState) {
                        mDirtyFlags |= 0x800000L;
                    }
                    else {
                        mDirtyFlags |= 0x400000L;
                    }
                }
            }
            selectedBar = ((mDirtyFlags & 0x82001L) != 0x0L && viewModel != null) ? viewModel.getSelectedBar() : 0;
            homeTitle = ((mDirtyFlags & 0x80011L) != 0x0L && viewModel != null) ? viewModel.getHomeTitle() : null;
            selectedServiceIndex = ((mDirtyFlags & 0x80041L) != 0x0L && viewModel != null) ? viewModel.getSelectedServiceIndex() : 0;
            dateRangeText = ((mDirtyFlags & 0x88001L) != 0x0L && viewModel != null) ? viewModel.getDateRangeText() : null;
            position = ((mDirtyFlags & 0x84001L) != 0x0L && viewModel != null) ? viewModel.getBarWidth() : 0.0f;
            footerText = ((mDirtyFlags & 0x80401L) != 0x0L && viewModel != null) ? viewModel.getFooterText() : null;
            barLabelFormatter = ((mDirtyFlags & 0x80801L) != 0x0L && viewModel != null) ? viewModel.getBarLabelFormatter() : null;
            shouldShowPlaceholder = (mDirtyFlags & 0x80009L) != 0x0L && viewModel != null && viewModel.shouldShowPlaceholder();
            // Set by the model bit, a full rebind, id 304, or id 494 through its 0x40000 bit.
            if ((mDirtyFlags & 0xC0001L) != 0x0L && viewModel != null) {
                errorState = viewModel.isError();
            }
        }
        // Reached when comparison data is absent, so its value can decide comparisonOrLoading.
        if ((mDirtyFlags & 0x100000L) != 0x0L && viewModel != null) {
            loadingState = viewModel.isLoading();
        }
        if ((mDirtyFlags & 0x400000L) != 0x0L && viewModel != null) {
            emptyState = viewModel.isEmpty();
        }
        boolean comparisonOrLoading = false;
        // comparisonOrLoading is hasComparisonData || isLoading. Example: no comparison data but
        // loading gives true and sets 0x2000000; when both are false, 0x1000000 is set so
        // emptiness is read next.
        if ((mDirtyFlags & 0x80185L) != 0x0L) {
            if (hasComparisonData) {
                comparisonOrLoading = true;
            }
            else {
                comparisonOrLoading = loadingState;
            }
            if ((mDirtyFlags & 0x80185L) != 0x0L) {
                if (comparisonOrLoading) {
                    mDirtyFlags |= 0x2000000L;
                }
                else {
                    mDirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean initialOrEmpty = false;
        // initialOrEmpty is isInitialLoad || isEmpty; when it is false, 0x4000000 is set so the
        // placeholder flag is read next.
        if ((mDirtyFlags & 0x8000FL) != 0x0L) {
            if (initialLoadState) {
                initialOrEmpty = true;
            }
            else {
                initialOrEmpty = emptyState;
            }
            if ((mDirtyFlags & 0x8000FL) != 0x0L) {
                if (initialOrEmpty) {
                    mDirtyFlags |= 0x8000000L;
                }
                else {
                    mDirtyFlags |= 0x4000000L;
                }
            }
        }
        // Emptiness only matters for the comparison area when comparisonOrLoading is false.
        if ((mDirtyFlags & 0x1000000L) != 0x0L && viewModel != null) {
            emptyState = viewModel.isEmpty();
        }
        // Placeholder state only matters for the panel when initialOrEmpty is false.
        if ((mDirtyFlags & 0x4000000L) != 0x0L && viewModel != null) {
            shouldShowPlaceholder = viewModel.shouldShowPlaceholder();
        }
        boolean comparisonAreaHidden = false;
        // comparisonAreaHidden works out to hasComparisonData || isLoading || isEmpty; only when
        // all three are false is it false.
        if ((mDirtyFlags & 0x80185L) != 0x0L) {
            if (comparisonOrLoading) {
                comparisonAreaHidden = true;
            }
            else {
                comparisonAreaHidden = emptyState;
            }
        }
        boolean panelHidden = false;
        // panelHidden works out to isInitialLoad || isEmpty || shouldShowPlaceholder.
        if ((mDirtyFlags & 0x8000FL) != 0x0L) {
            if (initialOrEmpty) {
                panelHidden = true;
            }
            else {
                panelHidden = shouldShowPlaceholder;
            }
        }
        if ((mDirtyFlags & 0x8000FL) != 0x0L) {
            ViewBindings.setViewHidden(this.mPanel, panelHidden);
        }
        if ((mDirtyFlags & 0x84001L) != 0x0L) {
            this.mSpeechBubble.setPosition(position);
        }
        if ((mDirtyFlags & 0x88001L) != 0x0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mValueLabel, dateRangeText);
        }
        if ((mDirtyFlags & 0x90001L) != 0x0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mCostLabel, primaryAmount);
        }
        if ((mDirtyFlags & 0xA0001L) != 0x0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mUnitLabel, usageSummary);
        }
        // With a null model both listeners are null, so the button and the graph lose their
        // handlers instead of pointing at a stale model.
        if ((mDirtyFlags & 0x80001L) != 0x0L) {
            this.mDetailsButton.setOnClickListener(clickListener);
            this.mBarGraph.setOnSelectionChangedListener(selectionListener);
        }
        if ((mDirtyFlags & 0x80005L) != 0x0L) {
            ViewBindings.setViewVisible(this.mRowA, emptyState);
        }
        if ((mDirtyFlags & 0x80009L) != 0x0L) {
            ViewBindings.setViewVisible(this.mRowB, shouldShowPlaceholder);
        }
        if ((mDirtyFlags & 0xC0001L) != 0x0L) {
            ViewBindings.setViewVisible(this.mRowC, errorState);
        }
        // One loading value drives both views with opposite helpers: the animation is shown while
        // the bottom panel is made invisible.
        if ((mDirtyFlags & 0x80101L) != 0x0L) {
            ViewBindings.setViewVisible(this.mLottieView, loadingState);
            ViewBindings.setViewInvisible(this.mBottomPanel, loadingState);
        }
        if ((mDirtyFlags & 0x80011L) != 0x0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mSummaryText, homeTitle);
        }
        // mRowD and mFrame2 take the same value through opposite helpers, so they swap when the
        // comparison area changes.
        if ((mDirtyFlags & 0x80185L) != 0x0L) {
            ViewBindings.setViewHidden(this.mRowD, comparisonAreaHidden);
            ViewBindings.setViewVisible(this.mFrame2, comparisonAreaHidden);
        }
        if ((mDirtyFlags & 0x80201L) != 0x0L) {
            InputViewUtils.setImageResourceValue(this.mIcon, primaryIconRes);
        }
        if ((mDirtyFlags & 0x80401L) != 0x0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mDescriptionText, footerText);
        }
        if ((mDirtyFlags & 0x80801L) != 0x0L) {
            this.mBarGraph.setAccessibilityProvider(barLabelFormatter);
        }
        if ((mDirtyFlags & 0x81001L) != 0x0L) {
            this.mBarGraph.setBarData(barItems);
        }
        if ((mDirtyFlags & 0x82001L) != 0x0L) {
            this.mBarGraph.setSelection(selectedBar);
        }
        if ((mDirtyFlags & 0x80021L) != 0x0L) {
            ViewBindings.setViewVisible(this.periodSelector, switchEnabledState);
        }
        // Model-to-control direction of the two-way selector binding; the inverse callback covers
        // the other direction.
        if ((mDirtyFlags & 0x80041L) != 0x0L) {
            ViewBindings.setSelectedSegment(this.periodSelector, selectedServiceIndex);
        }
        // Attached only on a full rebind; swapping models needs no reattach because the callback
        // reads the viewModel field at the moment of each change.
        if ((mDirtyFlags & 0x80000L) != 0x0L) {
            ViewBindings.setSegmentListener(this.periodSelector, null, this.mPropertyChangeCallback);
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(com.ifactorconsulting.acelectric.R.id.electric, 19);
        ElectricGasBinding.sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.gas, 20);
    }

    /**
     * Forwards clicks on the details button to the model's onUsageClick; one instance is kept in
     * the binding and rebound on each pass.
     */
    public static class ClickListener implements View.OnClickListener
    {
        private MibeTecViewModel mViewModel;

        /**
         * Returning null for a null model means the view gets no listener rather than one whose
         * onClick would dereference null.
         */
        public ClickListener bind(final MibeTecViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(final View view) {
            this.mViewModel.onUsageClick(view);
        }
    }

    /**
     * Forwards bar-graph selection changes, with the chosen index, to the model's onBarSelected.
     */
    public static class SelectionListenerImpl implements BarGraphView.SelectionListener
    {
        private MibeTecViewModel mViewModel;

        @Override
        public void onSelectionChanged(final BarGraphView barGraphView, final int n) {
            this.mViewModel.onBarSelected(barGraphView, n);
        }

        /**
         * Same contract as ClickListener.bind: a null model yields a null listener, so the graph
         * gets no handler.
         */
        public SelectionListenerImpl bind(final MibeTecViewModel mViewModel) {
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                return null;
            }
            return this;
        }
    }
}
