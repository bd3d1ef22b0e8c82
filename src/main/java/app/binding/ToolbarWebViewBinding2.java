/*
 * Shows a web view, a loading animation or a message inside a toolbar screen, driven by a
 * ToolbarViewModel. Changes to the model object, or to two of its properties, set bits in
 * mDirtyFlags. executeBindings later reads the loading and message state and toggles the three
 * views: the animation follows loading, the message follows hasMessage, and the web view is hidden
 * while either is true. The toolbar, app bar and web view are found through mapBindings and held
 * by the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import analytics.ViewBindings;
import app.wallet.ToolbarViewModel;

public class ToolbarWebViewBinding2 extends WebViewFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar pieces carry ids rather than binding tags, so they are mapped to slots 4 and
        // 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    private final android.widget.TextView messageText;
    /**
     * Bits: 0x1 is the model reference, 0x2 property 494, 0x4 property 304 and 0x8 full
     * invalidation; 0x10 and 0x20 are added during a pass to record not loading or loading. It is
     * read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ToolbarWebViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarWebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingAnimation = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.loadingAnimation.setTag(null);
        this.messageText = (android.widget.TextView) bindings[3];
        this.messageText.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask used in executeBindings, so the constructor's first
                // pass sets all three visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1023 == variableId) {
            setModel((app.wallet.ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.wallet.ToolbarViewModel model) {
        // Re-points the property listener for local field 0 at the new model, so its property
        // changes reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.wallet.ToolbarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 494 reaches only the loading-driven view (mask 0xb) and property 304 only the
     * message view (mask 0xd); both also reach the web view through 0xf. Other ids return false
     * and cause no rebind.
     */
    private boolean onChangeModel(app.wallet.ToolbarViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so concurrent changes start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarViewModel model = this.model;
        boolean modelLoadingModelHasMessage = false;
        long modelFlags = dirtyFlags & 0xfL;
        boolean modelLoading;
        boolean modelHasMessage;

        if (modelFlags != 0L) {
            if (model != null) {
                modelLoading = model.isLoading();
            }
            else {
                modelLoading = false;
            }
            if (modelFlags != 0L) {
                // Records the loading outcome as a bit; 0x10 (not loading) later forces a fresh
                // hasMessage read.
                if(modelLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L && model != null) {
                modelHasMessage = model.hasMessage();
            }
            else {
                modelHasMessage = false;
            }
        }
        else {
            modelLoading = false;
            modelHasMessage = false;
        }
        // Example: only 0x2 is dirty and loading is now false. Mask 0xd misses, but 0x10 is set,
        // so hasMessage is read and the web view's visibility uses the real message state. If
        // loading is true, the unread message state does not matter, because loading alone hides
        // the web view.
        if ((dirtyFlags & 0x10L) != 0L && model != null) {
            modelHasMessage = model.hasMessage();
        }
        long visibilityFlags = dirtyFlags & 0xfL;
        if (visibilityFlags != 0L) {
            // read model.loading ? true : model.hasMessage()
            modelLoadingModelHasMessage = ((modelLoading) ? (true) : (modelHasMessage));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setViewVisible(this.loadingAnimation, modelLoading);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setViewVisible(this.messageText, modelHasMessage);
        }
        // Hidden while loading or showing a message: loading true hides it whatever the message
        // state; loading false with a message hides it; with both false it is shown.
        if (visibilityFlags != 0) {
            ViewBindings.setViewHidden(this.webView, modelLoadingModelHasMessage);
        }
    }
}
