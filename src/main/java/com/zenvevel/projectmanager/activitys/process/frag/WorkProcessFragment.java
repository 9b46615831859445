/*
 * Shows one work cycle for the item identified by cid: a dial whose pointer marks the current
 * stage, four labels with the time spent in each stage, and four buttons that open
 * WorkProcessTimeActivity. newInstance stores cid and name in the arguments and onCreate reads
 * them back. While isLoad is false, lazyLoad asks WorkProcessPresenter for the loop list. The
 * presenter answers through the WorkProcessView callbacks: setWorkProcessData fills the labels
 * through initUseTime and wrapTime and turns the pointer through roatationPonter, while the show
 * methods switch stateLayout between its loading, content, empty and no-network views. Stages are
 * numbered 0 to 3 in the same order for worktype, present, the pointer angle and the button's
 * pointer extra.
 */
package com.zenvevel.projectmanager.activitys.process.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.process.WorkProcessTimeActivity;
import com.zenvevel.projectmanager.activitys.process.presenter.WorkProcessPresenter;
import com.zenvevel.projectmanager.activitys.process.view.WorkProcessView;
import com.zenvevel.projectmanager.activitys.workorder.entity.WorkCircleEntity;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;

import java.util.List;

/**
 * 工作循环时间流程图界面
 */

public class WorkProcessFragment extends LazyLoadFragment<WorkProcessView,WorkProcessPresenter> implements WorkProcessView ,View.OnClickListener{
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.rl_center_image)
    RelativeLayout rlCenterImage;
    @InjectView(R.id.circle_bg)
    ImageView circleBg;
    @InjectView(R.id.circle_pointer)
    ImageView pointer;
    @InjectView(R.id.project_name)
    TextView name_tv ;
    @InjectView(R.id.tv_kaiwa_time)
    TextView tvKaiWaTime;
    @InjectView(R.id.tv_chuzha_time)
    TextView tvChuZhaTime;
    @InjectView(R.id.tv_lijia_time)
    TextView tvLiJiaTime;
    @InjectView(R.id.tv_penjiang_time)
    TextView tvPenJiangTime;
    //button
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
     * Holds the last present value received in setWorkProcessData. It stays -1 until a response
     * with a non-empty list arrives.
     */
    private int type = -1;//床头当前状态，0开挖，1初砟，2立架，3砰降
    /**
     * cid stays 0 and name stays empty when the fragment is created without arguments, because
     * onCreate only overwrites them from a non-null arguments bundle.
     */
    private int cid = 0;
    private String name = "";
    private static final String CID = "cid";
    private static final String NAME = "name";
    /** 传入参数初始化fragment */
    public static WorkProcessFragment newInstance(int cid, String name){
        WorkProcessFragment fragment = new WorkProcessFragment() ;
        Bundle args = new Bundle() ;
        args.putInt(CID,cid);
        args.putString(NAME,name);
        fragment.setArguments(args) ;
        return fragment ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            cid = getArguments().getInt(CID) ;
            name = getArguments().getString(NAME) ;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires name_tv to be bound already when this runs. name can be null if newInstance was
        // given null.
        name_tv.setText(name);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_work_process;
    }

    @Override
    protected void initView() {
        // All four buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        btnKaiWa.setOnClickListener(this);
        btnChuZha.setOnClickListener(this);
        btnLiJia.setOnClickListener(this);
        btnPenJiang.setOnClickListener(this);
    }

    @Override
    protected WorkProcessPresenter initPresenter() {
        return new WorkProcessPresenter();
    }

    @Override
    protected void lazyLoad() {
        // isLoad is inherited; each lazyLoad call made while it is false requests the loop list
        // for mUid and cid.
        if (!isLoad){
            LogUtils.e("cid=" + cid);
            mPresenter.getWorkLoopList(mUid, cid);
        }
    }

    /**
     * 点击Button弹出流程时间
     */
    @Override
    public void onClick(View view) {
        // Every click passes cid. The pointer extra is the stage index of the tapped button, the
        // same index that roatationPonter turns into a dial angle.
        Bundle bundle = new Bundle() ;
        bundle.putInt("cid",cid);
        switch (view.getId()) {
            case R.id.btn_kaiwa:
                //开挖
                bundle.putInt("pointer",0);
                break;

            case R.id.btn_chuzha:
                //除渣
                bundle.putInt("pointer",1);
                break;

            case R.id.btn_lijia:
                //立架
                bundle.putInt("pointer",2);
                break;

            case R.id.btn_penjiang:
                //喷浆
                bundle.putInt("pointer",3);
                break;
        }
        intent2Activity(WorkProcessTimeActivity.class,bundle);
    }

    /**
     * 设置需要展示的界面
     */
    @Override
    public void setWorkProcessData(WorkCircleEntity workCircleEntity) {
        // A null or empty list shows the dial with every time label set to the placeholder text
        // and hides the button row. type and the pointer are left untouched, so the pointer keeps
        // its earlier visibility and angle.
        if (workCircleEntity.getList()==null || workCircleEntity.getList().size() == 0){
            rlCenterImage.setVisibility(View.VISIBLE);
            rlCenterBtn.setVisibility(View.GONE);
            tvKaiWaTime.setText("暂无");
            tvChuZhaTime.setText("暂无");
            tvLiJiaTime.setText("暂无");
            tvPenJiangTime.setText("暂无");
            tvKaiWaTime.setVisibility(View.VISIBLE);
            tvChuZhaTime.setVisibility(View.VISIBLE);
            tvLiJiaTime.setVisibility(View.VISIBLE);
            tvPenJiangTime.setVisibility(View.VISIBLE);
            return;
        }
        // With data, the labels are filled first, then present sets both type and the pointer
        // angle. Only after that are the dial and the buttons shown.
        initUseTime(workCircleEntity.getList());
        type = workCircleEntity.getPresent();
        roatationPonter(workCircleEntity.getPresent());
        rlCenterImage.setVisibility(View.VISIBLE);
        rlCenterBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 设置按钮状态，只要按钮在可点击的状态这个循环中可以点击
     */
    private void setButtonsStatus(int ptType) {
        //type表示的是表盘转到的位置
        switch (ptType){
            //开挖
            case 0:
                // Exactly one button stays clickable: the one for stage ptType. A ptType outside 0
                // to 3 matches no case and leaves every button as it was.
                btnKaiWa.setClickable(true);
                btnChuZha.setClickable(false);
                btnLiJia.setClickable(false);
                btnPenJiang.setClickable(false);
                break;

            //除渣
            case 1:
                btnKaiWa.setClickable(false);
                btnChuZha.setClickable(true);
                btnLiJia.setClickable(false);
                btnPenJiang.setClickable(false);
                break;

            //立架
            case 2:
                btnKaiWa.setClickable(false);
                btnChuZha.setClickable(false);
                btnLiJia.setClickable(true);
                btnPenJiang.setClickable(false);
                break;

            //喷浆，本次循环喷浆结束，表示一个循环结束，下一个循环开始
            case 3:
                btnKaiWa.setClickable(false);
                btnChuZha.setClickable(false);
                btnLiJia.setClickable(false);
                btnPenJiang.setClickable(true);
                break;
        }
    }

    /**
     * 初始化各个阶段的耗时情况
     */
    private void initUseTime(List<WorkCircleEntity.Circle> list) {
        // Each entry's worktype picks the label for its stage, and its time_contact, in seconds,
        // is formatted by wrapTime. A later entry with the same worktype overwrites an earlier
        // one, and worktype values outside 0 to 3 are skipped. A stage with no entry keeps
        // whatever text its label already had.
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getWorktype()) {
                //0：开挖
                case 0:
                    int time_contact = list.get(i).getTime_contact();//单位秒
                    tvKaiWaTime.setVisibility(View.VISIBLE);
                    tvKaiWaTime.setText(wrapTime(time_contact));
                    break;

                //1初砟
                case 1:
                    int time_contact1 = list.get(i).getTime_contact();
                    tvChuZhaTime.setVisibility(View.VISIBLE);
                    tvChuZhaTime.setText(wrapTime(time_contact1));
                    break;

                //2：立架
                case 2:
                    int time_contact2 = list.get(i).getTime_contact();
                    tvLiJiaTime.setVisibility(View.VISIBLE);
                    tvLiJiaTime.setText(wrapTime(time_contact2));
                    break;

                //3：砰降/喷浆
                case 3:
                    int time_contact3 = list.get(i).getTime_contact();
                    tvPenJiangTime.setVisibility(View.VISIBLE);
                    tvPenJiangTime.setText(wrapTime(time_contact3));
                    break;
            }
        }

    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds and drops only the leading
     * zero units. For example, 90061 gives 1天1时1分1秒, 3605 gives 1时0分5秒 (the inner zero minutes are
     * kept), 125 gives 2分5秒, and 0 gives 0秒.
     */
    private String wrapTime(int time) {
        long minute = 0;
        long second = 0;
        long hour = 0;
        long day = 0;
        day =  time/(24*3600);

        hour = (time%(24*3600))/3600;

        minute = (time%3600)/60;
        second =  time%60;
        return day > 0 ? day+"天"+hour+"时"+minute+"分"+second+"秒" :
                (hour > 0 ? hour+"时"+minute+"分"+second+"秒":
                        (minute > 0 ? minute+"分"+second+"秒":second+"秒")) ;
    }

    /**
     * 转动表盘到底项循环工作类被
     */
    private void roatationPonter(int type) {
        // The pointer is made visible before the switch, so a type outside 0 to 3 shows it at its
        // previous angle. Stages 0 to 3 map to 0, 90, 180 and 270 degrees, a quarter turn per
        // stage.
        pointer.setVisibility(View.VISIBLE);
        switch (type){
            //开挖
            case 0:
                pointer.setRotation(0);
                break;

            //除渣
            case 1:
                pointer.setRotation(90);
                break;

            //立架
            case 2:
                pointer.setRotation(180);
                break;

            //喷浆，本次循环喷浆结束，表示一个循环结束，下一个循环开始
            case 3:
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
        // Switches stateLayout to the content view whether or not data arrived.
        stateLayout.showContentView();
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView("暂无数据");
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels work registered under the workCircle tag in RxApiManager once the view is
        // destroyed.
        RxApiManager.get().cancel("workCircle") ;
    }

}
