/*
 * Builds a vote from user input and submits it through AddVotingPresenter. The user picks a
 * project, enters a theme and option rows, chooses single or multiple mode, an end time, voters,
 * an optional file and pictures. Project and person lists are fetched from the presenter on first
 * tap, and the presenter answers through setPrjName and setPersonInfo, which open the pickers.
 * Option rows exist only as child views of layoutVoteOption and are read back by getList at submit
 * time. preLayout decides which image picker receives onActivityResult. On success, a dialog posts
 * refresh events and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.voting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.filecenter.FileListActivity;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.voting.adapter.AddVotingAdapter;
import com.zenvevel.projectmanager.activitys.voting.adapter.SelectedVoterAdapter;
import com.zenvevel.projectmanager.activitys.voting.dialog.PersonnelDialog;
import com.zenvevel.projectmanager.activitys.voting.entity.ItemEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.PersonEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.SelectedEntity;
import com.zenvevel.projectmanager.activitys.voting.entity.VotingItemEntity;
import com.zenvevel.projectmanager.activitys.voting.presenter.AddVotingPresenter;
import com.zenvevel.projectmanager.activitys.voting.view.AddVotingView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.MsgEvent;
import com.zenvevel.projectmanager.listener.OnItemChildClickListener;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the item listener of voterAdapter, whose clicks remove a
 * chosen voter.
 */
public class AddVotingAty extends BaseActivity<AddVotingView, AddVotingPresenter> implements AddVotingView, OnItemChildClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_prj_name)
    TextView tvPrjName;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_voter)
    TextView tvVoter;
    @InjectView(R.id.et_supplement)
    EditText etSupplement;
    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.et_vote_theme)
    EditText etVoteTheme;
    @InjectView(R.id.layout_select_mode)
    RadioGroup layoutSelectMode;
    @InjectView(R.id.selected_list)
    RecyclerView selectedList;
    @InjectView(R.id.layout_vote_option)
    LinearLayout layoutVoteOption;
    @InjectView(R.id.upload_file)
    LinearLayout uploadFile;
    @InjectView(R.id.show_file)
    LinearLayout showFile;
    @InjectView(R.id.tv_file_name)
    TextView tvFileName;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;
    private List<VotingItemEntity> mData = new ArrayList<>();
    private AddVotingAdapter adapter;
    /**
     * Filled in step with prjName, so an index chosen in the name picker also picks the entry
     * whose ID is sent.
     */
    private List<ProjectEntity.SubList> projectName = new ArrayList<>();
    /**
     * Cached after the first load and handed to each new PersonnelDialog, so selection flags on
     * its users persist between openings.
     */
    private List<PersonEntity> personList = new ArrayList<>();
    /**
     * Shared with voterAdapter; the person dialog replaces its contents as a whole and onItemClick
     * removes single entries.
     */
    private List<SelectedEntity> selectedVoter = new ArrayList<>();
    private SelectedVoterAdapter voterAdapter;
    private List<String> prjName = new ArrayList<>();
    /**
     * Project ID parsed from the chosen entry; it stays 0 until a project is picked.
     */
    private int objectId;
    /**
     * Index last chosen in the project picker, passed back so the picker reopens on it.
     */
    private int prePosition1 = 0;
    private int mode = 0; //投票模式 0 单选 1 多选
    /**
     * Last picked time fields as year, month, day, hour, minute; null until the first pick, then
     * passed so the time dialog reopens on them.
     */
    private int[] selectDate = null;
    /**
     * Formatted end time sent to the server; it is separate from the local endTime in
     * onViewClicked, which only reads tvEndTime for the emptiness check.
     */
    private String endTime = "";

    private final static int FILE_SELECT_CODE = 101;
    /**
     * Option row whose picker was opened last; null means the main picker. Row pickers set it, and
     * the main picker clears it.
     */
    private LinearLayout preLayout;
    /**
     * Holds at most one path, because a new file selection clears it first.
     */
    private List<String> fileUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_voting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusBar(R.color.white, 0, true);
        tvTitle.setText(R.string.new_voting);
        mData.add(new VotingItemEntity());
        // The container is empty here, so this first row becomes the row whose icon adds further
        // rows.
        addView();
        // Opening the main picker clears the option row, so its result stays with the vote.
        imagePicker.setCallBack2(() -> preLayout = null);
        voterAdapter = new SelectedVoterAdapter(this, selectedVoter, this);
        // Chosen voters show as chips in a three-column grid.
        selectedList.setLayoutManager(new GridLayoutManager(this, 3));
        selectedList.addItemDecoration(getItemDecoration(5, 2));
        selectedList.setAdapter(voterAdapter);

        // Only btn_single gives mode 0; any other checked ID gives mode 1.
        layoutSelectMode.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_single) {
                mode = 0;
                return;
            }
            mode = 1;
        });
    }

    @Override
    protected AddVotingPresenter initPresenter() {
        return new AddVotingPresenter();
    }

    @OnClick({R.id.btn_initiate, R.id.tv_person, R.id.btn_voter, R.id.layout_name, R.id.layout_time, R.id.upload_file, R.id.show_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_name:
                // Names are fetched only while the cache is empty; the presenter's reply reaches
                // setPrjName, which opens the picker itself.
                if (prjName.isEmpty()) {
                    mPresenter.getPrjNameList(mUid);
                    return;
                }
                showPrjDialog();
                return;
            case R.id.btn_initiate:
                String prjNme = tvPrjName.getText().toString();
                String theme = etVoteTheme.getText().toString();
                String supplement = etSupplement.getText().toString();
                String endTime = tvEndTime.getText().toString();
                // checkIsEmpty returns true after toasting the first missing field, so submission
                // goes ahead only when every check passes.
                if (!checkIsEmpty(prjNme, theme, getList(), endTime)) {
                    StringBuilder sb = new StringBuilder();
                    // Builds a list of voter IDs with a trailing comma, for example IDs 3 and 7
                    // give "3,7,", and the next lines cut it to "3,7". selectedVoter is non-empty
                    // here, so lastIndexOf finds a comma.
                    for (int i = 0; i < selectedVoter.size(); i++) {
                        sb.append(selectedVoter.get(i).getId() + ",");
                    }
                    String idStr = sb.toString();
                    String ids =idStr.substring(0,idStr.lastIndexOf(","));
                    mPresenter.addVoting(mUidInt, objectId, mode, theme, ids, supplement, imagePicker.getPictures(),fileUrls, this.endTime, getList());
                    return;
                }
                return;
            case R.id.tv_person:
            case R.id.btn_voter:
                // Same lazy load as for projects: setPersonInfo opens the dialog once the list
                // arrives.
                if (personList.isEmpty()) {
                    mPresenter.getPersonInfo(mUidInt);
                    return;
                }
                showPersonDialog();
                return;
            case R.id.show_file:
            // Both the upload view and the view showing the current file open the file list; a new
            // pick replaces the attachment.
            case R.id.upload_file:
                chooseFile();
                return;
            case R.id.layout_time:
                // The callback zero-pads month, day, hour and minute and fixes seconds at "00".
                // For example, month 3 becomes "03" and minute 45 stays "45", giving a string of
                // the form year-03-dd hh:45:00.
                TimeDialogUtils.showTimeDialog(this, tvEndTime, selectDate, v -> {
                    selectDate = v;
                    String month = v[1] < 10 ? "0" + v[1] : v[1] + "";
                    String day = v[2] < 10 ? "0" + v[2] : v[2] + "";
                    String hour = v[3] < 10 ? "0" + v[3] : v[3] + "";
                    String min = v[4] < 10 ? "0" + v[4] : v[4] + "";
                    this.endTime = v[0] + "-" + month + "-" + day + " " + hour + ":" + min + ":00";
                }, null, null);
                return;
            default:
                return;
        }
    }

    @Override
    public void setPrjName(ProjectEntity entity) {
        // Both lists are cleared and rebuilt in the same order, so that index i in prjName matches
        // entry i in projectName.
        projectName.clear();
        prjName.clear();
        projectName.addAll(entity.getList());
        for (int i = 0; i < entity.getList().size(); i++) {
            prjName.add(entity.getList().get(i).getName());
        }
        // With no projects, no dialog opens and prjName stays empty, so the next tap fetches
        // again.
        if (prjName.isEmpty()) {
            ToastUtils.showShortToast("暂无项目数据");
            return;
        }
        showPrjDialog();
    }

    @Override
    public void setPersonInfo(List<PersonEntity> list) {
        // An empty reply leaves personList empty, so the next tap asks the presenter again.
        personList.clear();
        personList.addAll(list);
        if (personList.isEmpty()) {
            ToastUtils.showShortToast("暂无人员数据");
            return;
        }
        showPersonDialog();
    }

    @Override
    public void addSuccess() {
        showSuccessDialog();
    }

    private void showPrjDialog() {
        DataPickerUtils.showDataDialog(this, tvPrjName, prjName, prePosition1, new DataPickerUtils.DataSelectedListener() {
            @Override
            public void onDataSelected(int position) {
                prePosition1 = position;
                // The entry's ID comes as a string and is parsed into the int sent with the vote.
                objectId = Integer.parseInt(projectName.get(position).getId());
            }
        });
    }

    private void showSuccessDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialog = CommDialogUtil.showCenterCustomDialog(this, view);
        RelativeLayout btnClose = view.findViewById(R.id.rl_close);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        // The layout's message text is blanked.
        tvMsg.setText("");
        btnClose.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // However the dialog closes, the vote lists and message count are told to refresh, and the
        // screen finishes.
        dialog.setOnDismissListener(v -> {
            EventBus.getDefault().post(new MsgEvent("refreshMyVote", true));
            EventBus.getDefault().post(new MsgEvent("refreshMsgNum", true));
            this.finish();
        });
    }

    private void showPersonDialog() {
        // A new dialog is built on each opening from the cached personList. Its result replaces
        // the chosen voters as a whole.
        PersonnelDialog dialog = new PersonnelDialog();
        dialog.setData(personList);
        dialog.setCallBack(new PersonnelDialog.OnClickCallBack() {
            @Override
            public void onCallBack(List<SelectedEntity> list) {
                selectedVoter.clear();
                selectedVoter.addAll(list);
                voterAdapter.notifyDataSetChanged();
            }
        });
        dialog.show(getSupportFragmentManager(), "PersonDialog");
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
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
     * Checks in order the project, theme, every option, end time and voters. It toasts only the
     * first failure and returns true when something is missing.
     */
    private boolean checkIsEmpty(String prjNme, String theme, List<ItemEntity> list, String endTime) {
        if (TextUtils.isEmpty(prjNme)) {
            ToastUtils.showShortToast("请选择项目");
            return true;
        }
        if (TextUtils.isEmpty(theme)) {
            ToastUtils.showShortToast("请输入投票主题");
            return true;
        }
        // getList keeps blank rows as "", so any unfilled option row fails here.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getItem())) {
                ToastUtils.showShortToast("请将投票选项填写完整");
                return true;
            }
        }
        // endTime here is tvEndTime's text passed in by the caller, not the formatted field.
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showShortToast("请选择截止时间");
            return true;
        }
        if (selectedVoter.isEmpty()) {
            ToastUtils.showShortToast("请选择投票人员");
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // pid and id are read before the removal because the entry is gone afterwards.
        int pid = selectedVoter.get(position).getPid();
        int id = selectedVoter.get(position).getId();
        selectedVoter.remove(position);
        voterAdapter.notifyDataSetChanged();
        // The user's selected flag is cleared inside the group with the same pid, so the chip
        // removed here shows unchecked when the dialog reopens.
        for (PersonEntity entity : personList) {
            if (entity.getPid() == pid) {
                List<PersonEntity.UserBean> user = entity.getUser();
                for (int i = 0; i < user.size(); i++) {
                    if (user.get(i).getId() == id) {
                        user.get(i).setSelected(false);
                        // Stops at the first matching user.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Inflates one option row with an input, its own image picker and an icon. Only the first row,
     * added to an empty container, gets the add icon and adds rows. Every later row gets the minus
     * icon and removes itself.
     */
    private void addView() {
        boolean isAdd = false;
        LayoutInflater inflater = LayoutInflater.from(this);
        final LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_voting_option, layoutVoteOption, false);
        ImageView imgView = view.findViewById(R.id.btn_operate);
        if (layoutVoteOption.getChildCount() == 0) {
            imgView.setImageResource(R.mipmap.approval_01);
            isAdd = true;
        } else {
            imgView.setImageResource(R.mipmap.btn_list_reduce);

        }
        EditText editText = view.findViewById(R.id.et_input);
        ImagePickerView pickerView = view.findViewById(R.id.img_picker);
        // Opening this row's picker records the row, so the next activity result is forwarded to
        // it.
        pickerView.setCallBack2(() -> {
            preLayout = view;
        });
        // isAdd is copied into a final local so the click lambda can read it.
        final boolean temp = isAdd;
        imgView.setOnClickListener(v -> {
            if (temp) {
                // A new row is added only when every existing row has text; otherwise str_3 is
                // shown as a toast.
                if (canAddView()) {
                    addView();
                } else {
                    ToastUtils.showShortToast(mContext.getString(R.string.str_3));
                }
            } else {
                layoutVoteOption.removeView(view);
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutVoteOption.addView(view, params);
    }

    /**
     * Returns false at the first row whose input is empty; with no rows it returns true.
     */
    private boolean canAddView() {
        for (int i = 0; i < layoutVoteOption.getChildCount(); i++) {
            EditText text = layoutVoteOption.getChildAt(i).findViewById(R.id.et_input);
            if (TextUtils.isEmpty(text.getText().toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the row that is the direct parent of view; a view nested deeper matches no row and
     * nothing is removed.
     */
    private void removeView(View view) {
        for (int i = 0; i < layoutVoteOption.getChildCount(); i++) {
            if (view.getParent() == layoutVoteOption.getChildAt(i)) {
                layoutVoteOption.removeViewAt(i);
                return;
            }
        }
    }

    /**
     * A result goes to the main image picker unless an option row's picker was opened last. A file
     * selection then replaces the single attachment, and finally the result goes to the option row
     * whose picker was last opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("zz", "requestCode = " + requestCode);
        // The main picker sees the result only when no option row picker was opened last.
        if (preLayout == null) imagePicker.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For a file pick, the upload view is hidden and the file view is shown, then the one
            // path is stored. The label shows the part after the last "/", so "/a/b/report.pdf"
            // shows "report.pdf".
            if (requestCode == FILE_SELECT_CODE && data != null) {
                if (uploadFile.getVisibility() == View.VISIBLE) {
                    uploadFile.setVisibility(View.GONE);
                }
                if (showFile.getVisibility() == View.GONE) {
                    showFile.setVisibility(View.VISIBLE);
                }
                fileUrls.clear();
                String path = data.getStringExtra("file");
                fileUrls.add(path);
                tvFileName.setText(path.substring(path.lastIndexOf("/") + 1));
            }
        }
        // preLayout is compared by reference against each current row.
        for (int i = 0; i < layoutVoteOption.getChildCount(); i++) {
            if (preLayout == layoutVoteOption.getChildAt(i)) {
                ImagePickerView picker = layoutVoteOption.getChildAt(i).findViewById(R.id.img_picker);
                picker.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
    }

    /**
     * Returns one entry per row in row order, blank rows included as "", so checkIsEmpty can
     * detect unfilled options. Each entry carries the pictures picked in its row.
     */
    private List<ItemEntity> getList() {
        List<ItemEntity> list = new ArrayList<>();
        for (int i = 0; i < layoutVoteOption.getChildCount(); i++) {
            EditText text = layoutVoteOption.getChildAt(i).findViewById(R.id.et_input);
            if (!TextUtils.isEmpty(text.getText().toString())) {
                ItemEntity entity = new ItemEntity();
                entity.setItem(text.getText().toString());
                list.add(entity);
            }else {
                ItemEntity entity = new ItemEntity();
                entity.setItem("");
                list.add(entity);
            }
            // Index i matches row i because every row adds exactly one entry above.
            list.get(i).setPicList(((ImagePickerView) layoutVoteOption.getChildAt(i).findViewById(R.id.img_picker)).getPictures());
        }
        return list;
    }

    private void chooseFile() {
        // The result returns to onActivityResult under FILE_SELECT_CODE, with the path in the
        // "file" extra.
        Intent intent = FileListActivity.selectIntent(this);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }
}
