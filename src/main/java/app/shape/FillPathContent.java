/*
 * Produces a shape's path for filling. The path is rebuilt from the animated shape value with the
 * even-odd rule and cut by any simultaneous trim paths that come before this content. getPath
 * caches the result in one reused Path object. A value change from the shape animation or from a
 * registered trim path marks the cache stale and asks the drawable to redraw. Trims only take
 * effect after setContents has collected them and subscribed to them.
 */
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import shapes.ShapePath;
import shapes.ShapeTrimPath;

public class FillPathContent implements PathContent, KeyframeAnimation.AnimationListener {
    private final Path path = new Path();
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;
    private final KeyframeAnimation<?, Path> shapePath;

    /**
     * True while the cached path is current; invalidate sets it to false so the next getPath
     * rebuilds.
     */
    private boolean pathDirty;

    private CompoundTrimPathContent trimPaths = new CompoundTrimPathContent();

    public FillPathContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapePath fillPath) {
        fillPath.getName();
        hidden = fillPath.isHidden();
        this.lottieDrawable = lottieDrawable;
        shapePath = fillPath.getShapePath().createAnimation();
        layer.addAnimation(shapePath);
        shapePath.addUpdateListener(this);
    }

    private void invalidate() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            // Only trim paths of the simultaneous type listed before this content apply, and other
            // content is ignored. Types are compared by enum name.
            if (content instanceof TrimPathContent && ShapeTrimPath.Type.SIMULTANEOUSLY.name().equals(((TrimPathContent) content).getType().name())) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimPaths.addTrimPath(trimPath);
                trimPath.addListener(this);
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }
        path.reset();
        // A hidden shape caches an empty path.
        if (hidden) {
            pathDirty = true;
            return path;
        }
        Path shapePath = this.shapePath.getValue();
        // Path.set copies the shape into the reused path, so the fill type and trims below never
        // touch the animation's own value.
        path.set(shapePath);
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(path);
        pathDirty = true;
        return path;
    }
}
