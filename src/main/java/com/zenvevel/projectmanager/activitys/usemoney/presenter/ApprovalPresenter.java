/*
 * Loads the project name list for the approval screen and hands it to ApprovalView.updateProjects,
 * using the same request, loading handling and error routing as AddApplyPresenter.getProgects.
 * showLoading is called on mView without a null check, so the method needs a view set, and the
 * callbacks skip all work if mView is null when the response arrives.
 */
package com.zenvevel.projectmanager.activitys.usemoney.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.usemoney.view.ApprovalView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

public class ApprovalPresenter extends BasePresenter<ApprovalView> {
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
                        // Codes 0 and 1 show the error screen, code 3 the no-network screen, and
                        // any other code toasts the server's message.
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
