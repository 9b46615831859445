/*
 * Draws a grouped bar chart with a y axis of value labels, x labels under each group, and
 * horizontal drag scrolling when the bars are wider than the plot area. setData copies the labels
 * and one value list per series, takes the y maximum, works out how far the content can scroll and
 * redraws. onSizeChanged sets the plot rectangle inside fixed margins that are chosen during
 * construction. Touch events go through dispatchTouchEvent to a GestureDetector whose onScroll
 * changes offsetWidth. scroll() moves the view content by that offset, and the drawing code adds
 * the same offset so the axis stays in place on screen.
 */
package com.zenvevel.projectmanager.myView.charts;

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

import com.zenvevel.projectmanager.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarChartView extends View {
    private float marginBottom = 0, // 底部边距和右边距
            marginRight = 0;
    protected float canvasWidth; // 画布的宽
    protected float canvasHeight; // 画布的高

    private RectF canvasRect = new RectF(); // 画布区域

    private Paint mPaint; // 画笔
    private float marginTop;
    private float marginLeft; // 画布左边距
    private float maxValue = 0f, minValue = 0f; // y轴最大值和最小值
    /**
     * drawAllXLine runs six steps and treats the step equal to this count as the zero line, so the
     * two must stay in step.
     */
    private int cutoffYnum = 5; // y轴的等分线
    private List<String> xRawDatas = new ArrayList<>(); // 原始数据x轴
    private List<List<Float>> yRawDatas = new ArrayList<>(); // 原始数据y轴

    /**
     * Current and largest horizontal scroll in pixels. A max of 0 means the content fits and touch
     * scrolling is off.
     */
    private int offsetWidth = 0, offsetWidthMax = 0; // 用于 X轴拖动时向左偏移的距离
    /**
     * Evaluated after the View constructor has run, so getContext() is available here; the same
     * holds for the colour lookup below.
     */
    private float cutoffwidth = dip2px(30); // x轴方向每一个格子的宽度
    private boolean isScroll = false;
    private int colors[] = new int[]{getResources().getColor(R.color.main_color), getResources().getColor(R.color.main_color_light)};

    private GestureDetector mGestureDetector;

    public BarChartView(Context context) {
        super(context);
        initView();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The margins, paint and gesture detector used for sizing, drawing and touch are set up
        // in initView().
        initView();
    }

    // 重写 onSizeChanged()方法可以知道该 View 或者 Layout 的实际宽高
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 画布宽高,以此来判断出x轴,y轴拖动时候的偏移距离
        canvasHeight = h;
        canvasWidth = w;
        // 画布区域
        canvasRect = new RectF(marginLeft, marginTop, canvasWidth - marginRight, canvasHeight - marginBottom);

        // 计算偏移量
        updateCutoffwidth();
        scroll();
    }

    private void initView() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        marginBottom = dip2px(20); // 画布距离底部高,给X轴名字留够高
        marginLeft = dip2px(30); // 画布距离左部宽,给Y轴名字留够宽
        marginRight = dip2px(10); // 画布距离右边宽
        marginTop = dip2px(10); // 画布距离顶部高

        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    // 设置数据:xRawData为X轴的名字，yRawDatas为每组柱状图的数据
    public void setData(List<String> xRawData, List<Float>... yRawDatas) {
        // Each value list is indexed by x position, so each one needs at least as many values as
        // there are x labels for drawBar.
        this.xRawDatas.clear();
        this.xRawDatas.addAll(xRawData);
        this.yRawDatas.clear();
        Collections.addAll(this.yRawDatas, yRawDatas);
        maxValue = getMax();
        // 计算偏移量
        updateCutoffwidth();
        // 滚动到起始位置
        scroll();
        invalidate();
    }

    // 取柱状图中的最高的值
    private float getMax() {
        // Float.MAX_VALUE marks a missing value and is skipped. The search starts from the first
        // value of the first series, or from 0 if that value is missing, and minValue stays 0, so
        // the axis always runs up from 0.
        if (yRawDatas.size() == 0)
            return 0f;

        float result = 0f;
        if (yRawDatas.get(0).get(0) != Float.MAX_VALUE)
            result = yRawDatas.get(0).get(0);
        for (int i = 0; i < yRawDatas.size(); i++)
            for (float f : yRawDatas.get(i)) {
                if (f == Float.MAX_VALUE)
                    continue;
                if (result <= f)
                    result = f;
            }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStrokeWidth(dip2px(0.6f)); // 画笔宽度

        // 绘制坐标轴和Y轴刻度值
        drawAllXLine(canvas);
        // 绘制柱状图
        drawBar(canvas);
    }

    // 绘制坐标轴和Y轴刻度值
    private void drawAllXLine(Canvas canvas) {
        int color = getResources().getColor(R.color.black70);

        // y轴中线高,最大值,最小值,y轴画布
        float cutoffYLine = canvasRect.height() / cutoffYnum, cutoffYValue = (maxValue - minValue) / cutoffYnum, drawX =
                canvasRect.left;
        // 用于绘制Y轴的值,向右左边偏移,够显示Y轴的值
        if (isScroll)
            drawX += offsetWidth;
        for (int i = 0; i < 6; i++) { // 6:共6个刻度
            if (cutoffYnum == i) {
                drawText("0", drawX - dip2px(5), canvasRect.bottom, canvas, Paint.Align.RIGHT, 8, color);
                mPaint.setColor(getResources().getColor(R.color.black50));
                // Y轴
                canvas.drawLine(drawX, canvasRect.top, drawX, canvasRect.bottom, mPaint);
                // x轴
                canvas.drawLine(drawX, canvasRect.bottom, canvasRect.right + offsetWidth, canvasRect.bottom, mPaint);
                canvas.drawCircle(drawX, canvasRect.bottom, dip2px(2), mPaint);
            } else {
                // 刻度值向上取整
                drawText(getIntDecimal((maxValue - cutoffYValue * i)), drawX - dip2px(5), canvasRect.top + i * cutoffYLine + dip2px(2),
                        canvas, Paint.Align.RIGHT, 8, color);
            }
        }
    }

    // 绘制柱状图
    private void drawBar(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);

        float drawBottom = canvasRect.top + canvasRect.height();

        for (int i = 0; i < xRawDatas.size(); i++) {
            for (int j = 0; j < yRawDatas.size(); j++) {
                // 获取Y轴的所有数据
                List<Float> histogramData = yRawDatas.get(j);
                // Each x index takes n+1 cells (n = series count): one gap cell, then one cell per
                // bar. With a 30 px cell and n = 2, index 1 puts its bars at left+120..150 and
                // left+150..180.
                float barLeftX = canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth + cutoffwidth * j,
                        barRightX = canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth * 2 + cutoffwidth * j;

                // This bar ends at or before the axis in the scrolled view, so nothing is drawn.
                if (barRightX <= offsetWidth + canvasRect.left) { // 柱子完全在Y轴的左边，不画
                    continue;
                }

                // Y轴的单个元素
                Float yRawValue = histogramData.get(i);

                // Missing value: no bar and no label.
                if (yRawValue == Float.MAX_VALUE)
                    continue;

                float yRawValueY = getCutoffKLY(yRawValue);
                mPaint.setColor(colors[j % (colors.length)]);

                // 柱子超出可视区域时裁剪左右边界，完整显示时画出数值
                if (barLeftX < offsetWidth + canvasRect.left) {
                    barLeftX = offsetWidth + canvasRect.left;
                } else if (barRightX > offsetWidth + canvasRect.right) {
                    barRightX = offsetWidth + canvasRect.right;
                } else if (yRawValueY <= drawBottom) {
                    // The branches are exclusive, so the value label appears only when the bar is
                    // clipped on neither side and its top is inside the plot.
                    drawText(getTwoStepAndInt(yRawValue), (barLeftX + barRightX) / 2, yRawValueY - dip2px(2), canvas,
                            Paint.Align.CENTER, 8, colors[j % (colors.length)]);
                }

                // getCutoffKLY clamps to the plot, so the second branch only draws a zero-height
                // rectangle at the bottom edge.
                if (yRawValueY < drawBottom)
                    canvas.drawRect(barLeftX, yRawValueY, barRightX, drawBottom, mPaint);
                else
                    canvas.drawRect(barLeftX, drawBottom, barRightX, yRawValueY, mPaint);
            }
            // Left edge of the visible plot in scrolled canvas coordinates; group labels whose
            // first bar starts at or before it are not drawn.
            float scrollTextWidth = canvasRect.left;
            if (isScroll) {
                scrollTextWidth += offsetWidth;
            }

            // 跳过在Y轴左边的X轴文字
            if (canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth > scrollTextWidth) {
                String xText = xRawDatas.get(i);

                // 开始X轴各个文字定位
                float drawXLeft = canvasRect.left + cutoffwidth * i * (yRawDatas.size() + 1) + cutoffwidth;
                // Centred under the group's n bars, with its baseline 5 dp above the view bottom,
                // inside the bottom margin.
                drawText(xText, drawXLeft + cutoffwidth * yRawDatas.size() / 2, canvasHeight - dip2px(5), canvas, Paint.Align.CENTER, 10,
                        Color.BLACK);
            }
        }
    }

    // Y轴坐标相对Y的起点的坐标点
    private float getCutoffKLY(float yRawValue) {
        // An all-zero range would divide by zero, so bars collapse to the baseline.
        if (maxValue == minValue)
            return canvasRect.bottom;
        // With max 50 and a 200 px plot height, the value 25 maps to bottom − 100. Values beyond
        // the range are clamped to the plot edges below.
        float result = canvasRect.bottom - canvasRect.height() * (yRawValue - minValue) / (maxValue - minValue);

        if (result < canvasRect.top)
            result = canvasRect.top;
        if (result > canvasRect.bottom)
            result = canvasRect.bottom;

        return result;
    }

    protected void drawText(String text, float x, float y, Canvas canvas, Paint.Align align, float fontSP, @ColorInt int color) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(sp2px(fontSP));
        textPaint.setColor(color);
        textPaint.setTextAlign(align);
        canvas.drawText(text, x, y, textPaint);
    }

    /**
     * Whole numbers print as-is; any fraction is rounded up, so 9.4 gives "10".
     */
    public static String getIntDecimal(double num) {
        DecimalFormat df = new DecimalFormat("###########0");
        int tmp = (int) num;
        try {
            if (num == (double) tmp)
                return tmp + "";
            else
                return df.format(Math.ceil(num));
        } catch (Exception e) {
            return df.format(Math.ceil(num));
        }
    }

    /**
     * Whole numbers print without decimals; others are rounded to two places and always show two,
     * so 3.14159 gives "3.14" and 2.5 gives "2.50".
     */
    public static String getTwoStepAndInt(double num) {
        int tmp = (int) num;
        try {
            if (num == (double) tmp)
                return tmp + "";
            else {
                DecimalFormat df = new DecimalFormat("###########0.00");
                double rr = Math.round(num * 100) / 100.0;
                return df.format(rr);
            }
        } catch (Exception e) {
            return (Math.round(num * 100) / 100.0f) + "";
        }
    }

    /**
     * 计算可变柱状图中X轴项目的最大偏移量
     */
    private void updateCutoffwidth() {
        // Content width is (labels × (series+1) + 1) cells. With 10 labels, 2 series and 30 px
        // cells that is 930 px; in a 600 px plot the maximum scroll is 330.
        if (((xRawDatas.size() * (yRawDatas.size() + 1)) * cutoffwidth + cutoffwidth) > canvasRect.width()) {
            offsetWidthMax = (int) ((xRawDatas.size() * (yRawDatas.size() + 1)) * cutoffwidth + cutoffwidth - canvasRect.width());
            offsetWidth = offsetWidthMax;
        } else {
            offsetWidth = 0;
            offsetWidthMax = 0;
        }
    }

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    /**
     * Only a scrollable chart takes over touches. Mostly-horizontal moves stop the parent from
     * intercepting, and every event is consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (offsetWidthMax != 0) {
            float x = event.getX();
            float y = event.getY();
            final int action = event.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosX = x;
                    mDownPosY = y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    final float deltaX = Math.abs(x - mDownPosX);
                    final float deltaY = Math.abs(y - mDownPosY);
                    if (deltaX > deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // Mostly-vertical moves let the parent intercept again and are not passed
                        // to the gesture detector, so they do not scroll the chart.
                        return true;
                    }
                    break;
            }
            mGestureDetector.onTouchEvent(event);
            return true;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(event);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (offsetWidthMax == 0) { // 表示X轴无法滚动
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // X轴有可能被拖动
            isScroll = true;
            // GestureDetector reports distanceX as the old position minus the new one, so a
            // rightward drag is negative and lowers the offset toward 0.
            if (distanceX < 0) { // distanceX为负数向右侧滑
                if (offsetWidth > 0) { // 表示X轴的数据未拖动到尽头
                    // The compound assignment truncates the float step into the int offset before
                    // the clamp.
                    offsetWidth += distanceX;
                    if (offsetWidth < 0) { // 向右侧滑界限控制
                        offsetWidth = 0;
                    }
                    scroll();
                }
            } else { // distanceX为正数向左侧滑
                if (offsetWidth < offsetWidthMax) { // 表示X轴的数据未拖动到尽头，向X轴正偏移
                    // Leftward drags raise the offset but never past offsetWidthMax.
                    offsetWidth = offsetWidth + distanceX < offsetWidthMax ? (int) (offsetWidth + distanceX) : offsetWidthMax;
                    scroll();
                }
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Until the user has dragged once, any offset is reset to 0, so new data and size changes show
     * the chart from its start.
     */
    public void scroll() {
        if (!isScroll)
            offsetWidth = 0;
        scrollTo(offsetWidth, 0);
        invalidate();
    }

    protected float sp2px(float sp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return sp * scale + 0.5f;
    }

    /**
     * Scales by the screen density and adds 0.5 for rounding when cast; sp2px above uses the same
     * density.
     */
    protected float dip2px(float dip) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return dip * scale + 0.5f;
    }

}
