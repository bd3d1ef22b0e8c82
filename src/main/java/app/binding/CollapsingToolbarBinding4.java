/*
 * Concrete binding for a collapsing-toolbar layout that has no bound variables. The constructor
 * maps eight views from the root by id, passes seven of them to CollapsingToolbarBinding3 and
 * keeps the root RelativeLayout itself. Nothing is observed, so onFieldChange never reports a
 * change, setVariable stores nothing, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.draratix.mobile.ui.common.container.DraratixCollapsingToolbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

public class CollapsingToolbarBinding4 extends CollapsingToolbarBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot in the array that mapBindings fills. Slot 0 holds the root, so the
   * ids use slots 1 through 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbarDivider, 5);
    sViewsWithIds.put(R.id.sticky_footer_layout, 6);
    sViewsWithIds.put(R.id.sticky_footer_button, 7);
  }
  // views
  private final RelativeLayout rootLayout;

  public CollapsingToolbarBinding4(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // 8 is the array size: the root plus the seven ids above. sIncludes is null, so no included
    // layouts are mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CollapsingToolbarBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing is observed. The casts follow the parent constructor's
    // parameter order, not slot order; for example, slot 3 comes first and slot 1 second.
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
    // Clears the root's layout tag, then setRootTag stores this binding on the root view so it can
    // be looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return pendingFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only dirty state. Any nonzero value makes hasPendingBindings return true
      // until executeBindings runs.
      pendingFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every variableId without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a binding pass only resets the flag.
    synchronized(this) {
      pendingFlags = 0;
    }
  }
  // dirty flag
  private  long pendingFlags = -1L;
}
