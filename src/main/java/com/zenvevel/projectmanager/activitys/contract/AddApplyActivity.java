/*
 * Lets the user start or edit a contract application: pick a project and a contract type, fill in
 * text fields, choose four values from lists supplied by the presenter, attach pictures and
 * submit. initView asks AddApplyPresenter for the projects and, when an "id" extra is present, for
 * the existing record; results come back through updateProjects, updateInfo and setManUnit.
 * Picking a project or a type clears the four party fields and, once both are set, requests fresh
 * lists with getManUnit. The submit button opens confirmDialog; the overridden dialogSure runs
 * submit, which validates the fields in order and calls addContract. addSuc shows a result dialog
 * whose dismissal broadcasts refresh events and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.entity.AddManUnitEntity;
import com.zenvevel.projectmanager.activitys.contract.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.contract.presenter.AddApplyPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.AddApplyView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements AddApplyView itself, so the presenter's results reach the form through the callback
 * methods below.
 */
public class AddApplyActivity extends BaseActivity<AddApplyView, AddApplyPresenter> implements AddApplyView {


    @InjectView(R.id.tv_prj)
    TextView tvPrj;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.tv_htbh)
    EditText tvHtbh;
    @InjectView(R.id.tv_htmc)
    EditText tvHtmc;
    @InjectView(R.id.tv_wfdwmc)
    EditText tvWfdwmc;
    @InjectView(R.id.tv_wffzr)
    EditText tvWffzr;
    @InjectView(R.id.tv_dfdwmc)
    EditText tvDfdwmc;
    @InjectView(R.id.tv_dffzr)
    EditText tvDffzr;
    @InjectView(R.id.tv_remark)
    EditText tvRemark;
    @InjectView(R.id.arrow3)
    ImageView arrow3;
    @InjectView(R.id.arrow4)
    ImageView arrow4;
    @InjectView(R.id.arrow5)
    ImageView arrow5;
    @InjectView(R.id.arrow6)
    ImageView arrow6;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;

    /**
     * Choices for the four party pickers, replaced together by setManUnit; until then they are
     * null, which the pickers treat the same as an empty list.
     */
    private List<String> listManOur;
    private List<String> listManOther;
    private List<String> listUnitOur;
    private List<String> listUnitOther;

    /**
     * Names for the project picker, built in the order of projects.getList(), so a picked index
     * maps straight back to a project.
     */
    List<String> projectStrs;
    ProjectEntity projects;
    String prjId;  //项目id
    /**
     * Normalised to empty in initView when no id is passed; submit hands it to addContract in both
     * cases.
     */
    String aid="";   //编辑时有值
    int contractType; //合同类型 1劳务合同2框架协议3物资合同
    /**
     * Loading dialog created on the first showLoading and reused afterwards.
     */
    AlertDialog dialog;

    //图片
    private List<DetailEntity.FileBean> listPic = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.aty_add_apply_contract;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A non-empty "id" extra switches the screen into edit mode.
        aid = getIntent().getStringExtra("id");

        mToolTitle.setText("发起合同申请");
        //获取项目
        mPresenter.getProgects(mUid);

        if (!TextUtils.isEmpty(aid)) {
            // Integer.parseInt throws on a non-numeric id, so callers must pass the record id as a
            // number string.
            mPresenter.getDetail(mUid, Integer.parseInt(aid));
        }else {
            aid = "";
            // A new form starts with one null entry in listPic, which is sent along on submit; in
            // edit mode updateInfo replaces the list with the record's files.
            listPic.add(null);
        }
    }

    @Override
    protected AddApplyPresenter initPresenter() {
        return new AddApplyPresenter();
    }

    @OnClick({R.id.btn_submit, R.id.tv_prj, R.id.tv_type, R.id.arrow3, R.id.arrow4, R.id.arrow5, R.id.arrow6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_prj:
                // projectStrs stays null until updateProjects runs, so a tap before the projects
                // arrive only shows a toast.
                if (projectStrs == null || projectStrs.isEmpty()) {
                    ToastUtils.showShortToast("暂无数据");
                    return;
                }
                DataPickerUtils.showDataDialog(this, tvPrj, arrow1, projectStrs, index -> {
                    // index is a position in projectStrs, which mirrors projects.getList();
                    // picking the third name takes the id of the third project.
                    prjId = String.valueOf(projects.getList().get(index).getId());
                    // The party fields are cleared because their choices depend on the project and
                    // type pair.
                    tvWfdwmc.setText("");
                    tvWffzr.setText("");
                    tvDfdwmc.setText("");
                    tvDffzr.setText("");
                    //获取人员，单位信息
                    if (!TextUtils.isEmpty(tvType.getText().toString().trim())) {
                        // Lists are fetched only if a type is already chosen; otherwise the
                        // tv_type branch fetches them once the type is picked.
                        mPresenter.getManUnit(mUid, prjId, contractType);
                    }
                });
                break;
            case R.id.tv_type:
                DataPickerUtils.showDataDialog(this, tvType, arrow2, Arrays.asList(getResources().getStringArray(R.array.contract_type)),
                        index -> {
                            // Picker indices start at 0 while types start at 1, so the first array
                            // entry gives type 1, matching the values checked in updateInfo.
                            contractType = index + 1;
                            tvWfdwmc.setText("");
                            tvWffzr.setText("");
                            tvDfdwmc.setText("");
                            tvDffzr.setText("");
                            //获取人员，单位信息
                            if (!TextUtils.isEmpty(tvPrj.getText().toString().trim())) {
                                // prjId comes from the project picker or from updateInfo,
                                // whichever filled tvPrj.
                                mPresenter.getManUnit(mUid, prjId, contractType);
                            }
                        });
                break;
            case R.id.btn_submit:
                // Nothing is sent here; submit runs only from dialogSure after the user confirms.
                confirmDialog(false, "提示", "是否提交");
                break;
            case R.id.arrow3:
                // Each party picker first requires a project and a type, then a non-empty list
                // from setManUnit; its selection callback is empty, so nothing beyond what
                // showDataDialog does with the passed field and arrow happens.
                if (checkHaveContent()) {
                    if (listUnitOur == null || listUnitOur.isEmpty()) {
                        ToastUtils.showShortToast("暂无数据");
                        return;
                    }
                    DataPickerUtils.showDataDialog(this, tvWfdwmc, arrow3, listUnitOur, index -> {
                    });
                }
                break;
            case R.id.arrow4:
                if (checkHaveContent()) {

                    if (listManOur == null || listManOur.isEmpty()) {
                        ToastUtils.showShortToast("暂无数据");
                        return;
                    }
                    DataPickerUtils.showDataDialog(this, tvWffzr, arrow4, listManOur, index -> {
                    });
                }
                break;
            case R.id.arrow5:
                if (checkHaveContent()) {

                    if (listUnitOther == null || listUnitOther.isEmpty()) {
                        ToastUtils.showShortToast("暂无数据");
                        return;
                    }
                    DataPickerUtils.showDataDialog(this, tvDfdwmc, arrow5, listUnitOther, index -> {
                    });
                }
                break;
            case R.id.arrow6:
                if (checkHaveContent()) {

                    if (listManOther == null || listManOther.isEmpty()) {
                        ToastUtils.showShortToast("暂无数据");
                        return;
                    }
                    DataPickerUtils.showDataDialog(this, tvDffzr, arrow6, listManOther, index -> {
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前是否获取了项目和合同类型
     */
    private boolean checkHaveContent() {
        // Checks the displayed text, not prjId or contractType, so text filled by updateInfo also
        // counts as chosen.
        if (TextUtils.isEmpty(tvPrj.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择项目");
            return false;
        } else if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
            ToastUtils.showShortToast("请选择合同类型");
            return false;
        }
        return true;
    }

    @Override
    public void updateProjects(ProjectEntity projects) {
        // Kept so the project picker's callback can map a picked index back to an id.
        this.projects = projects;
        projectStrs = getProjectStrs();
    }

    @Override
    public void setManUnit(AddManUnitEntity entity) {
        // All four lists are replaced at once; the next picker that opens uses them.
        listManOur = entity.getManOur();
        listManOther = entity.getManOther();
        listUnitOur = entity.getUnitOur();
        listUnitOther = entity.getUnitOther();
    }

    @Override
    public void addSuc() {
        // Result dialog with its own close control; any dismissal, including through rl_close,
        // reaches the dismiss listener below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialog = CommDialogUtil.showCenterCustomDialog(this, view);
        view.findViewById(R.id.rl_close).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            // Events are posted on dismissal rather than when the add succeeds, so listeners
            // refresh only after the user closes the dialog, and then the screen finishes.
            EventBus.getDefault().post("contractAdd");
            EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));
            finish();
        });
    }


    /**
     * 获取项目名称列表
     */
    private List<String> getProjectStrs() {
        if (projectStrs != null) {
            return projectStrs;
        }
        List<String> list = new ArrayList<>();
        for (ProjectEntity.SubList entity : projects.getList()) {
            list.add(entity.getName());
        }
        return list;
    }

    @Override
    protected void dialogSure() {
        // Called when the confirmation opened by the submit button is accepted.
        super.dialogSure();
        submit();
    }

    @Override
    public void showLoading() {
        // The loading dialog is created once and shown again on later calls.
        if (dialog == null) {
            dialog = CommDialogUtil.showLoadingDialog(this, "");
        } else {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // dialog is set only by showLoading, so hideLoading relies on showLoading having run
        // first.
        dialog.dismiss();
    }

    /**
     * 提交新发起的合同
     */
    private void submit() {
        String prj = tvPrj.getText().toString();
        String type = tvType.getText().toString();
        String htbh = tvHtbh.getText().toString();
        String htmc = tvHtmc.getText().toString();
        String wfdwmc = tvWfdwmc.getText().toString();
        String wffzr = tvWffzr.getText().toString();
        String dfdwmc = tvDfdwmc.getText().toString();
        String dffzr = tvDffzr.getText().toString();
        String remark = "" + tvRemark.getText().toString();

        // Checks stop at the first empty field with a single toast; remark is optional and never
        // checked.
        if (TextUtils.isEmpty(prj)) {
            ToastUtils.showShortToast("请选择项目");
        } else if (TextUtils.isEmpty(type)) {
            ToastUtils.showShortToast("请选择合同类型");
        } else if (TextUtils.isEmpty(htbh)) {
            ToastUtils.showShortToast("请输入合同编号");
        } else if (TextUtils.isEmpty(htmc)) {
            ToastUtils.showShortToast("请输入合同名称");
        } else if (TextUtils.isEmpty(wfdwmc)) {
            ToastUtils.showShortToast("请输入我方单位名称");
        } else if (TextUtils.isEmpty(wffzr)) {
            ToastUtils.showShortToast("请输入我方负责人");
        } else if (TextUtils.isEmpty(dfdwmc)) {
            ToastUtils.showShortToast("请输入对方单位名称");
        } else if (TextUtils.isEmpty(dffzr)) {
            ToastUtils.showShortToast("请输入对方负责人");
        } else {
            // aid is empty for a new application and the record id when editing; the picker's
            // pictures go along with listPic, which holds either the record's files or the initial
            // null entry.
            mPresenter.addContract(mUid, prjId, aid, htbh, htmc, wfdwmc, wffzr, dfdwmc, dffzr, remark, contractType, null
                    , imagePicker.getPictures(), listPic);
        }
    }

    @Override
    public void updateInfo(DetailEntity entity) {
        if (entity == null) {
            return;
        }
        tvPrj.setText(StringUtils.formateStr(entity.getObjectName()));
        tvHtbh.setText(StringUtils.formateStr(entity.getNum()));
        tvHtmc.setText(StringUtils.formateStr(entity.getCName()));
        tvWfdwmc.setText(StringUtils.formateStr(entity.getUnitOur()));
        tvWffzr.setText(StringUtils.formateStr(entity.getManOur()));
        tvDfdwmc.setText(StringUtils.formateStr(entity.getUnitOther()));
        tvDffzr.setText(StringUtils.formateStr(entity.getManOther()));
        tvRemark.setText(StringUtils.formateStr(entity.getRemark()));
        // Type and project id are restored from the record so later picks and submit use the same
        // pair the form shows.
        contractType = entity.getAtype_c();
        prjId = entity.getObjectId() + "";
        //获取人员，单位信息
        mPresenter.getManUnit(mUid, prjId, contractType);
        // Any atype_c other than 1 or 2 is shown as the third type.
        if (entity.getAtype_c() == 1) {
            tvType.setText("劳务合同");
        } else if (entity.getAtype_c() == 2) {
            tvType.setText("框架协议");
        } else {
            tvType.setText("物资合同");

        }
        // listPic takes the record's list as it is, even when null or empty; the picker is
        // refilled only when there are files.
        listPic = entity.getPic();
        if (entity.getPic() != null && !entity.getPic().isEmpty()) {
            List<String> listPath = new ArrayList<>();
            for (DetailEntity.FileBean pic : entity.getPic()) {
                listPath.add(pic.getFile());
            }
            // The picker is cleared first, so a repeated detail response replaces its images
            // instead of appending them.
            imagePicker.clearData();
            imagePicker.addItems(listPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the image picker, which handles request codes on its own.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }
}
