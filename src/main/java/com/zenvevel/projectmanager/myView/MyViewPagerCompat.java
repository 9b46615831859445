package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager for bottom tabs: setCurrentItem jumps straight to the page without sliding through
 * the pages in between.
 */
public class MyViewPagerCompat extends ViewPager {

    public MyViewPagerCompat(Context context) {
        super(context);
    }

    public MyViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
