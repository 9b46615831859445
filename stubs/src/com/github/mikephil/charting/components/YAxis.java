// Stand-in for the MPAndroidChart library's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
