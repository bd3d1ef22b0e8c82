/*
 * Binds a single-field form layout to a ForgotPasswordViewModel in both directions. From model to
 * view, notifications from the registered view model set bits in mDirtyFlags. executeBindings then
 * reads the matching getters to fill the input's text and input type, the wrapper's error and an
 * instruction text. From view to model, a text watcher installed on the first full bind calls the
 * inverse listener, which writes the edited text back through the view model's setter.
 */
package app.binding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import analytics.InputWrapperErrors;
import viewmodel.ForgotPasswordViewModel;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public class ForgotPasswordBinding2 extends ForgotPasswordBinding
{
   private static final IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final LinearLayout mRootLayout;
   private final TextView mErrorText;
   /**
    * Attached to the input only when executeBindings sees bit 0x40.
    */
   private InverseBindingListener mTextAttrChanged;
   private long mDirtyFlags;
   static
   {
      sIncludes = null;
      // Both tables are null, so mapBindings finds every view through its binding tag alone.
      sViewsWithIds = null;
   }

   public ForgotPasswordBinding2(DataBindingComponent component, View root)
   {
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
   }

   private ForgotPasswordBinding2(DataBindingComponent component, View root, Object[] bindings)
   {
      // Slot 3 is the text field, stored as passwordInput, and slot 2 is the wrapper, stored as
      // emailInput. Slots 0 and 1 are the root and the instruction text, which this class keeps.
      super(component, root, 1, (TextInputEditText)bindings[3], (DraratixTextInputWrapper)
              bindings[2]);
      // Two-way binding: pushes the edited password text back into the view model.
      mTextAttrChanged = new InverseBindingListener()
      {
         @Override
         public void onChange()
         {
            String textPasswordInputGetTextString = TextViewBindingAdapter.getTextString(passwordInput);
            ForgotPasswordViewModel viewModel = ForgotPasswordBinding2.this.mViewModel;
            // With no view model, the edit is dropped. The next bind after a model is set rereads
            // the model's value into the field.
            boolean viewModelNotNull = viewModel != null;
            if(viewModelNotNull)
            {
               viewModel.setUsername(textPasswordInputGetTextString);
            }
         }
      };
      mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
      passwordInput.setTag(null);
      emailInput.setTag(null);
      mRootLayout = (LinearLayout) bindings[ 0 ];
      mRootLayout.setTag(null);
      mErrorText = (TextView) bindings[ 1 ];
      mErrorText.setTag(null);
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
         // 0x40 appears in every mask, and the watcher block below tests only 0x40, so the
         // listener is attached only on full invalidation.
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
            flag = onViewModelChanged((ForgotPasswordViewModel) object, fieldId);
         break;
      }

      return flag;
   }

   @Override
   public boolean setVariable(int variableId, Object variable)
   {
      boolean result = true;
      // Id 432 goes to setInputType and returns true, id 1023 sets the view model, and any other
      // id returns false.
      if(432 == variableId)
      {
         result = true;
         setInputType((InputType) variable);
      }
      else if(1023 == variableId)
      {
         setViewModel((ForgotPasswordViewModel) variable);
      }
      else
      {
         result = false;
      }

      return result;
   }

   @Override
   public void setViewModel(ForgotPasswordViewModel viewModel)
   {
      updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized(this)
      {
         // Bit 0x1 belongs to every getter mask, so a new model rereads all values and overwrites
         // the field text.
         mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(1023);
      super.requestRebind();
   }

   public void setInputType(InputType inputType)
   {
   }

   @Override
   protected void executeBindings()
   {
      long dirtyFlags;
      synchronized(this)
      {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      ForgotPasswordViewModel viewModel = this.mViewModel;
      String emailError = null;
      int inputType = 0;
      boolean emailErrorNotNull = false;

      String instructions = null;
      String password = null;

      if((0x7DL & dirtyFlags) != 0L)
      {
         boolean newInstructions = false;
         if((0x45L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               newInstructions = viewModel.shouldShowNewInstructions();
            }
            if((0x45L & dirtyFlags) != 0L)
            {
               if(newInstructions)
               {
                  dirtyFlags |= 256L;
               }
               else
               {
                  dirtyFlags |= 128L;
               }
            }

            // The instruction text is picked from one of two string resources by
            // shouldShowNewInstructions. With no model, it falls back to
            // forgot_password_instructions.
            if(newInstructions)
            {
               instructions = mErrorText.getResources().getString(R.string.forgot_password_new_instructions);
            }
            else
            {
               instructions = mErrorText.getResources().getString(R.string.forgot_password_instructions);
            }
         }

         if((0x61L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               password = viewModel.getUsername();
            }
         }

         if((0x49L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               emailError = viewModel.getError();
            }
            // A non-null error string enables the wrapper's error state and null disables it, so
            // clearing the error in the model removes it from the screen.
            emailErrorNotNull = emailError != null;
         }

         if((0x51L & dirtyFlags) != 0L)
         {
            if(viewModel != null)
            {
               inputType = viewModel.getInputType();
            }
         }

      }

      if((0x51L & dirtyFlags) != 0L)
      {
         // The input type is applied only on builds reporting SDK level 3 or higher. With no
         // model, the type is 0.
         if(ViewDataBinding.getBuildSdkInt() >= 3)
         {
            passwordInput.setInputType(inputType);
         }
      }

      if((0x61L & dirtyFlags) != 0L)
      {
         TextViewBindingAdapter.setText(passwordInput, password);
      }

      if((0x40L & dirtyFlags) != 0L)
      {
         // Runs only on full invalidation, so ordinary property changes never reattach the
         // watcher.
         TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, mTextAttrChanged);
      }

      if((0x49L & dirtyFlags) != 0L)
      {
         emailInput.setErrorEnabled(emailErrorNotNull);
         InputWrapperErrors.setTextError(emailInput, emailError);
      }

      if((0x45L & dirtyFlags) != 0L)
      {
         TextViewBindingAdapter.setText(mErrorText, instructions);
      }

   }

   private boolean onViewModelChanged(ForgotPasswordViewModel viewModel, int fieldId)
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
      else if(fieldId == 347)
      {
         synchronized(this)
         {
            // Field 347 marks only the instruction text (0x4). Field 431 marks the error (0x8),
            // 1014 the input type (0x10) and 1010 the field text (0x20).
            mDirtyFlags |= 4L;
         }
         return true;
      }
      else if(fieldId == 431)
      {
         synchronized(this)
         {
            mDirtyFlags |= 8L;
         }
         return true;
      }
      else if(fieldId == 1014)
      {
         synchronized(this)
         {
            mDirtyFlags |= 16L;
         }
         return true;
      }
      else
      {
         // Unlisted field ids return false, so the framework skips the rebind.
         if(fieldId != 1010)
         {
            viewModelChanged = false;
         }
         else
         {
            synchronized(this)
            {
               mDirtyFlags |= 32L;
            }
         }

         return viewModelChanged;
      }
   }
}
