// Stand-in for AppUpdate's DownloadManager: fetches the apk URL with OkHttp on a background thread into the app's
// external cache dir, reports to the configured listener on the main thread, shows a progress notification and
// opens the installer when asked to.
package com.azhon.appupdate.manager;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 1011;
    @SuppressLint("StaticFieldLeak")
    private static DownloadManager instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * None of apkUrl, apkName or smallIcon is checked before the download starts, unlike
     * AppUpdate, which refuses to download while they are missing.
     */
    public void download() {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File apk = new File(dir, apkName);
        OnDownloadListener listener = configuration.getOnDownloadListener();
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.start();
        }
        notifyProgress("正在下载", 100, 0);
        // The download runs on a plain thread, while AppUpdate runs it in a service of its own.
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                int max = (int) response.body().contentLength();
                int progress = 0;
                int reported = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
                        if (percent != reported) {
                            reported = percent;
                            int current = progress;
                            mainHandler.post(() -> onDownloading(max, current, percent));
                        }
                    }
                }
                mainHandler.post(() -> onDone(apk));
            } catch (Exception e) {
                mainHandler.post(() -> onError(e));
            }
        }).start();
    }

    private void onDownloading(int max, int progress, int percent) {
        notifyProgress("正在下载 " + percent + "%", 100, percent);
        if (configuration.getOnDownloadListener() != null) {
            configuration.getOnDownloadListener().downloading(max, progress);
        }
    }

    private void onDone(File apk) {
        notifyProgress("下载完成", 0, 0);
        if (configuration.getOnDownloadListener() != null) {
            configuration.getOnDownloadListener().done(apk);
        }
        if (configuration.isJumpInstallPage()) {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk)
                    : Uri.fromFile(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

    private void onError(Exception e) {
        notifyProgress("下载失败", 0, 0);
        if (configuration.getOnDownloadListener() != null) {
            configuration.getOnDownloadListener().error(e);
        }
    }

    private void notifyProgress(String text, int max, int progress) {
        if (!configuration.isShowNotification()) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFY_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setContentText(text)
                .setProgress(max, progress, false)
                .build());
    }
}
