/*
 * Square ring chart in which each slice with a non-negative value becomes a wedge path. Its sweep
 * is its share of the positive total, and the wedges run counter-clockwise from the top with small
 * gaps. setData sums the total and builds the paths. onSizeChanged rebuilds them because every
 * path depends on the width. draw fills the slices, then covers the middle with one disc and a
 * second disc 6 dp smaller in another colour, leaving a thin ring between them.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PieChartView extends View
{
    private Paint		slicePaint = new Paint();
    private Paint		outerRingPaint = new Paint();
    private Paint		innerRingPaint = new Paint();
    private Path		outerCircle = new Path();
    private Path		innerCircle = new Path();
    private float total;
    /**
     * The same list object the caller passed to setData.
     */
    private List<PieSlice> slices = new ArrayList<>();
    private float density;
    /**
     * Value and colour of one slice, plus the path built for it; the path stays null until
     * buildPaths handles the slice.
     */
    public static class PieSlice
    {
        private int color;
        private Path path;
        private float value;

        public PieSlice(float paramFloat, String paramString, int paramInt) {
            this.value = paramFloat;
            this.color = paramInt;
        }

        public float getValue()
        {
            return this.value;
        }
    }

    public PieChartView(Context paramContext, AttributeSet paramAttributeSet)
    {
        this(paramContext, paramAttributeSet, 0);
    }

    public PieChartView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
        this.density = paramContext.getResources().getDisplayMetrics().density;
        this.slicePaint.setStyle(Paint.Style.FILL);
        this.slicePaint.setAntiAlias(true);
        this.innerRingPaint.setColor(0xFF5A5D65);
        this.innerRingPaint.setAntiAlias(true);
        this.outerRingPaint.setAntiAlias(true);
        this.outerRingPaint.setColor(-1);
        setLayerType(LAYER_TYPE_SOFTWARE, this.slicePaint);
        setLayerType(LAYER_TYPE_SOFTWARE, this.innerRingPaint);
        setLayerType(LAYER_TYPE_SOFTWARE, this.outerRingPaint);
    }

    private void buildPaths()
    {
        // Inset of 40 dp for the inner arc, also used to size the cover discs.
        float f1 = this.density * 40.0F;
        Iterator localIterator = this.slices.iterator();
        // Angles start at -90°, the top of the circle, and decrease, so the slices run
        // counter-clockwise.
        float f2 = -90.0F;

        while (localIterator.hasNext())
        {
            PieSlice localPieSlice = (PieSlice)localIterator.next();

            // Negative slices are skipped and keep whatever path they had.
            if (localPieSlice.getValue() < 0.0F)
                continue;

            Path localPath = new Path();
            // Example: total 200 and value 50 give 90°. The outer arc sweeps -87° and the inner
            // arc -85°, leaving small gaps between neighbours, and the next slice starts at -180°.
            // Slices of 3° or less get a zero outer sweep.
            float f3 = 360.0F / this.total * localPieSlice.value;
            localPath.setFillType(Path.FillType.EVEN_ODD);
            // Both arcs use the width for the height as well, matching the square size forced by
            // onMeasure.
            RectF localRectF1 = new RectF(0.0F, 0.0F, getWidth(), getWidth());
            localPath.addArc(localRectF1, f2, Math.min(-f3 + 3.0F, 0.0F));
            localPath.lineTo(getWidth() / 2, getWidth() / 2);
            RectF localRectF2 = new RectF(f1, f1, getWidth() - f1, getWidth() - f1);
            localPath.addArc(localRectF2, f2, Math.min(-f3 + 5.0F, 0.0F));
            f2 -= f3;
            localPath.close();

            localPieSlice.path = localPath;
        }

        this.outerCircle = new Path();
        this.outerCircle.addCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - f1, Path.Direction.CCW);
        this.innerCircle = new Path();
        this.innerCircle.addCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2 - f1 - 6.0F * this.density, Path.Direction.CCW);
    }

    public void draw(Canvas paramCanvas)
    {
        super.draw(paramCanvas);
        this.slicePaint.setColor(-1);

        for (PieSlice localPieSlice : this.slices)
        {
            // Slices without a path, such as negative ones, are not drawn.
            if (localPieSlice.path == null)
                continue;

            this.slicePaint.setColor(localPieSlice.color);
            paramCanvas.drawPath(localPieSlice.path, this.slicePaint);
        }

        // The discs are drawn after the slices so they cover the centre of each wedge.
        paramCanvas.drawPath(this.outerCircle, this.outerRingPaint);
        paramCanvas.drawPath(this.innerCircle, this.innerRingPaint);
    }

    protected void onMeasure(int paramInt1, int paramInt2)
    {
        // The width spec is passed for both dimensions, which makes the view square.
        super.onMeasure(paramInt1, paramInt1);
    }

    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        buildPaths();
        postInvalidate();
    }

    public void setData(List<PieSlice> paramList) {
        this.total = 0.0F;
        this.slices = paramList;
        for (PieSlice localPieSlice : paramList) {
            // Only positive values add to the total; later changes to the list are not reflected
            // in the total until setData runs again.
            if (localPieSlice.getValue() > 0.0F)
                this.total += localPieSlice.getValue();
        }
        buildPaths();
        postInvalidate();
    }
}
