/*
 * Binds the move-service review screen to its view model, copying text for date of birth, ID type,
 * contact info, account number, ownership type and review summary into labels, and toggling
 * several views from the special-case and loading flags. Model property changes set bits in
 * dirtyFlags through onChangeMoveReview. executeBindings reads each value only when a mask
 * covering its bit is dirty, then pushes it to the views. Bit 0x1 (model replaced) and bit 0x1000
 * (full invalidation) belong to every mask, so either one refreshes the whole screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

import app.moving.MoveServiceReviewViewModel;

public class MoveReviewBinding extends FragmentMovingMoveReviewSubmitBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout rootLayout;

  private final FrameLayout contentFrame;

  // dirty flag
  private long dirtyFlags = -1L;

  static {
    // There are no included layouts; of the 23 binding slots, the id list below fills slots 12 to
    // 22.
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_service_premises_type_label, 12);
    sViewsWithIds.put(R.id.start_service_premises_edit, 13);
    sViewsWithIds.put(R.id.mailing_address_divider, 14);
    sViewsWithIds.put(R.id.ssn_label, 15);
    sViewsWithIds.put(R.id.license_label, 16);
    sViewsWithIds.put(R.id.employment_label, 17);
    sViewsWithIds.put(R.id.dob_label, 18);
    sViewsWithIds.put(R.id.identity_edit, 19);
    sViewsWithIds.put(R.id.identity_divider, 20);
    sViewsWithIds.put(R.id.loading, 21);
    sViewsWithIds.put(R.id.space, 22);
  }

  public MoveReviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private MoveReviewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (View) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[8]
        , (View) bindings[20]
        , (ImageView) bindings[19]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (LottieAnimationView) bindings[21]
        , (View) bindings[14]
        , (Space) bindings[22]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (ImageView) bindings[13]
        , (TextView) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        );
    this.contentDivider.setTag(null);
    this.titleLabel.setTag(null);
    this.subtitleLabel.setTag(null);
    this.valueOne.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 11 is kept here rather than passed to the superclass; it is the view that the loading
    // flag drives.
    this.contentFrame = (FrameLayout) bindings[11];
    this.contentFrame.setTag(null);
    this.labelTwo.setTag(null);
    this.valueTwo.setTag(null);
    this.labelThree.setTag(null);
    this.valueThree.setTag(null);
    this.iconThree.setTag(null);
    this.valueFour.setTag(null);
    setRootTag(root);
    // invalidate flag for pending changes
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x1000 is set, and every mask in executeBindings includes it, so all values are
      // re-read and all views refreshed.
      dirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMoveReview((MoveServiceReviewViewModel) object, fieldId);
    }
    return false;
  }
  // field ids are property ids from the generated BR class
  private boolean onChangeMoveReview(MoveServiceReviewViewModel ViewModel, int fieldId) {
    // Each recognised property sets the bits of the values it affects, while an unrecognised one
    // returns false and marks nothing. For example, 924 sets 0x10, which only 0x1011 matches, so
    // only labelTwo's account number text changes.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 1009) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 274) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 210) {
      synchronized(this) {
        // This property sets three bits at once: 0x100 for the contact phone and both formatted
        // strings, 0x8 for the review summary and 0x4 for the special-case flag. One change
        // therefore refreshes valueThree, labelThree and the five visibility toggles.
        dirtyFlags |= 0x10cL;
      }
      return true;
    }
    else if (fieldId == 519) {
      // 518 and 519 both map to 0x8, so either one refreshes only the review summary.
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 518) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 924) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 488) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 288) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 258) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 286) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 494) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1023 == variableId) {
      setViewModel((MoveServiceReviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MoveServiceReviewViewModel ViewModel) {
    // Registers the new model as local field 0 so that its property changes reach onFieldChange.
    // It then sets 0x1, which every mask contains, forcing a full refresh.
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
    synchronized(this) {
      // Copying and clearing under the lock means changes raised during this pass set fresh bits
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MoveServiceReviewViewModel vm = this.viewModel;
    // Locals start as null or false and are overwritten only for groups whose masks match; views
    // outside the dirty groups are not touched.
    boolean vmLoading = false;
    java.lang.String _ebillingAddressStringFormatted = null;
    java.lang.String _ebillingAddressDescriptionStringFormatted = null;
    java.lang.String ebillingAddressDescriptionStringFormattedTemp = null;
    java.lang.String ebillingAddressStringFormattedTemp = null;
    boolean vmIsSpecialCase = false;
    java.lang.String vmOwnershipType = null;
    java.lang.String vmIdType = null;
    java.lang.String vmDateOfBirthText = null;
    java.lang.String vmAccountNumberText = null;
    java.lang.String vmReviewSummary = null;
    java.lang.String vmContactInfoText = null;
    java.lang.String vmContactPhone = null;

    // 0x1fff covers every bit this binding uses; when none is set, nothing is read from the model.
    if ((dirtyFlags & 0x1fffL) != 0) {
      if ((dirtyFlags & 0x1101L) != 0) {
        // Without a model the phone stays null, but both strings below are still formatted with
        // that null argument.
        if (vm != null) {
          // read vm.contactPhone
          vmContactPhone = vm.getContactPhone();
        }

        // Two resource strings take the same phone value: one becomes valueThree's content
        // description and the other its visible text.
        ebillingAddressDescriptionStringFormattedTemp = String.format(valueThree.getResources().getString(R.string.moving_move_review_ebilling_address_description), vmContactPhone);
        _ebillingAddressDescriptionStringFormatted = ebillingAddressDescriptionStringFormattedTemp;
        ebillingAddressStringFormattedTemp = String.format(valueThree.getResources().getString(R.string.moving_move_review_ebilling_address), vmContactPhone);
        _ebillingAddressStringFormatted = ebillingAddressStringFormattedTemp;
      }

      // Each read below is guarded by a null check, so a missing model pushes null text and false
      // flags to the views rather than skipping them.
      if ((dirtyFlags & 0x1201L) != 0) {

        if (vm != null) {
          // read vm.loading
          vmLoading = vm.isLoading();
        }
      }
      if ((dirtyFlags & 0x1005L) != 0) {

        if (vm != null) {
          // read vm.specialCase
          vmIsSpecialCase = vm.isSpecialCase();
        }
      }
      if ((dirtyFlags & 0x1003L) != 0) {

        if (vm != null) {
          // read vm.ownershipType
          vmOwnershipType = vm.getOwnershipType();
        }
      }
      if ((dirtyFlags & 0x1041L) != 0) {

        if (vm != null) {
          // read vm.idType
          vmIdType = vm.getIdType();
        }
      }
      if ((dirtyFlags & 0x1801L) != 0) {

        if (vm != null) {
          // read vm.isChangeRequest
          vm.isChangeRequest();
        }
      }
      if ((dirtyFlags & 0x1081L) != 0) {

        if (vm != null) {
          // read vm.dateOfBirthText
          vmDateOfBirthText = vm.getDateOfBirthText();
        }
      }
      if ((dirtyFlags & 0x1011L) != 0) {

        if (vm != null) {
          // read vm.accountNumberText
          vmAccountNumberText = vm.getAccountNumberText();
        }
      }
      if ((dirtyFlags & 0x1009L) != 0) {

        if (vm != null) {
          // read vm.reviewSummary
          vmReviewSummary = vm.getReviewSummary();
        }
      }
      if ((dirtyFlags & 0x1021L) != 0) {

        if (vm != null) {
          // read vm.contactInfoText
          vmContactInfoText = vm.getContactInfoText();
        }
      }
      if ((dirtyFlags & 0x1401L) != 0) {

        if (vm != null) {
          // read vm.serviceArea
          vm.getServiceArea();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x1005L) != 0) {
      // One flag drives five views: four go through setViewHidden and valueThree through
      // setViewVisible, so a change to the special-case flag updates all five together.
      analytics.ViewBindings.setViewHidden(this.contentDivider, vmIsSpecialCase);
      analytics.ViewBindings.setViewHidden(this.labelThree, vmIsSpecialCase);
      analytics.ViewBindings.setViewVisible(this.valueThree, vmIsSpecialCase);
      analytics.ViewBindings.setViewHidden(this.iconThree, vmIsSpecialCase);
      analytics.ViewBindings.setViewHidden(this.valueFour, vmIsSpecialCase);
    }
    if ((dirtyFlags & 0x1081L) != 0) {
      // Content descriptions are set only when the build SDK level is 4 or higher; the text itself
      // is set at every level.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.titleLabel.setContentDescription(vmDateOfBirthText);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.titleLabel, vmDateOfBirthText);
    }
    if ((dirtyFlags & 0x1041L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.subtitleLabel.setContentDescription(vmIdType);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.subtitleLabel, vmIdType);
    }
    if ((dirtyFlags & 0x1021L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.valueOne.setContentDescription(vmContactInfoText);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.valueOne, vmContactInfoText);
    }
    if ((dirtyFlags & 0x1201L) != 0) {
      // contentFrame, slot 11, follows the loading flag through setViewVisible.
      analytics.ViewBindings.setViewVisible(this.contentFrame, vmLoading);
    }
    if ((dirtyFlags & 0x1011L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.labelTwo.setContentDescription(vmAccountNumberText);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.labelTwo, vmAccountNumberText);
    }
    if ((dirtyFlags & 0x1003L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.valueTwo.setContentDescription(vmOwnershipType);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.valueTwo, vmOwnershipType);
    }
    if ((dirtyFlags & 0x1009L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.labelThree.setContentDescription(vmReviewSummary);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.labelThree, vmReviewSummary);
    }
    // valueThree is the only label whose content description differs from its text; both come from
    // the formatted phone strings built above.
    if ((dirtyFlags & 0x1101L) != 0) {
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.valueThree.setContentDescription(_ebillingAddressDescriptionStringFormatted);
      }
      app.binding2.TextViewBindingAdapter.setTextIfChanged(this.valueThree, _ebillingAddressStringFormatted);
    }
  }
}
