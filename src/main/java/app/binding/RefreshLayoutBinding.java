/*
 * Concrete binding for a refresh layout that has no variables and no expressions. It maps the root
 * RelativeLayout and one TextView, then only tracks whether a rebind is pending. Construction maps
 * the views, tags the root and calls invalidateAll; the single dirty bit this sets is cleared by
 * the next executeBindings without any view being touched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class RefreshLayoutBinding extends BaseRefreshBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The view with this id fills index 1 of the bindings array and the root fills index 0, which
    // is why mapBindings is given an array size of 2.
    sViewsWithIds.put(R.id.refreshLayout, 1);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings; the
   * constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public RefreshLayoutBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }

  private RefreshLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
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
    return false;
  }

  @Override
  public boolean setVariable(int _i, @Nullable Object _v) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int _localFieldId, @Nullable Object _variable,
      int _mask) {
    // No observable local fields are registered (the count passed to super is 0), so no field
    // change is ever handled.
    switch (_localFieldId) {
     default:
     return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
