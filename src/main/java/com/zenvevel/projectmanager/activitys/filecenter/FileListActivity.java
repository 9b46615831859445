/*
 * Shows files recorded in a local database in one of two modes, chosen by the launching intent's
 * "type" extra: scanning, where tapping a row opens the file, or selecting, where one row is
 * marked and the submit button returns its path as the result. When the screen is launched with a
 * VIEW action, the incoming path is made canonical and recorded before the list loads, unless it
 * lies inside the app's own data directory. A row whose file is gone is dropped from both the
 * database and the list when it is opened or submitted.
 */
package com.zenvevel.projectmanager.activitys.filecenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.filecenter.adapter.FileAdapter;
import com.zenvevel.projectmanager.activitys.filecenter.entity.FileEntity;
import com.zenvevel.projectmanager.activitys.filecenter.greendao.FileDBManager;
import com.zenvevel.projectmanager.base.BaseActivity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.uitls.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Mode values passed as the "type" extra; SCAN is also the default when the extra is absent.
     */
    public final static int SCAN = 0x00;
    public final static int SELECT = 0x01;

    @InjectView(R.id.list_view)
    RecyclerView listView;
    @InjectView(R.id.btn_submit)
    TextView btnSubmit;

    int type = SCAN;
    FileAdapter adapter;

    public static Intent scanIntent(Activity activity) {
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra("type", SCAN);
        return intent;
    }

    public static Intent selectIntent(Activity activity) {
        Intent intent = new Intent(activity, FileListActivity.class);
        intent.putExtra("type", SELECT);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect of supplying the layout.
        setStatusBar(R.color.white, 0, true);
        return R.layout.activity_file_list;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter: the screen reads and writes the database directly through FileDBManager.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolTitle.setText("我的文件");
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = getIntent().getIntExtra("type", SCAN);
        }
        // Opened from another app: remember the shared file
        if (!TextUtils.isEmpty(intent.getAction()) && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The encoded path is decoded so that escapes such as %20 become real characters
                // before the path is resolved and stored.
                String path = Uri.decode(uri.getEncodedPath());
                if (!TextUtils.isEmpty(path)) {
                    saveFile(path);
                }
            }
        }
        // The submit button shows only in select mode, which matches the adapter's selection
        // highlighting.
        if (type == SELECT) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
        listView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        listView.setHasFixedSize(true);
        // The adapter starts empty; queryFiles fills it after the layout manager and the click
        // listener are in place.
        adapter = new FileAdapter(new ArrayList<FileEntity>(), type == SELECT);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        queryFiles();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The typed adapter field is used rather than the generic parameter so that the row's
        // FileEntity comes back without a cast.
        FileEntity fileEntity = this.adapter.getData().get(position);
        handleItemClick(fileEntity);
    }

    /**
     * Row currently marked in select mode; null until the first tap, and reset to null when a
     * missing file is discarded on submit.
     */
    FileEntity selectedFile;

    private void handleItemClick(FileEntity fileOne) {
        // Single selection: the previous row is unmarked before the new one is marked, then the
        // whole list is redrawn.
        if (type == SELECT) {
            if (selectedFile != null) {
                selectedFile.setSel(false);
            }
            fileOne.setSel(true);
            selectedFile = fileOne;
            adapter.notifyDataSetChanged();
        } else {
            File file = new File(fileOne.getPath());
            // A directory or a missing path counts as stale, so its record is deleted from the
            // database and its row removed.
            if (file.exists() && file.isFile()) {
                FileUtil.openFile(getBaseContext(), fileOne.getPath());
            } else {
                FileDBManager.getInstance(getBaseContext()).deleteFile(fileOne);
                adapter.getData().remove(fileOne);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void queryFiles() {
        List<FileEntity> files = FileDBManager.getInstance(getBaseContext()).queryFileList();
        // An empty result returns early and leaves whatever rows the adapter already shows.
        if (files == null || files.isEmpty()) {
            return;
        }
        adapter.getData().clear();
        adapter.addData(files);
        adapter.notifyDataSetChanged();
    }


    private void saveFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String canonicalPath;
        try {
            // Making the path canonical resolves . and .. segments and symbolic links, so the
            // data-directory check compares real locations; a path that cannot be resolved is
            // skipped silently.
            canonicalPath = new File(path).getCanonicalPath();
        } catch (IOException e) {
            return;
        }
        if (isInAppDataDir(canonicalPath)) {
            return;
        }
        // The name is the text after the last slash, so /sdcard/Download/plan.pdf gives plan.pdf;
        // with no slash, lastIndexOf returns -1 and the whole path is used.
        String name = canonicalPath.substring(canonicalPath.lastIndexOf("/") + 1);
        FileEntity fileEntity = new FileEntity();
        fileEntity.setPath(canonicalPath);
        fileEntity.setName(name);
        // insertFile logs and swallows any insert failure, so nothing is reported back here.
        FileDBManager.getInstance(getBaseContext()).insertFile(fileEntity);
    }

    private boolean isInAppDataDir(String canonicalPath) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            // Matching the directory itself, or anything below it plus a separator, keeps a
            // sibling such as /data/x/app2 from counting as inside /data/x/app.
            return canonicalPath.equals(dataDir) || canonicalPath.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // If the data directory cannot be resolved, the path is treated as inside it, so
            // nothing is saved.
            return true;
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        if (selectedFile == null) {
            ToastUtils.showShortToast("请选择文件");
            return;
        }
        File file = new File(selectedFile.getPath());
        // Only existence is checked here, whereas scan mode also requires a regular file; a
        // missing file is purged and the selection cleared, so the user must pick again.
        if (!file.exists()) {
            FileDBManager.getInstance(getBaseContext()).deleteFile(selectedFile);
            adapter.getData().remove(selectedFile);
            adapter.notifyDataSetChanged();
            selectedFile = null;
            return;
        }
        Intent intent = new Intent();
        // The caller reads the chosen path from the "file" extra along with RESULT_OK.
        intent.putExtra("file", selectedFile.getPath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
