/*
 * Screen for entering or editing one unit project's progress entry and handing it back to the
 * caller. The tag extra picks the mode: 1 restores an entity passed in the extras and locks the
 * label; any other value loads unit projects through WorkLogReportPresenter and lets the user pick
 * one from a dialog. The type field routes to a fragment (2 QiaoLiangFragment, 3 LuJiFragment,
 * anything else SuiDaoFragment), swapped into fl_report under a tag. submit collects that
 * fragment's entity and returns it with type, name, direction, tag and cid in the result bundle.
 */
package com.zenvevel.projectmanager.activitys.worklog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.worklog.entity.LuJiEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.QiaoLiangEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportProjectCodeEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.activitys.worklog.fragment.LuJiFragment;
import com.zenvevel.projectmanager.activitys.worklog.fragment.QiaoLiangFragment;
import com.zenvevel.projectmanager.activitys.worklog.fragment.SuiDaoFragment;
import com.zenvevel.projectmanager.activitys.worklog.presenter.WorkLogReportPresenter;
import com.zenvevel.projectmanager.activitys.worklog.view.ReportView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.listener.DialogItemClickListener;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class ProgressReportActivity extends BaseActivity<ReportView,WorkLogReportPresenter> implements ReportView, View.OnClickListener {
    /**
     * Result code used by every setResult call in getDatasForResult.
     */
    public static final int RESULT_CODE=1;
    @InjectView(R.id.tv_select_unit_project)
    TextView tvSelectUnitProject;

    @InjectView(R.id.state_layout)
    StateLayout stateLayout;

    @InjectView(R.id.fl_report)
    FrameLayout flReport;
    /**
     * Tags given to transaction.replace, one per fragment kind.
     */
    public static final String QIAOLIANG="qiaoliang";
    public static final String SUIDAO="suidao";
    public static final String LUJI="luji";

    /**
     * Shared between initView and setProjectCodeList: in edit mode with type 2 or 3 it is begun in
     * initView but only committed once the code list arrives. replaceFragment begins a fresh one
     * on each call.
     */
    private FragmentTransaction transaction;
    private SuiDaoFragment suiDaoFragment;
    private QiaoLiangFragment qiaoLiangFragment;
    private LuJiFragment luJiFragment;
    /**
     * Project id from the pid extra, used only to request the unit project list in add mode.
     */
    private String mPid="";
    private int type=-1;//0-隧道，2-桥梁，3-路基
    /**
     * -1 means no unit project chosen yet; getDatasForResult returns nothing until both this and
     * type are set.
     */
    private int selectedId=-1;/**单位或分部工程的id-行bhlistBean.getCid()*/
    /**
     * Filled by setProjectList; the picker dialog opens only when it holds at least one item.
     */
    private List<ReportUnitProjectEntity.ListBean> unitLists;
    private ReportProjectCodeEntity codeLists;
    /**
     * Taken from the extras in edit mode or from the picked item in add mode; it is sent back in
     * the result and passed to QiaoLiangFragment.setBhlistBean.
     */
    private int selectedDirection=-1;

    private int tagAddModify=0;//0-上报，1-修改
    /**
     * Set only in edit mode; setProjectCodeList shows the fragment for whichever of luji and
     * qiaoliang is non-null.
     */
    private LuJiEntity luji;
    private QiaoLiangEntity qiaoliang;
    /**
     * Ids of unit projects already reported, read only in add mode, where the dialog refuses any
     * item whose id is listed. It stays null in edit mode, where the label gets no click listener.
     */
    private ArrayList<Integer> cidList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("进度上报");
        mPid=getIntent().getStringExtra("pid");
        // This value decides the branch below: only 1 takes the edit path, and every other value
        // takes the add path.
        tagAddModify=getIntent().getExtras().getInt("tag");
        suiDaoFragment=new SuiDaoFragment();
        qiaoLiangFragment=new QiaoLiangFragment();
        luJiFragment=new LuJiFragment();

        // Both callbacks are empty, so the StateLayout's refresh and login actions do nothing on
        // this screen.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {

            }

            @Override
            public void loginClick() {

            }
        });
        if (tagAddModify==1){
            Bundle bundle=getIntent().getExtras();
            selectedDirection=bundle.getInt("direction");
            type=bundle.getInt("type");
            if (bundle!=null){
                tvSelectUnitProject.setText(bundle.getString("name"));
                tvSelectUnitProject.setEnabled(false);
                transaction=getSupportFragmentManager().beginTransaction();
                // Types 2 and 3 need the unit project's bhlist, so the code list is requested
                // first and the fragment is committed in setProjectCodeList. The default case has
                // all its data and commits here.
                switch (bundle.getInt("type")){
                    case 2:
                        qiaoliang= (QiaoLiangEntity) bundle.getSerializable("ql");
                        selectedId=qiaoliang.getCid();
                        Log.i("tag","cid="+qiaoliang.getCid());
                        Log.i("tag","uid="+mUid);
                        // The cid goes to the presenter as a string, together with the user id and
                        // type.
                        mPresenter.getUnitProjectCode(qiaoliang.getCid()+"",mUid,type);
                        break;
                    case 3:
                         luji= (LuJiEntity) bundle.getSerializable("lj");
                        selectedId=luji.getCid();
                        mPresenter.getUnitProjectCode(luji.getCid()+"",mUid,type);
                        break;
                    default:
                        WorkLogEntity.SuiDao suiDao= (WorkLogEntity.SuiDao) bundle.getSerializable("sd");
                        selectedId=suiDao.getCid();
                        suiDaoFragment.setModifyData(bundle.getInt("direction"),suiDao);
                        transaction.replace(R.id.fl_report,suiDaoFragment,SUIDAO);
                        transaction.commit();
                        break;
                }
            }
        }else {
            cidList=getIntent().getExtras().getIntegerArrayList("cid_list");
            tvSelectUnitProject.setOnClickListener(this);
            mPresenter.getUnitProjectList(mPid,mUid);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_report_log;
    }

    @Override
    protected WorkLogReportPresenter initPresenter() {
        return new WorkLogReportPresenter();
    }

    @Override
    public void setProjectList(List<ReportUnitProjectEntity.ListBean> list) {
        unitLists=list;
    }

    @Override
    public void setProjectCodeList(ReportProjectCodeEntity entity) {
        // Only one of qiaoliang and luji is set in edit mode and both stay null in add mode, so at
        // most one of the two commits below runs.
        codeLists=entity;
        Log.i("tag","entity="+entity.toString());
        if (qiaoliang!=null){
            qiaoLiangFragment.setModifyData(qiaoliang);
            // The bridge fragment also takes the direction; the LuJi fragment below gets only the
            // list.
            qiaoLiangFragment.setBhlistBean(entity.getList(),selectedDirection);
            transaction.replace(R.id.fl_report,qiaoLiangFragment,QIAOLIANG);
            transaction.commit();
        }
        if (luji!=null){
            luJiFragment.setModifyData(luji);
            luJiFragment.setBhlistBean(entity.getList());
            transaction.replace(R.id.fl_report,luJiFragment,LUJI);
            transaction.commit();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // The loading, empty, error and no-network callbacks each swap the StateLayout's view;
        // hideLoading returns it to its content view.
        stateLayout.showLoadingView("单位工程初始化中...");
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView("该项目暂时还没有添加单位工程");
    }

    @Override
    public void showError() {
        stateLayout.showErrorView("单位工程初始化失败");
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_select_unit_project:
                // Taps are ignored until setProjectList has delivered a non-empty list.
                if (unitLists!=null&&unitLists.size()>0){
                    showUnitDialog(unitLists);
                }
                break;
        }
    }

    private void showUnitDialog(List<ReportUnitProjectEntity.ListBean> unitLists) {
        new CommDialogUtil<ReportUnitProjectEntity.ListBean>().showDialog(this,unitLists,
                new DialogItemClickListener<ReportUnitProjectEntity.ListBean>() {
                    @Override
                    public void onItemClick(ReportUnitProjectEntity.ListBean listBean) {
                        // contains compares the id by value; an already-reported unit project gets
                        // a toast and leaves the current selection unchanged.
                        if (cidList.contains(listBean.getId())){
                            Toast.makeText(ProgressReportActivity.this,
                                    "该单位工程已经上报过了！", Toast.LENGTH_SHORT).show();
                        }else {
                            if (selectedId != listBean.getId()) {/**当再次选择相同的单位工程时，下面的都不会重新运行*/
                                selectedId = listBean.getId();
                                tvSelectUnitProject.setTag(listBean.getId());
                                tvSelectUnitProject.setText(listBean.getName());
                                replaceFragment(listBean.getType(), listBean.getDirection(), listBean.getBhlist(),listBean);
                            }
                        }
                    }
        });
    }

    /**
     * Begins a new transaction on each call and records type and direction for the result. It
     * hands the item's data to the matching fragment before the replace, so the fragment has it
     * when attached. SuiDaoFragment gets the whole list item rather than the bhlist.
     */
    private void replaceFragment(int type, int direction, ReportUnitProjectEntity.ListBean.BhlistBean bhlist,ReportUnitProjectEntity.ListBean listBean) {/**这个方法运用private修饰，不可外部调用*/
        transaction=getSupportFragmentManager().beginTransaction();
        this.type=type;
        selectedDirection=direction;
        if (type==2){//若选中的是桥梁，就将桥梁的数据传过去，并展示数据
            qiaoLiangFragment.setBhlistBean(bhlist,direction);
            transaction.replace(R.id.fl_report,qiaoLiangFragment,QIAOLIANG);
            transaction.commit();
        }else if (type==3){//若选中的是路基，就将路基的数据传过去，并展示数据
            luJiFragment.setBhlistBean(bhlist);
            transaction.replace(R.id.fl_report,luJiFragment,LUJI);
            transaction.commit();
        }else {//若选中的是隧道，就将隧道的数据传过去，并展示数据
            suiDaoFragment.setDirection(direction,listBean);
            transaction.replace(R.id.fl_report,suiDaoFragment,SUIDAO);
            transaction.commit();
        }
    }

    /**
     * The public single-View signature lets a layout onClick attribute call this.
     */
    public void submit(View view){
        getDatasForResult();
    }

    private void getDatasForResult() {
        // Nothing happens until a unit project is picked in add mode or restored in edit mode;
        // e.g. pressing submit while selectedId is -1 neither finishes nor returns.
        if (selectedId!=-1&&type!=-1){
            Log.i("tag","准备上报了");
            Intent data=new Intent();
            Bundle bundle=new Bundle();
            bundle.putInt("type",type);
            // The name is the label text: the picked item's name in add mode, or the name extra in
            // edit mode.
            bundle.putString("name",tvSelectUnitProject.getText().toString());
            bundle.putInt("direction",selectedDirection);
            bundle.putInt("tag",tagAddModify);
            bundle.putInt("cid",selectedId);
            // For type 2 the screen finishes once the fragment returns an entity. A result is set
            // only if the six lists together hold at least one entry (e.g. zj with 2 and the rest
            // empty gives 2). Otherwise the caller gets Android's default cancelled result with no
            // data.
            if (type==2){
                if (qiaoLiangFragment.getQiaoLiang()!=null){
                    QiaoLiangEntity qiaoLiang=qiaoLiangFragment.getQiaoLiang();
                    if (qiaoLiang.getZj().size()+qiaoLiang.getDz().size()+qiaoLiang.getCt().size()
                            +qiaoLiang.getGl().size()+qiaoLiang.getJl().size()+qiaoLiang.getPz().size()>0){
                        qiaoLiang.setCid(selectedId);
                        bundle.putSerializable("qiaoliang",qiaoLiang);
                        data.putExtras(bundle);
                        setResult(RESULT_CODE,data);
                    }
                    finish();
                }

            }else if (type==3){
                // The same rule for type 3, summing only the tf and wf lists.
                if (luJiFragment.getLuJi()!=null){
                    LuJiEntity luJi=luJiFragment.getLuJi();
                    if (luJi.getTf().size()+luJi.getWf().size()>0){
                        luJi.setCid(selectedId);
                        bundle.putSerializable("luji",luJi);
                        data.putExtras(bundle);
                        setResult(RESULT_CODE,data);
                    }

                    finish();
                }

            }else {
                // Whenever the fragment returns a SuiDao, it is sent back with cid overwritten by
                // selectedId and name set to an empty string. If any fragment returns null, the
                // screen stays open.
                if (suiDaoFragment.getSuidao()!=null){
                    WorkLogEntity.SuiDao suiDao=suiDaoFragment.getSuidao();
                    suiDao.setCid(selectedId);
                    suiDao.setName("");
                    bundle.putSerializable("suidao",suiDao);
                    data.putExtras(bundle);
                    setResult(RESULT_CODE,data);
                    finish();
                }
            }

        }



    }

}
