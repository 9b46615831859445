/*
 * Collects a seal request form, validates it and passes it to StampAddPresenter, either as a new
 * request or, when the "aid" extra is nonzero, as a reapplication prefilled from the server.
 * initView starts presenter loads whose results come back through the StampAddView callbacks and
 * fill the project list, the company list and the form. Each picker choice is kept both as text in
 * its view and as an index, and the numeric atype_c code is derived from the path and department
 * labels. The toolbar button asks for confirmation, dialogSure checks required fields, and the
 * success dialog's dismissal notifies other screens over EventBus and closes the activity.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.invoice.entity.InvoiceUnitEntity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.stamp.adapter.SelectStampCompanyAdapter;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.activitys.stamp.presenter.StampAddPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.StampAddView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StampAddActivity extends BaseActivity<StampAddView, StampAddPresenter> implements StampAddView {
    @InjectView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @InjectView(R.id.tv_project_name)
    TextView tvProjectName;
    @InjectView(R.id.tv_path_type)
    TextView tvPathType;
    @InjectView(R.id.layout_company_part)
    LinearLayout layoutCompanyPart;
    @InjectView(R.id.tv_company_part)
    TextView tvCompanyPart;
    @InjectView(R.id.view_company_part)
    View viewCompanyPart;
    @InjectView(R.id.et_file_name)
    EditText etFileName;
    @InjectView(R.id.et_file_type)
    EditText etFileType;
    @InjectView(R.id.et_file_num)
    EditText etFileNum;
    @InjectView(R.id.tv_stamp_which)
    TextView tvStampWhich;
    @InjectView(R.id.tv_stamp_company_name)
    TextView tvStampCompanyName;
    @InjectView(R.id.et_stamp_reason)
    EditText etStampReason;
    @InjectView(R.id.tv_stamp_part)
    TextView tvStampPart;
    @InjectView(R.id.et_user)
    EditText etUser;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;

    /**
     * Both fields keep the dialog currently shown so its listeners and onDestroy can dismiss it;
     * only dialogSelectCompany has an explicit initializer, but both start null as fields.
     */
    private AlertDialog dialogSubmit, dialogSelectCompany = null;
    /**
     * The reapply path maps saved text back to an index by exact string match against these lists,
     * so renaming an entry stops older requests using it from restoring their picker position.
     */
    private List<String> listStampWhich = Arrays.asList("公章", "财务章", "法人私章", "发票章", "其他");
    private List<String> listStampPart = Arrays.asList("工程部", "财务部", "质检部", "安全部", "物资部", "合同计量部", "办公室", "其他人员");
    /**
     * Index of each picker's current choice, passed to the picker as its starting position; -1
     * means nothing chosen yet.
     */
    private int currentPathPostion = -1, currentCompanyPostion = -1, currentWhichPostion = -1, currentPartPostion = -1;
    /**
     * Filled by setProjectNameData with two parallel lists, "listPid" holding Integer ids and
     * "listPname" holding names, so index i in one belongs to index i in the other.
     */
    private HashMap<String, List> mapProjectName = new HashMap<>();
    /**
     * Project id sent on submit; stays 0 until a project is picked or reapplication data sets it.
     */
    private int mPid = 0;
    /**
     * Id of the request being reapplied; 0 means a new request, which also decides whether
     * reapplication data is loaded.
     */
    private int aid = 0;
    /**
     * Path code sent on submit: 0, 10 and 20 for the first three path labels, 30 to 36 for the
     * company departments; -1 until a label has been matched.
     */
    private int atype_c = -1;
    private int currentPnamePosition = -1;
    /**
     * Existing pictures submitted together with newly picked ones; a new request starts with one
     * null element, and reapplication replaces the whole list with the server's.
     */
    private List<StampDetailsEntity.PicInfoBean> listPic = new ArrayList<>();
    private SelectStampCompanyAdapter adapterSelectCompany;
    /**
     * Company list from the server; null until setInvoiceUnitListData runs, which onClick checks
     * before opening the selection dialog.
     */
    private List<InvoiceUnitEntity.ListBean> listCompany;
    private List<InvoiceUnitEntity.ListBean> listName = new ArrayList<>();//用印公司集合


    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_add;
    }

    @Override
    protected StampAddPresenter initPresenter() {
        return new StampAddPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        mToolTitle.setText("发起盖章申请");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("提交");
        // The project picker stays disabled until setProjectNameData has built the list it shows.
        tvProjectName.setClickable(false);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            aid = extras.getInt("aid", 0);
        }
        if (aid == 0) {
            listPic.add(null);
        }

        etFileNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String sequence = etFileNum.getText().toString();
                if (sequence.matches("^0")) { //禁止EditText输入的第一个字符为0
                    etFileNum.setText("");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Reapplication details and the project list load independently and may return in either
        // order; setProjectNameData covers the case where the project name text is already filled.
        if (aid != 0) {//重新申请
            mPresenter.getStampApprovalInfo(mUid, aid);
        }
        mPresenter.getProjectName(mUid);
        mPresenter.getInvoiceUnitList(mUid);
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_project_name, R.id.tv_path_type, R.id.tv_company_part, R.id.tv_stamp_which,
            R.id.tv_stamp_part, R.id.tv_date, R.id.tv_stamp_company_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                //点击确定
                confirmDialog(false, "", "确定提交吗？");
                break;
            case R.id.tv_project_name:
                //项目名称
                if (mapProjectName.size() == 0) {
                    ToastUtils.showShortToast("暂无项目数据");
                    return;
                }
                List projectNames = mapProjectName.get("listPname");
                DataPickerUtils.showDataDialog(this, tvProjectName, projectNames, currentPnamePosition, new DataPickerUtils.DataSelectedListener() {
                    @Override
                    public void onDataSelected(int position) {
                        //选中项目的position
                        currentPnamePosition = position;
                        // The index picked in the name list reads the id at the same index, e.g.
                        // position 2 takes listPid.get(2).
                        mPid = (int) mapProjectName.get("listPid").get(position);
                    }
                });
                break;
            case R.id.tv_path_type:
                //流程类型
                DataPickerUtils.showDataDialog(this, tvPathType, Arrays.asList(getResources().getStringArray(R.array.apply_path_type)),
                        currentPathPostion, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                currentPathPostion = position;
                                // Order matters: getAtype_c sets the base code from the path label
                                // (30 for "公司"), then getCompanyAtype_c refines it from the
                                // department text, e.g. "法务部" gives 31; with no department chosen
                                // the code stays 30.
                                getAtype_c();
                                if (tvPathType.getText().toString().trim().equals("公司")) {
                                    getCompanyAtype_c();
                                    layoutCompanyPart.setVisibility(View.VISIBLE);
                                    viewCompanyPart.setVisibility(View.VISIBLE);
                                } else {
                                    // Leaving the company path clears the department text so it is
                                    // neither validated in dialogSure nor used by
                                    // getCompanyAtype_c later.
                                    tvCompanyPart.setText("");
                                    layoutCompanyPart.setVisibility(View.GONE);
                                    viewCompanyPart.setVisibility(View.GONE);
                                }
                            }
                        });
                break;
            case R.id.tv_company_part:
                //公司部门
                DataPickerUtils.showDataDialog(this, tvCompanyPart, Arrays.asList(getResources().getStringArray(R.array.apply_company_part)),
                        currentCompanyPostion, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                currentCompanyPostion = position;
                                getCompanyAtype_c();
                            }
                        });
                break;
            case R.id.tv_stamp_which:
                //加盖印章类型
                DataPickerUtils.showDataDialog(this, tvStampWhich, listStampWhich,
                        currentWhichPostion, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                currentWhichPostion = position;
                            }
                        });
                break;
            case R.id.tv_stamp_company_name:
                //需用章公司
                if (listCompany == null || listCompany.isEmpty() || listCompany.size() == 0) {
                    ToastUtils.showShortToast("暂无数据");
                    return;
                }
                showSelectStampCompanyDialog();
                break;
            case R.id.tv_stamp_part:
                //用章部门
                DataPickerUtils.showDataDialog(this, tvStampPart, listStampPart,
                        currentPartPostion, new DataPickerUtils.DataSelectedListener() {
                            @Override
                            public void onDataSelected(int position) {
                                currentPartPostion = position;
                            }
                        });
                break;
            case R.id.tv_date:
                //用章日期
                TimeDialogUtils.showDateDialog(this, tvDate, null);
                break;
            default:
                break;
        }
    }

    /*选择用印公司*/
    private void showSelectStampCompanyDialog() {
        // Selection restarts empty each time the dialog opens; ticks from an earlier opening were
        // reset by its dismiss listener.
        listName.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_select_stamp_company, null, false);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        adapterSelectCompany = new SelectStampCompanyAdapter(this);
        adapterSelectCompany.setRecItemClick(new RecyclerItemCallback<InvoiceUnitEntity.ListBean, SelectStampCompanyAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, InvoiceUnitEntity.ListBean model, int tag, SelectStampCompanyAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Toggles the shared select flag on the item from listCompany and keeps listName
                // in step, so a second tap on an item removes it again.
                if (model.isSelect()) {
                    model.setSelect(false);
                    listName.remove(model);
                } else {
                    model.setSelect(true);
                    listName.add(model);
                }
                adapterSelectCompany.notifyItemChanged(position);
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapterSelectCompany);

        adapterSelectCompany.setData(listCompany);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogSelectCompany.isShowing()) {
                    dialogSelectCompany.dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Confirming with nothing ticked keeps the dialog open and only shows a prompt.
                if (listName == null || listName.isEmpty() || listName.size() == 0) {
                    ToastUtils.showShortToast("请选择需用章公司");
                } else {
                    // Joins the ticked names in tick order with commas and no trailing separator,
                    // e.g. ticking A then B gives "A,B".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < listName.size(); i++) {
                        if (i == listName.size() - 1) {//最后一个无，
                            builder.append(listName.get(i).getInvoiceUnit());
                        } else {
                            builder.append(listName.get(i).getInvoiceUnit());
                            builder.append(",");
                        }
                    }
                    tvStampCompanyName.setText(builder.toString());
                    if (dialogSelectCompany.isShowing()) {
                        dialogSelectCompany.dismiss();
                    }
                }

            }
        });

        // Sized to 80% of the screen width and 70% of its height, centered.
        dialogSelectCompany = CommDialogUtil.showBasicCustomDialog(this, view, true,
                (int) (ScreenUtils.getScreenWidth() * 0.8),
                (int) (ScreenUtils.getScreenHeight() * 0.7),
                Gravity.CENTER, 1, 0.5f, R.style.DialogAnimalCenter);
        // Runs after cancel, after a successful confirm and after any other dismissal, so the
        // select flags on listCompany items are always cleared; after confirm the joined text has
        // already been written to the view.
        dialogSelectCompany.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //退出放弃选择
                if (listName == null) {
                    return;
                }
                for (InvoiceUnitEntity.ListBean listBean : listName) {
                    listBean.setSelect(false);
                }
                listName.clear();
            }
        });
    }

    @Override
    public void setProjectNameData(ProjectEntity entity) {
        // Enables the project picker now that data exists, and rebuilds the map from scratch on
        // each call.
        tvProjectName.setClickable(true);
        mapProjectName.clear();
        List listId = new ArrayList();
        List listName = new ArrayList();
        for (int i = 0; i < entity.getList().size(); i++) {
            // Integer.parseInt throws NumberFormatException if a project id is not a decimal
            // integer.
            listId.add(Integer.parseInt(entity.getList().get(i).getId()));//项目id
            listName.add(entity.getList().get(i).getName());//项目名称
        }
        mapProjectName.put("listPid", listId);
        mapProjectName.put("listPname", listName);
        // When reapplication data has already filled the name, recovers its index by exact match
        // so the picker opens on it; if no name matches, the index stays -1.
        if (!TextUtils.isEmpty(tvProjectName.getText().toString().trim())) {
            if (currentPnamePosition == -1) {//未初始化不为空
                if (mapProjectName == null || mapProjectName.get("listPname") == null || mapProjectName.get("listPname").isEmpty()) {
                    return;
                }
                List lists = mapProjectName.get("listPname");
                String currentName = tvProjectName.getText().toString();
                for (int i = 0; i < lists.size(); i++) {
                    if (currentName.equals(lists.get(i))) {
                        currentPnamePosition = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void setInvoiceUnitListData(InvoiceUnitEntity entity) {//获取用章公司
        listCompany = entity.getList();
    }

    @Override
    public void setReapplyStampApprovalInfoData(StampDetailsEntity entity) {//重新申请的详情
        // listPic is replaced by the server's list, so submission sends these existing pictures
        // instead of the initial null placeholder.
        mPid = entity.getObjectId();
        listPic = entity.getPicInfo();

        tvProjectName.setText(entity.getObjectName());

        // Reverses the code mapping used by getAtype_c and getCompanyAtype_c; any code of 30 or
        // more shows the company path and its department row, but only 30 to 36 set a department
        // label.
        if (entity.getAtype_c() == 0) {
            tvPathType.setText("财务");
        } else if (entity.getAtype_c() == 10) {
            tvPathType.setText("物资");
        } else if (entity.getAtype_c() == 20) {
            tvPathType.setText("工程");
        } else if (entity.getAtype_c() >= 30) {
            tvPathType.setText("公司");
            layoutCompanyPart.setVisibility(View.VISIBLE);
            viewCompanyPart.setVisibility(View.VISIBLE);
            if (entity.getAtype_c() == 30) {
                tvCompanyPart.setText("通用");
            } else if (entity.getAtype_c() == 31) {
                tvCompanyPart.setText("法务部");
            } else if (entity.getAtype_c() == 32) {
                tvCompanyPart.setText("办公室");
            } else if (entity.getAtype_c() == 33) {
                tvCompanyPart.setText("人力资源");
            } else if (entity.getAtype_c() == 34) {
                tvCompanyPart.setText("项目管家AI中心");
            } else if (entity.getAtype_c() == 35) {
                tvCompanyPart.setText("大媒体中心");
            } else if (entity.getAtype_c() == 36) {
                tvCompanyPart.setText("大数据");
            }
        }

        etFileName.setText(entity.getSName());
        etFileType.setText(entity.getFileType());
        etFileNum.setText("" + entity.getFileNum());
        tvStampWhich.setText(entity.getStampType());
        tvStampCompanyName.setText(entity.getStampCompany());
        etStampReason.setText(entity.getRemark());
        tvStampPart.setText(entity.getStampUnit());
        etUser.setText(entity.getStampUser());
        tvDate.setText(entity.getUseTime());

        // The image picker is cleared and refilled only when the request has pictures; otherwise
        // it keeps what it already shows.
        if (entity.getPicInfo() != null && !entity.getPicInfo().isEmpty()) {
            List<String> imagePaths = new ArrayList<>();
            for (StampDetailsEntity.PicInfoBean bean : entity.getPicInfo()) {
                imagePaths.add(bean.getFile());
            }
            imagePicker.clearData();
            imagePicker.addItems(imagePaths);
        }

        // Restores picker indexes from the restored labels and recomputes atype_c from them; the
        // path block must run before the department block, or getAtype_c would overwrite the
        // department code with 30.
        if (!TextUtils.isEmpty(tvPathType.getText().toString().trim())) {
            if (currentPathPostion == -1) {//未初始化不为空
                String currentName = tvPathType.getText().toString();
                for (int i = 0; i < Arrays.asList(getResources().getStringArray(R.array.apply_path_type)).size(); i++) {
                    if (currentName.equals(Arrays.asList(getResources().getStringArray(R.array.apply_path_type)).get(i))) {
                        currentPathPostion = i;
                        getAtype_c();
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(tvCompanyPart.getText().toString().trim())) {
            if (currentCompanyPostion == -1) {//未初始化不为空
                String currentName = tvCompanyPart.getText().toString();
                for (int i = 0; i < Arrays.asList(getResources().getStringArray(R.array.apply_company_part)).size(); i++) {
                    if (currentName.equals(Arrays.asList(getResources().getStringArray(R.array.apply_company_part)).get(i))) {
                        currentCompanyPostion = i;
                        getCompanyAtype_c();
                        break;
                    }
                }
            }
        }

        // Seal type and department only need their indexes restored, since they do not affect
        // atype_c.
        if (!TextUtils.isEmpty(tvStampWhich.getText().toString().trim())) {
            if (currentWhichPostion == -1) {//未初始化不为空
                String currentName = tvStampWhich.getText().toString();
                for (int i = 0; i < listStampWhich.size(); i++) {
                    if (currentName.equals(listStampWhich.get(i))) {
                        currentWhichPostion = i;
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(tvStampPart.getText().toString().trim())) {
            if (currentPartPostion == -1) {//未初始化不为空
                String currentName = tvStampPart.getText().toString();
                for (int i = 0; i < listStampPart.size(); i++) {
                    if (currentName.equals(listStampPart.get(i))) {
                        currentPartPostion = i;
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void setAddStampApprovalData() {
        // The presenter calls this after a successful submission; closing the dialog it opens also
        // closes this screen.
        showSubmitSucDialog();
    }

    /**
     * An unrecognised or empty path label leaves atype_c at its previous value, which is -1 if
     * none was ever matched.
     */
    public void getAtype_c() {
        if (tvPathType.getText().toString().trim().equals("财务")) {
            atype_c = 0;
        } else if (tvPathType.getText().toString().trim().equals("物资")) {
            atype_c = 10;
        } else if (tvPathType.getText().toString().trim().equals("工程")) {
            atype_c = 20;
        } else if (tvPathType.getText().toString().trim().equals("公司")) {
            atype_c = 30;
        }
    }

    /**
     * Only overwrites atype_c when the department text matches one of the seven labels; empty text
     * keeps the base code from getAtype_c.
     */
    public void getCompanyAtype_c() {
        if (tvCompanyPart.getText().toString().trim().equals("通用")) {
            atype_c = 30;
        } else if (tvCompanyPart.getText().toString().trim().equals("法务部")) {
            atype_c = 31;
        } else if (tvCompanyPart.getText().toString().trim().equals("办公室")) {
            atype_c = 32;
        } else if (tvCompanyPart.getText().toString().trim().equals("人力资源")) {
            atype_c = 33;
        } else if (tvCompanyPart.getText().toString().trim().equals("项目管家AI中心")) {
            atype_c = 34;
        } else if (tvCompanyPart.getText().toString().trim().equals("大媒体中心")) {
            atype_c = 35;
        } else if (tvCompanyPart.getText().toString().trim().equals("大数据")) {
            atype_c = 36;
        }
    }

    private void showSubmitSucDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rl_close);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogSubmit != null && dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });
        // Every way of dismissing the success dialog posts "addStamp" and a "refreshMsgNum"
        // MsgEvent, then finishes the activity.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post("addStamp");
                EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));//发送消息刷新
                finish();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        ToastSelfUtils.showToastMeassge(msg);
    }

    @Override
    protected void dialogSure() {
        // Confirm hook of BaseActivity reached from the toolbar button's confirmDialog; it reads
        // all fields trimmed and stops at the first missing required value with a toast.
        String currentProjectName = tvProjectName.getText().toString().trim();
        String pathType = tvPathType.getText().toString().trim();
        String companyPart = tvCompanyPart.getText().toString().trim();
        String fileName = etFileName.getText().toString().trim();
        String fileType = etFileType.getText().toString().trim();
        String stampWich = tvStampWhich.getText().toString().trim();
        String fileNum = etFileNum.getText().toString().trim();
        String user = etUser.getText().toString().trim();
        String stampComapnyName = tvStampCompanyName.getText().toString().trim();
        String statmpPart = tvStampPart.getText().toString().trim();
        String reason = etStampReason.getText().toString().trim();
        String date = tvDate.getText().toString().trim();

        if (TextUtils.isEmpty(currentProjectName)) {
            ToastUtils.showShortToast("请选择项目名称");
            return;
        }
        if (TextUtils.isEmpty(pathType)) {
            ToastUtils.showShortToast("请选择流程类型");
            return;
        }
        // The department is required only when the path is "公司", since only then is its row shown.
        if (!TextUtils.isEmpty(pathType) && pathType.equals("公司") && TextUtils.isEmpty(companyPart)) {
            ToastUtils.showShortToast("请选择公司部门");
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showShortToast("请输入盖章文件名称");
            return;
        }
        if (TextUtils.isEmpty(fileType)) {
            ToastUtils.showShortToast("请输入文件类型");
            return;
        }
        if (TextUtils.isEmpty(fileNum)) {
            ToastUtils.showShortToast("请输入文件份数");
            return;
        }
        if (TextUtils.isEmpty(stampWich)) {
            ToastUtils.showShortToast("请选择加盖印章类型");
            return;
        }
        if (TextUtils.isEmpty(statmpPart)) {
            ToastUtils.showShortToast("请选择用章部门");
            return;
        }
        if (TextUtils.isEmpty(user)) {
            ToastUtils.showShortToast("请输入使用人");
            return;
        }
        if (TextUtils.isEmpty(date)) {
            ToastUtils.showShortToast("请选择使用日期");
            return;
        }

        // Needing company and reason are not checked and may be sent empty; aid 0 submits a new
        // request and a nonzero aid a reapplication, with picked pictures sent alongside listPic.
        mPresenter.getAddStampApproval(mUid, aid, mPid, atype_c, fileName, fileType,
                stampWich, fileNum, user, stampComapnyName, statmpPart, reason, date,
                imagePicker.getPictures(), listPic);//提交
    }

    @Override
    public void showLoading() {
        showLoadingDialogNoMsg();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 处理图片选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the image picker receives pictures chosen in the screen it launched.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed while the activity's window still exists, before super.onDestroy,
        // so no dialog window outlives it.
        if (dialogSubmit != null && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        if (dialogSelectCompany != null && dialogSelectCompany.isShowing()) {
            dialogSelectCompany.dismiss();
        }
        super.onDestroy();
        dialogSubmit = null;
        dialogSelectCompany = null;
        // Cancels pending requests by tag so their callbacks do not reach this destroyed view.
        RxApiManager.get().cancel("getProjectNameList");
        RxApiManager.get().cancel("getAddStampApproval");
        RxApiManager.get().cancel("getEditStampApproval");
    }
}
