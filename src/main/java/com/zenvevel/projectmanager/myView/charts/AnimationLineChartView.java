/*
 * Scrollable, animated multi-series line chart. setData stores the series and, like onSizeChanged,
 * works out how far the content extends past the plot area. starAnimation then moves currentX from
 * the first point to the last over 1.5 s, invalidating on each step. Each draw lays out 13
 * horizontal grid levels labelled 0 to 24. For every series it then plots point j at left +
 * cutoffwidth * j, with a height taken from timelong and a month-day label taken from time. When
 * the points overflow the width, dispatchTouchEvent captures horizontal drags and GestureListener
 * turns them into offsetWidth. scroll() applies offsetWidth with scrollTo, while the drawing code
 * keeps the grid in place and hides points left of the label column.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;

import java.util.ArrayList;
import java.util.List;

public class AnimationLineChartView extends View {

    protected float canvasWidth, canvasHeight;
    private float marginTop = 0;
    private float marginBottom = 0;
    private float marginLeft = 0;
    private float marginRight = 0;
    /**
     * Plot area inside the margins; rebuilt in onSizeChanged.
     */
    private RectF canvasRect = new RectF();
    /**
     * Length of the longest series; it sets the animation end and the scrollable width.
     */
    private int maxSize = 0;
    private Paint linePanit;
    private Paint textPanit;
    private Paint pointPanit, bigPointPaint;
    private Paint pathPaint;
    /**
     * One list per series; the previous list is emptied in place when a different list is set.
     */
    private List<List<MixerProductDataEntity.Data>> yRawDatas = new ArrayList<>();
    /**
     * Current horizontal scroll in pixels, kept between 0 and offsetWidthMax.
     */
    private int offsetWidth = 0;
    /**
     * How far the content exceeds the plot width. A value of 0 means the chart cannot scroll and
     * touches take the default path.
     */
    private int offsetWidthMax = 0;
    /**
     * Horizontal spacing between consecutive points, and also the divisor when interpolating
     * clipped or partial segments.
     */
    private float cutoffwidth = dip2px(35);
    /**
     * Width reserved to the left of the first point for the 0 to 24 labels.
     */
    private float timeWidth = dip2px(20);
    private float timeSize = sp2px(10);
    private float pointRadius = dip2px(3);
    /**
     * Set by the first drag. While it is false, scroll() forces offsetWidth back to 0.
     */
    private boolean isScroll = false;
    /**
     * True until currentX reaches the last point; it selects the progressive branch in drawBar.
     */
    private boolean isAnimation = true;
    /**
     * X of the first point: the plot's left edge plus the label column.
     */
    private float left = 0;

    /**
     * Animated reveal edge; points whose x lies beyond it are not drawn yet.
     */
    private float currentX;

    /**
     * 13 labels for 12 bands. drawAllXLine spaces them by plotHeight / 13, so the 24 line sits one
     * band below the plot top.
     */
    private String times[] = new String[]{"0", "2", "4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24"};

    /**
     * Indexed by series position in drawBar, as is bigPointColors; more series than colours reuse
     * them in order.
     */
    private int[] colors = {Color.parseColor("#3AA1FF"),
            Color.parseColor("#FE866E"),
            Color.parseColor("#8881E2"),
            Color.parseColor("#42D1CD"),
            Color.parseColor("#F95894"),
            Color.parseColor("#00913A")};//网线圆环配色方案

    /**
     * Same hues as colors with a translucent alpha prefix, used for the halo drawn at twice the
     * point radius.
     */
    private int[] bigPointColors = {Color.parseColor("#503AA1FF"),
            Color.parseColor("#50FE866E"),
            Color.parseColor("#508881E2"),
            Color.parseColor("#5042D1CD"),
            Color.parseColor("#50F95894"),
            Color.parseColor("#5000913A")};
    private Paint xyPaint;

    private GestureDetector mGestureDetector;
    /**
     * Down position, used to decide whether a move is mostly horizontal.
     */
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public AnimationLineChartView(Context context) {
        super(context);
        initView();
    }

    public AnimationLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setStrokeWidth(dip2px(1f));
        pathPaint.setStyle(Paint.Style.FILL);

        textPanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPanit.setColor(getResources().getColor(R.color.black70));
        textPanit.setTextAlign(Paint.Align.CENTER);
        textPanit.setDither(true);
        textPanit.setAntiAlias(true);
        textPanit.setTextSize(timeSize);

        linePanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePanit.setColor(getResources().getColor(R.color.black20));
        linePanit.setDither(true);
        linePanit.setAntiAlias(true);
        linePanit.setStrokeWidth(dip2px(0.2f));

        pointPanit = new Paint();
        pointPanit.setAntiAlias(true);
        pointPanit.setDither(true);
        pointPanit.setStyle(Paint.Style.FILL);

        bigPointPaint = new Paint();
        bigPointPaint.setAntiAlias(true);
        bigPointPaint.setDither(true);
        bigPointPaint.setStyle(Paint.Style.FILL);

        xyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        marginBottom = dip2px(20);
        marginLeft = dip2px(10);
        marginRight = dip2px(10);
        marginTop = dip2px(10);

        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        canvasHeight = h;
        canvasWidth = w;
        // The label column and the first point depend on the new size. The scroll range is
        // therefore recomputed, and the view returns to 0 unless the user has already dragged.
        canvasRect = new RectF(marginLeft, marginTop, canvasWidth - marginRight, canvasHeight - marginBottom);
        left = canvasRect.left + timeWidth;
        updateCutoffwidth();
        scroll();
    }

    /**
     * 必须设置
     *
     * @param yRawDatas 各折线数据  必须相同个数
     */
    public void setData(List<List<MixerProductDataEntity.Data>> yRawDatas) {
        // The old list is emptied in place unless the same list object is passed again, which
        // would otherwise clear the new data.
        if (this.yRawDatas != yRawDatas) this.yRawDatas.clear();
        this.yRawDatas = yRawDatas;
        maxSize = getMaxSize();
        // New data starts unscrolled. With isScroll false, scroll() resets offsetWidth to 0 even
        // though updateCutoffwidth has just set it to the maximum.
        isScroll = false;
        updateCutoffwidth();
        scroll();
        isAnimation = true;
        starAnimation();
    }

    private int getMaxSize() {
        // Series may differ in length. The longest one decides maxSize, and an empty outer list
        // gives 0.
        if (yRawDatas.size() == 0) return 0;
        int max = 0;
        for (int i = 0; i < yRawDatas.size(); i++) {
            int len = yRawDatas.get(i).size();
            if (len > max) max = len;
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        xyPaint.setStrokeWidth(dip2px(0.6f));
        drawAllXLine(canvas);
        drawBar(canvas);
    }

    /**
     * 画出时间横轴线条
     *
     * @param canvas
     */
    private void drawAllXLine(Canvas canvas) {
        float marginLeft = left;
        // Labels are centred in the label column. Once scrolled, the line start and the labels
        // shift by offsetWidth, so after scrollTo they stay at the same place on screen.
        float marginText = canvasRect.left + timeWidth / 2;
        float plotHeight = canvasRect.bottom - canvasRect.top;
        // Example: a 260 px tall plot gives padding 20, so level i is drawn at bottom - 20i and
        // the 24 label at bottom - 240.
        float padding = plotHeight / 13f;
        if (isScroll) {
            marginLeft = marginLeft + offsetWidth;
            marginText = marginText + offsetWidth;
        }

        xyPaint.setColor(Color.BLACK);
        xyPaint.setStyle(Paint.Style.FILL);
        // Lines run to canvasRect.right + offsetWidth, so the grid fills the visible width at any
        // scroll position. Adding timeSize / 3 lowers each label to sit roughly centred on its
        // line.
        for (int i = 0; i < times.length; i++) {
            String string = times[i];
            //画时间纵线坐标值
            canvas.drawText(string,
                    marginText,
                    canvasRect.bottom - i * padding + timeSize / 3,
                    textPanit);
            //画时间纵轴线
            canvas.drawLine(marginLeft,
                    canvasRect.bottom - i * padding,
                    canvasRect.right + offsetWidth,
                    canvasRect.bottom - i * padding,
                    linePanit);
        }
    }


    private void drawBar(Canvas canvas) {

        // The previous point is held in cx and cy, which are shared by all series and not reset
        // between them.
        float cx = 0;
        float cy = 0;
        float dx;
        float dy;

        // 画每行对应的折线
        for (int i = 0; i < yRawDatas.size(); i++) {
            List<MixerProductDataEntity.Data> yRawData = yRawDatas.get(i);
            // An empty colors array makes the modulo throw, so setColors needs at least one
            // colour.
            pointPanit.setColor(colors[i % colors.length]);
            bigPointPaint.setColor(bigPointColors[i % bigPointColors.length]);
            pathPaint.setColor(colors[i % colors.length]);
            //画折线以及圆点
            if (isAnimation) {
                for (int j = 0; j < yRawData.size(); j++) {
                    // marginLeft is the visible left edge of the plot after scrolling. Points left
                    // of it get no label, no dot and no full segment.
                    float marginLeft = left;
                    dx = left + cutoffwidth * j;
                    if (isScroll) {
                        marginLeft = marginLeft + offsetWidth;
                    }
                    if (dx >= marginLeft) {
                        //画折线下对应的日期
                        canvas.drawText(getMonthAndDate(yRawData.get(j).getTime()), dx, canvasHeight - dip2px(5), textPanit);
                    }
                    // Height maps timelong 0 to 24 onto the 12 labelled bands as bottom - h * t *
                    // 12 / 13 / 24. For example, h 260 and t 12 give bottom - 120, the 12 line.
                    // Values over 24 reuse the previous y. A y of 0 skips the point, which happens
                    // when a first value exceeds 24 while cy is still 0.
                    if (dx <= currentX) {
                        //解决点过顶部
                        dy = yRawData.get(j).getTimelong() > 24 ? cy : canvasRect.bottom - (canvasRect.bottom - canvasRect.top) * yRawData.get(j).getTimelong() * 12.0f / 13f / 24f;
                        //画圆点
                        if (dy != 0 && dx >= marginLeft) {
                            // The first point of a series has no incoming segment; later points
                            // connect from (cx, cy).
                            if (j != 0) {
                                //画折线
                                if (cx >= marginLeft) {
                                    canvas.drawLine(cx, cy, dx, dy, pathPaint);
                                } else {//处理部分不显示问题
                                    // A segment starting left of the visible edge is cut at that
                                    // edge by linear interpolation. With cx 100, marginLeft 130,
                                    // cutoffwidth 100, cy 200 and dy 100, the line starts at (130,
                                    // 170).
                                    float len = (marginLeft - cx);
                                    float height = (dy - cy) * len / cutoffwidth;
                                    canvas.drawLine(marginLeft, cy + height, dx, dy, pathPaint);
                                }
                            }
                            canvas.drawCircle(dx, dy, pointRadius * 2, bigPointPaint);
                            canvas.drawCircle(dx, dy, pointRadius, pointPanit);
                        }
                        cx = dx;
                        cy = dy;
                    } else {
                        //解决点过顶部
                        float dePy = yRawData.get(j).getTimelong() > 24 ? cy : canvasRect.bottom - (canvasRect.bottom - canvasRect.top) * yRawData.get(j).getTimelong() * 12.0f / 13f / 24f;
                        // For the first point past currentX, the segment toward it is drawn only
                        // up to currentX, at the interpolated height, and the series then stops
                        // for this frame. A cx of 0 is treated as having no previous point.
                        if (cx != 0) {
                            float height = ((currentX - cx) * (dePy - cy)) / cutoffwidth;
                            //画线
                            canvas.drawLine(cx, cy, currentX, cy + height, pathPaint);
                        }
                        break;
                    }
                }
            } else {
                for (int j = 0; j < yRawData.size(); j++) {
                    dx = left + cutoffwidth * j;
                    float marginLeft = left;
                    if (isScroll) {
                        marginLeft = marginLeft + offsetWidth;
                    }
                    if (dx >= marginLeft) {
                        //画折线下对应的日期
                        canvas.drawText(getMonthAndDate(yRawData.get(j).getTime()), dx, canvasHeight - dip2px(5), textPanit);
                    }
                    //解决点过顶部
                    dy = yRawData.get(j).getTimelong() > 24 ? cy : canvasRect.bottom - (canvasRect.bottom - canvasRect.top) * yRawData.get(j).getTimelong() * 12.0f / 13f / 24f;
                    //画圆点
                    if (dy != 0 && dx >= marginLeft) {
                        if (j != 0) {
                            //画折线
                            if (cx >= marginLeft) {
                                canvas.drawLine(cx, cy, dx, dy, pathPaint);
                            } else {
                                // Same edge clipping as in the animated branch, written inline.
                                canvas.drawLine(marginLeft, cy + ((marginLeft - cx) * (dy - cy) / cutoffwidth), dx, dy, pathPaint);
                            }
                        }
                        canvas.drawCircle(dx, dy, pointRadius * 2, bigPointPaint);
                        canvas.drawCircle(dx, dy, pointRadius, pointPanit);

                    }
                    // Unlike the animated branch, cx and cy advance even for skipped points, so
                    // the next segment can be clipped from them.
                    cx = dx;
                    cy = dy;
                }
            }
            // Once the animator has delivered its end value, later draws use the static branch.
            if (currentX == left + cutoffwidth * maxSize) isAnimation = false;
        }
    }

    public static String getMonthAndDate(long seconds) {
        // Seconds are converted to milliseconds, and substring(5) drops the four-digit year and
        // its dash, leaving MM-dd.
        return (TimeUtils.millis2String(seconds * 1000, "yyyy-MM-dd")).substring(5);
    }

    private void updateCutoffwidth() {
        // Content width is one spacing per point plus one extra. Example: maxSize 10, cutoffwidth
        // 100 and an 800 px plot give 1100 > 800, so offsetWidthMax is 300.
        if (maxSize * cutoffwidth + cutoffwidth > canvasRect.width()) {
            offsetWidthMax = (int) (maxSize * cutoffwidth + cutoffwidth - canvasRect.width());
            // Starts at the far right, although scroll() resets it to 0 until the user has
            // dragged.
            offsetWidth = offsetWidthMax;
        } else {
            offsetWidth = 0;
            offsetWidthMax = 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a scrollable chart takes over touches; otherwise the parent may intercept as usual.
        if (offsetWidthMax != 0) {
            float curPosX = event.getX();
            float curPosY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosX = curPosX;
                    mDownPosY = curPosY;
                    // Parent interception is blocked from the first touch, so a horizontal drag is
                    // not taken away before its direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move that is more vertical than horizontal goes back to the parent and is
                    // not passed to the gesture detector.
                    boolean consume = Math.abs(curPosX - mDownPosX) > Math.abs(curPosY - mDownPosY);
                    if (consume) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    break;
            }
            mGestureDetector.onTouchEvent(event);
            //必须返回true，否则onScroll不起作用
            return true;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(event);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * 滑动位移回调
         *
         * @param e1        MotionEvent 1
         * @param e2        MotionEvent 2
         * @param distanceX 横轴移动距离
         * @param distanceY 纵轴移动距离
         * @return boolean
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current x, so a right swipe is negative and
            // lowers offsetWidth.
            if (offsetWidthMax == 0) return super.onScroll(e1, e2, distanceX, distanceY);
            isScroll = true;
            if (distanceX < 0) {//右滑
                if (offsetWidth > 0) {
                    // Example: offsetWidth 10 with distanceX -25 becomes -15 and is clamped to 0.
                    // The compound assignment truncates the result to int.
                    offsetWidth += distanceX;
                    if (offsetWidth < 0) offsetWidth = 0;
                    scroll();
                }
            } else {
                if (offsetWidth < offsetWidthMax) {
                    // Leftward drags raise the offset, clamped at offsetWidthMax.
                    offsetWidth = offsetWidth + distanceX < offsetWidthMax ? (int) (offsetWidth + distanceX) : offsetWidthMax;
                    scroll();
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * 设置标签颜色
     */
    public void setColors(int[] colors) {
        // Only the line and dot colours change; the halo colours in bigPointColors stay the same.
        this.colors = colors;
    }

    public void scroll() {
        if (!isScroll) offsetWidth = 0;
        // scrollTo shifts the canvas left by offsetWidth. The drawing code adds offsetWidth back
        // wherever content must stay fixed.
        scrollTo(offsetWidth, 0);
        invalidate();
    }

    protected float sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().density;
        // Scales by display density rather than font scale and adds 0.5 without truncating; with
        // density 2, an input of 10 returns 20.5.
        return spValue * fontScale + 0.5f;
    }

    protected float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    public void starAnimation() {
        // Each call builds a new animator that ends at left + cutoffwidth * maxSize, the exact
        // value drawBar compares currentX against to stop animating.
        ValueAnimator animator = ValueAnimator.ofFloat(left, left + cutoffwidth * maxSize);
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }
}
