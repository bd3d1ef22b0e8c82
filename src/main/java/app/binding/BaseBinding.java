/*
 * Abstract data-binding base that keeps a ChoiceItem in a protected field and requires each
 * subclass to bind a new item through setItem.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.registration.ChoiceItem;

public abstract class BaseBinding extends ViewDataBinding {
    protected ChoiceItem item;

    protected BaseBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ChoiceItem modelItem);
}
