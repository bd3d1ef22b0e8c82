/*
 * Seek bar that draws itself. It takes the track and progress layers from a LayerDrawable progress
 * drawable and draws them centred vertically at full track width. On top it draws a white circular
 * thumb with a shadow, placed by the progress fraction. setProgressDrawable extracts the two
 * layers, and onSizeChanged recomputes the track width, the thumb radius and the layers' bounds.
 * Both must have run before the picture is correct.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class GradientSeekBar extends AppCompatSeekBar
{
    private Paint  thumbPaint;
    private Drawable backgroundDrawable;
    private Drawable progressDrawable;
    private int thumbRadius;
    private int trackWidth;

    public GradientSeekBar(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.thumbPaint = new Paint();
        this.thumbPaint.setColor(Color.WHITE);
        // Software layer so the paint's shadow layer is drawn; the shadow has blur 4 and is offset
        // 2 px down.
        setLayerType(LAYER_TYPE_SOFTWARE, this.thumbPaint);
        this.thumbPaint.setShadowLayer(4.0F, 0.0F, 2.0F, 1711276032);
    }

    private void layoutDrawables() {

        if (backgroundDrawable != null) {
            // Centred on the view's mid-height by intrinsic height and shifted by the padding
            // difference; e.g. height 48, intrinsic height 4 and no padding give 22 to 26.
            backgroundDrawable.setBounds(getPaddingStart(), getHeight() / 2 - backgroundDrawable.getIntrinsicHeight() / 2 + getPaddingTop() - getPaddingBottom(), getWidth() - getPaddingEnd(), getHeight() / 2 + backgroundDrawable.getIntrinsicHeight() / 2 + getPaddingTop() - getPaddingBottom());
        }

        if (progressDrawable != null) {
            progressDrawable.setBounds(getPaddingStart(), getHeight() / 2 - progressDrawable.getIntrinsicHeight() / 2 + getPaddingTop() - getPaddingBottom(), getWidth() - getPaddingEnd(), getHeight() / 2 + progressDrawable.getIntrinsicHeight() / 2 + getPaddingTop() - getPaddingBottom());
        }
    }

    public GradientSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void draw(Canvas canvas) {
        // Progress fraction, e.g. 25 of 100 gives 0.25. With paddingStart 16 and track width 300,
        // the thumb centre lands at 16 + 0.25 * 300 = 91.
        float x = (float) getProgress() / (float) getMax();
        float y = getPaddingStart();
        Drawable drawable;

        // super.draw is not called, so only these layers and the thumb appear. They are drawn in
        // this order so the thumb sits on top.
        drawable = backgroundDrawable;
        if (drawable != null)
            drawable.draw(canvas);



        drawable = progressDrawable;
        if (drawable != null)
            drawable.draw(canvas);

        canvas.drawCircle(y + x * trackWidth, getHeight() / 2 + (getPaddingTop() - getPaddingBottom()) / 2, thumbRadius, thumbPaint);
    }

    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        this.trackWidth = (paramInt1 - getPaddingStart() - getPaddingEnd());
        // The thumb radius is half the height inside the padding, e.g. height 40 with 4 px top and
        // bottom padding gives 16.
        this.thumbRadius = ((paramInt2 - getPaddingTop() - getPaddingBottom()) / 2);
        layoutDrawables();
    }

    public void setProgressDrawable(Drawable paramDrawable)
    {
        super.setProgressDrawable(paramDrawable);
        this.backgroundDrawable = null;
        this.progressDrawable = null;
        // Any other kind of drawable leaves both layers null, and draw then shows only the thumb.
        if ((getProgressDrawable() instanceof LayerDrawable))
        {
            LayerDrawable localLayerDrawable = (LayerDrawable)getProgressDrawable();
            this.backgroundDrawable = localLayerDrawable.findDrawableByLayerId(16908288);
            this.progressDrawable = localLayerDrawable.findDrawableByLayerId(16908301);
            layoutDrawables();
        }
        postInvalidate();
    }
}
