/*
 * Draws a rounded horizontal progress bar whose filled part grows with a percentage value, with a
 * text label near its right end. Colours and the corner radius come from the schedule_view styled
 * attributes, and the view size is captured while measuring. onDraw rebuilds its paints from these
 * fields on each pass and chooses a partial bar for values from 0 up to 100, or a full bar at 100
 * or more. setValue stores the target, then runs a 500 ms linear animation that moves value from 0
 * to that target and redraws on every frame.
 */
package com.zenvevel.projectmanager.myView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.utils.ConvertUtils;
import com.zenvevel.projectmanager.R;

public class ScheduleView extends View {

    private Context context;
    private int start_color;
    private int end_color;
    private int text_color;
    private int background_color;
    private float round_arc;
    /**
     * Percentage of the bar to fill; negative values draw nothing, and 100 or more draws the full
     * bar.
     */
    private double value = 0;
    private String text = "";

    private Paint mPaint;
    private TextPaint mTextPaint;
    private Paint backgroundPaint;

    private int paint_length;
    private int layout_width;
    private int layout_height;

    /**
     * Animates value from 0 to its current setting, so value must already hold the target; each
     * frame overwrites value and redraws, ending at the target.
     */
    public void starAnimation() {
        //第二个参数是要这个动画要修改的属性
        ValueAnimator objectAnimator = ValueAnimator.ofFloat(0, (float) value);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (float)animation.getAnimatedValue();
                invalidate();
            }
        });
        objectAnimator.start();      //启动动画
    }

    public int getStart_color() {
        return start_color;
    }

    public void setStart_color(int start_color) {
        this.start_color = start_color;
        postInvalidate();
    }

    public int getEnd_color() {
        return end_color;
    }

    public void setEnd_color(int end_color) {
        this.end_color = end_color;
        postInvalidate();
    }

    /**
     * The target is stored first because starAnimation reads it as the end point, so the fill
     * restarts from 0 and grows to it.
     */
    public void setValue(double value) {
        this.value = value;
        postInvalidate();
        starAnimation();
    }

    public void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    /**
     * No redraw is requested here; the new colour is picked up when initPaint runs on the next
     * draw.
     */
    public void setTextColor(int text_color) {
        this.text_color = text_color;
    }

    public ScheduleView(Context context) {
        this(context, null);
    }

    public ScheduleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        initAttr(attrs);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(text_color);
        mTextPaint.setTextSize(ConvertUtils.sp2px(12));
        mTextPaint.setAntiAlias(true);

        mTextPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setColor(background_color);

    }

    /**
     * Colours and the corner radius are read by index within the schedule_view styleable array;
     * unset entries fall back to the app colours and a radius of 15.
     */
    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.schedule_view);
        if (typedArray != null) {
            start_color = typedArray.getColor(3, ContextCompat.getColor(context, R.color.base_color_1));
            end_color = typedArray.getColor(2, ContextCompat.getColor(context, R.color.base_color_1));
            text_color = typedArray.getColor(4, ContextCompat.getColor(context, R.color.black));
            background_color = typedArray.getColor(1, ContextCompat.getColor(context, R.color.base_color_2));

            round_arc = typedArray.getFloat(0, 15);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the sizes from the measure specs, which onDraw uses as the bar's dimensions.
        layout_height = MeasureSpec.getSize(heightMeasureSpec);
        layout_width = MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((value < 100) && (value >= 0)) {
            // Paints are rebuilt on every draw so that colour fields changed through the setters
            // take effect.
            initPaint();
            // The fill spans width minus height, so a width of 300, a height of 20 and a value of
            // 50 give (300 - 20) * 50 / 100 = 140 pixels.
            paint_length = (int)((layout_width - layout_height) * value / 100);

            // The gradient spans the fill plus one height, 160 pixels in that example, so the end
            // colour is not fully reached inside the drawn fill.
            LinearGradient linearGradient = new LinearGradient(0f, 0f, paint_length + layout_height, 0f, start_color, end_color, Shader.TileMode.MIRROR);
            mPaint.setShader(linearGradient);

            canvas.drawRoundRect(new RectF(0, 0, layout_width, layout_height), round_arc, round_arc, backgroundPaint);

            // At exactly 0, only the background is drawn.
            if (value > 0) {
                canvas.drawRoundRect(new RectF(0, 0, paint_length, layout_height), round_arc, round_arc, mPaint);
            }

            float text_width = mTextPaint.measureText(text);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            // Offset from the centre of the glyph box to its baseline; added to half the height,
            // it centres the text vertically in the bar.
            float baseline_1 = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = layout_height / 2 + baseline_1;
            // With centred alignment, the text is centred at the width minus two thirds of its own
            // width, so it ends one sixth of its width before the right edge; a 60 pixel label
            // spans width - 70 to width - 10.
            canvas.drawText(text, layout_width - text_width * 2 / 3, baseline, mTextPaint);
        }

        if (value >= 100) {
            initPaint();

            // At 100 or more, the gradient spans the whole width and the fill covers the
            // background completely.
            LinearGradient linearGradient = new LinearGradient(0f, 0f, layout_width, 0f, start_color, end_color, Shader.TileMode.MIRROR);
            mPaint.setShader(linearGradient);

            RectF rectF = new RectF(0, 0, layout_width, layout_height);
            canvas.drawRoundRect(rectF, round_arc, round_arc, backgroundPaint);
            canvas.drawRoundRect(rectF, round_arc, round_arc, mPaint);

            float text_width = mTextPaint.measureText(text);
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float baseline_1 = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = layout_height / 2 + baseline_1;
            canvas.drawText(text, layout_width - text_width * 2 / 3, baseline, mTextPaint);

        }
    }
}
