/*
 * Draws an animated multi-series line chart of hour values (0 to 24) against per-point dates, with
 * horizontal drag scrolling when the points don't fit. setData stores the series and sizes the
 * scroll range through updateCutoffwidth. It then starts a worker thread that raises pointNum by
 * one every 300 ms and posts ADD_POINT, so each redraw reveals one more point per series. onDraw
 * draws the grid and axes, then the series; both shift by offsetWidth so the y axis stays at the
 * visible left edge while the view is moved with scrollTo. dispatchTouchEvent feeds horizontal
 * drags to GestureListener, which clamps offsetWidth to 0..offsetWidthMax and calls scroll().
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.activitys.mixstation.entity.MixerProductDataEntity;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends View {
    private   float marginBottom   = 0;
    private   float marginLeft;
    private   float marginRight    = 0;
    private   float marginTop;
    protected float canvasWidth;
    protected float canvasHeight;
    /**
     * Plot area inside the margins; it is rebuilt in onSizeChanged, so before the first layout it
     * has zero width.
     */
    private   RectF canvasRect     = new RectF();
    /**
     * Length of the longest series; it sets both the reveal target and the scrollable content
     * width.
     */
    private   int   maxSize        = 0;
    private Paint pathPaint; // 画连线

    private Paint textPanit;//画文字
    private Paint linePanit;//画 线

    private Paint pointPanit;//画点
    private Paint xyPaint; //画x y 轴

    private int[] colors = {Color.parseColor("#009DDD"),
            Color.parseColor("#FF9E00")
            , Color.parseColor("#8881E2")
            , Color.parseColor("#42D1CD")
            , Color.parseColor("#F95894")
            , Color.parseColor("#00913A")};


    /**
     * One list per series; setData stores a copy of the caller's outer list, but the inner lists
     * stay shared.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private List<List<MixerProductDataEntity.Data>> yRawDatas = new ArrayList<>();//每一个点的数据

    private static final int ADD_POINT = 120;
    /**
     * Current horizontal scroll in px, kept within 0..offsetWidthMax; drawing adds it back so the
     * axis stays at the visible left edge.
     */
    private int   offsetWidth      = 0;
    private int   offsetWidthMax   = 0;
    /**
     * The line clipping in drawBar assumes neighbouring points are exactly this far apart.
     */
    private float cutoffwidth      = dip2px(35);//每个点的间隔
    /**
     * Gutter in px left of the y axis that holds the hour labels.
     */
    private float timeWidth        = dip2px(20);
    private float timeSize         = sp2px(10);//每个时间文字的大小
    private float pointRadius      = dip2px(4); // 点半径
    /**
     * Thirteen hour labels, one per grid row from the bottom; the plot height is split into 13
     * rows, leaving one empty row above the 24 label.
     */
    private String[] times = {"0", "2", "4", "6", "8", "10", "12",
            "14", "16", "18", "20", "22", "24"};

    /**
     * Set once the user drags; while false, scroll() forces the view back to offset 0.
     */
    private boolean    isScroll = false;

    /**
     * Runs on the looper of the thread that built the view, so the worker thread in setData can
     * trigger invalidate without calling into the view itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_POINT:
                    invalidate();
                    break;
                default:
                    break;
            }

        }
    };

    private GestureDetector mGestureDetector;
    private float           mDownPosX    = 0;
    private float           mDownPosY    = 0;
    /**
     * Written by the worker under pointLock but read without the lock in drawBar, hence volatile.
     */
    private volatile int    pointNum     = 0;//表示画点的个数
    private final Object    pointLock    = new Object();
    /**
     * Identifies the current reveal thread; setData swaps in a new token so any earlier thread
     * sees the mismatch and exits on its next pass.
     */
    private Object          pointToken;

    public LineChartView(Context context) {
        super(context);
        initView();
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The scroll range depends on the plot width, so it is recomputed whenever the size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        canvasHeight = h;
        canvasWidth = w;
        canvasRect = new RectF(marginLeft, marginTop, canvasWidth - marginRight,
                canvasHeight - marginBottom);
        updateCutoffwidth();
        scroll();
    }

    private void initView() {
        pathPaint = new Paint();
        pathPaint.setStrokeWidth(dip2px(1));
        pathPaint.setStyle(Paint.Style.FILL);

        textPanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPanit.setColor(Color.BLACK);
        textPanit.setTextAlign(Paint.Align.CENTER);
        textPanit.setTextSize(timeSize);

        linePanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePanit.setColor(Color.GRAY);
        linePanit.setStrokeWidth(dip2px(0.2f));

        pointPanit = new Paint();
        pointPanit.setStyle(Paint.Style.FILL);

        xyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        marginBottom = dip2px(20);
        marginLeft = dip2px(10);
        marginRight = dip2px(10);
        marginTop = dip2px(10);

        mGestureDetector = new GestureDetector(getContext(), new GestureListener()); // 手势匹配
    }

    @SuppressWarnings("unused")
    public void setData(List<List<MixerProductDataEntity.Data>> yRawDatas) {
        this.yRawDatas.clear();
        this.yRawDatas = new ArrayList<>(yRawDatas);
        maxSize = getMaxSize();
        // Clearing isScroll makes scroll() return the view to the first point for the new data.
        isScroll = false;
        updateCutoffwidth();
        scroll();
        final int target = maxSize;
        final Object token = new Object();
        // The reset and the token swap happen together under the lock, so an older thread can't
        // increment pointNum after the reset.
        synchronized (pointLock) {
            pointNum = 0;
            pointToken = token;
        }
        // 开启一个线程 同步更新画点
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Increments before sleeping, so the first point shows about 300 ms after setData
                // and the last after maxSize × 300 ms; an interrupt only cuts that pause short.
                while (true) {
                    synchronized (pointLock) {
                        if (pointToken != token || pointNum >= target) {
                            break;
                        }
                        pointNum++;
                    }
                    try {
                        Thread.sleep(300); // 线程休眠
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(ADD_POINT);
                }
            }
        }).start();
    }

    /**
     * 获取最大的数据
     */
    private int getMaxSize() {
        // Returns 0 for no series or only empty ones; series sizes 5, 12 and 8 give 12.
        int Max = 0;
        if (yRawDatas.size() != 0) {
            for (int i = 0; i < yRawDatas.size(); i++) {
                int curSize = yRawDatas.get(i).size();
                if (curSize > Max) {
                    Max = curSize;
                }
            }
            return Max;
        } else {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        xyPaint.setStrokeWidth(dip2px(0.6f));
        drawAllXLine(canvas);
        drawBar(canvas);
    }

    private void drawAllXLine(Canvas canvas) {
        float startX = canvasRect.left + timeWidth;
        float textStartX = canvasRect.left + timeWidth / 2;
        // Label j sits j rows above the bottom: with a 260 px plot each row is 20 px, so label 24
        // lies 240 px up.
        float heightWidth = (canvasRect.bottom - canvasRect.top) / 13;
        // scrollTo moves drawn content left by offsetWidth, so adding it here keeps the axis and
        // its labels fixed on screen.
        if (isScroll) {
            startX += offsetWidth;
            textStartX += offsetWidth;
        }
        xyPaint.setColor(Color.BLACK);
        canvas.drawLine(startX, canvasRect.top, startX, canvasRect.bottom, xyPaint);
        //负责画 x轴的 线
        for (int j = 0; j < times.length; j++) {
            // timeSize / 3 lowers the baseline so the centred text roughly straddles its grid
            // line.
            canvas.drawText(times[j], textStartX,
                    canvasRect.bottom - heightWidth * j + timeSize / 3, textPanit);
            // Grid lines run to right + offsetWidth so they still reach the visible right edge
            // after scrolling.
            canvas.drawLine(startX, canvasRect.bottom - heightWidth * j,
                    canvasRect.right + offsetWidth,
                    canvasRect.bottom - heightWidth * j, linePanit);
        }
        //负责横坐标
        canvas.drawLine(startX, canvasRect.bottom, canvasRect.right + offsetWidth, canvasRect.bottom,
                xyPaint);
    }

    private void drawBar(Canvas canvas) {
        xyPaint.setStyle(Paint.Style.FILL);
        float startX;
        float startY = 0;
        float linePX = 0;
        float linePY = 0;
        for (int i = 0; i < yRawDatas.size(); i++) {
            List<MixerProductDataEntity.Data> list = yRawDatas.get(i);
            // Colors are reused in order when there are more series than colors (six by default).
            pointPanit.setColor(colors[i % colors.length]);
            pathPaint.setColor(colors[i % colors.length]);
            // At most pointNum points are revealed; a shorter series is drawn in full.
            int count = Math.min(pointNum, list.size());
            if (count > 0) {
                for (int j = 0; j < count; j++) {
                    startX = canvasRect.left + timeWidth + cutoffwidth * (j); // 画点的x坐标
                    float leftPX = canvasRect.left + timeWidth;
                    if (isScroll) {
                        leftPX += offsetWidth;
                    }
                    // Points left of the pinned axis are scrolled under it, so their date label
                    // and dot are skipped.
                    if (startX >= leftPX) {
                        canvas.drawText(getMonthAndDate(list.get(j).getTime()),
                                startX, canvasHeight - dip2px(5), textPanit);
                    }
                    int timelong = list.get(j).getTimelong();
                    // Maps hours onto the grid: timelong 12 gives bottom − height × 6/13, the line
                    // labelled 12.
                    if (timelong <= 24) { // 根据timelong 算出point的坐标
                        startY = canvasRect.bottom - (canvasRect.bottom - canvasRect.top) * timelong * 12
                                / 13 / 24;
                    }

                    // startY is 0 only until some point has an in-range timelong, because mapped
                    // values always lie between the plot's top and bottom edges.
                    if (startY != 0 && startX >= leftPX) { //判断数据是否位0
                        // linePX and linePY survive from the previous series, so the first point
                        // of a series is never joined to them.
                        if (j != 0) {
                            if (linePX >= leftPX) { //判断两个点 是否全在leftPX的右边
                                canvas.drawLine(linePX, linePY, startX, startY, pathPaint);
                            } else {//如果不是都在有边就算出直线 与左边挂线的交点用作起点
                                // The previous point is under the axis, so the segment starts
                                // where it crosses x = leftPX; e.g. linePX 10 px left of the axis
                                // with cutoffwidth 35 starts 10/35 of the way from linePY to
                                // startY.
                                float pointX = leftPX;
                                float pointY = linePY + (pointX - linePX) * (startY - linePY)
                                        / cutoffwidth;
                                canvas.drawLine(pointX, pointY, startX, startY, pathPaint);
                            }
                        }
                        canvas.drawCircle(startX, startY, pointRadius, pointPanit);
                    }
                    // Kept even when the point wasn't drawn, so the next segment can be clipped
                    // against it.
                    linePX = startX;
                    linePY = startY;
                }
            }
        }
    }

    public static String getMonthAndDate(long t) {
        // t is in seconds; substring(5) drops the year and its dash, leaving MM-dd.
        return TimeUtils.millis2String(t * 1000L, "yyyy-MM-dd").substring(5);
    }

    private void updateCutoffwidth() {

        // Content needs (maxSize + 1) × cutoffwidth px: 20 points at 35 px need 735 px, so a 600
        // px plot allows 135 px of scroll. offsetWidth is set to that maximum, but scroll() resets
        // it to 0 unless the user has dragged.
        if (maxSize * cutoffwidth + cutoffwidth > canvasRect.width()) {
            offsetWidthMax = (int) ((maxSize * cutoffwidth + cutoffwidth) - canvasRect.width());
            offsetWidth = offsetWidthMax;
        } else {
            offsetWidth = 0;
            offsetWidthMax = 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a chart with scroll room takes over touches; otherwise the parent may intercept and
        // default dispatch runs.
        if (offsetWidthMax != 0) {
            final float x = event.getX();
            final float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosX = x;
                    mDownPosY = y;
                    break;
                case MotionEvent.ACTION_MOVE:

                    final float deltaX = Math.abs(x - mDownPosX);
                    final float deltaY = Math.abs(y - mDownPosY);

                    // Mostly horizontal drags stop the parent from stealing the gesture; mostly
                    // vertical ones let it intercept and are consumed here without reaching the
                    // gesture detector.
                    if (deltaX > deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            // Down, up and horizontal moves reach the detector, which turns them into onScroll
            // calls.
            mGestureDetector.onTouchEvent(event);
            return true;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);

    }

    @SuppressWarnings("unused")
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    protected float sp2px(float spValue) { //将sp 转化为px
        final float fontScale = getContext().getResources().getDisplayMetrics().density;
        return (spValue * fontScale + 0.5f);
    }

    protected float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (offsetWidthMax == 0) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                // distanceX is the previous x minus the current x, so it is negative when the
                // finger moves right, which lowers the offset toward earlier points; offsetWidth
                // 10 with distanceX −25 clamps to 0.
                isScroll = true;
                //判断是向右拉还是向左拉
                if (distanceX < 0) {
                    if (offsetWidth > 0) {
                        offsetWidth += distanceX;
                        if (offsetWidth < 0) {
                            offsetWidth = 0;
                        }
                        scroll();
                    }
                } else {
                    // A leftward drag raises the offset, capped at offsetWidthMax.
                    if (offsetWidth < offsetWidthMax) {
                        if ((offsetWidth + distanceX < offsetWidthMax)) {
                            offsetWidth += distanceX;
                        } else {
                            offsetWidth = offsetWidthMax;
                        }
                        scroll();
                    }

                }

            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    /**
     * Without a user drag it always snaps back to the start; scrollTo then shifts everything drawn
     * by offsetWidth px, and invalidate redraws.
     */
    public void scroll() {
        if (!isScroll) {
            offsetWidth = 0;
        }
        scrollTo(offsetWidth, 0);
        invalidate();
    }

}
