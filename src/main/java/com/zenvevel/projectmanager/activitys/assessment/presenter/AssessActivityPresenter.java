/*
 * Loads the list of assessment units for a given uid and pid and hands it to an
 * AssessActivityView. It shows loading, then builds an Rx chain from the HTTP service through
 * CommDetailTransformer into a CommonSubscriber. The subscriber either reports an empty result,
 * prepends a summary entry and delivers the list, or maps the error code to a view state. The
 * subscription is then registered with RxApiManager.
 */
package com.zenvevel.projectmanager.activitys.assessment.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessUnitList;
import com.zenvevel.projectmanager.activitys.assessment.view.AssessActivityView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class AssessActivityPresenter extends BasePresenter<AssessActivityView> {

    public void getAssessUnitList(String uid, String pid) {
        // Called before any null check, so mView must be attached when this method is invoked.
        mView.showLoading();

        Subscription subscription = Http.getHttpService()
                .getAssessUnitList(uid, pid)
                .compose(new CommDetailTransformer<AssessUnitList>())
                .subscribe(new CommonSubscriber<AssessUnitList>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(AssessUnitList assessUnitList) {

                        // The view can be detached before the response arrives, so both callbacks
                        // return early in that case.
                        if (mView == null) return;
                        // A null response, a null list or a list with zero entries all count as
                        // empty; hideLoading is not called on this path.
                        if (assessUnitList == null || assessUnitList.getList() == null || assessUnitList.getList().size() <= 0) {
                            mView.showEmpty();
                        } else {
                            mView.hideLoading();
                            // Builds a synthetic entry with id -1 and a fixed label, then inserts
                            // it at index 0 of the received list in place. If the server returns 3
                            // units, the view gets 4, with the summary at position 0 and the
                            // server entries at positions 1 to 3. This requires the list from the
                            // response to support add.
                            AssessUnitList.ListBean listBean = new AssessUnitList.ListBean();
                            listBean.setId(-1);
                            listBean.setName("项目汇总");
                            assessUnitList.getList().add(0, listBean);
                            mView.setAssessUnitList(assessUnitList);
                        }
                    }


                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;

                        // Code 0 and code 3 each select their own view state; any other code shows
                        // the exception's message text.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // Registered under the key "assessUnitList"; the other presenters here use their own keys.
        RxApiManager.get().add("assessUnitList", subscription);
    }

}
