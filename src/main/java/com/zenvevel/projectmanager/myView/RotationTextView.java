/*
 * Reads rtv_degree once when built and rotates the canvas by it around the view's centre before
 * the normal text drawing.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zenvevel.projectmanager.R;

/**
 * TextView whose content is drawn turned by rtv_degree degrees (90 unless set) about its centre.
 */
public class RotationTextView extends AppCompatTextView {

    private final float degree;

    public RotationTextView(Context context) {
        this(context, null);
    }

    public RotationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotationTextView);
        // Defaults to 90 when the attribute is absent; the value cannot change after construction.
        degree = a.getFloat(R.styleable.RotationTextView_rtv_degree, 90);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the rotation confined to this draw. Measuring and layout
        // still use the unrotated size, so turned text can extend past the bounds.
        canvas.save();
        canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
