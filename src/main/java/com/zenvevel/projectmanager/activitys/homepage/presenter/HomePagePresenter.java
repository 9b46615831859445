/*
 * Drives the home page through five independent requests: version check, project list, project
 * summary, message summary and the user's own profile. Each calls the HTTP service, unwraps the
 * response with CommDetailTransformer and hands the result to the attached HomePageView from a
 * CommonSubscriber. Each callback returns early if the view has gone by then. Every subscription
 * is registered with RxApiManager under a tag equal to its method name.
 */
package com.zenvevel.projectmanager.activitys.homepage.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.home.entity.MessageSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.entity.ProjectHomeSummaryEntity;
import com.zenvevel.projectmanager.activitys.homepage.view.HomePageView;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.setting.entity.UpdateEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.entity.LoginEntity;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    public void checkVersion(String uid, String versionName, String device) {
        // showLoading is called on mView without a null check, here and in the next two methods,
        // so a view must be attached before any of them is called.
        mView.showLoading();
        Subscription subscription = Http.getHttpService().checkUpdate(uid, versionName, device)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<UpdateEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(UpdateEntity data) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        mView.hasNewVersion(data);
                    }

                    // On failure only showError is called; unlike the success path, hideLoading is
                    // not called here.
                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        mView.showError();
                    }
                });
        RxApiManager.get().add("checkVersion", subscription);
    }

    public void getProjectList(String uid) {
        mView.showLoading();
        // The second argument to getProjectLists is fixed at 0.
        Subscription subscription = Http.getHttpService().getProjectLists(uid, 0)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity data) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        // Loading is hidden in every success case, but the data is delivered only
                        // when its list has at least one entry; a null result or an empty list
                        // leaves the view's project list untouched.
                        if (null != data && null != data.getList() && data.getList().size() > 0)
                            mView.setProjectList(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getProjectList", subscription);
    }

    public void getProjectHomeSummary(String uid, String pid) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService().getProjectHomeSummary(uid, pid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectHomeSummaryEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectHomeSummaryEntity data) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        // A null summary is dropped after the loading state has been hidden.
                        if (null != data)
                            mView.setProjectHomeSummaryData(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        RxApiManager.get().add("getProjectHomeSummary", subscription);
    }

    //获取消息摘要集合
    public void getMessageSummary(String uid) {
        // This request neither shows nor hides the loading state.
        Subscription subscription = Http.getHttpService().getMessageSummary(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<MessageSummaryEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MessageSummaryEntity data) {
                        if (null == mView)
                            return;
                        // A null result or an empty list leads to showEmpty, so on success the
                        // view gets exactly one of setMessageSummaryData or showEmpty.
                        if (null != data && null != data.getList() && data.getList().size() > 0)
                            mView.setMessageSummaryData(data);
                        else
                            mView.showEmpty();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        // Failures show a fixed toast text instead of the exception's message.
                        ToastSelfUtils.showToastMeassge("消息加载失败");
                    }
                });
        RxApiManager.get().add("getMessageSummary", subscription);
    }

    //获取个人信息
    public void getSelfInfo(String uid) {
        // Runs without a loading state, and a null profile is ignored.
        Subscription subscription = Http.getHttpService().getSelfInfo(uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<LoginEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(LoginEntity data) {
                        if (null == mView)
                            return;
                        if (null != data)
                            mView.setSelfInfoData(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // After the view check nothing happens on failure, so the view keeps
                        // whatever profile data it already had.
                        if (null == mView)
                            return;
                    }
                });
        RxApiManager.get().add("getSelfInfo", subscription);
    }
}
