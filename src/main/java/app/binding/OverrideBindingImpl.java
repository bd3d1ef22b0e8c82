/*
 * Binds the override screen to an OverrideViewModel in local field 0. A new model, or a change the
 * model reports, sets the dirty bit. executeBindings then formats the title date, shows or hides
 * the cancel button and the description, and enables the wrapper view only while nothing is
 * loading. With no model, nothing is written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.ifactorconsulting.acelectric.R;

import java.text.DateFormat;
import java.util.Calendar;

import analytics.ViewBindings;
import app.model.ServicePeriod;
import app.ui.OverrideViewModel;

/**
 * Binds activity_override: the title shows the picked date (or the existing override's), the
 * cancel button shows only while an override exists, the description only after an error.
 */
public class OverrideBindingImpl extends OverrideBinding {
    /**
     * These views have ids but no binding expression and are mapped to slots 1 to 4. The slots
     * feed the base class's constructor in a different order from the one listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.override_date_wrapper, 1);
        sViewsWithIds.put(R.id.override_date_text, 2);
        sViewsWithIds.put(R.id.override_description_text, 3);
        sViewsWithIds.put(R.id.override_cancel_button, 4);
    }

    /**
     * The root LinearLayout in slot 0; its tag is cleared once it is mapped.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public OverrideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OverrideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[4], (DraratixButtonInputWrapper) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 means a full invalidation and bit 1 a model change; executeBindings acts on
            // either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1023 == variableId) {
            setViewModel((OverrideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OverrideViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverrideViewModel viewModel = this.mViewModel;
        // The flags are already cleared at this point, so with no model the views keep their last
        // values.
        if ((dirtyFlags & 0x3L) == 0 || viewModel == null) {
            return;
        }
        ServicePeriod existing = viewModel.getExistingOverride();
        Calendar selected = viewModel.getSelectedDate();
        // Uses the medium style in the default locale; a new formatter is built on each pass.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // A picked date takes precedence over the existing override's start date, which takes
        // precedence over an empty string. For example, with no pick and an existing override
        // whose start date is set, the title shows that start date; an existing override with no
        // start date gives an empty title.
        this.mTitleText.setText(selected != null ? format.format(selected.getTime())
                : existing != null && existing.getStartDate() != null ? format.format(existing.getStartDate()) : "");
        // The cancel button depends only on whether an override exists, regardless of the loading
        // or error state.
        ViewBindings.setViewVisible(this.mOverrideButton, existing != null);
        ViewBindings.setViewVisible(this.mDescriptionText, viewModel.isError());
        // The wrapper view is disabled while the model reports loading.
        this.mButtonWrapper.setEnabled(!viewModel.isLoading());
    }
}
