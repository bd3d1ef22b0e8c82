/*
 * Binds the bar_view layout to a BarData model. It exposes the layout's barText view and keeps the
 * bound model in the observable viewModel field. A concrete subclass implements setViewModel, and
 * callers get an instance through inflate, whose short overload forwards to the long one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chart.BarData;

import com.ifactorconsulting.acelectric.R;

public abstract class BarViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView barText;

  @Bindable
  protected BarData viewModel;

  /**
   * Takes views already resolved from the inflated layout and keeps only barText.
   */
  protected BarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barText = barText;
  }

  public abstract void setViewModel(@Nullable BarData viewModel);

  @Nullable
  public BarData getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bar_view under root and returns its binding. The cast
    // holds only if that layout is bound by a BarViewBinding subclass; otherwise it throws
    // ClassCastException.
    return (BarViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bar_view, root, attachToRoot, component);
  }
}
