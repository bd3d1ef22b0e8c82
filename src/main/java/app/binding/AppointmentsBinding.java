/*
 * Declares the abstract binding for the appointments fragment layout, exposing the tab strip, the
 * pager and two constraint containers as fields while a subclass wires up the view model. Callers
 * get an instance through inflate, which inflates R.layout.fragment_appointments and casts the
 * resulting binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import appointment.ui.AppointmentsViewModel;
import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.google.android.material.tabs.TabItem;
import com.ifactorconsulting.acelectric.R;

public abstract class AppointmentsBinding extends ViewDataBinding {
  public final AccessibleTabLayout tabLayout;

  public final ViewPager viewPager;

  protected AppointmentsViewModel mViewModel;

  public final ConstraintLayout container;

  public final ConstraintLayout emptyStateContainer;

  /**
   * Receives every view of the layout from the generated subclass but keeps only four as fields;
   * the image view, the empty-state message and both tab items are passed in and not stored here.
   */
  protected AppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccessibleTabLayout sliding_tabs, ViewPager viewPager, ImageView imageView,
      TextView emptyStateMessage, ConstraintLayout container, ConstraintLayout emptyStateContainer,
      TabItem oldTab, TabItem newTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = sliding_tabs;
    this.viewPager = viewPager;
    this.container = container;
    this.emptyStateContainer = emptyStateContainer;
  }

  public abstract void setViewModel(AppointmentsViewModel viewModel);

  /**
   * Uses DataBindingUtil's default binding component, so callers without a custom component go
   * through the four-argument overload.
   */
  public static AppointmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppointmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (AppointmentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_appointments, parent, attachToParent, component);
  }
}
