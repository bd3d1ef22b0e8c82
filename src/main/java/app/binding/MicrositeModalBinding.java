/*
 * Binds the microsite modal layout: a root LinearLayout holding an image, a body text and a link
 * text. It passes those views to the PaperlessModalBinding base. The layout binds no variables, so
 * setVariable, onFieldChange and executeBindings do no work beyond bookkeeping. dirtyFlags only
 * tracks whether a rebind is still pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public class MicrositeModalBinding extends PaperlessModalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the array needs four slots.
        sViewsWithIds = new SparseIntArray();
        MicrositeModalBinding.sViewsWithIds.put(R.id.modal_image_view, 1);
        MicrositeModalBinding.sViewsWithIds.put(R.id.modal_body_text_view, 2);
        MicrositeModalBinding.sViewsWithIds.put(R.id.microsite_link_text_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public MicrositeModalBinding(final DataBindingComponent component, final View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, MicrositeModalBinding.sIncludes, MicrositeModalBinding.sViewsWithIds));
    }

    private MicrositeModalBinding(final DataBindingComponent component, final View view, final Object[] objects) {
        // The base receives the link text from slot 3, the body text from slot 2 and the image
        // from slot 1, in that order. A local field count of 0 means no observables are
        // registered.
        super(component, view, 0, (TextView) objects[3], (TextView) objects[2], (ImageView) objects[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(view);
        // Replaces the initial -1 with 1, so hasPendingBindings reports true until the first
        // executeBindings pass clears it.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Every variable id is accepted and reported as handled, because the layout declares
        // nothing to bind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view is written.
            this.dirtyFlags = 0x0L;
        }
    }
}
