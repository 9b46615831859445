/*
 * Serves the project list screen through two requests. getProjectList fetches projects matching a
 * search key and moves the IProjectListView into a list, empty, error or no-network state.
 * getWorkLogExist asks whether a work log exists for a project on a date and passes the answer to
 * setLogExist. Both go through CommDetailTransformer and CommonSubscriber, and their subscriptions
 * are registered with RxApiManager under "project" and "logExist".
 */
package com.zenvevel.projectmanager.activitys.main.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.main.view.IProjectListView;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogExist;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class ProjectListPresenter extends BasePresenter<IProjectListView> {
    /**
     * 首页刷新
     *
     * @param key 查询关键字
     * @param silent 为true时不显示加载状态
     */
    public void getProjectList(String key, int page, boolean silent) {
        if (!silent) {
            mView.showLoading();
        }
        Subscription subscription = Http.getHttpService().getProjectLists(key, 0)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity project) {
                        if (mView == null) {
                            return;
                        }
                        // A reply counts as data only when the entity and its list are non-null
                        // and the list has at least one item. For example, an entity with an empty
                        // list goes to showEmpty.
                        if (project != null && project.getList() != null && project.getList().size() > 0) {
                            // Loading is hidden even when silent is true; hiding it is expected to
                            // do nothing visible then.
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
                        // Same code sorting as the detail screen: 0 goes to showError, 3 goes to
                        // showNoNet, and anything else shows the message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // Registered under the key "project".
        RxApiManager.get().add("project", subscription);
    }

    /**
     * 判断工作日志是否存在
     *
     * @param projectId
     */
    public void getWorkLogExist(String projectId, String logDate) {
        // This request shows no loading state. A null reply is ignored, so the view gets no
        // callback in that case.
        Subscription subscription = Http.getHttpService().getWorkLogExist(projectId, logDate)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<WorkLogExist>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkLogExist workLogExist) {
                        if (workLogExist != null) {
                            mView.setLogExist(workLogExist);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Unlike getProjectList, the error is not sorted by code; the message is
                        // always shown.
                        mView.showMessage(e.getMessage());
                    }
                });
        // Registered under the key "logExist".
        RxApiManager.get().add("logExist", subscription);
    }


}
