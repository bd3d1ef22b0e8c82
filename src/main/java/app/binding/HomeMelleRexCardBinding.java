/*
 * Data-binding class for a home-screen card layout whose only state is one bindable savings model.
 * Both inflate methods lead to ViewDataBinding.inflateInternal with the card's layout; the shorter
 * one fills in the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import mellerex.SavingsViewModel;

/**
 * Exposes no view fields, so the card's views are reached only through the root view. The model is
 * held in melleRexModel.
 */
public abstract class HomeMelleRexCardBinding extends ViewDataBinding {
  @Bindable
  protected SavingsViewModel melleRexModel;

  protected HomeMelleRexCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
   */
  @NonNull
  public static HomeMelleRexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that must pass an explicit component; the view joins root only
   * when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static HomeMelleRexCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_card_smart_rewards, root, attachToRoot, component);
  }
}
