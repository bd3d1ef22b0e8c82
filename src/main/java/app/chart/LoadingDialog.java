/*
 * Full-screen loading overlay: a dialog with no title and a loading-color background that shows a
 * centered, looping animated spinner. The constructor builds the views and announces "Loading" to
 * accessibility services. show stretches the window to the full screen and starts the animation.
 * dismiss announces completion and stops the spinner on the UI thread before closing, and the back
 * key is ignored.
 */
package app.chart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.ifactorconsulting.acelectric.R;

import java.util.List;

public final class LoadingDialog extends Dialog {

    private final Activity activity;
    private final AccessibilityManager accessibilityManager;
    private AnimatedImageView spinner;


    public LoadingDialog(Activity context) {
        super(context);

        activity = context;
        accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Window features have to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.loading_bg)));
        // With no dimming, only the loading color shows behind the spinner.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        spinner = new AnimatedImageView(context);
        spinner.setImageResource(R.drawable.avd_white_fullscreen_load);
        spinner.setLoop(true);
        spinner.setLayoutParams(params);

        FrameLayout fl = new FrameLayout(context);
        // Gives screen readers a description of the overlay when it gets focus.
        fl.setContentDescription("Loading");
        fl.addView(spinner);
        setContentView(fl);

        announce("Loading");
    }


    /**
     * Does nothing when accessibility is off; otherwise it sends an announcement event carrying
     * the message, tagged with this class and the activity's package.
     */
    private void announce(String message) {
        if (accessibilityManager.isEnabled()) {
            AccessibilityEvent event = AccessibilityEvent.obtain();

            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(LoadingDialog.class.getName());
            event.setPackageName(activity.getPackageName());

            List<CharSequence> text = event.getText();
            text.add(message);

            accessibilityManager.sendAccessibilityEvent(event);
        }
    }


    private void stopSpinner() {
        spinner.stop();
    }


    @Override
    public final void dismiss() {
        announce("Loading Complete");
        // The spinner is stopped on the UI thread so dismiss can be called from a background
        // callback; the completion announcement goes out first, while the dialog is still shown.
        activity.runOnUiThread(this::stopSpinner);
        super.dismiss();
    }


    // Back key is swallowed so the loading dialog cannot be cancelled.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void show() {
        // The size is set after super.show, once the window exists, so the overlay covers the
        // whole screen instead of wrapping the spinner.
        super.show();
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        spinner.start();
    }

}
