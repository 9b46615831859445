/*
 * Measures the content to the full inner width and every menu child to the content's height,
 * adding the menu widths into menuWidth. Layout places all children side by side, so the menus
 * start past the right edge and come into view as scrollX grows. Horizontal drags set scrollX
 * between 0 and menuWidth. On release, smoothTo settles the row fully open or closed through the
 * Scroller, which computeScroll advances each frame.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row with a hidden menu: the first child is the content and fills the width, the other
 * children are menu buttons laid out to its right. Swiping left reveals them; swiping back or
 * tapping the content while open hides them.
 */
public class SwipeMenuView extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Shared by both touch methods: when a drag is intercepted mid-gesture, onTouchEvent never
     * sees the down event and relies on the values recorded in onInterceptTouchEvent.
     */
    private float downX;
    private float downY;
    private float lastX;
    private int menuWidth;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int vertical = getPaddingTop() + getPaddingBottom();
        // There must be at least one child, the content, and it sets the row's height.
        View content = getChildAt(0);
        content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, vertical, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // Menus take their natural width, or a fixed width from their layout params, and
            // exactly the content's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        // Menu widths are left out of the measured width, so the menus stay hidden past the right
        // edge.
        setMeasuredDimension(width, height + vertical);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: width 1080 with menus 200 and 160 wide places them at 1080–1280 and
            // 1280–1440, and a menuWidth of 360 scrolls both into view.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // The view takes the gesture only after the finger moves past the touch slop and
                // more sideways than up or down; it then stops the parent list from scrolling.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // While the row is open, a tap on the still-visible content, left of the revealed
                // menu, closes the row and is consumed so the content does not treat it as a
                // click.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases the scroll: scroll 100, last x 500 and current
                // x 450 give 150, which is then clamped to 0..menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing past half opens the row fully: with menuWidth 360, a scroll of 200
                // opens it and a scroll of 150 closes it.
                smoothTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothTo(int x) {
        // The Scroller only computes positions over 250 ms; invalidate makes computeScroll run and
        // apply them.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Requests another frame until the Scroller reports it is finished.
            invalidate();
        }
    }
}
