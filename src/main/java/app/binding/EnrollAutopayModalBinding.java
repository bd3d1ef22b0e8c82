/*
 * Binds an ActionModel to an autopay enrollment modal. Five text views get the model's strings,
 * the legal text view gets both text and visibility, and two inner layouts get visibility. Setting
 * the model or changing one of its properties ORs bits into dirtyFlags and requests a rebind.
 * executeBindings then takes the flags, zeroes them under the lock, and refreshes only the views
 * whose mask overlaps the taken bits. Bit 10 is the invalidate-all bit and appears in every mask,
 * so a full invalidation refreshes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.payment.ActionModel;

import com.ifactorconsulting.acelectric.R;

public class EnrollAutopayModalBinding extends SplashButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags;
  private final LinearLayout rootLayout;
  private final TextView titleText;
  private final TextView subtitleText;
  private final TextView bodyText;
  private final TextView enrollButtonText;
  private final TextView footerText;
  private final TextView legalText;
  private final LinearLayout contentLayout;
  private final LinearLayout buttonLayout;

  static {
    // These four views are found by id rather than by binding tag. Their values 9 to 12 are their
    // slots in the array from mapBindings, after the nine tagged views in slots 0 to 8.
    sViewsWithIds = new SparseIntArray();

    sViewsWithIds.put(R.id.close_modal_image, 9);

    sViewsWithIds.put(R.id.modal_image_layout, 10);

    sViewsWithIds.put(R.id.modal_image_view, 11);

    sViewsWithIds.put(R.id.enroll_autopay_button, 12);
  }

  public EnrollAutopayModalBinding(DataBindingComponent bindingComponent, View root) {
    // Maps 13 views under root into one array, placing tagged views by tag index and the four ids
    // above at their listed slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private EnrollAutopayModalBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[9], (Button) bindings[12], (RelativeLayout) bindings[10], (ImageView) bindings[11]);

    // Marks every bit pending while construction runs; invalidateAll below then narrows the flags
    // to bit 10 alone.
    dirtyFlags = -1L;

    this.rootLayout = (LinearLayout) bindings[0];

    this.rootLayout.setTag(null);

    this.titleText = (TextView) bindings[1];

    this.titleText.setTag(null);

    this.subtitleText = (TextView) bindings[2];

    this.subtitleText.setTag(null);

    this.bodyText = (TextView) bindings[3];

    this.bodyText.setTag(null);

    this.enrollButtonText = (TextView) bindings[4];

    this.enrollButtonText.setTag(null);

    this.footerText = (TextView) bindings[5];

    this.footerText.setTag(null);

    this.legalText = (TextView) bindings[6];

    this.legalText.setTag(null);

    this.contentLayout = (LinearLayout) bindings[7];

    this.contentLayout.setTag(null);

    this.buttonLayout = (LinearLayout) bindings[8];

    this.buttonLayout.setTag(null);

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
      // Bit 10 alone is enough, because every refresh mask in executeBindings includes it, so the
      // next pass rebinds every view regardless of the other bits.
      dirtyFlags = 1024L;
    }

    requestRebind();
  }

  /**
   * Only local field 0 is observed, which is the model registered by setModel; any other index is
   * ignored and reports no change.
   */
  @Override
  protected boolean onFieldChange(
      int index, Object object, int fieldId) {
    switch (index) {
      case 0:
        return onChangeModel((ActionModel) object, fieldId);
    }

    return false;
  }

  /**
   * Each known field id ORs in its own bit, from bit 0 for id 0 up to bit 9 for id 862, and
   * returns true so a rebind follows. An unknown id returns false and leaves the flags alone. For
   * example, id 646 sets 16 (bit 4), which only the 1041 mask tests, so only enrollButtonText is
   * refreshed.
   */
  private boolean onChangeModel(ActionModel model,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }

      return true;
    } else if (fieldId == 537) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }

      return true;
    } else if (fieldId == 178) {
      synchronized (this) {
        dirtyFlags |= 4L;
      }

      return true;
    } else if (fieldId == 651) {
      synchronized (this) {
        dirtyFlags |= 8L;
      }

      return true;
    } else if (fieldId == 646) {
      synchronized (this) {
        dirtyFlags |= 16L;
      }

      return true;
    } else if (fieldId == 176) {
      synchronized (this) {
        dirtyFlags |= 32L;
      }

      return true;
    } else if (fieldId == 848) {
      synchronized (this) {
        dirtyFlags |= 64L;
      }

      return true;
    } else if (fieldId == 977) {
      synchronized (this) {
        dirtyFlags |= 128L;
      }

      return true;
    } else if (fieldId == 801) {
      synchronized (this) {
        dirtyFlags |= 256L;
      }

      return true;
    } else if (fieldId == 862) {
      synchronized (this) {
        dirtyFlags |= 512L;
      }

      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId,
      Object Variable) {
    boolean variableSet = true;

    if (1023 == variableId) {
      setModel((ActionModel) Variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public void setModel(ActionModel Variable) {
    // Registers the model as observed field 0, replacing any earlier one, so its later property
    // changes come back through onFieldChange.
    updateRegistration(0, Variable);
    this.model = Variable;

    synchronized (this) {
      // Bit 0 is in every refresh mask, so a new model refreshes every bound view, just as
      // invalidation does.
      dirtyFlags |= 1L;
    }

    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0L;
    String subtitleTextModelSubtitleText = null;
    String legalTextModelLegalText = null;
    String bodyTextModelBodyText = null;
    String titleTextModelTitleText = null;
    String footerTextModelFooterText = null;
    String enrollButtonTextModelEnrollButt = null;
    boolean isContentVisibleModelIsContentVi = false;
    boolean isButtonVisibleModelIsButtonVisi = false;
    boolean isLegalVisibleModelIsLegalVisibl = false;

    synchronized (this) {
      // Takes the flags and clears them in one locked step, so a change that arrives during this
      // pass sets fresh bits and triggers a later pass instead of being lost.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }

    ActionModel model = this.model;

    // Each getter is read only when its mask overlaps the taken bits. With a null model the
    // strings stay null and the visibility flags stay false, and those values are still written to
    // the views.
    if ((0x7ffL & dirtyFlagsLocal) != 0) {
      if ((dirtyFlagsLocal & 1029L) != 0 && model != null) {
        subtitleTextModelSubtitleText = model.getSubtitleText();
      }

      // 1153 is 1024 plus 128 plus 1: the invalidate-all bit, the bit for field id 977, and the
      // whole-model bit.
      if ((dirtyFlagsLocal & 1153L) != 0 && model != null) {
        legalTextModelLegalText = model.getLegalText();
      }

      if ((dirtyFlagsLocal & 1033L) != 0 && model != null) {
        bodyTextModelBodyText = model.getBodyText();
      }

      if ((dirtyFlagsLocal & 1027L) != 0 && model != null) {
        titleTextModelTitleText = model.getTitleText();
      }

      if ((dirtyFlagsLocal & 1057L) != 0 && model != null) {
        footerTextModelFooterText = model.getFooterText();
      }

      if ((dirtyFlagsLocal & 1041L) != 0 && model != null) {
        enrollButtonTextModelEnrollButt = model.getEnrollButtonText();
      }

      if ((dirtyFlagsLocal & 1281L) != 0 && model != null) {
        isContentVisibleModelIsContentVi = model.isContentVisible();
      }

      if ((dirtyFlagsLocal & 1537L) != 0 && model != null) {
        isButtonVisibleModelIsButtonVisi = model.isButtonVisible();
      }

      if ((dirtyFlagsLocal & 1089L) != 0 && model != null) {
        isLegalVisibleModelIsLegalVisibl = model.isLegalVisible();
      }
    }

    if ((dirtyFlagsLocal & 1027L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextModelTitleText);
    }

    if ((dirtyFlagsLocal & 1029L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextModelSubtitleText);
    }

    if ((dirtyFlagsLocal & 1033L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, bodyTextModelBodyText);
    }

    if ((dirtyFlagsLocal & 1041L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enrollButtonText, enrollButtonTextModelEnrollButt);
    }

    if ((dirtyFlagsLocal & 1057L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footerTextModelFooterText);
    }

    // The legal text view has two separate bindings, visibility under mask 1089 and text under
    // mask 1153, so either one can refresh without the other.
    if ((dirtyFlagsLocal & 1089L) != 0) {
      ViewBindings.setViewVisible(this.legalText, isLegalVisibleModelIsLegalVisibl);
    }

    if ((dirtyFlagsLocal & 1153L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalText, legalTextModelLegalText);
    }

    if ((dirtyFlagsLocal & 1281L) != 0) {
      ViewBindings.setViewVisible(this.contentLayout, isContentVisibleModelIsContentVi);
    }

    if ((dirtyFlagsLocal & 1537L) != 0) {
      ViewBindings.setViewVisible(this.buttonLayout, isButtonVisibleModelIsButtonVisi);
    }
  }
}
