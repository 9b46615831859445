/*
 * The position is selectedItem plus a pixel offset, totalScrollY. A drag only changes the offset,
 * and commitScroll folds it into whole items, rounded to the nearest row and wrapped or clamped
 * through normalize. Rows are lineSpacingMultiplier × textHeight tall, and onDraw shifts them by
 * the part of the offset smaller than a row. A tap moves to the tapped row, a fling moves by a
 * velocity-scaled count, and a drag settles in place on release.
 */
package com.zenvevel.projectmanager.myView.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel of text items with the selected one in the middle between two lines. It wraps around
 * unless setNotLoop() was called. Dragging, flinging or tapping a row scrolls it; when it settles
 * the listener gets the new index. MyTimerTask drives the smooth scrolls through handler
 * (1000 redraws, 2000 settles).
 */
public class LoopView extends View {

    private static final int ITEMS_VISIBLE = 5;

    /**
     * Bound to the main looper, so messages posted from the Timer's thread redraw and settle on
     * the UI thread.
     */
    final Handler handler;
    /**
     * Pixel offset not yet folded into selectedItem; positive means scrolled toward later items.
     */
    int totalScrollY;
    float lineSpacingMultiplier = 2.0F;
    int textHeight;

    private List<String> arrayList = new ArrayList<>();
    private int selectedItem;
    private boolean isLoop = true;
    private LoopListener listener;
    private Timer timer;
    private float lastY;
    private float downY;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(0xFFAFAFAF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xFF313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD5D5D5);
        // At 16 sp and density 3, textHeight is 48, which gives 96 px rows.
        textHeight = (int) Math.ceil(textSize);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1000) {
                    invalidate();
                } else if (msg.what == 2000) {
                    settle();
                }
            }
        };
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                commitScroll();
                // An upward fling has negative velocityY and so moves forward: -3000 px/s moves
                // six items. The detector returns true on that up event, which skips the switch,
                // so this path does not call settle.
                smoothScrollTo(selectedItem - (int) (velocityY / 1000F * 2));
                return true;
            }
        });
    }

    static int getSelectItem(LoopView loopView) {
        return loopView.selectedItem;
    }

    public void setArrayList(List<String> list) {
        arrayList = list;
        // Keeps the old index, cut back to the new list's last item.
        selectedItem = clamp(selectedItem);
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        selectedItem = clamp(item);
        // Drops any leftover drag offset so the wheel shows exactly the given item.
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public String getCurrentItemValue() {
        return arrayList.get(selectedItem);
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(arrayList.size() - 1, index));
    }

    private int normalize(int index) {
        if (!isLoop || arrayList.isEmpty()) {
            return clamp(index);
        }
        int size = arrayList.size();
        // The double modulo also maps negatives: -1 with 12 items gives 11.
        return ((index % size) + size) % size;
    }

    private void commitScroll() {
        // With 96 px rows, an offset of 150 px rounds to 2 items.
        selectedItem = normalize(selectedItem + Math.round(totalScrollY / (lineSpacingMultiplier * textHeight)));
        totalScrollY = 0;
    }

    private void settle() {
        commitScroll();
        invalidate();
        if (listener != null) {
            listener.onItemSelect(selectedItem);
        }
    }

    private void smoothScrollTo(int index) {
        if (!isLoop) {
            index = clamp(index);
        }
        timer = new Timer();
        timer.schedule(new MyTimerTask(this, index, timer), 0, 10);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running smooth scroll so the finger takes over from the current
                // position.
                if (timer != null) {
                    timer.cancel();
                }
                lastY = downY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getY());
                lastY = event.getY();
                if (!isLoop) {
                    float itemHeight = lineSpacingMultiplier * textHeight;
                    // Without looping, the offset is capped so the first item can't pass below the
                    // centre nor the last above it.
                    totalScrollY = (int) Math.max(-selectedItem * itemHeight,
                            Math.min((arrayList.size() - 1 - selectedItem) * itemHeight, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    commitScroll();
                    // floor(y / row) is the tapped row from the top, and 5 / 2 = 2 is the centre
                    // row. With 96 px rows, a tap at y 50 moves two items back and a tap at y 250
                    // stays put.
                    smoothScrollTo(selectedItem + (int) Math.floor(event.getY() / (lineSpacingMultiplier * textHeight)) - ITEMS_VISIBLE / 2);
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (ITEMS_VISIBLE * lineSpacingMultiplier * textHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = lineSpacingMultiplier * textHeight;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (arrayList.isEmpty()) {
            return;
        }
        // Integer division truncates toward zero, so remainder has the same sign as totalScrollY
        // and stays within one row.
        int offsetItems = (int) (totalScrollY / itemHeight);
        float remainder = totalScrollY - offsetItems * itemHeight;
        // k runs from -3 to 3: one extra row above and below the five visible ones fills the gap
        // while a row is partly scrolled.
        for (int k = -ITEMS_VISIBLE / 2 - 1; k <= ITEMS_VISIBLE / 2 + 1; k++) {
            int index = selectedItem + offsetItems + k;
            if (isLoop) {
                index = normalize(index);
            } else if (index < 0 || index >= arrayList.size()) {
                continue;
            }
            float y = centerY + k * itemHeight - remainder;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            // Subtracting half of ascent + descent (ascent is negative) centres the text
            // vertically on y.
            canvas.drawText(arrayList.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
