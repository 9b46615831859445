/*
 * Shows one user's daily reports, filtered by department, person and an optional recent-day range,
 * in a paged list. Loading runs as a chain. initView asks the presenter for departments.
 * setQueryDepartmentOAData picks the first department and asks for its people.
 * setQueryAccountOAData picks the first person and force-refreshes the list. onRefresh and
 * onLoadMore request journal pages using the shared fields mAccount, mDid, startTime, endTime and
 * curPage. Picking another department starts the chain again from the people query, and picking a
 * person or a date range only reloads the list. The day-range choice is kept in preferences while
 * the fragment lives and is removed in onDestroy.
 */
package com.zenvevel.projectmanager.activitys.workingplan.frag;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.workingplan.adapter.FragmentDailyAdapter;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectDailyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.presenter.FragmentDailyPresenter;
import com.zenvevel.projectmanager.activitys.workingplan.view.FragmentDailyView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.zboa.OADaily;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentDaily extends BaseFragment<FragmentDailyView, FragmentDailyPresenter>
        implements FragmentDailyView, BaseQuickAdapter.OnItemClickListener,
        SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack {


    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.iv_date)
    ImageView ivDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;
    /**
     * Created again each time showDailyDialog runs; the close and OK listeners dismiss whichever
     * instance was made last.
     */
    private AlertDialog dialogDaily = null;
    /**
     * Created on the first showLoading and reused after that.
     */
    private AlertDialog dialogLoading = null;
    /**
     * After the first load it holds the keys listDid and listDname. Their lists are filled in the
     * same loop, so index i in one list matches index i in the other.
     */
    private HashMap<String, List> mapDepartment = new HashMap<>();      //获取部门数据集合
    /**
     * After the first load it holds listAid, listAname and listAccount, all index-aligned like
     * mapDepartment.
     */
    private HashMap<String, List> mapSelectUser = new HashMap<>();      //获取部门人员集合
    private String mAccount = "";  //用户账号
    private String startTime = ""; //开始时间
    private String endTime = "";   //结束时间
    private String remark = "";    //选择的日期范围
    /**
     * -1 until the first department list arrives.
     */
    private int mDid = -1;
    /**
     * -1 until a person is chosen, and reset to -1 when a department has no people.
     */
    private int mAid = -1;
    /**
     * The index into the department lists that the picker opens on; 0 after each department load.
     */
    private int curDnamePosition = -1;
    private int curSelectUserPosition = -1;
    /**
     * Zero-based page index of the last page requested. It is set to 0 on refresh, increased
     * before each load-more, and decreased again when a load-more fails.
     */
    private int curPage = 0;
    /**
     * The highest zero-based page index, taken from the server's total_pages minus 1. It starts at
     * 1 until the first response arrives.
     */
    private int pageCount = 1;

    public static FragmentDaily newInstance() {
        return new FragmentDaily();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily;
    }

    /**
     * Sets up the list with an empty adapter and the refresh and load-more callbacks, then starts
     * the department query. The journal query is not made here; it comes later, through
     * setQueryAccountOAData's forceRefresh.
     */
    @Override
    protected void initView() {
        //RecyclerView
        listView.setLayoutManager(new LinearLayoutManager(getActivity())).setAdapter(new FragmentDailyAdapter(null))
                .setOnItemClickListener(this).setOnRefreshCallBack(this).setOnLoadMoreCallBack(this).load(true);

        //获取部门名称列表
        mPresenter.getQueryDepartmentOA(false);

        //获取OA上传检测信息
        mPresenter.getDetectUploadOA();

    }

    @Override
    protected FragmentDailyPresenter initPresenter() {
        return new FragmentDailyPresenter();
    }

    /**
     * Rebuilds both department lists, makes the first department the default and then asks for
     * that department's people. The list must hold at least one department, because entry 0 is
     * read directly.
     */
    @Override
    public void setQueryDepartmentOAData(List<OADepartmentEntity> departmentList) {
        mapDepartment.clear();
        List<Integer> listDid = new ArrayList<>();
        List<String> listDname = new ArrayList<>();
        for (int i = 0; i < departmentList.size(); i++) {
            listDid.add(departmentList.get(i).getDid());
            listDname.add(departmentList.get(i).getDname());
        }
        mapDepartment.put("listDid", listDid);
        mapDepartment.put("listDname", listDname);
        //设置默认第一条数据
        tvProject.setText(departmentList.get(0).getDname());
        mDid = departmentList.get(0).getDid();
        curDnamePosition = 0;

        //获取部门下的人员
        mPresenter.getQueryAccountOA(mDid);
    }

    /**
     * The first member becomes the default; with no member the name is cleared. Changing the
     * member resets the list through forceRefresh.
     */
    @Override
    public void setQueryAccountOAData(List<OAAccountEntity> accountList) {
        mapSelectUser.clear();
        List<Integer> listAid = new ArrayList<>();
        List<String> listAname = new ArrayList<>();
        List<String> listAccount = new ArrayList<>();
        // The ids, names and accounts are filled in the same loop, so the index the person picker
        // returns works for all three lists.
        for (int i = 0; i < accountList.size(); i++) {
            listAid.add(accountList.get(i).getId());
            listAname.add(accountList.get(i).getName());
            listAccount.add(accountList.get(i).getAccount());
        }
        mapSelectUser.put("listAid",listAid);
        mapSelectUser.put("listAname", listAname);
        mapSelectUser.put("listAccount", listAccount);
        //设置默认第一条数据
        if (!accountList.isEmpty()) {
            tvName.setText(accountList.get(0).getName());
            mAccount = accountList.get(0).getAccount();
            mAid = accountList.get(0).getId();
        } else {
            tvName.setText("");
            mAccount = "";
            mAid = -1;
        }
        // Set to 0 even when the list is empty, so the picker opens on the first entry after each
        // reload.
        curSelectUserPosition = 0;

        //加载数据
        listView.forceRefresh();
    }

    /**
     * The detection result is received and not used.
     */
    @Override
    public void setDetectUploadOAData(OADetectDailyEntity dailyEntity) {

    }

    /**
     * Example: total_pages = 3 gives pageCount = 2. Pages 0, 1 and 2 can then load, and the third
     * load-more, which raises curPage to 3, calls setNoMore.
     */
    @Override
    public void setQueryJournalOAData(OADaily<OADailyEntity> daily) {

        //计算页数
        pageCount = daily.getTotal_pages() - 1;

        listView.notifyData(daily.getJournal());

    }

    /**
     * The first call creates the dialog through CommDialogUtil, which shows it; later calls show
     * the same instance again.
     */
    @Override
    public void showLoading() {
        if (dialogLoading == null) {
            dialogLoading = CommDialogUtil.showLoadingDialog(getContext(), "正在加载");
        } else {
            dialogLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    @Override
    public void loginSuccessful() {

    }

    @Override
    public void showUnLoginView() {

    }

    /**
     * RecyclerView 点击
     *
     * @param adapter adapter
     * @param view    view
     * @param i       position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    /**
     * tv_name and tv_project open a picker dialog anchored to the text view and its arrow. iv_date
     * opens the day-range sheet.
     */
    @OnClick({R.id.iv_date, R.id.tv_name, R.id.tv_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date:          //日期
                showDailyDialog();
                break;
            case R.id.tv_name:          //选择人
                // mapSelectUser holds three keys after any account response, even an empty one.
                // This check only stops the picker before the first account response has arrived.
                if (mapSelectUser.size() == 0) {
                    ToastUtils.showShortToast("暂无部门人员");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvName, arrow2,
                        mapSelectUser.get("listAname"), curSelectUserPosition, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int index) {
                                curSelectUserPosition = index;
                                // The raw List values are cast back; listAid was filled with
                                // Integer and listAccount with String.
                                mAid = (int) mapSelectUser.get("listAid").get(index);
                                mAccount =(String) mapSelectUser.get("listAccount").get(index);
                                listView.forceRefresh();
                            }
                        });
                break;
            case R.id.tv_project:       //选项目
                // Like the people check, this only tells whether the department list has been
                // loaded yet.
                if (mapDepartment.size() == 0) {
                    ToastUtils.showShortToast("暂无部门数据");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1,
                        mapDepartment.get("listDname"), curDnamePosition, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int index) {
                                curDnamePosition = index;
                                mDid = (int) mapDepartment.get("listDid").get(index);
                                // Only the people are queried again here. The list reloads when
                                // that response resets the person to the first entry.
                                mPresenter.getQueryAccountOA(mDid);
                            }
                        });
                break;
        }
    }

    /**
     * 选择日期近期日报
     */
    private void showDailyDialog() {
        // Reuses the weekly-range sheet but hides the week options, leaving only the 3-day and
        // 7-day choices. The last selection is read back from mSPUtils.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_workplan_week_choose, null, false);
        dialogDaily = CommDialogUtil.showBottomCustomDialog(getActivity(), view);
        LinearLayout viewClose = view.findViewById(R.id.view_close);     //视图消失
        TextView nearlyOneWeek = view.findViewById(R.id.nearly_one_week);    //近一周
        TextView nearlyThreeWeek = view.findViewById(R.id.nearly_three_week);    //近三周
        TextView nearlyFiveWeek = view.findViewById(R.id.nearly_five_week);    //近五周
        TextView nearlyDay3 = view.findViewById(R.id.nearly_day3);    //近3天
        TextView nearlyDay7 = view.findViewById(R.id.nearly_day7);    //近7天
        Button btnOk = view.findViewById(R.id.btn_ok);              //确定

        nearlyOneWeek.setVisibility(View.GONE);
        nearlyThreeWeek.setVisibility(View.GONE);
        nearlyFiveWeek.setVisibility(View.GONE);
        nearlyDay3.setVisibility(View.VISIBLE);
        nearlyDay7.setVisibility(View.VISIBLE);
        // These keys are written by the option clicks and removed in onDestroy, so a choice is
        // remembered across openings of the sheet but not across fragment instances.
        final boolean day3 = mSPUtils.getBoolean("nearlyDay3", false);
        final boolean day7 = mSPUtils.getBoolean("nearlyDay7", false);
        if (day3) {
            nearlyDay3.setSelected(true);
        }
        if (day7) {
            nearlyDay7.setSelected(true);
        }

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogDaily.isShowing()) {
                    dialogDaily.dismiss();
                }
            }
        });
        //近3 天
        nearlyDay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the 3-day option toggles it and always clears the 7-day option, so at
                // most one stays selected. Both states are then saved.
                if (!nearlyDay3.isSelected()) {
                    nearlyDay3.setSelected(true);
                } else {
                    nearlyDay3.setSelected(false);
                }
                nearlyDay7.setSelected(false);

                //保存状态
                mSPUtils.putBoolean("nearlyDay3", nearlyDay3.isSelected());
                mSPUtils.putBoolean("nearlyDay7", nearlyDay7.isSelected());
            }
        });
        //近7 天
        nearlyDay7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggling in reverse; the week option it also clears is hidden in this
                // sheet.
                nearlyDay3.setSelected(false);
                if (!nearlyDay7.isSelected()) {
                    nearlyDay7.setSelected(true);
                } else {
                    nearlyDay7.setSelected(false);
                }
                nearlyFiveWeek.setSelected(false);

                //保存状态
                mSPUtils.putBoolean("nearlyDay3", nearlyDay3.isSelected());
                mSPUtils.putBoolean("nearlyDay7", nearlyDay7.isSelected());
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nearlyDay3.isSelected()) {
                    //近3天
                    remark = nearlyDay3.getText().toString().trim();
                } else if (nearlyDay7.isSelected()) {
                    //近7天
                    remark = nearlyDay7.getText().toString().trim();
                } else {
                    remark = "";
                }
                // remark holds the selected view's text, so matching depends on the layout strings
                // being exactly 近7天 and 近3天. The start is the date string for offset -6 (or -2
                // below), parsed as yyyy-MM-dd, which gives midnight of that day; dividing by 1000
                // turns it into Unix seconds. The end is the current time, also in seconds.
                if (remark.equals("近7天")) {
                    //开始时间
                    startTime = String.valueOf(TimeUtils.string2Millis(DateTimeUtils.getAnyDayTime("yyyy-MM-dd",-6), "yyyy-MM-dd") / 1000);
                    LogUtils.e("我的开始时间近7天：" + TimeUtils.millis2String(Long.parseLong(startTime) * 1000, "yyyy-MM-dd"));

                    //结束时间
                    endTime = String.valueOf(TimeUtils.getNowTimeMills() / 1000); //设置当前时间的时间戳
                } else if (remark.equals("近3天")) {
                    //开始时间
                    startTime = String.valueOf(TimeUtils.string2Millis(DateTimeUtils.getAnyDayTime("yyyy-MM-dd",-2), "yyyy-MM-dd") / 1000);
                    LogUtils.e("我的开始时间近3天：" + TimeUtils.millis2String(Long.parseLong(startTime) * 1000, "yyyy-MM-dd"));

                    //结束时间
                    endTime = String.valueOf(TimeUtils.getNowTimeMills() / 1000); //设置当前时间的时间戳
                } else {
                    // With nothing selected, both bounds are empty strings, and the query is sent
                    // without a date range.
                    startTime = "";
                    endTime = "";
                }

                // The conversion is only logged when a range was set, because Long.parseLong would
                // throw on an empty string.
                if (!endTime.isEmpty()) {
                    LogUtils.e("我的工作结束时间：" + TimeUtils.millis2String(Long.parseLong(endTime) * 1000, "yyyy-MM-dd"));
                }

                if (dialogDaily.isShowing()) {
                    dialogDaily.dismiss();
                }

                //加载数据
                listView.forceRefresh();
            }
        });

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The page index is raised before the check, so it passes pageCount once. That extra step
        // is the one that calls setNoMore.
        curPage++;
        if (curPage <= pageCount) {
            mPresenter.getQueryJournalOA(mAccount, mDid, startTime, endTime, curPage);
        } else {
            listView.setNoMore();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        LogUtils.e("我的工作数据请求");

        // A refresh always restarts from page 0 with the current department, person and date
        // range.
        curPage = 0;
        //获取OA日志记录
        mPresenter.getQueryJournalOA(mAccount, mDid, startTime, endTime, curPage);
    }

    /**
     * 错误展示
     */
    @Override
    public void showError() {
        // A failed load-more undoes its curPage increment, so a retry asks for the same page
        // again. A failed first page instead clears the list by passing null.
        if (curPage > 0){
            curPage--;
            listView.loadFail();
        }else{
            listView.notifyData(null);
        }
    }

    /**
     * 无网络
     */
    @Override
    public void showNoNet() {
        // Handled the same way as showError.
        if (curPage > 0){
            curPage--;
            listView.loadFail();
        }else{
            listView.notifyData(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the saved choices means the next time the fragment is created, the sheet opens
        // with nothing selected and no date range.
        if (mSPUtils.contains("nearlyDay3")) {
            mSPUtils.remove("nearlyDay3");
        }
        if (mSPUtils.contains("nearlyDay7")) {
            mSPUtils.remove("nearlyDay7");
        }

        // Cancels any requests still pending under these tags through RxApiManager, so their
        // responses do not reach a destroyed fragment.
        RxApiManager.get().cancel("getQueryDepartmentOA");
        RxApiManager.get().cancel("getQueryAccountOA");
        RxApiManager.get().cancel("getQueryJournalOA");
    }
}
