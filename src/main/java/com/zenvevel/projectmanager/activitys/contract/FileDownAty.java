/*
 * Downloads one attachment into the app's external files directory and opens it once it is on
 * disk. initView reads the url, name, id and flag extras and requests storage permission. When
 * permission is granted, checkFileIsExit validates the URL, then either reuses an existing file or
 * creates an empty one and has the presenter download into it. The presenter reports back through
 * update, downSuccess and downFail, which set downState; that value blocks back presses while a
 * download runs and lets viewClick reopen a finished file.
 */
package com.zenvevel.projectmanager.activitys.contract;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.contract.presenter.FileDownPresenter;
import com.zenvevel.projectmanager.activitys.contract.view.FileDownView;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.listener.PermissionsResultListener;
import com.zenvevel.projectmanager.uitls.FileUtil;
import com.zenvevel.projectmanager.uitls.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FileDownAty extends BaseActivity<FileDownView, FileDownPresenter> implements FileDownView {

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.tv_down_state)
    TextView tvDownState;
    @InjectView(R.id.tv_size)
    TextView tvSize;
    @InjectView(R.id.tv_name)
    TextView tvName;


    private long curSize;
    private long allSize;
    private String fileName;
    private String fileUrl;
    private String flag;
    private int id;

    private int downState;  // -1-下载失败，0-下载中，1-下载成功
    private File file;

    public static Intent newIntent(Activity mActivity, String fileUrl, String fileName, int id, String flag) {
        Intent starter = new Intent(mActivity, FileDownAty.class);
        starter.putExtra("url", fileUrl);
        starter.putExtra("name", fileName);
        starter.putExtra("id", id);
        starter.putExtra("flag", flag);
        return starter;
    }

    @Override
    protected int getLayoutId() {
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_file_down_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        fileName = getIntent().getStringExtra("name");
        fileUrl = getIntent().getStringExtra("url");
        flag = getIntent().getStringExtra("flag");
        // id defaults to -1. It is used only for the statistics call in downSuccess.
        id = getIntent().getIntExtra("id", -1);
        mToolTitle.setText("相关附件");
        tvName.setText(StringUtils.formateStr(fileName));
        requestStoragePermission();
    }

    @Override
    protected FileDownPresenter initPresenter() {
        return new FileDownPresenter();
    }

    /**
     * 检测文件在本地是否存在不存在则创建新文件
     */
    private void checkFileIsExit() {
        // Only URLs starting with "http" are downloaded, which covers https as well.
        if (!fileUrl.startsWith("http")) {
            ToastUtils.showShortToast("文件地址错误");
            downFail();
            return;
        }

        // The local name comes from the URL, and an empty name aborts before any file is touched.
        String fileNmae = FileUtil.getFileNmae(fileUrl);

        if (TextUtils.isEmpty(fileNmae)) {
            ToastUtils.showShortToast("文件地址错误");
            downFail();
            return;
        }
        //判断文件是否存在
        file = new File(getExternalFilesDir(null), fileNmae);
        // An existing file with this name counts as already downloaded and is opened without
        // fetching again.
        if (file.exists()) {
            downSuccess();
        } else {
            boolean created = true;
            // A missing parent directory is created, and a failure to create it stops the process.
            if (!file.getParentFile().exists()) {
                created = file.getParentFile().mkdirs();
            }
            if (!created) {
                downFail();
                ToastUtils.showShortToast("文件夹创建失败1");
                return;
            }
            // A failed or throwing createNewFile ends in downFail, which removes any partial file.
            if (!file.isFile() || !file.exists()) {
                try {
                    created = file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    downFail();
                    ToastUtils.showShortToast("文件创建失败2");
                    return;
                }
            }
            if (!created) {
                downFail();
                ToastUtils.showShortToast("文件创建失败3");
                return;
            }
            startDownFile();
        }
    }

    private void openFile() {
        FileUtil.openFile(this, file.getAbsolutePath());
    }

    private void requestStoragePermission() {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requestPermission(permissionList, false, new PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                permissionGranted();
            }

            @Override
            public void onPermissionDenied() {
                // Denial marks the state as failed, so back presses are no longer blocked.
                downState = -1;
                ToastUtils.showShortToast("没有获得读写权限，不能下载");
            }
        });

    }

    private void startDownFile() {
        mPresenter.downFile(fileUrl, file);
    }

    private void permissionGranted() {
        checkFileIsExit();
    }


    @Override
    public void update(long curSize, long allSize) {
        downState = 0;
        tvDownState.setText("下载中...");
        this.curSize = curSize;
        this.allSize = allSize;
        // Percentage from bytes, for example 512000 of 1024000 gives 0.5 × 100 = 50.
        progressBar.setProgress((int) (curSize * 1.0f / allSize * 100));
        // Integer division truncates, so 1500 bytes shows as 1kB.
        long curKb = curSize / 1024;
        long allKb = allSize / 1024;
        tvSize.setText("(" + curKb + "kB/" + allKb + "kB)");
    }

    @Override
    public void downSuccess() {
        downState = 1;
        progressBar.setProgress(100);
        tvDownState.setText("下载完成");
        tvSize.setText("");
        // Only the "institution" flag reports the download to the presenter; DetailActivity passes
        // an empty flag.
        if (flag.equals("institution")) {
            mPresenter.downloadStatistics(mUidInt, id);
        }
        openFile();
    }

    @Override
    public void downFail() {
        downState = -1;
        // Deleting the incomplete file keeps the exists check in checkFileIsExit from treating it
        // as a finished download on the next attempt.
        if (file != null && file.exists() && file.isFile()) {
            file.delete();
        }
        tvDownState.setText("下载失败");
        tvSize.setText("");
    }

    @Override
    public void onBackPressed() {
        // While a download is running, back shows a toast instead of leaving the screen.
        if (downState == 0) {
            ToastUtils.showShortToast("文件正在下载");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reopens the file only after a successful download.
     */
    public void viewClick(View view) {
        if (downState == 1) openFile();
    }
}
