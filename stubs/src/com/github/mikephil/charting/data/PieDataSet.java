// Stand-in for the MPAndroidChart library's PieDataSet: the slice styling is not drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * Every setter here ignores its argument; MPAndroidChart's PieDataSet stores each one.
     */
    public void setValueLinePart1Length(float value) {
    }

    public void setValueLinePart2Length(float value) {
    }

    public void setValueLineVariableLength(boolean value) {
    }

    public void setValueLinePart1OffsetPercentage(float value) {
    }

    public void setValueLineColor(int color) {
    }

    public void setUsingSliceColorAsValueLineColor(boolean value) {
    }

    public void setYValuePosition(ValuePosition position) {
    }

    public void setXValuePosition(ValuePosition position) {
    }

    public void setSliceSpace(float space) {
    }

    public void setSelectionShift(float shift) {
    }
}
