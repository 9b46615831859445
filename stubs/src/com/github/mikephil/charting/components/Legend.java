// Stand-in for the MPAndroidChart library's Legend: keeps the legend settings, draws nothing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only NONE here; MPAndroidChart's LegendForm also has EMPTY, DEFAULT, SQUARE, CIRCLE and
     * LINE.
     */
    public enum LegendForm {
        NONE
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        RIGHT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    private LegendForm mShape;
    private LegendVerticalAlignment mVerticalAlignment;
    private LegendHorizontalAlignment mHorizontalAlignment;
    private LegendOrientation mOrientation;
    private boolean mDrawInside;
    private float mXEntrySpace;
    private float mYEntrySpace;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }
}
