/*
 * Shows one unit's or project's assessment figures for a chosen month: contract price, measured
 * and not-measured value, income, costs with their share of income, and a profit line chart.
 * initView reads the start time and pid from the host AssessmentActivity, sets the current month
 * and wires the retry action. lazyLoad then works out type and unitId and asks the presenter for
 * data. Results come back through the AssessInfoView callbacks this class implements, mainly
 * setAssessInfo. Choosing a month in the picker sends the same request again with a new
 * monthDateStr, and the four section headers collapse or expand their month and cumulative panels.
 */
package com.zenvevel.projectmanager.activitys.assessment.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assessment.AssessmentActivity;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessInfo;
import com.zenvevel.projectmanager.activitys.assessment.presenter.AssessUnitInfoPresenter;
import com.zenvevel.projectmanager.activitys.assessment.view.AssessInfoView;
import com.zenvevel.projectmanager.base.LazyLoadFragment;
import com.zenvevel.projectmanager.myView.charts.AssessmentCircleView;
import com.zenvevel.projectmanager.myView.charts.MyLineChartView;
import com.zenvevel.projectmanager.myView.datepicker.DateUtil;
import com.zenvevel.projectmanager.myView.datepicker.MonthPickerDialog;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements AssessInfoView so that state changes and data reach showEmpty, showError, showNoNet,
 * hideLoading and setAssessInfo below.
 */
public class AssessmentFragment extends LazyLoadFragment<AssessInfoView, AssessUnitInfoPresenter> implements AssessInfoView {

    /**
     * Header label that shows the selected month as year 年 month 月. Clicking it opens the month
     * picker.
     */
    @InjectView(R.id.tv_time_frag_assess)
    TextView assessTime;
    /**
     * Switches among the content, empty, error and no-network views. Its refresh action requests
     * the current month again.
     */
    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Each of the four sections has a month panel and a cumulative panel, and they always toggle
     * together with the section's arrow.
     */
    @InjectView(R.id.layout_measured_month)
    LinearLayout layoutMeasuredMonth;
    @InjectView(R.id.measured_close)
    TextView measuredClose;
    @InjectView(R.id.layout_measured_total)
    LinearLayout layoutMeasuredTotal;
    /**
     * Arrow whose visibility flips every time the measured section is toggled.
     */
    @InjectView(R.id.measured_more)
    ImageView measuredMore;
    @InjectView(R.id.layout_notmeasured_month)
    LinearLayout layoutNotmeasuredMonth;
    @InjectView(R.id.notmeasured_close)
    TextView notmeasuredClose;
    @InjectView(R.id.layout_notmeasured_total)
    LinearLayout layoutNotmeasuredTotal;
    @InjectView(R.id.notmeasured_more)
    ImageView notmeasuredMore;
    @InjectView(R.id.layout_income_month)
    LinearLayout layoutIncomeMonth;
    @InjectView(R.id.income_close)
    TextView incomeClose;
    @InjectView(R.id.layout_income_total)
    LinearLayout layoutIncomeTotal;
    @InjectView(R.id.income_more)
    ImageView incomeMore;
    @InjectView(R.id.layout_cost_month)
    LinearLayout layoutCostMonth;
    @InjectView(R.id.cost_close)
    TextView costClose;
    @InjectView(R.id.layout_cost_total)
    LinearLayout layoutCostTotal;
    @InjectView(R.id.cost_more)
    ImageView costMore;
    /**
     * Gets its data only once, from the profit list of the first response.
     */
    @InjectView(R.id.assess_lineview)
    MyLineChartView lineChartView;

    @InjectView(R.id.assess_tv_contractPrice)
    TextView assessTvContractPrice;//新合同金额
    @InjectView(R.id.assess_tv_contractPrice_afterchange)
    TextView assessTvContractPriceAfterchange;//变更后合同金额
    @InjectView(R.id.assess_tv_contract_remarks)
    TextView assessTvContractRemarks;
    @InjectView(R.id.assess_tv_measured_month)
    TextView assessTvMeasuredMonth;//当月已计量
    @InjectView(R.id.assess_tv_measured_incontract_month)
    TextView assessTvMeasuredIncontractMonth;//当月已计量---合同内
    @InjectView(R.id.assess_tv_measured_afterchange_month)
    TextView assessTvMeasuredAfterchangeMonth;//当月已计量---变更后
    @InjectView(R.id.assess_tv_measured_all)
    TextView assessTvMeasuredAll;//累计已计量
    @InjectView(R.id.assess_tv_measured_incontract_all)
    TextView assessTvMeasuredIncontractAll;//累计已计量---合同内
    @InjectView(R.id.assess_tv_measured_afterchange_all)
    TextView assessTvMeasuredAfterchangeAll;//累计已计量---变更后
    @InjectView(R.id.assess_tv_notmeasured_month)
    TextView assessTvNotmeasuredMonth;//当月未计量
    @InjectView(R.id.assess_tv_notmeasured_incontract_month)
    TextView assessTvNotmeasuredIncontractMonth;//当月未计量---合同内
    @InjectView(R.id.assess_tv_notmeasured_afterchange_month)
    TextView assessTvNotmeasuredAfterchangeMonth;//当月未计量---变更后
    @InjectView(R.id.assess_tv_notmeasured_all)
    TextView assessTvNotmeasuredAll;//累计未计量
    @InjectView(R.id.assess_tv_notmeasured_incontract_all)
    TextView assessTvNotmeasuredIncontractAll;//累计未计量---合同内
    @InjectView(R.id.assess_tv_notmeasured_afterchange_all)
    TextView assessTvNotmeasuredAfterchangeAll;//累计未计量---变更后


    @InjectView(R.id.assess_tv_income_month)
    TextView assessTvIncomeMonth;//当月收入
    @InjectView(R.id.assess_tv_income_complete_incontract_month)
    TextView assessTvIncomeCompleteIncontractMonth;//当月收入---合同内完成
    @InjectView(R.id.assess_tv_income_complete_afterchange_month)
    TextView assessTvIncomeCompleteAfterchangeMonth;//当月收入---合同外完成
    @InjectView(R.id.assess_tv_income_other_month)
    TextView assessTvIncomeOtherMonth;//当月收入---其他
    @InjectView(R.id.assess_tv_income_adjust_month)
    TextView assessTvIncomeAdjustMonth;//当月收入---调整
    @InjectView(R.id.assess_tv_income_remark)
    TextView assessTvIncomeRemark;
    @InjectView(R.id.assess_tv_income_all)
    TextView assessTvIncomeAll;//累计收入
    @InjectView(R.id.assess_tv_income_complete_incontract_all)
    TextView assessTvIncomeCompleteIncontractAll;//累计收入---合同内完成
    @InjectView(R.id.assess_tv_income_complete_afterchange_all)
    TextView assessTvIncomeCompleteAfterchangeAll;//累计收入---合同外完成
    @InjectView(R.id.assess_tv_income_other_all)
    TextView assessTvIncomeOtherAll;//累计收入---其他
    @InjectView(R.id.assess_tv_income_adjust_all)
    TextView assessTvIncomeAdjustAll;//累计收入---调整


    @InjectView(R.id.assess_tv_cost_month)
    TextView assessTvCostMonth;//当月成本
    /**
     * Each cost category pairs a circle, which shows the cost as a fraction of income, with a text
     * view showing the raw amount.
     */
    @InjectView(R.id.assess_circle_labor_month)
    AssessmentCircleView assessCircleLaborMonth;//当月成本---人工
    @InjectView(R.id.assess_tv_cost_labor_month)
    TextView assessTvCostLaborMonth;
    @InjectView(R.id.assess_circle_material_month)
    AssessmentCircleView assessCircleMaterialMonth;//当月成本---材料
    @InjectView(R.id.assess_tv_cost_material_month)
    TextView assessTvCostMaterialMonth;
    @InjectView(R.id.assess_circle_machine_month)
    AssessmentCircleView assessCircleMachineMonth;//当月成本---机械
    @InjectView(R.id.assess_tv_cost_machine_month)
    TextView assessTvCostMachineMonth;
    @InjectView(R.id.assess_circle_project_month)
    AssessmentCircleView assessCircleProjectMonth;//当月成本---项目
    @InjectView(R.id.assess_tv_cost_project_month)
    TextView assessTvCostProjectMonth;
    @InjectView(R.id.assess_circle_other_month)
    AssessmentCircleView assessCircleOtherMonth;//当月成本---其他
    @InjectView(R.id.assess_tv_cost_other_month)
    TextView assessTvCostOtherMonth;
    @InjectView(R.id.assess_tv_cost_adjust_month)
    TextView assessTvCostAdjustMonth;//当月成本---调整
    @InjectView(R.id.assess_tv_cost_remark)
    TextView assessTvCostRemark;
    @InjectView(R.id.assess_tv_cost_all)
    TextView assessTvCostAll;//累计成本
    @InjectView(R.id.assess_circle_labor_all)
    AssessmentCircleView assessCircleLaborAll;//累计成本---人工
    @InjectView(R.id.assess_tv_cost_labor_all)
    TextView assessTvCostLaborAll;
    @InjectView(R.id.assess_circle_material_all)
    AssessmentCircleView assessCircleMaterialAll;//累计成本---材料
    @InjectView(R.id.assess_tv_cost_material_all)
    TextView assessTvCostMaterialAll;
    @InjectView(R.id.assess_circle_machine_all)
    AssessmentCircleView assessCircleMachineAll;//累计成本---机械
    @InjectView(R.id.assess_tv_cost_machine_all)
    TextView assessTvCostMachineAll;
    @InjectView(R.id.assess_circle_project_all)
    AssessmentCircleView assessCircleProjectAll;//累计成本---项目
    @InjectView(R.id.assess_tv_cost_project_all)
    TextView assessTvCostProjectAll;
    @InjectView(R.id.assess_circle_other_all)
    AssessmentCircleView assessCircleOtherAll;//累计成本---其他
    @InjectView(R.id.assess_tv_cost_other_all)
    TextView assessTvCostOtherAll;
    @InjectView(R.id.assess_tv_cost_adjust_all)
    TextView assessTvCostAdjustAll;//累计成本---调整
    /**
     * Bound only; nothing in this class reads it or listens to it.
     */
    @InjectView(R.id.img_return)
    ImageView imgReturn;
    @InjectView(R.id.assess_tv_expecttotalcost)
    TextView assessTvExpectTotalCost;

    /**
     * Host activity, cast in initView. lazyLoad reads unitId from it, so initView has to run
     * before lazyLoad.
     */
    private AssessmentActivity mActivity;
    /**
     * Request type sent with every call. It stays "1" unless lazyLoad finds a unit id of "-1";
     * then it becomes "0" and stays "0" for later refreshes and month changes.
     */
    private String type = "1";
    /**
     * Id sent with each request. It is either the activity's unit id or, in the "-1" case, mPid.
     */
    private String unitId;
    private String mPid;
    /**
     * Requested month in yyyy-MM form once initView has run. The picker replaces it only with
     * months that are not earlier than the start month.
     */
    private String monthDateStr = "";
    private Dialog dateDialog;
    /**
     * Start time in seconds, as initView multiplies it by 1000 before formatting it as
     * milliseconds.
     */
    private long startTime = 0L;
    /**
     * Year and month taken from startTime, used by the picker to refuse months before the start.
     */
    private int startYear = 0, startMonth = 0;
    /**
     * Makes sure only the first setAssessInfo call sets the line chart's data; later months leave
     * the chart unchanged.
     */
    private boolean isFirstLoadLine = true;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_assess_month;
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // AssessmentActivity.
        mActivity = (AssessmentActivity) getActivity();
        mPid = mActivity.getPid();
        startTime = mActivity.getStarTime();
        // The seconds are turned into milliseconds and formatted as yyyy-MM-dd, so characters 0 to
        // 4 are the year and 5 to 7 the month. For a string like YYYY-03-DD, substring(5, 7) gives
        // "03", which parses to 3.
        startYear = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(0, 4));
        startMonth = Integer.parseInt(TimeUtils.millis2String(startTime * 1000, "yyyy-MM-dd").substring(5, 7));
        // Calendar.MONTH counts from zero, so 1 is added to get the usual month number: January
        // comes back as 0 and becomes 1.
        int ntianM = Calendar.getInstance().get(Calendar.MONTH) + 1;//当前月的数值;
        int ntianY = Calendar.getInstance().get(Calendar.YEAR);//当前年的数值;
        // currentMonth holds the zero-padded month: 3 becomes "03" and 11 stays
        // "11". The result is that monthDateStr reads "yyyy-MM", the form every request below
        // sends.
        String currentMonth = ntianM > 9 ? "" + ntianM : "0" + ntianM;
        monthDateStr = ntianY + "-" + currentMonth;
        // The label uses the same padded month as the request string, so the header and the
        // request always agree.
        assessTime.setText(ntianY + "年" + currentMonth + "月");
        // The retry action reuses whatever type, unitId and monthDateStr hold at click time, so it
        // repeats the last request, including a month picked earlier.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.getAssessUnitList(type, unitId, monthDateStr);
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isLoad comes from LazyLoadFragment. When it is already true, this call sends no request,
        // so repeated lazy loads do not fetch again.
        if (!isLoad) {
            unitId = mActivity.getUnitId();
            // A unit id of "-1" switches the query to type "0" keyed by mPid. Any other unit id is
            // sent as is with type "1".
            if (StringUtils.equals("-1", unitId)) {
                type = "0";
                unitId = mPid;
            }
            mPresenter.getAssessUnitList(type, unitId, monthDateStr);
        }
    }

    @Override
    protected AssessUnitInfoPresenter initPresenter() {
        return new AssessUnitInfoPresenter();
    }


    @OnClick({R.id.tv_time_frag_assess, R.id.measured_close, R.id.measured_more, R.id.notmeasured_close,
            R.id.notmeasured_more, R.id.income_close, R.id.income_more, R.id.cost_close, R.id.cost_more})
    public void onViewClicked(View view) {
        // Each close text and its more arrow share a case, so both controls toggle the same
        // section.
        switch (view.getId()) {
            case R.id.tv_time_frag_assess:
                // Opens the picker at the month already selected, parsed from monthDateStr by
                // DateUtil.
                showDateDialog(DateUtil.getMonthForString(monthDateStr));
                break;
            case R.id.measured_close:
            case R.id.measured_more:
                hiddenOrShow(measuredMore, layoutMeasuredMonth, layoutMeasuredTotal);
                break;
            case R.id.notmeasured_close:
            case R.id.notmeasured_more:
                hiddenOrShow(notmeasuredMore, layoutNotmeasuredMonth, layoutNotmeasuredTotal);
                break;
            case R.id.income_close:
            case R.id.income_more:
                hiddenOrShow(incomeMore, layoutIncomeMonth, layoutIncomeTotal);
                break;
            case R.id.cost_close:
            case R.id.cost_more:
                hiddenOrShow(costMore, layoutCostMonth, layoutCostTotal);
                break;
            default:
                break;
        }
    }

    /**
     * Flips the arrow between VISIBLE and INVISIBLE; an arrow in any other state, such as GONE,
     * becomes VISIBLE. INVISIBLE keeps the arrow's space, so the header layout does not shift.
     * Both panels are then toggled in the same click.
     */
    private void hiddenOrShow(View view, View months, View total) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // A new HiddenAnimUtils is built for each panel on every click. Toggling both panels
        // together keeps the month and cumulative views in step with the arrow.
        HiddenAnimUtils.newInstance(getActivity(), months).toggle();
        HiddenAnimUtils.newInstance(getActivity(), total).toggle();
    }

    /**
     * Builds a new MonthPickerDialog on each call and stores it in dateDialog. data holds the year
     * at index 0 and the month at index 1.
     */
    private void showDateDialog(List<Integer> data) {
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext());
        // Selected year and month are each passed one below their parsed values. The maximum month
        // below is lowered by one in the same way, so selection and limit use the same scale.
        builder.setSelectYear(data.get(0) - 1);
        builder.setSelectMonth(data.get(1) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1) - 1);
        builder.setOnDateSelectedListener(new MonthPickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // The callback's date[1] is a 1-based month, padded to two digits so that
                // selectedMonth matches the yyyy-MM form of monthDateStr.
                String selectedMonth = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]);
                // Accepts any later year, or the start year at or after the start month. With
                // start year Y and start month 3: Y month 2 is refused, Y month 3 is accepted, and
                // any month of Y plus 1 is accepted.
                if (date[0] > startYear || (date[0] == startYear && date[1] >= startMonth)) {
                    monthDateStr = selectedMonth;
                    assessTime.setText(date[0] + "年" + (date[1] > 9 ? date[1] : "0" + date[1]) + "月");
                    mPresenter.getAssessUnitList(type, unitId, monthDateStr);
                } else {
                    // A refused month leaves monthDateStr, the label and the loaded data
                    // unchanged.
                    showToastMeassge("不能小于项目开工时间");
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dateDialog = builder.create();
        dateDialog.show();
    }

    /**
     * Empty, so the state layout keeps showing whatever view it had when a request starts.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Switching to the content view is the only thing this callback does.
     */
    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showEmpty() {
        stateLayout.showEmptyView();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    /**
     * Fills every display field from one response. The month figures come from getThisMouth and
     * the cumulative ones from getCumulative. Several totals are computed here rather than read
     * from the response.
     */
    @Override
    public void setAssessInfo(AssessInfo assessInfo) {
        // Appending "" turns each number into text, since setText with an int would instead be
        // read as a resource id.
        assessTvContractPrice.setText(assessInfo.getContractPrice() + "");
        assessTvContractPriceAfterchange.setText(assessInfo.getContractPrice_afterChange() + "");
        assessTvExpectTotalCost.setText(assessInfo.getExpectTotalCost() + "");
        // Builds an HTML string in which the counts use a darker colour inside lighter text. The
        // third count is computed here: 3 on-time and 1 late report show as 4 in total.
        assessTvContractRemarks.setText(Html.fromHtml("<font color='#CACACA'>备注：当月报表已报<font color='#898989'>" + assessInfo.getUploadNum() +
                "</font>次，迟报<font color='#898989'>" + assessInfo.getLateUploadNum() + "</font>次，累计<font color='#898989'>" +
                (assessInfo.getUploadNum() + assessInfo.getLateUploadNum()) + "</font>次。" + "</font>"));

        // Evaluation runs left to right, so the two numbers are added before "" is appended. 100
        // plus 20 shows "120", whereas putting "" first would show "10020".
        assessTvMeasuredMonth.setText(assessInfo.getThisMouth().getMeasureValue_incontract() + assessInfo.getThisMouth().getMeasureValue_afterChange() + "");
        assessTvMeasuredIncontractMonth.setText(assessInfo.getThisMouth().getMeasureValue_incontract() + "");
        assessTvMeasuredAfterchangeMonth.setText(assessInfo.getThisMouth().getMeasureValue_afterChange() + "");
        assessTvMeasuredAll.setText(assessInfo.getCumulative().getMeasureValue_incontract() + assessInfo.getCumulative().getMeasureValue_afterChange() + "");
        assessTvMeasuredIncontractAll.setText(assessInfo.getCumulative().getMeasureValue_incontract() + "");
        assessTvMeasuredAfterchangeAll.setText(assessInfo.getCumulative().getMeasureValue_afterChange() + "");
        assessTvNotmeasuredMonth.setText(assessInfo.getThisMouth().getNotmeasureValue_incontract() + assessInfo.getThisMouth().getNotmeasureValue_afterChange() + "");
        assessTvNotmeasuredIncontractMonth.setText(assessInfo.getThisMouth().getNotmeasureValue_incontract() + "");
        assessTvNotmeasuredAfterchangeMonth.setText(assessInfo.getThisMouth().getNotmeasureValue_afterChange() + "");
        assessTvNotmeasuredAll.setText(assessInfo.getCumulative().getNotmeasureValue_incontract() + assessInfo.getCumulative().getNotmeasureValue_afterChange() + "");
        assessTvNotmeasuredIncontractAll.setText(assessInfo.getCumulative().getNotmeasureValue_incontract() + "");
        assessTvNotmeasuredAfterchangeAll.setText(assessInfo.getCumulative().getNotmeasureValue_afterChange() + "");

        assessTvIncomeCompleteIncontractMonth.setText(assessInfo.getThisMouth().getCompleteValue_incontract() + "");
        assessTvIncomeCompleteAfterchangeMonth.setText(assessInfo.getThisMouth().getCompleteValue_afterChange() + "");
        assessTvIncomeOtherMonth.setText(assessInfo.getThisMouth().getOtherIncome() + "");
        assessTvIncomeAdjustMonth.setText(assessInfo.getThisMouth().getAdjustIncomeNum() + "");
        // A missing adjustment remark shows the 暂无 placeholder rather than the text "null".
        if (assessInfo.getThisMouth().getRemark_adjustIncome() == null) {
            assessTvIncomeRemark.setText("备注：" + "暂无");
        } else {
            assessTvIncomeRemark.setText("备注：" + assessInfo.getThisMouth().getRemark_adjustIncome());
        }

        // Month income is the sum of four parts, adjustment included. For example, 500 + 200 + 100
        // + 50 gives 750, and the same number is the denominator for the month cost circles.
        int currentMonthIncome = assessInfo.getThisMouth().getCompleteValue_incontract() + assessInfo.getThisMouth().getCompleteValue_afterChange() +
                assessInfo.getThisMouth().getOtherIncome() + assessInfo.getThisMouth().getAdjustIncomeNum();
        assessTvIncomeMonth.setText(currentMonthIncome + "");
        assessTvIncomeCompleteIncontractAll.setText(assessInfo.getCumulative().getCompleteValue_incontract() + "");
        assessTvIncomeCompleteAfterchangeAll.setText(assessInfo.getCumulative().getCompleteValue_afterChange() + "");
        assessTvIncomeOtherAll.setText(assessInfo.getCumulative().getOtherIncome() + "");
        assessTvIncomeAdjustAll.setText(assessInfo.getCumulative().getAdjustIncomeNum() + "");
        int allIncome = assessInfo.getCumulative().getCompleteValue_incontract() + assessInfo.getCumulative().getCompleteValue_afterChange() +
                assessInfo.getCumulative().getOtherIncome() + assessInfo.getCumulative().getAdjustIncomeNum();
        assessTvIncomeAll.setText(allIncome + "");

        // 收入为0时用极大值作分母，使占比趋近于0
        float tempIncome = (currentMonthIncome == 0 ? Integer.MAX_VALUE : currentMonthIncome);

        // Each circle gets its cost divided by the float denominator. With labour cost 300 and
        // month income 1200, the circle receives 0.25 and the label 人工.
        assessCircleLaborMonth.setProgress(assessInfo.getThisMouth().getLaborCost() / tempIncome, "人工");
        assessTvCostLaborMonth.setText(assessInfo.getThisMouth().getLaborCost() + "");

        assessCircleMaterialMonth.setProgress(assessInfo.getThisMouth().getMaterialCost() / tempIncome, "材料");
        assessTvCostMaterialMonth.setText(assessInfo.getThisMouth().getMaterialCost() + "");

        assessCircleMachineMonth.setProgress(assessInfo.getThisMouth().getMechanicalCost() / tempIncome, "机械");
        assessTvCostMachineMonth.setText(assessInfo.getThisMouth().getMechanicalCost() + "");

        assessCircleProjectMonth.setProgress(assessInfo.getThisMouth().getProjectCost() / tempIncome, "项目部");
        assessTvCostProjectMonth.setText(assessInfo.getThisMouth().getProjectCost() + "");

        assessCircleOtherMonth.setProgress(assessInfo.getThisMouth().getOtherCost() / tempIncome, "其他");
        assessTvCostOtherMonth.setText(assessInfo.getThisMouth().getOtherCost() + "");

        assessTvCostAdjustMonth.setText(assessInfo.getThisMouth().getAdjustCostNum() + "");
        if (assessInfo.getThisMouth().getRemark_adjustCost() == null) {
            assessTvCostRemark.setText("备注：" + "暂无");
        } else {
            assessTvCostRemark.setText("备注：" + assessInfo.getThisMouth().getRemark_adjustCost());
        }

        // Month cost total adds the five categories only; the adjustment shown above is not part
        // of this sum.
        assessTvCostMonth.setText((assessInfo.getThisMouth().getLaborCost() + assessInfo.getThisMouth().getMaterialCost() + assessInfo.getThisMouth().getMechanicalCost() +
                assessInfo.getThisMouth().getProjectCost() + assessInfo.getThisMouth().getOtherCost()) + "");

        // Same zero-income guard as for the month figures, applied to cumulative income for the
        // cumulative circles.
        float tempAll = (allIncome == 0 ? Integer.MAX_VALUE : allIncome);

        assessCircleLaborAll.setProgress(assessInfo.getCumulative().getLaborCost() / tempAll, "人工");
        assessTvCostLaborAll.setText(assessInfo.getCumulative().getLaborCost() + "");

        assessCircleMaterialAll.setProgress(assessInfo.getCumulative().getMaterialCost() / tempAll, "材料");
        assessTvCostMaterialAll.setText(assessInfo.getCumulative().getMaterialCost() + "");

        assessCircleMachineAll.setProgress(assessInfo.getCumulative().getMechanicalCost() / tempAll, "机械");
        assessTvCostMachineAll.setText(assessInfo.getCumulative().getMechanicalCost() + "");

        assessCircleProjectAll.setProgress(assessInfo.getCumulative().getProjectCost() / tempAll, "项目部");
        assessTvCostProjectAll.setText(assessInfo.getCumulative().getProjectCost() + "");

        assessCircleOtherAll.setProgress(assessInfo.getCumulative().getOtherCost() / tempAll, "其他");
        assessTvCostOtherAll.setText(assessInfo.getCumulative().getOtherCost() + "");

        assessTvCostAdjustAll.setText(assessInfo.getCumulative().getAdjustCostNum() + "");

        // Cumulative cost total likewise adds the five categories and leaves out the cumulative
        // adjustment.
        assessTvCostAll.setText((assessInfo.getCumulative().getLaborCost() + assessInfo.getCumulative().getMaterialCost() + assessInfo.getCumulative().getMechanicalCost() +
                assessInfo.getCumulative().getProjectCost() + assessInfo.getCumulative().getOtherCost()) + "");

        // The flag is cleared before the data is set, so later calls for other months skip the
        // chart entirely.
        if (isFirstLoadLine) {
            isFirstLoadLine = false;
            lineChartView.setData(assessInfo.getProfit());
        }

    }


    private List<AssessInfo.ProfitBean> getData() {
        List<AssessInfo.ProfitBean> profitBeans = new ArrayList<>();
        AssessInfo.ProfitBean bean1 = new AssessInfo.ProfitBean();
        bean1.setAddtime(1504195200);
        bean1.setProfit(14);
        AssessInfo.ProfitBean bean2 = new AssessInfo.ProfitBean();
        bean2.setAddtime(1503202819);
        bean2.setProfit(54);
        AssessInfo.ProfitBean bean3 = new AssessInfo.ProfitBean();
        bean3.setAddtime(1500524419);
        bean3.setProfit(99);
        AssessInfo.ProfitBean bean4 = new AssessInfo.ProfitBean();
        bean4.setAddtime(1497932419);
        bean4.setProfit(-29);
        AssessInfo.ProfitBean bean5 = new AssessInfo.ProfitBean();
        bean5.setAddtime(1495254019);
        bean5.setProfit(-23);
        AssessInfo.ProfitBean bean6 = new AssessInfo.ProfitBean();
        bean6.setAddtime(1492662019);
        bean6.setProfit(-12);
        AssessInfo.ProfitBean bean7 = new AssessInfo.ProfitBean();
        bean7.setAddtime(1489983619);
        bean7.setProfit(-8);
        AssessInfo.ProfitBean bean8 = new AssessInfo.ProfitBean();
        bean8.setAddtime(1487564419);
        bean8.setProfit(131);

        profitBeans.add(bean1);
        profitBeans.add(bean2);
        profitBeans.add(bean3);
        profitBeans.add(bean4);
        profitBeans.add(bean5);
        profitBeans.add(bean6);
        profitBeans.add(bean7);
        profitBeans.add(bean8);

        return profitBeans;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to follow super.onCreateView, which produces the view that the ids are
        // searched in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown; they are null until the next
        // onCreateView injects them again.
        ButterKnife.reset(this);
    }
}
