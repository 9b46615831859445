/*
 * Fetches a work record for a user, project and time, and deletes diary entries, reporting each
 * outcome to the attached WorkRecordView. Each method gets a request from the HTTP service, passes
 * it through a transformer, and subscribes with a CommonSubscriber. That subscriber's callbacks
 * return early if mView is null when they run. Each Subscription is stored in RxApiManager under
 * the method's own name. Errors map by code: 0 shows the error state, 3 shows the no-network
 * state, and any other code shows the exception message.
 */
package com.zenvevel.projectmanager.activitys.workrecord.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.activitys.workrecord.view.WorkRecordView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import rx.Subscription;

public class WorkRecordPresenter extends BasePresenter<WorkRecordView> {
    public void getWorkRecord(String uid,String pid,String gtime, boolean mIsLoading) {
        // Loading is shown only when mIsLoading is true, but onNext calls hideLoading either way.
        if (mIsLoading) mView.showLoading();
        Subscription subscription = Http.getHttpService().getWorkRecord(uid,pid,gtime)
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<WorkRecordEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkRecordEntity dailyEntity) {
                        if (mView == null) return;
                        mView.hideLoading();
                        // A null entity and an entity with null diary data both count as empty;
                        // any non-null diary data goes to setWorkRecordData.
                        if (dailyEntity == null || dailyEntity.getDiaryData() == null) {
                            mView.showEmpty();
                        } else {
                            mView.setWorkRecordData(dailyEntity);
                        }
                    }
                    @Override
                    protected void onError(ApiException e) {
                        // This handler calls super.onError before its own mapping and does not
                        // call hideLoading.
                        super.onError(e);
                        if (mView == null) return;
                        if (e.getCode() == 0){
                            mView.showError();
                        }else if(e.getCode() == 3){
                            mView.showNoNet();
                        }else {
                            mView.showMessage(e.getMessage());
                        }
                    }

                });
        RxApiManager.get().add("getWorkRecord", subscription);
    }

    /**
     *  删除施工日志
     */
    public void deleteProgress(String uid,String pid, int id, int type) {
        // Loading is always shown here, and mView is used before any null check, so the view must
        // be attached when this is called.
        mView.showLoading();
        Subscription subscription = Http.getHttpService().deleteBuildDiary_v2(uid, pid, id, type)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<Object>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(Object o) {
                        if (mView == null) return;
                        mView.hideLoading();
                        mView.deleteSuccess(o);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Unlike getWorkRecord's handler, this one skips super.onError and hides
                        // loading before mapping the error code.
                        if (mView == null) return;
                        mView.hideLoading();
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });
        RxApiManager.get().add("deleteProgress", subscription);
    }
}
