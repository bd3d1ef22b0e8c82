/*
 * Binds a PaymentPresenter's state onto a payment screen's views and feeds edits of the amount
 * field back into the presenter. setPaymentViewModel observes the presenter under local slot 0.
 * Later property changes arrive through onFieldChange and onChangeViewModelField, which OR bit
 * masks into dirtyFlags. After a rebind request, executeBindings snapshots and clears those flags,
 * reads only the presenter values whose bits are set, and writes them to the matching views.
 * dirtyFlags is shared between these callers and always accessed under synchronized(this).
 * invalidateAll sets a bit that every block tests, and the constructor calls it so the first pass
 * fills the whole layout.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draratix.mobile.ui.billing.payment.PaymentPresenter;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import analytics.InputViewUtils;
import analytics.InputWrapperErrors;
import analytics.ViewBindings;

public class PaymentBinding extends PaymentFormBinding2 {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 48–59 of the 60-entry objects array. These views have no bound
     * expressions and are located by id. The views at the other slots are found by their binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contents, 48);
        sViewsWithIds.put(R.id.bank_icon, 49);
        sViewsWithIds.put(R.id.add_card_layout, 50);
        sViewsWithIds.put(R.id.card_icon, 51);
        sViewsWithIds.put(R.id.total_amount_layout, 52);
        sViewsWithIds.put(R.id.custom_amount_layout, 53);
        sViewsWithIds.put(R.id.toolbar_layout, 54);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 55);
        sViewsWithIds.put(R.id.toolbar, 56);
        sViewsWithIds.put(R.id.total_payment_title, 57);
        sViewsWithIds.put(R.id.continue_btn, 58);
        sViewsWithIds.put(R.id.space, 59);
    }

    /**
     * Views reached only by this class. They are bound below but are not exposed through the
     * parent binding's fields.
     */
    private final RelativeLayout rootLayout2;
    private final LinearLayout headerLayout;
    private final LinearLayout summaryLayout;
    private final TextView accountText;
    private final TextView subtitleText;
    private final LinearLayout inputLayout;
    private final TextView dueDateText;
    private final TextView statusText;
    private final TextView hintText;
    private final TextView descriptionText;
    private final LinearLayout cardOptionLayout;
    private final LinearLayout bankOptionLayout;
    private final LinearLayout cashOptionLayout;
    private final ImageView radioButtonOne;
    private final TextView bankNameText;
    private final TextView cardTypeText;
    private final ImageView radioButtonTwo;
    private final TextView valueText;
    private final ImageView radioButtonThree;
    private final TextView amountText;
    private final TextView labelText;
    private final ImageView radioButtonFour;
    private final TextView totalText;
    private final TextView totalLabelText;
    private final RelativeLayout accountLayout;
    private final TextView accountHintText;
    private final TextView expiryText;
    private final RelativeLayout expiryLayout;
    private final TextView cvvText;
    private final TextView noteText;
    private final TextView noteLabelText;
    private final LinearLayout loadingLayout;
    private final TextView bankNameSubText;
    private final TextView nameText;

    /**
     * Two-way path for the amount field: each text change in inputEdit reads the current text and
     * hands it to setAmountFromDisplay. While no presenter is set, the text is dropped rather than
     * stored anywhere.
     */
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputEdit);
            PaymentPresenter paymentViewModel = PaymentBinding.this.paymentViewModel;
            boolean viewModelNotNull = paymentViewModel != null;
            if (viewModelNotNull) {
                paymentViewModel.setAmountFromDisplay(textString);
            }
        }
    };

    /**
     * Bit set of pending view updates. 0x1 means the whole presenter changed, the bits from 0x2 up
     * to 0x800000000000 stand for single properties, and 0x10000000000000 means full invalidation.
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll resets
     * it.
     */
    private long dirtyFlags = -1L;
    /**
     * Cleared alongside dirtyFlags and read by hasPendingBindings; no code here ever sets it to a
     * nonzero value after construction.
     */
    private long dirtyFlagsExtra = -1L;

    /**
     * Public entry point: collects all 60 views from the inflated root in one pass and hands the
     * array to the private constructor.
     */
    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 1 tells the parent binding that exactly one observable slot is used, matching the
        // single slot 0 registered in setPaymentViewModel.
        super(bindingComponent, root, 1,

                (ConstraintLayout) objects[21],
                (ConstraintLayout) objects[50],
                (DraratixTextInputWrapper) objects[35],
                (TextInputEditText) objects[36],
                (ImageView) objects[49],
                (ImageView) objects[51],
                (DraratixCollapsingToolbarLayout) objects[55],
                (LinearLayout) objects[48],
                (Button) objects[58],
                (LinearLayout) objects[53],
                (TextView) objects[42],
                (TextView) objects[45],
                (ImageView) objects[14],
                (LinearLayout) objects[27],
                (DraratixButtonInputWrapper) objects[37],
                (LinearLayout) objects[30],
                (TextView) objects[3],
                (TextView) objects[2],
                (DraratixButtonInputWrapper) objects[13],
                (Space) objects[59],
                (ConstraintLayout) objects[43],
                (Toolbar) objects[56],
                (AppBarLayout) objects[54],
                (LinearLayout) objects[52],
                (TextView) objects[44],
                (TextView) objects[57]);

        // Clearing the tags that mapBindings used to find these views frees their tag slot for
        // other code once lookup is done.
        rootLayout.setTag(null);
        emailInput.setTag(null);
        inputEdit.setTag(null);
        cardTitle.setTag(null);
        cardSubtitle.setTag(null);
        cardIcon.setTag(null);

        rootLayout2 = (RelativeLayout) objects[0];
        rootLayout2.setTag(null);

        headerLayout = (LinearLayout) objects[1];
        headerLayout.setTag(null);

        summaryLayout = (LinearLayout) objects[10];
        summaryLayout.setTag(null);

        accountText = (TextView) objects[11];
        accountText.setTag(null);

        subtitleText = (TextView) objects[12];
        subtitleText.setTag(null);

        inputLayout = (LinearLayout) objects[15];
        inputLayout.setTag(null);

        dueDateText = (TextView) objects[16];
        dueDateText.setTag(null);

        statusText = (TextView) objects[17];
        statusText.setTag(null);

        hintText = (TextView) objects[18];
        hintText.setTag(null);

        descriptionText = (TextView) objects[19];
        descriptionText.setTag(null);

        cardOptionLayout = (LinearLayout) objects[20];
        cardOptionLayout.setTag(null);

        bankOptionLayout = (LinearLayout) objects[22];
        bankOptionLayout.setTag(null);

        cashOptionLayout = (LinearLayout) objects[23];
        cashOptionLayout.setTag(null);

        radioButtonOne = (ImageView) objects[24];
        radioButtonOne.setTag(null);

        bankNameText = (TextView) objects[25];
        bankNameText.setTag(null);

        cardTypeText = (TextView) objects[26];
        cardTypeText.setTag(null);

        radioButtonTwo = (ImageView) objects[28];
        radioButtonTwo.setTag(null);

        valueText = (TextView) objects[29];
        valueText.setTag(null);

        radioButtonThree = (ImageView) objects[31];
        radioButtonThree.setTag(null);

        amountText = (TextView) objects[32];
        amountText.setTag(null);

        labelText = (TextView) objects[33];
        labelText.setTag(null);

        radioButtonFour = (ImageView) objects[34];
        radioButtonFour.setTag(null);

        totalText = (TextView) objects[38];
        totalText.setTag(null);

        totalLabelText = (TextView) objects[39];
        totalLabelText.setTag(null);

        accountLayout = (RelativeLayout) objects[4];
        accountLayout.setTag(null);

        accountHintText = (TextView) objects[40];
        accountHintText.setTag(null);

        expiryText = (TextView) objects[41];
        expiryText.setTag(null);

        expiryLayout = (RelativeLayout) objects[46];
        expiryLayout.setTag(null);

        cvvText = (TextView) objects[47];
        cvvText.setTag(null);

        noteText = (TextView) objects[5];
        noteText.setTag(null);

        noteLabelText = (TextView) objects[6];
        noteLabelText.setTag(null);

        loadingLayout = (LinearLayout) objects[7];
        loadingLayout.setTag(null);

        bankNameSubText = (TextView) objects[8];
        bankNameSubText.setTag(null);

        nameText = (TextView) objects[9];
        nameText.setTag(null);

        cardDetails.setTag(null);
        expiryInput.setTag(null);
        cvvContainer.setTag(null);
        cvvLabel.setTag(null);
        cvvHint.setTag(null);
        cvvInput.setTag(null);
        footerLayout.setTag(null);
        footerText.setTag(null);

        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Must run after every field is assigned, because the first executeBindings touches all of
        // the views above.
        invalidateAll();
    }

    /**
     * Reports true while any bit is still waiting for executeBindings, including before the first
     * pass, since both fields start at -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0 || dirtyFlagsExtra != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isVariableSet = false;
        // Only variable id 1023 is accepted, the same id setPaymentViewModel announces. Any other
        // id leaves the binding unchanged and returns false so the caller knows it was ignored.
        if (1023 == variableId) {
            setPaymentViewModel((PaymentPresenter) variable);
            isVariableSet = true;
        }

        return isVariableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10000000000000L;
            dirtyFlagsExtra = 0;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the presenter, so every other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((PaymentPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Converts a presenter property id into the dirty bits of the views that depend on it.
     * Returning true lets the parent binding schedule a rebind, and unknown ids return false and
     * are ignored. Some ids mark several bits at once, and some bits are shared by more than one
     * id.
     */
    private boolean onChangeViewModelField(PaymentPresenter presenterObj, int fieldId) {
        // Id 0 sets bit 0x1, which every mask in executeBindings contains, so it refreshes every
        // presenter-driven view.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else if (fieldId == 494) {
            // Example: 0x960000000022 splits into 0x2, 0x20, 0x20000000000, 0x40000000000,
            // 0x100000000000 and 0x800000000000. One change therefore refreshes headerLayout, the
            // accountLayout/expiryLayout pair, accountHintText, expiryText, footerLayout and
            // cvvText.
            synchronized (this) {
                dirtyFlags |= 0x960000000022L;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        } else if (fieldId == 7) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 438) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
        } else if (fieldId == 448) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
        } else if (fieldId == 453) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
        } else if (fieldId == 969) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
        } else if (fieldId == 352) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
        } else if (fieldId == 781) {
            synchronized (this) {
                // A wide mask that covers summaryLayout (0x800), the payment-method views from
                // 0x4000 through cashOptionLayout at 0x1000000, the expiryInput state bits and the
                // footer bits.
                dirtyFlags |= 0x7e3c01ffc800L;
            }
        } else if (fieldId == 877) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
        } else if (fieldId == 1031) {
            synchronized (this) {
                // Same mask as id 781 except that bit 0x800000000 is missing, so this id does not
                // re-evaluate whether expiryInput is visible.
                dirtyFlags |= 0x7e3401ffc800L;
            }
        } else if (fieldId == 663) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
        } else if (fieldId == 326) {
            synchronized (this) {
                // 0x3000 is 0x1000 plus 0x2000, so both accountText and subtitleText are
                // refreshed.
                dirtyFlags |= 0x3000L;
            }
        } else if (fieldId == 650) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 653) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
        } else if (fieldId == 881) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 645) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
        } else if (fieldId == 659) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 782) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
        } else if (fieldId == 911) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
        } else if (fieldId == 784) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
        } else if (fieldId == 837) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
        } else if (fieldId == 878) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
        } else if (fieldId == 227) {
            synchronized (this) {
                // Covers the payment-option block (0x2000000), where all four radio drawables and
                // descriptions are rebuilt, along with several option-related texts and
                // visibilities.
                dirtyFlags |= 0x2211ff000000L;
            }
        } else if (fieldId == 879) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
        } else if (fieldId == 647) {
            synchronized (this) {
                dirtyFlags |= 0x200102000000L;
            }
        } else if (fieldId == 972) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
        } else if (fieldId == 875) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
        } else if (fieldId == 637) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
        } else if (fieldId == 884) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
        } else if (fieldId == 681) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
        } else if (fieldId == 685) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
        } else if (fieldId == 876) {
            synchronized (this) {
                dirtyFlags |= 0x100000000L;
            }
        } else if (fieldId == 771) {
            synchronized (this) {
                dirtyFlags |= 0x200000000L;
            }
        } else if (fieldId == 1011) {
            synchronized (this) {
                dirtyFlags |= 0x400000000L;
            }
        } else if (fieldId == 464) {
            synchronized (this) {
                dirtyFlags |= 0x1000000000L;
            }
        } else if (fieldId == 354) {
            synchronized (this) {
                // 0xa000000000 is 0x8000000000 (totalText) plus 0x2000000000 (expiryInput
                // error-enabled state).
                dirtyFlags |= 0xa000000000L;
            }
        } else if (fieldId == 772) {
            synchronized (this) {
                // 0x6000000000 refreshes both the error text and the error-enabled flag of
                // expiryInput together.
                dirtyFlags |= 0x6000000000L;
            }
        } else if (fieldId == 896) {
            synchronized (this) {
                dirtyFlags |= 0x2000000000L;
            }
        } else if (fieldId == 873) {
            synchronized (this) {
                dirtyFlags |= 0x10000000000L;
            }
        } else if (fieldId == 872) {
            synchronized (this) {
                dirtyFlags |= 0x20000000000L;
            }
        } else if (fieldId == 893) {
            synchronized (this) {
                dirtyFlags |= 0x40000000000L;
            }
        } else if (fieldId == 826) {
            synchronized (this) {
                dirtyFlags |= 0x80000000000L;
            }
        } else if (fieldId == 899) {
            synchronized (this) {
                dirtyFlags |= 0x100000000000L;
            }
        } else if (fieldId == 770) {
            synchronized (this) {
                // Ids 770 and 978 both mark 0x200000000000, the footerText bit.
                dirtyFlags |= 0x200000000000L;
            }
        } else if (fieldId == 978) {
            synchronized (this) {
                dirtyFlags |= 0x200000000000L;
            }
        } else if (fieldId == 977) {
            synchronized (this) {
                dirtyFlags |= 0x400000000000L;
            }
        } else if (fieldId == 304) {
            synchronized (this) {
                dirtyFlags |= 0x800000000000L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Replaces the bound presenter. updateRegistration drops the observer on the previous
     * presenter and observes the new one in slot 0. Bit 0x1 then forces every block to re-read it.
     * Finally, observers of variable 1023 are told about the change and a rebind is scheduled.
     */
    @Override
    public void setPaymentViewModel(PaymentPresenter paymentViewModel) {
        updateRegistration(0, paymentViewModel);
        this.paymentViewModel = paymentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // These defaults are what the views receive when the presenter is null or when a value's
        // block is skipped. For example, visibility flags stay false, texts stay null and the
        // option index stays 0.
        long dirtyFlags = 0;
        int selectedPaymentOption = 0;
        boolean summaryVisible = false;
        String dateError = null;
        String bankName = null;
        boolean footerVisible = false;
        String accountNumberText = null;
        boolean bankOptionVisible = false;
        String accountNumberDescription = null;
        String cardSubtitleText = null;
        boolean loadingLayoutHidden = false;
        String footerTextValue = null;
        boolean accountHintVisible = false;
        String descriptionValue = null;
        boolean cvvTextVisible = false;
        boolean expiryInputVisible = false;
        boolean editing = false;
        String cvvLabelText = null;
        boolean cvvLabelEmpty = false;
        boolean cashOptionVisible = false;
        int cardIconResource = 0;
        String cardType = null;
        boolean cardOptionVisible = false;
        String maskedCardNumber = null;
        boolean noteVisible = false;
        String amount = null;
        boolean emailInputVisible = false;
        String customAmountError = null;
        boolean customAmountErrorEnabled = false;
        boolean hintVisible = false;
        boolean cvvContainerVisible = false;
        boolean dateErrorEnabled = false;
        boolean cardInputVisible = false;
        boolean expiryTextVisible = false;
        boolean completed = false;
        String accountTextValue = null;
        boolean headerVisible = false;
        boolean dateInputEnabled = false;
        String customAmountText = null;
        String totalTextValue = null;
        boolean totalLabelVisible = false;
        String cvvInputDescription = null;
        String subtitle = null;
        boolean cardTitleVisible = false;
        boolean statusVisible = false;
        String valueTextValue = null;
        boolean descriptionVisible = false;
        String statusTextValue = null;
        String labelTextValue = null;
        String name = null;
        Drawable radioButtonOneDrawable = null;
        String radioButtonOneDescription = null;
        Drawable radioButtonTwoDrawable = null;
        String radioButtonTwoDescription = null;
        Drawable radioButtonThreeDrawable = null;
        String radioButtonThreeDescription = null;
        Drawable radioButtonFourDrawable = null;
        String radioButtonFourDescription = null;

        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            this.dirtyFlagsExtra = 0;
        }
        // The presenter is read once, so one pass uses a single object even if setPaymentViewModel
        // runs at the same time.
        PaymentPresenter paymentViewModel = this.paymentViewModel;
        // 0x1fffffffffffff covers bits 0 through 52, which includes every property bit, the
        // presenter bit and the invalidate bit.
        if ((dirtyFlags & 0x1fffffffffffffL) != 0) {
            // Each mask combines three triggers: full invalidation (0x10000000000000), a new
            // presenter (0x1) and the value's own property bit (here 0x800). The block runs when
            // any of these is set.
            if ((dirtyFlags & 0x10000000000801L) != 0 && paymentViewModel != null) {
                summaryVisible = paymentViewModel.isPaymentMethodChosen();
            }
            if ((dirtyFlags & 0x10004000000001L) != 0 && paymentViewModel != null) {
                dateError = paymentViewModel.getDateError();
            }
            if ((dirtyFlags & 0x10000000000201L) != 0 && paymentViewModel != null) {
                bankName = paymentViewModel.getDefaultAmount();
            }
            if ((dirtyFlags & 0x10100000000001L) != 0 && paymentViewModel != null) {
                footerVisible = paymentViewModel.isReadyForSubmit();
            }
            // Runs even without a presenter. In that case the argument is null, and %s formats it
            // as the text "null" inside the account_info_number_format string.
            if ((dirtyFlags & 0x10000000000009L) != 0) {
                String accountNumber = paymentViewModel != null ? paymentViewModel.getAccountId() : null;
                accountNumberText = String.format(cvvHint.getResources()
                        .getString(R.string.account_info_number_format), accountNumber);
            }
            if ((dirtyFlags & 0x10000000800001L) != 0 && paymentViewModel != null) {
                bankOptionVisible = paymentViewModel.isBankAccountSelected();
            }
            if ((dirtyFlags & 0x10000000000005L) != 0 && paymentViewModel != null) {
                accountNumberDescription = paymentViewModel.getAccountDescription();
            }
            if ((dirtyFlags & 0x10400000000001L) != 0 && paymentViewModel != null) {
                cardSubtitleText = paymentViewModel.getTotalFeeLabel();
            }
            if ((dirtyFlags & 0x10000000000101L) != 0 && paymentViewModel != null) {
                loadingLayoutHidden = paymentViewModel.isEditing();
            }
            if ((dirtyFlags & 0x10200000000001L) != 0 && paymentViewModel != null) {
                footerTextValue = paymentViewModel.getTotalAmountText();
            }
            if ((dirtyFlags & 0x10020000000001L) != 0 && paymentViewModel != null) {
                accountHintVisible = paymentViewModel.isPastDueAmountDue();
            }
            if ((dirtyFlags & 0x10000000200001L) != 0 && paymentViewModel != null) {
                descriptionValue = paymentViewModel.getPaymentMethodDescription();
            }
            if ((dirtyFlags & 0x10800000000001L) != 0 && paymentViewModel != null) {
                cvvTextVisible = paymentViewModel.hasNoPaymentMethods();
            }
            if ((dirtyFlags & 0x10000800000001L) != 0) {
                // True only when a presenter exists and it returns a non-null payment method.
                expiryInputVisible = (paymentViewModel != null ? paymentViewModel.getPaymentMethod() : null) != null;
            }
            if ((dirtyFlags & 0x10000000000021L) != 0 && paymentViewModel != null) {
                editing = paymentViewModel.isLoading();
            }
            // TextUtils.isEmpty treats both null and "" as empty, so the label is hidden when
            // there is no presenter or when the presenter's label is blank.
            if ((dirtyFlags & 0x10000000000011L) != 0) {
                if (paymentViewModel != null) {
                    cvvLabelText = paymentViewModel.getCvvLabel();
                }
                cvvLabelEmpty = TextUtils.isEmpty(cvvLabelText);
            }
            if ((dirtyFlags & 0x10000001000001L) != 0 && paymentViewModel != null) {
                cashOptionVisible = paymentViewModel.isPaymentOptionAvailable();
            }
            if ((dirtyFlags & 0x10000000020001L) != 0 && paymentViewModel != null) {
                cardIconResource = paymentViewModel.getPaymentMethodIcon();
            }
            if ((dirtyFlags & 0x10000004000001L) != 0 && paymentViewModel != null) {
                cardType = paymentViewModel.getAmountDueTitle();
            }
            if ((dirtyFlags & 0x10000000400001L) != 0 && paymentViewModel != null) {
                cardOptionVisible = paymentViewModel.hasNoPaymentMethods();
            }
            // The number is prefixed with "**** ". With no presenter, %s produces "**** null".
            if ((dirtyFlags & 0x10000000040001L) != 0) {
                maskedCardNumber = String.format("**** %s",
                        paymentViewModel != null ? paymentViewModel.getPaymentMethodNumber() : null);
            }
            if ((dirtyFlags & 0x14000000000001L) != 0 && paymentViewModel != null) {
                // result is not bound to any view
                paymentViewModel.getOptionLabel();
            }
            if ((dirtyFlags & 0x10000000000041L) != 0 && paymentViewModel != null) {
                noteVisible = paymentViewModel.isAutoPayAllowed();
            }
            if ((dirtyFlags & 0x10000040000001L) != 0 && paymentViewModel != null) {
                amount = paymentViewModel.getOptionAmountText();
            }
            if ((dirtyFlags & 0x10000100000001L) != 0 && paymentViewModel != null) {
                emailInputVisible = paymentViewModel.isNotCustomAmount();
            }
            if ((dirtyFlags & 0x12000000000001L) != 0 && paymentViewModel != null) {
                // result is not bound to any view
                paymentViewModel.getFormattedAmount();
            }
            // The error-enabled state follows the error text: any non-null string, even an empty
            // one, enables it.
            if ((dirtyFlags & 0x10000200000001L) != 0) {
                if (paymentViewModel != null) {
                    customAmountError = paymentViewModel.getAmountError();
                }
                customAmountErrorEnabled = customAmountError != null;
            }
            if ((dirtyFlags & 0x10000000010001L) != 0 && paymentViewModel != null) {
                hintVisible = paymentViewModel.isAddingPaymentMethod();
            }
            if ((dirtyFlags & 0x10000020000001L) != 0 && paymentViewModel != null) {
                cvvContainerVisible = paymentViewModel.isSelectedOptionInRange();
            }
            if ((dirtyFlags & 0x10002000000001L) != 0 && paymentViewModel != null) {
                dateErrorEnabled = paymentViewModel.hasDateError();
            }
            if ((dirtyFlags & 0x10000008000001L) != 0 && paymentViewModel != null) {
                cardInputVisible = paymentViewModel.isAmountAdjustable();
            }
            if ((dirtyFlags & 0x10040000000001L) != 0 && paymentViewModel != null) {
                expiryTextVisible = paymentViewModel.isPaymentToday();
            }
            if ((dirtyFlags & 0x10000000000081L) != 0 && paymentViewModel != null) {
                completed = paymentViewModel.isBudgetPlan();
            }
            if ((dirtyFlags & 0x10000000001001L) != 0 && paymentViewModel != null) {
                accountTextValue = paymentViewModel.getConfirmationNumber();
            }
            if ((dirtyFlags & 0x10000000000003L) != 0 && paymentViewModel != null) {
                headerVisible = paymentViewModel.isLoaded();
            }
            if ((dirtyFlags & 0x10001000000001L) != 0 && paymentViewModel != null) {
                dateInputEnabled = paymentViewModel.isPaymentAllowed();
            }
            if ((dirtyFlags & 0x10000400000001L) != 0 && paymentViewModel != null) {
                customAmountText = paymentViewModel.getCustomAmount();
            }
            if ((dirtyFlags & 0x10008000000001L) != 0 && paymentViewModel != null) {
                totalTextValue = paymentViewModel.getFormattedSelectedDate();
            }
            if ((dirtyFlags & 0x10010000000001L) != 0 && paymentViewModel != null) {
                totalLabelVisible = paymentViewModel.isDateAfterDueDate();
            }
            if ((dirtyFlags & 0x10000000004001L) != 0 && paymentViewModel != null) {
                cvvInputDescription = paymentViewModel.getPaymentAccountDescription();
            }
            if ((dirtyFlags & 0x10000000002001L) != 0 && paymentViewModel != null) {
                subtitle = paymentViewModel.getExistingPaymentLabel();
            }
            if ((dirtyFlags & 0x10080000000001L) != 0 && paymentViewModel != null) {
                cardTitleVisible = paymentViewModel.isExistingPayment();
            }
            if ((dirtyFlags & 0x10000000080001L) != 0 && paymentViewModel != null) {
                statusVisible = paymentViewModel.hasPaymentMethod();
            }
            if ((dirtyFlags & 0x18000000000001L) != 0 && paymentViewModel != null) {
                // result is not bound to any view
                paymentViewModel.getPaymentDate();
            }
            if ((dirtyFlags & 0x10000010000001L) != 0 && paymentViewModel != null) {
                valueTextValue = paymentViewModel.getFormattedPastDueAmount();
            }
            if ((dirtyFlags & 0x10000000008001L) != 0 && paymentViewModel != null) {
                descriptionVisible = paymentViewModel.hasPaymentMethod();
            }
            if ((dirtyFlags & 0x10000000100001L) != 0 && paymentViewModel != null) {
                statusTextValue = paymentViewModel.getPaymentMethodName();
            }
            // The option index chooses which of the four radio images shows as selected. Option 0
            // maps to radioButtonOne, 1 to radioButtonTwo, 2 to radioButtonThree and 3 to
            // radioButtonFour. For example, getPaymentOption() == 2 gives radioButtonThree the
            // selected drawable and the content_selected description, while the other three get
            // the deselected ones. Any value outside 0–3 leaves all four deselected, and a null
            // presenter selects option 0.
            if ((dirtyFlags & 0x10000002000001L) != 0) {
                if (paymentViewModel != null) {
                    selectedPaymentOption = paymentViewModel.getPaymentOption();
                }
                boolean paymentOptionTwoSelected = selectedPaymentOption == 2;
                boolean paymentOptionThreeSelected = selectedPaymentOption == 3;
                boolean paymentOptionZeroSelected = selectedPaymentOption == 0;
                boolean paymentOptionOneSelected = selectedPaymentOption == 1;

                // flags for the selected / not selected branches
                dirtyFlags |= paymentOptionTwoSelected ? 0x100000000000000L : 0x80000000000000L;
                dirtyFlags |= paymentOptionThreeSelected ? 0x4040000000000000L : 0x2020000000000000L;
                dirtyFlags |= paymentOptionZeroSelected ? 0x1000000000000000L : 0x800000000000000L;
                dirtyFlags |= paymentOptionOneSelected ? 0x400000000000000L : 0x8200000000000000L;

                // The drawable and the accessibility text are chosen from the same boolean, so the
                // image and what a screen reader announces always agree.
                radioButtonThreeDrawable = AppCompatResources.getDrawable(radioButtonThree.getContext(),
                        paymentOptionTwoSelected ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected
                );
                radioButtonThreeDescription =
                        paymentOptionTwoSelected ? radioButtonThree.getResources().getString(R.string.content_selected)
                                : radioButtonThree.getResources().getString(R.string.accessibility_not_selected);
                radioButtonFourDescription =
                        radioButtonFour.getResources().getString(paymentOptionThreeSelected ? R.string.content_selected
                                : R.string.accessibility_not_selected);
                radioButtonFourDrawable = AppCompatResources.getDrawable(radioButtonFour.getContext(),
                        paymentOptionThreeSelected ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected
                );
                radioButtonOneDrawable = AppCompatResources.getDrawable(radioButtonOne.getContext(),
                        paymentOptionZeroSelected ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected
                );
                radioButtonOneDescription =
                        radioButtonOne.getResources().getString(paymentOptionZeroSelected ? R.string.content_selected
                                : R.string.accessibility_not_selected);
                radioButtonTwoDrawable = AppCompatResources.getDrawable(radioButtonTwo.getContext(),
                        paymentOptionOneSelected ? R.drawable.ic_action_radiobutton_selected : R.drawable.ic_action_radiobutton_deselected
                );
                radioButtonTwoDescription = radioButtonTwo.getResources().getString(paymentOptionOneSelected ? R.string.content_selected
                        : R.string.accessibility_not_selected);
            }
            if ((dirtyFlags & 0x10000080000001L) != 0 && paymentViewModel != null) {
                labelTextValue = paymentViewModel.getAmountDueTitle();
            }
            if ((dirtyFlags & 0x10000000000401L) != 0 && paymentViewModel != null) {
                name = paymentViewModel.getAccountName();
            }
        }

        // From here on, views are written using the same masks as the reading phase above. This
        // means no view receives a value whose block was skipped.
        if ((dirtyFlags & 0x10000000000081L) != 0) {
            // A single flag works in opposite directions: it hides rootLayout while showing
            // noteLabelText.
            ViewBindings.setViewHidden(this.rootLayout, completed);
            ViewBindings.setViewVisible(this.noteLabelText, completed);
        }
        if ((dirtyFlags & 0x10000100000001L) != 0) {
            ViewBindings.setViewVisible(this.emailInput, emailInputVisible);
        }
        if ((dirtyFlags & 0x10000200000001L) != 0) {
            this.emailInput.setErrorEnabled(customAmountErrorEnabled);
            InputWrapperErrors.setTextError(this.emailInput, customAmountError);
        }
        if ((dirtyFlags & 0x10000400000001L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is already
            // equal. This stops the two-way amount binding from looping between the watcher and
            // the presenter.
            TextViewBindingAdapter.setText(this.inputEdit, customAmountText);
        }
        // Attached only on full invalidation, which the constructor triggers, so swapping
        // presenters does not add a second watcher.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.inputTextListener);
        }
        if ((dirtyFlags & 0x10080000000001L) != 0) {
            ViewBindings.setViewVisible(this.cardTitle, cardTitleVisible);
        }
        if ((dirtyFlags & 0x10400000000001L) != 0) {
            TextViewBindingAdapter.setText(this.cardSubtitle, cardSubtitleText);
        }
        // One flag hides cardIcon and inputLayout and shows hintText in their place.
        if ((dirtyFlags & 0x10000000010001L) != 0) {
            ViewBindings.setViewHidden(this.cardIcon, hintVisible);
            ViewBindings.setViewHidden(this.inputLayout, hintVisible);
            ViewBindings.setViewVisible(this.hintText, hintVisible);
        }
        if ((dirtyFlags & 0x10000000020001L) != 0) {
            InputViewUtils.setImageResourceValue(this.cardIcon, cardIconResource);
        }
        if ((dirtyFlags & 0x10000000000003L) != 0) {
            ViewBindings.setViewVisible(this.headerLayout, headerVisible);
        }
        if ((dirtyFlags & 0x10000000000801L) != 0) {
            ViewBindings.setViewVisible(this.summaryLayout, summaryVisible);
        }
        if ((dirtyFlags & 0x10000000001001L) != 0) {
            TextViewBindingAdapter.setText(this.accountText, accountTextValue);
        }
        if ((dirtyFlags & 0x10000000002001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x10000000040001L) != 0) {
            TextViewBindingAdapter.setText(this.dueDateText, maskedCardNumber);
        }
        if ((dirtyFlags & 0x10000000080001L) != 0) {
            ViewBindings.setViewVisible(this.statusText, statusVisible);
        }
        if ((dirtyFlags & 0x10000000100001L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x10000000008001L) != 0) {
            ViewBindings.setViewVisible(this.descriptionText, descriptionVisible);
            ViewBindings.setViewVisible(this.cvvInput, descriptionVisible);
        }
        if ((dirtyFlags & 0x10000000200001L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionValue);
        }
        if ((dirtyFlags & 0x10000000400001L) != 0) {
            ViewBindings.setViewVisible(this.cardOptionLayout, cardOptionVisible);
        }
        if ((dirtyFlags & 0x10000000800001L) != 0) {
            ViewBindings.setViewVisible(this.bankOptionLayout, bankOptionVisible);
        }
        if ((dirtyFlags & 0x10000001000001L) != 0) {
            ViewBindings.setViewVisible(this.cashOptionLayout, cashOptionVisible);
        }
        if ((dirtyFlags & 0x10000002000001L) != 0) {
            // setContentDescription exists only from API level 4 onward, so older platforms skip
            // the descriptions but still get the drawables.
            if (getBuildSdkInt() >= 4) {
                this.radioButtonOne.setContentDescription(radioButtonOneDescription);
                this.radioButtonTwo.setContentDescription(radioButtonTwoDescription);
                this.radioButtonThree.setContentDescription(radioButtonThreeDescription);
                this.radioButtonFour.setContentDescription(radioButtonFourDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.radioButtonOne, radioButtonOneDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.radioButtonTwo, radioButtonTwoDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.radioButtonThree, radioButtonThreeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.radioButtonFour, radioButtonFourDrawable);
        }
        // The same presenter value is written to both bankNameText and bankNameSubText.
        if ((dirtyFlags & 0x10000000000201L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, bankName);
            TextViewBindingAdapter.setText(this.bankNameSubText, bankName);
        }
        if ((dirtyFlags & 0x10000004000001L) != 0) {
            TextViewBindingAdapter.setText(this.cardTypeText, cardType);
        }
        if ((dirtyFlags & 0x10000010000001L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueTextValue);
        }
        if ((dirtyFlags & 0x10000040000001L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((dirtyFlags & 0x10000080000001L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelTextValue);
        }
        if ((dirtyFlags & 0x10008000000001L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalTextValue);
        }
        if ((dirtyFlags & 0x10010000000001L) != 0) {
            ViewBindings.setViewVisible(this.totalLabelText, totalLabelVisible);
        }
        // While this flag is true, accountLayout is hidden and expiryLayout is shown; when it is
        // false, the two swap.
        if ((dirtyFlags & 0x10000000000021L) != 0) {
            ViewBindings.setViewHidden(this.accountLayout, editing);
            ViewBindings.setViewVisible(this.expiryLayout, editing);
        }
        if ((dirtyFlags & 0x10020000000001L) != 0) {
            ViewBindings.setViewVisible(this.accountHintText, accountHintVisible);
        }
        if ((dirtyFlags & 0x10040000000001L) != 0) {
            ViewBindings.setViewVisible(this.expiryText, expiryTextVisible);
        }
        if ((dirtyFlags & 0x10800000000001L) != 0) {
            ViewBindings.setViewVisible(this.cvvText, cvvTextVisible);
        }
        if ((dirtyFlags & 0x10000000000041L) != 0) {
            ViewBindings.setViewVisible(this.noteText, noteVisible);
        }
        if ((dirtyFlags & 0x10000000000101L) != 0) {
            ViewBindings.setViewHidden(this.loadingLayout, loadingLayoutHidden);
        }
        if ((dirtyFlags & 0x10000000000401L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x10000008000001L) != 0) {
            ViewBindings.setViewVisible(this.cardDetails, cardInputVisible);
        }
        if ((dirtyFlags & 0x10000800000001L) != 0) {
            ViewBindings.setViewVisible(this.expiryInput, expiryInputVisible);
        }
        if ((dirtyFlags & 0x10001000000001L) != 0) {
            // The enabled state, error-enabled state and error text of expiryInput have separate
            // bits, so each one updates without touching the others.
            this.expiryInput.setEnabled(dateInputEnabled);
        }
        if ((dirtyFlags & 0x10002000000001L) != 0) {
            this.expiryInput.setErrorEnabled(dateErrorEnabled);
        }
        if ((dirtyFlags & 0x10004000000001L) != 0) {
            InputWrapperErrors.setButtonError(this.expiryInput, dateError);
        }
        if ((dirtyFlags & 0x10000020000001L) != 0) {
            ViewBindings.setViewVisible(this.cvvContainer, cvvContainerVisible);
        }
        // The text and the hidden state are updated together from the same bit, so an empty label
        // is never left visible.
        if ((dirtyFlags & 0x10000000000011L) != 0) {
            TextViewBindingAdapter.setText(this.cvvLabel, cvvLabelText);
            ViewBindings.setViewHidden(this.cvvLabel, cvvLabelEmpty);
        }
        // The account description becomes the accessibility text of cvvHint, while the formatted
        // account number below becomes its visible text.
        if ((dirtyFlags & 0x10000000000005L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.cvvHint.setContentDescription(accountNumberDescription);
            }
        }
        if ((dirtyFlags & 0x10000000000009L) != 0) {
            TextViewBindingAdapter.setText(this.cvvHint, accountNumberText);
        }
        if ((dirtyFlags & 0x10000000004001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.cvvInput.setContentDescription(cvvInputDescription);
            }
        }
        // footerLayout's visibility and footerText's content have separate bits, so the text can
        // change without re-evaluating whether the footer is shown.
        if ((dirtyFlags & 0x10100000000001L) != 0) {
            ViewBindings.setViewVisible(this.footerLayout, footerVisible);
        }
        if ((dirtyFlags & 0x10200000000001L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, footerTextValue);
        }
    }
}
