/*
 * Binds a web page screen to a SamlPostModel and drives the visibility of a content layout, a
 * title view and a WebView. isLoading also forces the WebView hidden. isVisible can hide the
 * WebView on its own, and getVisibility gives the title's visibility directly. Property callbacks
 * and setWebModel set bits in a dirty mask, and executeBindings reads and clears the mask to
 * update only the affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class WebPageBinding3 extends WebViewBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout and toolbar are found by ID rather than by binding tag, and go into
        // slots 4 and 5 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    @NonNull
    private final android.widget.TextView titleView;

    /**
     * Bit 0x1 is a new model, 0x2 property 494, 0x4 property 317, 0x8 property 304 and 0x10 a full
     * invalidation. The constructor's invalidateAll sets only 0x10.
     */
    private long dirtyFlags = -1L;
    public WebPageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the root, 1 the content layout, 2 the title, 3 the
        // WebView, 4 the app bar and 5 the toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the model.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the model registered by setWebModel. Callbacks for any other slot are
                // ignored.
                return onChangeViewModel((app.saml.post.SamlPostModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.saml.post.SamlPostModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 304) {
            // Property 304 sets both 0x4 and 0x8, so it refreshes the title visibility and the
            // WebView visibility together.
            synchronized(this) {
                dirtyFlags |= 0xcL;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is handled, via setWebModel. Other ids return false.
        if (1023 == variableId) {
            setWebModel((app.saml.post.SamlPostModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebModel(@Nullable app.saml.post.SamlPostModel ViewModel) {
        // Moves the slot-0 observer to the new model before storing it, so the old model's
        // callbacks stop dirtying this screen.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the mask under the lock lets changes during this pass
            // schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int contentLayoutVisibility = 0;
        boolean shouldShowLoading = false;
        int webViewVisibility = 0;
        int titleVisibility = 0;
        boolean hideWebView = false;
        app.saml.post.SamlPostModel ViewModel = viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Loading depends on bits 0x1, 0x2, 0x8 and 0x10 (mask 0x1b) because the WebView's
            // visibility needs it as well as the content layout's.
            if ((dirtyFlags & 0x1bL) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.shouldShowLoading
                        shouldShowLoading = ViewModel.isLoading();
                    }
                if((dirtyFlags & 0x1bL) != 0) {
                    if(shouldShowLoading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    if((dirtyFlags & 0x13L) != 0) {
                        if(shouldShowLoading) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                if ((dirtyFlags & 0x13L) != 0) {
                    // the content layout is only shown while loading
                    contentLayoutVisibility = ((shouldShowLoading) ? (View.VISIBLE) : (View.GONE));
                }
            }

            // The title visibility goes to setVisibility unchanged, so the model must return
            // View.VISIBLE, INVISIBLE or GONE.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.titleVisibility
                        titleVisibility = ViewModel.getVisibility();
                    }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.shouldHideWebView
                        hideWebView = ViewModel.isVisible();
                    }
            }
        }

            // When loading was re-read and came out false, bit 0x20 makes isVisible be read here
            // too. For example, a callback for property 494 leaves 0x2. The block above is skipped
            // because 0x2 & 0x19 is zero, so without this step the WebView would fall back to
            // false. With it, not loading and isVisible true gives GONE.
            if ((dirtyFlags & 0x20L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.shouldHideWebView
                        hideWebView = ViewModel.isVisible();
                    }
            }

            if ((dirtyFlags & 0x1bL) != 0) {
                // Loading overrides the model: while isLoading is true the WebView is GONE
                // whatever isVisible returns.
                if (shouldShowLoading) {
                    hideWebView = true;
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if (hideWebView) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read (viewModel.shouldShowLoading || viewModel.shouldHideWebView) ? View.GONE : View.VISIBLE
                webViewVisibility = ((hideWebView) ? (View.GONE) : (View.VISIBLE));
            }

        // Each setter runs only when one of its input bits is set, so a title-only change (0x4)
        // touches neither the content layout nor the WebView.
        if ((dirtyFlags & 0x13L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        // A null model leaves loading and hide both false. After the first pass the content layout
        // is GONE, the WebView VISIBLE, and the title VISIBLE (value 0).
        if ((dirtyFlags & 0x1bL) != 0) {
            this.webView.setVisibility(webViewVisibility);
        }
    }
}
