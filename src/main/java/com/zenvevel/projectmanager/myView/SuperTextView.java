/*
 * Builds one GradientDrawable from the stv_ attributes and uses it as the background only when a
 * fill or border colour was given, so a view without them keeps its normal background. setSolid
 * recolours that drawable and always installs it.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zenvevel.projectmanager.R;

/**
 * TextView drawn on a rounded rectangle with a fill (stv_solid, setSolid), a corner radius
 * (stv_corner) and an optional border (stv_stroke_width, stv_stroke_color).
 */
public class SuperTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        background.setColor(a.getColor(R.styleable.SuperTextView_stv_solid, Color.TRANSPARENT));
        background.setCornerRadius(a.getDimension(R.styleable.SuperTextView_stv_corner, 0));
        // A border width of 0, the default, draws no border whatever its colour.
        background.setStroke(a.getDimensionPixelSize(R.styleable.SuperTextView_stv_stroke_width, 0),
                a.getColor(R.styleable.SuperTextView_stv_stroke_color, Color.TRANSPARENT));
        // A corner radius or border width on its own does not install the drawable.
        if (a.hasValue(R.styleable.SuperTextView_stv_solid) || a.hasValue(R.styleable.SuperTextView_stv_stroke_color)) {
            setBackground(background);
        }
        a.recycle();
    }

    public void setSolid(int color) {
        background.setColor(color);
        // The corner and border from the layout are kept, since only the fill colour changes.
        setBackground(background);
    }
}
