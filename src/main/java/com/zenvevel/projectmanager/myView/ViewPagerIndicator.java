/*
 * Keeps two values: selected, the page whose tab is coloured selectedColor, and scrollPosition, a
 * fractional page index from which dispatchDraw places the line after drawing the children.
 * setViewPager maps child i to page i through click listeners and sets both values from the
 * starting page. The line assumes tabs of equal width, since it divides the total width by the
 * child count.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs (its child views, one per page) with a line under the current one. Tapping a tab
 * opens its page; the owner forwards the pager's onPageScrolled and onPageSelected to onScroll and
 * onPageSelected so the line and the tab colours follow the pages.
 */
public class ViewPagerIndicator extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.WHITE;
    /**
     * Page index plus scroll offset; for example, 1.5 is halfway between pages 1 and 2.
     */
    private float scrollPosition;
    private int selected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // The line is 2 dp tall.
        lineHeight = 2 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(final ViewPager viewPager, int position) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
        scrollPosition = position;
        onPageSelected(position);
    }

    public void setTextColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        // Re-applies the colours to the current tab right away.
        onPageSelected(selected);
    }

    public void onScroll(int position, float positionOffset) {
        scrollPosition = position + positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextView children are recoloured, but other children still count as tabs for
            // clicks and line position.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? selectedColor : normalColor);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / getChildCount();
        // The line is a third of a tab wide and centred in it: width 900, three tabs and
        // scrollPosition 1.5 place it from x 550 to x 650.
        float left = tabWidth * scrollPosition + tabWidth / 3;
        // The line uses the selected text colour.
        paint.setColor(selectedColor);
        canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth / 3, getHeight(), paint);
    }
}
