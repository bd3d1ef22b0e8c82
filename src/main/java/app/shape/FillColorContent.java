/*
 * Strokes a shape's path in an animated color, with an optional color filter, on top of
 * BaseStrokeContent, which receives the cap, join, miter, opacity, width and dash settings. The
 * color animation is built from the model at construction, added to the layer so it follows the
 * layer's progress, and reports changes back to this object. Each draw reads the current color
 * into the inherited paint, applies the filter when one is set, and then lets the superclass draw.
 * addValueCallback lets callers override the color or attach a color filter at runtime.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import app.animation.ValueCallback;

import com.airbnb.lottie.LottieDrawable;

import keyframe.ColorKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.ValueCallbackKeyframeAnimation;
import layer.BaseLayer;
import property.AnimatableProperty;
import shapes.ShapeStroke;

public class FillColorContent extends BaseStrokeContent {
    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final KeyframeAnimation<Integer, Integer> colorAnimation;
    /**
     * Null until a color-filter callback is added; addValueCallback replaces or drops it.
     */
    private KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillColorContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke fill) {
        super(lottieDrawable, layer, fill.getCapType().toPaintCap(), fill.getJoinType().toPaintJoin(), fill.getMiterLimit(), fill.getOpacity(), fill.getWidth(),
                fill.getLineDashPattern(), fill.getDashOffset());
        this.layer = layer;
        this.name = fill.getName();
        this.hidden = fill.isHidden();

        colorAnimation = fill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
    }

    @Override
    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A hidden stroke draws nothing, and the superclass draw is skipped too.
        if (hidden) {
            return;
        }

        // The cast relies on the model's color animation being a ColorKeyframeAnimation;
        // getIntValue gives the packed color int.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue());

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        if (property == AnimatableProperty.COLOR) {
            colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
        } else if (property == AnimatableProperty.COLOR_FILTER) {
            // The previous filter animation is detached from the layer first, so the layer stops
            // advancing it.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            // A null callback removes the filter override. Otherwise a callback-driven animation
            // is attached and registered in the same way as the color animation.
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((ValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }
}
