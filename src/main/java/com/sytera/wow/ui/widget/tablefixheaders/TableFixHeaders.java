package com.sytera.wow.ui.widget.tablefixheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.sytera.wow.ui.widget.tablefixheaders.adapters.TableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Table whose header row (row -1) and header column (column -1) stay in place while the body
 * scrolls both ways under them. Every cell comes from the TableAdapter, sized by its getWidth and
 * getHeight; cells of type IGNORE_ITEM_VIEW_TYPE stay empty. All cells are made when the adapter
 * is set; the views of a previous adapter are offered back as convertView by view type.
 */
public class TableFixHeaders extends ViewGroup {

    private TableAdapter adapter;
    private boolean allowScroll = true;

    /** Left edge of column c at index c + 1, in unscrolled coordinates; last entry is the total width. */
    private int[] lefts = new int[]{0};
    /** Top edge of row r at index r + 1; last entry is the total height. */
    private int[] tops = new int[]{0};
    private int offsetX;
    private int offsetY;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TableFixHeaders(Context context) {
        this(context, null);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAllowScroll(boolean allowScroll) {
        this.allowScroll = allowScroll;
    }

    public void setAdapter(TableAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        offsetX = 0;
        offsetY = 0;
        buildCells();
        requestLayout();
        invalidate();
    }

    private void buildCells() {
        SparseArray<List<View>> recycled = new SparseArray<List<View>>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int type = ((CellParams) child.getLayoutParams()).type;
            List<View> views = recycled.get(type);
            if (views == null) {
                views = new ArrayList<View>();
                recycled.put(type, views);
            }
            views.add(child);
        }
        removeAllViews();
        lefts = new int[]{0};
        tops = new int[]{0};
        if (adapter == null) {
            return;
        }
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        if (rows < 0 || columns < 0) {
            return;
        }
        lefts = new int[columns + 2];
        for (int c = -1; c < columns; c++) {
            lefts[c + 2] = lefts[c + 1] + adapter.getWidth(c);
        }
        tops = new int[rows + 2];
        for (int r = -1; r < rows; r++) {
            tops[r + 2] = tops[r + 1] + adapter.getHeight(r);
        }
        // Body first and the corner last, so the fixed cells are drawn over the scrolled ones.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                addCell(r, c, recycled);
            }
        }
        for (int c = 0; c < columns; c++) {
            addCell(-1, c, recycled);
        }
        for (int r = 0; r < rows; r++) {
            addCell(r, -1, recycled);
        }
        addCell(-1, -1, recycled);
    }

    private void addCell(int row, int column, SparseArray<List<View>> recycled) {
        int type = adapter.getItemViewType(row, column);
        if (type == TableAdapter.IGNORE_ITEM_VIEW_TYPE) {
            return;
        }
        View convertView = null;
        List<View> views = recycled.get(type);
        if (views != null && !views.isEmpty()) {
            convertView = views.remove(views.size() - 1);
        }
        View view = adapter.getView(row, column, convertView, this);
        if (view != null) {
            addView(view, new CellParams(row, column, type));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams params = (CellParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(width(params.column), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height(params.row), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(lefts[lefts.length - 1], widthMeasureSpec),
                resolveSize(tops[tops.length - 1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        offsetX = clamp(offsetX, maxOffsetX());
        offsetY = clamp(offsetY, maxOffsetY());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams params = (CellParams) child.getLayoutParams();
            int left = lefts[params.column + 1] - (params.column >= 0 ? offsetX : 0);
            int top = tops[params.row + 1] - (params.row >= 0 ? offsetY : 0);
            child.layout(left, top, left + width(params.column), top + height(params.row));
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        CellParams params = (CellParams) child.getLayoutParams();
        // A scrolled cell is clipped to the area beside the fixed headers it moves under.
        int clipLeft = params.column >= 0 ? lefts[1] : 0;
        int clipTop = params.row >= 0 ? tops[1] : 0;
        canvas.save();
        canvas.clipRect(clipLeft, clipTop, getWidth(), getHeight());
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return result;
    }

    private int width(int column) {
        return lefts[column + 2] - lefts[column + 1];
    }

    private int height(int row) {
        return tops[row + 2] - tops[row + 1];
    }

    private int maxOffsetX() {
        return Math.max(0, lefts[lefts.length - 1] - getWidth());
    }

    private int maxOffsetY() {
        return Math.max(0, tops[tops.length - 1] - getHeight());
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    /**
     * Scrolls the body to the given offsets, clamped to the table's extent.
     */
    private void moveTo(int x, int y) {
        int newX = clamp(x, maxOffsetX());
        int newY = clamp(y, maxOffsetY());
        int dx = newX - offsetX;
        int dy = newY - offsetY;
        if (dx == 0 && dy == 0) {
            return;
        }
        offsetX = newX;
        offsetY = newY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellParams params = (CellParams) child.getLayoutParams();
            if (params.column >= 0) {
                child.offsetLeftAndRight(-dx);
            }
            if (params.row >= 0) {
                child.offsetTopAndBottom(-dy);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * True when a move from the down point is past the touch slop in a direction the table can
     * scroll in.
     */
    private boolean startsDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        return (dx > touchSlop && maxOffsetX() > 0) || (dy > touchSlop && maxOffsetY() > 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!allowScroll) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(event)) {
                    dragging = true;
                    lastX = event.getX();
                    lastY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!allowScroll) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (maxOffsetX() == 0 && maxOffsetY() == 0) {
                    // Nothing to scroll: the touch is left to the parent (e.g. a list row).
                    endDrag();
                    return false;
                }
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(event)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    moveTo(offsetX + (int) (lastX - event.getX()), offsetY + (int) (lastY - event.getY()));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int vx = (int) velocityTracker.getXVelocity();
                    int vy = (int) velocityTracker.getYVelocity();
                    if (Math.abs(vx) > minimumVelocity || Math.abs(vy) > minimumVelocity) {
                        scroller.fling(offsetX, offsetY, -vx, -vy, 0, maxOffsetX(), 0, maxOffsetY());
                        postInvalidate();
                    }
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CellParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new CellParams(-1, -1, 0);
    }

    /**
     * Where a child sits in the table, and the view type it was made for.
     */
    private static class CellParams extends ViewGroup.LayoutParams {
        final int row;
        final int column;
        final int type;

        CellParams(int row, int column, int type) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.row = row;
            this.column = column;
            this.type = type;
        }
    }
}
