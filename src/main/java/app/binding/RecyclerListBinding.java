/*
 * Abstract binding for a layout with a RecyclerView, exposing that list and a presenter slot that
 * subclasses fill through setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accountpicker2.AccountPickerViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RecyclerView recyclerView, TextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}

	public abstract void setPresenter(AccountPickerViewModel presenter);

	/**
	 * Holds the value given to setPresenter, for the concrete binding to read when it binds.
	 */
	protected AccountPickerViewModel presenter;

}
