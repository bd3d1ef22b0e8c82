/*
 * Binds an AlertItemViewModel to a small layout whose one bound TextView shows the message of the
 * model's alert. setViewModel registers the model in observable slot 0 and marks bit 0x1, and
 * onItemChange marks bits when properties change. executeBindings takes and clears the mask under
 * the lock. If any of the three low bits is set, it reads viewModel.getAlert().getMessage() with
 * null checks and writes the result to titleView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import alerts.ui.AlertItemViewModel;
import app.notifications.Notification;

public class ConstraintItemBinding extends ScreenBaseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id view6 is registered by id rather than by tag. It lands at index 2 of the
    // mapped array, which the constructor passes to the superclass.
    sViewsWithIds.put(R.id.view6, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ConstraintItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root layout at 0, the title TextView at 1 and the id-mapped view at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ConstraintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1 , (TextView) bindings[1]
        , (View) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4L is bit 0x4, which only invalidateAll sets. It falls inside the 0x7 mask, so a full
      // invalidation rebinds the title.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChange((AlertItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onItemChange(AlertItemViewModel item, int fieldId) {
    // Field id 0 (whole object) and id 569 set different bits. executeBindings tests both under
    // 0x7, so either one refreshes the same text.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 569) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1023 == variableId) {
      setViewModel((AlertItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlertItemViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAlertMessage = null;
    Notification viewModelAlert = null;
    AlertItemViewModel viewModel = this.viewModel;

    // A null model and a null alert both leave the message null, so the title's text is set to
    // null.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.alert
        viewModelAlert = viewModel.getAlert();
      }


      if (viewModelAlert != null) {
        // read viewModel.alert.message
        viewModelAlertMessage = viewModelAlert.getMessage();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAlertMessage);
    }
  }
}
