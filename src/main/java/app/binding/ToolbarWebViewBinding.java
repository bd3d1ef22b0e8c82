/*
 * Binds a screen with a header, a title and a WebView to a WebViewModel, switching each view's
 * visibility from the model's loading and error state. Model changes reach onChangeViewModel
 * through the registration made in setWebViewModel and become bits in mDirtyFlags; invalidateAll
 * and setWebViewModel set bits too. executeBindings takes and clears the bits under the lock,
 * calls isLoading and isError again as the bits require, and sets the visibility of the header,
 * the title and the web view.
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

public class ToolbarWebViewBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mContentLayout;
    private final RelativeLayout mHeaderLayout;
    private final TextView mTitleView;
    /**
     * Bits: 1 when the view model is set or changes as a whole, 2 for field 494, 4 for field 317,
     * 4 plus 8 for field 304, and 16 for a full refresh. Bits 32 to 1024 are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    public ToolbarWebViewBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private ToolbarWebViewBinding(DataBindingComponent bindingComponent, View rootView, Object[] objArr) {
        // Slot 0 is the root RelativeLayout, slot 1 the header, slot 2 the title and slot 3 the
        // web view; slots 4 and 5 are the app bar and the toolbar, found by id.
        super(bindingComponent, rootView, 1, (Toolbar) objArr[5], (AppBarLayout) objArr[4], (WebView) objArr[3]);
        this.mContentLayout = (RelativeLayout) objArr[0];
        this.mContentLayout.setTag(null);
        this.mHeaderLayout = (RelativeLayout) objArr[1];
        this.mHeaderLayout.setTag(null);
        this.mTitleView = (TextView) objArr[2];
        this.mTitleView.setTag(null);
        this.webView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * Example: field 494 sets bit 2, which is in masks 27 and 19. The pass then calls isLoading
     * again and updates the header and the web view, but not the title, because mask 21 lacks bit
     * 2.
     */
    private boolean onChangeViewModel(WebViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 494) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                this.mDirtyFlags |= 12;
            }
            return true;
        } else if (fieldId != 317) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so the pass after this sets all three visibilities.
            this.mDirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((WebViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1023 is accepted; any other id returns false and leaves the model unchanged.
        if (1023 == variableId) {
            setWebViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWebViewModel(WebViewModel viewModel) {
        // Local id 0 is the only case onFieldChange handles, so this registration is what routes
        // model changes there.
        updateRegistration(0, viewModel);
        this.webViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelToolbarsVisibility;
        boolean viewModelIsContentEmpty;
        int contentLayoutVisibility;
        int headerLayoutVisibility;
        int titleViewVisibility = 0;
        boolean z = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WebViewModel viewModel = this.webViewModel;
        // Bits 32 and 64 are set only inside this block, so when mask 31 misses, none of the
        // setters below run.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 27) != 0) {
                if (viewModel != null) {
                    z = viewModel.isLoading();
                } else {
                    z = false;
                }
                if ((dirtyFlags & 27) != 0) {
                    if (z) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((dirtyFlags & 19) != 0) {
                    if (z) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // The header is VISIBLE (0) while loading and GONE (8) otherwise. A null model
                // counts as not loading, so the header is hidden.
                if ((dirtyFlags & 19) == 0 || z) {
                    headerLayoutVisibility = 0;
                } else {
                    headerLayoutVisibility = 8;
                }
            } else {
                headerLayoutVisibility = 0;
                z = false;
            }
            if ((dirtyFlags & 21) != 0) {
                if (viewModel != null) {
                    // The title is visible only on error; with no model it stays VISIBLE (0).
                    viewModelToolbarsVisibility = viewModel.isError() ? 0 : 8;
                } else {
                    viewModelToolbarsVisibility = 0;
                }
            } else {
                viewModelToolbarsVisibility = 0;
            }
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelIsContentEmpty = viewModel.isError();
                } else {
                    viewModelIsContentEmpty = false;
                }
            } else {
                viewModelIsContentEmpty = false;
            }
        } else {
            headerLayoutVisibility = 0;
            viewModelToolbarsVisibility = 0;
            viewModelIsContentEmpty = false;
        }
        // Bit 32 means not loading, so isError is called again here; it decides the web view's
        // visibility when loading does not already hide it.
        if ((dirtyFlags & 32) != 0) {
            if (viewModel != null) {
                viewModelIsContentEmpty = viewModel.isError();
            }
        }
        if ((dirtyFlags & 27) != 0) {
            if (z) {
                // Loading forces the content-empty state; otherwise the isError value read above
                // decides. For example, loading false and error true gives GONE (8).
                viewModelIsContentEmpty = true;
            }
            if ((dirtyFlags & 27) != 0) {
                if (viewModelIsContentEmpty) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if (viewModelIsContentEmpty) {
                titleViewVisibility = 8;
            }
            // titleViewVisibility only carries the web view's value here. It starts at 0, so the
            // web view is VISIBLE unless the content is empty.
            contentLayoutVisibility = titleViewVisibility;
        } else {
            contentLayoutVisibility = 0;
        }
        if ((dirtyFlags & 19) != 0) {
            this.mHeaderLayout.setVisibility(headerLayoutVisibility);
        }
        if ((dirtyFlags & 21) != 0) {
            this.mTitleView.setVisibility(viewModelToolbarsVisibility);
        }
        if ((dirtyFlags & 27) != 0) {
            // This runs on bits 1, 2, 8 or 16, the bits that can change isLoading or isError for
            // the web view.
            this.webView.setVisibility(contentLayoutVisibility);
        }
    }
}
