/*
 * Binds a layout to a PeakSavingsBaselineViewModel. While the model reports loading, the animation
 * shows and the content layout hides, and otherwise the reverse; the credit text shows the model's
 * baseline message. Property changes on the observed model and setViewModel set dirty bits, and
 * invalidateAll sets bit 8 for a full pass. executeBindings clears the bits and updates only the
 * views whose mask they hit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.savings.PeakSavingsBaselineViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.ifactorconsulting.acelectric.R;

public class PescAnimationBinding extends PeakEnergySavingsCreditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has an id without a binding; it takes slot 4 and goes to the superclass
        // as its ImageView. Slots 0 to 3 are the root, the content layout, the credit text and the
        // animation view.
        sViewsWithIds.put(R.id.image_pesc, 4);
    }

    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    private final LottieAnimationView animationView;
    private long dirtyFlags = -1L;


    public PescAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PescAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[4],
                (TextView) bindings[2]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        animationView = (LottieAnimationView) bindings[3];
        animationView.setTag(null);
        creditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Property id 624 sets bit 2, which only mask 0xb tests, so it refreshes the loading
     * visibility. Id 108 sets bit 4, which only 0xd tests, so it refreshes the baseline text. Id 0
     * sets bit 1, which refreshes both.
     */
    private boolean onViewModelChanged(PeakSavingsBaselineViewModel view_model, int variable_id) {
        if (variable_id == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (variable_id == 624) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (variable_id == 108) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask in executeBindings, so this forces a full pass.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PeakSavingsBaselineViewModel) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1023 == variableId) {
            setViewModel((PeakSavingsBaselineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(PeakSavingsBaselineViewModel viewModel) {
        // Observes the model as local field 0 so its changes reach onFieldChange; the bit 1 set
        // below then refreshes both views.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1023);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirty_flags = 0;
        String baseline = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during binding survive to
            // the next pass.
            dirty_flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PeakSavingsBaselineViewModel model = viewModel;
        boolean showMessage = false;
        boolean hideMessage = false;
        if ((dirty_flags & 0xf) != 0) {
            if ((dirty_flags & 0xb) != 0) {
                if (model != null) {
                    showMessage = model.isLoading();
                }
                // A null model leaves showMessage false, so the content layout is shown and the
                // animation hidden.
                hideMessage = !showMessage;
            }
            if ((dirty_flags & 0xd) != 0) {
                if (model != null) {
                    baseline = model.getBaselineMessage();
                }
            }
        }
        if ((dirty_flags & 0xb) != 0) {
            // The two views always get opposite visibility; for example, isLoading true makes
            // animationView visible and contentLayout not.
            ViewBindings.setViewVisible(contentLayout, hideMessage);
            ViewBindings.setViewVisible(animationView, showMessage);
        }
        if ((dirty_flags & 0xd) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(creditText, baseline);
        }
    }
}
