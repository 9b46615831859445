// Stand-in for the MPAndroidChart library's BarDataSet.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /**
     * Ignored here; MPAndroidChart stores the gradient.
     */
    public void setGradientColor(int startColor, int endColor) {
    }
}
