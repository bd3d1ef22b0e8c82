/*
 * Binds an AppUpdate to a two-line label: a LinearLayout holding title and subtitle TextViews.
 * setUpdate, or setVariable with id 1023, stores the item as observed field 0. onChangeItem turns
 * property changes into dirty bits: 0x2 for the title, 0x4 for the subtitle and 0x1 for the whole
 * item. executeBindings then reads and sets only the text whose mask matches. The 0x8 bit from
 * invalidateAll appears in both masks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import appupdate.AppUpdate;

public class ValueLabelBinding extends UpdateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With a null map, no view is looked up by id. mapBindings has to place all three views, at
   * slots 0 to 2, without it.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout container;
  private final TextView titleView;
  private final TextView subtitleView;

  public ValueLabelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ValueLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field for the observed AppUpdate.
    super(bindingComponent, root, 1
        );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies in both 0xb and 0xd, so a full refresh sets both title and subtitle.
        mDirtyFlags = 0x8L;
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
      // Only id 1023 is handled; any other id returns false.
      if (1023 == variableId) {
        setUpdate((AppUpdate) variable);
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
        return onChangeItem((AppUpdate) object, fieldId);
    }
    return false;
  }
    @Override
    public void setUpdate(AppUpdate Update) {
      // Moves observation to the new item before storing it, so the old item's changes stop
      // marking bits here.
      updateRegistration(0, Update);
      this.update = Update;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1023);
      super.requestRebind();
    }

  private boolean onChangeItem(AppUpdate object, int fieldId) {
    // Example: fieldId 999 sets 0x4. 0x4 & 0xd is nonzero but 0x4 & 0xb is zero, so only the
    // subtitle is reread and set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      if (fieldId == 1000) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      if (fieldId == 999) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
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
        // Cleared under the lock, so a change made during binding schedules a new pass.
        mDirtyFlags = 0;
    }
      AppUpdate Update = this.update;
    java.lang.String updateTitle = null;
    java.lang.String updateSubtitle = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // With a null item, both strings stay null and are still written to the views, clearing
        // their text.
        if (((dirtyFlags & 0xdL) != 0) && (Update != null)) {
          // read Update.subtitle
          updateSubtitle = Update.getSubtitle();
        }
        if (((dirtyFlags & 0xbL) != 0) && (Update != null)) {
          // read Update.title
          updateTitle = Update.getTitle();
        }
    }
      if ((dirtyFlags & 0xbL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, updateTitle);
      }
      if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, updateSubtitle);
      }
  }
}
