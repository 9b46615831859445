/*
 * Draws a round progress gauge: a light disc, a gradient-filled sector whose angle follows the
 * progress, a white inner disc that leaves only a ring of the sector visible, and a thin inner
 * outline. The percentage and a caption are drawn in the middle. onMeasure fixes the view size,
 * derives the radius from it, and scales the three text sizes and the ring width from that radius,
 * so it must run before onDraw. setProgress stores the value and caption and triggers a redraw; no
 * text is drawn until a caption has been given.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;

public class AssessmentCircleView extends View {

    /**
     * Fraction of the full circle, read as 0..1: onDraw sweeps progress * 360 degrees and prints
     * progress * 100, so 0.25 gives a 90° sector and "25".
     */
    private float progress = 0;

    private static final float SCALE = .1f;

    /**
     * Colour stops for the sweep gradient; with null positions the three stops are spaced evenly
     * around the circle.
     */
    private int[] colors = new int[]{Color.parseColor("#ffff9e00"), Color.parseColor("#00ff9e00"), Color.parseColor("#00ff9e00")};

    /**
     * Limits for the ring thickness, which is otherwise derived as 10% of the radius.
     */
    private static final int PROGRESS_MAX_WIDTH = 10;
    private static final int PROGRESS_MIN_WIDTH = 5;

    private int mWidth;
    private int mHeight;

    /**
     * Starting value only; onMeasure overwrites it before the first draw.
     */
    private float radius = 150;
    private int progressWidth = 0;

    // 以下是四个圆的画笔
    private Paint bigCirclePaint;
    private Paint smallCirclePaint;
    private Paint sectorPaint;
    private Paint innerCirclePaint;

    private Paint textPaint; // 数字的画笔
    private Paint unitPaint; // 百分号
    private Paint infoPaint; // 说明文字的画笔，避免影响数字画笔，所以分开

    private float textSize = 0f; // 文字大小，根据半径按比例算
    private float unitSize = 0f; // 百分号字体大小，根据半径按比例算
    private float infoSize = 0f; // 说明文字字体大小，根据半径按比例算


    // 用于画圆弧的尺寸
    private RectF rect;

    // 进度百分比数字，比如“7”
    private String valueStr = "0";
    // 进度百分比的单位“%”
    String unit = "%";
    // 进度百分比的说明，比如“成功率”
    private String infoStr = null;

    private NumberFormat numberFormat;

    /**
     * 渐变
     */
    private SweepGradient mSweep;


    public AssessmentCircleView(Context context) {
        this(context, null);

    }

    public AssessmentCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssessmentCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(0); //设置最大小数位

        initPaint();

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        /**
         * 整个大圆
         */
        bigCirclePaint = new Paint();
        bigCirclePaint.setAntiAlias(true);
        bigCirclePaint.setColor(Color.parseColor("#EBF2FC"));


        /**
         * 扇形
         */
        sectorPaint = new Paint();
        sectorPaint.setStyle(Paint.Style.FILL);
        sectorPaint.setAntiAlias(true);


        // 渐变
        mSweep = new SweepGradient(0, 0, colors, null);
        Matrix matrix = new Matrix();
        matrix.setRotate(-90, 0, 0);  //改变起始点
        mSweep.setLocalMatrix(matrix);
        sectorPaint.setShader(mSweep);

        /**
         * 中间小圆
         */
        smallCirclePaint = new Paint();
        smallCirclePaint.setAntiAlias(true);
        smallCirclePaint.setColor(Color.WHITE);


        /**
         * 内圈描边
         */
        innerCirclePaint = new Paint();
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setColor(Color.parseColor("#EBF2FC"));
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint.setStrokeWidth(1);


        /**
         * 百分比数字
         */
        textPaint = new Paint(Paint.FAKE_BOLD_TEXT_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#666783"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // textSize, unitSize and infoSize are still 0 here; onMeasure sets the real sizes on all
        // three paints.
        textPaint.setTextSize(textSize);


        /**
         * 百分号
         */
        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(Color.parseColor("#666666"));
        unitPaint.setTextAlign(Paint.Align.LEFT);
        unitPaint.setTextSize(unitSize);

        /**
         * 说明文字
         */
        infoPaint = new Paint();
        infoPaint.setAntiAlias(true);
        infoPaint.setColor(Color.parseColor("#666666"));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(unitSize);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact size, the view asks for at most 150 px on each side.
        if (wSpecMode == MeasureSpec.EXACTLY) {
            // 具体的大小，例如100dp
            mWidth = wSpecSize;
        } else if (wSpecMode == MeasureSpec.AT_MOST) {
            // wrap_content
            // 不超过父布局的最大值
            mWidth = Math.min(150, wSpecSize);
        } else {
            // UNSPECIFIED
            mWidth = 150;
        }
        if (hSpecMode == MeasureSpec.EXACTLY) {
            mHeight = hSpecSize;
        } else if (hSpecMode == MeasureSpec.AT_MOST) {
            mHeight = Math.min(150, hSpecSize);
        } else {
            mHeight = 150;
        }

        // The integer halving happens before the float multiply. A 200×300 view gives min 200 →
        // 100 → radius 95, so the number is 57 px, the percent sign 38 px and the caption 28.5 px.
        radius = (mWidth > mHeight ? mHeight : mWidth) / 2;
        radius *= 0.95f;

        // 根据半径大小，算出数字文字大小
        textSize = radius * 0.6f;
        textPaint.setTextSize(textSize);

        // 根据半径大小，算出百分号大小
        unitSize = radius * 0.4f;
        unitPaint.setTextSize(unitSize);

        // 根据半径大小，算出说明文字大小
        infoSize = radius * 0.3f;
        infoPaint.setTextSize(infoSize);

        // With radius 95, this gives (int) 9.5 = 9, which lies inside [5, 10]. A radius under 50
        // is raised to 5 and a radius of 110 or more is capped at 10.
        progressWidth = (int) (radius * 0.1f);
        if (progressWidth > PROGRESS_MAX_WIDTH) {
            progressWidth = PROGRESS_MAX_WIDTH;
        } else if (progressWidth < PROGRESS_MIN_WIDTH) {
            progressWidth = PROGRESS_MIN_WIDTH;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // All later drawing uses the view centre as origin.
        canvas.translate(mWidth / 2, mHeight / 2);

        canvas.drawCircle(0, 0, radius, bigCirclePaint);

        if (progress != 0)
            canvas.drawArc(new RectF(-radius, -radius, radius, radius), -90, progress * 360, true, sectorPaint);

        // Covers the middle of the wedge, so only a ring progressWidth wide shows the progress.
        canvas.drawCircle(0, 0, radius - progressWidth, smallCirclePaint);

        // One-pixel outline one ring-width further in than the white disc's edge.
        canvas.drawCircle(0, 0, radius - progressWidth * 2, innerCirclePaint);

        // 还没设置说明文字时不画文字
        if (infoStr == null)
            return;

        // No fraction digits are kept, so 0.456 prints as "46".
        valueStr = numberFormat.format(progress * 100); //设置小数位

        // 计算百分比文字和百分号的长度，以保证整个百分比置中，不然百分号会直接跟着数字左边画
        float v = getTextWidth(textPaint, valueStr);
        float u = getTextWidth(unitPaint, unit);

        // With a number 60 px wide and a sign 20 px wide, up is 20, the number is centred at -10
        // and the sign starts at 20. Both baselines are at y = 0, so they sit above the centre.
        float up = (v + u) / 2 - u;
        canvas.drawText(valueStr, up - v / 2, 0, textPaint);
        canvas.drawText(unit, up, 0, unitPaint);

        // 说明文字画在数字下方
        canvas.drawText(infoStr, 0, infoSize + progressWidth, infoPaint);

    }

    /**
     * 根据文字和画笔获取文字宽度
     *
     * @param paint
     * @param str
     * @return
     */
    public static int getTextWidth(Paint paint, String str) {
        // Adds up each character's width rounded up to whole pixels, so the total can slightly
        // exceed the measured text width. A null or empty string gives 0.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }


    /**
     * Setting a non-null caption is what turns on the number and caption drawing in onDraw.
     */
    public void setProgress(float progress, String info) {
        this.progress = progress;
        this.infoStr = info;
        invalidate();
    }


}
