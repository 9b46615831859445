/*
 * Each frame shows the parsed target times the animated fraction, rounded to the target's own
 * scale, over one second.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * TextView that counts up from 0 to the number given to setContent, keeping the number's
 * decimal places. Text that is not a number is shown as it is.
 */
public class NumberRunningTextView extends AppCompatTextView {

    private ValueAnimator animator;

    public NumberRunningTextView(Context context) {
        super(context);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        // A new value stops the running count first, so two animators never write the text at
        // once.
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = new BigDecimal(content);
        } catch (NumberFormatException e) {
            setText(content);
            return;
        }
        // Negative scales, as from "1E+3", become 0 so whole numbers show no decimals; "12.50"
        // keeps two places.
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Halfway through, a target of 12.50 gives 6.25 after rounding half up to two
                // places.
                BigDecimal value = target.multiply(new BigDecimal(animation.getAnimatedFraction()));
                setText(value.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
            }
        });
        animator.start();
    }
}
