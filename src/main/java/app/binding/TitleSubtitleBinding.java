/*
 * Binds two plain strings to a title view and a subtitle view inside a frame. Each setter stores
 * its string, sets one dirty bit and requests a rebind, and executeBindings pushes the strings
 * whose bits were taken. There are no observable fields, so onFieldChange never has work to do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding extends CyclingStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags;
  private final FrameLayout rootLayout;
  private final TextView titleText;
  private final TextView subtitleText;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    // With no ids listed, mapBindings fills the three slots from tagged views only.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0);

    dirtyFlags = -1L;

    this.rootLayout = (FrameLayout) bindings[0];

    this.rootLayout.setTag(null);

    this.titleText = (TextView) bindings[1];

    this.titleText.setTag(null);

    this.subtitleText = (TextView) bindings[2];

    this.subtitleText.setTag(null);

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
      // Bit 2 is in both masks (5 and 6), so a full invalidation writes both texts.
      dirtyFlags = 4L;
    }

    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index,
      Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId,
      Object Variable) {
    // A value that is not a String fails the cast, and an unknown id returns false and stores
    // nothing.
    boolean variableSet = true;

    if (966 == variableId) {
      setSecondaryText((String) Variable);
    } else if (536 == variableId) {
      setPrimaryText((String) Variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setPrimaryText(String Variable) {
    this.primaryText = Variable;

    synchronized (this) {
      dirtyFlags |= 2L;
    }

    notifyPropertyChanged(536);
    super.requestRebind();
  }

  @Override
  public void setSecondaryText(String Variable) {
    this.secondaryText = Variable;

    synchronized (this) {
      dirtyFlags |= 1L;
    }

    notifyPropertyChanged(966);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0L;
    String secondaryTextStringValue = null;
    String primaryTextStringValue = null;

    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }

    // Both fields are read unconditionally, but each is written only when its own bit or bit 2 is
    // set.
    secondaryTextStringValue = this.secondaryText;
    primaryTextStringValue = this.primaryText;

    // Mask 5 is bit 0 from setSecondaryText plus bit 2, so the secondary string goes to titleText.
    // Mask 6 carries the primary string to subtitleText.
    if ((5L & dirtyFlagsLocal) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, secondaryTextStringValue);
    }

    if ((6L & dirtyFlagsLocal) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, primaryTextStringValue);
    }
  }
}
