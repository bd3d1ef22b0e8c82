/*
 * Abstract data-binding base declaring seven layout variables, six strings and one Drawable, held
 * in protected fields. Callers fill the layout through the abstract setters, each of which accepts
 * null; what a setter does with its value is defined in a concrete subclass. This type exposes no
 * views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailsBinding extends ViewDataBinding {
  protected String mTitle;

  protected String mSubtitle;

  protected String mDescription;

  protected String mButtonText;

  protected Drawable mIcon;

  protected String mFooterText;

  protected String mCaption;

  protected ContentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setFooterText(@Nullable String footerText);

  public abstract void setCaption(@Nullable String caption);
}
