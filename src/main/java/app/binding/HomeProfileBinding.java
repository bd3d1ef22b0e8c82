/*
 * Abstract data binding for the activity_home_profile layout, exposing four button-style input
 * wrappers plus a text input and its wrapper, and taking a HomeDetailsViewModel through
 * setViewModel. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout's
 * resource id, the shorter one adding DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import com.ifactorconsulting.acelectric.R;

import viewmodel.HomeDetailsViewModel;

public abstract class HomeProfileBinding extends ViewDataBinding {
  protected HomeDetailsViewModel viewModel;

  public final DraratixButtonInputWrapper heatTypeLayout;

  public final DraratixButtonInputWrapper homeTypeLayout;

  public final DraratixButtonInputWrapper numAdultsLayout;

  public final DraratixButtonInputWrapper numChildrenLayout;

  public final TextInputEditText nameInput;

  public final DraratixTextInputWrapper wrappedInput;

  protected HomeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DraratixButtonInputWrapper cancelButton, DraratixButtonInputWrapper deleteButton,
      DraratixButtonInputWrapper editButton, DraratixButtonInputWrapper saveButton,
      TextInputEditText nameInput, DraratixTextInputWrapper wrappedInput) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored by position, not by name: cancelButton becomes heatTypeLayout,
    // deleteButton homeTypeLayout, editButton numAdultsLayout and saveButton numChildrenLayout, so
    // a caller must pass the four wrappers in exactly that order.
    this.heatTypeLayout = cancelButton;
    this.homeTypeLayout = deleteButton;
    this.numAdultsLayout = editButton;
    this.numChildrenLayout = saveButton;
    this.nameInput = nameInput;
    this.wrappedInput = wrappedInput;
  }

  public static HomeProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component stays null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only provides layout params and the returned binding's root
    // must be added by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_profile, root,
        attachToRoot, component);
  }

  public abstract void setViewModel(HomeDetailsViewModel viewModel);
}
