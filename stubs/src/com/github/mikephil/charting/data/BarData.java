// Stand-in for the MPAndroidChart library's BarData: bar width and the grouping of the sets' bars side by side.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Accepts a single set; MPAndroidChart throws a RuntimeException when there are fewer than two
     * sets.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < mDataSets.size(); s++) {
            float offset = groupSpace / 2f + s * (mBarWidth + barSpace) + (barSpace + mBarWidth) / 2f;
            for (int i = 0; i < mDataSets.get(s).getEntryCount(); i++) {
                mDataSets.get(s).getValues().get(i).setX(fromX + i * groupWidth + offset);
            }
        }
    }
}
