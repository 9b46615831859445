/*
 * Draws a divider below each visible RecyclerView row except the last, using one of three
 * drawables chosen by the constructor argument. It also reserves the divider's height under every
 * item.
 */
package com.zenvevel.projectmanager.myView;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.uitls.ResCompat;

public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;


    public ListViewDecoration(int model) {

        // Models 1 and 2 pick the card dividers; any other value falls back to the plain divider.
        if (model == 1) {
            mDrawable = ResCompat.getDrawable(PmApplication.getmContext(), R.drawable.divider_card_recycler);
        } else if (model == 2) {
            mDrawable = ResCompat.getDrawable(PmApplication.getmContext(), R.drawable.divider_card_recycler_50);
        } else {
            mDrawable = ResCompat.getDrawable(PmApplication.getmContext(), R.drawable.divider_recycler);
        }

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves the last visible child without a drawn divider,
        // although getItemOffsets still reserves that space.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and spans the parent's width
            // inside its padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }
}
