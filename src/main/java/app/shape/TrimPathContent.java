package app.shape;

import java.util.ArrayList;
import java.util.List;

import keyframe.KeyframeAnimation;
import layer.BaseLayer;
import shapes.ShapeTrimPath;

/**
 * Owns the start, end and offset animations of a trim path. It forwards any change in them to
 * registered listeners, such as the fill paths that trim with it.
 */
public class TrimPathContent implements Content, KeyframeAnimation.AnimationListener {
    private final List<KeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final boolean hidden;
    private final ShapeTrimPath.Type type;
    private final KeyframeAnimation<?, Float> end;
    private final KeyframeAnimation<?, Float> start;
    private final KeyframeAnimation<?, Float> offset;

    public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
        trimPath.getName();
        hidden = trimPath.isHidden();
        type = trimPath.getType();
        start = trimPath.getStart().createAnimation();
        end = trimPath.getEnd().createAnimation();
        offset = trimPath.getOffset().createAnimation();
        layer.addAnimation(start);
        layer.addAnimation(end);
        layer.addAnimation(offset);
        start.addUpdateListener(this);
        end.addUpdateListener(this);
        offset.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Every listener is notified in registration order, once per change of start, end or
        // offset.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * Draws nothing and needs no neighbors; the fill paths that follow it find it instead.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    /**
     * Listeners are never removed, and a listener added twice is notified twice.
     */
    void addListener(KeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    public KeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public KeyframeAnimation<?, Float> getOffset() {
        return offset;
    }

    public KeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public boolean isHidden() {
        return hidden;
    }
}
