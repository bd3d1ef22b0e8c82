/*
 * Binds the move-flow screen: a RelativeLayout root holding a fragment container, a collapsing
 * toolbar with a divider, and a sticky footer with a button. It has no variables and no observed
 * fields. The dirty-flag cycle therefore only records the initial full refresh, and
 * executeBindings just clears it. The views are handed to the CollapsingToolbarBinding parent for
 * callers to use directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

public class MoveLayoutBinding extends CollapsingToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every child is found by id. Indices 1 to 7 are the slots the private constructor reads, with
    // slot 0 holding the root.
    sViewsWithIds.put(R.id.nav_move_fragment_container, 1);
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbarDivider, 5);
    sViewsWithIds.put(R.id.sticky_footer_layout, 6);
    sViewsWithIds.put(R.id.sticky_footer_button, 7);
  }

  private long mDirtyFlags = -1L;

  // views
  private final RelativeLayout rootLayout;

  public MoveLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Sizes the array at 8: the root plus the seven id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MoveLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing here is observed, so onFieldChange never has a field
    // to handle.
    super(bindingComponent, root, 0
        , (DraratixCollapsingToolbarLayout) bindings[3]
        , (FragmentContainerView) bindings[1]
        , (Button) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (Toolbar) bindings[4]
        , (ImageView) bindings[5]
        , (AppBarLayout) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag used. It keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
    // Returns true for every id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to bind; clearing the flags alone ends the pending state.
        mDirtyFlags = 0;
    }
  }
}
