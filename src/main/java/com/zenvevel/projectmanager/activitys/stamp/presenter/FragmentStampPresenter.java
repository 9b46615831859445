/*
 * Loads the project list, loads a filtered page of stamp-use requests, and deletes one request,
 * reporting each result to the FragmentStampView held in mView. Each method builds its call from
 * Http.getHttpService(), passes it through CommDetailTransformer and subscribes with a
 * CommonSubscriber whose onNext and onError drive the view. Every callback returns early when
 * mView is null, so a response that arrives after the view is gone does nothing. Each Subscription
 * is then registered with RxApiManager under a fixed string key.
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.stamp.view.FragmentStampView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

public class FragmentStampPresenter extends BasePresenter<FragmentStampView> {
    /**
     * 项目名称
     */
    public void getProjectName(String uid,boolean isprogress) {
        // The loading indicator is shown only when isprogress is true, but both callbacks call
        // hideLoading either way.
        if (isprogress){
            mView.showLoading();
        }
        // The second argument is always 1 here, as it is in StampAddPresenter.getProjectName.
        Subscription subscription = Http.getHttpService()
                .getProjectLists(uid, 1)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity entity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null entity or an empty project list leaves the view untouched, so
                        // setProjectNameData only ever receives at least one project.
                        if (entity != null && entity.getList().size() > 0) {
                            mView.setProjectNameData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        // StampAddPresenter.getProjectName registers its subscription under this same key.
        RxApiManager.get().add("getProjectNameList", subscription);
    }

    /**
     * 获取用章申请
     */
    public void getStampApprovalList(String uid, int objectId, int state, int stype, String startTime, String endTime, int page, int pageNum) {
        // No loading indicator is shown for this call; failures go to full-screen states through
        // showError or showNoNet instead.
        Subscription subscription = Http.getHttpService()
                .getStampApprovalList(uid, objectId, state, stype, startTime, endTime, page, pageNum)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<StampApplyEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(StampApplyEntity entity) {
                        if (mView == null) return;
                        if (entity != null) {
                            mView.setStampApplyData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Codes 0 and 3 each get their own state with no toast, and any other code
                        // shows the error state and also toasts the server message. For example,
                        // code 5 calls showError and then shows e.getMessage().
                        switch(e.getCode()){
                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                mView.showError();
                                ToastSelfUtils.showToastMeassge(e.getMessage());
                                break;
                        }

                    }
                });
        RxApiManager.get().add("getStampApprovalList", subscription);
    }

    /**
     * 删除用章申请
     */
    public void getDelStampApproval(String uid, int id, final int position) {
        // The loading indicator shown here is hidden in both callbacks.
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getDelStampApproval(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // The position given by the caller comes back unchanged, so the view knows
                        // which entry was deleted.
                        mView.setDelStampApprovalData(position);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // Code 0 toasts "连接失败", code 3 toasts "网络异常", and any other code toasts
                        // the server's own message.
                        if (e.getCode() ==0){
                            ToastSelfUtils.showToastMeassge("连接失败");
                        }else if (e.getCode() == 3) {
                            ToastSelfUtils.showToastMeassge("网络异常");
                        }else{
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getDelStampApproval", subscription);
    }


}
