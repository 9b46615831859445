/*
 * Fetches unit-project lists and project code data for the report screen and passes them to
 * ReportView. Both methods show loading first and register their request under the same "SDunits"
 * tag. On success each either delivers data or shows the empty state. Any error, whatever its
 * code, shows the generic error view.
 */
package com.zenvevel.projectmanager.activitys.worklog.presenter;

import android.util.Log;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportProjectCodeEntity;
import com.zenvevel.projectmanager.activitys.worklog.entity.ReportUnitProjectEntity;
import com.zenvevel.projectmanager.activitys.worklog.view.ReportView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

public class WorkLogReportPresenter extends BasePresenter<ReportView> {


    public void getUnitProjectList(String pid, String uid) {
        mView.showLoading();
        RxApiManager.get().add("SDunits", Http.getHttpService().getUnitProjectListNew(pid, uid)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ReportUnitProjectEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ReportUnitProjectEntity entity) {
                        if (mView == null) return;
                        // Data is delivered only when the list has at least one element, and an
                        // empty list shows the empty state. getList() must not be null whenever
                        // entity is non-null, since size() is called on it.
                        if (entity != null && entity.getList().size() > 0) {
                            mView.hideLoading();
                            mView.setProjectList(entity.getList());
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The message is logged before the view check, so errors are recorded even
                        // after the view has detached.
                        Log.i("tag", "e=" + ex.getMessage());
                        if (mView == null) return;
                        mView.showError();
                    }
                }));
    }

    /**
     * type is passed to the service unchanged. Unlike getUnitProjectList, any non-null entity
     * counts as data, and its contents are not checked.
     */
    public void getUnitProjectCode(String cid, String uid, int type) {
        mView.showLoading();
        // This request uses the same "SDunits" tag as getUnitProjectList.
        RxApiManager.get().add("SDunits", Http.getHttpService().getUnitProjectCode(cid, uid, type)
                .compose(new CommDetailTransformer<>())
                .subscribe(new CommonSubscriber<ReportProjectCodeEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(ReportProjectCodeEntity entity) {
                        if (mView == null) return;
                        if (entity != null) {
                            mView.hideLoading();
                            mView.setProjectCodeList(entity);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Errors are not told apart by code here, unlike in the work-log
                        // presenters, so no-network failures also show the generic error view.
                        if (mView == null) return;
                        mView.showError();
                    }
                }));
    }

}
