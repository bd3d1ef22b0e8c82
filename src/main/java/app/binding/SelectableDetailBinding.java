/*
 * Concrete binding for a selectable detail row. Four setters store primaryText, secondaryText,
 * active and selected, mark a dirty bit and request a rebind; executeBindings later applies only
 * the dirty values to the row's views. setVariable routes variable ids to those setters. The
 * pendingFlags bitmask, guarded by synchronized(this), is the state the setters and the binding
 * pass share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;

public class SelectableDetailBinding extends ToggleItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  private final TextView valueText;
  private final TextView detailText;
  /**
   * Dirty bits are 0x1 active, 0x2 secondaryText, 0x4 selected, 0x8 primaryText and 0x10
   * everything. The field starts at -1 so a fresh binding reports pending work.
   */
  private long pendingFlags = -1;

  public SelectableDetailBinding(DataBindingComponent _bindingComponent, View root) {
    // mapBindings fills a three-slot array with the bound views, using no included layouts and no
    // id map.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SelectableDetailBinding(DataBindingComponent _bindingComponent, View root,
      Object[] b) {
    // A local field count of 0 means no observable objects are registered, so onFieldChange always
    // returns false.
    super(_bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) b[0];
    this.rootLayout.setTag(null);
    this.valueText = (TextView) b[1];
    this.valueText.setTag(null);
    this.detailText = (TextView) b[2];
    this.detailText.setTag(null);
    setRootTag(root);
    // invalidateAll sets the 0x10 bit, which every mask in executeBindings includes, so the first
    // pass writes every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (471 == variableId) {
      setActive((Boolean) variable);
    }
    else if (966 == variableId) {
      setSecondaryText((String) variable);
    }
    else if (440 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (536 == variableId) {
      setPrimaryText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  public void setSelected(boolean selected) {
    // The selected state is kept in selected, which executeBindings applies to rootLayout
    // visibility.
    this.selected = selected;
    synchronized(this) {
      pendingFlags |= 0x4L;
    }
    notifyPropertyChanged(440);
    super.requestRebind();
  }
  @Override
  public void setActive(boolean active) {
    this.active = active;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(471);
    super.requestRebind();
  }
  @Override
  public void setPrimaryText(String primaryText) {
    this.primaryText = primaryText;
    synchronized(this) {
      pendingFlags |= 0x8L;
    }
    notifyPropertyChanged(536);
    super.requestRebind();
  }
  @Override
  public void setSecondaryText(String secondaryText) {
    this.secondaryText = secondaryText;
    synchronized(this) {
      pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(966);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlags = 0;
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    final boolean active = this.active;
    final String secondaryText = this.secondaryText;
    final boolean selectedShowDivider = this.selected;
    final String primaryText = this.primaryText;

    final long activeDirtyFlag = pendingFlags & 0x11L;
    final long secondaryTextDirtyFlag = pendingFlags & 0x12L;
    final long primaryTextDirtyFlag = pendingFlags & 0x18L;

    if ((pendingFlags & 0x14L) != 0) {
      ViewBindings.setViewVisible(this.rootLayout, selectedShowDivider);
    }
    if (secondaryTextDirtyFlag != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, secondaryText);
    }
    if (primaryTextDirtyFlag != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, primaryText);
    }
    // setTextIsSelectable needs API 11
    if ((activeDirtyFlag != 0)
        && (getBuildSdkInt() >= 11)) {
      this.detailText.setTextIsSelectable(active);
    }
  }
}
