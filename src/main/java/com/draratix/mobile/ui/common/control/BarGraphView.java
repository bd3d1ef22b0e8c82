/*
 * Lays out one clickable bar view per data entry in a horizontal row and tracks which bar is
 * selected. setBarData rebuilds all children, hands every entry the largest amount in the list,
 * and then reapplies the stored accessibility provider so the labels follow the new bars. A tap
 * goes through onClick, which marks the tapped child selected, deselects the others and notifies
 * the listener. setSelection does the same marking from code but does not notify.
 */
package com.draratix.mobile.ui.common.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import app.chart.BarData;
import app.chart.BillBarView;
import app.di.StyleableIds;

import java.util.ArrayList;
import java.util.List;

public final class BarGraphView extends LinearLayout implements OnClickListener
{
    /**
     * Kept so setBarData can relabel freshly built bars; stays null until a non-null provider is
     * set.
     */
    private AccessibilityProvider accessibilityProvider;
    private SelectionListener		onSelectionChangedListener;
    /**
     * Index of the selected child, or -1 when none is selected.
     */
    private int selection = -1;
    private int maxBarHeight = 450;

    public interface AccessibilityProvider
    {
        String describe(Context context, int index);
    }
    public interface SelectionListener
    {
        void onSelectionChanged(BarGraphView graph, int index);
    }

    public BarGraphView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }
    public BarGraphView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        setOrientation(HORIZONTAL);
        // Attribute 1 gives the maximum bar height (default 500, cast to int) and attribute 0 the
        // weight sum (default 3). With each bar at weight 1, a sum of 3 makes each bar a third of
        // the row width. The finally block recycles the array even if reading throws.
        TypedArray typedArray = paramContext.obtainStyledAttributes(paramAttributeSet, StyleableIds.barGraphView);
        try {
            this.maxBarHeight = ((int)typedArray.getDimension(1, 500.0F));
            setWeightSum(typedArray.getInt(0, 3));
            return;
        } finally {
            typedArray.recycle();
        }
    }

    public final int getSelection() {
        return this.selection;
    }

    public final void onClick(View paramView) {
        // Reset first, so a view that is not a child leaves every child deselected and the
        // selection at -1. The listener fires inside the loop, so children after the tapped one
        // are still being deselected when it runs.
        this.selection = -1;
        for (int i = 0; ; i++)
        {
            if (i >= getChildCount())
                return;
            View localView = getChildAt(i);
            if (paramView == localView)
            {
                paramView.setSelected(true);
                this.selection = i;
                if (this.onSelectionChangedListener != null)
                    this.onSelectionChangedListener.onSelectionChanged(this, i);
            }
            else
            {
                localView.setSelected(false);
            }
        }
    }

    public final void setAccessibilityProvider(AccessibilityProvider paramAccessibilityProvider) {
        // A null provider is ignored, so this cannot clear an earlier one.
        if (paramAccessibilityProvider == null)
            return;
        accessibilityProvider = paramAccessibilityProvider;
        for (int i = 0; ; i++)
        {
            if (i >= getChildCount())
                return;
            // Assumes every child is a bar view, which holds for children built by setBarData.
            // Each label comes from the provider for that child's index.
            BillBarView localBarView = (BillBarView)getChildAt(i);
            ((BarData)localBarView.getData()).setLabel(paramAccessibilityProvider.describe(getContext(), i));
        }
    }

    public final void setBarData(List<BarData> paramList) {

        // Old bars are dropped first, so a null list leaves the graph empty.
        removeAllViews();

        if (paramList == null) {
            return;
        }

        int maxAmount = 0;
        List views = new ArrayList();

        for (BarData entry : paramList)
        {
            BillBarView localBarView = new BillBarView(getContext());
            entry.setIndex(maxBarHeight);
            localBarView.setData(entry);
            // Width 0 with weight 1 splits the row equally among the bars, and full height lets
            // each bar use the graph's height. Each entry also receives this graph's maximum bar
            // height through setIndex.
            localBarView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F));
            localBarView.setOnClickListener(this);
            addView(localBarView);
            // Starts from 0, so if no amount is positive the largest stays 0; the cast drops any
            // fraction.
            if (entry.getAmount() > maxAmount)
                maxAmount = (int)entry.getAmount();
            views.add(localBarView);
        }

        // Runs as a second pass because the largest amount is only known after every entry has
        // been seen; e.g. amounts 20, 50 and 35 all receive 50.
        for (BarData entry : paramList) {
            entry.setRatio(maxAmount);
        }

        // Relabels the new bars with the stored provider; if none was set yet, the call returns at
        // once.
        setAccessibilityProvider(accessibilityProvider);

        requestLayout();
    }

    public final void setOnSelectionChangedListener(SelectionListener l) {
        this.onSelectionChangedListener = l;
    }

    public final void setSelection(int selection) {
        // Indexes outside 0..childCount-1 deselect everything and leave -1; unlike onClick, no
        // listener is called.
        this.selection = -1;

        for (int i = 0; i < getChildCount(); i++) {

           View localView = getChildAt(i);

           if (i == selection) {
                localView.setSelected(true);
                this.selection = i;
           } else {
                localView.setSelected(false);
           }

       }
    }
}
