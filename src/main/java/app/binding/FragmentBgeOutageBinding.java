/*
 * Declares the abstract data-binding holder for the fragment_bge_outage layout. It keeps typed
 * references to part of that layout's views and nested bindings, and it carries an outage view
 * model whose setter a concrete subclass must implement. Callers get an instance through inflate,
 * which inflates the layout with the data-binding runtime and casts the binding it returns to this
 * type.
 */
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

public abstract class FragmentBgeOutageBinding extends ViewDataBinding {
   /**
    * Every field is final and set once in the constructor, so each one refers to the same view or
    * nested binding for the life of this binding.
    */
   public final ConstraintLayout rootLayout;
   public final TwoTextBinding layoutMaintenanceOutage;
   public final BaseElectricBinding aptInputWrapper;
   public final TextView outageFooter;
   public final TextView outageGasBody;
   public final TextView moveAddressHintView;
   public final TextView outageNonserviceBody;
   public final TextView stopAddressLabel;
   public final Button retryButton;
   public final ConstraintLayout reportButton;
   public final View dividerView;
   public final TextView titleTextView;
   public final TextView subtitleTextView;
   public final TextView errorTextView;
   public final AnimatedImageView loadingAnimation;
   public final TextView zipErrorTextView;
   public final TextView bodyTextView;
   public final TextView footerTextView;
   public final TextView statusTextView;
   public final DetailsLayoutBinding loadingBinding;
   public final SwipeRefreshLayout swipeRefresh;
   /**
    * Protected, so the concrete subclass that implements setViewModel can store the model. Nothing
    * in this class assigns it, so it stays null until something else does.
    */
   protected OutageViewModel viewModel;

   /**
    * Receives every resolved view but keeps only the ones assigned below as fields. Parameters
    * such as logoImage, zipHintView, spacerView, arrowImage and backIcon are not stored and cannot
    * be reached through this class.
    */
   protected FragmentBgeOutageBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ImageView logoImage,
      ConstraintLayout rootLayout,
      TwoTextBinding layoutMaintenanceOutage,
      BaseElectricBinding aptInputWrapper,
      TextView zipHintView,
      TextView outageFooter,
      TextView outageGasBody,
      View spacerView,
      TextView hintView,
      TextView hintTextView,
      ImageView arrowImage,
      TextView moveAddressHintView,
      TextView outageNonserviceBody,
      TextView stopAddressLabel,
      ImageView errorImage,
      Button retryButton,
      ConstraintLayout reportButton,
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
      DetailsLayoutBinding loadingBinding,
      ImageView backIcon,
      SwipeRefreshLayout swipeRefresh
   ) {
      // Must run before any field assignment, as Java requires. The base binding records the
      // binding component, the root view and how many local observable fields the subclass tracks.
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.layoutMaintenanceOutage = layoutMaintenanceOutage;
      this.aptInputWrapper = aptInputWrapper;
      this.outageFooter = outageFooter;
      this.outageGasBody = outageGasBody;
      this.moveAddressHintView = moveAddressHintView;
      this.outageNonserviceBody = outageNonserviceBody;
      this.stopAddressLabel = stopAddressLabel;
      this.retryButton = retryButton;
      this.reportButton = reportButton;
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

   public abstract void setViewModel(OutageViewModel viewModel);

   /**
    * Uses the process-wide default DataBindingComponent. As with LayoutInflater, when attachToRoot
    * is false, root only supplies layout parameters and the caller adds the returned root view
    * itself.
    */
   public static FragmentBgeOutageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentBgeOutageBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
   ) {
      // The cast succeeds only if the runtime's binding for R.layout.fragment_bge_outage extends
      // this class; otherwise it throws ClassCastException.
      return (FragmentBgeOutageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bge_outage, root,
         attachToRoot, component);
   }
}
