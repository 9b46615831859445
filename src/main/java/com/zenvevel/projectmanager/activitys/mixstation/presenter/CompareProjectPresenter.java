/*
 * Requests the projects to compare for a uid, a pid and a type, and reports the outcome to
 * CompareProjectView as a loading, content, empty, error, no-network or message state. The view is
 * switched to loading first. The response then passes through CommListTransformer and is handled
 * in a CommonSubscriber.
 */
package com.zenvevel.projectmanager.activitys.mixstation.presenter;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.mixstation.entity.UnitProjectEntity;
import com.zenvevel.projectmanager.activitys.mixstation.view.CompareProjectView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommListTransformer;

import java.util.List;

import rx.Subscription;

public class CompareProjectPresenter extends BasePresenter<CompareProjectView> {


    /**
     * Call only while a view is attached, because showLoading is called on mView without the null
     * check the callbacks use. mType is sent as a decimal string, so 2 becomes "2".
     */
    public void getCompareProjects(String uid, String mPid, int mType) {
        mView.showLoading();

        Subscription subscription = Http.getHttpService()
                .getCompareProject(uid, mPid, "" + mType)
                .compose(new CommListTransformer<List<UnitProjectEntity>>())
                .subscribe(new CommonSubscriber<List<UnitProjectEntity>>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(List<UnitProjectEntity> response) {
                        // The response can arrive after the view has gone; a null mView drops the
                        // result.
                        if (mView == null) return;
                        if (response != null && response.size() > 0) {
                            mView.hideLoading();
                            mView.setCompareProject(response);
                        } else {
                            mView.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        if (mView == null) return;
                        // Code 0 goes to the error view, code 3 goes to the no-network view, and
                        // any other code shows the exception message.
                        if (ex.getCode() == 0) {
                            mView.showError();
                        } else if (ex.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(ex.getMessage());
                        }
                    }
                });

        RxApiManager.get().add("designDetail", subscription);
    }
}
