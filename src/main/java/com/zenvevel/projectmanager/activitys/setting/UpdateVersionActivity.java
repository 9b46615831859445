/*
 * Shows the installed app version, compares it with the newest version reported by the server, and
 * downloads the new APK on request. The version result comes from one of two places. If the
 * launching intent has extras, it is read from the serialized UpdateEntity in them. If there are
 * no extras, UpdatePresenter.checkVersion fetches it and calls back hasNewVersion and the loading
 * and error methods. Both paths store the download address in apkUrl, which startDowload hands to
 * the DownloadManager once storage permission is granted. A broadcast receiver registered in
 * initView feeds progress to onRecevie, and onDestroy unregisters it and cancels the pending
 * checkVersion request.
 */
package com.zenvevel.projectmanager.activitys.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.activitys.setting.presenter.UpdatePresenter;
import com.zenvevel.projectmanager.activitys.setting.view.UpdateView;
import com.zenvevel.projectmanager.base.AppManager;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.myView.statelayout.StateLayout;
import com.zenvevel.projectmanager.receiver.UpdateVersionReceiver;
import com.zenvevel.projectmanager.receiver.VersionRecevieListener;
import com.zenvevel.projectmanager.uitls.CommDialogUtil;
import com.zenvevel.projectmanager.uitls.FileUtil;

import java.io.File;
import java.util.ArrayList;

public class UpdateVersionActivity extends BaseActivity<UpdateView, UpdatePresenter> implements UpdateView, VersionRecevieListener {

    @InjectView(R.id.state_layout)
    StateLayout stateLayout;
    @InjectView(R.id.version_num)
    TextView versionNum;
    @InjectView(R.id.service_version_num)
    TextView serviceVersionNum;
    @InjectView(R.id.version_hint)
    TextView versionHint;
    @InjectView(R.id.update_content)
    TextView updateContent;
    @InjectView(R.id.dowload_now)
    TextView dowloadNow;
    @InjectView(R.id.pb_update)
    ProgressBar progressBar;
    @InjectView(R.id.update_progress)
    TextView progressTv;

    /**
     * Filled only when a version result reports a new version, in the same step that makes the
     * download button visible.
     */
    private String apkUrl = "";
    /**
     * Installed version name, read once in initView and sent with every checkVersion request.
     */
    private String versionName = "";
    private UpdateEntity model = null;
    private View viewDownload;
    /**
     * Dialog from the latest showDownloadView call. The download listener and downComplete dismiss
     * it.
     */
    private AlertDialog dialogDownload;
    /**
     * Created in registMsgRecevier. onDestroy unregisters it only when it is not null.
     */
    private UpdateVersionReceiver receiver;

    @Override
    protected UpdatePresenter initPresenter() {
        return new UpdatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_version;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("检查更新");
        versionName = AppUtils.getAppVersionName(UpdateVersionActivity.this);
        versionNum.setText("当前版本：" + versionName);

        // With extras, the result is taken from the intent and no request is made. An extras
        // bundle without the "model" key leaves the server-version fields unset. Without extras,
        // the presenter is asked instead.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("model")) {
                model = (UpdateEntity) extras.getSerializable("model");
                if (model.isFlag()) {//有新版本
                    versionHint.setText("发现新版本");
                    serviceVersionNum.setText("最新版本：" + model.getVersion());
                    apkUrl = model.getUrl();
                    updateContent.setVisibility(View.VISIBLE);
                    dowloadNow.setVisibility(View.VISIBLE);
                    updateContent.setText(model.getRemark());
                } else {
                    serviceVersionNum.setText("最新版本：" + versionName);
                    versionHint.setText("当前已是最新版本");
                }
            }

        } else {//网络请求
            mPresenter.checkVersion(mUid, versionName, "1");
        }
        // Registered on both paths, so progress broadcasts reach this screen however the version
        // result was obtained.
        registMsgRecevier();
        // The state layout's refresh action repeats the same checkVersion call, so a failed check
        // can be retried from the error or no-network view.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.checkVersion(mUid, versionName, "1");
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void hasNewVersion(UpdateEntity subEntity) {
        if (subEntity.isFlag()) {//有新版本
            versionHint.setText("发现新版本");
            serviceVersionNum.setText("最新版本：" + subEntity.getVersion());
            apkUrl = subEntity.getUrl();
            updateContent.setVisibility(View.VISIBLE);
            dowloadNow.setVisibility(View.VISIBLE);
            updateContent.setText(subEntity.getRemark());
        } else {
            serviceVersionNum.setText("最新版本：" + versionName);
            versionHint.setText("当前已是最新版本");
        }
    }


    /**
     * Requests write access to external storage. Only when access is granted is the button hidden
     * and the download started. A denial leaves the button visible, so it can be pressed again.
     */
    public void startDowload(View view) {
        ArrayList<String> permissionLists = new ArrayList<>();
        permissionLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermission(permissionLists, true, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                dowloadNow.setVisibility(View.GONE);
                showDownloadView();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }


    /**
     * The filter matches only the progress action string. The receiver gets this activity as its
     * VersionRecevieListener.
     */
    private void registMsgRecevier() {
        receiver = new UpdateVersionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvevel.projectmanager.update.progress");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onRecevie(int progress, String msgContent) {
        progressBar.setProgress(progress);
        progressTv.setText(progress + "%");
        if (progress == 100) {
            finish();
        }
    }


    @Override
    public void showMessage(String message) {
        showToastMeassge(message);
    }

    @Override
    public void showLoading() {
        stateLayout.showLoadingView();
    }

    @Override
    public void hideLoading() {
        stateLayout.showContentView();
    }

    @Override
    public void showError() {
        stateLayout.showErrorView();
    }

    @Override
    public void showNoNet() {
        stateLayout.showNoNetworkView();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        RxApiManager.get().cancel("checkVersion");
    }

    @Override
    public void downing(long bytesRead, long contentLength, float progress) {
        final int pro = (int) (progress * 100);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView) viewDownload.findViewById(R.id.tv_progress)).setText(pro + "%");
                ((ProgressBar) viewDownload.findViewById(R.id.progress_bar)).setProgress(pro);
            }
        });

    }

    @Override
    public void downFailure() {
        if (NetworkUtils.isAvailableByPing()) {
            AppManager.getInstance().AppExit(UpdateVersionActivity.this);
        } else {
            showMessage("网络异常，请重新下载");
        }
        finish();
    }

    @Override
    public void downComplete(String path) {
        dialogDownload.dismiss();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            FileUtil.installFile(getBaseContext(), file);
        }

    }

    private void showDialogDownloadApk() {
        viewDownload = LayoutInflater.from(this).inflate(R.layout.dialog_download_apk, null, false);
        dialogDownload = CommDialogUtil.showBasicCustomDialog(this, viewDownload, false, true,
                (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 1f, 0.5f, R.style.DialogAnimalCenter);

    }


    /**
     * Opens a dialog 80% of the screen wide and starts downloading apkUrl. The listener draws
     * progress into this dialog's own views, which are captured as finals. The local progressBar
     * shadows the activity field, so the page's bar is not touched here.
     */
    private void showDownloadView() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_download_apk, null,
                false);
        final TextView tvProgress = view.findViewById(R.id.tv_progress);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        dialogDownload = CommDialogUtil.showBasicCustomDialog(this, view, false, true,
                (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 1f, 0.5f, R.style.DialogAnimalCenter);
        UpdateConfiguration configuration = new UpdateConfiguration();
        // The library is asked to jump to the install page and to show a notification, while its
        // background toast is turned off.
        configuration.setJumpInstallPage(true)
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setOnDownloadListener(new OnDownloadListener() { //下载监听
                    @Override
                    public void start() {
                        ToastUtils.showLongToast("开始下载...");
                    }

                    @Override
                    public void downloading(int max, int progress) {
                        // Keeps one decimal by truncation. For example, progress 1234 of max 5000
                        // gives 246.8, which is cut to 246 and then divided to 24.6%. The bar
                        // receives the integer 24.
                        float currentProgress = (int) (progress * 1000f / max) / 10f;
                        tvProgress.setText(currentProgress + "%");
                        progressBar.setProgress((int) currentProgress);
                    }

                    @Override
                    public void done(File apk) {
                        dialogDownload.dismiss();
                        ToastUtils.showLongToast("下载完成！");
                    }

                    @Override
                    public void cancel() {
                        dialogDownload.dismiss();
                    }

                    @Override
                    public void error(Exception e) {
                        dialogDownload.dismiss();
                        ToastUtils.showLongToast("下载出错！！！");
                    }
                });
        // Every download is saved under the same file name, ProjectManager.apk.
        DownloadManager.getInstance(this).setApkName("ProjectManager.apk")
                .setApkUrl(apkUrl)
                .setSmallIcon(R.mipmap.log)
                .setConfiguration(configuration)
                .download();

    }

}
