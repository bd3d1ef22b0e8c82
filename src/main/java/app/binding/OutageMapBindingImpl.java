/*
 * Binds a single String URL to a layout holding an app bar, a toolbar, a WebView and a content
 * LinearLayout, writing the URL into the content layout's content description. setUrl stores the
 * value and sets dirty bit 0x1, invalidateAll sets 0x2, and executeBindings consumes either bit in
 * one step. No observable object is registered, so the URL changes only through setUrl or
 * setVariable with id 1043.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

public class OutageMapBindingImpl extends WebContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 2 to 4 are found by id. Slot 1, the content layout, and slot 0, the root, are found by
    // tag, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.outageMapWebView, 4);
  }

  public OutageMapBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OutageMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, since a String cannot report changes.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (WebView) bindings[4]
        , (Toolbar) bindings[3]
        , (AppBarLayout) bindings[2]
        );
    this.contentLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (1043 == variableId) {
      setUrl((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUrl(@Nullable String Url) {
    // No updateRegistration call here, because the plain String has nothing to observe.
    this.url = Url;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1043);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no field is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String url = this.url;
      // Mask 0x3 covers both a new URL and a full refresh; a null URL is passed through as the
      // description.
      if ((dirtyFlags & 0x3L) != 0) {
        // Content descriptions need API level 4.
        if(getBuildSdkInt() >= 4) {
            this.contentLayout.setContentDescription(url);
        }
      }
  }
}
