/*
 * Checks the server for a newer app version and downloads an update file, reporting to an
 * UpdateView. checkVersion shows a loading state, then passes the returned UpdateEntity to
 * hasNewVersion or calls showError on an API error. Both download methods need the target file to
 * exist first. They then stream the response body into it in 4096-byte chunks, reporting progress
 * through downing before downComplete or downFailure. downloadApk uses a Retrofit callback plus a
 * worker thread, and downloadApk1 uses an RxJava chain on the io scheduler.
 */
package com.zenvevel.projectmanager.activitys.setting.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.entity.DownStateEntity;
import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.activitys.setting.view.UpdateView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpdatePresenter extends BasePresenter<UpdateView> {

    public void checkVersion(String uid, String version, String platform) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().checkUpdate(uid, version, platform)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<UpdateEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(UpdateEntity updateBean) {
                        // A null mView means the response is dropped without any view call.
                        if (mView == null) {
                            return;
                        } else {
                            mView.hideLoading();
                            mView.hasNewVersion(updateBean);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) {
                            return;
                        } else {
                            mView.showError();
                        }
                    }
                });
        RxApiManager.get().add("checkVersion", subscription);

    }

    public void downloadApk(String url) {
        // The file comes from the uitls.FileUtil class, not the cacheUtil one. If it does not
        // exist afterwards, no download is attempted.
        final File file = FileUtil.createFile(PmApplication.getmContext(), url);
        if (!file.exists()) {
            mView.downFailure();
            return;
        }

        final String filePath = file.getAbsolutePath();
        // setUrlNotChange marks the full URL so RetrofitUrlManager keeps its host as given instead
        // of swapping in a managed base URL.
        Call<ResponseBody> call = Http.getHttpService().downFile(RetrofitUrlManager.getInstance().setUrlNotChange(url));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Retrofit delivers onResponse on the Android main thread, so the blocking
                    // copy runs on a new thread. The downing calls made inside the loop therefore
                    // arrive off the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            InputStream is = null;
                            byte[] buf = new byte[4096];
                            int len = 0;
                            FileOutputStream fos = null;
                            ResponseBody body = response.body();
                            // contentLength is the server-declared size and serves as the progress
                            // denominator. For example, after 8192 bytes of a 16384-byte body, sum
                            // is 8192 and the fraction passed to downing is 0.5.
                            final long length = body.contentLength();
                            long sum = 0;

                            try {
                                is = body.byteStream();
                                fos = new FileOutputStream(file);
                                // The loop ends at end of stream or once the call is cancelled. It
                                // writes exactly len bytes each pass, since read may fill only
                                // part of buf.
                                while ((len = is.read(buf)) != -1 && !call.isCanceled()) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                    mView.downing(sum, length, sum * 1.0f / length);
                                }
                                fos.flush();
                                try {
                                    // Waits half a second after flushing, then cancels the call
                                    // and reports completion with the file's absolute path.
                                    Thread.sleep(500L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                if (call != null && !call.isCanceled()) {
                                    call.cancel();
                                }
                                mView.downComplete(filePath);
                            } catch (IOException e) {
                                e.printStackTrace();
                                mView.downFailure();
                            } finally {
                                closeQuietly(is);
                                closeQuietly(fos);
                                closeQuietly(body);
                            }
                        }
                    }).start();
                } else {
                    // A response outside the 2xx range has its error body closed before failure is
                    // reported.
                    closeQuietly(response.errorBody());
                    mView.downFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures, where no response arrives, also end in downFailure.
                mView.downFailure();
            }
        });
    }

    /**
     * Does the same copy as downloadApk, but emits each chunk as a DownStateEntity holding bytes
     * so far, total length and fraction. The subscriber forwards that entity to downing.
     */
    public void downloadApk1(final String url) {
        final File file = FileUtil.createFile(PmApplication.getmContext(), url);
        if (!file.exists()) {
            mView.downFailure();
            return;
        }
        final String filePath = file.getAbsolutePath();

        Http.getHttpService().downloadFile(url)
                .flatMap(new Func1<ResponseBody, Observable<DownStateEntity>>() {
                    @Override
                    public Observable<DownStateEntity> call(final ResponseBody responseBody) {
                        // The created observable is wrapped with onBackpressureBuffer, so progress
                        // events queue up instead of being dropped if the subscriber lags.
                        return Observable.create(new Observable.OnSubscribe<DownStateEntity>() {
                            @Override
                            public void call(Subscriber<? super DownStateEntity> subscriber) {
                                InputStream is = null;
                                byte[] buf = new byte[4096];
                                int len = 0;
                                FileOutputStream fos = null;
                                final long length = responseBody.contentLength();
                                long sum = 0;

                                try {
                                    is = responseBody.byteStream();
                                    fos = new FileOutputStream(file);
                                    // Stopping once the subscriber unsubscribes lets the loop end
                                    // without reading the rest of the body.
                                    while ((len = is.read(buf)) != -1 && !subscriber.isUnsubscribed()) {
                                        fos.write(buf, 0, len);
                                        sum += len;
                                        subscriber.onNext(new DownStateEntity(sum, length, sum * 1.0f / length));
                                    }
                                    fos.flush();
                                    try {
                                        Thread.sleep(500L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    if (subscriber != null && !subscriber.isUnsubscribed()) {
                                        subscriber.unsubscribe();
                                    }
                                    subscriber.onCompleted();
                                } catch (IOException e) {
                                    subscriber.onError(e);
                                    // deleteOnExit only schedules removal of the partial file for
                                    // when the process exits. The error has already been reported
                                    // above.
                                    file.deleteOnExit();
                                } finally {
                                    closeQuietly(is);
                                    closeQuietly(fos);
                                    closeQuietly(responseBody);
                                }
                            }
                        }).onBackpressureBuffer();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new CommonSubscriber<DownStateEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DownStateEntity downStateBean) {
                        // With subscribeOn(Schedulers.io()) and no observeOn, these view calls run
                        // on the io thread that does the copy.
                        mView.downing(downStateBean.getDownLength(), downStateBean.getLength(), downStateBean.getProgress());
                    }

                    @Override
                    public void onCompleted() {
                        mView.downComplete(filePath);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any error in the chain, including the IOException passed from the copy,
                        // maps to downFailure.
                        mView.downFailure();
                    }
                });
    }

    /**
     * Closes c if it is non-null, rethrowing runtime exceptions but discarding checked ones such
     * as IOException. A failed close therefore throws no checked exception out of the callers'
     * finally blocks.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
}
