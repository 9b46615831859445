/*
 * Fetches data for the progress summary screen and passes the results to the attached
 * SummaryProgressView. Each request comes from Http.getHttpService(), goes through
 * CommListTransformer and is handled by a CommonSubscriber whose callbacks return early when mView
 * is null. The resulting Subscription is registered with RxApiManager under the request's name.
 * getProjectName supplies the project list, and getProgressSummary_v2 loads one summary for a
 * user, project id and date while driving the view's loading, empty, error and no-network states.
 */
package com.zenvevel.projectmanager.activitys.summarization.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.summarization.view.SummaryProgressView;
import com.zenvevel.projectmanager.activitys.voting.entity.ProjectNameEntity;
import com.zenvevel.projectmanager.activitys.workrecord.entity.WorkRecordEntity;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class SummaryProgressPresenter extends BasePresenter<SummaryProgressView> {

    public void getProjectName() {
        Subscription subscribe = Http.getHttpService().getProjectNameList().compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<List<ProjectNameEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<ProjectNameEntity> projectNameEntities) {
                        // The response can arrive after mView has been cleared, so a null view
                        // ends the callback.
                        if (null == mView) {
                            return;
                        }
                        // A null or empty list leaves the view untouched, and setProjectNameData
                        // only ever receives a non-empty list.
                        if (null != projectNameEntities && projectNameEntities.size() > 0) {
                            mView.setProjectNameData(projectNameEntities);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (null == mView) {
                            return;
                        }
                        // Error code 3 gets a fixed prompt to check the network settings, and any
                        // other code shows the exception's own message.
                        if (e.getCode() == 3) {
                            mView.showMessage("请检查网络设置");
                            return;
                        }
                        mView.showMessage(e.getMessage());
                    }
                });
        // The key matches the service method name 'getProjectNameList'.
        RxApiManager.get().add("getProjectNameList", subscribe);
    }


    /**
     * isShowLoading decides whether the loading indicator is shown. mView is used without a check
     * here, so a view must be attached whenever isShowLoading is true.
     */
    public void getProgressSummary_v2(String uid, int pid, String date, boolean isShowLoading) {

        if (isShowLoading) mView.showLoading();
        Subscription subscribe = Http.getHttpService().getProgressSummary_v2(uid, pid, date).compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<WorkRecordEntity>(PmApplication.getmContext()) {


                    @Override
                    public void onNext(WorkRecordEntity workRecordEntity) {
                        if (null == mView) {
                            return;
                        }
                        // Hidden on every response, even when isShowLoading was false.
                        mView.hideLoading();
                        // A response without diary data counts as empty, so setProgressSummaryData
                        // only receives entities whose getDiaryData is non-null.
                        if (null == workRecordEntity || null == workRecordEntity.getDiaryData()) {
                            mView.showEmpty();
                            return;
                        }
                        mView.setProgressSummaryData(workRecordEntity);
                    }


                    @Override
                    protected void onError(ApiException e) {
                        // super.onError runs before the mView check, so the base subscriber
                        // handles the error even when the view is gone.
                        super.onError(e);
                        if (null == mView) {
                            return;
                        }
                        mView.hideLoading();
                        // Code 0 maps to the error state and code 3 to the no-network state. Every
                        // other code falls through to showMessage with the exception text.
                        if (e.getCode() == 0) {
                            mView.showError();
                            return;
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                            return;
                        }

                        mView.showMessage(e.getMessage());
                    }

                });
        // The key matches the service method name 'getProgressSummary_v2'.
        RxApiManager.get().add("getProgressSummary_v2", subscribe);

    }

}
