/*
 * Draws an animated grouped bar chart with horizontal scrolling. setData copies the x labels and
 * one or more y series, finds the largest value, works out how far the groups overflow the plot
 * area, and starts a 1.5 s animation that raises persents from 0 to 1 and redraws each frame.
 * onDraw draws horizontal grid lines and then, for each x index, one bar per series with its value
 * label, plus the x label under the group; bar heights and labels are scaled by persents. When the
 * content is wider than the plot area, dispatchTouchEvent feeds touches to a GestureDetector whose
 * onScroll keeps offsetWidth within 0..offsetWidthMax and scrolls the view. A y value of
 * Float.MAX_VALUE marks a missing point, which is skipped both when finding the maximum and when
 * drawing.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zenvevel.projectmanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 双色柱状图
 */

public class BarView extends View {
    protected float canvasWidth;
    protected float canvasHeight;
    private float marginLeft;
    private float marginTop;
    private float marginBottom = 0;
    private float marginRight = 0;
    private Paint mPaint;
    private RectF canvasRect = new RectF();

    private float maxValue = 0;//y最大值
    private float minValue = 0;//y最小值
    private float persents = 0;//百分比
    /**
     * Indexed by series number modulo its length, so with two colours series 0 and 2 share the
     * light colour and series 1 uses the main colour.
     */
    private int[] colors = {getResources().getColor(R.color.main_color_light), getResources().getColor(R.color.main_color)};//柱状图颜色
    private List<String> xRawDatas = new ArrayList<>();// x轴原始数据
    private List<List<Float>> yRawDatas = new ArrayList<>();// y轴原始数据<二维>
    /**
     * Scroll distance in px applied through scrollTo; offsetWidthMax is how far the content
     * overflows canvasRect, and 0 there means the chart does not scroll and touches go to the
     * normal View handling.
     */
    private int offsetWidth = 0;//滑动距离
    private int offsetWidthMax = 0;
    /**
     * Width of one bar and of one empty slot; each x group takes (series count + 1) slots, the
     * extra slot being the gap before the group.
     */
    private float cutoffwidth = dip2px(30);
    private GestureDetector mGestureDetector;
    /**
     * Set to true by the first drag and never cleared; until then scroll() forces offsetWidth back
     * to 0.
     */
    private boolean isScroll = false;
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public BarView(Context context) {
        super(context);
        initView();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.canvasHeight = h;
        this.canvasWidth = w;
        // The plot area is the view minus the margins; the bottom margin leaves room for the x
        // labels drawn at canvasHeight - 5dp. It must be rebuilt before updateCutoffwidth, which
        // compares content width with canvasRect.width().
        canvasRect = new RectF(marginLeft, marginTop, canvasWidth - marginRight, canvasHeight - marginBottom);
        updateCutoffwidth();//更新每组的宽度
        scroll();
    }

    private void initView() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        marginBottom = dip2px(20);
        marginLeft = dip2px(10);
        marginRight = dip2px(10);
        marginTop = dip2px(10);
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    /**
     * 设置数据
     *
     * @param xRawDatas x轴原始数据
     * @param yRawDatas y轴原始数据
     */
    public void setData(List<String> xRawDatas, List<Float>... yRawDatas) {
        // drawBar reads yRawData.get(i) for every x index, so each series needs at least as many
        // values as there are x labels; getMax also reads the first value of the first series.
        this.xRawDatas.clear();
        this.xRawDatas.addAll(xRawDatas);
        this.yRawDatas.clear();
        Collections.addAll(this.yRawDatas, yRawDatas);
        // minValue is never changed from 0, so bar heights are scaled from 0 up to this maximum.
        this.maxValue = getMax();
        updateCutoffwidth();
        scroll();
        starAnimation();
    }

    /**
     * 获取数据中的最大值
     *
     * @return max
     */
    private float getMax() {
        if (yRawDatas.size() == 0) return 0;
        // Example: series [3, MAX_VALUE, 7] and [5] give a start of 3 and a result of 7; if the
        // very first value is MAX_VALUE the search starts from 0 instead.
        float max = yRawDatas.get(0).get(0) == Float.MAX_VALUE ? 0.0f : yRawDatas.get(0).get(0);
        for (int i = 0; i < yRawDatas.size(); i++) {
            for (float f : yRawDatas.get(i)) {
                if (f != Float.MAX_VALUE && max <= f) {
                    max = f;
                }
            }
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStrokeWidth(dip2px(0.6f));
        drawAllXLine(canvas);
        drawBar(canvas);
    }

    /**
     * 画网格线
     *
     * @param canvas 画布
     */
    private void drawAllXLine(Canvas canvas) {
        int color = getResources().getColor(R.color.black20);
        // Once scrolled, the canvas is shifted by scrollTo, so offsetWidth is added to both ends
        // to keep the grid lines across the visible part.
        float left = canvasRect.left + (float) (isScroll ? offsetWidth : 0);
        mPaint.setColor(color);
        // Line spacing is one seventh of the plot height, each line drawn at bottom - dh * i.
        float dh = (canvasRect.bottom - canvasRect.top) / 7;
        for (int i = 0; i < 9; i++) {
            canvas.drawLine(left, canvasRect.bottom - dh * i, canvasRect.right + offsetWidth, canvasRect.bottom - dh * i, mPaint);
        }
    }

    /**
     * 根据数据画柱状图
     *
     * @param c 画布
     */
    private void drawBar(Canvas c) {
        mPaint.setStyle(Paint.Style.FILL);
        // lineY equals canvasRect.bottom and is the baseline all bars grow up from.
        float lineY = canvasRect.top + canvasRect.height();
        float marginWidth = BarView.this.dip2px(4f);
        for (int i = 0; i < xRawDatas.size(); i++) {
            for (int k = 0; k < yRawDatas.size(); k++) {
                List<Float> yRawData = yRawDatas.get(k);
                // Example with cutoffwidth 30 and two series: group 0 holds bars at 30..60 and
                // (after the 4dp margin) 64..94 from canvasRect.left, and group 1 starts at 30*1*3
                // + 30 = 120.
                float left = canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth + (k * cutoffwidth);
                float right = left + cutoffwidth;
                if (k != 0) {
                    left += marginWidth;
                    right += marginWidth;
                }
                // Bars lying wholly left of the visible area after scrolling are not drawn.
                if (right <= canvasRect.left + offsetWidth) {
                    continue;
                }
                Float f = yRawData.get(i);
                if (f == Float.MAX_VALUE) {
                    continue;
                }
                float currentHeight = getCutoffKLY(f);
                mPaint.setColor(colors[k % colors.length]);
                // The label sits 2dp above the animated top of the bar and shows value * persents,
                // so the number counts up together with the bar.
                if (currentHeight <= lineY) {
                    drawText(getTwoStepAndInt(yRawDatas.get(k).get(i) * persents), (left + right) / 2, lineY - (lineY - currentHeight) * persents - dip2px(2F),
                            c, Paint.Align.CENTER, 8f, colors[k % colors.length]);
                }
                // getCutoffKLY clamps to the plot area, so values at or below 0 (or an all-equal
                // data set) map to lineY and the else branch draws a zero-height rectangle.
                if (currentHeight < lineY) {
                    c.drawRect(left, lineY - (lineY - currentHeight) * persents, right, lineY, mPaint);
                } else {
                    c.drawRect(left, lineY, right, currentHeight, mPaint);
                }
            }
            float left = canvasRect.left + (float) (isScroll ? offsetWidth : 0);
            // The x label is centred under the group's bars: group start plus half of (series
            // count * cutoffwidth); labels for groups starting left of the visible edge are
            // skipped.
            if (canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth > left) {
                String text = xRawDatas.get(i);
                float offsetRight = canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth;
                drawText(text, (cutoffwidth * yRawDatas.size()) / 2 + offsetRight, canvasHeight - dip2px(5),
                        c, Paint.Align.CENTER, 10f, Color.BLACK);
            }
        }
    }

    /**
     * 获取直线点的y坐标
     *
     * @param yValue 数据值
     * @return y坐标
     */
    private float getCutoffKLY(float yValue) {
        // Equal max and min (for example all values 0) would divide by zero below, so every value
        // is put on the baseline.
        if (maxValue == minValue) {
            return canvasRect.bottom;
        }
        // Example: plot height 200, maxValue 50, value 20 gives bottom - 200*20/50 = bottom - 80.
        float kly = canvasRect.bottom - (canvasRect.height() * (yValue - minValue)) / (maxValue - minValue);
        //防止超出区域
        if (kly < canvasRect.top) {
            kly = canvasRect.top;
        }
        if (kly > canvasRect.bottom) {
            kly = canvasRect.bottom;
        }
        return kly;
    }

    /**.
     * 画文字
     **/
    protected void drawText(String text, float centerX, float y, Canvas cavas, Paint.Align align,
                            float sp, @ColorInt int color) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(sp2px(sp));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(align);
        cavas.drawText(text, centerX, y, textPaint);
    }

    /**Double类型保留两位小数**/
    public static String getTwoStepAndInt(double dou) {
        // Whole numbers print without decimals, others with two: 3.0 gives "3", 2.5 gives "2.50".
        int floatInt = (int) dou;
        double douInt = (double) floatInt;
        try {
            if (dou == douInt) {
                return floatInt + "";
            } else {
                DecimalFormat a = new DecimalFormat("###########0.00");
                return a.format(Math.round(dou * 100) / (double) 100);
            }
        } catch (Exception e) {
            return (Math.round(dou * 100) / (float) 100) + "";
        }
    }

    /**
     * 重置每组的宽度
     */
    private void updateCutoffwidth() {
        // Content width is x count * (series + 1) * cutoffwidth + one trailing slot; e.g. 10
        // labels, 2 series, 30px gives 930, so a 600px plot gets offsetWidthMax 330. scroll() then
        // resets offsetWidth to 0 unless the user has already dragged.
        if (xRawDatas.size() * (yRawDatas.size() + 1) * cutoffwidth + cutoffwidth > canvasRect.width())
            offsetWidth = offsetWidthMax = (int) ((yRawDatas.size() + 1) * xRawDatas.size() * cutoffwidth + cutoffwidth - canvasRect.width());
        else
            offsetWidth = offsetWidthMax = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While scrollable the view takes every event and stops the parent intercepting on down; a
        // move that is more vertical than horizontal hands control back to the parent and is not
        // passed to the gesture detector.
        if (offsetWidthMax != 0) {
            float x = ev.getX();
            float y = ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosX = x;
                    mDownPosY = y;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dX = Math.abs(x - mDownPosX);
                    float dY = Math.abs(y - mDownPosY);
                    if (dX > dY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            mGestureDetector.onTouchEvent(ev);
            return true;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 设置颜色
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * 手势监听
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (offsetWidthMax == 0)
                return super.onScroll(e1, e2, distanceX, distanceY);
            isScroll = true;
            // distanceX is previous x minus current x, so a negative value means the finger moved
            // right; offsetWidth then shrinks toward 0, and a positive value grows it up to
            // offsetWidthMax.
            if (distanceX < 0) {
                if (offsetWidth > 0) {
                    offsetWidth = (int) (offsetWidth + distanceX);
                    if (offsetWidth < 0) offsetWidth = 0;
                    scroll();
                }
            } else if (offsetWidth < offsetWidthMax) {
                offsetWidth = (offsetWidth + distanceX < offsetWidthMax) ? (int) (offsetWidth + distanceX) : offsetWidthMax;
                scroll();
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * scrollTo shifts the whole canvas by offsetWidth, which is why the drawing code adds
     * offsetWidth to positions it wants kept in view.
     */
    public void scroll() {
        if (!isScroll) {
            offsetWidth = 0;
        }
        scrollTo(offsetWidth, 0);
        invalidate();
    }

    protected float sp2px(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return sp * scale + 0.5f;
    }

    /**
     * Converts using the display density plus 0.5; e.g. density 2 turns 10dp into 20.5px.
     */
    protected float dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    /**
     * 动画启动器
     */
    public void starAnimation() {
        // Each call builds a new animator that moves persents from 0 to 1 over 1500 ms with an
        // accelerate-decelerate curve, redrawing on every frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(1500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                persents = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
