/*
 * Binds an alert preferences screen to an AlertPreferencesPresenter by pushing presenter values
 * into text, content descriptions, caret and radio drawables, and view visibility. The constructor
 * resolves every view from the inflated layout once; after that, changes arrive through setAlerts,
 * which replaces the presenter, or through onFieldChange, which turns each presenter property id
 * into a bit in mDirtyFlags. The writers share those bits under the object's own lock: they OR
 * bits in and ask for a rebind, and executeBindings takes a snapshot, clears it, and refreshes
 * only the views whose masks overlap the snapshot. Bit 0x20000000, set by invalidateAll, and bit
 * 0x1, set when the presenter is replaced or reports all properties changed, are part of every
 * mask that guards a view update, so either one refreshes the whole screen.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.more.alerts.AlertPreferencesPresenter;
import com.google.android.material.textfield.TextInputEditText;

import analytics.InputWrapperErrors;
import analytics.ViewBindings;
import app.config2.UtilityCompany;

/**
 * Holds no state beyond the dirty bits and the cached view references; the presenter itself is
 * stored in the inherited alerts field, and every view field passed to super comes from the same
 * bindings array that the private constructor unpacks.
 */
public class AlertPreferencesBindingImpl extends AlertSettingsBinding {

    /**
     * No included sub-layouts are bound here, so mapBindings gets null and only walks the views of
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 63 to 79 of the bindings array. mapBindings places each view
     * carrying one of these ids into the listed slot, and the private constructor then casts it by
     * slot. For example, the view with the threshold amount id lands in slot 64 and is passed to
     * super as the TextInputEditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.go_to_settings_button, 63);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.high_usage_bill_threshold_amount, 64);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.high_usage_bill_threshold_tooltip, 65);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.outage_switch, 66);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.outage_desc, 67);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.severe_weather_switch, 68);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.severe_weather_desc, 69);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.bill_ready_switch, 70);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.payment_posted_switch, 71);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.payment_posted_desc, 72);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.payment_past_due_switch, 73);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.payment_past_due_desc, 74);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.appt_tracking_switch, 75);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.appt_tracking_desc, 76);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.information_switch, 77);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.information_desc, 78);
        // Slot 79 is the highest slot, which is why mapBindings is asked for 80 slots; it is
        // handed to super as the Space.
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.space, 79);
    }

    /**
     * Pending-change bits, guarded by synchronized(this). Bits 0 to 28 each stand for one or more
     * presenter properties, and bit 29 (0x20000000) means rebind everything. The starting value -1
     * never reaches executeBindings, because the constructor calls invalidateAll, which overwrites
     * it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Second dirty word, only ever cleared or tested. hasPendingBindings still checks it, so it
     * has to stay zero after invalidateAll and after each executeBindings pass.
     */
    private long mDirtyFlags_1 = -1L;

    // views
    private final ConstraintLayout mboundView0;
    /**
     * The number in each mboundView name is the slot the view occupies in the bindings array.
     * These views have no public field in the superclass, but executeBindings changes their
     * visibility or text, so the binding keeps them here.
     */
    private final View mboundView12;
    private final View mboundView15;
    private final View mboundView20;
    private final View mboundView23;
    private final View mboundView26;
    private final View mboundView30;
    private final ConstraintLayout mboundView31;
    private final View mboundView34;
    private final View mboundView36;
    private final ConstraintLayout mboundView37;
    private final TextView mboundView4;
    private final View mboundView40;
    private final ConstraintLayout mboundView41;
    private final View mboundView45;
    private final View mboundView46;
    private final View mboundView49;
    private final View mboundView53;
    private final ConstraintLayout mboundView54;
    private final View mboundView56;
    private final ConstraintLayout mboundView57;
    private final LinearLayout mboundView58;
    private final LinearLayout mboundView6;
    /**
     * Animation view that executeBindings shows only while the presenter reports isLoading.
     */
    private final LottieAnimationView mboundView61;
    /**
     * Text view that executeBindings shows only while the presenter reports isErrorShown.
     */
    private final TextView mboundView62;
    private final View mboundView8;
    private final ConstraintLayout mboundView9;

    /**
     * Walks the inflated view tree once and collects every bound or id-carrying view into an
     * 80-slot array. The private constructor then consumes that array by position.
     */
    public AlertPreferencesBindingImpl(DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 80, sIncludes, sViewsWithIds));
    }

    /**
     * The literal 1 tells the base class that one observable local field exists: the presenter,
     * registered as local field 0. Each cast must match the view type in its slot, or inflation
     * fails with a ClassCastException. The order of the arguments must match the superclass
     * constructor's parameter list.
     */
    private AlertPreferencesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1,
                (TextView) bindings[2],
                (TextView) bindings[1],
                (LinearLayout) bindings[3],
                (TextView) bindings[52],
                (TextView) bindings[76],
                (CheckBox) bindings[75],
                (TextView) bindings[38],
                (CheckBox) bindings[70],
                (TextView) bindings[35],
                (TextView) bindings[48],
                (CheckBox) bindings[47],
                (LinearLayout) bindings[5],
                (TextView) bindings[43],
                (TextView) bindings[28],
                (CheckBox) bindings[27],
                (TextView) bindings[59],
                (TextView) bindings[63],
                (TextView) bindings[51],
                (CheckBox) bindings[50],
                (TextInputEditText) bindings[64],
                (ImageView) bindings[65],
                (DraratixTextInputWrapper) bindings[18],
                (TextView) bindings[19],
                (CheckBox) bindings[16],
                (ConstraintLayout) bindings[17],
                (TextView) bindings[78],
                (CheckBox) bindings[77],
                (TextView) bindings[55],
                (TextView) bindings[67],
                (TextView) bindings[29],
                (CheckBox) bindings[66],
                (TextView) bindings[44],
                (CheckBox) bindings[42],
                (TextView) bindings[74],
                (CheckBox) bindings[73],
                (TextView) bindings[72],
                (CheckBox) bindings[71],
                (TextView) bindings[39],
                (TextView) bindings[11],
                (CheckBox) bindings[10],
                (TextView) bindings[14],
                (CheckBox) bindings[13],
                (TextView) bindings[22],
                (CheckBox) bindings[21],
                (TextView) bindings[33],
                (CheckBox) bindings[32],
                (TextView) bindings[69],
                (CheckBox) bindings[68],
                (TextView) bindings[25],
                (CheckBox) bindings[24],
                (Space) bindings[79],
                (TextView) bindings[60],
                (TextView) bindings[7]
        );
        // Clears the tags that the layout used to mark bound views. mapBindings has already read
        // them, so this frees the tag slot on each view.
        accountAddress.setTag(null);
        accountNumber.setTag(null);
        alertBanner.setTag(null);
        appointmentsHeader.setTag(null);
        billReadyDesc.setTag(null);
        billingHeader.setTag(null);
        budgetBillingDesc.setTag(null);
        budgetBillingSwitch.setTag(null);
        daysBeforeButtonLayout.setTag(null);
        enableNotificationsButtonLayout.setTag(null);
        energySavingsDayResultsDesc.setTag(null);
        energySavingsDayResultsSwitch.setTag(null);
        englishButtonLayout.setTag(null);
        grantStatusDesc.setTag(null);
        grantStatusSwitch.setTag(null);
        highUsageThresholdWrapper.setTag(null);
        highUsageDesc.setTag(null);
        highUsageSwitch.setTag(null);
        thresholdContainer.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView12 = (View) bindings[12];
        mboundView12.setTag(null);
        mboundView15 = (View) bindings[15];
        mboundView15.setTag(null);
        mboundView20 = (View) bindings[20];
        mboundView20.setTag(null);
        mboundView23 = (View) bindings[23];
        mboundView23.setTag(null);
        mboundView26 = (View) bindings[26];
        mboundView26.setTag(null);
        mboundView30 = (View) bindings[30];
        mboundView30.setTag(null);
        mboundView31 = (ConstraintLayout) bindings[31];
        mboundView31.setTag(null);
        mboundView34 = (View) bindings[34];
        mboundView34.setTag(null);
        mboundView36 = (View) bindings[36];
        mboundView36.setTag(null);
        mboundView37 = (ConstraintLayout) bindings[37];
        mboundView37.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView40 = (View) bindings[40];
        mboundView40.setTag(null);
        mboundView41 = (ConstraintLayout) bindings[41];
        mboundView41.setTag(null);
        mboundView45 = (View) bindings[45];
        mboundView45.setTag(null);
        mboundView46 = (View) bindings[46];
        mboundView46.setTag(null);
        mboundView49 = (View) bindings[49];
        mboundView49.setTag(null);
        mboundView53 = (View) bindings[53];
        mboundView53.setTag(null);
        mboundView54 = (ConstraintLayout) bindings[54];
        mboundView54.setTag(null);
        mboundView56 = (View) bindings[56];
        mboundView56.setTag(null);
        mboundView57 = (ConstraintLayout) bindings[57];
        mboundView57.setTag(null);
        mboundView58 = (LinearLayout) bindings[58];
        mboundView58.setTag(null);
        mboundView6 = (LinearLayout) bindings[6];
        mboundView6.setTag(null);
        mboundView61 = (LottieAnimationView) bindings[61];
        mboundView61.setTag(null);
        mboundView62 = (TextView) bindings[62];
        mboundView62.setTag(null);
        mboundView8 = (View) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (ConstraintLayout) bindings[9];
        mboundView9.setTag(null);
        newsHeader.setTag(null);
        outageHeader.setTag(null);
        paymentDueDesc.setTag(null);
        paymentDueSwitch.setTag(null);
        paymentHeader.setTag(null);
        peakSavingsDayAlertDesc.setTag(null);
        peakSavingsDayAlertSwitch.setTag(null);
        peakSavingsDayResultsDesc.setTag(null);
        peakSavingsDayResultsSwitch.setTag(null);
        peakTimeSavingsDesc.setTag(null);
        peakTimeSavingsSwitch.setTag(null);
        scheduledOutageDesc.setTag(null);
        scheduledOutageSwitch.setTag(null);
        smartEnergyRewardsDesc.setTag(null);
        smartEnergyRewardsSwitch.setTag(null);
        spanishButtonLayout.setTag(null);
        usageHeader.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found from that
        // view.
        setRootTag(root);
        // Schedules the first full bind. This call has to come after every field above is
        // assigned, because executeBindings reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than ORing is deliberate: bit 29 alone satisfies every update mask in
        // executeBindings, so any finer bits pending at this point would add nothing.
        synchronized (this) {
            mDirtyFlags = 0x20000000L;
            mDirtyFlags_1 = 0L;
        }
        // Only schedules the work; the views change when executeBindings runs, not before this
        // method returns.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return setAlertPreferencesPresenterAlertPreferences((AlertPreferencesPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Translates one presenter property id into the dirty bit or bits of the views that read it.
     * An unknown id returns false, so no rebind is requested. Several ids share a read: for
     * example, 370 sets 0x4800, which is bits 11 and 14, so both the high-usage switch check
     * (0x20000801) and the high-usage description check (0x20004001) fire, and each of those calls
     * isHighUsageEligible.
     */
    private boolean setAlertPreferencesPresenterAlertPreferences(AlertPreferencesPresenter AlertPreferences, int fieldId) {
        // Field id 0 is the data binding "all properties changed" id, so it sets bit 0 just as
        // replacing the presenter does. Bit 0 is part of every update mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 227 || fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0xcddd0aL;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 858) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 571) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 570) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 825) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 908) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 331) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 625) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 370) {
            synchronized (this) {
                mDirtyFlags |= 0x4800L;
            }
            return true;
        } else if (fieldId == 856) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 530) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 627) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 587) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 808) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 654) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 579) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 813) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 855) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 84) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 481) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // Properties with no dirty bit here do not affect this layout, and returning false keeps
        // them from triggering a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setAlerts((AlertPreferencesPresenter) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAlerts(AlertPreferencesPresenter AlertPreferences) {
        // Moves the property-change listener from any previous presenter to this one under local
        // field 0. The listener has to be in place before the rebind, or a change fired by the new
        // presenter in the meantime would not reach onFieldChange.
        updateRegistration(0, AlertPreferences);
        this.alerts = AlertPreferences;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding know that its alerts variable changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    //region Binding
    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen under one lock. A property change that arrives while
        // the views are being updated sets fresh bits in mDirtyFlags and leads to another pass,
        // instead of being lost. From here on, dirtyFlags is a local copy that the code below may
        // extend with extra bits.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // The presenter is read once, so the whole pass uses the same object even if setAlerts
        // runs concurrently.
        AlertPreferencesPresenter alertPreferences = this.alerts;
        // The fallback used when there is no presenter. A null utility matches neither enum
        // constant, so both utility-specific sections end up hidden.
        UtilityCompany defaultUtility = null;
        String accountNumberDescription;
        boolean appointmentExpanded;
        boolean billingExpanded;
        String englishDescription;
        Drawable spanishDrawable;
        Drawable englishDrawable;
        String headerMessage;
        boolean errorVisible;
        String thresholdError;
        boolean loading;
        boolean highUsageSwitchVisible;
        String appointmentDescription;
        Drawable appointmentCaret;
        String spanishDescription;
        Drawable outageCaret;
        Drawable newsCaret;
        String usageDescription;
        String paymentsDescription;
        String newsDescription;
        boolean thresholdContainerVisible;
        boolean appointmentAlertsVisible;
        String paymentReminderText;
        boolean contactInfoVisible;
        boolean noticeVisible;
        String billReadyDescription;
        boolean utilityOptionsVisible;
        String accountNumberText;
        Drawable billingCaret;
        String addressText;
        boolean addressEmpty;
        boolean accountInfoVisible;
        Drawable usageCaret;
        Drawable paymentsCaret;
        String billingDescription;
        String outageDescription;
        boolean alertBannerHidden;
        boolean billingAlertsVisible;
        boolean outageExpanded;
        boolean paymentsExpanded;
        boolean newsExpanded;
        boolean usageExpanded;
        boolean billDueAlertVisible;
        boolean paymentReminderVisible;
        boolean usageSummaryVisible;
        boolean paymentDueAlertVisible;
        boolean highUsageAlertVisible;
        boolean usageAlertsVisible;
        boolean highBillAlertVisible;
        boolean regionalAlertsVisible;
        // Bits 0 to 29 cover every presenter-driven input. If none is set, every computed value
        // takes its default in the final else branch, and each guarded view update below is
        // skipped.
        if ((0x3fffffffL & dirtyFlags) != 0L) {
            // Each value follows the same pattern: it is read from the presenter only when one of
            // its bits is dirty and a presenter exists; otherwise it falls back to false or null.
            // Example: after fieldId 808 sets 0x40000, the mask 0x20040001 matches, so
            // isBillAlertEligible is called again.
            if ((dirtyFlags & 0x20040001L) != 0L && alertPreferences != null) {
                billingAlertsVisible = alertPreferences.isBillAlertEligible();
            } else {
                billingAlertsVisible = false;
            }
            if ((dirtyFlags & 0x20004001L) != 0L && alertPreferences != null) {
                highUsageAlertVisible = alertPreferences.isHighUsageEligible();
            } else {
                highUsageAlertVisible = false;
            }
            // The account-number value is passed as is to the account_info_number_format resource
            // string, even when it is null because there is no presenter.
            if ((dirtyFlags & 0x20000005L) != 0L) {
                String accountNumberValue = alertPreferences != null ? alertPreferences.getAccountNumber() : null;
                accountNumberText = String.format(accountNumber.getResources()
                        .getString(com.ifactorconsulting.acelectric.R.string.account_info_number_format), accountNumberValue);
            } else {
                accountNumberText = null;
            }
            // Language selection depends only on bit 0, bit 25 and the full-rebind bit.
            long languageDirty = dirtyFlags & 0x22000001L;
            if (languageDirty != 0L) {
                int language;
                // With no presenter, the ordinal falls back to 0, which selects English below.
                if (alertPreferences != null) {
                    language = alertPreferences.getLanguageOrdinal();
                } else {
                    language = 0;
                }
                int spanishSelected;
                // Ordinal 1 selects Spanish and ordinal 0 selects English. Any other ordinal, for
                // example 2, leaves both flags at 0, so both buttons get the deselected radio
                // drawable and their plain labels.
                if (language == 1) {
                    spanishSelected = 1;
                } else {
                    spanishSelected = 0;
                }
                int englishSelected;
                if (language == 0) {
                    englishSelected = 1;
                } else {
                    englishSelected = 0;
                }
                // Records in the local dirtyFlags copy which branch the Spanish selection took,
                // using bits above 29. These bits live only in this local copy and never reach
                // mDirtyFlags.
                if (languageDirty != 0L) {
                    long flags;
                    long pairedFlag;
                    if (spanishSelected != 0) {
                        flags = dirtyFlags | 0x20000000000000L;
                        pairedFlag = 144115188075855872L;
                    } else {
                        flags = dirtyFlags | 0x10000000000000L;
                        pairedFlag = 72057594037927936L;
                    }
                    dirtyFlags = flags | pairedFlag;
                }
                if ((dirtyFlags & 0x22000001L) != 0L) {
                    dirtyFlags |= englishSelected != 0 ? 35184372088832L : 17592186044416L;
                }
                // The drawable is resolved with the Spanish button's own context, so theme
                // attributes come from that view.
                spanishDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(spanishButtonLayout.getContext(),
                        spanishSelected != 0 ? com.ifactorconsulting.acelectric.R.drawable.ic_action_radiobutton_selected
                        : com.ifactorconsulting.acelectric.R.drawable.ic_action_radiobutton_deselected);
                // The selected language gets its label wrapped in the
                // alert_preference_selected_format string, so accessibility services announce
                // which option is chosen.
                if (spanishSelected != 0) {
                    spanishDescription = String.format(spanishButtonLayout.getResources()
                            .getString(com.ifactorconsulting.acelectric.R.string.alert_preference_selected_format),
                            spanishButtonLayout.getResources().getString(com.ifactorconsulting.acelectric.R.string.alert_prefs_spanish));
                } else {
                    spanishDescription = spanishButtonLayout.getResources().getString(com.ifactorconsulting.acelectric.R.string.alert_prefs_spanish);
                }
                Resources resources = englishButtonLayout.getResources();
                if (englishSelected != 0) {
                    englishDescription = String.format(resources.getString(com.ifactorconsulting.acelectric.R.string.alert_preference_selected_format),
                            englishButtonLayout.getResources().getString(com.ifactorconsulting.acelectric.R.string.alert_prefs_english));
                } else {
                    englishDescription = resources.getString(com.ifactorconsulting.acelectric.R.string.alert_prefs_english);
                }
                Context context;
                int englishDrawableId;
                if (englishSelected != 0) {
                    context = englishButtonLayout.getContext();
                    englishDrawableId = com.ifactorconsulting.acelectric.R.drawable.ic_action_radiobutton_selected;
                } else {
                    context = englishButtonLayout.getContext();
                    englishDrawableId = com.ifactorconsulting.acelectric.R.drawable.ic_action_radiobutton_deselected;
                }
                englishDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, englishDrawableId);
            } else {
                spanishDescription = null;
                englishDescription = null;
                spanishDrawable = null;
                englishDrawable = null;
            }
            // The account label becomes the account number view's content description. Bit 1 (0x2)
            // comes from fieldId 42 and from the broad 0xcddd0a group.
            accountNumberDescription = (dirtyFlags & 0x20000003L) != 0L && alertPreferences != null
                    ? alertPreferences.getAccountLabel() : null;
            if ((dirtyFlags & 0x20010001L) != 0L && alertPreferences != null) {
                // Turns on the usage summary group: the energy savings results row, the rewards
                // row and the divider mboundView26, all updated together under mask 0x20010001.
                usageSummaryVisible = alertPreferences.isBgeOnlyAlertAvailable();
            } else {
                usageSummaryVisible = false;
            }
            if ((dirtyFlags & 0x20000041L) != 0L && alertPreferences != null) {
                // Header message text shown in mboundView4, re-read on bit 6 (fieldId 570).
                headerMessage = alertPreferences.getNotificationsDisabledMessage();
            } else {
                headerMessage = null;
            }
            if ((dirtyFlags & 0x28000001L) != 0L && alertPreferences != null) {
                errorVisible = alertPreferences.isErrorShown();
            } else {
                errorVisible = false;
            }
            if ((dirtyFlags & 0x20800001L) != 0L && alertPreferences != null) {
                paymentDueAlertVisible = alertPreferences.isPaymentAlertEligible();
            } else {
                paymentDueAlertVisible = false;
            }
            if ((dirtyFlags & 0x20002001L) != 0L && alertPreferences != null) {
                thresholdError = alertPreferences.getThresholdError();
            } else {
                thresholdError = null;
            }
            if ((dirtyFlags & 0x24000001L) != 0L && alertPreferences != null) {
                // Drives only the visibility of the Lottie view mboundView61.
                loading = alertPreferences.isLoading();
            } else {
                loading = false;
            }
            // An address that is null, whether from the presenter or from a missing presenter,
            // counts as empty, so the address view is hidden rather than shown blank.
            if ((dirtyFlags & 0x20000011L) != 0L) {
                if (alertPreferences != null) {
                    addressText = alertPreferences.getAccountName();
                } else {
                    addressText = null;
                }
                addressEmpty = TextUtils.isEmpty(addressText);
            } else {
                addressText = null;
                addressEmpty = false;
            }
            if ((dirtyFlags & 0x20400001L) != 0L && alertPreferences != null) {
                // Visible only when account details exist and report a budget plan. Null details
                // give false instead of throwing.
                billDueAlertVisible = alertPreferences.getAccountDetails() != null && alertPreferences.getAccountDetails().isBudgetPlan();
            } else {
                billDueAlertVisible = false;
            }
            if ((dirtyFlags & 0x20000401L) != 0L && alertPreferences != null) {
                usageAlertsVisible = alertPreferences.isUsageAlertAvailable();
            } else {
                usageAlertsVisible = false;
            }
            if ((dirtyFlags & 0x20000801L) != 0L && alertPreferences != null) {
                highUsageSwitchVisible = alertPreferences.isHighUsageEligible();
            } else {
                highUsageSwitchVisible = false;
            }
            if ((dirtyFlags & 0x20100001L) != 0L && alertPreferences != null) {
                // Shows the payment reminder row, its switch and description, and divider
                // mboundView45 together.
                paymentReminderVisible = alertPreferences.isClassicLayoutEnabled();
            } else {
                paymentReminderVisible = false;
            }
            // Section expansion state is needed by three groups: the appointment group (also needs
            // bit 24), the headers group (bit 9) and the billing group (also needs bit 18). This
            // mask is the union of those three.
            if ((dirtyFlags & 0x21040201L) != 0L) {
                // expanded state per section: 0 usage, 1 outage, 2 billing, 3 payments, 4 appointment, 5 news
                boolean[] expandedSections;
                if (alertPreferences != null) {
                    expandedSections = alertPreferences.getToggleStates();
                } else {
                    expandedSections = null;
                }
                // The appointment group also reacts to bit 24, because its container visibility
                // combines the expanded flag with isClassicLayout further down.
                long appointmentSectionDirty = dirtyFlags & 0x21000201L;
                if (appointmentSectionDirty != 0L) {
                    if (expandedSections != null) {
                        // getFromArray returns false for a null array or an index outside it, so
                        // an array shorter than five entries reads as collapsed.
                        appointmentExpanded = ViewDataBinding.getFromArray(expandedSections, 4);
                    } else {
                        appointmentExpanded = false;
                    }
                    if (appointmentSectionDirty != 0L) {
                        dirtyFlags |= appointmentExpanded ? 2199023255552L : 1099511627776L;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        long flags;
                        long pairedFlag;
                        if (appointmentExpanded) {
                            flags = dirtyFlags | 0x8000000000000L;
                            pairedFlag = 36028797018963968L;
                        } else {
                            flags = dirtyFlags | 0x4000000000000L;
                            pairedFlag = 18014398509481984L;
                        }
                        dirtyFlags = flags | pairedFlag;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        // The caret points up while the section is expanded and down while it is
                        // collapsed. The content description string flips the same way, so screen
                        // readers announce the state.
                        if (appointmentExpanded) {
                            appointmentCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(appointmentsHeader.getContext(),
                                    com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up);
                        } else {
                            appointmentCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(appointmentsHeader.getContext(),
                                    com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
                        }
                        appointmentDescription = appointmentsHeader.getResources()
                                .getString(appointmentExpanded
                                ? com.ifactorconsulting.acelectric.R.string.content_appointment_alert_section_expanded
                                : com.ifactorconsulting.acelectric.R.string.content_appointment_alert_section_collapsed);
                    } else {
                        appointmentDescription = null;
                        appointmentCaret = null;
                    }
                } else {
                    appointmentDescription = null;
                    appointmentCaret = null;
                    appointmentExpanded = false;
                }
                // Outage, usage, payments and news headers all depend only on bit 9 together with
                // bit 0 and bit 29, so one mask guards all four.
                long sectionsDirty = dirtyFlags & 0x20000201L;
                if (sectionsDirty != 0L) {
                    if (expandedSections != null) {
                        outageExpanded = ViewDataBinding.getFromArray(expandedSections, 1);
                        usageExpanded = ViewDataBinding.getFromArray(expandedSections, 0);
                        paymentsExpanded = ViewDataBinding.getFromArray(expandedSections, 3);
                        newsExpanded = ViewDataBinding.getFromArray(expandedSections, 5);
                    } else {
                        paymentsExpanded = false;
                        newsExpanded = false;
                        usageExpanded = false;
                        outageExpanded = false;
                    }
                    if (sectionsDirty != 0L) {
                        long flags;
                        long pairedFlag;
                        if (outageExpanded) {
                            flags = dirtyFlags | 0x2000000000L;
                            pairedFlag = 549755813888L;
                        } else {
                            flags = dirtyFlags | 0x1000000000L;
                            pairedFlag = 274877906944L;
                        }
                        dirtyFlags = flags | pairedFlag;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        long flags;
                        long pairedFlag;
                        if (usageExpanded) {
                            flags = dirtyFlags | 0x200000000L;
                            pairedFlag = 8796093022208L;
                        } else {
                            flags = dirtyFlags | 0x100000000L;
                            pairedFlag = 4398046511104L;
                        }
                        dirtyFlags = flags | pairedFlag;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        long flags;
                        long pairedFlag;
                        if (paymentsExpanded) {
                            flags = dirtyFlags | 0x80000000L;
                            pairedFlag = 562949953421312L;
                        } else {
                            flags = dirtyFlags | 0x40000000L;
                            pairedFlag = 281474976710656L;
                        }
                        dirtyFlags = flags | pairedFlag;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        dirtyFlags |= newsExpanded ? 2305843009213693952L : 1152921504606846976L;
                    }
                    // Each header gets a caret drawable and a content description that follow its
                    // expanded flag. Example: toggle states {false, true, ...} give outage a
                    // caret_up and the expanded string, and usage a caret_down and the collapsed
                    // string.
                    outageCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.outageHeader.getContext(),
                            outageExpanded ? com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up
                            : com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
                    if (outageExpanded) {
                        outageDescription = this.outageHeader.getResources()
                                .getString(com.ifactorconsulting.acelectric.R.string.content_outage_alert_section_expanded);
                    } else {
                        outageDescription = this.outageHeader.getResources()
                                .getString(com.ifactorconsulting.acelectric.R.string.content_outage_alert_section_collapsed);
                    }
                    if (usageExpanded) {
                        usageDescription = usageHeader.getResources()
                                .getString(com.ifactorconsulting.acelectric.R.string.content_usage_alert_section_expanded);
                    } else {
                        usageDescription = usageHeader.getResources()
                                .getString(com.ifactorconsulting.acelectric.R.string.content_usage_alert_section_collapsed);
                    }
                    if (usageExpanded) {
                        usageCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(usageHeader.getContext(),
                                com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up);
                    } else {
                        usageCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(usageHeader.getContext(),
                                com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
                    }
                    Resources resources;
                    int descriptionId;
                    if (paymentsExpanded) {
                        resources = paymentHeader.getResources();
                        descriptionId = com.ifactorconsulting.acelectric.R.string.content_payment_alert_section_expanded;
                    } else {
                        resources = paymentHeader.getResources();
                        descriptionId = com.ifactorconsulting.acelectric.R.string.content_payment_alert_section_collapsed;
                    }
                    paymentsDescription = resources.getString(descriptionId);
                    if (paymentsExpanded) {
                        paymentsCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(paymentHeader.getContext(),
                                com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up);
                    } else {
                        paymentsCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(paymentHeader.getContext(),
                                com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
                    }
                    Resources newsResources;
                    int newsDescriptionId;
                    if (newsExpanded) {
                        newsResources = this.newsHeader.getResources();
                        newsDescriptionId = com.ifactorconsulting.acelectric.R.string.content_news_alert_section_expanded;
                    } else {
                        newsResources = this.newsHeader.getResources();
                        newsDescriptionId = com.ifactorconsulting.acelectric.R.string.content_news_alert_section_collapsed;
                    }
                    newsDescription = newsResources.getString(newsDescriptionId);
                    if (newsExpanded) {
                        newsCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newsHeader.getContext(),
                                com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up);
                    } else {
                        newsCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.newsHeader.getContext(),
                                com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
                    }
                } else {
                    newsCaret = null;
                    outageCaret = null;
                    outageDescription = null;
                    usageDescription = null;
                    usageCaret = null;
                    paymentsDescription = null;
                    paymentsCaret = null;
                    newsDescription = null;
                    paymentsExpanded = false;
                    newsExpanded = false;
                    usageExpanded = false;
                    outageExpanded = false;
                }
                // Billing reacts to bit 18 as well as bit 9, because its container visibility also
                // depends on isBillAlertEligible.
                if ((dirtyFlags & 0x20040201L) != 0L) {
                    if (expandedSections != null) {
                        billingExpanded = ViewDataBinding.getFromArray(expandedSections, 2);
                    } else {
                        billingExpanded = false;
                    }
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        long flags;
                        long pairedFlag;
                        if (billingExpanded) {
                            flags = dirtyFlags | 0x800000000000L;
                            pairedFlag = Long.MIN_VALUE;
                        } else {
                            flags = dirtyFlags | 0x400000000000L;
                            pairedFlag = 4611686018427387904L;
                        }
                        dirtyFlags = flags | pairedFlag;
                    }
                    if ((dirtyFlags & 0x20040201L) != 0L) {
                        if (billingExpanded) {
                            dirtyFlags |= 0x800000000000000L;
                        } else {
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                    // The caret and description depend only on the expanded state, so they are
                    // built only for bit 9, 0 or 29, not for a change in bill eligibility alone.
                    if ((dirtyFlags & 0x20000201L) != 0L) {
                        if (billingExpanded) {
                            billingDescription = billingHeader.getResources()
                                    .getString(com.ifactorconsulting.acelectric.R.string.content_billing_alert_section_expanded);
                        } else {
                            billingDescription = billingHeader.getResources()
                                    .getString(com.ifactorconsulting.acelectric.R.string.content_billing_alert_section_collapsed);
                        }
                        billingCaret = androidx.appcompat.content.res.AppCompatResources.getDrawable(billingHeader.getContext(),
                                billingExpanded ? com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_up
                                : com.ifactorconsulting.acelectric.R.drawable.ic_action_caret_down);
                    } else {
                        billingCaret = null;
                        billingDescription = null;
                    }
                } else {
                    billingDescription = null;
                    billingCaret = null;
                    billingExpanded = false;
                }
            } else {
                billingDescription = null;
                billingCaret = null;
                appointmentDescription = null;
                appointmentCaret = null;
                outageCaret = null;
                newsCaret = null;
                outageDescription = null;
                usageDescription = null;
                usageCaret = null;
                paymentsDescription = null;
                paymentsCaret = null;
                newsDescription = null;
                billingExpanded = false;
                paymentsExpanded = false;
                appointmentExpanded = false;
                newsExpanded = false;
                usageExpanded = false;
                outageExpanded = false;
            }
            if ((dirtyFlags & 0x20000009L) != 0L && alertPreferences != null) {
                // Shared visibility for the account address and number, refreshed on bit 3
                // (fieldId 858).
                accountInfoVisible = alertPreferences.hasAccountDetails();
            } else {
                accountInfoVisible = false;
            }
            if ((dirtyFlags & 0x20001001L) != 0L && alertPreferences != null) {
                thresholdContainerVisible = alertPreferences.isHighUsageEligible();
            } else {
                thresholdContainerVisible = false;
            }
            long appointmentFlags = dirtyFlags & 0x21000201L;
            if (appointmentFlags != 0L) {
                if (alertPreferences != null) {
                    appointmentAlertsVisible = alertPreferences.isClassicLayout();
                } else {
                    appointmentAlertsVisible = false;
                }
                if (appointmentFlags != 0L) {
                    if (appointmentAlertsVisible) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                appointmentAlertsVisible = false;
            }
            if ((dirtyFlags & 0x20200001L) != 0L && alertPreferences != null) {
                paymentReminderText = alertPreferences.getPaymentDueText();
            } else {
                paymentReminderText = null;
            }
            if ((dirtyFlags & 0x20008001L) != 0L && alertPreferences != null) {
                highBillAlertVisible = alertPreferences.isPeakSavingsAvailable();
            } else {
                highBillAlertVisible = false;
            }
            if ((dirtyFlags & 0x20000081L) != 0L && alertPreferences != null) {
                contactInfoVisible = alertPreferences.isPreferencesLoaded();
            } else {
                contactInfoVisible = false;
            }
            // hasPendingChange hides the alert banner. With no presenter, the banner is never
            // hidden by this value.
            alertBannerHidden = (dirtyFlags & 0x20000021L) != 0L && alertPreferences != null ? alertPreferences.hasPendingChange() : false;
            if ((dirtyFlags & 0x20000101L) != 0L && alertPreferences != null) {
                // Controls mboundView6, the notice block, from isAnyAlertAvailable.
                noticeVisible = alertPreferences.isAnyAlertAvailable();
            } else {
                noticeVisible = false;
            }
            if ((dirtyFlags & 0x20080001L) != 0L && alertPreferences != null) {
                billReadyDescription = alertPreferences.getBillReadyDescription();
            } else {
                billReadyDescription = null;
            }
            // The utility decides between two mutually exclusive groups: one enum constant shows
            // the scheduled outage row and divider mboundView34, the other shows mboundView58. Any
            // other utility, or null, hides both.
            if ((dirtyFlags & 0x20020001L) != 0L) {
                UtilityCompany utility = alertPreferences != null ? alertPreferences.getUtilityCompany() : defaultUtility;
                regionalAlertsVisible = utility == UtilityCompany.BGE;
                utilityOptionsVisible = utility == UtilityCompany.COMED;
            } else {
                utilityOptionsVisible = false;
                regionalAlertsVisible = false;
            }
        } else {
            // Nothing relevant is dirty, so every value gets a neutral default. Each view update
            // below checks its own mask, so these defaults are not pushed to views.
            outageDescription = null;
            addressText = null;
            accountNumberText = null;
            appointmentDescription = null;
            accountNumberDescription = null;
            billingDescription = null;
            newsDescription = null;
            usageCaret = null;
            paymentsCaret = null;
            newsCaret = null;
            billingCaret = null;
            appointmentCaret = null;
            usageDescription = null;
            paymentsDescription = null;
            outageCaret = null;
            billReadyDescription = null;
            paymentReminderText = null;
            englishDescription = null;
            spanishDescription = null;
            spanishDrawable = null;
            englishDrawable = null;
            thresholdError = null;
            headerMessage = null;
            alertBannerHidden = false;
            appointmentAlertsVisible = false;
            addressEmpty = false;
            billingExpanded = false;
            accountInfoVisible = false;
            billingAlertsVisible = false;
            utilityOptionsVisible = false;
            regionalAlertsVisible = false;
            highUsageAlertVisible = false;
            usageSummaryVisible = false;
            appointmentExpanded = false;
            errorVisible = false;
            paymentDueAlertVisible = false;
            loading = false;
            billDueAlertVisible = false;
            usageAlertsVisible = false;
            highUsageSwitchVisible = false;
            paymentReminderVisible = false;
            paymentsExpanded = false;
            newsExpanded = false;
            usageExpanded = false;
            outageExpanded = false;
            thresholdContainerVisible = false;
            highBillAlertVisible = false;
            contactInfoVisible = false;
            noticeVisible = false;
        }
        if ((dirtyFlags & 0x800000000000000L) != 0L && alertPreferences != null) {
            billingAlertsVisible = alertPreferences.isBillAlertEligible();
        }
        long appointmentDirty = dirtyFlags & 0x21000201L;
        // The appointment container shows only when the section is both expanded and visible.
        // Example: expanded true and visible true gives true; expanded true and visible false
        // gives false.
        boolean appointmentContainerVisible = appointmentDirty != 0L ? appointmentExpanded ? appointmentAlertsVisible : false : false;
        // The divider shows only when appointment alerts are visible and the section is collapsed.
        // Example: visible true and expanded false gives true; visible true and expanded true
        // gives false; visible false always gives false.
        boolean appointmentDividerVisible = appointmentDirty != 0L ? !appointmentAlertsVisible ? false : (dirtyFlags & 0x800000000L) != 0L ? !appointmentExpanded : false : false;
        long billingDirty = dirtyFlags & 0x20040201L;
        // The billing container needs both the expanded flag and bill eligibility, just as the
        // appointment container does.
        boolean billingContainerVisible = billingDirty != 0L ? billingExpanded ? billingAlertsVisible : false : false;
        // This block must run before the next one. The next block reads the address text back from
        // the view, so it sees the text set here in the same pass.
        if ((dirtyFlags & 0x20000011L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(accountAddress, addressText);
            ViewBindings.setViewHidden(accountAddress, addressEmpty);
        }
        // The address and account number share one visibility, so the account info block shows or
        // hides as a unit, except that an empty address stays hidden.
        if ((0x20000009L & dirtyFlags) != 0L) {
            // Hiding the address by emptiness happened above; this call runs later and wins. An
            // address that is empty stays hidden even when account info is visible. When only bit
            // 3 is dirty, this reads the text left from an earlier pass.
            ViewBindings.setViewVisible(accountAddress, accountInfoVisible && !TextUtils.isEmpty(accountAddress.getText()));
            ViewBindings.setViewVisible(accountNumber, accountInfoVisible);
        }
        // setContentDescription needs API level 4 or later, so older platforms skip the account
        // label.
        if ((dirtyFlags & 0x20000003L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            accountNumber.setContentDescription(accountNumberDescription);
        }
        if ((dirtyFlags & 0x20000005L) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(accountNumber, accountNumberText);
        }
        if ((0x20000021L & dirtyFlags) != 0L) {
            // The banner is hidden, not merely made invisible, whenever the presenter reports a
            // pending change.
            ViewBindings.setViewHidden(alertBanner, alertBannerHidden);
        }
        // For each collapsible section, the collapsed divider is hidden and the expanded container
        // is shown by the same flag, so exactly one of the pair is on screen. Example:
        // outageExpanded true hides mboundView30 and shows mboundView31.
        if ((dirtyFlags & 0x20000201L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                appointmentsHeader.setContentDescription(appointmentDescription);
                billingHeader.setContentDescription(billingDescription);
                this.newsHeader.setContentDescription(newsDescription);
                this.outageHeader.setContentDescription(outageDescription);
                paymentHeader.setContentDescription(paymentsDescription);
                usageHeader.setContentDescription(usageDescription);
            }
            app.binding2.TextViewBindingAdapter.setEndDrawable(appointmentsHeader, appointmentCaret);
            app.binding2.TextViewBindingAdapter.setEndDrawable(billingHeader, billingCaret);
            ViewBindings.setViewHidden(mboundView30, outageExpanded);
            ViewBindings.setViewVisible(mboundView31, outageExpanded);
            // Billing has only its divider here; its container, mboundView37, waits for
            // eligibility and is set in the billing block further down.
            ViewBindings.setViewHidden(mboundView36, billingExpanded);
            ViewBindings.setViewHidden(mboundView40, paymentsExpanded);
            ViewBindings.setViewVisible(mboundView41, paymentsExpanded);
            ViewBindings.setViewHidden(mboundView56, newsExpanded);
            ViewBindings.setViewVisible(mboundView57, newsExpanded);
            ViewBindings.setViewHidden(mboundView8, usageExpanded);
            ViewBindings.setViewVisible(mboundView9, usageExpanded);
            app.binding2.TextViewBindingAdapter.setEndDrawable(this.newsHeader, newsCaret);
            app.binding2.TextViewBindingAdapter.setEndDrawable(this.outageHeader, outageCaret);
            app.binding2.TextViewBindingAdapter.setEndDrawable(paymentHeader, paymentsCaret);
            app.binding2.TextViewBindingAdapter.setEndDrawable(usageHeader, usageCaret);
        }
        if ((0x21000001L & dirtyFlags) != 0L) {
            // The appointments header follows isClassicLayout, through bit 24 or a full rebind.
            ViewBindings.setViewVisible(appointmentsHeader, appointmentAlertsVisible);
        }
        if ((0x20080001L & dirtyFlags) != 0L) {
            app.binding2.TextViewBindingAdapter.setTextIfChanged(billReadyDesc, billReadyDescription);
        }
        if ((dirtyFlags & 0x20040001L) != 0L) {
            // The billing header follows bill eligibility alone, even when billing is collapsed.
            ViewBindings.setViewVisible(billingHeader, billingAlertsVisible);
        }
        if ((0x20400001L & dirtyFlags) != 0L) {
            // The budget billing description, its switch and divider mboundView46 appear together,
            // only for accounts whose details report a budget plan.
            ViewBindings.setViewVisible(budgetBillingDesc, billDueAlertVisible);
            ViewBindings.setViewVisible(budgetBillingSwitch, billDueAlertVisible);
            ViewBindings.setViewVisible(mboundView46, billDueAlertVisible);
        }
        if ((0x20000081L & dirtyFlags) != 0L) {
            // This layout is shown only after the presenter reports its preferences as loaded.
            ViewBindings.setViewVisible(daysBeforeButtonLayout, contactInfoVisible);
        }
        if ((0x20200001L & dirtyFlags) != 0L) {
            // This view has its text and its visibility driven by separate properties (bits 21 and
            // 20), so either one can change without refreshing the other.
            app.binding2.TextViewBindingAdapter.setTextIfChanged(enableNotificationsButtonLayout, paymentReminderText);
        }
        if ((0x20100001L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisible(enableNotificationsButtonLayout, paymentReminderVisible);
            ViewBindings.setViewVisible(mboundView45, paymentReminderVisible);
            ViewBindings.setViewVisible(this.paymentDueDesc, paymentReminderVisible);
            ViewBindings.setViewVisible(this.paymentDueSwitch, paymentReminderVisible);
        }
        if ((0x20010001L & dirtyFlags) != 0L) {
            // All five usage summary views share one flag, so the rows and their divider appear
            // and disappear together.
            ViewBindings.setViewVisible(energySavingsDayResultsDesc, usageSummaryVisible);
            ViewBindings.setViewVisible(energySavingsDayResultsSwitch, usageSummaryVisible);
            ViewBindings.setViewVisible(mboundView26, usageSummaryVisible);
            ViewBindings.setViewVisible(smartEnergyRewardsDesc, usageSummaryVisible);
            ViewBindings.setViewVisible(smartEnergyRewardsSwitch, usageSummaryVisible);
        }
        if ((dirtyFlags & 0x22000001L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // Content descriptions on both language buttons carry the selected-state wording
                // built earlier, guarded like the other descriptions for API level 4.
                englishButtonLayout.setContentDescription(englishDescription);
                spanishButtonLayout.setContentDescription(spanishDescription);
            }
            // The radio drawables are placed at the start of each language button, so the selected
            // language shows the filled radio icon.
            app.binding2.TextViewBindingAdapter.setStartDrawable(englishButtonLayout, englishDrawable);
            app.binding2.TextViewBindingAdapter.setStartDrawable(spanishButtonLayout, spanishDrawable);
        }
        if ((0x20800001L & dirtyFlags) != 0L) {
            // The grant status row and divider mboundView49 follow payment alert eligibility.
            ViewBindings.setViewVisible(grantStatusDesc, paymentDueAlertVisible);
            ViewBindings.setViewVisible(grantStatusSwitch, paymentDueAlertVisible);
            ViewBindings.setViewVisible(mboundView49, paymentDueAlertVisible);
        }
        if ((0x20002001L & dirtyFlags) != 0L) {
            // Pushes the presenter's threshold error, which may be null, into the input wrapper on
            // every full rebind or whenever bit 13 is set.
            InputWrapperErrors.setTextError(highUsageThresholdWrapper, thresholdError);
        }
        if ((dirtyFlags & 0x20004001L) != 0L) {
            // The high-usage description and its divider follow bit 14; the switch is handled on
            // its own below, under bit 11.
            ViewBindings.setViewVisible(highUsageDesc, highUsageAlertVisible);
            ViewBindings.setViewVisible(mboundView20, highUsageAlertVisible);
        }
        if ((0x20000801L & dirtyFlags) != 0L) {
            ViewBindings.setViewVisible(this.highUsageSwitch, highUsageSwitchVisible);
        }
        if ((0x20001001L & dirtyFlags) != 0L) {
            // Shows the threshold amount container, again from isHighUsageEligible, but under its
            // own bit 12.
            ViewBindings.setViewVisible(this.thresholdContainer, thresholdContainerVisible);
        }
        if ((0x20000401L & dirtyFlags) != 0L) {
            // Six usage alert views, two dividers plus two switch-and-description pairs, share one
            // flag from isUsageAlertAvailable.
            ViewBindings.setViewVisible(mboundView12, usageAlertsVisible);
            ViewBindings.setViewVisible(mboundView15, usageAlertsVisible);
            ViewBindings.setViewVisible(this.peakSavingsDayAlertDesc, usageAlertsVisible);
            ViewBindings.setViewVisible(this.peakSavingsDayAlertSwitch, usageAlertsVisible);
            ViewBindings.setViewVisible(peakSavingsDayResultsDesc, usageAlertsVisible);
            ViewBindings.setViewVisible(peakSavingsDayResultsSwitch, usageAlertsVisible);
        }
        if ((0x20008001L & dirtyFlags) != 0L) {
            // The peak time savings row and divider mboundView23 follow isPeakSavingsAvailable.
            ViewBindings.setViewVisible(mboundView23, highBillAlertVisible);
            ViewBindings.setViewVisible(this.peakTimeSavingsDesc, highBillAlertVisible);
            ViewBindings.setViewVisible(this.peakTimeSavingsSwitch, highBillAlertVisible);
        }
        if ((0x20020001L & dirtyFlags) != 0L) {
            // Writes both utility-specific groups every time, so switching from one utility to the
            // other hides the old group in the same pass that shows the new one.
            ViewBindings.setViewVisible(mboundView34, regionalAlertsVisible);
            ViewBindings.setViewVisible(mboundView58, utilityOptionsVisible);
            ViewBindings.setViewVisible(this.scheduledOutageDesc, regionalAlertsVisible);
            ViewBindings.setViewVisible(this.scheduledOutageSwitch, regionalAlertsVisible);
        }
        if (billingDirty != 0L) {
            // Uses billingDirty, captured before the view updates, so the billing container
            // refreshes exactly when its inputs were recomputed.
            ViewBindings.setViewVisible(mboundView37, billingContainerVisible);
        }
        if ((0x20000041L & dirtyFlags) != 0L) {
            // Sets the header message text only when it differs from what the view already holds.
            app.binding2.TextViewBindingAdapter.setTextIfChanged(mboundView4, headerMessage);
        }
        if (appointmentDirty != 0L) {
            // The appointment divider and container are written together, so the collapsed and
            // expanded views never both show.
            ViewBindings.setViewVisible(mboundView53, appointmentDividerVisible);
            ViewBindings.setViewVisible(mboundView54, appointmentContainerVisible);
        }
        if ((0x20000101L & dirtyFlags) != 0L) {
            // The notice block is shown only when the presenter reports that some alert is
            // available.
            ViewBindings.setViewVisible(mboundView6, noticeVisible);
        }
        if ((0x24000001L & dirtyFlags) != 0L) {
            // The loading animation's visibility follows isLoading, refreshed on bit 26.
            ViewBindings.setViewVisible(mboundView61, loading);
        }
        if ((dirtyFlags & 0x28000001L) != 0L) {
            // The error text view's visibility follows isErrorShown, refreshed on bit 27. Because
            // loading and error use separate bits, each can change without touching the other
            // view.
            ViewBindings.setViewVisible(mboundView62, errorVisible);
        }
    }
    //endregion
}
