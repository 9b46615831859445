/*
 * Backs the apply detail screen: it loads one apply, approves it with an uploaded signature, and
 * marks it paid, reporting each result to the attached DetailView. Each method calls showLoading
 * before its request, and each callback hides it again unless mView has become null, in which case
 * the callback does nothing. approval chains two requests into one stream, so the view sees one
 * success or one failure for the pair.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.usemoney.entity.DetailEntity;
import com.zenvevel.projectmanager.activitys.usemoney.view.DetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.SignEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.FileUtil;

public class DetailPresenter extends BasePresenter<DetailView> {
    /**
     * Same request and error routing as AddApplyPresenter.getDetail; the detail is passed to
     * updateInfo as received.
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

    /**
     * Approves in two steps. First the signature image at path is uploaded with uid as a form
     * part, then the approval is sent with the path the server stored. If the upload fails, the
     * approval request is never made.
     */
    public void approval(String uid, int aid, int atype, int atype_c, int state, String path, String idea) {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        // Upload the signature image first, then submit the approval with its stored path
        httpService.uploadSign(FileUtil.createRequestBody(uid), FileUtil.createFileContentType(path))
                .flatMap(result -> {
                    SignEntity signBean = result.getExt();
                    // Only the first entry of the returned sign list is used, and its file path
                    // replaces the local path in the approval request.
                    return httpService.approval(uid, aid, atype, atype_c, state, signBean.getSign().get(0).getFilePath(), idea);
                })
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // approvalSuc likewise ignores the response object.
                        mView.approvalSuc();
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Failures here show fixed toast texts for codes 0 and 3 instead of
                        // calling showError or showNoNet as the other methods do.
                        if (apiE.getCode() == 0) {
                            ToastUtils.showShortToast("审批失败");
                        } else if (apiE.getCode() == 3) {
                            ToastUtils.showShortToast("网络错误");
                        } else {
                            ToastUtils.showShortToast(apiE.getMessage());
                        }
                    }
                });
    }

    /**
     * Marks the apply as paid; aid is passed through unchanged and success is reported through
     * paySuc.
     */
    public void pay(String uid, int aid) {
        mView.showLoading();
        Http.getHttpService().payUseMoney(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // paySuc receives nothing from the response; the returned object is
                        // ignored.
                        mView.paySuc();
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (apiE.getCode() == 0) {
                            // Code 1 is not grouped with 0 here; it falls to the toast of the
                            // server message.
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
