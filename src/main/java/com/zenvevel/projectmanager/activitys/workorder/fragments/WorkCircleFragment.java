/*
 * Shows one project's work cycle as a dial: four stage durations around a pointer that is rotated
 * to the current stage. Four buttons open WorkOrderTimeActivity at a chosen stage. newInstance
 * stores cid and name as arguments, onCreate reads them back, and onViewCreated shows the name.
 * lazyLoad asks WorkCirclePresenter for the cycle, which answers through setListItem or the state
 * callbacks. setListItem feeds initUseTime, which formats seconds with wrapTime, and
 * roatationPonter, and it records the current stage in type.
 */
package com.zenvevel.projectmanager.activitys.workorder.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workorder.WorkOrderTimeActivity;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.activitys.workorder.presenter.WorkCirclePresenter;
import com.zenvevel.projectmanager.activitys.workorder.view.WorkCircleView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.List;

public class WorkCircleFragment extends LazyLoadFragment<WorkCircleView, WorkCirclePresenter> implements WorkCircleView, View.OnClickListener {


    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String CID = "cid";
    private static final String NAME = "name";
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    @InjectView(R.id.rl_center_image)
    RelativeLayout rlCenterImage;

    @InjectView(R.id.circle_bg)
    ImageView circleBg;

    @InjectView(R.id.circle_pointer)
    ImageView pointer;

    @InjectView(R.id.project_name)
    TextView name_tv;


    @InjectView(R.id.tv_kaiwa_time)
    TextView tvKaiWaTime;          //开挖时间段

    @InjectView(R.id.tv_chuzha_time)
    TextView tvChuZhaTime;          //出渣时间段

    @InjectView(R.id.tv_lijia_time)
    TextView tvLiJiaTime;          //立架时间段

    @InjectView(R.id.tv_penjiang_time)
    TextView tvPenJiangTime;        //喷浆时间段

    @InjectView(R.id.rl_center_btn)
    RelativeLayout rlCenterBtn;

    @InjectView(R.id.btn_kaiwa)
    Button btnKaiWa;

    @InjectView(R.id.btn_chuzha)
    Button btnChuZha;

    @InjectView(R.id.btn_lijia)
    Button btnLiJia;

    @InjectView(R.id.btn_penjiang)
    Button btnPenJiang;

    /**
     * Holds getPresent from the last non-empty result; -1 before any arrives.
     */
    private int type = -1;          //当前所执行的阶段

    private int cid = 0;
    private String name = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, cid stays 0 and name stays empty.
        if (getArguments() != null) {
            cid = getArguments().getInt(CID);
            name = getArguments().getString(NAME);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // name was read in onCreate, which runs before the view is created.
        name_tv.setText(name);
    }

    public static WorkCircleFragment newInstance(int cid, String name) {
        WorkCircleFragment fragment = new WorkCircleFragment();
        Bundle b = new Bundle();
        b.putInt(CID, cid);
        b.putString(NAME, name);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_workcircle_layout;
    }

    @Override
    protected void initView() {
        // All four buttons share onClick below, which tells them apart by view id.
        btnKaiWa.setOnClickListener(this);
        btnChuZha.setOnClickListener(this);
        btnLiJia.setOnClickListener(this);
        btnPenJiang.setOnClickListener(this);
    }

    @Override
    protected WorkCirclePresenter initPresenter() {
        return new WorkCirclePresenter();
    }

    @Override
    protected void lazyLoad() {
        if (!isLoad) {
            Log.i("tag", "cid=" + cid);
            // The cycle for cid is requested only while the inherited isLoad flag is false.
            mPresenter.getWorkLoopList(mUid, cid);
        }
    }

    @Override
    public void onClick(View v) {
        // The literal "cid" equals CID. pointer takes the same 0 to 3 stage numbering as
        // initUseTime and roatationPonter.
        Bundle b = new Bundle();
        b.putInt("cid", cid);
        switch (v.getId()) {
            case R.id.btn_kaiwa:            //开挖
                b.putInt("pointer",0);
                break;
            case R.id.btn_chuzha:           //出渣
                b.putInt("pointer",1);
                break;
            case R.id.btn_lijia:            //立架
                b.putInt("pointer",2);
                break;
            case R.id.btn_penjiang:         //喷浆
                b.putInt("pointer",3);
                break;
        }

        // Only the four buttons use this listener, so one case always adds pointer before the
        // activity starts.
        intent2Activity(WorkOrderTimeActivity.class,b);
    }

    @Override
    public void setListItem(WorkCircleEntity result) {
        // A null or empty list hides both the dial and the buttons and falls back to the empty
        // view.
        if (result.getList() != null && result.getList().size() != 0) {
            initUseTime(result.getList());
            type = result.getPresent();
            roatationPonter(result.getPresent());
            rlCenterImage.setVisibility(View.VISIBLE);
            rlCenterBtn.setVisibility(View.VISIBLE);
        } else {
            rlCenterImage.setVisibility(View.GONE);
            rlCenterBtn.setVisibility(View.GONE);
            showEmpty();
        }
    }

    /**
     * 设置button是否可获取点击状态
     */
    private void setButtonsStatus(int type) {

        // Values 0 to 3 leave exactly the matching button clickable; any other value changes
        // nothing.
        switch (type) {
            case 0:
                btnKaiWa.setClickable(true);
                btnChuZha.setClickable(false);
                btnLiJia.setClickable(false);
                btnPenJiang.setClickable(false);
                break;
            case 1:
                btnKaiWa.setClickable(false);
                btnChuZha.setClickable(true);
                btnLiJia.setClickable(false);
                btnPenJiang.setClickable(false);
                break;
            case 2:
                btnKaiWa.setClickable(false);
                btnChuZha.setClickable(false);
                btnLiJia.setClickable(true);
                btnPenJiang.setClickable(false);
                break;
            case 3:
                btnKaiWa.setClickable(false);
                btnChuZha.setClickable(false);
                btnLiJia.setClickable(false);
                btnPenJiang.setClickable(true);
                break;
        }

    }

    /**
     * 设置每个时间段的耗时时间
     */
    private void initUseTime(List<WorkCircleEntity.Circle> list) {
        // Worktypes outside 0 to 3 are skipped. A repeated worktype overwrites the earlier text,
        // so the last entry wins. Labels are only made visible here, never hidden again.
        for (int i = 0; i < list.size(); i++) {                //工作类型 0-开挖时间段;1-出渣支护;2-立架;3-喷浆
            switch (list.get(i).getWorktype()) {
                case 0:
                    int seconds_kaizha = list.get(i).getTime_contact();
                    tvKaiWaTime.setVisibility(View.VISIBLE);
                    tvKaiWaTime.setText(wrapTime(seconds_kaizha));
                    break;
                case 1:
                    int seconds_chuzha = list.get(i).getTime_contact();
                    tvChuZhaTime.setVisibility(View.VISIBLE);
                    tvChuZhaTime.setText(wrapTime(seconds_chuzha));
                    break;
                case 2:
                    int seconds_lijia = list.get(i).getTime_contact();
                    tvLiJiaTime.setVisibility(View.VISIBLE);
                    tvLiJiaTime.setText(wrapTime(seconds_lijia));
                    break;
                case 3:
                    int seconds_penjiang = list.get(i).getTime_contact();
                    tvPenJiangTime.setVisibility(View.VISIBLE);
                    tvPenJiangTime.setText(wrapTime(seconds_penjiang));
                    break;
            }
        }
    }

    private String wrapTime(int time) {
        String result;
        // Example: 90061 s gives day 1, remainder 3661 gives hour 1, and 61 gives minute 1 and
        // second 1, so the text is "1天1时1分1秒". Lower units are kept even when zero, so 3600 gives
        // "1时0分0秒".
        long day = time / (24 * 60 * 60);
        long hour = (time % (24 * 60 * 60)) / (60 * 60);
        long minute = (time % (60 * 60)) / 60;
        long second = time % 60;

        if (day > 0) {
            result = day + "天" + hour + "时" + minute + "分" + second + "秒";
        } else if (hour > 0) {
            result = hour + "时" + minute + "分" + second + "秒";
        } else if (minute > 0) {
            result = minute + "分" + second + "秒";
        } else {
            // Reached when no larger unit is positive, including negative input: -5 gives "-5秒".
            result = second + "秒";
        }
        return result;
    }

    /**
     * 根据当前所进行的时间段旋转pointer指针
     */
    private void roatationPonter(int type) {
        // Stages map to quarter turns of 0, 90, 180 and 270 degrees. Any other value keeps the
        // previous rotation but still shows the pointer.
        pointer.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:         //开挖
                pointer.setRotation(0);
                break;
            case 1:         //出渣支护
                pointer.setRotation(90);
                break;
            case 2:         //立架
                pointer.setRotation(180);
                break;
            case 3:         //喷浆
                pointer.setRotation(270);
                break;
        }
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showEmpty() {
        // Uses fixed text, unlike the list fragments, which pass the presenter's message.
        stateLayout.showEmptyView("暂无数据");
    }

    @Override
    public void showError() {

    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests under the "workCircle" tag once the view is destroyed.
        RxApiManager.get().cancel("workCircle");
    }
}
