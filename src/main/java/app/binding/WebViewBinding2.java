/*
 * Binds a UserAgreementViewModel to a layout holding a RelativeLayout root and one WebView,
 * applying the model's WebViewClient to that WebView. setModel registers the model as observed
 * slot 0, and onWebModelChanged turns whole-object or webViewClient change callbacks into dirty
 * bits. executeBindings snapshots and clears those bits, reads getWebViewClient once and passes it
 * to ViewBindings.setWebClient.
 */
package app.binding;

import android.view.View;

public class WebViewBinding2 extends TermsFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null id map: the WebView is found by its binding tag, so mapBindings needs only 2 slots,
        // root at 0 and WebView at 1.
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-bindings bit and lies inside the 0x7 mask in executeBindings, so
                // a full invalidation always reapplies the client.
                mDirtyFlags = 0x4L;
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
            setModel((app.agreement.UserAgreementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(app.agreement.UserAgreementViewModel Model) {
        // Moves observed slot 0 to the new model so its change callbacks reach onFieldChange;
        // notifyPropertyChanged and requestRebind then announce the change and schedule a bind.
        updateRegistration(0, Model);
        this.model = Model;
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
                return onWebModelChanged((app.agreement.UserAgreementViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onWebModelChanged(app.agreement.UserAgreementViewModel _WebModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1042) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.agreement.UserAgreementViewModel webModel = model;
        android.webkit.WebViewClient webModelWebViewClient = null;

        // 0x7 covers all three bits, so any change re-reads the client. With a null model the
        // client stays null and null is passed to setWebClient.
        if ((dirtyFlags & 0x7L) != 0) {
                if (webModel != null) {
                    webModelWebViewClient = webModel.getWebViewClient();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            analytics.ViewBindings.setWebClient(this.webView, (webModelWebViewClient));
        }
    }
    /* flag mapping
        0x1L: model
        0x2L: model.webViewClient
        0x4L: all bindings invalidated
    */
}
