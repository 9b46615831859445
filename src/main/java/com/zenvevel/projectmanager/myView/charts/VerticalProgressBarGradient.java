/*
 * Draws one vertical bar filled with a top-to-bottom two-colour gradient, shadowed in a tint of
 * the start colour, with an optional label above it. A scale animation plays each time new
 * progress arrives. Label colour and visibility come from XML in the constructor, and setColor
 * supplies the gradient colours. setProgress stores the 0–100 value and its text, requests a
 * redraw and starts the animation. onMeasure reserves 40 px above the bar only when the label is
 * shown.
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

public class VerticalProgressBarGradient extends View {
    private int width;
    private int height;
    private int maxHeight;
    //
    private String value = "";       //tv
    private int progress;       //进度->position
    //
    private int colorStart;         //渐变起始
    private int colorEnd;         //渐变终点
    private int shadowColor;        //阴影
    private int colorTv;        //文字颜色
    private boolean isShowTv;        //是否显示tv
    //
    private Paint paint;

    public VerticalProgressBarGradient(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs before the paint exists; with null attrs colorTv stays 0 and isShowTv false,
        // so no label is drawn.
        initAttrs(attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private void initAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalProgressBarGradient);
            // Entries are read by position: index 0 is the label colour with a colour-resource
            // fallback, and index 1 is the label flag, which defaults to true.
            colorTv = typedArray.getColor(0, getResources().getColor(R.color.base_color_5));
            isShowTv = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        if (isShowTv) {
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
        // Clamping keeps a 1 px bar for progress of 0 or less. With a height of 200 and the label
        // shown, maxHeight is 160, so progress 75 puts the top at 80.
        if (position >= height - 11) {
            position = height - 11;
        }

        //绘制渐变
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, maxHeight, new int[]{colorStart, colorEnd}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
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
                // With CENTER alignment x is the text's centre: half the spare width plus 20 px,
                // or plus 45 px past 4 characters; width 100 and text width 30 give 55.
                canvas.drawText(value, (width - getTextWidth(value)) / 2 + 20, position - getTextHeight(value) / 2, paint);
            } else {
                canvas.drawText(value, (width - getTextWidth(value)) / 2 + 45, position - getTextHeight(value) / 2, paint);
            }
        }
    }

    private int getTextWidth(String s) {
        Rect bound = new Rect();
        paint.getTextBounds(s, 0, s.length(), bound);
        return bound.width();
    }

    private int getTextHeight(String s) {
        Rect bound = new Rect();
        paint.getTextBounds(s, 0, s.length(), bound);
        return bound.height();
    }

    //传入参数并刷新
    public void setProgress(int progress, String value) {
        this.progress = progress;
        this.value = value;
        postInvalidate();
        // The animation is reloaded from its resource and restarted on every call.
        startAnimation();
    }

    //传入颜色值: 起始、终点
    public void setColor(int colorStart, int colorEnd) {
        this.colorStart = getResources().getColor(colorStart);
        this.colorEnd = getResources().getColor(colorEnd);

        this.shadowColor = Color.argb(125, Color.red(this.colorStart), Color.green(this.colorStart), Color.blue(this.colorStart));
    }

    protected float sp2px(float sp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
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
