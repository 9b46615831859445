// Stand-in for the MPAndroidChart library's ComponentBase: keeps the settings, draws nothing.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor;
    protected float mTextSize;
    protected float mXOffset;
    protected float mYOffset;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /**
     * Kept as given; MPAndroidChart clamps the size to 6–24 dp and converts it to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}
