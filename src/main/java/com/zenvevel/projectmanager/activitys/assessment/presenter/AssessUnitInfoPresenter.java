/*
 * Fetches one AssessInfo for a type, unit id and chooseTime and passes it to an AssessInfoView. It
 * follows the same sequence as the other assessment presenters. It shows loading, requests through
 * the HTTP service, unwraps with CommDetailTransformer and handles the result in a
 * CommonSubscriber, then registers the subscription with RxApiManager. All three parameters are
 * forwarded as strings without checks.
 */
package com.zenvevel.projectmanager.activitys.assessment.presenter;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.activitys.assessment.entity.AssessInfo;
import com.zenvevel.projectmanager.activitys.assessment.view.AssessInfoView;
import com.zenvevel.projectmanager.base.BasePresenter;
import com.zenvevel.projectmanager.exception.ApiException;
import com.zenvevel.projectmanager.http.Http;
import com.zenvevel.projectmanager.http.RxApiManager;
import com.zenvevel.projectmanager.subscriber.CommonSubscriber;
import com.zenvevel.projectmanager.transformer.CommDetailTransformer;

import rx.Subscription;

public class AssessUnitInfoPresenter extends BasePresenter<AssessInfoView> {
    /**
     * Despite its name, this method loads a single AssessInfo object, not a list. As in the other
     * presenters, mView must be attached when it is called, because showLoading runs before any
     * null check.
     */
    public void getAssessUnitList(String type, String unitId, String chooseTime) {
        mView.showLoading();
        // Logs the three request values at debug level, joined without separators.
        LogUtils.d("type=" + type + "unitId=" + unitId + "chooseTime=" + chooseTime);

        // The first argument to getAssessInfo is always the constant "1". Only type, unitId and
        // chooseTime vary between calls.
        Subscription subscription = Http.getHttpService()
                .getAssessInfo("1", type, unitId, chooseTime)
                .compose(new CommDetailTransformer<AssessInfo>())
                .subscribe(new CommonSubscriber<AssessInfo>(PmApplication.getmContext()) {
                    @Override
                    public void onNext(AssessInfo assessInfo) {

                        if (mView == null) return;
                        // Only a null object counts as empty. An AssessInfo whose fields are all
                        // defaults, such as zeros and null nested beans, is still delivered to
                        // setAssessInfo.
                        if (assessInfo == null ) {
                            mView.showEmpty();
                        } else {
                            mView.hideLoading();
                            mView.setAssessInfo(assessInfo);
                        }
                    }


                    @Override
                    protected void onError(ApiException e) {
                        if (mView == null) return;

                        // Same mapping as the other presenters: code 0 and code 3 select fixed
                        // view states, and anything else shows the exception message.
                        if (e.getCode() == 0) {
                            mView.showError();
                        } else if (e.getCode() == 3) {
                            mView.showNoNet();
                        } else {
                            mView.showMessage(e.getMessage());
                        }
                    }
                });

        // Stored under the key "assessInfo", separate from the keys used for the unit list and the
        // record list.
        RxApiManager.get().add("assessInfo", subscription);
    }
}
