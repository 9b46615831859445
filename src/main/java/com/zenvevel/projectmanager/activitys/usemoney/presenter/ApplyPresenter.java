/*
 * Backs the money-use apply list: it loads the user's projects, fetches one filtered page of
 * applies, and deletes an apply, reporting each outcome to the attached ApplyView. getProgects and
 * del wrap their request in showLoading and hideLoading, while getData leaves the loading state
 * alone. Each callback returns early if mView is null when the response arrives, and errors are
 * sorted by ApiException code into the error screen, the no-network screen or a toast of the
 * server message.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.usemoney.entity.ApplyEntity;
import com.zenvevel.projectmanager.activitys.usemoney.view.ApplyView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.ExtList;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer2;

public class ApplyPresenter extends BasePresenter<ApplyView> {

    /**
     * The second request argument is always 1; only uid varies between calls.
     */
    public void getProgects(String uid) {
        mView.showLoading();
        // Unlike in AddApplyPresenter, the result here is a single ProjectEntity passed whole to
        // updateProjects, not a list of names.
        Http.getHttpService().getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectNameEntities) {
                        if (mView == null) return;
                        mView.hideLoading();

                        mView.updateProjects(projectNameEntities);
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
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
     * Unlike the other calls, this shows and hides no loading indicator. The argument order
     * differs from the request's: type goes before state and payState, and page before
     * startTime and endTime. Keep that mapping when changing either side.
     */
    public void getData(String uid, String objectId, String state, String payState, int type,
                        String startTime, String endTime, int page) {
        // The page comes back as an ExtList and is passed to updateData whole; this presenter does
        // no merging of pages.
        Http.getHttpService().getUseMoneyList(uid, objectId, type, state, payState, page, startTime, endTime)
                .compose(new CommListTransformer2<>())
                .subscribe(new CommonSubscriber<ExtList<ApplyEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ExtList<ApplyEntity> listExtList) {
                        if (mView == null) return;
                        mView.updateData(listExtList);
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        // Only code 0 goes to the generic error screen here; code 1 falls to the
                        // last branch.
                        if (apiE.getCode() == 0) {
                            mView.showError();
                        } else if (apiE.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            // This fallback both shows the error screen and toasts the message,
                            // unlike the other fallbacks in this package, which only toast.
                            mView.showError();
                            ToastUtils.showShortToast(apiE.getMessage());
                        }
                    }
                });
    }

    /**
     * position is not sent to the server; the callback captures it and passes it back to delSuc
     * unchanged once the delete succeeds.
     */
    public void del(String uid, int aid, int position) {
        mView.showLoading();
        Http.getHttpService().delUseMoney(uid, aid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object object) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.delSuc(position);
                    }

                    @Override
                    protected void onError(ApiException apiE) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Codes 0 and 1 give the error screen, code 3 the no-network screen, and
                        // anything else a toast; the view gets no delSuc call on any failure.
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
}
