package app.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Helpers for retrieving themed attribute values. Attribute resolution is delegated to
 * {@link AttributeResolver}; this class adds defaults and color math on top.
 */
public class ThemeUtils {

    /** Resolves an attribute to its raw data, with a default when it can't be resolved. */
    public static int resolveThemeInt(Context context, int resId, int i) {
        // A null result means the attribute did not resolve, and the caller's default i is
        // returned unchanged.
        TypedValue resolved = MaterialAttributes.resolve(context, resId);
        if (resolved != null) {
            return resolved.data;
        }
        return i;
    }

    public static int resolveThemeColorByName(Context context, int resId, String str) {
        return MaterialAttributes.resolveOrThrow(context, resId, str);
    }

    public static int resolveViewColor(View view, int resId) {
        return MaterialAttributes.resolveOrThrow(view, resId);
    }

    public static int resolveViewAttr(View view, int resId, int fallback) {
        return resolveThemeInt(view.getContext(), resId, fallback);
    }

    public static boolean isColorDark(int color) {
        // A color value of 0 returns false whatever its luminance.
        return color != 0 && ColorUtils.calculateLuminance(color) < 0.5;
    }

    public static int overlayColor(int base, int overlay) {
        // composite takes the overlay first and the base second.
        return ColorUtils.compositeColors(overlay, base);
    }

    /** Blends {@code color} into {@code destination} at the given fractional {@code alpha}. */
    public static int fadeColor(int destination, int color, float alpha) {
        // Scales the color's own alpha by the fraction. For example, alpha 200 at 0.5 becomes
        // round(100.0) = 100, and that color is composited over destination.
        return overlayColor(destination, ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha)));
    }

    /** Blends one view's color attribute toward another's at the given fractional {@code alpha}. */
    public static int blendViewColors(View view, int srcAttr, int destAttr, float alpha) {
        // srcAttr supplies the base color, and destAttr supplies the color faded over it.
        return fadeColor(resolveViewColor(view, srcAttr), resolveViewColor(view, destAttr), alpha);
    }
}
