/*
 * Draws two concentric rings: a wide inner ring with one arc per top-level entity and a narrow
 * outer ring with one arc per child entity. Each child is also labelled outside the rings with a
 * leader line, its value and its name. setData sums every child value into allValue, which divides
 * both top-level and child values to get sweep angles. onMeasure sizes the view and both ring
 * rects from the width alone, and onDraw moves the origin to the centre before laying arcs end to
 * end. Null or empty data draws a centred placeholder text instead.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zenvevel.projectmanager.entity.PieEntity;

import java.util.List;
import java.util.Locale;

/**
 * <p>
 * 嵌套的饼图.
 * <p>
 */
public class TwoPieChart extends View {

    private List<PieEntity> data;

    /**
     * rct1 bounds the outer child ring and rct2 the inner ring; both are centred on the origin
     * because onDraw translates to (cx, cy) before drawing.
     */
    private RectF rct1, rct2;
    private Paint paint1, paint2, paint3, paint4, paint5, paint6;
    private float allValue;// 总数

    private int cx, cy;
    private int maxR;

    private int tvHeight;


    private final String tipStr = "暂无数据可显示";
    private int tipStrWidth;
    private int tipBottom;

    public TwoPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 设置数据.
     */
    public void setData(List<PieEntity> data) {
        this.data = data;
        allValue = 0;
        if (data != null && !data.isEmpty())
        {
            for (PieEntity entity : data)
            {
                // Every entity's child list is iterated, so each must be non-null; top-level
                // values are never added to the total.
                for (PieEntity.Pie2Entity entity1 : entity.getChilds())
                {
                    allValue += entity1.getValue();
                }
            }
            postInvalidate();
        } else
        {
            postInvalidate();
        }
    }

    private void init() {
        paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setStyle(Paint.Style.STROKE);

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);

        paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setColor(Color.BLACK);
        paint3.setTextSize(sp2px(getContext(), 14));
        paint3.setStrokeWidth(2);

        paint4 = new Paint();
        paint4.setAntiAlias(true);
        paint4.setStyle(Paint.Style.FILL);
        paint4.setColor(Color.DKGRAY);
        paint4.setStrokeWidth(2);
        paint4.setTextSize(sp2px(getContext(), 9));

        paint6 = new Paint();
        paint6.setAntiAlias(true);
        paint6.setStyle(Paint.Style.FILL);
        paint6.setColor(Color.LTGRAY);
        paint6.setStrokeWidth(2);
        paint6.setTextSize(sp2px(getContext(), 18));
        Rect rect = new Rect();
        paint6.getTextBounds(tipStr, 0, tipStr.length(), rect);
        tipStrWidth = rect.width();
        Paint.FontMetrics fontMetrics = paint6.getFontMetrics();
        tipBottom = (int) (fontMetrics.bottom / 2);

        paint5 = new Paint();
        paint5.setAntiAlias(true);
        paint5.setStyle(Paint.Style.STROKE);
        paint5.setColor(Color.GRAY);
        paint5.setStrokeWidth(2);

        Rect rectT1 = new Rect();
        Rect rectT2 = new Rect();
        paint3.getTextBounds("测试", 0, "测试".length(), rectT1);
        paint4.getTextBounds("测试", 0, "测试".length(), rectT2);
        tvHeight = rectT1.height() + rectT2.height() + 5;

        rct1 = new RectF();
        rct2 = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);

        float sc = 3.57f;
        // The width minus two side margins of w/3.57, halved: for w = 1000, maxR = (1000 - 560.2)
        // / 2 = 219, which leaves room for labels on both sides.
        maxR = (int) ((w - 1f * w / sc * 2) / 2);

        int l1w = 20;
        int l2w = maxR / 4;

        // The height ignores heightMeasureSpec: it is the ring diameter plus a label block above
        // and below plus 80 px.
        int h = maxR * 2 + tvHeight * 2 + 80;

        cx = w / 2;
        cy = h / 2;

        setMeasuredDimension(w, h);

        // For w = 1000, l2w = 54, so the child ring stroke is 34 and r1 = 219 - 17 = 202; that
        // ring spans radius 185 to 219, with its outer edge on maxR.
        l1w = l2w - l1w;

        int r1 = maxR - l1w / 2;
        // r2 = 2 * l2w with a stroke of 2 * l2w, so the inner ring runs from radius l2w to 3 * l2w
        // (54 to 162 here), leaving a gap before the child ring.
        int r2 = l2w + l2w * 2 / 2;

        paint1.setStrokeWidth(l1w);

        paint2.setStrokeWidth(l2w * 2);

        rct1.left = rct1.top = -r1;
        rct1.right = rct1.bottom = r1;

        rct2.left = rct2.top = -r2;
        rct2.right = rct2.bottom = r2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.WHITE);
        if (data == null || data.isEmpty())
        {
            canvas.drawText(tipStr, (getWidth() - tipStrWidth) / 2, getHeight() / 2 + tipBottom, paint6);
            return;
        }
        canvas.save();
        canvas.translate(cx, cy);

        canvas.save();
        drawPie(canvas);
        canvas.restore();
        canvas.restore();
    }

    private void drawPie(Canvas canvas) {
        // Running start angles in degrees, one per ring, starting at the positive x axis and
        // growing clockwise in list order, so each arc begins where the previous arc of its ring
        // ended.
        float lastN = 0, lastC = 0;
        for (PieEntity z : data)
        {
            paint2.setColor(z.getColor());
            float c = z.getValue() / allValue * 360;
            // The sweep gets 2 extra degrees so neighbouring inner arcs overlap with no seam.
            canvas.drawArc(rct2, lastN, c + 2, false, paint2);
            lastN += c;

            for (PieEntity.Pie2Entity c2 : z.getChilds())
            {
                paint1.setColor(c2.getColor());
                float cc = c2.getValue() / allValue * 360;
                // Child arcs start 1 degree late and sweep 1 degree less, leaving a gap; a child
                // worth 25% of the total gives cc = 90, drawn from lastC + 1 for 89 degrees.
                canvas.drawArc(rct1, lastC + 1, cc - 1, false, paint1);
                lastC += cc;

                // lastC is already advanced, so lastC - cc / 2 is the arc's middle angle; the
                // value is shown with one decimal.
                drawText(canvas, c2.getName(), String.format(Locale.CHINA, "%.1f", (c2.getValue())), lastC - cc / 2);
            }
        }
    }

    private void drawText(Canvas canvas, String name, String value, float stAngle) {
        int pX = (int) (Math.cos(Math.toRadians(stAngle)) * (maxR + 10));
        int pY = (int) (Math.sin(Math.toRadians(stAngle)) * (maxR + 10));
        int pX1 = (int) (Math.cos(Math.toRadians(stAngle)) * (maxR + 60));
        int pY1 = (int) (Math.sin(Math.toRadians(stAngle)) * (maxR + 60));

        // A positive pX (right half) makes the label run rightward; pX of 0 or less runs it
        // leftward.
        int d = pX > 0 ? 1 : -1;

        Rect rectName = new Rect(), rectValue = new Rect();
        paint4.getTextBounds(name, 0, name.length(), rectName);
        paint3.getTextBounds(value, 0, value.length(), rectValue);


        Path path = new Path();
        path.moveTo(pX, pY);
        path.lineTo(pX1, pY1);
        Point point = new Point(pX1 + d * 10, pY1);
        path.lineTo(point.x, point.y);
        canvas.drawPath(path, paint5);
        Point pointPv = new Point(), pointPn = new Point();

        if (d > 0)
        {
            pointPv.x = point.x + 5;
            pointPn.x = point.x + 5;
        } else
        {
            // This equals point.x - width - 5, so on the left the text ends 5 px before the end of
            // the elbow.
            pointPv.x = 0 - (rectValue.width() - point.x + 5);
            pointPn.x = 0 - (rectName.width() - point.x + 5);
        }

        pointPv.y = point.y;
        pointPn.y = pointPv.y + rectValue.height() + 3;

        canvas.drawText(value, pointPv.x, pointPv.y, paint3);
        canvas.drawText(name, pointPn.x, pointPn.y, paint4);
    }


    public static int sp2px(Context context, float spVal) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the user's font scale applies; adding 0.5 before the int cast
        // rounds positive values to nearest.
        return (int) (spVal * scale + 0.5f);
    }

}
