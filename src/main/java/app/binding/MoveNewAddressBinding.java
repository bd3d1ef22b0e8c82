/*
 * Declares the abstract binding for the fragment_move_new_address layout. It exposes the text
 * input, loading layout, two button wrappers, input wrapper and three texts as public fields. It
 * keeps an AddressLookupViewModel slot for subclasses and offers static inflate helpers that
 * create the binding through the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import app.moving.AddressLookupViewModel;

public abstract class MoveNewAddressBinding extends ViewDataBinding
{
   public final TextInputEditText mTextInput;
   public final FrameLayout mLoadingLayout;
   public final DraratixButtonInputWrapper mPrimaryButton;
   public final DraratixButtonInputWrapper mSecondaryButton;

   public final DraratixTextInputWrapper   mInputWrapper;
   public final TextView mTitleText;
   public final TextView mSubtitleText;
   public final TextView mFooterText;

   protected AddressLookupViewModel      mViewModel;
   /**
    * Eight of the views passed in are kept as fields. The superclass receives the component, the
    * root and the local field count.
    */
   protected MoveNewAddressBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText textInput,
                                   FrameLayout loadingLayout, LottieAnimationView animationView,
                                   DraratixButtonInputWrapper primaryButton,
                                   DraratixButtonInputWrapper secondaryButton, DraratixTextInputWrapper inputWrapper,
                                   TextView statusText, Space spacer, TextView titleText,
                                   TextView subtitleText, TextView footerText, TextView hintText){
      super(bindingComponent, root, localFieldCount);
      mTextInput = textInput;
      mLoadingLayout = loadingLayout;
      mPrimaryButton = primaryButton;
      mSecondaryButton = secondaryButton;

      mInputWrapper = inputWrapper;
      mTitleText = titleText;
      mSubtitleText = subtitleText;
      mFooterText = footerText;
   }
   public abstract void setViewModel(AddressLookupViewModel ViewModel);

   @Deprecated
   public static MoveNewAddressBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         Object component){
      // Inflates fragment_move_new_address with the given component and casts the result. The cast
      // succeeds only if the binding class created for that layout extends MoveNewAddressBinding.
      return (MoveNewAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_move_new_address, root, attachToRoot,
              component);
   }
   public static MoveNewAddressBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot){
      // Uses the library's default component, so callers need not supply one. attachToRoot keeps
      // its usual LayoutInflater meaning.
      return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
