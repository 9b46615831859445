/*
 * Runs the two network requests behind the mixture weighing summary screen and passes their
 * results to the attached MeterSummaryView. Each method builds a call on Http.getHttpService(),
 * composes CommDetailTransformer and subscribes with an anonymous CommonSubscriber. The
 * subscriber's onNext and onError each re-check mView, hide loading, and then deliver the entity
 * or react to the ApiException code. The Subscription is handed to RxApiManager under the method's
 * name, and the two methods share no state beyond the inherited mView.
 */
package com.zenvevel.projectmanager.activitys.mixmeter.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.main.entity.ProjectEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.entity.MeterSummaryEntity;
import com.zenvevel.projectmanager.activitys.mixmeter.view.MeterSummaryView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import rx.Subscription;

/**
 * 混合料 搅拌数据汇总 P类
 */

public class MeterSummaryPresenter extends BasePresenter<MeterSummaryView> {
    /**
     * Looks up the projects of uid. When isShowLoading is true, mView is used before any null
     * check, so a view must already be attached.
     */
    public void getProjectName(String uid,boolean isShowLoading){
        if(isShowLoading)mView.showLoading();
        // The second argument to getProjectLists is fixed at 0; only uid comes from the caller.
        Subscription subscription = Http.getHttpService().getProjectLists(uid,0)
                .compose(new CommDetailTransformer<ProjectEntity>())
                .subscribe(new CommonSubscriber<ProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ProjectEntity projectEntity) {
                        // The response can arrive after mView has become null, so both callbacks
                        // return early and touch no view in that case.
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // Data reaches the view only for a non-null entity with at least one
                        // project; on an empty list loading is hidden and setProjectNameData is
                        // not called.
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
                        // Code 3 gets a fixed network-error toast and every other code shows the
                        // exception's own message, so this lookup never switches the view to an
                        // error state.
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
        RxApiManager.get().add("getProjectName",subscription);
    }
    public void getLoodometerMaterialSummary(String uid,int objectId
            ,String query,String month,int pageNumber,int pageSize){
        // Unlike getProjectName, the loading call is null-guarded, so this method may be called
        // with no view attached.
        if(mView != null)mView.showLoading();

        Subscription subscription = Http.getHttpService().getLoodometerMaterialSummary(uid,objectId
                ,query,month,pageNumber,pageSize)
                .compose(new CommDetailTransformer<MeterSummaryEntity>())
                .subscribe(new CommonSubscriber<MeterSummaryEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(MeterSummaryEntity meterSummaryEntity) {
                        if(mView == null ) {
                            return;
                        }

                        mView.hideLoading();
                        // The entity is forwarded as received, with none of the emptiness checks
                        // getProjectName applies.
                        mView.setLoodometerMaterialSummaryData(meterSummaryEntity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if(mView == null ) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 puts the view in its error state and code 3 in its no-network
                        // state; any other code falls back to a toast of ex.getMessage().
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
        RxApiManager.get().add("getLoodometerMaterialSummary",subscription);
    }
}
