/*
 * Shows a cost assessment for one project, work area, month and week, and lets the user change
 * each of these through pickers. initView sends the project, work-area and week requests.
 * CostPresenter answers through setProjectNameData, setWorkAreaInfoData and setWeekInfoData, which
 * fill the pick lists in mapPName, mapWArea and mapWeek and settle the chosen ids. The last two
 * can then ask for profit data, which setProfitData shows as a single row. The fields mPid,
 * workAreaId, month, weekId and weekNum hold the current filter and go with every getProfit call,
 * so each change must update them first. isOne marks the first load and switches on the
 * default-week rules in setWeekInfoData.
 */
package com.zenvevel.projectmanager.activitys.cost;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.cost.adapter.CostAdapter;
import com.zenvevel.projectmanager.activitys.cost.entity.CostEntity;
import com.zenvevel.projectmanager.activitys.cost.entity.WeekInfoEntity;
import com.zenvevel.projectmanager.activitys.cost.presenter.CostPresenter;
import com.zenvevel.projectmanager.activitys.cost.view.CostView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.purchase.entity.WorkAreaEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CostActivity extends BaseActivity<CostView, CostPresenter> implements CostView {
    @InjectView(R.id.view_shader)
    View viewShader;
    @InjectView(R.id.tv_project)
    TextView tvProject;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_spec)
    TextView tvSpec;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.layout_spec)
    RelativeLayout layoutSpec;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.layout_top)
    LinearLayout layoutTop;
    @InjectView(R.id.iv_expand)
    ImageView ivExpand;
    @InjectView(R.id.recycle_view)
    RecyclerView recycleView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Receives the single CostEntity from setProfitData, and its item clicks open
     * CostMoneyActivity.
     */
    private CostAdapter adapter;
    /**
     * setProjectNameData fills this with parallel lists under "listPid" and "listPname", so an
     * index picked from the names gives the id at the same index. It stays empty until the first
     * reply, and onViewClicked takes that as a reason to request again.
     */
    private HashMap<String, List> mapPName = new HashMap<>();
    /**
     * Holds parallel lists under "listWorkAreaId" and "listWorkAreaName". After
     * setWorkAreaInfoData, index 0 is always the -1 all-areas entry.
     */
    private HashMap<String, List> mapWArea = new HashMap<>();//工区
    /**
     * Holds parallel lists under "listWeekId", "listWeekNum" and "listWeekName" for the weeks
     * setWeekInfoData chose to offer. While it is empty the week picker does not open.
     */
    private HashMap<String, List> mapWeek = new HashMap<>();

    private int currentPnamePos = -1;//记录项目名称当前位置
    private int currentWeekPos = -1;//记录周数据当前位置
    private int currentWAreaPos = -1;//记录工区当前位置
    /**
     * Comes from the "pid" extra or from a project picked from mapPName. When neither has
     * happened, -1 is sent as is.
     */
    private int mPid = -1;//项目Id
    /**
     * weekId and weekNum are -1 when the chosen month has no weeks, and they go to getProfit
     * unchanged.
     */
    private int weekId = -1;
    private int weekNum = -1;
    /**
     * -1 matches the id given to the all-areas entry, so getProfit receives it before any area is
     * chosen.
     */
    private int workAreaId = -1;
    /**
     * Kept in year, dash, two-digit month form by getSelectMonth, and sent with each week and
     * profit request.
     */
    private String month = "";
    private String strMonth = "";

    /**
     * Set when the project field is tapped before any list has arrived. setProjectNameData then
     * opens the picker once and clears the flag.
     */
    private boolean isHasProject = false;
    /**
     * Same pattern for work areas. While it is true, setWorkAreaInfoData opens the picker instead
     * of fetching profit.
     */
    private boolean isHasWArea = false;

    private List<WeekInfoEntity.ListBean> listWeek1 = new ArrayList<>();//本月的周数据
    private List<WeekInfoEntity.ListBean> listWeek2 = new ArrayList<>();//上个月的周数据
    /**
     * Receives all of listWeek1 or all of listWeek2, never a mix. Its size decides whether tvDate
     * stays clickable.
     */
    private List<WeekInfoEntity.ListBean> listWeek = new ArrayList<>();//根据规则得到的周数据

    /**
     * Holds the launch extras. "pid" must be an integer in string form, and "pname" is shown as
     * the project name.
     */
    private Bundle bundle = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        // Registered here and unregistered in onDestroy, so OnMessageEvent can receive refresh
        // events while the screen exists.
        EventBus.getDefault().register(this);

        viewShader.setVisibility(View.GONE);

        mToolTitle.setText("成本考核");
        layoutSpec.setVisibility(View.VISIBLE);
        tvSpec.setHint("工区");
        workAreaId = -1;

        initRecyclerView();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Integer.parseInt throws NumberFormatException when "pid" is missing or is not a
            // decimal number. Without any extras, mPid stays -1 and the project field stays empty.
            mPid = Integer.parseInt(bundle.getString("pid"));
            tvProject.setText(bundle.getString("pname"));
        }


        tvState.setText(StringSelfUtils.getCurYearMonth());//默认本月
        // getSelectMonth reads this text back. Whatever getCurYearMonth writes must therefore have
        // the year in its first four characters and the month digits from index 5 up to the last
        // character.
        month = getSelectMonth(tvState.getText().toString().trim());


        tvDate.setText("");//周期
        tvDate.setHint("请选择周数据");
        // The week field stays empty and cannot be tapped until setWeekInfoData finds weeks for
        // the month.
        tvDate.setClickable(false);

        // The panel starts expanded, with ivExpand selected to match, because onViewClicked sets
        // the icon state from layoutTop's visibility.
        ivExpand.setSelected(true);
        layoutTop.setVisibility(View.VISIBLE);

        mPresenter.getProjectName(mUid, false);//发起加载项目列表请求
        // Uses the mPid parsed from the extras above. A later name match in setProjectNameData may
        // replace it.
        mPresenter.getWorkAreaInfo(mUidInt, mPid, false);//发起加载工区列表请求
        mPresenter.getWeekInfo(mUidInt, month, false);//加载周数据


    }

    @Override
    protected CostPresenter initPresenter() {
        return new CostPresenter();
    }

    //选择本月时执行
    private String getSelectMonth(String month) {
        // Expects a four-digit year, one separator character, the month number and one trailing
        // character. For year Y, "Y年5月" gives m = 5 and returns "Y-05", while "Y年12月" returns
        // "Y-12". Shorter or non-numeric input throws.
        String year = month.substring(0, 4);
        int m = Integer.parseInt(month.substring(5, month.length() - 1));
        String months = m > 9 ? m + "" : "0" + m;
        return year + "-" + months;
    }

    private String getSelectMonthChn(String month) {
        // Parses the same way as getSelectMonth but without zero padding, and returns Y年M月.
        // setWeekInfoData writes this into tvState and then reads it back through getSelectMonth.
        String year = month.substring(0, 4);
        int m = Integer.parseInt(month.substring(5, month.length() - 1));
        String months = m + "";
        return year + "年" + months + "月";
    }

    private void initRecyclerView() {

        adapter = new CostAdapter(this);
        adapter.setRecItemClick(new RecyclerItemCallback<CostEntity, CostAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, CostEntity model, int tag, CostAdapter.ViewHolder holder) {

                // The detail screen gets both the displayed month and week texts and the raw
                // filter values, so it can show and re-query the same selection.
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", model);
                bundle.putString("costMonth", tvState.getText().toString().trim());
                bundle.putString("costWeek", tvDate.getText().toString().trim());
                bundle.putInt("pid", mPid);
                bundle.putInt("workAreaId", workAreaId);
                bundle.putString("month", month);
                bundle.putInt("weekId", weekId);
                bundle.putInt("weekNum", weekNum);
                // Only tags 0 and 1 are stored as "flag". Any other tag opens CostMoneyActivity
                // with no flag entry.
                switch (tag) {
                    case 0:
                        bundle.putInt("flag", tag);
                        break;
                    case 1:
                        bundle.putInt("flag", tag);
                        break;
                }


                startActivity(CostMoneyActivity.newInstance(CostActivity.this, bundle));
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        //设置刷新动画
        swipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color);

        recycleView.setAdapter(adapter);
    }

    /**
     * Set in setWeekInfoData when, on first load, today falls in the first week of the list.
     * Nothing here sets it back to false, but every use also checks isOne.
     */
    boolean isTheMonFirstWeek;

    @OnClick({R.id.iv_expand, R.id.tv_state, R.id.tv_date, R.id.tv_project, R.id.tv_spec})
    public void onViewClicked(View view) {
        int count = 0;
        switch (view.getId()) {
            case R.id.iv_expand:
                // The icon's selected state is set from layoutTop's visibility before toggle runs,
                // so a visible panel leaves the icon unselected.
                if (layoutTop.getVisibility() == View.VISIBLE) {
                    ivExpand.setSelected(false);
                } else {
                    ivExpand.setSelected(true);
                }

                HiddenAnimUtils.newInstance(CostActivity.this, layoutTop).toggle();
                break;
            case R.id.tv_project:
                count = mapPName.size();
                // An empty map means the list never arrived, so it is requested again with
                // isHasProject set, and setProjectNameData opens the picker when it arrives.
                // Returning here avoids showing an empty picker.
                if (count == 0) {
                    mPresenter.getProjectName(mUid, true);
                    isHasProject = true;
                    return;
                }
                // Choosing a project only changes mPid and reloads work areas. The profit refresh
                // comes when setWorkAreaInfoData resets the area to the all-areas entry.
                DataPickerUtils.showDataDialog(CostActivity.this, tvProject, arrow1, mapPName.get("listPname"), currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int pos) {
                        currentPnamePos = pos;
                        tvSpec.setHint("工区");
                        mPid = (int) mapPName.get("listPid").get(pos);
                        mPresenter.getWorkAreaInfo(mUidInt, mPid, false);//发起加载工区列表请求
                    }
                });
                break;
            case R.id.tv_spec:
                count = mapWArea.size();
                // Same retry pattern as the project field, with isHasWArea telling
                // setWorkAreaInfoData to open the picker.
                if (count == 0) {
                    mPresenter.getWorkAreaInfo(mUidInt, mPid, true);//发起加载工区列表请求
                    isHasWArea = true;
                    return;
                }
                // A new work area keeps the current month and week and asks for profit straight
                // away.
                DataPickerUtils.showDataDialog(CostActivity.this, tvSpec, arrow4, mapWArea.get("listWorkAreaName"), currentWAreaPos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int pos) {
                        currentWAreaPos = pos;
                        workAreaId = (int) mapWArea.get("listWorkAreaId").get(pos);
                        mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, true);//工区切换获取最新成本考核
                    }
                });
                break;
            case R.id.tv_state:
                // The dialog writes the chosen month into tvState. The callback then re-derives
                // month from that text and reloads weeks, and setWeekInfoData requests profit
                // afterwards. The show and dismiss listeners keep arrow2 in step with the dialog.
                TimeDialogUtils.showMonthDialogChn(CostActivity.this, tvState, new TimeDialogUtils.DateSelectedListener() {
                    @Override
                    public void onDateSelected() {
                        month = getSelectMonth(tvState.getText().toString().trim());
                        mPresenter.getWeekInfo(mUidInt, month, true);//获取选定月份的周数据

                    }
                }, new DialogInterface.OnShowListener() {//监听dialog显示事件
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        arrow2.setSelected(true);
                    }
                }, new DialogInterface.OnDismissListener() {//监听dialog消除事件
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        arrow2.setSelected(false);
                    }
                });
                break;

            case R.id.tv_date:
                count = mapWeek.size();
                // With no weeks there is no retry, because weeks are only reloaded through the
                // month field.
                if (count == 0) {
                    return;
                }
                DataPickerUtils.showDataDialog(CostActivity.this, tvDate, arrow3, mapWeek.get("listWeekName"), currentWeekPos, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int pos) {
                        // weekId and weekNum come from the same index in the parallel lists, and
                        // profit is then requested for that week.
                        currentWeekPos = pos;
                        weekId = (int) mapWeek.get("listWeekId").get(pos);
                        weekNum = (int) mapWeek.get("listWeekNum").get(pos);

                        mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, true);//周切换获取最新成本考核
                    }
                });


                break;
        }
    }


    @Override
    public void setProjectNameData(ProjectEntity entity) {
        // The lists are rebuilt from scratch on each reply. An id that is not a decimal number
        // makes Integer.parseInt throw.
        mapPName.clear();
        List<Integer> listPid = new ArrayList<>();
        List<String> listName = new ArrayList<>();
        for (int i = 0; i < entity.getList().size(); i++) {
            int id = Integer.parseInt(entity.getList().get(i).getId());
            listPid.add(id);
            listName.add(entity.getList().get(i).getName());
        }
        mapPName.put("listPid", listPid);
        mapPName.put("listPname", listName);

        // Runs only while no project index is known. It finds the first entry whose name equals
        // the name from the extras, so the picker preselects it and mPid takes that entry's id. If
        // no name matches, the index stays -1.
        if (!TextUtils.isEmpty(tvProject.getText().toString().trim()) && currentPnamePos == -1) {
            String pname = tvProject.getText().toString();
            for (int i = 0; i < mapPName.get("listPname").size(); i++) {
                if (pname.equals(mapPName.get("listPname").get(i))) {
                    currentPnamePos = i;
                    mPid = (int) mapPName.get("listPid").get(i);
                    break;
                }
            }
        }


        // Handles the case where the user tapped before the list existed: the picker opens now
        // with the same selection handling as onViewClicked.
        if (isHasProject) {
            isHasProject = false;
            DataPickerUtils.showDataDialog(CostActivity.this, tvProject, arrow1, mapPName.get("listPname"), currentPnamePos, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int pos) {
                    currentPnamePos = pos;
                    tvSpec.setHint("工区");
                    mPid = (int) mapPName.get("listPid").get(pos);
                    mPresenter.getWorkAreaInfo(mUidInt, mPid, false);//发起加载工区列表请求
                }
            });
        }

    }

    @Override
    public void setWorkAreaInfoData(List<WorkAreaEntity> listWorkArea) {
        // The -1 all-areas entry goes first. A reply with areas A (id 7) and B (id 9) becomes ids
        // [-1, 7, 9], and picking position 2 sets workAreaId to 9.
        mapWArea.clear();
        List<Integer> listWorkAreaId = new ArrayList<>();
        List<String> listWorkAreaName = new ArrayList<>();
        listWorkAreaId.add(-1);
        listWorkAreaName.add("全部工区");
        for (int i = 0; i < listWorkArea.size(); i++) {
            listWorkAreaId.add(listWorkArea.get(i).getWorkAreaId());
            listWorkAreaName.add(listWorkArea.get(i).getWorkAreaName());
        }
        mapWArea.put("listWorkAreaId", listWorkAreaId);
        mapWArea.put("listWorkAreaName", listWorkAreaName);

        // Every reply resets the field to the all-areas entry, including after a project change.
        tvSpec.setText((CharSequence) mapWArea.get("listWorkAreaName").get(0));
        workAreaId = (int) mapWArea.get("listWorkAreaId").get(0);
        currentWAreaPos = 0;

        if (!TextUtils.isEmpty(tvSpec.getText().toString().trim()) && currentWAreaPos == -1) {
            String waname = tvSpec.getText().toString();
            for (int i = 0; i < mapWArea.get("listWorkAreaName").size(); i++) {
                if (waname.equals(mapWArea.get("listWorkAreaName").get(i))) {
                    currentWAreaPos = i;
                    workAreaId = (int) mapWArea.get("listWorkAreaId").get(i);
                    break;
                }
            }
        }


        // On a plain load, profit is fetched for all areas. When the user tapped the field before
        // the list came, the picker opens instead, and profit is fetched only once an area is
        // picked.
        if (!isHasWArea) {
            mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, true);//首次加载成本考核
        } else if (isHasWArea) {
            isHasWArea = false;
            DataPickerUtils.showDataDialog(CostActivity.this, tvSpec, arrow4, mapWArea.get("listWorkAreaName"), currentWAreaPos, new DataPickerUtils.DataSelectedListener() {
                @Override
                public void onDataSelected(int pos) {
                    currentWAreaPos = pos;
                    workAreaId = (int) mapWArea.get("listWorkAreaId").get(pos);
                    mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, true);//工区切换获取最新成本考核
                }
            });
        }


    }

    /**
     * Becomes true on first load when today lies inside a week of the current list. valueRever
     * sets it back to false.
     */
    boolean isCheck;//是否选中
    /**
     * Stays true until the first setProfitData, so the today-based week rules below apply only to
     * the first load.
     */
    boolean isOne = true;

    @Override
    public void setWeekInfoData(WeekInfoEntity weekInfoEntity) {

        listWeek1.clear();
        listWeek2.clear();
        listWeek.clear();
        mapWeek.clear();

        List<Integer> listWeekId1 = new ArrayList<>();//记录本月全部周数据ID
        List<Integer> listWeekNum1 = new ArrayList<>();//记录本月全部周数据值
        List<String> listWeekName1 = new ArrayList<>();//显示周数
        List<Integer> listWeekId = new ArrayList<>();//根据规则得到ID
        List<Integer> listWeekNum = new ArrayList<>();//根据规则得到的值
        List<String> listWeekName = new ArrayList<>();//根据规则得到的周数

        List<Integer> listWeekId2 = new ArrayList<>();//记录上月全部周数据ID
        List<Integer> listWeekNum2 = new ArrayList<>();//记录上月全部周数据值
        List<String> listWeekName2 = new ArrayList<>();//显示周数


        for (int i = 0; i < weekInfoEntity.getList().size(); i++) {
            WeekInfoEntity.ListBean listBean = weekInfoEntity.getList().get(i);
            // The label joins the week number, converted through getChinese, with the start and
            // end as month-day. It is stored on the bean so tvDate and the picker show the same
            // text.
            listBean.setWeek("第" + StringSelfUtils.getChinese(listBean.getWeekNum()) + "周(" + StringSelfUtils.getMonthDay(listBean.getStartTime()) + "-" + StringSelfUtils.getMonthDay(listBean.getEndTime()) + ")");

            String currentDate = TimeUtils.date2String(new Date(), "yyyy-MM-dd");//返回当前日期
            // On first load, currentWeekPos records the index of the week containing today, and
            // index 0 sets isTheMonFirstWeek.
            if (isOne) {
                //判断当前日期是否在一周范围内
                boolean belongCalendar = StringSelfUtils.belongCalendar(currentDate, listBean.getStartTime(), listBean.getEndTime(), "yyyy-MM-dd");
                if (belongCalendar) {
                    isCheck = true;
                    //记录当前周数，默认选中该周数据
                    currentWeekPos = i;
                    if (i == 0) {//如果当前日期是属于本月第一周
                        isTheMonFirstWeek = true;
                    }
                }
            }
            listWeekId1.add(listBean.getWeekId());
            listWeekNum1.add(listBean.getWeekNum());
            listWeekName1.add(listBean.getWeek());
            listWeek1.add(listBean);
        }
        for (int i = 0; i < weekInfoEntity.getList2().size(); i++) {
            WeekInfoEntity.ListBean listBean = weekInfoEntity.getList2().get(i);
            listBean.setWeek("第" + StringSelfUtils.getChinese(listBean.getWeekNum()) + "周(" + StringSelfUtils.getMonthDay(listBean.getStartTime()) + "-" + StringSelfUtils.getMonthDay(listBean.getEndTime()) + ")");
            listWeekId2.add(listBean.getWeekId());
            listWeekNum2.add(listBean.getWeekNum());
            listWeekName2.add(listBean.getWeek());
            listWeek2.add(listBean);
        }

        // When today is in the list's first week, the picker offers list2 instead, which the field
        // comments describe as the previous month's weeks.
        if (isTheMonFirstWeek && isOne) {
            listWeekId.addAll(listWeekId2);
            listWeekNum.addAll(listWeekNum2);
            listWeekName.addAll(listWeekName2);
            listWeek.addAll(listWeek2);
        } else {
            listWeekId.addAll(listWeekId1);
            listWeekNum.addAll(listWeekNum1);
            listWeekName.addAll(listWeekName1);
            listWeek.addAll(listWeek1);
        }

        mapWeek.put("listWeekId", listWeekId);
        mapWeek.put("listWeekNum", listWeekNum);
        mapWeek.put("listWeekName", listWeekName);

        if (listWeek.size() > 0) {
            tvDate.setClickable(true);
            if (isCheck && isOne) {//当前日期落在某一周内
                if (isTheMonFirstWeek && isOne) {
                    if (listWeek2.size() > 0) {
                        // The last week of list2 is preselected, and tvState switches to that
                        // week's month.
                        currentWeekPos = listWeek2.size() - 1;//记录选中项
                        weekInfoEntity.getList2().get(currentWeekPos).setSelected(true);
                        tvDate.setText(weekInfoEntity.getList2().get(currentWeekPos).getWeek());//周
                        tvState.setText(getSelectMonthChn(weekInfoEntity.getList2().get(currentWeekPos).getMonth()));//设置所选日期
                        weekId = weekInfoEntity.getList2().get(currentWeekPos).getWeekId();
                        weekNum = weekInfoEntity.getList2().get(currentWeekPos).getWeekNum();
                    }
                } else {

                    // Otherwise the week before today's is preselected. If today falls in the week
                    // at index 2, index 1 is chosen and its label goes to tvDate.
                    currentWeekPos = currentWeekPos - 1;
                    weekInfoEntity.getList().get(currentWeekPos).setSelected(true);//默认选中当前周数据
                    tvDate.setText(weekInfoEntity.getList().get(currentWeekPos).getWeek());//周
                    weekId = weekInfoEntity.getList().get(currentWeekPos).getWeekId();
                    weekNum = weekInfoEntity.getList().get(currentWeekPos).getWeekNum();

                }
            } else {//默认选中该月第一周
                // Without a week containing today, or after the first load, the month's first week
                // is preselected.
                currentWeekPos = 0;
                weekInfoEntity.getList().get(currentWeekPos).setSelected(true);//默认选中当前周数据
                tvDate.setText(weekInfoEntity.getList().get(currentWeekPos).getWeek());//周
                weekId = weekInfoEntity.getList().get(currentWeekPos).getWeekId();
                weekNum = weekInfoEntity.getList().get(currentWeekPos).getWeekNum();

            }

        } else {
            if (isOne) {
                // On first load with no weeks to offer, tvState is set from
                // getCurYearMonthBeforeOne when both lists are empty or today is in the first
                // week.
                if (weekInfoEntity.getList().size() == 0 && weekInfoEntity.getList2().size() == 0 || isTheMonFirstWeek)
                    tvState.setText(StringSelfUtils.getCurYearMonthBeforeOne());
            }

            tvDate.setClickable(false);
            tvDate.setText("该月份暂无周数据");
            // Reset to -1 so that ids from an earlier month are not sent with the new one.
            weekId = -1;
            weekNum = -1;
        }
        // Re-read because the branches above may have changed tvState.
        month = getSelectMonth(tvState.getText().toString().trim());
        mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, true);//周数据变更后获取新的成本考核
    }

    @Override
    public void setProfitData(CostEntity costEntity) {
        // Ends the first-load rules. The entity is wrapped in a one-item list for the adapter.
        isOne = false;
        List<CostEntity> list = new ArrayList<>();
        list.add(costEntity);
        adapter.setData(list);
    }

    @Override
    public void valueRever() {
        // Clears isCheck, which setWeekInfoData reads when it chooses the default week.
        isCheck = false;
    }


    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
        // Also stops the pull-to-refresh spinner, so loading that started from either path ends
        // here.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void pullDownRefresh() {
        super.pullDownRefresh();
        // Re-queries with the current filter unchanged.
        mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, false);//下拉刷新调用获取最新成本考核
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent msg) {
        // Only the "refreshProfit" tag triggers a reload with the current filter; other tags are
        // ignored.
        switch (msg.getTag()) {
            case "refreshProfit":
                mPresenter.getProfit(mUid, mPid, workAreaId, month, weekId, weekNum, false);//收到刷新事件后获取最新成本考核
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, then asks RxApiManager to cancel
        // requests under these three tags.
        EventBus.getDefault().unregister(this);
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getWeekInfo");
        RxApiManager.get().cancel("getProfit");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost;
    }


}
