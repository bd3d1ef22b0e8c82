/*
 * Binds a login layout to a LoginViewModel and keeps one view, the title TextView, in sync with
 * the model's title. The constructor maps the root view into a nine-slot array, passes the views
 * to the superclass, and calls invalidateAll so the first executeBindings pass writes the title.
 * Changes come in through setVideoModel or, after registration, through onFieldChange. Both set
 * bits in mDirtyFlags under the instance lock. executeBindings later copies and clears those bits
 * before it touches the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewmodel.LoginViewModel;

import com.draratix.mobile.ui.common.container.VideoBackgroundView;
import com.draratix.mobile.ui.common.control.AnimatedImageView;

/**
 * The title and the seven id-mapped views, plus the viewModel field this class writes, are held by
 * VideoBackgroundBinding.
 */
public class LoginBinding extends VideoBackgroundBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 8 of the array mapBindings fills; slots 0 and 1 are not listed
     * here and are the two views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.video_background, 2);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.opaqueBar, 3);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.sign_in_button, 4);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.login_signin_loading, 5);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.login_signin_check, 6);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.register_button, 7);
        sViewsWithIds.put(com.ifactorconsulting.acelectric.R.id.skip_text_view, 8);
    }

    private final RelativeLayout rootLayout;

    /**
     * Pending-rebind bits: 0x1 for a new model or field id 0, 0x2 for field id 224, 0x4 for a full
     * rebind; the starting value -1 has every bit set, so hasPendingBindings reports true before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size: the root in slot 0, the title in slot 1 and the seven mapped views
        // in slots 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[1],
                (AnimatedImageView) bindings[6],
                (AnimatedImageView) bindings[5],
                (RelativeLayout) bindings[3],
                (Button) bindings[7],
                (Button) bindings[4],
                (TextView) bindings[8],
                (VideoBackgroundView) bindings[2]);
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x4; because executeBindings tests mask 0x7, this bit alone
            // makes the next pass rewrite the title.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed view-model property.
    private boolean onChangeViewModel(LoginViewModel object, int fieldId) {
        // Field id 0 sets 0x1 and field id 224 sets 0x2; any other id returns false, telling the
        // caller the change does not concern this binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 224) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1023 is accepted; any other id returns false and leaves the current
        // model in place.
        if (1023 == variableId) {
            setVideoModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoModel(LoginViewModel viewModel) {
        // Registering in local field slot 0 is what routes this model's later property changes to
        // case 0 of onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits and is handled by a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String viewModelTitle = null;

        LoginViewModel viewModel = this.viewModel;

        // Any of bits 0x1, 0x2 or 0x4 re-reads the title; for example setVideoModel leaves 0x1,
        // and 0x1 & 0x7 is nonzero. With a null model the title stays null and the TextView
        // receives null text.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }
}
