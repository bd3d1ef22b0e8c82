/*
 * Binds the peak rewards schedule slider panel to a PeakRewardsSchedulePresenter in both
 * directions. Presenter property changes set bits in dirtyFlags through onChangeViewModel.
 * executeBindings then reads the temperatures, offsets, visibilities and selected time for the
 * dirty bits, formats them into label text and accessibility descriptions, and pushes them onto
 * the views. In the other direction, the two InverseBindingListener fields copy slider progress
 * back into the presenter's start and end offsets; they are installed during the first full
 * binding pass. The dirty mask is shared state guarded by synchronizing on the instance.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.TemperatureFormatter;
import app.binding2.SeekBarBindingAdapter;
import app.ui.PeakRewardsSchedulePresenter;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.control.GradientSeekBar;
import com.ifactorconsulting.acelectric.R;

public class TemperatureSliderBinding extends ScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the time selection button has an ID without binding expressions. It takes slot 13,
        // after the tagged views at slots 0 to 12, in the 14-slot array that mapBindings builds
        // for the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_selection_button, 13);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final TextView maxTemperatureLabel;
    @NonNull
    private final TextView maxTemperatureValue;
    @NonNull
    private final LinearLayout controlsLayout;
    @NonNull
    private final TextView selectedTimeText;
    @NonNull
    private final TextView coolTemperatureLabel;
    @NonNull
    private final TextView minTemperatureLabel;
    @NonNull
    private final TextView maxTemperatureHeatLabel;
    @NonNull
    private final TextView heatTemperatureLabel;
    @NonNull
    private final TextView minTemperatureHeatLabel;
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x4000, a bit that
     * every mask in executeBindings includes.
     */
    private long dirtyFlags = -1L;
    // Writes the slider positions back to the view model.
    private InverseBindingListener coolSeekBarListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Reads startSeekBar's current progress and stores it as the start offset. With no
            // presenter set, the progress is dropped, so slider and model can differ until the
            // next bind.
            int startOffsetIncrement = startSeekBar.getProgress();
            boolean viewModelJavaLangObjectNull = false;
            PeakRewardsSchedulePresenter viewModel = TemperatureSliderBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setStartOffset(((int) (startOffsetIncrement)));
            }
        }
    };
    private InverseBindingListener heatSeekBarListener = new InverseBindingListener(){
        @Override
        public void onChange(){
            // Same pattern for endSeekBar, storing its progress as the end offset; nothing happens
            // while viewModel is null.
            int endOffsetIncrement = endSeekBar.getProgress();
            boolean viewModelJavaLangObjectNull = false;
            PeakRewardsSchedulePresenter viewModel = TemperatureSliderBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEndOffset(((int) (endOffsetIncrement)));
            }
        }
    };

    public TemperatureSliderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TemperatureSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6 and 10 are the two sliders and slot 13 is the time button, all handed to
        // ScheduleBinding. The local field count of 1 matches the single presenter registration.
        super(bindingComponent, root, 1
            , (GradientSeekBar) bindings[6]
            , (GradientSeekBar) bindings[10]
            , (DraratixButtonInputWrapper) bindings[13]
            );
        this.startSeekBar.setTag(null);
        this.endSeekBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.maxTemperatureLabel = (TextView) bindings[11];
        this.maxTemperatureLabel.setTag(null);
        this.maxTemperatureValue = (TextView) bindings[12];
        this.maxTemperatureValue.setTag(null);
        this.controlsLayout = (LinearLayout) bindings[2];
        this.controlsLayout.setTag(null);
        this.selectedTimeText = (TextView) bindings[3];
        this.selectedTimeText.setTag(null);
        this.coolTemperatureLabel = (TextView) bindings[4];
        this.coolTemperatureLabel.setTag(null);
        this.minTemperatureLabel = (TextView) bindings[5];
        this.minTemperatureLabel.setTag(null);
        this.maxTemperatureHeatLabel = (TextView) bindings[7];
        this.maxTemperatureHeatLabel.setTag(null);
        this.heatTemperatureLabel = (TextView) bindings[8];
        this.heatTemperatureLabel.setTag(null);
        this.minTemperatureHeatLabel = (TextView) bindings[9];
        this.minTemperatureHeatLabel.setTag(null);
        // invalidateAll makes the first pass bind everything, including the one-time slider setup
        // under bit 0x4000.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every executeBindings mask contains 0x4000, so this single bit re-runs all groups.
            // It is also the only bit that installs the slider listeners and sets startSeekBar's
            // maximum.
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((PeakRewardsSchedulePresenter) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(PeakRewardsSchedulePresenter ViewModel, int fieldId) {
        // Field ID 0 is the whole-object notification, and bit 0x1 is in every mask except the
        // one-time slider setup. Some IDs set several bits. For example, 671 sets 0xa28, meaning
        // 0x8, 0x20, 0x200 and 0x800. That refreshes the selected time text (0x4009), the cool
        // offset and start progress (0x4031, 0x4021), the heat offset and end progress (0x4211,
        // 0x4201), and the maxTemperatureValue text (0x4801).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 493) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    dirtyFlags |= 0x6L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 671) {
            synchronized(this) {
                    dirtyFlags |= 0xa28L;
            }
            return true;
        }
        else if (fieldId == 963) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 546) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 409) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        // Unknown IDs leave the mask alone and return false, so no rebind is scheduled.
        return false;
    }
    @Override
    public void setViewModel(@Nullable PeakRewardsSchedulePresenter ViewModel) {
        // Registers the presenter as local field 0 so its property notifications reach
        // onFieldChange, replacing any earlier registration in that slot.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reaches every group except the one-time slider setup.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1023 is handled; the cast throws for a value of any other type.
        if (1023 == variableId) {
            setViewModel((PeakRewardsSchedulePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock means changes that arrive mid-pass mark bits
        // for a following pass and are not cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PeakRewardsSchedulePresenter viewModel = this.viewModel;
        String coolLabelContentDescription;
        String coolSliderContentDescription;
        String minTempHeatContentDescription;
        int viewModelPlaceholderVisibility;
        String heatOffsetText;
        int viewModelDykTextRes;
        String coolOffsetText;
        String viewModelFormattedSelectedTime;
        String maxTempContentDescription;
        String minTempContentDescription;
        int viewModelEndOffset;
        int viewModelStartOffset;
        String heatSliderContentDescription;
        String heatLabelContentDescription;
        int viewModelLoadingVisibility;
        int viewModelMaxOffset;
        String maxTempHeatContentDescription;
        String viewModelMaxTemp;
        String viewModelMinTempValuePeak;
        // Each mask selects the bindings whose properties were marked dirty.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            if ((dirtyFlags & 0x5001L) != 0L && viewModel != null) {
                viewModel.isLoading();
            }
            if ((dirtyFlags & 0x4009L) != 0L && viewModel != null) {
                viewModelFormattedSelectedTime = viewModel.getSelectedTimeText();
            } else {
                viewModelFormattedSelectedTime = null;
            }
            boolean viewModelIsCelsius;
            // isCelsius is read for 0x4231, the union of the cool mask 0x4031 and the heat mask
            // 0x4211, so the unit is fresh whenever either offset string is rebuilt.
            if ((dirtyFlags & 0x4231L) != 0L && viewModel != null) {
                viewModelIsCelsius = viewModel.isCelsius();
            } else {
                viewModelIsCelsius = false;
            }
            // Visibility values default to 0, which is View.VISIBLE, so with no presenter both
            // containerLayout and controlsLayout are shown.
            viewModelLoadingVisibility = (dirtyFlags & 0x4003L) != 0L && viewModel != null ? viewModel.getLoadingVisibility() : 0;
            long minTempFlags = dirtyFlags & 0x40c1L;
            if (minTempFlags != 0L && viewModel != null) {
                viewModelMinTempValuePeak = viewModel.getMinTemp();
            } else {
                viewModelMinTempValuePeak = null;
            }
            if ((dirtyFlags & 0x4801L) != 0L && viewModel != null) {
                viewModelDykTextRes = viewModel.getDykTextRes();
            } else {
                viewModelDykTextRes = 0;
            }
            if ((dirtyFlags & 0x4211L) != 0L) {
                if (viewModel != null) {
                    viewModelEndOffset = viewModel.getEndOffset();
                } else {
                    viewModelEndOffset = 0;
                }
                // The end offset is formatted twice. The accessible form fills both content
                // descriptions through format strings, and the plain form becomes the heat label's
                // text.
                String heatOffsetA11y = TemperatureFormatter.formatAccessibleTemperature(getRoot().getContext(), viewModelIsCelsius, viewModelEndOffset);
                heatOffsetText = TemperatureFormatter.formatTemperature(getRoot().getContext(), viewModelIsCelsius, viewModelEndOffset);
                heatSliderContentDescription = endSeekBar.getResources().getString(R.string.accessibility_temp_slider_heat, heatOffsetA11y);
                heatLabelContentDescription = heatTemperatureLabel.getResources().getString(R.string.accessibility_temp_heat, heatOffsetA11y);
            } else {
                heatSliderContentDescription = null;
                heatLabelContentDescription = null;
                heatOffsetText = null;
                viewModelEndOffset = 0;
            }
            long maxTempFlags = dirtyFlags & 0x4141L;
            if (maxTempFlags != 0L && viewModel != null) {
                viewModelMaxTemp = viewModel.getMaxTemp();
            } else {
                viewModelMaxTemp = null;
            }
            viewModelMaxOffset = (dirtyFlags & 0x4401L) != 0L && viewModel != null ? viewModel.getMaxOffset() : 0;
            // 0x41c1 is the union of the max mask 0x4141 and the min mask 0x40c1. The unit label
            // resource is fetched once and used as a format string with the temperature as its
            // argument, and the result feeds the max or min accessibility strings. Bit 0x40 (field
            // 4) is in both masks, so it rebuilds these descriptions without touching the label
            // texts.
            if ((dirtyFlags & 0x41c1L) != 0L) {
                int viewModelUnitLabelRes;
                if (viewModel != null) {
                    viewModelUnitLabelRes = viewModel.getUnitLabelRes();
                } else {
                    viewModelUnitLabelRes = 0;
                }
                if (maxTempFlags != 0L) {
                    String formattedMaxTemp = getRoot().getContext().getString(viewModelUnitLabelRes, viewModelMaxTemp);
                    maxTempHeatContentDescription = maxTemperatureHeatLabel.getResources().getString(R.string.accessibility_max_temp, formattedMaxTemp);
                    maxTempContentDescription = maxTemperatureLabel.getResources().getString(R.string.accessibility_max_temp, formattedMaxTemp);
                } else {
                    maxTempHeatContentDescription = null;
                    maxTempContentDescription = null;
                }
                if (minTempFlags != 0L) {
                    String formattedMinTemp = getRoot().getContext().getString(viewModelUnitLabelRes, viewModelMinTempValuePeak);
                    minTempContentDescription = minTemperatureLabel.getResources().getString(R.string.accessibility_min_temp, formattedMinTemp);
                    minTempHeatContentDescription = minTemperatureHeatLabel.getResources().getString(R.string.accessibility_min_temp, formattedMinTemp);
                } else {
                    minTempHeatContentDescription = null;
                    minTempContentDescription = null;
                }
            } else {
                maxTempHeatContentDescription = null;
                minTempHeatContentDescription = null;
                maxTempContentDescription = null;
                minTempContentDescription = null;
            }
            if ((dirtyFlags & 0x4005L) != 0L && viewModel != null) {
                viewModelPlaceholderVisibility = viewModel.getPlaceholderVisibility();
            } else {
                viewModelPlaceholderVisibility = 0;
            }
            if ((dirtyFlags & 0x6001L) != 0L && viewModel != null) {
                viewModel.getSelectedTime();
            }
            if ((dirtyFlags & 0x4031L) != 0L) {
                if (viewModel != null) {
                    viewModelStartOffset = viewModel.getStartOffset();
                } else {
                    viewModelStartOffset = 0;
                }
                // Mirrors the heat branch for the start offset, which feeds the cool label and the
                // start slider's description.
                String coolOffsetA11y = TemperatureFormatter.formatAccessibleTemperature(getRoot().getContext(), viewModelIsCelsius, viewModelStartOffset);
                coolOffsetText = TemperatureFormatter.formatTemperature(getRoot().getContext(), viewModelIsCelsius, viewModelStartOffset);
                coolLabelContentDescription = coolTemperatureLabel.getResources().getString(R.string.accessibility_temp_cool, coolOffsetA11y);
                coolSliderContentDescription = startSeekBar.getResources().getString(R.string.accessibility_temp_slider_cool, coolOffsetA11y);
            } else {
                coolLabelContentDescription = null;
                coolSliderContentDescription = null;
                coolOffsetText = null;
                viewModelStartOffset = 0;
            }
        } else {
            coolLabelContentDescription = null;
            coolSliderContentDescription = null;
            coolOffsetText = null;
            heatSliderContentDescription = null;
            maxTempHeatContentDescription = null;
            heatLabelContentDescription = null;
            viewModelMaxOffset = 0;
            viewModelLoadingVisibility = 0;
            maxTempContentDescription = null;
            viewModelEndOffset = 0;
            viewModelMaxTemp = null;
            heatOffsetText = null;
            viewModelStartOffset = 0;
            minTempHeatContentDescription = null;
            minTempContentDescription = null;
            viewModelFormattedSelectedTime = null;
            viewModelDykTextRes = 0;
            viewModelPlaceholderVisibility = 0;
            viewModelMinTempValuePeak = null;
        }
        if ((dirtyFlags & 0x4031L) != 0L) {
            // Content descriptions require API level 4 and are skipped below it; the label text is
            // still set.
            if (getBuildSdkInt() >= 4) {
                this.startSeekBar.setContentDescription(coolSliderContentDescription);
                this.coolTemperatureLabel.setContentDescription(coolLabelContentDescription);
            }
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.coolTemperatureLabel, coolOffsetText);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Runs only on full invalidation: startSeekBar's maximum is fixed at 50, and both
            // inverse listeners are attached here, so partial passes never reinstall them.
            this.startSeekBar.setMax(50);
            SeekBarBindingAdapter.setSeekBarListeners(this.startSeekBar, null, null, null, coolSeekBarListener);
            SeekBarBindingAdapter.setSeekBarListeners(this.endSeekBar, null, null, null, heatSeekBarListener);
        }
        if ((dirtyFlags & 0x4021L) != 0L) {
            // Comes after setMax within the same first pass, since a seek bar clamps progress to
            // its current maximum.
            app.binding2.SeekBarBindingAdapter.setProgressValue(this.startSeekBar, viewModelStartOffset);
        }
        if ((dirtyFlags & 0x4211L) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.endSeekBar.setContentDescription(heatSliderContentDescription);
                this.heatTemperatureLabel.setContentDescription(heatLabelContentDescription);
            }
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.heatTemperatureLabel, heatOffsetText);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            // ProgressBar clamps progress to its current maximum, so the new maximum is applied
            // before the end progress below. For example, when the maximum moves from 10 to 20,
            // this order keeps an end offset of 15 from being cut to 10.
            this.endSeekBar.setMax(viewModelMaxOffset);
        }
        if ((dirtyFlags & 0x4201L) != 0L) {
            app.binding2.SeekBarBindingAdapter.setProgressValue(this.endSeekBar, viewModelEndOffset);
        }
        if ((dirtyFlags & 0x4003L) != 0L) {
            // containerLayout takes the presenter's loading visibility as a raw View visibility
            // value.
            this.containerLayout.setVisibility(viewModelLoadingVisibility);
        }
        if ((dirtyFlags & 0x4141L) != 0L && getBuildSdkInt() >= 4) {
            this.maxTemperatureLabel.setContentDescription(maxTempContentDescription);
            this.maxTemperatureHeatLabel.setContentDescription(maxTempHeatContentDescription);
        }
        // Label texts use masks 0x4101 and 0x4081, which are narrower than the description masks,
        // so bit 0x40 alone does not reset them.
        if ((dirtyFlags & 0x4101L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.maxTemperatureLabel, viewModelMaxTemp);
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.maxTemperatureHeatLabel, viewModelMaxTemp);
        }
        if ((dirtyFlags & 0x4801L) != 0L) {
            // Resource ID 0 is not valid for setText(int), so a 0 clears the text instead; with no
            // presenter the value is 0 and the text is cleared.
            if (viewModelDykTextRes != 0) {
                this.maxTemperatureValue.setText(viewModelDykTextRes);
            } else {
                this.maxTemperatureValue.setText(null);
            }
        }
        if ((dirtyFlags & 0x4005L) != 0L) {
            // controlsLayout follows the placeholder visibility under bit 0x4, and containerLayout
            // follows bit 0x2. Field 494 sets 0x6 and updates both, while 493 and 184 each update
            // only one.
            this.controlsLayout.setVisibility(viewModelPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.selectedTimeText, viewModelFormattedSelectedTime);
        }
        if ((dirtyFlags & 0x40c1L) != 0L && getBuildSdkInt() >= 4) {
            this.minTemperatureLabel.setContentDescription(minTempContentDescription);
            this.minTemperatureHeatLabel.setContentDescription(minTempHeatContentDescription);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.minTemperatureLabel, viewModelMinTempValuePeak);
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.minTemperatureHeatLabel, viewModelMinTempValuePeak);
        }
    }
}
