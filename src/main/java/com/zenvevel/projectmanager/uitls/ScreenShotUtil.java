/*
 * Renders views into ARGB_8888 bitmaps and stacks bitmaps vertically. Every bitmap made here is at
 * least 1 pixel in each dimension, because Bitmap.createBitmap rejects 0. Results other than the
 * empty-list case are painted white before drawing, so transparent areas come out white.
 * shotRecyclerView and groupToBitmaps build a tall picture by drawing parts one under another, and
 * only shotRecyclerView recycles the bitmaps it made.
 */
package com.zenvevel.projectmanager.uitls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Draws views, including the off-screen rows of a list, into bitmaps on a white background.
 */
public class ScreenShotUtil {

    public static Bitmap shotSpecificView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The full height of all children, also the part scrolled out of sight.
     */
    public static Bitmap shotLinearLayout(LinearLayout layout) {
        int height = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                // Sums each non-GONE child's height and vertical margins, so the total can exceed
                // the layout's visible height. For example, children of 100 and 50 px, with an 8
                // px top margin on the second and 10 px padding top and bottom, give 178.
                height += child.getHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        height += layout.getPaddingTop() + layout.getPaddingBottom();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, layout.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Binds every item of the adapter into a fresh holder and stacks them.
     */
    @SuppressWarnings("unchecked")
    public static Bitmap shotRecyclerView(RecyclerView view) {
        RecyclerView.Adapter adapter = view.getAdapter();
        int width = Math.max(1, view.getWidth());
        if (adapter == null || adapter.getItemCount() == 0)
            return Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
        int count = adapter.getItemCount();
        Bitmap[] items = new Bitmap[count];
        int height = 0;
        for (int i = 0; i < count; i++) {
            // Each item gets a fresh holder, created and bound outside the list, so items scrolled
            // off screen are drawn too and the list's own holders are left untouched.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            // An exact width with an unspecified height lets each item take its natural height at
            // the list's width.
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            items[i] = Bitmap.createBitmap(width, Math.max(1, item.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            item.draw(new Canvas(items[i]));
            height += items[i].getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap item : items) {
            canvas.drawBitmap(item, 0, top, null);
            top += item.getHeight();
            // Each item bitmap is recycled once drawn, but until then all of them are held in
            // memory at once.
            item.recycle();
        }
        return bitmap;
    }

    /**
     * Stacks the bitmaps top to bottom; null entries are skipped.
     */
    public static Bitmap groupToBitmaps(Bitmap... bitmaps) {
        int width = 1;
        int height = 0;
        for (Bitmap b : bitmaps) {
            if (b == null)
                continue;
            // The widest input sets the width, and narrower ones sit at the left over white. For
            // example, 720x100 and 600x50 give 720x150. With no non-null input the result is 1x1.
            width = Math.max(width, b.getWidth());
            height += b.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap b : bitmaps) {
            if (b == null)
                continue;
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
        return result;
    }
}
