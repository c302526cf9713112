/*
 * Stand-in for PullToRefreshBase of the maker's own library com.sytera.library (not published).
 * Written from the app's calls: a vertical layout holding one
 * refreshable view. Dragging down at its start (or up at its end), as far as the mode allows, and
 * releasing past a threshold starts a refresh and calls the OnRefreshListener2; setRefreshing(..)
 * starts one from code the same way; onRefreshComplete() ends it. No animation, no custom attribute.
 */
package com.sytera.library.common.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** What the indicator of one end shows. */
    protected enum State {
        RESET, PULLING, RELEASE_TO_REFRESH, REFRESHING
    }

    private T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean scrollingWhileRefreshingEnabled = true;
    private boolean refreshing;
    /** PULL_FROM_START or PULL_FROM_END while a pull or refresh is under way, else null. */
    private Mode pullDirection;
    private float downY;
    private final int touchSlop;
    private final int refreshThreshold;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    /** Called once by a subclass's constructor with the view it wraps. */
    protected final void setRefreshableView(T view) {
        refreshableView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** True when the wrapped view shows its first row in full (a pull down may start). */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view shows its last row in full (a pull up may start). */
    protected abstract boolean isReadyForPullEnd();

    /** Shows the state of the indicator at the start (fromStart) or the end of the view. */
    protected abstract void updateIndicator(boolean fromStart, State state);

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener = listener;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    /**
     * Starts a refresh from code, as a pull would: from the start unless the mode only permits
     * pulls from the end. The listener is called at once; nothing happens while a refresh runs or
     * when the mode is DISABLED. doScroll is kept for the callers: there is no animation.
     */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing) return;
        if (mode.permitsPullFromStart()) {
            startRefresh(Mode.PULL_FROM_START);
        } else if (mode.permitsPullFromEnd()) {
            startRefresh(Mode.PULL_FROM_END);
        }
    }

    /** Ends the current refresh (or an unfinished pull) and resets the indicators. */
    public final void onRefreshComplete() {
        refreshing = false;
        pullDirection = null;
        updateIndicator(true, State.RESET);
        updateIndicator(false, State.RESET);
    }

    private void startRefresh(Mode direction) {
        refreshing = true;
        pullDirection = direction;
        boolean fromStart = direction == Mode.PULL_FROM_START;
        updateIndicator(fromStart, State.REFRESHING);
        if (onRefreshListener == null) return;
        if (fromStart) {
            onRefreshListener.onPullDownToRefresh(this);
        } else {
            onRefreshListener.onPullUpToRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return !scrollingWhileRefreshingEnabled;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pullDirection = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    pullDirection = Mode.PULL_FROM_START;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    pullDirection = Mode.PULL_FROM_END;
                }
                return pullDirection != null;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return !scrollingWhileRefreshingEnabled;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Reached only when no child took the touch, e.g. over an empty list's state view.
            downY = event.getY();
            pullDirection = null;
            return mode != Mode.DISABLED;
        }
        float dy = event.getY() - downY;
        if (pullDirection == null && action == MotionEvent.ACTION_MOVE) {
            if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                pullDirection = Mode.PULL_FROM_START;
            } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                pullDirection = Mode.PULL_FROM_END;
            }
        }
        if (pullDirection == null) return false;
        boolean fromStart = pullDirection == Mode.PULL_FROM_START;
        boolean past = fromStart ? dy >= refreshThreshold : -dy >= refreshThreshold;
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                updateIndicator(fromStart, past ? State.RELEASE_TO_REFRESH : State.PULLING);
                return true;
            case MotionEvent.ACTION_UP:
                if (past) {
                    startRefresh(pullDirection);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }
}
