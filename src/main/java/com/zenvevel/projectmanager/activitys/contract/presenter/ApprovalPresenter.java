/*
 * Loads the project name list for the approval screen and passes it to updateProjects, with
 * loading shown until a result or error arrives.
 */
package com.zenvevel.projectmanager.activitys.contract.presenter;

import com.blankj.utilcode.utils.ToastUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.contract.view.ApprovalView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.HttpService;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Observable;

public class ApprovalPresenter extends BasePresenter<ApprovalView> {

    /**
     * Unlike the other project loaders, this call takes no user id. CommListTransformer is given
     * the element type ProjectNameEntity while the subscriber receives List<ProjectNameEntity>, so
     * the transformer yields the list itself.
     */
    public void getProgects() {
        mView.showLoading();
        HttpService httpService = Http.getHttpService();
        Observable mObservable = httpService.getProjectNameList();
        mObservable.compose(new CommListTransformer<ProjectNameEntity>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> projectNameEntities) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        mView.updateProjects(projectNameEntities);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null)
                            return;
                        mView.hideLoading();
                        // Codes 0 and 1 show the error view, 3 the no-network view, and any other
                        // code a toast of the message; returning on a null mView also leaves
                        // loading untouched.
                        if (e.getCode() == 0 || e.getCode() == 1) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            ToastUtils.showShortToast(e.getMessage());
                        }
                    }
                });
    }

}
