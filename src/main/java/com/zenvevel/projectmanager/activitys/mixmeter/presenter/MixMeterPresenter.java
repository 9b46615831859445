/*
 * Serves the mixture metering screen through three independent requests: the user's project list,
 * the material groups of one project, and a page of meter records filtered by time range and
 * material. Each request follows the same path. It builds a call on Http.getHttpService(),
 * composes CommDetailTransformer and subscribes with a CommonSubscriber that returns early when
 * mView is null. Otherwise it hides loading, then forwards the entity or maps the ApiException
 * code. Every Subscription is registered with RxApiManager under its method name. The presenter
 * has no fields of its own; the only shared state is the inherited mView.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MaterialsEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.view.MixMeterView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

/**
 * @功能描述:混合料计量 P层
 */
public class MixMeterPresenter extends BasePresenter<MixMeterView> {
    /**
     * 根据项目名获取projectId
     * @param uid
     * @param isShowLoading true 显示loading   false 不显示loading
     */
    public void getProjectName(String uid,boolean isShowLoading){
        // Resolves projects for uid. When isShowLoading is true, mView is used with no null
        // check, so a view must be attached.
        if(isShowLoading)mView.showLoading();
        // getProjectLists receives 0 as its second argument here, the same fixed value the other
        // presenters in this package pass.
        Subscription subscription = Http.getHttpService().getProjectLists(uid,0)
                .compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectEntity) {
                        // A late response after mView has become null is dropped by this guard and
                        // the matching one in onError.
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // Only a non-null entity whose list has at least one entry is delivered;
                        // an empty list just hides loading and leaves the view untouched.
                        if (projectEntity != null && projectEntity.getList().size() > 0) {
                            mView.setProjectNameData(projectEntity);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 3 shows a fixed network-error toast; all other codes toast the
                        // exception message.
                        switch (ex.getCode()){
                            case 3:
                                ToastSelfUtils.showToastMeassge("网络错误");
                                break;
                            default:
                                ToastSelfUtils.showToastMeassge(ex.getMessage());
                                break;
                        }
                    }
                });
        // "getProjectName" is also the key MeterSummaryPresenter and MixPresenter use for their
        // own project lookups.
        RxApiManager.get().add("getProjectName",subscription);
    }
    /**
     * Fetches the material groups for a user and project. Every error here becomes a toast; the
     * view's error and no-network states are never used.
     */
    public void getloadometerMaterialGroup(String uid,int objectId){
        // Guarded by a null check, unlike getProjectName's unconditional call when isShowLoading
        // is true.
        if(mView != null)mView.showLoading();

        Subscription subscription = Http.getHttpService().getloadometerMaterialGroup(uid,objectId)
                .compose(new CommDetailTransformer<MaterialsEntity>())
                .subscribe(new CommonSubscriber<MaterialsEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MaterialsEntity materialsEntity) {
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // The entity goes to the view unchecked, so an empty group list is the
                        // view's to handle.
                        mView.setloadometerMaterialGroupData(materialsEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        switch (ex.getCode()){
                            case 3:
                                ToastSelfUtils.showToastMeassge("网络错误");
                                break;
                            default:
                                ToastSelfUtils.showToastMeassge(ex.getMessage());
                                break;
                        }
                    }
                });
        RxApiManager.get().add("getloadometerMaterialGroup",subscription);
    }
    /**
     * Loads one page of meter records for a user, project, time range and material.
     */
    public void getLoadoMeterList(String uid
            ,int objectId,String startTime
            ,String endTime,String material,int pageNumber,int pageSize){
        // The loading call is null-guarded, so no attached view is needed to start the request.
        if(mView != null)mView.showLoading();

        // The two service arguments between objectId and startTime are fixed at 0 and an empty
        // string, so callers cannot set them. pageNumber and pageSize pass through unchanged, so
        // page arithmetic is left to the caller.
        Subscription subscription = Http.getHttpService().getLoadoMeterList(uid
                ,objectId,0,"",startTime
                ,endTime,material,pageNumber,pageSize)
                .compose(new CommDetailTransformer<MeterEntity>())
                .subscribe(new CommonSubscriber<MeterEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MeterEntity meterEntity) {
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // Each page result is forwarded as one MeterEntity; this presenter keeps
                        // no earlier pages.
                        mView.setLoadoMeterListData(meterEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        // Failures of the record list reach the view as state changes: code 0
                        // gives showError and code 3 gives showNoNet. Other codes, and every
                        // material-group failure, end as a toast.
                        switch (ex.getCode()){
                            case 0:
                                mView.showError();
                                break;
                            case 3:
                                mView.showNoNet();
                                break;
                            default:
                                ToastSelfUtils.showToastMeassge(ex.getMessage());
                                break;
                        }
                    }
                });
        // Registered under its own key, so it is stored apart from the project and material-group
        // requests.
        RxApiManager.get().add("getLoadoMeterList",subscription);
    }
}
