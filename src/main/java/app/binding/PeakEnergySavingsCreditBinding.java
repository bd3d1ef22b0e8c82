/*
 * Wraps the activity_peak_energy_savings_credit layout. It exposes the credit text view and holds
 * a bindable PeakSavingsBaselineViewModel, which a subclass sets through setViewModel. Instances
 * come from the inflate overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.savings.PeakSavingsBaselineViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class PeakEnergySavingsCreditBinding extends ViewDataBinding {
  @NonNull
  public final TextView creditText;

  @Bindable
  protected PeakSavingsBaselineViewModel viewModel;

  protected PeakEnergySavingsCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView creditLayout, TextView creditText) {
    // The creditLayout image view is accepted but not stored; only the text view is reachable from
    // callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.creditText = creditText;
  }

  public abstract void setViewModel(@Nullable PeakSavingsBaselineViewModel viewModel);

  @NonNull
  public static PeakEnergySavingsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PeakEnergySavingsCreditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PeakEnergySavingsCreditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_peak_energy_savings_credit, root, attachToRoot, component);
  }
}
