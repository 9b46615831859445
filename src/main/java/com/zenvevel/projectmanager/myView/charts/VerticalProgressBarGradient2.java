/*
 * Renders one gradient column running from colorStart at the top to colorEnd, with a
 * half-transparent copy of colorStart as its shadow and an optional text label above its top. The
 * constructor reads label colour and visibility from XML, and setColor sets the gradient from two
 * colour resources. setProgress takes a 0–100 value plus its text, then redraws and plays a scale
 * animation. Progress maps to pixels through maxHeight, which loses 40 px to the label when the
 * label is shown.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zenvevel.projectmanager.R;

/**
 * 渐变柱状图
 * <p>
 * (包含阴影、文字、动画)
 */
public class VerticalProgressBarGradient2 extends View {
    private int width;
    private int height;
    private int maxHeight;
    //
    private String value = "";      //tv
    private int progress;           //进度->position
    //
    private int colorStart;         //渐变起始
    private int colorEnd;           //渐变终点
    private int shadowColor;        //阴影
    private int colorTv;            //文字颜色
    private boolean isShowTv;       //是否显示tv
    //
    private Paint paint;

    public VerticalProgressBarGradient2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before the paint is created; without attrs the label stays hidden
        // and its colour is 0.
        initAttrs(attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalProgressBarGradient);
            colorTv = typedArray.getColor(0, getResources().getColor(R.color.base_color_5));
            isShowTv = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
    }

    /**
     * 初始化参数
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if (isShowTv) {
            // 40 px of headroom above a full column for the label; without a label the column may
            // reach the top edge.
            maxHeight = height - 40;
        } else {
            maxHeight = height;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制position
        float position = height - progress / 100f * maxHeight;
        // With a height of 120 and no label, progress 100 puts the top at 0, while progress 0
        // gives 120, clamped to 109 so the column from 109 to 110 stays visible.
        if (position >= height - 11) {
            position = height - 11;
        }

        //绘制渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, maxHeight, new int[]{colorStart, colorEnd}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            // Shadow layers on drawn shapes need a software layer on older platform versions; the
            // check limits the switch to the first draw.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        paint.setShadowLayer(5, -1, 1, shadowColor);
        canvas.drawRoundRect(new RectF(25, position, width - 25, height - 10), 5, 5, paint);

        //绘制Tv
        paint.setShader(null);
        paint.setColor(colorTv);
        paint.clearShadowLayer();
        paint.setTextSize(sp2px(8.5f));
        paint.setTextAlign(Paint.Align.CENTER);
        if (isShowTv) {
            if (value.length() <= 4) {
                // CENTER alignment makes x the text centre, placed 20 px or 45 px right of half
                // the spare width depending on whether the text exceeds 4 characters.
                canvas.drawText(value, (width - getTextWidth(value)) / 2 + 20, position - getTextHeight(value) / 2, paint);
            } else {
                canvas.drawText(value, (width - getTextWidth(value)) / 2 + 45, position - getTextHeight(value) / 2, paint);
            }
        }
    }

    //获取文字宽度
    private int getTextWidth(String s) {
        Rect bound = new Rect();
        paint.getTextBounds(s, 0, s.length(), bound);
        return bound.width();
    }

    //获取文字高度
    private int getTextHeight(String s) {
        Rect bound = new Rect();
        paint.getTextBounds(s, 0, s.length(), bound);
        return bound.height();
    }

    /**
     * 外部方法，传入参数并重绘
     */
    public void setProgress(int progress, String value) {
        this.progress = progress;
        this.value = value;
        postInvalidate();
        // Every call, even one with unchanged progress, restarts the scale animation loaded from
        // its resource.
        startAnimation();
    }

    //传入颜色值: 起始、终点
    public void setColor(int colorStart, int colorEnd) {
        this.colorStart = getResources().getColor(colorStart);
        this.colorEnd = getResources().getColor(colorEnd);
        // The shadow copies the start colour's RGB with alpha 125.
        this.shadowColor = Color.argb(125, Color.red(this.colorStart), Color.green(this.colorStart), Color.blue(this.colorStart));
    }

    protected float sp2px(float sp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Scales by density, not scaledDensity, so the system font-size setting does not affect
        // the label.
        return sp * scale + 0.5f;
    }

    /**
     * 动画
     */
    private void startAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_scale_item);
        startAnimation(animation);
    }
}
