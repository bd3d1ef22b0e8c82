/*
 * Binds a BudgetBillingViewModel to an account summary layout of twenty-one views, setting their
 * text and visibility from the model's getters. A 64-bit dirty mask records which parts need
 * refreshing. setViewModel and property-change callbacks from the registered model set bits, and
 * requestRebind schedules a pass. executeBindings takes and clears the mask under the object lock,
 * reads only the getters whose masks overlap it, then writes those values to views. Bit 0x1 and
 * the invalidation bit 0x80000 are in every mask, so a new model or invalidateAll refreshes every
 * view.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.BoxLayout;
import com.ifactorconsulting.acelectric.R;

import app.budget.BudgetBillingViewModel;

public class AccountSummaryBinding extends BudgetBillingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final LinearLayout containerLayout;
  @NonNull
  private final BoxLayout fifthBox;
  @NonNull
  private final TextView sixthValue;
  @NonNull
  private final BoxLayout sixthBox;
  @NonNull
  private final TextView seventhValue;
  @NonNull
  private final BoxLayout seventhBox;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final BoxLayout firstBox;
  @NonNull
  private final TextView firstValue;
  @NonNull
  private final BoxLayout secondBox;
  @NonNull
  private final TextView secondValue;
  @NonNull
  private final BoxLayout thirdBox;
  @NonNull
  private final TextView thirdValue;
  @NonNull
  private final View divider;
  @NonNull
  private final TextView balanceText;
  @NonNull
  private final TextView footerText;
  @NonNull
  private final LottieAnimationView animationView;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x80000, which
   * still appears in every mask executeBindings tests, so the first pass reads every getter.
   */
  private long mDirtyFlags = -1L;

  public AccountSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 21-slot array, one slot per bound view, in
    // the index order the private constructor reads. There are no included layouts or id-only
    // views, so both static tables are null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private AccountSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observable slot, slot 0, which setViewModel uses for the
    // model. The TextViews at indices 3, 2 and 4 go to the superclass; every other index is cast
    // and stored here.
    super(bindingComponent, root, 1 , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    // Clearing each view's tag removes the marker mapBindings used to find it, so tags no longer
    // carry binding data.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailView.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.containerLayout = (LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    this.fifthBox = (BoxLayout) bindings[5];
    this.fifthBox.setTag(null);
    this.sixthValue = (TextView) bindings[6];
    this.sixthValue.setTag(null);
    this.sixthBox = (BoxLayout) bindings[7];
    this.sixthBox.setTag(null);
    this.seventhValue = (TextView) bindings[8];
    this.seventhValue.setTag(null);
    this.seventhBox = (BoxLayout) bindings[9];
    this.seventhBox.setTag(null);
    this.titleText = (TextView) bindings[10];
    this.titleText.setTag(null);
    this.firstBox = (BoxLayout) bindings[11];
    this.firstBox.setTag(null);
    this.firstValue = (TextView) bindings[12];
    this.firstValue.setTag(null);
    this.secondBox = (BoxLayout) bindings[13];
    this.secondBox.setTag(null);
    this.secondValue = (TextView) bindings[14];
    this.secondValue.setTag(null);
    this.thirdBox = (BoxLayout) bindings[15];
    this.thirdBox.setTag(null);
    this.thirdValue = (TextView) bindings[16];
    this.thirdValue.setTag(null);
    this.divider = (View) bindings[17];
    this.divider.setTag(null);
    this.balanceText = (TextView) bindings[18];
    this.balanceText.setTag(null);
    this.footerText = (TextView) bindings[19];
    this.footerText.setTag(null);
    this.animationView = (LottieAnimationView) bindings[20];
    this.animationView.setTag(null);
    // setRootTag links the root view to this binding. invalidateAll then marks everything dirty
    // and schedules the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock the writers use, so a bit set on another thread is seen.
    // Any nonzero value means a rebind is still owed.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 524288 is 0x80000, a bit present in every mask executeBindings tests, so setting it alone
      // forces every getter to be read and every view written. Assigning instead of OR-ing drops
      // finer bits that would add nothing.
      mDirtyFlags = 524288L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the view model registered in setViewModel. Any other id has no registration
    // here and reports no change.
    switch (localFieldId) {
      case 0 :
        return onAccountInfoChange((BudgetBillingViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each changed property id to the dirty bits of the views that depend on it and returns
   * true so a rebind follows. An unknown id returns false and leaves the mask alone. For example,
   * id 227 sets 0x18, which covers bit 0x10 (account name into titleView) and bit 0x8 (formatted
   * account number into subtitleView).
   */
  private boolean onAccountInfoChange(BudgetBillingViewModel AccountInfo, int fieldId) {
    // Field id 0 means the whole object changed. Bit 0x1 is in every mask, so every view
    // refreshes.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 235) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 498) {
      synchronized (this) {
          mDirtyFlags |= 0x3fffaL;
      }
      return true;
    }
    else if (fieldId == 42) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 227) {
      synchronized (this) {
          mDirtyFlags |= 0x18L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized (this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 7) {
      synchronized (this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 838) {
      synchronized (this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 865) {
      synchronized (this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 349) {
      synchronized (this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 877) {
      // Bit 0x100 drives the visibility of five boxes at once through isCheckboxVisible.
      synchronized (this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 354) {
      synchronized (this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 355) {
      synchronized (this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 350) {
      synchronized (this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 348) {
      synchronized (this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 301) {
      // Bit 0x2000 drives the hidden state of the divider and balanceText through isEligible.
      synchronized (this) {
          mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 345) {
      synchronized (this) {
          mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 316) {
      synchronized (this) {
          mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 499) {
      // Bit 0x10000 refreshes footerText's text from getErrorMessage; its visibility is bit
      // 0x8000, set by id 316.
      synchronized (this) {
          mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1023 is accepted. Any other id returns false, telling the caller this
    // layout has no such variable. A value of another type throws ClassCastException at the cast.
    if (1023 == variableId) {
      setViewModel((BudgetBillingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BudgetBillingViewModel viewModel) {
    // Moves the observer in slot 0 from the old model to the new one, so later property changes
    // arrive in onFieldChange. A null model only removes the observer.
    updateRegistration(0, viewModel);
    this.https_previewViewModel = viewModel;
    // Bit 0x1 is set under the lock before requestRebind, so the scheduled pass reads every getter
    // of the new model. notifyPropertyChanged(1023) then tells this binding's own observers that
    // the variable changed.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the mask in one locked step. Changes that arrive during the pass set
    // fresh bits and cause another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BudgetBillingViewModel viewModel = this.https_previewViewModel;
    // These defaults apply when the model is null: every text value stays null and every boolean
    // flag stays false.
    boolean viewModelIsEnrolled = false;
    java.lang.String viewModelIsEnrolledBbPaymentCurrentlyEnrolledWhatIsBbHeader = null;
    java.lang.String viewModelAccountName = null;
    java.lang.String javaLangStringFormatAccountInfoNumberFormatViewModelAccountNumber = null;
    java.lang.String viewModelTotalMonthsBalance = null;
    boolean textUtilsIsEmptyViewModelAccountName = false;
    boolean viewModelCheckboxVisible = false;
    java.lang.String viewModelGetAccountDisplayText = null;
    java.lang.String viewModelBalanceText = null;
    java.lang.String viewModelNextBillDateText = null;
    boolean viewModelShouldShowError = false;
    java.lang.String viewModelPaymentAmountText = null;
    java.lang.String viewModelErrorMessage = null;
    java.lang.String viewModelCreditAmountText = null;
    boolean viewModelIsSubmitting = false;
    boolean viewModelIsDataLoaded = false;
    boolean viewModelUnenrollButtonVisible = false;
    boolean viewModelIsEligible = false;
    java.lang.Boolean viewModelIsEligibleBoxedIsEligible = null;
    java.lang.String viewModelBudgetAmountText = null;
    java.lang.String viewModelAccountNumber = null;

    // 0xfffff spans bits 0 through 19; if none of them is set, no getter is read.
    if ((dirtyFlags & 0xfffffL) != 0) {


      if ((dirtyFlags & 0xa0001L) != 0) {
        if (viewModel != null) {
          // read viewModel.isSubmitting()
          viewModelIsSubmitting = viewModel.isSubmitting();
        }
      }
      if ((dirtyFlags & 0x80011L) != 0) {
        if (viewModel != null) {
          // read viewModel.accountName
          viewModelAccountName = viewModel.getAccountName();
        }

        // TextUtils.isEmpty is true for null or "", so a missing model or a blank name hides
        // titleView below.
        textUtilsIsEmptyViewModelAccountName = TextUtils.isEmpty(viewModelAccountName);
      }
      if ((dirtyFlags & 0x80101L) != 0) {
        if (viewModel != null) {
          // read viewModel.isCheckboxVisible()
          viewModelCheckboxVisible = viewModel.isCheckboxVisible();
        }
      }
      if ((dirtyFlags & 0x80003L) != 0) {
        if (viewModel != null) {
          // read viewModel.isDataLoaded()
          viewModelIsDataLoaded = viewModel.isDataLoaded();
        }
      }
      if ((dirtyFlags & 0x82001L) != 0) {
        if (viewModel != null) {
          // read viewModel.isEligible
          viewModelIsEligibleBoxedIsEligible = viewModel.isEligible();
        }

        // safeUnbox turns a null Boolean into false, so a null isEligible leaves the divider and
        // balanceText not hidden.
        viewModelIsEligible = ViewDataBinding.safeUnbox(viewModelIsEligibleBoxedIsEligible);
      }
      if ((dirtyFlags & 0x80009L) != 0) {
        if (viewModel != null) {
          // read viewModel.accountNumber
          viewModelAccountNumber = viewModel.getAccountNumber();
        }

        // read String.format(@string/account_info_number_format, viewModel.accountNumber)
        javaLangStringFormatAccountInfoNumberFormatViewModelAccountNumber = String.format(subtitleView.getResources().getString(R.string.account_info_number_format), viewModelAccountNumber);
      }
      if ((dirtyFlags & 0x84001L) != 0) {
        if (viewModel != null) {
          // read viewModel.totalMonthsBalance
          viewModelTotalMonthsBalance = viewModel.getBalanceText();
        }
      }
      if ((dirtyFlags & 0x80005L) != 0) {
        if (viewModel != null) {
          // read viewModel.getAccountDisplayText()
          viewModelGetAccountDisplayText = viewModel.getAccountDisplayText();
        }
      }
      if ((dirtyFlags & 0xc0001L) != 0) {
        if (viewModel != null) {
          // read viewModel.showEnrollButton(); the value is not bound to any view
          viewModel.showEnrollButton();
        }
      }
      if ((dirtyFlags & 0x81001L) != 0) {
        if (viewModel != null) {
          // read viewModel.balanceText
          viewModelBalanceText = viewModel.getBalanceText();
        }
      }
      if ((dirtyFlags & 0x80041L) != 0) {
        if (viewModel != null) {
          // read viewModel.isUnenrollButtonVisible()
          viewModelUnenrollButtonVisible = viewModel.showUnenrollButton();
        }
      }
      if ((dirtyFlags & 0x80201L) != 0) {
        if (viewModel != null) {
          // read viewModel.nextBillDateText
          viewModelNextBillDateText = viewModel.getNextBillDateText();
        }
      }
      if ((dirtyFlags & 0x88001L) != 0) {
        if (viewModel != null) {
          // read viewModel.shouldShowError()
          viewModelShouldShowError = viewModel.shouldShowError();
        }
      }
      if ((dirtyFlags & 0x80081L) != 0) {
        if (viewModel != null) {
          // read viewModel.budgetAmountText
          viewModelBudgetAmountText = viewModel.getBudgetAmountText();
        }
      }
      if ((dirtyFlags & 0x80801L) != 0) {
        if (viewModel != null) {
          // read viewModel.paymentAmountText
          viewModelPaymentAmountText = viewModel.getPaymentAmountText();
        }
      }
      if ((dirtyFlags & 0x90001L) != 0) {
        if (viewModel != null) {
          // read viewModel.getErrorMessage()
          viewModelErrorMessage = viewModel.getErrorMessage();
        }
      }
      if ((dirtyFlags & 0x80401L) != 0) {
        if (viewModel != null) {
          // read viewModel.creditAmountText
          viewModelCreditAmountText = viewModel.getCreditAmountText();
        }
      }
      if ((dirtyFlags & 0x80021L) != 0) {
        if (viewModel != null) {
          // read viewModel.isEnrolled()
          viewModelIsEnrolled = viewModel.isEnrolled();
        }
        if ((dirtyFlags & 0x80021L) != 0) {
          if(viewModelIsEnrolled) {
                  dirtyFlags |= 0x200000L;
          }
          else {
                  dirtyFlags |= 0x100000L;
          }
        }

        // Chooses the enrolled string when isEnrolled is true and the what-is header otherwise. A
        // null model leaves isEnrolled false and so yields the what-is header.
        viewModelIsEnrolledBbPaymentCurrentlyEnrolledWhatIsBbHeader = detailView.getResources().getString(((viewModelIsEnrolled) ? (R.string.bb_payment_currently_enrolled) : (R.string.what_is_bb_header)));
      }
    }
    // The write phase tests the same masks as the read phase, so a view is written only when the
    // value it shows was read in this pass.
    if ((dirtyFlags & 0x80011L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelAccountName);
      analytics.ViewBindings.setViewHidden(this.titleView, textUtilsIsEmptyViewModelAccountName);
    }
    if ((dirtyFlags & 0x80005L) != 0) {
      // The content description is set only when the build SDK int is 4 or higher.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.subtitleView.setContentDescription(viewModelGetAccountDisplayText);
      }
    }
    if ((dirtyFlags & 0x80009L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, javaLangStringFormatAccountInfoNumberFormatViewModelAccountNumber);
    }
    if ((dirtyFlags & 0x80021L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelIsEnrolledBbPaymentCurrentlyEnrolledWhatIsBbHeader);
    }
    if ((dirtyFlags & 0x80003L) != 0) {
      analytics.ViewBindings.setViewVisible(this.containerLayout, viewModelIsDataLoaded);
    }
    if ((dirtyFlags & 0x80201L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNextBillDateText);
    }
    if ((dirtyFlags & 0x80101L) != 0) {
      // All five boxes share one flag, so they always show or hide together.
      analytics.ViewBindings.setViewVisible(this.firstBox, viewModelCheckboxVisible);
      analytics.ViewBindings.setViewVisible(this.secondBox, viewModelCheckboxVisible);
      analytics.ViewBindings.setViewVisible(this.thirdBox, viewModelCheckboxVisible);
      analytics.ViewBindings.setViewVisible(this.sixthBox, viewModelCheckboxVisible);
      analytics.ViewBindings.setViewVisible(this.seventhBox, viewModelCheckboxVisible);
    }
    if ((dirtyFlags & 0x80401L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstValue, viewModelCreditAmountText);
    }
    if ((dirtyFlags & 0x80801L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValue, viewModelPaymentAmountText);
    }
    if ((dirtyFlags & 0x81001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdValue, viewModelBalanceText);
    }
    // balanceText gets its hidden state here under bit 0x2000 and its text below under 0x4000, so
    // the two refresh independently.
    if ((dirtyFlags & 0x82001L) != 0) {
      analytics.ViewBindings.setViewHidden(this.divider, viewModelIsEligible);
      analytics.ViewBindings.setViewHidden(this.balanceText, viewModelIsEligible);
    }
    if ((dirtyFlags & 0x84001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelTotalMonthsBalance);
    }
    // footerText's visibility (0x8000) and its error text (0x10000) come from separate bits, so
    // either can change without the other.
    if ((dirtyFlags & 0x88001L) != 0) {
      analytics.ViewBindings.setViewVisible(this.footerText, viewModelShouldShowError);
    }
    if ((dirtyFlags & 0x90001L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelErrorMessage);
    }
    // The animation view is visible while isSubmitting is true.
    if ((dirtyFlags & 0xa0001L) != 0) {
      analytics.ViewBindings.setViewVisible(this.animationView, viewModelIsSubmitting);
    }
    if ((dirtyFlags & 0x80041L) != 0) {
      analytics.ViewBindings.setViewVisible(this.fifthBox, viewModelUnenrollButtonVisible);
    }
    // sixthValue and seventhValue always show the same budget amount text.
    if ((dirtyFlags & 0x80081L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthValue, viewModelBudgetAmountText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhValue, viewModelBudgetAmountText);
    }
  }
}
