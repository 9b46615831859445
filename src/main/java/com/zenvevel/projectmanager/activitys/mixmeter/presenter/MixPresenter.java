/*
 * Backs the mixture comparison screen with three independent requests: the user's projects, the
 * child project types under one project id, and comparison data for an id, a time range and two
 * type values. Each request runs through Http.getHttpService() and CommDetailTransformer into a
 * CommonSubscriber. Its callbacks return when mView is null; otherwise they hide loading and
 * forward the entity or react to the ApiException code. Subscriptions go to RxApiManager keyed by
 * method name. Only getDesignFactCompare_pc maps errors to the view's error and no-network states;
 * the other two report every failure as a toast.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MixUnitEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.view.MixView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

/**
 * @功能描述: 混合料 设计比对 比对子项 搅拌拌合站汇总
 */
public class MixPresenter extends BasePresenter<MixView> {
    /**
     * Resolves projects for uid. With isShowLoading true, mView is called unguarded, so a view
     * must be attached.
     */
    public void getProjectName(String uid,boolean isShowLoading){
        if(isShowLoading)mView.showLoading();
        // Only uid varies; the second argument to getProjectLists is always 0 in this call.
        Subscription subscription = Http.getHttpService().getProjectLists(uid,0)
                .compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectEntity) {
                        // Skips all view work when the response arrives after mView has become
                        // null; onError has the same guard.
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // setProjectNameData runs only for a non-null entity with a non-empty
                        // list; otherwise loading is hidden and nothing else happens.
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
                        // Code 3 shows a fixed network-error toast, and any other code shows
                        // ex.getMessage().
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
        // The same key string is used by getProjectName in MeterSummaryPresenter and
        // MixMeterPresenter.
        RxApiManager.get().add("getProjectName",subscription);
    }
    /**
     * Fetches child project types for uid and project pid. Like getProjectName, showLoading needs
     * an attached view when isShowLoading is true.
     */
    public void getChildProjectType(String uid,int pid,boolean isShowLoading){
        if(isShowLoading)mView.showLoading();
        // uid and pid are passed straight through as the two request arguments, with no fixed
        // values added.
        Subscription subscription = Http.getHttpService().getChildProjectType(uid,pid)
                .compose(new CommDetailTransformer<MixUnitEntity>())
                .subscribe(new CommonSubscriber<MixUnitEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MixUnitEntity mixUnitEntity) {
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // The child types are forwarded with no emptiness check, unlike the
                        // project list above.
                        mView.setChildProjectTypeData(mixUnitEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        // Errors here never reach showError or showNoNet; code 3 and every other
                        // code end as toasts.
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
        RxApiManager.get().add("getChildProjectType",subscription);
    }
    /**
     * Loads design-versus-actual comparison data. showLoading runs with no null check and no flag,
     * so a view must always be attached here.
     */
    public void getDesignFactCompare_pc(String uid,int id
            ,String startTime,String endTime,int type,int type2){
        mView.showLoading();
        // All six arguments go to the service in the order received, so the two type values keep
        // their caller-given positions.
        Subscription subscription = Http.getHttpService().getDesignFactCompare_pc(uid,id
                ,startTime,endTime,type,type2)
                .compose(new CommDetailTransformer<MixEntity>())
                .subscribe(new CommonSubscriber<MixEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MixEntity mixEntity) {
                        // If mView is null by the time data arrives, the result is dropped and
                        // loading is not hidden.
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        mView.setDesignFactCompare_pcData(mixEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 sets the view's error state and code 3 its no-network state;
                        // other codes show ex.getMessage() as a toast.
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
        RxApiManager.get().add("getDesignFactCompare_pc",subscription);
    }
}
