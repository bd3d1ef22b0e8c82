/*
 * Abstract binding base for a layout with a single title text view; subclasses pass in the root
 * view, the local field count and that title view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView title;


    protected AbstractTitleBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;

    }

}
