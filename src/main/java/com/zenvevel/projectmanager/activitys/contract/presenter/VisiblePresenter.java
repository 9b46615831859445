/*
 * Loads the list of project names. getProgects shows loading, runs the request through
 * CommListTransformer, and passes the list or an ApiException to the view if it is still attached.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.view.VisibleView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

public class VisiblePresenter extends BasePresenter<VisibleView> {

    public void getProgects() {
        mView.showLoading();
        Http.getHttpService()
                .getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> projectNameEntities) {
                        // A view detached before the response arrives receives nothing.
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.updateProjects(projectNameEntities);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        // Codes 0 and 1 show the error view and code 3 the no-network view.
                        // hideLoading runs only in the last branch, before the toast, so for codes
                        // 0, 1 and 3 loading is not hidden here.
                        if (ex.getCode() == 0 || ex.getCode() == 1) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.hideLoading();
                            ToastUtils.showShortToast(ex.getMessage());
                        }
                    }
                });
    }
}
