/*
 * Generated binding for a summary row that shows two strings from a DetailViewModel's
 * AccountSummary in labelView and valueView and toggles a spacer. setItem registers the model as
 * observed field 0, so its property changes return through onFieldChange as dirty bits.
 * executeBindings then calls only the getters whose bits are set and pushes the results to the
 * matching views. Bit 0x8 is the invalidate-all bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


import viewmodel.DetailViewModel;
import app.model.AccountSummary;

public class PaymentSummaryBinding extends ItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view here is found by id. mapBindings fills all four slots from the tagged
   * views.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  private final TextView labelView;

  private long pendingFlags = -1L;

  private final Space spacer;

  private final TextView valueView;

  public PaymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PaymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the observed DetailViewModel in slot 0.
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.spacer = (Space) bindings[1];
    this.spacer.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    this.valueView = (TextView) bindings[3];
    this.valueView.setTag(null);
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
      // 0x8 sits above the three property bits, and every mask in executeBindings (0xf, 0xd, 0xb)
      // includes it. A full invalidate therefore refreshes every view.
      pendingFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        return onFieldChange((DetailViewModel) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Bit map: fieldId 0 (the whole object changed) sets 0x1, 338 sets 0x2, and 995 sets 0x4. In
   * executeBindings, 0xd = 0x8|0x4|0x1 drives the two texts and 0xb = 0x8|0x2|0x1 drives the
   * spacer. So a change to 338 re-reads only isSpaced, and a change to 995 re-reads only the
   * summary names.
   */
  private boolean onFieldChange(DetailViewModel item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 338) {
      synchronized(this) {
        pendingFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 995) {
      synchronized(this) {
        pendingFlags |= 0x4L;
      }
      return true;
    }
    // Returning false for unknown property ids means no rebind is scheduled for them.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variableId 1023 is accepted and routed to setItem. Any other id returns false, meaning
    // it was not consumed.
    if (1023 == variableId) {
      setItem((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(DetailViewModel item) {
    // updateRegistration moves the observer from the previous item to the new one, or drops it
    // when item is null, before the field is replaced.
    updateRegistration(0, item);
    this.itemBinding = item;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    // notifyPropertyChanged announces the variable change, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock lets changes that arrive during this pass
      // set fresh bits for the next pass.
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // A null item or a null summary leaves both strings null and isSpaced false. The texts are
    // then cleared, and the spacer helper receives false.
    DetailViewModel item = itemBinding;
    String pairFirst = null;
    boolean isSpaced = false;
    String pairSecond = null;

    if ((dirtyFlags & 0xfL) != 0) {

        if (((dirtyFlags & 0xdL) != 0)) {
                if (item != null) {
                    AccountSummary summary = item.getSummary();
                    if (summary != null) {
                        pairFirst = summary.getFirstName();
                        pairSecond = summary.getLastName();
                    }
                }
        }
        if (((dirtyFlags & 0xbL) != 0)) {
                if (item != null) {
                    isSpaced = item.isSpaced();
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        analytics.ViewBindings.setViewVisible(this.spacer, isSpaced);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, pairFirst);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, pairSecond);
    }
  }
}
