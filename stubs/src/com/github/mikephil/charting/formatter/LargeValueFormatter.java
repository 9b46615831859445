// Stand-in for the MPAndroidChart library's LargeValueFormatter: plain numbers (the stand-in charts draw no values).
package com.github.mikephil.charting.formatter;

public class LargeValueFormatter extends ValueFormatter {
}
