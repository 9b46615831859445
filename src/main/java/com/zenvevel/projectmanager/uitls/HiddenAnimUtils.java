/*
 * Slides a view open or shut by animating its height or width and then puts its layout params back
 * as they were. toggle picks the direction from the current visibility, finds the target size,
 * writes each animated value into the shared layout params, and restores the saved dimension at
 * the end. animHeight selects the dimension for every one of these steps, so set it before calling
 * toggle.
 */
package com.zenvevel.projectmanager.uitls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides a view by animating its height (or width) between 0 and its natural size.
 */
public class HiddenAnimUtils {

    private static final int DURATION = 300;

    private final View view;
    private boolean animHeight = true;

    private HiddenAnimUtils(View view) {
        this.view = view;
    }

    public static HiddenAnimUtils newInstance(Context context, View view) {
        return new HiddenAnimUtils(view);
    }

    /**
     * false animates the width instead of the height.
     */
    public void setAnimHeight(boolean animHeight) {
        this.animHeight = animHeight;
    }

    public void toggle() {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // The saved value may be a pixel size or a constant such as WRAP_CONTENT. Restoring it at
        // the end lets the next show measure the view afresh instead of leaving it at 0 or a fixed
        // size.
        final int original = animHeight ? params.height : params.width;
        // INVISIBLE and GONE both count as hidden, so either one starts a show.
        final boolean show = view.getVisibility() != View.VISIBLE;
        int size;
        if (show) {
            view.setVisibility(View.VISIBLE);
            size = measure();
        } else {
            size = animHeight ? view.getHeight() : view.getWidth();
        }
        ValueAnimator animator = show ? ValueAnimator.ofInt(0, size) : ValueAnimator.ofInt(size, 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSize(params, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show)
                    view.setVisibility(View.GONE);
                // For example, a WRAP_CONTENT view measured at 200 px animates from 0 to 200 and
                // then gets WRAP_CONTENT back.
                setSize(params, original);
            }
        });
        animator.start();
    }

    private int measure() {
        View parent = (View) view.getParent();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The other dimension is bounded by the parent's size, so wrapped content measures as it
        // would inside the parent. With no parent, or a parent not laid out yet, that dimension is
        // unspecified too.
        int parentSize = parent == null ? 0 : animHeight ? parent.getWidth() : parent.getHeight();
        int other = parentSize > 0 ? View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.AT_MOST) : unspecified;
        if (animHeight) {
            view.measure(other, unspecified);
            return view.getMeasuredHeight();
        }
        view.measure(unspecified, other);
        return view.getMeasuredWidth();
    }

    private void setSize(ViewGroup.LayoutParams params, int size) {
        if (animHeight)
            params.height = size;
        else
            params.width = size;
        view.setLayoutParams(params);
    }
}
