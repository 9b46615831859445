/*
 * Shows a small centred spinner with a caption, built on BaseDialog, which takes its layout from
 * getLayout, window settings from setWindow and view setup from init. setContent must be called
 * before init runs, because init copies content into the text view once.
 */
package com.zenvevel.projectmanager.activitys.voting.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.utils.ScreenUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseDialog;

/**
 * 加载圆圈
 */
public class LoadingDialog extends BaseDialog {
    private String content;

    @Override
    protected int getLayout() {
        return R.layout.layout_dialog_loading;
    }


    @Override
    protected void setWindow(WindowManager.LayoutParams layoutParams) {
        // Width and height are both 30% of the screen width, which makes a square. On a 1080 px
        // wide screen that is 324 by 324. A dimAmount of 0 leaves the screen behind undimmed.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.3f);
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() * 0.3f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.0f;
        layoutParams.dimAmount = 0.0f;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        ProgressBar progressBar = ((ProgressBar) view.findViewById(R.id.progress));
        TextView textView = (TextView) view.findViewById(R.id.tv_dialog_loading);
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(content);
    }

    public void setContent(String content){
        this.content=content;
    }
}
