/*
 * Binds the payment details screen to an AccountActivityViewModel. Seven included list-item
 * bindings sit inside the LinearLayout at slot 2, and this binding drives them as children. It
 * sets their primary text and selected state, sets their fixed label strings on a full rebind,
 * then flushes each child at the end of executeBindings. Property callbacks map each model field
 * id to its own bit in mDirtyFlags. executeBindings calls only the getters whose bit, the model
 * bit 0x1, or the full-rebind bit 0x200000 is set, and invalidateAll and hasPendingBindings reach
 * the seven children too.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.account.AccountActivityViewModel;

public class PaymentDetailsBinding extends FragmentAccountActivityDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 15 binding slots. setIncludes records that slot 2 holds seven copies of
        // the list item layout, which mapBindings places as child bindings in slots 7 to 13 in the
        // order given.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2
            , new String[] {"layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item", "layout_payment_details_list_item"}
            , new int[] {7, 8, 9, 10, 11, 12, 13}
            , new int[] {R.layout.layout_payment_details_list_item,
                R.layout.layout_payment_details_list_item,
                R.layout.layout_payment_details_list_item,
                R.layout.layout_payment_details_list_item,
                R.layout.layout_payment_details_list_item,
                R.layout.layout_payment_details_list_item,
                R.layout.layout_payment_details_list_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the method header is found by view id, into slot 14.
        sViewsWithIds.put(R.id.payment_details_method_header, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each field holds the row binding from the bindings slot matching its numeric suffix. For
     * example, mboundView10 is bindings[10].
     */
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView10;
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView11;
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView12;
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView13;
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView7;
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView8;
    @Nullable
    private final app.binding.ToggleItemBindingBase mboundView9;

    public PaymentDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 6 are views of this layout, 7 to 13 the included rows, and 14 the header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, is reserved for the view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Views that take bound values or contain rows have their tags cleared once read: slots 0
        // to 6 here, plus the rows.
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (app.binding.ToggleItemBindingBase) bindings[7];
        // Links each row binding to this one as its container, so the rows rebind as part of this
        // binding.
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (app.binding.ToggleItemBindingBase) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (app.binding.ToggleItemBindingBase) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (app.binding.ToggleItemBindingBase) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (app.binding.ToggleItemBindingBase) bindings[11];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (app.binding.ToggleItemBindingBase) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (app.binding.ToggleItemBindingBase) bindings[13];
        setContainedBinding(this.mboundView13);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.detailText.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x200000, since every update mask below includes
                // it.
                mDirtyFlags = 0x200000L;
        }
        // Each row is invalidated explicitly, because this binding's bits do not cover a row's own
        // dirty state.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending here, so a caller checking hasPendingBindings
        // sees the whole tree.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is recognised. Any other id returns false with no change.
        if (1023 == variableId) {
            setViewModel((AccountActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountActivityViewModel viewModel) {
        // Moves the slot-0 observer from the previous model to this one before storing it, so only
        // the current model's changes reach onChangeModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        // Only the model bit 0x1 was set. Every read mask includes 0x1, so a new model rereads
        // every getter.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AccountActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AccountActivityViewModel viewModel, int fieldId) {
        // Field id 0 means every property may have changed and sets the model bit. Each other id
        // sets one bit from 0x2 up to 0x100000, as in the flag table. Example: id 656 sets 0x20,
        // which only the masked account number read and the labelText update test for. Unknown ids
        // return false, so the base class does not rebind for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 512) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 516) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 656) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 667) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 392) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 378) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 975) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 651) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 663) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 377) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears the bits inside the lock. Bits set while this pass runs stay in
            // mDirtyFlags and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default of null, false or 0 when the model is null. With no model,
        // every view updated in this pass receives these defaults.
        app.account.AccountActivityViewModel viewModel = this.viewModel;
        java.lang.String viewModelPaymentId = null;
        boolean viewModelPayable = false;
        java.lang.Object viewModelBillingItem2 = null;
        java.lang.String viewModelFormattedDate = null;
        java.lang.String viewModelStatusLabel = null;
        boolean viewModelHasPaymentId = false;
        java.lang.String viewModelPaymentMethodDescription = null;
        boolean viewModelEditable = false;
        boolean viewModelScheduled = false;
        boolean viewModelHasAccountNumber = false;
        java.lang.String viewModelFormattedBalance = null;
        boolean viewModelAutoPayOrFuelFund = false;
        java.lang.String viewModelFormattedAmount = null;
        boolean viewModelEnabled = false;
        boolean viewModelBillingItem2Null = false;
        java.lang.String viewModelMaskedAccountNumber = null;
        boolean viewModelTotalAmountPaidSelected = false;
        boolean viewModelPaymentDateSelected = false;
        int viewModelPaymentMethodIcon = 0;
        java.lang.String viewModelFormattedPaidAmount = null;
        java.lang.String viewModelSource = null;


        // 0x3fffff covers all 22 bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Every read mask is the full-rebind bit 0x200000 plus the model bit 0x1 plus one
            // property bit. Here 0x201001 adds 0x1000 from field id 403, so canEdit is read on a
            // full rebind, on a new model or on that change, and its value sets row 10's selected
            // state.
            if ((dirtyFlags & 0x201001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalAmountPaidSelected
                            viewModelTotalAmountPaidSelected = viewModel.canEdit();
                        }
            }
            // 0x204001 adds 0x4000 from field id 393. The hasPaymentMethod result later sets row
            // 11's selected state.
            if ((dirtyFlags & 0x204001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paymentDateSelected
                            viewModelPaymentDateSelected = viewModel.hasPaymentMethod();
                        }
            }
            // 0x200005 adds 0x4 from field id 394. The result decides the visibility of the layout
            // at slot 3.
            if ((dirtyFlags & 0x200005L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasAccountNumber
                            viewModelHasAccountNumber = viewModel.hasAccountNumber();
                        }
            }
            // 0x300001 adds 0x100000 from field id 147. isScheduled drives detailText's
            // visibility.
            if ((dirtyFlags & 0x300001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scheduled
                            viewModelScheduled = viewModel.isScheduled();
                        }
            }
            if ((dirtyFlags & 0x208001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedDate
                            viewModelFormattedDate = viewModel.getFormattedDate();
                        }
            }
            if ((dirtyFlags & 0x200021L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.maskedAccountNumber
                            viewModelMaskedAccountNumber = viewModel.getMaskedAccountNumber();
                        }
            }
            if ((dirtyFlags & 0x220001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.statusLabel
                            viewModelStatusLabel = viewModel.getStatusLabel();
                        }
            }
            // 0x280001 adds 0x80000 from field id 176. The payment id becomes row 13's primary
            // text.
            if ((dirtyFlags & 0x280001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paymentId
                            viewModelPaymentId = viewModel.getPaymentId();
                        }
            }
            if ((dirtyFlags & 0x200201L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedAmount
                            viewModelFormattedAmount = viewModel.getFormattedAmount();
                        }
            }
            if ((dirtyFlags & 0x240001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hasPaymentId
                            viewModelHasPaymentId = viewModel.hasPaymentId();
                        }
            }
            if ((dirtyFlags & 0x200081L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sourceLabel
                            viewModelSource = viewModel.getSourceLabel();
                        }
            }
            // 0x200801 adds 0x800 from field id 186. The formatted balance becomes row 9's primary
            // text.
            if ((dirtyFlags & 0x200801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedBalance
                            viewModelFormattedBalance = viewModel.getFormattedBalance();
                        }
            }
            if ((dirtyFlags & 0x202001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formattedPaidAmount
                            viewModelFormattedPaidAmount = viewModel.getFormattedPaidAmount();
                        }
            }
            if ((dirtyFlags & 0x200401L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.payable
                            viewModelPayable = viewModel.isPayable();
                        }
            }
            if ((dirtyFlags & 0x200011L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paymentMethodIcon
                            viewModelPaymentMethodIcon = viewModel.getPaymentMethodIcon();
                        }
            }
            if ((dirtyFlags & 0x200041L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.autoPayOrFuelFund
                            viewModelAutoPayOrFuelFund = viewModel.isAutoPayOrFuelFund();
                        }
            }
            // 0x210001 adds 0x10000 from field id 395 and feeds row 12's selected state.
            if ((dirtyFlags & 0x210001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.isEnabled();
                        }
            }
            // 0x200003 adds 0x2 from field id 122. The null test below runs even without a model;
            // billingItem2 then stays null, so the result is true.
            if ((dirtyFlags & 0x200003L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.billingItem2
                            viewModelBillingItem2 = viewModel.getBillingItem();
                        }


                        // read viewModel.billingItem2 == null
                        viewModelBillingItem2Null = (viewModelBillingItem2) == (null);
            }
            if ((dirtyFlags & 0x200101L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editable
                            viewModelEditable = viewModel.isEditable();
                        }
            }
            // 0x200009 adds 0x8 from field id 512. The description becomes the icon's content
            // description.
            if ((dirtyFlags & 0x200009L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.paymentMethodDescription
                            viewModelPaymentMethodDescription = viewModel.getPaymentMethodDescription();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200003L) != 0) {

            // One null flag drives nameText through setViewVisible and the row container
            // mboundView2 through setViewHidden, so both change together from the same value.
            analytics.ViewBindings.setViewVisible(this.nameText, viewModelBillingItem2Null);
            analytics.ViewBindings.setViewHidden(this.mboundView2, viewModelBillingItem2Null);
        }
        if ((dirtyFlags & 0x200041L) != 0) {

            // Each row's selected state and primary text have separate bits, so a single property
            // change calls only that row's matching setter. Row 7 takes isAutoPayOrFuelFund and
            // the source label.
            this.mboundView7.setSelected(viewModelAutoPayOrFuelFund);
        }
        if ((dirtyFlags & 0x200081L) != 0) {

            this.mboundView7.setPrimaryText(viewModelSource);
        }
        if ((dirtyFlags & 0x200000L) != 0) {

            // These labels and row 13's active state depend on no model property. They are written
            // only when the full-rebind bit 0x200000 is set, as after the constructor's
            // invalidateAll, and not when the model changes.
            this.mboundView7.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_payment_type));
            this.mboundView8.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_payment_amount));
            this.mboundView9.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_convenience_fee));
            this.mboundView10.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_total_amount_paid));
            this.mboundView11.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_payment_date));
            this.mboundView12.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_payment_status));
            this.mboundView13.setActive(true);
            this.mboundView13.setSecondaryText(getRoot().getResources().getString(R.string.account_activity_details_payment_confirmation));
        }
        if ((dirtyFlags & 0x200101L) != 0) {

            // Rows 8 to 13 follow the same pattern as row 7. Each write mask equals its read mask
            // above, so a value is pushed only in a pass where it was just read.
            this.mboundView8.setSelected(viewModelEditable);
        }
        if ((dirtyFlags & 0x200201L) != 0) {

            this.mboundView8.setPrimaryText(viewModelFormattedAmount);
        }
        if ((dirtyFlags & 0x200401L) != 0) {

            this.mboundView9.setSelected(viewModelPayable);
        }
        if ((dirtyFlags & 0x200801L) != 0) {

            this.mboundView9.setPrimaryText(viewModelFormattedBalance);
        }
        if ((dirtyFlags & 0x201001L) != 0) {

            this.mboundView10.setSelected(viewModelTotalAmountPaidSelected);
        }
        if ((dirtyFlags & 0x202001L) != 0) {

            this.mboundView10.setPrimaryText(viewModelFormattedPaidAmount);
        }
        if ((dirtyFlags & 0x204001L) != 0) {

            this.mboundView11.setSelected(viewModelPaymentDateSelected);
        }
        if ((dirtyFlags & 0x208001L) != 0) {

            this.mboundView11.setPrimaryText(viewModelFormattedDate);
        }
        if ((dirtyFlags & 0x210001L) != 0) {

            this.mboundView12.setSelected(viewModelEnabled);
        }
        if ((dirtyFlags & 0x220001L) != 0) {

            this.mboundView12.setPrimaryText(viewModelStatusLabel);
        }
        if ((dirtyFlags & 0x240001L) != 0) {

            this.mboundView13.setSelected(viewModelHasPaymentId);
        }
        if ((dirtyFlags & 0x280001L) != 0) {

            this.mboundView13.setPrimaryText(viewModelPaymentId);
        }
        if ((dirtyFlags & 0x200005L) != 0) {

            // mboundView3's visibility follows hasAccountNumber, whose bit 0x4 comes from field id
            // 394.
            analytics.ViewBindings.setViewVisible(this.mboundView3, viewModelHasAccountNumber);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            analytics.ViewBindings.setViewVisible(this.detailText, viewModelScheduled);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {

                // Set only when the build SDK value is 4 or higher. Below that the content
                // description is left as it was.
                this.iconView.setContentDescription(viewModelPaymentMethodDescription);
            }
        }
        if ((dirtyFlags & 0x200011L) != 0) {

            // The icon resource id is 0 when the model is null, and that 0 is passed on to
            // setImageResourceValue.
            analytics.InputViewUtils.setImageResourceValue(this.iconView, viewModelPaymentMethodIcon);
        }
        if ((dirtyFlags & 0x200021L) != 0) {

            // labelText gets the masked account number, whose bit 0x20 comes from field id 656.
            app.binding2.TextViewBindingAdapter.setTextIfChanged(this.labelText, viewModelMaskedAccountNumber);
        }
        // Rows are flushed after their values were set above, so each row applies this pass's
        // values in the same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.billingItem2
        flag 2 (0x4L): viewModel.hasAccountNumber
        flag 3 (0x8L): viewModel.paymentMethodDescription
        flag 4 (0x10L): viewModel.paymentMethodIcon
        flag 5 (0x20L): viewModel.maskedAccountNumber
        flag 6 (0x40L): viewModel.autoPayOrFuelFund
        flag 7 (0x80L): viewModel.sourceLabel
        flag 8 (0x100L): viewModel.editable
        flag 9 (0x200L): viewModel.formattedAmount
        flag 10 (0x400L): viewModel.payable
        flag 11 (0x800L): viewModel.formattedBalance
        flag 12 (0x1000L): viewModel.totalAmountPaidSelected
        flag 13 (0x2000L): viewModel.formattedPaidAmount
        flag 14 (0x4000L): viewModel.paymentDateSelected
        flag 15 (0x8000L): viewModel.formattedDate
        flag 16 (0x10000L): viewModel.enabled
        flag 17 (0x20000L): viewModel.statusLabel
        flag 18 (0x40000L): viewModel.hasPaymentId
        flag 19 (0x80000L): viewModel.paymentId
        flag 20 (0x100000L): viewModel.scheduled
        flag 21 (0x200000L): null
    flag mapping end*/
}
