/*
 * Keeps a thermostat control panel in step with a ThermostatPresenter in both directions.
 * Presenter property changes arrive through onFieldChange and set bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which snapshots and clears the bits, reads only the
 * presenter values those bits touch, and pushes them into the animation, checkbox, segmented
 * controls, seek bar and text views. User edits flow back through four InverseBindingListeners,
 * installed on the first full pass, which write hold, system mode, fan mode and set point into the
 * presenter. Bit 0x1 (new model) and 0x4000 (invalidateAll) sit in every mask, so either refreshes
 * every view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.TemperatureFormatter;
import analytics.ViewBindings;
import app.binding2.CompoundButtonBindingAdapter;
import app.binding2.SeekBarBindingAdapter;
import app.binding2.TextViewBindingAdapter;
import app.ui.ThermostatPresenter;

public class ThermostatBinding extends AdjustThermostatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six radio-button ids to fixed slots 13 to 18 of the array built by mapBindings, so
     * those views are found by id rather than by binding tag; the constructor casts those slots to
     * TextView for the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.coolRadioBtn, 13);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.heatRadioBtn, 14);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.offRadioBtn, 15);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.autoRadioBtn, 16);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.circulateRadioBtn, 17);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.onRadioBtn, 18);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final com.airbnb.lottie.LottieAnimationView animationView;
    private final android.widget.CheckBox checkBox;
    private final com.draratix.mobile.ui.common.control.DraratixSegmentedControl modeControl;
    private final com.draratix.mobile.ui.common.control.DraratixSegmentedControl fanControl;
    private final android.widget.TextView titleText;
    private final android.widget.LinearLayout controlContainer;
    private final android.widget.TextView headerText;
    private final android.widget.TextView setpointLabel;
    private final android.widget.LinearLayout modeContainer;
    private final android.widget.TextView minTempText;
    private final android.widget.TextView maxTempText;
    /**
     * One bit per dependency: 0x1 is the model reference, 0x2 through 0x1000 are presenter fields
     * as mapped in onChangeModel, and 0x4000 is full invalidation. It starts at -1 (all bits)
     * until the constructor's invalidateAll overwrites it with 0x4000. Every read and write
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Writes the checkbox state back as permanent hold when the user toggles it; with no model
     * attached, the change is dropped.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean holdState = checkBox.isChecked();
            ThermostatPresenter model = ThermostatBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPermanentHold(holdState);
            }
        }
    };
    /**
     * The selected segment index is passed unchanged to setSystemMode, so segment order must match
     * the presenter's mode numbering, in which executeBindings treats index 2 as off.
     */
    private InverseBindingListener modeControlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int index = ViewBindings.getSelectedIndex(modeControl);
            ThermostatPresenter model = ThermostatBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSystemMode(index);
            }
        }
    };
    /**
     * Same pattern for the fan control: the selected segment index goes straight into setFanMode.
     */
    private InverseBindingListener fanControlListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int fanIndex = ViewBindings.getSelectedIndex(fanControl);
            ThermostatPresenter model = ThermostatBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setFanMode(fanIndex);
            }
        }
    };
    /**
     * Seek bar progress is stored directly as the set point, so progress units and set point units
     * are the same.
     */
    private InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int progress = seekBar.getProgress();
            ThermostatPresenter model = ThermostatBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSetPoint(progress);
            }
        }
    };

    public ThermostatBinding(DataBindingComponent bindingComponent, View root) {
        // The 19 slots cover the root at 0, the tagged views at 1 to 12, and the six id-mapped
        // radios at 13 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ThermostatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the presenter is the only observed object, registered as local
        // field 0 in setModel. Slot 8 is the seek bar, which the superclass holds as seekBar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.draratix.mobile.ui.common.control.GradientSeekBar) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the binding markers that mapBindings used to locate the views.
        this.rootLayout.setTag(null);
        this.animationView = (com.airbnb.lottie.LottieAnimationView) bindings[1];
        this.animationView.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[10];
        this.checkBox.setTag(null);
        this.modeControl = (com.draratix.mobile.ui.common.control.DraratixSegmentedControl) bindings[11];
        this.modeControl.setTag(null);
        this.fanControl = (com.draratix.mobile.ui.common.control.DraratixSegmentedControl) bindings[12];
        this.fanControl.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.controlContainer = (android.widget.LinearLayout) bindings[3];
        this.controlContainer.setTag(null);
        this.headerText = (android.widget.TextView) bindings[4];
        this.headerText.setTag(null);
        this.setpointLabel = (android.widget.TextView) bindings[5];
        this.setpointLabel.setTag(null);
        this.modeContainer = (android.widget.LinearLayout) bindings[6];
        this.modeContainer.setTag(null);
        this.minTempText = (android.widget.TextView) bindings[7];
        this.minTempText.setTag(null);
        this.maxTempText = (android.widget.TextView) bindings[9];
        this.maxTempText.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Queues the first full pass, which also installs the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4000 alone already matches every mask in
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (1023 == variableId) {
            setModel((app.ui.ThermostatPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.ui.ThermostatPresenter model) {
        // Moves the property-change registration for local field 0 to the new presenter, so its
        // later changes reach onFieldChange; then notifies observers of the variable and schedules
        // a rebind for bit 0x1.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the framework that a rebind is needed.
                return onChangeModel((app.ui.ThermostatPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.ui.ThermostatPresenter Model, int fieldId) {
        // fieldId 0 means all properties changed and is handled like a new model. Other ids set
        // the bits whose masks read that property. For example, 494 sets 0x2 and 0x8 together,
        // refreshing both the loading animation and the controls container, and 769 sets 0x10,
        // 0x100 and 0x200, refreshing mode selection, seek bar description and gradient. Unknown
        // ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0xaL;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 769) {
            synchronized(this) {
                    mDirtyFlags |= 0x310L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1021) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 541) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 917) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 747) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 529) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 458) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 765) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThermostatPresenter model = this.model;
        boolean modelOn = false;
        int modelSystemMode = 0;
        String headerTextValue = null;
        float modeContainerAlpha = 0.0F;
        int titleVisibility = 0;
        boolean modelLoading = false;
        String minTempContentDesc = null;
        int controlsVisibility = 0;
        Drawable gradientDrawable = null;
        int modelFanMode = 0;
        boolean modelPermanentHold = false;
        String modelMinTempText = null;
        boolean modelCelsius = false;
        String seekBarContentDesc = null;
        String modelMaxTempText = null;
        int modelSetPoint = 0;
        String setPointDescText = null;
        String maxTempContentDesc = null;

        // 0x7fff covers every bit that can be set from outside; the higher bits are only added
        // inside this pass.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            long maxTempFlags = dirtyFlags & 0x4421L;
            if (maxTempFlags != 0L && model != null) {
                modelMaxTempText = model.getMaxTempText();
            }
            // Every mask whose branch formats temperatures (0x4421, 0x4161, 0x40a1) is a subset of
            // 0x45e1, so modelCelsius is always re-read before those formatters use it.
            if ((dirtyFlags & 0x45e1L) != 0L) {
                if (model != null) {
                    modelCelsius = model.isCelsius();
                }
                if (maxTempFlags != 0L) {
                    // The spoken form of the max temperature text is substituted into the
                    // accessibility_max_temp string to build the label's description.
                    String maxTempAccessible = TemperatureFormatter.formatAccessibleTemperatureText(getRoot().getContext(), modelCelsius, modelMaxTempText);
                    maxTempContentDesc = this.maxTempText.getResources().getString(com.ifactorconsulting.acelectric.R.string.accessibility_max_temp, maxTempAccessible);
                }
            }
            if ((dirtyFlags & 0x4161L) != 0L) {
                int descriptionResource = 0;
                if (model != null) {
                    modelSetPoint = model.getSetPoint();
                    // The mode text resource is a format string that receives the spoken set point
                    // as its argument.
                    descriptionResource = model.getModeTextResource();
                }
                setPointDescText = TemperatureFormatter.formatAccessibleTemperature(getRoot().getContext(), modelCelsius, modelSetPoint);
                seekBarContentDesc = getRoot().getContext().getString(descriptionResource, setPointDescText);
            }
            if ((dirtyFlags & 0x4201L) != 0L) {
                int gradientResource = model != null ? model.getGradientResource() : 0;
                gradientDrawable = getRoot().getContext().getDrawable(gradientResource);
            }
            if ((dirtyFlags & 0x6001L) != 0L && model != null) {
                model.isLoading();
            }
            if ((dirtyFlags & 0x40a1L) != 0L) {
                if (model != null) {
                    modelMinTempText = model.getMinTempText();
                }
                String minTempAccessible = TemperatureFormatter.formatAccessibleTemperatureText(getRoot().getContext(), modelCelsius, modelMinTempText);
                minTempContentDesc = this.minTempText.getResources().getString(com.ifactorconsulting.acelectric.R.string.accessibility_min_temp, minTempAccessible);
            }
            if ((dirtyFlags & 0x4003L) != 0L && model != null) {
                modelLoading = model.isLoading();
            }
            if ((dirtyFlags & 0x4005L) != 0L && model != null) {
                titleVisibility = model.getHoldVisibility();
            }
            if ((dirtyFlags & 0x4801L) != 0L && model != null) {
                modelPermanentHold = model.isPermanentHold();
            }
            if ((dirtyFlags & 0x5001L) != 0L && model != null) {
                modelFanMode = model.getFanMode();
            }
            if ((dirtyFlags & 0x4009L) != 0L && model != null) {
                controlsVisibility = model.getControlsVisibility();
            }
            // Worked case: system mode 2 gives modelOn false, so the mode container fades to 0.33
            // alpha, the header shows the off heading, the seek bar is disabled and the set point
            // label shows the off text. Any other mode, such as 0, gives alpha 1.0 and the
            // formatted set point.
            if ((dirtyFlags & 0x4071L) != 0L) {
                if (model != null) {
                    modelSystemMode = model.getSystemMode();
                }
                // mode index 2 is "off"
                modelOn = modelSystemMode != 2;
                // The higher bits record which side of the on/off choice applies. Only 0x40000 and
                // 0x100000 are tested later, to format the set point text and its spoken form when
                // the thermostat is on.
                if ((dirtyFlags & 0x4011L) != 0L) {
                    if (modelOn) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    }
                }
                // This wider mask also fires when only the unit or set point changes. For example,
                // with only 0x20 dirty, modelOn is recomputed and, if on, 0x40000 and 0x100000 are
                // set, so the label is reformatted in the new unit.
                if ((dirtyFlags & 0x4071L) != 0L) {
                    if (modelOn) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4011L) != 0L) {
                    modeContainerAlpha = modelOn ? 1.0F : 0.33F;
                    headerTextValue = headerText.getResources().getString(modelOn
                            ? com.ifactorconsulting.acelectric.R.string.thermostat_temperature_label
                            : com.ifactorconsulting.acelectric.R.string.thermostat_mode_off_header);
                }
            }
        }
        String setPointText = null;
        // Unit and set point are read again here because the 0x4071 mask that leads to these bits
        // includes 0x10, which is absent from the masks that read them above.
        if ((dirtyFlags & 0x140000L) != 0L) {
            if (model != null) {
                modelCelsius = model.isCelsius();
                modelSetPoint = model.getSetPoint();
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                setPointText = TemperatureFormatter.formatTemperature(getRoot().getContext(), modelCelsius, modelSetPoint);
            }
            if ((dirtyFlags & 0x100000L) != 0L) {
                setPointDescText = TemperatureFormatter.formatAccessibleTemperature(getRoot().getContext(), modelCelsius, modelSetPoint);
            }
        }
        // When on/off state, unit or set point change, the label text and its spoken form are
        // rebuilt: in off mode both become the off string; otherwise they are the values formatted
        // above.
        long setPointFlags = dirtyFlags & 0x4071L;
        String setPointContentDesc = null;
        if (setPointFlags != 0L) {
            if (!modelOn) {
                setPointText = setpointLabel.getResources().getString(com.ifactorconsulting.acelectric.R.string.thermostat_mode_off);
            }
            if (!modelOn) {
                setPointDescText = setpointLabel.getResources().getString(com.ifactorconsulting.acelectric.R.string.thermostat_mode_off);
            }
            // The content description wraps the spoken set point, or the off string, in the
            // desired-temperature phrase.
            setPointContentDesc = setpointLabel.getResources().getString(com.ifactorconsulting.acelectric.R.string.content_desired_temp, setPointDescText);
        }
        else {
            setPointText = null;
        }

        if ((dirtyFlags & 0x4003L) != 0) {
            // The loading animation is shown only while the presenter reports loading.
            ViewBindings.setViewVisible(this.animationView, modelLoading);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelPermanentHold);
        }
        // Runs only on invalidation, which the constructor triggers once, and attaches the four
        // inverse listeners; passes without 0x4000 leave them in place.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            ViewBindings.setSegmentListener(this.modeControl, null, modeControlListener);
            ViewBindings.setSegmentListener(this.fanControl, null, fanControlListener);
            SeekBarBindingAdapter.setSeekBarListeners(this.seekBar, null, null, null, progressListener);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            ViewBindings.setSelectedSegment(this.modeControl, modelSystemMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTextValue);
            this.seekBar.setEnabled(modelOn);
            // setAlpha needs API 11 and setContentDescription needs API 4, hence the build-level
            // checks here and below.
            if(getBuildSdkInt() >= 11) {
                this.modeContainer.setAlpha(modeContainerAlpha);
            }
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            ViewBindings.setSelectedSegment(this.fanControl, modelFanMode);
        }
        // Title and container visibility come straight from presenter values, which setVisibility
        // expects to be View visibility constants.
        if ((dirtyFlags & 0x4005L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.controlContainer.setVisibility(controlsVisibility);
        }
        if (setPointFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setpointLabel, setPointText);
            if(getBuildSdkInt() >= 4) {
                this.setpointLabel.setContentDescription(setPointContentDesc);
            }
        }
        if ((dirtyFlags & 0x40a1L) != 0 && getBuildSdkInt() >= 4) {
            this.minTempText.setContentDescription(minTempContentDesc);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTempText, modelMinTempText);
        }
        if ((dirtyFlags & 0x4421L) != 0 && getBuildSdkInt() >= 4) {
            this.maxTempText.setContentDescription(maxTempContentDesc);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxTempText, modelMaxTempText);
        }
        if ((dirtyFlags & 0x4161L) != 0 && getBuildSdkInt() >= 4) {
            this.seekBar.setContentDescription(seekBarContentDesc);
        }
        // Progress is set from the same set point that the progress listener writes back, so a
        // user drag and the rebind that follows agree.
        if ((dirtyFlags & 0x4041L) != 0) {
            app.binding2.SeekBarBindingAdapter.setProgressValue(this.seekBar, modelSetPoint);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            this.seekBar.setProgressDrawable(gradientDrawable);
        }
    }
}
