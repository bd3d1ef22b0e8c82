/*
 * Declares the binding for the activity_releaseinformation layout. It exposes six views as final
 * fields and holds an AccountViewModel set through the abstract setReleaseInfo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.account.model.AccountViewModel;

public abstract class ReleaseInformationBinding extends ViewDataBinding {

  public final LinearLayout headerLayout;
  public final LinearLayout detailsLayout;
  public final LinearLayout noticeLayout;
  public final LinearLayout footerLayout;
  public final TextView versionText;
  public final TextView dateText;

  /**
   * Written through setReleaseInfo, whose body a subclass provides.
   */
  protected AccountViewModel releaseInfo;

  /**
   * Parameters are stored under different field names: bodyLayout becomes detailsLayout,
   * customerSupportLayout becomes noticeLayout, highlightLayout becomes footerLayout, title
   * becomes versionText, and whatsNewText becomes dateText. Only headerLayout keeps its name.
   */
  protected ReleaseInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout bodyLayout, LinearLayout customerSupportLayout, LinearLayout headerLayout,
                                      LinearLayout highlightLayout, TextView title,
                                      TextView whatsNewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.detailsLayout = bodyLayout;
    this.noticeLayout = customerSupportLayout;
    this.footerLayout = highlightLayout;
    this.versionText = title;
    this.dateText = whatsNewText;
  }

  public abstract void setReleaseInfo(AccountViewModel releaseInfo);

  public static ReleaseInformationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReleaseInformationBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, Object component) {
    // Inflates activity_releaseinformation into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_releaseinformation, root,
        attachToRoot, component);
  }
}
