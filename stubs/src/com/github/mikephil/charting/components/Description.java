// Stand-in for the MPAndroidChart library's Description: the chart's description text settings.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
