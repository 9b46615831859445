/*
 * Downloads an APK from the url in the start intent through the system DownloadManager, polls its
 * status once a second, broadcasts progress, and opens the installer only when the file carries
 * this app's package name and signatures. onStartCommand calls initDowload to build the request,
 * query and timer, then startDowload to enqueue the download and store the id that every poll
 * reads. The poll stops the service itself on success or failure. The static isRuning flag lets
 * other code see whether a download is under way.
 */
package com.zenvevel.projectmanager.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateService extends Service {

    private DownloadManager downloadManager;
    private DownloadManager.Request request;
    private DownloadManager.Query query;
    private long tastId;
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Static so callers can read it through isRuning() without a service reference; set true on
     * each start and false when a poll sees success or failure.
     */
    private static boolean isRuning = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent; with no url there is nothing to download, so
        // the service stops and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        isRuning = true;
        String url = intent.getStringExtra("url");
        // Order matters: initDowload creates downloadManager, request and timerTask, which
        // startDowload then uses.
        initDowload(url);
        startDowload();

        return super.onStartCommand(intent, flags, startId);
    }

    public static boolean isRuning() {
        return isRuning;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void initDowload(String url) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Log.i("tag", "url=" + url);
        request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("项目管家版本更新");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();//设置接入系统方便查看下载文件
        request.setVisibleInDownloadsUi(true);//设置在系统下载界面中可见
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);//允许通知
        // Any earlier copy is removed so nothing stale sits at the path that install() later
        // opens.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/projectManager.apk");
        if (file.exists()) {
            file.delete();
        }
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdir();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "projectManager.apk");

        query = new DownloadManager.Query();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // tastId is read on every tick, so the status follows whichever download
                // startDowload stored.
                Cursor cursor = downloadManager.query(query.setFilterById(tastId));
                if (cursor != null && cursor.moveToFirst()) {
                    // On success the timer is cancelled and the service stops so install runs
                    // once; on failure it stops without installing; pending, running or paused
                    // downloads just keep polling.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        install(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/projectManager.apk");
                        timerTask.cancel();
                        timer.cancel();
                        stopSelf();
                        isRuning = false;
                    } else if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                        timer.cancel();
                        stopSelf();
                        isRuning = false;
                    }
                    String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                    String url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    int dowload2 = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int totle2dowload = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Computed in double so bytes*100 cannot overflow int before dividing; e.g.
                    // 512 of 2048 bytes gives 25, and a total of zero or below, as before the size
                    // is known, gives 0.
                    int progress = totle2dowload > 0 ? (int) (dowload2 * 100d / totle2dowload) : 0;
                    Bundle bundle = new Bundle();
                    bundle.putInt("progress", progress);
                    bundle.putString("title", title);
                    // Sent on every tick that finds the row, including the one that sees success
                    // or failure, so receivers get a last progress and title.
                    Intent intent = new Intent("com.zenvevel.projectmanager.update.progress");
                    intent.putExtras(bundle);
                    sendBroadcast(intent);
                }
                cursor.close();
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void startDowload() {
        tastId = downloadManager.enqueue(request);
        // Runs one poll at once on the calling thread, besides the ticks the timer schedules every
        // 1000 ms.
        timerTask.run();
    }

    private void install(String filePath) {
        Uri apkuri;
        Intent install = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        // A mismatched or unreadable archive is deleted and never offered for install.
        if (!isSignedAsThisApp(file)) {
            Log.i("tag", "apk signature mismatch");
            file.delete();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkuri = FileProvider.getUriForFile(this, "com.zenvevel.projectmanager.provider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//兼容android7.0
        } else {
            apkuri = Uri.fromFile(file);
        }
        install.setDataAndType(apkuri, "application/vnd.android.package-archive");
        // Starting an activity from a Service context requires a new task.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//在service里面一定要加入这行代码
        startActivity(install);
    }

    /**
     * True only when the archive's package name equals this app's and its set of signatures equals
     * the installed app's set; the HashSet comparison ignores order and duplicates, and a missing
     * archive, empty signature list or lookup failure gives false.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            Signature[] own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return own != null && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
