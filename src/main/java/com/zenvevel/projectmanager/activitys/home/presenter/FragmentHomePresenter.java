/*
 * Loads the project list for the home page and reports it to a FragmentHomeView. getProjectList
 * optionally shows the loading view and sends the request through the shared HTTP service. It
 * registers the subscription with RxApiManager under the tag project so it can be cancelled by
 * that tag.
 */
package com.zenvevel.projectmanager.activitys.home.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.home.view.FragmentHomeView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

/**
 * 首页
 */

public class FragmentHomePresenter extends BasePresenter<FragmentHomeView> {

    public void getProjectList(String userId, int page, boolean isLoading) {
        if (isLoading) {
            mView.showLoading();
        }

        Subscription subscriptionOnNext = Http.getHttpService()
                .getProjectLists(userId, 0)
                .compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectEntity) {
                        // The view may have been detached while the request was in flight, so
                        // every callback returns early when mView is null.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // A null entity, a null list or an empty list all count as empty and show
                        // the empty view instead of the list.
                        if (projectEntity != null && projectEntity.getList() != null && projectEntity.getList().size() > 0) {
                            mView.setListItem(projectEntity);
                        } else {
                            mView.showEmpty();
                        }

                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Error code 0 shows the error view, 3 shows the no-network view, and any
                        // other code only shows a toast with the message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("project", subscriptionOnNext);

    }

}
