/*
 * Holds a row's root linear layout together with its icon and text views, looked up by id from an
 * existing or freshly inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ifactorconsulting.acelectric.R;


public final class OptionRowBinding {

	private final LinearLayout rootView;

	public final ImageView icon;
	public final TextView text;

	private OptionRowBinding(LinearLayout rootView, ImageView icon, TextView text) {
		this.rootView = rootView;
		this.icon = icon;
		this.text = text;
	}

	public static OptionRowBinding bind(View rootView) {
		int id;
		// The labeled block exits with id set to the first view not found, icon before text, so
		// the exception names exactly that id.
		missingId:
		{
			id = R.id.options_row_icon;
			ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.options_row_icon);
			if (icon != null) {
				id = R.id.options_row_text;
				TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.options_row_text);
				if (text != null) {
					// The root cast fails if the row's root view is not a LinearLayout.
					return new OptionRowBinding((LinearLayout) rootView, icon, text);
				}
			}
			break missingId;
		}

		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static OptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false returns the row itself rather than the parent, which bind
		// needs; adding it afterwards gives the same attachment.
		View root = inflater.inflate(R.layout.view_option_row, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public LinearLayout getRoot() {
		return rootView;
	}
}
