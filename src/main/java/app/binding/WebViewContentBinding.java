/*
 * Concrete binding for a web-content screen that shows or hides its content layout, title text and
 * WebView according to a WebViewModel's loading and error state. setWebViewModel registers the
 * model as observed local field 0, so property changes reach onFieldChange and then
 * onViewModelChanged, which set dirty bits in pendingFlags. Setters and invalidateAll request a
 * rebind, and executeBindings then reads the model and updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

import webcontent.WebViewModel;

public class WebViewContentBinding extends WebViewBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;
  /**
   * Maps the toolbar_layout and toolbar ids to slots 4 and 5 of the array that mapBindings fills;
   * the constructor casts those slots to AppBarLayout and Toolbar.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
  }
  private final RelativeLayout rootLayout;
  private final RelativeLayout contentLayout;
  private final TextView titleText;
  /**
   * Dirty bits are 0x1 for a new or wholly changed model, 0x2 and 0x4 for single properties, 0x8
   * for a property that also sets 0x4, and 0x10 for everything. The value -1 marks a fresh binding
   * as pending.
   */
  private long pendingFlags = -1;

  public WebViewContentBinding(DataBindingComponent _bindingComponent, View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WebViewContentBinding(DataBindingComponent _bindingComponent, View root,
      Object[] b) {
    // Slots 5, 4 and 3 go to the base class as Toolbar, AppBarLayout and WebView, and slots 0 to 2
    // stay here. The local field count of 1 covers the observed model.
    super(_bindingComponent, root, 1
        , (Toolbar) b[5]
        , (AppBarLayout) b[4]
        , (WebView) b[3]
        );
    this.rootLayout = (RelativeLayout) b[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) b[1];
    this.contentLayout.setTag(null);
    this.titleText = (TextView) b[2];
    this.titleText.setTag(null);
    this.mWebView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((WebViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(WebViewModel ViewModel, int fieldId) {
    // A fieldId of 0 is treated like replacing the model and sets the same 0x1 bit that
    // setWebViewModel sets.
    if (fieldId == 0) {
      synchronized(this) {
        pendingFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 494) {
      synchronized(this) {
        pendingFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 317) {
      synchronized(this) {
        pendingFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 304) {
      synchronized(this) {
        pendingFlags |= 0xcL;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1023 == variableId) {
      setWebViewModel((WebViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  public void setWebViewModel(WebViewModel viewModel) {
    // Re-registering before storing moves property-change observation as local field 0 from the
    // old model to the new one.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
      pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(1023);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long pendingFlags = 0;
    int contentLayoutVisibility = 0;
    boolean showingErrorViewModel = false;
    int titleVisibility = 0;
    int webViewVisibility = 0;
    boolean showingContentViewModel = false;
    synchronized(this) {
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    WebViewModel viewModel = mViewModel;
    boolean hideWebView = false;

    // Every mask includes 0x10, so invalidateAll refreshes every view. 0x1b covers the loading
    // value and the WebView, 0x13 the content layout, 0x15 the title and 0x19 the error value.
    if ((pendingFlags & 0x1fL) != 0) {

      if ((pendingFlags & 0x1bL) != 0) {

        if (viewModel != null) {
          showingContentViewModel = viewModel.isLoading();
        }

        if ((pendingFlags & 0x1bL) != 0) {

          if (showingContentViewModel) {
            pendingFlags |= 0x40L;
          }
          else {
            pendingFlags |= 0x20L;
          }
        }
        if ((pendingFlags & 0x13L) != 0) {

          if (showingContentViewModel) {
            pendingFlags |= 0x400L;
          }
          else {
            pendingFlags |= 0x200L;
          }
        }
      // When applied, the content layout is VISIBLE while loading and GONE otherwise.
      contentLayoutVisibility = (((pendingFlags & 0x13L) != 0) && !showingContentViewModel) ? (View.GONE) : (View.VISIBLE);
      }
      if ((pendingFlags & 0x15L) != 0) {

        if (viewModel != null) {
          // The title is visible only on error; with a null model the value stays 0, which is
          // VISIBLE.
          titleVisibility = viewModel.isError() ? 0 : 8;
        }
      }
      if ((pendingFlags & 0x19L) != 0) {

        if (viewModel != null) {
          showingErrorViewModel = viewModel.isError();
        }
      }
    }
    // Bit 0x20 is set above only when the model is not loading, so the error flag is read here
    // when the WebView decision needs it.
    if ((pendingFlags & 0x20L) != 0) {

        if (viewModel != null) {
          showingErrorViewModel = viewModel.isError();
        }
    }
    // Example: loading false with error true hides the WebView, and loading true hides it whatever
    // the error state. With a null model both values are false, so the WebView is VISIBLE.
    if ((pendingFlags & 0x1bL) != 0) {

      if (showingContentViewModel) {
        hideWebView = true;
      }
      else {
        hideWebView = showingErrorViewModel;
      }
      if ((pendingFlags & 0x1bL) != 0) {

        if (hideWebView) {
          pendingFlags |= 0x100L;
        }
        else {
          pendingFlags |= 0x80L;
        }
      }
    webViewVisibility = ((hideWebView) ? (View.GONE) : (View.VISIBLE));
    }
    if ((pendingFlags & 0x13L) != 0) {

      this.contentLayout.setVisibility(contentLayoutVisibility);
    }
    if ((pendingFlags & 0x15L) != 0) {

      this.titleText.setVisibility(titleVisibility);
    }
    if ((pendingFlags & 0x1bL) != 0) {

      this.mWebView.setVisibility(webViewVisibility);
    }
  }
}
