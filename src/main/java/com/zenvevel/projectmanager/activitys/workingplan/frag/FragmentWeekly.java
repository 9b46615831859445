/*
 * Shows a paged list of one department member's weekly targets, filtered by an optional
 * recent-weeks range. Loading runs as a chain: initView asks the presenter for departments, the
 * department callback selects the first one and requests its members, and the member callback
 * selects the first member and force-refreshes the list. The list's refresh and load-more
 * callbacks (onRefresh, onLoadMore) then query the weekly targets with the shared selection state:
 * mAccount, mDid, startTime, endTime and curPage. The pickers and the week dialog change that
 * state and refresh the list again. The EventBus subscription from initView lasts until onDestroy.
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
import com.zenvevel.projectmanager.activitys.workingplan.adapter.FragmentWeeklyAdapter;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAAccountEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADepartmentEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OADetectWeeklyEntity;
import com.zenvevel.projectmanager.activitys.workingplan.entity.OAWeekEntity;
import com.zenvevel.projectmanager.activitys.workingplan.presenter.FragmentWeeklyPresenter;
import com.zenvevel.projectmanager.activitys.workingplan.view.FragmentWeeklyView;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.http.oa.zboa.OAWeekly;
import com.zenvevel.projectmanager.myView.SRecyclerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentWeekly extends BaseFragment<FragmentWeeklyView, FragmentWeeklyPresenter>
        implements FragmentWeeklyView, BaseQuickAdapter.OnItemClickListener, SRecyclerView.OnRefreshCallBack, SRecyclerView.OnLoadMoreCallBack {
    @InjectView(R.id.tv_project)
    TextView tvProject;//部门
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_name)
    TextView tvName;//部门人员
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.iv_date)
    ImageView ivDate;
    @InjectView(R.id.list_view)
    SRecyclerView listView;
    private AlertDialog dialogWeek = null;
    private AlertDialog dialogLoading = null;

    /**
     * Holds two parallel lists under the keys "listDid" and "listDname"; index i in one matches
     * index i in the other, and picker positions index into both.
     */
    private HashMap<String, List> mapDepartment = new HashMap<>();//集合部门
    /**
     * Holds three parallel lists under the keys "listAid", "listAname" and "listAccount", all
     * aligned by picker position.
     */
    private HashMap<String, List> mapSelectUser = new HashMap<>();//集合部门人员
    private String mAccount = "";//被选择部门人员
    /**
     * Both bounds are seconds since the epoch, stored as strings; an empty pair means the query
     * has no time range.
     */
    private String startTime = "";//星期开始时间
    private String endTime = "";//星期结束时间
    private String remark = "";//选中的备注
    /**
     * Stays -1 until the first department response arrives.
     */
    private int mDid = -1;//选中的部门id
    private int mAid = -1;//选中的部门人员aid
    private int curDnamePosition = -1;//选中的部门position值
    private int curSelectUserPosition = -1;//选中的部门人员position值
    /**
     * Zero-based; onRefresh resets it to 0 and onLoadMore advances it one page at a time.
     */
    private int curPage = 0;//当前页数
    /**
     * Holds the last loadable page index, not the page count, because it is the server total minus
     * one.
     */
    private int pageCount = 1;//总页数

    public static FragmentWeekly newInstance() {
        return new FragmentWeekly();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the view injector looks up, or binding fails.
        return R.layout.fragment_daily;
    }

    @Override
    protected void initView() {
        // The detection request checks only status 0.
        List<Integer> weekStatusList = new ArrayList<>();
        weekStatusList.add(0);//周报
        listView.setLayoutManager(new LinearLayoutManager(getActivity()))
                .setAdapter(new FragmentWeeklyAdapter(null))
                .setOnItemClickListener(this)
                .setOnRefreshCallBack(this)
                .setOnLoadMoreCallBack(this)
                .load(true);

        mPresenter.getQueryDepartmentOA(false);
        mPresenter.getDetectPersonalWeeklyTargetOA(weekStatusList);

        // Must run once per instance, because EventBus rejects a second registration of the same
        // subscriber; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentWeeklyPresenter initPresenter() {
        return new FragmentWeeklyPresenter();
    }

    @Override
    public void loginSuccessful() {
    }

    /**
     * The lists are rebuilt from scratch on each response, so stale departments never stay in the
     * picker.
     */
    @Override
    public void setQueryDepartmentOAData(List<OADepartmentEntity> data) {
        mapDepartment.clear();

        List listDid = new ArrayList();
        List listDname = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            listDid.add(data.get(i).getDid());
            listDname.add(data.get(i).getDname());
        }
        mapDepartment.put("listDid", listDid);
        mapDepartment.put("listDname", listDname);

        // data must hold at least one department, because index 0 is read without a size check.
        tvProject.setText(data.get(0).getDname());
        mDid = data.get(0).getDid();//默认选中第一个Did

        // Resetting the position keeps the picker's initial highlight in step with the department
        // shown.
        curDnamePosition = 0;
        //再次请求部门人员接口
        mPresenter.getQueryAccountOA(mDid);
    }

    /**
     * Rebuilds the member lists and selects the first member, then reloads the weekly list for
     * that member.
     */
    @Override
    public void setQueryAccountOAData(List<OAAccountEntity> data) {
        mapSelectUser.clear();

        List listAid = new ArrayList();
        List listAname = new ArrayList();
        List listAccount = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            listAid.add(data.get(i).getId());
            listAname.add(data.get(i).getName());
            listAccount.add(data.get(i).getAccount());
        }
        mapSelectUser.put("listAid", listAid);
        mapSelectUser.put("listAname", listAname);
        mapSelectUser.put("listAccount", listAccount);

        // With no members, the selection is cleared to an empty account and aid -1, so the reload
        // queries with an empty account.
        if (!data.isEmpty()) {
            tvName.setText(data.get(0).getName());
            mAccount = data.get(0).getAccount();
            mAid = data.get(0).getId();
        } else {
            tvName.setText("");
            mAccount = "";
            mAid = -1;
        }

        // Set to 0 even when the list is empty.
        curSelectUserPosition = 0;

        // Any member change, whether from this response or from the picker, ends in a list reload
        // through the refresh callback.
        listView.forceRefresh();
    }

    @Override
    public void setDetectPersonalWeeklyTargetOAData(OADetectWeeklyEntity data) {
        LogUtils.e("我的查询 = "+ data.getWeek_target().size());
        // An empty target list means there is nothing to check, and the early return also avoids
        // reading index 0.
        if (data.getWeek_target().isEmpty()) {
            return;
        }
        LogUtils.e("我的查询11 = "+data.getWeek_target().get(0).getState());

        // Only the first target's state is examined; a value of 7 is broadcast as "detect_week" to
        // other subscribers.
        if (data.getWeek_target().get(0).getState() == 7) {
            EventBus.getDefault().post(new MsgEvent("detect_week", null));
        }
    }

    @Override
    public void setQueryPersonalWeeklyTargetOAData(OAWeekly<OAWeekEntity> data) {
        // For example, a total of 3 pages gives pageCount 2, so pages 0, 1 and 2 can be requested
        // and a fourth load-more hits setNoMore.
        pageCount = data.getTotal_pages() - 1;
        listView.notifyData(data.getPersonal_weekly_target());
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and then reused through show() and dismiss().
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @OnClick({R.id.tv_project, R.id.tv_name, R.id.iv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                // The map is empty only before the first department response, because after that
                // it always holds its two keys.
                if (mapDepartment.size() == 0) {
                    ToastUtils.showShortToast("暂无部门数据");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, mapDepartment.get("listDname"), curDnamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int which) {
                        curDnamePosition = which;
                        // Index which picks the department id from the same position as the chosen
                        // name; reloading members then resets the member selection and refreshes
                        // the list.
                        mDid = (Integer) mapDepartment.get("listDid").get(which);
                        //请求部门人员数据
                        mPresenter.getQueryAccountOA(mDid);
                    }
                });
                break;
            case R.id.tv_name:
                if (mapSelectUser.size() == 0) {
                    ToastUtils.showShortToast("暂无部门人员");
                    return;
                }
                DataPickerUtils.showDataDialog(getActivity(), tvName, arrow2, mapSelectUser.get("listAname"), curSelectUserPosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int which) {
                        curSelectUserPosition = which;
                        // The aid and account are taken from the same index, so they always
                        // describe the same member.
                        mAid = (Integer) mapSelectUser.get("listAid").get(which);
                        mAccount = (String) mapSelectUser.get("listAccount").get(which);
                        listView.forceRefresh();
                    }
                });
                break;
            case R.id.iv_date:
                showWeeklyDialog();
                break;
        }
    }

    /**
     * Inflates a new bottom dialog on each call, with only the three-week and five-week options
     * visible. The two options act as exclusive toggles whose state is saved in mSPUtils, so
     * reopening the dialog restores them until onDestroy clears the keys. Tapping the selected
     * option again deselects both, which leaves the query without a time range.
     */
    private void showWeeklyDialog() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_workplan_week_choose, null, false);
        dialogWeek = CommDialogUtil.showBottomCustomDialog(getActivity(), contentView);

        LinearLayout viewClose = (LinearLayout) contentView.findViewById(R.id.view_close);//空白处点击取消
        TextView nearlyWeekOne = (TextView) contentView.findViewById(R.id.nearly_one_week);
        TextView nearlyWeekThree = (TextView) contentView.findViewById(R.id.nearly_three_week);
        TextView nearlyWeekFive = (TextView) contentView.findViewById(R.id.nearly_five_week);
        TextView nearlyDay3 = (TextView) contentView.findViewById(R.id.nearly_day3);
        TextView nearlyDay7 = (TextView) contentView.findViewById(R.id.nearly_day7);
        Button btnOk = (Button) contentView.findViewById(R.id.btn_ok);

        nearlyWeekOne.setVisibility(View.GONE);
        nearlyWeekThree.setVisibility(View.VISIBLE);
        nearlyWeekFive.setVisibility(View.VISIBLE);
        nearlyDay3.setVisibility(View.GONE);
        nearlyDay7.setVisibility(View.GONE);

        boolean week3 = mSPUtils.getBoolean("nearlyWeekThree", false);
        boolean week5 = mSPUtils.getBoolean("nearlyWeekFive", false);
        if (week3) {
            nearlyWeekThree.setSelected(true);
        }
        if (week5) {
            nearlyWeekFive.setSelected(true);
        }

        viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check avoids dismissing a dialog that is already closed.
                if (dialogWeek.isShowing()) {
                    dialogWeek.dismiss();
                }
            }
        });
        nearlyWeekThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The other option is cleared first so that at most one range is selected; both
                // keys are then saved so the stored state matches the screen.
                nearlyWeekFive.setSelected(false);
                if (!nearlyWeekThree.isSelected()) {
                    nearlyWeekThree.setSelected(true);
                } else {
                    nearlyWeekThree.setSelected(false);
                }
                mSPUtils.putBoolean("nearlyWeekThree", nearlyWeekThree.isSelected());
                mSPUtils.putBoolean("nearlyWeekFive", nearlyWeekFive.isSelected());
            }
        });
        nearlyWeekFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nearlyWeekThree.setSelected(false);
                if (!nearlyWeekFive.isSelected()) {
                    nearlyWeekFive.setSelected(true);
                } else {
                    nearlyWeekFive.setSelected(false);
                }
                mSPUtils.putBoolean("nearlyWeekThree", nearlyWeekThree.isSelected());
                mSPUtils.putBoolean("nearlyWeekFive", nearlyWeekFive.isSelected());
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three-week option wins if both are somehow selected, and no selection means
                // no range.
                if (nearlyWeekThree.isSelected()) {
                    remark = nearlyWeekThree.getText().toString().trim();//最近3周
                } else if (nearlyWeekFive.isSelected()) {
                    remark = nearlyWeekFive.getText().toString().trim();//最近5周
                } else {
                    remark = "";//整体
                }

                // The range depends on the option labels matching these literals exactly; any
                // other text falls through to an empty range.
                if (remark.equals("近3周")) {
                    // The start comes from the date DateTimeUtils.getBefMonday returns for offset
                    // -2 (offset -4 for five weeks), parsed as yyyy-MM-dd and divided by 1000 to
                    // get seconds; the end is the current time in seconds.
                    startTime = String.valueOf((TimeUtils.string2Millis(DateTimeUtils.getBefMonday("yyyy-MM-dd", -2), "yyyy-MM-dd") / 1000L));//以秒为单位的时间戳
                    endTime = String.valueOf((TimeUtils.getNowTimeMills() / 1000L));//以秒为单位的时间戳
                } else if (remark.equals("近5周")) {
                    startTime = String.valueOf((TimeUtils.string2Millis(DateTimeUtils.getBefMonday("yyyy-MM-dd", -4), "yyyy-MM-dd") / 1000L));//以秒为单位的时间戳
                    endTime = String.valueOf((TimeUtils.getNowTimeMills() / 1000L));//以秒为单位的时间戳
                } else {
                    startTime = "";
                    endTime = "";
                }
                // Logging only when a range is set avoids Long.parseLong on an empty string, which
                // would throw NumberFormatException.
                if (!endTime.isEmpty()) {
                    LogUtils.e("我的结束时间：" + TimeUtils.millis2String(Long.parseLong(endTime) * 1000, "yyyy-MM-dd"));
                }

                if (dialogWeek.isShowing()) {
                    dialogWeek.dismiss();
                }

                // Reloading from page 0 applies the new range to the whole list.
                listView.forceRefresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the check. For example, with pageCount 2 and curPage 2, the
        // next call gives 3, which is above 2, so setNoMore is called.
        curPage++;
        if (curPage <= pageCount) {
            mPresenter.getQueryPersonalWeeklyTargetOA(mAccount, mDid, startTime, endTime, curPage);
        } else {
            listView.setNoMore();
        }
    }

    @Override
    public void onRefresh() {
        LogUtils.e("我的数据请求");
        // A refresh always starts again at page 0, so older pages are replaced rather than
        // appended.
        curPage = 0;
        mPresenter.getQueryPersonalWeeklyTargetOA(mAccount, mDid, startTime, endTime, curPage);
    }

    @Override
    public void showError() {
        // A failed load-more steps curPage back so the next attempt asks for the same page; a
        // failure on page 0 clears the list instead.
        if (curPage > 0) {
            curPage--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Override
    public void showNoNet() {
        // Handled the same way as showError, so page numbering stays consistent after a network
        // failure.
        if (curPage > 0) {
            curPage--;
            listView.loadFail();
        } else {
            listView.notifyData(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MsgEvent event) {
        // Other screens post "refresh_week" to make this list reload with the current selection.
        if (event.getTag().equals("refresh_week")) {
            listView.forceRefresh();
        }
    }

    @Override
    public void showUnLoginView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the saved options means the next instance opens the week dialog with nothing
        // selected.
        if (mSPUtils.contains("nearlyWeekThree")) {
            mSPUtils.remove("nearlyWeekThree");
        }
        if (mSPUtils.contains("nearlyWeekFive")) {
            mSPUtils.remove("nearlyWeekFive");
        }
        // Cancelling by these tags stops the three request kinds this fragment starts from calling
        // back after destruction.
        RxApiManager.get().cancel("getQueryDepartmentOA");
        RxApiManager.get().cancel("getQueryAccountOA");
        RxApiManager.get().cancel("getQueryPersonalWeeklyTargetOA");

        EventBus.getDefault().unregister(this);
    }
}
