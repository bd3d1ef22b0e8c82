/*
 * Binds an AccountMoreViewModel to a loading-list layout made of a title TextView, a content
 * FrameLayout and a RecyclerView. setViewModel, or setVariable with id 1023, stores the model and
 * registers it as observed field 0. Property changes on the model reach onFieldChange, which sets
 * bits in mDirtyFlags. executeBindings later takes and clears those bits and pushes only the
 * affected values to the views through ViewBindings. Bit 0x1 means the model was replaced, 0x2,
 * 0x4 and 0x8 mark single properties, and 0x20 forces a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.account.AccountMoreViewModel;
import app.account.BillingItemsAdapter;

public class LoadingListBinding extends AccountMoreBinding {
  /**
   * With no included layouts, mapBindings has no nested bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the loading animation is found by id. Index 4 is its slot in the bindings array, and
    // the private constructor casts that slot to LottieAnimationView.
    sViewsWithIds.put(R.id.loading, 4);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the constructor's invalidateAll
   * narrows it to 0x20. Every read and write of it happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  // views
  private final FrameLayout rootLayout;
  private final FrameLayout contentLayout;

  public LoadingListBinding(DataBindingComponent bindingComponent, View root) {
    // Walks the inflated tree once into a 5-slot array: the root at 0, the other views at 1 to 3,
    // and the id-mapped animation at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoadingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot that updateRegistration(0, ...)
    // uses.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (LottieAnimationView) bindings[4]
        , (RecyclerView) bindings[1]
        );
    // Tags are cleared after mapping because they only served to locate views during mapBindings.
    this.titleText.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (FrameLayout) bindings[3];
    this.contentLayout.setTag(null);
    this.accountList.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views reflect the model, or its absence, without
    // waiting for a change.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is in every mask that executeBindings tests, so one pass
        // rebinds all three views.
        mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only variable id 1023 is accepted. Any other id returns false so the caller knows the
      // value was not applied.
      if (1023 == variableId) {
        setViewModel((AccountMoreViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AccountMoreViewModel) object, fieldId);
    }
    return false;
  }
    @Override
    public void setViewModel(AccountMoreViewModel ViewModel) {
      // Moves observation from any previous model to the new one before storing it.
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1023);
      super.requestRebind();
    }

  private boolean onChangeViewModel(AccountMoreViewModel object, int fieldId) {
    // Each property id maps to the dirty bits of the views it affects, and fieldId 0 means the
    // whole object changed. Example: 494 sets 0xc, which hits masks 0x25 and 0x29. Title and
    // content visibility are recomputed, while the adapter (mask 0x23) is left alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      if (fieldId == 121) {
        synchronized(this) {
          mDirtyFlags |= 0x6L;
        }
        return true;
      }
      if (fieldId == 6) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      if (fieldId == 494) {
        synchronized(this) {
          mDirtyFlags |= 0xcL;
        }
        return true;
      }
      if (fieldId == 491) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    // Unknown ids return false, so no rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshots and then clears under the lock. A change that arrives mid-bind sets fresh bits
        // and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      AccountMoreViewModel ViewModel = this.viewModel;
    boolean viewModelEmpty = false;
    BillingItemsAdapter viewModelAdapter = null;
    boolean viewModelLoading = false;

    // With a null model, every value keeps its default (false or null), and those defaults are
    // still pushed to the views below.
    if ((dirtyFlags & 0x3fL) != 0) {


        if (((dirtyFlags & 0x29L) != 0) && (ViewModel != null)) {
          // read ViewModel.loading
          viewModelLoading = ViewModel.getLoading();
        }
        if (((dirtyFlags & 0x31L) != 0) && (ViewModel != null)) {
          // read ViewModel.billingHistory3; the value is not bound to a view
          ViewModel.getBillingHistory();
        }
        if (((dirtyFlags & 0x25L) != 0) && (ViewModel != null)) {
          // read ViewModel.empty
          viewModelEmpty = ViewModel.isEmpty();
        }
        if (((dirtyFlags & 0x23L) != 0) && (ViewModel != null)) {
          // read ViewModel.adapter
          viewModelAdapter = ViewModel.createAdapter();
        }
    }
    if ((dirtyFlags & 0x25L) != 0) {
      // Title visibility follows the empty flag and content visibility follows loading. The
      // adapter is rebound only when bit 0x1, 0x2 or 0x20 is set.
      ViewBindings.setViewVisible(this.titleText, viewModelEmpty);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      ViewBindings.setViewVisible(this.contentLayout, viewModelLoading);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      ViewBindings.bindAdapter(this.accountList, viewModelAdapter);
    }
  }
}
