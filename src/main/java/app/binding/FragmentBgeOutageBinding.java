package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.outage.OutageViewModel;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

/**
 * Binding for R.layout.fragment_bge_outage. Instances come from the static inflate methods, and
 * the concrete subclass supplies setViewModel and the binding logic.
 */
public abstract class FragmentBgeOutageBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final DraratixButtonInputBinding zipInputWrapper;
   public final ToggleButtonBinding aptInputWrapper;
   public final TextView stopAddressTextView;
   public final TextView moveAddressTextView;
   public final TextView moveAddressHintView;
   public final TextView moveAddressLabel;
   public final TextView stopAddressLabel;
   public final Button retryButton;
   public final ConstraintLayout loadingLayout;
   public final View dividerView;
   public final TextView titleTextView;
   public final TextView subtitleTextView;
   public final TextView errorTextView;
   public final AnimatedImageView loadingAnimation;
   public final TextView zipErrorTextView;
   public final TextView bodyTextView;
   public final TextView footerTextView;
   public final TextView statusTextView;
   public final LoadingStateBinding loadingBinding;
   public final SwipeRefreshLayout swipeRefresh;
   /**
    * Set only through setViewModel in a subclass, and null until then.
    */
   protected OutageViewModel viewModel;

   /**
    * Receives the layout's views in a fixed positional order but keeps fields only for those
    * declared above. Callers must pass the arguments in exactly this order.
    */
   protected FragmentBgeOutageBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView logoImage,
      ConstraintLayout rootLayout,
      DraratixButtonInputBinding zipInputWrapper,
      ToggleButtonBinding aptInputWrapper,
      TextView zipHintView,
      TextView stopAddressTextView,
      TextView moveAddressTextView,
      View spacerView,
      TextView hintView,
      TextView hintTextView,
      ImageView arrowImage,
      TextView moveAddressHintView,
      TextView moveAddressLabel,
      TextView stopAddressLabel,
      ImageView errorImage,
      Button retryButton,
      ConstraintLayout loadingLayout,
      ImageView iconImage,
      ImageView chevronImage,
      View dividerView,
      TextView titleTextView,
      TextView subtitleTextView,
      TextView errorTextView,
      AnimatedImageView loadingAnimation,
      TextView zipErrorTextView,
      TextView bodyTextView,
      TextView linkTextView,
      TextView footerTextView,
      AppCompatImageView swipeIcon,
      TextView statusTextView,
      LoadingStateBinding loadingBinding,
      ImageView backIcon,
      SwipeRefreshLayout swipeRefresh
   ) {
      // localFieldCount is the number of observable slots the base class tracks for this binding.
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.zipInputWrapper = zipInputWrapper;
      this.aptInputWrapper = aptInputWrapper;
      this.stopAddressTextView = stopAddressTextView;
      this.moveAddressTextView = moveAddressTextView;
      this.moveAddressHintView = moveAddressHintView;
      this.moveAddressLabel = moveAddressLabel;
      this.stopAddressLabel = stopAddressLabel;
      this.retryButton = retryButton;
      this.loadingLayout = loadingLayout;
      this.dividerView = dividerView;
      this.titleTextView = titleTextView;
      this.subtitleTextView = subtitleTextView;
      this.errorTextView = errorTextView;
      this.loadingAnimation = loadingAnimation;
      this.zipErrorTextView = zipErrorTextView;
      this.bodyTextView = bodyTextView;
      this.footerTextView = footerTextView;
      this.statusTextView = statusTextView;
      this.loadingBinding = loadingBinding;
      this.swipeRefresh = swipeRefresh;
   }

   /**
    * Left to the subclass, which holds the binding logic for this layout.
    */
   public abstract void setViewModel(OutageViewModel viewModel);

   /**
    * Uses the process-wide default component from DataBindingUtil. With attachToRoot true the
    * inflated view is added to root; otherwise root only supplies layout parameters.
    */
   public static FragmentBgeOutageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentBgeOutageBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
   ) {
      // The cast fails with ClassCastException if the binding created for this layout is not a
      // FragmentBgeOutageBinding.
      return (FragmentBgeOutageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bge_outage, root,
         attachToRoot, component);
   }
}
