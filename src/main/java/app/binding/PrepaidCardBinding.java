/*
 * Binds a CardViewModel to a prepaid billing card. The card layout is shown from isCardVisible,
 * and the title, message and button label switch between enrolled and pending strings. The button
 * forwards clicks to the model. Property callbacks, setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears them under the lock and
 * applies only the parts whose bits are set.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import homecard.CardViewModel;
import app.binding2.TextViewBindingAdapter;

public class PrepaidCardBinding extends HomeCardPrepaidBinding {
   private static final ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   /**
    * Created on the first bind with a model, then reused and retargeted through setValue on later
    * binds.
    */
   private ClickListener listener;
   private final FrameLayout frame;
   private final LinearLayout boundLayout;
   private final TextView titleText;
   private final TextView subtitleText;
   // Bit set of bindings that still have to be applied
   private long dirtyFlags = -1L;

   public PrepaidCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
   }

   private PrepaidCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The button goes to HomeCardPrepaidBinding as prepaidButton, while the frame, layout and
      // two texts are held here.
      super(bindingComponent, root, 1, (Button) bindings[4]);
      this.frame = (FrameLayout) bindings[0];
      this.frame.setTag(null);
      this.boundLayout = (LinearLayout) bindings[1];
      this.boundLayout.setTag(null);
      this.titleText = (TextView) bindings[2];
      this.titleText.setTag(null);
      this.subtitleText = (TextView) bindings[3];
      this.subtitleText.setTag(null);
      this.prepaidButton.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // 0x10 is in every mask executeBindings tests against the stored flags, so this refreshes
         // all views.
         this.dirtyFlags = 16L;
      }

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
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModel((CardViewModel) object, fieldId);
      }
      return false;
   }

   /**
    * 0 marks the whole model. 929 sets 0x6, refreshing both the card visibility (0x2, also set by
    * 446) and the enrolled texts (0x4, also set by 468).
    */
   private boolean onChangeViewModel(CardViewModel ViewModel, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      } else if (fieldId == 929) {
         synchronized (this) {
            this.dirtyFlags |= 6L;
         }
         return true;
      } else if (fieldId == 446) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      } else if (fieldId == 468) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(CardViewModel ViewModel) {
      // Registers the model as local field 0 so its property callbacks reach onFieldChange.
      this.updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      // 1023 is the id setVariable accepts for the view model.
      notifyPropertyChanged(1023);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 1023:
            setViewModel((CardViewModel) variable);
            break;
         default:
            return false;
      }
      return true;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      // The flags are snapshotted and cleared under the lock, so changes made during binding set
      // fresh bits for another pass.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      CardViewModel ViewModel = this.viewModel;
      String buttonText;
      boolean layoutVisible;
      String subtitle;
      String title;
      ClickListener clickListener;

      if ((dirtyFlags & 0x1fL) != 0) {
         // All three texts depend only on isEnrolled. A null model counts as not enrolled, so it
         // shows the pending strings.
         if ((dirtyFlags & 0x15L) != 0) {
            boolean enrolled;
            if (ViewModel != null) {
               enrolled = ViewModel.isEnrolled();
            } else {
               enrolled = false;
            }
            if (enrolled) {
               dirtyFlags |= 0x40L;
               dirtyFlags |= 0x100L;
               dirtyFlags |= 0x400L;
            } else {
               dirtyFlags |= 0x20L;
               dirtyFlags |= 0x80L;
               dirtyFlags |= 0x200L;
            }
            title = titleText.getResources().getString(enrolled
                  ? com.ifactorconsulting.acelectric.R.string.billing_card_prepaid_enrolled_title
                  : com.ifactorconsulting.acelectric.R.string.billing_card_prepaid_pending_title);
            subtitle = subtitleText.getResources().getString(enrolled
                  ? com.ifactorconsulting.acelectric.R.string.billing_card_prepaid_enrolled_message
                  : com.ifactorconsulting.acelectric.R.string.billing_card_prepaid_pending_message);
            Resources resources;
            int buttonTextId;
            if (enrolled) {
               resources = prepaidButton.getResources();
               buttonTextId = com.ifactorconsulting.acelectric.R.string.billing_card_prepaid_enrolled_cta;
            } else {
               resources = prepaidButton.getResources();
               buttonTextId = com.ifactorconsulting.acelectric.R.string.billing_card_prepaid_pending_cta;
            }
            buttonText = resources.getString(buttonTextId);
         } else {
            buttonText = null;
            title = null;
            subtitle = null;
         }
         // The listener is retargeted only on a whole-model change or a full refresh (0x11). With
         // no model, the button's listener is cleared.
         if ((dirtyFlags & 0x11L) != 0 && ViewModel != null) {
            ClickListener existing = this.listener;
            if (existing == null) {
               existing = new ClickListener();
               this.listener = existing;
            }
            // setValue returns the same instance unless the model is null.
            clickListener = existing.setValue(ViewModel);
         } else {
            clickListener = null;
         }
         if ((dirtyFlags & 0x13L) != 0 && ViewModel != null) {
            // A null model leaves layoutVisible false for the card layout.
            layoutVisible = ViewModel.isCardVisible();
         } else {
            layoutVisible = false;
         }
      } else {
         subtitle = null;
         buttonText = null;
         clickListener = null;
         layoutVisible = false;
         title = null;
      }
      if ((dirtyFlags & 0x13L) != 0) {
         ViewBindings.setViewVisible(this.boundLayout, layoutVisible);
      }
      if ((dirtyFlags & 0x15L) != 0) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prepaidButton, buttonText);
      }
      if ((dirtyFlags & 0x11L) != 0) {
         this.prepaidButton.setOnClickListener(clickListener);
      }
   }

   /**
    * Holds the current model so the button keeps one listener object across rebinds. A click goes
    * to whichever model was set last.
    */
   public static class ClickListener implements View.OnClickListener {
      private CardViewModel value;

      public ClickListener setValue(CardViewModel value) {
         this.value = value;
         return value == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         // value is non-null whenever this listener is attached, because executeBindings calls
         // setValue only with a model and a null model leaves the button with a null listener.
         this.value.onEnrollClick(view);
      }
   }
}
