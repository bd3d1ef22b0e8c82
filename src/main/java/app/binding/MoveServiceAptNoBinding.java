/*
 * Abstract view binding for the apartment-number layout. The static inflate methods run
 * R.layout.fragment_move_service_apt_no through the data binding runtime and cast the result to
 * this type. Each instance exposes the autocomplete input to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.ifactorconsulting.acelectric.R;

public abstract class MoveServiceAptNoBinding extends ViewDataBinding {
   public final AppCompatAutoCompleteTextView aptNoInput;

   /**
    * The space, wrapper and label views are accepted but not kept; only aptNoInput is stored.
    */
   protected MoveServiceAptNoBinding(Object bindingComponent, View root, int localFieldCount, AppCompatAutoCompleteTextView aptNoInput, Space space, DraratixTextInputWrapper inputWrapper, TextView label) {
      super(bindingComponent, root, localFieldCount);
      this.aptNoInput = aptNoInput;
   }

   public static MoveServiceAptNoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Uses DataBindingUtil's default binding component.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MoveServiceAptNoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (MoveServiceAptNoBinding)inflateInternal(inflater, R.layout.fragment_move_service_apt_no, parent, attachToParent, component);
   }
}
