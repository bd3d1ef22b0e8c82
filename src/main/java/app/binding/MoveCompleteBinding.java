/*
 * Binds a MoveConfirmationSummary to the move-completion screen: seven text views get address,
 * date, summary, name and agreement strings, and four views are shown or hidden from two boolean
 * properties. setViewModel registers the summary as observed object 0, and later property
 * callbacks arrive through onFieldChange and onItemChanged, which set one bit per property in
 * mDirtyFlags. executeBindings then snapshots and clears those bits under the lock, re-reads only
 * the properties whose bits are set and pushes the values to their views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.ViewBindings;
import app.moving.MoveConfirmationSummary;

import com.ifactorconsulting.acelectric.R;

public class MoveCompleteBinding extends MoveServiceCompleteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids of views that carry no binding expression to slots 12–30 of the bindings
        // array; slots 0–11 are filled from views tagged for binding, which is why mapBindings is
        // asked for 31 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.move_complete_check, 12);
        sViewsWithIds.put(R.id.move_complete_thanks, 13);
        sViewsWithIds.put(R.id.move_complete_header, 14);
        sViewsWithIds.put(R.id.move_complete_stop_subhead, 15);
        sViewsWithIds.put(R.id.move_complete_stop_section, 16);
        sViewsWithIds.put(R.id.move_complete_start_subhead, 17);
        sViewsWithIds.put(R.id.move_complete_start_section, 18);
        sViewsWithIds.put(R.id.move_complete_thirdparty_section_head, 19);
        sViewsWithIds.put(R.id.move_complete_thirdparty_info, 20);
        sViewsWithIds.put(R.id.move_complete_billing_subhead, 21);
        sViewsWithIds.put(R.id.move_complete_bill_address_section, 22);
        sViewsWithIds.put(R.id.move_complete_bill_charge_section, 23);
        sViewsWithIds.put(R.id.move_complete_bill_charge_section_head, 24);
        sViewsWithIds.put(R.id.move_complete_bill_charge_section_value, 25);
        sViewsWithIds.put(R.id.move_complete_bill_charge_info, 26);
        sViewsWithIds.put(R.id.move_complete_divider, 27);
        sViewsWithIds.put(R.id.move_complete_questions_body, 28);
        sViewsWithIds.put(R.id.move_complete_account_section, 29);
        sViewsWithIds.put(R.id.space, 30);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView stopDateText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView chargeText;
    private final android.widget.TextView dateText2;
    private final android.widget.TextView amountText;
    private final android.widget.TextView noteText;

    /**
     * Starts with every bit set so hasPendingBindings reports true before the constructor's
     * invalidateAll replaces it with the 0x200 bit.
     */
    private long mDirtyFlags = -1L;
    public MoveCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 31-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private MoveCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, used by setViewModel for the summary; the
        // remaining arguments are views handed to the superclass in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Space) bindings[30]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for binding, now that the reference is held in a
        // field.
        this.rootLayout.setTag(null);
        this.stopDateText = (android.widget.TextView) bindings[1];
        this.stopDateText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.chargeText = (android.widget.TextView) bindings[11];
        this.chargeText.setTag(null);
        this.dateText2 = (android.widget.TextView) bindings[2];
        this.dateText2.setTag(null);
        this.amountText = (android.widget.TextView) bindings[3];
        this.amountText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.nameText.setTag(null);
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        // setRootTag links the root view back to this binding so it can be retrieved from the
        // view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the all-bindings bit; every mask in executeBindings includes it, so
                // this one bit makes every view refresh.
                mDirtyFlags = 0x200L;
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
        // 1023 is the variable id this layout uses for its view model; any other id returns false
        // so the caller knows the variable does not belong here.
        if (1023 == variableId) {
            setViewModel((MoveConfirmationSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MoveConfirmationSummary ViewModel) {
        // Moves observed slot 0 from any previous summary to this one, so property changes on the
        // new object reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its view-model variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((MoveConfirmationSummary) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property-change id from the summary into its dirty bit; field id 0 means the
     * whole object changed and sets the same 0x1 bit setViewModel uses. Returning true tells the
     * framework a rebind is needed; unknown ids return false and change nothing.
     */
    private boolean onItemChanged(MoveConfirmationSummary Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 934: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 933: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 926: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 925: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 945: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 983: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 518: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every getter below uses the same object even if setViewModel
        // runs during this pass.
        MoveConfirmationSummary summary = viewModel;
        java.lang.String viewModelAgreementText = null;
        java.lang.String viewModelCustomerNameJavaLangObjectNull = null;
        java.lang.String viewModelStartAddressTextJavaLangObjectNull = null;
        java.lang.String viewModelStopAddressTextJavaLangObjectNull = null;
        boolean viewModelTransferEnabled = false;
        java.lang.String viewModelStartDateTextJavaLangObjectNull = null;
        boolean viewModelHasConfirmedService = false;
        java.lang.String viewModelNewAddressSummary = null;
        java.lang.String viewModelStopDateTextJavaLangObjectNull = null;

        // Each mask is 0x200 | 0x1 | one property bit, so a property is re-read on full
        // invalidation, on a new summary, or on its own change. Example: a stopDateText change
        // sets only 0x4; of all masks only 0x205 matches, so only getStopDateText runs and only
        // dateText2 is updated.
        if ((dirtyFlags & 0x3ffL) != 0) {
                if (((dirtyFlags & 0x241L) != 0)) {
                        // With a null summary the strings stay null and the booleans stay false,
                        // so bound views are cleared rather than left stale.
                        if (summary != null) {
                            viewModelAgreementText = summary.getAgreementText();
                        }
                }
                if (((dirtyFlags & 0x301L) != 0)) {
                        if (summary != null) {
                            viewModelCustomerNameJavaLangObjectNull = summary.getCustomerName();
                        }
                }
                if (((dirtyFlags & 0x211L) != 0)) {
                        if (summary != null) {
                            viewModelStartAddressTextJavaLangObjectNull = summary.getStartAddressText();
                        }
                }
                if (((dirtyFlags & 0x203L) != 0)) {
                        if (summary != null) {
                            viewModelStopAddressTextJavaLangObjectNull = summary.getStopAddressText();
                        }
                }
                if (((dirtyFlags & 0x221L) != 0)) {
                        if (summary != null) {
                            viewModelTransferEnabled = summary.isTransferEnabled();
                        }
                }
                if (((dirtyFlags & 0x209L) != 0)) {
                        if (summary != null) {
                            viewModelStartDateTextJavaLangObjectNull = summary.getStartDateText();
                        }
                }
                // Mask 0x201 has no property bit, so this value is re-read only on invalidateAll
                // or a new summary, never on a single property callback.
                if (((dirtyFlags & 0x201L) != 0)) {
                        if (summary != null) {
                            // A null summary leaves false here, which the negation below turns
                            // into true, so titleText and dateText receive true when no summary is
                            // set.
                            viewModelHasConfirmedService = summary.hasConfirmedService();
                        }

                        // views bound to this flag are shown while no service is confirmed
                        viewModelHasConfirmedService = !viewModelHasConfirmedService;
                }
                if (((dirtyFlags & 0x281L) != 0)) {
                        if (summary != null) {
                            viewModelNewAddressSummary = summary.getNewAddressSummary();
                        }
                }
                if (((dirtyFlags & 0x205L) != 0)) {
                        if (summary != null) {
                            viewModelStopDateTextJavaLangObjectNull = summary.getStopDateText();
                        }
                }
        }
        // Each view is written only when its property's mask matches, using the same masks as the
        // reads above, so a value left null by a skipped read is never pushed.
        if ((dirtyFlags & 0x203L) != 0) {
            // stopDateText shows the stop address and dateText2 the stop date; the getter, not the
            // field name, tells what each view displays.
            TextViewBindingAdapter.setText(this.stopDateText, viewModelStopAddressTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelNewAddressSummary);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.chargeText, viewModelCustomerNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.dateText2, viewModelStopDateTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelStartDateTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, viewModelStartAddressTextJavaLangObjectNull);
        }
        // The inverted confirmation flag drives both views together, as transferEnabled does for
        // the next pair.
        if ((dirtyFlags & 0x201L) != 0) {
            ViewBindings.setViewVisible(this.titleText, viewModelHasConfirmedService);
            ViewBindings.setViewVisible(this.dateText, viewModelHasConfirmedService);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            ViewBindings.setViewVisible(this.contentLayout, viewModelTransferEnabled);
            ViewBindings.setViewVisible(this.addressText, viewModelTransferEnabled);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelAgreementText);
        }
    }
    /* flag mapping
        0x1L: viewModel
        0x2L: viewModel.stopAddressText
        0x4L: viewModel.stopDateText
        0x8L: viewModel.startDateText
        0x10L: viewModel.startAddressText
        0x20L: viewModel.transferEnabled
        0x40L: viewModel.agreementText
        0x80L: viewModel.newAddressSummary
        0x100L: viewModel.customerName
        0x200L: all bindings invalidated
    */
}
