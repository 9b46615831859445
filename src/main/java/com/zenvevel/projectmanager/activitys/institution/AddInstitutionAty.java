/*
 * Lets the user fill in name, source, type and summary, pick viewers and optionally one file, then
 * submit through AddInstitutionPresenter. The person list is fetched from the presenter and cached
 * in personList. Choices from the person dialog fill selectedVoter, which backs the three-column
 * grid, and removing a chip clears the matching selected flag in personList. On success a dialog
 * is shown, and its dismissal posts a refresh event and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.institution;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.filecenter.FileListActivity;
import com.zenvevel.projectmanager.activitys.institution.presenter.AddInstitutionPresenter;
import com.zenvevel.projectmanager.activitys.institution.view.AddInstitutionView;
import com.zenvevel.projectmanager.activitys.voting.adapter.SelectedVoterAdapter;
import com.zenvevel.projectmanager.activitys.voting.dialog.PersonnelDialog;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.SelectedEntity;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.listener.OnItemChildClickListener;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布制度界面
 */
public class AddInstitutionAty extends BaseActivity<AddInstitutionView, AddInstitutionPresenter>
        implements AddInstitutionView, OnItemChildClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_institution_name)
    EditText etInstitutionName;  //制度名称
    @InjectView(R.id.tv_resource)
    TextView tvResource;    //制度来源
    @InjectView(R.id.et_institution_type)
    EditText etInstitutionType;  //制度类型
    @InjectView(R.id.et_summary)
    EditText etSummary;      //说明
    @InjectView(R.id.selected_list)
    RecyclerView selectedList;   //已选择人员列表
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.tv_file_name)
    TextView tvFileName;     //选择的文件名字
    @InjectView(R.id.show_file)
    LinearLayout showFile;  //显示选择的文件
    @InjectView(R.id.upload_file)
    LinearLayout uploadFile;   //上传文件

    private SelectedVoterAdapter voterAdapter;
    private List<SelectedEntity> selectedVoter = new ArrayList<>(); //获取选择的可查看制度的人员

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, AddInstitutionAty.class);
    }

    /**
     * Filled from the institution_department string array in initView, and the source picker
     * offers these entries.
     */
    private List<String> resourceList;
    private final static int FILE_SELECT_CODE = 101;
    /**
     * Holds at most one path, because onActivityResult clears it before adding. It may still be
     * empty at submit, which sends it as it is.
     */
    private List<String> fileUrls = new ArrayList<>(); //保存上传的制度文件路径

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        resourceList = Arrays.asList(getResources().getStringArray(R.array.institution_department));
        tvTitle.setText(R.string.add_institution);

        voterAdapter = new SelectedVoterAdapter(this, selectedVoter, this);
        selectedList.setLayoutManager(new GridLayoutManager(this, 3));
        selectedList.addItemDecoration(this.getItemDecoration(5, 2));
        selectedList.setAdapter(voterAdapter);
    }

    @Override
    protected AddInstitutionPresenter initPresenter() {
        return new AddInstitutionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_institution;
    }

    /**
     * Stays null until the presenter answers. Once non-empty it is reused for each later opening
     * of the person dialog instead of being fetched again.
     */
    private List<PersonEntity> personList;

    @OnClick({R.id.tv_resource, R.id.tv_person, R.id.show_file, R.id.upload_file, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resource:   //选择制度来源
                // The callback ignores the picked position. The picker is given tvResource, and
                // submit reads the source from that view's text.
                DataPickerUtils.showDataDialog(this, tvResource, arrow1, resourceList, position -> {
                });
                break;
            case R.id.tv_person:    //选择可查看人员
                if (personList != null && !personList.isEmpty()) {
                    showPersonDialog();
                } else {
                    mPresenter.getPersonInfo(mUidInt);
                }
                break;
            case R.id.show_file:   //重新选择文件
            case R.id.upload_file:  //选择文件
                chooseFile();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {  //删除已选人员并更新展示列表的数据
        // pid and id are read before the removal, since the entry is gone afterwards. The search
        // clears the flag on the first user with that id in a group with that pid, then returns.
        // personList is non-null here, because selectedVoter is filled only by the person dialog,
        // which opens only after personList is set.
        int pid = selectedVoter.get(position).getPid();
        int id = selectedVoter.get(position).getId();
        selectedVoter.remove(position);
        voterAdapter.notifyDataSetChanged();
        for (PersonEntity entity : personList) {
            if (entity.getPid() == pid) {
                List<PersonEntity.UserBean> user = entity.getUser();
                for (int i = 0; i < user.size(); i++) {
                    if (user.get(i).getId() == id) {
                        user.get(i).setSelected(false);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void setPersonInfo(List<PersonEntity> personList) {
        this.personList = personList;
        // personList is assigned before the check, so an empty reply is cached as well, and the
        // next tap on tv_person fetches again.
        if (this.personList.isEmpty()) {
            ToastUtils.showShortToast("暂无人员数据");
        } else {
            showPersonDialog();
        }
    }

    @Override
    public void addSuccess() {
        showSuccessDialog();
    }

    //点击提交按钮进行表单验证并提交
    private void submit() {
        String title = etInstitutionName.getText().toString();
        String resource = tvResource.getText().toString();
        String type = etInstitutionType.getText().toString();
        String summary = etSummary.getText().toString();
        // Validation stops at the first missing value and shows its toast. The summary and the
        // file are optional.
        if (checkIsEmpty(title, resource, type)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The ids are joined with a trailing comma, which is then cut at the last comma. For ids 7
        // and 12 the builder holds "7,12," and voterIds becomes "7,12". checkIsEmpty rejects an
        // empty selectedVoter, so lastIndexOf never returns -1 here.
        for (int i = 0; i < selectedVoter.size(); i++) {
            sb.append(selectedVoter.get(i).getId()).append(",");
        }
        String sbStr = sb.toString();
        String voterIds = sbStr.substring(0, sbStr.lastIndexOf(","));
        // 开始提交到服务器接口
        mPresenter.submit(mUidInt, title, resource, type, fileUrls, voterIds, summary);
    }

    //展示提交成功的提示弹窗
    private void showSuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        final Dialog dialog = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout rl_close = (RelativeLayout) view.findViewById(R.id.rl_close);
        TextView tv_Msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_Msg.setText("");
        // The close button only dismisses the dialog. All follow-up work lives in the dismiss
        // listener, so any way of dismissing the dialog triggers it.
        rl_close.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            // The event goes to every subscriber of the default EventBus, and then the activity
            // finishes, so each dismissal of the success dialog ends this screen.
            EventBus.getDefault().post(new MsgEvent("refreshMyInstitution", true));
            finish();
        });
    }

    //显示人员列表弹窗
    private void showPersonDialog() {
        PersonnelDialog dialog = new PersonnelDialog();
        dialog.setData(personList);
        // The dialog's result replaces the whole selection rather than adding to it.
        dialog.setCallBack(personList1 -> {
            selectedVoter.clear();
            selectedVoter.addAll(personList1);
            voterAdapter.notifyDataSetChanged();
        });
        dialog.show(getSupportFragmentManager(), "PersonDialog");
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

    //验证提交的内容是否为空
    private boolean checkIsEmpty(String title, String resource, String type) {
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShortToast("请输入制度名称");
            return true;
        } else if (TextUtils.isEmpty(resource)) {
            ToastUtils.showShortToast("请选择制度来源");
            return true;
        } else if (TextUtils.isEmpty(type)) {
            ToastUtils.showShortToast("请输入制度类型");
            return true;
        } else if (selectedVoter.isEmpty()) {
            ToastUtils.showShortToast("请选择查看人员");
            return true;
        }
        return false;
    }

    //选择文件
    private void chooseFile() {
        startActivityForResult(FileListActivity.selectIntent(this), FILE_SELECT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果回调成功，就替换原控件及显示已选择文件的地址并保存至集合
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_SELECT_CODE) {
                if (data != null) {
                    // Once a file is chosen, the upload row is hidden and the file row is shown.
                    // Both rows start the same chooser, so a second pick replaces the first.
                    if (uploadFile.getVisibility() == View.VISIBLE) {
                        uploadFile.setVisibility(View.GONE);
                    }
                    if (showFile.getVisibility() == View.GONE) {
                        showFile.setVisibility(View.VISIBLE);
                    }
                    fileUrls.clear();
                    // The "file" extra is read as a path, and the name shown is the part after the
                    // last slash. For example "a/b/rules.pdf" displays "rules.pdf", and a path
                    // with no slash is shown whole.
                    String dataResult = data.getStringExtra("file");
                    fileUrls.add(dataResult);
                    String substring = dataResult.substring(dataResult.lastIndexOf("/") + 1);
                    tvFileName.setText(substring);
                }
            }
        }
    }
}
