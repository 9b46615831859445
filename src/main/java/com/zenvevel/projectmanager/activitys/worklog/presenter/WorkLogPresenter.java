/*
 * Loads the work log for a user, project and time value and hands the result to WorkLogView.
 * getWorkLog can optionally show a loading state and registers its request under the "workLog"
 * tag. Its callbacks then choose between the data, empty, error, no-network and message states.
 */
package com.zenvevel.projectmanager.activitys.worklog.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.worklog.entity.WorkLogEntity;
import com.zenvevel.projectmanager.activitys.worklog.view.WorkLogView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

public class WorkLogPresenter extends BasePresenter<WorkLogView> {

    /**
     * Passing false for showLoading lets a caller refresh without the loading state. hideLoading
     * is called only on the data path.
     */
    public void getWorkLog(String uid, String pid, String gtime, boolean showLoading) {
        if (showLoading) {
            mView.showLoading();
        }
        RxApiManager.get().add("workLog", Http.getHttpService()
                .getWorkLog(uid, pid, gtime)
                .compose(new CommListTransformer<>())
                .subscribe(new CommonSubscriber<WorkLogEntity>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(WorkLogEntity entity) {
                        if (mView == null) return;
                        // A null entity and an entity without diary data both count as empty, so
                        // setLogData always receives an entity whose getDiaryData is non-null.
                        if (entity == null || entity.getDiaryData() == null) {
                            mView.showEmpty();
                        } else {
                            mView.hideLoading();
                            mView.setLogData(entity);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The base handler runs before the null check, so it still sees errors
                        // that arrive after the view has detached. The code mapping that follows
                        // matches the one in SubmitPresenter.
                        super.onError(ex);
                        if (mView == null) return;
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                }));
    }
}
