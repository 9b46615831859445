/*
 * Shows a dropdown menu half the screen wide with two entries. Each entry reports its view id to
 * the given listener and then closes the popup. The constructor inflates the layout and sets the
 * size, focus, outside touch, a transparent background and the animation. showPopupWindow toggles
 * the popup open or closed against an anchor view.
 */
package com.zenvevel.projectmanager.myView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.listener.OnPopupItemClickListener;
import com.zenvevel.projectmanager.myView.charts.MyUtils;

public class MixPopupWindow extends PopupWindow {

    private View conentView;
    private Activity mContext;
    private OnPopupItemClickListener popupItemClickListener;

    public MixPopupWindow(Activity context, OnPopupItemClickListener popupItemClickListener) {
        this.mContext = context;
        this.popupItemClickListener = popupItemClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        conentView = inflater.inflate(R.layout.mix_popup_layout, null);

        int h = mContext.getWindowManager().getDefaultDisplay().getHeight();
        int w = mContext.getWindowManager().getDefaultDisplay().getWidth();

        setContentView(conentView);

        // Width is half the display width; height follows the inflated content.
        setWidth(w / 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);

        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);

        conentView.findViewById(R.id.item_glt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the clicked entry's id before the popup is dismissed, so it
                // can tell the two entries apart.
                popupItemClickListener.onPopupItemClick(R.id.item_glt);
                dismiss();
            }
        });
        conentView.findViewById(R.id.item_gcbw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupItemClickListener.onPopupItemClick(R.id.item_gcbw);
                dismiss();
            }
        });

    }

    public void showPopupWindow(View parent) {

        // Calling this while the popup is showing closes it instead of reopening it. Otherwise it
        // opens below the anchor, shifted right by half the display width and down by 1 dp.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, mContext.getWindowManager().getDefaultDisplay().getWidth() / 2,
                    MyUtils.dip2px(mContext, 1.0F));
        } else {
            this.dismiss();
        }
    }
}
