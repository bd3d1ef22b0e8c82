/*
 * Binds an AccountViewModel to a release-information screen with a header, a three-option radio
 * list, a loading animation and a caption. setReleaseInfo, or setVariable with id 1023, stores the
 * model as observed field 0. Each property change sets one dirty bit in onFieldChange.
 * executeBindings then reads only the properties whose mask contains a set bit and pushes
 * visibility, text, content descriptions and radio drawables to the views. Bit 0x1 (model
 * replaced) and bit 0x100 (invalidateAll) appear in every mask, so either one refreshes
 * everything.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.account.model.AccountViewModel;

public class PreferenceOptionsBinding extends ReleaseInformationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the three option rows are found by id, at slots 10 to 12. The remaining slots hold the
    // root at 0 and the other views.
    sViewsWithIds.put(R.id.pref_1_layout, 10);
    sViewsWithIds.put(R.id.pref_2_layout, 11);
    sViewsWithIds.put(R.id.pref_3_layout, 12);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows it to 0x100. Access is guarded
   * by synchronized(this).
   */
  private long mDirtyFlags = -1L;

  // views
  private final RelativeLayout rootLayout;
  private final LinearLayout optionLayout;
  private final ImageView icon1;
  private final ImageView icon2;
  private final ImageView icon3;
  private final LottieAnimationView animationView;
  private final TextView captionText;

  public PreferenceOptionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PreferenceOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the observed AccountViewModel.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Tags are cleared after mapping because they only located views during mapBindings.
    this.headerLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.animationView = (LottieAnimationView) bindings[4];
    this.animationView.setTag(null);
    this.captionText = (TextView) bindings[5];
    this.captionText.setTag(null);
    this.optionLayout = (LinearLayout) bindings[6];
    this.optionLayout.setTag(null);
    this.icon2 = (ImageView) bindings[7];
    this.icon2.setTag(null);
    this.icon1 = (ImageView) bindings[8];
    this.icon1.setTag(null);
    this.icon3 = (ImageView) bindings[9];
    this.icon3.setTag(null);
    this.versionText.setTag(null);
    this.dateText.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 is part of every mask in executeBindings, so this forces one full rebind.
        mDirtyFlags = 0x100L;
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
      // Accepts only variable id 1023, which is routed to setReleaseInfo. Other ids return false.
      if (1023 == variableId) {
        setReleaseInfo((AccountViewModel) variable);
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
        return onChangeViewModel((AccountViewModel) object, fieldId);
    }
    return false;
  }
    @Override
    public void setReleaseInfo(AccountViewModel ViewModel) {
      // Switches observation to the new model before storing it, so changes on the old model no
      // longer set bits here.
      updateRegistration(0, ViewModel);
      this.releaseInfo = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1023);
      super.requestRebind();
    }

  private boolean onChangeViewModel(AccountViewModel object, int fieldId) {
    // One bit per property. 825 sets 0x2 (content), 42 sets 0x4 (label), 14 sets 0x8 (account id),
    // 7 sets 0x10 (version text), 502 sets 0x20 (caption), 304 sets 0x40 (button) and 221 sets
    // 0x80 (radio selection). fieldId 0 marks the whole object.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      if (fieldId == 825) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      if (fieldId == 42) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      if (fieldId == 14) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      if (fieldId == 7) {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      if (fieldId == 502) {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      if (fieldId == 304) {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      if (fieldId == 221) {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    // Unrecognised ids return false and request no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Taking and clearing the flags under the lock means a change made during binding starts a
        // new pass rather than being lost.
        mDirtyFlags = 0;
    }
      AccountViewModel ViewModel = this.releaseInfo;
    boolean viewModelVersionTextIsEmpty = false;
    boolean viewModelShowCaption = false;
    boolean viewModelShowContent = false;
    java.lang.String viewModelPendingAlias = null;
    java.lang.String viewModelAccountId = null;
    java.lang.String viewModelVersionText = null;
    java.lang.String viewModelAccountNumberText = null;
    java.lang.String viewModelAccessibilityLabel = null;
    boolean viewModelShowBtn = false;
    boolean pendingAliasEquals03 = false;
    boolean pendingAliasEquals02 = false;
    boolean pendingAliasEquals01 = false;
    Drawable icon1Drawable = null;
    Drawable icon2Drawable = null;
    Drawable icon3Drawable = null;
    java.lang.String icon1ContentDescription = null;
    java.lang.String icon2ContentDescription = null;
    java.lang.String icon3ContentDescription = null;

    // Each mask is one property bit plus 0x1 and 0x100. Example: fieldId 7 sets 0x10. Since 0x10 &
    // 0x111 is nonzero, only the version text and its hidden state are recomputed.
    if ((dirtyFlags & 0x1ffL) != 0) {


        if ((dirtyFlags & 0x111L) != 0) {
          if (ViewModel != null) {
            // read ViewModel.versionText
            viewModelVersionText = ViewModel.getDisplayName();
          }
          // Evaluates to true for a null model or a null or empty name, and that is the value
          // setViewHidden receives.
          viewModelVersionTextIsEmpty = TextUtils.isEmpty(viewModelVersionText);
        }
        if (((dirtyFlags & 0x103L) != 0) && (ViewModel != null)) {
          // read ViewModel.showContent
          viewModelShowContent = ViewModel.isLoaded();
        }
        if ((dirtyFlags & 0x109L) != 0) {
          if (ViewModel != null) {
            // read ViewModel.accountId
            viewModelAccountId = ViewModel.getAccountId();
          }
          // Formats even when the model is null, passing a null id into the account-number
          // pattern.
          viewModelAccountNumberText = String.format(dateText.getResources().getString(R.string.account_info_number_format), viewModelAccountId);
        }
        if (((dirtyFlags & 0x105L) != 0) && (ViewModel != null)) {
          // read ViewModel.accessibilityLabel
          viewModelAccessibilityLabel = ViewModel.getAccessibilityLabel();
        }
        if (((dirtyFlags & 0x121L) != 0) && (ViewModel != null)) {
          // read ViewModel.showCaption
          viewModelShowCaption = ViewModel.isLoading();
        }
        if (((dirtyFlags & 0x141L) != 0) && (ViewModel != null)) {
          // read ViewModel.showBtn
          viewModelShowBtn = ViewModel.isIdle();
        }
      if ((dirtyFlags & 0x181L) != 0) {
        if (ViewModel != null) {
          // read ViewModel.pendingAlias
          viewModelPendingAlias = ViewModel.getPendingAlias();
        }
        // A null alias leaves all three flags false, so every option shows as deselected. Matching
        // ignores case, and at most one flag can be true because the three strings differ.
        if (viewModelPendingAlias != null) {
          pendingAliasEquals03 = viewModelPendingAlias.equalsIgnoreCase("03");
          pendingAliasEquals02 = viewModelPendingAlias.equalsIgnoreCase("02");
          pendingAliasEquals01 = viewModelPendingAlias.equalsIgnoreCase("01");
        }
      if((dirtyFlags & 0x181L) != 0) {
        if(pendingAliasEquals03) {
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x40000L;
        }
        else {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x20000L;
        }
      }
      if((dirtyFlags & 0x181L) != 0) {
        if(pendingAliasEquals02) {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
        }
        else {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
        }
      }
      if((dirtyFlags & 0x181L) != 0) {
        if(pendingAliasEquals01) {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x100000L;
        }
        else {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x80000L;
        }
      }
        // each radio icon shows as selected when the pending alias matches its option
        icon3Drawable = pendingAliasEquals03 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon3.getContext(), R.drawable.ic_action_radiobutton_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon3.getContext(), R.drawable.ic_action_radiobutton_deselected);
        // Example: alias "02" gives icon2 the selected drawable and content_selected. icon1 and
        // icon3 get the deselected drawable and R.string.empty.
        icon3ContentDescription = pendingAliasEquals03 ? icon3.getResources().getString(R.string.content_selected) : icon3.getResources().getString(R.string.empty);
        icon2ContentDescription = pendingAliasEquals02 ? icon2.getResources().getString(R.string.content_selected) : icon2.getResources().getString(R.string.empty);
        icon2Drawable = pendingAliasEquals02 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon2.getContext(), R.drawable.ic_action_radiobutton_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon2.getContext(), R.drawable.ic_action_radiobutton_deselected);
        icon1ContentDescription = pendingAliasEquals01 ? icon1.getResources().getString(R.string.content_selected) : icon1.getResources().getString(R.string.empty);
        icon1Drawable = pendingAliasEquals01 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(icon1.getContext(), R.drawable.ic_action_radiobutton_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(icon1.getContext(), R.drawable.ic_action_radiobutton_deselected);
      }
    }
    if ((dirtyFlags & 0x103L) != 0) {
      // The header and the option rows share one flag, so both follow isLoaded together.
      ViewBindings.setViewVisible(this.headerLayout, viewModelShowContent);
      ViewBindings.setViewVisible(this.optionLayout, viewModelShowContent);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      // The animation follows isLoading and the caption follows isIdle. Each is rebound only on
      // its own bit (0x20 or 0x40) or on a full refresh.
      ViewBindings.setViewVisible(this.animationView, viewModelShowCaption);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      ViewBindings.setViewVisible(this.captionText, viewModelShowBtn);
    }
      if((dirtyFlags & 0x181L) != 0) {
        // setContentDescription needs SDK 4, so the guard keeps these calls off older builds.
        if (getBuildSdkInt() >= 4) {
            this.icon2.setContentDescription(icon2ContentDescription);
            this.icon1.setContentDescription(icon1ContentDescription);
            this.icon3.setContentDescription(icon3ContentDescription);
        }
        // All three drawables are pushed on each radio refresh, including the deselected ones, so
        // a previous selection is replaced.
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon2, icon2Drawable);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon1, icon1Drawable);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon3, icon3Drawable);
      }
      if ((dirtyFlags & 0x111L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionText);
        // Text and hidden state update together on the same mask, so they stay in step.
        ViewBindings.setViewHidden(this.versionText, viewModelVersionTextIsEmpty);
      }
      if ((dirtyFlags & 0x105L) != 0) {
        if (getBuildSdkInt() >= 4) {
            // The accessibility label is set on dateText, the same view that shows the formatted
            // account number.
            this.dateText.setContentDescription(viewModelAccessibilityLabel);
        }
      }
      if ((dirtyFlags & 0x109L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelAccountNumberText);
      }
  }
}
