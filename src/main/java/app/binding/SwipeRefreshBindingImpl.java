/*
 * Binds an AutoPayViewModel to a list screen made of a swipe-refresh layout holding a
 * RecyclerView, plus a header, a title text, an icon and a message. Model property changes set
 * bits in dirtyFlags through onChangeViewModel, and executeBindings turns those bits into
 * visibility updates and, on a full refresh, the swipe listener. The list's visibility depends on
 * two model flags at once, so a title change and a message change both reach it. Every access to
 * dirtyFlags is under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.ViewBindings;
import autopay.AutoPayViewModel;

public class SwipeRefreshBindingImpl extends RefreshListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout linearContainer;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final RelativeLayout headerLayout;

    private long dirtyFlags = -1;

    public SwipeRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Seven slots: 0 is the root LinearLayout, 1 to 4 go to the superclass, and 5 and 6 are
        // the title and header kept in this class.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private SwipeRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
        );
        this.icon.setTag(null);
        this.linearContainer = (LinearLayout) bindings[0];
        this.linearContainer.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[6];
        this.headerLayout.setTag(null);
        this.message.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask used by executeBindings, so this refreshes every view and
            // reattaches the refresh listener.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((AutoPayViewModel) variable, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean viewModelSet = false;
        if (1023 == variableId) {
            viewModelSet = true;
            setViewModel((AutoPayViewModel) variable);
        }
        return viewModelSet;
    }

    @Override
    public void setViewModel(@Nullable AutoPayViewModel ViewModel) {
        // Re-registers local field 0 on the new model so its property changes reach
        // onChangeViewModel; bit 0x1 is in every mask, so a new model rebinds everything.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AutoPayViewModel mViewModel = this.viewModel;
        boolean mViewModelShowSwipeRefresh = false;
        boolean mViewModelNotPending = false;
        boolean mViewModelShowLoading = false;
        boolean mViewModelShowPendingChange = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0)
                mViewModelShowSwipeRefresh = (mViewModel != null) && mViewModel.isHeaderShown();
            if ((dirtyFlags & 0x29L) != 0)
                mViewModelShowLoading = (mViewModel != null) && mViewModel.isMessageShown();
            if ((dirtyFlags & 0x2dL) != 0) {
                // Computed under 0x2d, which covers every bit of 0x25, so this value is current
                // whenever titleText's own mask fires.
                mViewModelShowPendingChange = (mViewModel != null) && mViewModel.isTitleShown();
                mViewModelNotPending = !mViewModelShowPendingChange;
                if ((dirtyFlags & 0x2dL) != 0) {
                    // 0x80 marks that the list visibility also needs the message flag
                    if (mViewModelNotPending) {
                        // Set on the local copy only, so it never reaches the field and affects
                        // this pass alone.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            // The bits of 0x31 are set only by 0x1 and 0x20, since no property id maps to 0x10, so
            // the listener is attached on a new model, id 0 or invalidateAll; with a null model
            // the current listener is left in place.
            if ((dirtyFlags & 0x31L) != 0 && mViewModel != null)
                this.refreshLayout.setOnRefreshListener(mViewModel.getOnRefresh());
        }
        boolean xxxShowList = false;
        boolean xxxItemCount = false;
        // The list shows only when neither title nor message is shown. Example: isTitleShown false
        // and isMessageShown true gives notPending true and xxxItemCount false, so the list is
        // hidden; with a null model both come out false and the list is shown.
        if (((dirtyFlags & 0x80L) != 0) && ((mViewModel == null) || (!mViewModel.isMessageShown())))
            xxxItemCount = true;
        if ((dirtyFlags & 0x2dL) != 0)
            xxxShowList =  mViewModelNotPending ? xxxItemCount : false;
        if ((dirtyFlags & 0x29L) != 0) {
            // icon and message share the single isMessageShown value.
            ViewBindings.setViewVisible(this.icon, mViewModelShowLoading);
            ViewBindings.setViewVisible(this.message, mViewModelShowLoading);
        }
        if ((dirtyFlags & 0x25L) != 0)
            ViewBindings.setViewVisible(this.titleText, mViewModelShowPendingChange);
        if ((dirtyFlags & 0x23L) != 0) {
            // headerLayout and refreshLayout receive the same isHeaderShown value, one through
            // setViewVisible and the other through setViewHidden.
            ViewBindings.setViewVisible(this.headerLayout, mViewModelShowSwipeRefresh);
            ViewBindings.setViewHidden(this.refreshLayout, mViewModelShowSwipeRefresh);
        }
        if ((dirtyFlags & 0x2dL) != 0)
            ViewBindings.setViewVisible(this.list, xxxShowList);
    }

    // maps data binding property ids to dirty flags; id 0 means every property changed
    private boolean onChangeViewModel(AutoPayViewModel viewModel, int id) {
        // Id 998 ORs in 0x2, 0x4 and 0x8 at once, refreshing header, title, message and list in
        // one pass; 494, 304 and 290 each set one of those bits; unknown ids return false.
        if (id == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (id == 998) {
            synchronized(this) {
                dirtyFlags |= 0xeL;
            }
            return true;
        }
        else if (id == 494) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (id == 304) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (id == 290) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}
