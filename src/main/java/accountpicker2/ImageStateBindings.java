/*
 * Sets an image view's drawable state to one state attribute, positive when selected and negated
 * when not, so a state list can switch images.
 */
package accountpicker2;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageStateBindings {
    public static final void setSelectedState(ImageView imageView, boolean selected) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        imageView.setImageState(new int[]{16843518 * (selected ? 1 : -1)}, true);
    }
}
