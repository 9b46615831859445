/*
 * Draws the whole switch in onDraw from the texts list and selectedTab: outline, filled selected
 * tab clipped to the rounded corners, dividers and centred labels. onMeasure asks for 80 dp per
 * tab, and onTouchEvent maps the x of a finger lift to a tab index, redraws and reports it.
 * Colour, radius, stroke width and text size are read from XML attributes once, in the
 * constructor.
 */
package com.zenvevel.projectmanager.myView.tabswitcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvevel.projectmanager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented switch: equal tabs in a rounded outline of smb_selected_color, the selected tab
 * filled with that colour and its text in white. Tapping another tab selects it and tells the
 * OnSwitchListener; setSelectedTab only moves the selection.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    private final int selectedColor;
    private final float radius;
    /**
     * Must not be null; an empty list draws just the outline and ignores taps.
     */
    private List<String> texts = new ArrayList<>();
    private int selectedTab;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchMultiButton);
        selectedColor = a.getColor(R.styleable.SwitchMultiButton_smb_selected_color, 0xFF1E88E5);
        // Defaults in pixels: 4 dp radius, 1 dp stroke, 14 sp text; at density and scaledDensity 2
        // these are 8, 2 and 28 px.
        radius = a.getDimension(R.styleable.SwitchMultiButton_smb_stroke_radius, 4 * density);
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.SwitchMultiButton_smb_stroke_width, density));
        textPaint.setTextSize(a.getDimension(R.styleable.SwitchMultiButton_smb_text_size, 14 * getResources().getDisplayMetrics().scaledDensity));
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public SwitchMultiButton setText(List<String> texts) {
        this.texts = texts;
        // A new tab count changes the wanted width, hence a new layout as well as a redraw.
        requestLayout();
        invalidate();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
        return this;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 80 dp per tab and 32 dp high, trimmed by the parent's spec; three tabs at density 2 ask
        // for 480 by 64 px, and an empty list still asks for one tab's width.
        setMeasuredDimension(resolveSize((int) (Math.max(1, texts.size()) * 80 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokePaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the stroke, centred on the path, is not cut off at the
        // view edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        if (texts.isEmpty()) {
            return;
        }
        float tabWidth = rect.width() / texts.size();
        canvas.save();
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping to the rounded outline rounds the outer corners of the first or last tab when
        // it is selected.
        canvas.clipPath(path);
        canvas.drawRect(rect.left + tabWidth * selectedTab, rect.top, rect.left + tabWidth * (selectedTab + 1), rect.bottom, fillPaint);
        canvas.restore();
        // ascent is negative, so this centres the text vertically: for ascent -26 and descent 7 in
        // a 64 px view the baseline is 32 + 9.5 = 41.5.
        float baseline = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        for (int i = 0; i < texts.size(); i++) {
            if (i > 0) {
                canvas.drawLine(rect.left + tabWidth * i, rect.top, rect.left + tabWidth * i, rect.bottom, strokePaint);
            }
            textPaint.setColor(i == selectedTab ? Color.WHITE : selectedColor);
            canvas.drawText(texts.get(i), rect.left + tabWidth * (i + 0.5f), baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && !texts.isEmpty()) {
            // Tab under the finger, clamped to the tab range: in a 300 px view with three tabs, x
            // 250 gives 250 / 100 = tab 2, and x past the edge still gives tab 2.
            int index = Math.max(0, Math.min(texts.size() - 1, (int) (event.getX() / (getWidth() / (float) texts.size()))));
            // Lifting on the selected tab neither redraws nor reports.
            if (index != selectedTab) {
                selectedTab = index;
                invalidate();
                if (onSwitchListener != null) {
                    onSwitchListener.onSwitch(index, texts.get(index));
                }
            }
        }
        // Returning true for every event keeps the gesture here, so ACTION_UP is delivered.
        return true;
    }
}
