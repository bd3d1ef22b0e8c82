/*
 * Binds a payment amount sheet to a PaymentAmountSheetViewModel in both directions. When the view
 * model reports a property change, onFieldChange sets bits in dirtyFlags and a rebind follows.
 * executeBindings then takes and clears those bits, calls only the getters whose bits are set, and
 * writes only the matching views. Text typed into the amount field goes the other way, through an
 * inverse listener that calls setCustomPaymentAmount. Bit 0x1 stands for a new view model and bit
 * 0x10000 for a full rebind. Every view update also tests 0x10000, and all but the text-watcher
 * install also test 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import analytics.InputWrapperErrors;
import analytics.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.billing.payment.PaymentAmountSheetViewModel;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class AmountSheetBindingImpl extends PaymentAmountSheetBinding {

    /**
     * With no included layouts, mapBindings has no child bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four view ids to slots 17 to 20 of the 21-slot bindings array, which the constructor
     * passes on to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_sheet_handle, 17);
        sViewsWithIds.put(R.id.amount_sheet_title, 18);
        sViewsWithIds.put(R.id.total_amount_layout, 19);
        sViewsWithIds.put(R.id.custom_amount_layout, 20);
    }
    private final LinearLayout handleLayout;
    private final LinearLayout customAmountLayout;
    private final View limitsView;
    private final ConstraintLayout contentLayout;
    private final TextView pastDueText;
    private final View precariousDivider;
    private final TextView selectedAmountText;
    private final TextView selectedOptionText;
    /**
     * Inverse listener that executeBindings installs as the amount field's text watcher; the
     * watcher calls it as the text changes.
     */
    private InverseBindingListener callback;
    /**
     * Holds one bit per tracked view model property, plus 0x1 for the view model reference and
     * 0x10000 for a full rebind. Outside the constructor it is read and written only under
     * synchronized(this).
     */
    private long dirtyFlags;

    /**
     * mapBindings walks the root view and fills a 21-slot array, which the private constructor
     * unpacks.
     */
    public AmountSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }

    private AmountSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are handed to the superclass in the order its constructor expects. For example,
        // slot 12 is the text input wrapper and slot 13 the edit text inside it, while slots 17 to
        // 20 are the id-mapped views from sViewsWithIds.
        super(bindingComponent, root, 1, (DraratixTextInputWrapper) bindings[12], (ImageView) bindings[17], (TextView) bindings[18], (TextInputEditText) bindings[13], (Button) bindings[14], (Space) bindings[15], (LinearLayout) bindings[20], (Button) bindings[16], (LinearLayout) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[2], (LinearLayout) bindings[19]);

        this.callback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Pushes the text typed into the amount field back to the view model
                String amountFieldAmountString = app.binding2.TextViewBindingAdapter.getTextString(amountField);
                // A field cleared of its digits is handed on as the $0.00 its currency watcher
                // puts back: the view model reads two decimals.
                if (amountFieldAmountString.replaceAll("[$,.]", "").isEmpty()) {
                    // Reached when nothing but $, comma and period remain: "$." strips to "" and
                    // is replaced, while "$1,234.50" strips to "123450" and passes on as typed.
                    amountFieldAmountString = "$0.00";
                }
                // The view model is read at change time, so the listener follows whichever one
                // setViewModel last stored. With none set, the typed text is not passed on.
                PaymentAmountSheetViewModel viewModel = AmountSheetBindingImpl.this.viewModel;
                if (viewModel != null) {
                    viewModel.setCustomPaymentAmount(amountFieldAmountString);
                }
            }
        };


        // invalidateAll at the end of the constructor replaces this with the lone 0x10000
        // full-rebind bit.
        this.dirtyFlags = -1;

        // Clears the tags that mapBindings used to locate each bound view.
        this.amountInput.setTag(null);
        this.amountField.setTag(null);


        this.cancelButton.setTag(null);


        this.spacer.setTag(null);


        this.confirmButton.setTag(null);
        this.handleLayout = (LinearLayout) bindings[0];
        this.handleLayout.setTag(null);
        this.customAmountLayout = (LinearLayout) bindings[1];
        this.customAmountLayout.setTag(null);
        this.limitsView = (View) bindings[10];
        this.limitsView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[11];
        this.contentLayout.setTag(null);
        this.pastDueText = (TextView) bindings[5];
        this.pastDueText.setTag(null);
        this.precariousDivider = (View) bindings[6];
        this.precariousDivider.setTag(null);
        this.selectedAmountText = (TextView) bindings[8];
        this.selectedAmountText.setTag(null);
        this.selectedOptionText = (TextView) bindings[9];
        this.selectedOptionText.setTag(null);


        this.confirmLayout.setTag(null);
        this.feeText.setTag(null);

        this.feeLayout.setTag(null);


        this.totalText.setTag(null);

        // Tags the root so the binding can be found again from its root view.
        setRootTag(root);
        // Schedules the first pass, which reads every view model property and installs the amount
        // field's text watcher.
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
            // Assigns rather than ORs, because 0x10000 alone already passes every mask tested in
            // executeBindings.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PaymentAmountSheetViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that read the changed view model property as dirty
    private boolean onChangeViewModel(PaymentAmountSheetViewModel object, int fieldId) {
        // Each case ORs in the bits of the views that read that property and returns true, so a
        // rebind follows. For example, fieldId 227 sets 0x123a, which is 0x2, 0x8, 0x10, 0x20,
        // 0x200 and 0x1000. That redoes the submit-enabled layouts, fee title, precarious views,
        // past-due text, amount error and confirm button.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Sets 0x2 and 0x800, which redoes the custom and content layouts plus the cancel
            // button and its spacer.
            case 591: {
                synchronized (this) {
                    dirtyFlags |= 0x802L;
                }
                return true;
            }
            case 227: {
                synchronized (this) {
                    dirtyFlags |= 0x123aL;
                }
                return true;
            }
            // 0x13c2 is 0x2, 0x40, 0x80, 0x100, 0x200 and 0x1000. That covers the submit-enabled
            // layouts, limits and fee views, selected amount and option texts, amount error and
            // confirm button.
            case 686: {
                synchronized (this) {
                    dirtyFlags |= 0x13c2L;
                }
                return true;
            }
            case 885: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 971: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 970: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 644: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 638: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 683: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 682: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 684: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            // Of the property cases, only this one sets 0x400, the bit that rewrites the amount
            // field from getCustomPaymentAmount. It also redoes the error display and the confirm
            // button.
            case 225: {
                synchronized (this) {
                    dirtyFlags |= 0x1600L;
                }
                return true;
            }
            case 310: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 97: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 942: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        // Unknown property ids leave dirtyFlags untouched and report no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((PaymentAmountSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PaymentAmountSheetViewModel viewModel) {
        // Registers the new object in local field 0 so its property changes reach onFieldChange.
        // The listener on any earlier view model is dropped.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every view mask except the text watcher's, so a new view model
            // rewrites all views. With null, every getter is skipped and the views get false or
            // null.
            dirtyFlags |= 0x1L;
        }
        // Announces the change under the same id, 1023, that setVariable accepts.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under one lock, so a change raised while views are being
        // written sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy means one pass uses a single view model even if setViewModel runs
        // meanwhile.
        final PaymentAmountSheetViewModel viewModel = this.viewModel;
        boolean viewModelSubmitEnabled = false;
        boolean viewModelCustomAmountSelected;
        String viewModelAmountTitle;
        String viewModelPastDueText;
        boolean viewModelValid;
        boolean viewModelSelectedAmountWithinLimits;
        String viewModelSelectedAmountText;
        String viewModelTotalDueText;
        boolean viewModelPrecariousAmountValid;
        String viewModelSelectedOptionLabel;
        String viewModelCustomPaymentAmount;
        String viewModelCustomAmountError;
        boolean viewModelCustomAmountErrorNotNull;

        // 0x1ffff spans all 17 bits; when none is set, every value keeps its default and no view
        // below is touched.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each read tests its own property bit together with 0x1 and 0x10000, and skips the
            // getter for a null view model. With flags of 0x40 alone, only
            // isSelectedAmountWithinLimits is called and the rest stay false or null.
            if ((dirtyFlags & 0x11001L) != 0 && viewModel != null) {
                viewModelValid = viewModel.isValid();
            } else {
                viewModelValid = false;
            }
            if ((dirtyFlags & 0x10801L) != 0 && viewModel != null) {
                viewModelCustomAmountSelected = viewModel.isCustomAmountSelected();
            } else {
                viewModelCustomAmountSelected = false;
            }
            viewModelAmountTitle = (dirtyFlags & 0x10009L) != 0 && viewModel != null ? viewModel.getAmountTitle() : null;
            if ((dirtyFlags & 0x10041L) != 0 && viewModel != null) {
                viewModelSelectedAmountWithinLimits = viewModel.isSelectedAmountWithinLimits();
            } else {
                viewModelSelectedAmountWithinLimits = false;
            }
            if ((dirtyFlags & 0x18001L) != 0 && viewModel != null) {
                viewModel.isOtherAmountSelected();
            }
            if ((dirtyFlags & 0x10081L) != 0 && viewModel != null) {
                viewModelSelectedAmountText = viewModel.getSelectedAmountText();
            } else {
                viewModelSelectedAmountText = null;
            }
            if ((dirtyFlags & 0x14001L) != 0 && viewModel != null) {
                viewModel.isAmountSelected();
            }
            if ((dirtyFlags & 0x10005L) != 0 && viewModel != null) {
                viewModelTotalDueText = viewModel.getTotalDueText();
            } else {
                viewModelTotalDueText = null;
            }
            if ((dirtyFlags & 0x10011L) != 0 && viewModel != null) {
                viewModelPrecariousAmountValid = viewModel.isPrecariousAmountValid();
            } else {
                viewModelPrecariousAmountValid = false;
            }
            if ((dirtyFlags & 0x12001L) != 0 && viewModel != null) {
                viewModel.isTotalAmountSelected();
            }
            if ((dirtyFlags & 0x10101L) != 0 && viewModel != null) {
                viewModelSelectedOptionLabel = viewModel.getSelectedOptionLabel();
            } else {
                viewModelSelectedOptionLabel = null;
            }
            if ((dirtyFlags & 0x10401L) != 0 && viewModel != null) {
                viewModelCustomPaymentAmount = viewModel.getCustomPaymentAmount();
            } else {
                viewModelCustomPaymentAmount = null;
            }
            // A non-null error turns error display on, and null turns it off.
            if ((dirtyFlags & 0x10201L) != 0) {
                if (viewModel != null) {
                    viewModelCustomAmountError = viewModel.getCustomAmountError();
                } else {
                    viewModelCustomAmountError = null;
                }
                if (viewModelCustomAmountError != null) {
                    viewModelCustomAmountErrorNotNull = true;
                } else {
                    viewModelCustomAmountErrorNotNull = false;
                }
            } else {
                viewModelCustomAmountError = null;
                viewModelCustomAmountErrorNotNull = false;
            }
            // With no else branch, the declared false stands when the bit is clear or the view
            // model is null.
            if ((dirtyFlags & 0x10003L) != 0 && viewModel != null) {
                viewModelSubmitEnabled = viewModel.isSubmitEnabled();
            }
            if ((dirtyFlags & 0x10021L) != 0 && viewModel != null) {
                viewModelPastDueText = viewModel.getPastDueText();
            } else {
                viewModelPastDueText = null;
            }
        } else {
            viewModelPastDueText = null;
            viewModelCustomAmountErrorNotNull = false;
            viewModelCustomAmountSelected = false;
            viewModelSelectedAmountWithinLimits = false;
            viewModelPrecariousAmountValid = false;
            viewModelCustomPaymentAmount = null;
            viewModelCustomAmountError = null;
            viewModelValid = false;
            viewModelSubmitEnabled = false;
            viewModelAmountTitle = null;
            viewModelSelectedAmountText = null;
            viewModelTotalDueText = null;
            viewModelSelectedOptionLabel = null;
        }
        // Error display and error text share mask 0x10201, so they always change together.
        if ((dirtyFlags & 0x10201L) != 0) {
            this.amountInput.setErrorEnabled(viewModelCustomAmountErrorNotNull);
            InputWrapperErrors.setTextError(this.amountInput, viewModelCustomAmountError);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            // The field's text is rewritten only when 0x400, 0x1 or 0x10000 is set; other property
            // changes leave it as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountField, viewModelCustomPaymentAmount);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Installed only on a full rebind. The last argument is the inverse listener, which
            // calls back into the view model as the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountField, null, null, null, this.callback);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            ViewBindings.setViewVisible(this.cancelButton, viewModelCustomAmountSelected);
            ViewBindings.setViewVisible(this.spacer, viewModelCustomAmountSelected);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.confirmButton.setEnabled(viewModelValid);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            // Both calls get the same flag, so the custom-amount layout and the content layout
            // switch together whenever submitEnabled is reread.
            ViewBindings.setViewVisible(this.customAmountLayout, viewModelSubmitEnabled);
            ViewBindings.setViewHidden(this.contentLayout, viewModelSubmitEnabled);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            // limitsView and feeLayout both follow isSelectedAmountWithinLimits, bit 0x40 (field
            // 683).
            ViewBindings.setViewVisible(this.limitsView, viewModelSelectedAmountWithinLimits);
            ViewBindings.setViewVisible(this.feeLayout, viewModelSelectedAmountWithinLimits);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pastDueText, viewModelPastDueText);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // The divider and confirm layout both follow isPrecariousAmountValid, bit 0x10 (field
            // 644).
            ViewBindings.setViewVisible(this.precariousDivider, viewModelPrecariousAmountValid);
            ViewBindings.setViewVisible(this.confirmLayout, viewModelPrecariousAmountValid);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedAmountText, viewModelSelectedAmountText);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedOptionText, viewModelSelectedOptionLabel);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            // feeText shows getAmountTitle, bit 0x8 (field 970).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, viewModelAmountTitle);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            // totalText shows getTotalDueText, bit 0x4 (field 971).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotalDueText);
        }
    }

}
