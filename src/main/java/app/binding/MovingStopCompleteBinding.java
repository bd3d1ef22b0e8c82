/*
 * Abstract binding for the moving-stop completion layout. It exposes a single status text view and
 * keeps a MovingStopConfirmViewModel that a concrete subclass binds through the abstract
 * setViewModel. Inflation goes through the three-argument inflate, which passes the default
 * binding component to the deprecated four-argument form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.schedule.MovingStopConfirmViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class MovingStopCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  /**
   * Starts null; setViewModel accepts null as well, so a subclass's bindings must handle a missing
   * model.
   */
  protected MovingStopConfirmViewModel mViewModel;

  protected MovingStopCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView movingStopCompleteIllustration, LinearLayout swipeDetail, Space space,
      TextView confirmButton, TextView statusText1, TextView statusText2, TextView statusText3,
      TextView statusText4, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so the exposed status view is fixed for the binding's lifetime.
    this.statusText = statusText3;
  }

  public abstract void setViewModel(@Nullable MovingStopConfirmViewModel viewModel);

  @NonNull
  public static MovingStopCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MovingStopCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and returns the binding subclass tied to it; attachToRoot
    // decides whether it is added to root.
    return inflateInternal(inflater, R.layout.fragment_moving_stop_complete, root, attachToRoot, component);
  }
}
