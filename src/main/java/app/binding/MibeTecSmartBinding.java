/*
 * Binds a savings chart screen to a SavingsViewModel: the model's loading, error, empty-state and
 * chart flags drive view visibility, its selected-bar strings fill the text views, and its chart
 * points, selection and label formatter configure the bar graph. Model property changes arrive
 * through onFieldChange and onChangeModel, which set bits in the shared dirtyFlags mask under the
 * binding's lock. executeBindings later takes and clears that mask and refreshes only the views
 * whose masks it hits. Bit 0x1 means the model itself changed and bit 0x20000 means everything was
 * invalidated; every view mask contains both, so either one redraws the whole screen. The two
 * nested listener classes forward button clicks and bar selections back to the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.chart.BarData;
import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.BarGraphView;
import com.draratix.mobile.ui.common.control.SpeechBubbleView;
import mellerex.SavingsViewModel;

import java.util.List;

/**
 * The superclass supplies the speechBubble view and the viewModelHolder field that this class
 * fills and reads.
 */
public class MibeTecSmartBinding extends SerPtsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final LottieAnimationView animationView;
    private final TextView costText;
    private final Button actionButton;
    private final LinearLayout emptyStateLayout;
    private final TextView errorText;
    private final LinearLayout chartLayout;
    private final TextView subtitleText;
    private final BarGraphView barGraph;
    private final TextView titleText;
    private final TextView usageText;
    private final TextView savingsText;
    private final TextView baseKwhText;
    /**
     * Cached listener instances; executeBindings creates each one lazily on first use and
     * afterwards only re-points it at the current model.
     */
    private ButtonClickListener clickListener;
    private BarSelectionListener selectionListener;
    /**
     * One bit per bound expression group. It starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x20000 before the first bind; every writer and
     * executeBindings synchronize on this binding.
     */
    private long dirtyFlags = -1;

    public MibeTecSmartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 14 views of the inflated tree into slots 0 to 13, which the
        // private constructor then casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 5 is the speech bubble handed to the superclass, and the other slots are cast to their
     * own views here. Each setTag(null) clears the tag used to locate the view, and the final
     * invalidateAll schedules the first full bind.
     */
    private MibeTecSmartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SpeechBubbleView) bindings[5]);
        this.speechBubble.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.animationView = (LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.costText = (TextView) bindings[10];
        this.costText.setTag(null);
        this.actionButton = (Button) bindings[11];
        this.actionButton.setTag(null);
        this.emptyStateLayout = (LinearLayout) bindings[12];
        this.emptyStateLayout.setTag(null);
        this.errorText = (TextView) bindings[13];
        this.errorText.setTag(null);
        this.chartLayout = (LinearLayout) bindings[2];
        this.chartLayout.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.barGraph = (BarGraphView) bindings[4];
        this.barGraph.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.usageText = (TextView) bindings[7];
        this.usageText.setTag(null);
        this.savingsText = (TextView) bindings[8];
        this.savingsText.setTag(null);
        this.baseKwhText = (TextView) bindings[9];
        this.baseKwhText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Turns a model property id into dirty bits and returns true so that a rebind is scheduled; an
     * unknown id returns false and causes no redraw. Most ids set one bit read by a single view
     * mask: for example, 988 sets 0x800, which only the usage-text mask 0x20801 tests.
     */
    private boolean onChangeModel(SavingsViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        // 65538 is 0x10002: bit 0x2 refreshes the loading animation (mask 0x20003) and bit 0x10000
        // the error text (mask 0x30001).
        if (fieldId == 494) {
            synchronized (this) {
                this.dirtyFlags |= 65538;
            }
            return true;
        }
        // 65484 is 0xFFCC, which covers bits 0x4, 0x8, 0x40, 0x80 and everything from 0x100
        // through 0x8000. This one id therefore refreshes chart visibility, subtitle, selection,
        // bubble position, title, the usage, savings, base kWh and cost texts, and the empty
        // state.
        if (fieldId == 752) {
            synchronized (this) {
                this.dirtyFlags |= 65484;
            }
            return true;
        }
        if (fieldId == 821) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 1046) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (fieldId == 107) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (fieldId == 134) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (fieldId == 761) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        if (fieldId == 777) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        if (fieldId == 764) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        if (fieldId == 988) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        if (fieldId == 295) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        if (fieldId == 109) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        if (fieldId == 835) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        if (fieldId == 842) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, which includes the time before the first
        // executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing loses no pending work, because every mask tested in
        // executeBindings contains 0x20000.
        synchronized (this) {
                dirtyFlags = 131072;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object Model, int fieldId) {
        // Only local field 0, the model registered by setViewModel, is observed; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SavingsViewModel) Model, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1023 is accepted; any other id returns false. A value under 1023 that
        // is not a SavingsViewModel fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((SavingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SavingsViewModel Model) {
        // Property observation moves to the new model before the field is replaced; bit 0x1 then
        // marks every expression stale and requestRebind schedules executeBindings.
        updateRegistration(0, Model);
        this.viewModelHolder = Model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing the mask under the lock means a change arriving mid-bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float bubblePosition = 0f;
        SavingsViewModel Model = this.viewModelHolder;
        String selectedCost = null;
        boolean isLoading2;
        ButtonClickListener clickHandler;
        BarSelectionListener selectionHandler;
        BarGraphView.AccessibilityProvider barLabelFormatter;
        boolean emptyStateVisible;
        String selectedUsage;
        String selectedSavingsKwh;
        String baseKwh;
        List<BarData> chartPoints;
        String subtitle;
        boolean errorVisible;
        String title;
        boolean chartVisible;
        int selectedIndex;

        // This first pass reads only the model values whose masks intersect the snapshot. A null
        // model yields null strings, false flags and index 0.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            isLoading2 = (dirtyFlags & 0x20003L) != 0 && Model != null ? Model.isLoading() : false;
            if ((dirtyFlags & 0x20801L) != 0 && Model != null) {
                selectedUsage = Model.getSelectedUsage();
            } else {
                selectedUsage = null;
            }
            errorVisible = (dirtyFlags & 0x30001L) != 0 && Model != null ? Model.isErrorVisible() : false;
            if ((dirtyFlags & 0x20021L) != 0 && Model != null) {
                chartPoints = Model.getChartPoints();
            } else {
                chartPoints = null;
            }
            // The bubble position is taken from the model's bar spacing; with no model it keeps
            // 0f.
            if ((dirtyFlags & 0x20081L) != 0 && Model != null) {
                bubblePosition = Model.getBarSpacing();
            }
            // The title needs three model values, so its mask 0x20701 combines bits 0x100, 0x200
            // and 0x400 (ids 761, 777 and 764). The string is formatted from the resource even
            // when the model is null, in which case all three arguments are null.
            if ((dirtyFlags & 0x20701L) != 0) {
                String selectedHour;
                String selectedDateText;
                String selectedEndTime;
                if (Model != null) {
                    selectedHour = Model.getSelectedHour();
                    selectedDateText = Model.getSelectedDateText();
                    selectedEndTime = Model.getSelectedEndTime();
                } else {
                    selectedHour = null;
                    selectedDateText = null;
                    selectedEndTime = null;
                }
                title = this.titleText.getResources()
                        .getString(com.ifactorconsulting.acelectric.R.string.bill_analysis_smart_title, selectedDateText, selectedEndTime, selectedHour);
            } else {
                title = null;
            }
            // Listeners are built only for a non-null model. Otherwise both handlers stay null,
            // and the writes below remove the button's and the graph's listeners.
            if ((dirtyFlags & 0x20001L) != 0 && Model != null) {
                ButtonClickListener buttonListener = clickListener;
                if (buttonListener == null) {
                    buttonListener = new ButtonClickListener();
                    clickListener = buttonListener;
                }
                clickHandler = buttonListener.setModel(Model);
                BarSelectionListener barListener = selectionListener;
                if (barListener == null) {
                    barListener = new BarSelectionListener();
                    selectionListener = barListener;
                }
                selectionHandler = barListener.setModel(Model);
            } else {
                clickHandler = null;
                selectionHandler = null;
            }
            if ((dirtyFlags & 0x21001L) != 0 && Model != null) {
                selectedSavingsKwh = Model.getSelectedSavingsKwh();
            } else {
                selectedSavingsKwh = null;
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                String yearLabel = Model != null ? Model.getYearLabel() : null;
                subtitle = this.subtitleText.getResources()
                        .getString(com.ifactorconsulting.acelectric.R.string.bill_analysis_smart_subtitle, yearLabel);
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x20005L) != 0 && Model != null) {
                chartVisible = Model.isChartVisible();
            } else {
                chartVisible = false;
            }
            barLabelFormatter = (dirtyFlags & 0x20011L) != 0 && Model != null ? Model.getBarLabelFormatter() : null;
            if ((dirtyFlags & 0x22001L) != 0 && Model != null) {
                baseKwh = Model.getSelectedBaseKwh();
            } else {
                baseKwh = null;
            }
            // selectedCost keeps its initial null when the model is null or the mask misses.
            if ((dirtyFlags & 0x24001L) != 0 && Model != null) {
                selectedCost = Model.getSelectedCost();
            }
            emptyStateVisible = (dirtyFlags & 0x28001L) != 0 && Model != null ? Model.isEmptyStateVisible() : false;
            if ((dirtyFlags & 0x20041L) != 0 && Model != null) {
                selectedIndex = Model.getSelectedIndex();
            } else {
                selectedIndex = 0;
            }
        } else {
            selectedCost = null;
            subtitle = null;
            clickHandler = null;
            barLabelFormatter = null;
            selectionHandler = null;
            chartPoints = null;
            title = null;
            selectedUsage = null;
            selectedSavingsKwh = null;
            baseKwh = null;
            errorVisible = false;
            chartVisible = false;
            selectedIndex = 0;
            isLoading2 = false;
            emptyStateVisible = false;
        }
        // This second pass writes a view only when its mask hits, using the same mask as the read
        // above, so a value is applied only after it has been read.
        if ((dirtyFlags & 0x20081L) != 0) {
            this.speechBubble.setPosition(bubblePosition);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            ViewBindings.setViewVisible(this.animationView, isLoading2);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.costText, selectedCost);
        }
        // Both listeners are guarded by bit 0x1 alone besides invalidation, so they change only
        // when the model itself is replaced or everything is invalidated.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.actionButton.setOnClickListener(clickHandler);
            this.barGraph.setOnSelectionChangedListener(selectionHandler);
        }
        if ((dirtyFlags & 0x28001L) != 0) {
            ViewBindings.setViewVisible(this.emptyStateLayout, emptyStateVisible);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            ViewBindings.setViewVisible(this.errorText, errorVisible);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            ViewBindings.setViewVisible(this.chartLayout, chartVisible);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.barGraph.setAccessibilityProvider(barLabelFormatter);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.barGraph.setBarData(chartPoints);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.barGraph.setSelection(selectedIndex);
        }
        if ((dirtyFlags & 0x20701L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usageText, selectedUsage);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.savingsText, selectedSavingsKwh);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.baseKwhText, baseKwh);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * This is the model that clicks are forwarded to; it is stored by setModel before the
         * listener is installed.
         */
        private SavingsViewModel Model;
        /**
         * Returns null for a null model, so the caller installs no listener; otherwise it returns
         * this same cached instance.
         */
        public ButtonClickListener setModel(SavingsViewModel Model) {
            this.Model = Model;
            return Model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Model.onSavingsClick(arg0);
        }
    }
    /**
     * Uses the same pattern for bar selection: the graph view and the selected index are passed to
     * the model's onBarSelected.
     */
    public static class BarSelectionListener implements com.draratix.mobile.ui.common.control.BarGraphView.SelectionListener{
        private SavingsViewModel Model;
        public BarSelectionListener setModel(SavingsViewModel Model) {
            this.Model = Model;
            return Model == null ? null : this;
        }
        @Override
        public void onSelectionChanged(com.draratix.mobile.ui.common.control.BarGraphView arg0, int arg1) {
            this.Model.onBarSelected(arg0, arg1);
        }
    }
}
