/*
 * Base binding that keeps one label text view supplied by a subclass and passes everything else to
 * the data binding base.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {

	public final TextView label;

	protected AbstractLabelBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
		super(bindingComponent, root, localFieldCount);
		this.label = label;
	}
}
