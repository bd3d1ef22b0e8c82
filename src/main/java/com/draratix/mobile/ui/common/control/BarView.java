/*
 * Custom view that draws one rounded bar; onMeasure sets its height to value scaled against
 * maxValue up to maxHeight, with a floor of 3 dp. The type field picks the look in draw. Type 0 or
 * an unknown type is a solid bar. Type 1 is an estimate bar: a faint fill and outline, plus a
 * striped gradient filled from the bottom in proportion to progressValue. Types 2 and 3 are a
 * dashed outline over a faint background and can use a fixed height. setEstimateColor must run
 * before a type 1 bar is drawn, because it gives the type 1 paints their colour and shader.
 * setValue and setProgressValue relayout and redraw; the other setters wait for the next pass.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.di.StyleableIds;

import com.ifactorconsulting.acelectric.R;

public class BarView extends View
{
    private float 	density;
    private float 	cornerRadius;
    private float 	strokeWidth;

    private Paint primaryPaint = new Paint();
    private Paint dashedPaint = new Paint();
    private Paint backgroundPaint;

    private Paint gradientPaint;
    private Paint fillPaint;
    private Paint outlinePaint;

    /**
     * Drawing style selector read by onMeasure, draw and getPaintForType; values other than 0 to 3
     * behave like 0.
     */
    private int		type;
    /**
     * Height in pixels used only by types 2 and 3; -1 means none was given.
     */
    private float	fixedHeight;
    private float	maxHeight;
    /**
     * Value that maps to maxHeight; it must be non-zero for a meaningful height.
     */
    private float	maxValue;
    /**
     * Amount of value already reached, drawn as the filled part of a type 1 bar.
     */
    private float progressValue;
    private float	value;
    private float	minHeight;

    public BarView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public BarView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.dashedPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.gradientPaint = new Paint();
        this.fillPaint = new Paint();
        this.outlinePaint = new Paint();
        TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, StyleableIds.barView, 0, 0);
        try {

            // Attribute 2 gives the maximum height (default 100 px) and attribute 0 the fixed
            // height (default -1, meaning unset).
            this.maxHeight = localTypedArray.getDimensionPixelSize(2, 100);
            this.fixedHeight = localTypedArray.getDimensionPixelSize(0, -1);
        } finally {
            localTypedArray.recycle();
        }
        this.density = paramContext.getResources().getDisplayMetrics().density;
        // Corner radius is 10 dp and stroke width 1 dp, e.g. 20 px and 2 px at density 2.
        this.cornerRadius = (10.0F * this.density);
        this.strokeWidth = (1.0F * this.density);

        this.primaryPaint.setColor(paramContext.getResources().getColor(R.color.colorPrimary));
        this.dashedPaint.setStrokeWidth(3.0F * this.density);
        // Dashes of 12 px with 8 px gaps, along a 3 dp stroke.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{12.0F, 8.0F}, 0.0F));
        this.dashedPaint.setAntiAlias(true);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setColor(paramContext.getResources().getColor(R.color.accent_gray));
        // Colour 0 followed by alpha 8 leaves a black tint at 8 of 255 opacity.
        this.backgroundPaint.setColor(0);
        this.backgroundPaint.setAlpha(8);
        this.minHeight = (3.0F * paramContext.getResources().getDisplayMetrics().density);
    }

    private int getExpectedHeight() {
        // Example: maxHeight 100, maxValue 50 and value 20 give 100 / 50 * 20 = 40 px. With
        // maxValue still 0, the float division gives infinity, or NaN when value is also 0. The
        // cast turns these into Integer.MAX_VALUE or 0.
        return (int)(this.maxHeight / this.maxValue * this.value);
    }

    private Paint getPaintForType() {

        switch (this.type) {

            case 0:
                return this.primaryPaint;
            case 1:
                return this.gradientPaint;
            case 2:
            case 3:
                return this.dashedPaint;
            default:
                return this.primaryPaint;
        }
    }

    public void draw(Canvas canvas) {

        super.draw(canvas);

        // The bar fills the whole measured size; its height comes from onMeasure.
        RectF rect = new RectF(0.0F, 0.0F, getMeasuredWidth(), getMeasuredHeight());
        float corner;

        Paint paint = null;

        switch (this.type) {
            case 1:
                corner = this.cornerRadius;
                // Type 1 first draws a faint filled rounded bar. It then draws the outline inset
                // by half the stroke, so the whole stroke stays inside the view.
                canvas.drawRoundRect(rect, corner, corner, this.fillPaint);
                canvas.drawRect(new RectF(this.strokeWidth / 2.0F, this.strokeWidth / 2.0F, getMeasuredWidth() - strokeWidth / 2.0F, getMeasuredHeight() - strokeWidth / 2.0F), this.outlinePaint);

                // Progress at or beyond value fills the whole bar with the stripe gradient and
                // ends the draw.
                if (this.progressValue >= this.value) {
                    corner = this.cornerRadius;
                    paint = this.gradientPaint;
                    canvas.drawRoundRect(rect, corner, corner, paint);
                    return;
                }                if (this.progressValue > 0.0F) {
                    // Top edge of the filled part, clamped so that both bottom corner arcs fit.
                    // Example: height 200, value 100, progress 25 and radius 20 give (1 - 0.25) *
                    // 200 = 150, which lies inside 20..180.
                    float curr = Math.min(Math.max((1.0F - this.progressValue / this.value) * getMeasuredHeight(), this.cornerRadius), getMeasuredHeight() - this.cornerRadius);
                    // The path runs across at that height, down into the bottom-right and
                    // bottom-left corner arcs, then closes back to the start. The result is a
                    // bottom-aligned fill with rounded lower corners.
                    Path localPath = new Path();
                    localPath.moveTo(0.0F, curr);
                    localPath.lineTo(getMeasuredWidth(), curr);
                    localPath.arcTo(new RectF(getMeasuredWidth() - 2.0F * this.cornerRadius, getMeasuredHeight() - 2.0F * this.cornerRadius, getMeasuredWidth(), getMeasuredHeight()), 0.0F, 90.0F);
                    localPath.arcTo(new RectF(0.0F, getMeasuredHeight() - 2.0F * this.cornerRadius, 2.0F * this.cornerRadius, getMeasuredHeight()), 90.0F, 90.0F);
                    localPath.close();

                    canvas.drawPath(localPath, this.gradientPaint);
                }

                // Type 1 never reaches the shared drawing below, so zero progress shows only the
                // fill and the outline.
                return;

            case 2:
            case 3:
                corner = this.cornerRadius;
                // Types 2 and 3 paint the faint background, shrink the rectangle by half the
                // stroke, and fall through to draw the dashed outline.
                canvas.drawRoundRect(rect, corner, corner, this.backgroundPaint);
                rect = new RectF(strokeWidth / 2.0F, strokeWidth / 2.0F, getMeasuredWidth() - strokeWidth / 2.0F, getMeasuredHeight() - strokeWidth / 2.0F);

        }

        corner = this.cornerRadius;
        // Type 0, unknown types, and types 2 and 3 after the fall-through all finish here with the
        // paint chosen by type.
        paint = getPaintForType();
        canvas.drawRoundRect(rect, corner, corner, paint);

    }

    public float getMaxHeight()
    {
        return this.maxHeight;
    }

    public float getMaxValue()
    {
        return this.maxValue;
    }

    public float getProgressValue()
    {
        return this.progressValue;
    }

    public int getType()
    {
        return this.type;
    }

    public float getValue()
    {
        return this.value;
    }

    protected void onMeasure(int paramInt1, int paramInt2)
    {
        // Height spec from the scaled value, raised to minHeight when smaller; e.g. an expected 2
        // px at density 3 becomes 9 px.
        int spec = View.MeasureSpec.makeMeasureSpec(getExpectedHeight(), 0x80000000);

        if (getExpectedHeight() < this.minHeight)
            spec = View.MeasureSpec.makeMeasureSpec((int)this.minHeight, 0x80000000);

        switch (this.type) {

            default:
                paramInt2 = spec;
                break;

            case 2:
            case 3:
                // a fixed height overrides the value height; otherwise the given spec is kept
                if (this.fixedHeight != -1.0F)
                    paramInt2 = View.MeasureSpec.makeMeasureSpec((int)this.fixedHeight, 0x80000000);
        }

        // super.onMeasure runs afterwards, so the measurement the view keeps is the one it builds
        // from these same specs.
        setMeasuredDimension(paramInt1, paramInt2);

        super.onMeasure(paramInt1, paramInt2);

    }

    public void setEstimateColor(int color) {
        // Four stops make hard-edged stripes: the colour from 0 to 0.59 and transparent from 0.6
        // to 1, along a 6 dp diagonal that repeats across the bar.
        int[] colors = new int[4];
        float[] positions = new float[4];
        colors[0] = color;
        colors[1] = color;
        colors[2] = 0;
        colors[3] = 0;
        positions[0] = 0.0F;
        positions[1] = 0.59F;
        positions[2] = 0.6F;
        positions[3] = 1.0F;
        this.gradientPaint.setShader(new LinearGradient(0.0F, 0.0F, 6.0F * this.density, 6.0F * this.density, colors, positions, Shader.TileMode.REPEAT));
        this.fillPaint.setColor(color);
        // Alpha 51 is 20% of 255, so the fill and outline are faint versions of the colour.
        this.fillPaint.setAlpha(51);
        this.outlinePaint.setColor(color);
        this.outlinePaint.setAlpha(51);
        // CornerPathEffect rounds the outline rectangle's corners to match the filled rounded bar.
        this.outlinePaint.setPathEffect(new CornerPathEffect(this.cornerRadius));
        this.outlinePaint.setStrokeWidth(this.strokeWidth);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setMaxHeight(float paramFloat)
    {
        this.maxHeight = paramFloat;
    }

    public void setMaxValue(float paramFloat)
    {
        this.maxValue = paramFloat;
    }

    public void setProgressValue(float paramFloat)
    {
        // postInvalidate lets this be called off the UI thread; a layout pass is also requested.
        this.progressValue = paramFloat;
        requestLayout();

        postInvalidate();
    }

    public void setType(int paramInt) {
        // No relayout is requested, so a change that affects height (types 2 and 3) waits for the
        // next layout pass.
        this.type = paramInt;
    }

    public void setValue(float paramFloat) {
        // The value sets the height, so a new layout pass is requested before the redraw.
        this.value = paramFloat;
        requestLayout();
        postInvalidate();
    }

}
