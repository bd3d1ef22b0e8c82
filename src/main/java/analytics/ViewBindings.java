/*
 * Static helpers that set and read view properties for data binding: lists, visibility, Lottie
 * animations, number pickers, segmented controls, guidelines and web views. The listener setters
 * pair with getPickerValue and getSelectedIndex. When an InverseBindingListener is supplied, they
 * wrap the user listener so that every change also tells the binding to read the new value.
 */
package analytics;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;

@SuppressWarnings("unused")
public class ViewBindings {
	
	public static void bindAdapter(RecyclerView view, RecyclerView.Adapter adapter) {
		view.setAdapter(adapter);
	}

	public static void setBackgroundRes(View view, int id) {
		view.setBackgroundResource(id);
	}

	public static void setLottieAnimation(final LottieAnimationView view, String folder, String file) {

		// A trailing slash is added, so "images" becomes "images/". A null folder or file leaves
		// that setting as it is, and playback starts either way.
		if(folder != null) {
			view.setImageAssetsFolder(folder + '/');
		}

		if(file != null) {
			view.setAnimation(file);
		}

		view.playAnimation();

	}

	public static void setPickerFormatter(NumberPicker view, NumberPicker.Formatter value) {
		view.setFormatter(value);
		// Redraws so the new formatter shows, then hides the picker's first child view.
		view.postInvalidate();
		view.getChildAt(0).setVisibility(View.GONE);
	}

	public static void setViewHidden(View view, boolean visible) {
		// Inverted: true makes the view GONE, and false makes it VISIBLE.
		view.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	public static void setGuidelinePercent(Guideline guideline, float value) {
		// Fails with ClassCastException unless the layout params are ConstraintLayout params;
		// setting them back makes the layout apply the new percent.
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
		params.guidePercent = value;
		guideline.setLayoutParams(params);
	}

	public static void setViewInvisible(View view, boolean invisible) {
		view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
	}

	public static void setPickerValueListener(NumberPicker view, NumberPicker.OnValueChangeListener listener, final InverseBindingListener bindingListener) {

		// The user listener runs before the binding is told to re-read. Without a binding
		// listener, the given listener, possibly null, is set directly.
		view.setOnValueChangedListener(
			bindingListener != null
			?
			new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker view, int oldValue, int newValue) {
					if(listener != null) {
						listener.onValueChange(view, oldValue, newValue);
					}
					bindingListener.onChange();
				}
			}
			:
			listener
		);

	}

	public static void setLottieLooping(LottieAnimationView view, boolean looping) {
		// A repeat count of 0 plays the animation once.
		view.setRepeatCount(looping ? LottieDrawable.INFINITE : 0);
	}

	public static void setLottieFile(LottieAnimationView view, String file) {
		view.setAnimation(file);
	}

	public static void setPickerValue(NumberPicker view, int newValue) {
		view.setValue(newValue);
		view.postInvalidate();
	}

	public static void setPickerMin(NumberPicker view, int min) {
		view.setMinValue(min);
		// Clamps the current value up; for example, value 2 with min 5 becomes 5.
		if(view.getValue() < min) {
			view.setValue(min);
		}
	}

	public static int getPickerValue(NumberPicker view) {
		return view.getValue();
	}

	public static void setPickerMax(NumberPicker view, int max) {
		view.setMaxValue(max);
		// Clamps the current value down; for example, value 9 with max 6 becomes 6.
		if(view.getValue() > max) {
			view.setValue(max);
		}
	}

    public static void setSegmentListener(DraratixSegmentedControl view, DraratixSegmentedControl.SegmentSelectionListener listener, final InverseBindingListener bindingListener) {
		view.setOnSegmentedControlSelectionListener(
			bindingListener != null
			?
			(index -> notifySegmentSelected(listener, bindingListener, index))
			:
			listener
		);
    }

	public static void setSelectedSegment(DraratixSegmentedControl view, int index) {
		// Skipping an equal index avoids a redundant set and redraw when the binding pushes back
		// the index the user just picked.
		if(view.getSelectedIndex() != index) {
			view.setSelectedIndex(index);
			view.postInvalidate();
		}
	}

    public static int getSelectedIndex(DraratixSegmentedControl view) {
        return view.getSelectedIndex();
    }

	/**
	 * Runs the optional user listener first, then asks the binding to read the new index.
	 */
	private static void notifySegmentSelected(DraratixSegmentedControl.SegmentSelectionListener listener, InverseBindingListener bindingListener, int index) {
		if(listener != null) {
			listener.onSegmentSelected(index);
		}
		bindingListener.onChange();
	}

	public static void setViewVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setWebClient(WebView view, WebViewClient webClient) {
		view.setWebViewClient(webClient);
	}

}
