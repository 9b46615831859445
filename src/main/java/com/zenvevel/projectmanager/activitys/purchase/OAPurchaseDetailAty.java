/*
 * Loads and shows one purchase request and its approval steps, for the id passed in the launching
 * intent. initView reads that id and the stored OA user id, sets up the progress list, and calls
 * getData. getData sends both the detail request and the approval-progress request through
 * OAPurchaseDetailPresenter using one OAPurchaseDetailBody. The presenter answers through one of
 * the setData overloads, which fill the detail text views, and through setProgress, which hands
 * the approval steps to the adapter. A collapse button animates the material section in and out,
 * and a successful OA login repeats both requests.
 */
package com.zenvevel.projectmanager.activitys.purchase;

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
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.purchase.adapter.OAApprovalProcessAdapter;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailBody;
import com.zenvevel.projectmanager.activitys.purchase.entity.OAPurchaseDetailEntity;
import com.zenvevel.projectmanager.activitys.purchase.presenter.OAPurchaseDetailPresenter;
import com.zenvevel.projectmanager.activitys.purchase.view.OAPurchaseDetailView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.oa.OAApprovalProcessEntity;
import com.zenvevel.projectmanager.http.oa.OAList;
import com.zenvevel.projectmanager.uitls.HiddenAnimUtils;

public class OAPurchaseDetailAty extends BaseActivity<OAPurchaseDetailView, OAPurchaseDetailPresenter> implements OAPurchaseDetailView {


    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_numbering)
    TextView tvNumbering;
    @InjectView(R.id.tv_application_type)
    TextView tvApplicationType;
    @InjectView(R.id.tv_application_reason)
    TextView tvApplicationReason;
    @InjectView(R.id.tv_use_department)
    TextView tvUseDepartment;
    @InjectView(R.id.tv_user)
    TextView tvUser;
    @InjectView(R.id.tv_application_time)
    TextView tvApplicationTime;
    @InjectView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @InjectView(R.id.btn_collapse)
    TextView btnCollapse;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_specification)
    TextView tvSpecification;
    @InjectView(R.id.tv_quantity)
    TextView tvQuantity;
    @InjectView(R.id.tv_unit)
    TextView tvUnit;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_total_cost)
    TextView tvTotalCost;
    @InjectView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @InjectView(R.id.tv_contract)
    TextView tvContract;
    @InjectView(R.id.tv_remarks)
    TextView tvRemarks;
    @InjectView(R.id.list_progress)
    RecyclerView listProgress;
    @InjectView(R.id.layout_purchase_details)
    LinearLayout layoutPurchaseDetails;
    /**
     * id and uid are set once in initView and reused by every getData call, including the one
     * after login.
     */
    private int id;
    private String uid;
    private OAApprovalProcessAdapter progressAdapter;


    /**
     * The caller's id travels as the int extra id. initView reads it back, with 0 as the default
     * when the extra is absent.
     */
    public static Intent newIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, OAPurchaseDetailAty.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technology_purchase_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        // The heading goes to mToolTitle, not the injected title field, which this activity never
        // sets.
        mToolTitle.setText(R.string.purchase_requisition_details);
        id = getIntent().getIntExtra("id", 0);
        uid = PmApplication.getSpUtils().getString("oauserid");

        progressAdapter = new OAApprovalProcessAdapter(getBaseContext());
        listProgress.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        listProgress.setNestedScrollingEnabled(false);
        listProgress.setAdapter(progressAdapter);

        // getData runs only after progressAdapter is assigned, since setProgress writes into it.
        getData();
    }

    @Override
    protected OAPurchaseDetailPresenter initPresenter() {
        return new OAPurchaseDetailPresenter();
    }

    private void getData() {
        OAPurchaseDetailBody detailBody = new OAPurchaseDetailBody(id);
        // Both requests share the same body and user id, and their responses arrive separately
        // through setData and setProgress.
        mPresenter.getTechnologyPurchaseDetail(uid, detailBody);
        mPresenter.queryApprovalProgress(uid, detailBody);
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
    public void setData(OAList<OAPurchaseDetailEntity> result) {
        // Precondition: the result list and the first entry's materials list each hold at least
        // one item. Only the first of each is shown, and an empty list throws
        // IndexOutOfBoundsException.
        OAPurchaseDetailEntity purchaseDetailEntity = result.getResult().get(0);
        tvNumbering.setText(purchaseDetailEntity.getNumber());
        // The type label is fixed text rather than a value read from the entity.
        tvApplicationType.setText("采购申请");
        tvApplicationReason.setText(purchaseDetailEntity.getReason());
        tvUseDepartment.setText(purchaseDetailEntity.getDname());
        tvUser.setText(purchaseDetailEntity.getVname());
        tvApplicationTime.setText(purchaseDetailEntity.getStart());
        tvDeliveryTime.setText(purchaseDetailEntity.getPhope());
        OAPurchaseDetailEntity.MaterialsBean materialsBean = purchaseDetailEntity.getMaterials().get(0);
        tvName.setText(materialsBean.getPmname());
        tvSpecification.setText(materialsBean.getSpec());
        tvQuantity.setText(materialsBean.getNum());
        tvUnit.setText(materialsBean.getUnit());
        // The unit price and the total are shown with 元 appended.
        tvPrice.setText(materialsBean.getPrice() + "元");
        tvTotalCost.setText(purchaseDetailEntity.getTprice() + "元");
        tvPaymentMethod.setText(purchaseDetailEntity.getPay_method());
        // A has_ledger value of 0 shows 无; any other value, negatives included, shows 有.
        if (purchaseDetailEntity.getHas_ledger() == 0) {
            tvContract.setText("无");
        } else {
            tvContract.setText("有");
        }
        tvRemarks.setText(purchaseDetailEntity.getRemark());
    }

    @Override
    public void setData(OAPurchaseDetailEntity result) {
        tvNumbering.setText(result.getNumber());
        tvApplicationType.setText("采购申请");
        tvApplicationReason.setText(result.getReason());
        tvUseDepartment.setText(result.getDname());
        tvUser.setText(result.getVname());
        tvApplicationTime.setText(result.getStart());
        tvDeliveryTime.setText(result.getPhope());
        OAPurchaseDetailEntity.MaterialsBean materialsBean = result.getMaterials().get(0);
        tvName.setText(materialsBean.getPmname());
        tvSpecification.setText(materialsBean.getSpec());
        tvQuantity.setText(materialsBean.getNum());
        tvUnit.setText(materialsBean.getUnit());
        tvPrice.setText(materialsBean.getPrice() + "元");
        tvTotalCost.setText(result.getTprice() + "元");
        tvPaymentMethod.setText(result.getPay_method());
        if (result.getHas_ledger() == 0) {
            tvContract.setText("无");
        } else {
            tvContract.setText("有");
        }
        tvRemarks.setText(result.getRemark());
    }

    @Override
    public void setProgress(OAApprovalProcessEntity result) {
        // Replaces the adapter data with the exams list held inside the result's result object.
        progressAdapter.setData(result.getResult().getExams());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @OnClick(R.id.btn_collapse)
    public void onViewClicked() {
        // The button's state is set from the visibility before the toggle runs. A visible section
        // is about to collapse, so the label switches to expand.
        if (layoutPurchaseDetails.getVisibility() == View.VISIBLE) {
            btnCollapse.setSelected(false);
            btnCollapse.setText(R.string.expand);
        } else {
            btnCollapse.setSelected(true);
            btnCollapse.setText(R.string.collapse);
        }

        HiddenAnimUtils.newInstance(this, layoutPurchaseDetails)
                .toggle();

    }

    @Override
    public void showUnLoginView() {
        // Only prompts for OA login; after a successful login, loginSuccessful reruns getData so
        // both requests are sent again.
        confirmDialog(false, "", "当前没有登录OA系统，立即登录。");

    }

    @Override
    public void loginSuccessful() {
        getData();
    }
}
