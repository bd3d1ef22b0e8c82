/*
 * Binds a web page screen to a SamlLoginViewModel's loading and error state, which control the
 * loading container, the error text and the WebView. setViewModel and two property callbacks set
 * dirty bits. executeBindings reads isLoading and isError as needed, combines them into one value
 * and updates the three views. Bits 0x10 and 0x20 never come from callbacks; executeBindings adds
 * them to its local copy to choose which branch of the loading-or-error expression needs the error
 * value.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class WebPageBinding4 extends WebViewBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 is the container whose visibility follows isLoading, and slot 2 the text whose
     * visibility follows isError. Both have their tags cleared in the constructor.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.TextView mboundView2;

    public WebPageBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two state views, the WebView at 3, and the toolbar layout and
        // toolbar at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebPageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is part of every view mask in executeBindings
                // (0xb, 0xd, 0xf).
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted. Other ids return false.
        if (1023 == variableId) {
            setViewModel((app.savings.SamlLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.savings.SamlLoginViewModel viewModel) {
        // Moves the slot-0 observer to the new model before storing it, so a replaced model's
        // changes stop reaching onChangeModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeModel((app.savings.SamlLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(app.savings.SamlLoginViewModel viewModel, int fieldId) {
        // Id 0 marks the whole model; 494 sets the loading bit 0x2 and 304 the error bit 0x4.
        // Other ids return false and cause no rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clears the shared bits under the lock. Bits set during this pass remain for the next
            // one.
            mDirtyFlags = 0;
        }
        app.savings.SamlLoginViewModel viewModel = this.viewModel;
        boolean viewModelLoading4 = false;
        boolean viewModelError3 = false;
        boolean viewModelLoading4ViewModelError3 = false;

        if ((dirtyFlags & 0xfL) != 0) {

                        // isLoading is read whenever any bit in 0xf is set, because the WebView's
                        // hidden state depends on it in every case.
                        if (viewModel != null) {
                            // read viewModel.loading4
                            viewModelLoading4 = viewModel.isLoading();
                        }

                        // Adds a branch bit to the local copy only: 0x20 when loading, where the
                        // combined value is true without the error, or 0x10 otherwise, which
                        // forces the error read below.
                        if ((dirtyFlags & 0xfL) != 0) {
                            if(viewModelLoading4) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

            // Mask 0xd reads isError for the error text on a model, error or full-rebind change.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.error3
                            viewModelError3 = viewModel.isError();
                        }
            }
        }

        // Covers a pass where 0xd did not match but the combined value still needs isError.
        // Example: dirty bits 0x2 and isLoading false give 0x12, so isError is read here and
        // decides the WebView alone.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error3
                    viewModelError3 = viewModel.isError();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {

                // True when loading, otherwise the error value. With a null model both are false,
                // so false reaches setViewHidden.
                viewModelLoading4ViewModelError3 = viewModelLoading4 ? true : viewModelError3;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Mask 0xb leaves out the error bit, so an error-only change does not touch this view.
            // Likewise 0xd leaves out the loading bit for mboundView2.
            analytics.ViewBindings.setViewVisible(this.mboundView1, viewModelLoading4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            analytics.ViewBindings.setViewVisible(this.mboundView2, viewModelError3);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xf covers both property bits, because the combined value depends on both.
            analytics.ViewBindings.setViewHidden(this.webView, viewModelLoading4ViewModelError3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading4
        flag 2 (0x4L): viewModel.error3
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading4 ? true : viewModel.error3
        flag 5 (0x20L): viewModel.loading4 ? true : viewModel.error3
    flag mapping end*/
}
