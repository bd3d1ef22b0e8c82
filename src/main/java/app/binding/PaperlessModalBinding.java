/*
 * Abstract binding for the paperless microsite modal layout; it keeps the title view and offers
 * static inflation of that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ifactorconsulting.acelectric.R;

public abstract class PaperlessModalBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView title;

    protected PaperlessModalBinding(Object bindingComponent, View root, int localFieldCount,
                                    TextView title, TextView subtitle, ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    @NonNull
    public static PaperlessModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component that DataBindingUtil holds for the process.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    @NonNull
    public static PaperlessModalBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                             Object bindingComponent) {
        // inflateInternal inflates modal_paperless_microsite and returns its binding, which is
        // cast to this type. attachToRoot decides whether the inflated view is added to root.
        return (PaperlessModalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modal_paperless_microsite, root, attachToRoot, bindingComponent);
    }
}
