/*
 * Binds an AccountPickerViewModel to an account loader row. The nickname and display name go into
 * two text views and a loading message into a label. A Lottie animation stays visible while
 * accounts load, and the model's style picks the colours, the animation file and the divider
 * alpha. Property callbacks from the registered model, setModel and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the lock
 * and updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import accountpicker.AccountPickerViewModel;
import analytics.InputViewUtils;
import analytics.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding2.TextViewBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

/**
 * DetailSheetBinding receives seven of the ten mapped views through its constructor. The root
 * frame, the Lottie view and the label are held here.
 */
public class AccountLoaderBinding extends DetailSheetBinding {
   /**
    * With no included layouts and no id-only views, mapBindings finds views only by their binding
    * tags.
    */
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   private final FrameLayout root;
   private final LottieAnimationView lottieView;
   private final TextView labelView;
   // The base's fields under the names this class reads.
   private final View dividerTop = groupDivider, dividerBottom = bottomDivider;
   private final ConstraintLayout container = layoutItem;
   private final TextView valueText = subtitleText;
   private final ImageView startIcon = layoutIcon;
   // Bit set of bindings that still have to be applied
   private long dirtyFlags = -1L;

   public AccountLoaderBinding(final DataBindingComponent bindingComponent, final View root) {
      // mapBindings collects the ten tagged views under root into an array indexed by tag
      // position, and the private constructor takes views from it.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
   }

   private AccountLoaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      super(bindingComponent, root, 1, (TextView) bindings[7], (View) bindings[4], (View) bindings[9], (ConstraintLayout) bindings[3], (TextView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[5]);
      // Each binding tag is cleared once its view is taken, setRootTag lets the binding be found
      // from root, and invalidateAll marks everything dirty so the first executeBindings fills
      // every view.
      this.titleText.setTag(null);
      this.dividerTop.setTag(null);
      this.dividerBottom.setTag(null);
      this.container.setTag(null);
      this.valueText.setTag(null);
      this.startIcon.setTag(null);
      this.endIcon.setTag(null);
      this.root = (FrameLayout) bindings[0];
      this.root.setTag(null);
      this.lottieView = (LottieAnimationView) bindings[1];
      this.lottieView.setTag(null);
      this.labelView = (TextView) bindings[2];
      this.labelView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x400 is the full-refresh bit, and every mask executeBindings tests against the stored
         // flags includes it.
         this.dirtyFlags = 0x400L;
      }

      // requestRebind schedules executeBindings rather than running it here.
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      // Local field 0 is the model registered in setModel. It is the only slot, matching the
      // localFieldCount of 1 passed to the base.
      switch (localFieldId) {
         case 0:
            return this.onChangeItem((AccountPickerViewModel) object, fieldId);
      }
      return false;
   }

   /**
    * Turns a model property id into the dirty bits of the views that read it, and fieldId 0 marks
    * the whole model. 497 sets 0x1f2, refreshing the Lottie visibility, accessibility label,
    * account-list views, end icon, display name and nickname. 213 sets 0x1d0, refreshing the
    * accessibility label, end icon, display name and nickname. A true result makes the base
    * request a rebind, while unknown ids return false and are ignored.
    */
   private boolean onChangeItem(AccountPickerViewModel Item, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else if (fieldId == 497) {
         synchronized (this) {
            this.dirtyFlags |= 0x1f2L;
         }
         return true;
      } else if (fieldId == 941) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else if (fieldId == 505) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      } else if (fieldId == 213) {
         synchronized (this) {
            this.dirtyFlags |= 0x1d0L;
         }
         return true;
      } else if (fieldId == 183) {
         synchronized (this) {
            this.dirtyFlags |= 0x10L;
         }
         return true;
      } else if (fieldId == 550) {
         synchronized (this) {
            this.dirtyFlags |= 0x20L;
         }
         return true;
      } else if (fieldId == 542) {
         synchronized (this) {
            this.dirtyFlags |= 0x40L;
         }
         return true;
      } else if (fieldId == 215) {
         synchronized (this) {
            this.dirtyFlags |= 0x80L;
         }
         return true;
      } else if (fieldId == 211) {
         synchronized (this) {
            this.dirtyFlags |= 0x100L;
         }
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setModel(AccountPickerViewModel Model) {
      // Registers the model as local field 0 so its property callbacks reach onFieldChange,
      // replacing any model registered before.
      this.updateRegistration(0, Model);
      this.model = Model;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      // 1023 is the id setVariable accepts for the model.
      notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only id 1023 is handled, and false tells the caller this binding has no such variable.
      switch (variableId) {
         case 1023:
            setModel((AccountPickerViewModel) variable);
            break;
         default:
            return false;
      }
      return true;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      // The flags are snapshotted and cleared under the lock, so a change that arrives while views
      // update sets fresh bits and leads to another pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      AccountPickerViewModel Item = this.model;
      boolean onPrimary = true;
      AccountPickerViewModel.Style noStyle = null;
      int endIconRes;
      String nickname;
      AccountPickerViewModel.Style itemStyle;
      boolean onBlack;
      int endIconTint;
      int dividerColor;
      int titleColor;
      int valueColor;
      int startIconTint;
      String lottieFile;
      String accessibilityLabel;
      String loadingMessage;
      boolean lottieHidden;
      String displayName;
      boolean multipleAccounts;

      // 0x7ff covers every stored bit, and every test below uses a subset of it, so with no bit
      // set nothing is read from the model.
      if ((dirtyFlags & 0x7ffL) != 0) {
         // safeUnbox turns a null index, or the null from a missing model, into 0.
         endIconRes = (dirtyFlags & 0x441L) != 0 ? ViewDataBinding.safeUnbox(Item != null ? Item.getAccountIndex() : null) : 0;
         if ((dirtyFlags & 0x601L) != 0 && Item != null) {
            // value is read but not bound to any view
            Item.getAccountCount();
         }
         nickname = (dirtyFlags & 0x501L) != 0 && Item != null ? Item.getAccountNickname() : null;
         if ((dirtyFlags & 0x411L) != 0 && Item != null) {
            accessibilityLabel = Item.getAccessibilityLabel();
         } else {
            accessibilityLabel = null;
         }
         if ((dirtyFlags & 0x421L) != 0 && Item != null) {
            multipleAccounts = Item.hasMultipleAccounts();
         } else {
            multipleAccounts = false;
         }
         if ((dirtyFlags & 0x409L) != 0 && Item != null) {
            loadingMessage = Item.getLoadingMessage();
         } else {
            loadingMessage = null;
         }
         // The animation is hidden unless the model reports that accounts are loading, so with no
         // model it is hidden.
         if ((dirtyFlags & 0x403L) != 0) {
            lottieHidden = !(Item != null ? Item.isLoadingAccounts() : false);
         } else {
            lottieHidden = false;
         }
         if ((dirtyFlags & 0x481L) != 0 && Item != null) {
            displayName = Item.getDisplayName();
         } else {
            displayName = null;
         }
         // Style bits are a whole-model change (0x1), the style property 941 (0x4) or a full
         // refresh (0x400).
         long styleFlags = dirtyFlags & 0x405L;
         if (styleFlags != 0) {
            // A null model gives a null style, which takes the non-ON_WHITE paths, so every colour
            // is white and the white animation file is used.
            itemStyle = Item != null ? Item.getStyle() : noStyle;
            boolean onWhite = itemStyle == AccountPickerViewModel.Style.ON_WHITE;
            onBlack = itemStyle == AccountPickerViewModel.Style.ON_BLACK;
            if (styleFlags != 0) {
               if (onWhite) {
                  dirtyFlags |= 0x4000L;
                  dirtyFlags |= 0x40000L;
                  dirtyFlags |= 0x100000L;
                  dirtyFlags |= 0x400000L;
                  dirtyFlags |= 0x1000000L;
                  dirtyFlags |= 0x4000000L;
               } else {
                  dirtyFlags |= 0x2000L;
                  dirtyFlags |= 0x20000L;
                  dirtyFlags |= 0x80000L;
                  dirtyFlags |= 0x200000L;
                  dirtyFlags |= 0x800000L;
                  dirtyFlags |= 0x2000000L;
               }
            }
            // 0x800 is added only for styles other than ON_BLACK and gates the ON_PRIMARY alpha
            // computed further down, while ON_BLACK adds 0x1000 instead.
            if ((dirtyFlags & 0x405L) != 0) {
               if (onBlack) {
                  dirtyFlags |= 0x1000L;
               } else {
                  dirtyFlags |= 0x800L;
               }
            }
            ImageView endIconView = endIcon;
            // ON_WHITE picks themed colours: colorPrimary, accent_gray, deep_gray twice and
            // action_blue. Any other style uses white for all five.
            endIconTint = onWhite ? ViewDataBinding.getColorFromResource(endIconView, R.color.colorPrimary)
                  : ViewDataBinding.getColorFromResource(endIconView, R.color.white);
            View dividerView = dividerBottom;
            dividerColor = onWhite ? ViewDataBinding.getColorFromResource(dividerView, R.color.accent_gray)
                  : ViewDataBinding.getColorFromResource(dividerView, R.color.white);
            TextView titleView = titleText;
            titleColor = onWhite ? ViewDataBinding.getColorFromResource(titleView, R.color.deep_gray)
                  : ViewDataBinding.getColorFromResource(titleView, R.color.white);
            valueColor = onWhite ? ViewDataBinding.getColorFromResource(valueText, R.color.deep_gray)
                  : ViewDataBinding.getColorFromResource(valueText, R.color.white);
            startIconTint = onWhite ? ViewDataBinding.getColorFromResource(startIcon, R.color.action_blue)
                  : ViewDataBinding.getColorFromResource(startIcon, R.color.white);
            lottieFile = onWhite ? "AccountLoader_s9.json" : "AccountLoader_white.json";
         } else {
            itemStyle = null;
            lottieFile = null;
            startIconTint = 0;
            endIconTint = 0;
            dividerColor = 0;
            valueColor = 0;
            onBlack = false;
            titleColor = 0;
         }
      } else {
         itemStyle = null;
         nickname = null;
         lottieFile = null;
         accessibilityLabel = null;
         displayName = null;
         loadingMessage = null;
         endIconRes = 0;
         startIconTint = 0;
         endIconTint = 0;
         dividerColor = 0;
         valueColor = 0;
         onBlack = false;
         titleColor = 0;
         multipleAccounts = false;
         lottieHidden = false;
      }
      long primaryFlags = dirtyFlags & 0x800L;
      float primaryAlpha;
      if (primaryFlags != 0) {
         // onPrimary starts true and is cleared for every style but ON_PRIMARY, giving alpha 0.5
         // for ON_PRIMARY and 1.0 otherwise.
         if (itemStyle != AccountPickerViewModel.Style.ON_PRIMARY) {
            onPrimary = false;
         }
         if (primaryFlags != 0) {
            dirtyFlags |= onPrimary ? 0x10000L : 0x8000L;
         }
         primaryAlpha = onPrimary ? 0.5f : 1f;
      } else {
         primaryAlpha = 0f;
      }
      // The flags are masked again after the branch bits above were added. Only the low style bits
      // decide whether style views are rebound.
      long styleFlags = dirtyFlags & 0x405L;
      // Worked through: ON_BLACK gives 0.3, ON_PRIMARY gives 0.5, and ON_WHITE or a null style
      // gives 1.0. The 0f fallback is never applied, because setAlpha is gated by the same style
      // bits.
      float dividerAlpha = styleFlags != 0 ? onBlack ? 0.3f : primaryAlpha : 0f;
      if ((dirtyFlags & 0x501L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nickname);
      }
      if (styleFlags != 0) {
         this.titleText.setTextColor(titleColor);
         ViewBindingAdapter.setBackground(this.dividerBottom, Converters.convertColorToDrawable(dividerColor));
         this.valueText.setTextColor(valueColor);
         ViewBindings.setLottieFile(this.lottieView, lottieFile);
         // setAlpha needs API 11 and image tint lists need API 21, so these calls are skipped on
         // older devices.
         if (ViewDataBinding.getBuildSdkInt() >= 11) {
            this.dividerBottom.setAlpha(dividerAlpha);
         }
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.startIcon.setImageTintList(Converters.convertColorToColorStateList(startIconTint));
            this.endIcon.setImageTintList(Converters.convertColorToColorStateList(endIconTint));
         }
      }
      if ((dirtyFlags & 0x421L) != 0) {
         // The top divider and start icon show only when hasMultipleAccounts is true. That value
         // is false for a null model.
         ViewBindings.setViewVisible(this.dividerTop, multipleAccounts);
         ViewBindings.setViewVisible(this.startIcon, multipleAccounts);
      }
      // setContentDescription is applied only on API 4 and above.
      if ((dirtyFlags & 0x411L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
         this.container.setContentDescription(accessibilityLabel);
      }
      if ((dirtyFlags & 0x481L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, displayName);
      }
      if ((dirtyFlags & 0x441L) != 0) {
         // The account index itself is passed as the end icon's resource value, 0 when absent.
         InputViewUtils.setImageResourceValue(this.endIcon, endIconRes);
      }
      if ((dirtyFlags & 0x403L) != 0) {
         ViewBindings.setViewInvisible(this.lottieView, lottieHidden);
      }
      if ((dirtyFlags & 0x409L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, loadingMessage);
      }
   }
}
