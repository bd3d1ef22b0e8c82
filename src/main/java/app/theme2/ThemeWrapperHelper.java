/*
 * Wraps a view's context in the Material theme overlay named by materialThemeOverlay, then applies
 * any android:theme or app theme from the same attributes on top of it. The overlay can come from
 * the view's attributes or its default style.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeWrapperHelper {
    /**
     * Index 0 holds android:theme and index 1 the Material library theme attribute.
     */
    private static final int[] themeAttrs = {
            android.R.attr.theme, R.attr.theme
    };

    private static final int[] styleAttrs = {
            R.attr.materialThemeOverlay
    };

    private static int resolveThemeAttr(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeId = a.getResourceId(0, 0);
        int theme2Id = a.getResourceId(1, 0);
        a.recycle();
        // A resource id of 0 means unset; android:theme wins when both are set.
        return themeId == 0 ? theme2Id : themeId;
    }

    private static int resolveStyleAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Passing defStyleAttr and defStyleRes lets the overlay come from the view's default style
        // as well as its XML attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int custom = a.getResourceId(0, 0);
        a.recycle();
        return custom;
    }

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int custom = resolveStyleAttr(context, attrs, defStyleAttr, defStyleRes);
        // Skip wrapping when the context is already a ContextThemeWrapper whose theme id equals this overlay id, so
        // repeated calls don't stack wrappers.
        boolean wrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == custom;

        // With no overlay (custom is 0), the original context is returned unchanged.
        if (custom != 0 && !wrapped) {
            Context wrappedCtx = new ContextThemeWrapper(context, custom);
            int theme = resolveThemeAttr(context, attrs);
            if (theme != 0) {
                // Forcing the style makes the view's own theme values override those of the
                // overlay.
                wrappedCtx.getTheme().applyStyle(theme, true);
            }
            return wrappedCtx;
        }
        return context;
    }
}
