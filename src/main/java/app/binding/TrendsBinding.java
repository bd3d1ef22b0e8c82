/*
 * Keeps the trends page views in step with a MibeTecViewModel. The model is observed as local
 * field 0, and each property change it reports ORs a group of bits into mDirtyFlags.
 * executeBindings then takes and clears those flags under the lock, re-reads only the model values
 * whose masks meet them, and writes those values into the views. Five small click-listener classes
 * are cached and pointed at the current model, and each forwards clicks to one handler method. The
 * segmented control sends the user's choice back through an inverse binding listener, which is
 * attached only on a full rebind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.billing2.MibeTecViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;

/**
 * Binds the trends page layout to a MibeTecViewModel. Each bit of mDirtyFlags marks one group
 * of views to refresh. Bit 0x1 means the model reference changed, and every update mask below
 * includes it. Bit 0x40000000 means everything must be rebound.
 */
public class TrendsBinding extends AbstractPageBinding  {

    /**
     * The layout has no included layouts to bind, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are located by id get slots 28 to 42 of the array that mapBindings returns. The
     * lower slots hold the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.error_trends_icon, 28);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.error_trends_body, 29);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.empty_trends_icon, 30);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.empty_trends_body, 31);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.electric, 32);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.gas, 33);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.bill_period_collapsed_container, 34);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.bill_period_icon, 35);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.bill_period_title, 36);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.weather_collapsed_container, 37);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.weather_icon, 38);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.weather_title, 39);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.other_collapsed_container, 40);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.other_icon, 41);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.other_title, 42);
    }
    /**
     * These views are kept in this class instead of going to AbstractPageBinding. They come from
     * slots 0 to 6, 10 and 12 of the bindings array.
     */
    private final RelativeLayout mRootLayout;
    private final ConstraintLayout mElectricPanel;
    private final TextView mSpannableText;
    private final LottieAnimationView mBillPeriodIcon;
    private final ConstraintLayout mWeatherPanel;
    private final LottieAnimationView mWeatherIcon;
    private final LinearLayout mOtherPanel;
    private final TextView mOtherTitle;
    private final View mOtherDivider;
    // Pushes the segment picked by the user back into the view model.
    private InverseBindingListener mDataChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The index is read from the control itself, so the model receives the selection the
            // view shows even before any rebind.
            int position = analytics.ViewBindings.getSelectedIndex(segmentedControl);

            // The field is read once into a local, so the null check and the call use the same
            // reference. When there is no model, the user's choice is dropped.
            MibeTecViewModel viewModel = model;
            if (viewModel != null) {
                viewModel.setSelectedServiceIndex(position);
            }

        }
    };
    /**
     * Every bit starts set, so the binding counts as dirty until the constructor's invalidateAll
     * narrows the flags to the full-rebind bit. All reads and writes of these flags happen while
     * holding this object's monitor.
     */
    private long mDirtyFlags = -1;
    public TrendsBinding(DataBindingComponent bindingComponent, View root) {
        // 43 is the size of the bindings array, slots 0 to 42: the tagged views plus the id
        // entries in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The listeners are created on the first rebind that has a model and are reused after that.
     * Each later rebind only re-points them at the current model.
     */
    private ElectricClickListener mElectricClickListener;
    private GasClickListener mGasClickListener;
    private OtherClickListener mOtherClickListener;
    private WeatherClickListener mWeatherClickListener;
    private BillPeriodClickListener mBillPeriodClickListener;

    private TrendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the model, at local field id 0. Each cast
        // must match the type of the view in that slot of the layout, or construction throws
        // ClassCastException. The arguments must also follow the order of AbstractPageBinding's
        // constructor.
        super(bindingComponent, root, 1
                , (TextView) bindings[15]
                , (ImageView) bindings[16]
                , (Space) bindings[34]
                , (TextView) bindings[17]
                , (ImageView) bindings[35]
                , (TextView) bindings[36]
                , (ImageView) bindings[14]
                , (TextView) bindings[32]
                , (TextView) bindings[31]
                , (ImageView) bindings[30]
                , (TextView) bindings[29]
                , (ImageView) bindings[28]
                , (TextView) bindings[33]
                , (Button) bindings[11]
                , (TextView) bindings[25]
                , (ImageView) bindings[26]
                , (Space) bindings[40]
                , (TextView) bindings[27]
                , (ImageView) bindings[41]
                , (TextView) bindings[42]
                , (ImageView) bindings[24]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[18]
                , (DraratixSegmentedControl) bindings[9]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[20]
                , (ImageView) bindings[21]
                , (Space) bindings[37]
                , (TextView) bindings[22]
                , (ImageView) bindings[38]
                , (TextView) bindings[39]
                , (ImageView) bindings[19] );
        // Clears the tags that mapBindings used to find these views.
        this.firstText.setTag(null);
        this.firstIcon.setTag(null);
        this.secondText.setTag(null);
        this.secondIcon.setTag(null);
        this.actionButton.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mElectricPanel = (ConstraintLayout) bindings[1];
        this.mElectricPanel.setTag(null);
        this.mSpannableText = (TextView) bindings[10];
        this.mSpannableText.setTag(null);
        this.mBillPeriodIcon = (LottieAnimationView) bindings[12];
        this.mBillPeriodIcon.setTag(null);
        this.mWeatherPanel = (ConstraintLayout) bindings[2];
        this.mWeatherPanel.setTag(null);
        this.mWeatherIcon = (LottieAnimationView) bindings[3];
        this.mWeatherIcon.setTag(null);
        this.mOtherPanel = (LinearLayout) bindings[4];
        this.mOtherPanel.setTag(null);
        this.mOtherTitle = (TextView) bindings[5];
        this.mOtherTitle.setTag(null);
        this.mOtherDivider = (View) bindings[6];
        this.mOtherDivider.setTag(null);
        this.thirdText.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthText.setTag(null);
        this.fourthIcon.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.segmentedControl.setTag(null);
        this.fifthText.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthText.setTag(null);
        this.sixthIcon.setTag(null);
        this.seventhText.setTag(null);
        this.seventhIcon.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind, which writes every view once.
        invalidateAll();
    }

    /**
     * The flags are replaced, not ORed, with 0x40000000. Every mask tested in executeBindings
     * contains that bit, so the next pass re-reads every value and rewrites every view, including
     * the segment listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }

    /**
     * The answer depends only on the flags, not on the model; any set bit means a rebind is still
     * owed.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Only variable id 1023, the one setModel reports, is accepted. Any other id returns false so
     * the caller knows the value was not used. A value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1023 == variableId) {
            setModel((MibeTecViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MibeTecViewModel Model) {
        // Moves the observation at local field id 0 to the new model, so onFieldChange hears only
        // from the model that is currently set.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so a new model refreshes all model-backed views. It
            // is not in the mask of 0x40000000 alone, so the segment listener is not re-attached.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 1023 changed, and requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is the only observed field. Changes reported under any other local id are
        // ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MibeTecViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into the dirty bits of the views that depend on it, and returns
     * true so the framework schedules a rebind. Some ids set many groups at once. For example, 228
     * ORs 0xbdef6fe, which includes 0x2 (loadedAndReady) and 0x4 (status panel) but not 0x100, so
     * it does not reselect the segment.
     */
    private boolean onChangeViewModel(MibeTecViewModel ViewModel, int fieldId) {
        // Id 0 sets only 0x1. Because 0x1 is in every mask, that refreshes every model-backed
        // view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                mDirtyFlags |= 0xbdef6feL;
            }
            return true;
        }
        else if (fieldId == 842) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                mDirtyFlags |= 0xbdefee6L;
            }
            return true;
        }
        else if (fieldId == 835) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 792) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 211) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 804) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 984) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 774) {
            synchronized(this) {
                mDirtyFlags |= 0xbdef340L;
            }
            return true;
        }
        else if (fieldId == 760) {
            synchronized(this) {
                mDirtyFlags |= 0xbdef640L;
            }
            return true;
        }
        else if (fieldId == 904) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 775) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 847) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1032) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1041) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1034) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1035) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1033) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 592) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 596) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 594) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 593) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // An id not listed here sets no bits and returns false, so the framework schedules no
        // rebind for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. Changes that arrive while views are
        // being written set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every lookup in this pass uses the same instance. With no
        // model, each local keeps its default of null, 0 or false, and the views receive those
        // defaults.
        MibeTecViewModel ViewModel = this.model;
        boolean billPeriodExpanded = false;
        BillPeriodClickListener billPeriodClickListener = null;
        WeatherClickListener weatherClickListener = null;
        OtherClickListener otherClickListener = null;
        GasClickListener gasClickListener = null;
        ElectricClickListener electricClickListener = null;
        Drawable billPeriodCaretDrawable = null;
        String otherAmountText = null;
        int weatherTrendRes = 0;
        String otherContentDescription = null;
        String weatherDetailText = null;
        int trendTitleRes = 0;
        int selectedServiceIndex = 0;
        boolean otherExpanded = false;
        String billPeriodContentDescription = null;
        boolean weatherExpanded = false;
        int otherTrendRes = 0;
        boolean serviceSelectorVisible = false;
        String weatherAmountText = null;
        Drawable otherCaretDrawable = null;
        boolean loadingAnimationVisible = false;
        String otherDetailText = null;
        boolean loadingComparison = false;
        String weatherContentDescription = null;
        String disclaimerText = null;
        boolean statusPanelVisible = false;
        String actionButtonText = null;
        String billPeriodDetailText = null;
        boolean loadedAndReady = false;
        Drawable weatherCaretDrawable = null;
        int billPeriodTrendRes = 0;
        String billPeriodAmountText = null;
        Spannable overallAnalysisSummary = null;
        boolean disclaimerVisible = false;
        boolean sectionsVisible = false;

        // The model reads run only when a bit in the low 31 is set. The full-rebind bit 0x40000000
        // is inside this range.
        if ((dirtyFlags & 0x7fffffffL) != 0) {

            // For example, id 842 sets 0x2, which meets the mask 0x40000003. loadedAndReady is
            // then re-read and drives mElectricPanel and mOtherPanel.
            if ((dirtyFlags & 0x40000003L) != 0) {
                    if (ViewModel != null) {
                        loadedAndReady = ViewModel.isLoadedAndReady();
                    }
            }
            if ((dirtyFlags & 0x48000001L) != 0) {

                    if (ViewModel != null) {
                        otherDetailText = ViewModel.getOtherDetail();
                    }
            }
            if ((dirtyFlags & 0x40040001L) != 0) {

                    if (ViewModel != null) {
                        weatherContentDescription = ViewModel.getWeatherContentDescription();
                    }
            }
            if ((dirtyFlags & 0x42000001L) != 0) {

                    if (ViewModel != null) {
                        otherAmountText = ViewModel.getOtherAmount();
                    }
            }
            if ((dirtyFlags & 0x40001001L) != 0) {

                    if (ViewModel != null) {
                        sectionsVisible = ViewModel.areSectionsVisible();
                    }
            }
            if ((dirtyFlags & 0x40080001L) != 0) {

                    if (ViewModel != null) {
                        weatherTrendRes = ViewModel.getWeatherTrendRes();
                    }
            }
            if ((dirtyFlags & 0x60000001L) != 0) {

                    if (ViewModel != null) {
                        ViewModel.getGasSegmentText();
                    }
            }
            // disclaimerText becomes the text of mOtherTitle.
            if ((dirtyFlags & 0x40000011L) != 0) {

                    if (ViewModel != null) {
                        disclaimerText = ViewModel.getDisclaimerText();
                    }
            }
            if ((dirtyFlags & 0x40800001L) != 0) {

                    if (ViewModel != null) {
                        otherContentDescription = ViewModel.getOtherContentDescription();
                    }
            }
            if ((dirtyFlags & 0x40400001L) != 0) {

                    if (ViewModel != null) {
                        weatherDetailText = ViewModel.getWeatherDetail();
                    }
            }
            // Without a model, these listener locals stay null, so the views lose their click
            // listeners when the listeners are set.
            if ((dirtyFlags & 0x40000001L) != 0 && ViewModel != null) {

                    BillPeriodClickListener cachedBillPeriodListener = this.mBillPeriodClickListener;

                    if (cachedBillPeriodListener == null) {
                        cachedBillPeriodListener = new BillPeriodClickListener();
                        this.mBillPeriodClickListener = cachedBillPeriodListener;
                    }

                    // withViewModel re-points the cached instance and returns it, so there is one
                    // object of each kind no matter how often the model changes.
                    billPeriodClickListener = cachedBillPeriodListener.withViewModel(ViewModel);

                    WeatherClickListener cachedWeatherListener = this.mWeatherClickListener;

                    if (cachedWeatherListener == null) {
                        cachedWeatherListener = new WeatherClickListener();
                        this.mWeatherClickListener = cachedWeatherListener;
                    }

                    weatherClickListener = cachedWeatherListener.withViewModel(ViewModel);

                    OtherClickListener cachedOtherListener = this.mOtherClickListener;

                    if (cachedOtherListener == null) {
                        cachedOtherListener = new OtherClickListener();
                        this.mOtherClickListener = cachedOtherListener;
                    }

                    otherClickListener = cachedOtherListener.withViewModel(ViewModel);

                    GasClickListener cachedGasListener = this.mGasClickListener;

                    if (cachedGasListener == null) {
                        cachedGasListener = new GasClickListener();
                        this.mGasClickListener = cachedGasListener;
                    }

                    gasClickListener = cachedGasListener.withViewModel(ViewModel);

                    ElectricClickListener cachedElectricListener = this.mElectricClickListener;
                    if (cachedElectricListener == null) {
                        cachedElectricListener = new ElectricClickListener();
                        this.mElectricClickListener = cachedElectricListener;
                    }

                    electricClickListener = cachedElectricListener.withViewModel(ViewModel);

            }
            // disclaimerVisible controls both mOtherTitle and mOtherDivider.
            if ((dirtyFlags & 0x40000021L) != 0) {

                    if (ViewModel != null) {
                        disclaimerVisible = ViewModel.isDisclaimerVisible();
                    }
            }
            if ((dirtyFlags & 0x40000041L) != 0) {

                    if (ViewModel != null) {
                        trendTitleRes = ViewModel.getTrendTitleRes();
                    }
            }
            if ((dirtyFlags & 0x40000101L) != 0) {

                    if (ViewModel != null) {
                        selectedServiceIndex = ViewModel.getSelectedServiceIndex();
                    }
            }
            if ((dirtyFlags & 0x44000001L) != 0) {

                    if (ViewModel != null) {
                        otherExpanded = ViewModel.isOtherExpanded();
                    }
                if((dirtyFlags & 0x44000001L) != 0) {
                    if(otherExpanded) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    // The caret is loaded through AppCompatResources using thirdIcon's context. It
                    // points up when the other section is expanded and down when it is not.
                    overallAnalyisCaretPlaceholder:
                    otherCaretDrawable = otherExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdIcon.getContext(), R.drawable.ic_action_caret_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(thirdIcon.getContext(), R.drawable.ic_action_caret_down);
            }
            if ((dirtyFlags & 0x40000009L) != 0) {

                    if (ViewModel != null) {
                        loadingAnimationVisible = ViewModel.isLoadingAnimationVisible();
                    }
            }
            // This description ends up on topLayout.
            if ((dirtyFlags & 0x40002001L) != 0) {

                    if (ViewModel != null) {
                        billPeriodContentDescription = ViewModel.getBillPeriodContentDescription();
                    }
            }
            if ((dirtyFlags & 0x40200001L) != 0) {

                    if (ViewModel != null) {
                        weatherExpanded = ViewModel.isWeatherExpanded();
                    }
                if((dirtyFlags & 0x40200001L) != 0) {
                    if(weatherExpanded) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                    weatherCaretDrawable = weatherExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(sixthIcon.getContext(), R.drawable.ic_action_caret_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(sixthIcon.getContext(), R.drawable.ic_action_caret_down);
            }
            // loadingComparison controls the visibility of mBillPeriodIcon.
            if ((dirtyFlags & 0x40000801L) != 0) {

                    if (ViewModel != null) {
                        loadingComparison = ViewModel.isLoadingComparison();
                    }
            }
            // statusPanelVisible controls the visibility of mWeatherPanel.
            if ((dirtyFlags & 0x40000005L) != 0) {

                    if (ViewModel != null) {
                        statusPanelVisible = ViewModel.isStatusPanelVisible();
                    }
            }
            if ((dirtyFlags & 0x50000001L) != 0) {

                    if (ViewModel != null) {
                        ViewModel.getElectricSegmentText();
                    }
            }
            if ((dirtyFlags & 0x41000001L) != 0) {

                    if (ViewModel != null) {
                        otherTrendRes = ViewModel.getOtherTrendRes();
                    }
            }
            if ((dirtyFlags & 0x40000081L) != 0) {

                    if (ViewModel != null) {
                        serviceSelectorVisible = ViewModel.isServiceSelectorVisible();
                    }
            }
            if ((dirtyFlags & 0x40004001L) != 0) {

                    if (ViewModel != null) {
                        billPeriodTrendRes = ViewModel.getBillPeriodTrendRes();
                    }
            }
            if ((dirtyFlags & 0x40000401L) != 0) {

                    if (ViewModel != null) {
                        actionButtonText = ViewModel.getActionButtonText();
                    }
            }
            if ((dirtyFlags & 0x40100001L) != 0) {

                    if (ViewModel != null) {
                        weatherAmountText = ViewModel.getWeatherAmount();
                    }
            }
            if ((dirtyFlags & 0x40020001L) != 0) {

                    if (ViewModel != null) {
                        billPeriodDetailText = ViewModel.getBillPeriodDetail();
                    }
            }
            if ((dirtyFlags & 0x40000201L) != 0) {

                    if (ViewModel != null) {
                        overallAnalysisSummary = ViewModel.getOverallAnalysisSummary();
                    }
            }
            if ((dirtyFlags & 0x40008001L) != 0) {

                    if (ViewModel != null) {
                        billPeriodAmountText = ViewModel.getBillPeriodAmount();
                    }
            }
            if ((dirtyFlags & 0x40010001L) != 0) {

                    if (ViewModel != null) {
                        billPeriodExpanded = ViewModel.isBillPeriodExpanded();
                    }
                if((dirtyFlags & 0x40010001L) != 0) {
                    if(billPeriodExpanded) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                    // The bill period caret is loaded the same way, from firstIcon's context, and
                    // points up only while billPeriodExpanded is true.
                    billPeriodCaretDrawable = billPeriodExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(firstIcon.getContext(), R.drawable.ic_action_caret_up) : androidx.appcompat.content.res.AppCompatResources.getDrawable(firstIcon.getContext(), R.drawable.ic_action_caret_down);
            }
        }
        // Each view write below uses the same mask as the read that produced its value. A view is
        // therefore touched only when its source was re-read or a full rebind is under way.
        if ((dirtyFlags & 0x40008001L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.firstText, billPeriodAmountText);
        }
        if ((dirtyFlags & 0x40010001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, billPeriodCaretDrawable);
            // The bill period detail text is shown only while the section is expanded. Its text is
            // written separately, under its own mask.
            analytics.ViewBindings.setViewVisible(this.secondText, billPeriodExpanded);
        }
        if ((dirtyFlags & 0x40020001L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.secondText, billPeriodDetailText);
        }
        if ((dirtyFlags & 0x40004001L) != 0) {
            analytics.InputViewUtils.setImageResourceValue(this.secondIcon, billPeriodTrendRes);
        }
        if ((dirtyFlags & 0x40000401L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.actionButton, actionButtonText);
        }
        if ((dirtyFlags & 0x40000001L) != 0) {
            // Listeners are wired by the handler each one calls: actionButton calls
            // onActionButtonClicked, topLayout calls onBillPeriodClicked, middleLayout calls
            // onOtherClicked, bottomLayout calls onWeatherClicked, and fifthIcon calls
            // onInfoClicked.
            this.actionButton.setOnClickListener(weatherClickListener);
            this.topLayout.setOnClickListener(billPeriodClickListener);
            this.middleLayout.setOnClickListener(electricClickListener);
            this.bottomLayout.setOnClickListener(otherClickListener);
            this.fifthIcon.setOnClickListener(gasClickListener);
        }
        if ((dirtyFlags & 0x40000003L) != 0) {
            // Both panels follow the same flag, one through setViewVisible and the other through
            // setViewHidden.
            analytics.ViewBindings.setViewVisible(this.mElectricPanel, loadedAndReady);
            analytics.ViewBindings.setViewHidden(this.mOtherPanel, loadedAndReady);
        }
        if ((dirtyFlags & 0x40000201L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mSpannableText, overallAnalysisSummary);
        }
        if ((dirtyFlags & 0x40000801L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mBillPeriodIcon, loadingComparison);
        }
        if ((dirtyFlags & 0x40000005L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mWeatherPanel, statusPanelVisible);
        }
        if ((dirtyFlags & 0x40000009L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mWeatherIcon, loadingAnimationVisible);
        }
        if ((dirtyFlags & 0x40000011L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.mOtherTitle, disclaimerText);
        }
        if ((dirtyFlags & 0x40000021L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mOtherTitle, disclaimerVisible);
            analytics.ViewBindings.setViewVisible(this.mOtherDivider, disclaimerVisible);
        }
        if ((dirtyFlags & 0x42000001L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.thirdText, otherAmountText);
        }
        if ((dirtyFlags & 0x44000001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thirdIcon, otherCaretDrawable);
            analytics.ViewBindings.setViewVisible(this.fourthText, otherExpanded);
        }
        if ((dirtyFlags & 0x48000001L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.fourthText, otherDetailText);
        }
        if ((dirtyFlags & 0x41000001L) != 0) {
            analytics.InputViewUtils.setImageResourceValue(this.fourthIcon, otherTrendRes);
        }
        if ((dirtyFlags & 0x40001001L) != 0) {
            analytics.ViewBindings.setViewVisible(this.topLayout, sectionsVisible);
            analytics.ViewBindings.setViewVisible(this.middleLayout, sectionsVisible);
            analytics.ViewBindings.setViewVisible(this.bottomLayout, sectionsVisible);
        }
        if ((dirtyFlags & 0x40002001L) != 0) {
            // Content descriptions are written only when getBuildSdkInt() reports 4 or higher.
            // topLayout, middleLayout and bottomLayout get the bill period, other and weather
            // descriptions.
            if (getBuildSdkInt() >= 4) {
                this.topLayout.setContentDescription(billPeriodContentDescription);
            }
        }
        if ((dirtyFlags & 0x40800001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.middleLayout.setContentDescription(otherContentDescription);
            }
        }
        if ((dirtyFlags & 0x40040001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.bottomLayout.setContentDescription(weatherContentDescription);
            }
        }
        if ((dirtyFlags & 0x40000081L) != 0) {
            analytics.ViewBindings.setViewVisible(this.segmentedControl, serviceSelectorVisible);
        }
        if ((dirtyFlags & 0x40000101L) != 0) {
            // Pushes the model's index into the control. A user change comes back through
            // mDataChangeCallback.
            analytics.ViewBindings.setSelectedSegment(this.segmentedControl, selectedServiceIndex);
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
            // The callback object never changes, so it is attached only when the full-rebind bit
            // is set and not on the 0x1 that setModel sets.
            analytics.ViewBindings.setSegmentListener(this.segmentedControl, null, mDataChangeCallback);
        }
        if ((dirtyFlags & 0x40000041L) != 0) {
            // A resource id of 0 would make setText(int) throw Resources.NotFoundException, so the
            // text is cleared instead.
            if (trendTitleRes != 0) {
                this.fifthText.setText(trendTitleRes);
            } else {
                this.fifthText.setText(null);
            }
        }
        if ((dirtyFlags & 0x40100001L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.sixthText, weatherAmountText);
        }
        if ((dirtyFlags & 0x40200001L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.sixthIcon, weatherCaretDrawable);
            analytics.ViewBindings.setViewVisible(this.seventhText, weatherExpanded);
        }
        if ((dirtyFlags & 0x40400001L) != 0) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.seventhText, weatherDetailText);
        }
        if ((dirtyFlags & 0x40080001L) != 0) {
            analytics.InputViewUtils.setImageResourceValue(this.seventhIcon, weatherTrendRes);
        }
    }
    /**
     * Cached by the binding and attached to middleLayout. Clicks are forwarded to the model's
     * onOtherClicked.
     */
    public static class ElectricClickListener implements View.OnClickListener {
        private MibeTecViewModel viewModel;

        public ElectricClickListener withViewModel(MibeTecViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null when there is no model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on viewModel being set. The binding attaches this listener only when
            // withViewModel returned it, which happens only for a non-null model.
            viewModel.onOtherClicked(arg0);
        }
    }

    /**
     * Cached by the binding and attached to fifthIcon. Clicks are forwarded to onInfoClicked.
     */
    public static class GasClickListener implements View.OnClickListener {
        private MibeTecViewModel viewModel;

        public GasClickListener withViewModel(MibeTecViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onInfoClicked(arg0);
        }
    }

    /**
     * Cached by the binding and attached to bottomLayout. Clicks are forwarded to
     * onWeatherClicked.
     */
    public static class OtherClickListener implements View.OnClickListener {
        private MibeTecViewModel viewModel;

        public OtherClickListener withViewModel(MibeTecViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onWeatherClicked(arg0);
        }
    }

    /**
     * Cached by the binding and attached to actionButton. Clicks are forwarded to
     * onActionButtonClicked.
     */
    public static class WeatherClickListener implements View.OnClickListener {
        private MibeTecViewModel viewModel;

        public WeatherClickListener withViewModel(MibeTecViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onActionButtonClicked(arg0);
        }
    }

    /**
     * Cached by the binding and attached to topLayout. Clicks are forwarded to
     * onBillPeriodClicked.
     */
    public static class BillPeriodClickListener implements View.OnClickListener {
        private MibeTecViewModel viewModel;

        public BillPeriodClickListener withViewModel(MibeTecViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onBillPeriodClicked(arg0);
        }
    }
}
