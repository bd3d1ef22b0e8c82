/*
 * Data binding adapters that let layout attributes set a TextInputLayout's error text, an
 * ImageView's image from a resource id, and its content description from a string resource id.
 */
package analytics;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

public class InputViewUtils {

	@BindingAdapter({"app:error"})
	public static void setInputLayoutError(TextInputLayout inputLayout, String error){
		inputLayout.setError(error);
	}

	@BindingAdapter("srcCompat")
	public static void setImageResourceValue(ImageView view, int resourceId){
		view.setImageResource(resourceId);
	}

	@BindingAdapter("contentDescription_res")
	public static void setImageDescriptionRes(ImageView view, int resourceId){
		view.setContentDescription(view.getContext().getString(resourceId));
	}
}
