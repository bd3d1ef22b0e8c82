/*
 * Binds an AccountActivityViewModel2 to a layout with a list, an empty-state block, a retry button
 * and a loading overlay. setViewModel and the view model's property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears them and updates only the
 * views whose masks they hit. Each mask contains 128, the value invalidateAll writes, and 1, the
 * bit for a new view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

import app.account.AccountActivityAdapter;
import app.account.AccountActivityViewModel2;
import analytics.ViewBindings;

public class LoadingRecyclerBinding extends AccountActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Only the loading animation is found by id, in slot 6,
        // which is why it alone is not tag-cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 6);
    }

    private final android.widget.FrameLayout rootFrame;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.TextView titleText;
    private final android.widget.FrameLayout loadingFrame;
    private long mDirtyFlags = -1L;

    public LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the view model is the only registered observable, in slot 0,
        // matching onFieldChange.
        super(bindingComponent, root, 1,
                (android.widget.Button) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.retryButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.loadingFrame = (android.widget.FrameLayout) bindings[5];
        this.loadingFrame.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 replaces any pending bits and lies in every mask of executeBindings, so all
            // views are rebound.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding, pending work means only a non-zero flag set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1023 is the view model variable id
        if (1023 == variableId) {
            setViewModel((AccountActivityViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AccountActivityViewModel2 ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AccountActivityViewModel2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AccountActivityViewModel2 ViewModel, int fieldId) {
        // Field 494 sets 58, that is 2, 8, 16 and 32, so the empty state, empty message, retry
        // button and loading overlay are rebound, but the adapter (bit 4) is not rebuilt. Field
        // 121 sets 6, which rebinds the empty state and rebuilds the adapter. No field sets 64, so
        // the billing history read happens only on a new view model or an invalidate.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            case 121: {
                synchronized (this) {
                    mDirtyFlags |= 6;
                }
                return true;
            }
            case 491: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
            case 494: {
                synchronized (this) {
                    mDirtyFlags |= 58;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
            case 293: {
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
            }
            case 834: {
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass keep their bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountActivityViewModel2 viewModel = this.viewModel;
        java.lang.String viewModelEmptyMessage = null;
        boolean viewModelLoading = false;
        boolean viewModelIsHistoryEmpty = false;
        boolean viewModelShouldShowRetry = false;
        AccountActivityAdapter viewModelAdapter = null;

        // 255 covers every bit from 1 to 128, so any pending change enters this block.
        if ((dirtyFlags & 255L) != 0) {
            if ((dirtyFlags & 137L) != 0 && viewModel != null) {
                // read viewModel.emptyMessage
                viewModelEmptyMessage = viewModel.getEmptyMessage();
            }
            if ((dirtyFlags & 161L) != 0 && viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            if ((dirtyFlags & 131L) != 0 && viewModel != null) {
                // read viewModel.historyEmpty
                viewModelIsHistoryEmpty = viewModel.isHistoryEmpty();
            }
            if ((dirtyFlags & 193L) != 0 && viewModel != null) {
                // read viewModel.billingHistory, the value is not bound
                viewModel.getBillingHistory();
            }
            if ((dirtyFlags & 145L) != 0 && viewModel != null) {
                // read viewModel.shouldShowBgeAutoPay() (the button opens AutoPay)
                viewModelShouldShowRetry = viewModel.shouldShowBgeAutoPay();
            }
            // buildItems is called again on each bit-4 change, new view model or invalidate, and
            // its result goes to bindAdapter below.
            if ((dirtyFlags & 133L) != 0 && viewModel != null) {
                // read viewModel.buildItems()
                viewModelAdapter = viewModel.buildItems();
            }
        }
        if ((dirtyFlags & 145L) != 0) {

            ViewBindings.setViewVisible(this.retryButton, viewModelShouldShowRetry);
        }
        // One value, isHistoryEmpty, drives both calls: setViewVisible on the content layout and
        // setViewHidden on the list. With a null view model it stays false.
        if ((dirtyFlags & 131L) != 0) {

            ViewBindings.setViewVisible(this.contentLayout, viewModelIsHistoryEmpty);
            ViewBindings.setViewHidden(this.itemList, viewModelIsHistoryEmpty);
        }
        if ((dirtyFlags & 137L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEmptyMessage);
        }
        if ((dirtyFlags & 161L) != 0) {

            ViewBindings.setViewVisible(this.loadingFrame, viewModelLoading);
        }
        if ((dirtyFlags & 133L) != 0) {

            // Receives null when the view model is null, because the adapter local keeps its
            // default.
            ViewBindings.bindAdapter(this.itemList, viewModelAdapter);
        }
    }
}
