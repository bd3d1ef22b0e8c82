/*
 * Keeps an outage-report screen's views in step with an OutageReportViewModel, and writes edits
 * from the check box, segmented control and note field back into that model. When the observed
 * model reports a property change, onFieldChange ORs bits into mDirtyFlags and a rebind is
 * requested. executeBindings later takes a snapshot of those bits and refreshes only the views
 * whose masks overlap them. Bit 0x1 (a new model, or property id 0) is part of every value mask,
 * so it refreshes every bound value. Bit 0x4000 (invalidateAll) does the same and also attaches
 * the three inverse listeners. Every read and write of mDirtyFlags happens while holding this
 * object's monitor.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import analytics.ImageUtils;
import analytics.ViewBindings;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.ifactorconsulting.acelectric.R;
import app.outage.OutageReportViewModel;

public class ReportOutageBinding2 extends ReportOutageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Places three views by layout id into slots 13, 14 and 15 of the bindings array filled by
     * mapBindings; the super constructor receives those slots.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.view7, 13);
        VIEWS_WITH_IDS.put(R.id.report_outage_footer_text, 14);
        VIEWS_WITH_IDS.put(R.id.report_outage_unusual, 15);
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    @Nullable
    private final DraratixSegmentedControl segmentedControl;
    @NonNull
    private final View separatorView;
    @Nullable
    private final TextView statusText;
    @Nullable
    private final LinearLayout pingContainer;

    // write view changes back into the view model
    private InverseBindingListener checkedListener;
    private InverseBindingListener segmentListener;
    private InverseBindingListener textListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4000. Each
     * bit stands for one group of bound values, and the masks in executeBindings choose which
     * views to refresh.
     */
    private long mDirtyFlags = -1L;

    public ReportOutageBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the bindings array, slots 0 through 15, which matches the indices cast
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_WITH_IDS));
    }

    private ReportOutageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields; slot 0 holds the view
        // model and is the only id onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.draratix.mobile.ui.common.control.AnimatedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.view.View) bindings[13]
        );

        // Runs when the check box changes and copies isChecked into the model's circuit breaker
        // flag; with no model bound, the change stays in the view only.
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean temp = mAgreeCheckBox.isChecked();
                OutageReportViewModel viewmodel = mViewModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setCircuitBreakerChecked(temp);
                }
            }
        };

        // Pushes the segmented control's selected index into the model; nothing is written while
        // no model is bound.
        this.segmentListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                int temp = ViewBindings.getSelectedIndex(segmentedControl);
                OutageReportViewModel viewmodel = mViewModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setSelectedSegment(temp);
                }
            }
        };

        // Copies the note input's current text into the model through setPhoneNumber each time the
        // text watcher reports a change; nothing is written while the model is null.
        this.textListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String temp = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mNoteInput);
                OutageReportViewModel viewmodel = mViewModel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.setPhoneNumber(temp);
                }
            }
        };

        // Clears the tags that marked these views for binding now that each one is held in a
        // field.
        this.mAgreeCheckBox.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.segmentedControl = (DraratixSegmentedControl) bindings[10];
        this.segmentedControl.setTag(null);
        this.separatorView = (View) bindings[12];
        this.separatorView.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        this.pingContainer = (LinearLayout) bindings[9];
        this.pingContainer.setTag(null);
        this.mRootLayout.setTag(null);
        this.mOutageTitle.setTag(null);
        this.mOutageSubtitle.setTag(null);
        this.mNoteInput.setTag(null);
        this.mStatusImage.setTag(null);
        this.mFormContainer.setTag(null);
        this.mSubmitLabel.setTag(null);
        // Links the root view to this binding; the following invalidateAll schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains, including the 0x4000 set at construction,
        // until executeBindings clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending partial bits are replaced; this loses nothing,
        // because 0x4000 is part of every mask in executeBindings.
        synchronized(this) {
                // 0x4000 marks a full rebind
                mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setViewModel, is observed; any other id sets
        // no bits and returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((OutageReportViewModel) object, fieldId);
        }
        return false;
    }
    // maps a changed property id to the dirty bits of the bindings that read it
    private boolean onViewModelFieldChanged(OutageReportViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Property id 0 means the whole model changed and sets 0x1, which is part of every
            // value mask, so every bound value is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 864) {
            // 0x410 sets 0x10 (root layout visibility) and 0x400 (separator and ping container
            // visibility).
            synchronized(this) {
                    mDirtyFlags |= 0x410L;
            }
            return true;
        }
        else if (fieldId == 611) {
            // 0x6d0 is 0x400 | 0x200 | 0x80 | 0x40 | 0x10, so ping container, agree check box
            // visibility, status text, form container and root layout all refresh together.
            synchronized(this) {
                    mDirtyFlags |= 0x6d0L;
            }
            return true;
        }
        else if (fieldId == 506) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 891) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 718) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    // 0x500 refreshes the check box's checked state (0x100) together with the ping
                    // container visibility (0x400).
                    mDirtyFlags |= 0x500L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    // 0x600 refreshes the agree check box visibility (0x200) together with the
                    // ping container visibility (0x400).
                    mDirtyFlags |= 0x600L;
            }
            return true;
        }
        else if (fieldId == 890) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 768) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1023, which is routed to setViewModel; any other id changes
        // nothing and returns false.
        if (1023 == variableId) {
            setViewModel((OutageReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OutageReportViewModel ViewModel) {
        // Registers the new model under local id 0 so its property changes reach onFieldChange;
        // the 0x1 bit set below then refreshes every bound value on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the field under the lock, so bits set by changes that
        // arrive during this pass stay pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OutageReportViewModel viewModel = mViewModel;
        boolean viewModelRootLayoutVisible = false;
        String viewModelTitleText = null;
        boolean viewModelTitleTextEmpty = false;
        String viewModelAccountNumberText = null;
        String viewModelNoteText = null;
        String viewModelStatusText = null;
        boolean viewModelIsPinging = false;
        boolean viewModelIsPinging1 = false;
        String viewModelIsPingingStringMeterPingLoadingStringMeterPingComplete = null;
        Drawable viewModelIsPingingDrawableAvdActionCircleloadSmallDrawableAvdActionCheck = null;
        String viewModelAccountNumberDescription = null;
        boolean viewModelFormVisible = false;
        boolean viewModelPingContainerVisible = false;
        boolean viewModelAgreeAvailable = false;
        boolean viewModelAgreeChecked = false;
        int viewModelSelectedSegment = 0;
        boolean viewModelIsPingingNot = false;

        // 0x7fff covers bits 0 through 14, every bit that onViewModelFieldChanged, setViewModel or
        // invalidateAll can set. All model reads happen inside this block.
        if ((dirtyFlags & 0x7fffL) != 0) {

                // Each read below runs only when its mask overlaps the snapshot. With a null model
                // the locals keep false, null or 0, so views are hidden or given empty values.
                if ((dirtyFlags & 0x4011L) != 0 && viewModel != null) {
                    viewModelRootLayoutVisible = viewModel.isRootLayoutVisible();
                }
                // The title is read and also tested with TextUtils.isEmpty, which treats null and
                // "" alike; the title view is later hidden when that test is true.
                if ((dirtyFlags & 0x4009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }

                    // read TextUtils.isEmpty(viewModel.titleText)
                    viewModelTitleTextEmpty = TextUtils.isEmpty(viewModelTitleText);
                }
                if ((dirtyFlags & 0x4005L) != 0) {
                    String viewModelAccountNumber = null;
                    if (viewModel != null) {
                        // read viewModel.accountNumber
                        viewModelAccountNumber = viewModel.getAccountNumber();
                    }

                    // read @string/account_info_number_format
                    viewModelAccountNumberText = String.format(mOutageSubtitle.getResources().getString(R.string.account_info_number_format), viewModelAccountNumber);
                }
                if ((dirtyFlags & 0x5001L) != 0 && viewModel != null) {
                    // read viewModel.noteText
                    viewModelNoteText = viewModel.getPhoneNumber();
                }
                if ((dirtyFlags & 0x6001L) != 0 && viewModel != null) {
                    viewModel.getOutageStatus();
                }
                if ((dirtyFlags & 0x4081L) != 0 && viewModel != null) {
                    viewModelStatusText = viewModel.getStatusText();
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPinging
                        viewModelIsPinging = viewModel.isPinging();
                    }
                    if ((dirtyFlags & 0x4021L) != 0) {
                        // Bits from 0x8000 upward record which branch was taken, but only in the
                        // local snapshot; they are never written back to mDirtyFlags.
                        if (viewModelIsPinging) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // read viewModel.isPinging ? @string/meter_ping_loading : @string/meter_ping_complete
                    viewModelIsPingingStringMeterPingLoadingStringMeterPingComplete = mSubmitLabel.getResources().getString(viewModelIsPinging ? R.string.meter_ping_loading : R.string.meter_ping_complete);
                    // read viewModel.isPinging ? @drawable/avd_action_circleload_small : @drawable/avd_action_check
                    viewModelIsPingingDrawableAvdActionCircleloadSmallDrawableAvdActionCheck = androidx.appcompat.content.res.AppCompatResources.getDrawable(mStatusImage.getContext(), viewModelIsPinging ? R.drawable.avd_action_circleload_small : R.drawable.avd_action_check);
                    // Keeps the value for the agree-visibility step in case it does not need to
                    // read isPinging again.
                    viewModelIsPinging1 = viewModelIsPinging;
                }
                if ((dirtyFlags & 0x4003L) != 0 && viewModel != null) {
                    viewModelAccountNumberDescription = viewModel.getAccountNumberDescription();
                }
                if ((dirtyFlags & 0x4041L) != 0 && viewModel != null) {
                    viewModelFormVisible = viewModel.isFormVisible();
                }
                if ((dirtyFlags & 0x4401L) != 0 && viewModel != null) {
                    viewModelPingContainerVisible = viewModel.isPingContainerVisible();
                }
                if ((dirtyFlags & 0x4221L) != 0) {
                    if (viewModel != null) {
                        viewModelAgreeAvailable = viewModel.isAgreeAvailable();
                    }
                    if ((dirtyFlags & 0x4221L) != 0) {
                        // 0x100000 marks that agreeing is available, which makes the next block
                        // compute the not-pinging condition; when agreeing is unavailable,
                        // agreeVisible ends up false whatever the ping state.
                        if (viewModelAgreeAvailable) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x4101L) != 0 && viewModel != null) {
                    viewModelAgreeChecked = viewModel.isCircuitBreakerChecked();
                }
                if ((dirtyFlags & 0x4801L) != 0 && viewModel != null) {
                    // read viewModel.selectedSegment
                    viewModelSelectedSegment = viewModel.getSelectedSegment();
                }
        }
        // Example: property 540 sets 0x600, so mask 0x4221 matches. isAgreeAvailable returns true
        // and sets 0x100000; here isPinging returns false, so viewModelIsPingingNot is true and
        // the check box becomes visible. With a null model, agreeing is never available, so this
        // block is skipped.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPinging
                    viewModelIsPinging1 = viewModel.isPinging();
                }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if (viewModelIsPinging1) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read !viewModel.isPinging
                viewModelIsPingingNot = !(viewModelIsPinging1);
        }
        // the check box shows only while agreeing is available and no ping runs
        boolean agreeVisible = (dirtyFlags & 0x4221L) != 0 ? (viewModelAgreeAvailable ? viewModelIsPingingNot : false) : false;
        if ((dirtyFlags & 0x4101L) != 0) {
            // On the first full pass this runs before the listeners are attached below, so that
            // initial checked state is not written back into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mAgreeCheckBox, viewModelAgreeChecked);
        }
        if ((dirtyFlags & 0x4221L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mAgreeCheckBox, agreeVisible);
        }

        if ((dirtyFlags & 0x4000L) != 0) {
            // Runs only when 0x4000 is set, that is, at construction and on each invalidateAll;
            // property changes on the model never reattach the listeners.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mAgreeCheckBox, null, this.checkedListener);
            analytics.ViewBindings.setSegmentListener(this.segmentedControl, null, this.segmentListener);
            // The text watcher has no before, on or after callbacks; only the inverse listener is
            // attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mNoteInput, null, null, null, this.textListener);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            analytics.ViewBindings.setSelectedSegment(this.segmentedControl, viewModelSelectedSegment);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            // The separator and the ping container share one visibility value.
            analytics.ViewBindings.setViewVisible(this.separatorView, viewModelPingContainerVisible);
            analytics.ViewBindings.setViewVisible(this.pingContainer, viewModelPingContainerVisible);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mRootLayout, viewModelRootLayoutVisible);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOutageTitle, viewModelTitleText);
            analytics.ViewBindings.setViewHidden(this.mOutageTitle, viewModelTitleTextEmpty);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mOutageSubtitle.setContentDescription(viewModelAccountNumberDescription);
            }
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOutageSubtitle, viewModelAccountNumberText);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNoteInput, viewModelNoteText);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            // The image loops only while pinging; the drawable and label for the same state are
            // set next to it.
            this.mStatusImage.setLoop(viewModelIsPinging);
            ImageUtils.setImageDrawableCompat(this.mStatusImage, viewModelIsPingingDrawableAvdActionCircleloadSmallDrawableAvdActionCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubmitLabel, viewModelIsPingingStringMeterPingLoadingStringMeterPingComplete);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            analytics.ViewBindings.setViewVisible(this.mFormContainer, viewModelFormVisible);
        }
    }

}
