/*
 * Fetches a list of unit projects to compare from the HTTP service and drives a ProcessView
 * through its loading, data, empty, error and no-network states. getCompareProjects shows loading,
 * sends the request, and passes the response through CommListTransformer. Each outcome then goes
 * to the attached view, and the subscription is registered with RxApiManager. The callbacks check
 * mView for null because they can arrive after the view is gone.
 */
package com.zenvevel.projectmanager.activitys.process.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.process.view.ProcessView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;
import com.zenvevel.projectmanager.uitls.ToastSelfUtils;

import java.util.List;

import rx.Subscription;

public class ProcessPresenter extends BasePresenter<ProcessView> {

    /**
     * The view must already be attached, since showLoading runs before any null check. type is
     * sent as its decimal string, so 2 goes out as "2".
     */
    public void getCompareProjects(String uid, String pid, int type) {
        mView.showLoading();
        Subscription subscription = Http.getHttpService()
                .getCompareProject(uid, pid, "" + type)
                .compose(new CommListTransformer<List<UnitProjectEntity>>())
                .subscribe(new CommonSubscriber<List<UnitProjectEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<UnitProjectEntity> unitProjectEntities) {
                        if (mView == null) {
                            return;
                        }
                        // A null list and an empty list are both treated as empty. In that branch
                        // only showEmpty is called, not hideLoading.
                        if (unitProjectEntities != null && unitProjectEntities.size() > 0) {
                            mView.hideLoading();
                            mView.setCompareProjectData(unitProjectEntities);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Code 0 shows the error page and 3 the no-network page. Any other code
                        // hides the loading indicator and shows a toast with the message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.hideLoading();
                            ToastSelfUtils.showToastMeassge(e.getMessage());
                        }
                    }
                });
        // The subscription is always stored under the same key, "designDetail", whatever the
        // arguments were.
        RxApiManager.get().add("designDetail", subscription);
    }

}
