/*
 * Keeps an autopay settings screen in step with an AutopayViewModel. The constructor collects the
 * screen's views, executeBindings copies view model values into them, and the
 * InverseBindingListener fields copy user edits back into the view model. Each property change
 * reported through onViewModelChanged sets a bit in dirtyFlags. The next executeBindings pass
 * reads and clears those bits under the object's lock, then recomputes and applies only the values
 * whose bits are set. Bits 0 and 34 are part of every property group mask, so a new view model or
 * invalidateAll refreshes every bound value. Until setViewModel is called, most values fall back
 * to null, false or 0.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.autopay.AutopayViewModel;
import analytics.InputViewUtils;
import analytics.InputWrapperErrors;
import analytics.ViewBindings;

public class AutopaySettingsBinding extends AutoPayBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by layout
     * tag. Slots 31 to 38 hold a spacer, a divider, two button wrappers, two buttons and two help
     * icons, all handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 31);
        sViewsWithIds.put(R.id.autopay_footer_divider, 32);
        sViewsWithIds.put(R.id.autopay_paymentus_bank_button, 33);
        sViewsWithIds.put(R.id.autopay_paymentus_settings_button, 34);
        sViewsWithIds.put(R.id.autopay_paymentus_terms_button, 35);
        sViewsWithIds.put(R.id.autopay_internal_routing_help, 36);
        sViewsWithIds.put(R.id.autopay_internal_number_help, 37);
        sViewsWithIds.put(R.id.autopay_internal_change_button, 38);
    }
    // views
    private final FrameLayout rootFrame;
    /**
     * Takes its visibility straight from getBankFieldsVisibility, refreshed when bit 1 is dirty.
     */
    private final ConstraintLayout rootLayout;

    /**
     * A second check box bound to the same auto pay flag as autoPayCheckBox. Both read
     * isAutoPayEnabled and both write through setAutoPayEnabled.
     */
    private final android.widget.CheckBox checkBox;

    /**
     * Its selected index mirrors getAccountType, and user selections flow back through
     * segmentListener.
     */
    private final DraratixSegmentedControl segmentedControl;

    /**
     * Shows the routing number error; its error state is enabled exactly when
     * getRoutingNumberError is non-null.
     */
    private final DraratixTextInputWrapper routingInput2;

    /**
     * Shows the account number error and the getAccountLabel helper text.
     */
    private final DraratixTextInputWrapper accountInput2;

    /**
     * Shows getConfirmAccountNumberError, with the error state enabled only for a non-null
     * message.
     */
    private final DraratixTextInputWrapper confirmInput;

    /**
     * Enabled from hasBankAccountNumber, and shows getAccountNameError.
     */
    private final DraratixTextInputWrapper amountInput2;

    /**
     * Visible only while isLoading returns true.
     */
    private final com.airbnb.lottie.LottieAnimationView animationView;
    /**
     * Its visibility integer comes straight from getManualFieldsVisibility.
     */
    private final TextView statusText3;
    /**
     * Receives its content description from getFooterText.
     */
    private final ConstraintLayout footerLayout;

    // visibility last passed to the animated visibility adapter of rootContainer
    private int lastRootContainerVisibility;

    /**
     * Reads amountInput's current text and stores it through setConfirmAccountNumber. With no view
     * model set, the edit is dropped. The listener reads this.viewModel each time it runs, so it
     * follows later setViewModel calls without being attached again.
     */
    private InverseBindingListener accountNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = app.binding2.TextViewBindingAdapter.getTextString(AutopaySettingsBinding.this.amountInput);
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setConfirmAccountNumber(text);
            }
        }
    };
    /**
     * Copies accountInput's text into setBankAccountNumber, and does nothing while the view model
     * is null.
     */
    private InverseBindingListener routingNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = app.binding2.TextViewBindingAdapter.getTextString(AutopaySettingsBinding.this.accountInput);
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setBankAccountNumber(text);
            }
        }
    };
    /**
     * Copies routingInput's text into setRoutingNumber, and does nothing while the view model is
     * null.
     */
    private InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = app.binding2.TextViewBindingAdapter.getTextString(AutopaySettingsBinding.this.routingInput);
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setRoutingNumber(text);
            }
        }
    };
    /**
     * Copies accountNameInput's text into setAccountHolderName, and does nothing while the view
     * model is null.
     */
    private InverseBindingListener dueDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = app.binding2.TextViewBindingAdapter.getTextString(AutopaySettingsBinding.this.accountNameInput);
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setAccountHolderName(text);
            }
        }
    };
    /**
     * Pushes autoPayCheckBox's checked state into setAutoPayEnabled.
     */
    private InverseBindingListener autoPayCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AutopaySettingsBinding.this.autoPayCheckBox.isChecked();
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setAutoPayEnabled(checked);
            }
        }
    };
    /**
     * Writes checkBox's state to the same setAutoPayEnabled property. Toggling either box changes
     * the one flag, and the next pass sets both boxes to match.
     */
    private InverseBindingListener paperlessCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AutopaySettingsBinding.this.checkBox.isChecked();
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setAutoPayEnabled(checked);
            }
        }
    };
    /**
     * Stores the segmented control's selected index as the account type.
     */
    private InverseBindingListener segmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selected = ViewBindings.getSelectedIndex(AutopaySettingsBinding.this.segmentedControl);
            AutopayViewModel viewModel = AutopaySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setAccountType(selected);
            }
        }
    };

    // each bit marks a view model property that changed since the last rebind
    private long dirtyFlags = -1;

    /**
     * Public entry point. mapBindings walks the root view and fills a 39-slot array of views,
     * found by layout tag or through sViewsWithIds, which the private constructor then unpacks.
     */
    public AutopaySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    /**
     * Hands most views to the superclass by slot index and keeps the views only this class binds
     * in its own fields. The 1 passed to super is the count of observable slots, matching the
     * single slot 0 registered by setViewModel.
     */
    private AutopaySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[2], (View) bindings[32],
                (TextView) bindings[5], (TextView) bindings[4], (Button) bindings[38], (LinearLayout) bindings[28],
                (TextInputEditText) bindings[25], (TextInputEditText) bindings[19], (TextInputEditText) bindings[23],
                (TextInputEditText) bindings[21], (CheckBox) bindings[26], (ImageView) bindings[37],
                (ImageView) bindings[36], (Button) bindings[27], (LinearLayout) bindings[16],
                (DraratixButtonInputWrapper) bindings[33], (TextView) bindings[9], (ImageView) bindings[8],
                (TextView) bindings[11], (TextView) bindings[10], (LinearLayout) bindings[6],
                (DraratixButtonInputWrapper) bindings[34], (TextView) bindings[13], (TextView) bindings[12],
                (Button) bindings[35], (LinearLayout) bindings[14], (Space) bindings[31]);
        // Clears the tags mapBindings used to locate each view, so they no longer mark binding
        // slots.
        titleText.setTag(null);
        subtitleText.setTag(null);
        amountText.setTag(null);
        dueDateText.setTag(null);
        formContainer.setTag(null);
        amountInput.setTag(null);
        accountInput.setTag(null);
        routingInput.setTag(null);
        accountNameInput.setTag(null);
        autoPayCheckBox.setTag(null);
        cancelButton.setTag(null);
        buttonContainer.setTag(null);
        statusText.setTag(null);
        statusIcon.setTag(null);
        infoText.setTag(null);
        helperText.setTag(null);
        footerContainer.setTag(null);
        noteText.setTag(null);
        disclaimerText.setTag(null);
        rootContainer.setTag(null);
        // These views are bound only in this class, so they are stored in local fields rather than
        // in the superclass.
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        checkBox = (CheckBox) bindings[15];
        checkBox.setTag(null);
        segmentedControl = (DraratixSegmentedControl) bindings[17];
        segmentedControl.setTag(null);
        routingInput2 = (DraratixTextInputWrapper) bindings[18];
        routingInput2.setTag(null);
        accountInput2 = (DraratixTextInputWrapper) bindings[20];
        accountInput2.setTag(null);
        confirmInput = (DraratixTextInputWrapper) bindings[22];
        confirmInput.setTag(null);
        amountInput2 = (DraratixTextInputWrapper) bindings[24];
        amountInput2.setTag(null);
        animationView = (LottieAnimationView) bindings[29];
        animationView.setTag(null);
        statusText3 = (TextView) bindings[30];
        statusText3.setTag(null);
        footerLayout = (ConstraintLayout) bindings[7];
        footerLayout.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Sets only bit 34. The first pass then refreshes every property group and, because only
        // bit 34 does this, attaches the text watchers and the check and segment listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long copiedDirtyFlags;
        // Snapshot and clear under the lock. Property changes arriving while this pass runs set
        // fresh bits in dirtyFlags and get their own pass, rather than being wiped out when the
        // flags are cleared.
        synchronized (this) {
            copiedDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once for the whole pass. A null view model makes each getter-backed value take its
        // default.
        AutopayViewModel viewModel = this.viewModel;
        boolean titleHidden = false;
        boolean hasBankAccount;
        String accountNumberText;
        String accountNumberDescription;
        String footerDescription;
        String accountInputText;
        String amountInputError;
        boolean amountInputHasError;
        String helperTextValue;
        String routingInputError;
        boolean routingInputHasError;
        String noteTextValue;
        String disclaimerTextValue;
        String accountInputHelperText;
        int statusVisibility;
        boolean amountInputEnabled;
        int selectedSegment;
        String accountInputError;
        boolean confirmInputHasError;
        String titleTextValue;
        String infoTextValue;
        String dueDateInputText;
        String amountInputText;
        Drawable statusIconDrawable;
        boolean accountInputHasError;
        int contentVisibility;
        String dueDateTextValue;
        String routingInputText;
        String confirmInputError;
        boolean amountTextVisible;
        boolean loading;
        boolean autoPayChecked;
        boolean autoPayOptionVisible;
        int rootContainerVisibility;
        // Bits 0 to 34 are the stored flags. Bit 0 means the view model itself or all of its
        // properties changed, bit 34 means invalidateAll, and bits 1 to 31 each cover one property
        // group. Bits above 34 are set only on this local copy, to carry derived conditions to
        // later steps of the same pass.
        if ((0x7ffffffffL & copiedDirtyFlags) != 0L) {
            // Account type for the segmented control; it is 0 when the view model is null or its
            // group is clean.
            selectedSegment = (copiedDirtyFlags & 0x400080001L) != 0L && viewModel != null
                    ? viewModel.getAccountType() : 0;
            // Bank group: bits 0, 10, 13 and 34. Bit 13 comes from field 406 and affects only the
            // info text visibility further down.
            long bankDirty = copiedDirtyFlags & 0x400002401L;
            if (bankDirty != 0L) {
                if (viewModel != null) {
                    hasBankAccount = viewModel.usesBankAccountFlow();
                } else {
                    hasBankAccount = false;
                }
                if (bankDirty != 0L) {
                    // Bit 40 (0x10000000000) marks "has bank account" and gates the
                    // hasPaymentInfo query below. Bit 39 marks the opposite case.
                    if (hasBankAccount) {
                        copiedDirtyFlags |= 0x10000000000L;
                    } else {
                        copiedDirtyFlags |= 0x8000000000L;
                    }
                }
                // Bits 44 and 43 record the bank result for the icon group (bits 0, 10, 34). The
                // drawable itself is chosen directly from hasBankAccount.
                if ((copiedDirtyFlags & 0x400000401L) != 0L) {
                    copiedDirtyFlags |= hasBankAccount ? 17592186044416L : 8796093022208L;
                }
                // Loads the bank icon when there is a bank account, otherwise the wallet icon,
                // resolving the drawable against the status icon's context.
                statusIconDrawable = (copiedDirtyFlags & 0x400000401L) != 0L
                        ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(),
                        hasBankAccount ? R.drawable.ic_primary_bank_mini
                        : R.drawable.ic_action_wallet_autopay) : null;
            } else {
                statusIconDrawable = null;
                hasBankAccount = false;
            }
            // The error flag is only a non-null check, so an empty message string still turns the
            // error state on.
            if ((copiedDirtyFlags & 0x402000001L) != 0L) {
                if (viewModel != null) {
                    confirmInputError = viewModel.getConfirmAccountNumberError();
                } else {
                    confirmInputError = null;
                }
                confirmInputHasError = confirmInputError != null;
            } else {
                confirmInputError = null;
                confirmInputHasError = false;
            }
            // Runs whenever bit 3 or a full refresh is pending, even with a null view model; in
            // that case the format receives a null argument.
            if ((copiedDirtyFlags & 0x400000009L) != 0L) {
                String accountNumber = viewModel != null ? viewModel.getAccountNumber() : null;
                accountNumberText = String.format(subtitleText.getResources()
                        .getString(R.string.account_info_number_format), accountNumber);
            } else {
                accountNumberText = null;
            }
            if ((copiedDirtyFlags & 0x400400001L) != 0L) {
                if (viewModel != null) {
                    accountInputError = viewModel.getAccountNumberError();
                } else {
                    accountInputError = null;
                }
                accountInputHasError = accountInputError != null;
            } else {
                accountInputError = null;
                accountInputHasError = false;
            }
            // Account summary used as the subtitle's content description, not as its text.
            if ((copiedDirtyFlags & 0x400000005L) != 0L && viewModel != null) {
                accountNumberDescription = viewModel.getSummaryAccountInfo();
            } else {
                accountNumberDescription = null;
            }
            // The view model's visibility integer is applied unchanged to rootLayout; it is 0
            // (visible) when there is no view model.
            contentVisibility = (copiedDirtyFlags & 0x400000003L) != 0L && viewModel != null
                    ? viewModel.getBankFieldsVisibility() : 0;
            amountTextVisible = (copiedDirtyFlags & 0x400000041L) != 0L && viewModel != null
                    ? viewModel.isPecoPaymentPending() : false;
            if ((copiedDirtyFlags & 0x400000201L) != 0L && viewModel != null) {
                footerDescription = viewModel.getFooterText();
            } else {
                footerDescription = null;
            }
            // Loading group: bits 0, 7, 8, 18 and 34. Field 942 sets bit 18 along with bits 14 to
            // 16, so it also triggers this group.
            long loadingDirty = copiedDirtyFlags & 0x400040181L;
            if (loadingDirty != 0L) {
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    // Bit 36 records loading and bit 35 not loading; bit 35 later allows
                    // canProceed to be queried.
                    copiedDirtyFlags |= loading ? 68719476736L : 34359738368L;
                }
                // For the footer group (bits 0, 7, 8, 34), bit 47 marks not loading, which lets
                // footerContainerGone be computed below.
                if ((copiedDirtyFlags & 0x400000181L) != 0L) {
                    if (loading) {
                        copiedDirtyFlags |= 0x1000000000000L;
                    } else {
                        copiedDirtyFlags |= 0x800000000000L;
                    }
                }
            } else {
                loading = false;
            }
            if ((copiedDirtyFlags & 0x400000011L) != 0L) {
                if (viewModel != null) {
                    titleTextValue = viewModel.getAccountNickname();
                } else {
                    titleTextValue = null;
                }
                // A null or empty nickname hides the title view entirely.
                titleHidden = TextUtils.isEmpty(titleTextValue);
            } else {
                titleTextValue = null;
                titleHidden = false;
            }
            infoTextValue = (copiedDirtyFlags & 0x400001001L) != 0L && viewModel != null
                    ? viewModel.getMaskedAccountNumber() : null;
            if ((copiedDirtyFlags & 0x400200001L) != 0L && viewModel != null) {
                accountInputText = viewModel.getBankAccountNumber();
            } else {
                accountInputText = null;
            }
            dueDateInputText = (copiedDirtyFlags & 0x401000001L) != 0L && viewModel != null
                    ? viewModel.getAccountHolderName() : null;
            // Root container group: bits 0, 16 and 34, fed by isBankSelected.
            long rootVisibilityDirty = copiedDirtyFlags & 0x400010001L;
            if (rootVisibilityDirty != 0L) {
                boolean rootContainerVisible;
                if (viewModel != null) {
                    rootContainerVisible = viewModel.isBankSelected();
                } else {
                    rootContainerVisible = false;
                }
                if (rootVisibilityDirty != 0L) {
                    // Bit 46 records selected and bit 45 not selected.
                    copiedDirtyFlags |= rootContainerVisible ? 70368744177664L : 35184372088832L;
                }
                // Not selected maps to View.GONE (8) and selected to View.VISIBLE (0), so with a
                // null view model the container is gone.
                if (!rootContainerVisible) {
                    rootContainerVisibility = 8;
                } else {
                    rootContainerVisibility = 0;
                }
            } else {
                // This default is never applied, because the apply step checks the same bits and
                // skips when they are clean.
                rootContainerVisibility = 0;
            }
            dueDateTextValue = (copiedDirtyFlags & 0x400000021L) != 0L && viewModel != null
                    ? viewModel.getAutopayDateText() : null;
            routingInputText = (copiedDirtyFlags & 0x404000001L) != 0L && viewModel != null
                    ? viewModel.getRoutingNumber() : null;
            // getAccountNameError drives amountInput2's error state and message through bit 28.
            if ((copiedDirtyFlags & 0x410000001L) != 0L) {
                if (viewModel != null) {
                    amountInputError = viewModel.getAccountNameError();
                } else {
                    amountInputError = null;
                }
                amountInputHasError = amountInputError != null;
            } else {
                amountInputError = null;
                amountInputHasError = false;
            }
            if ((copiedDirtyFlags & 0x400000801L) != 0L && viewModel != null) {
                helperTextValue = viewModel.getPaymentMethodDescription();
            } else {
                helperTextValue = null;
            }
            if ((copiedDirtyFlags & 0x400100001L) != 0L) {
                if (viewModel != null) {
                    routingInputError = viewModel.getRoutingNumberError();
                } else {
                    routingInputError = null;
                }
                routingInputHasError = routingInputError != null;
            } else {
                routingInputError = null;
                routingInputHasError = false;
            }
            // The confirm account number text fills amountInput, paired with
            // accountNumberListener, which writes edits back.
            amountInputText = (copiedDirtyFlags & 0x420000001L) != 0L && viewModel != null
                    ? viewModel.getConfirmAccountNumber() : null;
            if ((copiedDirtyFlags & 0x400008001L) != 0L && viewModel != null) {
                noteTextValue = viewModel.getAutopayLimitText();
            } else {
                noteTextValue = null;
            }
            if ((copiedDirtyFlags & 0x400004001L) != 0L && viewModel != null) {
                disclaimerTextValue = viewModel.getDisclaimerText();
            } else {
                disclaimerTextValue = null;
            }
            if ((copiedDirtyFlags & 0x400800001L) != 0L && viewModel != null) {
                accountInputHelperText = viewModel.getAccountLabel();
            } else {
                accountInputHelperText = null;
            }
            // Bit 31 feeds statusText3's visibility integer.
            if ((copiedDirtyFlags & 0x480000001L) != 0L && viewModel != null) {
                statusVisibility = viewModel.getManualFieldsVisibility();
            } else {
                statusVisibility = 0;
            }
            if ((copiedDirtyFlags & 0x400020001L) != 0L && viewModel != null) {
                autoPayChecked = viewModel.isAutoPayEnabled();
            } else {
                autoPayChecked = false;
            }
            // isComedUnenrolled decides whether autoPayCheckBox and cancelButton are shown.
            if ((copiedDirtyFlags & 0x440000001L) != 0L && viewModel != null) {
                autoPayOptionVisible = viewModel.isComedUnenrolled();
            } else {
                autoPayOptionVisible = false;
            }
            // hasBankAccountNumber enables or disables amountInput2.
            if ((copiedDirtyFlags & 0x408000001L) != 0L && viewModel != null) {
                amountInputEnabled = viewModel.hasBankAccountNumber();
            } else {
                amountInputEnabled = false;
            }
        } else {
            amountInputText = null;
            dueDateTextValue = null;
            loading = false;
            amountTextVisible = false;
            hasBankAccount = false;
            accountNumberText = null;
            titleTextValue = null;
            accountNumberDescription = null;
            accountInputText = null;
            confirmInputError = null;
            confirmInputHasError = false;
            accountInputError = null;
            accountInputHasError = false;
            selectedSegment = 0;
            contentVisibility = 0;
            infoTextValue = null;
            statusIconDrawable = null;
            dueDateInputText = null;
            routingInputText = null;
            footerDescription = null;
            rootContainerVisibility = 0;
            amountInputError = null;
            amountInputHasError = false;
            helperTextValue = null;
            routingInputError = null;
            routingInputHasError = false;
            noteTextValue = null;
            disclaimerTextValue = null;
            accountInputHelperText = null;
            statusVisibility = 0;
            autoPayChecked = false;
            autoPayOptionVisible = false;
            amountInputEnabled = false;
        }
        // Bit 40 is set only in the bank group above, and only when hasBankAccount is true.
        boolean infoTextVisible = (copiedDirtyFlags & 0x10000000000L) != 0L && viewModel != null
                ? viewModel.hasPaymentInfo() : false;
        boolean footerContainerShown;
        boolean footerContainerGone;
        // 0x800800000000 is bits 47 and 35, both set only when not loading. canProceed
        // is never called while loading.
        if ((copiedDirtyFlags & 0x800800000000L) != 0L) {
            if (viewModel != null) {
                footerContainerShown = viewModel.canProceed();
            } else {
                footerContainerShown = false;
            }
            // True only when not loading and canProceed is false. When bit 18 is the only dirty
            // bit, bit 35 is set without bit 47 and this stays false.
            footerContainerGone = (copiedDirtyFlags & 0x800000000000L) != 0L ? !footerContainerShown : false;
        } else {
            footerContainerGone = false;
            footerContainerShown = false;
        }
        long loadingDirtyAfter = copiedDirtyFlags & 0x400040181L;
        // From here on footerContainerShown means loading or canProceed. Example: loading true
        // gives true without calling canProceed; loading false with canProceed false gives false.
        if (loadingDirtyAfter != 0L) {
            if (loading) {
                footerContainerShown = true;
            }
            if (loadingDirtyAfter != 0L) {
                // True sets bits 38 and 42, false sets bits 37 and 41. Only the false case leads
                // to isFormContainerShown being queried below.
                if (footerContainerShown) {
                    copiedDirtyFlags = copiedDirtyFlags | 0x4000000000L | 0x40000000000L;
                } else {
                    copiedDirtyFlags = copiedDirtyFlags | 0x2000000000L | 0x20000000000L;
                }
            }
        } else {
            footerContainerShown = false;
        }
        long infoVisibilityDirty = copiedDirtyFlags & 0x400002401L;
        // The info text shows only when the bank group is dirty, hasBankAccount is true and
        // hasPaymentInfo returned true. Any other dirty case hides it.
        boolean showInfoText = infoVisibilityDirty != 0L ? !hasBankAccount ? false : infoTextVisible : false;
        long footerDirty = copiedDirtyFlags & 0x400000181L;
        // Loading always hides the footer. When not loading, it is hidden exactly when
        // canProceed is false.
        boolean hideFooterContainer = footerDirty != 0L ? loading ? true : footerContainerGone : false;
        boolean formContainerShown;
        boolean formContainerNotShown;
        // Bits 37 and 41 are set only when neither loading nor canProceed holds.
        if ((copiedDirtyFlags & 0x22000000000L) != 0L) {
            if (viewModel != null) {
                formContainerShown = viewModel.isFormContainerShown();
            } else {
                formContainerShown = false;
            }
            if ((copiedDirtyFlags & 0x20000000000L) != 0L) {
                formContainerNotShown = !formContainerShown;
            } else {
                formContainerNotShown = false;
            }
        } else {
            formContainerShown = false;
            formContainerNotShown = false;
        }
        long containersDirty = copiedDirtyFlags & 0x400040181L;
        boolean hideButtonContainer;
        boolean hideFormContainer;
        if (containersDirty != 0L) {
            // Worked cases: loading or canProceed hides both containers. Otherwise,
            // isFormContainerShown true shows the form and hides the buttons, and false shows the
            // buttons and hides the form. At most one of the two is ever visible.
            hideButtonContainer = footerContainerShown ? true : formContainerShown;
            hideFormContainer = footerContainerShown ? true : formContainerNotShown;
        } else {
            hideFormContainer = false;
            hideButtonContainer = false;
        }
        // Each apply block repeats the mask that computed its value, so a view is touched only
        // when its source changed.
        if ((copiedDirtyFlags & 0x400000011L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleTextValue);
            ViewBindings.setViewHidden(titleText, titleHidden);
        }
        // Content descriptions are set only when the build SDK level is at least 4.
        if ((copiedDirtyFlags & 0x400000005L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            subtitleText.setContentDescription(accountNumberDescription);
        }
        if ((copiedDirtyFlags & 0x400000009L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, accountNumberText);
        }
        if ((0x400000041L & copiedDirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(amountText, amountTextVisible);
        }
        if ((0x400000021L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dueDateText, dueDateTextValue);
        }
        // Reuses the loading-group mask computed for the container flags above.
        if (containersDirty != 0L) {
            ViewBindings.setViewHidden(formContainer, hideFormContainer);
            ViewBindings.setViewHidden(buttonContainer, hideButtonContainer);
        }
        if ((0x420000001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(amountInput, amountInputText);
        }
        // Only bit 34 attaches the listeners, so this happens on the first pass after construction
        // and on any later invalidateAll, but not on setViewModel. Passing null for the before, on
        // and after callbacks leaves the inverse listener as the only work done per text change.
        if ((0x400000000L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, accountNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, routingNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.routingInput, null, null, null, amountListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountNameInput, null, null, null, dueDateListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoPayCheckBox, null, autoPayCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, paperlessCheckListener);
            analytics.ViewBindings.setSegmentListener(this.segmentedControl, null, segmentListener);
        }
        if ((0x400200001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, accountInputText);
        }
        if ((0x404000001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routingInput, routingInputText);
        }
        if ((0x401000001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameInput, dueDateInputText);
        }
        // Both check boxes receive the same isAutoPayEnabled value, which keeps them in step after
        // either is toggled.
        if ((0x400020001L & copiedDirtyFlags) != 0L) {
            app.binding2.CompoundButtonBindingAdapter.setChecked(this.autoPayCheckBox, autoPayChecked);
            app.binding2.CompoundButtonBindingAdapter.setChecked(this.checkBox, autoPayChecked);
        }
        if ((0x440000001L & copiedDirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(autoPayCheckBox, autoPayOptionVisible);
            analytics.ViewBindings.setViewVisible(cancelButton, autoPayOptionVisible);
        }
        // With a bank account, statusText is hidden and helperText shown; without one it is the
        // reverse, and the icon switches to match.
        if ((copiedDirtyFlags & 0x400000401L) != 0L) {
            ViewBindings.setViewHidden(statusText, hasBankAccount);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            analytics.ViewBindings.setViewVisible(helperText, hasBankAccount);
        }
        if ((0x400001001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoTextValue);
        }
        // Keyed to the bank group mask, so visibility follows both hasBankAccount and
        // hasPaymentInfo.
        if (infoVisibilityDirty != 0L) {
            analytics.ViewBindings.setViewVisible(infoText, showInfoText);
        }
        if ((0x400000801L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperText, helperTextValue);
        }
        // The footer hides while loading, or when canProceed is false.
        if (footerDirty != 0L) {
            ViewBindings.setViewHidden(this.footerContainer, hideFooterContainer);
        }
        if ((0x400008001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteTextValue);
        }
        if ((0x400004001L & copiedDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerText, disclaimerTextValue);
        }
        // Same bits as the root container group earlier. copiedDirtyFlags has only gained higher
        // bits since then, so the condition matches.
        long rootContainerDirty = 0x400010001L & copiedDirtyFlags;
        if (rootContainerDirty != 0L) {
            // Passes the visibility applied on the previous pass along with the new one. The field
            // is 0 before the first pass and is updated only after this call.
            AutopayViewModel.animateVisibility(this.rootContainer, lastRootContainerVisibility, rootContainerVisibility);
        }
        if ((0x400000003L & copiedDirtyFlags) != 0L) {
            rootLayout.setVisibility(contentVisibility);
        }
        if ((copiedDirtyFlags & 0x400080001L) != 0L) {
            analytics.ViewBindings.setSelectedSegment(this.segmentedControl, selectedSegment);
        }
        // Each wrapper gets its error state set before its message; a null error leaves the state
        // disabled.
        if ((0x400100001L & copiedDirtyFlags) != 0L) {
            routingInput2.setErrorEnabled(routingInputHasError);
            analytics.InputWrapperErrors.setTextError(routingInput2, routingInputError);
        }
        if ((copiedDirtyFlags & 0x400400001L) != 0L) {
            accountInput2.setErrorEnabled(accountInputHasError);
            analytics.InputWrapperErrors.setTextError(accountInput2, accountInputError);
        }
        if ((0x400800001L & copiedDirtyFlags) != 0L) {
            accountInput2.setHelperText(accountInputHelperText);
        }
        if ((copiedDirtyFlags & 0x402000001L) != 0L) {
            confirmInput.setErrorEnabled(confirmInputHasError);
            analytics.InputWrapperErrors.setTextError(confirmInput, confirmInputError);
        }
        if ((0x408000001L & copiedDirtyFlags) != 0L) {
            amountInput2.setEnabled(amountInputEnabled);
        }
        if ((0x410000001L & copiedDirtyFlags) != 0L) {
            amountInput2.setErrorEnabled(amountInputHasError);
            analytics.InputWrapperErrors.setTextError(amountInput2, amountInputError);
        }
        // Follows the loading bits 0, 7 and 34 only; bits 8 and 18 don't affect the animation.
        if ((0x400000081L & copiedDirtyFlags) != 0L) {
            analytics.ViewBindings.setViewVisible(animationView, loading);
        }
        if ((0x480000001L & copiedDirtyFlags) != 0L) {
            statusText3.setVisibility(statusVisibility);
        }
        if ((copiedDirtyFlags & 0x400000201L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            footerLayout.setContentDescription(footerDescription);
        }
        // Recorded after the animation call, so the next pass sees this pass's value as the
        // previous one.
        if (rootContainerDirty != 0L) {
            lastRootContainerVisibility = rootContainerVisibility;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x400000000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0: {
            return onViewModelChanged((AutopayViewModel) object, fieldId);
        }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (1023 == variableId) {
            setViewModel((AutopayViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AutopayViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    /**
     * Maps each view model field id to the dirty bits of the values that read it, and returns true
     * so a rebind follows; unknown ids return false. Some ids set several bits: 227 covers the
     * account number and nickname, 391 the footer text and bank group, and 942 bits 14, 15, 16 and
     * 18.
     */
    private boolean onViewModelChanged(AutopayViewModel object, int fieldId) {
        switch (fieldId) {
        // Field 0 sets bit 0, refreshing every value that depends on the view model.
        case 0: {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bit 1 controls rootLayout's visibility.
        case 234: {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        case 42: {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        // 0x18 sets bits 3 and 4, so both the formatted account number and the title refresh.
        case 227: {
            synchronized (this) {
                dirtyFlags |= 0x18L;
            }
            return true;
        }
        case 14: {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        // Bit 4 alone refreshes only the title and its hidden state.
        case 7: {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        case 932: {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        case 900: {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        case 494: {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        case 465: {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        // 0x600 sets bits 9 and 10, so the footer description and the whole bank group refresh.
        case 391: {
            synchronized (this) {
                dirtyFlags |= 0x600L;
            }
            return true;
        }
        case 657: {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        case 525: {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        case 1030: {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Bit 13 is part of the bank group mask, so this also recomputes hasBankAccount and the
        // info text visibility.
        case 406: {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        case 789: {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // 0x5c000 sets bits 14, 15, 16 and 18, refreshing the disclaimer, limit text, root
        // container and loading group together.
        case 942: {
            synchronized (this) {
                dirtyFlags |= 0x5c000L;
            }
            return true;
        }
        case 787: {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        case 960: {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        case 959: {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Bit 18 reaches only the loading-group steps: container and footer visibility, not the
        // animation.
        case 455: {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        case 101: {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        case 556: {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        case 555: {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        case 723: {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        // Bit 23 refreshes accountInput2's helper text.
        case 102: {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        case 722: {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        case 100: {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        case 99: {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        case 171: {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // Bit 28 refreshes amountInput2's error state and message.
        case 172: {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        case 170: {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        case 839: {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        }
        // Bit 31 refreshes statusText3's visibility.
        case 317: {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        }
    }
    // Unrecognized field ids leave the flags unchanged and request no pass.
    return false;
    }

}
