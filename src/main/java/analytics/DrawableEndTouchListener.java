/*
 * Forwards a finger lift to the delegate only when it lands on the TextView's right compound
 * drawable, and consumes the event in that case.
 */
package analytics;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class DrawableEndTouchListener implements View.OnTouchListener {

	private TextView textView;
	private View.OnTouchListener delegate;

	public DrawableEndTouchListener(TextView textView, View.OnTouchListener delegate) {
		this.textView = textView;
		this.delegate = delegate;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_UP) {

			if(textView.getCompoundDrawables()[2] != null) {

				// A 300 px wide view with a 48 px drawable accepts x of 252 or more.
				if(event.getX() >= (textView.getWidth() - textView.getCompoundDrawables()[2].getBounds().width())) {

					delegate.onTouch(v, event);
					return true;

				}

			}

		}

		return false;

	}

}
