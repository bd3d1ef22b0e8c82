/*
 * One-way data binding for a wallet list item, extending HeaderBinding, that shows a
 * HeaderViewModel's card. It displays the nickname, subtitle, icon, logo alpha and content
 * descriptions, plus a formatted account-number footer. Property notifications land in
 * onFieldChange and set one dirty bit each. setViewModel and invalidateAll also set bits and
 * request a rebind. executeBindings then snapshots and clears the bits under the lock, calls only
 * the getters whose masks match, and writes the affected views. No view writes back to the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.InputViewUtils;
import analytics.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.CreditCard;
import app.wallet.HeaderViewModel;
import com.ifactorconsulting.acelectric.R;

public class WalletItemBinding extends HeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only R.id.wallet_item_delete lacks a binding expression. It takes slot 7, after the bound
   * views in slots 0 to 6.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.wallet_item_delete, 7);
  }
  /**
   * Pending-update bits, guarded by synchronized(this). 0x1 to 0x200 track the view model and its
   * properties, and 0x400 is the full invalidate. 0x800 and 0x1000 record the active branch in the
   * local copy only.
   */
  private long dirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 8 slots: bound views 0 to 6 and the id-only view at 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, viewIds));
  }
  private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot holds the view model. The parent receives the views by array index, and
    // the fields whose tags are cleared below come from it.
    super(bindingComponent, root, 1
        , (TextView) bindings[4]
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the markers mapBindings used to find each bound view, before the root is tagged with
    // this binding.
    this.titleText.setTag(null);
    this.rightIcon.setTag(null);
    this.subtitleText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.trailingIcon.setTag(null);
    this.detailText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x400 alone suffices because every mask in executeBindings includes it. Earlier bits are
      // overwritten, not kept.
      dirtyFlags = 1024;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((HeaderViewModel) object, fieldId);
    }
    return false;
  }
  // Each observed property of the view model owns one dirty bit.
  private boolean onChangeViewModel(HeaderViewModel ViewModel, int fieldId) {
    // fieldId 0 means all properties may have changed. It sets 0x1, which every mask includes.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 512) {
      synchronized(this) {
        // 0x2 feeds mask 0x403: the trailing icon's content description.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 513) {
      synchronized(this) {
        // 0x4 feeds mask 0x405: the trailing icon image.
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 867) {
      synchronized(this) {
        // 0x8 feeds mask 0x409: detailText visibility.
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 565) {
      synchronized(this) {
        // 0x10 feeds mask 0x411: the detailText subtitle.
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 1029) {
      synchronized(this) {
        // 0x20 feeds mask 0x421: the footer account-number text and its description.
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 462) {
      synchronized(this) {
        // 0x40 feeds mask 0x441: titleText visibility.
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 456) {
      synchronized(this) {
        // 0x80 feeds mask 0x481: subtitleText visibility and the nickname.
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 277) {
      synchronized(this) {
        // 0x100 feeds mask 0x501: the logo alpha on rightIcon.
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 276) {
      synchronized(this) {
        // 0x200 feeds mask 0x601: the logo content description.
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1023 is accepted and routed to setViewModel. Any other id returns false without
    // touching state.
    if (1023 == variableId) {
      setViewModel((HeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(HeaderViewModel ViewModel) {
    // Moves the observer from any previous model to the new one, so the old model's notifications
    // stop marking bits.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. The branch bits added below go only into this local copy.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String accountNumber = null;
    java.lang.String accountNumberText = null;
    java.lang.String accountNumberContentDescription = null;
    java.lang.String logoContentDescription = null;
    boolean iconTextVisible = false;
    HeaderViewModel viewModel = this.viewModel;
    float logoAlpha = 0.0f;
    boolean nicknameVisible = false;
    boolean subtitleVisible = false;
    java.lang.String iconContentDescription = null;
    int viewModelIconImage = 0;
    java.lang.String viewModelSubtitle = null;

    if ((dirtyFlags & 0x7ffL) != 0) {

        if (((dirtyFlags & 0x481L) != 0) && viewModel != null) {
                nicknameVisible = viewModel.isNicknameVisible();
        }
        if (((dirtyFlags & 0x601L) != 0) && viewModel != null) {
                logoContentDescription = viewModel.getLogoContentDescription();
        }
        if (((dirtyFlags & 0x409L) != 0) && viewModel != null) {
                subtitleVisible = viewModel.isSubtitleVisible();
        }
        if (((dirtyFlags & 0x411L) != 0) && viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
        }
        if (((dirtyFlags & 0x501L) != 0)) {

                // A null view model counts as inactive.
                boolean viewModelActive = (viewModel) != null ? viewModel.isActive() : false;

            if (((dirtyFlags & 0x501L) != 0)) {
                if(viewModelActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // Example: an inactive card draws its logo at 0.35 alpha, so it appears dimmed, while
            // an active card uses 1.0.
            logoAlpha = viewModelActive ? 1.0f : 0.35f;
        }
        if (((dirtyFlags & 0x405L) != 0) && viewModel != null) {
                viewModelIconImage = viewModel.getIconImage();
        }
        if (((dirtyFlags & 0x403L) != 0) && viewModel != null) {
                iconContentDescription = viewModel.getIconContentDescription();
        }
        if (((dirtyFlags & 0x441L) != 0) && viewModel != null) {
                iconTextVisible = viewModel.isIconTextVisible();
        }
        if (((dirtyFlags & 0x421L) != 0)) {

                // With no view model or no wallet item, accountNumber stays null and is still
                // passed to both format calls.
                CreditCard creditCard = (viewModel) != null ? viewModel.getWalletItem() : null;
                if (creditCard != null) {
                        accountNumber = creditCard.getAccountNumber();
                }

                // The display text and the accessibility description use two string resources
                // formatted with the same account number.
                accountNumberText = java.lang.String.format(footerText.getResources().getString(R.string.wallet_item_account_number), accountNumber);
                accountNumberContentDescription = java.lang.String.format(footerText.getResources().getString(R.string.wallet_item_account_number_accessibility), accountNumber);
        }
    }
    if ((dirtyFlags & 0x441L) != 0) {

        ViewBindings.setViewVisible(this.titleText, iconTextVisible);
    }
    if ((dirtyFlags & 0x501L) != 0) {

        // These SDK checks follow the API levels at which setAlpha and setContentDescription
        // appeared on View.
        if (getBuildSdkInt() >= 11) {

            this.rightIcon.setAlpha(logoAlpha);
        }
    }
    if ((dirtyFlags & 0x601L) != 0) {

        if (getBuildSdkInt() >= 4) {

            this.rightIcon.setContentDescription(logoContentDescription);
        }
    }
    if ((dirtyFlags & 0x481L) != 0) {

        ViewBindings.setViewVisible(this.subtitleText, nicknameVisible);
        // The nickname is read here under the same 0x481 mask rather than in the block above. A
        // missing view model or wallet item clears the text.
        TextViewBindingAdapter.setText(this.subtitleText, viewModel != null && viewModel.getWalletItem() != null ? viewModel.getWalletItem().getNickname() : null);
    }
    if ((dirtyFlags & 0x403L) != 0) {

        if (getBuildSdkInt() >= 4) {

            this.trailingIcon.setContentDescription(iconContentDescription);
        }
    }
    if ((dirtyFlags & 0x405L) != 0) {

        // The image is applied by resource id, which is 0 when there is no view model.
        InputViewUtils.setImageResourceValue(this.trailingIcon, viewModelIconImage);
    }
    if ((dirtyFlags & 0x409L) != 0) {

        ViewBindings.setViewVisible(this.detailText, subtitleVisible);
    }
    if ((dirtyFlags & 0x411L) != 0) {

        TextViewBindingAdapter.setText(this.detailText, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x421L) != 0) {

        if (getBuildSdkInt() >= 4) {

            this.footerText.setContentDescription(accountNumberContentDescription);
        }
        TextViewBindingAdapter.setText(this.footerText, accountNumberText);
    }
  }
}
