/*
 * Draws a circular progress ring with the percentage written in the middle. onMeasure derives the
 * radius, text sizes and ring width from the smaller side, so they are set before onDraw runs.
 * onDraw paints a grey disc, a coloured sector sweeping clockwise from the top by progress *
 * persents with round caps at both ends, and a white inner disc that hollows the sector into a
 * ring, then centres the number and its "%" unit. setProgress chooses orange below 1 and blue at 1
 * or above, and starts a 1.5 s animation that grows persents from 0 to 1.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.zenvevel.projectmanager.uitls.StringSelfUtils;

import java.text.NumberFormat;

/**
 * 目前只能设置文字大小和进度条进度
 * 其他属性全部固定，不可更改
 */

public class CircleProgressView extends View {
    /**
     * Ring width is radius * 0.15 kept between 5 and 10 px; e.g. radius 50 gives 7, radius 100
     * gives 15 and is capped at 10.
     */
    private static final float SCALE = 0.15f;
    private static final int PROGRESS_MAX_WIDTH = 10;
    private static final int PROGRESS_MIN_WIDTH = 5;
    private Paint bigCirclePaint;
    private Paint sectorPaint;
    private Paint smallCirclePaint;
    private Paint textPaint;
    private Paint unitPaint;
    private SweepGradient mSweep;
    private float persents = 0;
    private float progress = 0;//进度
    private int mWidth;
    private int mHeight;
    private int radius = 150;
    private int progressWidth = 7;
    private RectF rect;
    private float textSize = 0;
    private String str = "0";
    private int showTemp = 0;
    private String unitStr = "%";
    private int[] colors = new int[]{
            // 渐变色
            Color.parseColor("#ffff9e00"), Color.parseColor("#00ff9e00"), Color.parseColor("#00ff9e00"),

    };

    /**
     * At most one fraction digit, so the centre text reads like 42.5.
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numberFormat.setMaximumFractionDigits(1);
        initPaint();

    }

    /**
     * 初始化画笔
     */
    private void initPaint() {

        bigCirclePaint = new Paint();
        bigCirclePaint.setAntiAlias(true);/* 设置画笔为抗锯齿 */
        bigCirclePaint.setColor(Color.parseColor("#EFEFEF"));/* 设置画笔颜色 */

        sectorPaint = new Paint();
        sectorPaint.setStyle(Paint.Style.FILL);
        sectorPaint.setAntiAlias(true);/* 设置画笔为抗锯齿 */

        smallCirclePaint = new Paint();
        smallCirclePaint.setAntiAlias(true);/* 设置画笔为抗锯齿 */
        smallCirclePaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#EA5514"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setColor(Color.parseColor("#cacaca"));
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setTextSize(textSize);

    }

    //设置半径大小
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            // With wrap_content the view is at most 150 px on each side.
            mWidth = Math.min(150, widthSpecSize);
        } else {
            mWidth = 150;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            mHeight = Math.min(150, heightSpecSize);
        } else {
            mHeight = 150;
        }

        // Example: 300x200 gives radius 100, number size 50, unit size 40 and ring width 10.
        int realWidth = mWidth > mHeight ? mHeight : mWidth;
        radius = realWidth / 2;
        textSize = radius * 0.5f;
        textPaint.setTextSize(textSize);
        unitPaint.setTextSize(textSize * 0.8f);
        progressWidth = (int) (radius * SCALE);
        if (progressWidth > PROGRESS_MAX_WIDTH) {
            progressWidth = PROGRESS_MAX_WIDTH;
        } else if (progressWidth < PROGRESS_MIN_WIDTH) {
            progressWidth = PROGRESS_MIN_WIDTH;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(mWidth / 2, mHeight / 2); // 移到画布中心
        canvas.drawCircle(0, 0, radius, bigCirclePaint);
        // At zero progress only the grey ring and the text are drawn.
        if (progress != 0) {
            // offset is half the ring width, so the cap circles sit on the middle of the ring; the
            // int division drops any odd half pixel.
            float offset = progressWidth / 2;
            canvas.drawCircle(0, -(radius - offset), progressWidth / 2, sectorPaint); // 顶部小圆角
            rect = new RectF(-radius, -radius, radius, radius);
            // The sweep starts at 270 degrees (12 o'clock); e.g. progress 0.25 at the end of the
            // animation sweeps 90 degrees.
            canvas.drawArc(rect, 270, 360f * progress * persents, true, sectorPaint);
            // The end cap is placed at angle theta clockwise from the top: x = r sin theta, y = -r
            // cos theta, so 90 degrees puts it at (r, 0) on the right.
            canvas.drawCircle((float) ((radius - offset) * Math.sin(360f * progress * persents / 180f * Math.PI)), -(float) ((radius - offset) * Math.cos(360f * progress * persents / 180f * Math.PI)), progressWidth / 2, sectorPaint); // 尾部小圆角
        }
        // Covers the middle of the sector so only a band of progressWidth stays visible.
        canvas.drawCircle(0, 0, radius - progressWidth, smallCirclePaint);
        if (progress == 0) {
            str = "0  ";
        } else {
            // Example: progress 0.425 fully animated formats as 42.5; strings under four
            // characters get a trailing space.
            str = StringSelfUtils.formatRoundInteger(numberFormat.format(persents * progress * 100));
            if (str.length() < 4) {
                str = str + " ";
            }
        }

        // The number's width is reduced by 10 px, and f shifts the number left and the unit right
        // so the pair sits near the centre; textSize / 2 lowers the baseline below the centre
        // line.
        float a = AssessmentCircleView.getTextWidth(textPaint, str) - 10;
        float b = AssessmentCircleView.getTextWidth(unitPaint, unitStr);

        float f = (a + b) / 2 - b;

        canvas.drawText(str, -(a / 2 - f), textSize / 2, textPaint);
        canvas.drawText(unitStr, f * 1.5f, textSize / 2, unitPaint);

        showTemp++;
    }

    /**
     * 设置百分比
     *
     * @param progress 百分比数值
     */
    public void setProgress(float progress) {
        // progress is a fraction where 1 means a full circle; values above 1 sweep past a full
        // turn.
        this.progress = progress;
        if (progress == 0) {
            sectorPaint.setColor(Color.parseColor("#f15a24"));
            textPaint.setColor(Color.parseColor("#f15a24"));
        } else if (progress < 1) {
            sectorPaint.setColor(Color.parseColor("#f15a24"));
            textPaint.setColor(Color.parseColor("#f15a24"));
        } else {
            sectorPaint.setColor(Color.parseColor("#3aa1ff"));
            textPaint.setColor(Color.parseColor("#3aa1ff"));
        }
        starAnimation();
    }

    /**
     * Only the number paint changes here, and onMeasure later replaces this size with one derived
     * from the radius.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(this.textSize);
    }

    public void starAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator.setDuration(1500);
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
