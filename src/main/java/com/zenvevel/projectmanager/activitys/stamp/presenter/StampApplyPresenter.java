/*
 * Fetches stamp-approval data for a StampApplyView: the project-name list, a paged approval list
 * and deletion of one approval record. Each method builds an Rx request from Http's service and
 * passes it through a transformer. The result or an ApiException then goes to the view held in
 * mView, which every callback checks for null before using it. Each subscription is then handed to
 * RxApiManager under a fixed key string.
 */
package com.zenvevel.projectmanager.activitys.stamp.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.stamp.entity.StampApplyEntity;
import com.zenvevel.projectmanager.activitys.stamp.view.StampApplyView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class StampApplyPresenter extends BasePresenter<StampApplyView> {

    //getProjectName-请求
    public void getProjectName() {
        // Loads the project names; this request never shows or hides a loading indicator.
        Subscription subscription = Http.getHttpService()
                .getProjectNameList()
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> projectNameEntityList) {
                        if (mView == null) return;
                        // A null or empty list leaves the view untouched, so the screen keeps
                        // whatever names it already had.
                        if (projectNameEntityList != null && projectNameEntityList.size() > 0) {
                            mView.setProjectNameData(projectNameEntityList);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        // Error code 3 is reported as a network-settings prompt instead of the
                        // server text; any other code shows the exception message as is.
                        if (e.getCode() != 3)
                            mView.showMessage(e.getMessage());
                        else
                            mView.showMessage("请检查网络设置");
                    }
                });
        // The subscription is registered in RxApiManager under "getProjectNameList".
        RxApiManager.get().add("getProjectNameList", subscription);
    }

    //StampApprovalList-请求
    public void getStampApprovalList(String uid, int objectId, int state, int stype,
                                     String startTime, String endTime, int page,int pageNum,boolean loading) {
        // With loading false no indicator is shown, yet hideLoading still runs below on success or
        // failure.
        if(loading)mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getStampApprovalList(uid, objectId, state, stype, startTime, endTime, page,pageNum)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<StampApplyEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(StampApplyEntity stampApplyEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null entity still hides the indicator but delivers no data to the
                        // view.
                        if (stampApplyEntity != null) {
                            mView.setStampApplyData(stampApplyEntity);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() != 3)
                            mView.showMessage(e.getMessage());
                        else
                            mView.showMessage("请检查网络设置");
                    }
                });
        // The subscription is registered in RxApiManager under "getStampApprovalList".
        RxApiManager.get().add("getStampApprovalList", subscription);
    }

    //getDelStampApproval -请求
    public void getDelStampApproval(String uid, int id,boolean loading) {
        // Delete uses its own showDelLoading/hideDelLoading pair, separate from the list's loading
        // indicator.
        if(loading) mView.showDelLoading();
        Subscription subscription = Http.getHttpService()
                .getDelStampApproval(uid, id)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideDelLoading();
                        // The emitted payload is ignored; any successful emission counts as a
                        // completed delete.
                        mView.setDelStampApprovalData();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;
                        mView.hideDelLoading();
                        // Unlike the other two requests, errors map to three view states: code 0
                        // to showError, code 3 to showNoNet, any other code to the message text.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("getDelStampApproval", subscription);
    }
}
