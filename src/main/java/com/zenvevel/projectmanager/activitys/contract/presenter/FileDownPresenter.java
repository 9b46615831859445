/*
 * Downloads a contract file to local storage while reporting progress and the outcome to the view.
 * downFile enqueues the request, and on a successful response writeFileToSDCard copies the body
 * through a 1 KB buffer. Progress updates are throttled by the shared time field, and the boolean
 * result chooses between downSuccess and downFail. downloadStatistics sends a separate request
 * whose result is ignored.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.view.FileDownView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;

public class FileDownPresenter extends BasePresenter<FileDownView> {
    public static final String TAG = "TAG";
    /**
     * Time of the last progress update, in milliseconds. It starts at 0, so the first chunk ever
     * read always reports, and it is shared by every download this presenter runs.
     */
    private long time;

    /**
     * 下载文件
     *
     * @param url 文件的下载地址
     */
    public void downFile(String url, final File dir) {
        Http.getHttpService()
                .downFile(RetrofitUrlManager.getInstance().setUrlNotChange(url))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A response outside 2xx goes straight to downFail without reading the
                        // body.
                        if (response.isSuccessful()) {
                            if (writeFileToSDCard(response.body(), dir)) {
                                // 下载成功
                                mView.downSuccess();
                            } else {
                                // 下载失败
                                mView.downFail();
                            }
                        } else {
                            // 下载失败
                            mView.downFail();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        mView.downFail();
                    }
                });
    }

    /**
     * 将下载内容写入文件中
     *
     * @param body 下载的内容
     * @param dir  文件的路径
     * @return true: 文件写入成功 or false: 文件写入失败
     */
    private boolean writeFileToSDCard(ResponseBody body, File dir) {
        InputStream ips = null;
        OutputStream ops = null;
        // FileOutputStream opens dir itself as the output file and overwrites any existing
        // content.
        try {
            // max comes from body.contentLength(), which OkHttp reports as -1 when the length is
            // unknown; that -1 is passed to update unchanged.
            byte[] buffer = new byte[1024];
            // 定义一个长度
            int len;
            // 得到响应中的文件长度
            long max = body.contentLength();

            // 记录已经读取的个数
            long count = 0L;

            // 获取响应中的文件流
            ips = body.byteStream();

            // 创建和文件输出流
            ops = new FileOutputStream(dir);
            //一直读取 直到读取不到
            while ((len = ips.read(buffer)) != -1) {
                ops.write(buffer, 0, len);
                count += len;
                // For example, after three 1024-byte reads count is 3072, and update(3072, max) is
                // sent only if more than 300 ms have passed since the last update. The final count
                // is therefore reported only when it falls in a new window.
                if (System.currentTimeMillis() - time > 300) {
                    time = System.currentTimeMillis();
                    mView.update(count, max);
                }
            }
            // 刷新数据
            ops.flush();
        } catch (IOException e) {
            // Any read or write error returns false; the finally block still closes whichever
            // streams were opened.
            return false;
        } finally {
            try {
                if (ips != null) {
                    ips.close();
                }
                if (ops != null) {
                    ops.close();
                }
            } catch (IOException ex) {
                // A close error also yields false, even when every byte has already been written.
                return false;
            }
        }

        return true;
    }

    /**
     * Sends the statistics request and ignores the result: onNext is empty and onError is left to
     * CommonSubscriber.
     */
    public void downloadStatistics(int uid, int id) {
        Subscription subscription = Http.getHttpService()
                .downloadStatistics(uid,id)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object object) {

                    }
                });
        // Stored under the fixed key "DownloadStatistics", the same key for every call.
        RxApiManager.get().add("DownloadStatistics",subscription);
    }
}
