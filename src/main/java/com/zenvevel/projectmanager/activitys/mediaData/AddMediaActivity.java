/*
 * Screen for adding a media record: the user picks a project and a time from dialogs, types a
 * theme and a remark, chooses one of two types, and attaches a recorded video, pictures, or both.
 * Project names are fetched through the presenter on the first tap and kept in two lists indexed
 * in step by picker position. A recorded video comes back through onActivityResult, is compressed
 * off the main thread and previewed; pictures are handled by the picker view. Submission asks for
 * confirmation, validates the fields, formats the chosen time and passes everything to the
 * presenter, whose success callback update shows a dialog and closes the screen.
 */
package com.zenvevel.projectmanager.activitys.mediaData;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mediaData.presenter.AddMediaPresenter;
import com.zenvevel.projectmanager.activitys.mediaData.view.AddMediaView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.imagePickView.ImagePickerView;
import com.zenvevel.projectmanager.myView.imageview.CornorsImageView;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.DataPickerUtils;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.GlideUtils;
import com.zenvevel.projectmanager.uitls.TimeDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddMediaActivity extends BaseActivity<AddMediaView, AddMediaPresenter> implements AddMediaView {

    @InjectView(R.id.tv_prj)
    TextView tvPrj;
    @InjectView(R.id.tv_zt)
    EditText tvZt;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.rb1)
    RadioButton rb1;
    @InjectView(R.id.rb2)
    RadioButton rb2;
    @InjectView(R.id.tv_bz)
    EditText tvBz;
    @InjectView(R.id.video_img)
    CornorsImageView videoImg;
    @InjectView(R.id.video_del)
    ImageView videoDel;
    @InjectView(R.id.arrow1)
    ImageView arrow1;
    @InjectView(R.id.arrow2)
    ImageView arrow2;
    @InjectView(R.id.image_picker)
    ImagePickerView imagePicker;

    /**
     * Date parts chosen in the time dialog, null until a time is picked; submit reads indexes 0 to
     * 4 as year, month, day, hour and minute.
     */
    int[] times = null;
    /**
     * projects and projectStrs line up by index, so one picker position selects both the displayed
     * name and the matching id.
     */
    List<ProjectEntity.SubList> projects;
    List<String> projectStrs;
    /**
     * Path of the compressed video, or null when none is attached; the delete button is shown or
     * hidden in step with it.
     */
    String videoPath;
    AlertDialog loading;

    String prjId;   //记录prjId

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_add_media;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("新增影像资料");
    }

    @Override
    protected AddMediaPresenter initPresenter() {
        return new AddMediaPresenter();
    }


    @OnClick({R.id.tv_prj, R.id.tv_time, R.id.btn_submit, R.id.video_img, R.id.video_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                confirmDialog(false, "提示", "是否提交？");
                break;
            case R.id.tv_prj:
                // Without cached names the tap only requests projects, and updateProjects opens
                // the picker once they arrive, so the first tap shows no dialog right away.
                if (projectStrs == null || projectStrs.isEmpty()) {
                    mPresenter.getProgects(mUid);
                    return;
                }
                // The picker receives tvPrj and arrow1; the callback itself only records the id of
                // the project at the chosen position.
                DataPickerUtils.showDataDialog(this, tvPrj, arrow1, projectStrs, pos -> {
                    prjId = String.valueOf(projects.get(pos).getId());
                });
                break;
            case R.id.tv_time:
                // The current times array, null on first use, is handed to the dialog, and the
                // listener replaces it with the new selection.
                TimeDialogUtils.showTimeDialog(this, tvTime, arrow2, times, new TimeDialogUtils.DateSelectedListener1() {
                    @Override
                    public void onDateSelected(int[] times) {
                        AddMediaActivity.this.times = times;
                    }
                });
                break;
            case R.id.video_img: {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);
                requestPermission(permissions, false, new PermissionsResultListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Recording only starts while no video is attached; once one is, tapping
                        // the thumbnail does nothing until the user deletes it. The request code
                        // 2001 is the one matched in onActivityResult.
                        if (videoDel.getVisibility() == View.GONE) {
                            FileUtil.startVideoRecord(AddMediaActivity.this, 15, 2001);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.showShortToast("没有相关权限");
                    }
                });
                break;
            }
            case R.id.video_del: {
                // Clears the attached video and restores the add icon, which also re-enables
                // recording from a thumbnail tap.
                videoDel.setVisibility(View.GONE);
                videoPath = null;
                videoImg.setImageResource(R.mipmap.icon_add_film);
                break;
            }
        }
    }

    @Override
    public void updateProjects(final ProjectEntity entity) {
        // Replaces the project list and opens the picker at once, because the tap that caused the
        // fetch showed nothing.
        projects = entity.getList();
        // Storing the names here lets later taps on tv_prj skip the fetch and open the picker
        // directly.
        projectStrs = getProjectStrs();
        DataPickerUtils.showDataDialog(this, tvPrj, arrow1, projectStrs, pos -> {
            prjId = entity.getList().get(pos).getId();
        });
    }

    /**
     * Returns the cached names once built; the list is derived from projects until a non-empty
     * list has been cached.
     */
    private List<String> getProjectStrs() {
        if (projectStrs != null && !projectStrs.isEmpty()) {
            return projectStrs;
        }
        List<String> names = new ArrayList<>();
        // Names are added in list order, so index i of the result names projects.get(i).
        for (ProjectEntity.SubList sub : projects) {
            names.add(sub.getName());
        }
        return names;
    }

    @Override
    public void update() {
        // Shows a centered dialog whose only control is a close button; the dismiss listener, not
        // the close button, does the follow-up work.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_approve_sign_submit, null, false);
        Dialog dialog = CommDialogUtil.showCenterCustomDialog(this, view);
        view.findViewById(R.id.rl_close).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Any dismissal, by the close button or otherwise, posts the string event addMedia on the
        // default EventBus and then closes this screen.
        dialog.setOnDismissListener(dialogInterface -> {
            EventBus.getDefault().post("addMedia");
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped before dispatch, so the image picker never sees
        // them either.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 2001: //即时录像
                    if (data.getData() != null) {
                        videoCompress(FileUtil.getPathFromUri(getBaseContext(), data.getData()));
                    }
                    break;
                default:
                    // Every request code other than 2001 is passed to the image picker with the
                    // result unchanged.
                    imagePicker.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    protected void dialogSure() {
        // Delegates to submit after the base handling, so the field checks run only at this point.
        super.dialogSure();
        submit();
    }

    private void submit() {
        // Checks run in the order project, theme, time, media; the first empty one shows its toast
        // and stops, and at least a video or one picture is required.
        String prjName = tvPrj.getText().toString();
        String theme = tvZt.getText().toString();
        String time = tvTime.getText().toString();
        String remark = "" + tvBz.getText().toString();
        // rb1 checked maps to type 1; anything else, including neither button checked, maps to 2.
        int type = rb1.isChecked() ? 1 : 2;

        if (TextUtils.isEmpty(prjName)) {
            ToastUtils.showShortToast("请选择项目");
            return;
        }
        if (TextUtils.isEmpty(theme)) {
            ToastUtils.showShortToast("请输入主题");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShortToast("请选择时间");
            return;
        }
        if (TextUtils.isEmpty(videoPath) && imagePicker.getPictures().isEmpty()) {
            ToastUtils.showShortToast("请上传视频或者图片");
            return;
        }

        // Builds year-month-day hour:minute:00 from times, padding month, day, hour and minute to
        // two digits; for example, month 5 and minute 3 become 05 and 03, and seconds are always
        // 00.
        String putTime = times[0] + "-" + String.format(Locale.CHINA, "%02d", times[1]) + "-" + String.format(Locale.CHINA, "%02d", times[2])
                + " " + String.format(Locale.CHINA, "%02d", times[3]) + ":" + String.format(Locale.CHINA, "%02d", times[4]) + ":00";
        mPresenter.addMedia(mUid, prjId, theme, putTime, type, remark, videoPath, imagePicker.getPictures());
    }

    @Override
    public void showLoading() {
        // The loading dialog is created on the first call and reused; later calls only show it
        // again.
        if (loading == null) {
            loading = CommDialogUtil.showLoadingDialog(this, "正在加载");
        } else {
            loading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
        super.onDestroy();
    }

    /**
     * Compresses the recorded video on the io scheduler. On success the compressed path is stored
     * on the main thread; on failure the loading dialog is hidden and a toast is shown.
     */
    private void videoCompress(String path) {
        showLoading();
        FileUtil.videoCompress(getBaseContext(), path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    // Stores the compressed path, then loads a preview bitmap on the io scheduler.
                    @Override
                    public void call(String compressedPath) {
                        hideLoading();
                        videoPath = compressedPath;
                        // The delete button and thumbnail are set when the preview bitmap
                        // arrives; if the preview fails, only the delete button is shown.
                        GlideUtils.getNetVideoInfo(videoPath)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(bitmap -> {
                                    videoDel.setVisibility(View.VISIBLE);
                                    videoImg.setImageBitmap(bitmap);
                                }, throwable -> {
                                    videoDel.setVisibility(View.VISIBLE);
                                });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        ToastUtils.showShortToastSafe("视频压缩失败");
                    }
                });
    }
}
