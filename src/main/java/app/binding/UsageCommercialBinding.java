/*
 * Sets the visibility of a commercial usage screen's weather container, title, tab layout and web
 * view from an OutageWidgetModel. Field ids reported by the model set dirty bits, with 0x20 as the
 * full-refresh bit from invalidateAll. executeBindings snapshots the bits, calls only the getters
 * it needs and sets the visibilities. isLoading and isError are combined so the web view is hidden
 * while loading or on error. Bits 0x40 and above are set only inside executeBindings and record
 * which branch was taken.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import analytics.ViewBindings;
import app.outage.widget.OutageWidgetModel;
import com.draratix.mobile.ui.common.container.AccessibleTabLayout;
import com.draratix.mobile.ui.common.container.ScrollableWebView;
import com.google.android.material.tabs.TabItem;
import com.ifactorconsulting.acelectric.R;

public class UsageCommercialBinding extends OpowerWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts P = null;
    /**
     * The tab items fill slots 5 to 8 of the 9-slot bindings array and must line up with the
     * TabItem casts passed to the parent.
     */
    @Nullable
    private static final SparseIntArray Q = new SparseIntArray();
    static {
        Q.put(R.id.usage_commercial_tab_trends, 5);
        Q.put(R.id.usage_commercial_tab_history, 6);
        Q.put(R.id.usage_commercial_tab_weather, 7);
        Q.put(R.id.usage_commercial_tab_schedule, 8);
    }

    // views
    @NonNull
    private final RelativeLayout trendsContainer;@NonNull
    private final RelativeLayout weatherContainer;@NonNull
    private final TextView usageTitle;

    private long mDirtyFlags = -1L;

    public UsageCommercialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, P, Q));
    }
    private UsageCommercialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TabItem) bindings[6]
                , (TabItem) bindings[8]
                , (TabItem) bindings[5]
                , (TabItem) bindings[7]
                , (AccessibleTabLayout) bindings[3]
                , (ScrollableWebView) bindings[4]
        );
        this.trendsContainer = (RelativeLayout) bindings[0];
        this.trendsContainer.setTag(null);
        this.weatherContainer = (RelativeLayout) bindings[1];
        this.weatherContainer.setTag(null);
        this.usageTitle = (TextView) bindings[2];
        this.usageTitle.setTag(null);
        this.mTabLayout.setTag(null);
        this.mWebView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings, so a full refresh updates all four views.
            mDirtyFlags = 32;
        }
        requestRebind();    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((OutageWidgetModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model. Id 494 sets 0x2, which re-reads isLoading for the weather
     * container and web view. Id 317 sets 0x4 for the title's visibility, and id 160 sets 0x8 for
     * the tab layout. Unknown ids return false.
     */
    private boolean onChangeModel(OutageWidgetModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 494) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized (this) {
                // Id 304 sets two bits. 0x4 refreshes the title's visibility, and 0x10 re-reads
                // isLoading and isError for the web view but leaves the weather container alone,
                // because its mask 0x23 does not include 0x10.
                mDirtyFlags |= 0x14L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; other ids return false.
        if (1023 == variableId) {
            setViewModel((OutageWidgetModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable OutageWidgetModel ViewModel) {
        // Moves the change listener to the new model. Bit 0x1 below is in every mask, so all
        // visibilities are recomputed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, so changes made during the pass are bound
        // next time.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // get view properties
        final OutageWidgetModel vm = mViewModel;
        int tempVar_weatherContainerVis = 0;
        int tempVar_usageTitleVis = 0;
        int tempVar_mWebViewVis = 0;
        boolean tempVar_showMainView = false;
        boolean tempVar_showError = false;
        boolean tempVar_accountActive = false;

        // if dirty flag set check if variable can change values
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x33L) != 0) {
                if (vm != null) {
                    // With a null model isLoading is not called and the value stays false.
                    tempVar_showMainView = vm.isLoading();
                }
                if (tempVar_showMainView) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (tempVar_showMainView) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The weather container keeps 0, which is View.VISIBLE, while loading, and becomes
                // GONE otherwise.
                if ((dirtyFlags & 0x23L) != 0 && !tempVar_showMainView) {
                    tempVar_weatherContainerVis = View.GONE;
                }
            }
            if ((dirtyFlags & 0x25L) != 0 && vm != null) {
                tempVar_usageTitleVis = vm.getVisibility();
            }
            if ((dirtyFlags & 0x31L) != 0 && vm != null) {
                tempVar_showError = vm.isError();
            }
            if ((dirtyFlags & 0x29L) != 0 && vm != null) {
                tempVar_accountActive = vm.isAccountActive();
            }
        }
        // Bit 0x40 is set above whenever isLoading is false, so isError is read even when only 0x2
        // was dirty. Example: only id 494 changes and isLoading is false. Dirty 0x2 matches 0x33
        // and 0x23, which adds 0x40 and 0x400 and makes the weather container GONE. isError is
        // then read here, and if it is false the web view becomes VISIBLE.
        if ((dirtyFlags & 0x40L) != 0 && vm != null) {
            tempVar_showError = vm.isError();
        }
        // the web view is hidden while the main view or the error is shown
        if ((dirtyFlags & 0x33L) != 0) {
            if (tempVar_showMainView) {
                // A true isLoading overrides whatever isError returned.
                tempVar_showError = true;
            }
            if (tempVar_showError) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            tempVar_mWebViewVis = tempVar_showError ? View.GONE : View.VISIBLE;
        }

        // Applied only when the weather container's value was computed under mask 0x23; a pass
        // with only 0x10 set leaves it as it was.
        if ((dirtyFlags & 0x23L) != 0) {
            this.weatherContainer.setVisibility(tempVar_weatherContainerVis);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.usageTitle.setVisibility(tempVar_usageTitleVis);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.setViewVisible(this.mTabLayout, tempVar_accountActive);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            this.mWebView.setVisibility(tempVar_mWebViewVis);
        }
    }

}
