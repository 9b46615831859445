package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for dialogs: it grows with its items up to half the screen height, then scrolls.
 */
public class MyDialogListView extends ListView {

    public MyDialogListView(Context context) {
        super(context);
    }

    public MyDialogListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
