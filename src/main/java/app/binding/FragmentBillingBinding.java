/*
 * The constructor maps 70 view slots, six of them included layouts, and passes them to the base
 * class. The billing model and the handler are registered as observables under local fields 0 and
 * 1. Setting either one, or any notification from either, sets one dirty bit and requests a
 * rebind. executeBindings then derives a few flags from both objects, writes the bound views from
 * them, and finally runs the included bindings. Pending work counts this binding's own flag and
 * the flag of every included binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.billing2.BillingViewModel;
import app.billing2.MibeTecViewModel;

/**
 * Binds the Bill tab (fragment_billing) to its BillingViewModel and MibeTecViewModel. Both are
 * observed; any change of either rebinds every bound view.
 */
public class FragmentBillingBinding extends BillingBinding {

    /**
     * Sized to the same 70 slots that mapBindings fills below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(70);
    static {
        // The content column (slot 2) holds the maintenance panel and the four card includes.
        sIncludes.setIncludes(2,
                new String[] {"layout_maintenance_bill", "view_prepaid_overlay", "view_prepaid_overlay",
                        "view_prepaid_overlay", "view_prepaid_overlay", "view_prepaid_overlay"},
                new int[] {33, 34, 58, 67, 68, 69},
                new int[] {R.layout.layout_maintenance_bill, R.layout.view_prepaid_overlay, R.layout.view_prepaid_overlay,
                        R.layout.view_prepaid_overlay, R.layout.view_prepaid_overlay, R.layout.view_prepaid_overlay});
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with the single
     * bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentBillingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 70, sIncludes, null));
    }

    private FragmentBillingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the data model, 1 the handler.
        super(bindingComponent, root, 2,
                (AnimatedImageView) bindings[3], (ImageView) bindings[4], (Button) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[9], (Barrier) bindings[10], (View) bindings[11], (View) bindings[12],
                (ConstraintLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (ImageView) bindings[16], (TextView) bindings[17], (RelativeLayout) bindings[18],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[20], (TextView) bindings[21],
                (TextView) bindings[22], (ImageView) bindings[23], (ConstraintLayout) bindings[24],
                (TextView) bindings[25], (ImageView) bindings[26], (TextView) bindings[27], (TextView) bindings[28],
                (TextView) bindings[29], (TextView) bindings[30], (ImageView) bindings[31], (TextView) bindings[32],
                (BaseRefreshBinding) bindings[33], (ToggleButtonBinding) bindings[34],
                (RelativeLayout) bindings[35], (TextView) bindings[36], (ConstraintLayout) bindings[37],
                (TextView) bindings[38], (ImageView) bindings[39], (TextView) bindings[40], (TextView) bindings[41],
                (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[44], (TextView) bindings[45],
                (TextView) bindings[46], (TextView) bindings[47], (TextView) bindings[48], (TextView) bindings[49],
                (TextView) bindings[50], (ConstraintLayout) bindings[51], (TextView) bindings[52],
                (TextView) bindings[53], (TextView) bindings[54],
                (NestedScrollView) bindings[1], (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[55], (TextView) bindings[56], (ConstraintLayout) bindings[57],
                (ToggleButtonBinding) bindings[58],
                (Button) bindings[59], (Button) bindings[60], (TextView) bindings[61], (Button) bindings[62],
                (Button) bindings[63], (ImageView) bindings[64], (Button) bindings[65], (TextView) bindings[66],
                (ToggleButtonBinding) bindings[67], (ToggleButtonBinding) bindings[68],
                (ToggleButtonBinding) bindings[69]);
        // Marking each included binding as contained means a rebind request from any of them is
        // passed up to this binding rather than scheduled on its own.
        setContainedBinding(baseRefresh);
        setContainedBinding(billingSummary);
        setContainedBinding(includedBilling);
        setContainedBinding(prepaidCard);
        setContainedBinding(retryCard);
        setContainedBinding(reloadCard);
        // Clears the layout tags on every mapped plain view; included bindings are not Views and
        // are skipped.
        for (Object view : bindings) {
            if (view instanceof View) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while any included binding has work pending, even when this binding's own flag
        // is clear.
        return baseRefresh.hasPendingBindings() || billingSummary.hasPendingBindings() || includedBilling.hasPendingBindings() || prepaidCard.hasPendingBindings()
                || retryCard.hasPendingBindings() || reloadCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so generic setVariable calls return false; the model and the
        // handler reach this binding only through their setters.
        return false;
    }

    @Override
    public void setBillingDataModel(@Nullable BillingViewModel billingDataModel) {
        // Each setter swaps the observable registration for its slot, so the previous object's
        // notifications stop reaching this binding, and then forces a full rebind.
        updateRegistration(0, billingDataModel);
        this.billingDataModel = billingDataModel;
        invalidateAll();
    }

    @Override
    public void setBillingHandler(@Nullable MibeTecViewModel billingHandler) {
        updateRegistration(1, billingHandler);
        this.billingHandler = billingHandler;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ignores which object or property changed: any notification from either registered object
        // marks everything dirty.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The views are written only when something changed; the included bindings below run
        // either way.
        if (dirtyFlags != 0) {
            BillingViewModel model = this.billingDataModel;
            MibeTecViewModel handler = this.billingHandler;
            // With no model, the screen reads as loading, with state LOADING and busy true. For
            // example, a null model shows the loading image, blanks the amount, due and alert
            // texts, hides the unavailable panel, disables the button and calls setEnabled(false)
            // on the prepaid, retry and reload includes.
            BillingViewModel.BillState state = model != null ? model.getBillState() : BillingViewModel.BillState.LOADING;
            boolean busy = model == null || model.isBusy();
            boolean noBill = model != null && model.isCreditOrUnavailable();
            boolean prepaid = model != null && model.isPrepaidState();
            boolean error = state == BillingViewModel.BillState.ERROR;
            boolean maintenance = handler != null && handler.isMaintenanceMode();

            ViewBindings.setViewVisible(loadingImage, busy);
            ViewBindings.setViewVisible(baseRefresh.getRoot(), maintenance);
            // The amount, due date and alert stay blank while busy, so no amount shows while a
            // load is in progress.
            textView1.setText(model != null && !busy ? model.getAmountText() : "");
            textView8.setText(model != null && !busy ? model.getDueText() : "");
            ViewBindings.setViewVisible(constraintLayout4, noBill);
            // Unlike the fields around it, this message is also set while busy.
            textView10.setText(model != null ? model.getUnavailableMessage() : "");
            textView7.setText(model != null && !busy ? model.getAlertText() : "");
            // The balance title and value also need canShowBalance; otherwise both are blank.
            textView17.setText(model != null && !busy && model.canShowBalance() ? model.getAmountDueTitle() : "");
            textView18.setText(model != null && !busy && model.canShowBalance() ? model.getBalanceText() : "");
            button.setEnabled(model != null && !busy && model.getAccountDetails() != null);
            ViewBindings.setViewVisible(prepaidCardLink, prepaid);
            // The includes get setEnabled calls rather than visibility changes: prepaid follows
            // the prepaid state, while retry and reload both follow the ERROR state.
            prepaidCard.setEnabled(prepaid);
            retryCard.setEnabled(error);
            reloadCard.setEnabled(error);
        }
        // Included bindings are executed after this binding's own writes on every pass, so their
        // pending changes are flushed even when nothing here was dirty.
        executeBindingsOn(baseRefresh);
        executeBindingsOn(billingSummary);
        executeBindingsOn(includedBilling);
        executeBindingsOn(prepaidCard);
        executeBindingsOn(retryCard);
        executeBindingsOn(reloadCard);
    }
}
