/*
 * Holds the target percent set by setPercent, which also formats the text shown in the view. start
 * replays two animations on the view's waveShiftRatio and waterLevelRatio properties, which are
 * driven by name, so WaveView needs matching setters. start must be called after setPercent to use
 * the new level.
 */
package com.zenvevel.projectmanager.myView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;

/**
 * Animates a WaveView: the waves keep moving and the water rises to the given percent (0–100),
 * which the view shows as text, with an optional label.
 */
public class WaveHelper {

    private final WaveView waveView;
    private AnimatorSet animatorSet;
    private float percent;

    public WaveHelper(WaveView waveView) {
        this.waveView = waveView;
    }

    public void setPercent(float percent) {
        setPercent(percent, "");
    }

    public void setPercent(float percent, String label) {
        this.percent = percent;
        // The pattern 0.## drops trailing zeros: 50 shows "50%" and 45.678 shows "45.68%".
        waveView.setPercentText(new DecimalFormat("0.##").format(percent) + "%", label);
    }

    public void start() {
        // Ends any running set first so two sets never drive the same properties.
        cancel();
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        // The shift repeats from 0 to 1 every 1.5 s without easing, so the waves move
        // continuously.
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1500);
        shift.setInterpolator(new LinearInterpolator());
        // The percent becomes a 0..1 ratio clamped at both ends: 150 fills to 1 and -5 stays at 0.
        ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, Math.max(0f, Math.min(1f, percent / 100f)));
        level.setDuration(1000);
        level.setInterpolator(new DecelerateInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{shift, level});
        animatorSet.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            // end(), unlike cancel(), leaves each animation at its end value.
            animatorSet.end();
        }
    }
}
