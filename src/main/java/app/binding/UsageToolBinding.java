/*
 * Concrete data binding for one usage-tool row, showing an icon and a title taken from an
 * observable UsageToolItem. setModel registers the item as local field 0, so its property changes
 * arrive in onFieldChange, and each change sets a bit in mDirtyFlags. executeBindings then
 * snapshots and clears those bits and updates only the views they affect: the icon for an item or
 * image change, the title for an item or title change, and both after invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import analytics.InputViewUtils;
import app.usage.mibetec.UsageToolItem;

public class UsageToolBinding extends ImageTitleBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider is the one view looked up by id and fills index 3 of the four-slot array; the
    // root, title and icon fill indices 0, 1 and 2.
    sViewsWithIds.put(R.id.usage_tool_divider, 3);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 means the item was replaced, 0x2 the title changed, 0x4 the image changed and 0x8 a
   * full invalidate. -1 holds until the constructor's invalidateAll sets 8.
   */
  private long mDirtyFlags = -1L;

  public UsageToolBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private UsageToolBinding(DataBindingComponent component, View root, Object[] bindings) {
    // 1 is the number of observable local fields: the single UsageToolItem slot that setModel
    // registers as field 0.
    super(component, root, 1
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[1]
        );
    this.icon.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8;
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
    boolean _flag = true;
    switch (_i) {
      // 1023 is the property id this binding uses for its model. Any other id returns false, and a
      // value of the wrong type fails the cast with ClassCastException.
      case 1023: {
        setModel((UsageToolItem) _v);
        break;
      }
      default: {
        _flag = false;
        break;
      }
    }
    return _flag;
  }

  @Override
  protected boolean onFieldChange(int _localFieldId, @Nullable Object _variable,
      int _mask) {
    switch (_localFieldId) {
     case 0: {
      return onChangeItem(((UsageToolItem) _variable), _mask);
     }
    }
    return false;
  }

  @Override
  public void setModel(@Nullable UsageToolItem item) {
    updateRegistration(0, item);
    this.model = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long _dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a change that arrives mid-update sets fresh
    // bits for the next pass instead of being lost.
    synchronized (this) {
      _dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UsageToolItem item = this.model;
    int iconRes = 0;
    int titleRes = 0;
    // 0xd covers bits 1, 4 and 8, and 0xb covers 1, 2 and 8. A title change alone sets 0x2: 0x2 &
    // 0xd is 0, so the icon is left alone, while 0x2 & 0xb is 2, so the title is re-read.
    if ((_dirtyFlags & 0xfL) != 0) {
      // With a null item both resource ids stay 0; the icon still gets 0 and the title is cleared below.
      if ((_dirtyFlags & 0xdL) != 0 && item != null) {
        iconRes = item.getIconRes();
      }
      if ((_dirtyFlags & 0xbL) != 0 && item != null) {
        titleRes = item.getTitleRes();
      }
    }
    if ((_dirtyFlags & 0xdL) != 0) {
      InputViewUtils.setImageResourceValue(this.icon, iconRes);
    }
    if ((_dirtyFlags & 0xbL) != 0) {
      if (titleRes != 0) {
        this.title.setText(titleRes);
      } else {
        // Cleared with null because setText with resource id 0 would throw
        // Resources.NotFoundException.
        this.title.setText(null);
      }
    }
  }

  // Marks the bits for the whole item (0), its title (966) or its image (425) as dirty.
  private boolean onChangeItem(UsageToolItem obj, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 966) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 425) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
      return false;
    }
}
