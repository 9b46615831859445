/*
 * Loads one project's detail for a project id and user id and reports it to an IProjectDetailView.
 * It shows loading, sends the request through CommDetailTransformer, and then either hands over
 * the entity or switches the view to an empty, error, no-network or message state. The
 * subscription is registered with RxApiManager under "projectDetail".
 */
package com.zenvevel.projectmanager.activitys.main.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectDetailEntity;
import com.zenvevel.projectmanager.activitys.main.view.IProjectDetailView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

/**
 * @Description 获取项目总体情况详情
 */

public class ProjectDetailPresenter extends BasePresenter<IProjectDetailView> {

    /**
     * 获取项目详情
     */
    public void getProjectDetails(String pid,String uid) {

        // Called before the mView null checks in the callbacks, so a view must be attached when
        // this method is called.
        mView.showLoading();

        Subscription subscription = Http.getHttpService().getProjectDetail(pid,uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectDetailEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectDetailEntity project) {
                        if (mView == null) {
                            return;
                        }
                        // A null entity goes to showEmpty without hideLoading; the empty state
                        // replaces the loading state.
                        if (project != null) {
                            mView.hideLoading();
                            mView.setListItem(project);
                        } else {
                            mView.showEmpty();//没有获取到数据
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Errors are sorted by code: 0 goes to showError, 3 goes to showNoNet, and
                        // any other code shows the exception's message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // Registered under the key "projectDetail".
        RxApiManager.get().add("projectDetail", subscription);

    }

}
