// Stand-in for the MPAndroidChart library's Highlight: a highlighted value (the stand-in charts highlight nothing).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
