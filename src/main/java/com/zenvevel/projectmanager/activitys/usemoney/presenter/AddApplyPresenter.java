/*
 * Drives the screen for creating a money-use apply: it loads the project name list, submits a new
 * apply, and loads an existing apply's detail, each through one network request whose result or
 * failure goes back to the attached AddApplyView. Every method calls showLoading on mView before
 * requesting, and each callback first returns early if mView has become null, then hides the
 * loading indicator and reports. When files are given, add chains an upload ahead of the
 * submission, so both run as one stream with one success path and one error path.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.view.AddApplyView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.entity.FileInfoEntity;
import com.zenvevel.projectmanager.entity.ResponseEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;

import java.util.List;

import rx.Observable;

public class AddApplyPresenter extends BasePresenter<AddApplyView> {

    /**
     * Must be called while mView is set, because showLoading runs without the null check that the
     * callbacks use; the list is passed to updateProjects as received.
     */
    public void getProgects() {
        mView.showLoading();
        Http.getHttpService().getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> projectNameEntities) {
                        if (mView == null) return;
                        mView.hideLoading();

                        mView.updateProjects(projectNameEntities);
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Codes 0 and 1 both open the error screen here, while add and getDetail
                        // send code 1 to the toast branch with the server message.
                        if (apiE.getCode() == 0 || apiE.getCode() == 1) {
                            mView.showError();
                        } else if (apiE.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(apiE.getMessage());
                        }
                    }
                });
    }

    /**
     * The strings and int arguments are forwarded to addUseMoneyApply in the same order; only the
     * attachment argument is built here, from files.
     */
    public void add(String uid, String objectId, String aid, String cause, String payType, String payAmount, String payTime, String payFor, String bankNum, String bankLoc, String remark, int atype_c, int type_1, List<String> files) {
        mView.showLoading();
        Observable<com.zenvevel.projectmanager.base.BaseDetailResult<Object>> observable = null;
        HttpService httpService = Http.getHttpService();
        // With null or empty files, no upload is made and an empty string is sent as the
        // attachment argument.
        if (files == null || files.isEmpty()) {
            observable = httpService.addUseMoneyApply(uid, objectId, aid, cause, payType, payAmount, payTime, payFor, bankNum, bankLoc, remark, "", atype_c, type_1);
        } else {
            // Upload the attachments first, then submit the apply with their comma-joined paths
            observable = httpService.uploadFile(FileUtil.createFileContentType(files))
                    .flatMap(result -> {
                        // Example: stored paths a/1.jpg and b/2.jpg build "a/1.jpg,b/2.jpg," and
                        // the trailing comma is then removed; an empty upload list leaves the
                        // builder empty, so an empty string is sent.
                        ExtList<FileInfoEntity> list = result.getExt();
                        StringBuilder builder = new StringBuilder();
                        for (FileInfoEntity file : list.getList()) {
                            builder.append(file.getFilePath()).append(",");
                        }
                        // The check is needed because deleteCharAt on an empty builder would
                        // throw; whenever there are paths, the last character is the appended
                        // comma.
                        if (builder.lastIndexOf(",") != -1) {
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        return httpService.addUseMoneyApply(uid, objectId, aid, cause, payType, payAmount, payTime, payFor, bankNum, bankLoc, remark, builder.toString(), atype_c, type_1);
                    });
        }
        // The transformer is applied after flatMap, so an upload failure reaches the same onError
        // as a failed submission, and in that case the apply request is never sent.
        observable.compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object object) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // addSuc gets no data from the response; only completion matters.
                        mView.addSuc();
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (apiE.getCode() == 0) {
                            mView.showError();
                        } else if (apiE.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(apiE.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads one apply by aid, which is passed to the request unchanged.
     */
    public void getDetail(String uid, int aid) {
        mView.showLoading();
        Http.getHttpService().getUseMoneyDetail(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<DetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(DetailEntity detailEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.updateInfo(detailEntity);
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (apiE.getCode() == 0) {
                            mView.showError();
                        } else if (apiE.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(apiE.getMessage());
                        }
                    }
                });
    }
}
