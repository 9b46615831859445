package com.zenvevel.projectmanager.abox;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of myView.datepicker under the name this package's layouts use.
 */
public class LoopView extends com.zenvevel.projectmanager.myView.datepicker.LoopView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
