/*
 * Abstract data-binding base for electric usage layouts: it keeps the given Button, adds a dirty
 * flag for subclasses, and requires them to implement setExpanded.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseElectricBinding extends ViewDataBinding {
    public final Button mButton;

    /**
     * The TextView argument is accepted but not stored; only the button is kept.
     */
    protected BaseElectricBinding(Object obj, View view, int i, TextView textView, Button button) {
        super(obj, view, i);
        this.mButton = button;
    }

    protected boolean mDirty;

    public abstract void setExpanded(boolean expanded);
}
