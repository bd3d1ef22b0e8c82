/*
 * Binds an appointments screen to an AppointmentsViewModel; the screen has tabs, a view pager and
 * empty-state views. setViewModel registers the model at listener slot 0. Each property
 * notification goes through onViewModelChanged, which ORs the matching bits into mDirtyFlags.
 * executeBindings later takes and clears those bits, calls only the getters whose masks overlap
 * them, and sets visibility on the views. Content visibility is derived in two steps: the error
 * check adds a temporary bit to the local flags, and only that bit triggers the emptiness check
 * that feeds the content layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.google.android.material.tabs.TabItem;
import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import appointment.ui.AppointmentsViewModel;

public class AppointmentTabsBinding extends AppointmentsBinding
{
   private static final IncludedLayouts sIncludes;
   /**
    * Slots 6 to 10 hold views found by id rather than by binding tag: two tab items, the pager,
    * the empty image and the empty text.
    */
   private static final SparseIntArray sViewsWithIds;
   private final ConstraintLayout mRootLayout;
   private final LinearLayout mContentLayout;
   private final RelativeLayout mEmptyLayout;
   private long mDirtyFlags;
   static
   {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.tabItem, 6);
      sViewsWithIds.put(R.id.tabItem2, 7);
      sViewsWithIds.put(R.id.appointment_viewpager, 8);
      sViewsWithIds.put(R.id.emptyImageView, 9);
      sViewsWithIds.put(R.id.emptyTextView, 10);
   }

   public AppointmentTabsBinding(DataBindingComponent component, View root)
   {
      this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
   }

   private AppointmentTabsBinding(DataBindingComponent component, View root, Object[] bindings)
   {
      // Slots 2, 3 and 4 are the tagged tab layout, container and empty-state container. They are
      // handed to the superclass together with the id-mapped views.
      super(component, root, 1, (AccessibleTabLayout)bindings[2], (ViewPager)bindings[8],
              (ImageView)bindings[9], (TextView)bindings[10], (ConstraintLayout)bindings[3],
              (ConstraintLayout)bindings[4], (TabItem)bindings[6], (TabItem)bindings[7]);
      mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
      tabLayout.setTag(null);
      container.setTag(null);
      emptyStateContainer.setTag(null);
      mRootLayout = (ConstraintLayout)bindings[0];
      mRootLayout.setTag(null);
      mContentLayout = (LinearLayout)bindings[1];
      mContentLayout.setTag(null);
      mEmptyLayout = (RelativeLayout)bindings[5];
      mEmptyLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings()
   {
      synchronized(this)
      {
         boolean result = mDirtyFlags != 0L;
         return result;
      }
   }

   @Override
   public void invalidateAll()
   {
      synchronized(this)
      {
         // 0x40 is included in every mask below, so this value alone rebinds every view.
         mDirtyFlags = 64L;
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
            flag = onViewModelChanged((AppointmentsViewModel) object, fieldId);
         break;
      }

      return flag;
   }

   @Override
   public boolean setVariable(int variableId, Object variable)
   {
      boolean result = true;
      // Only variable id 1023 is handled; any other id returns false.
      if(1023 == variableId)
      {
         setViewModel((AppointmentsViewModel) variable);
      }
      else
      {
         result = false;
      }

      return result;
   }

   @Override
   public void setViewModel(AppointmentsViewModel viewModel)
   {
      updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized(this)
      {
         // Bit 0x1 is in every mask, so swapping the view model refreshes everything. With a null
         // model, every flag stays false and tabVis stays 0.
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
         // The flags are read and cleared under the lock, so notifications that arrive during the
         // pass land in mDirtyFlags for the next pass.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      AppointmentsViewModel viewModel = this.mViewModel;
      boolean containerVisible = false;
      int tabVis = 0;
      boolean loading = false;
      boolean anyError = false;
      boolean isEmpty = false;
      boolean notEmpty = false;
      boolean noError = false;
      boolean hasFew = false;
      if((0x7FL & dirtyFlags) != 0L)
      {

         if((0x45L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               isEmpty = viewModel.isEmpty();
            }
         }

         // Content visibility needs the error result, and it depends on both the error (bit 0x2)
         // and emptiness (bit 0x4), which is why this mask includes both bits.
         if((0x47L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               anyError = viewModel.hasError();
            }
            noError = !anyError;
            if((0x47L & dirtyFlags) != 0L)
            {
               if(noError)
               {
                  // 0x400 exists only in the local copy. It records that there is no error, which
                  // makes the block below read isEmpty and compute notEmpty. When there is an
                  // error it stays clear, notEmpty keeps its false default, and the content layout
                  // is hidden.
                  dirtyFlags |= 1024L;
               }
               else
               {
                  dirtyFlags |= 512L;
               }
            }
         }

         if((0x49L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               hasFew = viewModel.hasFewAppointments();
            }
            if((0x49L & dirtyFlags) != 0L)
            {
               if(hasFew)
               {
                  dirtyFlags |= 256L;
               }
               else
               {
                  dirtyFlags |= 128L;
               }
            }

            // tabVis holds a View visibility constant: 8 is GONE and 0 is VISIBLE. The tab layout
            // is therefore removed when the model reports few appointments.
            if(hasFew)
            {
               tabVis = 8;
            }
            else
            {
               tabVis = 0;
            }
         }

         if((0x51L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               loading = viewModel.isLoading();
            }
         }

         if((0x61L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               viewModel.getAppointments();
            }
         }

      }

      // isEmpty is read again because this block can run when bit 0x4 is clear. For example, with
      // flags 0x2 alone, 0x47 matches but 0x45 does not. Worked case: no error and isEmpty false
      // give notEmpty true, so containerVisible is true.
      if((0x400L & dirtyFlags) != 0L)
      {
         if(viewModel != null)
         {
            isEmpty = viewModel.isEmpty();
         }
         notEmpty = isEmpty ? false : true;
      }

      // Content is shown only when there is no error and the list is not empty.
      if((0x47L & dirtyFlags) != 0L)
      {
         containerVisible = noError ? notEmpty : false;
      }

      if((0x49L & dirtyFlags) != 0L)
      {
         tabLayout.setVisibility(tabVis);
      }

      if((0x45L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(container, isEmpty);
      }

      // The empty-state container follows hasError and uses mask 0x43, so emptiness changes (bit
      // 0x4) do not touch it.
      if((0x43L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(emptyStateContainer, anyError);
      }

      if((0x47L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(mContentLayout, containerVisible);
      }

      if((0x51L & dirtyFlags) != 0L)
      {
         ViewBindings.setViewVisible(mEmptyLayout, loading);
      }

   }

   private boolean onViewModelChanged(AppointmentsViewModel viewModel, int fieldId)
   {
      boolean viewModelChanged = true;
      if(fieldId == 0)
      {
         synchronized(this)
         {
            mDirtyFlags |= 1L;
         }
         return true;
      }
      else if(fieldId == 83)
      {
         synchronized(this)
         {
            // 30 is 0x1E, the bits 0x2, 0x4, 0x8 and 0x10. Field 83 therefore refreshes error,
            // emptiness, tab visibility and loading at once.
            mDirtyFlags |= 30L;
         }
         return true;
      }
      else if(fieldId == 304)
      {
         synchronized(this)
         {
            mDirtyFlags |= 2L;
         }
         return true;
      }
      else if(fieldId == 290)
      {
         synchronized(this)
         {
            mDirtyFlags |= 4L;
         }
         return true;
      }
      else if(fieldId == 913)
      {
         synchronized(this)
         {
            mDirtyFlags |= 8L;
         }
         return true;
      }
      else
      {
         // Field 494 sets 0x10 for the loading state. Any unlisted field returns false, so no
         // rebind is scheduled.
         if(fieldId != 494)
         {
            viewModelChanged = false;
         }
         else
         {
            synchronized(this)
            {
               mDirtyFlags |= 16L;
            }
         }

         return viewModelChanged;
      }
   }
}
