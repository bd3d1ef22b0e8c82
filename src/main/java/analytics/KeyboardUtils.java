/*
 * Hides the soft keyboard by walking an Activity's content view tree. For each EditText it finds,
 * it asks the input method manager to hide input for that view's window token. The walk is a
 * depth-first recursion that descends only into ViewGroups and stops at EditText leaves.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Utility class used to help with hiding the software keyboard.
 */

public class KeyboardUtils {
    public static void hideKeyboard(Activity activity) {
        // Starts at the content frame under the decor view, so views outside it are not visited.
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        hideKeyboardInView(view);
    }

    private static void hideKeyboardInView(View view) {
        // Guards against a missing content view or a null child returned during the recursion.
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (view instanceof EditText) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

            // Flags of 0 apply no extra conditions to hiding.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            int childCount = viewGroup.getChildCount();
            // Children are visited in index order, and the recursion goes as deep as the view
            // hierarchy is nested.
            for (int i = 0; i < childCount; i++) {
                View innerView = viewGroup.getChildAt(i);
                hideKeyboardInView(innerView);
            }
        }
    }
}
