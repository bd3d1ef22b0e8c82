/*
 * Abstract binding for a widget fragment layout that exposes its tab layout and web view and
 * carries a nullable OutageWidgetModel set through setViewModel. The inflate methods create the
 * concrete binding through the data-binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.outage.widget.OutageWidgetModel;

import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;
import com.google.android.material.tabs.TabItem;
import com.ifactorconsulting.acelectric.R;

public abstract class OpowerWidgetBinding extends ViewDataBinding {

    @NonNull
    public final AccessibleTabLayout mTabLayout;
    @NonNull
    public final ScrollableWebView mWebView;
    @Nullable
    protected OutageWidgetModel mViewModel;

    /**
     * Receives four tab items plus the tab layout and web view in a fixed order; only the tab
     * layout and web view are kept as fields.
     */
    protected OpowerWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabItem tabChart
        , TabItem tabLeaf
        , TabItem tabRate
        , TabItem tabUse
        , AccessibleTabLayout tabLayout
        , ScrollableWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTabLayout = tabLayout;
        this.mWebView = webView;
    }
    public abstract void setViewModel(@Nullable OutageWidgetModel viewModel);

    @NonNull
    public static OpowerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpowerWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object bindingComponent) {
        // inflateInternal inflates this fragment's layout and returns the binding mapped to it,
        // cast to this type.
        return (OpowerWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_opower_widget, root, attachToRoot, bindingComponent);
    }

}
