/*
 * Shows a project's report for a chosen date, with address, temperature, weather, wind, progress
 * rows and four percentage summaries, plus a paged comment list. It is an MVP fragment: the
 * presenter fetches the data and calls back through the LiveBroadcastView methods. initView asks
 * for the project list, and setPrjNameData then selects the first project and triggers both the
 * report request (getData) and the comments request (getComments). The shared state mPid, page and
 * the text of tvDate feeds every request. Comments accumulate in commentData across pages: page 1
 * replaces them, later pages append, and scrolling the NestedScrollView to its bottom asks for the
 * next page.
 */
package com.zenvevel.projectmanager.activitys.competition.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.competition.adapter.CommentAdapter;
import com.zenvevel.projectmanager.activitys.competition.adapter.ProgressReportAdapter;
import com.zenvevel.projectmanager.activitys.competition.entity.CommentEntity;
import com.zenvevel.projectmanager.activitys.competition.entity.CompetitionItem;
import com.zenvevel.projectmanager.activitys.competition.presenter.LiveBroadcastPresenter;
import com.zenvevel.projectmanager.activitys.competition.view.LiveBroadcastView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BaseFragment;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.uitls.CharUtil;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.DateTimeUtils;
import com.zenvevel.projectmanager.uitls.KeyBoardUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveBroadcastFragment extends BaseFragment<LiveBroadcastView, LiveBroadcastPresenter> implements LiveBroadcastView {
    @InjectView(R.id.tv_project)
    TextView tvProject;    //项目名
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_date)
    TextView tvDate;    //时间
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_address)
    TextView tvAddress; //地点
    @InjectView(R.id.tv_temperature)
    TextView tvTemperature; //温度
    @InjectView(R.id.tv_weather)
    TextView tvWeather; //天气
    @InjectView(R.id.tv_wind)
    TextView tvWind;    //风级
    @InjectView(R.id.list_tunnel)
    RecyclerView listTunnel;

    @InjectView(R.id.list_bridge)
    RecyclerView listBridge;

    @InjectView(R.id.list_road)
    RecyclerView listRoad;

    /**
     * Each of the four groups sd, xd, yg and ec shows a percent plus a day and a plan footage,
     * filled from the matching getRate() getters in setProgressSummaryData.
     */
    @InjectView(R.id.tv_sd)
    TextView tvSd;
    @InjectView(R.id.tv_day_footage1)
    TextView tvDayFootage1;
    @InjectView(R.id.tv_plan_footage1)
    TextView tvPlanFootage1;
    @InjectView(R.id.tv_xd)
    TextView tvXd;
    @InjectView(R.id.tv_day_footage2)
    TextView tvDayFootage2;
    @InjectView(R.id.tv_plan_footage2)
    TextView tvPlanFootage2;
    @InjectView(R.id.tv_yg)
    TextView tvYg;
    @InjectView(R.id.tv_day_footage3)
    TextView tvDayFootage3;
    @InjectView(R.id.tv_plan_footage3)
    TextView tvPlanFootage3;
    @InjectView(R.id.tv_ec)
    TextView tvEc;
    @InjectView(R.id.tv_day_footage4)
    TextView tvDayFootage4;
    @InjectView(R.id.tv_plan_footage4)
    TextView tvPlanFootage4;

    /**
     * Attached to listTunnel in initView; setProgressSummaryData hands it the merged mData list.
     */
    private ProgressReportAdapter adapterReport;

    @InjectView(R.id.list_comments)
    RecyclerView listComments;

    @InjectView(R.id.et_input)
    EditText etInput;


    @InjectView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @InjectView(R.id.tv_comments_amount)
    TextView tvCommentsAmount;

    @InjectView(R.id.tv_record)
    TextView tvRecord;  //生产记录

    @InjectView(R.id.tv_quality)
    TextView tvQuality; //质量信息

    /**
     * Reused on every report load: cleared, refilled and passed to adapterReport again.
     */
    private List<CompetitionItem> mData = new ArrayList<>();

    private CommentAdapter adapterComment;

    /**
     * prjNameList mirrors prjList index for index, so a picker position p maps to prjList.get(p).
     */
    private List<ProjectNameEntity> prjList;
    private List<String> prjNameList;

    private List<CommentEntity> commentData = new ArrayList<>();

    /**
     * -1 until the user picks in the dialog. mPid is -1 until the first project list arrives, and
     * any request made before then carries -1.
     */
    private int curPrjPosition = -1;
    private int mPid = -1;
    /**
     * page is 1-based. pageCount comes from the latest comments response and stays 0 until one
     * arrives.
     */
    private int page = 1;
    private int pageCount;

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private AlertDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competition_zb;
    }

    @Override
    protected void initView() {
        // tvDate's text is the date state itself: getData reads it back for every report request.
        tvDate.setText(DateTimeUtils.getBeforeDay(new Date(), "yyyy-MM-dd"));

        adapterReport = new ProgressReportAdapter(getActivity());
        listTunnel.setLayoutManager(new LinearLayoutManager(getActivity()));
        listTunnel.setAdapter(adapterReport);
        listTunnel.setHasFixedSize(true);
        // Disabling nested scrolling makes the outer NestedScrollView scroll the whole page, which
        // the bottom detection below depends on.
        listTunnel.setNestedScrollingEnabled(false);

        adapterComment = new CommentAdapter(getActivity());
        listComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        listComments.setAdapter(adapterComment);
        listComments.setHasFixedSize(true);
        listComments.setNestedScrollingEnabled(false);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the viewport
                // height. For example, 3000px of content in an 1800px viewport fires at scrollY
                // 1200; only exact equality triggers loadMore.
                if (scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {//滚动到了底部
                    loadMore();
                }
            }
        });

        // Starts the chain: the presenter's answer arrives in setPrjNameData, which loads the
        // report and the comments.
        mPresenter.getProjectName();
    }


    @Override
    protected LiveBroadcastPresenter initPresenter() {
        return new LiveBroadcastPresenter();
    }

    /**
     * page is raised before the check. With pageCount 3 and page 3, page becomes 4 and only the
     * toast shows. page is not rolled back, and later bottom scrolls keep raising it until
     * showPrjDialog or the success-dialog dismiss sets it to 1.
     */
    private void loadMore() {
        page++;
        if (page > pageCount) {
            ToastUtils.showShortToast("没有更多数据了");
        } else {
            getComments();
        }
    }

    @OnClick({R.id.layout_prj, R.id.layout_time, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_prj:
                // With no names held yet, the project list is requested again instead of opening
                // an empty picker.
                if (null == prjNameList || prjNameList.isEmpty()) {
                    mPresenter.getProjectName();
                } else {
                    showPrjDialog();
                }
                break;
            case R.id.layout_time:
                // getData reads tvDate, so this reload relies on the picker having written the
                // chosen date there. Only the report reloads on a date change; comments do not.
                TimeDialogUtils.showDateDialog(getActivity(), tvDate, arrow2, new TimeDialogUtils.DateSelectedListener() {
                    @Override
                    public void onDateSelected() {
                        getData();
                    }
                });
                break;
            case R.id.btn_send:
                // Trimming makes whitespace-only input count as empty, so it gets the prompt toast
                // instead of a submit.
                String comment = etInput.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    mPresenter.submitComment(mUidInt, mPid, comment, "", "");
                    KeyBoardUtils.hideSoftKeyboard(etInput);
                } else {
                    ToastUtils.showShortToast("请输入评论内容");
                }
                break;
        }

    }

    private void getData() {
        // The result comes back in setProgressSummaryData.
        mPresenter.getProgressSummary_v2(mUid, mPid, tvDate.getText().toString());

    }

    private void getComments() {
        // setComments decides between replacing and appending from this same page field, so page
        // must not change between the request and its response.
        mPresenter.getComments(mUidInt, mPid, page);
    }

    @Override
    public void setPrjNameData(List<ProjectNameEntity> list) {
        // An empty list leaves mPid and the screen unchanged and loads nothing. A non-empty one
        // selects index 0 while curPrjPosition stays -1, and page is not reset here.
        prjList = list;
        prjNameList = null;
        prjNameList = getPrjNameList();
        if (!prjList.isEmpty()) {
            mPid = prjList.get(0).getId();
            tvProject.setText(prjList.get(0).getName());
            getData();
            getComments();
        }
    }

    @Override
    public void setProgressSummaryData(WorkRecordEntity data) {
        // The response must carry diaryData, sd, lj, ql and rate, since each is dereferenced
        // directly.
        WorkRecordEntity.DiaryDataBean diaryDataBean = data.getDiaryData();
        // Builds the text "min℃—max℃" from the two values after each passes through
        // CharUtil.subZeroAndDot.
        String temperature = CharUtil.subZeroAndDot(diaryDataBean.getMinT()) + "℃—" + CharUtil.subZeroAndDot(diaryDataBean.getMaxT()) + "℃";
        tvAddress.setText(diaryDataBean.getAddress());
        tvTemperature.setText(temperature);
        setWeatherImage(diaryDataBean.getWeather());    //设置天气与相应图标
        tvWind.setText(diaryDataBean.getWind() + "级");

        tvRecord.setText(TextUtils.isEmpty(diaryDataBean.getProdrecord()) ? "暂无相关记录" : diaryDataBean.getProdrecord());
        tvQuality.setText(TextUtils.isEmpty(diaryDataBean.getTechnical()) ? "暂无相关记录" : diaryDataBean.getTechnical());

        // Flattens sd: each upload progress item of an sd entry is stamped with that entry's name
        // and added in order, then the lj and ql items follow. For example, sd entries A with 2
        // items and B with 1, plus 1 lj and 1 ql, give 5 rows: A, A, B, lj, ql.
        mData.clear();
        List<WorkRecordEntity.SdBean> sd = data.getSd();
        for (int i = 0; i < sd.size(); i++) {
            for (int j = 0; j < sd.get(i).getUploadNameProgress().size(); j++) {
                sd.get(i).getUploadNameProgress().get(j).setName(sd.get(i).getName());
                mData.add(sd.get(i).getUploadNameProgress().get(j));
            }
        }
        mData.addAll(data.getLj());
        mData.addAll(data.getQl());
        adapterReport.setData(mData);

        // 进度概要
        tvSd.setText(data.getRate().getPercent_sd() + "%");
        // For example, the day_footage label plus a value of 12 yields label + "12米" through
        // splicingStr.
        tvDayFootage1.setText(splicingStr(getString(R.string.day_footage), data.getRate().getFinish_sd()));  //日进尺
        tvPlanFootage1.setText(splicingStr(getString(R.string.plan_footage), data.getRate().getPlan_sd()));   //计划日进尺

        tvXd.setText(data.getRate().getPercent_xd() + "%");
        tvDayFootage2.setText(splicingStr(getString(R.string.day_footage), data.getRate().getFinish_xd()));  //日进尺
        tvPlanFootage2.setText(splicingStr(getString(R.string.plan_footage), data.getRate().getPlan_xd()));   //计划日进尺

        tvYg.setText(data.getRate().getPercent_yg() + "%");
        tvDayFootage3.setText(splicingStr(getString(R.string.day_footage), data.getRate().getFinish_yg()));  //日进尺
        tvPlanFootage3.setText(splicingStr(getString(R.string.plan_footage), data.getRate().getPlan_yg()));   //计划日进尺

        tvEc.setText(data.getRate().getPercent_ec() + "%");
        tvDayFootage4.setText(splicingStr(getString(R.string.day_footage), data.getRate().getFinish_ec()));  //日进尺
        tvPlanFootage4.setText(splicingStr(getString(R.string.plan_footage), data.getRate().getPlan_ec()));   //计划日进尺
    }

    @Override
    public void setComments(ExtList<CommentEntity> data) {
        // pageCount is replaced on every response. Page 1 clears the list first and other pages
        // append, so the adapter always receives the full accumulated list. The list is hidden
        // only when no comments are held at all.
        pageCount = data.getTotalPage();
        tvCommentsAmount.setText("（共" + data.getTotalNum() + "条）");
        if (page == 1) commentData.clear();
        commentData.addAll(data.getList());
        if (commentData.isEmpty()) {
            listComments.setVisibility(View.GONE);
        } else {
            listComments.setVisibility(View.VISIBLE);
            adapterComment.setData(commentData);
        }
    }

    @Override
    public void submitSuccess() {
        // The comments are reloaded only when the success dialog is dismissed, not here.
        etInput.setText("");
        showSuccessDialog();
    }

    private String splicingStr(String label, String value) {
        // Plain concatenation: label "A" with value "5" gives "A5米", and a null value gives
        // "Anull米".
        return label + value + "米";
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showLoading() {
        // The dialog is built once, then only shown again on later calls.
        if (loadingDialog == null) {
            loadingDialog = CommDialogUtil.showLoadingDialog(getActivity(), "正在加载...");
        } else {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 设置天气
     */
    private void setWeatherImage(String weather) {
        //关键字：
        // 0-晴 | 1-阴，多云 | 2-雷阵雨，雨 | 3-雪
        String key = "";
        // The checks run in order and the first match wins, so a string containing both 晴 and 雨
        // gets key 晴. The digit codes 0–3 match anywhere in the string. 雷阵雨 is tested inside the
        // rain branch because it also contains 雨.
        if (weather.contains("0") || weather.contains("晴")) {
            key = "晴";
        } else if (weather.contains("1") || weather.contains("风") || weather.contains("云") || weather.contains("阴")) {
            key = "阴";
        } else if (weather.contains("2") || weather.contains("雨")) {
            if (weather.contains("雷阵雨")) {
                key = "雷阵雨";
            } else {
                key = "雨";
            }
        } else if (weather.contains("3") || weather.contains("雪")) {
            key = "雪";
        }
        // A key still empty after the checks falls to default, which uses the same icon as 阴.
        switch (key) {
            case "晴":
                tvWeather.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_contest_sun), null, null, null);
                break;
            case "阴":
                tvWeather.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_contest_cloudy), null, null, null);
                break;
            case "雨":
                tvWeather.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_contest_rain), null, null, null);
                break;
            case "雷阵雨":
                tvWeather.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_contest_lighting), null, null, null);
                break;
            case "雪":
                tvWeather.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_contest_lighting), null, null, null);
                break;
            default:
                tvWeather.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.icon_contest_cloudy), null, null, null);
                break;
        }
        // The shown text becomes a single fixed word only when a digit code is present; worded
        // weather is shown as received.
        if (weather.contains("0")) tvWeather.setText("晴");
        else if (weather.contains("1")) tvWeather.setText("阴");
        else if (weather.contains("2")) tvWeather.setText("雨");
        else if (weather.contains("3")) tvWeather.setText("雪");
        else tvWeather.setText(weather);
    }


    /**
     * 获取项目名称列表
     */
    private List<String> getPrjNameList() {
        // Once built, the name list is returned as is. setPrjNameData clears it first, so it
        // reflects the latest prjList received.
        if (null != prjNameList) return prjNameList;
        // Builds the names in prjList order, keeping the index mapping the picker relies on.
        List<String> names = new ArrayList<>();
        for (ProjectNameEntity item : prjList) {
            names.add(item.getName());
        }
        return names;
    }

    private void showPrjDialog() {
        // curPrjPosition is passed in, so the dialog can start at the last pick. The callback's
        // index p sets the project and resets page to 1, so setComments replaces the old project's
        // comments instead of appending to them.
        DataPickerUtils.showDataDialog(getActivity(), tvProject, arrow1, prjNameList, curPrjPosition, p -> {
            curPrjPosition = p;
            mPid = prjList.get(p).getId();
            page = 1;
            getData();
            getComments();
        });
    }


    private void showSuccessDialog() {
        // The dialog's message is set to an empty string.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialog = CommDialogUtil.showCenterCustomDialog(getActivity(), view);

        RelativeLayout rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);

        tv_msg.setText("");
        rl_close.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // The dismiss listener fires however the dialog closes, so every successful submit ends
        // with page reset to 1 and the first comments page reloaded.
        dialog.setOnDismissListener(dialogInterface -> {
            page = 1;
            getComments();
        });
    }

}
