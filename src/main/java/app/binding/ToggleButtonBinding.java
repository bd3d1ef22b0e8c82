/*
 * Abstract binding over a single button with a boolean variable. The subclass implements
 * setEnabled and keeps the value in the protected enabled field, while callers reach the button
 * directly.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleButtonBinding extends ViewDataBinding {

  protected ToggleButtonBinding(
    Object bindingComponent,
    View root,
    int localFieldCount,
    Button actionButton
  ) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
  }

  public final Button actionButton;

  protected boolean enabled;

  public abstract void setEnabled(boolean enabled);

}
