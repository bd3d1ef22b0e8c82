/*
 * Horizontal segmented control whose TextView children act as equal-width segments, with a rounded
 * indicator drawn behind the selected one. When a new segment is chosen, the indicator slides to
 * it. Touches and the accessibility click event call selectSegment, which restyles the texts at
 * once, records the target in pendingIndex and restarts the animation clock. onDraw then advances
 * animationProgress by the real elapsed milliseconds and moves the indicator along an
 * accelerate-decelerate curve. Once the duration is reached, it commits pendingIndex to
 * selectedIndex and notifies the listener. onSizeChanged must run before drawing is meaningful,
 * because it sets the segment width and the indicator's starting rectangle.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.di.StyleableIds;

import com.draratix.mobile.DraratixMobileApplication;
import com.ifactorconsulting.acelectric.R;

import api.ResourceStrings;

import java.util.ArrayList;

public class DraratixSegmentedControl extends LinearLayout
{
    private AccelerateDecelerateInterpolator interpolator;
    private AccessibilityManager		     accessibilityManager;
    private ResourceStrings stringFormatter;
    private SegmentSelectionListener				 selectionListener;

    /**
     * Time of the previous animated frame; 0 when no frame has been timed yet.
     */
    private long 	animationStartTime;
    /**
     * Animation length in milliseconds; animationProgress equal to it means no animation is
     * running.
     */
    private float 	animationDuration;
    private float	density;

    private int 	unselectedStyle;
    private int 	selectedStyle;
    private float	animationProgress;
    private float	segmentWidth;
    private float strokeWidth = 2.0F;
    private int		segmentCount;

    private final Paint 	fillPaint = new Paint();
    private final Paint 	strokePaint = new Paint();
    /**
     * Target segment during an animation, null otherwise.
     */
    private Integer 		pendingIndex;
    private Integer 		selectedIndex;
    private final RectF		indicatorRect = new RectF();
    private ArrayList<TextView> segments = new ArrayList<>();

    public DraratixSegmentedControl(Context paramContext, AttributeSet paramAttributeSet){
        super(paramContext, paramAttributeSet);
        init(paramContext, paramAttributeSet);
    }

    /**
     * Builds a spoken name. A TextView gives its content description, or its text if it has none.
     * For any other view, the children of a ViewGroup are searched in order. A null view gives an
     * empty string.
     */
    private CharSequence describeView(View paramView) {
        if (paramView == null)
			return "";
		
		CharSequence str = null;
		
		if (TextView.class.isInstance(paramView)) {

			TextView localTextView = (TextView)paramView;
			
			if (localTextView.getContentDescription() != null) {
				str = localTextView.getContentDescription();
			} else {
				str = localTextView.getText();
			}
		}

        if (str != null)
			return str;

        if (ViewGroup.class.isInstance(paramView)) {

            ViewGroup localViewGroup = (ViewGroup)paramView;

            for (int i = 0; i < localViewGroup.getChildCount(); i++) {
                CharSequence localCharSequence = describeView(localViewGroup.getChildAt(i));
                if (localCharSequence != null)
                    return localCharSequence;
            }

		}

        return "";
    }

    private void init(Context paramContext, AttributeSet paramAttributeSet)
    {
        this.accessibilityManager = ((AccessibilityManager)paramContext.getSystemService(Context.ACCESSIBILITY_SERVICE));
        this.stringFormatter = DraratixMobileApplication.Companion.getServiceFactory().getStorage();
        this.density = paramContext.getResources().getDisplayMetrics().density;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TypedArray localTypedArray = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, StyleableIds.segmentedControl, 0, 0);

        try
        {
            // Attribute 4 is the indicator fill (default white) and 5 its outline colour.
            // Attribute 1 is the initial index, 0 the animation duration (default 200 ms), and 2
            // and 3 the text styles for unselected and selected segments.
            int i = localTypedArray.getColor(4, Color.WHITE);
            int j = localTypedArray.getColor(5, -2565928);
            this.selectedIndex = Integer.valueOf(localTypedArray.getInteger(1, 0));
            this.animationDuration = localTypedArray.getFloat(0, 200.0f);
            this.unselectedStyle = localTypedArray.getResourceId(2, 0);
            this.selectedStyle = localTypedArray.getResourceId(3, 0);
            // Starting progress at the full duration marks the control as idle, so the first
            // selection is accepted.
            this.animationProgress = this.animationDuration;
            this.fillPaint.setAntiAlias(true);
            this.fillPaint.setColor(i);
            setLayerType(LAYER_TYPE_SOFTWARE, this.fillPaint);
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
            this.strokePaint.setStrokeWidth(strokeWidth);
            this.strokePaint.setColor(j);
            setLayerType(LAYER_TYPE_SOFTWARE, this.strokePaint);
            // Focusable and clickable so the control can receive touches and accessibility focus.
            setFocusable(true);
            setFocusableInTouchMode(true);
            setClickable(true);
        }
        finally
        {
            localTypedArray.recycle();
        }
    }

    private void selectSegment(int paramInt)
    {
        // Ignores a repeat of the current segment and any request made while an animation runs, so
        // pendingIndex never changes mid-slide.
        if ((paramInt == this.selectedIndex.intValue()) || (this.animationProgress < this.animationDuration))
            return;
        this.pendingIndex = Integer.valueOf(paramInt);

        // The text styles swap at once, before the indicator starts to move.
        TextView localTextView = (TextView)this.segments.get(this.pendingIndex.intValue());
        if (localTextView != null)
            TextViewCompat.setTextAppearance(localTextView, this.selectedStyle);
        localTextView = (TextView)this.segments.get(this.selectedIndex.intValue());
        if (localTextView != null)
            TextViewCompat.setTextAppearance(localTextView, this.unselectedStyle);
        // Zero progress starts the slide on the next draw.
        this.animationProgress = 0.0F;
        announceForAccessibility("Selection changed to " + describeView(getChildAt(paramInt)));
        postInvalidate();
    }

    public void addView(View paramView, int paramInt, ViewGroup.LayoutParams paramLayoutParams)
    {
        // Only TextView children count as segments; other views are still added but are not
        // counted.
        if ((paramView instanceof TextView))
        {
            TextView localTextView = (TextView)paramView;
            this.segments.add(localTextView);
            this.segmentCount += 1;
        }
        super.addView(paramView, paramInt, paramLayoutParams);
    }

    public CharSequence getContentDescription()
    {
        // Joins one formatted string per segment, using the selected or the unselected resource
        // depending on whether that segment is the current index.
        StringBuilder localStringBuilder = new StringBuilder();
        int i = 0;

        while (i < this.segmentCount)
        {
            String str;

            if (getSelectedIndex().intValue() == i) {
                str = this.stringFormatter.getString(R.string.content_segmented_control_selected, describeView(getChildAt(i)));
            } else {
                str = this.stringFormatter.getString(R.string.content_segmented_control_unselected, describeView(getChildAt(i)));
            }

            localStringBuilder.append(str);
            i++;
        }

        return localStringBuilder;
    }

    public Integer getSelectedIndex()
    {
        return this.selectedIndex;
    }

    protected void onDraw(Canvas paramCanvas)
    {
        super.onDraw(paramCanvas);

        // First frame after idle: the clock starts now, so this frame advances by 0 ms.
        if (this.animationStartTime == 0)
            this.animationStartTime = System.currentTimeMillis();

        int i = (int)(System.currentTimeMillis() - this.animationStartTime);

        if ((this.animationProgress < this.animationDuration) && (this.pendingIndex != null))
        {
            // Advance by the milliseconds since the last frame, capped at the duration.
            this.animationProgress = Math.min(this.animationDuration, this.animationProgress + i);

            float f = this.animationProgress / this.animationDuration;

            // Offset from the old position. Example: segment width 100, old index 0, target 2 and
            // the curve at 0.5 give 100 * 2 * 0.5 = 100. With stroke 2 that makes left = 100 + 0 +
            // 2 = 102 and right = 102 + 100 - 4 = 198.
            f = this.segmentWidth * (this.pendingIndex.intValue() - this.selectedIndex.intValue()) * this.interpolator.getInterpolation(f);
            this.indicatorRect.left = (f + this.selectedIndex.intValue() * this.segmentWidth + this.strokeWidth);
            this.indicatorRect.right = (this.indicatorRect.left + this.segmentWidth - 2.0F * this.strokeWidth);
        }

        // A corner radius of half the height makes the indicator's ends fully round; the fill is
        // drawn first, then the outline over it.
        paramCanvas.drawRoundRect(this.indicatorRect, getMeasuredHeight() / 2.0F, getMeasuredHeight() / 2.0F, this.fillPaint);
        paramCanvas.drawRoundRect(this.indicatorRect, getMeasuredHeight() / 2.0F, getMeasuredHeight() / 2.0F, this.strokePaint);

        // Still animating: schedule the next frame and restart the clock, so each frame adds only
        // its own elapsed time.
        if (this.animationProgress < this.animationDuration)
        {
            postInvalidate();
            this.animationStartTime = System.currentTimeMillis();
            return;
        }

        if (this.pendingIndex != null)
        {
            // The commit happens only once the duration is reached, after the last frame has
            // placed the indicator on the target.
            this.selectedIndex = this.pendingIndex;
            this.pendingIndex = null;
        }

        // Reached at the end of every idle draw, not only after an animation, so the current index
        // is reported on each such pass.
        if (this.selectionListener != null)
            this.selectionListener.onSegmentSelected(this.selectedIndex.intValue());

        this.animationStartTime = 0L;
    }

    protected void onSizeChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        super.onSizeChanged(paramInt1, paramInt2, paramInt3, paramInt4);
        // Clamps the index into 0..segmentCount-1, e.g. 5 with three segments becomes 2, so the
        // style lookup and the indicator use a real segment.
        this.selectedIndex = Integer.valueOf(Math.max(0, Math.min(this.selectedIndex.intValue(), this.segmentCount - 1)));
        for (TextView localTextView : this.segments)
        {
            int i;

            if (localTextView == this.segments.get(this.selectedIndex.intValue()))
                i = this.selectedStyle;
            else
                i = this.unselectedStyle;

            TextViewCompat.setTextAppearance(localTextView, i);
        }
        // Example: width 300 and three segments give a width of 100. With index 1 and stroke 2,
        // the indicator spans 102 to 198 and is also inset by the stroke at top and bottom.
        this.segmentWidth = ((float) paramInt1 / this.segmentCount);
        this.indicatorRect.set(this.selectedIndex.intValue() * this.segmentWidth + this.strokeWidth, this.strokeWidth, this.selectedIndex.intValue() * this.segmentWidth + this.segmentWidth - this.strokeWidth, paramInt2 - this.strokeWidth);
    }

    public boolean onTouchEvent(MotionEvent paramMotionEvent)
    {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP) {

            // For width 300, 3 segments and x = 160: 3 * 160 / 300 = 1.6, which floors to 1.
            // Both ends are capped.
            int i = Math.max(0, Math.min((int) Math.floor(this.segmentCount * paramMotionEvent.getX() / getWidth()), this.segmentCount - 1));
            selectSegment(i);
            performClick();
        }

        // Consumes every event, including ACTION_DOWN, so the later ACTION_UP reaches this view.
        return true;
    }

    public boolean performClick()
    {
        return super.performClick();
    }

    public void sendAccessibilityEvent(int paramInt)
    {
        // While accessibility is off, every event is dropped, including types other than 1.
        if (this.accessibilityManager.isEnabled())
        {
            int i;
            // Event type 1 moves to the next segment and wraps from the last to the first; with
            // three segments, index 2 goes to 0.
            if (paramInt == 1)
            {
                i = getSelectedIndex().intValue();
                if (i == this.segmentCount - 1) {
                    i = 0;
                }
                else
                {
                    i = i + 1;
                }

                selectSegment(i);
            }
            else
            {
                super.sendAccessibilityEvent(paramInt);
            }
        }
    }

    public void setOnSegmentedControlSelectionListener(SegmentSelectionListener paramOnSegmentedControlSelectionListener)
    {
        this.selectionListener = paramOnSegmentedControlSelectionListener;
    }

    public void setSelectedIndex(int paramInt)
    {
        // Only the field changes; the text styles and the indicator update on the next
        // onSizeChanged, and the value is not range-checked here.
        this.selectedIndex = Integer.valueOf(paramInt);
    }

    public static abstract interface SegmentSelectionListener
    {
        public abstract void onSegmentSelected(int paramInt);
    }
}
