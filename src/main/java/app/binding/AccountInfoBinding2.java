/*
 * Keeps an account summary layout in sync with an AccountInfoViewModel presenter. setPresenter
 * registers the presenter and marks it dirty. Property notifications arrive through onFieldChange
 * and onViewModelChanged, which OR bits into mDirtyFlags. A later requestRebind runs
 * executeBindings, which takes and clears those bits, calls only the presenter getters whose masks
 * overlap them, and then pushes the values to the views. Every read and write of mDirtyFlags
 * happens under the instance lock, so a notification from another thread is merged into the next
 * pass rather than lost.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.IndeterminateCheckBox;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import viewmodel.AccountInfoViewModel;
import app.model.Account2;
import app.model.Meter2;

public class AccountInfoBinding2 extends PaperlessBillingBinding
{
   private static final IncludedLayouts sIncludes;
   /**
    * Maps view ids that carry no binding tag to their slots in the bindings array (12 to 14), so
    * mapBindings can place the top bar and both disclaimer texts.
    */
   private static final SparseIntArray sViewsWithIds;
   private final FrameLayout mRootLayout;
   private final LinearLayout mAccountSection;
   private final ConstraintLayout mConstraintContainer;
   private final LottieAnimationView mAnimationView;
   private final LinearLayout mInfoSection;
   private final TextView mAccountNumberText;
   private final TextView mAccountNameText;
   private final TextView mBalanceText;
   private final TextView mDueText;
   private final LinearLayout mActionsLayout;
   /**
    * Each bit stands for one dependency. 0x1 is the presenter or all of its properties, 0x2 to
    * 0x100 are single presenter properties, and 0x400 is full invalidation. A getter runs when any
    * bit of its mask is set; for example, mask 0x411 covers the account number and name texts.
    */
   private long mDirtyFlags;
   static
   {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.topbar, 12);
      sViewsWithIds.put(R.id.disclaimer1, 13);
      sViewsWithIds.put(R.id.disclaimer2, 14);
   }

   public AccountInfoBinding2(DataBindingComponent component, View root)
   {
      // Fifteen slots are filled: bindings[0] to [11] hold tagged views, and [12] to [14] come
      // from sViewsWithIds.
      this(component, root, ViewDataBinding.mapBindings(component, root, 15, sIncludes, sViewsWithIds));
   }

   private AccountInfoBinding2(DataBindingComponent component, View root, Object[] bindings)
   {
      // A local field count of 1 reserves listener slot 0 for the presenter. The checkbox,
      // recycler view, disclaimers and top bar are held by the superclass.
      super(component, root, 1, (TextView)bindings[13], (TextView)bindings[14],
              (IndeterminateCheckBox)bindings[8], (RecyclerView)bindings[9], (View)bindings[12]);
      // Starts with every bit set. invalidateAll below then narrows it to 0x400, which still
      // reaches every mask in executeBindings, so the first pass binds all views.
      mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
      // Each bound view's tag is cleared once mapBindings has located it through that tag.
      checkBox.setTag(null);
      mRootLayout = (FrameLayout)bindings[0];
      mRootLayout.setTag(null);
      mAccountSection = (LinearLayout)bindings[1];
      mAccountSection.setTag(null);
      mConstraintContainer = (ConstraintLayout)bindings[10];
      mConstraintContainer.setTag(null);
      mAnimationView = (LottieAnimationView)bindings[11];
      mAnimationView.setTag(null);
      mInfoSection = (LinearLayout)bindings[2];
      mInfoSection.setTag(null);
      mAccountNumberText = (TextView)bindings[3];
      mAccountNumberText.setTag(null);
      mAccountNameText = (TextView)bindings[4];
      mAccountNameText.setTag(null);
      mBalanceText = (TextView)bindings[5];
      mBalanceText.setTag(null);
      mDueText = (TextView)bindings[6];
      mDueText.setTag(null);
      mActionsLayout = (LinearLayout)bindings[7];
      mActionsLayout.setTag(null);
      recyclerView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings()
   {
      synchronized(this)
      {
         // Any set bit means executeBindings still has work to do.
         boolean result = mDirtyFlags != 0L;
         return result;
      }
   }

   @Override
   public void invalidateAll()
   {
      synchronized(this)
      {
         // 0x400 appears in every mask in executeBindings, so assigning it alone forces every
         // getter and every view update on the next pass.
         mDirtyFlags = 1024L;
      }

      requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
   {
      boolean flag = false;
      switch(localFieldId)
      {
         default:
         break;

         case 0:
            flag = onViewModelChanged((AccountInfoViewModel) object, fieldId);
         break;
      }

      return flag;
   }

   @Override
   public boolean setVariable(int variableId, Object variable)
   {
      boolean result = true;
      // Variable id 1023 is the only one accepted; any other id returns false and leaves the
      // binding untouched.
      if(1023 == variableId)
      {
         setPresenter((AccountInfoViewModel)variable);
      }
      else
      {
         result = false;
      }

      return result;
   }

   @Override
   public void setPresenter(AccountInfoViewModel presenter)
   {
      // Registers a property listener in local slot 0, so presenter notifications reach
      // onFieldChange with localFieldId 0.
      updateRegistration(0, presenter);
      this.mPresenter = presenter;
      synchronized(this)
      {
         // Bit 0x1 is part of every mask, so a new presenter refreshes all views. With a null
         // presenter, each value keeps its default of false or null.
         mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   protected void executeBindings()
   {
      long dirtyFlags;
      synchronized(this)
      {
         // Copying and zeroing the flags in one locked step means a notification that arrives
         // during the bind sets fresh bits for another pass.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      AccountInfoViewModel presenter = this.mPresenter;
      boolean loading = false;
      boolean infoVisible = false;
      Boolean checked = null;
      boolean containerVisible = false;
      String contentDescription = null;
      String accountNumber = null;
      boolean balanceVisible = false;
      String displayName = null;
      boolean emptyAccountName = false;
      String dueText = null;
      // 0x7FF covers every bit this class sets, so the presenter is not read at all when no bit is
      // dirty.
      if((0x7FFL & dirtyFlags) != 0L)
      {

         if((0x403L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               loading = presenter.isLoading();
            }
         }

         if((0x405L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               infoVisible = presenter.isInfoVisible();
            }
         }

         if((0x481L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               checked = presenter.getCheckedState();
            }
         }

         if((0x501L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               containerVisible = presenter.isContainerVisible();
            }
         }

         if((0x409L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               contentDescription = presenter.getContentDescription();
            }
         }

         if((0x411L & dirtyFlags) != 0L)
         {
            Meter2 meter = null;
            Account2 account = null;
            String number = null;
            if(presenter != null)
            {
               meter = presenter.getMeter();
            }
            // Any link of presenter, meter and account may be null. In that case displayName and
            // number stay null and emptyAccountName becomes true, which hides the name text.
            if(meter != null)
            {
               account = meter.getAccount();
            }
            if(account != null)
            {
               displayName = account.getDisplayName();
               number = account.getNumber();
            }
            emptyAccountName = TextUtils.isEmpty(displayName);
            // The number is inserted into the account_info_number_format resource, read through
            // the number text's resources.
            accountNumber = String.format(mAccountNumberText.getResources().getString(R.string.account_info_number_format), number);
         }

         if((0x421L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               balanceVisible = presenter.hasBalance();
            }
         }

         if((0x441L & dirtyFlags) != 0L)
         {
            if(presenter != null)
            {
               dueText = presenter.getDueText();
            }
         }

         // refresh is called only for bits 0x1, 0x200 or 0x400. onViewModelChanged never sets
         // 0x200, so refresh runs after a presenter change, a field 0 notification or
         // invalidateAll.
         if((dirtyFlags & 0x601L) != 0L)
         {
            if(presenter != null)
            {
               presenter.refresh();
            }
         }

      }

      if((0x481L & dirtyFlags) != 0L)
      {
         checkBox.setChecked(checked);
      }

      if((0x403L & dirtyFlags) != 0L)
      {
         // Both calls use the same flag, so the account section is hidden exactly while the
         // animation is shown.
         ViewBindings.setViewHidden(mAccountSection, loading);
         ViewBindings.setViewVisible(mAnimationView, loading);
      }

      if((0x501L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(mConstraintContainer, containerVisible);
      }

      if((0x405L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(mInfoSection, infoVisible);
         // infoVisible shows the info section and hides the actions layout and recycler view as
         // one group.
         ViewBindings.setViewHidden(mActionsLayout, infoVisible);
         ViewBindings.setViewHidden(recyclerView, infoVisible);
      }

      if((0x409L & dirtyFlags) != 0L)
      {
         // The content description is applied only on builds reporting SDK level 4 or above.
         if(ViewDataBinding.getBuildSdkInt() >= 4)
         {
            mAccountNumberText.setContentDescription(contentDescription);
         }
      }

      if((0x411L & dirtyFlags) != 0L)
      {
         TextViewBindingAdapter.setText(mAccountNumberText, accountNumber);
         ViewBindings.setViewHidden(mAccountNameText, emptyAccountName);
         TextViewBindingAdapter.setText(mAccountNameText, displayName);
      }

      if((0x421L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(mBalanceText, balanceVisible);
      }

      if((0x441L & dirtyFlags) != 0L)
      {
         TextViewBindingAdapter.setText(mDueText, dueText);
      }

   }

   private boolean onViewModelChanged(AccountInfoViewModel viewModel, int fieldId)
   {
      boolean viewModelChanged = true;
      // Field id 0 means every property may have changed, so it sets bit 0x1, which all masks
      // include.
      if(fieldId == 0)
      {
         synchronized(this)
         {
            mDirtyFlags |= 1L;
         }
         return true;
      }
      else if(fieldId == 494)
      {
         synchronized(this)
         {
            mDirtyFlags |= 2L;
         }
         return true;
      }
      else if(fieldId == 492)
      {
         synchronized(this)
         {
            // 484 is 0x1E4, the bits 0x4, 0x20, 0x40, 0x80 and 0x100. This one notification
            // therefore refreshes info visibility, balance, due text, checked state and container
            // visibility together.
            mDirtyFlags |= 484L;
         }
         return true;
      }
      else if(fieldId == 472)
      {
         synchronized(this)
         {
            mDirtyFlags |= 4L;
         }
         return true;
      }
      else if(fieldId == 42)
      {
         synchronized(this)
         {
            mDirtyFlags |= 8L;
         }
         return true;
      }
      else if(fieldId == 227)
      {
         synchronized(this)
         {
            mDirtyFlags |= 16L;
         }
         return true;
      }
      else if(fieldId == 897)
      {
         synchronized(this)
         {
            mDirtyFlags |= 32L;
         }
         return true;
      }
      else if(fieldId == 9)
      {
         synchronized(this)
         {
            mDirtyFlags |= 64L;
         }
         return true;
      }
      else if(fieldId == 429)
      {
         synchronized(this)
         {
            mDirtyFlags |= 128L;
         }
         return true;
      }
      else
      {
         // Field 850 sets bit 0x100 for container visibility. Any unlisted field id returns false,
         // which tells the framework no rebind is needed.
         if(fieldId != 850)
         {
            viewModelChanged = false;
         }
         else
         {
            synchronized(this)
            {
               mDirtyFlags |= 256L;
            }
         }

         return viewModelChanged;
      }
   }
}
