/*
 * Shows project assessment figures: totals, cumulative and monthly values for income, metering,
 * other income, cost and benefit, for one project and optionally one of its work areas. initView
 * sends a first getAssessment with empty project and area ids. setAssessmentData answers that
 * first call by building the project and area picker lists, selecting the first project and
 * requesting again; later responses fill the figures. Picking a project, area or month in
 * onViewClicked updates mPid, areaId or tvDate and requests again. Every request and response
 * therefore reads the shared state in mPid, areaId and the two picker positions.
 */
package com.zenvevel.projectmanager.activitys.assess;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.assess.entity.AssessmentEntity;
import com.zenvevel.projectmanager.activitys.assess.presenter.AssessPresenter;
import com.zenvevel.projectmanager.activitys.assess.view.AssessView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.StringSelfUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 项目考核
 */
public class AssessActivity extends BaseActivity<AssessView,AssessPresenter>implements AssessView{


    @InjectView(R.id.layout_linear)
    LinearLayout layoutLinear;
    @InjectView(R.id.tv_project_name)
    TextView tvProjectName;
    @InjectView(R.id.tv_work_area)
    TextView tvWorkArea;
    @InjectView(R.id.tv_all_price)
    TextView tvAllPrice;
    @InjectView(R.id.tv_change_all_price)
    TextView tvChangeAllPrice;
    @InjectView(R.id.tv_add_value_income)
    TextView tvAddValueIncome;
    @InjectView(R.id.tv_month_value_income)
    TextView tvMonthValueIncome;
    @InjectView(R.id.tv_add_value_measure)
    TextView tvAddValueMeasure;
    @InjectView(R.id.tv_month_value_measure)
    TextView tvMonthValueMeasure;
    @InjectView(R.id.tv_add_other_income)
    TextView tvAddOtherIncome;
    @InjectView(R.id.tv_month_other_income)
    TextView tvMonthOtherIncome;
    @InjectView(R.id.tv_add_cost)
    TextView tvAddCost;
    @InjectView(R.id.tv_month_cost)
    TextView tvMonthCost;
    @InjectView(R.id.tv_add_benefit)
    TextView tvAddBenefit;
    @InjectView(R.id.tv_month_benefit)
    TextView tvMonthBenefit;
    @InjectView(R.id.tv_date)
    TextView tvDate;


    /**
     * Replaced by each showLoading call and dismissed by hideLoading, which reads it without a
     * null check and so relies on showLoading having run first.
     */
    private AlertDialog dialogLoading;

    /**
     * The current month as yyyy-MM, set in initView and sent with the first two requests. Later
     * requests take the month from tvDate through getSelectMonth.
     */
    private String monthDateStr = "";
    private List<AssessmentEntity.ListBeanAll> listBeanAlls;
    /**
     * Selected project id. Empty means no project is chosen yet, which setAssessmentData treats as
     * the first-load case.
     */
    private String mPid = "";
    /**
     * Selected area id. Empty means all areas of the project and matches the "全部" entry at index 0
     * of each area list.
     */
    private String areaId = "";
    /**
     * Holds two parallel lists under "listObjectId" and "listObjectName", with one index per
     * project.
     */
    HashMap<String,List>mapAssessment = null;
    /**
     * The area id and name lists of one project. After the build loop it holds the last project's
     * lists.
     */
    HashMap<String,List>mapArea = null;
    /**
     * Index into the project lists and into mapAreaList. It stays -1 until the first response
     * arrives.
     */
    private int currentObjectNamePosition = -1;
    /**
     * One area map per project, in the same order as listObjectId.
     */
    List<HashMap<String,List>>mapAreaList = null;
    /**
     * Index into the current project's area lists, where 0 is "全部".
     */
    private int  currentAreaNamePosition = -1;

    @Override
    protected int getLayoutId() {
        // Sets the isStatusBar flag inherited from BaseActivity as a side effect of supplying the
        // layout.
        isStatusBar = true;
        return R.layout.activity_project_assess;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the toolbar transparent over layoutLinear and shows the date-picker icon on the
        // right.
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutLinear);
        mToolbarCus.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        mToolTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        ivBack.setImageResource(R.mipmap.btn_back);
        mToolTitle.setText("项目考核");
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.icon_date_project);
        monthDateStr = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM");
        tvDate.setText(getCurrentMonth());
        // The work-area selector stays hidden and unclickable until the first response builds
        // mapAreaList. Clicking it earlier would index that list while it is still null.
        tvWorkArea.setVisibility(View.INVISIBLE);
        tvWorkArea.setClickable(false);
        // First request with empty mPid and areaId. setAssessmentData handles it as the bootstrap
        // call.
        mPresenter.getAssessment(mUid,mPid,areaId,monthDateStr);
    }

    @Override
    protected AssessPresenter initPresenter() {
        return new AssessPresenter();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.tv_project_name, R.id.tv_work_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project_name:
                // Shows no picker while the first response is missing or produced no projects.
                if (mapAssessment == null || mapAssessment.get("listObjectName") == null || mapAssessment.get("listObjectName").size() ==0){
                    ToastUtils.showShortToast("暂无相关数据");
                    return;
                }
                DataPickerUtils.showDataDialog(this,tvProjectName, mapAssessment.get("listObjectName"), currentObjectNamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int i) {
                        currentObjectNamePosition = i;
                        // listObjectId runs parallel to listObjectName, so the picked index i also
                        // gives the project's id.
                        mPid = (String) mapAssessment.get("listObjectId").get(i);
                        // Choosing a new project resets the area to the "全部" entry and clears
                        // areaId, so the next request covers the whole project.
                        tvWorkArea.setText("全部");
                        currentAreaNamePosition = 0;
                        areaId = "";
                        mPresenter.getAssessment(mUid ,mPid, areaId,getSelectMonth(tvDate.getText().toString().trim()));
                    }
                }, new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        tvProjectName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.btn_map_arrowdown),null);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        tvProjectName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.btn_map_arrowright),null);
                    }
                });
                break;
            case R.id.iv_toolbar_right:
                // The month picker writes the chosen month into tvDate. The callback then requests
                // again with the current project and area, converting that text through
                // getSelectMonth.
                TimeDialogUtils.showMonthDialogChn(this,tvDate,new TimeDialogUtils.DateSelectedListener(){
                    @Override
                    public void onDateSelected() {
                        mPresenter.getAssessment(mUid ,mPid, areaId,getSelectMonth(tvDate.getText().toString().trim()));
                    }
                });
                break;
            case R.id.tv_work_area:
                // Reads the area lists of the currently selected project. Position 0 is the "全部"
                // entry.
                DataPickerUtils.showDataDialog(this, tvWorkArea, mapAreaList.get(currentObjectNamePosition).get("listAreaName"), currentAreaNamePosition,
                        new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int i) {
                        currentAreaNamePosition = i;
                        areaId = (String) mapAreaList.get(currentObjectNamePosition).get("listAreaId").get(i);
                        // Index 0 is the "全部" entry, whose stored id is already empty, so areaId
                        // stays empty for the all-areas case.
                        if (i==0){
                            areaId = "";
                        }
                        mPresenter.getAssessment(mUid, mPid, areaId, getSelectMonth(tvDate.getText().toString().trim()));
                    }
                }, new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                tvWorkArea.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.btn_map_arrowdown), null);
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                tvWorkArea.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.btn_map_arrowright), null);
                            }
                        });
                break;
        }
    }

    /**
     * Builds the label "YYYY年M月" with no zero padding; Calendar.MONTH is zero-based, hence the +1.
     * getSelectMonth parses this same format back.
     */
    private String getCurrentMonth(){
        //获取当前时间日期
        Calendar c = Calendar.getInstance();
        //获取数字
        int month = c.get(Calendar.MONTH) + 1;
        //获取字符串
        return c.get(Calendar.YEAR) + "年" + month + "月";
    }


    /**
     * 根据月份返回查询月份
     */
    private String getSelectMonth(String str){

            // Takes the first four characters as the year and the text from index 5 up to the
            // final character as the month. It expects a four-digit year, one separator and a
            // trailing 月. For "YYYY年7月" the month is 7 and the result is "YYYY-07", while 10 to 12
            // stay unpadded. Text in any other shape throws from substring or parseInt.
            String year = str.substring(0,4);
            int month = Integer.parseInt(str.substring(5,str.length()-1));
            return year+"-"+(month>9?month:"0"+month);
    }

    @Override
    public void setAssessmentData(AssessmentEntity assessmentEntity) {
        if (mPid.equals("")){
            if (areaId.equals("")){
                    tvWorkArea.setClickable(true);
                    mapAssessment = new HashMap<>();
                    mapAreaList = new ArrayList<>();
                    List<String> listObjectId = new ArrayList<>();
                    List<String>listObjectName  = new ArrayList<>();
                    // For each project, stores its id and name at the same index and builds its
                    // area lists with "全部" prepended at 0. Area picker index i therefore maps to
                    // response area i-1.
                    for (int i = 0;i<assessmentEntity.getListBeanAll().size();i++){
                        listObjectId.add(assessmentEntity.getListBeanAll().get(i).getObjectId());
                        listObjectName.add(assessmentEntity.getListBeanAll().get(i).getObjectName());
                        List<AssessmentEntity.ListBeanAll.ListBeanArea> listBeanAreas = assessmentEntity.getListBeanAll().get(i).getListBeanArea();
                        List<String>listBeanAreaId = new ArrayList<>();
                        List<String>listBeanAreaName = new ArrayList<>();
                        listBeanAreaId.add("");
                        listBeanAreaName.add("全部");
                        mapArea = new HashMap<>();
                        for (int j = 0;j<listBeanAreas.size();j++){
                            listBeanAreaId.add(listBeanAreas.get(j).getAreaId());
                            listBeanAreaName.add(listBeanAreas.get(j).getAreaName());
                        }
                        mapArea.put("listAreaId",listBeanAreaId);
                        mapArea.put("listAreaName",listBeanAreaName);
                        mapAreaList.add(mapArea);
                    }
                    mapAssessment.put("listObjectId",listObjectId);
                    mapAssessment.put("listObjectName",listObjectName);
                    listBeanAlls = assessmentEntity.getListBeanAll();
                    // Selects the first project and at once requests again. Because mPid is now
                    // non-empty, that second response takes the figures branch. An empty project
                    // list throws at get(0).
                    mPid = listBeanAlls.get(0).getObjectId();
                    tvProjectName.setText(listBeanAlls.get(0).getObjectName());
                    currentObjectNamePosition = 0;
                    currentAreaNamePosition = 0;

                    tvWorkArea.setVisibility(View.VISIBLE);
                    // mapArea holds the last project's lists here. Every area list starts with
                    // "全部" at index 0, so position 0 shows "全部" whichever project built it.
                    tvWorkArea.setText((String) mapArea.get("listAreaName").get(currentAreaNamePosition));
                    mPresenter.getAssessment(mUid,mPid,areaId,monthDateStr);
            }
        }else {
            if (areaId.equals("")) {
                tvWorkArea.setText("全部");
                // This -1 becomes the starting position the area picker receives the next time it
                // opens.
                currentAreaNamePosition = -1;
                // Each metric pair sends its _t value to the cumulative (Add) view and its _p
                // value to the month view. Every value passes through
                // StringSelfUtils.converYuanToTenThousand.
                tvAllPrice.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getOriginal()));
                tvChangeAllPrice.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getChangesTotal()));
                tvAddValueIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getValue_t()));
                tvMonthValueIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getValue_p()));
                tvAddValueMeasure.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getMetering_t()));
                tvMonthValueMeasure.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getMetering_p()));
                tvAddOtherIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getOther_t()));
                tvMonthOtherIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getOther_p()));
                tvAddCost.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getCost_t()));
                tvMonthCost.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getCost_p()));
                tvAddBenefit.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getBenefit_t()));
                tvMonthBenefit.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getBenefit_p()));
            }else {
                LogUtils.e("外层size = "+assessmentEntity.getListBeanAll().size());
                LogUtils.e("内层size = "+assessmentEntity.getListBeanAll().get(0).getListBeanArea().size());
                // The area case leaves tvAllPrice and tvChangeAllPrice at their earlier project
                // values. It reads the figures from the first area of the first entry.
                tvAddValueIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getValue_t()));
                tvMonthValueIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getValue_p()));
                tvAddValueMeasure.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getMetering_t()));
                tvMonthValueMeasure.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getMetering_p()));
                tvAddOtherIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getOther_t()));
                tvMonthOtherIncome.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getOther_p()));
                tvAddCost.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getCost_t()));
                tvMonthCost.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getCost_p()));
                tvAddBenefit.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getBenefit_t()));
                tvMonthBenefit.setText(StringSelfUtils.converYuanToTenThousand(assessmentEntity.getListBeanAll().get(0).getListBeanArea().get(0).getBenefit_p()));
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog and overwrites the reference, so hideLoading can dismiss
        // only the latest one.
        dialogLoading = CommDialogUtil.showLoadingDialog(this, "加载中···");
    }

    @Override
    public void hideLoading() {
        if (dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        ToastUtils.showShortToast("暂没有相关数据");
    }

    @Override
    public void showError() {
     ToastUtils.showShortToast("数据加载出错");
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShortToast("网络异常");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, cancels the RxApiManager work registered under the
        // "getAssessment" tag.
        RxApiManager.get().cancel("getAssessment");
    }
}
