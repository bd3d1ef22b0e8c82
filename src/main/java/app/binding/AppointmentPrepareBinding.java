/*
 * Binds an AppointmentDetailsViewModel to the appointment details screen through the views
 * inherited from FragmentAppointmentDetailsBinding: click listeners, formatted body text, a Lottie
 * animation file, progress-dependent text styles and visibility, and content descriptions. Every
 * change is recorded as a bit in mDirtyFlags. Setting the model sets 0x1, invalidateAll sets
 * 0x800, and observed model property changes set the bits chosen in onChangeAppointmentModel.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose mask they touch. Callers therefore set the model and let the base class schedule the
 * rebind, rather than writing to views directly.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import appointment.ui.AppointmentDetailsViewModel;
import app.binding2.TextViewBindingAdapter;

public class AppointmentPrepareBinding extends FragmentAppointmentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; the background layout lands in slot
     * 14 of the bindings array, which the private constructor passes on as the LinearLayout
     * argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appointment_prepare_background, 14);
    }

    // views
    @NonNull
    private final NestedScrollView mRootScrollView;
    // variables
    @Nullable
    private DetailsClickListener mDetailsClickListener;
    /**
     * Like mDetailsClickListener above, this cache and the next are created on the first bind that
     * has a model and reused afterwards; executeBindings only retargets them to the current model.
     */
    @Nullable
    private CallClickListener mCallClickListener;
    @Nullable
    private AlertClickListener mAlertClickListener;
    /**
     * Pending-change bits. They start at -1, so every bit is set until the constructor's
     * invalidateAll replaces them with 0x800. They are only touched inside synchronized blocks, so
     * a bit set during a rebind is not lost between the read and the reset in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings to collect 15 views (slots 0 to 14) from the inflated root and hands the
     * array to the private constructor.
     */
    public AppointmentPrepareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root NestedScrollView, kept locally; the other slots go to the superclass in
     * the order its constructor expects, and 1 tells the base class there is one observable local
     * field, the model.
     */
    private AppointmentPrepareBinding(@NonNull DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LottieAnimationView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.loadingAnimation.setTag(null);
        this.providerText.setTag(null);
        this.locationText.setTag(null);
        this.reasonText.setTag(null);
        this.notesText.setTag(null);
        this.statusText.setTag(null);
        this.phoneText.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.confirmAnimation.setTag(null);
        this.mRootScrollView = (NestedScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll schedules a first full
        // bind, so views are filled even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings has work to do; the check is locked so it does not
        // race with a setter that is adding bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x800 is part of every mask tested in executeBindings, so a full invalidation
                // refreshes all views, including the fixed content descriptions that no other bit
                // triggers.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the model's, so the caller learns the variable does
        // not belong to this layout; passing another type with id 1023 fails in the cast.
        boolean variableSet = true;
        // 1023 is the id of the appointmentModel variable
        if (1023 == variableId) {
            setAppointmentModel((AppointmentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointmentModel(@Nullable AppointmentDetailsViewModel AppointmentModel) {
        // Moves observation in local field slot 0 to the new model, so its property changes reach
        // onFieldChange and those of the old model no longer do.
        updateRegistration(0, AppointmentModel);
        this.appointmentModel = AppointmentModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings except the fixed-description one
            // (0x800), so a new model refreshes all model-derived views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is registered; returning true makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppointmentModel((AppointmentDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAppointmentModel(AppointmentDetailsViewModel ViewModel, int fieldId) {
        // Id 0 is handled exactly like setting a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // This id marks bits 0x2 through 0x100 at once, so every model-derived value is reloaded,
        // while the click listeners, guarded by 0x801, stay as they are.
        if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x1feL;
            }
            return true;
        }
        // From here each single-bit case reloads one value: 0x2 the animation file, 0x4 progress
        // styles and visibility, 0x8 body text, 0x10 the detail description, and 0x20, 0x40, 0x80
        // and 0x100 the status, name, phone and notes descriptions.
        if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 0x1fa is 0x1fe without 0x4, so this id reloads every derived value except progress and
        // leaves text styles and visibility untouched.
        if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x1faL;
            }
            return true;
        }
        if (fieldId == 929) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 586) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 167) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unlisted ids return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together under the lock; a bit set after this point starts
        // another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works on one instance even if
        // setAppointmentModel runs meanwhile.
        AppointmentDetailsViewModel appointmentModel = this.appointmentModel;
        DetailsClickListener viewModelAddToCalendarAndroidViewViewOnClickListener;
        CallClickListener viewModelCallContactAndroidViewViewOnClickListener;
        AlertClickListener viewModelContactAndroidViewViewOnClickListener;
        SpannableString appointmentModelFormattedBody;
        boolean progressUnset;
        boolean progressIs270;
        boolean progressIs136;
        boolean progressIs67;
        String accessibilityText;
        String accessibilityInProgress;
        int progress270Appearance;
        String accessibilityOnOurWay;
        String accessibilityTracker;
        String accessibilityCompleteStep;
        String appointmentModelAnimationFile;
        int progress136Appearance;
        int progress206Appearance;
        int progress67Appearance;

        // Mask 0xfff covers bits 0x1 to 0x800; when none of them is set, every derived value falls
        // to the null, false or 0 defaults in the else branch.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each getter runs only when its own bit, the model bit or the full-invalidate bit is
            // set, and the result is null without a model; for example, a 0x80 change alone
            // reloads only getAccessibilityInProgress.
            accessibilityInProgress = (dirtyFlags & 0x881L) != 0 && appointmentModel != null ? appointmentModel.getAccessibilityInProgress() : null;
            accessibilityOnOurWay = (dirtyFlags & 0x841L) != 0 && appointmentModel != null ? appointmentModel.getAccessibilityOnOurWay() : null;
            accessibilityTracker = (dirtyFlags & 0x821L) != 0 && appointmentModel != null ? appointmentModel.getAccessibilityTracker() : null;
            // With a model, each cached listener is retargeted to it; without one, all three
            // become null, which removes the click handlers below.
            if ((dirtyFlags & 0x801L) != 0 && appointmentModel != null) {
                DetailsClickListener detailsClickListener = mDetailsClickListener;
                if (detailsClickListener == null) {
                    detailsClickListener = new DetailsClickListener();
                    mDetailsClickListener = detailsClickListener;
                }
                viewModelAddToCalendarAndroidViewViewOnClickListener = detailsClickListener.setValue(appointmentModel);
                CallClickListener callClickListener = mCallClickListener;
                if (callClickListener == null) {
                    callClickListener = new CallClickListener();
                    mCallClickListener = callClickListener;
                }
                viewModelCallContactAndroidViewViewOnClickListener = callClickListener.setValue(appointmentModel);
                AlertClickListener alertClickListener = mAlertClickListener;
                if (alertClickListener == null) {
                    alertClickListener = new AlertClickListener();
                    mAlertClickListener = alertClickListener;
                }
                viewModelContactAndroidViewViewOnClickListener = alertClickListener.setValue(appointmentModel);
            } else {
                viewModelContactAndroidViewViewOnClickListener = null;
                viewModelCallContactAndroidViewViewOnClickListener = null;
                viewModelAddToCalendarAndroidViewViewOnClickListener = null;
            }
            accessibilityCompleteStep = (dirtyFlags & 0x901L) != 0 && appointmentModel != null ? appointmentModel.getAccessibilityCompleteStep() : null;
            appointmentModelFormattedBody = (dirtyFlags & 0x809L) != 0 && appointmentModel != null ? appointmentModel.getFormattedBody() : null;
            accessibilityText = (dirtyFlags & 0x811L) != 0 && appointmentModel != null ? appointmentModel.getAccessibilityText() : null;
            appointmentModelAnimationFile = (dirtyFlags & 0x803L) != 0 && appointmentModel != null ? appointmentModel.getAnimationFile() : null;
            // Progress is compared with -1 and with four fixed values. A missing model counts as
            // 0, so no step is bold and nothing is hidden.
            long progressDirty = dirtyFlags & 0x805L;
            if (progressDirty != 0) {
                int progress;
                if (appointmentModel != null) {
                    progress = appointmentModel.getProgress();
                } else {
                    progress = 0;
                }
                progressUnset = progress == -1;
                boolean progressIs206 = progress == 206;
                progressIs270 = progress == 270;
                progressIs136 = progress == 136;
                progressIs67 = progress == 67;
                if (progressDirty != 0) {
                    dirtyFlags |= progressIs206 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    if (progressIs270) {
                        dirtyFlags |= 0x2000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    dirtyFlags |= progressIs136 ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x805L) != 0) {
                    dirtyFlags |= progressIs67 ? 0x200000L : 0x100000L;
                }
                // the step matching the current progress is shown in bold
                progress206Appearance = progressIs206 ? R.style.TextAppearance_EUFont_Bold : R.style.TextAppearance_EUFont_Regular;
                progress270Appearance = progressIs270 ? R.style.TextAppearance_EUFont_Bold : R.style.TextAppearance_EUFont_Regular;
                progress136Appearance = progressIs136 ? R.style.TextAppearance_EUFont_Bold : R.style.TextAppearance_EUFont_Regular;
                progress67Appearance = progressIs67 ? R.style.TextAppearance_EUFont_Bold : R.style.TextAppearance_EUFont_Regular;
            } else {
                progressIs136 = false;
                progressIs67 = false;
                progress67Appearance = 0;
                progressUnset = false;
                progress206Appearance = 0;
                progressIs270 = false;
                progress270Appearance = 0;
                progress136Appearance = 0;
            }
            if ((dirtyFlags & 0xc01L) != 0 && appointmentModel != null) {
                appointmentModel.getAppointment();
            }
        } else {
            progress136Appearance = 0;
            progressIs136 = false;
            progressIs67 = false;
            progress270Appearance = 0;
            appointmentModelAnimationFile = null;
            viewModelContactAndroidViewViewOnClickListener = null;
            accessibilityCompleteStep = null;
            progress67Appearance = 0;
            progressUnset = false;
            progress206Appearance = 0;
            progressIs270 = false;
            viewModelCallContactAndroidViewViewOnClickListener = null;
            viewModelAddToCalendarAndroidViewViewOnClickListener = null;
            accessibilityOnOurWay = null;
            appointmentModelFormattedBody = null;
            accessibilityInProgress = null;
            accessibilityTracker = null;
            accessibilityText = null;
        }
        // Provider and location text hide when progress is 270 or -1 and show otherwise; for
        // example, progress 67 keeps them visible and makes dateText visible.
        long progressChanged = dirtyFlags & 0x805L;
        boolean providerTextHidden;
        if (progressChanged != 0) {
            providerTextHidden = progressIs270 || progressUnset;
        } else {
            providerTextHidden = false;
        }
        // These descriptions fill the accessibility_button format with fixed call-to-action
        // strings, so they change only on full invalidation; like the descriptions below, they are
        // gated on API level 4 or later.
        if ((dirtyFlags & 0x800L) != 0 && getBuildSdkInt() >= 4) {
            this.dateText.setContentDescription(String.format(this.dateText.getResources().getString(R.string.accessibility_button), this.dateText.getResources().getString(R.string.appt_cta_calendar)));
            this.timeText.setContentDescription(String.format(this.timeText.getResources().getString(R.string.accessibility_button), this.timeText.getResources().getString(R.string.appt_cta_contact)));
            this.providerText.setContentDescription(String.format(this.providerText.getResources().getString(R.string.accessibility_button), this.providerText.getResources().getString(R.string.appt_alert_cta)));
            this.reasonText.setContentDescription(String.format(this.reasonText.getResources().getString(R.string.accessibility_button), this.reasonText.getResources().getString(R.string.appt_cta_contact)));
        }
        // dateText adds to the calendar, timeText and reasonText run the contact action, and
        // priceText starts the call; a null listener clears the previous one.
        if ((dirtyFlags & 0x801L) != 0) {
            this.dateText.setOnClickListener(viewModelAddToCalendarAndroidViewViewOnClickListener);
            this.timeText.setOnClickListener(viewModelContactAndroidViewViewOnClickListener);
            this.reasonText.setOnClickListener(viewModelContactAndroidViewViewOnClickListener);
            this.priceText.setOnClickListener(viewModelCallContactAndroidViewViewOnClickListener);
        }
        // Progress -1 hides the four step texts and the confirm animation. Each step is bold only
        // at its own value: 270 for notesText, 67 for statusText, 206 for phoneText and 136 for
        // nameText. The loading animation loops only at 136.
        if (progressChanged != 0) {
            ViewBindings.setViewVisible(this.dateText, progressIs67);
            ViewBindings.setLottieLooping(this.loadingAnimation, progressIs136);
            ViewBindings.setViewHidden(this.providerText, providerTextHidden);
            ViewBindings.setViewHidden(this.locationText, providerTextHidden);
            this.notesText.setTextAppearance(progress270Appearance);
            ViewBindings.setViewHidden(this.notesText, progressUnset);
            this.statusText.setTextAppearance(progress67Appearance);
            ViewBindings.setViewHidden(this.statusText, progressUnset);
            this.phoneText.setTextAppearance(progress206Appearance);
            ViewBindings.setViewHidden(this.phoneText, progressUnset);
            this.nameText.setTextAppearance(progress136Appearance);
            ViewBindings.setViewHidden(this.nameText, progressUnset);
            ViewBindings.setViewHidden(this.confirmAnimation, progressUnset);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // With no model, a null file name is passed to the adapter.
            ViewBindings.setLottieAnimation(this.loadingAnimation, null, appointmentModelAnimationFile);
        }
        if ((dirtyFlags & 0x901L) != 0 && getBuildSdkInt() >= 4) {
            this.notesText.setContentDescription(accessibilityCompleteStep);
        }
        if ((dirtyFlags & 0x821L) != 0 && getBuildSdkInt() >= 4) {
            this.statusText.setContentDescription(accessibilityTracker);
        }
        if ((dirtyFlags & 0x881L) != 0 && getBuildSdkInt() >= 4) {
            this.phoneText.setContentDescription(accessibilityInProgress);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The standard text adapter skips setText when the content has not changed, which
            // avoids needless relayouts on rebinds triggered by other bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, appointmentModelFormattedBody);
        }
        if ((dirtyFlags & 0x811L) != 0 && getBuildSdkInt() >= 4) {
            this.detailText.setContentDescription(accessibilityText);
        }
        if ((dirtyFlags & 0x841L) != 0 && getBuildSdkInt() >= 4) {
            this.nameText.setContentDescription(accessibilityOnOurWay);
        }
    }
    // Listener Stub Implementations
    public static class DetailsClickListener implements android.view.View.OnClickListener{
        private AppointmentDetailsViewModel value;
        /**
         * Returns this only for a non-null model, so the listener is attached only when onClick
         * has a model to call; clicks go to addToCalendar with the clicked view.
         */
        public DetailsClickListener setValue(AppointmentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addToCalendar(arg0);
        }
    }
    public static class CallClickListener implements android.view.View.OnClickListener{
        private AppointmentDetailsViewModel value;
        /**
         * Same retargeting rule as DetailsClickListener; clicks go to callContact.
         */
        public CallClickListener setValue(AppointmentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.callContact(arg0);
        }
    }
    public static class AlertClickListener implements android.view.View.OnClickListener{
        private AppointmentDetailsViewModel value;
        /**
         * Same retargeting rule; clicks go to onContactClicked, shared by timeText and reasonText.
         */
        public AlertClickListener setValue(AppointmentDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onContactClicked(arg0);
        }
    }
}
