/*
 * Drives the add-media screen: it loads the user's project list into the view and submits a new
 * media record through two chained requests. addMedia first uploads all picture paths, plus an
 * optional video, in one uploadFile call. It then turns the returned file paths into a main path
 * (the video) and a comma-joined picture list for the addMedia service call. Each request shows
 * the view's loading state first and hides it in its callbacks, and every callback skips work when
 * mView is null. Errors are routed by ApiException code to an error screen, a no-network screen or
 * a toast.
 */
package com.zenvevel.projectmanager.activitys.mediaData.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mediaData.view.AddMediaView;
import com.zenvevel.projectmanager.base.BaseDetailResult;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class AddMediaPresenter extends BasePresenter<AddMediaView> {

    /**
     * Requests the project list for uid with a fixed second argument of 1 and hands the whole
     * ProjectEntity to the view.
     */
    public void getProgects(String uid) {
        mView.showLoading();
        Http.getHttpService().getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity result) {
                        // Callbacks return early when mView is null, leaving the loading state
                        // untouched, so a response that arrives with no view set does nothing.
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.updateProjects(result);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Codes 0 and 1 show the error screen and code 3 the no-network screen;
                        // any other code toasts the server message.
                        if (ex.getCode() == 0 || ex.getCode() == 1)
                            mView.showError();
                        else if (ex.getCode() == 3) mView.showNoNet();
                        else
                            ToastUtils.showShortToast(ex.getMessage());
                    }
                });
    }


    /**
     * picPaths is changed in place: a non-empty videoPath is appended to it, so the caller's
     * list grows by one entry.
     */
    public void addMedia(String uid, String pid, String theme, String time, int pictureType, String remark, String videoPath, List<String> picPaths) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();

        // the video, if any, is uploaded last so it can be split off the result
        if (!TextUtils.isEmpty(videoPath)) {
            picPaths.add(videoPath);
        }

        // All paths go in one uploadFile request, and its response is flatMapped into the addMedia
        // service call, so the record is created only after the upload has responded.
        httpService.uploadFile(FileUtil.createFileContentType(picPaths))
                .flatMap(new Func1<ResponseEntity<ExtList<FileInfoEntity>>, Observable<BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<BaseDetailResult<Object>> call(ResponseEntity<ExtList<FileInfoEntity>> fileInfoEntities) {
                        StringBuilder sb = new StringBuilder();
                        String mainPath = "";
                        List<FileInfoEntity> list = fileInfoEntities.getExt().getList();

                        if (!TextUtils.isEmpty(videoPath)) {
                            // With an empty response list, mainPath stays "" and nothing is
                            // removed.
                            if (list.size() > 0) {
                                // Example: two pictures plus a video give three entries; entry 3
                                // becomes mainPath and is removed, leaving the two picture paths.
                                mainPath = list.get(list.size() - 1).getFilePath();
                                list.remove(list.size() - 1);
                            }
                        }

                        // Each path is followed by a comma and the trailing one is cut below, so
                        // [a, b] becomes "a,b" and an empty list gives "".
                        for (FileInfoEntity entity :
                                list) {
                            sb.append(entity.getFilePath()).append(",");
                        }

                        //判断分割符是否存在
                        if (sb.lastIndexOf(",") != -1)
                            sb.deleteCharAt(sb.length() - 1);

                        // mainPath carries the video path, or "" when there is no video, and the
                        // joined string carries only the pictures.
                        return httpService.addMedia(uid, pid, theme, time, mainPath, sb.toString(), remark, pictureType);
                    }
                }, new Func1<Throwable, Observable<? extends BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<? extends BaseDetailResult<Object>> call(Throwable throwable) {
                        // An upload failure is reported with a fixed message, whatever the
                        // throwable was.
                        Log.e("hmily", "上传视频错误");
                        if (mView == null) return null;
                        mView.hideLoading();
                        ToastUtils.showShortToast("上传视频错误");
                        return null;
                    }
                }, new Func0<Observable<? extends BaseDetailResult<Object>>>() {
                    @Override
                    public Observable<? extends BaseDetailResult<Object>> call() {
                        return null;
                    }
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object anObject) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.update();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Unlike getProgects, only code 0 shows the error screen here; code 1
                        // falls through to a toast.
                        if (ex.getCode() == 0)
                            mView.showError();
                        else if (ex.getCode() == 3) mView.showNoNet();
                        else
                            ToastUtils.showShortToast(ex.getMessage());
                    }
                });
    }


}
