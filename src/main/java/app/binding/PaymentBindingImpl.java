/*
 * Binds a payment form layout to a PaymentFormPresenter in both directions, using the androidx
 * data binding library. When the model announces a property change, it reaches onFieldChange, and
 * onChangeViewModel turns the property id into bits of dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads from the model
 * only the values whose bits are set, and writes them to the views. In the other direction, three
 * listeners push the auto-pay checkbox, the amount field and the phone field back into the model's
 * setters. Bit 0 stands for the whole model and bit 37 for a full invalidation; every view group
 * except the listener installation tests both, so setModel and invalidateAll refresh everything.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.billing.payment.PaymentFormPresenter;
import analytics.InputViewUtils;
import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class PaymentBindingImpl extends PaymentFormBinding3 {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 39 to 62 of the 63-slot array, where mapBindings places views it
     * finds by id. Slots 0 to 38 hold the tagged views whose tags the private constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.payingText, 39);
        sViewsWithIds.put(R.id.paymentAmountDivider, 40);
        sViewsWithIds.put(R.id.empty_wallet_buttons_barrier, 41);
        sViewsWithIds.put(R.id.payment_methods_barrier, 42);
        sViewsWithIds.put(R.id.paymentMethodDivider, 43);
        sViewsWithIds.put(R.id.payingDateText, 44);
        sViewsWithIds.put(R.id.paymentDateDivider, 45);
        sViewsWithIds.put(R.id.reviewFooter, 46);
        sViewsWithIds.put(R.id.space, 47);
        sViewsWithIds.put(R.id.toolbar_layout, 48);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 49);
        sViewsWithIds.put(R.id.toolbar, 50);
        sViewsWithIds.put(R.id.sticky_footer_layout, 51);
        sViewsWithIds.put(R.id.footerDivider, 52);
        sViewsWithIds.put(R.id.payment_consent, 53);
        sViewsWithIds.put(R.id.submitBtn, 54);
        sViewsWithIds.put(R.id.payment_submit_loading, 55);
        sViewsWithIds.put(R.id.payment_submit_check, 56);
        sViewsWithIds.put(R.id.innerSpace, 57);
        sViewsWithIds.put(R.id.payment_complete_reveal, 58);
        sViewsWithIds.put(R.id.payment_reveal_consent, 59);
        sViewsWithIds.put(R.id.payment_reveal_button, 60);
        sViewsWithIds.put(R.id.payment_reveal_anchor, 61);
        sViewsWithIds.put(R.id.revealSpace, 62);
    }
    // views
    private final ConstraintLayout constraintLayout;
    /**
     * These views are used only by this class. The private constructor takes them from bindings
     * slots 0, 1, 29, 30, 31, 33, 37, 38 and 44.
     */
    private final LinearLayout walletContainer;
    private final View walletDivider;
    /**
     * Shows the model's phone error, and cardInputWrapper below shows its amount error. Each is
     * set through setErrorEnabled plus setTextError, and is enabled exactly while the error string
     * is non-null.
     */
    private final DraratixTextInputWrapper bankInputWrapper;
    private final DraratixTextInputWrapper cardInputWrapper;
    /**
     * emptyWalletLayout and emptyWalletText both follow hasNoPaymentMethods but sit on separate
     * dirty bits, 32 and 33. Property 494 refreshes both; property 304 refreshes only the text.
     */
    private final RelativeLayout emptyWalletLayout;
    private final RelativeLayout rootLayout;
    private final TextView emptyWalletText;
    // @id/payingDateText shows the payment method's last digits; the date row the activity listens on shows the date.
    private final TextView paymentDateLabel;
    // listeners
    private InverseBindingListener checkedCallback = new InverseBindingListener() {
        // Two-way binding for the auto-pay checkbox: it reads the checked state on each toggle and
        // hands it to setAutoPay. It looks up the model field at call time, so a model set later
        // by setModel is reached without reinstalling the listener.
        @Override
        public void onChange() {
            // inverse binding
            boolean modelDataSet
                    = autoPayCheckBox.isChecked();
            // pull variable reference
            PaymentFormPresenter variable
                    = model;
            // Before setModel has run, the model is null and the toggle is dropped instead of
            // being stored.
            if (variable != null) {
                // invoke set
                variable.setAutoPay(modelDataSet);
            }
        }
    };
    /**
     * Text watcher for amountInput: each edit is read back as a string and passed to setAmountText
     * after the empty-field substitution below. When the model then reports the new amount text,
     * executeBindings writes getAmountText back into this field. TextViewBindingAdapter.setText
     * returns without touching the view when the text is unchanged, so the round trip stops there.
     */
    private InverseBindingListener accountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding
            String modelDataSet
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountInput);
            // A field cleared of its digits is handed on as the $0.00 its currency watcher puts
            // back: setAmountText reads two decimals.
            if (modelDataSet.replaceAll("[$,.]", "").isEmpty()) {
                // Only $, comma and period are stripped for the emptiness test. So "", "$" and
                // "$,." all become "$0.00", while "$1,2" strips to "12" and is passed on exactly
                // as typed.
                modelDataSet = "$0.00";
            }
            // pull variable reference
            PaymentFormPresenter variable
                    = model;
            // As with the checkbox, an edit made while no model is set goes nowhere.
            if (variable != null) {
                // invoke set
                variable.setAmountText(modelDataSet);
            }
        }
    };
    /**
     * Text watcher for phoneInput: each edit goes to setPhone exactly as typed, with no
     * substitution, so a cleared field passes an empty string. Edits made while the model is null
     * are dropped.
     */
    private InverseBindingListener routingCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inverse binding
            String modelDataSet
                    = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            PaymentFormPresenter variable
                    = model;
            if (variable != null) {
                // invoke set
                variable.setPhone(modelDataSet);
            }
        }
    };
    /**
     * Bit set of view groups waiting to be rebound, read and written only inside
     * synchronized(this). It starts with all 64 bits set, and the constructor's invalidateAll
     * replaces that with bit 37 alone. After that, bits above 37 appear only in the local copy
     * inside executeBindings.
     */
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;


    /**
     * Constructor
     */
    public PaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree under root and returns a 63-slot array of its views,
        // placed by binding tag or by the ids in sViewsWithIds. The private constructor then casts
        // and stores each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }


    private PaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the model, registered under local
        // id 0 by setModel and dispatched in onFieldChange. The other arguments hand bindings
        // slots to the base class in the order its constructor declares them, so each slot number
        // must match that view's place in the list.
        super(bindingComponent, root, 1
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[28]
                , (LinearLayout) bindings[27]
                , (DraratixCollapsingToolbarLayout) bindings[49]
                , (TextView) bindings[6]
                , (TextView) bindings[20]
                , (View) bindings[36]
                , (TextView) bindings[35]
                , (Barrier) bindings[41]
                , (View) bindings[52]
                , (Space) bindings[57]
                , (TextView) bindings[7]
                , (TextView) bindings[24]
                , (AppCompatCheckBox) bindings[25]
                , (View) bindings[26]
                , (TextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[44]
                , (TextView) bindings[39]
                , (TextView) bindings[4]
                , (View) bindings[40]
                , (ImageView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (FrameLayout) bindings[58]
                , (TextView) bindings[53]
                , (TextView) bindings[18]
                , (View) bindings[45]
                , (ImageView) bindings[23]
                , (View) bindings[43]
                , (ImageView) bindings[16]
                , (ImageView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (Barrier) bindings[42]
                , (ImageView) bindings[61]
                , (Button) bindings[60]
                , (TextView) bindings[59]
                , (AnimatedImageView) bindings[55]
                , (AnimatedImageView) bindings[56]
                , (TextView) bindings[2]
                , (Space) bindings[62]
                , (TextView) bindings[46]
                , (TextView) bindings[22]
                , (TextInputEditText) bindings[32]
                , (TextInputEditText) bindings[34]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (Space) bindings[47]
                , (ConstraintLayout) bindings[51]
                , (Button) bindings[54]
                , (Toolbar) bindings[50]
                , (AppBarLayout) bindings[48]
        );
        // views
        this.accountNumberText.setTag(null);
        // Each tag mapBindings matched on is set to null, so every bound view is left with an
        // empty tag once construction ends.
        this.amountErrorText.setTag(null);
        this.amountHintText.setTag(null);
        this.balanceText.setTag(null);
        this.summaryLayout.setTag(null);
        this.feeText.setTag(null);
        this.dueDateText.setTag(null);
        this.dividerView.setTag(null);
        this.emailText.setTag(null);
        // Slot 0 is the outermost layout. Slot 1 is the ConstraintLayout whose visibility follows
        // isMethodsReady.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.walletDivider = (View) bindings[29];
        this.walletDivider.setTag(null);
        this.walletContainer = (LinearLayout) bindings[30];
        this.walletContainer.setTag(null);
        this.cardInputWrapper = (DraratixTextInputWrapper) bindings[31];
        this.cardInputWrapper.setTag(null);
        this.bankInputWrapper = (DraratixTextInputWrapper) bindings[33];
        this.bankInputWrapper.setTag(null);
        this.emptyWalletLayout = (RelativeLayout) bindings[37];
        this.emptyWalletLayout.setTag(null);
        this.emptyWalletText = (TextView) bindings[38];
        this.emptyWalletText.setTag(null);
        this.paymentDateLabel = (TextView) bindings[44];
        this.emailLabelText.setTag(null);
        this.dateLabelText.setTag(null);
        this.autoPayCheckBox.setTag(null);
        this.separatorView.setTag(null);
        this.emailErrorText.setTag(null);
        this.phoneErrorText.setTag(null);
        this.totalText.setTag(null);
        this.cardIconView.setTag(null);
        this.cardNameText.setTag(null);
        this.cardDetailText.setTag(null);
        this.bankDetailText.setTag(null);
        this.bankIconView.setTag(null);
        this.editIconView.setTag(null);
        this.expandIconView.setTag(null);
        this.dateErrorText.setTag(null);
        this.paymentDateText.setTag(null);
        this.phoneLabelText.setTag(null);
        this.reasonAmountText.setTag(null);
        this.amountInput.setTag(null);
        this.phoneInput.setTag(null);
        this.reasonText.setTag(null);
        this.statusText.setTag(null);
        // Attaches this binding object to the root view so the library can find the binding from
        // the view later.
        setRootTag(root);
        // Schedules the first full bind. Without it no view would show model values, and the three
        // listeners would never be attached, since only the invalidation bit installs them.
        invalidateAll();
    }

    /**
     * Invalidate
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped. Nothing is lost, because
            // bit 37 alone passes the test of every view group and of the listener installation.
            dirtyFlags = 137438953472L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations or
        // property changes made before the next pass share one bind.
        requestRebind();
    }

    /**
     * Has pending bindings
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still pending, for example after a property change but before
            // executeBindings has taken the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 1023 is the id this layout uses for its model variable. Any other id leaves the binding
        // untouched and returns false, telling the caller the variable does not belong to this
        // layout.
        if (1023 == variableId) {
            setModel((PaymentFormPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PaymentFormPresenter model) {
        // Moves the property-change registration for local field 0 from the previous model to the
        // new one before the field is replaced. Passing null just removes the old registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Bit 0 appears in every view group's test, so a new model, or null, refreshes the
            // whole layout.
            dirtyFlags |= 1L;
        }
        // ViewDataBinding is itself observable; this tells anything watching the binding that its
        // model variable changed.
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the model, is the only observed field. A change reported for any other
        // slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                // A true result here is what makes the base class request a rebind for the bits
                // just set.
                return onChangeViewModel((PaymentFormPresenter) object, fieldId);
        }
        return false;
    }


    /**
     * Maps a changed property id to the dirty bits of the view groups that read it; several ids
     * share bits and some set more than one. For example, 494 sets bits 1, 32 and 33, so the next
     * executeBindings rereads isMethodsReady and both empty-wallet visibilities.
     */
    private boolean onChangeViewModel(PaymentFormPresenter model, int fieldId) {
        // Id 0 means every property changed at once, so it sets bit 0, which every view group
        // tests.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                // Bit 1 drives the content ConstraintLayout's visibility, bit 32 drives
                // emptyWalletLayout, and bit 33 drives emptyWalletText.
                dirtyFlags |= 0x300000002L;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 872) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 437) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 978) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 771) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 881) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 1011) {
            synchronized (this) {
                // Bits 9 and 10 together refresh the overpayment message text and the visibility
                // of the four views shown by isOverpaid. Ids 227 and 1011 set the same pair.
                dirtyFlags |= 0x600L;
            }
            return true;
        } else if (fieldId == 623) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 227) {
            synchronized (this) {
                dirtyFlags |= 0x600L;
            }
            return true;
        } else if (fieldId == 770) {
            synchronized (this) {
                // 770 is the amount text (setAmountText raises it): the amount field shows it too.
                dirtyFlags |= 0x20000600L;
            }
            return true;
        } else if (fieldId == 463) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 655) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 837) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 660) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 782) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 784) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == 911) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == 645) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == 832) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == 464) {
            synchronized (this) {
                // Bit 20 reruns the isScheduledPayment step, which enables or dims the method
                // selector views.
                dirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == 354) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        } else if (fieldId == 873) {
            synchronized (this) {
                // Bit 22 refreshes both phoneErrorText's visibility and paymentDateText's text.
                dirtyFlags |= 0x400000L;
            }
            return true;
        } else if (fieldId == 772) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        } else if (fieldId == 893) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        } else if (fieldId == 622) {
            synchronized (this) {
                // Bit 25 rereads isAutoPay into the checkbox's checked state.
                dirtyFlags |= 0x2000000L;
            }
            return true;
        } else if (fieldId == 826) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        } else if (fieldId == 331) {
            synchronized (this) {
                // Bit 27 rereads isExpanded, which drives the caret drawable, walletDivider and
                // walletContainer.
                dirtyFlags |= 0x8000000L;
            }
            return true;
        } else if (fieldId == 739) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        } else if (fieldId == 738) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        } else if (fieldId == 743) {
            synchronized (this) {
                dirtyFlags |= 0x40000000L;
            }
            return true;
        } else if (fieldId == 742) {
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                // Bit 33 alone refreshes only emptyWalletText, leaving emptyWalletLayout as it is.
                dirtyFlags |= 0x200000000L;
            }
            return true;
        }
        // An unknown property id sets nothing and returns false, so no rebind is requested.
        return false;
    }

    /**
     * Binding view with data
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being written then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every value in this pass comes from the same model object.
        PaymentFormPresenter model = this.model;
        // Needs a starting value because the form-valid step leaves it unassigned when its bits
        // are clear. In that case the cardIconView group is skipped, so it is never written.
        float reviewButtonAlpha = 0.0F;
        String accountHeaderText;
        Drawable walletToggleDrawable;
        String addBankDescription;
        float addBankAlpha;
        String paymentImageDescription;
        int paymentImage;
        boolean amountErrorVisible;
        boolean noticeVisible;
        String routingNumber;
        boolean paymentToday;
        boolean contentVisible;
        String methodSelectorText;
        boolean scheduledAfterDue;
        boolean paymentChoiceVisible;
        String autoPayText;
        String paymentMethodDetail;
        String dateError;
        boolean dateErrorVisible;
        String lastDigitsText;
        String accountNumberError;
        String feeText;
        boolean emptyWalletTextVisible;
        boolean pendingPayment;
        boolean addBankDisabled;
        boolean paymentMethodVisible;
        boolean addBankEnabled;
        String reviewText;
        boolean accountNumberErrorEnabled;
        float methodSelectorAlpha;
        String accountNumber;
        String routingNumberError;
        boolean reviewing;
        int dueTextColor;
        boolean walletEmpty;
        boolean emptyWalletVisible;
        boolean autoPayment;
        String amountError;
        boolean extraNoticeVisible;
        String dueText;
        boolean walletExpanded;
        boolean routingNumberErrorEnabled;
        boolean autoPayVisible;
        boolean reviewEnabled;
        boolean methodSelectorEnabled;
        // Bits 0 to 37 are the stored group bits. When none is set, every local takes the defaults
        // in the else branch and no view group below runs.
        if ((0x3fffffffffL & dirtyFlags) != 0L) {
            // Each step reads a model value only when its own bit, bit 0 or bit 37 is set;
            // otherwise its default is never written, because the view group using it tests the
            // same bits. Here the date error fills dueDateText, which is visible only while the
            // error is non-null.
            if ((dirtyFlags & 0x2000800001L) != 0L) {
                if (model != null) {
                    dateError = model.getDateError();
                } else {
                    dateError = null;
                }
                dateErrorVisible = dateError != null;
            } else {
                dateError = null;
                dateErrorVisible = false;
            }
            if ((dirtyFlags & 0x2040000001L) != 0L) {
                if (model != null) {
                    routingNumberError = model.getPhoneError();
                } else {
                    routingNumberError = null;
                }
                routingNumberErrorEnabled = routingNumberError != null;
            } else {
                routingNumberError = null;
                routingNumberErrorEnabled = false;
            }
            // Becomes the content description of expandIconView, the view that also shows the card
            // icon.
            if ((dirtyFlags & 0x2000002001L) != 0L && model != null) {
                paymentImageDescription = model.getCartTypeName();
            } else {
                paymentImageDescription = null;
            }
            reviewText = (dirtyFlags & 0x2000000021L) != 0L && model != null ? model.getTotalText() : null;
            autoPayment = (dirtyFlags & 0x2002000001L) != 0L && model != null ? model.isAutoPay() : false;
            // isPastDue picks the due line's color against phoneLabelText's context: true gives
            // error_red, while false or no model gives deep_gray.
            long pastDueDirty = dirtyFlags & 0x2000000009L;
            if (pastDueDirty != 0L) {
                boolean pastDue;
                if (model != null) {
                    pastDue = model.isPastDue();
                } else {
                    pastDue = false;
                }
                if (pastDueDirty != 0L) {
                    // Bits above 37, set here and in later steps, exist only in this local copy
                    // and record which branch was taken. Of them, only bit 47 is read, to decide
                    // whether hasMethodDetail is consulted.
                    dirtyFlags |= pastDue ? 35184372088832L : 17592186044416L;
                }
                dueTextColor = ViewDataBinding.getColorFromResource(phoneLabelText,
                        pastDue ? R.color.error_red : R.color.deep_gray);
            } else {
                dueTextColor = 0;
            }
            dueText = (dirtyFlags & 0x2000000005L) != 0L && model != null ? model.getDueDateText() : null;
            feeText = (dirtyFlags & 0x2000000081L) != 0L && model != null ? model.getFeeText() : null;
            // Both values read hasNoPaymentMethods but on separate bits, so property 304 can
            // refresh the text without touching the layout.
            emptyWalletTextVisible = (dirtyFlags & 0x2200000001L) != 0L && model != null ? model.hasNoPaymentMethods() : false;
            emptyWalletVisible = (dirtyFlags & 0x2100000001L) != 0L && model != null ? model.hasNoPaymentMethods() : false;
            if ((dirtyFlags & 0x2000004001L) != 0L && model != null) {
                paymentImage = model.getCardIconRes();
            } else {
                paymentImage = 0;
            }
            // The wallet-empty result chooses reasonText's heading (wallet_empty_header when
            // empty, payment_account_title otherwise) and the visibility of amountErrorText and
            // amountHintText.
            long walletEmptyDirty = dirtyFlags & 0x2000001001L;
            if (walletEmptyDirty != 0L) {
                if (model != null) {
                    walletEmpty = model.hasNoPaymentMethods();
                } else {
                    walletEmpty = false;
                }
                if (walletEmptyDirty != 0L) {
                    dirtyFlags |= walletEmpty ? 9007199254740992L : 4503599627370496L;
                }
                accountHeaderText = this.reasonText.getResources()
                        .getString(walletEmpty ? R.string.wallet_empty_header : R.string.payment_account_title);
            } else {
                accountHeaderText = null;
                walletEmpty = false;
            }
            // The model's amount text is written to amountInput.
            accountNumber = (dirtyFlags & 0x2020000001L) != 0L && model != null ? model.getAmountText() : null;
            // Prefixes four asterisks: last digits "1234" show as "**** 1234" in the slot-44 view
            // written near the end.
            lastDigitsText = (dirtyFlags & 0x2000008001L) != 0L ? String.format("**** %s", model != null ? model.getLastDigits() : null) : null;
            // getAmountError is read twice on separate bits. Bit 28 puts it on cardInputWrapper's
            // error, and bit 6, further down, puts it in cardNameText.
            if ((dirtyFlags & 0x2010000001L) != 0L) {
                if (model != null) {
                    accountNumberError = model.getAmountError();
                } else {
                    accountNumberError = null;
                }
                accountNumberErrorEnabled = accountNumberError != null;
            } else {
                accountNumberError = null;
                accountNumberErrorEnabled = false;
            }
            if ((dirtyFlags & 0x2400000001L) != 0L && model != null) {
                model.isPaymentsEnabled();
            }
            // The expanded state chooses ic_action_caret_up or ic_action_caret_down as
            // balanceText's end drawable, and drives walletDivider and walletContainer.
            long walletExpandedDirty = dirtyFlags & 0x2008000001L;
            if (walletExpandedDirty != 0L) {
                if (model != null) {
                    walletExpanded = model.isExpanded();
                } else {
                    walletExpanded = false;
                }
                if (walletExpandedDirty != 0L) {
                    dirtyFlags |= walletExpanded ? 2199023255552L : 1099511627776L;
                }
                walletToggleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(balanceText.getContext(),
                        walletExpanded ? R.drawable.ic_action_caret_up : R.drawable.ic_action_caret_down);
            } else {
                walletToggleDrawable = null;
                walletExpanded = false;
            }
            if ((dirtyFlags & 0x2000000041L) != 0L) {
                if (model != null) {
                    amountError = model.getAmountError();
                } else {
                    amountError = null;
                }
                amountErrorVisible = amountError != null;
            } else {
                amountError = null;
                amountErrorVisible = false;
            }
            // isMethodsPending sets the visibility of accountNumberText.
            pendingPayment = (dirtyFlags & 0x2000040001L) != 0L && model != null ? model.isMethodsPending() : false;
            if ((dirtyFlags & 0x2000000011L) != 0L && model != null) {
                noticeVisible = model.isFeatureEnabled();
            } else {
                noticeVisible = false;
            }
            if ((dirtyFlags & 0x2080000001L) != 0L && model != null) {
                routingNumber = model.getPhone();
            } else {
                routingNumber = null;
            }
            if ((dirtyFlags & 0x2001000001L) != 0L && model != null) {
                paymentToday = model.isPaymentToday();
            } else {
                paymentToday = false;
            }
            float disabledAlpha = 0.4F;
            // No property id in onChangeViewModel sets a bit of its own for this step. So
            // isPaymentsEnabled and isPastDueWithBalance are reread only when the model is
            // replaced, id 0 is raised, or the binding is invalidated.
            long modelDirty = dirtyFlags & 0x2000000001L;
            if (modelDirty != 0L) {
                if (model != null) {
                    addBankDisabled = model.isPaymentsEnabled();
                    extraNoticeVisible = model.isPastDueWithBalance();
                } else {
                    addBankDisabled = false;
                    extraNoticeVisible = false;
                }
                if (modelDirty != 0L) {
                    long descriptionFlag;
                    long alphaFlag;
                    // When isPaymentsEnabled is true, amountErrorText gets alpha 0.4, loses clicks
                    // and enabled state, takes the add_bank_title_disabled description, and
                    // cardDetailText is shown. When false, it gets alpha 1.0, is enabled, and
                    // takes add_bank_title_new.
                    if (addBankDisabled) {
                        descriptionFlag = dirtyFlags | 0x80000000000L;
                        alphaFlag = 2251799813685248L;
                    } else {
                        descriptionFlag = dirtyFlags | 0x40000000000L;
                        alphaFlag = 1125899906842624L;
                    }
                    // Both candidate values already contain the old flags, so this assignment only
                    // adds bits.
                    dirtyFlags = descriptionFlag | alphaFlag;
                }
                addBankDescription = amountErrorText.getResources()
                        .getString(addBankDisabled ? R.string.add_bank_title_disabled : R.string.add_bank_title_new);
                addBankAlpha = addBankDisabled ? 0.4F : 1.0F;
                addBankEnabled = !addBankDisabled;
            } else {
                addBankDescription = null;
                addBankAlpha = 0.0F;
                addBankDisabled = false;
                extraNoticeVisible = false;
                addBankEnabled = false;
            }
            // isMethodsReady sets the visibility of the content ConstraintLayout. Its bit 1 is set
            // by ids 233 and 494.
            if ((dirtyFlags & 0x2000000003L) != 0L && model != null) {
                contentVisible = model.isMethodsReady();
            } else {
                contentVisible = false;
            }
            // When isScheduledPayment is true, bankDetailText and bankIconView are enabled and
            // clickable and bankIconView gets alpha 1.0. When false, both are disabled and the
            // icon is dimmed to 0.4.
            long methodSelectorDirty = dirtyFlags & 0x2000100001L;
            if (methodSelectorDirty != 0L) {
                if (model != null) {
                    methodSelectorEnabled = model.isScheduledPayment();
                } else {
                    methodSelectorEnabled = false;
                }
                boolean methodSelectorDisabled = !methodSelectorEnabled;
                if (methodSelectorDirty != 0L) {
                    dirtyFlags |= methodSelectorDisabled ? 562949953421312L : 281474976710656L;
                }
                methodSelectorAlpha = methodSelectorDisabled ? 0.4F : 1.0F;
            } else {
                methodSelectorEnabled = false;
                methodSelectorAlpha = 0.0F;
            }
            if ((dirtyFlags & 0x2000200001L) != 0L && model != null) {
                methodSelectorText = model.getSelectedMethodName();
            } else {
                methodSelectorText = null;
            }
            // isScheduledAfterDue sets the visibility of phoneErrorText.
            if ((dirtyFlags & 0x2000400001L) != 0L && model != null) {
                scheduledAfterDue = model.isScheduledAfterDue();
            } else {
                scheduledAfterDue = false;
            }
            // isBillLoaded is passed to setViewHidden for summaryLayout and to setViewVisible for
            // dividerView and emailText.
            reviewing = (dirtyFlags & 0x2004000001L) != 0L && model != null ? model.isBillLoaded() : false;
            if ((dirtyFlags & 0x2000080001L) != 0L && model != null) {
                paymentChoiceVisible = model.hasPaymentChoice();
            } else {
                paymentChoiceVisible = false;
            }
            // When isFormValid is true, cardIconView gets alpha 1.0 and is enabled and clickable.
            // When false, it gets 0.4 and is disabled with clicks off.
            long reviewEnabledDirty = dirtyFlags & 0x2000000801L;
            if (reviewEnabledDirty != 0L) {
                if (model != null) {
                    reviewEnabled = model.isFormValid();
                } else {
                    reviewEnabled = false;
                }
                boolean reviewDisabled = !reviewEnabled;
                if (reviewEnabledDirty != 0L) {
                    dirtyFlags |= reviewDisabled ? 549755813888L : 274877906944L;
                }
                reviewButtonAlpha = !reviewDisabled ? 1.0F : disabledAlpha;
            } else {
                reviewEnabled = false;
            }
            if ((dirtyFlags & 0x2000000201L) != 0L && model != null) {
                autoPayText = model.getOverpaymentMessage();
            } else {
                autoPayText = null;
            }
            // hasMethodSelected is read when bit 8 (id 881) or bit 17 (id 911) is set. Bit 8 also
            // refreshes feeText, expandIconView and paymentDateText, while bit 17 alone only
            // re-evaluates dateErrorText's visibility.
            long paymentMethodVisibleDirty = dirtyFlags & 0x2000020101L;
            if (paymentMethodVisibleDirty != 0L) {
                if (model != null) {
                    paymentMethodVisible = model.hasMethodSelected();
                } else {
                    paymentMethodVisible = false;
                }
                if (paymentMethodVisibleDirty != 0L) {
                    if (paymentMethodVisible) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                paymentMethodVisible = false;
            }
            // isOverpaid shows or hides emailLabelText, dateLabelText, autoPayCheckBox and
            // separatorView together.
            if ((dirtyFlags & 0x2000000401L) != 0L && model != null) {
                autoPayVisible = model.isOverpaid();
            } else {
                autoPayVisible = false;
            }
            if ((dirtyFlags & 0x2000010001L) != 0L && model != null) {
                paymentMethodDetail = model.getSelectedMethodDetail();
            } else {
                paymentMethodDetail = null;
            }
        } else {
            // No group bit is pending, so every local gets a default only to be assigned; none of
            // them reaches a view.
            addBankDescription = null;
            addBankAlpha = 0.0F;
            addBankEnabled = false;
            paymentMethodVisible = false;
            walletToggleDrawable = null;
            extraNoticeVisible = false;
            walletEmpty = false;
            walletExpanded = false;
            pendingPayment = false;
            addBankDisabled = false;
            accountHeaderText = null;
            reviewing = false;
            accountNumber = null;
            dueTextColor = 0;
            dueText = null;
            lastDigitsText = null;
            methodSelectorAlpha = 0.0F;
            amountError = null;
            reviewButtonAlpha = 0.0F;
            reviewText = null;
            autoPayment = false;
            emptyWalletTextVisible = false;
            emptyWalletVisible = false;
            routingNumberError = null;
            routingNumberErrorEnabled = false;
            accountNumberError = null;
            accountNumberErrorEnabled = false;
            dateErrorVisible = false;
            dateError = null;
            feeText = null;
            paymentImageDescription = null;
            paymentImage = 0;
            amountErrorVisible = false;
            noticeVisible = false;
            routingNumber = null;
            paymentToday = false;
            reviewEnabled = false;
            contentVisible = false;
            methodSelectorEnabled = false;
            methodSelectorText = null;
            scheduledAfterDue = false;
            paymentChoiceVisible = false;
            autoPayText = null;
            autoPayVisible = false;
            paymentMethodDetail = null;
        }
        // the detail is only read when the payment method group is visible
        boolean hasPaymentMethodDetail = (dirtyFlags & 0x800000000000L) != 0L && model != null ? model.hasMethodDetail() : false;
        long paymentMethodDirty = dirtyFlags & 0x2000020101L;
        // dateErrorText is visible only when a method is selected and that method reports a
        // detail.
        boolean paymentMethodDetailVisible = paymentMethodDirty == 0L || !paymentMethodVisible ? false : hasPaymentMethodDetail;
        if ((dirtyFlags & 0x2000040001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.accountNumberText, pendingPayment);
        }
        if ((dirtyFlags & 0x2000000001L) != 0L) {
            // setAlpha needs API 11 and setContentDescription API 4. The same guards recur below
            // for cardIconView, bankIconView and expandIconView.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.amountErrorText.setAlpha(addBankAlpha);
            }
            this.amountErrorText.setClickable(addBankEnabled);
            this.amountErrorText.setEnabled(addBankEnabled);
            analytics.ViewBindings.setViewVisible(this.emailErrorText, extraNoticeVisible);
            analytics.ViewBindings.setViewVisible(this.cardDetailText, addBankDisabled);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.amountErrorText.setContentDescription(addBankDescription);
            }
        }
        if ((dirtyFlags & 0x2000001001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.amountErrorText, walletEmpty);
            analytics.ViewBindings.setViewVisible(this.amountHintText, walletEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, accountHeaderText);
        }
        if ((dirtyFlags & 0x2008000001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.balanceText, walletToggleDrawable);
            // walletDivider receives setViewHidden with the same flag for which walletContainer
            // receives setViewVisible.
            analytics.ViewBindings.setViewHidden(walletDivider, walletExpanded);
            analytics.ViewBindings.setViewVisible(this.walletContainer, walletExpanded);
        }
        if ((dirtyFlags & 0x2004000001L) != 0L) {
            analytics.ViewBindings.setViewHidden(this.summaryLayout, reviewing);
            analytics.ViewBindings.setViewVisible(this.dividerView, reviewing);
            analytics.ViewBindings.setViewVisible(this.emailText, reviewing);
        }
        if ((dirtyFlags & 0x2000000081L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, feeText);
        }
        // Tests only bit 8, not bit 17, so property 911 on its own leaves these three views as
        // they are.
        if ((dirtyFlags & 0x2000000101L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.feeText, paymentMethodVisible);
            analytics.ViewBindings.setViewVisible(this.expandIconView, paymentMethodVisible);
            analytics.ViewBindings.setViewVisible(this.paymentDateText, paymentMethodVisible);
        }
        if ((dirtyFlags & 0x2000800001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateText, dateError);
            analytics.ViewBindings.setViewVisible(this.dueDateText, dateErrorVisible);
        }
        if ((dirtyFlags & 0x2000000003L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.constraintLayout, contentVisible);
        }
        if ((dirtyFlags & 0x2010000001L) != 0L) {
            this.cardInputWrapper.setErrorEnabled(accountNumberErrorEnabled);
            analytics.InputWrapperErrors.setTextError(this.cardInputWrapper, accountNumberError);
        }
        if ((dirtyFlags & 0x2040000001L) != 0L) {
            this.bankInputWrapper.setErrorEnabled(routingNumberErrorEnabled);
            analytics.InputWrapperErrors.setTextError(this.bankInputWrapper, routingNumberError);
        }
        if ((dirtyFlags & 0x2100000001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.emptyWalletLayout, emptyWalletVisible);
        }
        if ((dirtyFlags & 0x2200000001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.emptyWalletText, emptyWalletTextVisible);
        }
        if ((dirtyFlags & 0x2000000201L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabelText, autoPayText);
        }
        if ((dirtyFlags & 0x2000000401L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.emailLabelText, autoPayVisible);
            analytics.ViewBindings.setViewVisible(this.dateLabelText, autoPayVisible);
            analytics.ViewBindings.setViewVisible(this.autoPayCheckBox, autoPayVisible);
            analytics.ViewBindings.setViewVisible(this.separatorView, autoPayVisible);
        }
        if ((dirtyFlags & 0x2002000001L) != 0L) {
            // The library's setChecked writes only when the state differs. A rebind caused by the
            // user's own toggle therefore changes nothing and does not fire the listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPayCheckBox, autoPayment);
        }
        // Only bit 37 installs the listeners, so they are attached on each full invalidation and
        // not on setModel. The callbacks find the current model when each event arrives.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoPayCheckBox, null, checkedCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, accountCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, routingCallback);
        }
        if ((dirtyFlags & 0x2000400001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.phoneErrorText, scheduledAfterDue);
        }
        if ((dirtyFlags & 0x2000000021L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, reviewText);
        }
        // Applies the form-valid state computed above to cardIconView.
        if ((dirtyFlags & 0x2000000801L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.cardIconView.setAlpha(reviewButtonAlpha);
            }
            this.cardIconView.setClickable(reviewEnabled);
            this.cardIconView.setEnabled(reviewEnabled);
        }
        if ((dirtyFlags & 0x2000000041L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNameText, amountError);
            analytics.ViewBindings.setViewVisible(this.cardNameText, amountErrorVisible);
        }
        // Applies the scheduled-payment state to both method selector views; only the icon's alpha
        // changes, and only from API 11.
        if ((dirtyFlags & 0x2000100001L) != 0L) {
            this.bankDetailText.setClickable(methodSelectorEnabled);
            this.bankDetailText.setEnabled(methodSelectorEnabled);
            this.bankIconView.setClickable(methodSelectorEnabled);
            this.bankIconView.setEnabled(methodSelectorEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.bankIconView.setAlpha(methodSelectorAlpha);
            }
        }
        if ((dirtyFlags & 0x2000200001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankDetailText, methodSelectorText);
        }
        if ((dirtyFlags & 0x2000080001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.editIconView, paymentChoiceVisible);
        }
        if ((dirtyFlags & 0x2000002001L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.expandIconView.setContentDescription(paymentImageDescription);
        }
        if ((dirtyFlags & 0x2000004001L) != 0L) {
            analytics.InputViewUtils.setImageResourceValue(this.expandIconView, paymentImage);
        }
        if ((dirtyFlags & 0x2000010001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateErrorText, paymentMethodDetail);
        }
        // Uses the combined bit 8 and bit 17 mask, so either property id re-evaluates
        // dateErrorText's visibility.
        if (paymentMethodDirty != 0L) {
            analytics.ViewBindings.setViewVisible(this.dateErrorText, paymentMethodDetailVisible);
        }
        // The "**** " text goes to the view in slot 44.
        if ((dirtyFlags & 0x2000008001L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDateLabel, lastDigitsText);
        }
        if ((dirtyFlags & 0x2000000005L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabelText, dueText);
        }
        if ((dirtyFlags & 0x2000400001L) != 0L) {
            // Reads the model directly: getPaymentDateText is called only when getPaymentDate is
            // non-null; otherwise null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentDateText, model != null && model.getPaymentDate() != null ? model.getPaymentDateText() : null);
        }
        // The color chosen from isPastDue is applied to phoneLabelText, which also receives the
        // due date text.
        if ((dirtyFlags & 0x2000000009L) != 0L) {
            this.phoneLabelText.setTextColor(dueTextColor);
        }
        if ((dirtyFlags & 0x2001000001L) != 0L) {
            analytics.ViewBindings.setViewVisible(this.reasonAmountText, paymentToday);
        }
        if ((dirtyFlags & 0x2020000001L) != 0L) {
            // setText leaves the field alone when the text already matches, so a rebind that
            // follows the user's own edit does not rewrite the field or re-fire its watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, accountNumber);
        }
        if ((dirtyFlags & 0x2080000001L) != 0L) {
            // The same unchanged-text rule applies to phoneInput after its watcher has passed the
            // text to setPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, routingNumber);
        }
        if ((dirtyFlags & 0x2000000011L) != 0L) {
            // isFeatureEnabled sets statusText's visibility; it is refreshed by bit 4 (id 437).
            analytics.ViewBindings.setViewVisible(this.statusText, noticeVisible);
        }
    }
}
