/*
 * Draws a scrollable line chart of profit values against month labels. setData works out a y-axis
 * range and step from the list, and a background thread then raises pointNum so each redraw shows
 * one more point. onDraw paints nine labelled gridlines before the line, because drawAllXLine also
 * rewrites theMaxValue, which drawBar scales by. When the points need more width than the view,
 * offsetWidth (0 to offsetWidthMax) drives scrollTo, and both drawing and tap hit-testing add it
 * back to work in content coordinates. A tap near a point sets selectIndex, which draws a balloon
 * with that point's value.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessInfo;

import java.util.List;

public class MyLineChartView extends View {

    private float marginTop = 0, marginBottom = 0, marginRight = 0;
    private float marginLeft;
    /**
     * canvasHeight is the view height less marginTop; date labels sit 5 dp above it, below the
     * plot rectangle, which ends marginBottom higher.
     */
    protected float canvasWidth, canvasHeight;
    private RectF canvasRect = new RectF();
    /**
     * Point count of the current list; it is changed under the view's monitor together with
     * pointNum because the reveal thread reads both.
     */
    private int maxSize = 0;
    /**
     * Current horizontal scroll in pixels, kept between 0 and offsetWidthMax; it is zero whenever
     * the points fit.
     */
    private int offsetWidth = 0;
    private int offsetWidthMax = 0;
    private Paint linePanit;
    private Paint pathPaint;
    /**
     * Horizontal gap between neighbouring points; onLayout replaces this 35 dp starting value with
     * the plot width / 4.8.
     */
    private float cutoffwidth = dip2px(35);
    /**
     * Left strip reserved for the y-axis labels; the first point sits two of these widths right of
     * the plot edge.
     */
    private float timeWidth = dip2px(20);
    private float timeSize = sp2px(10);
    private Paint pointPanit;
    private Paint textPanit;
    private float pointRadius = dip2px(4);
    private String[] times = {"0", "2", "4", "6", "8"};
    private Paint xyPaint;
    /**
     * Number of bands between gridlines; drawAllXLine hard-codes 9 lines and a factor of 8, which
     * matches this value.
     */
    private int YNum = 8;
    private List<AssessInfo.ProfitBean> data = null;
    private boolean isScroll = false;
    private static final int ADD_POINT = 120;
    /**
     * Axis range and step: theMinValue is the lowest label, average is the value between
     * gridlines, and theMaxValue becomes the top label once drawAllXLine has run.
     */
    private int theMaxValue;
    private int theMinValue;
    private int average;
    private GestureDetector mGestureDetector;
    /**
     * Created without a Looper, so it handles messages on the thread that constructed the view;
     * invalidate runs there, not on the reveal thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ADD_POINT) {
                invalidate();
            }
        }
    };

    public MyLineChartView(Context context) {
        super(context);
        initView();
    }

    public MyLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Runs only on a size change: 4.8 gaps fit across the plot, e.g. a 480 px plot gives 100
        // px per point. The scroll limit is then recomputed for the new spacing.
        if (changed) {
            canvasWidth = getWidth();
            canvasHeight = getHeight() - marginTop;
            canvasRect = new RectF(marginLeft, marginTop, canvasWidth - marginRight, canvasHeight - marginBottom);
            cutoffwidth = canvasRect.width() / 4.8f;
            updateCutoffwidth();
            scroll();
        }

    }

    private Paint dialogPaint;
    private Paint valuePaint;

    private void initView() {

        dialogPaint = new Paint();
        dialogPaint.setColor(getResources().getColor(R.color.red_pressed));
        dialogPaint.setAntiAlias(true);
        dialogPaint.setStyle(Paint.Style.FILL);

        valuePaint = new Paint();
        valuePaint.setColor(Color.WHITE);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(sp2px(14));

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(dip2px(2));
        pathPaint.setColor(getResources().getColor(R.color.main_color));
        pathPaint.setStyle(Paint.Style.FILL);


        textPanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPanit.setColor(Color.parseColor("#898989"));
        textPanit.setTextAlign(Paint.Align.CENTER);
        textPanit.setTextSize(timeSize);

        linePanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePanit.setColor(Color.GRAY);
        linePanit.setStrokeWidth(dip2px(0.2f));


        pointPanit = new Paint();
        pointPanit.setAntiAlias(true);
        pointPanit.setColor(getResources().getColor(R.color.main_color));
        pointPanit.setStyle(Paint.Style.FILL);

        xyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        marginBottom = dip2px(20);
        marginLeft = dip2px(10);
        marginRight = dip2px(10);
        marginTop = dip2px(10);

        mGestureDetector = new GestureDetector(getContext(), new GestureListener());


    }

    /**
     * data is replaced before the empty check, so null or an empty list leaves the default 0 to 16
     * axis drawn with no points.
     */
    public void setData(List<AssessInfo.ProfitBean> list) {
        data = list;
        if (list == null || list.size() <= 0) return;
        synchronized (this) {
            maxSize = getMaxSize();
            pointNum = 0;
        }

        getMaxAndMin();

        // isScroll is cleared so scroll() returns the view to offset 0, even though
        // updateCutoffwidth first sets offsetWidth to the maximum.
        isScroll = false;
        updateCutoffwidth();
        scroll();

        // Reveal the points one by one
        new Thread(new Runnable() {
            @Override
            public void run() {
                // pointNum is reset in setData, so a later call animates the new list from its
                // first point. Each step waits 400 ms off the main thread and posts
                // ADD_POINT so the redraw runs on the handler's thread.
                while (true) {
                    synchronized (MyLineChartView.this) {
                        if (pointNum >= maxSize) break;
                        pointNum++;
                    }
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(ADD_POINT);
                }
            }
        }).start();

    }

    private int getMaxSize() {
        if (data.size() == 0) return 0;
        return data.size();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        xyPaint.setStrokeWidth(dip2px(0.6f));
        // Gridlines go first: drawAllXLine sets theMaxValue, which drawBar uses, and the line is
        // painted over the grid.
        drawAllXLine(canvas);
        drawBar(canvas);

    }

    private void drawAllXLine(Canvas canvas) {
        int xyLineColor = Color.parseColor("#DCDDDD");
        float startX = canvasRect.left + timeWidth;
        // textStartX is the x position of the y-axis labels.
        float textStartX = canvasRect.left + timeWidth / 2;
        // Vertical gap between gridlines: the plot height split into YNum bands.
        float lineWidth = (canvasRect.bottom - canvasRect.top) / YNum;
        // scrollTo shifts the canvas, so adding offsetWidth keeps the labels and line starts fixed
        // on screen while the points move.
        if (isScroll) {
            startX += offsetWidth;
            textStartX += offsetWidth;
        }
        xyPaint.setColor(xyLineColor);

        // With no data the axis reads 0, 2, ..., 16.
        if (data == null || data.size() <= 0) {
            theMinValue = 0;
            average = 2;
        }
        for (int i = 0; i < 9; i++) {
            // timeSize / 3 lowers the baseline so each label sits roughly centred on its line.
            canvas.drawText(theMinValue + average * i + "", textStartX, canvasRect.bottom - lineWidth * i + timeSize / 3, textPanit);

            canvas.drawLine(startX, canvasRect.bottom - lineWidth * i, canvasRect.right + offsetWidth, canvasRect.bottom - lineWidth * i, linePanit);

        }
        // Top label value; e.g. min -5 and step 5 give 35.
        theMaxValue = theMinValue + average * 8;
    }

    private void drawBar(Canvas canvas) {
        xyPaint.setStyle(Paint.Style.FILL);
        if (data == null || data.size() <= 0) return;

        // Number of bands above zero; e.g. min -5, step 5 and max 35 give 7.
        int result = theMaxValue / average;

        // Stops drawing when the reveal count is still above the size of a newer, shorter list.
        if (pointNum > data.size()) return;


        float startReferX = 0;
        float startReferY = 0;
        for (int i = 0; i < pointNum; i++) {
            // Point i's x in content coordinates: two label widths in from the plot edge, then one
            // cutoffwidth per index. LX is the visible left edge of the plot area.
            float HX = canvasRect.left + timeWidth + cutoffwidth * i + timeWidth;
            float LX = canvasRect.left + timeWidth;
            if (isScroll) {
                LX += offsetWidth;
            }
            // After scrolling, points left of LX are behind the labels, so neither their date nor
            // their marker is drawn.
            if (HX >= LX) {
                // getAddtime is in seconds, so it is multiplied by 1000 to get milliseconds.
                canvas.drawText(TimeUtils.millis2String(data.get(i).getAddtime() * 1000l, "yyyy年MM月"), HX, canvasHeight - dip2px(5), textPanit);
            }
            // LE is the pixel height below the zero line, which is YNum - result bands.
            float LE = (canvasRect.bottom - canvasRect.top) / YNum * (YNum - result);
            // Positive profits scale over the result bands above zero, negative ones over LE below
            // it. With 37.5 px bands, bottom 310, result 7 and LE 37.5, profit 15 gives 310 -
            // 262.5*(15/35) - 37.5 = 160, three bands above zero; profit -5 with min -5 lands on
            // the bottom line.
            float stopRateY = data.get(i).getProfit() >= 0 ? canvasRect.bottom - (canvasRect.bottom - canvasRect.top) / YNum * result * ((float) data.get(i).getProfit() / theMaxValue) - LE : canvasRect.bottom - (LE - data.get(i).getProfit() * LE / theMinValue);

            if (stopRateY != 0 && HX >= LX) {
                if (i != 0) {
                    if (startReferX >= LX) {
                        canvas.drawLine(startReferX, startReferY, HX, stopRateY, pathPaint);
                    } else {
                        // The hidden previous point is one cutoffwidth back, so the segment is
                        // clipped at LX by linear interpolation; e.g. with cutoffwidth 100, a
                        // point 25 px left of LX and a rise of 40, the line starts 10 px higher at
                        // LX.
                        float tempY = startReferY + (LX - startReferX) * (stopRateY - startReferY) / cutoffwidth;
                        canvas.drawLine(LX, tempY, HX, stopRateY, pathPaint);
                    }
                }

                pointPanit.setColor(getResources().getColor(R.color.main_color));
                canvas.drawCircle(HX, stopRateY, pointRadius, pointPanit);
                // selectIndex starts at 0, so the first point shows its value once revealed, until
                // a tap picks another.
                if (i==selectIndex){
                    drawFloatTextBox(canvas, HX, stopRateY - dip2px(4), data.get(i).getProfit() + "");
                }


            }
            // Stored even for hidden points so the next visible segment can be clipped from them.
            startReferX = HX;
            startReferY = stopRateY;

        }
    }

    /**
     * Balloon tip at (pX, pY): a w-high notch under a 2*hw by h box, with the text centred on pX.
     */
    private void drawFloatTextBox(Canvas canvas, float pX, float pY, String strText) {
        float w = dip2px(3);
        float hw = dip2px(25);
        float h = dip2px(18);

        Path path = new Path();
        path.moveTo(pX, pY); // 此点为多边形的起点
        path.lineTo(pX - w, pY - w);
        path.lineTo(pX - hw, pY - w);
        path.lineTo(pX - hw, pY - w - h);
        path.lineTo(pX + hw, pY - w - h);
        path.lineTo(pX + hw, pY - w);
        path.lineTo(pX + w, pY - w);
        path.lineTo(pX, pY); // 此点为多边形的起点
        canvas.drawPath(path, dialogPaint);
        canvas.drawText("" + strText, pX, pY - sp2px(14) / 2, valuePaint);
    }

    /**
     * Adds each character's width rounded up, giving a whole-pixel total; null or empty text gives
     * 0.
     */
    public static float getTextWidth(Paint paint, String str) {
        float width = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                width += Math.ceil(widths[j]);
            }
        }
        return width;
    }

    /**
     * Needs a non-empty list. The range is widened to include zero, then one step of headroom is
     * added above the maximum before calculateMax snaps the ends.
     */
    private void getMaxAndMin() {
        theMaxValue = data.get(0).getProfit();
        theMinValue = data.get(0).getProfit();
        for (int i = 1; i < data.size(); i++) {
            if (data.get(i).getProfit() > theMaxValue) {
                theMaxValue = data.get(i).getProfit();
            }
            if (data.get(i).getProfit() < theMinValue) {
                theMinValue = data.get(i).getProfit();
            }
        }
        if (theMinValue > 0) {
            theMinValue = 0;
        }
        if (theMaxValue < 0) {
            theMaxValue = 0;
        }
        setMax();

        // After the clamp theMaxValue is never negative, so the headroom is always added and the
        // step recomputed for the wider span.
        if (theMaxValue >= 0) {
            theMaxValue = theMaxValue + average;
            setMax();
        }

        calculateMax();
    }

    private int selectIndex;

    /**
     * distanceX is the previous x minus the current x, so a finger moving right gives a negative
     * value and scrolls back toward 0; moving left scrolls toward offsetWidthMax. Both ends clamp.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (offsetWidthMax == 0) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // Records that the user moved the chart, so scroll() keeps offsetWidth instead of
            // zeroing it.
            isScroll = true;
            if (distanceX < 0) {
                if (offsetWidth > 0) {
                    offsetWidth += distanceX;
                    offsetWidth = offsetWidth < 0 ? 0 : offsetWidth;
                    scroll();
                }
            } else {
                if (offsetWidth < offsetWidthMax) {
                    offsetWidth = offsetWidth + distanceX < offsetWidthMax ? (int) (offsetWidth + distanceX) : offsetWidthMax;
                    scroll();
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

    /**
     * The step is the span divided by YNum and rounded up; e.g. max 35 and min -5 give 40, so the
     * step is 5.
     */
    private void setMax() {
        int total = Math.abs(theMaxValue) + Math.abs(theMinValue);
        if (total % YNum != 0) {
            total = total + (YNum - total % YNum);
        }
        average = total / YNum;
    }

    /**
     * Snaps min down and max up to multiples of the step (a zero step becomes 1), then balances
     * the bands; e.g. min -5, max 35 and step 5 give 1 band below and 7 above, making 8, so
     * nothing changes.
     */
    private void calculateMax() {
        if (average == 0) average = 1;
        if (theMinValue % average != 0) {
            theMinValue = theMinValue - (average - Math.abs(theMinValue) % average);
        }
        if (theMaxValue % average != 0) {
            theMaxValue = theMaxValue + (average - theMaxValue % average);
        }

        if (theMaxValue > Math.abs(theMinValue)) {
            int minResult = Math.abs(theMinValue) / average;
            int maxResult = theMaxValue / average;
            int minLine = YNum - minResult;
            int subLine = maxResult + minResult;
            // Too few bands: the top rises by YNum - maxResult steps; e.g. 0 to 18 with step 3 is
            // 6 bands, so the top becomes 24.
            if (subLine < YNum) {
                theMaxValue = theMaxValue + (YNum - maxResult) * average;
            } else if (subLine > YNum) {
                int s = (theMaxValue - (minLine * average)) % minLine;
                average = average + s;
            }
        } else if (theMaxValue < Math.abs(theMinValue)) {
            int minResult = Math.abs(theMinValue) / average;
            int maxResult = theMaxValue / average;
            int maxLine = YNum - maxResult;
            int subLine = maxResult + minResult;
            if (subLine < YNum) {
                theMinValue = theMinValue - (YNum - maxLine) * average;
            } else if (subLine > YNum) {
                int s = (Math.abs(theMinValue) - (maxLine * average)) % maxLine;
                average = average + s;
            }
        }

    }

    /**
     * 获取时间的格式为 09-04
     *
     * @param timeStamp 时间戳（秒）
     */
    public static String getMonthAndDate(long timeStamp) {
        // Seconds become milliseconds; substring(5) drops the four-digit year and its dash.
        long times = timeStamp * 1000;
        String string = TimeUtils.millis2String(times, "yyyy-MM-dd");
        string = string.substring(5);
        return string;
    }

    /**
     * The content spans maxSize + 1 gaps, and the excess over the plot width is the scroll limit;
     * e.g. 6 points at 100 px in a 480 px plot give 700 - 480 = 220.
     */
    private void updateCutoffwidth() {
        if (maxSize * cutoffwidth + cutoffwidth > canvasRect.width()) {
            offsetWidthMax = (int) (maxSize * cutoffwidth + cutoffwidth - canvasRect.width());
            offsetWidth = offsetWidthMax;
        } else {
            offsetWidth = 0;
            offsetWidthMax = 0;
        }
    }

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a scroll range, every event goes to clickAction, so a point is selected as soon
        // as the finger goes down, and the parent may intercept.
        if (offsetWidthMax == 0) {
            clickAction(event);
            getParent().requestDisallowInterceptTouchEvent(false);
            return super.onTouchEvent(event);
        }

        float endX = event.getX();
        float endY = event.getY();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent may not intercept until the direction of the move is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownPosX = endX;
                mDownPosY = endY;
                break;

            case MotionEvent.ACTION_UP:
                // In scroll mode a tap is resolved when the finger lifts.
                clickAction(event);
                break;

            case MotionEvent.ACTION_MOVE:
                float absMoveX = Math.abs(endX - mDownPosX);
                float absMoveY = Math.abs(endY - mDownPosY);
                // Mostly horizontal moves stay with the chart; mostly vertical ones are released
                // to the parent and skip the gesture detector.
                if (absMoveX >= absMoveY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                break;

            default:
                break;
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }


    /**
     * Unless the user has scrolled, the offset returns to 0; because scrollTo shifts the content,
     * the drawing and hit-test code add offsetWidth back.
     */
    public void scroll() {
        if (!isScroll) offsetWidth = 0;
        scrollTo(offsetWidth, 0);
        invalidate();
    }


    /**
     * Uses the display density rather than the font scale, so the system text-size setting does
     * not change the result; 0.5 is added to the float value.
     */
    protected float sp2px(float spValue) {
        float fontScale = getContext().getResources().getDisplayMetrics().density;
        return spValue * fontScale + 0.5f;
    }

    protected float dip2px(float dipValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    /**
     * Count of points drawn so far; the reveal thread raises it and setData resets it.
     */
    private int pointNum = 0;

    /**
     * X is moved into content coordinates by offsetWidth, and a point within 9 dp horizontally is
     * hit. Only a change of selection redraws and ends the search, so tapping the already selected
     * point keeps it.
     */
    private void clickAction(MotionEvent event) {
        if (data == null || data.size() <= 0) return;
        float max = dip2px(9);
        float X = event.getX() + offsetWidth;
        for (int i = 0; i < data.size(); i++) {
            float HX = canvasRect.left + timeWidth + cutoffwidth * i + timeWidth;
            if (X >= HX - max && X <= HX + max) {
                if (selectIndex != i) {
                    selectIndex = i;
                    invalidate();
                    break;
                }
            }
        }
    }
}
