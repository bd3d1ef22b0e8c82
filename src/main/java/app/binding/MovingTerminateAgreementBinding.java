/*
 * Data binding for the moving flow's terminate-agreement screen, exposing the agreement CheckBox
 * and the terminate text and holding a bindable agreement view model. The inflate overloads load
 * the agreement layout through ViewDataBinding.inflateInternal, and the concrete binding
 * implements setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.moving.MovingAgreementViewModel;

public abstract class MovingTerminateAgreementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView terminateText;

  @Bindable
  protected MovingAgreementViewModel viewModel;

  protected MovingTerminateAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeText, CheckBox agreeCheckBox, TextView terminateText, Space terminateSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.terminateText = terminateText;
  }

  /**
   * Abstract: the concrete binding supplies the model that the layout's expressions read; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable MovingAgreementViewModel viewModel);

  /**
   * Shorthand overload that passes DataBindingUtil's default binding component.
   */
  @NonNull
  public static MovingTerminateAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the inflated view is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static MovingTerminateAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_terminate_agreement, root, attachToRoot, component);
  }
}
