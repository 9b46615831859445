/*
 * Shows one media record. initView reads the record id from the launching Intent and asks the
 * presenter for it. The presenter answers through updateDetail, which fills six text fields and
 * two ImageShowView containers. initPresenter supplies the presenter, and getLayoutId sets the
 * layout and the status bar; both are hooks of BaseActivity.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.mediaData.entity.MediaInfoEntity;
import com.zenvevel.projectmanager.activitys.mediaData.presenter.MediaDetailPresenter;
import com.zenvevel.projectmanager.activitys.mediaData.view.MediaDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.myView.ImageShowView;
import com.zenvevel.projectmanager.uitls.StringUtils;

public class MediaDetailActivity extends BaseActivity<MediaDetailView, MediaDetailPresenter> implements MediaDetailView {
    int id;

    @InjectView(R.id.tv_prj)
    TextView tvPrj;
    @InjectView(R.id.tv_zt)
    TextView tvZt;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_scz)
    TextView tvScz;
    @InjectView(R.id.tv_yxlx)
    TextView tvYxlx;
    @InjectView(R.id.tv_bz)
    TextView tvBz;
    @InjectView(R.id.img_container)
    ImageShowView imgContainer;
    @InjectView(R.id.video_container)
    ImageShowView videoContainer;

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_media_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("影像资料详情");
        // A missing "id" extra yields 0, and that 0 is still sent to the presenter; the list
        // screen supplies the id of the tapped item.
        id = getIntent().getIntExtra("id", 0);
        mPresenter.getData(id);
    }

    @Override
    protected MediaDetailPresenter initPresenter() {
        return new MediaDetailPresenter();
    }

    @Override
    public void updateDetail(MediaInfoEntity data) {
        // A null response leaves every field as the layout drew it.
        if (data == null) {
            return;
        }
        tvPrj.setText(StringUtils.formateStr(data.getName()));
        tvZt.setText(StringUtils.formateStr(data.getTheme()));
        tvTime.setText(StringUtils.formateStr(data.getPut_time()));
        tvScz.setText(StringUtils.formateStr(data.getTruename()));
        tvYxlx.setText(StringUtils.formateStr(data.getType()));
        tvBz.setText(StringUtils.formateStr(data.getRemark()));
        // Each container is cleared before it is refilled, so a repeated updateDetail call does
        // not stack old pictures or the old video beside the new ones.
        imgContainer.clearData();
        imgContainer.addItems(data.getPicture());
        videoContainer.clearData();
        videoContainer.addItem(data.getVideo());
    }

}
