// Stand-in for the MPAndroidChart library's Easing: only the curve the code names.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
}
