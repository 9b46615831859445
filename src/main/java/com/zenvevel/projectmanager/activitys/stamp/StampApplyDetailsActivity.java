/*
 * Shows one stamp-use application and lets the viewer approve it, reject it or reapply. initView
 * reads aid and stype from the launching intent, then asks the presenter for the details and for
 * the user's saved signature. Those answers arrive in setStampApprovalInfoData and setUserSign.
 * Approving or rejecting opens a bottom dialog that collects a remark and a signature, either the
 * saved one or one freshly drawn in StampSignActivity; submit then sends them to the presenter. On
 * success, setApprovalData swaps to a result dialog whose dismissal reloads the details and posts
 * approveStamp on the default EventBus.
 */
package com.zenvevel.projectmanager.activitys.stamp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.FileDownAty;
import com.zenvevel.projectmanager.activitys.stamp.adapter.ApprovalProcessAdapter;
import com.zenvevel.projectmanager.activitys.stamp.adapter.StampFileAdapter;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampDetailsEntity;
import com.zenvevel.projectmanager.activitys.stamp.presenter.StampApplyDetailsPresenter;
import com.zenvevel.projectmanager.activitys.stamp.view.StampApplyDetailsView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.OnClickRightCallBack;
import com.zenvevel.projectmanager.base.RecyclerItemCallback;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StampApplyDetailsActivity extends BaseActivity<StampApplyDetailsView, StampApplyDetailsPresenter> implements StampApplyDetailsView {

    private String flag = "";
    /**
     * Local path of a signature just drawn in StampSignActivity; it is cleared each time the
     * approval dialog opens.
     */
    private String picPath = "";
    /**
     * picFile and picFilePath come from the first saved signature in setUserSign, and stay empty
     * when the user has none.
     */
    private String picFile = "";
    private String picFilePath = "";
    /**
     * Trimmed text of the dialog's remark box, captured when the submit button is tapped.
     */
    private String remark = "";
    //用户暂时手动调整过的印章图片信息,将其传给对应接口
    private String picFileNew = "";
    /**
     * Both New values start as copies of the saved signature when the dialog opens and are blanked
     * once a new one is drawn, so the request carries either the saved signature or picPath.
     */
    private String picFilePathNew = "";

    /**
     * dialogApprove collects the remark and signature; dialogSubmit appears after a successful
     * approval. onDestroy dismisses both and drops them.
     */
    private AlertDialog dialogSubmit, dialogApprove;

    /**
     * These point into the most recently inflated approval dialog; showApproveDialog rebinds them
     * each time, and onActivityResult updates them.
     */
    private TextView tvElecSign;
    private EditText editRemark;
    private CornorsImageView ivElecSign;

    private ApprovalProcessAdapter adapter;
    private StampFileAdapter adapterFile;

    /**
     * Identifies the signature result in onActivityResult.
     */
    private final int REQUESTCODE_SIGN = 1001;

    /**
     * The annotated fields are filled by view injection from activity_stamp_apply_details.
     */
    @InjectView(R.id.tv_project_name)
    TextView tvProjectName;
    @InjectView(R.id.tv_path_type)
    TextView tvPathType;
    @InjectView(R.id.tv_company_part)
    TextView tvCompanyPart;
    @InjectView(R.id.layout_company_part)
    LinearLayout layoutCompanyPart;
    @InjectView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @InjectView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @InjectView(R.id.tv_file_name)
    TextView tvFileName;
    @InjectView(R.id.tv_file_type)
    TextView tvFileType;
    @InjectView(R.id.tv_file_num)
    TextView tvFileNum;
    @InjectView(R.id.tv_stamp_which)
    TextView tvStampWhich;
    @InjectView(R.id.tv_stamp_company)
    TextView tvStampCompany;
    @InjectView(R.id.tv_stamp_reason)
    TextView tvStampReason;
    @InjectView(R.id.tv_stamp_part)
    TextView tvStampPart;
    @InjectView(R.id.tv_user)
    TextView tvUser;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_pic_tell)
    TextView tvPicTell;
    @InjectView(R.id.tv_no_img)
    TextView tvNoImg;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    @InjectView(R.id.tv_file)
    TextView tvFile;
    @InjectView(R.id.list_view_file)
    RecyclerView listViewFile;
    @InjectView(R.id.tv_history)
    TextView tvHistory;
    @InjectView(R.id.tv_approve_no)
    TextView tvApproveNo;
    @InjectView(R.id.tv_approve_ok)
    TextView tvApproveOk;
    @InjectView(R.id.layout_approve)
    LinearLayout layoutApprove;
    @InjectView(R.id.tv_reapply)
    TextView tvReapply;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Id of the application shown here; every presenter call and the reapply screen receive it.
     */
    private int aid = 0;
    private int state = 0; // 1：审批通过 2：审批拒绝
    private int atype = 3;//类别，此处固定为3
    private int atype_c = 0;//审批分类，取自详情数据
    /**
     * Read from the intent in initView, with 2 as the default. Only 1 can show the approve bar and
     * only 0 can show reapply.
     */
    private int stype = -1;//详情类别

    /**
     * initView reads these same two extra keys back, so the names must match.
     */
    public static Intent newIntent(Activity from, int aid, int stype) {
        Intent intent = new Intent(from, StampApplyDetailsActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("stype", stype);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stamp_apply_details;
    }

    @Override
    protected StampApplyDetailsPresenter initPresenter() {
        return new StampApplyDetailsPresenter();
    }

    /**
     * The adapters are created before the requests go out, so the callbacks have lists to fill.
     * With the default stype of 2, the approve bar is hidden and reapply keeps its layout
     * visibility.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);

        mToolTitle.setText("盖章申请详情");
        tvPicTell.setText("盖章照片：");
        aid = getIntent().getIntExtra("aid", 0);
        stype = getIntent().getIntExtra("stype", 2);
        initRecyclerView();
        mPresenter.getStampApprovalInfo(mUid, aid);
        mPresenter.getUserSign(mUid);
    }

    /**
     * recyclerView lists the approval records and listViewFile the attachments, both with nested
     * scrolling off. Tapping a file opens FileDownAty with its url, its name, aid and the fixed
     * tag "institution".
     */
    private void initRecyclerView() {
        adapter = new ApprovalProcessAdapter(StampApplyDetailsActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapterFile = new StampFileAdapter(StampApplyDetailsActivity.this);
        listViewFile.setLayoutManager(new LinearLayoutManager(this));
        listViewFile.setNestedScrollingEnabled(false);
        adapterFile.setRecItemClick(new RecyclerItemCallback<FileInfoEntity, StampFileAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, FileInfoEntity model, int tag, StampFileAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                startActivity(FileDownAty.newIntent(StampApplyDetailsActivity.this,
                        model.getFile(), model.getFileName(), aid, "institution"));
            }
        });
        listViewFile.setAdapter(adapterFile);
    }

    /**
     * Reject passes 2 and approve passes 1, matching the codes of the state field. Reapply opens
     * StampAddActivity with aid and closes this screen.
     */
    @OnClick({R.id.tv_history, R.id.tv_approve_no, R.id.tv_approve_ok, R.id.tv_reapply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_approve_no:
                showApproveDialog(2);
                break;
            case R.id.tv_approve_ok:
                showApproveDialog(1);
                break;
            case R.id.tv_reapply:
                Bundle bundle = new Bundle();
                bundle.putInt("aid", aid);
                intent2Activity(StampAddActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public void setStampApprovalInfoData(StampDetailsEntity data) {
        tvProjectName.setText(data.getObjectName());
        // Kept because submit sends it back with the approval.
        atype_c = data.getAtype_c();
        tvPathType.setText(getDetailAtype_c(data));
        // Codes of 30 and above mean company, so the department row is revealed. For example, 32
        // shows 公司 above and 办公室 here. Nothing in this method hides the row again.
        if (data.getAtype_c() >= 30) {
            layoutCompanyPart.setVisibility(View.VISIBLE);
            tvCompanyPart.setText(getDetailCompanyAtype_c(data));
        }
        tvApplyPerson.setText(data.getUName());
        tvApplyDate.setText(data.getAddTime());

        tvFileName.setText(data.getSName());
        tvFileType.setText(data.getFileType());
        // Appending "" makes text of the number; a bare int would be read by setText as a string
        // resource id.
        tvFileNum.setText(data.getFileNum() + "");
        tvStampWhich.setText(data.getStampType());
        tvStampCompany.setText(data.getStampCompany());
        tvStampReason.setText(data.getRemark());
        tvStampPart.setText(data.getStampUnit());
        tvUser.setText(data.getStampUser());
        tvDate.setText(data.getUseTime());

        // Only each picture's file url is passed on, and clearData runs first so a reload does not
        // append to the previous pictures.
        if (data.getPicInfo() != null && !data.getPicInfo().isEmpty()) {
            tvNoImg.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            for (StampDetailsEntity.PicInfoBean pic : data.getPicInfo()) {
                list.add(pic.getFile());
            }
            imagePicker.clearData();
            imagePicker.addItems(list);
        } else {
            tvNoImg.setVisibility(View.VISIBLE);
        }
        //文件
        if (data.getFile() != null && !data.getFile().isEmpty()) {
            // The attachment title and list are shown together only when at least one file exists.
            tvFile.setVisibility(View.VISIBLE);
            listViewFile.setVisibility(View.VISIBLE);
            adapterFile.setData(data.getFile());
        } else {
            tvFile.setVisibility(View.GONE);
            listViewFile.setVisibility(View.GONE);
        }

        // The approval history refills the process list on every load, including the reload after
        // a submission.
        adapter.setData(data.getRecord());

        // The approve bar shows only for stype 1 with state_a 1, and a state of 2 hides it again.
        // For example, stype 1, state_a 1 and state 2 leave it hidden.
        if (stype == 1 && data.getState_a() == 1) {
            layoutApprove.setVisibility(View.VISIBLE);
        } else {
            layoutApprove.setVisibility(View.GONE);
        }
        if (stype == 1 && data.getState() == 2) {
            layoutApprove.setVisibility(View.GONE);
        }
        // Reapply is decided only for stype 0 with reApproval 0: state 3 shows it and any other
        // state hides it. In all other cases its visibility is left as it was.
        if (stype == 0 && data.getReApproval() == 0) {
            if (data.getState() == 3) {
                tvReapply.setVisibility(View.VISIBLE);
            } else {
                tvReapply.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first saved signature is used. With an empty list the fields stay empty, so the
     * dialog will then demand a drawn signature.
     */
    @Override
    public void setUserSign(SignEntity data) {
        if (data.getSign().size() == 0) return;
        picFilePath = data.getSign().get(0).getFilePath();
        picFile = data.getSign().get(0).getFile();
    }

    /**
     * Closes the approval dialog and opens the result dialog. dialogApprove exists by now because
     * showApproveDialog created it before any submit could happen.
     */
    @Override
    public void setApprovalData() {
        if (dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        showSubmitDialog();
    }

    /**
     * Maps the category code to a label. 0, 10 and 20 must match exactly, and any code of 30 or
     * more gives 公司. Other values, such as 5 or -1, give an empty string.
     */
    public String getDetailAtype_c(StampDetailsEntity entity) {
        String str = "";
        int type = entity.getAtype_c();
        if (type == 0) {
            str = "财务";
        } else if (type == 10) {
            str = "物资";
        } else if (type == 20) {
            str = "工程";
        } else if (type >= 30) {
            str = "公司";
        }
        return str;
    }

    /**
     * Labels department codes 30 through 36; any other code, 37 for example, gives an empty string
     * and leaves the row blank.
     */
    public String getDetailCompanyAtype_c(StampDetailsEntity entity) {
        String str = "";
        int type = entity.getAtype_c();
        if (type == 30) {
            str = "通用";
        } else if (type == 31) {
            str = "法务部";
        } else if (type == 32) {
            str = "办公室";
        } else if (type == 33) {
            str = "人力资源";
        } else if (type == 34) {
            str = "项目管家AI中心";
        } else if (type == 35) {
            str = "大媒体中心";
        } else if (type == 36) {
            str = "大数据";
        }
        return str;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Failures only show a fixed toast; the screen keeps whatever it last displayed.
     */
    @Override
    public void showError() {
        ToastUtils.showShortToast("请求错误");
    }

    @Override
    public void showNoNet() {
        ToastUtils.showShortToast("网络错误");
    }

    /***************************
     * 审批
     ****************************/
    private void showApproveDialog(int flag) {
        // Each call inflates a fresh dialog and rebinds editRemark, tvElecSign and ivElecSign, so
        // later callbacks act on the newest one. flag 2 labels the button as a rejection; any
        // other value labels it as an approval.
        state = flag;
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign, null, false);
        dialogApprove = CommDialogUtil.showBottomCustomDialog(this, inflate);
        LinearLayout layoutClose = (LinearLayout) inflate.findViewById(R.id.view_close);
        editRemark = (EditText) inflate.findViewById(R.id.edit_remark);
        tvElecSign = (TextView) inflate.findViewById(R.id.tv_elec_sign);
        ivElecSign = (CornorsImageView) inflate.findViewById(R.id.iv_elec_sign);
        TextView tvSubmit = (TextView) inflate.findViewById(R.id.tv_submit);
        if (flag == 2) {
            tvSubmit.setText("审批拒绝");
        } else {
            tvSubmit.setText("审批通过");
        }

        // Resets the signature choice: nothing is drawn yet, so the saved signature is what gets
        // sent unless the user draws a new one.
        picPath = "";
        picFileNew = picFile;
        picFilePathNew = picFilePath;

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogApprove.isShowing()) {
                    dialogApprove.dismiss();
                }
            }
        });

        // Opens StampSignActivity; its result comes back through onActivityResult under
        // REQUESTCODE_SIGN.
        ivElecSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent2ActiviyForResult(StampSignActivity.class, null, REQUESTCODE_SIGN);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The remark is captured when the button is tapped, before the confirmation prompt
                // appears.
                remark = editRemark.getText().toString().trim();
                confirmDialog(false, "", "是否提交该审批？",
                        new OnClickRightCallBack() {
                            @Override
                            public void onClickRight() {
                                // Some signature is required, either a drawn one in picPath or a
                                // saved one in picFilePath. With neither, the user is prompted and
                                // nothing is sent.
                                if (TextUtils.isEmpty(picPath) && TextUtils.isEmpty(picFilePath)) {
                                    ToastUtils.showShortToast("请签名");
                                    return;
                                }
                                submit();
                            }
                        });
            }
        });

        // Previews the saved signature when one exists; a drawn signature replaces this preview in
        // onActivityResult.
        if (!TextUtils.isEmpty(picFile)) {
            Glide.with(this).load(picFile).crossFade().into(ivElecSign);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data means nothing came back, so the current signature choice stays as it is.
        if (data == null) return;

        if (requestCode == REQUESTCODE_SIGN) {
            // A new drawing replaces the saved signature. The New fields are blanked so submit
            // sends only picPath, and the hint text is hidden.
            picPath = data.getStringExtra("picPath");
            picFileNew = "";
            picFilePathNew = "";
            tvElecSign.setVisibility(View.GONE);
            Glide.with(this).load(picPath).centerCrop().into(ivElecSign);
        }
    }

    private void submit() {
        // atype is always 3 here; aid and atype_c come from the loaded details, and state comes
        // from the button chosen in the dialog.
        mPresenter.getApproval(mUid, aid, atype, atype_c, state, picPath, remark, picFileNew, picFilePathNew);
    }

    private void showSubmitDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        dialogSubmit = CommDialogUtil.showCenterCustomDialog(this, inflate);

        RelativeLayout rlClose = (RelativeLayout) inflate.findViewById(R.id.rl_close);

        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogSubmit.isShowing()) {
                    dialogSubmit.dismiss();
                }
            }
        });

        // Fires on any dismissal, whether from the close button or from onDestroy. It reloads the
        // details so the approve bar and records show the new state, then posts the approveStamp
        // string.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mPresenter.getStampApprovalInfo(mUid, aid);
                EventBus.getDefault().post("approveStamp");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window goes away; afterwards they are dropped, and the
        // requests tagged getStampApprovalInfo and getApproval are cancelled.
        if (dialogApprove != null && dialogApprove.isShowing()) {
            dialogApprove.dismiss();
        }
        if (dialogSubmit != null && dialogSubmit.isShowing()) {
            dialogSubmit.dismiss();
        }
        super.onDestroy();
        dialogApprove = null;
        dialogSubmit = null;
        RxApiManager.get().cancel("getStampApprovalInfo");
        RxApiManager.get().cancel("getApproval");
    }
}
