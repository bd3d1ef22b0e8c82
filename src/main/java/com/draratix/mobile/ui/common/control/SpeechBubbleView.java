/*
 * Frame layout that paints a shadowed background behind its children. When position is -1 it is a
 * plain rectangle; otherwise it is a rounded box with a small triangular pointer on its top edge
 * at the given fraction of the width. setPosition and onSizeChanged rebuild the path, because the
 * box and the pointer's place depend on the width and height.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.di.StyleableIds;

public final class SpeechBubbleView extends FrameLayout
{
    private Paint	shadowPaint;
    private double position;
    private Path bubblePath;
    private float density;
    private int	bubbleInset;
    private int arrowHalfWidth;
    private int topInset;

    public SpeechBubbleView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public SpeechBubbleView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.shadowPaint = new Paint();
        setLayerType(LAYER_TYPE_SOFTWARE, this.shadowPaint);
        this.density = paramContext.getResources().getDisplayMetrics().density;
        // The pointer area is 8 dp high, the pointer's half-width is 8 dp and the margin around
        // the shape is 2 dp; at density 2 these are 16, 16 and 4 px.
        this.topInset = ((int)(8.0F * this.density));
        this.arrowHalfWidth = ((int)(8.0F * this.density));
        this.bubbleInset = ((int)(2.0F * this.density));
        TypedArray localTypedArray;
        // Clears the will-not-draw flag so the overridden draw is used for this layout.
        setWillNotDraw(false);

        localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, StyleableIds.speechBubbleView, 0, 0);

        try {
            // Attribute 0 gives the pointer position as a fraction of the width; the default -1
            // selects the plain rectangle.
            setPosition(localTypedArray.getFloat(0, -1.0F));
        } finally {
            localTypedArray.recycle();
        }

        // Shadow blur is 1.5 dp with no offset; the fill colour is set after it.
        this.shadowPaint.setShadowLayer(1.5F * this.density, 0.0F, 0.0F, -2565928);
        this.shadowPaint.setColor(-1);
    }

    private void buildPath()
    {
        int i = getPaddingTop() + this.topInset;
        // Pointer tip x; e.g. width 300 and position 0.5 give 150.
        int j = (int)(getWidth() * this.position);

        this.bubblePath = new Path();
        RectF localRectF = new RectF(this.bubbleInset, i, getWidth() - this.bubbleInset, getHeight() - this.bubbleInset);

        this.bubblePath.addRoundRect(localRectF, 10.0F * this.density, 10.0F * this.density, Path.Direction.CW);

        // The triangle's base sits on the box top at tip x ± arrowHalfWidth, and its tip rises to
        // 1 dp below the outer margin; at density 2 the tip is at y 6.
        this.bubblePath.moveTo(j - this.arrowHalfWidth, i);
        this.bubblePath.lineTo(j, this.bubbleInset + 1.0F * this.density);
        this.bubblePath.lineTo(j + this.arrowHalfWidth, i);
        this.bubblePath.close();
    }

    public void draw(Canvas paramCanvas)
    {
        // -1 draws a rectangle with square corners, not the rounded path.
        if (this.position == -1.0D)
            paramCanvas.drawRect(this.bubbleInset, this.bubbleInset, getWidth() - this.bubbleInset, getHeight() - this.bubbleInset, this.shadowPaint);
        else
            paramCanvas.drawPath(this.bubblePath, this.shadowPaint);

        // The background is painted before super.draw so the children draw over it.
        super.draw(paramCanvas);
    }

    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        buildPath();
    }

    public void setPosition(double paramDouble) {
        this.position = paramDouble;
        buildPath();
        postInvalidate();
    }
}
