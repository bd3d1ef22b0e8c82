/*
 * Wraps the home_card_teach_edit layout, exposing its card container frame and holding a bindable
 * TeachEditViewModel. Instances come from inflate. No setter for the view model is declared here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.teach.TeachEditViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class HomeCardTeachEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardContainer;

  @Bindable
  protected TeachEditViewModel viewModel;

  protected HomeCardTeachEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
  }

  @NonNull
  public static HomeCardTeachEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCardTeachEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.home_card_teach_edit through inflateInternal. The cast succeeds only if
    // that layout is bound by a subclass of this class.
    return (HomeCardTeachEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_card_teach_edit, root, attachToRoot, component);
  }
}
