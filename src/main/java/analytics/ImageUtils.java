/*
 * Static helpers for image views and view sizes. They switch a drawable state on or off by
 * flipping the sign of its value, give a view a rounded outline and optionally clip to it, and set
 * an image or one layout dimension.
 */
package analytics;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageUtils {
    public static final void setImageChecked(ImageView imageView, boolean checked) {
        // A positive value adds the state and its negative marks it as not present. Because merge
        // is true, the view's other drawable states are kept.
        imageView.setImageState(new int[]{(checked ? 1 : -1) * 16842912}, true);
    }

    public static final void applyRoundedOutline(ImageView image, boolean shouldClip) {
        // The radius is 10 dp converted to pixels, computed once when the provider is created.
        final float radius = AccessibilityUtils.dpToPx(10);
        image.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline != null) {
                    // the extra height keeps the bottom corners outside the visible area
                    outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
                }
            }
        });
        // When shouldClip is false, the outline is still set but drawing is not cut to it.
        image.setClipToOutline(shouldClip);
    }

    public static final void setImageResourceId(AppCompatImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    public static final void setImageDrawableCompat(AppCompatImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * The view must already have layout params. The float is truncated, so 48.9 becomes 48 pixels.
     */
    public static final void setViewHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    public static final void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        view.setLayoutParams(layoutParams);
    }

    public static final void setImageActivated(ImageView imageView, boolean activated) {
        imageView.setImageState(new int[]{(activated ? 1 : -1) * 16842913}, true);
    }
}
