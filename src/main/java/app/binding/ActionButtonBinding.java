/*
 * Keeps a row's root layout wired to the click listener of an ActionViewModel. setViewModel stores
 * the model and observes it in slot 0. Its property changes arrive through onFieldChange, which
 * sets bits in mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those
 * bits and applies the listener again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.ActionViewModel;
import com.ifactorconsulting.acelectric.R;

public class ActionButtonBinding extends AutoPayListItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.action, 2);
        sViewsWithIds.put(R.id.space, 3);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ImageView) bindings[2], (Space) bindings[3], (TextView) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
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
            // 0x4 lies inside the 0x7 mask in executeBindings, so a full rebind reads the listener
            // again even when no property changed.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ActionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ActionViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed. For example, a change with id 27 gives flags 0x2;
        // 0x2 & 0x7 is nonzero, so the root gets a freshly read listener.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ActionViewModel ViewModel) {
        // Moves observation of slot 0 to the new model; a null model just stops observing.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((ActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = null;
        ActionViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (((dirtyFlags & 0x7L) != 0) && (viewModel != null)) {
                // read ViewModel.clickListener
                clickListener = viewModel.getClickListener();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model leaves the listener null, which clears any listener already on the
            // root.
            this.mRootLayout.setOnClickListener(clickListener);
        }
    }
}
