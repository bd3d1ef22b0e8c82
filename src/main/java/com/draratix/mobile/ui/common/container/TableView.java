/*
 * Lays out adapter-supplied views as a grid, scrolls it with drags and flings, and exposes each
 * non-header row to accessibility services as one virtual view. setAdapter adds the children row
 * by row, and onLayout runs layoutCells. layoutCells sizes each column to its widest child and
 * each row to its tallest, places the children, builds row descriptions from the header labels,
 * and then re-clamps the scroll. dispatchDraw paints every cell and keeps header rows and header
 * columns fixed while the rest scrolls. Scroll offsets always pass through the overridden
 * setScrollX/setScrollY, which clamp them to the content size; flings run a Scroller stepped by a
 * ValueAnimator.
 */
package com.draratix.mobile.ui.common.container;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.ArrayList;
import java.util.List;

public final class TableView extends ViewGroup {
    /**
     * Told whether content lies past the left and right edges. When content overflows
     * horizontally, every setScrollX call reaches it; otherwise it only receives (false, false).
     */
    public interface ScrollIndicatorListener {
        void updateScrollIndicator(boolean hasOffscreenLeft, boolean hasOffscreenRight);
    }
    /**
     * The grid wraps children at the view's own columnCount field, so rows line up only when
     * getColumnCount returns that same value.
     */
    public static abstract class TableViewAdapter {
        public abstract int getColumnCount();
        public abstract int getRowCount();
        public abstract View getView(int column, int row, ViewGroup parent);
    }
    /**
     * Virtual view ids are indexes into tableView.cells, one per non-header row, so an id refers
     * to a different row after layoutCells rebuilds the list.
     */
    private static class TableViewAccessibilityHelper extends ExploreByTouchHelper {
        private TableView tableView;

        public TableViewAccessibilityHelper(TableView view) {
            super(view);
            tableView = view;
        }

        /**
         * Touch coordinates are relative to the view, so the scroll offsets are added to compare
         * them with the content-space row bounds. The first matching row wins; a touch on a header
         * row or below the content gives INVALID_ID.
         */
        @Override
        protected int getVirtualViewAt(float x, float y) {
            for (int index=0; index<tableView.cells.size(); index++) {
                Cell c = tableView.cells.get(index);
                if (c.bounds.contains((int) x + tableView.getScrollX(), (int) y + tableView.getScrollY())) {
                    return index;
                }
            }
            return INVALID_ID;
        }

        /**
         * Reports every row, including rows that are scrolled out of sight.
         */
        @Override
        protected void getVisibleVirtualViews(List<Integer> virtualViewIds) {
            for (int index=0; index<tableView.cells.size(); index++) {
                virtualViewIds.add(index);
            }
        }

        /**
         * The rectangle passed here is in content coordinates, with no scroll offset subtracted.
         */
        @Override
        protected void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat accessibilityNodeInfo) {
            Cell c = tableView.cells.get(virtualViewId);
            accessibilityNodeInfo.setBoundsInParent(c.getBounds());
            accessibilityNodeInfo.setContentDescription(c.getDescription());
        }

        /**
         * ACTION_SET_SELECTION scrolls one row height toward a row that is partly hidden. For
         * example, with scrollY 100 and a row whose top is 80 and height 40, scrollY becomes 60,
         * clamped by setScrollY. A row taller than the view can trigger both moves.
         */
        @Override
        protected boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
            switch(action){
                case AccessibilityNodeInfoCompat.ACTION_CLICK:
                    sendEventForVirtualView(virtualViewId, 1);
                    return true;
                case AccessibilityNodeInfoCompat.ACTION_SET_SELECTION:
                    Cell c = tableView.cells.get(virtualViewId);
                    if (tableView.getScrollY() >= c.bounds.top) {
                        tableView.setScrollY(tableView.getScrollY() - c.getBounds().height());
                    }
                    if (tableView.getScrollY() + tableView.getHeight() <= c.bounds.bottom) {
                        tableView.setScrollY(tableView.getScrollY() + c.getBounds().height());
                    }
                    return true;
            }
            return false;
        }
    }
    /**
     * One full-width row rectangle in content coordinates, together with the text spoken for that
     * row.
     */
    private static class Cell {
        private final Rect bounds;
        private String description;
        public Cell(int left, int top, int right, int bottom) {
            bounds = new Rect(left, top, right, bottom);
        }
        public Rect getBounds() { return bounds; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
    /**
     * Children wrap into rows at this count, and getCellIndex, getColumn and getRow all depend on
     * it. Nothing in the class changes it.
     */
    private int columnCount = 5;
    /**
     * Rows below this index stay fixed vertically in dispatchDraw, supply the column labels, and
     * get no accessibility Cell.
     */
    private int headerRowCount = 1;
    /**
     * Columns below this index stay fixed horizontally in dispatchDraw; 0 means no column is
     * fixed.
     */
    private int headerColumnCount = 0;
    /**
     * Sum of the column widths, computed in layoutCells; with contentHeight it sets the scroll
     * limits.
     */
    private int contentWidth;
    private int contentHeight;
    private TableViewAdapter adapter;
    private Paint linePaint = new Paint();
    private List<Cell> cells = new ArrayList<>();
    /**
     * Width of the widest measured child in each column; rowHeights holds the tallest child per
     * row. dispatchDraw indexes both, so it relies on layoutCells having run.
     */
    private int[] columnWidths;
    private int[] rowHeights;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    private ValueAnimator scrollAnimator;
    /**
     * For each column, the descriptions of its header-row cells joined together; each one prefixes
     * that column's value in the row descriptions.
     */
    private String[] columnLabels;
    /**
     * When false, setScrollX leaves the offset alone and dispatchDraw centres the content.
     */
    private boolean overflowsHorizontally;
    private ScrollIndicatorListener scrollIndicator;
    private ExploreByTouchHelper accessibilityHelper;

    private final GestureDetector.OnGestureListener gestureListener =
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Stops a scrolling parent from taking the gesture. onTouchEvent hands it back
                    // when the detector does not handle an event. A fling still running stops
                    // where it is, so the finger takes over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    scrollAnimator.cancel();
                    // Returning true makes onTouchEvent return true on the down event, so the view
                    // keeps receiving the rest of the gesture.
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    // The velocities are negated because the scroll offset moves opposite to the
                    // finger. The maximum positions match the limits that the overridden setters
                    // clamp to.
                    scroller.fling(getScrollX(), getScrollY(), (int) -velocityX, (int) -velocityY,
                            0, contentWidth - getWidth(), 0,
                            contentHeight - getHeight());
                    // The animator's values are unused. It only supplies frame callbacks that copy
                    // the scroller position into the view, for as long as the fling lasts.
                    scrollAnimator.setDuration(scroller.getDuration());
                    scrollAnimator.start();
                    // SimpleOnGestureListener returns false here, so onTouchEvent releases the
                    // parent's intercept block once the fling gesture ends.
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                        float distanceY) {
                    // distanceX is the previous position minus the new one, so adding it moves the
                    // content with the finger. The int cast drops fractions, so a 0.7 px step
                    // moves nothing.
                    setScrollX(getScrollX() + (int)distanceX);
                    setScrollY(getScrollY() + (int)distanceY);
                    postInvalidate();
                    return true;
                }
            };

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Each cell is backed by a rectangle in this colour, drawn in dispatchDraw before the
        // child.
        linePaint.setColor(Color.WHITE);
        requestLayout();
        // Skips onDraw for this view; dispatchDraw still runs and does all of the painting.
        setWillNotDraw(true);

        // Gesture support.  TableView needs GestureDetector to allow e.g. scrolling and flinging.
        gestureDetector = new GestureDetector(context, gestureListener);
        // The flywheel flag lets a new fling in the same direction add to the velocity of one
        // still running.
        scroller = new Scroller(context, null, true);
        scrollAnimator = ValueAnimator.ofFloat(0, 1);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Moves the scroller to the current time. Once it finishes, the view snaps to the
                // final position and the animator is cancelled, so frame callbacks stop.
                scroller.computeScrollOffset();
                if (!scroller.isFinished()) {
                    setScrollX(scroller.getCurrX());
                    setScrollY(scroller.getCurrY());
                } else {
                    setScrollX(scroller.getFinalX());
                    setScrollY(scroller.getFinalY());
                    scrollAnimator.cancel();
                }
            }
        });

        // Accessibility support. TableView needs its own
        // ExploreByTouchHelper to expose its rows as virtual views.
        accessibilityHelper = new TableViewAccessibilityHelper(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
    }

    /**
     * Prefers an explicit content description, then a TextView's text. Any other view, such as an
     * image without a description, contributes an empty string.
     */
    private CharSequence getCellDescription(View cell) {
        if (cell.getContentDescription() != null) {
            return cell.getContentDescription();
        } else if (cell instanceof TextView) {
            final TextView textCell = (TextView)cell;
            return textCell.getText();
        }
        return "";
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        // Content narrower than the view is centred. For example, width 1000 and contentWidth 600
        // give deltaX 200.
        int deltaX = (overflowsHorizontally) ? 0 : ((getWidth() / 2) - (contentWidth / 2));
        // Children are drawn from last to first, so the low-index header cells are painted over
        // the scrolled cells beneath them.
        for (int index = getChildCount() - 1; index >= 0; index--) {
            int column = getColumn(index);
            int row = getRow(index);
            View child = getChildAt(index);
            int x = child.getLeft() + deltaX;
            int y = child.getTop();
            // The canvas is already shifted by the scroll offset, so adding it back keeps header
            // columns and header rows fixed on screen.
            if (column < headerColumnCount) x += getScrollX();
            if (row < headerRowCount) y += getScrollY();
            canvas.save();
            canvas.translate(x, y);
            // The rectangle spans the full column width and row height, so a shorter cell is still
            // backed to the row's full height.
            canvas.drawRect(0, 0, columnWidths[column], rowHeights[row], linePaint);
            child.draw(canvas);
            canvas.restore();
        }
    }
    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // The helper handles hover first, so touch exploration can land on the virtual rows.
        if (accessibilityHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }
    public TableViewAdapter getAdapter() {
        return adapter;
    }
    /**
     * Row-major order. With 5 columns, column 2 of row 3 gives index 17; getColumn(17) is 2 and
     * getRow(17) is 3.
     */
    private int getCellIndex(int column, int row) {
        return (row * columnCount) + column;
    }

    private int getColumn(int index) {
        return (index % columnCount);
    }

    private int getRow(int index) {
        return (index / columnCount);
    }

    private void layoutCells() {
        contentWidth = 0;
        contentHeight = 0;
        // UNSPECIFIED lets each child report its natural size, which then sets the column widths
        // and row heights.
        final int measureSpec = MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.MATCH_PARENT,
                MeasureSpec.UNSPECIFIED);
        // Rounds up so that a partial last row counts: 12 children over 5 columns give 3 rows.
        int rowCount = (int)Math.ceil(getChildCount() / (double) columnCount);
        columnWidths = new int[columnCount];
        rowHeights = new int[rowCount];
        // Measure everything first to make sure that we can
        // lines will be drawn around the largest cell in each
        // row/column.
        for (int row=0; row<rowCount; row++) {
            for (int column=0; column<columnCount; column++) {
                int index = getCellIndex(column, row);
                // This check skips the empty slots of a partial last row.
                if(index < getChildCount()) {
                    View cell = getChildAt(index);
                    cell.measure(measureSpec, measureSpec);
                    rowHeights[row] = Math.max(rowHeights[row], cell.getMeasuredHeight());
                    columnWidths[column] = Math.max(columnWidths[column], cell.getMeasuredWidth());
                }
            }
        }
        // Layout all children
        int y = 0;
        for (int row=0; row<rowCount; row++) {
            int x = 0;
            for (int column=0; column<columnCount; column++) {
                int index = getCellIndex(column, row);
                if(index < getChildCount()) {
                    View cell = getChildAt(index);
                    // The child fills its column's width but keeps its own measured height; x
                    // advances only past existing children.
                    cell.layout(x, y, x + columnWidths[column], y + cell.getMeasuredHeight());
                    x += columnWidths[column];
                }
            }
            y += rowHeights[row];
        }
        // Build column labels
        columnLabels = new String[columnCount];
        // Header text is joined with no separator, so two header rows "Rate" and "Cost" give the
        // label "RateCost".
        for(int column=0; column<columnCount; column++) {
            columnLabels[column] = "";
            for(int row=0; row<headerRowCount; row++) {
                int index = getCellIndex(column, row);
                // getChildAt returns null past the last child, and the null check skips those
                // slots.
                View cellView = getChildAt(index);
                if (cellView != null) columnLabels[column] += getCellDescription(cellView);
            }
        }
        // Compute the content dimensions.
        contentWidth = 0;
        contentHeight = 0;
        for (int width : columnWidths) contentWidth += width;
        for (int height : rowHeights) contentHeight += height;

        // See if this TableView overflows horizontally.
        overflowsHorizontally = (contentWidth > getWidth());
        boolean overflowsVertically = (contentHeight > getHeight());

        // Build the Cell Descriptions
        cells.clear();
        y = 0;
        for(int row=0; row<rowCount; row++) {
            if (row >= headerRowCount) {
                Cell c = new Cell(0, y, contentWidth, y + rowHeights[row]);
                StringBuilder cellDesc = new StringBuilder();
                for (int column=0; column<columnCount; column++) {
                    int index = getCellIndex(column, row);
                    View cellView = getChildAt(index);
                    if(cellView != null) {
                        cellDesc.append(columnLabels[column] + ": " + getCellDescription(cellView) + ", ");
                    }
                }
                c.setDescription(cellDesc.toString());
                cells.add(c);
            }
            // y also advances past header rows, so the Cell bounds match the children's content
            // coordinates.
            y += rowHeights[row];
        }

        // Re-clamp the horizontal scroll and refresh the scroll indicator.
        setScrollX(getScrollX());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The layout bounds passed in are unused; all placement comes from layoutCells.
        layoutCells();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputed because the flag depends on the view width.
        overflowsHorizontally = (contentWidth > getWidth());
        boolean overflowsVertically = (contentHeight > getHeight());
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = this.gestureDetector.onTouchEvent(ev);
        // An unhandled event lets the parent intercept again, for example to scroll vertically.
        if (!handled) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
    /**
     * Replaces the previous adapter's views, adding views row by row so child order matches
     * getCellIndex. The adapter must not be null.
     */
    public void setAdapter(TableViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int row = 0; row<this.adapter.getRowCount(); row++) {
            for (int col = 0; col<this.adapter.getColumnCount(); col++) {
                // Persist the returned view
                addView(this.adapter.getView(col, row, this));
            }
        }
        // The layout request leads to onLayout and then layoutCells, which measures and places the
        // new children.
        requestLayout();
    }

    public void setOnScrollIndicator(ScrollIndicatorListener listener) {
        scrollIndicator = listener;
    }

    /**
     * Expects a listener to be set before content that overflows is laid out, because layoutCells
     * ends by calling this. When the content fits, the offset is left unchanged and the indicators,
     * if a listener is set, are cleared.
     */
    @Override
    public void setScrollX(int x) {
        if (!overflowsHorizontally) {
            if (scrollIndicator != null) scrollIndicator.updateScrollIndicator(false, false);
        } else {
            // Clamps the offset to the range 0 to contentWidth minus width. For example, content
            // 1200 wide in an 800 px view turns a request for 500 into 400.
            if (contentWidth < getWidth()) super.setScrollX(0);
            if (x < 0) super.setScrollX(0);
            else super.setScrollX((x > contentWidth - getWidth()) ? contentWidth - getWidth() : x);
            // The 5 px margin treats offsets near an edge as at that edge, so an offset of 3 hides
            // the left indicator.
            scrollIndicator.updateScrollIndicator(
                    (getScrollX() >= 5),
                    (getScrollX() <= (contentWidth - getWidth() - 5))
            );
        }
    }
    @Override
    public void setScrollY(int y) {
        // Content shorter than the view always scrolls to 0. Otherwise the offset is clamped to
        // contentHeight minus height: content 900 in a 600 px view turns 350 into 300.
        if (y < 0 || contentHeight < getHeight()) super.setScrollY(0);
        else super.setScrollY((y > contentHeight - getHeight()) ? contentHeight - getHeight() : y);
    }
}
