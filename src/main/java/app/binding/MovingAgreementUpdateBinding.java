/*
 * Abstract data-binding class for the fragment_moving_agreement_update layout. Callers get an
 * instance from the static inflate methods, read its two exposed text views, and hand it a
 * TransferServiceViewModel through setAgreementHandler, which a concrete subclass has to
 * implement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.moving.TransferServiceViewModel;

import com.ifactorconsulting.acelectric.R;

public abstract class MovingAgreementUpdateBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  protected TransferServiceViewModel agreementHandler;

  protected MovingAgreementUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View card, RadioGroup cutOffChoiceGroup, TextView cutOffDateDropdown,
      TextView cutOffDateLabel, TextView moveInDate, TextView moveOutDate, TextView subtitleText,
      TextView technicalProblemView, TextView titleText, Space topPadding) {
    // Only the binding component, the root and the observed-field count go to ViewDataBinding; the
    // view arguments are used just to fill the two public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = cutOffDateLabel;
    this.subtitleText = subtitleText;
  }

  public static MovingAgreementUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default binding component that
    // DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MovingAgreementUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding generated for it. The cast
    // assumes that binding is this class or a subclass of it.
    return (MovingAgreementUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_moving_agreement_update, root, attachToRoot, component);
  }

  /**
   * Abstract here, so what setting the handler does depends on the concrete subclass.
   */
  public abstract void setAgreementHandler(TransferServiceViewModel agreementHandler);
}
