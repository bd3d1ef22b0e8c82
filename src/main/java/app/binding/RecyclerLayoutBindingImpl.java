/*
 * Binds a RecyclerView to the adapter returned by a SelectionController. setDevices stores the
 * controller and observes it as local field 0. A new controller or an all-properties change sets
 * bit 0x1, a change to property 490 sets 0x2, and invalidateAll sets 0x4. executeBindings consumes
 * any of these bits by reading getAdapter again and handing it to ViewBindings.bindAdapter, or
 * handing null when there is no controller.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ViewBindings;
import app.ui.SelectionController;

public class RecyclerLayoutBindingImpl extends SelectDeviceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Both null: the root and the RecyclerView are found by layout tag, which the constructor then
    // clears.
    sViewsWithIds = null;
  }

  public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; it is included in the single 0x7 mask used by
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 1023; any other id returns false and changes nothing.
    if (1023 == variableId) {
      setDevices((SelectionController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDevices(@Nullable SelectionController Devices) {
    // Observing the controller as local field 0 routes its notifications through onFieldChange to
    // onModelChanged.
    updateRegistration(0, Devices);
    this.adapterBinding = Devices;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onModelChanged((SelectionController) object, fieldId);
    }
    return false;
  }

  private boolean onModelChanged(SelectionController variables, int fieldId) {
    // Id 0 means all properties changed, and 490 is the only single property watched. Either
    // returns true to request a rebind, while other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 490) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectionController devices = this.adapterBinding;
      SelectionController.SelectionAdapter adapter = null;

      // 0x7 combines all three bits, so every trigger re-reads the adapter; a null controller
      // leaves the adapter null.
      if ((dirtyFlags & 0x7L) != 0) {
        if(devices != null) {
            adapter = devices.getAdapter();
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
            // The adapter is handed over even when null, so a missing controller still reaches the
            // RecyclerView.
            analytics.ViewBindings.bindAdapter(this.recyclerView, adapter);
      }
  }
}
