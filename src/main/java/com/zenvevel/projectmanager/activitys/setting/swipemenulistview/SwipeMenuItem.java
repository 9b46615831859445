package com.zenvevel.projectmanager.activitys.setting.swipemenulistview;

import android.content.Context;

/**
 * One button of a swipe menu: a background and an icon resource and a width in pixels.
 */
public class SwipeMenuItem {

    private Context context;
    private int background;
    private int icon;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
