/*
 * Draws one vertical bar whose top edge follows a 0–100 progress value, with a shadow tinted from
 * the bar colour and a text label centred just above it. setProgress stores both values and
 * requests a redraw; setColor resolves a colour resource and derives the shadow from it. onMeasure
 * keeps 40 px above a full bar for the label.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenvevel.projectmanager.R;

public class VerticalProgressBar extends View {

    private String value = "";       //tv
    private int progress;       //进度->position
    private int color = getResources().getColor(R.color.black20);      //进度条
    private int shadowColor;         //阴影
    private int maxHeight;
    private int width;
    private int height;
    private Paint paint;

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        maxHeight = height - 40;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With height 200, maxHeight is 160, so progress 50 puts the bar top at 120; progress 0
        // gives exactly height, which is moved to height - 11 to keep a 1 px bar above the bottom
        // at height - 10.
        float position = height - progress / 100f * maxHeight;
        if (position == height) {
            position = height - 11;
        }

        //绘制柱条
        paint.setColor(color);
        // Shadow layers on shapes need software rendering on older platform versions, so the layer
        // type is switched once, on the first draw.
        if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        paint.setShadowLayer(8, -2, 2, shadowColor);
        canvas.drawRoundRect(new RectF(10, position, width - 10, height - 10), 5, 5, paint);


        //绘制Tv
        paint.setColor(getResources().getColor(R.color.black70));
        paint.clearShadowLayer();
        paint.setTextSize(sp2px(12));
        canvas.drawText(value, (width - getTextWidth(value)) / 2, position - getTextHeight(value) / 2, paint);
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

    public void setProgress(int progress, String value) {
        this.progress = progress;
        this.value = value;
        postInvalidate();
    }

    public void setColor(int color) {
        this.color = getResources().getColor(color);
        int red = Color.red(this.color);
        int green = Color.green(this.color);
        int blue = Color.blue(this.color);
        // The shadow reuses the bar's RGB at alpha 125; until setColor is called shadowColor is 0,
        // fully transparent.
        shadowColor = Color.argb(125, red, green, blue);
    }

    protected float sp2px(float sp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Scales by density rather than scaledDensity and returns an unrounded float.
        return sp * scale + 0.5f;
    }

}
