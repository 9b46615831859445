/*
 * Shows one vote's details and lets the user cast or withdraw votes on its items. initView reads
 * status, vid and mode from the launching intent, sets up the item list and asks the presenter for
 * data. The presenter answers through setData, which fills the fields, keeps the first attached
 * file and records whether a single-choice vote was already cast. Item taps go through onItemClick
 * to the presenter's voting or cancelVote, and each success reloads the data.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.FileDownAty;
import com.zenvevel.projectmanager.activitys.voting.adapter.VotingDetailAdapter1;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingDetailEntity;
import com.zenvevel.projectmanager.activitys.voting.presenter.VotingDetailPresenter;
import com.zenvevel.projectmanager.activitys.voting.view.VotingDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.listener.OnItemChildClickListener;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：投票详情
 */
public class VotingDetailAty extends BaseActivity<VotingDetailView, VotingDetailPresenter>
        implements VotingDetailView, OnItemChildClickListener {
    @InjectView(R.id.base_title)
    TextView baseTitle;
    @InjectView(R.id.tv_sponsor)
    TextView tvSponsor;
    @InjectView(R.id.tv_project_name)
    TextView tvProjectName;
    @InjectView(R.id.tv_theme)
    TextView tvTheme;
    @InjectView(R.id.tv_mode)
    TextView tvMode;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_remark)
    TextView tvRemark;
    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.layout_file)
    LinearLayout layoutFile;
    @InjectView(R.id.tv_file_name)
    TextView tvFileName;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    /**
     * Id of the vote shown here; it is passed to every presenter call and to the file download
     * screen.
     */
    private int vid;
    /**
     * 0 means single choice and any other value multiple choice; setData replaces the value read
     * from the intent.
     */
    private int mode;
    private VotingDetailAdapter1 adapter;
    /**
     * Stays empty until setData finds an attached file.
     */
    private String fileUrl = "";
    private String fileName = "";

    /**
     * These extra keys must match the ones initView reads.
     */
    public static Intent newIntent(Activity activity, int status, int vid, int mode) {
        Intent intent = new Intent(activity, VotingDetailAty.class);
        intent.putExtra("status", status);
        intent.putExtra("vid", vid);
        intent.putExtra("mode", mode);
        return intent;
    }

    @Override
    protected void initView(Bundle state) {
        setStatusBar(R.color.white, 0, true);
        Intent intent = getIntent();
        int status = intent.getIntExtra("status", 0);
        mode = intent.getIntExtra("mode", 0);
        vid = intent.getIntExtra("vid", 0);
        // Status 0 selects the in-progress title and also passes true to the adapter; any other
        // status uses the completed title.
        if (status == 0) {
            baseTitle.setText(R.string.voting_detail);
        } else {
            baseTitle.setText(R.string.voting_completed_detail);
        }
        adapter = new VotingDetailAdapter1(this, status == 0, this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls together with the rest of the page.
        listView.setNestedScrollingEnabled(false);
        // Integer.parseInt throws NumberFormatException if mUid is not numeric. The last argument
        // is 0 for this first load, 1 after voting and 2 after cancelling.
        mPresenter.getData(Integer.parseInt(mUid), vid, 0);
    }

    @Override
    protected VotingDetailPresenter initPresenter() {
        return new VotingDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voting_detail;
    }

    /**
     * Null until the first setData; onViewClicked ignores file taps while it is null.
     */
    private VotingDetailEntity entity = null;

    @Override
    public void setData(VotingDetailEntity data) {
        entity = data;
        tvSponsor.setText(data.getUName());
        tvProjectName.setText(data.getObjectName());
        tvTheme.setText(data.getTheme());
        // Only the first file is used; with two files, the first one's name and URL are shown and
        // downloaded.
        if (data.getFile().size() > 0) {
            tvFileName.setText(data.getFile().get(0).getFileName());
            fileUrl = data.getFile().get(0).getFile();
            fileName = data.getFile().get(0).getFileName();
        } else {
            tvFileName.setText("暂无相关文件");
            fileUrl = "";
            fileName = "";
        }
        // Images are replaced only when the list is non-empty, so an empty list leaves the images
        // already shown.
        if (!data.getPic().isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (VotingDetailEntity.ItemBean.PicBean item : data.getPic()) {
                urls.add(item.getFile());
            }
            imagePicker.clearData();
            imagePicker.addItems(urls);
        }
        mode = data.getMode();
        tvMode.setText(data.getMode() == 0 ? "单选" : "多选");
        tvEndTime.setText(data.getEndTime());
        tvRemark.setText(data.getRemark());
        // isVoted is recomputed only in single-choice mode, because onItemClick reads it only
        // there.
        if (mode == 0) {
            isVoted = isVoted(data.getItem());
        }
        for (int i = 0; i < data.getItem().size(); i++) {
            data.getItem().get(i).getVoterNum();
        }

        // The state is set before the items so the adapter has it when it shows them.
        adapter.setState(data.getState());
        adapter.setData(data.getItem());
    }

    @Override
    public void votingSuccess() {
        // Reloads with 1 so the list shows the new vote.
        mPresenter.getData(mUidInt, vid, 1);
    }

    @Override
    public void cancelSuccess() {
        // Reloads with 2 after a withdrawal.
        mPresenter.getData(mUidInt, vid, 2);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    /**
     * True when any item's voting flag is 1; used only for single-choice votes.
     */
    private boolean isVoted = false;

    /**
     * Returns false for a null or empty list; for voting flags 0, 1, 0 it returns true at index 1.
     */
    private boolean isVoted(List<VotingDetailEntity.ItemBean> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVoting() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * In single-choice mode, after a vote, tapping another item shows a toast and tapping the
     * chosen item withdraws the vote; before any vote, a tap casts it. In multiple-choice mode,
     * each tap toggles that item: flag 0 votes and flag 1 withdraws.
     */
    @Override
    public void onItemClick(int position) {
        VotingDetailEntity.ItemBean itemBean = adapter.getDataSource().get(position);
        if (itemBean == null) {
            return;
        }
        if (mode == 0) {
            if (isVoted) {
                if (itemBean.getVoting() == 0) {
                    ToastUtils.showShortToast("您已经投过票了");
                } else {
                    mPresenter.cancelVote(mUidInt, vid, itemBean.getIid());
                }
            } else {
                mPresenter.voting(mUidInt, vid, itemBean.getIid());
            }
        } else {
            if (itemBean.getVoting() == 0) {
                mPresenter.voting(mUidInt, vid, itemBean.getIid());
            } else {
                mPresenter.cancelVote(mUidInt, vid, itemBean.getIid());
            }
        }
    }

    @OnClick(R.id.layout_file)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_file:
                // Without loaded data or with no attached file there is nothing to download, so
                // the tap does nothing.
                if (entity == null || entity.getFile().size() == 0)
                    return;
                // Passes the first file's URL and name, the vote id and the fixed "institution"
                // tag to the download screen.
                startActivity(FileDownAty.newIntent(this, fileUrl, fileName, vid, "institution"));
                break;
        }
    }
}
