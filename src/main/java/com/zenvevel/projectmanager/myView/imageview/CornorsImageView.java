/*
 * onDraw clips the canvas to a rounded rectangle covering the whole view and lets the image view
 * draw inside it. The background is drawn by View.draw before onDraw, so it is not rounded.
 */
package com.zenvevel.projectmanager.myView.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zenvevel.projectmanager.R;

/**
 * ImageView with rounded corners; the radius in pixels comes from civ_radius or setRadius.
 */
public class CornorsImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public CornorsImageView(Context context) {
        this(context, null);
    }

    public CornorsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornorsImageView);
        // getDimension turns a dp or sp attribute into pixels; without the attribute the radius is
        // 0 and the corners stay square.
        radius = a.getDimension(R.styleable.CornorsImageView_civ_radius, 0);
        a.recycle();
    }

    /**
     * Takes pixels directly, unlike the attribute.
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Rebuilt on each draw so the clip follows the current size.
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
