/*
 * Shows the highlighted entry's Y value as plain text, so an entry at y 12.5 reads 12.5.
 */
package com.zenvevel.projectmanager.myView.charts;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zenvevel.projectmanager.R;

/**
 * Chart marker that shows the highlighted entry's value in the layout's tvContent.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before calling super, which measures and lays out the marker, so the
        // marker's size fits the new value.
        tvContent.setText(String.valueOf(e.getY()));
        super.refreshContent(e, highlight);
    }
}
