/*
 * Binds a web-page layout to a PkceViewModel and toggles a content layout against the WebView.
 * Setting the model, a fieldId 0 or 304 notification, or invalidateAll each set one of three dirty
 * bits. executeBindings clears the bits and, if any was set, reads isError3() from the model. It
 * passes that flag to setViewVisible for the content layout and to setViewHidden for the WebView;
 * a null model passes false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ifactorconsulting.acelectric.R;

import accountpicker.PkceViewModel;
import analytics.ViewBindings;

public class WebPageBinding2 extends PkceWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the toolbar layout and the toolbar get id entries, in slots 3 and 4. The
        // constructor reads slots 0 to 2 as the root, the content layout and the WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Bits: 0x1 means the model was set or fully changed, 0x2 that field 304 changed, and 0x4 a
     * full rebind. The initial -1 keeps a rebind pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public WebPageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebPageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (WebView) bindings[2],
                (Toolbar) bindings[4],
                (AppBarLayout) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone matches the 0x7 mask in executeBindings, so a full rebind re-reads the
            // model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Listen to view model changes
     */
    private boolean onViewModelChanged(PkceViewModel ViewModel, int fieldId) {
        // Any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
            {
                return onViewModelChanged((PkceViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((PkceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PkceViewModel viewModel) {
        // Observes the new model in slot 0 so its notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock before binding, so a change arriving during binding
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        accountpicker.PkceViewModel viewModel = this.viewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelIsContentReady = false;

        // Every bit this class sets falls inside 0x7, so each rebind updates both views. Example:
        // field 304 sets 0x2, and 0x2 & 0x7 is 2, so isError3() is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    androidXDatabindingViewDataBindingSafeUnboxViewModelIsContentReady = viewModel.isError3();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.setViewVisible(this.contentLayout, androidXDatabindingViewDataBindingSafeUnboxViewModelIsContentReady);
            ViewBindings.setViewHidden(this.webView, androidXDatabindingViewDataBindingSafeUnboxViewModelIsContentReady);
        }
    }
}
