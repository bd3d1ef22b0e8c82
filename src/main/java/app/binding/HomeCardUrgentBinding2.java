/*
 * Binds the urgent home card to an UpdateViewModel in local field 0. After a new model is set, or
 * the model reports a change, executeBindings rewrites the title, the message and the card's click
 * listener. With no model, both texts are cleared and the card stops responding to taps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.update.UpdateViewModel;

import com.ifactorconsulting.acelectric.R;

/**
 * Binding for home_card_urgent: the update's title and message from an UpdateViewModel (variable
 * 1023, as the home cards adapter sets it); a tap on the card opens the update.
 */
public class HomeCardUrgentBinding2 extends HomeCardUrgentBinding {
    /**
     * The lock icon has no binding expression, so it is located by its id and placed in slot 3;
     * slots 1 and 2 are the tagged text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_lock, 3);
    }
    private long mDirtyFlags = -1L;

    public HomeCardUrgentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeCardUrgentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        // Clears the binding tags that the layout put on the two text views once they are mapped.
        titleText.setTag(null);
        bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1; any non-zero value rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1023 == variableId) {
            setViewModel((UpdateViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(UpdateViewModel viewModel) {
        // Replaces the previous registration in slot 0, so only the current model's changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UpdateViewModel model = viewModel;
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(titleText, model != null ? model.getTitle() : null);
            TextViewBindingAdapter.setText(bodyText, model != null ? model.getMessage() : null);
            // The listener is the model's openUpdate method, bound to this instance; null removes
            // it.
            getRoot().setOnClickListener(model != null ? model::openUpdate : null);
        }
    }
}
