/*
 * Binds a toolbar layout that has no variables or bound expressions. It only resolves the eight
 * views for its superclass and keeps the dirty-flag bookkeeping that ViewDataBinding expects.
 * invalidateAll marks a pending pass and executeBindings just clears it, so no view is updated
 * here.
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

public class MainToolbarBinding extends CollapsingToolbarBinding5 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;


	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// Every view except the root is found by id, as slots 1 to 7 of the eight-slot array; slot
		// 0 is the root.
		sViewsWithIds.put(R.id.nav_host_fragment_unauth, 1);
		sViewsWithIds.put(R.id.toolbar_layout, 2);
		sViewsWithIds.put(R.id.collapsingToolbarLayout, 3);
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.toolbarDivider, 5);
		sViewsWithIds.put(R.id.sticky_footer_layout, 6);
		sViewsWithIds.put(R.id.sticky_footer_button, 7);
	}


	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1L;


	public MainToolbarBinding(DataBindingComponent bindingComponent, View root) {
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

    private MainToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    	// The 0 is the count of observed local fields, so onFieldChange never has a field to
    	// handle.
    	super(bindingComponent, root, 0, (DraratixCollapsingToolbarLayout) bindings[3],
    	        (FragmentContainerView) bindings[1], (Button) bindings[7],
    	        (ConstraintLayout) bindings[6], (Toolbar) bindings[4],
    	        (ImageView) bindings[5], (AppBarLayout) bindings[2]);
    	rootLayout = (RelativeLayout) bindings[0];
    	rootLayout.setTag(null);
    	setRootTag(root);
    	invalidateAll();
    }


    @Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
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
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Nothing is stored; the result is true for any id.
		return variableSet;
	}
 
	@Override
  	protected void executeBindings() {
  	  	long dirty_flags = 0;
		synchronized (this) {
  	  	    // Clearing the flags is the whole pass, which lets hasPendingBindings return false
  	  	    // after a rebind.
  	  	    dirty_flags = dirtyFlags;
  	  	    dirtyFlags = 0;
  		}
  	}
 
}
