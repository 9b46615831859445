/*
 * Turns a horizontal scroll view into a side menu whose single LinearLayout child holds the menu
 * and then the content. The menu is sized to three quarters of the screen width and the content to
 * the full width. After a layout change, the view scrolls past the menu to hide it. On finger
 * release it snaps open or closed, depending on how far it is scrolled, and tells the
 * IsOpenListener which way it went.
 */
package com.zenvevel.projectmanager.myView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvevel.projectmanager.listener.IsOpenListener;

public class SlideMenu extends HorizontalScrollView {
    private WindowManager wm=(WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    private int mScreenWidth=wm.getDefaultDisplay().getWidth();
    private int mMenuWidth;
    private int mHalfMenuWidth;
    private int mMenuRightPadding;
    /**
     * Set after the first changed layout; until then, each measure pass resizes the children.
     */
    private boolean once;
    private ViewGroup menu,content;

    private IsOpenListener listener;

    public SlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!once){
            LinearLayout linearLayout=(LinearLayout)getChildAt(0);
            menu=(ViewGroup)linearLayout.getChildAt(0);
            content=(ViewGroup)linearLayout.getChildAt(1);

            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeMenu();
                }
            });

            // A 1080 pixel screen gives a 270 pixel gap, an 810 pixel menu and a 405 pixel snap
            // threshold.
            mMenuRightPadding=(int)(mScreenWidth*0.25);
            mMenuWidth=mScreenWidth-mMenuRightPadding;
            mHalfMenuWidth=mMenuWidth/2;

            menu.getLayoutParams().width=mMenuWidth;
            content.getLayoutParams().width=mScreenWidth;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed)
        {
            // Scrolling by the menu width leaves only the content visible, which is the closed
            // state.
            scrollTo(mMenuWidth,0);
            once=true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action=ev.getAction();
        switch (action){
            case MotionEvent.ACTION_UP:
                int scrollX=getScrollX();
                // If more than half the menu is scrolled away it closes, otherwise it opens;
                // returning true skips the scroll view's own handling of the release, so the snap
                // decides the final position.
                if(scrollX>mHalfMenuWidth) closeMenu();
                else openMenu();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setIsOpenListener(IsOpenListener listener) {
        this.listener = listener;
    }

    public void openMenu(){
        smoothScrollTo(0,0);
        if(listener!=null) listener.setIsOpen();
    }

    public void closeMenu(){
        smoothScrollTo(mMenuWidth,0);
        if(listener!=null) listener.setIsClose();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
