/*
 * Abstract binding for the move identity-verification layout. It exposes two ID edit texts, an
 * image, submit and cancel button wrappers, a text input wrapper and a title and message text,
 * plus an IdentityVerificationViewModel that a concrete subclass binds through the abstract
 * setViewModel. The three-argument inflate supplies the default binding component to the
 * deprecated four-argument form, which has the base class inflate the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.moving.IdentityVerificationViewModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

public abstract class MoveIdVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText idNumberInput;

  @NonNull
  public final TextInputEditText confirmIdInput;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final DraratixButtonInputWrapper submitButton;

  @NonNull
  public final DraratixButtonInputWrapper cancelButton;

  @NonNull
  public final DraratixTextInputWrapper idTextInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Starts null; the abstract setter accepts null, so bindings must cope with a missing model.
   */
  protected IdentityVerificationViewModel viewModel;

  protected MoveIdVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText idNumberInput, TextInputEditText confirmIdInput, ImageView idImage,
      TextView titleText, TextView messageText, DraratixTextInputWrapper idNumberInputWrapper,
      DraratixButtonInputWrapper submitButton, DraratixButtonInputWrapper cancelButton,
      DraratixTextInputWrapper idTextInput, Space space, TextView titleText1, TextView messageText1) {
    // Every public field is final and assigned once here, so view references never change after
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.idNumberInput = idNumberInput;
    this.confirmIdInput = confirmIdInput;
    this.idImage = idImage;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.idTextInput = idTextInput;
    this.titleText = titleText1;
    this.messageText = messageText1;
  }

  public abstract void setViewModel(@Nullable IdentityVerificationViewModel viewModel);

  @NonNull
  public static MoveIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so adapters registered as default apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoveIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; with a null root, the
    // layout parameters a parent would supply are not applied.
    return inflateInternal(inflater, R.layout.fragment_move_id_verification, root, attachToRoot, component);
  }
}
