/*
 * Loads the unit projects of one project for a given user and pushes them to the attached
 * EachProjectView, with a loading state shown while the request runs.
 */
package com.zenvevel.projectmanager.activitys.homepage.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.homepage.entity.UnitProjectListEntity;
import com.zenvevel.projectmanager.activitys.homepage.view.EachProjectView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

import rx.Subscription;

public class EachProjectPresenter extends BasePresenter<EachProjectView> {
    public void getUnitProjectList(String uid,String pid) {
        // The view is checked before showLoading, so calling this with no view attached still
        // starts the request without touching the UI.
        if (null != mView)
            mView.showLoading();
        Subscription subscription = Http.getHttpService().getUnitProjectList(uid,pid)
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<UnitProjectListEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<UnitProjectListEntity> list) {
                        // The response can arrive after the view has gone, so each callback
                        // returns early when mView is null.
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        mView.setUnitProjectListData(list);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView)
                            return;
                        mView.hideLoading();
                        ToastSelfUtils.showToastMeassge(e.getMessage());
                    }
                });
        // The subscription is registered with RxApiManager under a fixed tag equal to the method
        // name.
        RxApiManager.get().add("getUnitProjectList", subscription);
    }

}
