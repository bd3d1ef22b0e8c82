/*
 * Binds a billing screen to a BillingViewModel. Property changes on the view model set bits in
 * dirtyFlags, and executeBindings reads only the properties whose bits are set, then updates the
 * no-network panel, the account picker, the progress frame and the list. The no-network panel and
 * the account picker are included layouts held as child bindings; invalidation and pending checks
 * are passed on to them, and each executeBindings ends by running their bindings. setViewModel
 * registers the view model under local field 1, so its changes arrive through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ifactorconsulting.acelectric.R;
import analytics.ViewBindings;
import app.billing.BillingViewModel;

public class BillingAccountBinding extends StormPayBillBinding  {

  private static final IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Declares 11 slots; the no-network layout is included inside slot 0 (the root) as slot 8, and
    // the account picker inside slot 1 as slot 7.
    includedLayouts = new IncludedLayouts(11);
    includedLayouts.setIncludes(0, new String[] {"layout_no_network"}, new int[] {8}, new int[] {R.layout.layout_no_network});
    includedLayouts.setIncludes(1, new String[] {"account_picker"}, new int[] {7}, new int[] {R.layout.account_picker});
    viewIdMap.put(R.id.swipeRefreshLayout, 9);
    viewIdMap.put(R.id.scrollView, 10);
  }

  private final RelativeLayout rootLayout;

  private final LinearLayout linearContainer;

  private final DetailSheetBinding accountPicker;

  private final FrameLayout frameLayout;

  // The base's fields under the names this class reads (pay, wallet and activity buttons, as BillingFragment uses them).
  private final LayoutNoNetworkBinding noNetworkLayout = includedToolbar;
  /**
   * Field initializers run after the super constructor returns, so these read the base fields that
   * the super call has already set.
   */
  private final TextView makePaymentButton = titleText, myWalletButton = subtitleText, activityButton = emptyText;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80 before the
   * first pass.
   */
  private long dirtyFlags = -1;

  public BillingAccountBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }

  private BillingAccountBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 2
      , (LayoutNoNetworkBinding) bindings[8]
      , (TextView) bindings[4]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      , (RecyclerView) bindings[3]
      , (NestedScrollView) bindings[10]
      , (SwipeRefreshLayout) bindings[9]
      );
    // Registers the included no-network binding as a child of this binding.
    this.setContainedBinding(noNetworkLayout);
    this.makePaymentButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.linearContainer = (LinearLayout) bindings[1];
    this.linearContainer.setTag(null);
    this.accountPicker = (DetailSheetBinding) bindings[7];
    this.setContainedBinding(accountPicker);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.myWalletButton.setTag(null);
    this.activityButton.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    // The root counts as pending if either included binding still has unbound changes, even when
    // this binding's own bits are clear.
    if (this.accountPicker.hasPendingBindings()) {
      return true;
    }
    if (this.noNetworkLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is the full-refresh bit: every view-model mask tested in executeBindings includes it,
      // and it alone also triggers the fixed content descriptions.
      this.dirtyFlags = 0x80L;
    }
    this.accountPicker.invalidateAll();
    this.noNetworkLayout.invalidateAll();
    requestRebind();
  }

  private boolean onNoNetworkChanged(LayoutNoNetworkBinding ViewMode, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x1 is not one of the bits executeBindings tests; the panel's own changes are
          // applied when executeBindingsOn runs it at the end of each pass.
          dirtyFlags |= 0x1L;
          return true;
        }
      }
    }
    return false;
  }

  /**
   * fieldId 0 (the whole object) sets 0x2, which falls inside every view-model mask; 155 and 494
   * set 0x4 and 0x8 (progress), 558 sets 0x10 (network state), 366 sets 0x20 (blocked label) and
   * 56 sets 0x40 (maintenance body).
   */
  private boolean onBillingChanged(BillingViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
          return true;
        }
      }
      case 155: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
          return true;
        }
      }
      case 494: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
          return true;
        }
      }
      case 558: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
          return true;
        }
      }
      case 366: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
          return true;
        }
      }
      case 56: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onNoNetworkChanged((LayoutNoNetworkBinding) object, fieldId);
      case 1 :
        return onBillingChanged((BillingViewModel) object, fieldId);
    }
    // Any other local field id, or a fieldId missing from the handlers, returns false, so no
    // rebind is requested for it.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 1023 is accepted; a value of another type throws ClassCastException at the
    // cast.
    if (1023 == variableId) {
      setViewModel((BillingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BillingViewModel ViewModel) {
    // Slot 1 must match the onFieldChange case that routes to onBillingChanged; updateRegistration
    // drops the listener on any earlier view model in that slot.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes that arrive while views are being set
      // mark bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BillingViewModel viewModel = this.viewModel;
    boolean showNoNetwork = false;
    boolean serviceUnavailable = false;
    boolean maintenanceMode = false;
    boolean viewModelIsLoading = false;
    boolean viewModelIsListLoading = false;
    boolean showProgress = false;

    // 0xfe covers the view-model bits 0x2 to 0x40 plus full refresh; a pass triggered only by 0x1
    // skips every read.
    if ((dirtyFlags & 0xfeL) != 0) {
      if ((dirtyFlags & 0x92L) != 0) {
        boolean networkConnected = false;
        // With a null view model, networkConnected stays false, so the no-network state is shown.
        if (viewModel != null) {
          networkConnected = viewModel.getNetworkAvailable();
        }
        showNoNetwork = !networkConnected;
      }
      if ((dirtyFlags & 0xa2L) != 0) {
        if (viewModel != null) {
          serviceUnavailable = viewModel.isBlocked();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        if (viewModel != null) {
          maintenanceMode = viewModel.isMaintenanceMode();
        }
      }
      if ((dirtyFlags & 0x8eL) != 0) {
        if (viewModel != null) {
          viewModelIsLoading = viewModel.isLoading();
        }
        // the list loading state is only read when the main loading flag is off
        if (viewModelIsLoading) {
          // 0x200 and 0x100 are local bits above the field bits; only 0x100 is tested below, so
          // isLoadingAccounts is skipped whenever isLoading is already true.
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
    }

    if ((dirtyFlags & 0x100L) != 0) {
      if (viewModel != null) {
        viewModelIsListLoading = viewModel.isLoadingAccounts();
      }
    }
    if ((dirtyFlags & 0x8eL) != 0) {
      // Example: isLoading false sets 0x100, so isLoadingAccounts is read; if it returns true,
      // showProgress is true, the progress frame is shown and the list hidden.
      showProgress = ((viewModelIsLoading) ? (true)
          : (viewModelIsListLoading));
    }
    if ((dirtyFlags & 0x80L) != 0) {
      this.noNetworkLayout.setButtonVisible(true);
      // setContentDescription needs API level 4; each description is formatted once, on full
      // refresh, from the shared accessibility pattern and that button's title.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.makePaymentButton.setContentDescription(String.format(makePaymentButton.getResources().getString(R.string.accessibility_button)
        , makePaymentButton.getResources().getString(R.string.billing_make_payment_title)));
        this.myWalletButton.setContentDescription(String.format(myWalletButton.getResources().getString(R.string.accessibility_button)
        , myWalletButton.getResources().getString(R.string.billing_my_wallet_title)));
        this.activityButton.setContentDescription(String.format(activityButton.getResources().getString(R.string.accessibility_button)
        , activityButton.getResources().getString(R.string.billing_activity_title)));
      }
    }
    if ((dirtyFlags & 0x92L) != 0) {
      this.noNetworkLayout.setNoNetwork(showNoNetwork);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
      this.noNetworkLayout.setLabelVisible(serviceUnavailable);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      this.noNetworkLayout.setBodyVisible(maintenanceMode);
    }
    // The picker receives the view model only when the object is replaced or on full refresh.
    if ((dirtyFlags & 0x82L) != 0) {
      this.accountPicker.setModel(viewModel);
    }
    if ((dirtyFlags & 0x8eL) != 0) {
      ViewBindings.setViewVisible(this.frameLayout, showProgress);
      ViewBindings.setViewHidden(this.itemList, showProgress);
    }
    // Children run after this binding has pushed new values into them, so they bind with the
    // current view model and flags.
    ViewDataBinding.executeBindingsOn(accountPicker);
    ViewDataBinding.executeBindingsOn(noNetworkLayout);
  }
}
