/*
 * A bottom-anchored dialog that shows three counts passed in as strings. setData stores them, and
 * init later copies them into the injected text views, so setData has to be called before init
 * runs or the views receive null. The window spans the full width at half the screen height, and
 * the close button dismisses it.
 */
package com.zenvevel.projectmanager.activitys.institution.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.base.BaseDialog;

public class DetailDialog extends BaseDialog {

    @InjectView(R.id.tv_see_count)
    TextView tvSeeCount;
    @InjectView(R.id.tv_download_count)
    TextView tvDownloadCount;
    @InjectView(R.id.tv_undone_count)
    TextView tvUndoneCount;

    /**
     * Held only until init copies them into the views; changing them afterwards with setData does
     * not update what is already displayed.
     */
    private String seeCount, downloadCoun, undoneCount;

    public void setData(String seeCount, String downloadCoun, String undoneCount) {
        this.seeCount = seeCount;
        this.downloadCoun = downloadCoun;
        this.undoneCount = undoneCount;
    }

    @Override
    protected void init(View v, Bundle savedInstanceState) {
        tvSeeCount.setText(seeCount);
        tvDownloadCount.setText(downloadCoun);
        tvUndoneCount.setText(undoneCount);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_institution_detail;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int setWindowAnimation() {
        return R.style.Animation_Bottom_Rising;
    }

    @Override
    protected void setWindow(WindowManager.LayoutParams mLayoutParams) {
        mLayoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
        // Half the screen height, truncated to int: a 1920-pixel screen gives a 960-pixel dialog.
        mLayoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.5f);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }
}
