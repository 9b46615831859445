package com.zenvevel.projectmanager.myView.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel that OnWheelChangedListener, OnWheelClickedListener and OnWheelScrollListener report
 * about. Nothing in the app creates one yet.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
